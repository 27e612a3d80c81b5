/*
 * Lists the leagues as rows with a name and an icon. Tapping a row stores that league's name in
 * MainActivity.collectionsleagueselected and switches the activity to the "collectionsClubs"
 * fragment.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class PickLeagueCollections_Adapter extends RecyclerView.Adapter<PickLeagueCollections_Adapter.ViewHolderKlasse> {

    /**
     * The constructor copies the caller's entries into this list, so later adds or removes on the
     * caller's list do not change what the adapter shows.
     */
    ArrayList<League> leaguesArrayList = new ArrayList<>();

    public PickLeagueCollections_Adapter(ArrayList<League> leaguesArrayList) {
        this.leaguesArrayList.addAll(leaguesArrayList);
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        AutoResizeTextView textView;

        ImageView imageView;

        public ViewHolderKlasse(View itemView) {
            super(itemView);

            textView = (AutoResizeTextView) itemView.findViewById(R.id.picker_tv);
            imageView = (ImageView) itemView.findViewById(R.id.picker_img);
        }
    }

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the list as parent, so the row takes the item layout's full width.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picknation_item, viewGroup, false);
        return new ViewHolderKlasse(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderKlasse viewHolderKlasse, final int i) {

        viewHolderKlasse.textView.setText(leaguesArrayList.get(i).getLigaName());

        Context context = viewHolderKlasse.imageView.getContext();
        // The icon is looked up by name: a league id of 13 resolves to the drawable named
        // league13. getIdentifier returns 0 when no such drawable exists.
        int id = context.getResources().getIdentifier("league" + leaguesArrayList.get(i).getLeagueId(),
                "drawable", context.getPackageName());

        viewHolderKlasse.imageView.setImageResource(id);

        // The selection is written to the activity before changeFragment is called, so the clubs
        // screen can read it. The cast needs the row's context to be the MainActivity itself.
        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainActivity)viewHolderKlasse.itemView.getContext()).collectionsleagueselected = leaguesArrayList.get(i).getLigaName();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).changeFragment("collectionsClubs");

            }
        });
    }

    @Override
    public int getItemCount() {
        return leaguesArrayList.size();
    }
}
