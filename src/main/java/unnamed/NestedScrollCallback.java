/*
 * Five callbacks taking views, axes, scroll deltas, a consumed array and a type code;
 * implementations supply all behaviour.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface NestedScrollCallback {

    void a(ViewGroup target, int dx1, int dy1, int dx2, int dy2, int type);

    void f(View child, View target, int axes, int type);

    boolean e(View child, View target, int axes, int type);

    void h(int dx, int dy, int[] consumed, int type);

    void g(View target, int type);
}
