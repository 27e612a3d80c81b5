/*
 * Shows the saved squads as an animated vertical list on a white background. onCreateView inflates
 * the shared recycler layout and whitens its root. onViewCreated sets the toolbar mode, the layout
 * manager and an adapter over ALLESPIELER.SQUADS. It then loads rv_anim as a layout animation and
 * schedules it, so the rows enter animated.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedSquads;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * Lists the saved squads in the order of ALLESPIELER.SQUADS, the order removeSquad indexes.
 */
public class SavedSquadsPick_Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recyclerview_layout, container, false);
        // Set on the root in code; the shared layout is also used by screens that keep their own
        // background.
        view.setBackgroundResource(android.R.color.white);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("savedSquadsPick");
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given SQUADS as it is when the view is created, so row n is
        // SQUADS.get(n).
        recyclerView.setAdapter(new SavedSquadsPick_Adapter(ALLESPIELER.SQUADS));
        // The animation is attached after the adapter, so the rows it animates are the ones this
        // adapter supplies.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.rv_anim));
        // Marks the layout animation to run on the next layout pass, the pass that first places
        // the squad rows.
        recyclerView.scheduleLayoutAnimation();
    }
}
