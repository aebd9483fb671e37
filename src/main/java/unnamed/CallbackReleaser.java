/*
 * Wraps a Fragment as a ReleasableCallback whose release only dereferences the fragment, throwing
 * NullPointerException if it is null.
 */
package unnamed;

public final class CallbackReleaser implements ReleasableCallback {
    public final Fragment callback;

    public CallbackReleaser(Fragment fragment) {
        this.callback = fragment;
    }

    @Override
    public void onRelease() {
        this.callback.getClass();
    }
}
