/*
 * Pairs a name with a list of Player objects. The constructor keeps the caller's list reference,
 * so later changes to that list show through getPlayerArrayList.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.util.ArrayList;

public class Pack {

    ArrayList<Player> playerArrayList;
    String name;

    public Pack(String name, ArrayList<Player> playerArrayList) {
        this.playerArrayList = playerArrayList;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Player> getPlayerArrayList() {
        return playerArrayList;
    }
}
