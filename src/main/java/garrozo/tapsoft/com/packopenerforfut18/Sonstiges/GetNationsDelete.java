/*
 * Declares an empty class with no fields or methods.
 */
package garrozo.tapsoft.com.packopenerforfut18.Sonstiges;

public class GetNationsDelete {

}
