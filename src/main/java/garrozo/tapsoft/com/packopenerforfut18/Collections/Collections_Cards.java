/*
 * Shows the collections overview: one circle for each card colour that occurs in
 * ALLESPIELER.ALLESPIELER, laid out in a four-column grid. onViewCreated collects the distinct
 * colour ids in order of first appearance and hands them to Collections_Cards_Adapter. A layout
 * animation then plays the grid in. The inflated view is kept in a field, so the fragment instance
 * reuses it whenever the view is created again.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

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

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Cards extends Fragment {

    View view;

    RecyclerView.LayoutManager layoutManager;
    Collections_Cards_Adapter adapter;
    RecyclerView recyclerView;
    Typeface typeface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates only the first time; later calls return the same view object.
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        }

        // The white background is reapplied on every call, including when the cached view is
        // reused.
        view.setBackgroundResource(android.R.color.white);

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        ((MainActivity) getActivity()).setToolbar("collections");


        // Builds the distinct colour ids in first-seen order. For example, colours 3, 1, 3, 2 give
        // [3, 1, 2]. ArrayList.contains makes each check a linear scan.
        ArrayList<Integer> alleColors = new ArrayList<>();
        for (Player p : ALLESPIELER.ALLESPIELER) {
            if (!alleColors.contains(p.getColorId())) {
                alleColors.add(p.getColorId());
                System.out.println("Folgengsdgsd" + (new ColorHelper()).getColorNameById(p.getColorId()));
            }
        }

        // Loads the font asset, but nothing in this class uses the typeface after that.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");


        recyclerView = (android.support.v7.widget.RecyclerView) view.findViewById(R.id.recyclerview);
        // Four cells per row; scrollToPosition(0) starts the grid at the top.
        layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        runAnimation(recyclerView,alleColors);
    }


    /**
     * Sets the adapter before scheduling the layout animation, so the animation plays over the new
     * cells.
     */
    private void runAnimation(final RecyclerView recyclerView, ArrayList<Integer> alleColors) {
        final Context recylerViewContext = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recylerViewContext, R.anim.rv_anim);
        adapter = new Collections_Cards_Adapter(alleColors);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller); //Animation für recyclerview
        recyclerView.getAdapter().notifyDataSetChanged();//Animation für recyclerviewn
        recyclerView.scheduleLayoutAnimation();
    }
}
