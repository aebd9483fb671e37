/*
 * Immutable holder that wraps one DelegateTarget as a DelegateSpec.
 */
package unnamed;

public final class Delegate implements DelegateSpec {
   public final DelegateTarget delegate;

   public Delegate(DelegateTarget delegate) {
      this.delegate = delegate;
   }
}
