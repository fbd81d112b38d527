// Stand-in for Play Billing's BillingResult (not on Maven Central): only the members this project calls.
package f0;

/** The outcome of a billing call; {@code a} is the billing response code (0 means OK). */
public class ToolImage {
    public final int a;

    public ToolImage(int responseCode) {
        this.a = responseCode;
    }
}
