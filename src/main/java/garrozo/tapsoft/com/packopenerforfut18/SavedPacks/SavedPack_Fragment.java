/*
 * Shows the players of one saved pack as a grid. onCreateView inflates the shared recycler layout
 * unchanged, and onViewCreated sets the toolbar mode before building the adapter from the
 * ArrayList that packRead's getPlayerArrayList returns. MainActivity.packRead must be set before
 * this fragment is shown; if it is null, the adapter line throws a NullPointerException.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedPacks;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * Shows the players of MainActivity.packRead in a three-column grid; the toolbar's icon deletes it.
 */
public class SavedPack_Fragment extends Fragment {

    /**
     * Held as a field, it is reassigned to the new view's list each time onViewCreated runs.
     */
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("savedPack");
        recyclerView = view.findViewById(R.id.recyclerview);
        // Three columns per row, so a pack of eleven players fills three full rows and a fourth
        // row with two cards.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // getActivity() is cast to MainActivity twice; the fragment only works when hosted by that
        // activity.
        recyclerView.setAdapter(new SavedPack_Adapter(((MainActivity) getActivity()).packRead.getPlayerArrayList()));
    }
}
