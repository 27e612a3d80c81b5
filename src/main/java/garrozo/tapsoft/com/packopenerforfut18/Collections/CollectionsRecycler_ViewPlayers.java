/*
 * Fills a grid of small cards for one colour's players. A card whose id is absent from
 * ALLESPIELER.myCards is drawn from a copy whose colorId is 999. Each view holder owns a
 * CardDetails that draws both the small cell and the big card in a dialog. Tapping a cell builds
 * that dialog but shows it only for owned cards, and tapping the big card dismisses it. Ownership
 * is read from ALLESPIELER.myCards each time a cell is bound or tapped.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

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

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.BigCard;
import garrozo.tapsoft.com.packopenerforfut18.R;

class CollectionsRecycler_ViewPlayers extends RecyclerView.Adapter<CollectionsRecycler_ViewPlayers.ViewHolderKlasse> {

    /**
     * The adapter's own list, so later changes to the list passed in do not change the grid.
     */
    ArrayList<Player> players = new ArrayList<>();


    public CollectionsRecycler_ViewPlayers(ArrayList<Player> players) {
        // Clearing the new field first means the list holds exactly the passed players, in their
        // order.
        this.players.clear();
        this.players.addAll(players);
    }


    @Override
    public CollectionsRecycler_ViewPlayers.ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent passed to inflate is null, the cell's root layout params are not
        // resolved against the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell, null, false);
        ViewHolderKlasse pvh = new ViewHolderKlasse(v);
        return pvh;
    }


    @Override
    public void onBindViewHolder(final ViewHolderKlasse holder, final int position) {

        // Size and position are joined with no separator, so a size of 12 at position 3 prints as
        // the label followed by 123.
        System.out.println("sfgdfsgds" + ALLESPIELER.myCards.size() + position);

        // Owned cards are drawn from the stored Player itself.
        if (doesMyCardsContainPlayer(players.get(position).getId()) == true) {  //Spieler besitzt Karte
            holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge, holder.face, holder.card, players.get(position));
        } else {
            // The copy matches the stored player in every field except colorId, so CardDetails
            // receives 999 for every card the user does not own.
            Player temp = new Player(players.get(position).getName(), players.get(position).getRating(), players.get(position).getPosition(), players.get(position).getPac(), players.get(position).getDri(), players.get(position).getSho(), players.get(position).getDef(), players.get(position).getPas(), players.get(position).getPhy(), players.get(position).getFace_link(), players.get(position).getClub_link_dark(), players.get(position).getClub_link_light(), players.get(position).getNation_link(), players.get(position).getClub(), players.get(position).getLeague(), players.get(position).getLeagueid(), players.get(position).getNation(), 999, players.get(position).getBaseId(), players.get(position).getId());
            holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge, holder.face, holder.card, temp);
        }

        // The listener captures this bind's position, so a click reads players.get(position) as of
        // the last bind of this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(v.getContext(), R.style.Dialogstyle);
                // Android requires requestFeature to run before setContentView, otherwise it
                // throws, so this order must stay.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.bigcarddialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                BigCard bigCard = (BigCard) dialog.findViewById(R.id.bigCardDialog);

                // The big card always gets the real player, never the copy with colorId 999.
                holder.cardDetails.setBigCard(bigCard, players.get(position));
                bigCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // The dialog is built for every tap, but only owned cards open it; for other cards
                // the tap has no visible effect.
                if (doesMyCardsContainPlayer(players.get(position).getId()) == true) {  //Spieler besitzt Karte
                    dialog.show();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Linear scan of ALLESPIELER.myCards by id that returns true on the first match and false when
     * the list is empty. It runs on every bind and every tap, so its cost grows with the number of
     * owned cards.
     */
    boolean doesMyCardsContainPlayer(int id) {
        for (Player p : ALLESPIELER.myCards) {
            if (p.getId() == id) {
                return true;
            }
        }
        return false;
    }


    public class ViewHolderKlasse extends RecyclerView.ViewHolder {  //hier alles, was die einzelne cell angezeigt wird


        /**
         * Field initializers run after super(itemView), so itemView is already set when its
         * context is read here.
         */
        CardDetails cardDetails = new CardDetails(itemView.getContext());
        AutoResizeTextView name;
        AutoResizeTextView position;
        AutoResizeTextView rating;


        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;

        public ViewHolderKlasse(View itemView) {
            super(itemView);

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
