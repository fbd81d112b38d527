// Stand-in for the User Messaging Platform's ConsentDebugSettings.Builder (not served by any registry): collects the settings, which nothing reads.
package debug;

import android.content.Context;

import java.util.ArrayList;

public class DebugSettingsBuilder {
    public final Context context;
    public int geography;
    public final ArrayList<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
        this.context = context;
    }

    public void build() {
    }
}
