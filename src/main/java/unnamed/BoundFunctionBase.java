/*
 * Abstract FunctionReference whose constructor hands receiver, owner, name, signature and flags
 * straight to the superclass.
 */
package unnamed;
import kotlin.jvm.internal.FunctionReference;

public abstract class BoundFunctionBase extends FunctionReference {
   public BoundFunctionBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
