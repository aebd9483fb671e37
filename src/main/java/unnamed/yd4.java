/*
 * Interface combining xd4 and jj5 that redeclares five of their members unchanged: completion
 * disposal, context, cancellation hook, registration-phase selection and trySelect.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public interface yd4 extends xd4, jj5 {
   @Override
   void disposeOnCompletion(m11 handle);

   @Override
   CoroutineContext getContext();

   @Override
   void invokeOnCancellation(id4 segment, int index);

   @Override
   void selectInRegistrationPhase(Object internalResult);

   @Override
   boolean trySelect(Object clause, Object result);
}
