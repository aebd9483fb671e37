/*
 * Compose content lambda whose invoke draws one of two bodies chosen by variant, reading its three
 * states during composition so their changes redraw it. Variant 0 is a lazy-list item that puts a
 * label above a section. It builds the section body as a new instance of this class with variant 1
 * and the same captured values. Variant 1 draws a settings row that is enabled only while export
 * is allowed and not running, clicks through a remembered action on pickTargetState, and shows the
 * status text below the row when there is one.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.material3.Typography;

/**
 * Export part of a settings list. Variant 0 draws the export header and its section; variant 1
 * draws the zip export item and the optional status text below it.
 */
public final class ExportDialogContent implements Function3 {
    /** Selects which of the merged composables {@link #invoke} draws. */
    public final byte variant;
    /**
     * Fixed at construction; combined with exportingState to decide whether the export row is
     * enabled.
     */
    public final boolean canExport;
    /**
     * Holds a Boolean that variant 1 reads and unboxes, so it must not hold null; the same state
     * also feeds the row's content lambda.
     */
    public final MutableState exportingState;
    public final MutableState pickTargetState;
    /**
     * Holds the status String, or null to show no text under the row.
     */
    public final MutableState statusState;

    public ExportDialogContent(boolean canExport, MutableState exportingState, MutableState pickTargetState,
            MutableState statusState, byte variant) {
        this.variant = variant;
        this.canExport = canExport;
        this.exportingState = exportingState;
        this.pickTargetState = pickTargetState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // Any byte other than 0 falls to the default branch.
        switch (variant) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    itemScope.getClass();
                    // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows
                    // skipping; for example, flags 0x10 gives 16 and may skip, while 0x11 gives 17
                    // and always draws.
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposeHelpersKt.AlignedLabel("导出",
                                androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0F, 16.0F, 0.0F, 0.0F,
                                        13),
                                composer, 54, 4);
                        // The section body receives this instance's four values unchanged with
                        // variant 1, so it runs the default branch below.
                        ComposeHelpersKt.SectionContainer(null,
                                ComposableLambdas.rememberComposableLambda(179924714,
                                        new ExportDialogContent(this.canExport, this.exportingState, pickTargetState,
                                                statusState, (byte) 1),
                                        composer),
                                composer, 48, 1);
                    }
                    return unit;
                }
            default:
                {
                    // The first argument must be a WeightModifier here, or the cast fails.
                    WeightModifier columnScope = (WeightModifier) o;
                    Composer composer = (Composer) o1;
                    int flags = (Integer) o2;
                    columnScope.getClass();
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean canExport = this.canExport;
                        MutableState exportingState = this.exportingState;
                        // Example: canExport true and exporting false gives enabled true; once
                        // exporting becomes true the row disables, and with canExport false it
                        // stays disabled whatever exporting holds.
                        boolean enabled = canExport && !(Boolean) exportingState.getValue();
                        androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdas.rememberComposableLambda(516513032,
                                new StateComposable(exportingState, (byte) 2), composer);
                        Object remembered = composer.rememberedValue();
                        // Colors.EMPTY marks an unused slot, so the action is created on the first
                        // composition and reused afterwards without being rebuilt, even if a later
                        // instance carries another pickTargetState.
                        if (remembered == Colors.EMPTY) {
                            remembered = new StateAction(pickTargetState, (byte) 12);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeHelpersKt.SettingsItem("导出超分 zip", null,
                                "任意章节渲染完成即可导出：整包一个 zip，或每章独立 zip（选目标文件夹）", null, content,
                                (NoArgAction) remembered, true, false, 0L, enabled, composer, 1794438, 394);
                        String message = (String) statusState.getValue();
                        // Separate group keys for the null and non-null cases keep the text's
                        // slots apart when a message appears or is cleared.
                        if (message == null) {
                            composer.startReplaceGroup(18592622);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(18592623);
                            TextStyle textStyle =
                                    ((Typography) composer.consume(MaterialLocals.typography())).getBodySmall();
                            // The text uses the theme's small body style and the hint colour from
                            // the current content colours.
                            long textColor = ((ContentColor) composer.consume(LocalContentColor.contextKey)).hintColor;
                            Renderer.renderText(message,
                                    androidx.compose.foundation.layout.a.l(Modifier.Companion, 16.0F, 4.0F),
                                    textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                                    composer, 48, 0, 65528);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
        }
    }
}
