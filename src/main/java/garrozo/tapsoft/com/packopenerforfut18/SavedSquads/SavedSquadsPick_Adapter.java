/*
 * Fills a RecyclerView with one row per saved squad. Each row shows the squad's name, its
 * formation in brackets, its chemistry as a number and a progress bar, its team rating as a number
 * and a star bar, and the card of its highest-rated player. The adapter keeps its own copy of the
 * list it was given, and row positions index into that copy. Tapping a row stores that squad and
 * its position on the hosting MainActivity, then asks the activity to switch to the "savedSquad"
 * fragment.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedSquads;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomRatingBar;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SavedSquadsPick_Adapter extends RecyclerView.Adapter<SavedSquadsPick_Adapter.ViewHolderKlasse>{

    /**
     * The adapter's own list, filled once by the constructor. A row's position indexes into it,
     * and the same position is the index handed to the activity on click.
     */
    ArrayList<Squad> alleSquads = new ArrayList<>();

    public SavedSquadsPick_Adapter(ArrayList<Squad> alleSquads) {
        // The elements are copied, so later adds or removes on the caller's list do not change the
        // rows. The Squad objects themselves are shared, not copied.
        this.alleSquads.addAll(alleSquads);
    }

    @NonNull
    @Override
    public SavedSquadsPick_Adapter.ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row is built from the savedsquad_rolemodel layout, and its child views are looked
        // up once by the holder.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.savedsquad_rolemodel, null, false);
        SavedSquadsPick_Adapter.ViewHolderKlasse viewHolderKlasse = new SavedSquadsPick_Adapter.ViewHolderKlasse(v);
        return viewHolderKlasse;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderKlasse holder, final int position) {

        // Odd rows get a light grey background to stripe the list; a recycled odd-row view is
        // white again at an even position.
        if (position%2!=0){
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF0F0F0"));
        }else{
            holder.itemView.setBackgroundColor(Color.WHITE);
        }

        // Both rating views are set from the rating stored on the squad, not from its players'
        // ratings.
        setRatingBar(alleSquads.get(position).getRating(), holder.rating_tv, holder.ratingBar);
        holder.roundedHorizontalProgressBar.setProgress(alleSquads.get(position).getChemistry());
        // Concatenating with "" turns the int into text; TextView.setText(int) would instead treat
        // the number as a string resource id.
        holder.chemistry_tv.setText(""+alleSquads.get(position).getChemistry());
        holder.squadname.setText(alleSquads.get(position).getSquadName());

        // Picks the non-null player with the highest rating. The strict comparison keeps the first
        // of equal ratings: ratings 83, null, 86, 86 give the first 86. If no player is rated
        // above 0, bestPlayer stays null and null is what setUpCard receives.
        int highestRating = 0;
        Player bestPlayer = null;
        for (Player p : alleSquads.get(position).getPlayers()){
            if (p != null) {
                if (p.getRating() > highestRating) {
                    highestRating = p.getRating();
                    bestPlayer = p;
                }
            }
        }

        holder.formation.setText("("+alleSquads.get(position).getFormation()+")");
        holder.bestcard.setUpCard(bestPlayer, -1);

            // The listener uses the position captured at bind time. The row's context is cast to
            // MainActivity, so the list must sit inside that activity or a click throws
            // ClassCastException. The squad and its index are stored on the activity before
            // changeFragment is called.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ((MainActivity) holder.itemView.getContext()).currentSquadRead = alleSquads.get(position);
                    ((MainActivity) holder.itemView.getContext()).currentSquadIndex = position;
                    ((MainActivity) holder.itemView.getContext()).changeFragment("savedSquad");
                }
            });
    }

    @Override
    public int getItemCount() {
        return alleSquads.size();
    }

    /**
     * Looks up one row's views once. The text views get the condensed font loaded from the app's
     * assets, with the squad name in bold.
     */
    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        PercentRelativeLayout layout;
        AutoResizeTextView squadname;
        AutoResizeTextView formation;
        SmallCard bestcard;
        RoundCornerProgressBar roundedHorizontalProgressBar;
        CustomRatingBar ratingBar;
        TextView chemistry_tv;
        TextView rating_tv;
        CardDetails cardDetails;

        public ViewHolderKlasse(View itemView) {
            super(itemView);
            squadname = itemView.findViewById(R.id.squadname);
            formation = itemView.findViewById(R.id.formation);
            bestcard = itemView.findViewById(R.id.smallcard_bestcard);

            Typeface myCond = Typeface.createFromAsset(itemView.getContext().getAssets(),"cond.otf");

            roundedHorizontalProgressBar = itemView.findViewById(R.id.progressbar);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            chemistry_tv = itemView.findViewById(R.id.chem_tv);
            rating_tv = itemView.findViewById(R.id.rating_tv);

            chemistry_tv.setTypeface(myCond);
            rating_tv.setTypeface(myCond);
            squadname.setTypeface(myCond, Typeface.BOLD);
            formation.setTypeface(myCond);
            cardDetails = new CardDetails(itemView.getContext());

        }
    }

    /**
     * Shows the rating rounded to a whole number and maps it to 0 to 5 stars in half steps: 0
     * gives none, 1 to 56 gives half a star, and each later band adds half a star up to 81 to 99
     * for five. For example, 74.6 rounds to 75 and gives 4 stars, while 74.4 rounds to 74 and
     * gives 3.5. A rounded value below 0 or above 99 matches no branch and leaves the bar as it
     * was.
     */
    void setRatingBar(float teamRating, TextView rating, CustomRatingBar ratingBar){

        System.out.println("rating: lol"+teamRating);
        rating.setText(""+ Math.round(teamRating));
        float ratingRounded;
        ratingRounded = Math.round(teamRating);

        if(ratingRounded == 0){
            ratingBar.setRating(0);
        }else if(ratingRounded >= 1 && ratingRounded <= 56){
            ratingBar.setRating(0.5f);
        }else if(ratingRounded >= 57 && ratingRounded <= 59){
            ratingBar.setRating(1);
        }else if(ratingRounded >= 60 && ratingRounded <= 61){
            ratingBar.setRating(1.5f);
        }else if(ratingRounded >= 62 && ratingRounded <= 63){
            ratingBar.setRating(2f);
        }else if(ratingRounded >= 64 && ratingRounded <= 65){
            ratingBar.setRating(2.5f);
        }else if(ratingRounded >= 66 && ratingRounded <= 69){
            ratingBar.setRating(3f);
        }else if(ratingRounded >= 70 && ratingRounded <= 74){
            ratingBar.setRating(3.5f);
        }else if(ratingRounded >= 75 && ratingRounded <= 76){
            ratingBar.setRating(4f);
        }else if(ratingRounded >= 77 && ratingRounded <= 80){
            ratingBar.setRating(4.5f);
        }else if(ratingRounded >= 81 && ratingRounded <= 99){
            ratingBar.setRating(5f);
        }
    }

}
