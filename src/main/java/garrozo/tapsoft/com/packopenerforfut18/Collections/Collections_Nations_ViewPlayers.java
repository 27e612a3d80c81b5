/*
 * Shows the players of the nation stored in MainActivity.collectionsNationSelected. onViewCreated
 * filters ALLESPIELER.ALLESPIELER by that nation and counts the cards in ALLESPIELER.myCards from
 * the same nation. It shows the owned/total ratio as text and as a progress bar on a 0–1000 scale.
 * The flag is loaded with Picasso from a matching player's link, and the filtered list feeds a
 * four-column grid with a layout animation. The host activity must be a MainActivity, since the
 * selection and toolbar title are read from and written to it.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.animation.ValueAnimator;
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

public class Collections_Nations_ViewPlayers extends Fragment {
    View view;

    CollectionsRecycler_ViewPlayers adapter;

    RoundCornerProgressBar progressClub;

    AutoResizeTextView nationstitle;

    ImageView clubbiv;

    RecyclerView.LayoutManager layoutManager;

    RecyclerView recyclerView;

    ArrayList<Player> spielerDerNation;

    Typeface typeface;

    League currentleague;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in the field, so later calls return that same view instead of
        // inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_collections_viewplayers_layout, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String nationselected = ((MainActivity) getActivity()).collectionsNationSelected;
        String nationlink = "";

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        ((MainActivity) getActivity()).toolbar_title_tv.setText(nationselected);

        spielerDerNation = new ArrayList<>();

        // Every player whose nation equals the selected one is collected; nationlink ends up
        // holding the link of the last such player, or stays empty when none matches.
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if (p.getNation().equals(nationselected)) {
                spielerDerNation.add(p);
                nationlink = p.getNation_link();
            }
        }

        // Kept as a float so the division below is done in floating point rather than truncated to
        // 0 by integer division.
        float spielercount = 0;

        for (Player p : ALLESPIELER.myCards) {
            if (p.getNation().equals(nationselected)) {
                spielercount++;
            }
        }


        progressClub = (RoundCornerProgressBar) view.findViewById(R.id.progressbarplayersamount);

        // A 1000-step scale gives the bar a resolution of a tenth of a percent.
        progressClub.setMax(1000);

        // Example: 12 owned of 40 nation players gives 12 / 40 * 1000 = 300, a bar 30% full. With
        // no matching players the quotient is 0f / 0 = NaN, which the int cast turns into 0.
        startCountAnimation(progressClub, (int) ((spielercount / spielerDerNation.size() * 1000)));

        nationstitle = (AutoResizeTextView) view.findViewById(R.id.items_amount_tv);
        clubbiv = (ImageView) view.findViewById(R.id.icon_iv_leiste);

        nationstitle.setText((int) spielercount + "/" + spielerDerNation.size() + " PLAYERS");

        nationstitle.setTypeface(typeface, Typeface.BOLD);

        // Picasso is only asked to load when a matching player supplied a non-empty link;
        // otherwise the icon keeps what the layout gives it.
        if (nationlink != null && !TextUtils.isEmpty(nationlink)) {
            Picasso.get().load(nationlink).into(clubbiv);
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        layoutManager = new GridLayoutManager(getActivity(), 4);

        layoutManager.scrollToPosition(0);

        recyclerView.setLayoutManager(layoutManager);

        runAnimation(recyclerView, spielerDerNation);
    }

    /**
     * Animates the bar from 0 up to the given value over two seconds, setting the progress on each
     * animation frame.
     */
    private void startCountAnimation(RoundCornerProgressBar progressClub, int percentage) {
        ValueAnimator animator = ValueAnimator.ofInt(0, percentage);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressClub.setProgress((Integer) animator.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Attaches a new adapter over the given players and sets the rv_anim layout animation;
     * scheduleLayoutAnimation makes the items animate in on the next layout pass.
     */
    private void runAnimation(RecyclerView recyclerView, ArrayList<Player> players) {


        LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.rv_anim);

        adapter = new CollectionsRecycler_ViewPlayers(players);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(animationController);

        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();

    }


}
