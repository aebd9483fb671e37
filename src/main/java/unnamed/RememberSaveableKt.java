/*
 * Restores a value for rememberSaveable. The value is keyed by the composition's compound key hash
 * in base 36, read back through the ValueResolver taken from the composer, and converted with the
 * converter; when nothing is found, init is used instead. The result is kept in a remembered
 * CachedValueHolder. A second remembered object, rebuilt whenever any of its inputs change, runs
 * as a side effect with the holder, converter, resolver, key, value and inputs. cannotSaveMessage
 * builds the error text for values the registry cannot store.
 */
package unnamed;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/**
 * Copy of compose-runtime-saveable RememberSaveableKt: rememberSaveable's body (restore from the SaveableStateRegistry, remember the holder, register it in a side effect) and generateCannotBeSavedErrorMessage, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class RememberSaveableKt {
    public static final Object rememberRestorable(Object[] inputs, Converter converter, Function0 init, Composer composer,
            int changed, int defaults) {
        // Bit 2 of defaults marks the converter argument as omitted, so the identity converter is
        // used.
        Converter activeConverter = (defaults & 2) != 0 ? Converters.identity : converter;
        int keyHash = composer.getCompoundKeyHash();
        RadixChecks.checkRadix(36);
        // For example, hash 1295 gives "zz"; a negative hash gives a leading minus sign.
        String key = Integer.toString(keyHash, 36);
        ValueResolver resolver = (ValueResolver) composer.consume(ValueResolverKey.KEY);
        Object remembered = composer.rememberedValue();
        Object current = null;
        Object empty = EmptyComposerState.EMPTY;
        // The EMPTY sentinel means nothing is remembered yet at this position.
        if (remembered == empty) {
            Object restoredRaw;
            Object restored;
            if (resolver != null && (restoredRaw = resolver.read(key)) != null) {
                restored = activeConverter.restore(restoredRaw);
            } else {
                restored = null;
            }
            Object initial = restored == null ? init.invoke() : restored;
            CachedValueHolder created = new CachedValueHolder(activeConverter, resolver, key, initial, inputs);
            composer.updateRememberedValue(created);
            remembered = created;
        }
        CachedValueHolder holder = (CachedValueHolder) remembered;
        // Inputs are compared element by element. If they differ from the holder's stored keys, or
        // the held value is null, init runs again, and the new value and inputs are handed on to
        // the effect.
        if (Arrays.equals(inputs, holder.keys)) {
            current = holder.value;
        }
        if (current == null) {
            current = init.invoke();
        }
        // Non-short-circuit OR makes every changed call run, so each one records its own
        // comparison.
        boolean invalid = composer.changedInstance(holder) | composer.changedInstance(activeConverter)
                | composer.changedInstance(resolver) | composer.changed(key) | composer.changedInstance(current)
                | composer.changedInstance(inputs);
        Object effect = composer.rememberedValue();
        // The effect is rebuilt when any tracked value changed, or when none is remembered yet.
        if (invalid || effect == empty) {
            effect = new CachedValueEffect(holder, activeConverter, resolver, key, current, inputs);
            composer.updateRememberedValue(effect);
        }
        FlowCollectorRunner.sideEffect((Function0) effect, composer);
        return current;
    }

    public static final String cannotSaveMessage(Object obj) {
        return obj + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
    }
}
