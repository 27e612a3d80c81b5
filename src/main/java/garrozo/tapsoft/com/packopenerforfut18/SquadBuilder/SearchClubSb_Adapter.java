/*
 * Lists the clubs of one league that have at least one player in ALLESPIELER.ALLESPIELER. Each row
 * shows the club's name and a badge that Picasso loads from the first matching player's light club
 * link. The constructor filters the league's clubs once, so the rows are fixed after construction.
 * Tapping a row writes the club name and badge link into the hosting MainActivity and asks it to
 * switch to the "filterPlayers" fragment, so the row's context must be a MainActivity.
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

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchClubSb_Adapter extends RecyclerView.Adapter<SearchClubSb_Adapter.ViewHolderKlasse> {
    /**
     * Club names kept in the league's own order and filled only in the constructor; getItemCount
     * and onBindViewHolder both index into this list.
     */
    private ArrayList<String> clubs;
    String leagueName;

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Uses the same picknation_item row as the nation and league pickers, whose picker_tv and
        // picker_img views the holder looks up.
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.picknation_item,viewGroup,false);
        return new ViewHolderKlasse(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse viewHolderKlasse, final int i) {
    viewHolderKlasse.textView.setText(clubs.get(i));
    // Found by a linear scan of the whole player list on each bind; held in a final local so the
    // click handler passes the same link to the activity.
    final String clubLink=getImageLinkOfClub(clubs.get(i));
    Picasso.get().load(clubLink).into(viewHolderKlasse.imageView);

        // club_link and club are both assigned before changeFragment is called, so they hold this
        // row's values when the switch happens.
        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)viewHolderKlasse.itemView.getContext()).club_link=clubLink;
                ((MainActivity)viewHolderKlasse.itemView.getContext()).club=clubs.get(i);
                ((MainActivity)viewHolderKlasse.itemView.getContext()).changeFragment("filterPlayers");
            }
        });
    }

    @Override
    public int getItemCount() {
        return clubs.size();
    }

    /**
     * Filtering here means getItemCount counts only clubs with players; a league where no club has
     * any player yields an empty list.
     */
    public SearchClubSb_Adapter(League league)
    {
        leagueName=league.getLigaName();
        clubs=new ArrayList<>();
        // only clubs that have at least one known player
        for (String a:league.getClubsDerLiga())
        {
            if (ALLESPIELERcontainsClub(a))
            {
                clubs.add(a);
            }
        }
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

    /**
     * Returns the light club link of the first player in list order whose club equals the argument
     * exactly (case-sensitive), so if players of one club carry different links, list order
     * decides which one is used.
     */
    String getImageLinkOfClub(String club)
    {
        for (Player p:ALLESPIELER.ALLESPIELER)
        {
            if (p.getClub().equals(club))
            {
                return p.getClub_link_light();
            }
        }
        // fall back to a club that is always present
        return getImageLinkOfClub("Real Madrid");
    }

    /**
     * Uses the same exact-match linear scan as getImageLinkOfClub and stops at the first hit;
     * returns false for an unknown club or an empty player list.
     */
    boolean ALLESPIELERcontainsClub(String club)
    {
        for (Player p:ALLESPIELER.ALLESPIELER)
        {
            if (p.getClub().equals(club))
            {
                return true;
            }
        }
        return false;
    }
}
