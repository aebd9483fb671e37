/*
 * Builds the activation dialog as composable lambdas, with the index byte choosing between an
 * outer surface and the body drawn inside it. Index 0 draws a rounded surface coloured from the
 * BookState composition local and passes a new instance of this class, with index 1 and the same
 * captured values, as its content. Index 1 emits a scrollable column with the title, a row holding
 * the machine code and an action button, fixed explanatory texts, the feature list from
 * TrialLimiter, a code field bound to codeInput and errorMessage, and a row of dismiss and confirm
 * buttons. Remembered click actions are rebuilt only when the values they capture change, so
 * recomposition after each keystroke reuses them.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.font.FontFamily;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivationContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 draws the outer surface, and any other value draws the
     * dialog body.
     */
    public final byte index;
    /**
     * Holds null or an error string; a non-null value puts the field into its error state and
     * shows the string beneath it.
     */
    public final MutableState errorMessage;
    public final Context context;
    /**
     * Holds the text currently typed into the activation code field; it is read for display and
     * handed to the confirm action.
     */
    public final MutableState codeInput;
    public final String machineCode;
    /**
     * Passed to the action behind the machine code button, together with the code and the context.
     */
    public final ClipboardManager activationController;
    /**
     * Runs when the dismiss button is pressed and is also captured by the confirm action.
     */
    public final Function0 onDismiss;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * this signature and not the field order.
     */
    public ActivationContentLambda(String machineCode, ClipboardManager activationController, Context context, MutableState codeInput, MutableState errorMessage, Function0 onDismiss, byte index) {
        this.index = index;
        this.machineCode = machineCode;
        this.activationController = activationController;
        this.context = context;
        this.codeInput = codeInput;
        this.errorMessage = errorMessage;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports skipping,
                // nothing this lambda depends on has changed, so the group is skipped and its
                // earlier output kept.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The nested instance gets index 1, so the surface's content is the body
                    // branch below; the fixed key lets the composer find the same lambda on later
                    // compositions.
                    SurfaceKt.Surface(null, Dimens.shape(20.0f), ((BookState) composer.consume(BookStateKey.local)).surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(1190853173, new ActivationContentLambda(this.machineCode, this.activationController, this.context, this.codeInput, this.errorMessage, this.onDismiss, (byte) 1), composer), composer, 12582912, 121);
                }
                return result;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The scroll state is remembered, so the scroll position survives
                    // recomposition and long texts stay reachable on small screens.
                    Modifier scrollModifier = ScrollModifiers.verticalScroll(androidx.compose.foundation.layout.a.l(modifierCompanion, 24.0f, 20.0f), ScrollModifiers.rememberScrollState(composer2));
                    MeasurePolicy columnPolicy = BoxMeasure.columnMeasurePolicy(ComposeUtils2.layoutCache, SettingsMerger.columnAlignment, composer2, 0);
                    int i = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposeHelper.materializeModifier(composer2, scrollModifier);
                    // Opens the column's layout node: the first composition creates a node and
                    // later ones reuse it, then the measure policy, locals, key hash and modifier
                    // are written into it; the outermost of the closing endNode calls at the end
                    // matches this open.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeNode.constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.update(composer2, ComposeNode.setMeasurePolicy, columnPolicy);
                    ComposeSetter.update(composer2, ComposeNode.setLocals, localMap);
                    Function2 composeKey = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the stored value differs
                    // from the current hash, which avoids a redundant write on every
                    // recomposition.
                    if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), i)) {
                        Lerp.applyCompositeKeyHash(i, composer2, i, composeKey);
                    }
                    Function2 composeKey2 = ComposeNode.setModifier;
                    ComposeSetter.update(composer2, composeKey2, materialized);
                    ActionButton.text("激活正式版", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).titleStyle, composer2, 6, 0, 65534);
                    AppUtils.spacer(composer2, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 12, 7));
                    ActionButton.text("本机机器码", null, SettingsMerger.colors(composer2).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).labelStyle, composer2, 6, 0, 65530);
                    // A second node nested in the column lays out the machine code text, a
                    // flexible spacer and the button side by side.
                    MeasurePolicy rowPolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.rowArrangement, SettingsMerger.rowAlignment, composer2, 48);
                    int i2 = composer2.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposeHelper.materializeModifier(composer2, modifierCompanion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(ComposeNode.constructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposeSetter.update(composer2, ComposeNode.setMeasurePolicy, rowPolicy);
                    ComposeSetter.update(composer2, ComposeNode.setLocals, localMap2);
                    Function2 composeKey3 = ComposeNode.setCompositeKeyHash;
                    if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), i2)) {
                        Lerp.applyCompositeKeyHash(i2, composer2, i2, composeKey3);
                    }
                    ComposeSetter.update(composer2, ComposeNode.setModifier, materialized2);
                    // Monospace keeps every character of the machine code the same width, so the
                    // code is easy to read and copy by hand.
                    ActionButton.text(this.machineCode, null, 0L, 0L, null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).codeStyle, composer2, 6, 0, 65470);
                    // A weight of 1 passes this check, so the spacer takes all width the text
                    // leaves free and pushes the button to the row's end.
                    if (1.0f > 0.0d) {
                        // The weight is capped at Float.MAX_VALUE; for 1.0 the cap has no effect,
                        // and the true flag makes the spacer fill its share.
                        AppUtils.spacer(composer2, new LayoutWeightElement(!(1.0f > Float.MAX_VALUE) ? 1.0f : Float.MAX_VALUE, true));
                        // The action is rebuilt when the clipboard manager or the context changes,
                        // or when nothing has been remembered yet, which the EMPTY sentinel marks.
                        boolean changed = composer2.changed(this.activationController) | composer2.changed(this.context);
                        Object machineCodeAction = composer2.rememberedValue();
                        if (changed || machineCodeAction == EmptyComposerState.EMPTY) {
                            machineCodeAction = new ActivationAction(this.activationController, this.machineCode, this.context, (byte) 2);
                            composer2.updateRememberedValue(machineCodeAction);
                        }
                        Buttons.button((Function0) machineCodeAction, null, false, null, null, null, SharedUtils.getMachineCodeButtonContent(), composer2, 805306368, 510);
                        // Closes the machine code row, so the texts that follow go back into the
                        // column below it.
                        composer2.endNode();
                        ActionButton.text("把机器码发给作者（小红书: 示例作者）换取激活码，粘贴到下方。关注小红书可免费领取 7 天激活码。激活绑定本机，恢复出厂后需重新激活。", null, SettingsMerger.colors(composer2).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).bodyStyle, composer2, 0, 0, 65530);
                        ActionButton.text("激活码一机一码，不支持换设备，确认没问题再购买。后续如果支持账号+设备迁移，对老用户会有相应的优惠升级方案。感谢支持。", androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 6, 0.0f, 0.0f, 13), SettingsMerger.colors(composer2).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).bodyStyle, composer2, 48, 0, 65528);
                        ActionButton.text("激活后解锁以下功能", androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 14, 0.0f, 0.0f, 13), SettingsMerger.colors(composer2).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.typography(composer2).labelStyle, composer2, 54, 0, 65528);
                        // The replace group wraps the loop so the composer can match slots when
                        // the number of features differs between compositions.
                        composer2.startReplaceGroup(-1345109690);
                        Iterator it = TrialLimiter.unlockedFeatures.iterator();
                        while (it.hasNext()) {
                            // Each feature is shown as a bullet line; a feature "A" becomes "· A".
                            String line = Strings.concat("· ", (String) it.next());
                            // These lines read their colour from the BookState local and their
                            // style from Material's bodyMedium, unlike the texts above, which use
                            // SettingsMerger.
                            ActionButton.text(line, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 3, 0.0f, 0.0f, 13), ((BookState) composer2.consume(BookStateKey.local)).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(MaterialLocals.typography())).getBodyMedium(), composer2, 48, 0, 65528);
                        }
                        composer2.endReplaceGroup();
                        AppUtils.spacer(composer2, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 10, 7));
                        MutableState input = this.codeInput;
                        // Reading both states during composition subscribes this scope, so typing
                        // or a new error message recomposes the body.
                        String code = (String) input.getValue();
                        MutableState error = this.errorMessage;
                        // The field is in its error state exactly when errorMessage holds a
                        // non-null string.
                        boolean hasError = ((String) error.getValue()) != null;
                        String errorText = (String) error.getValue();
                        ComposableLambda errorContent;
                        // Each branch uses its own group key, so switching between showing and
                        // hiding the error keeps the slot table consistent.
                        if (errorText == null) {
                            composer2.startReplaceGroup(1252102813);
                            composer2.endReplaceGroup();
                            errorContent = null;
                        } else {
                            composer2.startReplaceGroup(1252102814);
                            // The error string is wrapped in a composable lambda and shown as the
                            // field's supporting content.
                            errorContent = ComposableLambdas.composableLambda(1701574902, new CodeLambda(errorText, (byte) 19), composer2);
                            composer2.endReplaceGroup();
                        }
                        Modifier fieldModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                        // Remembered once with no keys, because it captures only the two state
                        // holders, which stay the same objects for the dialog's life.
                        Object onValueChange = composer2.rememberedValue();
                        if (onValueChange == EmptyComposerState.EMPTY) {
                            onValueChange = new UiStateHandler(input, error, (byte) 8);
                            composer2.updateRememberedValue(onValueChange);
                        }
                        BasicTextField.textField(code, (Function1) onValueChange, fieldModifier, false, false, null, SharedUtils.getCodeFieldLabel(), null, null, null, errorContent, hasError, null, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8245176);
                        // The buttons sit in a full-width row below the field, with the row's own
                        // arrangement and alignment.
                        Modifier actionsModifier = androidx.compose.foundation.layout.a.o(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 6, 0.0f, 0.0f, 13);
                        MeasurePolicy actionsPolicy = ColumnLayout.rowMeasurePolicy(ComposeUtils2.actionsArrangement, SettingsMerger.actionsAlignment, composer2, 6);
                        int i3 = composer2.getCompoundKeyHash();
                        CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                        Modifier actionsMaterialized = ComposeHelper.materializeModifier(composer2, actionsModifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(ComposeNode.constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposeSetter.update(composer2, ComposeNode.setMeasurePolicy, actionsPolicy);
                        ComposeSetter.update(composer2, ComposeNode.setLocals, localMap3);
                        Function2 composeKey4 = ComposeNode.setCompositeKeyHash;
                        if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), i3)) {
                            Lerp.applyCompositeKeyHash(i3, composer2, i3, composeKey4);
                        }
                        ComposeSetter.update(composer2, ComposeNode.setModifier, actionsMaterialized);
                        Function0 onDismiss = this.onDismiss;
                        ComposableLambda dismissContent = SharedUtils.getDismissButtonContent();
                        // Dismiss calls onDismiss directly, with no remembered wrapper.
                        Buttons.button(onDismiss, null, false, null, null, null, dismissContent, composer2, 805306368, 510);
                        // The confirm action is rebuilt when the context or the onDismiss instance
                        // changes; it captures the states themselves, so it sees the latest typed
                        // code when clicked.
                        boolean actionChanged = composer2.changed(this.context) | composer2.changedInstance(onDismiss);
                        Object activateAction = composer2.rememberedValue();
                        if (actionChanged || activateAction == EmptyComposerState.EMPTY) {
                            activateAction = new DispatchAction(this.context, onDismiss, input, error, (byte) 14);
                            composer2.updateRememberedValue(activateAction);
                        }
                        Buttons.button((Function0) activateAction, null, false, null, null, null, SharedUtils.getConfirmButtonContent(), composer2, 805306368, 510);
                        // Closes the button row and then the outer column, in reverse order of
                        // opening, as the composer requires.
                        composer2.endNode();
                        composer2.endNode();
                    } else {
                        Preconditions.invalidArgument(Lerp.concat("invalid weight ", 1.0f, "; must be greater than zero"));
                        result = null;
                    }
                }
                return result;
        }
    }
}
