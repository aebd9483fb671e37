package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The joinToString transforms of HtpAccelerator's messages: kind 16 labels a QnnModelSpec by its
 * model, kind 17 labels a ModelInfo.
 */
public final class ModelLabelFormatter implements Function1<Object, CharSequence> {
    private final byte kind;

    public ModelLabelFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Object item) {
        if (kind == 16) {
            return ((QnnModelSpec) item).model.label;
        }
        return ((ModelInfo) item).label;
    }
}
