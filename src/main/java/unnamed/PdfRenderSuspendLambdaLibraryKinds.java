package unnamed;

/**
 * Copy of a library internal that the shrunk build merged into PdfRenderSuspendLambda (kind 0),
 * moved unchanged out of PdfRenderSuspendLambda.java (out of the build; the real library is used):
 * compose animation-core Animatable.snapTo's mutate block (ProgressRepository = Animatable:
 * prepare = endAnimation, resolve = clampToBounds, store.state = internalState's value,
 * current = targetValue).
 */
final class PdfRenderSuspendLambdaLibraryKinds {
   // create:
         case 0:
            result = new PdfRenderSuspendLambda((ProgressRepository)receiver, argument, completion, (byte)0);
            break;

   // invoke:
         // Kind 0 discards its result and always returns Unit. Kind 1 returns the rendered bitmap.
         case 0:
            ((PdfRenderSuspendLambda)this.create(completion)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;

   // invokeSuspend:
            case 0: {
               // Rethrows a failure passed in from the previous step before any work starts.
               Results.throwOnFailure(o);
               ProgressRepository repository = (ProgressRepository)receiver;
               // prepare runs before resolve. The store state is set before current.
               repository.prepare();
               Object value = repository.resolve(argument);
               repository.store.state.setValue(value);
               repository.current.setValue(value);
               return Unit.INSTANCE;
            }
}
