/*
 * Abstract ContextWrapper built with a null base context, plus a static helper that checks whether
 * a context's resources are a BaseHolder.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class PatchedContextWrapper extends ContextWrapper {
    public static final Object NONE = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof BaseHolder)) {
            context.getResources();
            int flag = ResourceFlags.value;
        }
    }

    protected PatchedContextWrapper() {
        super(null);
    }
}
