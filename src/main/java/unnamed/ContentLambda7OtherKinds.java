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

/**
 * Two-argument lambda whose behaviour is picked by type; captured holds the one value each branch
 * casts to its own type. Types 0 to 17 have their own branch, and any other value falls through to
 * the WebDAV title in default.
 */
// ContentLambda7's types 0-17 with the class, moved here unchanged so that ContentLambda7 compiles with its default (the WebDAV form's title, UiHelpers2.HttpAuthDialog); they go back when what they need compiles.
public final class ContentLambda7OtherKinds implements Function2 {
    public final byte type;
    public final Object captured;

    /**
     * The int argument is ignored, so both constructors build identical instances.
     */
    public ContentLambda7OtherKinds(byte b, int i, Object obj) {
        this.type = b;
        this.captured = obj;
    }

    public ContentLambda7OtherKinds(Object obj, byte b) {
        this.type = b;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped and nothing is emitted. The same check opens
                // every composable branch below.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The formatted entry is shown at 10 sp in the monospace family, with a scroll
                // state remembered in this composition.
                Renderer.text(ExceptionReporter.formatEntry((ErrorEntry) this.captured), MathUtils.scrollable(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.a.o(AppKeys.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 280.0f, 1), MathUtils.rememberScrollState(composer)), 0L, MathUtils.sp(10), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130996);
                return Unit.INSTANCE;
            case 1:
                // The arguments are swapped: the Integer from obj2 goes first and the Long from
                // obj second.
                return ((DataSource) this.captured).fetch(((Integer) obj2).intValue(), ((Long) obj).longValue());
            case 2:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming changed flags are unboxed only as a cast check and then dropped;
                // pageView always receives updateChangedFlags(1).
                ChapterStore.pageView((PageStructure) this.captured, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The captured Pair's second element must be a String; the first element is not
                // used.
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
                // A null captured config selects the "add" title and a non-null one the "edit"
                // title.
                String komgaTitle = serverConfig != null ? "编辑 Komga 服务" : "添加 Komga 服务";
                Renderer.text(komgaTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                return Unit.INSTANCE;
            case 5:
                Function1 function1 = (Function1) this.captured;
                PointerInputChange pointerInput = (PointerInputChange) obj;
                float delta = (Float) obj2;
                // The event is consumed before the callback runs, and the delta is negated, so a
                // drag of +12 reaches function1 as -12.
                pointerInput.consume();
                function1.invoke(-delta);
                return Unit.INSTANCE;
            case 6:
                RandomAccessFile file = (RandomAccessFile) this.captured;
                long position = (Long) obj;
                // A negative length throws NegativeArraySizeException, and a length of 0 returns
                // an empty array without reading.
                byte[] bytes = new byte[((Integer) obj2).intValue()];
                try {
                    file.seek(position);
                    // readFully throws EOFException when fewer bytes remain after position. Any
                    // IOException leaves as an unchecked throw, since invoke cannot declare it.
                    file.readFully(bytes);
                } catch (IOException ioException) {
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
            case 8:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer6.getSkipping()) {
                        composer6.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                OnlineSource onlineSource = (OnlineSource) this.captured;
                // The restore hint is appended only when origin equals the built-in origin string;
                // otherwise an empty suffix is added.
                String deleteMessage = AnimatorHelper.concat("删除「", onlineSource.name, "」？已下载的阅读缓存不受影响。", SharedUtils.areEqual(onlineSource.origin, "内置") ? "\n内置源可随时在下方「恢复内置图源」找回。" : "");
                Renderer.text(deleteMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                return Unit.INSTANCE;
            case 9:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer7.getSkipping()) {
                        composer7.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                NetworkRequest networkRequest = (NetworkRequest) this.captured;
                String opdsTitle = networkRequest != null ? "编辑 OPDS 漫画库" : "添加 OPDS 漫画库";
                Renderer.text(opdsTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                // Draws six fixed tabs, and each tab's index is its position in this list.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Iterator iterator = CollectionUtils.listOf(new String[]{"阅读", "显示", "AI", "画面", "氛围", "更多"}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // The counter could only go negative after Integer.MAX_VALUE items, so
                        // with six labels this never trips.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        String label = (String) next;
                        boolean selected = ((IntState) this.captured).getIntValue() == index;
                        boolean changed = composer8.changed(index);
                        Object remembered = composer8.rememberedValue();
                        // The click action captures index and the IntState. It is rebuilt when the
                        // index slot changed or nothing was remembered, so each tab keeps its own
                        // action.
                        if (changed || remembered == Colors.EMPTY) {
                            remembered = new DeferredAction((byte) 0, index, (IntState) this.captured);
                            composer8.updateRememberedValue(remembered);
                        }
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
                // pageIndex is zero-based and shown plus one, so index 0 reads as page 1. A blank
                // title drops the title from the message.
                String bookmarkMessage = !StringUtils.isBlank(title) ? "将删除「" + title + " · 第 " + (pageIndex + 1) + " 页」的书签及缩略图，删除后无法恢复。" : AnimatorHelper.concatWithNumber("将删除第 ", pageIndex + 1, " 页的书签及缩略图，删除后无法恢复。");
                Renderer.text(bookmarkMessage, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                return Unit.INSTANCE;
            case 12:
                throw new IllegalStateException("ContentLambda7 type 12 (haze's progressive blur draw) is a library copy: HazeProgressiveEffectCopy.java");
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
                // Emits a column node by hand: a new node is created while inserting, and the
                // existing one is reused otherwise.
                composer10.startReusableNode();
                if (composer10.getInserting()) {
                    composer10.createNode(ComposeNode.factory);
                } else {
                    composer10.useNode();
                }
                ComposeSetter.update(composer10, ComposeNode.setMeasurePolicy, measurePolicy);
                ComposeSetter.update(composer10, ComposeNode.setLocalMap, density);
                // The key hash is written only on insert or when it differs from the remembered
                // value.
                if (composer10.getInserting() || !SharedUtils.areEqual(composer10.rememberedValue(), keyHash)) {
                    Lerp.applyKeyHash(keyHash, composer10, keyHash, ComposeNode.setKeyHash);
                }
                ComposeSetter.update(composer10, ComposeNode.setModifier, modifier);
                RenderErrorInfo errorInfo = (RenderErrorInfo) this.captured;
                Renderer.text("阅读器渲染出现问题，画面可能停止刷新；退出本书重新进入可再次尝试。错误详情（可复制反馈）：", null, 0L, MathUtils.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 3072, 0, 131062);
                // The details read as 【tag】×count, then message and details on separate lines.
                StringBuilder sb = new StringBuilder();
                sb.append("【");
                sb.append(errorInfo.tag);
                sb.append("】×");
                sb.append(errorInfo.count);
                sb.append("\n");
                sb.append(errorInfo.message);
                sb.append("\n");
                sb.append(errorInfo.details);
                Renderer.text(sb.toString(), MathUtils.scrollable(androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.a.o(AppKeys.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 260.0f, 1), MathUtils.rememberScrollState(composer10)), 0L, MathUtils.sp(11), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 3072, 0, 130996);
                // Closes the node group opened by startReusableNode, with both texts as its
                // children.
                composer10.endNode();
                return Unit.INSTANCE;
            case 14:
                return SuspendingPointerInputModifierNode.emitSource((SafeFlowCollector) this.captured, (Integer) obj, (ContextElement) obj2);
            case 15:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    if (composer11.getSkipping()) {
                        composer11.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                UiHelpers.icon((IconAsset) this.captured, androidx.compose.foundation.layout.d.n(AppKeys.INSTANCE, 40.0f), composer11, 48);
                return Unit.INSTANCE;
            case 16:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // As in type 2, the incoming flags are ignored and coverView always receives
                // updateChangedFlags(1).
                BookCoverUi.coverView((ConnectionResult) this.captured, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                // The match is case-sensitive. A hit returns (index, 1), because every match is
                // one char long; no hit returns null.
                int found = StringUtils.indexOfAny(sequence, (char[]) this.captured, startIndex, false);
                if (found >= 0) {
                    return new Pair(found, 1);
                }
                return null;
            default:
                throw new IllegalArgumentException("ContentLambda7 type " + this.type);
        }
    }

    // Rethrows a checked exception from invoke without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
