/*
 * Builds a filtered copy of the user's own cards (ALLESPIELER.myCards) for the squad builder's
 * player picker. Each criterion runs its own pass over the source list and removes non-matching
 * players from the copy. Because every pass removes from the same copy, the criteria combine as
 * AND. A non-zero base id overrides all the other criteria.
 */
package garrozo.tapsoft.com.packopenerforfut18.SquadBuilder;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.AnfangSync.ALLESPIELER;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

public class FilterMyCardsSb {
    /**
     * A zero id or a null string means that criterion is off. Text matches ignore case, while
     * league and base id must match exactly. The result is a new list that the caller may change
     * freely.
     */
    ArrayList<Player> filter(int baseId, String position, String position2,String position3, String nation, int leagueId, String club) {
        ArrayList<Player> players_filtered = new ArrayList<>();
        // The loops read myCards and remove from this separate copy, so removing during iteration
        // never touches the list being looped over.
        players_filtered.addAll(ALLESPIELER.myCards);

        // When a base id is given, it is the only test applied; position, nation, league and club
        // are ignored even if they are set.
        if (baseId != 0) {
            for (Player player : ALLESPIELER.myCards) {
                if (player.getBaseId()!= baseId) {
                    players_filtered.remove(player);
                }
            }
        } else {


            // The three position branches are exclusive. If position is null but position2 is set,
            // no branch runs and position is not filtered at all.
            if ((position != null) && position2 == null) {
                for (Player player : ALLESPIELER.myCards) {
                    if (!player.getPosition().toLowerCase().equals(position.toLowerCase())) {
                        players_filtered.remove(player);
                    }
                }
            }

            // A player is kept if its position matches either value. For example, "ST" and "CF"
            // keep cards whose position is st or cf in any case.
            if (position != null && position2 != null && position3 == null) {
                for (Player player : ALLESPIELER.myCards) {
                    if (!player.getPosition().toLowerCase().equals(position.toLowerCase()) && !player.getPosition().toLowerCase().equals(position2.toLowerCase())) {
                        players_filtered.remove(player);
                    }
                }
            }

            if ((position != null) && position2 != null && position3 != null) {
                for (Player player : ALLESPIELER.myCards) {
                    if (!player.getPosition().toLowerCase().equals(position.toLowerCase()) && !player.getPosition().toLowerCase().equals(position2.toLowerCase()) && !player.getPosition().toLowerCase().equals(position3.toLowerCase())) {
                        players_filtered.remove(player);
                    }
                }
            }


            // Nation, league and club each narrow the result that the position step already
            // produced.
            if (nation != null) {
                for (Player player : ALLESPIELER.myCards) {
                    if (!player.getNation().toLowerCase().equals(nation.toLowerCase())) {
                        players_filtered.remove(player);
                    }
                }
            }

            if (leagueId != 0) {

                for (Player player : ALLESPIELER.myCards) {
                    if (player.getLeagueid() != leagueId) {
                        players_filtered.remove(player);
                    }
                }
            }

            if (club != null) {
                for (Player player : ALLESPIELER.myCards) {
                    if (!player.getClub().toLowerCase().equals(club.toLowerCase())) {
                        players_filtered.remove(player);
                    }
                }
            }
        }


        return players_filtered;

    }
}
