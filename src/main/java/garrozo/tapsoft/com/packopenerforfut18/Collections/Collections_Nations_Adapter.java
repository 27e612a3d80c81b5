/*
 * Backs the nations grid with one circular progress tile per nation. The constructor keeps only
 * nations whose name matches at least one player's nation in ALLESPIELER.ALLESPIELER. Each bind
 * loads the flag from the nation's link and animates the owned share of that nation's players
 * found in ALLESPIELER.myCards. A tap first stores the nation name on MainActivity and then
 * switches to the nation's player screen.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Nation;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

class Collections_Nations_Adapter extends RecyclerView.Adapter<Collections_Nations_Adapter.ViewHolderKlasse> {
    /**
     * Holds the filtered nations in the order given; grid positions index into this list.
     */
    ArrayList<Nation> alleNations;

    public Collections_Nations_Adapter(ArrayList<Nation> nations) {
        ArrayList<Nation> current = new ArrayList<>();
        //Nutze nur Nationen die existieren
        for (Nation nation: nations) {if (nationExists(nation.getNation_name())){current.add(nation);}}
        alleNations = current;
    }

    /**
     * Stops at the first player whose nation equals the name exactly, so the cost depends on how
     * early a match appears in the full list.
     */
    boolean nationExists(String nation) {
        boolean exists = false;

        for (Player player: ALLESPIELER.ALLESPIELER) {
            if (player.getNation().equals(nation)) {
                exists = true;
                break;
            }
        }
        return exists;
    }

    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.collections_circle_rolemodel, null, false);
        //Dann lasse diese Ansicht jedes Progressbar einzeln in einem ViewHolder erstellen
        ViewHolderKlasse viewHolderKlasse = new ViewHolderKlasse(view);
        return viewHolderKlasse;
    }

    @Override
    public void onBindViewHolder(ViewHolderKlasse holder, final int position) {
        //Erstelle die entsprechende Progressbar der Nation

        Picasso.get().load(alleNations.get(position).getNation_link()).into(holder.nation);
        // Each bind scans both player lists and restarts the count from 0, so recycled tiles
        // animate again when scrolled back into view.
        startCountAnimation(holder.progressBar, getPercentageOfNation(alleNations.get(position).getNation_name()));
        // position is fixed when the tile is bound, and the tapped tile's nation is read at that
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            ((MainActivity) holder.itemView.getContext()).collectionsNationSelected = alleNations.get(position).getNation_name();
            ((MainActivity) holder.itemView.getContext()).changeFragment("collectionsNationsViewPlayers");;
        }});
    }


    /**
     * Counts the tile's bar up from 0 to zahl over two seconds, with one setProgress per frame.
     */
    private void startCountAnimation(final ProgressBar progressBar, int zahl) {
        ValueAnimator animator = ValueAnimator.ofInt(0, zahl);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animator.getAnimatedValue());
            }
        });
        animator.start();
    }

    //BERECHNEN WIEVIEL PROZENT MAN VON EINER NATION HAT.
    int getPercentageOfNation(final String nationname) {
        int percentage = 0;
        float playeramount = 0.0f;
        float playeramountinclub = 0.0f;

        for (Player player: ALLESPIELER.myCards) {
            if (player.getNation().equals(nationname)) {playeramount ++;}}
        for (Player player: ALLESPIELER.ALLESPIELER) {
            if (player.getNation().equals(nationname)) {playeramountinclub ++;}}

        if (playeramountinclub != 0.0f) {
            percentage = (int)((playeramount/playeramountinclub)*1000);
        } else {percentage = 1000;}
        return percentage;
    }
    @Override
    public int getItemCount() {return alleNations.size();}

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView nation;
        public ViewHolderKlasse(@NonNull View v) {
            super(v);
            progressBar = v.findViewById(R.id.collections_progress);
            nation = v.findViewById(R.id.imageProgressCircle);
        }
    }
}
