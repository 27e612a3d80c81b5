/*
 * Shows every player of the colour chosen on the overview. The colour id comes from
 * MainActivity.collectionsCardSelected. The fragment sets the toolbar title and icon for that
 * colour, shows an owned/total count with an animated bar, and passes the filtered players to
 * CollectionsRecycler_ViewPlayers in a four-column grid. Unlike the overview's name match,
 * filtering here compares exact colour ids.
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
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Cards_ViewPlayers extends Fragment {

    View view;

    RecyclerView.LayoutManager layoutManager;
    CollectionsRecycler_ViewPlayers adapter;
    RecyclerView recyclerView;
    Typeface typeface;
ArrayList<Player> spielerDerColor;

    RoundCornerProgressBar progressClub;
    AutoResizeTextView nationstitle;
    ImageView clubbiv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view is inflated once and reused on later calls for the same fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_collections_viewplayers_layout, container, false);
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Collections_Cards_Adapter sets this field just before switching to this fragment.
        int key= ((MainActivity) getActivity()).collectionsCardSelected;
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        String title=new ColorHelper().getColorNameById(key);

        ((MainActivity) getActivity()).toolbar_title_tv.setText(title);




        spielerDerColor= new ArrayList<>();


        // Keeps the order of ALLESPIELER.ALLESPIELER and includes every player whose colorId
        // equals key exactly.
        for(Player p:ALLESPIELER.ALLESPIELER){
            if(p.getColorId()==key){
                spielerDerColor.add(p);
            }
        }
        // Counts owned cards of this colour; myCards holds each card once, so the count never
        // exceeds the cards of this colour.
        float progress=0;

        for(Player p:ALLESPIELER.myCards){
            if(p.getColorId()==key){
                progress=progress+1;}
                }

        progressClub = (RoundCornerProgressBar) view.findViewById(R.id.progressbarplayersamount);
        // The bar's maximum is 1000, the same scale as the value computed below.
        progressClub.setMax(1000);

        // Float division keeps the fraction: 5 owned of 20 gives 0.25 * 1000 = 250. With no
        // players of this colour, 0f/0 is NaN and the int cast gives 0.
        startCountAnimation(progressClub, (int) ((progress / spielerDerColor.size()) * 1000));

        nationstitle = (AutoResizeTextView) view.findViewById(R.id.items_amount_tv);
        clubbiv = (ImageView) view.findViewById(R.id.icon_iv_leiste);

clubbiv.setImageResource(new ColorHelper().getSmallCardById(key));
        // The label uses the same two counts, for example "5/20 PLAYERS".
        nationstitle.setText((int)progress + "/" + spielerDerColor.size() + " PLAYERS");
        nationstitle.setTypeface(typeface, Typeface.BOLD);



        recyclerView = (android.support.v7.widget.RecyclerView) view.findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        runAnimation(recyclerView, spielerDerColor);
    }


    /**
     * Animates the bar from 0 to the target over 2000 ms, updating it on every frame.
     */
    private void startCountAnimation(final RoundCornerProgressBar progressBar, int percentage) {
        ValueAnimator animator = ValueAnimator.ofInt(0, percentage);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());

            }
        });
        animator.start();
    }

    /**
     * Sets the adapter before scheduling the layout animation so the entry animation covers the
     * new cells.
     */
    private void runAnimation(final RecyclerView recyclerView, ArrayList<Player> players) {
        final Context recylerViewContext = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recylerViewContext, R.anim.rv_anim);
        adapter = new CollectionsRecycler_ViewPlayers(players);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller); //Animation für recyclerview
        recyclerView.getAdapter().notifyDataSetChanged();//Animation für recyclerviewn
        recyclerView.scheduleLayoutAnimation();
    }
}
