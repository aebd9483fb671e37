/*
 * Bundles small callbacks selected by an integer kind. Each case casts the stored target and the
 * invoke argument to the types that case expects, then either returns a derived value or performs
 * a side effect and returns Unit. The two constructors fix the kind and the target, and invoke
 * only reads them. Some cases write into objects reached through the target: a writer's flag, a
 * holder's item, and a shared HashMap that collects bigram tallies. Other cases render collections
 * and map entries without self-recursion, close receive channels, configure graphics layers and
 * forward tiles to a reader view.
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

/*
 * ActionDispatcher's two typed constructors (kinds 7 and 9) and its kinds 0 to 4, 6, 7, 9, 13, 15, 17,
 * 19 to 21 and 26 (the others are back in the class), moved unchanged out of ActionDispatcher.java while
 * what they need is missing (see its row in out-of-build.tsv); they go back when they compile.
 */
final class ActionDispatcherOtherKinds {
    public ActionDispatcher(MockupSource src, RippleIndicationNode node) {
        // Kind 7's invoke only tests the stored node for null, so a null node makes every
        // measurement test return true.
        this.kind = 7;
        this.target = node;
    }
    public ActionDispatcher(Event event, GraphicsLayer handle) {
        // Kind 9 stores the event, which invoke dispatches once per call.
        this.kind = 9;
        this.target = event;
    }
    public Object invoke(Object arg) {
        switch (tag) {
            case 0: {
                Object collection = target;
                Object element = arg;
                // Identity comparison, not equals: only the collection object itself is replaced
                // by the placeholder, which keeps a collection that contains itself from recursing
                // into its own string form.
                if (element == ((ObjectCollection)collection)) {
                    return "(this Collection)";
                } else {
                    return String.valueOf(element);
                }
            }
            case 1: {
                Object owner = target;
                Object entryArg = arg;
                Map.Entry entry = (Map.Entry)entryArg;
                StateReference map = (StateReference)owner;
                Object key = entry.getKey();
                // Key and value each get the same identity check against the map. An entry with
                // key "a" and value 3 gives "a=3", while an entry whose value is the map itself
                // gives "a=(this Map)".
                String str2 = key == map ? "(this Map)" : String.valueOf(key);
                StringBuilder builder = new StringBuilder(str2);
                Object value = entry.getValue();
                String str = value == map ? "(this Map)" : String.valueOf(value);
                builder.append('=').append(str);
                return builder.toString();
            }
            case 2: {
                Object receiver = target;
                Object cause = arg;
                // Closing is delegated with the throwable passed as the cause; case 3 does the
                // same for an array of channels.
                return ChannelCloser.closeOne((ReceiveChannel)receiver, (Throwable)cause);
            }
            case 3: {
                Object receivers = target;
                Object cause = arg;
                return ChannelCloser.closeAll((ReceiveChannel[])receivers, (Throwable)cause);
            }
            case 4: {
                Object writer = target;
                ((StreamWriter)writer).failed = true;
                return Unit.INSTANCE;
            }
            case 6: {
                Object shapeArg = target;
                Object scopeArg = arg;
                ClipShape shape = (ClipShape)shapeArg;
                GraphicsLayerScope scope2 = (GraphicsLayerScope)scopeArg;
                // Assigns the stored shape to the layer and turns clipping on, returning Unit
                // because the callback only configures the layer.
                scope2.setShape(shape);
                scope2.setClip(true);
                return Unit.INSTANCE;
            }
            case 7: {
                Object node = target;
                Object measurementArg = arg;
                Measurement measurement = (Measurement)measurementArg;
                // True when there is no node or the measured size is negative; a size of exactly
                // 0.0 with a node present gives false.
                return node == null || measurement.size.current() < 0.0F;
            }
            case 9: {
                Object eventArg = target;
                Object canvasArg = arg;
                DrawScope canvas = (DrawScope)canvasArg;
                Event event = (Event)eventArg;
                event.dispatch();
                return Unit.INSTANCE;
            }
            case 13: {
                Object counts = target;
                Object input = arg;
                HashMap map = (HashMap)counts;
                String text = (String)input;
                MinOp transform = MinOp.INSTANCE;
                Set grams;
                // Splits the text into overlapping two-character pieces: "abc" gives "ab" and
                // "bc". A one-character string is used whole, and an empty one yields nothing to
                // count.
                if (text.length() < 2) {
                    if (text.length() == 0) {
                        grams = EmptySets.EMPTY;
                    } else {
                        grams = ReaderUtils2.singletonSet(text);
                    }
                } else {
                    // A string of length n has n - 1 bigrams, so that is the builder's starting
                    // capacity.
                    SetBuilder set = new SetBuilder(text.length() - 1);
                    int steps = text.length() - 1;
                    int index = 0;
                    while (true) {
                        if (index < steps) {
                            set.add(text.substring(index, index + 2));
                            index++;
                            continue;
                        } else {
                            break;
                        }
                    }
                    grams = ReaderUtils2.ifPositiveOrDefault(set);
                }
                Set groups = grams;
                // The pieces are collected in a set, so a bigram repeated within one string is
                // merged only once: "aaaa" contributes a single "aa".
                Iterator iterator = groups.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String gram = (String)iterator.next();
                        Integer one = 1;
                        // Each distinct bigram is merged into the shared map with value 1; when
                        // the key already exists, IntCombiner combines the old value with it.
                        map.merge(gram, one, new IntCombiner((byte)1));
                        continue;
                    } else {
                        return Unit.INSTANCE;
                    }
                }
            }
            case 15: {
                Object images = target;
                Object chapterArg = arg;
                OnlineDownloadManager.Chapter chapter = (OnlineDownloadManager.Chapter)chapterArg;
                return OnlineDownloadManager.markPagesTotal((OnlinePageImages)images, chapter);
            }
            case 17: {
                Object container = target;
                Object tileArg = arg;
                DisplayTile tile = (DisplayTile)tileArg;
                PageHost host = ((ReaderContainerView)container).currentViewer;
                // Tiles are forwarded only when the current viewer is a ReaderConfig. For any
                // other host, or none, the tile is dropped and Unit is still returned.
                ReaderConfig viewer = host instanceof ReaderConfig ? (ReaderConfig)host : null;
                if (viewer != null) {
                    viewer.handleTile(tile);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                View view = (View)target;
                return new DisposeHandle(view, (byte)11);
            }
            case 20: {
                // The Density argument converts the stored dp value to rounded pixels; the result
                // is boxed because invoke returns Object.
                long px = ReaderUtils.min(((androidx.compose.ui.unit.Density)arg).dpToRoundedPx(((SizeSpec)target).dp),
                        0);
                return LongBox.box(px);
            }
            case 21: {
                return new DisposeHandle(target, (byte)10);
            }
            case 26: {
                Object holder = target;
                Object itemArg = arg;
                PageItem item = (PageItem)itemArg;
                ((PageItemHolder)holder).item = item;
                return Unit.INSTANCE;
            }
        }
    }
}
