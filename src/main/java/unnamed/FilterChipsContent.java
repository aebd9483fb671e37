/*
 * Restart lambda that recomposes a selection section on its own by replaying the arguments
 * captured at construction. Each invoke forwards the label, item list, selected keys, flags and
 * change callback unchanged to ComposeUtils2.SelectionSection, together with the current composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart lambda of the filter sheet's chip section (ComposeUtils2.SelectionSection, named Header here). */
public final class FilterChipsContent implements Function2 {
   public final String label;
   public final List items;
   public final Set selectedKeys;
   public final byte flags;
   public final Function1 onChange;

   public FilterChipsContent(String label, List items, Set selectedKeys, int flags, Function1 onChange, int defaults) {
      this.label = label;
      this.items = items;
      this.selectedKeys = selectedKeys;
      // Narrowed to a byte, so only the low eight bits survive; for example, 257 becomes 1.
      this.flags = (byte) flags;
      this.onChange = onChange;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(24583);
      // The same captured instances are passed on every recomposition, so the section sees its
      // last inputs until a new lambda is built.
      ComposeUtils2.SelectionSection(this.label, this.items, this.selectedKeys, this.flags, this.onChange, composer, changedFlags);
      return Unit.INSTANCE;
   }
}
