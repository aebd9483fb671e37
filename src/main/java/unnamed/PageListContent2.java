/*
 * Fills a lazy row with one item per value in the range from 0 to state's current value, each
 * drawn by a LazyItemComposable holding the page source, sizes and spacing, then an optional
 * trailing spacer item.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PageListContent2 implements Function1 {
   public final IntState state;
   public final int partner;
   public final PageSource pageState;
   public final boolean fromStart;
   public final float spreadWidth;
   public final HashMap pageSizes;
   public final float spacing;
   public final MutableState isLeftPage;
   public final MutableState isRightPage;

   public PageListContent2(IntState state, int partner, PageSource pageState, boolean fromStart, float spreadWidth, HashMap pageSizes, float spacing, MutableState isLeftPage, MutableState isRightPage) {
      this.state = state;
      this.partner = partner;
      this.pageState = pageState;
      this.fromStart = fromStart;
      this.spreadWidth = spreadWidth;
      this.pageSizes = pageSizes;
      this.spacing = spacing;
      this.isLeftPage = isLeftPage;
      this.isRightPage = isRightPage;
   }

   @Override
   public final Object invoke(Object o) {
      LazyListScope $this$LazyRow = (LazyListScope)o;
      IntState state = this.state;
      // Item keys, content types and content are all looked up through this same list, so the
      // three lambdas agree on every index.
      List readerItems = CollectionUtils.toList(MathUtils.rangeTo(0, state.getValue()));
      BufferedSink keyFactory = new BufferedSink((byte)12);
      int size = readerItems.size();
      ItemLambda keyLambda = new ItemLambda(keyFactory, readerItems);
      ItemLambda typeLambda = new ItemLambda((byte)24, readerItems);
      LazyItemComposable content = new LazyItemComposable(readerItems, this.partner, this.pageState, this.fromStart, this.spreadWidth, this.pageSizes, this.spacing, state, this.isLeftPage, this.isRightPage);
      $this$LazyRow.items(size, keyLambda, typeLambda, new ComposableLambdaHolder(true, -632812321, content));
      // The tail item, keyed "tail", is added only while isLeftPage is false; its spacer uses the
      // same spacing value as the pages.
      if (((Boolean)this.isLeftPage.getValue()).booleanValue() == false) {
         TailSpacing tail = new TailSpacing(this.spacing, (byte)1);
         LazyListItems.item($this$LazyRow, "tail", new ComposableLambdaHolder(true, -1720669768, tail), 2);
      }

      return Unit.INSTANCE;
   }
}
