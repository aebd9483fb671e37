/*
 * Clears a group of Compose states from a coroutine unless the retained flag is set. create copies
 * all eight captured states into a fresh instance bound to the given continuation. invoke calls
 * create and then runs invokeSuspend once. The body never suspends, so invoke returns Unit
 * directly. When it runs, it first calls StateHelpers.sync with source and target, then resets the
 * selection, details, preview and message to null and hides the visible flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ResetSettingsAction2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState retained;
    public final MutableState source;
    public final MutableState target;
    public final MutableState selected;
    public final MutableState details;
    public final MutableState preview;
    public final MutableState message;
    public final MutableState visible;

    public ResetSettingsAction2(MutableState retained, MutableState source, MutableState target, MutableState selected, MutableState details, MutableState preview, MutableState message, MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.retained = retained;
        this.source = source;
        this.target = target;
        this.selected = selected;
        this.details = details;
        this.preview = preview;
        this.message = message;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState message = this.message;
        MutableState visible = this.visible;
        return new ResetSettingsAction2(this.retained, this.source, this.target, this.selected, this.details, this.preview, message, visible, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is made for each invocation, so the captured states are shared but the
        // coroutine state is not.
        ResetSettingsAction2 action = (ResetSettingsAction2) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any state is touched.
        ResultUtils.throwOnFailure(result);
        // Clear the transient states unless they are meant to be kept
        if (!(Boolean) this.retained.getValue()) {
            StateHelpers.sync(this.source, this.target);
            this.selected.setValue(null);
            this.details.setValue(null);
            this.preview.setValue(null);
            this.message.setValue(null);
            this.visible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
