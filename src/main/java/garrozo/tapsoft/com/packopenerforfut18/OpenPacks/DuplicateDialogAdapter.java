/*
 * Fills the sell-duplicates dialog grid with small cards for the given players, with no click
 * handling and no badge update. It uses the same cell layout as the pack grid but reads the text
 * views as AutoResizeTextView.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.CardDetails;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class DuplicateDialogAdapter extends RecyclerView.Adapter<DuplicateDialogAdapter.ViewHolderKlasse> {

    /**
     * Held by reference; it must not be null because getItemCount reads its size directly.
     */
    private ArrayList<Player> duplicate_players = new ArrayList<>();

    public DuplicateDialogAdapter(ArrayList<Player> duplicate_players) {
        this.duplicate_players = duplicate_players;
    }


    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell, null, false);
        ViewHolderKlasse viewHolder = new ViewHolderKlasse(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolderKlasse holder, int position) {

        // Only the card details are set; newImage is looked up but keeps whatever visibility the
        // layout gives it.
        holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge, holder.face, holder.card,duplicate_players.get(position));

    }

    @Override
    public int getItemCount() {
        return duplicate_players.size();
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        CardDetails cardDetails = new CardDetails(itemView.getContext());
        /**
         * The casts require the cell's name, position and rating views to be AutoResizeTextView;
         * any other type fails with a ClassCastException when the holder is built.
         */
        AutoResizeTextView name;
        AutoResizeTextView position;
        AutoResizeTextView rating;
        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;
        ImageView newImage;


        public ViewHolderKlasse(View itemView) {

            super(itemView);

            name = (AutoResizeTextView)itemView.findViewById(R.id.name_s);
            position = (AutoResizeTextView)itemView.findViewById(R.id.position_s);
            rating = (AutoResizeTextView)itemView.findViewById(R.id.rating_s);
            card = (ImageView)itemView.findViewById(R.id.card_s);
            badge = (ImageView)itemView.findViewById(R.id.badge_s);
            nation = (ImageView)itemView.findViewById(R.id.country_s);
            face = (ImageView)itemView.findViewById(R.id.face_s) ;
            newImage = (ImageView)itemView.findViewById(R.id.new_image);

        }
    }

}
