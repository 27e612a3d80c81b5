/*
 * Pairs a Player with the int position it holds in a squad; both are fixed at construction and
 * exposed through getters.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.io.Serializable;

public class Captain implements Serializable {
    Player player;
    int positionInSquads;
    public Captain(Player player, int positionInSquads){
        this.player = player;
        this.positionInSquads = positionInSquads;
    }

    public Player getPlayer() {
        return player;
    }

    public int getPositionInSquad() {
        return positionInSquads;
    }
}
