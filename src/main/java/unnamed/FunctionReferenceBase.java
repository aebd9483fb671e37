/*
 * Abstract base for function references that forwards everything to ReflectiveReferenceBase.
 */
package unnamed;

public abstract class FunctionReferenceBase extends ReflectiveReferenceBase {
  public FunctionReferenceBase(int preComputedArgumentCount, Class container, String name, String signature, int flags) {
    // Without a caller argument the reference is unbound, and CallableReferenceBase.NO_RECEIVER
    // fills the receiver slot.
    super(preComputedArgumentCount, CallableReferenceBase.NO_RECEIVER, container, name, signature, flags);
  }

  public FunctionReferenceBase(int preComputedArgumentCount, Object caller, Class container, String name, String signature, int flags) {
    super(preComputedArgumentCount, caller, container, name, signature, flags);
  }
}
