/*
 * Fills a lazy list: one header item renders ComposableContent, then there is one item per entry
 * of leftItems, followed by one per entry of rightItems. Each items call passes the count, a key
 * function, a content-type function and the item content, in the order LazyListScope expects. Keys
 * from the two lists share one list, so Compose requires them to be unique across both.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ListScopeContent implements Function1 {
	public final ArrayList leftItems;
	public final ArrayList rightItems;
	public final MutableState titleState;
	public final MutableState subtitleState;
	public final MutableState detailState;
	public final CoroutineScope context;
	public final Context appContext;
	/**
	 * Shared by the header content and the content of the right-hand items.
	 */
	public final long refreshInterval;
	public final MutableState sortState;
	public final Function1 leftFactory;
	public final MutableState filterState;
	public final Function1 rightFactory;

	public ListScopeContent(ArrayList leftItems, ArrayList rightItems, MutableState titleState, MutableState subtitleState, MutableState detailState, CoroutineScope context, Context appContext, long refreshInterval, MutableState sortState, Function1 leftFactory, MutableState filterState, Function1 rightFactory) {
		this.leftItems = leftItems;
		this.rightItems = rightItems;
		this.titleState = titleState;
		this.subtitleState = subtitleState;
		this.detailState = detailState;
		this.context = context;
		this.appContext = appContext;
		this.refreshInterval = refreshInterval;
		this.sortState = sortState;
		this.leftFactory = leftFactory;
		this.filterState = filterState;
		this.rightFactory = rightFactory;
	}

	@Override
	public final Object invoke(Object obj) {
		LazyListScope listBuilder = (LazyListScope) obj;
		// A null receiver throws NullPointerException before anything is added.
		listBuilder.getClass();
		long j = this.refreshInterval;
		// A new header content object is built on each invoke, capturing the refresh interval, the
		// coroutine scope, four states and the app context.
		ComposableContent composableContent = new ComposableContent(j, this.context, this.titleState, this.subtitleState, this.detailState, this.sortState, this.appContext);
		// Header item, then one item per entry of each list
		LazyListItems.item(listBuilder, null, composableContent, 3);
		ArrayList arrayList = this.leftItems;
		// Left items get their content from leftFactory alone, while right items also receive
		// filterState and refreshInterval.
		listBuilder.items(arrayList.size(), new DispatchLambda2(new KeySelectorLambda((byte) 4), arrayList, (byte) 23), new ItemKeyLambda(arrayList, (byte) 5), new ItemContentLambda((byte) 1, this.leftFactory, arrayList));
		ArrayList arrayList2 = this.rightItems;
		listBuilder.items(arrayList2.size(), new DispatchLambda2(new KeySelectorLambda((byte) 5), arrayList2, (byte) 24), new ItemKeyLambda(arrayList2, (byte) 6), new ItemContentLambda2(arrayList2, this.filterState, this.rightFactory, j, (byte) 1));
		return Unit.INSTANCE;
	}
}
