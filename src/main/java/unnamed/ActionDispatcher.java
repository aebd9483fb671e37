/*
 * Packs many one-argument callbacks into one Function1. The constructor stores a captured object
 * and a tag, and invoke switches on the tag to choose how to cast that object and the call
 * argument and what to do with them. Branches adjust a Compose graphics-layer scope, post work to
 * a view, draw a layer, build a path string, open a reader over a stream or document, or return an
 * altered copy of a prefs or task value. The pairing of tag and captured type is fixed at
 * construction and is checked only by the casts in each branch, so a mismatched pair fails with
 * ClassCastException on the first invoke.
 */
package unnamed;
import androidx.compose.ui.graphics.layer.GraphicsLayer;

import android.view.View;

import com.brabenia.reader.app.online.OnlineDownloadManager;
import com.brabenia.reader.app.online.OnlinePageImages;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.collections.builders.SetBuilder;
import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

// Function1 holder for several lambdas, selected by a tag byte.
public final class ActionDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke; tags 0 to 28 each have a case, and any other value falls to
     * the task-status branch.
     */
    public final byte kind;
    /**
     * The captured object; its expected type depends on kind, for example a Function0 for tag 10,
     * a JSONArray for 16 and a Set for the default branch.
     */
    public final Object target;


    public ActionDispatcher(Object target, byte tag) {
        this.kind = tag;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        byte tag = this.kind;
        switch (tag) {
            case 10: {
                Object source = target;
                Object scopeArg = arg;
                Function0 vibrationSource = (Function0)source;
                GraphicsLayerScope scope3 = (GraphicsLayerScope)scopeArg;
                // Widens the layer by at most 3 percent: a source value of 0.5 gives 1.015, and
                // 2.0 is clamped to 1 and gives 1.03.
                scope3.setScaleX(1.0F + 0.03F * MathUtils.clamp(
                        ((Number)vibrationSource.invoke()).floatValue(), 0.0F, 1.0F));
                GraphicsLayers.setTransformOrigin(scope3, ComposeSetter.offsetFor(0.0F, 0.5F));
                // Converts 5 dp of elevation to pixels, so a density of 2 gives 10.
                scope3.setShadowElevation(5.0F * scope3.getDensity());
                scope3.setShape(ShapeFactory.roundedCorner(6.0F));
                return Unit.INSTANCE;
            }
            case 12: {
                Object source = target;
                Object scopeArg = arg;
                ((GraphicsLayerScope)scopeArg).setRotationZ(((LabelSlot)source).tilt);
                return Unit.INSTANCE;
            }
            case 14: {
                Object viewArg = target;
                Object valueArg = arg;
                long value = (Long)valueArg;
                FlipPageView view = (FlipPageView)viewArg;
                // View.post runs the task later on the view's UI thread; a null argument fails
                // when it is unboxed to long.
                view.post(new GlSurfaceTask(view, value, (byte)0));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 25: {
                Object viewArg = target;
                Object valueArg = arg;
                long value = (Long)valueArg;
                PageFlipView view = (PageFlipView)viewArg;
                // Same as tag 14 for the other view type, with 1 instead of 0 as the task's last
                // argument.
                view.post(new GlSurfaceTask(view, value, (byte)1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 8: {
                Object handle = target;
                Object canvasArg = arg;
                DrawScope canvas = (DrawScope)canvasArg;
                ReaderUtils.drawRenderNode(canvas, (GraphicsLayer)handle);
                return Unit.INSTANCE;
            }
            case 11: {
                Object state = target;
                Object scopeArg = arg;
                ((GraphicsLayerScope)scopeArg).setAlpha(((Number)((Animatable)state).getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 16: {
                Object arr = target;
                Object indexArg = arg;
                // optString returns an empty string for an index with no value instead of
                // throwing.
                return ((JSONArray)arr).optString(((Integer)indexArg).intValue());
            }
            case 18: {
                ((ReaderFocusController)target).onPageSettled((Integer)arg);
                return Unit.INSTANCE;
            }
            case 22: {
                // Cases 22 to 24 differ only in which argument slot receives target and in the
                // first of the three trailing ints; every other argument is a fixed zero, false or
                // null.
                return ReaderPrefs.copy(((ReaderPrefs)arg), null, false, false, ((ZoomMode)target),
                        false, false, null, false, false, false, false, false, false,
                        0, 0.0F, false, null, null, false, 0.0F, null, null,
                        0.0F, 0.0F, 0.0F, 0.0F, null, null, null, null,
                        null, null, null, null, null, 0.0F, null, false, false,
                        0.0F, null, null, null, null, null, null, null,
                        0, 0, null, false, false, null, false, false, false,
                        false, false, false, null, null, null, null,
                        false, 0.0F, false, false, 0.0F, 0.0F, null, null, null,
                        0.0F, -9, -1, 2047);
            }
            case 23: {
                return ReaderPrefs.copy(((ReaderPrefs)arg), null, false, false, null,
                        false, false, null, false, false, false, false, false, false,
                        0, 0.0F, false, null, ((ScreenOrientation)target),
                        false, 0.0F, null, null, 0.0F, 0.0F,
                        0.0F, 0.0F, null, null, null, null,
                        null, null, null, null, null, 0.0F,
                        null, false, false, 0.0F, null, null, null, null,
                        null, null, null, 0, 0, null, false,
                        false, null, false, false, false, false,
                        false, false, null, null, null,
                        null, false, 0.0F, false, false, 0.0F, 0.0F,
                        null, null, null, 0.0F, -524289, -1, 2047);
            }
            case 24: {
                return ReaderPrefs.copy(((ReaderPrefs)arg), null, false, false, null,
                        false, false, null, false, false, false, false, false, false,
                        0, 0.0F, false, null, null, false, 0.0F,
                        ((PageTurnMode)target), null, 0.0F, 0.0F, 0.0F,
                        0.0F, null, null, null, null,
                        null, null, null, null, null,
                        0.0F, null, false, false, 0.0F, null,
                        null, null, null, null, null,
                        null, 0, 0, null, false, false,
                        null, false, false, false, false,
                        false, false, null, null, null,
                        null, false, 0.0F, false, false, 0.0F, 0.0F, null,
                        null, null, 0.0F, -4194305, -1, 2047);
            }
            case 28: {
                Object fileArg = target;
                Object nameArg = arg;
                String name = (String)nameArg;
                File file = (File)fileArg;
                // Passes the file's absolute path, a slash and the name to Lerp.join.
                return Lerp.join(file.getAbsolutePath(), "/", name);
            }
            case 5: {
                Object document = target;
                Object pathArg = arg;
                String path = (String)pathArg;
                // Reads the entry at the given path as text of kind DOC.
                return ((EpubDocument)document).readTextEntry(path, EntryKind.DOC);
            }
            case 27: {
                Object streamArg = target;
                Object limitArg = arg;
                long limit = (Long)limitArg;
                SmbRandomAccessStream stream = (SmbRandomAccessStream)streamArg;
                // Wraps the SMB stream in a ChunkedReadStream with the given limit.
                return new ChunkedReadStream(stream, limit);
            }
            // Kinds 0 to 4, 6, 7, 9, 13, 15, 17, 19 to 21 and 26 stand unchanged in ActionDispatcherOtherKinds.java (out
            // of the build) until what they need is in.
            case 0: case 1: case 2: case 3: case 4: case 6: case 7: case 9: case 13: case 15: case 17:
            case 19: case 20: case 21: case 26:
                throw new IllegalStateException("ActionDispatcher kind " + tag + " is in ActionDispatcherOtherKinds.java");
            // Reached only for tags below 0 or above 28.
            default: {
                Object keys = target;
                Object taskArg = arg;
                Task prev = (Task)taskArg;
                DownloadState2 status = prev.status;
                DownloadState2 done = DownloadState2.DONE;
                // A DONE or FAILED task is returned as is; any other status yields a copy that
                // receives the captured set.
                if (status != done) {
                    DownloadState2 failed = DownloadState2.FAILED;
                    if (status != failed) {
                        return Task.copy(prev, null, null, null,
                                (Set)keys, 255);
                    }
                }
                return prev;
            }
        }
    }
}
