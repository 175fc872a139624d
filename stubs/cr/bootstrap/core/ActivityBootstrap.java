// Stand-in for cr.bootstrap (an outside library nothing here provides): attaching does nothing.
package cr.bootstrap.core;

import android.app.Activity;

public final class ActivityBootstrap {
    private ActivityBootstrap() {
    }

    public static void attach(Activity activity) {
    }
}
