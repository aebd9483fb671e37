/*
 * Holds four composable content lambdas, chosen by a variant byte and all sharing one
 * MutableState. invoke takes the scope, the composer and the change flags. It skips when allowed
 * and otherwise emits the variant's content. Each case creates its click action once, remembers it
 * in the composer's slot, and hands it the shared state with its own byte. Variant 13 builds a
 * column layout node by hand around a button. Variant 15 emits a settings row, 16 a clickable text
 * row and 17 an empty-state view.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.d;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/* Composable content lambdas for several screens; the content is chosen by {@code variant}. */
/*
 * Kinds of PageActionsLambda moved here unchanged so that PageActionsLambda compiles with its other
 * kinds: 13 needs ReaderMenuLambda (out), ReaderUtils (out); 15 needs defaultLimit, RestoreDefaultAction; 16 needs DpUtils, ShelfActions; 17 needs ShelfActions, EmptyState(action) (20 is back). Each goes back when it compiles.
 */
public final class PageActionsLambdaOtherKinds {
    /**
     * Chooses the case in invoke; any value other than 13, 15, 16 or 17 throws.
     */
    public final byte variant;
    /**
     * Shared by every remembered action this object creates, so all of them act on the same state.
     */
    public final MutableState state;

    public PageActionsLambdaOtherKinds(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Set set = EmptySetHolder.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        Object emptyMarker2 = Colors.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        boolean z = true;
        switch (b) {
            case 13:
                androidx.compose.foundation.lazy.LazyItemScope aVar2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                aVar2.getClass();
                // Skips only when bit 0 of the flags is clear, bit 4 is set and the composer
                // allows skipping; the other cases use the same test.
                if ((intValue14 & 17) == 16 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    Modifier modifier4 = d.f(modifier, 1.0f);
                    // Column content is emitted as a node directly: the measure policy, locals,
                    // key hash and modifier are applied in that order before the button is added
                    // as its child.
                    MeasurePolicy measurePolicy = ColumnLayout.measure(ComposeUtils2.highPriorityMeasure, Alignments.verticalBiasTop, composer14, 6);
                    int compositeKeyHash = composer14.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer14.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.wrapLayout(composer14, modifier4);
                    UiNode.Companion.getClass();
                    Applier applier = ComposeNode.Constructor;
                    composer14.startReusableNode();
                    // When inserting, a new node is created; otherwise the existing node at this
                    // position is reused.
                    if (composer14.getInserting()) {
                        composer14.createNode(applier);
                    } else {
                        composer14.useNode();
                    }
                    ComposeSetter.set(composer14, ComposeNode.SetMeasurePolicy, measurePolicy);
                    ComposeSetter.set(composer14, ComposeNode.SetDensity, density);
                    Function2 composeKey = ComposeNode.SetCompositeKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one, so an unchanged node is not touched.
                    if (composer14.getInserting() || !SharedUtils.objectsEqualNullSafe(composer14.rememberedValue(), compositeKeyHash)) {
                        Lerp.updateIfNeeded(compositeKeyHash, composer14, compositeKeyHash, composeKey);
                    }
                    ComposeSetter.set(composer14, ComposeNode.SetModifier, materialized);
                    Object consume4 = composer14.rememberedValue();
                    // The sentinel means nothing is remembered yet; the action is created once and
                    // reused by every later recomposition, so the button keeps the same instance.
                    if (consume4 == emptyMarker2) {
                        consume4 = new ReaderMenuLambda(mutableState, (byte) 9);
                        composer14.updateRememberedValue(consume4);
                    }
                    // The click action is the remembered lambda built with byte 9 on the shared
                    // state.
                    FlagFactory.showButton((NoArgAction) consume4, null, false, null, null, null, ReaderUtils.constantH, composer14, 805306374, 510);
                    composer14.endNode();
                }
                return unit;
            case 15:
                WeightModifier weightModifier2 = (WeightModifier) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                weightModifier2.getClass();
                if ((intValue16 & 17) == 16 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    ContentColor colors7 = (ContentColor) composer16.consume(LocalContentColor.key);
                    // The color passed to the row comes from the consumed content color's
                    // defaultLimit field.
                    long defaultLimit = colors7.defaultLimit;
                    Object consume5 = composer16.rememberedValue();
                    if (consume5 == emptyMarker2) {
                        consume5 = new RestoreDefaultAction(mutableState, (byte) 25);
                        composer16.updateRememberedValue(consume5);
                    }
                    // The row's title reads "Restore defaults" and its subtitle says this page
                    // returns to factory values while books with their own settings stay as they
                    // are; clicking runs the remembered action with byte 25.
                    ComposeHelpersKt.SettingsItem("恢复默认", null, "本页全部恢复出厂值；已单独设置的书不受影响", null, null, (NoArgAction) consume5, false, false, defaultLimit, false, composer16, 196998, 730);
                }
                return unit;
            case 16:
                androidx.compose.foundation.lazy.LazyItemScope aVar3 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                aVar3.getClass();
                if ((intValue17 & 17) == 16 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    Typography typography5 = (Typography) composer17.consume(MaterialLocals.typography());
                    TextStyle modifier5 = typography5.getBodyMedium();
                    ContentColor colors8 = (ContentColor) composer17.consume(LocalContentColor.key);
                    long j5 = colors8.textColor;
                    // The text's modifier is padded by 10 dp and then made clickable with the
                    // remembered action built with byte 22.
                    Modifier padded = ComparisonUtil.padded(d.f(modifier, 1.0f), DpUtils.dp(10.0f));
                    Object consume6 = composer17.rememberedValue();
                    if (consume6 == emptyMarker2) {
                        consume6 = new ShelfActions(mutableState, (byte) 22);
                        composer17.updateRememberedValue(consume6);
                    }
                    // "新建书架" reads "New shelf"; the text uses the theme's bodyMedium style and the
                    // content color's textColor.
                    Renderer.render("新建书架", androidx.compose.foundation.layout.a.m(androidx.compose.foundation.a.f(padded, false, null, (NoArgAction) consume6, 7), 0.0f, 14.0f, 1), j5, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, modifier5, composer17, 6, 0, 65016);
                }
                return unit;
            case 17:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                if ((intValue18 & 17) == 16 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    Object consume7 = composer18.rememberedValue();
                    if (consume7 == emptyMarker2) {
                        consume7 = new ShelfActions(mutableState, (byte) 21);
                        composer18.updateRememberedValue(consume7);
                    }
                    // The empty-state view gets the remembered action built with byte 21.
                    BookCoverUi.EmptyState((NoArgAction) consume7, composer18, 6);
                }
                return unit;
            // Only 13, 15, 16 and 17 are handled, so any other variant fails at the first invoke.
            default:
                throw new IllegalStateException();
        }
    }
}
