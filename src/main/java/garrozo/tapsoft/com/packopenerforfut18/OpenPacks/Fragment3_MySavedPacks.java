/*
 * Shows the saved packs in a vertical RecyclerView with an entry animation. The layout is inflated
 * once and reused. Each time the view is created, runAnimation reads the saved pack IDs from
 * SharedPrefsMyPacksToOpen and builds a fresh Fragment3RvAdapter over them, then plays rv_anim.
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
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;

public class Fragment3_MySavedPacks extends Fragment {

    RecyclerView recyclerView;
    View view;
    Fragment3RvAdapter adapter;
    RecyclerView.LayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only the first time; later calls return the cached view.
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
        runAnimation(recyclerView);
    }

    private void runAnimation(RecyclerView recyclerView) {
        // Because the IDs are read again here, a pack removed when it was opened no longer appears
        // the next time this view is created.
        adapter = new Fragment3RvAdapter(new SharedPrefsMyPacksToOpen().getAllPackIds(getActivity()));
        recyclerView.setAdapter(adapter);
        LayoutAnimationController layoutAnimationController =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                        R.anim.rv_anim);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        // The data change rebinds the rows, so scheduleLayoutAnimation has children to animate on
        // the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }
}
