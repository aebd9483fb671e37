/*
 * Exposes a ReleasableResource as a DisposeHandle. dispose releases it, and every variant makes
 * the same call.
 */
package unnamed;

public final class Disposer implements DisposeHandle {
   public final byte variant;
   public final ReleasableResource target;

   public Disposer(ReleasableResource target, byte variant) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final void dispose() {
      switch (variant) {
         case 0:
            target.release();
            return;
         default:
            target.release();
            return;
      }
   }
}
