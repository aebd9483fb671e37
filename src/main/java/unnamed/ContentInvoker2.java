/*
 * Holds the arguments of a segmented button row call so Compose can rerun it with a Composer.
 * invoke forwards the items, selection, modifier and both callbacks unchanged, then returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentInvoker2 implements Function2 {
	public final List items; public final Object selected; public final Modifier modifier; public final Function1 onSelect; public final Function1 labelOf;
	public final int changed;
	public final byte defaults;
	public ContentInvoker2(List list, Object obj, Modifier combinable, Function1 function1, Function1 function12, int i, int i2) {
		this.items = list;
		this.selected = obj;
		this.modifier = combinable;
		this.onSelect = function1;
		this.labelOf = function12;
		this.changed = i;
		// Stored as a byte, so only the low 8 bits of the defaults mask are kept; values above 127
		// wrap to negative.
		this.defaults = (byte) i2;
	}
	@Override public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		ComposeHelpersKt.SegmentedButtonRow(this.items, this.selected, this.modifier, this.onSelect, this.labelOf, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
		return Unit.INSTANCE;
	}
}
