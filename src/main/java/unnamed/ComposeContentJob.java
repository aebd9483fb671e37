/*
 * Restart lambda for two composables: when invoked with a Composer and a changed-flags value, it
 * calls the composable chosen by mode again with the arguments captured at construction. Each
 * constructor fixes mode and spreads its arguments over the generic slots first to fifth, and
 * invoke casts them back to the matching types, so the meaning of a slot depends on mode. Mode 0
 * targets ComposeUtils3.ContentSection and mode 1 targets SliderView.Slider.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.ScrollState;

public final class ComposeContentJob extends Lambda implements Function2 {
	/**
	 * The first constructor sets 0 and the second sets 1; invoke sends 0 to ContentSection and
	 * every other value to Slider.
	 */
	public final byte mode;
	public final boolean enabled;
	public final int flags;
	public final Object first;
	public final Object fourth;
	public final Object fifth;
	public final Modifier state;
	public final Object second;
	public final Object third;

	/**
	 * Slot layout for mode 0: first and second are the two content lambdas, third is the action,
	 * fourth is the SectionOptions and fifth is the ua3 value.
	 */
	public ComposeContentJob(Function2 first, Function0 third, Modifier state, Function2 second, boolean enabled, SectionOptions fourth, ua3 fifth, int flags) {
		super(2);
		this.mode = 0;
		this.first = first;
		this.third = third;
		this.state = state;
		this.second = second;
		this.enabled = enabled;
		this.fourth = fourth;
		this.fifth = fifth;
		this.flags = flags;
	}

	/**
	 * Slot layout for mode 1: first is the scroll state, second the slider options, third the
	 * interaction source, and fourth and fifth the start and end content.
	 */
	public ComposeContentJob(ScrollState scrollState, Modifier state, boolean enabled, SliderOptions second, MutableInteractionSource third, androidx.compose.runtime.internal.ComposableLambda fourth, androidx.compose.runtime.internal.ComposableLambda fifth, int flags) {
		super(2);
		this.mode = 1;
		this.first = scrollState;
		this.state = state;
		this.enabled = enabled;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		byte b = this.mode;
		Unit unit = Unit.INSTANCE;
		int flags = this.flags;
		Object fifth = this.fifth;
		Object fourth = this.fourth;
		Object third = this.third;
		Object second = this.second;
		Object first = this.first;
		switch ((int) b) {
			case 0:
				Composer composer = (Composer) composerArg;
				((Number) changedArg).intValue();
				Function2 firstContent = (Function2) first;
				Function0 action = (Function0) third;
				Function2 secondContent = (Function2) second;
				SectionOptions options = (SectionOptions) fourth;
				ua3 padding = (ua3) fifth;
				int selectorApi = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				// Arguments follow ContentSection's parameter order, which differs from slot
				// order: third (the action) goes second and state goes third.
				ComposeUtils3.ContentSection(firstContent, action, state, secondContent, this.enabled, options, padding, composer, selectorApi);
				return unit;
			default:
				Composer composer2 = (Composer) composerArg;
				((Number) changedArg).intValue();
				ScrollState scrollState = (ScrollState) first;
				SliderOptions sliderOptions = (SliderOptions) second;
				MutableInteractionSource eventBus = (MutableInteractionSource) third;
				androidx.compose.runtime.internal.ComposableLambda startContent = (androidx.compose.runtime.internal.ComposableLambda) fourth;
				androidx.compose.runtime.internal.ComposableLambda endContent = (androidx.compose.runtime.internal.ComposableLambda) fifth;
				int selectorApi2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
				SliderView.Slider(scrollState, state, this.enabled, sliderOptions, eventBus, startContent, endContent, composer2, selectorApi2);
				return unit;
		}
	}
}
