/*
 * Builds the end-of-draft summary screen from the DraftSummary_Object that MainActivity holds in
 * draftSummaryData, then plays it back as a timed reveal. onCreateView sets the activity toolbar
 * and inflates the layout. onViewCreated binds and styles the views and fills the parts that do
 * not count up: top player cards, most common club, league and nation, and star rating. It then
 * hides the animated views through setAlpha0 and queues the reveal in animateAll. The reveal posts
 * runnables on one shared Handler, the count-up helpers drive bars and numbers with ValueAnimator,
 * and onDestroyView clears that Handler.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.animation.ValueAnimator;
import android.content.Context;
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
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.squareup.picasso.Picasso;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomRatingBar;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.SmallCard;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * The fragment casts getActivity() to MainActivity in several places, so it can only be hosted by
 * that activity.
 */
public class DraftSummaryFragment extends Fragment {

    AutoResizeTextView squadRatingtv, ratingtv, chemistrytv;
    ImageView club_iv, league_iv, nation_iv;
    AutoResizeTextView club_tv, league_tv, nation_tv;
    AutoResizeTextView clubamount_tv, leagueamount_tv, nationamount_tv;
    CustomRatingBar progressRating;
    RoundCornerProgressBar progressChemistry;
    ProgressBar progressSquadRating, defendersProgress, forwardsProgress, midfieldersProgress;
    Typeface typeface;
    SmallCard smallCardForward, smallCardMidfielder, smallCardDefender;
    AutoResizeTextView titletopplayers;
    AutoResizeTextView defendersTv, forwardsTv, midfieldersTv;
    PercentRelativeLayout nationCardView, clubCardView, leagueCardView;
    PercentRelativeLayout chemlayout, teamratinglayout, squadrtinglayout, fieldlayout, forwardslayout, midfielderslayout, defenderslayout;


    /**
     * The length of every fade and count-up and also the gap between reveal steps, so changing it
     * rescales the timing of the whole screen.
     */
    private int animDuration = 1000;
    /**
     * Created with the fragment, so it posts to the looper of the thread that builds it. Every
     * reveal step shares this one Handler, which lets onDestroyView cancel them all together.
     */
    Handler handler = new Handler();

    /**
     * The activity's own summary object, taken by reference in onViewCreated; nothing in this
     * fragment changes it.
     */
    DraftSummary_Object draftSummary_object;


    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity)getActivity()).setToolbar("draftSummary");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.draftsummary_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the condensed font from assets once per view creation; all titles and numbers
        // below reuse this instance.
        typeface =  Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        // Must be set on the activity before this fragment appears, because every section below
        // reads from it with no null check.
        draftSummary_object =  ((MainActivity)getActivity()).draftSummaryData;


        // Team Chemistry
        chemistrytv = (AutoResizeTextView) view.findViewById(R.id.chemistrytv);
        chemistrytv.setTypeface(typeface, Typeface.BOLD);
        TextView chemistrytitle = (TextView) view.findViewById(R.id.chemistrytitle);
        chemistrytitle.setTypeface(typeface);
        // The explicit newline splits the title onto two lines; the other two headings do the
        // same.
        chemistrytitle.setText("TEAM\nCHEMISTRY");
        progressChemistry = (RoundCornerProgressBar) view.findViewById(R.id.chemistryprogress);


        // Team Rating
        ratingtv = (AutoResizeTextView) view.findViewById(R.id.ratingtv);
        ratingtv.setTypeface(typeface, Typeface.BOLD);
        TextView teamratingtitle = (TextView) view.findViewById(R.id.ratingtitle);
        teamratingtitle.setTypeface(typeface);
        teamratingtitle.setText("TEAM\nRATING");
        progressRating = (CustomRatingBar) view.findViewById(R.id.ratingprogress);
        // The stars are set now from the team rating but stay hidden: setAlpha0 later calls
        // progressRating.setalpha0, and the step at two durations shows them with
        // animatestarsvisible.
        setRatingBar(draftSummary_object.getRating());


        // Squad Rating
        squadRatingtv = (AutoResizeTextView) view.findViewById(R.id.squadratingtv);
        squadRatingtv.setTypeface(typeface, Typeface.BOLD);
        TextView squadratingtitle = (TextView) view.findViewById(R.id.squadratingtitle);
        squadratingtitle.setTypeface(typeface);
        squadratingtitle.setText("SQUAD\nRATING");
        progressSquadRating = (ProgressBar) view.findViewById(R.id.squadratingprogress);


        // Top Players
        smallCardForward = (SmallCard) view.findViewById(R.id.scforward);
        // Each card gets the best player of its line; the same -1 is passed unchanged to setUpCard
        // for all three cards.
        smallCardForward.setUpCard(draftSummary_object.getBestForward(), -1);
        smallCardMidfielder = (SmallCard) view.findViewById(R.id.scmidfielder);
        smallCardMidfielder.setUpCard(draftSummary_object.getBestMidfielder(), -1);
        smallCardDefender = (SmallCard) view.findViewById(R.id.scdefender);
        smallCardDefender.setUpCard(draftSummary_object.getBestDefender(), -1);
        titletopplayers = (AutoResizeTextView) view.findViewById(R.id.topplayers_title);
        titletopplayers.setTypeface(typeface, Typeface.BOLD);


        // Team Composition
        forwardsProgress = (ProgressBar) view.findViewById(R.id.forwardsprogress);
        forwardsTv = (AutoResizeTextView) view.findViewById(R.id.forwardstv);
        forwardsTv.setTypeface(typeface, Typeface.BOLD);
        AutoResizeTextView forwardsTitle = (AutoResizeTextView) view.findViewById(R.id.forwardstitle);
        forwardsTitle.setTypeface(typeface);

        midfieldersProgress = (ProgressBar) view.findViewById(R.id.midfieldersprogress);
        midfieldersTv = (AutoResizeTextView) view.findViewById(R.id.midfielderstv);
        midfieldersTv.setTypeface(typeface, Typeface.BOLD);
        AutoResizeTextView midfieldersTitle = (AutoResizeTextView) view.findViewById(R.id.midfielderstitle);
        midfieldersTitle.setTypeface(typeface);

        defendersProgress = (ProgressBar) view.findViewById(R.id.defendersprogress);
        defendersTv = (AutoResizeTextView) view.findViewById(R.id.defenderstv);
        defendersTv.setTypeface(typeface, Typeface.BOLD);
        AutoResizeTextView defendersTitle = (AutoResizeTextView) view.findViewById(R.id.defenderstitle);
        defendersTitle.setTypeface(typeface);


        // Most common club, league and nation
        club_iv = (ImageView) view.findViewById(R.id.club_iv);
        club_tv = (AutoResizeTextView) view.findViewById(R.id.club_tv);
        clubamount_tv = (AutoResizeTextView) view.findViewById(R.id.clubamount_tv);
        league_iv = (ImageView) view.findViewById(R.id.league_iv);
        league_tv = (AutoResizeTextView) view.findViewById(R.id.league_tv);
        leagueamount_tv = (AutoResizeTextView) view.findViewById(R.id.leagueamount_tv);
        nation_iv = (ImageView) view.findViewById(R.id.nation_iv);
        nation_tv = (AutoResizeTextView) view.findViewById(R.id.nation_tv);
        nationamount_tv = (AutoResizeTextView) view.findViewById(R.id.nationamount_tv);

        // Picasso loads asynchronously, so the crest may arrive before or after the card fades in
        // at thirteen durations.
        Picasso.get().load(draftSummary_object.getMaxClubLink()).into(club_iv);
        club_tv.setTypeface(typeface);
        clubamount_tv.setTypeface(typeface);
        club_tv.setText(draftSummary_object.getMaxClub());
        // The count becomes a caption, so 5 shows as "5 PLAYERS"; the league and nation captions
        // use the same form.
        clubamount_tv.setText(draftSummary_object.getMaxClubsAmount()+" PLAYERS");

        Context c = league_iv.getContext();
        // The league badge is a bundled drawable found by name, so league id 13 looks up
        // "league13". getIdentifier returns 0 when no drawable has that name.
        int resourceId = c.getResources().getIdentifier("league"+draftSummary_object.getMaxLeagueId(), "drawable", c.getPackageName());
        league_iv.setImageResource(resourceId);
        leagueamount_tv.setTypeface(typeface);
        league_tv.setTypeface(typeface);
        league_tv.setText(draftSummary_object.getMaxLeague());
        leagueamount_tv.setText(draftSummary_object.getMaxLeaguesAmount()+" PLAYERS");

        Picasso.get().load(draftSummary_object.getMaxNationLink()).into(nation_iv);
        nation_tv.setTypeface(typeface);
        nationamount_tv.setTypeface(typeface);
        nation_tv.setText(draftSummary_object.getMaxNation());
        nationamount_tv.setText(draftSummary_object.getMaxNationAmount()+" PLAYERS");



        // These card and section containers are fetched only so they can be faded; their contents
        // were filled above.
        nationCardView = (PercentRelativeLayout) view.findViewById(R.id.nationlayout);
        leagueCardView = (PercentRelativeLayout) view.findViewById(R.id.leaguelayout2);
        clubCardView = (PercentRelativeLayout) view.findViewById(R.id.clublayout);

        chemlayout = (PercentRelativeLayout) view.findViewById(R.id.chemlayout);
        squadrtinglayout = (PercentRelativeLayout) view.findViewById(R.id.squadratinglayout);
        teamratinglayout = (PercentRelativeLayout) view.findViewById(R.id.teamratinglayout);
        fieldlayout = (PercentRelativeLayout) view.findViewById(R.id.fieldlayout);
        forwardslayout = (PercentRelativeLayout) view.findViewById(R.id.forwardlayout);
        midfielderslayout = (PercentRelativeLayout) view.findViewById(R.id.midfielderslayout);
        defenderslayout= (PercentRelativeLayout) view.findViewById(R.id.defenderslayout);


        ((MainActivity)getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                ((MainActivity)getActivity()).changeFragment("playDraftOverview");

            }
        });



        // Order matters here. The views must be transparent before animateAll queues the fade-ins;
        // otherwise they would show fully at once and the fades to 1.0 would change nothing.
        setAlpha0();

        animateAll();

    }

    /**
     * Sets alpha 0 on each view that a reveal step in animateAll later fades in.
     */
    private void setAlpha0(){


        squadrtinglayout.setAlpha(0);
        teamratinglayout.setAlpha(0);
        chemlayout.setAlpha(0);

        ((MainActivity)getActivity()).save_iv.setAlpha(0f);
        ((MainActivity)getActivity()).save_iv.setVisibility(View.INVISIBLE);

        progressRating.setalpha0();

        titletopplayers.setAlpha(0);
        fieldlayout.setAlpha(0);
        smallCardForward.setAlpha(0);
        smallCardMidfielder.setAlpha(0);
        smallCardDefender.setAlpha(0);



        defenderslayout.setAlpha(0);
        forwardslayout.setAlpha(0);
        midfielderslayout.setAlpha(0);

        fieldlayout.setAlpha(0);
        nationCardView .setAlpha(0);
        leagueCardView.setAlpha(0);
        clubCardView.setAlpha(0);

    }

    /**
     * The reveal's steps touch this screen's views and its activity, so the ones still waiting
     * end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable and message on this handler, not just one of
        // them.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs the reveal as a fixed timeline. Each step is posted at a multiple of animDuration, so
     * with 1000 ms the steps land at 0 s, 1 s, and so on up to 16 s. Changing animDuration
     * stretches the whole sequence evenly. onDestroyView removes the steps still waiting.
     */
    private void animateAll(){

        // A delay of 0 still runs on a later pass of the message loop, after onViewCreated has
        // returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // chem squad and team
                chemlayout.animate().alpha(1.0f).setDuration(animDuration);
                teamratinglayout.animate().alpha(1.0f).setDuration(animDuration);
                squadrtinglayout.animate().alpha(1.0f).setDuration(animDuration);


            }
        }, 0);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // chemistry
                animateChem(progressChemistry, chemistrytv, draftSummary_object.getChemistry());
                System.out.println("lsjdfl chem"+ draftSummary_object.getChemistry());

            }
        }, animDuration);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // rating
                progressRating.animatestarsvisible();
                // The rating number counts up from 0 while the stars appear.
                animateTextView(ratingtv,  draftSummary_object.getRating());

            }
        }, animDuration*2);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //squad rating
                animateProgressbar(progressSquadRating, squadRatingtv,draftSummary_object.getRating()+draftSummary_object.getChemistry());

            }
        }, animDuration*3);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // top players title
                titletopplayers.animate().alpha(1.0f).setDuration(animDuration);

            }
        }, animDuration*4);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //field layout
                fieldlayout.animate().alpha(1.0f).setDuration(animDuration);

            }
        }, animDuration*5);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // forward
                smallCardForward.animate().alpha(1.0f).setDuration(animDuration);

                // A freshly loaded expand animation runs alongside the alpha fade; the middle and
                // defender cards and the club, league and nation cards repeat this pairing.
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                smallCardForward.startAnimation(animScale);


            }
        }, animDuration*6);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // midfielder
                smallCardMidfielder.animate().alpha(1.0f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                smallCardMidfielder.startAnimation(animScale);


            }
        }, animDuration*7);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //defender
                smallCardDefender.animate().alpha(1.0f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                smallCardDefender.startAnimation(animScale);

            }
        }, animDuration*8);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // team composition captions
                forwardslayout.animate().alpha(1.0f).setDuration(animDuration);
                midfielderslayout.animate().alpha(1.0f).setDuration(animDuration);
                defenderslayout.animate().alpha(1.0f).setDuration(animDuration);



            }
        }, animDuration*9);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Progressbars forwards
                animateProgressbar(forwardsProgress, forwardsTv, draftSummary_object.getAverageForward());

            }
        }, animDuration*10);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // midfielders
                animateProgressbar(midfieldersProgress, midfieldersTv,draftSummary_object.getAverageMidfielder());

            }
        }, animDuration*11);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // defender
                animateProgressbar(defendersProgress, defendersTv, draftSummary_object.getAverageDefender());

            }
        }, animDuration*12);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //animate card club
                clubCardView.animate().alpha(1.0f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                clubCardView.startAnimation(animScale);

            }
        }, animDuration*13);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //animate card league
                leagueCardView.animate().alpha(1.0f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                leagueCardView.startAnimation(animScale);

            }
        }, animDuration*14);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //animate card nation
                nationCardView.animate().alpha(1.0f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                nationCardView.startAnimation(animScale);

            }
        }, animDuration*15);
        // In the last step, visibility is restored before the fade so that the fade to 1.0 is seen
        // and taps reach the listener set in onViewCreated.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //save_iv button
                ((MainActivity)getActivity()).save_iv.setVisibility(View.VISIBLE);
                ((MainActivity)getActivity()).save_iv.animate().alpha(1.0f).setDuration(animDuration);

            }
        }, animDuration*16);


    }

    /**
     * Performs the same count-up as animateProgressbar, but typed for RoundCornerProgressBar. The
     * bar and the text are written from the same animated value, so they stay in step: maxvalue 80
     * moves both from 0 to 80 over animDuration, and maxvalue 0 leaves both at 0.
     */
    void animateChem(final RoundCornerProgressBar progressBar, final TextView zugehoerigeTv, int maxvalue){

        ValueAnimator animator = ValueAnimator.ofInt(0, maxvalue);
        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                progressBar.setProgress((Integer) animation.getAnimatedValue());
                // Prefixing "" turns the boxed integer into its decimal text.
                zugehoerigeTv.setText("" + (Integer) animation.getAnimatedValue());

            }
        });

        animator.start();

    }

    /**
     * Counts from 0 to maxvalue over animDuration, setting the bar's progress and the text to each
     * integer value; a negative maxvalue counts down instead.
     */
    void animateProgressbar(final ProgressBar progressBar, final TextView zugehoerigeTv, int maxvalue){

        ValueAnimator animator = ValueAnimator.ofInt(0, maxvalue);
        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                progressBar.setProgress((Integer) animation.getAnimatedValue());
                zugehoerigeTv.setText("" + (Integer) animation.getAnimatedValue());

            }
        });

        animator.start();

    }

    /**
     * A text-only count-up, used for the team rating number, which has stars instead of a bar.
     */
    void animateTextView(final AutoResizeTextView zugehoerigeTv, int maxvalue){

        ValueAnimator animator = ValueAnimator.ofInt(0, maxvalue);
        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {

                zugehoerigeTv.setText("" + (Integer) animation.getAnimatedValue());

            }
        });

        animator.start();

    }

    /**
     * Maps a team rating to half-star steps. 0 gives 0 stars and 1-56 gives 0.5, and each later
     * band adds half a star: 78 falls in 77-80 and shows 4.5, and anything from 81 up shows 5. A
     * negative value matches no branch, so the bar keeps its current rating.
     */
    void setRatingBar(int value){

        if(value == 0){
            progressRating.setRating(0);
        }else if(value>=1 && value <=56){
            progressRating.setRating((float)0.5);
        }else if(value>=57 && value <=59){
            progressRating.setRating((float)1.0);
        }else if(value>=60 && value <=61){
            progressRating.setRating((float)1.5);
        }else if(value>=62 && value <=63){
            progressRating.setRating((float)2.0);
        }else if(value>=64 && value <=65){
            progressRating.setRating((float)2.5);
        }else if(value>=66 && value <=69){
            progressRating.setRating((float)3.0);
        }

        else if(value>=70 && value <=74){
            progressRating.setRating((float)3.5);
        }else if(value>=75 && value <=76){
            progressRating.setRating((float)4.0);
        }else if(value>=77 && value <=80){
            progressRating.setRating((float)4.5);
        }else if(value>=81){
            progressRating.setRating((float)5.0);
        }


    }

}
