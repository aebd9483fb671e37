/*
 * A Presenter whose bind passes each event straight to callback. The callback must be set before
 * bind runs, or a NullPointerException follows.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventForwarder extends BaseEventHandler implements Presenter {
   public Function1 callback;

   @Override
   public final void bind(Event event) {
      callback.invoke(event);
   }
}
