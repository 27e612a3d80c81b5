/*
 * Shows a list of nations, each with its name and a flag that Picasso loads from the nation's
 * link. The constructor copies the given Nation references into the adapter's own list. Tapping a
 * row stores the nation name and link on the hosting MainActivity and switches to "filterPlayers",
 * so the row's context must be a MainActivity.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Nation;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchNationSb_Adapter extends RecyclerView.Adapter<SearchNationSb_Adapter.ViewHolderKlasse> {
    /**
     * Filled once by the constructor; getItemCount and onBindViewHolder both read from it.
     */
    ArrayList<Nation> nationArrayList=new ArrayList<>();

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picknation_item,viewGroup,false);
        return new ViewHolderKlasse(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse viewHolderKlasse, int i) {
        viewHolderKlasse.textView.setText(nationArrayList.get(i).getNation_name());
        // Picasso loads the image asynchronously, so the name appears at once and the flag appears
        // when its download finishes.
        Picasso.get().load(nationArrayList.get(i).getNation_link()).into(viewHolderKlasse.imageView);
        // Final copy of the position so the anonymous listener can read the nation from the list
        // when the row is clicked.
        final int position=i;
        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            // nation and nation_link are both assigned before changeFragment, so they describe the
            // tapped row when the switch happens.
            @Override
            public void onClick(View v) {
                ((MainActivity)viewHolderKlasse.itemView.getContext()).nation=nationArrayList.get(position).getNation_name();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).nation_link=nationArrayList.get(position).getNation_link();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).changeFragment("filterPlayers");
            }
        });
    }

    @Override
    public int getItemCount() {
        return nationArrayList.size();
    }

    /**
     * Appends the given nations to this adapter's own list instead of keeping the caller's list.
     */
    public SearchNationSb_Adapter(ArrayList<Nation> nation_list)
    {
        nationArrayList.addAll(nation_list);
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder
    {
        AutoResizeTextView textView;
        ImageView imageView;

        public ViewHolderKlasse(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.picker_tv);
            imageView=itemView.findViewById(R.id.picker_img);
        }
    }
}
