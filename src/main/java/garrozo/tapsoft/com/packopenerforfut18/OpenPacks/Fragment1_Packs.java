/*
 * Shows a vertical list of packs in a RecyclerView backed by Fragment1RvAdapter, with an entry
 * animation each time the view is created. onCreateView inflates the layout once and returns that
 * same View on later calls. onViewCreated then sets the layout manager and a transparent
 * background and calls runAnimation. runAnimation attaches the adapter only the first time and
 * replays the rv_anim layout animation.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import garrozo.tapsoft.com.packopenerforfut18.R;

public class Fragment1_Packs extends Fragment {
    RecyclerView recyclerView;
    View view;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so a later onCreateView call reuses it instead of
        // inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundResource(android.R.color.transparent);
        runAnimation(recyclerView);
    }

    private void runAnimation(RecyclerView recyclerView) {
        // The adapter is built once per fragment instance and kept when the view is created again.
        if (adapter == null) {
            adapter = new Fragment1RvAdapter();
            recyclerView.setAdapter(adapter);
        }
        LayoutAnimationController layoutAnimationController =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                        R.anim.rv_anim);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        // Rebinding the rows gives the scheduled layout animation children to animate on the next
        // layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
