/*
 * Lists every nation that has players as a four-column grid of progress tiles. On each showing it
 * sets the collections toolbar and reloads all nations from NationsHelper. It then hands them to
 * Collections_Nations_Adapter, which drops nations without players and computes each tile's
 * progress.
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

import garrozo.tapsoft.com.packopenerforfut18.Classes.Nation;
import garrozo.tapsoft.com.packopenerforfut18.Classes.NationsHelper;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Nations extends Fragment {
    View view;
    /**
     * Rebuilt from NationsHelper on every onViewCreated, unlike the league list that
     * Collections_Clubs keeps across showings.
     */
    ArrayList<Nation> alleNations;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    Collections_Nations_Adapter adapter;
    Typeface typeface;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        } view.setBackgroundResource(android.R.color.white);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Lege mir die Toolbar-Elemente fest
        ((MainActivity) getActivity()).setToolbar("collections");

        //Eine arraylist an alle Nationen
        alleNations = new ArrayList<>(new NationsHelper().getAlleNations());
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        //Initialisiere den Recycler
        recyclerView = view.findViewById(R.id.recyclerview);
        //LayoutManager festlegen
        layoutManager = new GridLayoutManager(getActivity(), 4);
        // Runs before the manager is attached, so it only sets where the first layout starts.
        layoutManager.scrollToPosition(0);
        recyclerView.setLayoutManager(layoutManager);
        //Adapter starten
        runAnimation(recyclerView, alleNations);
    }

    /**
     * Sets the adapter, then attaches and schedules rv_anim so the nation tiles animate in on the
     * next layout.
     */
    private void runAnimation(RecyclerView recyclerView, ArrayList<Nation> alleNations) {
        Context context = recyclerView.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new Collections_Nations_Adapter(alleNations);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
