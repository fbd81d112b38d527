// Stand-in for Google datatransport's SchemaManager (not on Maven Central): only the members this project calls.
package q0;

import android.content.Context;

/** Holds the event database's context, name and schema version; it opens no database in this build. */
public class j_2 {
    /** The schema version this stand-in declares. */
    public static final int d = 1;

    public final Context a;
    public final String b;
    public final int c;

    public j_2(Context context, String databaseName, int schemaVersion) {
        this.a = context;
        this.b = databaseName;
        this.c = schemaVersion;
    }
}
