/*
 * Holds a link string and a name string, stored as given by the constructor and read back
 * unchanged through its two getters.
 */
package garrozo.tapsoft.com.packopenerforfut18.Classes;

public class Nation {

    String nation_link;
    String nation_name;

    public Nation(String nation_link, String nation_name) {
        this.nation_link = nation_link;
        this.nation_name = nation_name;
    }

    public String getNation_link() {
        return nation_link;
    }

    public String getNation_name() {
        return nation_name;
    }
}
