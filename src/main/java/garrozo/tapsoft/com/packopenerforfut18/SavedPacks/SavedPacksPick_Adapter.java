/*
 * Lists every saved pack as a row showing its name and its first three players as small cards. The
 * packs are copied into the adapter's own list when it is built. Tapping a row hands that pack and
 * its index to MainActivity and switches to the "savedPack" fragment, so the hosting context must
 * be MainActivity.
 */
package garrozo.tapsoft.com.packopenerforfut18.SavedPacks;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Pack;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SavedPacksPick_Adapter extends RecyclerView.Adapter<SavedPacksPick_Adapter.ViewHolderKlasse> {

    /**
     * The constructor copies the elements in, so later adding or removing packs in the caller's
     * list does not change these rows.
     */
    ArrayList<Pack> allePacks = new ArrayList<>();

    public SavedPacksPick_Adapter(ArrayList<Pack> userPacks) {
        // A null argument makes addAll throw a NullPointerException.
        allePacks.addAll(userPacks);
    }

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cell is inflated without a parent, so its root layout parameters are ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.savedpack_rolemodel,null,false);//Template

        ViewHolderKlasse holder = new ViewHolderKlasse(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {
        // Odd rows get a light grey background; cells are reused, so even rows clear it again.
        if (position%2!=0) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF0F0F0"));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.packname.setText(allePacks.get(position).getName());
        //Erste 3 Karten in ArrayList werden als Beste Karten dargestellt
        holder.bestcard1.setUpCard(allePacks.get(position).getPlayerArrayList().get(0), -1);
        holder.bestcard2.setUpCard(allePacks.get(position).getPlayerArrayList().get(1), -1);
        holder.bestcard3.setUpCard(allePacks.get(position).getPlayerArrayList().get(2), -1);
        //Jedes Cell wird als Button behandelt, der mit changeFragment das gespeicherte Pack öffnet

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) holder.itemView.getContext()).packRead = allePacks.get(position);
                ((MainActivity) holder.itemView.getContext()).packReadIndex = position;
                ((MainActivity) holder.itemView.getContext()).changeFragment("savedPack");
            }
        });
    }

    @Override
    public int getItemCount() {

        // Matches the copied list, so its size is fixed after construction.
        return allePacks.size();
    }

    //Aufbau vom Cell auf dem XML
    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        AutoResizeTextView packname;
        SmallCard bestcard1, bestcard2, bestcard3;

        public ViewHolderKlasse(View itemView){
            super(itemView);

            packname = (AutoResizeTextView) itemView.findViewById(R.id.packtitle);
            bestcard1 = (SmallCard) itemView.findViewById(R.id.smallcard_bestcard1);
            bestcard2 = (SmallCard) itemView.findViewById(R.id.smallcard_bestcard2);
            bestcard3 = (SmallCard) itemView.findViewById(R.id.smallcard_bestcard3);

            //Setze die Schriftart für das Packname
            Typeface typeface = Typeface.createFromAsset(itemView.getContext().getAssets(),"cond.otf");
            packname.setTypeface(typeface, Typeface.BOLD);
        }
    }
}
