/*
 * One lambda class with behaviour selected by the type byte. Types 0 and 2 take a PackedOffset,
 * pass its x and y through density.o0, pack the results with ComposeHelper.pack and store them in
 * magnifierCenter as a PackedSize. Type 1 and every other value take a center provider and build a
 * platform magnifier modifier. That modifier's size callback is a new MagnifierLambda of type 0 or
 * 2, sharing the same density and state, so the two halves are created in pairs.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.os.Build;

public final class MagnifierLambda extends Lambda implements Function1 {
    public final byte type;
    public final MutableState magnifierCenter;
    public final Density density;

    public MagnifierLambda(Density density, MutableState magnifierCenter, byte type) {
        super(1);
        this.type = type;
        this.density = density;
        this.magnifierCenter = magnifierCenter;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.a;
        Modifier modifier = null;
        MagnifierPlatformImpl defaultStyle = MagnifierStyles.DEFAULT;
        MagnifierFactory api28Style = MagnifierFactory.INSTANCE;
        switch (this.type) {
            case 0: {
                // The packed offset is split into x and y, each converted separately, then packed
                // again before the state is set.
                long packed = ((PackedOffset) arg).packedValue;
                long size = ComposeHelper.pack(this.density.o0(PackedOffset.unpackX(packed)), this.density.o0(PackedOffset.unpackY(packed)));
                this.magnifierCenter.setValue(new PackedSize(size));
                return unit;
            }
            case 1: {
                Function0 center = (Function0) arg;
                // This branch wraps the provider with byte 4 and pairs with a type 0 callback,
                // while the default branch uses byte 5 and type 2.
                MagnifierLambdaWrapper wrapper = new MagnifierLambdaWrapper(center, (byte) 4);
                MagnifierLambda onSizeChanged = new MagnifierLambda(this.density, this.magnifierCenter, (byte) 0);
                // Without platform support, ThrowHelper.error is called with the API level message
                // instead of building a modifier.
                if (PlatformMagnifier.isSupported()) {
                    // Exactly SDK 28 uses MagnifierFactory.INSTANCE; every other supported level
                    // uses MagnifierStyles.DEFAULT.
                    modifier = PlatformMagnifier.modifier(wrapper, onSizeChanged, Build.VERSION.SDK_INT == 28 ? api28Style : defaultStyle);
                } else {
                    ThrowHelper.error("Magnifier is only supported on API level 28 and higher.");
                }
                return modifier;
            }
            case 2: {
                long packed = ((PackedOffset) arg).packedValue;
                long size = ComposeHelper.pack(this.density.o0(PackedOffset.unpackX(packed)), this.density.o0(PackedOffset.unpackY(packed)));
                this.magnifierCenter.setValue(new PackedSize(size));
                return unit;
            }
            default: {
                Function0 center = (Function0) arg;
                MagnifierLambdaWrapper wrapper = new MagnifierLambdaWrapper(center, (byte) 5);
                MagnifierLambda onSizeChanged = new MagnifierLambda(this.density, this.magnifierCenter, (byte) 2);
                if (PlatformMagnifier.isSupported()) {
                    modifier = PlatformMagnifier.modifier(wrapper, onSizeChanged, Build.VERSION.SDK_INT == 28 ? api28Style : defaultStyle);
                } else {
                    ThrowHelper.error("Magnifier is only supported on API level 28 and higher.");
                }
                return modifier;
            }
        }
    }
}
