/*
 * Saves three reward packs and shows them in a full-screen dialog. The ids are first added to the
 * stored packs to open. Each id is then looked up in PacksDetails' code array, and the index it
 * sits at picks its image and title. The save button closes the dialog and moves the host, which
 * must be a MainActivity, to the menu.
 */
package garrozo.tapsoft.com.packopenerforfut18.Draft;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import garrozo.tapsoft.com.packopenerforfut18.CustomViews.AutoResizeTextView;
import garrozo.tapsoft.com.packopenerforfut18.CustomViews.CustomButton;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.OpenPacks.PacksDetails;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;

public class RewardsDialog {


    /**
     * Uses only the first three entries of packIds, which must have at least three. The packs are
     * stored before the dialog is built, so they are kept even if it is never confirmed.
     */
    public void showRewardsDialogAndSave(int[] packIds, final Context ctx) {

        new SharedPrefsMyPacksToOpen().addPackId(packIds[0], ctx);
        new SharedPrefsMyPacksToOpen().addPackId(packIds[1], ctx);
        new SharedPrefsMyPacksToOpen().addPackId(packIds[2], ctx);


        final Dialog rewardDraftDialog = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        rewardDraftDialog.setContentView(R.layout.dialog_draftrewards);
        // Back presses and outside taps cannot close it, so the save button is the way out and
        // leads on to the menu switch.
        rewardDraftDialog.setCancelable(false);
        rewardDraftDialog.getWindow().setBackgroundDrawableResource(R.color.transparentblack);


        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "cond.otf");

        AutoResizeTextView title = rewardDraftDialog.findViewById(R.id.textviewdraftrewardstitle);
        AutoResizeTextView reward1title = rewardDraftDialog.findViewById(R.id.reward1title);
        AutoResizeTextView reward2title = rewardDraftDialog.findViewById(R.id.reward2title);
        AutoResizeTextView reward3title = rewardDraftDialog.findViewById(R.id.reward3title);
        CustomButton done = rewardDraftDialog.findViewById(R.id.savedraftrewardsbtn);

        title.setTypeface(typeface, Typeface.BOLD);
        reward1title.setTypeface(typeface, Typeface.BOLD);
        reward2title.setTypeface(typeface, Typeface.BOLD);
        reward3title.setTypeface(typeface, Typeface.BOLD);
        done.setText("SAVE");


        ImageView img1 = (ImageView) rewardDraftDialog.findViewById(R.id.reward1image);
        ImageView img2 = (ImageView) rewardDraftDialog.findViewById(R.id.reward2image);
        ImageView img3 = (ImageView) rewardDraftDialog.findViewById(R.id.reward3image);
        PacksDetails packsDetails = new PacksDetails();
        int[] ids = packsDetails.getSpecialCodes();

        // The same index into ids picks both the image and the title. An id not found in ids falls
        // back to index 0 and shows the first entry.
        img1.setImageResource(packsDetails.getImages()[getMyArrayIndex(ids, packIds[0])]);
        img2.setImageResource(packsDetails.getImages()[getMyArrayIndex(ids, packIds[1])]);
        img3.setImageResource(packsDetails.getImages()[getMyArrayIndex(ids, packIds[2])]);

        reward1title.setText(packsDetails.getPacktitles()[getMyArrayIndex(ids, packIds[0])]);
        reward2title.setText(packsDetails.getPacktitles()[getMyArrayIndex(ids, packIds[1])]);
        reward3title.setText(packsDetails.getPacktitles()[getMyArrayIndex(ids, packIds[2])]);


        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDraftDialog.dismiss();
                ((MainActivity)ctx).changeFragment("menu");
            }
        });

        rewardDraftDialog.show();

    }

    // Index of value in arr, or 0 if it isn't there
    int getMyArrayIndex(int[] arr, int value) {
        // Linear scan that returns the first match. Example: arr {1,3,5} and value 5 give 2.
        for(int i = 0; i < arr.length; i++) {
            if(arr[i] == value) {
                return i;
            }
        }
        return 0;
    }
}
