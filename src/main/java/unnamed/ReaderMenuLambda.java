/*
 * Provides a two-argument callback whose behaviour is chosen by mode, and every mode shares one
 * MutableState that holds a Boolean. Modes 0, 3, 5 and 9 are composable content that take a
 * Composer and changed flags, and each reads the Boolean to pick its icon, label, colour or
 * progress indicator. Mode 16 takes a text and a Boolean and clears the state when that Boolean is
 * true. Any other mode throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;
import androidx.compose.ui.node.ComposeUiNode;

public final class ReaderMenuLambda implements Function2 {
    public final MutableState state;
    public final byte mode;

    public ReaderMenuLambda(MutableState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ImageVector imageVector;
        ImageVector imageVector2;
        // The state must hold a non-null Boolean, because the casts and unboxing below throw
        // otherwise.
        MutableState mutableState = this.state;
        Object obj = ComposerCompanion.Empty;
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) o;
                int intValue = ((Integer) o1).intValue();
                // Under Compose's changed-flags convention, the low two bits equal 2 when the
                // inputs are known to be unchanged. Only then, and only if the composer is
                // skipping, is the body skipped with skipToGroupEnd. Modes 3, 5 and 9 use the same
                // test.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // A true state selects the list icon and false selects the grid icon, and the
                    // label follows the same Boolean.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        imageVector = SrModelUtils.getViewListIcon();
                    } else {
                        imageVector = Constants.getGridIcon();
                    }
                    ReaderTextComposables.ReaderText(imageVector, ((Boolean) mutableState.getValue()).booleanValue() ? "切列表显示" : "切网格显示", null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) o;
                int intValue4 = ((Integer) o1).intValue();
                if ((intValue4 & 3) != 2 || !composer4.getSkipping()) {
                    // A true state shows the filled bookmark icon with the first label, and false
                    // shows the border icon with the second.
                    ImageVector bookmarkIcon = ((Boolean) mutableState.getValue()).booleanValue() ? CollectionUtils.getBookmarkIcon() : ContentHost.getBookmarkBorderIcon();
                    String str = ((Boolean) mutableState.getValue()).booleanValue() ? "取消收藏" : "收藏";
                    long colorScheme;
                    // Each branch has its own replaceable group with a distinct key, so a change
                    // of state swaps whole groups instead of mixing slot data. The colour comes
                    // from the value consumed through LocalContentColor.key: highlight when true,
                    // secondary when false.
                    if ((Boolean) mutableState.getValue()) {
                        composer4.startReplaceableGroup(1964521558);
                        colorScheme = composer4.consume(LocalContentColor.key).highlightColor;
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceableGroup(1964653835);
                        colorScheme = composer4.consume(LocalContentColor.key).secondaryColor;
                        composer4.endReplaceGroup();
                    }
                    ReaderTextComposables.ReaderText(bookmarkIcon, str, null, colorScheme, composer4, 0, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) o;
                int intValue6 = ((Integer) o1).intValue();
                if ((intValue6 & 3) != 2 || !composer6.getSkipping()) {
                    boolean z7 = (Boolean) mutableState.getValue();
                    // While the state is true, an indeterminate circular indicator takes the place
                    // of the add icon and its label.
                    if (z7) {
                        composer6.startReplaceableGroup(-106495975);
                        Modifier wrapContentSize = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(modifier, 22.0f), 22.0f);
                        ProgressIndicators.IndeterminateCircularIndicator(wrapContentSize, 0L, 2.0f, 0L, 0, composer6, 390, 26);
                        composer6.endReplaceGroup();
                    } else {
                        composer6.startReplaceableGroup(-106346121);
                        ReaderTextComposables.ReaderText(PageTurnUtils.getAddIcon(), "导入图源", null, 0L, composer6, 48, 12);
                        composer6.endReplaceGroup();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 9:
                Composer composer10 = (Composer) o;
                int intValue10 = ((Integer) o1).intValue();
                if ((intValue10 & 3) != 2 || !composer10.getSkipping()) {
                    // The label gains a check-mark suffix when the state is true.
                    ActionButton.create(((Boolean) mutableState.getValue()).booleanValue() ? "放大镜 ✓" : "放大镜", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 16:
                String text = (String) o;
                // The text argument is ignored, and a false second argument leaves the state
                // unchanged.
                if (((Boolean) o1).booleanValue()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                // The kinds other than 0, 3, 5, 9 and 16 are in ReaderMenuLambdaOtherKinds.java until their names compile.
                throw new IllegalStateException("ReaderMenuLambda kind " + this.mode);
        }
    }
}
