/*
 * Lets the user pick a card type for the squad builder. onViewCreated collects the distinct color
 * ids across every player in ALLESPIELER.ALLESPIELER, sorts them ascending and shows them three
 * per row through SearchCardTypeSb_Adapter. The adapter copies the list when it is built, so the
 * list must be complete before runAnimation runs.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.content.Context;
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
import java.util.Collections;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchCardTypeSb_Fragment extends Fragment{

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    SearchCardTypeSb_Adapter adapter;
    ArrayList<Integer> alleCardTypes;

    public SearchCardTypeSb_Fragment() {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        view.setBackgroundResource(android.R.color.white);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setToolbar("pickCardTypeSb");
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);

        // The list is rebuilt on every onViewCreated, so returning to this screen recomputes the
        // ids.
        alleCardTypes = new ArrayList<>();
        // contains keeps each id once, in order of first appearance. For example, ids 3, 1, 3, 2
        // give [3, 1, 2], which the sort then turns into [1, 2, 3].
        for (    Player player : ALLESPIELER.ALLESPIELER      ) {
            if (!alleCardTypes.contains(   player.getColorId()   )) {
                alleCardTypes.add(     player.getColorId()           );
            }
        }

        Collections.sort(alleCardTypes);
        // Runs last because the adapter snapshots alleCardTypes in its constructor.
        runAnimation(recyclerView);
    }

    /**
     * Builds the adapter from the finished id list and schedules the rv_anim layout animation on
     * the first layout.
     */
    private void runAnimation(RecyclerView rvPlayers) {
        Context context = rvPlayers.getContext();
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.rv_anim);
        adapter = new SearchCardTypeSb_Adapter(alleCardTypes);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }



}
