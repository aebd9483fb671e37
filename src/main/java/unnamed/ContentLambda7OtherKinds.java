/*
 * A composable-and-callback object that does one of six jobs, chosen by the byte it was built
 * with, over the one object it captures. invoke casts that object to the type its kind needs and
 * either forwards to a data fetch or draws a piece of the reader's UI. Kind 10 draws the settings
 * tab row, kind 11 a bookmark delete warning, kind 13 a render error report, and kinds 2 and 16
 * hand off to page and cover views. Any other kind fails at call time rather than drawing nothing.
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

/*
 * Kinds 1, 2, 10, 11, 13 and 16 of ContentLambda7 (kind 0, the error report text, and kind 8, the source delete text, are back;
 * kind 14 is the library copy SafeCollectorContextCheckCopy.java), moved here unchanged so that its
 * other kinds (the OPDS form title, kind 9, among them) compile; they go back when the names they need exist.
 */
public final class ContentLambda7OtherKinds implements Function2 {
    /**
     * Picks the branch in invoke; only 1, 2, 10, 11, 13 and 16 are handled.
     */
    public final byte type;
    /**
     * Its type depends on the kind: a DataSource, PageStructure, IntState, BookmarkRow,
     * RenderErrorInfo or ConnectionResult. A mismatch shows up only as a ClassCastException inside
     * invoke.
     */
    public final Object captured;

    public ContentLambda7OtherKinds(Object obj, byte b) {
        this.type = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 1:
                // The arguments cross over: the second argument is the int and the first the long,
                // so callers must pass (Long, Integer).
                return ((DataSource) this.captured).fetch(((Integer) obj2).intValue(), ((Long) obj).longValue());
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed but not passed on; the page view always gets changed
                // flags built from 1.
                ChapterStore.pageView((PageStructure) this.captured, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                // Bits 0–1 equal to 2 mean no argument changed, so a skipping composer jumps past
                // the whole tab row instead of redrawing it.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Iterator iterator = CollectionUtils.listOf(new String[]{"阅读", "显示", "AI", "画面", "氛围", "更多"}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Guards the running index against int overflow before it is used as a tab
                        // position.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) next;
                        boolean selected = ((IntState) this.captured).getIntValue() == index;
                        boolean changed = composer8.changed(index);
                        Object remembered = composer8.rememberedValue();
                        // Each tab keeps its click action in the composition. The action is
                        // rebuilt only when the index differs from the stored one or the slot is
                        // still empty, so the same DeferredAction survives recompositions.
                        if (changed || remembered == Colors.EMPTY) {
                            remembered = new DeferredAction((byte) 0, index, (IntState) this.captured);
                            composer8.updateRememberedValue(remembered);
                        }
                        // A tab is selected when the captured IntState equals its index. For
                        // example, state 2 highlights the third label, "AI".
                        TabItems.tab(selected, (NoArgAction) remembered, null, false, ComposableLambdas.rememberLambda(-1413052529, new LabelContentLambda(label, (byte) 17), composer8), 0L, 0L, composer8, 24576);
                        index = nextIndex;
                    }
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 11:
                Composer composer9 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer9.getSkipping()) {
                        composer9.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                BookmarkRow bookmarkRow = (BookmarkRow) this.captured;
                String title = bookmarkRow.title;
                int pageIndex = bookmarkRow.pageIndex;
                // A non-blank title names the bookmark in the warning; otherwise only the page is
                // given. Both show pageIndex + 1, so stored page 0 reads as page 1.
                String bookmarkMessage = !StringUtils.isBlank(title) ? "将删除「" + title + " · 第 " + (pageIndex + 1) + " 页」的书签及缩略图，删除后无法恢复。" : AnimatorHelper.concatWithNumber("将删除第 ", pageIndex + 1, " 页的书签及缩略图，删除后无法恢复。");
                Renderer.text(bookmarkMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                return Unit.INSTANCE;
            case 13:
                Composer composer10 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer10.getSkipping()) {
                        composer10.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.defaultVertical, Alignments.defaultHorizontal, composer10, 0);
                int keyHash = composer10.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap density = composer10.getCurrentCompositionLocalMap();
                Modifier modifier = FutureFactory.materialize(composer10, AppKeys.INSTANCE);
                composer10.startReusableNode();
                if (composer10.getInserting()) {
                    composer10.createNode(ComposeNode.factory);
                } else {
                    composer10.useNode();
                }
                ComposeSetter.update(composer10, ComposeNode.setMeasurePolicy, measurePolicy);
                ComposeSetter.update(composer10, ComposeNode.setLocalMap, density);
                // The key hash is written to the node only on first insert or when it differs from
                // the remembered value, which avoids a needless update on each recomposition.
                if (composer10.getInserting() || !SharedUtils.areEqual(composer10.rememberedValue(), keyHash)) {
                    Lerp.applyKeyHash(keyHash, composer10, keyHash, ComposeNode.setKeyHash);
                }
                ComposeSetter.update(composer10, ComposeNode.setModifier, modifier);
                RenderErrorInfo errorInfo = (RenderErrorInfo) this.captured;
                Renderer.text("阅读器渲染出现问题，画面可能停止刷新；退出本书重新进入可再次尝试。错误详情（可复制反馈）：", null, 0L, MathUtils.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 3072, 0, 131062);
                // The details read "【tag】×count", then the message and the details on their own
                // lines. A tag "draw" seen 3 times starts "【draw】×3".
                StringBuilder sb = new StringBuilder();
                sb.append("【");
                sb.append(errorInfo.tag);
                sb.append("】×");
                sb.append(errorInfo.count);
                sb.append("\n");
                sb.append(errorInfo.message);
                sb.append("\n");
                sb.append(errorInfo.details);
                // The report is drawn in a monospace font and capped at 260 in height with its own
                // scroll state, so long details scroll inside the dialog.
                Renderer.text(sb.toString(), MathUtils.scrollable(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.a.o(AppKeys.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 260.0f, 1), MathUtils.rememberScrollState(composer10)), 0L, MathUtils.sp(11), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 3072, 0, 130996);
                composer10.endNode();
                return Unit.INSTANCE;
            case 16:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                BookCoverUi.coverView((ConnectionResult) this.captured, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached for any kind outside the six above, including kinds 0, 8, 9 and 14.
                throw new IllegalStateException("ContentLambda7 type " + this.type);
        }
    }
}
