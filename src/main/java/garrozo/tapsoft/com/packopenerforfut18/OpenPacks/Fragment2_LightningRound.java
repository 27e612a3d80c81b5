/*
 * Shows the lightning-round packs in a vertical RecyclerView with an entry animation. onCreateView
 * inflates the layout once and reuses that View afterwards. onViewCreated sets the layout manager
 * and calls runAnimation, which builds a Fragment2RvAdapter over the hosting MainActivity's
 * lightningPacks list and replays rv_anim.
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

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Fragment2_LightningRound extends Fragment {

    RecyclerView recyclerView;
    View view;
    Fragment2RvAdapter adapter;
    RecyclerView.LayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call; later calls return the cached view.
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
        // A new adapter is made every time the view is created, so it wraps the activity's list as
        // it stands then. The cast requires the host activity to be MainActivity.
        adapter = new Fragment2RvAdapter(((MainActivity) getActivity()).lightningPacks);
        recyclerView.setAdapter(adapter);
        LayoutAnimationController layoutAnimationController =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(),
                        R.anim.rv_anim);
        recyclerView.setLayoutAnimation(layoutAnimationController);
        // Rebinding the rows gives the scheduled layout animation children to run on.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();

    }
}
