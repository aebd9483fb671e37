package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Two-argument lambda whose behaviour is picked by type; captured holds the one value each branch
 * casts to its own type. Types 0 to 17 have their own branch, and any other value falls through to
 * the WebDAV title in default.
 */
public final class ContentLambda7 implements Function2 {
    public final byte type;
    public final Object captured;

    /**
     * The int argument is ignored, so both constructors build identical instances.
     */
    public ContentLambda7(byte b, int i, Object obj) {
        this.type = b;
        this.captured = obj;
    }

    public ContentLambda7(Object obj, byte b) {
        this.type = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            // Types 0-17 are in ContentLambda7OtherKinds (out of the build).
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17:
                throw new IllegalArgumentException("ContentLambda7 type " + this.type);
            default:
                Composer composer13 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer13.getSkipping()) {
                        composer13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BasicAuth basicAuth = (BasicAuth) this.captured;
                String webDavTitle = basicAuth != null ? "编辑 WebDAV 漫画库" : "添加 WebDAV 漫画库";
                Renderer.text(webDavTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception from invoke without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
