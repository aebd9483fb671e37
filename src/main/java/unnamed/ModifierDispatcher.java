/*
 * Composition callback that renders one section of a parse report, chosen by a kind byte fixed at
 * construction, using the captured report state and page structure.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModifierDispatcher implements Function2 {
    public final byte kind;
    public final EpubParseReport state;
    public final PageStructure content;

    /**
     * The changed argument is not stored, and invoke passes updateChangedFlags(1) in every branch
     * instead.
     */
    public ModifierDispatcher(
            EpubParseReport state, PageStructure content, int changed, byte b) {
        this.kind = b;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        PageStructure content = this.content;
        EpubParseReport state = this.state;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 renders ParseReportHeader, while kind 1 and every other value render
        // ParseReportBody with the same arguments.
        switch (b) {
            case 0:
                ComparisonUtil.ParseReportHeader(
                        state, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                ComparisonUtil.ParseReportBody(
                        state, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                ComparisonUtil.ParseReportBody(state, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
