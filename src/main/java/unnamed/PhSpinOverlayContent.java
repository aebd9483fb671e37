/*
 * Composable content lambda that takes padding values, a Composer and changed flags, and lays out
 * an overlay list below the top padding. It skips work when the flags and composer allow it, and
 * emits nothing while TrialLimiter reports an active trial. Otherwise it remembers one
 * PhSpinOverlayList built from its captured states and flags, rebuilds it only when a tracked
 * input changes, and hands it to p82.a as the Function1 argument together with a padding derived
 * from the top inset.
 */
package unnamed;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import android.content.Context;

import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class PhSpinOverlayContent implements Function3 {
	public final MutableState alphaState, sizeState, spinState, wingState, fadeState, rotationState;
	public final CoroutineScope model;
	public final boolean animated, dark, einkMode;
	public final State tintState;
	public final Task theme;
	public final String text;
	public final Context context;
	public final ArrayList items;
	public final MutableState dismissState, progressState, colorState, offsetState, bobState, flapState, glideState, heightState, pendingState, scaleState, widthState;
	public final Set keys;

	public PhSpinOverlayContent(MutableState alphaState, boolean einkMode, MutableState progressState, Set keys, MutableState dismissState, CoroutineScope model, Context context, String text, boolean dark, MutableState sizeState, Task theme, MutableState tintState, ArrayList items, MutableState offsetState, MutableState widthState, MutableState heightState, boolean animated, MutableState colorState, MutableState pendingState, MutableState fadeState, MutableState scaleState, MutableState rotationState, MutableState spinState, MutableState bobState, MutableState wingState, MutableState glideState, MutableState flapState) {
		this.alphaState = alphaState;
		this.einkMode = einkMode;
		this.progressState = progressState;
		this.keys = keys;
		this.dismissState = dismissState;
		this.model = model;
		this.context = context;
		this.text = text;
		this.dark = dark;
		this.sizeState = sizeState;
		this.theme = theme;
		this.tintState = tintState;
		this.items = items;
		this.offsetState = offsetState;
		this.widthState = widthState;
		this.heightState = heightState;
		this.animated = animated;
		this.colorState = colorState;
		this.pendingState = pendingState;
		this.fadeState = fadeState;
		this.scaleState = scaleState;
		this.rotationState = rotationState;
		this.spinState = spinState;
		this.bobState = bobState;
		this.wingState = wingState;
		this.glideState = glideState;
		this.flapState = flapState;
	}
	@Override
	public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
		Dp topPadding = (Dp) Paddings.topDp((androidx.compose.foundation.layout.PaddingValues) paddingArg);
		Composer composer = (Composer) composerArg;
		int intValue = (Integer) changedArg;
		// When the caller has not set the two bits for the padding argument, they are filled in by
		// comparing the top padding value: 4 if it changed since the last composition, 2 if not.
		if ((intValue & 6) == 0) {
			intValue |= composer.changed(topPadding.getValue()) ? 4 : 2;
		}
		// Skips when bit 0 is clear, bits 1 and 4 are set and the composer allows skipping: flags
		// 18 skip, while 19 (bit 0 set) or 20 (padding changed) run the body.
		if ((intValue & 19) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
			// While a trial is active, nothing is emitted in this group.
			if (!TrialLimiter.isTrialActive()) {
				androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.d.c;
				ua3 padding = androidx.compose.foundation.layout.a.b(0.0f, topPadding.getValue(), 0.0f, 32.0f, 5);
				// The non-short-circuit | makes every changed() call run on every composition,
				// which keeps the composer's slot reads in a fixed order. Only these eighteen
				// values are checked, so the other nine states given to PhSpinOverlayList do not
				// cause a rebuild.
				boolean changed =
					composer.changed(this.alphaState)
					| composer.changed(this.einkMode) | composer.changed(this.progressState) | composer.changedInstance(this.keys) | composer.changed(this.dismissState) | composer.changedInstance(this.model)
					| composer.changedInstance(this.context) | composer.changed(this.text) | composer.changed(this.dark) | composer.changed(this.sizeState) | composer.changedInstance(this.theme)
					| composer.changed(this.tintState) | composer.changedInstance(this.items) | composer.changed(this.offsetState) | composer.changed(this.widthState) | composer.changed(this.heightState)
					| composer.changed(this.animated) | composer.changed(this.colorState);
				Object nextSlot = composer.rememberedValue();
				// Content is also built when the slot holds Composer.Companion.getEmpty(), which covers the first
				// composition.
				if (changed || nextSlot == Composer.Companion.getEmpty()) {
					// Arguments follow PhSpinOverlayList's constructor order, not this class's
					// field order.
					PhSpinOverlayList content = new PhSpinOverlayList(
						this.theme,
						this.einkMode,
						this.alphaState,
						this.progressState,
						this.keys,
						this.model,
						this.context,
						this.text,
						this.dismissState,
						this.pendingState,
						this.fadeState,
						this.scaleState,
						this.rotationState,
						this.spinState,
						this.dark,
						this.sizeState,
						this.items,
						this.tintState,
						this.offsetState,
						this.widthState,
						this.heightState,
						this.animated,
						this.bobState,
						this.wingState,
						this.glideState,
						this.colorState,
						this.flapState);
					// Storing the new list lets later compositions reuse it as long as no tracked
					// input changes.
					composer.updateRememberedValue(content);
					nextSlot = content;
				}
				p82.a(fill, null, padding, null, null, null, false, (Function1) nextSlot, composer, 6, 250);
			}
		}
		return Unit.INSTANCE;
	}
}
