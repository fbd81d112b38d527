// Stand-in for an unidentified library base of a Kotlin object: only the members this project calls.
package l;

import java.util.Map;

/** A registry whose subclasses fill its entries map. */
public class Registry {
    public Map entries;
}
