/*
 * Captures the arguments of one of three composable calls so Compose can re-run that call when its
 * scope restarts. invoke receives the Composer and dispatches on kind to a button, a model picker
 * or a model panel. The four Object fields hold differently typed values per kind and are cast
 * back on use. Each constructor's argument order must therefore match the casts in invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.Alignment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Function;

public final class ComposeInvoker extends Lambda implements Function2 {
	public final byte kind;
	public final Object first, second, third, fourth;
	public final Function content; public final Padding padding; public final Modifier modifier;
	public final int changed;
	public final boolean enabled;
	public final short defaults;
	/**
	 * Fixes kind to 0, the button call; the defaults mask is narrowed to a short, so only its low
	 * 16 bits survive.
	 */
	public ComposeInvoker(NoArgAction noArgAction, Modifier combinable, boolean z, LayoutFactory2 layoutFactory2, ButtonColorSet buttonColorSet, BorderStroke borderStroke, Padding padding, Function3 function3, int i, int i2) { super(2);
		this.kind = 0;
		this.first = noArgAction;
		this.modifier = combinable;
		this.enabled = z;
		this.second = layoutFactory2;
		this.third = buttonColorSet;
		this.fourth = borderStroke;
		this.padding = padding;
		this.content = function3;
		this.changed = i;
		this.defaults = (short) i2;
	}
	/**
	 * Takes kind from the caller: 1 selects the model picker, any other non-zero value the model
	 * panel, with second cast to ModelPickerState or ModelPanelState accordingly. Passing 0 here
	 * would route to the button branch and fail its casts.
	 */
	public ComposeInvoker(Modifier combinable, androidx.compose.foundation.lazy.LazyListState lazyListScrollState, Padding padding, Object obj, Object obj2, ValueTransformer2 valueTransformer2, boolean z, Function1 function1, int i, int i2, byte b) { super(2);
		this.kind = b;
		this.modifier = combinable;
		this.first = lazyListScrollState;
		this.padding = padding;
		this.second = obj;
		this.third = obj2;
		this.fourth = valueTransformer2;
		this.enabled = z;
		this.content = function1;
		this.changed = i;
		this.defaults = (short) i2;
	}
	@Override
	public final Object invoke(Object obj, Object obj2) {
		byte b = this.kind;
		Unit unit = Unit.INSTANCE;
		int i = this.changed;
		Function actionBase = this.content;
		Object obj4 = this.fourth;
		Object obj5 = this.third;
		Object obj6 = this.second;
		Object obj7 = this.first;
		switch (b) {
			case 0:
		       int i2 = this.defaults;
		       // Each branch sets bit 0 of the saved changed mask through updateChangedFlags
		       // before calling again, and each returns Unit.
		       FlagFactory.button((NoArgAction) obj7, this.modifier, this.enabled, (LayoutFactory2) obj6, (ButtonColorSet) obj5, (BorderStroke) obj4, this.padding, (Function3) actionBase, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
				break;
		   case 1:
		       int i3 = this.defaults;
		       Modifier combinable = this.modifier;
		       SrModelUtils.modelPicker(combinable, (androidx.compose.foundation.lazy.LazyListState) obj7, this.padding, (ModelPickerState) obj6, (ModelPickerStyle) obj5, (ValueTransformer2) obj4, this.enabled, (Function1) actionBase, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), i3);
				break;
		   default:
			   int i4 = this.defaults;
			   SrModelUtils.modelPanel(this.modifier, (androidx.compose.foundation.lazy.LazyListState) obj7, this.padding, (ModelPanelState) obj6, (Alignment) obj5, (ValueTransformer2) obj4, this.enabled, (Function1) actionBase, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1), i4);
		}
		return unit;
	}
}
