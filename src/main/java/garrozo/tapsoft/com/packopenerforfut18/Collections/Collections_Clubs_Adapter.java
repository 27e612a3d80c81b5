/*
 * Feeds the league screen's grid with one circular progress tile per club. The constructor keeps
 * only clubs that at least one player in ALLESPIELER.ALLESPIELER belongs to. Each bind loads the
 * club image from the first matching player's link and animates the share of that club's players
 * found in ALLESPIELER.myCards. Tapping a tile stores the club name on MainActivity and then
 * switches to the club's player screen, which reads that field, so the two steps must stay in this
 * order.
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
import garrozo.tapsoft.com.packopenerforfut18.Classes.League;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class Collections_Clubs_Adapter extends RecyclerView.Adapter<Collections_Clubs_Adapter.ViewHolderKlasse> {
    /**
     * Holds only the filtered clubs; grid positions index into its club list.
     */
    League league;

    public Collections_Clubs_Adapter(League league) {
        ArrayList<String> clubs = new ArrayList<>();
        //Überprüfe ob jeder Club vorhanden ist den wir anzeigen wollen
        for (String club: league.getClubsDerLiga()) {if (clubExists(club)) {clubs.add(club);}}
        // A new League with the same name and id but the filtered list; the league passed in is
        // not changed here.
        this.league = new League(league.getLigaName(), league.getLeagueId(),clubs);
    }

    /**
     * A linear scan that stops at the first player whose club equals the name exactly; true means
     * the club has at least one card in the full list.
     */
    boolean clubExists(String club) {
        boolean exists = false;

        for (Player player: ALLESPIELER.ALLESPIELER) {
            if (player.getClub().equals(club)) {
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
        //Erstelle die entsprechende Progressbar des Clubs
        String url = clubUrlFromName(league.getClubsDerLiga().get(position));;
        Picasso.get().load(url).into(holder.club);
        // Each bind restarts the animation from 0, so a tile scrolled back into view animates
        // again.
        startCountAnimation(holder.progressBar, getPercentageOfClub(league.getClubsDerLiga().get(position)));
        // position is captured at bind time, and the listener reads the club at that index when
        // the tile is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view) {
            ((MainActivity) holder.itemView.getContext()).collectionsClubSelected = league.getClubsDerLiga().get(position);
            ((MainActivity) holder.itemView.getContext()).changeFragment("collectionsClubsViewPlayers");;
        }});
    }

    /**
     * Scans both lists on every call and divides owned cards of the club by all its cards, on a 0
     * to 1000 scale; for example 3 of 12 gives 250. A club with no players reports 1000, a full
     * bar, though the constructor already drops such clubs.
     */
    int getPercentageOfClub(final String clubname) {
        //BERECHNEN WIEVIEL PROZENT MAN VON EINEM CLUB HAT.
        int percentage = 0;
        float playeramount = 0.0f;
        float playeramountinclub = 0.0f;

        for (Player player: ALLESPIELER.myCards) {
            if (player.getClub().equals(clubname)) {
                playeramount ++;}
            }
        for (Player player: ALLESPIELER.ALLESPIELER) {
            if (player.getClub().equals(clubname)) {
                playeramountinclub ++;}
            }

        if (playeramountinclub != 0.0f) {
            percentage = (int)((playeramount/playeramountinclub)*1000);
        } else {percentage = 1000;}
        return percentage;
    }
    /**
     * Counts the tile's bar up from 0 to zahl over two seconds, with one setProgress per animation
     * frame.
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
    /**
     * Returns the light club link of the first player in the club; if none matches, it falls back
     * to the link of the first player in the whole list.
     */
    String clubUrlFromName(String clubname) {
        for (Player player: ALLESPIELER.ALLESPIELER) {
            if (player.getClub().equals(clubname)) {
                return player.getClub_link_light();
            }
        }
        return ALLESPIELER.ALLESPIELER.get(0).getClub_link_light();
    }
    @Override
    public int getItemCount() {return league.getClubsDerLiga().size();}

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView club;
        public ViewHolderKlasse(@NonNull View v) {
            super(v);
            progressBar = v.findViewById(R.id.collections_progress);
            club = v.findViewById(R.id.imageProgressCircle);
        }
    }
}
