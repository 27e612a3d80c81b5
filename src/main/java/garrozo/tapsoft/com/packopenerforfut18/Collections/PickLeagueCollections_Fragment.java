/*
 * Lists the leagues from LeaguesHelper.getAlleLeagues in a vertical RecyclerView that plays the
 * rv_anim layout animation each time the view is set up. The adapter handles the taps.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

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

import garrozo.tapsoft.com.packopenerforfut18.Classes.LeaguesHelper;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * League picker of the club collections; a tap (in the adapter) sets the league and returns to
 * Collections_Clubs.
 */
public class PickLeagueCollections_Fragment extends Fragment {
    /**
     * Kept across onCreateView calls, so a return to this fragment reuses the layout inflated the
     * first time.
     */
    View view;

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
        ((MainActivity) getActivity()).setToolbar("collections");

        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new PickLeagueCollections_Adapter(new LeaguesHelper().getAlleLeagues()));
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.rv_anim));
        // Starts the layout animation again, so the rows animate in each time the view is shown
        // and not only after the first inflation.
        recyclerView.scheduleLayoutAnimation();
    }
}
