/*
 * Singleton registry whose entries map is created at class load and keeps insertion order.
 */
package registry;

import java.util.LinkedHashMap;

import l.Registry;

public final class ObjectRegistry extends Registry {
    public static final ObjectRegistry INSTANCE;

    static {
        ObjectRegistry instance = new ObjectRegistry();
        instance.entries = new LinkedHashMap();
        INSTANCE = instance;
    }
}
