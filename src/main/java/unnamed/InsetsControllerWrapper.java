/*
 * Holds one delegate object, fixed by the constructor, and forwards each call to it by casting the
 * delegate to the type that call needs. The float constructor wraps a PathBuilder or
 * ImeControllerBase in MutableStates, which the animation methods (valueAt, velocityAt,
 * endVelocity, durationNanos) need. The Window/View constructor builds a window controller, and
 * the show, hide and appearance methods cast the delegate to Columns. Calling a method whose cast
 * does not match the delegate fails at run time.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.atomic.AtomicInteger;

// 功能：包装一个委托对象，依构造方式而定：
//   - 窗口控制器（按 API 版本选择实现）
//   - AtomicInteger 计数器
//   - MutableStates（实现 durationNanos/valueAt/velocityAt/endVelocity 并委托给它）
//
// 构造时根据 API 版本选择不同的窗口控制器实现：
//   - API 35+  → WindowController35
//   - API 30+  → Columns
//   - 以下     → Columns

public final class InsetsControllerWrapper implements PageBitmapLoader2, ActionBase {
    /**
     * Set once by whichever constructor ran and never reassigned. Its runtime type decides which
     * methods work, since a cast that does not match throws ClassCastException.
     */
    public final Object delegate;

    // PageBitmapLoader2 实现 — 委托给 MutableStates
    @Override
    public final PlacementLambda2 valueAt(long time, PlacementLambda2 initial, PlacementLambda2 target,
                                     PlacementLambda2 velocity) {
        return ((MutableStates)this.delegate).valueAt(time, initial, target, velocity);
    }

    @Override
    public final PlacementLambda2 velocityAt(long time, PlacementLambda2 initial, PlacementLambda2 target,
                                     PlacementLambda2 velocity) {
        return ((MutableStates)this.delegate).velocityAt(time, initial, target, velocity);
    }

    /**
     * Ignores the index and returns the delegate itself cast to IndexedElement, so every position
     * yields the same object.
     */
    @Override
    public IndexedElement get(int i) {
        return (IndexedElement)this.delegate;
    }

    /**
     * Always false, whichever delegate the wrapper holds.
     */
    @Override
    public final boolean isInfinite() {
        return false;
    }

    // 委托给窗口控制器
    public void setLightAppearance(boolean z) {
        ((Columns)this.delegate).setLightAppearance(z);
    }

    public void show(int i) {
        ((Columns)this.delegate).show(i);
    }

    public void hide(int i) {
        ((Columns)this.delegate).hide(i);
    }

    @Override
    public final PlacementLambda2 endVelocity(PlacementLambda2 initial, PlacementLambda2 target, PlacementLambda2 velocity) {
        return ((MutableStates)this.delegate).endVelocity(initial, target, velocity);
    }

    @Override
    public final long durationNanos(PlacementLambda2 initial, PlacementLambda2 target, PlacementLambda2 velocity) {
        return ((MutableStates)this.delegate).durationNanos(initial, target, velocity);
    }

    /**
     * The argument is not read; the delegate is a new counter that starts at zero.
     */
    public InsetsControllerWrapper(CounterTag noGestureAction) {
        this.delegate = new AtomicInteger(0);
    }

    public InsetsControllerWrapper(Object controller) {
        this.delegate = controller;
    }

    public InsetsControllerWrapper(android.view.Window window, android.view.View view) {
        ImeControllerBase goController = new ImeControllerBase(view);
        // 根据 SDK 版本选择不同的实现
        if(Build.VERSION.SDK_INT >= 35) {
            // Android 15+
            this.delegate = new WindowController35(window, goController, (byte)1);
        } else if(Build.VERSION.SDK_INT >= 30) {
            // Android 11-14
            this.delegate = new Columns(window, goController, (byte)1);
        } else {
            // 其他版本 → 降级处理
            this.delegate = new Columns(window, goController, (byte)0);
        }
    }

    /**
     * A non-null vector selects a PathBuilder; otherwise an ImeControllerBase is built from the
     * two floats alone. Either one is wrapped in MutableStates, which the animation methods cast
     * to.
     */
    public InsetsControllerWrapper(float first, float second, PlacementLambda2 vector) {
        Object PathBuilderController;
        if(vector != null) {
            PathBuilderController = new PathBuilder(first, second, vector);
        } else {
            PathBuilderController = new ImeControllerBase(first, second);
        }

        this.delegate = new MutableStates(PathBuilderController);
    }
}
