// Stand-in for the User Messaging Platform's OnConsentInfoUpdateSuccessListener (not served by any registry).
package consent;

public interface ConsentSuccessListener {
    void onConsentInfoUpdateSuccess();
}
