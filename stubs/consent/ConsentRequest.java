// Stand-in for the User Messaging Platform's ConsentRequestParameters (not served by any registry): no parameters.
package consent;

public class ConsentRequest {
    public ConsentRequest() {
    }
}
