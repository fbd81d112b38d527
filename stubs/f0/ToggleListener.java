// Stand-in for Play Billing's ProductDetailsResponseListener (not on Maven Central): only the members this project calls.
package f0;

public interface ToggleListener {
    void onProductDetailsResponse(ToolImage result, ProductDetailsResult details);
}
