package unnamed;
import java.lang.reflect.Method;

/**
 * Copy of compose-ui internals: androidx.compose.ui.platform.AndroidComposeView's companion
 * (getIsShowingLayoutBounds: the "debug.layout" system property read through reflection), moved
 * unchanged out of ReaderUtils, where no app code called it. The real library is used; this file
 * stays out of the build.
 */
public final class AndroidComposeView {
    /**
     * 判断是否为 debug layout 模式。
     */
    public static boolean isDebugLayoutEnabled() {
        try {
            if (PointerConverter.systemPropertiesClass == null) {
                PointerConverter.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                PointerConverter.getBooleanMethod = PointerConverter.systemPropertiesClass.getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method method = PointerConverter.getBooleanMethod;
            Object raw = method != null ? method.invoke(null, "debug.layout", Boolean.FALSE) : null;
            Boolean result = raw instanceof Boolean ? (Boolean) raw : null;
            if (result != null) {
                return result;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
