/*
 * Offers a fixed list of 21 position labels: six combined groups first, then GK, CB and the single
 * positions. Tapping a row clears the hosting MainActivity's three position fields, sets one to
 * three of them according to the row's index, and switches to "filterPlayers". Labels in positions
 * and the switch cases are matched only by index, so reordering or inserting a label needs the
 * matching change in the switch.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchPositionSb_Adapter extends RecyclerView.Adapter<SearchPositionSb_Adapter.ViewHolderKlasse> {
    /**
     * Index i here corresponds to case i in the click switch. For example, index 2 ("CDM/CM/CAM")
     * sets position, position2 and position3.
     */
    String[] positions={"LB/LWB","RB/RWB","CDM/CM/CAM","LM/LW","RM/RW","CF/ST","GK","CB","LB","LWB","RB","RWB","CDM","CM","CAM","LM","LW","RM","RW","CF","ST"};
    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root layout params of searchposition_item are not
        // applied against the RecyclerView.
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.searchposition_item,null,false);
        return new ViewHolderKlasse(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse viewHolderKlasse, final int i) {
        viewHolderKlasse.position.setText(positions[i]);
        // The last row hides its border; the else branch restores the border on recycled holders.
        if (i==positions.length-1)
        {
            viewHolderKlasse.borderView.setVisibility(View.GONE);
        }
        else
        {
            viewHolderKlasse.borderView.setVisibility(View.VISIBLE);
        }


        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)viewHolderKlasse.ctx).position=null;
                ((MainActivity)viewHolderKlasse.ctx).position2=null;
                ((MainActivity)viewHolderKlasse.ctx).position3=null;

                // Group rows 0 to 5 spread their labels over position and position2 (and position3
                // in case 2); cases 6 to 20 set only position. Example: i=4 gives position "RM",
                // position2 "RW" and position3 null.
                switch (i)
                {
                    case 0:
                        ((MainActivity)viewHolderKlasse.ctx).position="LB";
                        ((MainActivity)viewHolderKlasse.ctx).position2="LWB";
                        break;
                    case 1:
                        ((MainActivity)viewHolderKlasse.ctx).position="RB";
                        ((MainActivity)viewHolderKlasse.ctx).position2="RWB";
                        break;
                    case 2:
                        ((MainActivity)viewHolderKlasse.ctx).position="CDM";
                        ((MainActivity)viewHolderKlasse.ctx).position2="CM";
                        ((MainActivity)viewHolderKlasse.ctx).position3="CAM";
                        break;
                    case 3:
                        ((MainActivity)viewHolderKlasse.ctx).position="LM";
                        ((MainActivity)viewHolderKlasse.ctx).position2="LW";
                        break;
                    case 4:
                        ((MainActivity)viewHolderKlasse.ctx).position="RM";
                        ((MainActivity)viewHolderKlasse.ctx).position2="RW";
                        break;
                    case 5:
                        ((MainActivity)viewHolderKlasse.ctx).position="CF";
                        ((MainActivity)viewHolderKlasse.ctx).position2="ST";
                        break;
                    case 6:
                        ((MainActivity)viewHolderKlasse.ctx).position="GK";
                        break;
                    case 7:
                        ((MainActivity)viewHolderKlasse.ctx).position="CB";
                        break;
                    case 8:
                        ((MainActivity)viewHolderKlasse.ctx).position="LB";
                        break;
                    case 9:
                        ((MainActivity)viewHolderKlasse.ctx).position="LWB";
                        break;
                    case 10:
                        ((MainActivity)viewHolderKlasse.ctx).position="RB";
                        break;
                    case 11:
                        ((MainActivity)viewHolderKlasse.ctx).position="RWB";
                        break;
                    case 12:
                        ((MainActivity)viewHolderKlasse.ctx).position="CDM";
                        break;
                    case 13:
                        ((MainActivity)viewHolderKlasse.ctx).position="CM";
                        break;
                    case 14:
                        ((MainActivity)viewHolderKlasse.ctx).position="CAM";
                        break;
                    case 15:
                        ((MainActivity)viewHolderKlasse.ctx).position="LM";
                        break;
                    case 16:
                        ((MainActivity)viewHolderKlasse.ctx).position="LW";
                        break;
                    case 17:
                        ((MainActivity)viewHolderKlasse.ctx).position="RM";
                        break;
                    case 18:
                        ((MainActivity)viewHolderKlasse.ctx).position="RW";
                        break;
                    case 19:
                        ((MainActivity)viewHolderKlasse.ctx).position="CF";
                        break;
                    case 20:
                        ((MainActivity)viewHolderKlasse.ctx).position="ST";
                        break;

                }

                ((MainActivity)viewHolderKlasse.ctx).changeFragment("filterPlayers");
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the array, so the switch must cover every index up to
        // positions.length-1; an index with no case would switch with all three fields still null.
        return positions.length;
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
    TextView position;
    /**
     * Context of the row view, taken once in the constructor; the click handler casts it to
     * MainActivity.
     */
    Context ctx;
    View borderView;
        public ViewHolderKlasse(@NonNull View itemView) {
            super(itemView);
            position=itemView.findViewById(R.id.position_tv);
            ctx=itemView.getContext();
          borderView=itemView.findViewById(R.id.borderView);
        }
    }



}
