/*
 * Lists player cards for the squad builder search, one row per base id. Each row shows the name, a
 * base-card face, the nation flag and the light club badge, all loaded through Picasso. Rows come
 * only from setPlayersList, which removes duplicate base ids and, unless MainActivity's
 * myCardsOpened is set, also drops base ids already in the activity's squadList. Tapping a row
 * resets the activity's filters, stores the base id and face link, then switches to
 * "filterPlayers". Faces are looked up in the shared static ALLESPIELER.ALLESPIELER list.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.MainMenu.MainActivity;
import garrozo.tapsoft.com.packopenerforfut18.R;

public class SearchPlayerSb_Adapter extends RecyclerView.Adapter<SearchPlayerSb_Adapter.ViewHolderKlasse> {
/**
 * Starts empty, so the adapter shows nothing until setPlayersList replaces this list.
 */
private ArrayList<Player> playersList=new ArrayList<>();

    @NonNull
    @Override
    public ViewHolderKlasse onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflated with a null parent, so the layout params on the root of foundplayer_cell are
        // not applied against the RecyclerView.
        View itemView= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.foundplayer_cell,null,false);
        return new ViewHolderKlasse(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderKlasse viewHolderKlasse, final int i) {



        // Hides the separator under the last row only. The else branch is needed because a
        // recycled holder may still carry GONE from an earlier last position.
        if (i==playersList.size()-1)
        {
            viewHolderKlasse.linie.setVisibility(View.GONE);
        }
        else
        {
            viewHolderKlasse.linie.setVisibility(View.VISIBLE);
        }

        viewHolderKlasse.name.setText(playersList.get(i).getName());

        // The face comes from the base card found for this base id, not from the bound card's own
        // face link.
        Picasso.get().load(getBasicFaceLink(playersList.get(i).getBaseId())).into(viewHolderKlasse.face);
        Picasso.get().load(playersList.get(i).getNation_link()).into(viewHolderKlasse.nation);
        Picasso.get().load(playersList.get(i).getClub_link_light()).into(viewHolderKlasse.badge);

        // resetFilters runs first, then baseId and faceLink are set on the cleared state, and only
        // then does the fragment switch.
        viewHolderKlasse.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)viewHolderKlasse.itemView.getContext()).resetFilters();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).baseId=playersList.get(i).getBaseId();
                ((MainActivity)viewHolderKlasse.itemView.getContext()).faceLink=getBasicFaceLink(playersList.get(i).getBaseId());
                ((MainActivity)viewHolderKlasse.itemView.getContext()).changeFragment("filterPlayers");
            }
        });
    }



    @Override
    public int getItemCount() {
        return playersList.size();
    }

    public class ViewHolderKlasse extends RecyclerView.ViewHolder {
        TextView name;
        ImageView face;
        ImageView nation;
        ImageView badge;
        View linie;
        /**
         * Each new holder loads cond.otf from the assets and applies it in bold to the name.
         */
        Typeface typeface;
        public ViewHolderKlasse(@NonNull View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.searchplayer_name);
            face=itemView.findViewById(R.id.face_searchplayer);
            nation=itemView.findViewById(R.id.nation);
            badge=itemView.findViewById(R.id.badge);
            typeface=Typeface.createFromAsset(itemView.getContext().getAssets(),"cond.otf");
            name.setTypeface(typeface, Typeface.BOLD);
            linie=itemView.findViewById(R.id.linie);


        }
    }

    // face link of the base card (color ids 0, 1 or 12) for the given base id
    String getBasicFaceLink(int baseId)
    {
        // Cards with the right base id but another color id are passed over, so the loop continues
        // until a base card turns up or the list ends; the first match in list order wins.
        for (Player p: ALLESPIELER.ALLESPIELER)
        {
            if (p.getBaseId()==baseId)
            {
                if (p.getColorId()==0 || p.getColorId()==1 || p.getColorId()==12)
                {
                    return p.getFace_link();
                }
            }
        }
        // Returned when no base card with that id exists, which includes an empty player list.
        return "https://futhead.cursecdn.com/static/img/19/players/202151.png";
    }

  // keeps one entry per base id; outside "my cards" it also skips players already in the squad
  void setPlayersList(ArrayList<Player> rawList, Context ctx)
  {
      // The cast requires ctx to be a MainActivity. Both branches build a new list and replace
      // playersList with it instead of editing the current one.
      if (((MainActivity)ctx).myCardsOpened)
      {
          ArrayList<Player> list=new ArrayList<>();
          // Base ids already taken; contains is a linear scan, so the dedup cost grows with the
          // square of the list size. Example: raw base ids 5, 7, 5 give rows for the first 5 and
          // for 7.
          ArrayList<Integer> baseIdCheckList=new ArrayList<>();
          for (Player p:rawList)
          {
              if (!baseIdCheckList.contains(p.getBaseId()))
              {
                  list.add(p);
                  baseIdCheckList.add(p.getBaseId());
              }

          }
          playersList=list;
          // The whole list was swapped, so every row is redrawn.
          notifyDataSetChanged();
      }
      else
      {
          ArrayList<Player> list=new ArrayList<>();
          ArrayList<Integer> baseIdCheckList=new ArrayList<>();
          ArrayList<Integer> myPicked=new ArrayList<>();
          // squadList can hold null slots, which are skipped; only the base ids of filled slots
          // are excluded below.
          for (Player p:((MainActivity)ctx).squadList)
          {
              if (p!=null)
              {
                  myPicked.add(p.getBaseId());
              }

          }
          for (Player p:rawList)
          {
              // Example: squad base ids {7} and raw base ids 5, 7, 5, 9 keep the first 5 and 9.
              if (!baseIdCheckList.contains(p.getBaseId()) && !myPicked.contains(p.getBaseId()))
              {
                  list.add(p);
                  baseIdCheckList.add(p.getBaseId());
              }

          }
          playersList=list;
          notifyDataSetChanged();
      }

  }
}
