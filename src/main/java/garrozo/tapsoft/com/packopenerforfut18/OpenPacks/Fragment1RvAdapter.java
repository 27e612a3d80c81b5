/*
 * Lists five packs with title, description, image and coin price, and starts opening one when its
 * row is tapped. The arrays run in parallel by adapter position: entry i of packs, descriptions,
 * both image arrays, price and special_code all describe the same pack. A pack priced at zero goes
 * straight to the opening fragment. A priced pack first shows a buy dialog. Its buy button checks
 * the balance read at tap time; with enough coins it writes the pack's name, image, price and code
 * into MainActivity before switching fragments.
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

import garrozo.tapsoft.com.packopenerforfut18.Classes.Coins;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

class Fragment1RvAdapter extends RecyclerView.Adapter<Fragment1RvAdapter.ViewHolderKlasse> {

    /**
     * Pack titles; their count sets getItemCount, so every other array needs at least as many
     * entries.
     */
    String[] packs = {
            "FREE PACK",
            "PRIME PLAYERS PACK",
            "80+ PLAYERS PACK",
            "RARE PLAYERS PACK",
            "PREMIUM GOLD PACK"};

    String[] descriptions = {
            "Draw 9 random gold players. It's a free pack, so you have nothing to loose",
            "Only 80+ players but a higher potential for good players than 80+ PACK",
            "Buy a 80+ Set. Only players higher or equals 80 contained. Very good potential",
            "Draw 9 completely random gold players, which are all rare",
            "The Premium Gold Pack is the cheapest pack, but better chances than Free Pack"};

    /**
     * Images handed on to the opening fragment through MainActivity, separate from the list images
     * below.
     */
    int[]
            next_activity_images = {R.drawable.packfree_img,
            R.drawable.packprimeplayers_img,
            R.drawable.pack80_img,
            R.drawable.packrare_img,
            R.drawable.packpremiumgold_img};

    int[]
            images = {R.drawable.packfree_unpressed,
            R.drawable.packprimeplayers_unpressed,
            R.drawable.pack80unpressed,
            R.drawable.packrare_unpressed,
            R.drawable.packpremiumgold_unpressed};

    /**
     * Coin cost per pack; a price of 0 skips the buy dialog.
     */
    int[] price = {0, 75000, 30000, 15000, 5000};
    /**
     * Per-pack value written to MainActivity.specialCode together with the other pack fields.
     */
    int [] special_code = {1,9,7,5,3};

    private Toast ImageToast;

    Coins coins = new Coins();

    @Override
    public ViewHolderKlasse onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_picker_rolemodel, parent, false);

        // Row height is 48% of the screen width; for example, a width of 1080 px gives (int)(1080
        // × 0.48) = 518 px.
        WindowManager wm = (WindowManager) parent.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int)((float)width*(float)0.48);

        view.setLayoutParams(layoutParams);

        ViewHolderKlasse viewHolder = new ViewHolderKlasse(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolderKlasse holder, final int position) {

        holder.title.setText(packs[position]);
        // Titles and prices are set in bold, descriptions in the regular face.
        setFont(holder.itemView.getContext(), holder.title, true);
        holder.description.setText(descriptions[position]);
        setFont(holder.itemView.getContext(), holder.description, false);
        holder.image.setImageResource(images[position]);
        holder.coins_tv.setText(NumberFormat.getInstance().format(price[position]));
        setFont(holder.ctx, holder.coins_tv, true);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The balance is read once per row tap, and the buy button compares against this
                // captured value.
                final int mycoins = coins.getCoins(holder.ctx);

                final Dialog dialog = new Dialog(holder.ctx, R.style.DialogTheme2);
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.packopen_dialog);
                dialog.getWindow().setWindowAnimations(R.style.DialogTheme);

                View background = dialog.findViewById(R.id.bgbuydialog);

                // Tapping the dialog background closes it without buying.
                background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });

                TextView title_dialog = (TextView)dialog.findViewById(R.id.title_dialog);
                TextView description_dialog = (TextView)dialog.findViewById(R.id.description_dialog);
                TextView coins_dialog = (TextView)dialog.findViewById(R.id.coins_dialog);
                RelativeLayout buy = (RelativeLayout)dialog.findViewById(R.id.buy_layout);
                ImageView img_dialog = (ImageView)dialog.findViewById(R.id.buydialogimg);

                setFont(v.getContext(), title_dialog, true);
                setFont(v.getContext(), description_dialog, false);
                setFont(v.getContext(), coins_dialog, true);

                title_dialog.setText(packs[position]);
                img_dialog.setImageResource(images[position]);
                coins_dialog.setText(NumberFormat.getInstance().format(price[position]));


                buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Dismissed before the check, so the dialog closes whether or not the
                        // purchase goes ahead.
                        dialog.dismiss();

                        // Enough means at least the price: a balance of 5000 can open the 5000
                        // pack but not the 15000 one. No coins are deducted here; only pack_price
                        // is passed on with the other fields.
                        if(mycoins >= price[position]) {

                            ((MainActivity) holder.itemView.getContext()).newPackName = packs[position];
                            ((MainActivity) holder.itemView.getContext()).newPackImage = next_activity_images[position];
                            ((MainActivity) holder.itemView.getContext()).pack_price = price[position];
                            ((MainActivity) holder.itemView.getContext()).specialCode = special_code[position];

                            ((MainActivity) holder.itemView.getContext()).changeFragment("packOpenLastFragment");
                        }
                        else{

                            // Not enough coins: a toast is shown and the fragment stays the same.
                            MainActivity.showToast("You don't have enough coins", holder.itemView.getContext(), true);

                        }


                    }
                });

                // Price 0, which here is only the first pack, sets the same MainActivity fields
                // directly; the dialog built above is never shown.
                if(price[position] == 0){

                    ((MainActivity) holder.itemView.getContext()).newPackName = packs[position];
                    ((MainActivity) holder.itemView.getContext()).newPackImage = next_activity_images[position];
                    ((MainActivity) holder.itemView.getContext()).pack_price = price[position];
                    ((MainActivity) holder.itemView.getContext()).specialCode = special_code[position];

                    ((MainActivity) holder.itemView.getContext()).changeFragment("packOpenLastFragment");


                }
                else{

                    dialog.show();

                }
            }
        });



    }

    @Override
    public int getItemCount() {
        // The count follows packs.length, five entries.
        return packs.length;
    }

    /**
     * ctx caches the cell's context, which is later used to read the coin balance, build the
     * dialog and load fonts.
     */
    public class ViewHolderKlasse extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        ImageView image;
        TextView coins_tv;
        Context ctx;

        public ViewHolderKlasse(View itemView) {

            super(itemView);
            title = (TextView)itemView.findViewById(R.id.title);
            description = (TextView)itemView.findViewById(R.id.description);
            image = (ImageView)itemView.findViewById(R.id.pack_img);
            coins_tv = (TextView)itemView.findViewById(R.id.coins_tv);
            ctx = itemView.getContext();


        }
    }

    /**
     * Loads cond.otf from the assets on every call, then applies either the bold variant from
     * Typeface.create or the face as loaded.
     */
    void setFont(Context ctx, TextView textView, boolean fontisbold){

        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(),"cond.otf");
        Typeface tf = Typeface.create(typeface, Typeface.BOLD);

        if(fontisbold == true) {
            textView.setTypeface(tf);
        }
        else {
            textView.setTypeface(typeface);
        }
    }
}
