package unnamed;
import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.Typography;

/**
 * Status and settings content chosen by caseId. Cases 0 and 1 draw a progress label, case 2 a
 * render button label, and any other value the icon picker list. Each case casts state,
 * secondaryState and scope to different types, so the constructor arguments must match the caseId.
 */
public final class StatusLabelContent implements Function3 {
    public final byte caseId;
    public final boolean isTrial;
    public final Object state;
    public final Object secondaryState;

    /**
     * The argument order differs from the field order: isTrial comes last here.
     */
    public StatusLabelContent(byte caseId, Object state, Object secondaryState, boolean isTrial) {
        this.caseId = caseId;
        this.isTrial = isTrial;
        this.state = state;
        this.secondaryState = secondaryState;
    }

    /**
     * Always returns Unit. changed carries the caller's change flags as an Integer.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object secondaryState = this.secondaryState;
        Object state = this.state;
        boolean isTrial = this.isTrial;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        switch (caseId) {
            case 2:
                MutableState stateHolder2 = (MutableState) state;
                MutableState secondaryHolder2 = (MutableState) secondaryState;
                // Here state must hold a non-null Boolean, because it is unboxed below and null
                // would throw a NullPointerException. secondaryState must hold an SrManifest or
                // null.
                RowScope context = (RowScope) scope;
                Composer currentComposer2 = (Composer) composer;
                int flags2 = (Integer) changed;
                context.getClass();
                if ((flags2 & 0x11) == 16 && currentComposer2.getSkipping()) {
                    currentComposer2.skipToGroupEnd();
                } else if ((Boolean) stateHolder2.getValue()) {
                    currentComposer2.startReplaceableGroup(2110464188);
                    ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(modifier, 14.0F), 0L, 1.5F, 0L, 0, currentComposer2, 390, 26);
                    AppUtils.applyCompositionState(currentComposer2, androidx.compose.foundation.layout.d.r(modifier, 8.0F));
                    ActionButton.draw("估算中…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer2, 6, 0, 131070);
                    currentComposer2.endReplaceGroup();
                } else {
                    currentComposer2.startReplaceableGroup(2110711103);
                    // isTrial takes priority. A non-null SrManifest then picks the
                    // re-render-with-new-parameters text, and null picks the start text.
                    ActionButton.draw(isTrial ? "重新渲染" : (SrManifest) secondaryHolder2.getValue() != null ? "换参数重渲染" : "开始渲染", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, currentComposer2, 0, 0, 131070);
                    currentComposer2.endReplaceGroup();
                }
                return unit;

            // Cases 0 and 1 and the default (the icon picker list) stand unchanged in
            // StatusLabelContentOtherKinds.java (out of the build) until what they need is in.
            default:
                throw new IllegalStateException("StatusLabelContent case " + caseId + " is in StatusLabelContentOtherKinds.java");
        }
    }
}
