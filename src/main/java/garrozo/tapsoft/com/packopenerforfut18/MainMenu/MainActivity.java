/*
 * Hosts every screen of the app in one activity. It creates each screen fragment once, swaps them
 * into a single container by string name, and adjusts a shared toolbar, tab strip, menu bar and
 * save button for each screen. Navigation goes through changeFragment, which records the name in
 * currentFragmentString. onBackPressed, onKeyDown and the save button listener all branch on that
 * name, so every screen depends on it being current. Public fields hold state that screens read
 * and write between visits: the squad being built, the opened pack, the selected saved item and
 * its index, and the search filters. Online play is handed to a PlayOnlineHelper, which receives
 * the activity's resume, pause, result, key and destroy events.
 */
package garrozo.tapsoft.com.packopenerforfut18.MainMenu;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;

import nl.dionsegijn.konfetti.KonfettiView;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncGetPlayers;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.Splash;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Pack;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Cards;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Cards_ViewPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Clubs;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Clubs_ViewPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Menu;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Nations;
import garrozo.tapsoft.com.packopenerforfut18.Collections.Collections_Nations_ViewPlayers;
import garrozo.tapsoft.com.packopenerforfut18.Collections.PickLeagueCollections_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomRatingBar;
import garrozo.tapsoft.com.packopenerforfut18.Draft.Draft;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummaryFragment;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.Draft.Game;
import garrozo.tapsoft.com.packopenerforfut18.Draft.PlayDraftGame_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.Draft.PlayDraftOverview_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraft;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftGegner;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftHolder;
import garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1.LocalDraftSummaryFragment;
import garrozo.tapsoft.com.packopenerforfut18.MyCards.Cards;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineDraft;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineDraftHolder;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineDraftMenu;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineDraftSummaryFragment;
import garrozo.tapsoft.com.packopenerforfut18.Online.OnlineGegnerDraft;
import garrozo.tapsoft.com.packopenerforfut18.Online.PlayOnlineHelper;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.CurrentPack;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.Fragment1_Packs;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.Fragment2_LightningRound;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.Fragment3_MySavedPacks;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.LightningPack;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.OpenPacks_MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.PackOpen_LastFragment;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SavedDrafts.SavedDraft;
import garrozo.tapsoft.com.packopenerforfut18.SavedDrafts.SavedDraftsPick_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SavedPacks.SavedPack_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SavedPacks.SavedPacksPick_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SavedSquads.SavedSquad_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SavedSquads.SavedSquadsPick_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsPacks;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsSquadBuilder;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.FilterPlayers_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchCardTypeSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchClubSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchLeagueSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchNationSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchPlayerSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SearchPositionSb_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SquadBuild_Fragment;
import garrozo.tapsoft.com.packopenerforfut18.SquadBuilder.SquadBuilder_Pick;

/**
 * Every screen fragment is created once in init and reused on each later visit, so a screen shown
 * twice is the same instance with whatever state it kept. Fields are public so other classes can
 * reach them directly; renaming or retyping one changes every class that uses it.
 */
public class MainActivity extends AppCompatActivity{

    public AdView mAdView;
    public CustomRatingBar ratingBar;
    public RoundCornerProgressBar chemistryBar;
    /**
     * Fills the coin and card counters in the bottom menu bar when setMenuBar runs.
     */
    public MenuBarSetup menuBarSetup=new MenuBarSetup();
    public Collections_Cards cardscollections_fragment;
    public Collections_Nations nationcollections_fragment;
    public Collections_Clubs collections_clubs;
    public LinearLayout chemRatLayout;
     public Collections_Cards_ViewPlayers collections_cards_viewPlayers;
     public Collections_Clubs_ViewPlayers collections_clubs_viewPlayers;
     public Collections_Nations_ViewPlayers collections_nations_viewPlayers;
     public Toolbar toolbar;
     public Collections_Menu collections_Menu_menu;
     public ImageView earn20k_iv;
     public boolean earn20k_clicked=false;
     /**
      * Coin balance helper. rewardCoins adds to the balance through it and passes coins_tv so the
      * shown amount is updated too.
      */
     public Coins coins=new Coins();
     public TextView coins_tv, cards_tv, cardsAmount_toolbar,toolbar_title_tv;
     /**
      * Set true by switching to "cards" and false by switching to "squadBuilder"; other switches
      * leave it unchanged. It decides which fragment "filterPlayers" shows and where the back key
      * goes from the filter and search screens.
      */
     public boolean myCardsOpened=false;
     /**
      * Starts as an empty list in init.
      */
     public ArrayList<LightningPack> lightningPacks;
     public PickLeagueCollections_Fragment pickleaguecollections_fragment;
    /**
     * currentFragmentString is assigned only in changeFragment and stays null until init shows
     * "menu". The save button, the back key and onKeyDown all compare against it. currentFormation
     * is stored with every saved squad and starts as 3-4-1-2.
     */
    public String currentFragmentString,currentFormation="3-4-1-2";
    public static boolean asyncInetRunning;
    public OpenPacks_MainActivity openPacks_mainActivity_fragment;
    public KonfettiView konfettiView;
    public RelativeLayout menuBar;
    public CurrentPack currentpack_fragment;
    public Cards cards_fragment;

    public SquadBuild_Fragment squadbuild_fragment;
    public SquadBuilder_Pick squadBuilderPick_fragment;
    public FilterPlayers_Fragment filterPlayers_fragment;
     public Menu_Holder menu_holder;
        public  OnlineDraftMenu onlineDraftMenu;
        public OnlineDraftHolder onlineDraftHolder;
        public OnlineGegnerDraft onlineGegnerDraft;
        public  OnlineDraftSummaryFragment onlineDraftSummaryFragment;
        public OnlineDraft onlineDraft;
        public LocalDraftHolder localDraftHolder;
        public LocalDraft localDraft;
        public LocalDraftGegner localDraftGegner;
        public LocalDraftSummaryFragment localDraftSummaryFragment;
    public PackOpen_LastFragment pack_openLastFragment_fragment;
    public SmartTabLayout smartTabLayout;
    public int clickedPosSquad=0;
    public TextView rating_tv,chemistry_tv,rating_title,chemistry_title;
    public DraftSummary_Object draftSummaryData;
    /**
     * squadList holds the eleven squad slots, with null marking an empty position (see
     * resetSquadList). currentPackList is the list the save button stores when the currentPack
     * screen is showing.
     */
    public ArrayList<Player> squadList,currentPackList;
    public PlayDraftGame_Fragment playDraftGame_fragment;
    public PlayDraftOverview_Fragment playDraftOverview;
    public  SavedPacksPick_Fragment savedPacksPick_fragment;
    public SavedDraftsPick_Fragment savedDraftsPick_fragment;
    public SavedPack_Fragment savedPack_fragment;
    public SavedDraft savedDraft_fragment;
    public SearchPlayerSb_Fragment searchPlayerSb_fragment;
    public SearchClubSb_Fragment searchClubSb_fragment;
    public SearchCardTypeSb_Fragment searchCardTypeSb_fragment;
    public SearchNationSb_Fragment searchNationSb_fragment;
    public SearchLeagueSb_Fragment searchLeagueSb_fragment;
    public SearchPositionSb_Fragment searchPositionSb_fragment;
    public SavedSquadsPick_Fragment savedSquadsPick_fragment;
    public SavedSquad_Fragment savedSquad_fragment;
        public PlayOnlineHelper playOnlineHelper;
    public Menu_Fragment1_Multiplayer menu_fragment1_multiplayer;
    public Menu_Fragment2_SinglePlayer menu_fragment2_singlePlayer;
    public Menu_Fragment3_MyClub menu_fragment3_myClub;

    public DraftSummary_Object onlineDraftSummaryObject;
    public DraftSummary_Object onlineDraftSummaryObject2;
    public int newPackImage;
    public String newPackName;
    public String myName="";
    public String opponentsName="";
    /**
     * The saved squad, draft and pack opened for viewing. The delete actions of the save button do
     * nothing while the matching one is null.
     */
    public Squad currentSquadRead;
    public Squad currentDraftRead;
    public Pack packRead;
    /**
     * Positions of the opened items in their stored lists; -1 means nothing is selected. Delete
     * removes by this index, so it must still match the position the item was read from.
     */
    public int currentSquadIndex=-1,currentDraftIndex=-1,packReadIndex=-1;
    /**
     * Squad builder search filters. baseId and leagueId use 0 and cardId uses -1 as their unset
     * values, which resetFilters restores.
     */
    public int baseId=0,specialCode,pack_price,cardId=-1,leagueId=0;
    /**
     * More search filters, each unset when null, as resetFilters restores them.
     */
    public String position=null,position2=null,position3=null,nation=null,club=null,nation_link=null,club_link=null;

    public int gameCount=0;
    public String faceLink=null;
    public ArrayList<Game> the4Games;

    public Fragment1_Packs fragment1_packs;
    public League currentLeague;
    public RelativeLayout toolbarLayout;
    public Fragment fragment;
    public Fragment2_LightningRound fragment2_lightningRound;
    public Fragment3_MySavedPacks fragment3_mySavedPacks;
    public ImageView save_iv;
    public Fragment draftSummary_fragment;
    public boolean payForDraft=true;
    public int[] new_array;
    public Draft draft_fragment;

    /**
     * Default selections for the collection screens, kept in the activity so they survive
     * switching between those fragments.
     */
    public String collectionsleagueselected="Bundesliga",collectionsClubSelected="FC Bayern";
    public String collectionsNationSelected="Germany";
    public int collectionsCardSelected=1;
    public Context ctx;

    /**
     * Condensed font loaded from assets in init and used for titles, tabs, dialogs and the card
     * counter. It is null until init reaches the line that loads it.
     */
    private Typeface typeface_cond;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws. Together
        // with the fullscreen flag it hides both the title bar and the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity_layout);
        // init must come before saveSquad because it finds save_iv; attaching the listener first
        // would dereference a null view.
        init();
        // ctx is assigned only after init, so anything run during init sees it as null.
        ctx=this;


        // init already attached the save listener through changeFragment("menu"). This call
        // replaces it with an identical one, because a view keeps only one click listener.
        saveSquad();




    }

    /**
     * Attaches a click listener to save_iv that decides what to do when it is tapped, not when it
     * is attached, by reading currentFragmentString. On "squadBuilder" it saves the squad, on
     * "savedSquad" it deletes it, on "currentPack" it saves the pack and on "savedPack" it deletes
     * it; on any other screen this listener takes no action. changeFragment calls it on every
     * switch, and setOnClickListener replaces the previous listener, so only one is active at a
     * time.
     */
    private void saveSquad() {
        save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(currentFragmentString.equals("squadBuilder"))
               {
                   // The squad counts as empty only when every slot is null. One placed player
                   // among the eleven null slots from resetSquadList is enough to allow saving.
                   boolean squadempty=true;
                   for(Player player_: squadList)
                   {
                       if(player_!=null)
                           squadempty=false;
                   }
                   if(!squadempty)
                   {
                       // Asks for a squad name. Saving happens only inside the input callback, so
                       // dismissing the dialog stores nothing.
                       new MaterialDialog.Builder(MainActivity.this)
                               .title("SAVE SQUAD")
                               .inputType(InputType.TYPE_CLASS_TEXT)
                               .typeface(Typeface.create(typeface_cond, Typeface.BOLD), typeface_cond)
                               .negativeColor(Color.parseColor("#FFFF008C"))
                               .positiveColor(Color.parseColor("#FFFF008C"))
                               .widgetColor(Color.parseColor("#FFFF008C"))
                               .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                               .input("Squad Name", "", new MaterialDialog.InputCallback() {
                                   @Override
                                   public void onInput(MaterialDialog dialog, CharSequence input)
                                   {
                                       // A blank name stops the save with a toast, so no squad is
                                       // ever stored under an empty name.
                                       if(TextUtils.isEmpty(input.toString())){

                                           showToast("THE SQUAD NAME IS EMPTY",MainActivity.this ,false);                                        }
                                       else {
                                           if (squadList!=null) {

                                               // The saved squad takes the current slots,
                                               // currentFormation, the typed name, ratingInt from
                                               // the last setRatingBar call and the chemistry bar
                                               // progress truncated to an int (a progress of 87.0
                                               // is stored as 87). setRatingBar and
                                               // setChemistryBarProgress must have run for the
                                               // squad on screen, or stale values are saved with
                                               // it.
                                               Squad currentSquad=new Squad(squadList,currentFormation,input.toString(),ratingInt,(int)chemistryBar.getProgress());
                                               // The squad is written to preferences first, and
                                               // only then is the background task started.
                                               new SharedPrefsSquadBuilder(MainActivity.this).addSquadToSquads(currentSquad);
                                               // executeOnExecutor with THREAD_POOL_EXECUTOR runs
                                               // this task in parallel with other AsyncTasks
                                               // instead of queuing it behind them on the default
                                               // serial executor.
                                               new AsyncGetPlayers(MainActivity.this,true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                               showToast("Squad saved",MainActivity.this,false);

                                           }
                                       }

                                   }
                               }).show();




                   }
                   else showToast("YOUR SQUAD IS EMPTY",MainActivity.this,false);
               }else if(currentFragmentString.equals("savedSquad"))
               {
                   //will delete dis saved squad from sharedprefs

                   new MaterialDialog.Builder(MainActivity.this)
                           .title("DELETE SQUAD")
                           .content("You cannot redo this action. Do you want to continue?")
                           .positiveText("YES")
                           .negativeText("CANCEL")
                           .itemsColor(Color.parseColor("#FFFF008C"))
                           .negativeColor(Color.parseColor("#FFFF008C"))
                           .positiveColor(Color.parseColor("#FFFF008C"))
                           .typeface(Typeface.create(typeface_cond, Typeface.BOLD), typeface_cond)
                           .itemsColor(Color.BLACK)
                           .onPositive(new MaterialDialog.SingleButtonCallback() {
                               @Override
                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                   // Both a loaded squad and its stored index are required; with
                                   // the default index of -1 a confirmed delete does nothing.
                                   if(currentSquadRead!=null&&currentSquadIndex!=-1) {
                                       // The squad is removed by its position in the stored list,
                                       // which is why currentSquadIndex must match where it was
                                       // read from.
                                       new SharedPrefsSquadBuilder(MainActivity.this).removeSquad(currentSquadIndex);
                                       new AsyncGetPlayers(MainActivity.this,true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                       // The user is sent back to the saved squads list because
                                       // the open squad no longer exists in storage.
                                       changeFragment("savedSquadsPick");
                                       showToast("Squad removed",MainActivity.this,false);
                                   }

                               }
                           })
                           .show();

               }else if(currentFragmentString.equals("currentPack"))
               {

                       // Asks for a pack name, mirroring the squad save dialog above.
                       new MaterialDialog.Builder(MainActivity.this)
                               .title("SAVE PACK")

                               .inputType(InputType.TYPE_CLASS_TEXT)
                               .typeface(Typeface.create(typeface_cond, Typeface.BOLD), typeface_cond)
                               .negativeColor(Color.parseColor("#FFFF008C"))
                               .positiveColor(Color.parseColor("#FFFF008C"))
                               .widgetColor(Color.parseColor("#FFFF008C"))
                               .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
                               .input("Pack Name", "", new MaterialDialog.InputCallback() {
                           @Override
                           public void onInput(MaterialDialog dialog, CharSequence input)
                           {
                               // A blank name stops the save with a toast and nothing is written.
                               if(TextUtils.isEmpty(input.toString()))
                                   showToast("THE PACK NAME IS EMPTY",MainActivity.this,false);

                               else {
                                   // Only null is checked here, so an empty but non-null pack list
                                   // is still saved under the given name.
                                   if (currentPackList!=null) {
                                       // The pack pairs the typed name with the current pack's
                                       // players and is appended to the stored packs before the
                                       // background task starts.
                                       Pack currentPack=new Pack(input.toString(),currentPackList);
                                       new SharedPrefsPacks(MainActivity.this).addPackToPacks(currentPack);
                                       new AsyncGetPlayers(MainActivity.this,true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                       showToast("Pack saved",MainActivity.this,false);
                                   }
                               }

                           }
                       }).show();


               }else if(currentFragmentString.equals("savedPack"))
               {

                   // Same confirm-then-delete flow as for saved squads, applied to the stored
                   // packs.
                   new MaterialDialog.Builder(MainActivity.this)
                           .title("DELETE PACK")
                           .content("You cannot redo this action. Do you want to continue?")
                           .positiveText("YES")
                           .negativeText("CANCEL")
                           .itemsColor(Color.parseColor("#FFFF008C"))
                           .negativeColor(Color.parseColor("#FFFF008C"))
                           .positiveColor(Color.parseColor("#FFFF008C"))
                           .typeface(Typeface.create(typeface_cond, Typeface.BOLD), typeface_cond)
                           .itemsColor(Color.BLACK)
                           .onPositive(new MaterialDialog.SingleButtonCallback() {
                               @Override
                               public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                   // Needs the opened pack and its stored index; while
                                   // packReadIndex is -1 a confirmed delete does nothing.
                                   if(packRead!=null&&packReadIndex!=-1) {
                                       new SharedPrefsPacks(MainActivity.this).removePack(packReadIndex);
                                       new AsyncGetPlayers(MainActivity.this,true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                       // The deleted pack can no longer be shown, so the saved
                                       // packs list is displayed instead.
                                       changeFragment("savedPacksPick");
                                       showToast("Pack removed",MainActivity.this,false);
                                   }

                               }
                           })
                           .show();


               }
            }
        });
    }

    /**
     * Restyles every tab title in the strip: all tabs get the bold condensed font, the tab at
     * positon turns white and every other tab turns grey. With three tabs and positon 1, the
     * middle tab is white and tabs 0 and 2 are grey. Each child of mLayout is cast to TextView, so
     * a child of any other type would throw ClassCastException.
     */
    void changeTabsTypeface(LinearLayout mLayout, int positon){
        for(int j = 0 ; j<mLayout.getChildCount(); j++){
            TextView tabTextView =(TextView) mLayout.getChildAt(j);
            tabTextView.setTypeface(typeface_cond, Typeface.BOLD);
            if(j!=positon){
                tabTextView.setTextColor(Color.parseColor("#FF999999"));
            }else{
                tabTextView.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    /**
     * The order of steps matters. typeface_cond is loaded before any setTypeface call that uses
     * it. coins_tv and cards_tv are found before setMenuBar reads them. save_iv is found before
     * changeFragment attaches its listener. Every fragment is created before
     * changeFragment("menu") picks one. Each screen fragment is created exactly once here and
     * reused afterwards.
     */
    private void init() {
        mAdView = (AdView) findViewById(R.id.adView);
        // A default ad request with no targeting is sent to the banner as soon as the view is
        // found.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        smartTabLayout = (SmartTabLayout)findViewById(R.id.tablayout);
        // Only page selection is handled: when a page is chosen, the tab colours are repainted so
        // that the selected tab stands out.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // The first child of the SmartTabLayout is the LinearLayout holding the tab views;
                // its children are passed on to be recoloured.
                LinearLayout mLayout = (LinearLayout) smartTabLayout.getChildAt(0);
                changeTabsTypeface(mLayout,position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        konfettiView=(KonfettiView)findViewById(R.id.viewKonfetti);
        lightningPacks=new ArrayList<LightningPack>();
        toolbar = (Toolbar)findViewById(R.id.toolbar);


        // The toolbar becomes the support action bar so the home arrow arrives in
        // onOptionsItemSelected. The title is blanked because toolbar_title_tv shows the text
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_toolbar);
        save_iv = (ImageView) findViewById(R.id.save_iv);
            // Loaded before the typeface calls below and before any dialog or tab uses it; moving
            // it later would leave those views with a null font.
            typeface_cond = Typeface.createFromAsset(getAssets(), "cond.otf");
        menuBar=(RelativeLayout)findViewById(R.id.menu_bar);
        coins_tv = (TextView) findViewById(R.id.coins_tv);

        cards_tv = (TextView) findViewById(R.id.cardscount);
        cardsAmount_toolbar= (TextView) findViewById(R.id.amount);
        toolbar_title_tv= (TextView) findViewById(R.id.toolbar_title);
        earn20k_iv=(ImageView)findViewById(R.id.earn20k);
        chemistryBar=(RoundCornerProgressBar)findViewById(R.id.progressbar);
        // The chemistry bar starts empty until setChemistryBarProgress is called.
        chemistryBar.setProgress(0);


        chemistry_tv=(TextView)findViewById(R.id.chem_tv);

        rating_tv=(TextView)findViewById(R.id.rating_tv);
        ratingBar=(CustomRatingBar)findViewById(R.id.ratingBar);
        chemRatLayout=(LinearLayout)findViewById(R.id.ratchem_layout);
        toolbar_title_tv.setTypeface(typeface_cond,Typeface.BOLD);
        toolbarLayout=(RelativeLayout)findViewById(R.id.toolbarlayout);
        rating_title=(TextView)findViewById(R.id.rating_title);
        chemistry_title=(TextView)findViewById(R.id.chemistry_title);

        rating_title.setTypeface(typeface_cond);
        chemistry_title.setTypeface(typeface_cond);
        chemistry_tv.setTypeface(typeface_cond);
        rating_tv.setTypeface(typeface_cond);

        // Fills the menu bar counters now that coins_tv and cards_tv are bound.
        setMenuBar();

        cards_fragment=new Cards();
        collections_Menu_menu = new Collections_Menu();
        collections_clubs = new Collections_Clubs();
        collections_nations_viewPlayers = new Collections_Nations_ViewPlayers();
        cardscollections_fragment = new Collections_Cards();
        nationcollections_fragment = new Collections_Nations();
        pickleaguecollections_fragment = new PickLeagueCollections_Fragment();

        collections_cards_viewPlayers = new Collections_Cards_ViewPlayers();
        currentpack_fragment=new CurrentPack();

        draft_fragment=new Draft();

        filterPlayers_fragment=new FilterPlayers_Fragment();
        menu_holder=new Menu_Holder();
        openPacks_mainActivity_fragment=new OpenPacks_MainActivity();
        onlineDraftMenu=new OnlineDraftMenu();
        onlineDraft=new OnlineDraft();
        onlineDraftHolder=new OnlineDraftHolder();
onlineGegnerDraft=new OnlineGegnerDraft();
        onlineDraftSummaryFragment=new OnlineDraftSummaryFragment();

        localDraft=new LocalDraft();
        localDraftGegner=new LocalDraftGegner();
        localDraftHolder=new LocalDraftHolder();
        localDraftSummaryFragment=new LocalDraftSummaryFragment();
        pack_openLastFragment_fragment = new PackOpen_LastFragment();
        playDraftGame_fragment=new PlayDraftGame_Fragment();
        playDraftOverview=new PlayDraftOverview_Fragment();

        savedPack_fragment=new SavedPack_Fragment();
        savedPacksPick_fragment=new SavedPacksPick_Fragment();
        savedDraftsPick_fragment=new SavedDraftsPick_Fragment();
        savedDraft_fragment = new SavedDraft();
        savedSquad_fragment=new SavedSquad_Fragment();
        savedSquadsPick_fragment=new SavedSquadsPick_Fragment();

        searchCardTypeSb_fragment=new SearchCardTypeSb_Fragment();
        searchClubSb_fragment=new SearchClubSb_Fragment();
        searchLeagueSb_fragment=new SearchLeagueSb_Fragment();
        searchNationSb_fragment=new SearchNationSb_Fragment();
        searchPlayerSb_fragment=new SearchPlayerSb_Fragment();
        searchPositionSb_fragment=new SearchPositionSb_Fragment();
        squadbuild_fragment = new SquadBuild_Fragment();
        squadBuilderPick_fragment = new SquadBuilder_Pick();
        draftSummary_fragment=new DraftSummaryFragment();

        collections_clubs_viewPlayers = new Collections_Clubs_ViewPlayers();
        menu_fragment2_singlePlayer=new Menu_Fragment2_SinglePlayer();
        menu_fragment1_multiplayer=new Menu_Fragment1_Multiplayer();
        menu_fragment3_myClub = new Menu_Fragment3_MyClub();
        fragment1_packs=new Fragment1_Packs();
        fragment2_lightningRound=new Fragment2_LightningRound();
        fragment3_mySavedPacks=new Fragment3_MySavedPacks();
        // The first screen is shown only after every fragment field is set. This call also
        // attaches the save listener and sets currentFragmentString, which the back key and save
        // button need.
        changeFragment("menu");

        // Created after the first fragment is shown. onResume, onPause, onDestroy, onKeyDown,
        // onBackPressed and onActivityResult all call it without a null check, and onCreate always
        // runs before them, so it is set by then.
        if(playOnlineHelper==null)
        {
            playOnlineHelper=new PlayOnlineHelper(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both static player lists must be present for this screen. If either is null, the
        // activity finishes and Splash is started in its place.
        if(ALLESPIELER.myCards==null||ALLESPIELER.ALLESPIELER==null) {
            finish();
            startActivity(new Intent(MainActivity.this, Splash.class));
        }

        // Silent sign-in is attempted on every resume, including a resume in which the activity
        // was just finished above.
        playOnlineHelper.signInSilently();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets the helper react to the activity leaving the foreground after the framework's own
        // pause handling.
        playOnlineHelper.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the "onlineDraft" screen intercepts the hardware back key: the helper leaves the
        // room, and returning true consumes the event, so onBackPressed never runs for it. Every
        // other screen falls through to the default handling, which ends in onBackPressed below.
        if(keyCode==KeyEvent.KEYCODE_BACK&&currentFragmentString.equals("onlineDraft"))
        {
            playOnlineHelper.leaveRoom();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // leave the room when the activity is destroyed
        playOnlineHelper.leaveRoom();

        // allow screen to turn off again
        playOnlineHelper.stopKeepingScreenOn();

        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to the helper before the framework sees it, so results of activities the
        // helper started reach it here.
        playOnlineHelper.onActivityResult2(requestCode,resultCode,intent);
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Looks up the fragment for a screen name, records the name in currentFragmentString and
     * replaces the content of framelayout with that fragment. A name with no case leaves both
     * fields unchanged, so the previously chosen fragment is committed again under its old name.
     * The back key does not use the back stack entry added here; onBackPressed picks the previous
     * screen from its own name map.
     */
    public void changeFragment(String fragmentName)
    {
        // The save button listener is reattached on every switch, before the new screen name is
        // stored.
        saveSquad();
        switch(fragmentName)
        {
            case "menu":
                this.currentFragmentString=fragmentName;
                this.fragment=menu_holder;
                break;
            // Opening the squad builder clears myCardsOpened, so filter and search screens opened
            // afterwards belong to the squad builder flow.
            case "squadBuilder":
                this.currentFragmentString=fragmentName;
                this.fragment=squadbuild_fragment;
                myCardsOpened=false;
                break;
            // Opening the card list sets myCardsOpened, so filter and search screens opened
            // afterwards return to the cards flow.
            case "cards":
                this.currentFragmentString=fragmentName;
                this.fragment=cards_fragment;
                myCardsOpened=true;
                break;
            case "openPacks":
                this.currentFragmentString=fragmentName;
                this.fragment=openPacks_mainActivity_fragment;
                break;
            case "collections":
                this.currentFragmentString=fragmentName;
                this.fragment=collections_Menu_menu;
                break;
            case "collectionsClubs":
                this.currentFragmentString=fragmentName;
                this.fragment=collections_clubs;
                break;
            case "collectionsClubsViewPlayers":
                this.currentFragmentString=fragmentName;
                this.fragment=collections_clubs_viewPlayers;
                break;
            case "collectionsNations":
                this.currentFragmentString=fragmentName;
                this.fragment=nationcollections_fragment;
                break;
            case "collectionsNationsViewPlayers":
                this.currentFragmentString=fragmentName;
                this.fragment=collections_nations_viewPlayers;
                break;
            case "collectionsCards":
                this.currentFragmentString=fragmentName;
                this.fragment=cardscollections_fragment;
                break;
            case "collectionsCardsViewPlayers":
                this.currentFragmentString=fragmentName;
                this.fragment=collections_cards_viewPlayers;
                break;
            case "pickLeagueCollections":
                this.currentFragmentString=fragmentName;
                this.fragment=pickleaguecollections_fragment;
                break;
            case "packOpenLastFragment":
                this.currentFragmentString=fragmentName;
                this.fragment=pack_openLastFragment_fragment;
                break;
            case "currentPack":
                this.currentFragmentString=fragmentName;
                this.fragment=currentpack_fragment;
                break;
            case "pickSquad":
                this.currentFragmentString=fragmentName;
                this.fragment=squadBuilderPick_fragment;
                break;
            // One name maps to two fragments. If "cards" was opened more recently than
            // "squadBuilder", the cards fragment stays on screen; otherwise the squad builder's
            // filter screen is shown. currentFragmentString is "filterPlayers" in both cases, so
            // the back key and the save button treat both the same way.
            case "filterPlayers":
                if (myCardsOpened)
                {
                    this.currentFragmentString = fragmentName;
                    this.fragment = cards_fragment;
                }
                else
                {
                    this.currentFragmentString = fragmentName;
                    this.fragment = filterPlayers_fragment;
                }
                break;

            case "playerSearchSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchPlayerSb_fragment;
                break;

            case "pickPositionSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchPositionSb_fragment;
                break;
            case "pickNationSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchNationSb_fragment;
                break;
            case "pickLeagueSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchLeagueSb_fragment;
                break;
            case "pickClubSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchClubSb_fragment;
                break;
            case "pickCardTypeSb":
                this.currentFragmentString=fragmentName;
                this.fragment=searchCardTypeSb_fragment;
                break;
            case "savedSquadsPick":
                this.currentFragmentString=fragmentName;
                this.fragment=savedSquadsPick_fragment;
                break;
            case "savedSquad":
                this.currentFragmentString=fragmentName;
                this.fragment=savedSquad_fragment;
                break;
            case "savedPacksPick":
                this.currentFragmentString=fragmentName;
                this.fragment=savedPacksPick_fragment;
                break;
            case "savedPack":
                this.currentFragmentString=fragmentName;
                this.fragment=savedPack_fragment;
                break;
            case "draft":
                this.currentFragmentString=fragmentName;
                this.fragment=draft_fragment;
                break;

            case "draftSummary":
                this.currentFragmentString=fragmentName;
                this.fragment=draftSummary_fragment;
                break;

            case "playDraftOverview":
                this.currentFragmentString=fragmentName;
                this.fragment=playDraftOverview;
                break;
            case "playDraftGame":
                this.currentFragmentString=fragmentName;
                this.fragment=playDraftGame_fragment;
                break;
            case "savedDraftsPick":
                this.currentFragmentString=fragmentName;
                this.fragment=savedDraftsPick_fragment;
                break;
            case "savedDraft":
                this.currentFragmentString=fragmentName;
                this.fragment=savedDraft_fragment;
                break;
            case "onlineDraftMenu":
                this.currentFragmentString=fragmentName;
                this.fragment=onlineDraftMenu;
                break;

            case "onlineDraftHolder":
                this.currentFragmentString=fragmentName;
                this.fragment=onlineDraftHolder;
                break;

            case "onlineDraft":
                this.currentFragmentString=fragmentName;
                this.fragment=onlineDraft;
                break;
            case "onlineDraftGegner":
                this.currentFragmentString=fragmentName;
                this.fragment=onlineGegnerDraft;
                break;

            case "onlineDraftSummary":
                this.currentFragmentString=fragmentName;
                this.fragment=onlineDraftSummaryFragment;
                break;
            case "localDraftHolder":
                this.currentFragmentString=fragmentName;
                this.fragment=localDraftHolder;
                break;

            case "localDraftSummary":
                this.currentFragmentString=fragmentName;
                this.fragment=localDraftSummaryFragment;
                break;





        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        // replace removes whatever fragment is in framelayout and adds the chosen one. The empty
        // tag means none of these fragments can be found by tag.
        fragmentTransaction.replace(R.id.framelayout,fragment,"");
        fragmentTransaction.addToBackStack(null);
        // commitAllowingStateLoss allows the switch even after the activity's state has been
        // saved, where commit() would throw IllegalStateException. The cost is that such a switch
        // can be lost if the activity is recreated.
        fragmentTransaction.commitAllowingStateLoss();


    }

    /**
     * Sets up the shared chrome for a screen name, in this order: the icon and visibility of
     * save_iv, the up arrow, the bottom menu bar, the earn20k button, the toolbar, the tab strip,
     * and finally the title text and the views handled by toolbarOnlyVisible. Because the final
     * switch runs last, its earn20k value replaces the earlier one for every name it lists; "menu"
     * ends up with the button invisible and "openPacks" with it visible.
     */
    public void setToolbar(String fragmentName2)
    {


        // Alpha is reset to fully opaque on every call, so a changed alpha from an earlier screen
        // does not carry over.
        save_iv.setAlpha(1f);
        // Squad builder and current pack show the save icon; their taps are handled by the
        // listener from saveSquad.
        if(fragmentName2.equals("squadBuilder")||fragmentName2.equals("currentPack"))
        {
            save_iv.setVisibility(View.VISIBLE);
            save_iv.setImageResource(R.drawable.save);

        }
        else if(fragmentName2.equals("savedSquad")||fragmentName2.equals("savedPack"))
        {save_iv.setImageResource(R.drawable.delete);
            save_iv.setVisibility(View.VISIBLE);}
        else  if(fragmentName2.equals("draft"))
        {
            save_iv.setImageResource(R.drawable.check_anim);

        }
        else if(fragmentName2.equals("draftSummary"))
        {
            save_iv.setImageResource(R.drawable.playgepunktet_anim);
            save_iv.setVisibility(View.VISIBLE);
        }
        else if(fragmentName2.equals("playDraftOverview"))
        {
            save_iv.setImageResource(R.drawable.play_anim);
            save_iv.setVisibility(View.VISIBLE);

        }
        else if(fragmentName2.equals("onlineDraftMenu"))
        {
            save_iv.setImageResource(R.drawable.invitations_img);
            save_iv.setVisibility(View.VISIBLE);
        }
        else save_iv.setVisibility(View.INVISIBLE);


        // Screens in this list get no up arrow, so the toolbar offers no way back from them.
        if(fragmentName2.equals("menu")||fragmentName2.equals("currentPack")||fragmentName2.equals("packOpenLastFragment")||fragmentName2.equals("draftSummary")||fragmentName2.equals("playDraftOverview")||fragmentName2.equals("onlineDraftHolder"))
        {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        else
        {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // GONE removes the menu bar from layout entirely, so these screens get its space;
        // INVISIBLE would keep the empty space.
        if(fragmentName2.equals("draftSummary")||fragmentName2.equals("draft")||fragmentName2.equals("squadBuilder")||fragmentName2.equals("playDraftOverview")||fragmentName2.equals("playDraftGame")||fragmentName2.equals("collections")||fragmentName2.equals("pickLeagueCollections")||fragmentName2.equals("onlineDraftHolder")) {
            menuBar.setVisibility(View.GONE);
        }
        else {
            menuBar.setVisibility(View.VISIBLE);
        }
        if(fragmentName2.equals("menu")||fragmentName2.equals("openPacks"))
        {
            this.earn20k_iv.setVisibility(View.VISIBLE);
        }
        else {
            this.earn20k_iv.setVisibility(View.INVISIBLE);
        }

        // The draft game screen hides the whole toolbar layout; every other screen shows it.
        if(fragmentName2.equals("playDraftGame"))
        {
            toolbarLayout.setVisibility(View.GONE);
        }
        else {
            toolbarLayout.setVisibility(View.VISIBLE);
        }

        // The tab strip belongs to the menu only; elsewhere it is made invisible but still keeps
        // its space.
        if(fragmentName2.equals("menu"))
        {
            smartTabLayout.setVisibility(View.VISIBLE);
        }
        else {
            smartTabLayout.setVisibility(View.INVISIBLE);
        }



        // Sets the title and the four views toggled by toolbarOnlyVisible. A name with no case
        // here, such as the collection sub-screens, keeps the title and those views as the
        // previous screen left them.
        switch(fragmentName2)
        {
            case "menu":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "squadBuilder":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE,INVISIBLE,INVISIBLE,VISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "cards":
                // The owned/total count is refreshed before it is made visible, so it reflects
                // cards gained since it was last shown.
                setCardAmountToolbar();
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("CARDS");
                break;
            case "collections":
                setCardAmountToolbar();
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("COLLECTIONS");
                break;
            case "openPacks":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                toolbar_title_tv.setText("PACKS");
                break;
            case "packOpenLastFragment":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE);
                toolbar_title_tv.setText("PACK OPENING");
                break;
            case "currentPack":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("YOUR NEW PACK");
                break;
            case "pickSquad":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("CHOOSE FORMATION");
                break;
            case "filterPlayers":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("FILTER PLAYERS");
                break;
            case "playerSearchSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("SEARCH PLAYER");
                break;
            case "pickPositionSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("PICK POSITION");
                break;
            case "pickNationSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("PICK NATION");
                break;
            case "pickClubSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("PICK CLUB");
                break;
            case "pickLeagueSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("PICK LEAGUE");
                break;
            case "pickCardTypeSb":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("PICK CARD");
                break;
            case "savedSquadsPick":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("SAVED SQUADS");
                break;

            case "savedSquad":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "savedPacksPick":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("SAVED PACKS");
                break;
            case "savedPack":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "draft":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "draftSummary":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("DRAFT SUMMARY");
                break;
            case "playDraftOverview":

                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("DRAFT OVERVIEW");
                break;
            case "playDraftGame":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("DRAFT OVERVIEW");
                break;
            case "savedDraftsPick":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("SAVED DRAFTS");
                break;
            case "savedDraft":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;
            case "onlineDraftMenu":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("QUICK DRAFT");
                break;
            case "onlineDraftSummary":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                toolbar_title_tv.setText("DRAFT SUMMARY");
                break;


            case "onlineDraftHolder":
                toolbarOnlyVisible(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                toolbar_title_tv.setText("");
                break;



            default:
                break;
        }




    }

    /**
     * Back navigation is a fixed map from the current screen name to its parent screen, not the
     * fragment back stack. The default handling is never called, so this method never closes the
     * activity. Names with no case, such as "menu", "currentPack", "packOpenLastFragment" or
     * "draftSummary", make the back key do nothing.
     */
    @Override
    public void onBackPressed()
    {
        switch(currentFragmentString)
        {
            case "menu":
                break;
            case "squadBuilder":
                changeFragment("menu");
                break;
            case "cards":
                changeFragment("menu");
                break;
            case "collections":
                changeFragment("menu");
                break;
            case "collectionsClubs":
                changeFragment("collections");
                break;
            case "pickLeagueCollections":
                changeFragment("collectionsClubs");
                break;
            case "collectionsClubsViewPlayers":
                changeFragment("collectionsClubs");
                break;
            case "collectionsNations":
                changeFragment("collections");
                break;
            case "collectionsNationsViewPlayers":
                changeFragment("collectionsNations");
                break;
            case "collectionsCards":
                changeFragment("collections");
                break;
            case "collectionsCardsViewPlayers":
                changeFragment("collectionsCards");
                break;
            case "openPacks":
                changeFragment("menu");
                break;
            case "packFree":
                changeFragment("openPacks");
                break;

            case "pickSquad":
                changeFragment("squadBuilder");
                break;
            // From the filter screen, the cards flow returns to the menu and the squad builder
            // flow returns to "squadBuilder".
            case "filterPlayers":
                if (myCardsOpened)
                changeFragment("menu");
                else changeFragment("squadBuilder");
                break;

            // Each search screen returns to the card list if it was opened from there; otherwise
            // it returns to the squad builder's filter screen.
            case "playerSearchSb":
                if(myCardsOpened)
                    changeFragment("cards");
                else changeFragment("filterPlayers");
                break;
            case "pickPositionSb":
                if(myCardsOpened)
                    changeFragment("cards");
                else changeFragment("filterPlayers");
                break;
            case "pickNationSb":
                if(myCardsOpened)
                    changeFragment("cards");
                else changeFragment("filterPlayers");
                break;
            case "pickLeagueSb":
                if(myCardsOpened)
                    changeFragment("cards");
                else changeFragment("filterPlayers");
                break;
            case "pickClubSb":
                if(myCardsOpened)
                    changeFragment("cards");
                else changeFragment("filterPlayers");
                break;
            // The card type picker always returns to the card list, whichever flow opened it.
            case "pickCardTypeSb":
                changeFragment("cards");
                break;
            case "savedSquad":
                changeFragment("savedSquadsPick");
                break;
            case "savedSquadsPick":
                changeFragment("menu");
                break;
            case "savedPacksPick":
                changeFragment("menu");
                break;
            case "savedPack":
                changeFragment("savedPacksPick");
                break;


            case "draft":
             changeFragment("menu");
                break;
            case "savedDraftsPick":
                changeFragment("menu");
                break;
            case "savedDraft":
                changeFragment("savedDraftsPick");
                break;
            case "onlineDraftMenu":
                changeFragment("menu");
                break;
            // Leaving an online draft is handled by the helper instead of a fixed parent screen.
            case "onlineDraftHolder":
                playOnlineHelper.onBackPressed();
                break;
            case "localDraftHolder":
                changeFragment("menu");
                break;


        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow follows the same name map as the back key, so both always lead to
        // the same screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void rewardCoins(int amount)
    {
       // The amount is added and saved by Coins, which also updates coins_tv, so the balance shown
       // matches the stored one.
       coins.addAndSaveCoins(coins_tv,amount,this);
    }

    public void setMenuBar()
    {
        // Needs coins_tv and cards_tv already bound, which is why init calls it only after finding
        // them.
        menuBarSetup.setMenuBar(coins_tv,cards_tv,this);
    }

    /**
     * Applies the last four arguments to the card counter, the title text, the rating and
     * chemistry block, and the earn20k button, in that order. Pass View.VISIBLE or View.INVISIBLE
     * for each.
     */
    private void toolbarOnlyVisible(int cardspackstext_view, int coins, int cardscount_view,int animated_title_view, int squad_title_view,int earn20k_view)
    {
        cardsAmount_toolbar.setVisibility(cardscount_view);
        toolbar_title_tv.setVisibility(animated_title_view);
        chemRatLayout.setVisibility(squad_title_view);
        earn20k_iv.setVisibility(earn20k_view);
    }

    public void setCardAmountToolbar()
    {
        // Shows owned cards over all players, for example "120/700" for 120 owned out of 700. If
        // either list is null, the previous text is kept.
        if(ALLESPIELER.ALLESPIELER!=null&&ALLESPIELER.myCards!=null)
        cardsAmount_toolbar.setText(ALLESPIELER.myCards.size()+"/"+ALLESPIELER.ALLESPIELER.size());
        cardsAmount_toolbar.setTypeface(typeface_cond);
    }

    public void setChemistryBarProgress(int progress)
    {
        // The maximum is reset to 100 on every call, so progress reads as a percentage. A progress
        // of 85 fills the bar to 85% and shows "85".
        chemistryBar.setMax(100);
        chemistryBar.setProgress(progress);
        chemistry_tv.setText(""+progress);
    }

    /**
     * Rounded team rating from the last setRatingBar call, 0 until the first call. It is stored
     * with each saved squad.
     */
    public int ratingInt;

    /**
     * Shows the rounded rating as text, stores it in ratingInt and converts it to half-star steps.
     * Because rounding happens before the band checks, no value falls between bands. For example,
     * 72.4 rounds to 72 and gives 3.5 stars, and 56.6 rounds to 57 and gives 1 star. A rounded
     * value above 99 or below 0 matches no band, so the stars keep their previous value while the
     * text and ratingInt still update.
     */
    public void setRatingBar(float givenrating)
    {
        System.out.println("rating: lol"+givenrating);
        rating_tv.setText(""+Math.round(givenrating));
        float rating=Math.round(givenrating);

        // givenrating is already rounded in rating, so this second rounding just converts the
        // value to an int without changing it.
        ratingInt=Math.round(rating);
        if (rating==0)
            ratingBar.setRating(0);
        else if(rating>=1&&rating<=56)
            ratingBar.setRating(0.5f);
        else if(rating>=57&&rating<=59)
            ratingBar.setRating(1);
        else if(rating>=60&&rating<=61)
            ratingBar.setRating(1.5f);
        else if(rating>=62&&rating<=63)
            ratingBar.setRating(2);
        else if(rating>=64&&rating<=65)
            ratingBar.setRating(2.5f);
        else if(rating>=66&&rating<=69)
            ratingBar.setRating(3);
        else if(rating>=70&&rating<=74)
            ratingBar.setRating(3.5f);
        else if(rating>=75&&rating<=76)
            ratingBar.setRating(4);
        else if(rating>=77&&rating<=80)
            ratingBar.setRating(4.5f);
        else if(rating>=81&&rating<=99)
            ratingBar.setRating(5);
    }

    /**
     * Replaces the list with a new one holding eleven null slots, one per squad position. The 11
     * passed to the constructor is only capacity, so size starts at 0, the check always passes and
     * the loop adds exactly eleven nulls. A null slot marks an empty position, which the save
     * button's empty-squad check relies on.
     */
    public  void resetSquadList()
    {
        squadList=new ArrayList<Player>(11);
        if(squadList.size()<11)
        {
            for(int i=0;i<11;i++)
            {
                squadList.add(null);
            }
        }
    }

    public static void showToast(String text,Context callingActivity,boolean isShort)
    {
        // Static, so any class can call it with any Context. The boolean chooses between the two
        // standard Toast durations; every call in this class passes false.
        Toast.makeText(callingActivity,text,isShort?Toast.LENGTH_SHORT:Toast.LENGTH_LONG).show();
    }

    /**
     * Returns the squad builder search filters to their unset values: 0 for baseId and leagueId,
     * -1 for cardId and null for the rest. specialCode and pack_price are left unchanged.
     */
    public void resetFilters()
    {
        baseId=0;
        faceLink=null;
        position=null;
        position2=null;
        position3=null;
        nation=null;
        nation_link=null;
        currentLeague=null;
        leagueId=0;
        club=null;
        club_link=null;
        cardId=-1;
    }

    void updatePlayers()
    {

    }
}
