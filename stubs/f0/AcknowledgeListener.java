// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (not on Maven Central): only the members this project calls.
package f0;

public interface AcknowledgeListener {
    void onAcknowledgePurchaseResponse(ToolImage result);
}
