/*
 * Plays back the current draft match as a 15-second animated clock. It reads the Game at index
 * gameCount - 1 of MainActivity.the4Games and places the user's logo and the opponent's crest by
 * home/away parity. While the clock runs from 0 to 90, it passes each goal whose minute has come
 * to PlayDraftAdapter_Rv and adds one to the matching score. When the clock ends, the hidden
 * FINISH button fades in and leads to the draft overview.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Goal;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomButton;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class PlayDraftGame_Fragment extends Fragment {

    View view;
    Typeface typeface;
    ImageView homeIv, awayIv;
    CustomButton finishGame;
    AutoResizeTextView homeTv, awayTv, minute;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    PlayDraftAdapter_Rv adapter;

    /**
     * goals is the current Game's list; goalsLoaded records which of its goals were already
     * revealed and is reset by runGame.
     */
    ArrayList<Goal> goals;
    ArrayList<Goal> goalsLoaded;



    /**
     * True for an odd gameCount, when the user is the home side; this matches GameHelper's meHome
     * rule.
     */
    boolean heim;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setToolbar("playDraftGame");
        view = inflater.inflate(R.layout.playdraft_game, container, false);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        goals = new ArrayList<>();

        // gameCount is 1-based: game 1 reads index 0 of the4Games.
        goals = ((MainActivity) getActivity()).the4Games.get(((MainActivity) getActivity()).gameCount - 1).getGoals();
        minute = view.findViewById(R.id.minuteDraft);
        homeTv = view.findViewById(R.id.home_tv);
        awayTv = view.findViewById(R.id.away_tv);
        awayIv = view.findViewById(R.id.away_iv);
        homeIv = view.findViewById(R.id.home_iv);
        homeTv.setTypeface(typeface, Typeface.BOLD);
        awayTv.setTypeface(typeface, Typeface.BOLD);
        minute.setTypeface(typeface, Typeface.BOLD);

        finishGame = view.findViewById(R.id.finishgame);
        // The button stays hidden and has no click listener until the clock ends, so a tap before
        // then does nothing.
        finishGame.setAlpha(0);
        finishGame.setText("FINISH");




        heim = (((MainActivity) getActivity()).gameCount % 2 != 0);
        // The user's side always shows the app's club logo; Picasso loads the opponent's crest
        // from the Game's club_link into the other slot.
        if(heim){
            homeIv.setImageResource(R.drawable.tapsoftvereinlogo);
            Picasso.get().load((((MainActivity) getActivity()).the4Games.get(((MainActivity) getActivity()).gameCount - 1)).club_link).into(awayIv);
        }else{
            awayIv.setImageResource(R.drawable.tapsoftvereinlogo);
            Picasso.get().load((((MainActivity) getActivity()).the4Games.get(((MainActivity) getActivity()).gameCount - 1)).club_link).into(homeIv);

        }

        recyclerView = (RecyclerView) view.findViewById(R.id.rv_playDraft);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);


    // Must run before runGame, because it creates the adapter that the clock's update listener
    // feeds goals into.
    runAnimation(recyclerView);

    runGame();


    }

    /**
     * Attaches a new, empty adapter for the current Game and schedules the rv_anim layout
     * animation on the list.
     */
    private void runAnimation(RecyclerView recyclerView) {

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.rv_anim);
        adapter = new PlayDraftAdapter_Rv((((MainActivity) getActivity()).the4Games.get(((MainActivity) getActivity()).gameCount- 1)));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    void runGame() {

        // 0 to 90 over 15000 ms is about six match minutes per second on average. ValueAnimator's
        // default interpolator eases in and out, so the clock runs slower near both ends.
        ValueAnimator  animator = ValueAnimator.ofInt(0, 90);
        animator.setDuration(15000);

        goalsLoaded = new ArrayList<>();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                minute.setText(animation.getAnimatedValue() + "'");
                int currentTime = (int) animation.getAnimatedValue();
                // The animator can report one value in several frames, and a slow frame can skip a
                // value, so every goal up to the current minute is checked; one in a skipped minute
                // is shown on the next frame.
                for(Goal g: goals){

                    if(g.getMinute() <= currentTime){
                        // The contains check keeps a goal from being added or scored twice on
                        // later frames, where its minute is still passed.
                        if(!goalsLoaded.contains(g)){
                            adapter.addGoal(g);
                            // Same side rule as the adapter: the user's goal at home or the
                            // opponent's goal away raises the home score.
                            if((heim && g.isForMe()) || (! heim && ! g.isForMe()) ){
                                increaseTvByOne(homeTv);
                            }else
                                increaseTvByOne(awayTv);
                        }
                        goalsLoaded.add(g);
                    }
                }
            }
        });



        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is attached only here, so the overview opens only after all 90
                // minutes have played.
                finishGame.animate().alpha(1);
                finishGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MainActivity) getActivity()).changeFragment("playDraftOverview");
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }



    /**
     * Counts goals by isForMe, the same way GameHelper does; getGegnerGoalsAmount counts the rest.
     */
    int getMyGoalsAmount( ArrayList<Goal> goals){
        int myGoals = 0;
        for(Goal g : goals){
            if(g.isForMe())
                myGoals++;
        }
        return myGoals;
    }

    int getGegnerGoalsAmount(ArrayList<Goal> goals){
        int gegnerGoals = 0;
        for(Goal g : goals){
            if(!g.isForMe())
                gegnerGoals++;
        }
        return gegnerGoals;
    }

    /**
     * Parses the view's text as an int and writes it back plus one, e.g. "2" becomes "3". Text
     * that isn't a plain integer makes parseInt throw NumberFormatException.
     */
    void increaseTvByOne(AutoResizeTextView tv){
        int current = Integer.parseInt(tv.getText().toString());
        tv.setText((current + 1) + "");
    }


}
