/*
 * A Compose lambda that emits a row node and fills it with an optional circular progress indicator
 * followed by two buttons. The row node is created or reused first. Its measure policy,
 * composition locals, key hash and modifier are then applied in that order, before the children
 * are composed. Both buttons read isLoading for their enabled flag. Their click actions are
 * remembered objects built from the captured states. The first is rebuilt when the scope or
 * context instance changes, the second when the callback changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * 行布局：加载中时显示进度指示器，并禁用两个按钮。
 */
public final class ComposeScreenLambda implements Function2 {
    public final CoroutineScope scope;
    public final Context context;
    public final Function3 callback;
    /**
     * Read three times per composition: once to show the indicator and once for each button. It is
     * also captured by SubmitClickAction.
     */
    public final MutableState isLoading;
    public final MutableState nameState;
    public final MutableState urlState;
    public final MutableState sizeState;
    public final MutableState progressState;
    public final MutableState selectedState;
    public final MutableState pageState;
    public final MutableState filterState;
    public final MutableState sortState;
    public final MutableState countState;
    public final MutableState errorState;

    public ComposeScreenLambda(CoroutineScope scope, Context context, Function3 callback, MutableState isLoading, MutableState nameState, MutableState urlState, MutableState sizeState, MutableState progressState, MutableState selectedState, MutableState pageState, MutableState filterState, MutableState sortState, MutableState countState, MutableState errorState) {
        this.scope = scope;
        this.context = context;
        this.callback = callback;
        this.isLoading = isLoading;
        this.nameState = nameState;
        this.urlState = urlState;
        this.sizeState = sizeState;
        this.progressState = progressState;
        this.selectedState = selectedState;
        this.pageState = pageState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.countState = countState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the flags report no change and the composer allows skipping, the whole row is
        // skipped.
        if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VerticalAlignment alignment = Alignments.centerVertically;
            MeasurePolicy measurementPolicy = ComposeNode.rowMeasurePolicy(ComposeUtils2.arrangement, alignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
            ModifierCompanion companion4 = ModifierCompanion.INSTANCE;
            Modifier combined = SharedUtils.materializeModifier(composer, companion4);

            UiNode.Companion.getClass();
            Function0 factory = UiNodeSetters.factory;
            // startNode pairs with the endNode at the end of this branch. A node is created from
            // the factory while inserting and the existing one is reused on recomposition.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, UiNodeSetters.setMeasurePolicy, measurementPolicy);
            ComposeSetter.set(composer, UiNodeSetters.setLocals, density);
            KeyHashSetter setBlock = UiNodeSetters.setKeyHash;
            // The key hash is written only while inserting or when it differs from the remembered
            // one.
            if (composer.getInserting() || !ObjectUtils.areEqual(composer.rememberedValue(), keyHash)) {
                Lerp.applyKeyHash(keyHash, composer, keyHash, setBlock);
            }
            ComposeSetter.set(composer, UiNodeSetters.setModifier, combined);

            MutableState isLoading = this.isLoading;
            if ((Boolean) isLoading.getValue()) {
                // The two branches open replaceable groups with different keys, so the indicator's
                // slots are replaced when isLoading flips. The single endReplaceGroup closes
                // whichever group was opened.
                composer.startReplaceableGroup(564869749);
                Modifier modifier = androidx.compose.foundation.layout.a.o(companion4, 0.0f, 0.0f, 8.0f, 0.0f, 11);
                ProgressIndicators.circular(modifier, 0L, 2.0f, 0L, 0, composer, 390, 26);
            } else {
                composer.startReplaceableGroup(331165112);
            }
            composer.endReplaceGroup();

            boolean enabled = !(Boolean) isLoading.getValue();
            CoroutineScope scope = this.scope;
            boolean changedScope = composer.changedInstance(scope);
            Context context = this.context;
            boolean changedContext = composer.changedInstance(context);
            // The non-short-circuit | keeps both changedInstance calls running, so each one
            // records its value.
            boolean dirty = changedScope | changedContext;
            Object empty = Colors.EMPTY;
            Object value = composer.rememberedValue();
            MutableState nameState = this.nameState;
            MutableState urlState = this.urlState;
            MutableState sizeState = this.sizeState;
            MutableState progressState = this.progressState;
            MutableState selectedState = this.selectedState;
            MutableState pageState = this.pageState;
            MutableState filterState = this.filterState;
            MutableState sortState = this.sortState;
            MutableState countState = this.countState;
            MutableState errorState = this.errorState;
            // Rebuilt only when scope or context is a new instance or the slot is empty. Otherwise
            // the earlier action, holding the states it captured then, is reused.
            if (dirty || value == empty) {
                SubmitClickAction submitAction = new SubmitClickAction(scope, nameState, urlState, sizeState, progressState, selectedState, pageState, filterState, sortState, isLoading, context, countState, errorState);
                composer.updateRememberedValue(submitAction);
                value = submitAction;
            }

            ComposeHelper.button((Function0) value, null, enabled, null, null, null, PrimaryContent.primaryLabel, composer, 805306368, 506);
            boolean enabled2 = !(Boolean) isLoading.getValue();
            Function3 callback = this.callback;
            boolean changedCallback = composer.changed(callback);
            Object value2 = composer.rememberedValue();
            // The second action depends only on callback, compared with changed() rather than
            // changedInstance. It receives errorState before countState, the reverse of
            // SubmitClickAction's order.
            if (changedCallback || value2 == empty) {
                CallbackClickAction callbackAction = new CallbackClickAction(callback, nameState, urlState, sizeState, progressState, selectedState, pageState, filterState, sortState, errorState, countState);
                composer.updateRememberedValue(callbackAction);
                value2 = callbackAction;
            }
            ComposeHelper.button((Function0) value2, null, enabled2, null, null, null, PrimaryContent.secondaryLabel, composer, 805306368, 506);
            // Closes the node from startNode. It stays inside this branch, so a skipped
            // composition emits no node.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
