/*
 * Draws four games against different clubs for a draft run, shows their scores and opponent
 * crests, and animates how far the player has got. The game list is kept in a field and shared
 * with the host activity. The activity's gameCount decides which game card is revealed and how far
 * the progress bar fills. Tapping the activity's save icon raises gameCount and opens the game
 * screen. When gameCount reaches the first game not won, or the fourth game after four wins, the
 * draft state on the activity is reset and a rewards dialog opens one second later.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Confetti;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class PlayDraftOverview_Fragment extends Fragment {

    GameHelper gameHelper = new GameHelper();
    /**
     * Null means no draft is in progress, so onViewCreated draws four new games; it is set back to
     * null when the draft ends.
     */
    ArrayList<Game> all4Games;
    ImageView away1_img, home2_img,away3_img, home4_img;
    AutoResizeTextView home1,away1,home2,away2,home3,away3,home4,away4,drafttitle,draftProgressTv;
    PercentRelativeLayout game1layout,game2layout,game3layout,game4layout;
    Typeface typeface;
    Animation animation;
    ProgressBar draftProgress;

    /**
     * Kept across onCreateView calls so the same inflated board, with the card alphas already set,
     * is handed back instead of a fresh layout.
     */
    View view;
    Handler handler = new Handler();
    /**
     * Created only while the draft goes on; onDestroyView strips its listeners so its end callback
     * cannot reach the activity after the view is gone.
     */
    ValueAnimator valueAnimator;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        ((MainActivity)getActivity()).setToolbar("playDraftOverview");
        if (view == null) {
            view = inflater.inflate(R.layout.playdraft_overview, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        draftProgress = view.findViewById(R.id.draftGamesProgress);
        boolean newDraft = false;
        if(all4Games == null) {
            all4Games = new ArrayList<>();
            newDraft = true;
            // Pick four games against distinct clubs
            ArrayList<String> clubs = new ArrayList<>();
            // Draws until four games are kept; a game whose club is already in the list is thrown
            // away and drawn again, and the game number passed is 1-based (1 to 4).
            while (all4Games.size() < 4) {
                Game g = gameHelper.getRandomGame(getActivity(), (all4Games.size() + 1));
                if (!clubs.contains(g.getClub())) {
                    all4Games.add(g);
                    clubs.add(all4Games.get(all4Games.size() - 1).getClub());
                }
            }
        }

        ((MainActivity)getActivity()).the4Games = new ArrayList<>();
        ((MainActivity)getActivity()).the4Games = all4Games;

        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        game1layout = view.findViewById(R.id.game1layout);
        game2layout = view.findViewById(R.id.game2layout);
        game3layout = view.findViewById(R.id.game3layout);
        game4layout = view.findViewById(R.id.game4layout);

        // Only a new draft hides all four cards; on a reused view the cards revealed earlier keep
        // the alpha of 1 that runAnimation gave them.
        if(newDraft) {
            game1layout.setAlpha(0);
            game2layout.setAlpha(0);
            game3layout.setAlpha(0);
            game4layout.setAlpha(0);
        }

        // One animation instance serves whichever card runAnimation reveals.
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.klapp);

        home1 = (AutoResizeTextView) view.findViewById(R.id.home1);
        away1 = (AutoResizeTextView) view.findViewById(R.id.away1);

        home2 = (AutoResizeTextView) view.findViewById(R.id.home2);
        away2 = (AutoResizeTextView) view.findViewById(R.id.away2);

        home3 = (AutoResizeTextView) view.findViewById(R.id.home3);
        away3 = (AutoResizeTextView) view.findViewById(R.id.away3);

        home4 = (AutoResizeTextView) view.findViewById(R.id.home4);
        away4 = (AutoResizeTextView) view.findViewById(R.id.away4);

        home1.setTypeface(typeface, Typeface.BOLD);
        away1.setTypeface(typeface, Typeface.BOLD);

        home2.setTypeface(typeface, Typeface.BOLD);
        away2.setTypeface(typeface, Typeface.BOLD);

        home3.setTypeface(typeface, Typeface.BOLD);
        away3.setTypeface(typeface, Typeface.BOLD);

        home4.setTypeface(typeface, Typeface.BOLD);
        away4.setTypeface(typeface, Typeface.BOLD);


        away1_img = (ImageView) view.findViewById(R.id.away1_img);
        home2_img = (ImageView) view.findViewById(R.id.home2_img);
        away3_img = (ImageView) view.findViewById(R.id.away3_img);
        home4_img = (ImageView) view.findViewById(R.id.home4_img);

        ((MainActivity)getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            // Each tap raises gameCount before the switch, so the counter tracks how many games
            // have been started.
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).gameCount++;
                System.out.println("adsfsafadfv av f");
                ((MainActivity)getActivity()).changeFragment("playDraftGame");
            }
        });

        drafttitle = view.findViewById(R.id.drafthistorytitle);
        drafttitle.setTypeface(typeface, Typeface.BOLD);

        // The save icon stays hidden and transparent here until the progress animation's end
        // listener fades it in.
        draftProgressTv = view.findViewById(R.id.draftProgressTv);
        draftProgressTv.setTypeface(typeface, Typeface.BOLD);

        ((MainActivity)getActivity()).save_iv.setVisibility(View.INVISIBLE);
        ((MainActivity)getActivity()).save_iv.setAlpha(0f);

        // Must run after the views are found and all4Games is set, since it reads both.
        setzeErgebnisse();

        runAnimation();


        // && binds tighter than ||, so this reads: current game is the first one not won, or the
        // fourth game was played and all four were won. Example: results won, won, lost give 3, so
        // the draft ends when gameCount is 3.
        if(((MainActivity)getActivity()).gameCount == getLooseGameNumber() || ((MainActivity)getActivity()).gameCount == 4 && getLooseGameNumber() == 5) {

            if(((MainActivity)getActivity()).gameCount == 4 && getLooseGameNumber() == 5) {
                Confetti confetti = new Confetti();
                confetti.startConfetti(((MainActivity)getActivity()).konfettiView, "xx", 4000);
            }

            // Read before all4Games is cleared, because getLooseGameNumber walks that list.
            final int looseGameNumber = getLooseGameNumber();

            // Clearing the list makes the next visit draw a new draft, and also stops the
            // animation end listener from showing the save icon.
            all4Games = null;

            ((MainActivity)getActivity()).draft_fragment = new Draft();

            ((MainActivity)getActivity()).payForDraft = true;
            ((MainActivity)getActivity()).gameCount = 0;

            // Reward pack ids, indexed by the number of games won
            final int[][] packsForWins = {{1,1,1},{1,3,3},{3,3,5},{5,5,7},{9,9,11}};
            // The row is looseGameNumber - 1, which equals the number of games won: losing game 1
            // gives row 0 {1,1,1}; four wins give 5 - 1 = 4, {9,9,11}.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new RewardsDialog().showRewardsDialogAndSave(packsForWins[looseGameNumber-1],getActivity());
                }
            },1000);
        }


    }


    /**
     * The rewards step and the progress animation's end need this screen's activity, so the ones
     * still waiting end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
        }
    }

    /**
     * Only while the draft goes on, it fills the bar from the previous count to the current one,
     * in steps of 100 per game. Example: gameCount 2 animates 100 to 200 over 1.5 s, and gameCount
     * 0 animates 0 to 0. After that, it reveals the card for the current game.
     */
    void runAnimation() {

        if(((MainActivity)getActivity()).gameCount < getLooseGameNumber()) {
            final int looseGameNumber = getLooseGameNumber();
            final int gameCount = ((MainActivity)getActivity()).gameCount;
            System.out.println("jhdfs hier"+((MainActivity)getActivity()).gameCount+", " + getLooseGameNumber());

            int preCount = 0;
            // Keeps the start value at 0 when gameCount is 0, so the range never goes negative.
            if(gameCount > 0) {
                preCount = gameCount-1;
            }

            valueAnimator = ValueAnimator.ofInt(preCount*100,gameCount*100);
            valueAnimator.setDuration(1500);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    draftProgress.setProgress((Integer)valueAnimator.getAnimatedValue());
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    System.out.println("animation end lol "+((MainActivity)getActivity()).gameCount);

                    // gameCount is read again here, as the activity value may have changed during
                    // the 1.5 s animation. A draft that ended with this game has no next game.
                    if(all4Games != null && ((MainActivity)getActivity()).gameCount < looseGameNumber) {
                        // Shows the gameCount captured when the animation started, not the value
                        // read again above.
                        draftProgressTv.setText(""+gameCount);
                        ((MainActivity)getActivity()).save_iv.setVisibility(View.VISIBLE);
                        ((MainActivity)getActivity()).save_iv.animate().alpha(1f).setDuration(700);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            valueAnimator.start();

        }

        // Only the current game's card is animated; a gameCount of 0 or above 4 reveals none.
        switch (((MainActivity)getActivity()).gameCount){
            case 1:
                game1layout.startAnimation(animation);
                game1layout.setAlpha(1f);
                break;
            case 2:
                game2layout.startAnimation(animation);
                game2layout.setAlpha(1f);
                break;
            case 3:
                game3layout.startAnimation(animation);
                game3layout.setAlpha(1f);
                break;
            case 4:
                game4layout.startAnimation(animation);
                game4layout.setAlpha(1f);
                break;
        }
    }


    /**
     * In games 1 and 3 the player's goals go in the home slot and the opponent crest is shown
     * away; games 2 and 4 swap sides. Crests load asynchronously through Picasso from each game's
     * club link.
     */
    private void setzeErgebnisse() {


        home1.setText(getMyGoalsAmount(all4Games.get(0).getGoals())+"");
        away1.setText(getGegnerGoalsAmount(all4Games.get(0).getGoals())+"");

        home2.setText(getGegnerGoalsAmount(all4Games.get(1).getGoals())+"");
        away2.setText(getMyGoalsAmount(all4Games.get(1).getGoals())+"");

        home3.setText(getMyGoalsAmount(all4Games.get(2).getGoals())+"");
        away3.setText(getGegnerGoalsAmount(all4Games.get(2).getGoals())+"");

        home4.setText(getGegnerGoalsAmount(all4Games.get(3).getGoals())+"");
        away4.setText(getMyGoalsAmount(all4Games.get(3).getGoals())+"");


        Picasso.get().load(all4Games.get(0).getClub_link()).into(away1_img);
        Picasso.get().load(all4Games.get(1).getClub_link()).into(home2_img);
        Picasso.get().load(all4Games.get(2).getClub_link()).into(away3_img);
        Picasso.get().load(all4Games.get(3).getClub_link()).into(home4_img);

    }



    // Returns the 1-based number of the first game not won, or 5 if all four were won
    int getLooseGameNumber() {
        // A draw counts as not won because of <=. Example: 1–1 in game 2 returns 2 if game 1 was
        // won. Needs all four games present.
        for(int i = 0; i < 4; i++) {

            int myGoals = 0;
            int gegnerGoals = 0;

            for(Goal g : all4Games.get(i).getGoals()) {
                if(g.isForMe()) {
                    myGoals += 1;
                }else {
                    gegnerGoals += 1;
                }
            }

            if(myGoals <= gegnerGoals) {
                return (i+1);
            }
        }

        return 5;
    }

    /**
     * Counts the goals flagged isForMe; an empty list gives 0.
     */
    int getMyGoalsAmount(ArrayList<Goal> goals) {

        int amount = 0;
        for(Goal g : goals) {
            if(g.isForMe()) {
                amount++;
            }
        }
        return amount;
    }

    /**
     * The complement of getMyGoalsAmount. For the same list the two counts add up to its size.
     */
    int getGegnerGoalsAmount(ArrayList<Goal> goals) {

        int amount = 0;
        for(Goal g : goals) {
            if(!g.isForMe()) {
                amount++;
            }
        }
        return amount;
    }

}
