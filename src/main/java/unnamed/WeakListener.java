/*
 * Prompt callback that holds its PromptState only through a WeakReference. It pushes error and
 * success reports into the state's ObservableValue fields, creating each one on first use. Reports
 * are dropped when the state has been collected or is not active, and errors are also dropped when
 * errorsIgnored is set.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListener extends PromptCallback {
   public final WeakReference ownerRef;

   public WeakListener(PromptState owner) {
      this.ownerRef = new WeakReference<>(owner);
   }

   @Override
   public void onError(int lineNumber, CharSequence text) {
      if (this.ownerRef.get() != null && !((PromptState)this.ownerRef.get()).errorsIgnored && ((PromptState)this.ownerRef.get()).active) {
         PromptState owner = (PromptState)this.ownerRef.get();
         ErrorEvent event = new ErrorEvent(lineNumber, text);
         ObservableValue errorEvents = owner.errorEvents;
         // The first error for a state creates its ObservableValue, and later errors reuse the
         // same stored instance.
         if (errorEvents == null) {
            errorEvents = new ObservableValue();
            owner.errorEvents = errorEvents;
         }

         PromptState.update(errorEvents, event);
      }

   }

   @Override
   public void onSucceeded(PagePosition position) {
      PagePosition result = position;
      if (this.ownerRef.get() != null && ((PromptState)this.ownerRef.get()).active) {
         // A position index of -1 is rewritten and its anchor kept. It becomes 2 when the flags
         // have a nonzero low 15 bits and ComposableLambdas.matchesMode rejects them; otherwise it
         // stays -1, so flags of 0 give -1.
         if (position.index == -1) {
            int flags = ((PromptState)this.ownerRef.get()).flags();
            int index;
            if ((flags & 32767) != 0 && !ComposableLambdas.matchesMode(flags)) {
               index = 2;
            } else {
               index = -1;
            }

            result = new PagePosition(position.anchor, index);
         }

         PromptState owner = (PromptState)this.ownerRef.get();
         ObservableValue resultEvents = owner.resultEvents;
         if (resultEvents == null) {
            resultEvents = new ObservableValue();
            owner.resultEvents = resultEvents;
         }

         PromptState.update(resultEvents, result);
      }

   }
}
