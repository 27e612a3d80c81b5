/*
 * Binds Player entries to small card cells in the grid; tapping a cell opens a dialog with the
 * same player's big card, which closes when the card is tapped. The list starts empty and is
 * replaced as a whole by setFilter, which redraws every cell. Each view holder owns a CardDetails
 * that fills both its small cell and the big card.
 */
package garrozo.tapsoft.com.packopenerforfut18.MyCards;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolderKlasse> {

    /**
     * Holds the reference passed to setFilter directly; getItemCount returns its size, so the grid
     * stays empty until the first setFilter call.
     */
    private ArrayList<Player> newList;


    public CardsAdapter() {
        this.newList = new ArrayList<>();
    }

    @Override
    public CardsAdapter.ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell, null, false);
        return new ViewHolderKlasse(view);
    }

    @Override
    public void onBindViewHolder(final CardsAdapter.ViewHolderKlasse holder, final int position) {
        // CardDetails fills the holder's seven views from the player at this position.
        holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge, holder.face, holder.card, newList.get(position));

        // The listener is replaced on each bind and captures this bind's position; newList is read
        // again when the cell is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(v.getContext(), R.style.Dialogstyle);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.bigcarddialog);
                // A transparent window background leaves only the BigCard view visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                BigCard bigCard = (BigCard) dialog.findViewById(R.id.bigCardDialog);

                holder.cardDetails.setBigCard(bigCard, newList.get(position));

                bigCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, because no per-item changes are
     * tracked.
     */
    public void setFilter(ArrayList<Player> playerList) {
        this.newList = playerList;
        notifyDataSetChanged();
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        AutoResizeTextView name;
        AutoResizeTextView position;
        AutoResizeTextView rating;
        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;
        CardDetails cardDetails;


        /**
         * Looks up the cell's views once per holder and builds its CardDetails from the item
         * view's context.
         */
        public ViewHolderKlasse(View itemView) {
            super(itemView);
            cardDetails = new CardDetails(itemView.getContext());
            name = (AutoResizeTextView) itemView.findViewById(R.id.name_s);
            position = (AutoResizeTextView) itemView.findViewById(R.id.position_s);
            rating = (AutoResizeTextView) itemView.findViewById(R.id.rating_s);
            card = (ImageView) itemView.findViewById(R.id.card_s);
            badge = (ImageView) itemView.findViewById(R.id.badge_s);
            nation = (ImageView) itemView.findViewById(R.id.country_s);
            face = (ImageView) itemView.findViewById(R.id.face_s);
        }
    }
}
