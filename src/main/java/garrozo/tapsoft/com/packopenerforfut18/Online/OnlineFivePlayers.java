/*
 * Wraps one list of players, stored and returned by reference, with no copy and no check of its
 * size.
 */
package garrozo.tapsoft.com.packopenerforfut18.Online;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;

class OnlineFivePlayers {
  ArrayList<Player> fivePlayers;

    public OnlineFivePlayers(ArrayList<Player> fivePlayers) {
        this.fivePlayers = fivePlayers;
    }

    public ArrayList<Player> getFivePlayers() {
        return fivePlayers;
    }
}
