/*
 * Lists the lightning-round packs and lets the user buy one through a dialog. Each row is a
 * LightningPack whose special code getMyArrayIndex matches against the PacksDetails arrays. That
 * index picks the title, description, image and price for both the row and the dialog. Buying
 * compares the coin balance read when the dialog opened against the price. On success it writes
 * the pack's details into the hosting MainActivity and asks it to switch to
 * "packOpenLastFragment"; otherwise it shows a toast.
 */
package garrozo.tapsoft.com.packopenerforfut18.OpenPacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.NumberFormat;
import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

class Fragment2RvAdapter extends RecyclerView.Adapter<Fragment2RvAdapter.ViewHolderKlasse> {

    /**
     * These are parallel arrays from PacksDetails: one index gives one pack's title, description,
     * opening image, row image, special code and price.
     */
    String[] packs;
    String[] descriptions;
    int[] next_activity_images;
    int[] images;
    int[] special_code;
    int[] price;
    /**
     * The constructor keeps this list by reference without copying it, so the row count follows
     * whatever the list holds when the adapter is notified.
     */
    ArrayList<LightningPack> lightningPacks;
    private Toast ImageToast;
    PacksDetails packsDetails = new PacksDetails();
    Coins coins = new Coins();


    public Fragment2RvAdapter(ArrayList<LightningPack> lightningPacks) {
        this.lightningPacks = lightningPacks;

        this.packs = packsDetails.getPacktitles();
        this.descriptions = packsDetails.getDescriptions();
        this.next_activity_images = packsDetails.getNext_activity_images();
        this.images = packsDetails.getImages();
        this.price = packsDetails.getPrices();
        this.special_code = packsDetails.getSpecialCodes();
    }

    @Override
    public Fragment2RvAdapter.ViewHolderKlasse onCreateViewHolder(final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_picker_rolemodel, parent, false);
        Display display = ((WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Row height is 48% of the display width, so it scales with the screen; for example, a
        // width of 1080 px gives (int) 518.4 = 518 px.
        params.height = (int) (width * 0.48f);
        v.setLayoutParams(params);
        return new Fragment2RvAdapter.ViewHolderKlasse(v);
    }


    @Override
    public void onBindViewHolder(ViewHolderKlasse holder, int position) {
        final ViewHolderKlasse holderFinal = holder;
        // Maps the adapter position to a row of the PacksDetails arrays; every lookup below uses
        // this index, not the position.
        final int index = getMyArrayIndex(position);
        holder.bolt.setVisibility(View.VISIBLE);
        holder.title.setText(packs[index]);
        setFont(holder.itemView.getContext(), holder.title, true);
        holder.description.setText(descriptions[index]);
        setFont(holder.itemView.getContext(), holder.description, false);
        holder.image.setImageResource(images[index]);
        // Formats with the default locale's grouping; for example, 15000 shows as "15,000" in an
        // English locale.
        holder.coins_tv.setText(NumberFormat.getInstance().format(price[index]));
        setFont(holder.ctx, holder.coins_tv, true);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The balance is read once, when the row is tapped, and the buy check below
                // compares against this snapshot.
                final int mycoins = coins.getCoins(holderFinal.ctx);
                final Dialog dialog = new Dialog(holderFinal.ctx, R.style.DialogTheme2);
                // Android throws if a window feature is requested after content has been added, so
                // this has to come before setContentView.
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.packopen_dialog);
                dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
                View dialogView = dialog.findViewById(R.id.bgbuydialog);
                // Tapping the dialog's background view closes it without buying.
                dialogView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                TextView title = dialog.findViewById(R.id.title_dialog);
                TextView description = dialog.findViewById(R.id.description_dialog);
                TextView coins_tv = dialog.findViewById(R.id.coins_dialog);
                RelativeLayout buy_layout = dialog.findViewById(R.id.buy_layout);
                ImageView imageView = dialog.findViewById(R.id.buydialogimg);

                setFont(view.getContext(), title, true);
                setFont(view.getContext(), description, false);
                setFont(view.getContext(), coins_tv, true);
                title.setText(packs[index]);
                coins_tv.setText(NumberFormat.getInstance().format(price[index]));
                imageView.setImageResource(images[index]);

                buy_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The dialog is dismissed before this check, so it closes whether or not
                        // the purchase goes ahead. A balance equal to the price is enough; for
                        // example, 5000 coins buys a 5000-coin pack. The casts below require the
                        // row's context to be MainActivity.
                        if (mycoins >= price[index]) {
                            ((MainActivity) holderFinal.itemView.getContext()).newPackName = packs[index];
                            ((MainActivity) holderFinal.itemView.getContext()).newPackImage = next_activity_images[index];
                            ((MainActivity) holderFinal.itemView.getContext()).pack_price = price[index];
                            ((MainActivity) holderFinal.itemView.getContext()).specialCode = special_code[index];
                            ((MainActivity) holderFinal.itemView.getContext()).changeFragment("packOpenLastFragment");
                        } else
                            MainActivity.showToast("You don't have enough coins", holderFinal.itemView.getContext(), true);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Runs a linear search of special_code for the row's code and returns the first match. With
     * codes {5, 9, 12}, a code of 9 gives 1, and a code with no match falls back to 0, the first
     * pack.
     */
    int getMyArrayIndex(int position) {
        int specialCode = lightningPacks.get(position).getSpecialCode();
        int i = 0;
        for (i = 0; i < special_code.length; i++) {
            if (special_code[i] == specialCode)
                return i;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // There is one row per LightningPack, however many packs PacksDetails defines.
        return lightningPacks.size();
    }

    /**
     * Loads cond.otf from the assets on every call and applies either that typeface or its bold
     * variant made with Typeface.create.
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
     * Caches the row's views and its context, which the click handlers use for the dialog, the
     * coin lookup and the fonts.
     */
    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        TextView title, description, coins_tv;
        ImageView image, bolt;
        Context ctx;

        public ViewHolderKlasse(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            image = itemView.findViewById(R.id.pack_img);
            coins_tv = itemView.findViewById(R.id.coins_tv);
            ctx = itemView.getContext();
            bolt = itemView.findViewById(R.id.bolt);

        }
    }
}
