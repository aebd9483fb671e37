/*
 * Composes a drawing canvas for the given modifier and draw action: it works out which arguments
 * changed, skips the group when nothing did, and otherwise renders an empty layout with the
 * modifier and action combined. It then registers a restart lambda so Compose can call it again.
 */
package unnamed;

import androidx.compose.ui.state.ToggleableState;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Shader;
import android.hardware.biometrics.BiometricPrompt;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.identity.IdentityCredential;
import android.util.Log;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.material3.MinimumInteractiveModifier;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.Outline;

/**
 * Copy of compose-foundation internals: CanvasKt.Canvas(modifier, onDraw) (a layout drawing
 * modifier.drawBehind(onDraw)), moved unchanged out of the merged ReaderUtils, whose
 * renderComposable now hands on to the real one. Its restart lambda is SwitchLambda kind 1.
 */
public abstract class CanvasKt {
    public static final void renderComposable(Modifier modifier, Function1 action, Composer composer, int flag) {
        // The fixed key identifies this restart group, so Compose can match it across
        // recompositions.
        composer.startRestartGroup(-932836462);
        int i;
        // When the caller passes no change bits for the modifier (bits 1-2 clear), the composer is
        // asked instead, giving 4 if it changed and 2 if it did not.
        if ((flag & 6) == 0) {
            i = (composer.changed(modifier) ? 4 : 2) | flag;
        } else {
            i = flag;
        }
        // The action is checked the same way in bits 4-5 (32 changed, 16 same). With flag 0 and
        // nothing changed, i = 2|16 = 18, so the group may skip; a changed modifier gives 20, and
        // 20 & 0x13 = 16, so it renders.
        if ((flag & 0x30) == 0) {
            i |= composer.changedInstance(action) ? 32 : 16;
        }

        // Skips only when both the modifier and action slots report unchanged and bit 0 is clear.
        if ((i & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            EmptyLayout.render(composer, androidx.compose.ui.draw.a.a(modifier, action));
        }

        // This is null when nothing in the group can trigger recomposition, and then no restart
        // lambda is stored.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The lambda gets the caller's original flag rather than the computed i.
            scopeUpdate.updateScope(new SwitchLambda(modifier, action, flag, (byte) 1));
        }
    }
}
