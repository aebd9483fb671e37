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
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/* Composable content lambdas for several screens; the content is chosen by {@code variant}. */
public final class PageActionsLambda implements Function3 {
    /**
     * The variant picks the screen content composed on each call. Variant 0 through 20 have their
     * own branches, and every other value, including negative bytes, falls into the default
     * branch.
     */
    public final byte variant;
    /**
     * What the state must hold depends on the variant. Variants 0, 5, 9 and 10 need a non-null
     * String, because its length is read. Variant 7 takes a String that may be null, and variant 6
     * a Boolean that may be null. Variants 14, 19, 20 and the default branch need a non-null
     * Boolean. Any other type fails with ClassCastException.
     */
    public final MutableState state;

    public PageActionsLambda(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    /**
     * The arguments arrive as the scope or content value, then the Composer, then the change
     * bitmask. Each branch casts them to the types it expects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.variant;
        Set set = EmptySet.INSTANCE;
        Modifier.Companion modifier = Modifier.Companion;
        Object emptyMarker2 = Colors.EMPTY;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        // This flag starts true and is only ever cleared. Variant 18 never clears it, so the value
        // it passes on is always true.
        boolean z = true;
        switch (b) {
            case 6:
                Modifier modifier2 = (Modifier) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                modifier2.getClass();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= composer7.changed(modifier2) ? 4 : 2;
                }
                if ((intValue7 & 19) == 18 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    List listOf = CollectionUtils.listOf(new String[]{"已收藏", "未收藏"});
                    Boolean bool = (Boolean) mutableState.getValue();
                    // A null state selects no chip, using the shared empty set. True selects "已收藏"
                    // and false selects "未收藏".
                    Set hashSet = bool != null ? SharedSets.singletonSet(!bool.booleanValue() ? "未收藏" : "已收藏") : set;
                    // The callback is created only on first composition, while the slot still
                    // holds the empty marker. After that it is reused on every recomposition.
                    Object consume = composer7.rememberedValue();
                    if (consume == emptyMarker2) {
                        consume = new FilterAction(mutableState, (byte) 29);
                        composer7.updateRememberedValue(consume);
                    }
                    // Shifting the modifier's change bits left by 6 and masking with 896 moves
                    // them into the third argument's slot. For example, 4 (changed) becomes 256
                    // and 2 (unchanged) becomes 128.
                    ComposeUtils2.Chips(listOf, hashSet, modifier2, true, (Function1) consume, composer7, (intValue7 << 6) & 896 | 27654, 0);
                }
                return unit;
            case 7:
                Modifier modifier3 = (Modifier) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                modifier3.getClass();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(modifier3) ? 4 : 2;
                }
                if ((intValue8 & 19) == 18 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    List statusLabels = LibraryFilter.statusLabels;
                    String str3 = (String) mutableState.getValue();
                    // A null status selects no chip.
                    Set hashSet2 = str3 != null ? SharedSets.singletonSet(str3) : set;
                    Object consume2 = composer8.rememberedValue();
                    if (consume2 == emptyMarker2) {
                        consume2 = new ScanFunction(mutableState, (byte) 0);
                        composer8.updateRememberedValue(consume2);
                    }
                    ComposeUtils2.Chips(statusLabels, hashSet2, modifier3, true, (Function1) consume2, composer8, (intValue8 << 6) & 896 | 27648, 0);
                }
                return unit;
            case 8:
                ColumnScope weightModifier = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                weightModifier.getClass();
                if ((intValue9 & 17) == 16 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    Object consume3 = composer9.rememberedValue();
                    if (consume3 == emptyMarker2) {
                        // Variant 19 of StateResetAction sets the state to null when the cancel
                        // button fires.
                        consume3 = new StateResetAction(mutableState, (byte) 19);
                        composer9.updateRememberedValue(consume3);
                    }
                    ComposeHelpersKt.SettingsItem("取消", null, null, null, null, (NoArgAction) consume3, false, false, 0L, false, composer9, 196614, 990);
                }
                return unit;
            default:
                // Kinds 0-5, 9-20 and the former default are in PageActionsLambdaOtherKinds (out of the build).
                throw new IllegalArgumentException("PageActionsLambda kind " + b);
        }
    }
}
