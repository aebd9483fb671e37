/*
 * Two-argument callback that shows a short toast with a message when the message is not null. It
 * then returns Unit. Both variant branches do the same thing. The first argument must be a String
 * or null, and the second a non-null Boolean, or the cast or unboxing throws.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToastHandler implements Function2 {
  public final byte variant;
  public final Context context;

  public ToastHandler(Context context, byte variant) {
    this.variant = variant;
    this.context = context;
  }

  @Override // unnamed.Function2
  public final Object invoke(Object obj, Object obj2) {
    String str;
    String str2;
    switch (this.variant) {
      case 0:
        str = (String) obj;
        ((Boolean) obj2).booleanValue();
        if (str != null) {
          // Duration 0 is Toast.LENGTH_SHORT. A null message shows nothing.
          Toast.makeText(this.context, str, 0).show();
        }
        return Unit.INSTANCE;
      default:
        str2 = (String) obj;
        ((Boolean) obj2).booleanValue();
        if (str2 != null) {
          Toast.makeText(this.context, str2, 0).show();
        }
        return Unit.INSTANCE;
    }
  }
}
