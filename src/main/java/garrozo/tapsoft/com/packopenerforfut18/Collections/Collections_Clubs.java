/*
 * Shows the collection progress for one league. The league name stored in
 * MainActivity.collectionsleagueselected is matched against the owned cards and the full player
 * list to animate an overall progress bar. The league's title and badge are filled in, and a
 * four-column grid of its clubs is handed to Collections_Clubs_Adapter. That name must be set
 * before the fragment is shown, because every onViewCreated reads it again and rebuilds the screen
 * from it.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.Classes.LeaguesHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomButton;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Clubs extends Fragment {
    /**
     * Inflated once per fragment instance and kept, so a fragment shown again reuses the same view
     * while onViewCreated still reruns and rebuilds its contents.
     */
    View view;
    League currentleague;
    /**
     * Loaded from LeaguesHelper on the first onViewCreated only; later showings of the same
     * instance reuse this list.
     */
    ArrayList<League> alleLeagues;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Collections_Clubs_Adapter adapter;
    RoundCornerProgressBar progressLeague;
    AutoResizeTextView leaguetitle;
    ImageView leagueiv;
    CustomButton leaguechange_btn;
    Typeface typeface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_collectionsclubs_layout, container, false);
        } return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Lege mir die Toolbar-Elemente fest
        ((MainActivity) getActivity()).setToolbar("collections");
        String leaguename = ((MainActivity) getActivity()).collectionsleagueselected;

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        if (alleLeagues == null)
        {
            alleLeagues = new ArrayList<>();
            alleLeagues.addAll(new LeaguesHelper().getAlleLeagues());
        }
        //Progressbar Mechanic einbauen
        float playerDieLeagueHaben = 0.0f;
        float totalPlayerDieLeagueHaben = 0.0f;

        // Progress is counted owned cards over all cards in the league, compared by league name.
        // myCards holds each card once (SharedPrefsCards drops repeated ids), so the ratio stays
        // within one.
        for (Player player: ALLESPIELER.myCards
             ) {if (player.getLeague().equals(leaguename)) {playerDieLeagueHaben ++;}}
        for (Player player: ALLESPIELER.ALLESPIELER
                ) {if (player.getLeague().equals(leaguename)) {totalPlayerDieLeagueHaben ++;}}

        // If no player in the full list belongs to the league, both counts are zero, so 0/0 gives
        // NaN and the int cast below turns it into 0, which leaves the bar empty.
        progressLeague = view.findViewById(R.id.progressbarleague);
        // The bar runs from 0 to 1000 so the ratio keeps a tenth of a percent; for example 30
        // owned of 120 gives 0.25*1000 = 250.
        progressLeague.setMax(1000f);
        startCountAnimation(progressLeague,(int)((playerDieLeagueHaben/totalPlayerDieLeagueHaben)*1000));

        // The loop has no break, so if two leagues share the name the last one wins; currentleague
        // supplies both the badge id and the clubs for the grid.
        for (League league: alleLeagues
                ) {if (league.getLigaName().equals(leaguename)) {currentleague = league;}}
        leaguetitle = view.findViewById(R.id.league_title);
        leagueiv = view.findViewById(R.id.league_iv_leiste);
        //Künstliche Textbearbeitung dass der Liganame groß und fett ist
        leaguetitle.setText(leaguename.toUpperCase());
        leaguetitle.setTypeface(typeface, Typeface.BOLD);
        // The badge is looked up by name as the drawable "league" plus the league id; for example
        // id 13 resolves the drawable league13 in this package.
        int id = leagueiv.getContext().getResources().getIdentifier("league"+currentleague.getLeagueId(),"drawable", leagueiv.getContext().getPackageName());
        leagueiv.setImageResource(id);

        //LIGA ÄNDERN Button
        leaguechange_btn = view.findViewById(R.id.changeleague_btn);
        leaguechange_btn.setText("CHANGE LEAGUE");
        leaguechange_btn.setOnClickListener(new View.OnClickListener() { @Override
        public void onClick(View v) {((MainActivity) getActivity()).changeFragment("pickLeagueCollections");}});

        //Initialisiere den Recycler
        recyclerView = view.findViewById(R.id.recyclerview);
        //LayoutManager festlegen
        layoutManager = new GridLayoutManager(getActivity(), 4);
        // Called before the manager is attached to the RecyclerView, so it only sets the position
        // the first layout starts at.
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        //Adapter starten
        runAnimation(recyclerView,currentleague);
    }

    /**
     * Animates the bar from 0 up to zahl over two seconds and writes each intermediate integer
     * into the bar; zahl uses the same 0 to 1000 scale as setMax above.
     */
    private void startCountAnimation(final RoundCornerProgressBar progressBar, int zahl) {
        ValueAnimator animator = ValueAnimator.ofInt(0, zahl);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animator.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Builds the adapter for the given league, then attaches the layout animation and schedules
     * it, so the tiles play rv_anim when the grid next lays out its freshly bound items.
     */
    private void runAnimation(RecyclerView recyclerView, League league) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new Collections_Clubs_Adapter(league);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
