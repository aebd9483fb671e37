/*
 * Handles the death of a registered remote callback's process: RemoteCallbackList calls
 * onCallbackDied with the callback and the cookie it was registered with. The handler casts that
 * cookie to Integer and passes it to remove on the service's b.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class CallbackDeathHandler extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public CallbackDeathHandler(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object callbackId) {
        TableInvalidationCallback stub = (TableInvalidationCallback) callback;
        stub.getClass();
        // A null cookie throws NullPointerException here, before anything is removed.
        callbackId.getClass();
        service.b.remove((Integer) callbackId);
    }
}
