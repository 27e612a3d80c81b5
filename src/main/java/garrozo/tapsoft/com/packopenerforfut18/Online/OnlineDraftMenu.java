/*
 * Entry screen for online drafts. Its buttons start a quick match or a friend challenge, and the
 * activity's save button is rewired to show invitations, all through MainActivity.playOnlineHelper
 * and only when a network is connected. Each time its view is created, it replaces MainActivity's
 * draft holder, draft, opponent draft and summary fragments with new instances. It also shows the
 * stored win, draw and loss record and animates the average of the stored draft ratings into a
 * progress bar. Leaving the screen without a connected match makes the helper leave its room.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsQuickDraftRecord;

public class OnlineDraftMenu extends Fragment {

    View view;
    public ImageView challengefriends;
    public ImageView startRandomMatch;
    ProgressBar averagesquadrating;
    AutoResizeTextView averagesquadrating_tv;
    AutoResizeTextView averagesquadrating_title;
    AutoResizeTextView losses, draws, wins, winstitle, drawstitle, lossestitle;
    Typeface cond;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned again on later calls, so onViewCreated
        // then runs on the same view and sets its listeners and texts afresh.
        if (view == null) {
            view = inflater.inflate(R.layout.onlinedraftmenu_layout, container, false);

        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbar("onlineDraftMenu");


        startRandomMatch = (ImageView) view.findViewById(R.id.quickmatch_iv);
        // Just below, MainActivity's four online-draft fragments are replaced by new ones, so
        // every visit to this menu starts the next draft from fresh instances, which
        // OnlineDraftHolder's pager then shows.
        challengefriends = (ImageView) view.findViewById(R.id.challengefriend_iv);
        ((MainActivity) getActivity()).onlineDraftHolder = new OnlineDraftHolder();
        ((MainActivity) getActivity()).onlineDraft = new OnlineDraft();
        ((MainActivity) getActivity()).onlineGegnerDraft = new OnlineGegnerDraft();
        ((MainActivity) getActivity()).onlineDraftSummaryFragment = new OnlineDraftSummaryFragment();

        startRandomMatch.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {


                // Each online action first checks for a connected network; without one, only a
                // toast is shown and the helper is not called.
                if (isNetworkAvailable()) {
                    ((MainActivity) getActivity()).playOnlineHelper.startQuickGame();
                } else {
                    MainActivity.showToast("Check your internet connection", getActivity(), true);

                }


            }
        });
        challengefriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (isNetworkAvailable()) {
                    ((MainActivity) getActivity()).playOnlineHelper.invitePlayersOnClick();
                } else {
                    MainActivity.showToast("Check your internet connection", getActivity(), true);

                }


            }
        });


        ((MainActivity) getActivity()).save_iv.setOnClickListener(new View.OnClickListener() {
            // On this screen the activity's shared save button opens the invitation list, with the
            // same network check as the other buttons.
            @Override
            public void onClick(View view) {


                if (isNetworkAvailable()) {
                    ((MainActivity) getActivity()).playOnlineHelper.seeInvitationsOnClick();
                } else {
                    MainActivity.showToast("Check your internet connection", getActivity(), true);

                }


            }
        });


        averagesquadrating = (ProgressBar) view.findViewById(R.id.averagesquadratingprogress);
        averagesquadrating_tv = (AutoResizeTextView) view.findViewById(R.id.squadratingtv);
        averagesquadrating_title = (AutoResizeTextView) view.findViewById(R.id.squadratingtitle);

        winstitle = (AutoResizeTextView) view.findViewById(R.id.winstitleqd);
        wins = (AutoResizeTextView) view.findViewById(R.id.winsqd);
        drawstitle = (AutoResizeTextView) view.findViewById(R.id.drawstitleqd);
        draws = (AutoResizeTextView) view.findViewById(R.id.drawsqd);
        lossestitle = (AutoResizeTextView) view.findViewById(R.id.lossestitleqd);
        losses = (AutoResizeTextView) view.findViewById(R.id.lossesqd);

        cond = Typeface.createFromAsset(getActivity().getAssets(), "cond.otf");
        averagesquadrating_title.setTypeface(cond);
        averagesquadrating_tv.setTypeface(cond, Typeface.BOLD);
        winstitle.setTypeface(cond, Typeface.BOLD);
        wins.setTypeface(cond);

        lossestitle.setTypeface(cond, Typeface.BOLD);
        losses.setTypeface(cond);

        drawstitle.setTypeface(cond, Typeface.BOLD);

        draws.setTypeface(cond);

        // Indexes 0, 1 and 2 of the stored record are shown as wins, draws and losses.
        int[] record = new SharedPrefsQuickDraftRecord().getQuickDraftRecord(getActivity());

        // Concatenating with "" passes a String to setText, avoiding the setText(int) overload
        // that would treat the number as a resource id.
        wins.setText("" + record[0]);
        draws.setText("" + record[1]);
        losses.setText("" + record[2]);

        ArrayList<Integer> tempDraftratings = new ArrayList<>();
        tempDraftratings.addAll(new SharedPrefsQuickDraftRecord().readDraftRatings(getActivity()));

        float summeDraftRatings = 0;

        for (int i = 0; i < tempDraftratings.size(); i++) {
            summeDraftRatings += tempDraftratings.get(i);
        }


        // Example: stored ratings 82, 85 and 86 sum to 253, and 253 / 3 ≈ 84.33 rounds to 84. With
        // no ratings stored this is 0/0, which gives NaN, and Math.round(NaN) gives 0, so the bar
        // stays at 0.
        float averageDraftRating = summeDraftRatings / tempDraftratings.size();


        animateProgressbar(averagesquadrating, averagesquadrating_tv, Math.round(averageDraftRating));


    }


    // Leaving the menu with no match connected leaves the waiting room or the invitation's room.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!((MainActivity) getActivity()).playOnlineHelper.connected) {
            ((MainActivity) getActivity()).playOnlineHelper.leaveRoom();
        }
    }

    /**
     * Returns false when there is no active network at all (getActiveNetworkInfo returns null) and
     * also when the active network is not connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Counts an integer from 0 up to endeWert over one second, setting the bar's progress and the
     * text to the same value on every frame, so for endeWert 84 both end at 84; how full the bar
     * looks depends on its maximum.
     */
    void animateProgressbar(final ProgressBar progressBar, final TextView zugehoerigeTv, final int endeWert) {
        ValueAnimator animator = ValueAnimator.ofInt(0, endeWert);
        animator.setDuration(1000);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                progressBar.setProgress((Integer) valueAnimator.getAnimatedValue());
                zugehoerigeTv.setText("" + ((Integer) valueAnimator.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
