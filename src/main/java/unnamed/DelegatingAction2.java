/*
 * Zero-argument callback that pushes a stored callback, popup properties, a description string and
 * a layout direction into a PopupLayout through updateParameters.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelegatingAction2 extends Lambda implements Function0 {
    public final PopupLayout $tmp0;
    public final Function0 $buildPackages;
    public final PopupProperties this$0;
    public final String $description;
    public final LayoutDirection $root;

    public DelegatingAction2(PopupLayout popupLayout, Function0 function0, PopupProperties popupProperties, String str, LayoutDirection layoutDirection) {
        super(0);
        this.$tmp0 = popupLayout;
        this.$buildPackages = function0;
        this.this$0 = popupProperties;
        this.$description = str;
        this.$root = layoutDirection;
    }

    public Object invoke() {
        // Every run re-sends the same four references captured at construction, in that order.
        this.$tmp0.updateParameters(this.$buildPackages, this.this$0, this.$description, this.$root);
        return Unit.INSTANCE;
    }
}
