/*
 * Shows two drafted squads side by side, taken from the host activity, and decides the result by
 * comparing each side's chemistry plus rating. onViewCreated binds and fills every view, records a
 * win, loss or draw in the quick-draft record, hides the animated groups with setAlpha0 and then
 * starts animateAll. animateAll posts ten timed steps to one Handler that fade in groups, count
 * numbers up and finally hand out a reward pack chosen by the win flag. The fields ichWinner and
 * rewardsGiven carry state from onViewCreated into those delayed steps, and onDestroyView drops
 * the steps still pending.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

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

import java.util.Random;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomRatingBar;
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.Draft.RewardsDialog;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsQuickDraftRecord;

/**
 * Fields ending in 2 mirror the unsuffixed ones for the second summary object and the opponent's
 * name; both sides are filled and animated the same way.
 */
public class OnlineDraftSummaryFragment extends Fragment {

    Typeface typeface;
    /**
     * Both summaries are read from the activity in onViewCreated, so the activity must hold them
     * before this view is created; a null object fails at its first getter call there.
     */
    DraftSummary_Object draftSummary_object;
    DraftSummary_Object draftSummary_object2;

    ProgressBar progressSquadRating;
    ProgressBar progressSquadRating2;

    CustomRatingBar progressRating;
    CustomRatingBar progressRating2;

    RoundCornerProgressBar progressChemistry;

    RoundCornerProgressBar progressChemistry2;

    AutoResizeTextView chemistrytv;

    AutoResizeTextView chemistrytv2;

    AutoResizeTextView ratingtv;

    AutoResizeTextView ratingtv2;

    AutoResizeTextView squadRatingtv;

    AutoResizeTextView squadRatingtv2;

    AutoResizeTextView club_tv;

    AutoResizeTextView clubamount_tv;

    AutoResizeTextView club_tv2;

    AutoResizeTextView clubamount_tv2;

    AutoResizeTextView league_tv;

    AutoResizeTextView leagueamount_tv;

    AutoResizeTextView league_tv2;

    AutoResizeTextView leagueamount_tv2;

    AutoResizeTextView nation_tv;

    AutoResizeTextView nationamount_tv;

    AutoResizeTextView nation_tv2;

    AutoResizeTextView nationamount_tv2;

    ImageView club_iv;

    ImageView club_iv2;

    ImageView league_iv;

    ImageView league_iv2;

    ImageView nation_iv;

    ImageView nation_iv2;

    /**
     * Serves both as each animation's length and as the spacing between reveal steps, so step n
     * starts n times this value after animateAll; at 1000 ms the rewards step fires after 10
     * seconds.
     */
    private int animDuration = 1000;
    /**
     * Every reveal step is posted here, so onDestroyView can cancel all pending ones with a single
     * call; the no-argument constructor binds it to the looper of the thread that creates the
     * fragment.
     */
    Handler handler = new Handler();

    PercentRelativeLayout nicknamelayout;
    PercentRelativeLayout nicknamelayout2;

    AutoResizeTextView myName;
    AutoResizeTextView myName2;

    ImageView myLogo;
    ImageView myLogo2;

    ImageView winnerbg;
    ImageView winnerbg2;

    PercentRelativeLayout nationCardView;
    PercentRelativeLayout leagueCardView;
    PercentRelativeLayout clubCardView;
    PercentRelativeLayout chemlayout;
    PercentRelativeLayout squadrtinglayout;
    PercentRelativeLayout teamratinglayout;

    PercentRelativeLayout nationCardView2;
    PercentRelativeLayout leagueCardView2;
    PercentRelativeLayout clubCardView2;
    PercentRelativeLayout chemlayout2;
    PercentRelativeLayout squadrtinglayout2;
    PercentRelativeLayout teamratinglayout2;

    /**
     * True only when the first side's score is strictly higher; a loss and a draw both leave it
     * false, so a draw later gets the loser's pack.
     */
    private boolean ichWinner;
    /**
     * Set by the last reveal step so that rerunning animateAll cannot grant a second reward; a new
     * fragment instance starts with false again.
     */
    private boolean rewardsGiven;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((MainActivity)getActivity()).setToolbar("draftSummary");
        // The toolbar mode is set on the host before inflating; the cast assumes the host is
        // MainActivity.
        return inflater.inflate(R.layout.onlinedraftsummary_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The font is loaded from the app's assets each time the view is created and shared by
        // every text view below.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");

        // Taken from activity fields rather than fragment arguments, so the activity must set both
        // before showing this screen.
        draftSummary_object = ((MainActivity)getActivity()).onlineDraftSummaryObject;
        draftSummary_object2 = ((MainActivity)getActivity()).onlineDraftSummaryObject2;

        chemistrytv = (AutoResizeTextView) view.findViewById(R.id.chemistrytv);
        chemistrytv.setTypeface(typeface, Typeface.BOLD);

        TextView chemistry_title = (TextView) view.findViewById(R.id.chemistrytitle);
        chemistry_title.setTypeface(typeface);
        chemistry_title.setText("TEAM\nCHEMISTRY");

        progressChemistry = (RoundCornerProgressBar) view.findViewById(R.id.chemistryprogress);

        chemistrytv2 = (AutoResizeTextView) view.findViewById(R.id.chemistrytv2);
        chemistrytv2.setTypeface(typeface, Typeface.BOLD);

        TextView chemistry_title2 = (TextView) view.findViewById(R.id.chemistrytitle2);
        chemistry_title2.setTypeface(typeface);
        chemistry_title2.setText("TEAM\nCHEMISTRY");

        progressChemistry2 = (RoundCornerProgressBar) view.findViewById(R.id.chemistryprogress2);

        ratingtv = (AutoResizeTextView) view.findViewById(R.id.ratingtv);
        ratingtv.setTypeface(typeface, Typeface.BOLD);

        TextView rating_title = (TextView) view.findViewById(R.id.ratingtitle);
        rating_title.setTypeface(typeface);
        rating_title.setText("TEAM\nRATING");

        progressRating = (CustomRatingBar) view.findViewById(R.id.ratingprogress);
        // The star value is set now, while setAlpha0 later hides the stars; step four of
        // animateAll makes them visible.
        setRatingBar(draftSummary_object.getRating());


        ratingtv2 = (AutoResizeTextView) view.findViewById(R.id.ratingtv2);
        ratingtv2.setTypeface(typeface, Typeface.BOLD);

        TextView rating_title2 = (TextView) view.findViewById(R.id.ratingtitle2);
        rating_title2.setTypeface(typeface);
        rating_title2.setText("TEAM\nRATING");

        progressRating2 = (CustomRatingBar) view.findViewById(R.id.ratingprogress2);
        setRatingBar2(draftSummary_object2.getRating());


        squadRatingtv = (AutoResizeTextView) view.findViewById(R.id.squadratingtv);
        squadRatingtv.setTypeface(typeface, Typeface.BOLD);

        TextView squadrating_title = (TextView) view.findViewById(R.id.squadratingtitle);
        squadrating_title.setTypeface(typeface);
        squadrating_title.setText("SQUAD\nRATING");

        progressSquadRating = (ProgressBar) view.findViewById(R.id.squadratingprogress);

        squadRatingtv2 = (AutoResizeTextView) view.findViewById(R.id.squadratingtv2);
        squadRatingtv2.setTypeface(typeface, Typeface.BOLD);

        TextView squadrating_title2 = (TextView) view.findViewById(R.id.squadratingtitle2);
        squadrating_title2.setTypeface(typeface);
        squadrating_title2.setText("SQUAD\nRATING");

        progressSquadRating2 = (ProgressBar) view.findViewById(R.id.squadratingprogress2);

        club_iv = (ImageView) view.findViewById(R.id.club_iv);
        club_tv = (AutoResizeTextView) view.findViewById(R.id.club_tv);
        clubamount_tv = (AutoResizeTextView) view.findViewById(R.id.clubamount_tv);

        club_iv2 = (ImageView) view.findViewById(R.id.club_iv2);
        club_tv2 = (AutoResizeTextView) view.findViewById(R.id.club_tv2);
        clubamount_tv2 = (AutoResizeTextView) view.findViewById(R.id.clubamount_tv2);

        league_iv = (ImageView) view.findViewById(R.id.league_iv);
        league_tv = (AutoResizeTextView) view.findViewById(R.id.league_tv);
        leagueamount_tv = (AutoResizeTextView) view.findViewById(R.id.leagueamount_tv);

        league_iv2 = (ImageView) view.findViewById(R.id.league_iv2);
        league_tv2 = (AutoResizeTextView) view.findViewById(R.id.league_tv2);
        leagueamount_tv2 = (AutoResizeTextView) view.findViewById(R.id.leagueamount_tv2);

        nation_iv = (ImageView) view.findViewById(R.id.nation_iv);
        nation_tv = (AutoResizeTextView) view.findViewById(R.id.nation_tv);
        nationamount_tv = (AutoResizeTextView) view.findViewById(R.id.nationamount_tv);

        nation_iv2 = (ImageView) view.findViewById(R.id.nation_iv2);
        nation_tv2 = (AutoResizeTextView) view.findViewById(R.id.nation_tv2);
        nationamount_tv2 = (AutoResizeTextView) view.findViewById(R.id.nationamount_tv2);

        // Picasso loads asynchronously, so the crest may appear after the rest of the card.
        Picasso.get().load(draftSummary_object.getMaxClubLink()).into(club_iv);
        club_tv.setTypeface(typeface);
        clubamount_tv.setTypeface(typeface);

        club_tv.setText(draftSummary_object.getMaxClub());
        clubamount_tv.setText(draftSummary_object.getMaxClubsAmount()+" PLAYERS");

        Picasso.get().load(draftSummary_object2.getMaxClubLink()).into(club_iv2);
        club_tv2.setTypeface(typeface);
        clubamount_tv2.setTypeface(typeface);

        club_tv2.setText(draftSummary_object2.getMaxClub());
        clubamount_tv2.setText(draftSummary_object2.getMaxClubsAmount()+" PLAYERS");

        Context context = league_iv.getContext();
        // The drawable name is built from the league id, for example id 13 looks up "league13";
        // getIdentifier returns 0 when no drawable has that name.
        int id = context.getResources().getIdentifier("league"+draftSummary_object.getMaxLeagueId(), "drawable", context.getPackageName());
        league_iv.setImageResource(id);
        leagueamount_tv.setTypeface(typeface);
        league_tv.setTypeface(typeface);

        league_tv.setText(draftSummary_object.getMaxLeague());
        leagueamount_tv.setText( draftSummary_object.getMaxLeaguesAmount()+" PLAYERS");

        // The package name comes from the first view's context; both views live in the same app,
        // so it names the same package.
        int id2 = league_iv.getContext().getResources().getIdentifier("league"+draftSummary_object2.getMaxLeagueId(), "drawable", context.getPackageName());
        league_iv2.setImageResource(id2);
        leagueamount_tv2.setTypeface(typeface);
        league_tv2.setTypeface(typeface);

        league_tv2.setText(draftSummary_object2.getMaxLeague());
        leagueamount_tv2.setText(draftSummary_object2.getMaxLeaguesAmount()+" PLAYERS");

        Picasso.get().load(draftSummary_object.getMaxNationLink()).into(nation_iv);
        nation_tv.setTypeface(typeface);
        nationamount_tv.setTypeface(typeface);

        nation_tv.setText(draftSummary_object.getMaxNation());
        nationamount_tv.setText(draftSummary_object.getMaxNationAmount() + " PLAYERS");

        Picasso.get().load(draftSummary_object2.getMaxNationLink()).into(nation_iv2);
        nation_tv2.setTypeface(typeface);
        nationamount_tv2.setTypeface(typeface);

        nation_tv2.setText(draftSummary_object2.getMaxNation());
        nationamount_tv2.setText(draftSummary_object2.getMaxNationAmount() + " PLAYERS");


        nicknamelayout = (PercentRelativeLayout) view.findViewById(R.id.nicknamelayout);
        nicknamelayout2 = (PercentRelativeLayout) view.findViewById(R.id.nickname2layout);

        myLogo = (ImageView) view.findViewById(R.id.myLogo);
        myLogo2 = (ImageView) view.findViewById(R.id.myLogo2);

        myName = (AutoResizeTextView)view.findViewById(R.id.myPlayerName);
        myName2 = (AutoResizeTextView)view.findViewById(R.id.myPlayerName2);

        winnerbg = (ImageView) view.findViewById(R.id.winnerbg);
        winnerbg2 = (ImageView) view.findViewById(R.id.winnerbg2);

        nationCardView = (PercentRelativeLayout) view.findViewById(R.id.nationlayout);
        leagueCardView = (PercentRelativeLayout) view.findViewById(R.id.leaguelayout);
        clubCardView = (PercentRelativeLayout) view.findViewById(R.id.clublayout);
        chemlayout = (PercentRelativeLayout) view.findViewById(R.id.chemlayout);
        squadrtinglayout = (PercentRelativeLayout) view.findViewById(R.id.squadratinglayout);
        teamratinglayout = (PercentRelativeLayout) view.findViewById(R.id.teamratinglayout);

        nationCardView2 = (PercentRelativeLayout) view.findViewById(R.id.nationlayout2);
        leagueCardView2 = (PercentRelativeLayout) view.findViewById(R.id.leaguelayout2);
        clubCardView2 = (PercentRelativeLayout) view.findViewById(R.id.clublayout2);
        chemlayout2 = (PercentRelativeLayout) view.findViewById(R.id.chemlayout2);
        squadrtinglayout2 = (PercentRelativeLayout) view.findViewById(R.id.squadratinglayout2);
        teamratinglayout2 = (PercentRelativeLayout) view.findViewById(R.id.teamratinglayout2);

        // The logo beside each name reuses the same club crest link as that side's club card.
        Picasso.get().load(draftSummary_object.getMaxClubLink()).into(myLogo);

        Picasso.get().load(draftSummary_object2.getMaxClubLink()).into(myLogo2);

        // The score is chemistry plus rating; for example 80 + 75 = 155 against 70 + 82 = 152
        // gives the first side the win. The three branches cover every pair of ints, so each view
        // creation records one result, and each record call passes the first side's score,
        // including on a loss or draw.
        if(draftSummary_object.getChemistry()+draftSummary_object.getRating()>draftSummary_object2.getChemistry()+draftSummary_object2.getRating()){
            winnerbg.setImageResource(R.drawable.lohrbeer);
            ichWinner = true;
            new SharedPrefsQuickDraftRecord().addWin(getActivity(), draftSummary_object.getRating()+draftSummary_object.getChemistry());
        }else if(draftSummary_object2.getChemistry()+draftSummary_object2.getRating()>draftSummary_object.getChemistry()+draftSummary_object.getRating()){
            winnerbg2.setImageResource(R.drawable.lohrbeer);
            ichWinner = false;
            new SharedPrefsQuickDraftRecord().addLoose(getActivity(), draftSummary_object.getRating()+draftSummary_object.getChemistry());
        }else if(draftSummary_object2.getChemistry()+draftSummary_object2.getRating()==draftSummary_object.getChemistry()+draftSummary_object.getRating()){
            ichWinner = false;
            new SharedPrefsQuickDraftRecord().addDraw(getActivity(), draftSummary_object.getRating()+draftSummary_object.getChemistry());

        }

        // The names are read from the activity as they are, with no null check here.
        myName.setText(((MainActivity)getActivity()).myName);
        myName2.setText(((MainActivity)getActivity()).opponentsName);

        myName.setTypeface(typeface, Typeface.BOLD);
        myName2.setTypeface(typeface, Typeface.BOLD);

        // Must run before animateAll, because every step only fades up to alpha 1; without it the
        // groups would already be visible when their step fires.
        setAlpha0();

        animateAll();

        // Tapping the nation card reruns the whole schedule; the rewards are given only once.
        nationCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateAll();
            }
        });


    }

    /**
     * Besides the summary groups, it hides the activity's save icon; nothing in this class makes
     * that icon visible again. The star bars use their own setalpha0 instead of a view alpha.
     */
    private void setAlpha0(){
        ((MainActivity)getActivity()).save_iv.setVisibility(View.INVISIBLE);
        squadrtinglayout.setAlpha(0);
        teamratinglayout.setAlpha(0);
        chemlayout.setAlpha(0);
        squadrtinglayout2.setAlpha(0);
        teamratinglayout2.setAlpha(0);
        chemlayout2.setAlpha(0);
        nicknamelayout.setAlpha(0);
        nicknamelayout2.setAlpha(0);
        winnerbg.setAlpha(0f);
        winnerbg2.setAlpha(0f);
        progressRating.setalpha0();
        progressRating2.setalpha0();
        nationCardView.setAlpha(0);
        leagueCardView.setAlpha(0);
        clubCardView.setAlpha(0);
        nationCardView2.setAlpha(0);
        leagueCardView2.setAlpha(0);
        clubCardView2.setAlpha(0);

    }

    /**
     * The reveal's steps touch this screen's views and its activity, so the ones still waiting
     * end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every callback and message in this handler's queue, not only one
        // runnable.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Steps fire at 0 to 10 times animDuration: names, the three stat groups, chemistry count,
     * team rating count with stars, squad rating count, club cards, league cards, nation cards,
     * the name fade, the winner backgrounds and the rewards. Alphas are not reset here, so on a
     * rerun the fades start from the current alpha while the counters restart from 0.
     */
    private void animateAll(){

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ViewPropertyAnimator starts by itself on the next frame, so no start() call is
                // needed.
                nicknamelayout.animate().alpha(1f).setDuration(animDuration);
                nicknamelayout2.animate().alpha(1f).setDuration(animDuration);
            }
        }, 0);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chemlayout.animate().alpha(1f).setDuration(animDuration);
                teamratinglayout.animate().alpha(1f).setDuration(animDuration);
                squadrtinglayout.animate().alpha(1f).setDuration(animDuration);
                chemlayout2.animate().alpha(1f).setDuration(animDuration);
                teamratinglayout2.animate().alpha(1f).setDuration(animDuration);
                squadrtinglayout2.animate().alpha(1f).setDuration(animDuration);
            }
        }, animDuration);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each bar and its number count from 0 to that side's chemistry over animDuration.
                animateChem(progressChemistry, chemistrytv, draftSummary_object.getChemistry());
                animateChem(progressChemistry2,chemistrytv2, draftSummary_object2.getChemistry());
                System.out.println("lsjdfl chem"+draftSummary_object.getChemistry());
            }
        }, animDuration*2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The stars appear while the text counts up to the team rating; the star value
                // itself was fixed in onViewCreated.
                progressRating.animatestarsvisible();
                animateTextView(ratingtv, draftSummary_object.getRating());

                progressRating2.animatestarsvisible();
                animateTextView(ratingtv2, draftSummary_object2.getRating());
            }
        }, animDuration*3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The squad rating bar shows the same chemistry-plus-rating sum that decided the
                // result, for example 155 for 80 and 75.
                animateProgressbar(progressSquadRating, squadRatingtv, draftSummary_object.getRating()+draftSummary_object.getChemistry());
                animateProgressbar(progressSquadRating2, squadRatingtv2,draftSummary_object2.getRating()+draftSummary_object2.getChemistry());
            }
        }, animDuration*4);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                clubCardView.animate().alpha(1f).setDuration(animDuration);
                // One Animation instance is started on both cards, so the two sides expand in
                // step.
                final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                clubCardView.startAnimation(myAnim);

                clubCardView2.animate().alpha(1f).setDuration(animDuration);
                clubCardView2.startAnimation(myAnim);
            }
        }, animDuration*5);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leagueCardView.animate().alpha(1f).setDuration(animDuration);
                final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                leagueCardView.startAnimation(myAnim);

                leagueCardView2.animate().alpha(1f).setDuration(animDuration);
                leagueCardView2.startAnimation(myAnim);
            }
        }, animDuration*6);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nationCardView.animate().alpha(1f).setDuration(animDuration);
                final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                nationCardView.startAnimation(myAnim);

                nationCardView2.animate().alpha(1f).setDuration(animDuration);
                nationCardView2.startAnimation(myAnim);
            }
        }, animDuration*7);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On a decided result one name fades out: the first name when the first side won,
                // the second name otherwise; on a draw both names stay.
                if(draftSummary_object2.getChemistry()+draftSummary_object2.getRating()!=draftSummary_object.getChemistry()+draftSummary_object.getRating()){
                    if(ichWinner){
                        myName.animate().alpha(0).setDuration(animDuration);
                    }else{
                        myName2.animate().alpha(0).setDuration(animDuration);
                    }
                }

            }
        }, animDuration*8);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both backgrounds fade in, but only the winner's had the image set in
                // onViewCreated, so on a draw neither received it.
                winnerbg.animate().alpha(1f).setDuration(animDuration);
                winnerbg2.animate().alpha(1f).setDuration(animDuration);

            }
        }, animDuration*9);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // winner and loser pack rewards share the same random index
                int[][] siegerpackArray={{13,11,9},{11,11,11},{11,11,9},{13,11,11},{11,9,9}};
                int[][] verliererpackArray={{7,5,3},{7,7,5},{5,5,5},{9,3,3},{5,3,3}};

                Random random = new Random();
                // nextInt with the row count yields 0 to 4, which is valid for both arrays since
                // each has five rows of three values.
                int randomInt = random.nextInt(siegerpackArray.length);
                // The random index is drawn before this check, but on a rerun the method returns
                // here and nothing is shown or saved.
                if(rewardsGiven){
                    return;
                }
                rewardsGiven = true;
                if(ichWinner){
                    // The chosen row of three values is passed to RewardsDialog, which shows and
                    // saves it with the current activity.
                    new RewardsDialog().showRewardsDialogAndSave(siegerpackArray[randomInt], getActivity());
                }else{
                    new RewardsDialog().showRewardsDialogAndSave(verliererpackArray[randomInt], getActivity());

                }
            }
        }, animDuration*10);


    }


    /**
     * Counts from 0 up to the given value over animDuration, writing each frame's int to both the
     * round-corner bar and its text. Under the default accelerate-decelerate interpolator, halfway
     * through a run to 85 the fraction is 0.5 and the shown value is 42. A value of 0 stays at 0,
     * and a negative value counts downward.
     */
    void animateChem(final RoundCornerProgressBar progressBar, final TextView zugehoerigeTv, int waswirdangezeigt) {
        ValueAnimator animator = ValueAnimator.ofInt(0, waswirdangezeigt);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int)animation.getAnimatedValue());
                zugehoerigeTv.setText(""+(int)animation.getAnimatedValue());

            }
        });
        animator.start();
    }

    /**
     * Counts the same way as animateChem, but for the platform ProgressBar used by the squad
     * rating.
     */
    void animateProgressbar(final ProgressBar progressBar, final TextView zugehoerigeTv, int waswirdangezeigt) {
        ValueAnimator animator = ValueAnimator.ofInt(0, waswirdangezeigt);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                progressBar.setProgress((int)animation.getAnimatedValue());
                zugehoerigeTv.setText(""+(int)animation.getAnimatedValue());

            }
        });
        animator.start();
    }

    /**
     * Counts the text alone from 0 to the value; the matching stars are handled by the rating bar.
     */
    void animateTextView(final AutoResizeTextView zugehoerigeTv, int waswirdangezeigt) {
        ValueAnimator animator = ValueAnimator.ofInt(0, waswirdangezeigt);
        animator.setDuration(animDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                zugehoerigeTv.setText(""+(int)animation.getAnimatedValue());

            }
        });
        animator.start();
    }

    /**
     * Maps a team rating to half-star steps from 0 to 5; for example 72 falls in 70 to 74 and
     * gives 3.5 stars, and 81 or more gives 5. A negative rating matches no branch and leaves the
     * bar unchanged.
     */
    void setRatingBar(int teamrating){
        if(teamrating==0){
            progressRating.setRating(0);
        }else if(teamrating>=1&&teamrating<=56){
            progressRating.setRating(0.5f);
        } else if(teamrating>=57&&teamrating<=59){
            progressRating.setRating(1f);
        }else if(teamrating>=60&&teamrating<=61){
            progressRating.setRating(1.5f);
        }else if(teamrating>=62&&teamrating<=63){
            progressRating.setRating(2f);
        }else if(teamrating>=64&&teamrating<=65){
            progressRating.setRating(2.5f);
        }else if(teamrating>=66&&teamrating<=69){
            progressRating.setRating(3f);
        }else if(teamrating>=70&&teamrating<=74){
            progressRating.setRating(3.5f);
        }else if(teamrating>=75&&teamrating<=76){
            progressRating.setRating(4f);
        }else if(teamrating>=77&&teamrating<=80){
            progressRating.setRating(4.5f);
        }else if(teamrating>=81){
            progressRating.setRating(5);
        }
    }

    /**
     * Same rating table as setRatingBar but for the second bar; both tables must change together
     * to keep the sides comparable.
     */
    void setRatingBar2(int teamrating){
        if(teamrating==0){
            progressRating2.setRating(0);
        }else if(teamrating>=1&&teamrating<=56){
            progressRating2.setRating(0.5f);
        } else if(teamrating>=57&&teamrating<=59){
            progressRating2.setRating(1f);
        }else if(teamrating>=60&&teamrating<=61){
            progressRating2.setRating(1.5f);
        }else if(teamrating>=62&&teamrating<=63){
            progressRating2.setRating(2f);
        }else if(teamrating>=64&&teamrating<=65){
            progressRating2.setRating(2.5f);
        }else if(teamrating>=66&&teamrating<=69){
            progressRating2.setRating(3f);
        }else if(teamrating>=70&&teamrating<=74){
            progressRating2.setRating(3.5f);
        }else if(teamrating>=75&&teamrating<=76){
            progressRating2.setRating(4f);
        }else if(teamrating>=77&&teamrating<=80){
            progressRating2.setRating(4.5f);
        }else if(teamrating>=81){
            progressRating2.setRating(5);
        }
    }
}
