// Stand-in for an unidentified library notifier (an instance method made static by the shrinker): only the members this project calls.
package K0;

import R0.Payload;

/** Receives payloads dispatched to it and keeps the latest one. */
public class ResultNotifier {
    public Payload latest;

    public static void dispatch(ResultNotifier notifier, Payload payload) {
        notifier.latest = payload;
    }
}
