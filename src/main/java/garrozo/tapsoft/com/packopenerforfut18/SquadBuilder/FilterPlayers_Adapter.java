/*
 * Shows a 3-column grid of player cards the user can drop into a squad slot. The fragment passes a
 * filtered list to setPlayersList, which hides players already in MainActivity.squadList. Tapping
 * a card writes it into the selected squad slot and navigates back to the squad builder. The
 * adapter's context and every item view's context are cast to MainActivity, so the adapter only
 * works when hosted there.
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

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class FilterPlayers_Adapter extends RecyclerView.Adapter<FilterPlayers_Adapter.ViewHolderKlasse> {

    ArrayList<Player> playersList = new ArrayList<>();
    Context ctx;

    public FilterPlayers_Adapter(Context ctx) {
        this.ctx = ctx;
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder{

        AutoResizeTextView name;
        AutoResizeTextView position;
        AutoResizeTextView rating;
        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;
        CardDetails cd;
        /**
         * Each holder gets its own CardDetails, built from the item view's context, and reuses it
         * on every bind.
         */
        CardDetails cardDetails = new CardDetails(itemView.getContext());

        public ViewHolderKlasse(View v) {
            super(v);
            name  = (AutoResizeTextView) v.findViewById(R.id.name_s);
            position  = (AutoResizeTextView) v.findViewById(R.id.position_s);
            rating  = (AutoResizeTextView) v.findViewById(R.id.rating_s);
            card = (ImageView) v.findViewById(R.id.card_s);
            badge = (ImageView) v.findViewById(R.id.badge_s);
            nation = (ImageView) v.findViewById(R.id.country_s);
            face = (ImageView) v.findViewById(R.id.face_s);
        }


    }

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell,null,false);
        ViewHolderKlasse vh = new ViewHolderKlasse(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {
        // CardDetails fills all seven views of the small card from the player at this adapter
        // position.
        holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge,holder.face, holder.card, playersList.get(position));

        // The click stores the player in squadList at index clickedPosSquad - 1, so
        // clickedPosSquad counts from 1: a value of 1 writes index 0. The position is captured
        // when the item is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)holder.itemView.getContext()).squadList.set(( (MainActivity)holder.itemView.getContext() ).clickedPosSquad -1, playersList.get(position)  );
                ((MainActivity)holder.itemView.getContext()).changeFragment("squadBuilder");
            }
        });
    }

    @Override
    public int getItemCount() {
        return playersList.size();
    }

    // Leaves out players whose base id is already in the squad
    void setPlayersList(ArrayList<Player> playersList){
        ArrayList<Player> playersList_filtered = new ArrayList<>();
        ArrayList<Integer> squadBaseIds = new ArrayList<>();

        // Empty squad slots are null and are skipped. For example, with base id 1001 in the squad,
        // every card with base id 1001 is hidden, whatever its version.
        for (Player player : ((MainActivity)ctx).squadList){
            if (player != null){
                squadBaseIds.add(player.getBaseId());
            }
        }
        for (Player player : playersList){
            if (!squadBaseIds.contains(player.getBaseId())){
                playersList_filtered.add(player);
            }
        }

        // Replaces the whole list rather than merging into it, so each call reflects the squad as
        // it is at that moment.
        this.playersList = playersList_filtered;
        notifyDataSetChanged();
    }
}
