package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter helper: calls of real composables by their JVM signatures, with the caller's composer,
 * for the Kotlin facade parts (Kotlin itself can't call a composable outside a composable).
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** foundation-layout {@code Spacer(modifier)}. */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /** compose-ui {@code stringResource(id)}. */
    public static String stringResource(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** compose-ui {@code Dialog(onDismissRequest, properties, content)}, masks handed on. */
    public static void dialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer,
            int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }
}
