/*
 * Shows a searchable list of the cards in ALLESPIELER.myCards. onViewCreated sets the toolbar,
 * attaches a vertical list and has runAnimation create the adapter, then fills it with all of
 * myCards. Each text change filters myCards by a case-insensitive substring match on the name and
 * passes the result to the adapter, which also removes duplicate base ids. The adapter is created
 * only in runAnimation, so that call must come before the first setPlayersList.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchPlayerSb_Fragment extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    SearchPlayerSb_Adapter adapter;
    SearchView searchView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
       View view= inflater.inflate(R.layout.searchplayer_fragment_layout,container,false);
       // White background set in code on the inflated root view.
       view.setBackgroundResource(android.R.color.white);
return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
((MainActivity)getActivity()).setToolbar("playerSearchSb");
        recyclerView=view.findViewById(R.id.searchPlayerRv);
        layoutManager=new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        runAnimation(recyclerView);

        searchView=view.findViewById(R.id.searchplayersv);

        // Initial fill with every card before any query is typed; it relies on the adapter that
        // runAnimation created above.
        adapter.setPlayersList(ALLESPIELER.myCards,getActivity());
        searchView.setIconifiedByDefault(false);
        // Text keyboard with sentence capitalisation; the query is lower-cased before matching, so
        // capitalisation does not change the results.
        searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String name) {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering already happens on every change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String name) {
                // Both the query and the name are lower-cased, so the query "an" matches a name
                // such as "Daniel".
                name=name.toLowerCase();
                ArrayList<Player> listOfPlayers=new ArrayList<>();
                for (int i=0;i<ALLESPIELER.myCards.size();i++)
                {
                    if (ALLESPIELER.myCards.get(i).getName().toLowerCase().contains(name))
                    {
                        listOfPlayers.add(ALLESPIELER.myCards.get(i));
                    }
                }
                // getActivity() is passed as the context because setPlayersList casts it to
                // MainActivity.
                adapter.setPlayersList(listOfPlayers,getActivity());

                        return false;
            }
        });
    }

    /**
     * Besides starting the layout animation, this creates and attaches the adapter, so
     * onViewCreated depends on it before using the adapter.
     */
    private void runAnimation(RecyclerView rv)
    {
        LayoutAnimationController controller= AnimationUtils.loadLayoutAnimation(rv.getContext(),R.anim.rv_anim);

        adapter=new SearchPlayerSb_Adapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        // scheduleLayoutAnimation makes the rv_anim controller run on the next layout pass.
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();


    }

}
