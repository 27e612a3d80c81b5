/*
 * Shows the players of the pack just opened in a three-column grid and lets the user either sell
 * the pack's duplicates or go on to open another pack. onViewCreated copies the pack list from
 * MainActivity and takes MainActivity's badge visibility array by reference. That same array
 * object goes to CurrentPackAdapter, so writes made here change the grid after
 * notifyDataSetChanged. The single button acts as a sell trigger while duplicates exist: its
 * dialog credits their total coin value, removes them from the list and makes every badge visible.
 * After that, or when there were no duplicates, the button switches to the openPacks fragment,
 * sometimes showing an interstitial ad first. The view setup also swaps in a freshly synced player
 * list and starts AsyncInet when it is not already running.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.NumberFormat;
import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.AsyncInet;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomButton;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class CurrentPack extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    CurrentPackAdapter adapter;

    /**
     * The fragment's own list of the current pack; selling removes duplicates from it, and the
     * grid adapter reads this same list object.
     */
    private ArrayList<Player> pack_players;
    /**
     * Players whose badge slot is INVISIBLE, kept in pack order; the sell dialog shows them and
     * they are later removed from pack_players.
     */
    private ArrayList<Player> duplicate_players;
    Coins coins = new Coins();

    CustomButton opendup;
    Typeface typeface;
    View view;
    /**
     * Badge visibility per pack slot, where index i belongs to pack_players index i; shared by
     * reference with MainActivity and the grid adapter.
     */
    private int [] newArray;
    /**
     * Set once the sell dialog has opened; from then on every tap takes the navigate branch.
     */
    boolean sellClicked;
    /**
     * Coin total of the duplicates, summed when the dialog opens and credited when its price
     * button is tapped.
     */
    int duplicatesValue;
    /**
     * True while unsold duplicates remain; together with sellClicked it picks which branch a
     * button tap takes.
     */
    boolean duplicates;
    private InterstitialAd mInterstitialAd;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated view is kept in the field, so a later onCreateView call returns the same
        // view instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_current_pack, container, false);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((MainActivity) getActivity()).setToolbar("currentPack");

        newArray = new int[9];
        // newArray now points at MainActivity's own array, not a copy, so setting every slot
        // VISIBLE after a sale changes MainActivity's state as well.
        newArray = ((MainActivity)getActivity()).new_array;
        pack_players = new ArrayList<>();
        // Copied into a new list, so removing sold duplicates leaves MainActivity's
        // currentPackList unchanged.
        pack_players.addAll(((MainActivity)getActivity()).currentPackList);
        sellClicked = false;
        // The interstitial starts loading here so it may be ready by the time the user taps the
        // button to leave.
        mInterstitialAd = new InterstitialAd(getActivity());

        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        recyclerView = (RecyclerView)view.findViewById(R.id.currentPackRv);
        layoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // runAnimation also creates the grid adapter from pack_players and newArray, so it must
        // run after both are set.
        runAnimation(recyclerView);

        opendup = (CustomButton) view.findViewById(R.id.opendup);
        opendup.bringToFront();

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        typeface = Typeface.create(typeface, Typeface.BOLD);

        boolean hasDuplicates = false;

        if (newArray != null) {
            // A hidden new badge marks a duplicate; the loop is bounded by the pack size, so the
            // array must have at least as many slots as the pack has players.
            for (int i = 0; i < pack_players.size(); i++) {
                if (newArray[i] == View.INVISIBLE) {
                    hasDuplicates = true;
                }
            }
        }


        // The scan decides the label and the flag: a pack with, say, two hidden badges shows
        // DUPLICATES and sets duplicates to true.
        if(hasDuplicates == true){
            opendup.setText("DUPLICATES");
            duplicates = true;
        }
        else {
            opendup.setText("OPEN");
            duplicates = false;
        }

        duplicate_players = new ArrayList<>();
        duplicate_players.clear();

        // With a null array this loop is skipped and the duplicate list stays empty.
        if(newArray != null && pack_players != null) {
            for (int i = 0; i < pack_players.size(); i++) {

                if (newArray[i] == View.INVISIBLE) {
                    duplicate_players.add(pack_players.get(i));
                }
            }
        }

        // The card counter shows the stored number of owned cards, which already holds this pack
        // without its duplicates, so a recreated view shows the same number.
        int cardCount = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE).getInt("cardssize", 0);
        ((MainActivity)getActivity()).cards_tv.setText("" + cardCount);
        opendup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sell branch: duplicates exist and the dialog has not been opened yet.
                if(sellClicked == false && duplicates == true)  {

                    sellClicked = true;

                    final Dialog dialog = new Dialog(getActivity(), R.style.Dialogstyle);
                    // requestFeature has to run before setContentView; Android rejects window
                    // features requested after content is added.
                    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // copyFrom takes over the dialog window's current attributes, then the width
                    // is forced to match the parent; the params are applied only after show.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    dialog.setContentView(R.layout.sell_duplicates_dialog2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancellable, so the dialog closes only through the price button.
                    dialog.setCancelable(false);

                    RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_duplicatesdialog);
                    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
                    recyclerView.setLayoutManager(layoutManager);

                    runAnimationDuplicates(recyclerView);


                    TextView title = (TextView) dialog.findViewById(R.id.title);
                    title.setTypeface(typeface, Typeface.BOLD);


                    // Each INVISIBLE slot adds the coin value that coins.getPlayerValue returns
                    // for that player's rating; for example, values of 500 and 1200 give 1,700,
                    // printed with the locale's digit grouping.
                    duplicatesValue = 0;
                    for (int i = 0; i < pack_players.size(); i++) {
                        if (newArray[i] == View.INVISIBLE) {

                            int rating = pack_players.get(i).getRating();
                            int playervalue = coins.getPlayerValue(rating);
                            duplicatesValue += playervalue;
                        }
                    }

                    CustomButton price_btn = (CustomButton) dialog.findViewById(R.id.price_btn);

                    price_btn.setText(NumberFormat.getInstance().format(duplicatesValue));
                    price_btn.getTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.coins_little, 0);

                    // Completing the sale: the coins are credited, the duplicates are removed and
                    // the grid is refreshed.
                    price_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ((MainActivity) getActivity()).setMenuBar();


                            opendup.setText("OPEN");

                            // Adds the total to the stored balance and updates MainActivity's coin
                            // label.
                            coins.addAndSaveCoins(((MainActivity) getActivity()).coins_tv, duplicatesValue, getActivity());


                            // ArrayList.remove(Object) drops the first element equal to each
                            // duplicate.
                            for (int i = 0; i < duplicate_players.size(); i++) {
                                pack_players.remove(duplicate_players.get(i));
                            }

                            // After removal the list is shorter and the indices have shifted, so
                            // every slot is set VISIBLE instead of being remapped; this also
                            // writes to MainActivity's array.
                            for (int j = 0; j < newArray.length; j++) {

                                newArray[j] = View.VISIBLE;

                            }

                            // With sellClicked already true, the next tap goes to the navigate
                            // branch.
                            duplicates = false;

                            // The grid adapter holds this same list and array, so a plain notify
                            // redraws the grid without the sold cards.
                            adapter.notifyDataSetChanged();

                            dialog.dismiss();

                        }
                    });

                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }


                else if (sellClicked == true || duplicates == false) {

                    // The ad shows only when it is loaded and the stored adcount is a multiple of
                    // four greater than one: 4 or 8 qualify, 0 or 6 do not.
                    int ad_Count = getActivity().getSharedPreferences("dateienfut", Context.MODE_PRIVATE).getInt("adcount", 0);
                    if (mInterstitialAd.isLoaded() && ad_Count%4 == 0 && ad_Count > 1) {
                        mInterstitialAd.show();
                    }

                    ((MainActivity) getActivity()).changeFragment("openPacks");
                }

            }
        });

        // The synced list replaces the main list only when it has more than 2000 entries. addAll
        // copies the elements, so clearing the synced list afterwards leaves the main list intact.
        // The synced list is then set to null so it is applied at most once.
        if(ALLESPIELER.ALLESPIELERsynced != null) {
            if (ALLESPIELER.ALLESPIELERsynced.size() > 2000) {
                ALLESPIELER.ALLESPIELER.clear();
                ALLESPIELER.ALLESPIELER.addAll(ALLESPIELER.ALLESPIELERsynced);
            }
            ALLESPIELER.ALLESPIELERsynced.clear();
            ALLESPIELER.ALLESPIELERsynced = null;
        }



        // Starts AsyncInet on the thread pool executor unless MainActivity reports that it is
        // already running.
        if(MainActivity.asyncInetRunning == false){
            new AsyncInet(getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Builds the grid adapter over the fragment's pack_players and newArray, attaches the rv_anim
     * layout animation, and schedules it so the cards animate in on the next layout pass.
     */
    public void runAnimation(RecyclerView rv){

        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(rv.getContext(), R.anim.rv_anim);

        adapter = new CurrentPackAdapter(pack_players, newArray);
        rv.setAdapter(adapter);
        rv.setLayoutAnimation(controller);
        rv.getAdapter().notifyDataSetChanged();
        rv.scheduleLayoutAnimation();

    }

    /**
     * Same setup for the dialog grid over duplicate_players; the adapter stays local because
     * nothing updates it afterwards.
     */
    public void runAnimationDuplicates(RecyclerView rv){

        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(rv.getContext(), R.anim.rv_anim);

        DuplicateDialogAdapter adapter = new DuplicateDialogAdapter(duplicate_players);
        rv.setAdapter(adapter);
        rv.setLayoutAnimation(controller);
        rv.getAdapter().notifyDataSetChanged();
        rv.scheduleLayoutAnimation();

    }
}
