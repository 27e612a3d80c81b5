/*
 * Holds the app's shared lists of players, owned cards, squads, packs and drafts as static fields;
 * AsyncGetPlayers fills them and AsyncInet compares against and sets them.
 */
package garrozo.tapsoft.com.packopenerforfut18.AnfangSync;

import java.util.ArrayList;

import garrozo.tapsoft.com.packopenerforfut18.Classes.Pack;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Player;
import garrozo.tapsoft.com.packopenerforfut18.Classes.Squad;

public class ALLESPIELER {

    public static ArrayList<Player> ALLESPIELER;
    public static ArrayList<Player> ALLESPIELERsynced;

    public static ArrayList<Player> myCards;
    public static ArrayList<Squad> SQUADS;
    public static ArrayList<Pack> PACKS;
    public static ArrayList<Squad> DRAFTS;

}
