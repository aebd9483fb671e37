/*
 * A composable content lambda that emits a horizontal pager from thirty-six values captured at
 * construction. On each invoke it either skips its group or builds a modifier in two remembered
 * steps. First, a FileCacheContinuation block keyed on enabled, the PagerState and the
 * CoroutineScope goes through Modifiers.keyedBlock. Then an OffsetUpdater block keyed on the
 * PullToRefreshState is applied on top. The other captured values go unchanged into a
 * PageListContent, which reaches the pager through ComposableLambdas.rememberLambda.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;

public final class ContentSlot implements Function2
{
	/**
	 * Some names do not match their types: paddingValues holds a PagerState, shape a
	 * CoroutineScope, borderStroke a PullToRefreshState and textStyle a Dp.
	 */
	public final boolean enabled;
	public final PagerState paddingValues;
	public final CoroutineScope shape;
	public final PullToRefreshState borderStroke;
	public final String text;
	public final int maxLines;
	public final List items;
	public final Function1 onClick;
	public final Function1 onLongClick;
	public final Function1 onFocus;
	public final Function1 onBlur;
	public final Function1 onDrag;
	public final Function2 contentBuilder;
	public final Function1 onValueChange;
	public final Function1 leadingIcon;
	public final Function1 trailingIcon;
	public final Function1 supportingText;
	public final androidx.compose.ui.unit.Dp textStyle;
	public final List tags;
	public final String placeholder;
	public final int minLines;
	public final Function1 onKeyEvent;
	public final List options;
	public final Map attributes;
	public final String hint;
	public final int maxWidth;
	public final Function1 header;
	public final Function1 footer;
	public final Function2 itemContent;
	public final Function1 onSelected;
	public final Function2 itemBuilder;
	public final Map lookup;
	public final boolean isExpanded;
	public final List sections;
	/**
	 * startOffset and endOffset are handed to PageListContent as the same MutableState holders,
	 * not as their current values.
	 */
	public final MutableState startOffset;
	public final MutableState endOffset;	
	
	public ContentSlot(boolean enabled, PagerState paddingValues, CoroutineScope shape, PullToRefreshState borderStroke, String text, int maxLines, List items, Function1 onClick, Function1 onLongClick, Function1 onFocus, Function1 onBlur, Function1 onDrag, Function2 contentBuilder, Function1 onValueChange, Function1 leadingIcon, Function1 trailingIcon, Function1 supportingText, androidx.compose.ui.unit.Dp textStyle, List tags, String placeholder, int minLines, Function1 onKeyEvent, List options, Map attributes, String hint, int maxWidth, Function1 header, Function1 footer, Function2 itemContent, Function1 onSelected, Function2 itemBuilder, Map lookup, boolean isExpanded, List sections, MutableState startOffset, MutableState endOffset)
	{
		this.enabled = enabled;
		this.paddingValues = paddingValues;
		this.shape = shape;
		this.borderStroke = borderStroke;
		this.text = text;
		this.maxLines = maxLines;
		this.items = items;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.onFocus = onFocus;
		this.onBlur = onBlur;
		this.onDrag = onDrag;
		this.contentBuilder = contentBuilder;
		this.onValueChange = onValueChange;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.supportingText = supportingText;
		this.textStyle = textStyle;
		this.tags = tags;
		this.placeholder = placeholder;
		this.minLines = minLines;
		this.onKeyEvent = onKeyEvent;
		this.options = options;
		this.attributes = attributes;
		this.hint = hint;
		this.maxWidth = maxWidth;
		this.header = header;
		this.footer = footer;
		this.itemContent = itemContent;
		this.onSelected = onSelected;
		this.itemBuilder = itemBuilder;
		this.lookup = lookup;
		this.isExpanded = isExpanded;
		this.sections = sections;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
	}
	
	@Override
	public final Object invoke(Object composerArg, Object changedFlags)
	{
		Composer composer = (Composer) composerArg;
		// Skips only when the low two bits of changedFlags equal 2 and the composer allows
		// skipping. For example, flags 6 gives 6 & 3 = 2 and skips, while flags 1 gives 1 and
		// recomposes.
		if((((Integer)changedFlags).intValue() & 3) == 2 && composer.getSkipping())
		{
			composer.skipToGroupEnd();
		}
		else 
		{
			boolean enabled = this.enabled;
			boolean disabled = !enabled;
			androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.d.c;
			Boolean enabledKey = enabled;
			boolean enabledChanged = composer.changed(enabled);
			PagerState paddingValues = this.paddingValues;
			// The changed results are combined with | rather than ||, so every changed call runs
			// on each composition and each input's stored slot stays current.
			boolean paddingChanged = enabledChanged | composer.changed(paddingValues);
			CoroutineScope shape = this.shape;
			boolean inputsChanged = paddingChanged | composer.changedInstance(shape);
			Object inputBlock = composer.rememberedValue();
			Object emptyMarker = Composer.Companion.getEmpty();
			// rememberedValue returns the Composer's empty marker when nothing is stored yet, so
			// the block is rebuilt then or when any of the three inputs changed. Otherwise the
			// earlier block is reused.
			if (inputsChanged || inputBlock == emptyMarker) 
			{
				// The block is built with a null last argument and is later cast to Function2 for
				// keyedBlock, so a FileCacheContinuation that is not a Function2 would throw
				// ClassCastException there.
				inputBlock = new FileCacheContinuation(enabled, paddingValues, shape, null);
				composer.updateRememberedValue(inputBlock);
			}
			
			Modifier inputModifier = Modifiers.keyedBlock(fillElement, enabledKey, paddingValues, (Function2) inputBlock);
			
			PullToRefreshState borderStroke = this.borderStroke;
			// This block depends only on borderStroke, so it is remembered on its own and survives
			// changes to enabled, the PagerState or the scope.
			boolean strokeChanged = composer.changed(borderStroke);
			Object layerBlock = composer.rememberedValue();
			if (strokeChanged || layerBlock == emptyMarker) 
			{	
				// The OffsetUpdater of kind 0 wraps the PullToRefreshState and is cast to
				// Function1 on the next line.
				layerBlock = new OffsetUpdater(borderStroke, (byte) 0);	
				composer.updateRememberedValue(layerBlock);
			}
			
			Modifier layerModifier = androidx.compose.ui.graphics.a.a(inputModifier, (Function1)layerBlock);
			// The numbers and the lambda key are passed as they stand. The PagerState,
			// layerModifier and disabled also go to the pager directly, while every other captured
			// field reaches it only through PageListContent.
			HorizontalPagers.horizontalPager(1, 24576, 7916, null, ComposableLambdas.rememberLambda(965453090, new PageListContent(this.text, this.maxLines, this.items, this.onClick, this.onLongClick, this.onFocus, this.onBlur, this.onDrag, this.contentBuilder, this.onValueChange, this.leadingIcon, this.trailingIcon, this.supportingText, this.textStyle, this.tags, this.placeholder, this.minLines, this.onKeyEvent, this.options, this.attributes, this.hint, this.maxWidth, this.header, this.footer, this.itemContent, this.onSelected, this.itemBuilder, this.lookup, this.isExpanded, this.sections, this.startOffset, this.endOffset), composer), composer, null, layerModifier, null, null, null, paddingValues, null, null, disabled);
		}
		return Unit.INSTANCE;
	}
}
