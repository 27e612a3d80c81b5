/*
 * Shows a list of leagues, each with its name and a drawable found by the resource name "league"
 * plus the league id. The constructor copies the League references into the adapter's own list, so
 * later changes to the caller's list are not seen. Tapping a row stores the league id and the
 * League object on the hosting MainActivity and switches to "filterPlayers".
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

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

public class SearchLeagueSb_Adapter extends RecyclerView.Adapter<SearchLeagueSb_Adapter.ViewHolderKlasse> {
    /**
     * Filled only by the constructor's addAll; it holds the same League objects as the caller's
     * list.
     */
    ArrayList<League> leaguesArrayList=new ArrayList<>();

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picknation_item,viewGroup,false);
        return new ViewHolderKlasse(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse viewHolderKlasse, int i) {
        viewHolderKlasse.textView.setText(leaguesArrayList.get(i).getLigaName());
        Context ctx=viewHolderKlasse.imageView.getContext();
        // Looks up the drawable by name, so a league with id 12 resolves to the drawable named
        // league12 in this app's package. getIdentifier returns 0 when no drawable of that name
        // exists.
        final int imageId=(ctx.getResources().getIdentifier("league"+leaguesArrayList.get(i).getLeagueId(),"drawable",ctx.getPackageName()));
        // Copy of the adapter position that the click listener uses to read the league from the
        // list at click time.
        final int pos=i;
        viewHolderKlasse.imageView.setImageResource(imageId);
        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            // leagueId and currentLeague are both assigned before changeFragment runs, so the
            // activity holds this row's league when it switches screens.
            @Override
            public void onClick(View v) {
                ((MainActivity)viewHolderKlasse.itemView.getContext()).leagueId=leaguesArrayList.get(pos).getLeagueId();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).currentLeague=leaguesArrayList.get(pos);
                ((MainActivity)viewHolderKlasse.itemView.getContext()).changeFragment("filterPlayers");
            }
        });

    }

    @Override
    public int getItemCount() {
        return leaguesArrayList.size();
    }

    /**
     * The argument's elements are appended to the field's own list rather than the argument being
     * kept, so clearing the caller's list does not empty the adapter.
     */
    public SearchLeagueSb_Adapter(ArrayList<League> leaguesList)
    {
        leaguesArrayList.addAll(leaguesList);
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
