// Stand-in for AndroidX FileProvider's SimplePathStrategy (not on Maven Central): only the members this project calls.
package m;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** The roots a provider may share files from, by name, under its authority. */
public class PathStrategy {
    public final String authority;
    /** Root name to its canonical folder, in the order they were declared; raw, as the caller casts entrySet() to Set<Map.Entry>. */
    public final Map roots = new LinkedHashMap<String, File>();

    public PathStrategy(String authority) {
        this.authority = authority;
    }

    /** Whether path lies inside rootPath (below it, not the root itself). */
    public static boolean belongsToRoot(String path, String rootPath) {
        String prefix = rootPath.endsWith("/") ? rootPath : rootPath + "/";
        return path.length() > prefix.length() && path.startsWith(prefix);
    }
}
