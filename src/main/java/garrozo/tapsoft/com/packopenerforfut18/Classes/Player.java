/*
 * Holds one card's data: name, rating, position, six attribute values, image links, club, league
 * and nation names, and three integer ids. Everything is passed once through the constructor and
 * read back through getters. No setters exist, but the package-private fields and the public
 * colorId and baseId can still be assigned directly. The collections screens read colorId to group
 * cards and id to match cards against the owned list.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

public class Player {
    String name;
    int rating;
    String position;

    /**
     * The six attribute values are stored exactly as passed, with no range check.
     */
    int pac;
    int dri;
    int sho;
    int def;
    int pas;
    int phy;

    /**
     * Images are kept as link strings; the club has separate dark and light variants.
     */
    String face_link;
    String club_link_dark;
    String club_link_light;
    String nation_link;

    String club;
    String league;
    /**
     * leagueid is stored beside the league name, and the constructor does not check that the two
     * agree.
     */
    int leagueid;
    String nation;

    /**
     * The collections screens group cards by this value, and the player grid substitutes 999 here
     * for cards the user does not own.
     */
    public int colorId; //ID für Gold, Common, etc.
public int baseId;
    /**
     * CollectionsRecycler_ViewPlayers compares this value with the ids in ALLESPIELER.myCards to
     * decide whether a card is owned.
     */
    int id;


    /**
     * Callers that copy a player, such as the player grid, must pass all 20 arguments in this
     * order. Swapping two int or two String arguments still compiles but silently mixes up the
     * fields.
     */
    public Player ( String name, int rating,String position, int pac, int dri, int sho, int def, int pas, int phy, String face_link, String club_link_dark, String club_link_light, String nation_link, String club, String league, int leagueid, String nation,int colorId,int baseId, int id) {
        this.name = name;
        this.rating = rating;
        this.position = position;
        this.pac = pac;
        this.dri = dri;
        this.sho = sho;
        this.def = def;
        this.pas = pas;
        this.phy = phy;
        this.face_link = face_link;
        this.club_link_dark = club_link_dark;
        this.club_link_light = club_link_light;
        this.nation_link = nation_link;
        this.club = club;
        this.league = league;
        this.leagueid = leagueid;
        this.nation = nation;
        this.colorId=colorId;
        this.baseId=baseId;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getRating() {
        return rating;
    }

    public String getPosition() {
        return position;
    }

    public int getPac() {
        return pac;
    }

    public int getDri() {
        return dri;
    }

    public int getSho() {
        return sho;
    }

    public int getDef() {
        return def;
    }

    public int getPas() {
        return pas;
    }

    public int getPhy() {
        return phy;
    }

    public String getFace_link() {
        return face_link;
    }

    public String getClub_link_dark() {
        return club_link_dark;
    }

    public String getClub_link_light() {
        return club_link_light;
    }

    public String getNation_link() {
        return nation_link;
    }

    public String getClub() {
        return club;
    }

    public String getLeague() {
        return league;
    }

    public int getLeagueid() {
        return leagueid;
    }

    public String getNation() {
        return nation;
    }

    public int getColorId() {
        return colorId;
    }

    public int getBaseId() {
        return baseId;
    }

    public int getId() {
        return id;
    }
}
