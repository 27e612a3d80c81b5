/*
 * RecyclerView adapter that shows a match's goals, one row each, as they are revealed. It starts
 * empty, and PlayDraftGame_Fragment feeds it through addGoal during its match clock. Each bind
 * puts the scorer's card and the "minute' name" text in the home or away column, chosen from the
 * goal's side and the Game's meHome flag.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCard;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class PlayDraftAdapter_Rv extends RecyclerView.Adapter<PlayDraftAdapter_Rv.ViewHolderKlasse> {

    /**
     * Grows only through addGoal, in reveal order; the Game's own goal list is never read here.
     */
    ArrayList<Goal> goalArrayList;
    Game game;
    public PlayDraftAdapter_Rv(Game game){
        goalArrayList = new ArrayList<>();
        this.game = game;
    }

    @NonNull
    @Override
    public PlayDraftAdapter_Rv.ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayDraftAdapter_Rv.ViewHolderKlasse(LayoutInflater.from(parent.getContext()).inflate(R.layout.playdraft_row, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayDraftAdapter_Rv.ViewHolderKlasse holder, int position) {


        // && binds tighter than ||, so the home column takes the user's goal at home or the
        // opponent's goal away; e.g. an opponent goal with meHome false is shown as home.
        if(goalArrayList.get(position).isForMe() && game.isMeHome() || (!goalArrayList.get(position).isForMe() && !game.meHome)){
            //Mein Tor heim oder geg gegner htor und gegner heim
            holder.smallCardHome.setVisibility(View.VISIBLE);
            holder.homeTv.setVisibility(View.VISIBLE);
            holder.smallCardAway.setVisibility(View.INVISIBLE);
            holder.awayTv.setVisibility(View.INVISIBLE);

            holder.smallCardHome.setUpCard(goalArrayList.get(position).getScorer(), -1);
            // Shows e.g. "67' " followed by the scorer's name.
            holder.homeTv.setText(goalArrayList.get(position).getMinute() + "' " + goalArrayList.get(position).getScorer().getName());
        }else{
            //Tor für die Gastmannschaft
            holder.smallCardHome.setVisibility(View.INVISIBLE);
            holder.homeTv.setVisibility(View.INVISIBLE);
            holder.smallCardAway.setVisibility(View.VISIBLE);
            holder.awayTv.setVisibility(View.VISIBLE);

            holder.smallCardAway.setUpCard(goalArrayList.get(position).getScorer(), -1);
            holder.awayTv.setText(goalArrayList.get(position).getMinute() + "' " + goalArrayList.get(position).getScorer().getName());
        }




    }

    @Override
    public int getItemCount() {
        return goalArrayList.size();
    }


    /**
     * Each call adds one row at the end; notifyDataSetChanged rebinds every row, not just the new
     * one.
     */
    void addGoal(Goal g){
        goalArrayList.add(g);
        notifyDataSetChanged();
    }


    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        SmallCard smallCardHome;
        SmallCard smallCardAway;
        AutoResizeTextView homeTv;
        AutoResizeTextView awayTv;

        Typeface typeface;
        public ViewHolderKlasse(View itemView) {
            super(itemView);
            smallCardHome = itemView.findViewById(R.id.scorer_playerhomesc);
            smallCardAway = itemView.findViewById(R.id.scorer_playerawayesc);
            homeTv = itemView.findViewById(R.id.name_home);
            awayTv = itemView.findViewById(R.id.name_away);

            // Each holder loads the condensed font from assets on its own.
            typeface = Typeface.createFromAsset(itemView.getContext().getAssets(), "cond.otf");
            homeTv.setTypeface(typeface, Typeface.BOLD);
            awayTv.setTypeface(typeface, Typeface.BOLD);
        }


    }
}
