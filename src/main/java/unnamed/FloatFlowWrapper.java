/*
 * Wraps a Compose Animatable holding a Float: getValue unboxes its current value, and emitValue
 * boxes a float and jumps the animatable straight to it with snapTo instead of animating. A shared
 * converter is built once when the class loads.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.animation.core.Animatable;

/**
 * Float 值的包装：读取当前值，或直接设置新值。
 */
public final class FloatFlowWrapper {

    public static final PointerInputEvent DEFAULT_CONVERTER;

    static {
        ConverterSource source = ConverterSource.INSTANCE;
        FloatType type = FloatType.INSTANCE;
        PointerInputEvent fallback = FloatSerializerKt.serializer;
        DEFAULT_CONVERTER = new PointerInputEvent(source, type, (byte) 21);
    }

    public final Animatable flow;

    public FloatFlowWrapper(Animatable flow) {
        super();
        this.flow = flow;
    }

    /**
     * 当前值。
     */
    public final float getValue() {
        return ((Number) flow.getValue()).floatValue();
    }

    /**
     * 设置新值；挂起时返回挂起标记。
     */
    public final Object emitValue(float value, SuspendBody continuation) {
        Float boxed = new Float(value);
        Object emit = flow.snapTo(continuation, boxed);
        // snapTo may suspend; its suspension marker is passed back unchanged so the coroutine
        // resumes later, otherwise Unit reports completion.
        if (emit == SuspendState.COROUTINE_SUSPENDED) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
