/*
 * Shows the squad builder pick screen as a three-column grid backed by SquadBuilderPick_Adapter,
 * with a white background and the rv_anim layout animation. onViewCreated sets the activity's
 * "pickSquad" toolbar and attaches the grid layout manager. runAnimation then creates and attaches
 * the adapter and schedules the animation.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.graphics.Color;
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

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SquadBuilder_Pick extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates recyclerview_layout without attaching it to the container; its views are looked
        // up later in onViewCreated.
        return inflater.inflate(R.layout.recyclerview_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)getActivity()).setToolbar("pickSquad");
        recyclerView=view.findViewById(R.id.recyclerview);
        // Grid of three columns per row.
        layoutManager=new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        runAnimation(recyclerView);
        recyclerView.setBackgroundColor(Color.WHITE);
    }

    private void runAnimation(RecyclerView rv)
    {
        LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(rv.getContext(),R.anim.rv_anim);

        // The adapter is created here rather than in onViewCreated, so any use of the adapter
        // field must come after runAnimation has run.
        adapter=new SquadBuilderPick_Adapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
