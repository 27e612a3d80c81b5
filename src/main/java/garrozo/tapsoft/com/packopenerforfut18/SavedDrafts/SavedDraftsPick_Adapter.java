/*
 * Lists saved squads in a RecyclerView, one row per squad, showing its name, formation, total
 * rating and strongest player. The rows are built from a copy of the list given to the
 * constructor. Tapping a row stores that squad and its position in MainActivity's currentDraftRead
 * and currentDraftIndex and then switches to the "savedDraft" fragment, so that fragment can read
 * the selection.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedDrafts;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

class SavedDraftsPick_Adapter extends RecyclerView.Adapter<SavedDraftsPick_Adapter.ViewHolderKlasse>{

    /**
     * The constructor copies the given list into this one, so later adds or removes on the
     * caller's list do not change the rows; the Squad objects themselves are shared.
     */
    ArrayList<Squad> alleSquads = new ArrayList<>();

    public SavedDraftsPick_Adapter(ArrayList<Squad> squads){
        alleSquads.addAll(squads);
    }

    @NonNull
    @Override

    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saveddraft_rolemodel, null, false);
        return new ViewHolderKlasse(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {

        // Odd rows get a light grey background; a recycled odd-row view is white again at an even
        // row.
        if (position % 2 != 0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF0F0F0"));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        // Set progress and TextView to squad rating
        holder.progressBar.setProgress(alleSquads.get(position).getChemistry() + alleSquads.get(position).getRating());
        // The shown value is chemistry plus rating, e.g. chemistry 90 and rating 84 give 174. The
        // empty string turns the sum into text, because setText with a plain int would be read as
        // a resource id.
        holder.squadRating_tv.setText(""+ (alleSquads.get(position).getChemistry()+alleSquads.get(position).getRating()));

        // Squadname
        holder.squadname.setText(alleSquads.get(position).getSquadName());

        // Find best card
        Player bestcard = null;
        // The rating must be strictly higher to win, so a tie keeps the earlier player, and null
        // slots are skipped. If every slot is null or rated 0, bestcard stays null and is passed
        // to setUpCard as such.
        int bestRating = 0;

        for(Player p : alleSquads.get(position).getPlayers()){
            if (p != null && p.getRating() > bestRating) {
                bestRating = p.getRating();
                bestcard = p;
            }
        }

        // Set formation
        holder.formation.setText("(" + alleSquads.get(position).getFormation()+ ")");

        // Set best card
        holder.bestcard.setUpCard(bestcard, -1);

        // The click handler keeps the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)holder.itemView.getContext()).currentDraftRead = alleSquads.get(position);
                ((MainActivity)holder.itemView.getContext()).currentDraftIndex = position;
                ((MainActivity)holder.itemView.getContext()).changeFragment("savedDraft");
            }
        });
    }

    @Override
    public int getItemCount() {
        return 	alleSquads.size();
    }


    /**
     * Looks up the row's views once per holder and applies the "cond.otf" font to the rating
     * title, squad name, formation and rating text.
     */
    public class ViewHolderKlasse extends RecyclerView.ViewHolder{

        AutoResizeTextView squadname;
        AutoResizeTextView formation;
        SmallCard bestcard;

        ProgressBar progressBar;
        TextView titleSquadRating, squadRating_tv;

        CardDetails cardDetails;

        PercentRelativeLayout layout;


        public ViewHolderKlasse(View itemView) {
            super(itemView);

            // Get instances from view
            squadname         = (AutoResizeTextView) itemView.findViewById(R.id.squadname);
            formation         = (AutoResizeTextView) itemView.findViewById(R.id.formation);
            bestcard          = (SmallCard)itemView.findViewById(R.id.smallcard_bestcard);

            // Fonts
            Typeface tf = Typeface.createFromAsset(itemView.getContext().getAssets(), "cond.otf");


            progressBar = (ProgressBar)itemView.findViewById(R.id.squadratingprogress);
            titleSquadRating = (TextView)itemView.findViewById(R.id.squadratingtitle);
            squadRating_tv = (TextView)itemView.findViewById(R.id.squadratingtv);
            titleSquadRating.setTypeface(tf);
            squadname.setTypeface(tf, Typeface.BOLD);
            formation.setTypeface(tf);
            squadRating_tv.setTypeface(tf, Typeface.BOLD);

            cardDetails = new CardDetails(itemView.getContext());

        }
    }
}
