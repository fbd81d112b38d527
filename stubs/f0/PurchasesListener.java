// Stand-in for Play Billing's PurchasesResponseListener (not on Maven Central): only the members this project calls.
package f0;

import java.util.List;

public interface PurchasesListener {
    void onQueryPurchasesResponse(ToolImage result, List purchases);
}
