/*
 * Grid adapter that lists card type (color) ids, showing each one's name and small card image
 * through ColorHelper. Tapping an entry stores its id in MainActivity.cardId and opens the
 * filterPlayers screen. The ids are copied into the adapter's own list at construction, so later
 * changes to the caller's list do not show up here.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchCardTypeSb_Adapter extends RecyclerView.Adapter<SearchCardTypeSb_Adapter.ViewHolderKlasse> {

    ArrayList<Integer> cardTypesIds = new ArrayList<>();

    public class ViewHolderKlasse extends RecyclerView.ViewHolder{

        AutoResizeTextView textView;
        ImageView imageView;

        public ViewHolderKlasse(View v) {
            super(v);
            textView  = (AutoResizeTextView) v.findViewById(R.id.picker_tv);
            imageView = (ImageView) v.findViewById(R.id.picker_img);
        }


    }

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardtype_picker,null,false);
        ViewHolderKlasse vh = new ViewHolderKlasse(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {
        // The name and image both come from the same id, looked up through a new ColorHelper on
        // each bind.
        holder.textView.setText(  new ColorHelper().getColorNameById(  cardTypesIds.get(position) )      );
        holder.imageView.setImageResource( new ColorHelper().getSmallCardById( cardTypesIds.get(position)   )          );
        // The click handler casts the item view's context to MainActivity, so these rows must be
        // inflated inside that activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ( ( MainActivity)holder.itemView.getContext() ).cardId = cardTypesIds.get(position);
                ( ( MainActivity)holder.itemView.getContext() ).changeFragment("filterPlayers");
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardTypesIds.size();
    }



    public SearchCardTypeSb_Adapter(ArrayList<Integer> cardTypesIds) {
        this.cardTypesIds.addAll( cardTypesIds );
    }


}
