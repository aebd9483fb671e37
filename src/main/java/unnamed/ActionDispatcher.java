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
    public final byte kind;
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
                // The clamped input keeps the horizontal scale between 1.0 and 1.03; for example,
                // 0.5 gives 1.015, and 2.0 is capped at 1.03.
                scope3.setScaleX(1.0F + 0.03F * MathUtils.clamp(
                        ((Number)vibrationSource.invoke()).floatValue(), 0.0F, 1.0F));
                GraphicsLayers.setTransformOrigin(scope3, ComposeSetter.offsetFor(0.0F, 0.5F));
                // The elevation grows with screen density; at density 2 it is 10.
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
                // The task is posted to the view's message queue rather than run here, so it runs
                // later on the UI thread.
                view.post(new GlSurfaceTask((FlipPageView)view, (long)value, (byte)0));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 25: {
                Object viewArg = target;
                Object valueArg = arg;
                long value = (Long)valueArg;
                PageFlipView view = (PageFlipView)viewArg;
                // This matches case 14 but with tag 1; the task is posted to the view's queue
                // rather than run here.
                view.post(new GlSurfaceTask((PageFlipView)view, (long)value, (byte)1));
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 27: {
                Object streamArg = target;
                Object limitArg = arg;
                long limit = (Long)limitArg;
                SmbRandomAccessStream stream = (SmbRandomAccessStream)streamArg;
                return new ChunkedReadStream(stream, limit);
            }
            // Kinds 0 to 9, 11, 13, 15 to 24, 26, 28 and the default stand unchanged in ActionDispatcherOtherKinds.java (out
            // of the build) until what they need is in.
            default:
                throw new IllegalStateException("ActionDispatcher kind " + tag + " is in ActionDispatcherOtherKinds.java");
        }
    }
}
