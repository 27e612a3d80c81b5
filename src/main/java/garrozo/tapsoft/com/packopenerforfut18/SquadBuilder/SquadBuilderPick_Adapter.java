/*
 * Builds formation tiles entirely in code, with no layout file. onCreateViewHolder makes and
 * styles one TextView per holder. onBindViewHolder writes the name at the row's position into it
 * and sets a click listener, and getItemCount ties the row count to the formations array. A tap
 * writes the name to MainActivity.currentFormation before calling changeFragment, so the next
 * screen can read it. The RecyclerView's context must be a MainActivity, or the casts in the
 * listener throw a ClassCastException.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;

/**
 * One tile per formation that SquadBuild_Fragment.getLayoutId() knows; a tap makes it the current
 * formation and goes back to the squad builder.
 */
public class SquadBuilderPick_Adapter extends RecyclerView.Adapter<SquadBuilderPick_Adapter.ViewHolderKlasse> {

    /**
     * 25 names; a name's index is its row position, and the exact text, variant suffix included,
     * is what gets stored as currentFormation.
     */
    String[] formations = {"4-3-3", "4-3-3 (2)", "4-3-3 (3)", "4-3-3 (4)", "4-3-3 (5)", "4-3-2-1",
            "3-4-1-2", "3-5-2", "3-4-2-1", "3-4-3", "4-1-2-1-2", "4-1-2-1-2 (2)", "4-3-1-2",
            "4-1-4-1", "4-2-3-1", "4-2-3-1 (2)", "4-2-2-2", "4-4-2", "4-4-2 (2)", "4-4-1-1",
            "4-5-1", "4-5-1 (2)", "5-3-2", "5-2-1-2", "5-2-2-1"};

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        // Sizes are given in dp and scaled by the screen density: at density 2.0 the tile is 128
        // px high with 8 px margins on each side.
        float dp = parent.getResources().getDisplayMetrics().density;
        // MATCH_PARENT width makes the tile fill the span the layout manager gives it.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * dp));
        params.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
        tile.setLayoutParams(params);
        tile.setGravity(Gravity.CENTER);
        // The size is in scaled pixels (sp), the unit setTextSize uses when none is given.
        tile.setTextSize(18);
        tile.setTextColor(Color.parseColor("#FF212121"));
        tile.setBackgroundColor(Color.parseColor("#FFF0F0F0"));
        // The font is read from the app's assets each time a holder is made; createFromAsset
        // throws if cond.otf is missing, and Typeface.BOLD asks for a bold style on top of it.
        tile.setTypeface(Typeface.createFromAsset(parent.getContext().getAssets(), "cond.otf"), Typeface.BOLD);
        return new ViewHolderKlasse(tile);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse holder, final int position) {
        // position indexes formations directly; getItemCount keeps it below formations.length.
        holder.formation.setText(formations[position]);
        // The listener is replaced on every bind, so a recycled tile never keeps the formation of
        // the row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // currentFormation is written before changeFragment, so the screen shown next already
            // finds the chosen formation.
            @Override
            public void onClick(View v) {
                ((MainActivity) holder.itemView.getContext()).currentFormation = formations[position];
                ((MainActivity) holder.itemView.getContext()).changeFragment("squadBuilder");
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per array entry, 25 in all.
        return formations.length;
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        TextView formation;

        public ViewHolderKlasse(View itemView) {
            super(itemView);
            // Each item view is the TextView built in onCreateViewHolder, so the cast holds.
            formation = (TextView) itemView;
        }
    }
}
