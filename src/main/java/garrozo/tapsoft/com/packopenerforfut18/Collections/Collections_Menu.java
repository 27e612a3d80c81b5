/*
 * Entry screen of the collections area. It sets the collections toolbar and wires three images so
 * that each tap asks MainActivity to switch to the clubs, nations or cards collection by its
 * fragment key.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Menu extends Fragment {

    /**
     * Inflated once and kept, so returning to this instance reuses the view, while the listeners
     * are set again on each onViewCreated.
     */
    View view;
    ImageView clubs_collections, nations_collections, cards_collections;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.collections_menu, container, false);
        } return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //Lege mir die Toolbar-Elemente fest
        ((MainActivity) getActivity()).setToolbar("collections");

        clubs_collections = view.findViewById(R.id.clubscollections_iv);
        nations_collections = view.findViewById(R.id.nationscollections_iv);
        cards_collections = view.findViewById(R.id.cardscollections_iv);

        // Each key passed to changeFragment must match a name MainActivity switches on, or the tap
        // will not reach the intended screen.
        clubs_collections.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {((MainActivity) getActivity()).changeFragment("collectionsClubs");}});
        nations_collections.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {((MainActivity) getActivity()).changeFragment("collectionsNations");}});
        cards_collections.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {((MainActivity) getActivity()).changeFragment("collectionsCards");}});
    }
}
