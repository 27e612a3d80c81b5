/*
 * Shows the end of a draft as two squads side by side, reading both summaries and both player
 * names from MainActivity. onViewCreated binds each stat view twice, once per summary, and fills
 * texts, images and the star bars. It then picks the winner by chemistry plus rating, hides every
 * section with setAlpha0 and starts animateAll. animateAll posts eleven stages on one Handler,
 * spaced animDuration apart, which fade the sections back in and count values up through the
 * animate helpers. The last stage turns the activity's save button into a way back to the menu,
 * and onDestroyView drops any stages still queued.
 */
package garrozo.tapsoft.com.packopenerforfut18.LocalDraft1v1;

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
import garrozo.tapsoft.com.packopenerforfut18.Draft.DraftSummary_Object;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

/**
 * Runs only inside MainActivity: every step casts getActivity() to it and reads or writes its
 * fields, so hosting it in any other activity throws a ClassCastException.
 */
public class LocalDraftSummaryFragment extends Fragment {

    /**
     * Milliseconds used in two ways: as the length of each fade and count-up, and as the gap
     * between stages in animateAll. Stage n therefore starts n × 1000 ms after the call, and
     * changing this value rescales the whole reveal, which ends at 10 000 ms.
     */
    private int animDuration = 1000;
    /**
     * One handler carries every stage, so a single removeCallbacksAndMessages(null) call reaches
     * all of them.
     */
    Handler handler = new Handler();
    PercentRelativeLayout nationCardView;
    PercentRelativeLayout leagueCardView;
    PercentRelativeLayout clubCardView;
    PercentRelativeLayout chemlayout;
    PercentRelativeLayout squadrtinglayout;
    PercentRelativeLayout teamratinglayout;
    /**
     * Fields ending in 2 mirror the unnumbered ones for the second side. Each unnumbered view is
     * filled from draftSummary_object and each numbered one from draftSummary_object2.
     */
    PercentRelativeLayout nationCardView2;
    PercentRelativeLayout leagueCardView2;
    PercentRelativeLayout clubCardView2;
    PercentRelativeLayout chemlayout2;
    PercentRelativeLayout squadrtinglayout2;
    PercentRelativeLayout teamratinglayout2;
    AutoResizeTextView chemistrytv;
    AutoResizeTextView squadRatingtv;
    AutoResizeTextView ratingtv;
    AutoResizeTextView clubamount_tv;
    AutoResizeTextView club_tv;
    AutoResizeTextView leagueamount_tv;
    AutoResizeTextView league_tv;
    AutoResizeTextView nationamount_tv;
    AutoResizeTextView nation_tv;
    AutoResizeTextView chemistrytv2;
    AutoResizeTextView squadRatingtv2;
    AutoResizeTextView ratingtv2;
    AutoResizeTextView clubamount_tv2;
    AutoResizeTextView club_tv2;
    AutoResizeTextView leagueamount_tv2;
    AutoResizeTextView league_tv2;
    AutoResizeTextView nationamount_tv2;
    AutoResizeTextView nation_tv2;
    RoundCornerProgressBar progressChemistry;
    ProgressBar progressSquadRating;
    CustomRatingBar progressRating;
    ImageView club_iv;
    ImageView league_iv;
    ImageView nation_iv;
    RoundCornerProgressBar progressChemistry2;
    ProgressBar progressSquadRating2;
    CustomRatingBar progressRating2;
    ImageView club_iv2;
    ImageView league_iv2;
    ImageView nation_iv2;
    /**
     * Summary for the side shown beside myName. It is read once in onViewCreated and again by
     * several stages.
     */
    DraftSummary_Object draftSummary_object;
    Typeface typeface;
    ImageView myLogo;
    ImageView myLogo2;
    ImageView winnerbg;
    ImageView winnerbg2;
    AutoResizeTextView myName;
    AutoResizeTextView myName2;
    /**
     * True only when the first summary's chemistry plus rating is strictly greater. It is false
     * both for an opponent win and for a tie, so stage 8 checks the inequality again before using
     * it.
     */
    private boolean ichWinner;
    DraftSummary_Object draftSummary_object2;
    PercentRelativeLayout nicknamelayout;
    PercentRelativeLayout nicknamelayout2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      ((MainActivity) getActivity()).setToolbar("draftSummary");
        return inflater.inflate(R.layout.onlinedraftsummary_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the font from the app's assets each time the view is created. The same Typeface
        // goes on every label below, bold for the counters and names.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        // Both summaries must already be set on the activity before this fragment is shown, since
        // they are dereferenced from here on without checks.
        draftSummary_object = ((MainActivity) getActivity()).onlineDraftSummaryObject;
        draftSummary_object2 = ((MainActivity) getActivity()).onlineDraftSummaryObject2;

        chemistrytv = view.findViewById(R.id.chemistrytv);
        chemistrytv.setTypeface(typeface, Typeface.BOLD);
        TextView chemistryTitle = view.findViewById(R.id.chemistrytitle);
        chemistryTitle.setTypeface(typeface);
        chemistryTitle.setText("TEAM\nCHEMISTRY");
        progressChemistry = view.findViewById(R.id.chemistryprogress);

        chemistrytv2 = view.findViewById(R.id.chemistrytv2);
        chemistrytv2.setTypeface(typeface, Typeface.BOLD);
        TextView chemistryTitle2 = view.findViewById(R.id.chemistrytitle2);
        chemistryTitle2.setTypeface(typeface);
        chemistryTitle2.setText("TEAM\nCHEMISTRY");
        progressChemistry2 = view.findViewById(R.id.chemistryprogress2);


        ratingtv = view.findViewById(R.id.ratingtv);
        ratingtv.setTypeface(typeface, Typeface.BOLD);
        TextView ratingTitle = view.findViewById(R.id.ratingtitle);
        ratingTitle.setTypeface(typeface);
        ratingTitle.setText("TEAM\nRATING");
        progressRating = view.findViewById(R.id.ratingprogress);
        // Needs progressRating, found on the line above. The star count is fixed now, but
        // setAlpha0 hides the stars and only stage 3 shows them again through animatestarsvisible.
        setRatingBar(draftSummary_object.getRating());

        ratingtv2 = view.findViewById(R.id.ratingtv2);
        ratingtv2.setTypeface(typeface, Typeface.BOLD);
        TextView ratingTitle2 = view.findViewById(R.id.ratingtitle2);
        ratingTitle2.setTypeface(typeface);
        ratingTitle2.setText("TEAM\nRATING");
        progressRating2 = view.findViewById(R.id.ratingprogress2);
        setRatingBar2(draftSummary_object2.getRating());


        squadRatingtv = view.findViewById(R.id.squadratingtv);
        squadRatingtv.setTypeface(typeface, Typeface.BOLD);
        TextView squadRatingTitle = view.findViewById(R.id.squadratingtitle);
        squadRatingTitle.setTypeface(typeface);
        squadRatingTitle.setText("SQUAD\nRATING");
        // Neither the squad rating bar nor its label gets a value here; stage 4's count-up
        // supplies both.
        progressSquadRating = view.findViewById(R.id.squadratingprogress);

        squadRatingtv2 = view.findViewById(R.id.squadratingtv2);
        squadRatingtv2.setTypeface(typeface, Typeface.BOLD);
        TextView squadRatingTitle2 = view.findViewById(R.id.squadratingtitle2);
        squadRatingTitle2.setTypeface(typeface);
        squadRatingTitle2.setText("SQUAD\nRATING");
        progressSquadRating2 = view.findViewById(R.id.squadratingprogress2);

        club_iv = view.findViewById(R.id.club_iv);
        club_tv = view.findViewById(R.id.club_tv);

        clubamount_tv = view.findViewById(R.id.clubamount_tv);

        club_iv2 = view.findViewById(R.id.club_iv2);
        club_tv2 = view.findViewById(R.id.club_tv2);

        clubamount_tv2 = view.findViewById(R.id.clubamount_tv2);

        league_iv = view.findViewById(R.id.league_iv);
        league_tv = view.findViewById(R.id.league_tv);
        leagueamount_tv = view.findViewById(R.id.leagueamount_tv);

        league_iv2 = view.findViewById(R.id.league_iv2);
        league_tv2 = view.findViewById(R.id.league_tv2);
        leagueamount_tv2 = view.findViewById(R.id.leagueamount_tv2);

        nation_iv = view.findViewById(R.id.nation_iv);
        nation_tv = view.findViewById(R.id.nation_tv);
        nationamount_tv = view.findViewById(R.id.nationamount_tv);

        nation_iv2 = view.findViewById(R.id.nation_iv2);
        nation_tv2 = view.findViewById(R.id.nation_tv2);
        nationamount_tv2 = view.findViewById(R.id.nationamount_tv2);


        // Picasso loads the club image asynchronously from the summary's link, so the image may
        // still be empty when its card fades in.
        Picasso.get().load(draftSummary_object.getMaxClubLink()).into(club_iv);
        club_tv.setTypeface(typeface);
        clubamount_tv.setTypeface(typeface);
        club_tv.setText(draftSummary_object.getMaxClub());
        // The count is joined into the label text, so 4 becomes "4 PLAYERS".
        clubamount_tv.setText(draftSummary_object.getMaxClubsAmount() + " PLAYERS");

        Picasso.get().load(draftSummary_object2.getMaxClubLink()).into(club_iv2);
        club_tv2.setTypeface(typeface);
        clubamount_tv2.setTypeface(typeface);
        club_tv2.setText(draftSummary_object2.getMaxClub());
        clubamount_tv2.setText(draftSummary_object2.getMaxClubsAmount() + " PLAYERS");

        Context context = league_iv.getContext();
        // League crests are local drawables found by name: a league id of 13 looks up a drawable
        // called league13. getIdentifier returns 0 when no drawable has that name.
        int id = context.getResources().getIdentifier("league" + draftSummary_object.getMaxLeagueId(), "drawable", context.getPackageName());
        league_iv.setImageResource(id);
        leagueamount_tv.setTypeface(typeface);
        league_tv.setTypeface(typeface);
        league_tv.setText(draftSummary_object.getMaxLeague());
        leagueamount_tv.setText(draftSummary_object.getMaxLeaguesAmount() + " PLAYERS");

        // Same name lookup for the second summary, using the first crest view's context, which
        // resolves resources from the same package.
        int id2 = league_iv.getContext().getResources().getIdentifier("league" + draftSummary_object2.getMaxLeagueId(), "drawable", context.getPackageName());
        league_iv2.setImageResource(id2);
        leagueamount_tv2.setTypeface(typeface);
        league_tv2.setTypeface(typeface);
        league_tv2.setText(draftSummary_object2.getMaxLeague());
        leagueamount_tv2.setText(draftSummary_object2.getMaxLeaguesAmount() + " PLAYERS");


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


        nicknamelayout = view.findViewById(R.id.nicknamelayout);
        nicknamelayout2 = view.findViewById(R.id.nickname2layout);
        myLogo = view.findViewById(R.id.myLogo);
        myLogo2 = view.findViewById(R.id.myLogo2);
        myName = view.findViewById(R.id.myPlayerName);
        myName2 = view.findViewById(R.id.myPlayerName2);
        winnerbg = view.findViewById(R.id.winnerbg);
        winnerbg2 = view.findViewById(R.id.winnerbg2);
        nationCardView = view.findViewById(R.id.nationlayout);
        leagueCardView = view.findViewById(R.id.leaguelayout);
        clubCardView = view.findViewById(R.id.clublayout);
        chemlayout = view.findViewById(R.id.chemlayout);
        squadrtinglayout = view.findViewById(R.id.squadratinglayout);
        teamratinglayout = view.findViewById(R.id.teamratinglayout);
        nationCardView2 = view.findViewById(R.id.nationlayout2);
        leagueCardView2 = view.findViewById(R.id.leaguelayout2);
        clubCardView2 = view.findViewById(R.id.clublayout2);
        chemlayout2 = view.findViewById(R.id.chemlayout2);
        squadrtinglayout2 = view.findViewById(R.id.squadratinglayout2);
        teamratinglayout2 = view.findViewById(R.id.teamratinglayout2);


        // The name rows reuse each side's most common club image as that side's logo.
        Picasso.get().load(draftSummary_object.getMaxClubLink()).into(myLogo);
        Picasso.get().load(draftSummary_object2.getMaxClubLink()).into(myLogo2);

        // The winner is the side with the larger chemistry plus rating, the same sum that stage 4
        // counts up as squad rating; for example, 90 + 84 = 174 beats 95 + 78 = 173. Only the
        // winner's background gets an image, so stage 9 fades both in but only that one shows
        // anything.
        if ((draftSummary_object.getChemistry() + draftSummary_object.getRating()) > (draftSummary_object2.getChemistry() + draftSummary_object2.getRating())) {
            winnerbg.setImageResource(R.drawable.lohrbeer);
            ichWinner = true;
        } else if ((draftSummary_object2.getChemistry() + draftSummary_object2.getRating()) > (draftSummary_object.getChemistry() + draftSummary_object.getRating())) {
            winnerbg2.setImageResource(R.drawable.lohrbeer);
            ichWinner = false;
        } else if ((draftSummary_object2.getChemistry() + draftSummary_object2.getRating()) == (draftSummary_object.getChemistry() + draftSummary_object.getRating())) {

            // With equal sums neither background gets an image and ichWinner is false, and stage 8
            // leaves both names in place for this case.
            ichWinner = false;
        }


        myName.setText(((MainActivity) getActivity()).myName);
        myName2.setText(((MainActivity) getActivity()).opponentsName);
        myName.setTypeface(typeface, Typeface.BOLD);
        myName2.setTypeface(typeface, Typeface.BOLD);


        // Hiding must come before animateAll, because each stage only fades views up to alpha 1;
        // any view not zeroed first would be visible from the start.
        setAlpha0();
        animateAll();

        // A tap on the nation card posts a fresh set of stages without resetting alpha. Views
        // already shown stay visible while the counters restart from 0, and any stages from an
        // earlier call that are still queued keep running alongside.
        nationCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animateAll();
            }
        });
    }

    /**
     * Sets every section that a stage later reveals to alpha 0, and hides the activity's save
     * button until stage 10 brings it back. The star bars use CustomRatingBar's own setalpha0
     * instead of View alpha.
     */
    private void setAlpha0() {
        ((MainActivity) getActivity()).save_iv.setVisibility(View.INVISIBLE);

        squadrtinglayout.setAlpha(0f);
        teamratinglayout.setAlpha(0f);
        chemlayout.setAlpha(0f);
        squadrtinglayout2.setAlpha(0f);
        teamratinglayout2.setAlpha(0f);
        chemlayout2.setAlpha(0f);
        nicknamelayout.setAlpha(0f);
        nicknamelayout2.setAlpha(0f);
        winnerbg.setAlpha(0f);
        winnerbg2.setAlpha(0f);
        progressRating.setalpha0();
        progressRating2.setalpha0();
        nationCardView.setAlpha(0f);
        leagueCardView.setAlpha(0f);
        clubCardView.setAlpha(0f);
        nationCardView2.setAlpha(0f);
        leagueCardView2.setAlpha(0f);
        clubCardView2.setAlpha(0f);
    }

    /**
     * The reveal's steps touch this screen's views and its activity, so the ones still waiting
     * end with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    private void animateAll() {
        // The handler posts to the main thread's looper. onDestroyView removes the stages still
        // waiting, since later stages call getActivity(), which is null once the fragment is
        // detached.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stage 0, at 0 ms: both name rows fade in.
                nicknamelayout.animate().alpha(1f).setDuration(animDuration);
                nicknamelayout2.animate().alpha(1f).setDuration(animDuration);
            }
        }, 0);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stage 1, at 1000 ms: the frames of all three stat blocks fade in on both sides,
                // before any value counts up inside them.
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
                //animate Chemistry
                animateChem(progressChemistry, chemistrytv, draftSummary_object.getChemistry());
                // Stage 2, at 2000 ms: chemistry counts up on both bars and labels at once.
                animateChem(progressChemistry2, chemistrytv2, draftSummary_object2.getChemistry());
                System.out.println("lsjdfl chem" + draftSummary_object.getChemistry());
            }
        }, animDuration * 2);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //animate Rating
                progressRating.animatestarsvisible();
                // Stage 3, at 3000 ms: the stars appear and the rating label counts up. The number
                // of stars was already fixed by setRatingBar in onViewCreated.
                animateTextView(ratingtv, draftSummary_object.getRating());
                progressRating2.animatestarsvisible();
                animateTextView(ratingtv2, draftSummary_object2.getRating());
            }
        }, animDuration * 3);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //animate Squad rating
                animateProgressbar(progressSquadRating, squadRatingtv, (draftSummary_object.getRating() + draftSummary_object.getChemistry()));
                // Stage 4, at 4000 ms: squad rating counts up to rating plus chemistry, so a side
                // with 84 and 90 counts from 0 to 174.
                animateProgressbar(progressSquadRating2, squadRatingtv2, (draftSummary_object2.getRating() + draftSummary_object2.getChemistry()));
            }
        }, animDuration * 4);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stages 5 to 7 reveal the club, league and nation cards one second apart. Each
                // card fades in while the expand animation plays on it, and each stage starts one
                // loaded Animation on both sides' cards.
                clubCardView.animate().alpha(1f).setDuration(animDuration);
                // getActivity() supplies the context for loading the animation, so this stage must
                // not run after the fragment is detached.
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                clubCardView.startAnimation(animScale);
                clubCardView2.animate().alpha(1f).setDuration(animDuration);
                clubCardView2.startAnimation(animScale);
            }
        }, animDuration * 5);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                leagueCardView.animate().alpha(1f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                leagueCardView.startAnimation(animScale);
                leagueCardView2.animate().alpha(1f).setDuration(animDuration);
                leagueCardView2.startAnimation(animScale);
            }
        }, animDuration * 6);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                nationCardView.animate().alpha(1f).setDuration(animDuration);
                Animation animScale = AnimationUtils.loadAnimation(getActivity(), R.anim.expand);
                nationCardView.startAnimation(animScale);
                nationCardView2.animate().alpha(1f).setDuration(animDuration);
                nationCardView2.startAnimation(animScale);
            }
        }, animDuration * 7);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stage 8, at 8000 ms: when the sums differ, the winner's name fades out (myName
                // if ichWinner, otherwise myName2); a tie leaves both names visible.
                if (draftSummary_object2.getChemistry() + draftSummary_object2.getRating() != draftSummary_object.getChemistry() + draftSummary_object.getRating()) {

                    if(ichWinner) myName.animate().alpha(0f).setDuration(animDuration);
                    else myName2.animate().alpha(0f).setDuration(animDuration);
                }
            }
        }, animDuration * 8);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Stage 9, at 9000 ms: both winner backgrounds fade in, but only the one given an
                // image in onViewCreated shows anything.
                winnerbg.animate().alpha(1f).setDuration(animDuration);
                winnerbg2.animate().alpha(1f).setDuration(animDuration);

            }
        }, animDuration * 9);

        // Stage 10, at 10 000 ms: clears the multiplayer menu's localDraftRunning flag and brings
        // back the activity's save button as a cancel cross that switches to the menu fragment.
        // The button reappears only after the whole reveal has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) getActivity()).menu_fragment1_multiplayer.localDraftRunning = false;
                ((MainActivity) getActivity()).save_iv.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).save_iv.setImageResource(R.drawable.cancelcross_img);
                ((MainActivity) getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MainActivity) getActivity()).changeFragment("menu");
                    }
                });
            }
        }, animDuration * 10);

    }


    void animateChem(final RoundCornerProgressBar progressBar, final TextView zugehoerigeTv, int value) {
        // Counts an integer from 0 to value over animDuration. On every frame the same animated
        // integer is written to the bar's progress and to the label, which keeps the two in step;
        // a value of 0 simply shows 0.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);

        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ValueAnimator.ofInt always yields an Integer here, so the cast holds for every
                // frame.
                progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                zugehoerigeTv.setText("" + (Integer) valueAnimator.getAnimatedValue());

            }
        });

        animator.start();

    }


    void animateProgressbar(final ProgressBar progressBar, final TextView zugehoerigeTv, int value) {
        // Same count-up as animateChem, but for a platform ProgressBar. The progress is set in raw
        // units, so how full the bar looks depends on the bar's max.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);

        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                zugehoerigeTv.setText("" + (Integer) valueAnimator.getAnimatedValue());

            }
        });

        animator.start();
    }

    void animateTextView(final AutoResizeTextView zugehoerigeTv, int value) {
        // Text-only count-up, used for team rating, where the star bar shows the value instead of
        // a progress bar.
        ValueAnimator animator = ValueAnimator.ofInt(0, value);

        animator.setDuration(animDuration);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                zugehoerigeTv.setText("" + (Integer) valueAnimator.getAnimatedValue());

            }
        });

        animator.start();
    }

    void setRatingBar(int rating) {
        // Maps a team rating to half-star steps with uneven bands: 1–56 gives 0.5 and 57–59 gives
        // 1, then narrower bands follow up to 77–80 for 4.5, and 81 or more gives 5. For example,
        // 72 falls in 70–74 and shows 3.5 stars. A rating below zero matches no branch and leaves
        // the bar as it was.
        if (rating == 0) {
            progressRating.setRating((float) 0.0);
        } else if (rating >= 1 && rating <= 56) {
            progressRating.setRating((float) 0.5);
        } else if (rating >= 57 && rating <= 59) {
            progressRating.setRating((float) 1.0);
        } else if (rating >= 60 && rating <= 61) {
            progressRating.setRating((float) 1.5);
        } else if (rating >= 62 && rating <= 63) {
            progressRating.setRating((float) 2.0);
        } else if (rating >= 64 && rating <= 65) {
            progressRating.setRating((float) 2.5);
        } else if (rating >= 66 && rating <= 69) {
            progressRating.setRating((float) 3.0);
        } else if (rating >= 70 && rating <= 74) {
            progressRating.setRating((float) 3.5);
        } else if (rating >= 75 && rating <= 76) {
            progressRating.setRating((float) 4.0);
        } else if (rating >= 77 && rating <= 80) {
            progressRating.setRating((float) 4.5);
        } else if (rating >= 81) {
            progressRating.setRating((float) 5.0);
        }

    }

    void setRatingBar2(int rating) {
        // Same bands as setRatingBar, applied to the second side's bar. A change to one table has
        // to be copied to the other so both sides are rated alike.
        if (rating == 0) {
            progressRating2.setRating((float) 0.0);
        } else if (rating >= 1 && rating <= 56) {
            progressRating2.setRating((float) 0.5);
        } else if (rating >= 57 && rating <= 59) {
            progressRating2.setRating((float) 1.0);
        } else if (rating >= 60 && rating <= 61) {
            progressRating2.setRating((float) 1.5);
        } else if (rating >= 62 && rating <= 63) {
            progressRating2.setRating((float) 2.0);
        } else if (rating >= 64 && rating <= 65) {
            progressRating2.setRating((float) 2.5);
        } else if (rating >= 66 && rating <= 69) {
            progressRating2.setRating((float) 3.0);
        } else if (rating >= 70 && rating <= 74) {
            progressRating2.setRating((float) 3.5);
        } else if (rating >= 75 && rating <= 76) {
            progressRating2.setRating((float) 4.0);
        } else if (rating >= 77 && rating <= 80) {
            progressRating2.setRating((float) 4.5);
        } else if (rating >= 81) {
            progressRating2.setRating((float) 5.0);
        }

    }
}
