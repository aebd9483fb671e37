/*
 * Single Function2 class whose type byte chooses among unrelated behaviours, each reading its one
 * captured object by a cast. Most branches are composable bodies that take a Composer and Integer
 * flags and render one text or icon. The others consume a pointer drag, read a byte range from a
 * RandomAccessFile, or search a CharSequence for any of a set of chars. Types 1, 2, 10, 11, 12,
 * 13, 14 and 16 always throw IllegalStateException, and any type without its own case falls to the
 * default WebDAV title.
 */
package unnamed;
import kotlin.ranges.IntProgression;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.os.Build;

import com.brabenia.reader.app.online.BookSource;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ContentLambda7 implements Function2 {
    public final byte type;
    public final Object captured;

    /**
     * The int argument is dropped, and both constructors keep only the type and the captured
     * object, so a mismatched captured type shows up only as a cast failure when invoke runs.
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
            case 3:
                Composer composer3 = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer reports it may skip,
                // the group is skipped and nothing is emitted; with flags 0 or 1 the text is
                // always rendered. The same guard opens every composable branch below.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The captured Pair's second component is the shown text; its first component is
                // not read here.
                Renderer.text((String) ((Pair) this.captured).getSecond(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer4.getSkipping()) {
                        composer4.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ServerConfig serverConfig = (ServerConfig) this.captured;
                // A non-null config selects the edit heading, and null selects the add heading.
                String komgaTitle = serverConfig != null ? "编辑 Komga 服务" : "添加 Komga 服务";
                Renderer.text(komgaTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                Function1 function1 = (Function1) this.captured;
                PointerInputChange pointerInput = (PointerInputChange) obj;
                float delta = (Float) obj2;
                // Consuming the change marks it handled before the callback runs; the delta is
                // negated, so a drag reported as 12.0 reaches function1 as -12.0.
                pointerInput.consume();
                function1.invoke(-delta);
                return Unit.INSTANCE;
            case 6:
                RandomAccessFile file = (RandomAccessFile) this.captured;
                long position = (Long) obj;
                // Buffer length comes from the Integer argument and readFully fills all of it or
                // throws, so position 100 with length 16 returns exactly bytes 100 through 115,
                // while a range running past the end of the file throws EOFException.
                byte[] bytes = new byte[((Integer) obj2).intValue()];
                try {
                    file.seek(position);
                    file.readFully(bytes);
                } catch (IOException ioException) {
                    // The IOException is rethrown as is, not wrapped, because invoke cannot
                    // declare checked exceptions.
                    throw sneakyThrow(ioException);
                }
                return bytes;
            case 7:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer5.getSkipping()) {
                        composer5.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                Renderer.text(((BookSource.FindCategory) this.captured).getTitle(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer7.getSkipping()) {
                        composer7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ServerConfig networkRequest = (ServerConfig) this.captured;
                // Same add-or-edit choice as type 4, here for the OPDS library title.
                String opdsTitle = networkRequest != null ? "编辑 OPDS 漫画库" : "添加 OPDS 漫画库";
                Renderer.text(opdsTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return Unit.INSTANCE;
            case 8:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer6.getSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                OnlineSource onlineSource = (OnlineSource) this.captured;
                // The restore hint is appended only when the source's group (its origin) is the
                // built-in one; otherwise an empty suffix is added.
                String deleteMessage = AnimatorHelper.concat("删除「", onlineSource.name, "」？已下载的阅读缓存不受影响。", SharedUtils.areEqual(onlineSource.groupLabel, "内置") ? "\n内置源可随时在下方「恢复内置图源」找回。" : "");
                Renderer.text(deleteMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            case 12:
                throw new IllegalStateException("ContentLambda7 type 12 (haze's progressive blur draw) is a library copy: HazeProgressiveEffectCopy.java");
            case 14:
                throw new IllegalStateException("ContentLambda7 type 14 (kotlinx.coroutines' SafeCollector context check) is a library copy: SafeCollectorContextCheckCopy.java");
            case 17:
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                // Each hit is one character, so a match is returned as the index paired with
                // length 1; for "a,b" with ',' starting at 0 the result is (1, 1), and a negative
                // index gives null.
                int found = StringUtils.indexOfAny(sequence, (char[]) this.captured, startIndex, false);
                if (found >= 0) {
                    return new Pair(found, 1);
                }
                return null;
            case 15:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer11.getSkipping()) {
                        composer11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                UiHelpers.icon((AppIconAlias) this.captured, androidx.compose.foundation.layout.d.n(ModifierCompanion.INSTANCE, 40.0f), composer11, 48);
                return Unit.INSTANCE;
            case 0:
                Composer composer = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The formatted error entry is set in a monospace 10 sp font inside a scrollable
                // modifier whose scroll state comes from the composer, so long output can be
                // scrolled.
                Renderer.text(ExceptionReporter.formatEntry((ErrorEntry) this.captured), MathUtils.scrollable(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.a.o(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 280.0f, 1), MathUtils.rememberScrollState(composer)), 0L, MathUtils.sp(10), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130996);
                return Unit.INSTANCE;
            // Reaching any of these types fails immediately, with the type number in the message.
            case 1: case 2: case 10: case 11: case 13: case 16:
                // These kinds are in ContentLambda7OtherKinds.java until they compile (see its row).
                throw new IllegalStateException("ContentLambda7 type " + this.type);
            default:
                Composer composer13 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer13.getSkipping()) {
                        composer13.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Every type without its own case lands here, so the captured object must be a
                // BasicAuth or null; non-null gives the edit heading.
                BasicAuth basicAuth = (BasicAuth) this.captured;
                String webDavTitle = basicAuth != null ? "编辑 WebDAV 漫画库" : "添加 WebDAV 漫画库";
                Renderer.text(webDavTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                return Unit.INSTANCE;
        }
    }

    // Rethrows a checked exception from invoke without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(e),
        // and the method never returns normally.
        throw (T) thrown;
    }
}
