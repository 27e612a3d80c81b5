/*
 * Lists the packs the user has saved and opens one on tap at no cost. getMyArrayIndex matches each
 * stored pack ID against the special codes from PacksDetails, and that index selects the title,
 * description and image shown. A tap writes the pack's name, opening image and special code into
 * the hosting MainActivity with a price of 0. It then removes that ID from
 * SharedPrefsMyPacksToOpen and asks MainActivity to switch to "packOpenLastFragment".
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;
import garrozo.tapsoft.com.packopenerforfut18.SharedPreferences.SharedPrefsMyPacksToOpen;

public class Fragment3RvAdapter extends RecyclerView.Adapter<Fragment3RvAdapter.ViewHolderKlasse> {

    String[] packs;
    String[] descriptions;
    int[] next_activity_images;
    int[] images;
    int[] special_code;
    int[] price;
    /**
     * The constructor adds the IDs into this list, so the adapter holds its own copy and the rows
     * don't follow later changes to the caller's list.
     */
    ArrayList<Integer> allePackIds = new ArrayList<>();
    private Toast ImageToast;
    PacksDetails packsDetails = new PacksDetails();
    Coins coins = new Coins();


    public Fragment3RvAdapter(ArrayList<Integer> allePackIds) {
        this.allePackIds.addAll(allePackIds);

        this.packs = packsDetails.getPacktitles();
        this.descriptions = packsDetails.getDescriptions();
        this.next_activity_images = packsDetails.getNext_activity_images();
        this.images = packsDetails.getImages();
        this.price = packsDetails.getPrices();
        this.special_code = packsDetails.getSpecialCodes();
    }

    @Override
    public Fragment3RvAdapter.ViewHolderKlasse onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_picker_rolemodel, parent, false);
        Display display = ((WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Row height is 48% of the display width; for example, 1080 px gives 518 px.
        params.height = (int) (width * 0.48f);
        v.setLayoutParams(params);
        return new Fragment3RvAdapter.ViewHolderKlasse(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolderKlasse holder, final int position) {
        final ViewHolderKlasse holderFinal = holder;
        final int index = getMyArrayIndex(position);

        // The price area is hidden, and the click below passes pack_price as 0.
        holder.pricelayout.setVisibility(View.GONE);
        holder.title.setText(packs[index]);
        setFont(holder.itemView.getContext(), holder.title, true);
        holder.description.setText(descriptions[index]);
        setFont(holder.itemView.getContext(), holder.description, false);
        holder.image.setImageResource(images[index]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) holderFinal.itemView.getContext()).
                        newPackName = packs[index];
                ((MainActivity) holderFinal.itemView.getContext()).
                        newPackImage = next_activity_images[index];
                ((MainActivity) holderFinal.itemView.getContext()).
                        specialCode = special_code[index];
                ((MainActivity) holderFinal.itemView.getContext()).
                        pack_price = 0;
                // Removes the ID from the saved prefs using the position captured at bind time,
                // before the fragment switch. This adapter's own allePackIds list is left as it
                // is.
                new SharedPrefsMyPacksToOpen().removePackId(allePackIds.get(position), holderFinal.ctx);
                ((MainActivity) holderFinal.itemView.getContext()).
                        changeFragment("packOpenLastFragment");
            }
        });
    }

    /**
     * Finds the first special_code entry equal to the saved ID. With codes {5, 9, 12}, an ID of 12
     * gives 2, and an unknown ID falls back to 0.
     */
    int getMyArrayIndex(int position) {
        int pack_id = allePackIds.get(position);
        int i = 0;
        for (i = 0; i < special_code.length; i++) {
            if (special_code[i] == pack_id)
                return i;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // There is one row per saved ID, with duplicates each getting their own row.
        return allePackIds.size();
    }

    /**
     * Reads cond.otf from the assets on each call; bold text gets the variant made with
     * Typeface.create.
     */
    void setFont(Context ctx, TextView textView, boolean bold) {

        Typeface tf = Typeface.createFromAsset(ctx.getAssets(), "cond.otf");
        Typeface font = Typeface.create(tf, Typeface.BOLD);

        if (bold)
            textView.setTypeface(font);
        else
            textView.setTypeface(tf);

    }

    /**
     * Holds the row's views; pricelayout is kept only so binding can hide it, and ctx is passed to
     * the prefs removal.
     */
    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        TextView title, description;
        ImageView image;
        Context ctx;

        PercentRelativeLayout pricelayout;

        public ViewHolderKlasse(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            image = itemView.findViewById(R.id.pack_img);

            this.pricelayout = itemView.findViewById(R.id.price_btn);
            ctx = itemView.getContext();

        }
    }
}
