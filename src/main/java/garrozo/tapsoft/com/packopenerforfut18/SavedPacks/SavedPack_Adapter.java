/*
 * Shows the players of one saved pack as a scrolling list of small cards and opens a large-card
 * dialog when a cell is tapped. The adapter keeps a reference to the player list it is given, and
 * each holder carries its own CardDetails helper. Binding fills the small card and attaches a
 * click listener that builds the dialog. Tapping the large card closes the dialog again.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedPacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SavedPack_Adapter extends RecyclerView.Adapter<SavedPack_Adapter.ViewHolderKlasse> {

    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so both
     * share the same players.
     */
    private ArrayList<Player> pack_players = new ArrayList<>();


    public SavedPack_Adapter(ArrayList<Player> userpack_players) {
        this.pack_players = userpack_players;
    }


    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the cell's root layout parameters are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell,null,false);

        ViewHolderKlasse holder = new ViewHolderKlasse(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {
        // The player at this row's position supplies every value that CardDetails writes into the
        // seven small-card views.
        holder.cardDetails.setSmallCard(holder.name,holder.rating,holder.position,holder.nation,holder.badge, holder.face, holder.card, pack_players.get(position));

        // The listener is set again on every bind, so a reused cell always opens the player it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(v.getContext(), R.style.Dialogstyle);
                // The title feature must be requested before setContentView; Android throws if the
                // order is reversed.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.bigcarddialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Assumes bigcarddialog contains a BigCard with this id; otherwise the cast or the
                // later setOnClickListener fails.
                BigCard bigCard = (BigCard) dialog.findViewById(R.id.bigCardDialog);


                if (pack_players != null) {
                    // Reuses the holder's CardDetails so the large card is filled from the same
                    // player as the small one.
                    holder.cardDetails.setBigCard(bigCard, pack_players.get(position));


                }
                //Wenn die Karte angeklickt wird, dismiss den Dialog (dismiss = schließen)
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
        // A null list gives zero rows, so onBindViewHolder is never called and never indexes into
        // it.
        if(pack_players!=null) {
            return pack_players.size();
        } else return 0;
    }

    class ViewHolderKlasse extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after super(itemView), so itemView is already set when its
         * context is read here.
         */
        CardDetails cardDetails = new CardDetails(itemView.getContext());

        TextView name, position, rating;
        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;

        public ViewHolderKlasse(View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name_s);
            position = (TextView) itemView.findViewById(R.id.position_s);
            rating = (TextView) itemView.findViewById(R.id.rating_s);
            card = (ImageView) itemView.findViewById(R.id.card_s);
            badge = (ImageView) itemView.findViewById(R.id.badge_s);
            nation = (ImageView) itemView.findViewById(R.id.country_s);
            face = (ImageView) itemView.findViewById(R.id.face_s);



        }
    }


}
