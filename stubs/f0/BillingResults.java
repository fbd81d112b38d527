// Stand-in for Play Billing's shared billing-result constants (not on Maven Central): only the members this project calls.
package f0;

public final class BillingResults {
    /** Response code -3: the service timed out. */
    public static final ToolImage timeout = new ToolImage(-3);

    private BillingResults() {
    }
}
