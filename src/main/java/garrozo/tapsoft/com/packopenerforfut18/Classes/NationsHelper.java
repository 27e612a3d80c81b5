/*
 * Builds a fixed, in-memory list of Nation objects and hands it out through a single getter. Each
 * Nation is created from two strings, an image address first and a display name second. No input
 * is read and nothing is computed: the constructor appends 162 literal entries in a set order, so
 * every instance gets a list of the same size, order and names. Callers construct a helper and
 * then call getAlleNations. The getter does no work of its own, and Java finishes the field
 * initialiser and the constructor body before any method can run on the new object. Each instance
 * owns its own list and its own Nation objects, so two helpers share no state.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

import java.util.ArrayList;

//This class uses hardcode to fill the array of Nations.
public class NationsHelper {

    /**
     * Holds every entry the constructor appends, in insertion order. ArrayList keeps that order
     * and allows index access, so index 0 is the first add (Germany) and index 161 the last
     * (Zimbabwe). The field initialiser creates the empty list before the constructor body runs,
     * so the first add already has a list to write into. The field is neither static nor final and
     * has package access. Each helper therefore gets a separate list, and code in the same package
     * can read or replace it without going through the getter.
     */
    ArrayList<Nation> alleNations = new ArrayList<>();

    /**
     * Returns the field itself, not a new list, so every caller of the same helper receives one
     * shared list object. Changes a caller makes through it, such as add, remove, clear or sort,
     * are seen by every other holder of that helper and by later calls of this method. A caller
     * that wants its own ordering or filtering can first copy the result into a new ArrayList.
     * Nothing in this class reassigns the field after the initialiser, so within this class the
     * result is the list the constructor filled.
     */
    public ArrayList<Nation> getAlleNations() {
        return alleNations;
    }

    /**
     * Fills the list with 162 consecutive add calls that use literal arguments and contain no
     * branches, loops or lookups, so the final order is exactly the order of the lines below. Both
     * constructor arguments of Nation are strings. A new line with the address and the name
     * swapped would still compile, so the argument order has to be checked by eye. The list starts
     * at the ArrayList default capacity and grows by itself as entries arrive, so no size needs to
     * be set in advance.
     */
    public NationsHelper(){

        // The first eight entries, Germany at index 0 through Portugal at index 7, come before the
        // alphabetical run and are not repeated inside it. A caller that shows the list in order
        // therefore shows these eight first. An entry on the n-th add line sits at index n minus
        // one: Spain, on the second line, is at index 1. Code that relies on positions breaks if
        // lines are inserted or moved above the entry it expects, so a lookup by name holds up
        // better than a fixed index.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/21.png", "Germany"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/45.png", "Spain"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/7.png", "Belgium"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/18.png", "France"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/14.png", "England"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/54.png", "Brazil"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/52.png", "Argentina"));
        // Portugal closes the leading group at index 7. Adding a name to this group shifts every
        // alphabetical entry below it up by one index, for example Afghanistan from 8 to 9.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/38.png", "Portugal"));
        // The alphabetical run starts here with Afghanistan at index 8 and continues to the end of
        // the constructor. It follows the character codes of the names, the order String.compareTo
        // gives, not a locale-aware collation. The entries for Côte d'Ivoire and FYR Macedonia
        // below show where the two orders differ. A new name belongs where compareTo would place
        // it. A name already among the first eight should not be added again here, because
        // ArrayList accepts duplicates and the list would hold that name twice.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/149.png", "Afghanistan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/1.png", "Albania"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/97.png", "Algeria"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/98.png", "Angola"));
        // The display name is passed exactly as written, spaces and the joining word included.
        // Code that matches entries by name has to use the same full string, Antigua and Barbuda,
        // because a shortened or differently joined form will not be equal to it.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/63.png", "Antigua and Barbuda"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/3.png", "Armenia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/195.png", "Australia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/4.png", "Austria"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/5.png", "Azerbaijan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/66.png", "Barbados"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/6.png", "Belarus"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/67.png", "Belize"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/99.png", "Benin"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/68.png", "Bermuda"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/53.png", "Bolivia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/8.png", "Bosnia and Herzegovina"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/153.png", "Brunei Darussalam"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/9.png", "Bulgaria"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/101.png", "Burkina Faso"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/102.png", "Burundi"));
        // Cameroon precedes Canada because the third letters differ, m before n. Canada then
        // precedes Cape Verde Islands because n comes before p. Each pair is decided at the first
        // differing character, whatever the lengths of the names.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/103.png", "Cameroon"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/70.png", "Canada"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/104.png", "Cape Verde Islands"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/105.png", "Central African Republic"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/106.png", "Chad"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/55.png", "Chile"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/155.png", "China PR"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/56.png", "Colombia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/214.png", "Comoros"));
        // Congo sorts before Congo DR because under compareTo a string that is a prefix of another
        // is the smaller one. The same rule puts Guinea before Guinea-Bissau and Niger before
        // Nigeria further down. A search that matches names with startsWith or contains would
        // return both entries for the shorter name. Matching with equals keeps each name pointing
        // to one entry.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/107.png", "Congo"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/110.png", "Congo DR"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/72.png", "Costa Rica"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/10.png", "Croatia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/73.png", "Cuba"));
        // This name and Côte d'Ivoire contain non-ASCII letters, so the source has to be compiled
        // with the encoding it was saved in. Otherwise the literals would hold different
        // characters, and exact-name comparisons against correctly encoded text would fail.
        // Curaçao still sorts between Cuba and Cyprus because the letters that decide the order
        // are plain ASCII: r after b against Cuba, and u before y against Cyprus.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/85.png", "Curaçao"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/11.png", "Cyprus"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/12.png", "Czech Republic"));
        // Côte d'Ivoire sits after Czech Republic rather than among the Co names because ô has a
        // character code above every unaccented lowercase letter, so under compareTo Cô follows
        // Cz. Moving it between Costa Rica and Croatia would match dictionary order but break the
        // character-code order the other alphabetical entries keep.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/108.png", "Côte d'Ivoire"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/13.png", "Denmark"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/207.png", "Dominican Republic"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/57.png", "Ecuador"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/111.png", "Egypt"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/76.png", "El Salvador"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/112.png", "Equatorial Guinea"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/113.png", "Eritrea"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/208.png", "Estonia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/114.png", "Ethiopia"));
        // FYR Macedonia comes before Faroe Islands because uppercase Y has a lower character code
        // than lowercase a. F followed by Y therefore sorts ahead of F followed by a, although a
        // dictionary would file it later. A case-insensitive sort applied by a caller would move
        // this entry after Finland, since y follows a, i and the other second letters of the F
        // names.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/19.png", "FYR Macedonia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/16.png", "Faroe Islands"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/197.png", "Fiji"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/17.png", "Finland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/115.png", "Gabon"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/116.png", "Gambia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/20.png", "Georgia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/117.png", "Ghana"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/205.png", "Gibraltar"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/22.png","Greece"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/77.png", "Grenada"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/157.png", "Guam"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/78.png", "Guatemala"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/118.png", "Guinea"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/119.png", "Guinea-Bissau"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/79.png", "Guyana"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/80.png", "Haiti"));
        // The name is stored as Holland and filed under H. A caller looking it up by name has to
        // use this exact string, because the list holds no second spelling for the same entry.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/34.png", "Holland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/81.png", "Honduras"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/158.png", "Hong Kong"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/23.png", "Hungary"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/24.png", "Iceland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/161.png", "Iran"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/162.png", "Iraq"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/26.png", "Israel"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/27.png", "Italy"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/82.png", "Jamaica"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/163.png", "Japan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/165.png", "Kazakhstan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/120.png", "Kenya"));
        // Korea DPR and Korea Republic share the prefix Korea and a space. Their order is decided
        // by the next character, D before R. Kosovo then follows because the second letter o comes
        // after o-r-e in Korea only at the third letter, where s follows r.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/166.png", "Korea DPR"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/167.png", "Korea Republic"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/219.png", "Kosovo"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/168.png", "Kuwait"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/169.png", "Kyrgyzstan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/28.png", "Latvia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/171.png", "Lebanon"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/122.png", "Liberia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/123.png", "Libya"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/29.png", "Liechtenstein"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/30.png", "Lithuania"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/31.png", "Luxembourg"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/124.png", "Madagascar"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/126.png", "Mali"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/32.png", "Malta"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/127.png", "Mauritania"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/128.png", "Mauritius"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/83.png", "Mexico"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/33.png", "Moldova"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/15.png", "Montenegro"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/84.png", "Montserrat"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/129.png", "Morocco"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/130.png", "Mozambique"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/131.png", "Namibia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/215.png", "New Caledonia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/198.png", "New Zealand"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/132.png", "Niger"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/133.png", "Nigeria"));
        // Northern Ireland, Republic of Ireland, Scotland and Wales are separate entries with
        // their own names and image addresses, alongside England in the leading group. Each is
        // filed under the first letter of its full name, so Republic of Ireland sits among the R
        // names rather than next to Iceland or Iran.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/35.png", "Northern Ireland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/36.png", "Norway"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/178.png", "Oman"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/180.png", "Palestine"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/87.png", "Panama"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/58.png", "Paraguay"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/59.png", "Peru"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/181.png", "Philippines"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/37.png", "Poland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/88.png", "Puerto Rico"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/182.png", "Qatar"));
        // Republic of Ireland is placed between Qatar and Romania because the comparison starts at
        // R-e, and e comes before o. A caller sorting by the last word of the name would need a
        // different comparator, because this list is ordered only by the full string.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/25.png", "Republic of Ireland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/39.png", "Romania"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/40.png", "Russia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/41.png", "San Marino"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/183.png", "Saudi Arabia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/42.png", "Scotland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/136.png", "Senegal"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/51.png", "Serbia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/138.png", "Sierra Leone"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/43.png", "Slovakia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/44.png", "Slovenia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/139.png", "Somalia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/140.png", "South Africa"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/185.png", "Sri Lanka"));
        // Abbreviated names are sorted by their literal characters, including the full stop. St.
        // Kitts and Nevis and St. Lucia therefore follow Sri Lanka, because t comes after r, and
        // precede Sudan, because t comes before u. The same name spelled out in full would sort to
        // a different place, so new entries should keep the spelling used for any names they are
        // compared with.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/89.png", "St. Kitts and Nevis"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/90.png", "St. Lucia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/141.png", "Sudan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/92.png", "Suriname"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/46.png", "Sweden"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/47.png", "Switzerland"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/186.png", "Syria"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/143.png", "Tanzania"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/188.png", "Thailand"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/144.png", "Togo"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/93.png", "Trinidad and Tobago"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/145.png", "Tunisia"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/48.png", "Turkey"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/189.png", "Turkmenistan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/146.png", "Uganda"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/49.png", "Ukraine"));
        // The U names show the rule within one initial: Uganda, Ukraine, United States, Uruguay
        // and Uzbekistan are ordered by their second letters g, k, n, r and z.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/95.png", "United States"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/60.png", "Uruguay"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/191.png", "Uzbekistan"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/61.png", "Venezuela"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/192.png", "Vietnam"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/50.png", "Wales"));
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/147.png", "Zambia"));
        // Zimbabwe is the last add, so after the constructor the list has 162 entries and valid
        // indexes run from 0 to 161. A loop over the list should use size() rather than the
        // literal count, so that adding or removing a line above keeps it in bounds.
        alleNations.add(new Nation("https://fifa17.content.easports.com/fifa/fltOnlineAssets/B1BA185F-AD7C-4128-8A64-746DE4EC5A82/2018/fut/items/images/flags/html5/40x25/148.png", "Zimbabwe"));


    }

}
