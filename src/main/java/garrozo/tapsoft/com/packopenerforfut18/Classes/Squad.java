/*
 * Describes a saved squad: its player list, formation, name, rating and chemistry. The class is
 * marked Serializable and keeps the values exactly as the constructor receives them.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.io.Serializable;
import java.util.ArrayList;

public class Squad implements Serializable {

    ArrayList<Player> players;
    String formation;
    String squadName;
    int rating;
    int chemistry;


    /**
     * The list reference is stored, not copied, so later changes to the caller's list show up in
     * getPlayers().
     */
    public Squad(ArrayList<Player> players, String formation,String squadName, int rating, int chemistry) {
        this.players = players;
        this.formation = formation;
        this.squadName=squadName;
        // Rating and chemistry are stored as passed; nothing here computes them from the players.
        this.rating = rating;
        this.chemistry = chemistry;
    }


    public ArrayList<Player> getPlayers() {
        return players;
    }

    public String getFormation() {
        return formation;
    }

    public String getSquadName() {
        return squadName;
    }

    public int getRating() {
        return rating;
    }

    public int getChemistry() {
        return chemistry;
    }
}
