/*
 * Lists the saved packs vertically. onCreateView returns the shared recycler layout with no
 * change. onViewCreated first switches the toolbar to its pick mode, then sets a linear layout
 * manager and an adapter over ALLESPIELER.PACKS. A row's index therefore matches the index of its
 * pack in that list.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedPacks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * Lists the saved packs in ALLESPIELER.PACKS; a row's position is the index removePack deletes by.
 */
public class SavedPacksPick_Fragment extends Fragment {

    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No background is set here, unlike the draft and squad pick screens, so whatever
        // recyclerview_layout defines shows.
        return inflater.inflate(R.layout.recyclerview_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("savedPacksPick");
        // The recycler is looked up in the view just created, replacing any reference kept from an
        // earlier visit.
        recyclerView = view.findViewById(R.id.recyclerview);
        // One row per pack, top to bottom, so row 0 is PACKS.get(0).
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter on every visit, so packs saved or deleted since show.
        recyclerView.setAdapter(new SavedPacksPick_Adapter(ALLESPIELER.PACKS));
    }
}
