// Stand-in for Firebase's AnalyticsConnectorImpl (not on Maven Central): only the members this project calls.
package B0;

/** Connects to the analytics SDK that logs events. */
public class b_2 {
    public final EventSink a;

    public b_2(EventSink sdk) {
        this.a = sdk;
    }
}
