/*
 * Holds the system NotificationManager obtained from the context given at construction.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {

    public final NotificationManager manager;

    static {
        new HashSet<>();
    }

    public NotificationHelper(Context context) {
        // getSystemService may return null, so manager can be null.
        manager = (NotificationManager) context.getSystemService("notification");
    }
}
