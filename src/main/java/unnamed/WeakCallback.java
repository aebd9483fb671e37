/*
 * Runnable that reaches its target only through a WeakReference, so a pending run does not keep
 * the target alive, and it does nothing once the target has been collected. Kind 0 calls refresh
 * on a Refreshable, kind 1 clears pendingPrimary on a FlagHolder, and any other kind clears
 * pendingSecondary.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallback implements Runnable {
  public final byte kind;
  public final WeakReference reference;

  public WeakCallback(FlagHolder holder, byte kind) {
    this.kind = kind;
    switch (kind) {
      case 2:
        this.reference = new WeakReference<>(holder);
        return;
      default:
        this.reference = new WeakReference<>(holder);
        return;
    }
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        if (this.reference.get() != null) {
          ((Refreshable) this.reference.get()).refresh();
        }
        return;
      }
      case 1: {
        if (this.reference.get() != null) {
          ((FlagHolder) this.reference.get()).pendingPrimary = false;
        }
        return;
      }
      default: {
        if (this.reference.get() != null) {
          ((FlagHolder) this.reference.get()).pendingSecondary = false;
        }
        return;
      }
    }
  }

  public WeakCallback(Refreshable refreshable) {
    this.kind = 0;
    this.reference = new WeakReference<>(refreshable);
  }
}
