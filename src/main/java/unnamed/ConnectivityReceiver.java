/*
 * Forwards every broadcast it receives to a BroadcastHandler and ignores the context and intent.
 * Which broadcasts arrive depends on how the receiver is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {

    public final BroadcastHandler callback;

    public ConnectivityReceiver(BroadcastHandler callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.callback.handle();
    }
}
