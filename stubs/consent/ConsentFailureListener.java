// Stand-in for the User Messaging Platform's OnConsentInfoUpdateFailureListener (not served by any registry).
package consent;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(FormError error);
}
