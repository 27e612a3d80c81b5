/*
 * Binds one cell for each colour id: the cell shows that colour's small card image and a progress
 * bar. The bar animates up to the owned share of that colour, measured on a scale of 1000. Tapping
 * a cell stores the colour id in MainActivity.collectionsCardSelected and then switches to the
 * player view, which reads that field when it starts. Counts come from ALLESPIELER.myCards and
 * ALLESPIELER.ALLESPIELER at bind time.
 */
package garrozo.tapsoft.com.packopenerforfut18.Collections;

import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.ColorHelper;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

class Collections_Cards_Adapter extends RecyclerView.Adapter<Collections_Cards_Adapter.ViewHolderKlasse> {


    /**
     * This is the list reference passed by Collections_Cards, not a copy.
     */
    ArrayList<Integer> alleColors;


    public Collections_Cards_Adapter(ArrayList<Integer> alleColors) {
   this.alleColors=alleColors;

    }

    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.collections_circle_rolemodel, null, false);
        ViewHolderKlasse pvh = new ViewHolderKlasse(v);
        return pvh;
    }


    @Override
    public void onBindViewHolder(final ViewHolderKlasse holder, final int position) {

        // Both the card image and the progress value are chosen by the colour id at this position.
        holder.card.setImageResource(new ColorHelper().getSmallCardById(alleColors.get(position)));
        startCountAnimation(holder.progressBar, getPercentageOfColor(new ColorHelper().getColorNameById(alleColors.get(position)))

        );

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) holder.itemView.getContext()).collectionsCardSelected=alleColors.get(position);
                ((MainActivity) holder.itemView.getContext()).changeFragment("collectionsCardsViewPlayers");
            }
        });
    }


    /**
     * Counts from 0 up to the target over 2000 ms and sets the bar on every frame. Each bind
     * starts a new animator, so a rebound cell counts up again from 0.
     */
    private void startCountAnimation(final ProgressBar progressBar, int percentage) {
        ValueAnimator animator = ValueAnimator.ofInt(0, percentage);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((Integer) animation.getAnimatedValue());

            }
        });
        animator.start();
    }

    /**
     * Matches cards by colour name rather than by id, so all ids that share a name are counted
     * together. The result is the owned share times 1000, truncated. For example, 3 owned of 12
     * gives (3/12)*1000 = 250.
     */
    int getPercentageOfColor(String color){
       ColorHelper colorHelper= new ColorHelper();
        float progress= 0;

        for(Player p: ALLESPIELER.myCards){
            if(colorHelper.getColorNameById(p.getColorId()).equals(color)){
                progress=progress+1;
            }
        }
        float max=0;
        for(Player p: ALLESPIELER.ALLESPIELER){
            if(colorHelper.getColorNameById(p.getColorId()).equals(color)){
                max=max+1;
            }
        }
// If no card has this colour name, the count would divide by zero, so the method returns a full
// 1000 instead.
if(max!=0){

    return(int)((progress/max) *1000);
}


        return 1000;
    }

    @Override
    public int getItemCount() {
        return alleColors.size();
    }


    public class ViewHolderKlasse extends RecyclerView.ViewHolder {  //hier alles, was die einzelne cell angezeigt wird
        ProgressBar progressBar;
        ImageView card;

        public ViewHolderKlasse(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.collections_progress);
            card = (ImageView) itemView.findViewById(R.id.imageProgressCircle);

        }
    }
}
