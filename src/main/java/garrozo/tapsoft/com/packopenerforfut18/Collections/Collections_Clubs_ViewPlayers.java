/*
 * Shows one club's players and how many of them are owned. The club name chosen in
 * Collections_Clubs_Adapter is read from MainActivity, and every player of that club is pulled
 * from ALLESPIELER.ALLESPIELER. The owned count from ALLESPIELER.myCards drives both the progress
 * bar and a count label. The club crest is taken from the players' club link, and the player list
 * goes to CollectionsRecycler_ViewPlayers in a four-column grid.
 * MainActivity.collectionsClubSelected has to be set before the fragment is shown, since every
 * onViewCreated reads it.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Clubs_ViewPlayers extends Fragment {
    /**
     * Inflated once per instance and reused; onViewCreated still rebuilds everything on each
     * showing.
     */
    View view;
    /**
     * Rebuilt on every showing; it is both the denominator of the progress and the list handed to
     * the grid.
     */
    ArrayList<Player> spielerDesClubs;
    League currentleague;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    CollectionsRecycler_ViewPlayers adapter;
    RoundCornerProgressBar progressClub;
    AutoResizeTextView leaguetitle;
    ImageView clubbiv;
    Typeface typeface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_collections_viewplayers_layout, container, false);
        } return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Lege mir die Toolbar-Elemente fest
        String clubname = ((MainActivity) getActivity()).collectionsClubSelected;

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        ((MainActivity) getActivity()).toolbar_title_tv.setText(clubname);
        //Aus der Gesamtliste aller Spieler fische alle raus die wir brauchen
        spielerDesClubs = new ArrayList<>();
        String clublink = " ";

        // clublink is overwritten by each matching player, so it ends as the link of the last
        // player of the club in the full list.
        for (Player player: ALLESPIELER.ALLESPIELER){
            if (player.getClub().equals(clubname)){
                spielerDesClubs.add(player);
                clublink = player.getClub_link_light();
                }
            }

        //Progressbar Mechanic einbauen
        float playerdieclubhaben = 0.0f;
        // myCards holds each card once (SharedPrefsCards drops repeated ids), so the owned figure
        // never exceeds the club size.
        for (Player player: ALLESPIELER.myCards) {
            if (player.getClub().equals(clubname)) {playerdieclubhaben ++;}
        }

        progressClub = view.findViewById(R.id.progressbarplayersamount);
        progressClub.setMax(1000f);
        // Owned cards divided by club size, on the 0 to 1000 scale; for example 5 owned of 20
        // gives 250. With an empty club, 0 divided by 0 is NaN and the cast gives 0.
        startCountAnimation(progressClub,(int)((playerdieclubhaben/spielerDesClubs.size())*1000));

        leaguetitle = view.findViewById(R.id.items_amount_tv);
        clubbiv = view.findViewById(R.id.icon_iv_leiste);
        //Anzahl der gesammelten Spieler fett anzeigen
        leaguetitle.setText((int)playerdieclubhaben+"/"+spielerDesClubs.size()+" PLAYERS");
        leaguetitle.setTypeface(typeface, Typeface.BOLD);
        // The crest is loaded only when a non-empty link was found.
        if(clublink != null && !TextUtils.isEmpty(clublink)) {Picasso.get().load(clublink).into(clubbiv);}
        //Initialisiere den Recycler
        recyclerView = view.findViewById(R.id.recyclerview);
        //LayoutManager festlegen
        layoutManager = new GridLayoutManager(getActivity(), 4);
        // Runs before the manager is attached, so it only sets where the first layout starts.
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        //Adapter starten
        runAnimation(recyclerView, spielerDesClubs);
    }

    /**
     * Counts the bar up from 0 to zahl over two seconds, with one setProgress per animation frame.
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
     * Attaches a new adapter over the club's players, then sets and schedules rv_anim so the items
     * animate in on the next layout.
     */
    private void runAnimation(RecyclerView recyclerView, ArrayList<Player> spielerliste) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new CollectionsRecycler_ViewPlayers(spielerliste);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
