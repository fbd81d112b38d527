// Stand-in for the User Messaging Platform's OnConsentFormDismissedListener (not served by any registry).
package consent;

public interface ConsentFormListener {
    void loadAdsIfAllowed(FormError error);
}
