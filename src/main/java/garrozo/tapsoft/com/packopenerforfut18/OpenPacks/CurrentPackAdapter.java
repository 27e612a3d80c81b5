/*
 * Binds the pack's players to small card cells and opens a dialog with a large card when a cell is
 * tapped. The player list and the badge visibility array are held by reference. Changes the owning
 * fragment makes to them appear after it calls a notify method.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class CurrentPackAdapter extends RecyclerView.Adapter<CurrentPackAdapter.ViewHolderKlasse> {

    /**
     * Replaced by the constructor's list, which is the same object the fragment edits.
     */
    private ArrayList<Player> pack_players = new ArrayList<>();
    /**
     * Visibility value per position for the new badge; it needs at least getItemCount() slots.
     */
    private int [] newArray;


    public CurrentPackAdapter(ArrayList<Player> pack_players, int [] new_Array) {

        this.pack_players = pack_players;
        this.newArray = new_Array;
    }

    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the cell root's layout parameters are not resolved against
        // the grid.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.smallcardpercentage_cell, null, false);
        ViewHolderKlasse viewHolder = new ViewHolderKlasse(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolderKlasse holder, final int position) {

        // The stored int goes straight to setVisibility, so each entry must be a View visibility
        // constant such as VISIBLE or INVISIBLE.
        holder.newImage.setVisibility(newArray[position]);
        holder.cardDetails.setSmallCard(holder.name, holder.rating, holder.position, holder.nation, holder.badge, holder.face, holder.card, pack_players.get(position));

        // Each bind installs a new listener that captures this position; a tap builds the big card
        // from the player at that position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(v.getContext(), R.style.Dialogstyle);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.bigcarddialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                BigCard bigCard = (BigCard)dialog.findViewById(R.id.bigCardDialog);

                if(pack_players != null) {
                    holder.cardDetails.setBigCard(bigCard, pack_players.get(position));
                }

                // Tapping the big card closes the dialog.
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


        // A null list yields zero items, so the grid stays empty instead of failing.
        if(pack_players != null) {
            return pack_players.size();
        }

        else return 0;


    }


    /**
     * Looks up the cell's views once; each holder gets its own CardDetails built from the cell's
     * context.
     */
    class ViewHolderKlasse extends RecyclerView.ViewHolder {

        CardDetails cardDetails = new CardDetails(itemView.getContext());
        TextView name;
        TextView position;
        TextView rating;
        ImageView card;
        ImageView badge;
        ImageView nation;
        ImageView face;
        ImageView newImage;


        public ViewHolderKlasse(View itemView) {

            super(itemView);

            name = (TextView)itemView.findViewById(R.id.name_s);
            position = (TextView)itemView.findViewById(R.id.position_s);
            rating = (TextView)itemView.findViewById(R.id.rating_s);
            card = (ImageView)itemView.findViewById(R.id.card_s);
            badge = (ImageView)itemView.findViewById(R.id.badge_s);
            nation = (ImageView)itemView.findViewById(R.id.country_s);
            face = (ImageView)itemView.findViewById(R.id.face_s) ;
            newImage = (ImageView)itemView.findViewById(R.id.new_image);

        }

    }

}
