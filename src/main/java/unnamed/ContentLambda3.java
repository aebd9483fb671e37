/*
 * Supplies one of eleven small Compose content blocks, chosen by kind, as a two-argument
 * composable function that takes a Composer and an integer of changed flags. Each call either
 * skips, when Compose reports nothing changed, or emits its block, with the enabled flag choosing
 * the icon, label text or tint. Kinds 0 to 9 each have their own block, and every other byte value
 * falls to the default join-state block. The category icon is built once and cached through
 * ComposableLambdas, and tints are read from the BookStateKey.local composition local.
 */
package unnamed;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.Close;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContentLambda3 implements Function2 {
    /**
     * Selects the switch branch in invoke and is fixed at construction, so one instance always
     * renders the same block.
     */
    public final byte kind;
    /**
     * Chooses between the two variants of the selected block, such as play versus pause or active
     * versus inactive tint.
     */
    public final boolean enabled;

    public ContentLambda3(byte b, boolean z) {
        this.kind = b;
        this.enabled = z;
    }

    /**
     * Casts the first argument to Composer and the second to the Integer changed flags, then
     * returns Unit after emitting or skipping.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two flag bits equal 2 and the composer allows skipping, the
                // previous output is reused via skipToGroupEnd; otherwise the block is composed
                // again.
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Enabled shows the play icon with the "继续" label; disabled shows the pause
                    // icon with "暂停".
                    ImageVector playbackIcon = this.enabled ? ComposeSetter.playIcon() : PlaybackIcons.pause();
                    String str = this.enabled ? "继续" : "暂停";
                    Modifier modifier = Modifier.Companion;
                    ReaderTextComposables.ReaderText(playbackIcon, str, androidx.compose.foundation.layout.d.n(modifier, 28.0f), pf0.c(0.92f, pf0.d), composer, 3456, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Reads the cached category icon; when the cache is null the vector is built
                    // below and stored, so later calls reuse the same ImageVector.
                    ImageVector categoryIcon = ComposableLambdas.getCategoryIcon();
                    if (categoryIcon == null) {
                        // A 24 by 24 viewport named Filled.Category, holding three filled paths
                        // that share one fill colour.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Category", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        long fillColor = pf0.b;
                        SolidColor solidColor = new SolidColor(fillColor);
                        ArrayList arrayList = new ArrayList(32);
                        // Triangle: from (12,2) the relative line goes to (6.5,11), the horizontal
                        // step of 11 reaches (17.5,11), and Close returns to the apex.
                        arrayList.add(new MoveTo(12.0f, 2.0f));
                        arrayList.add(new RelativeLineTo(-5.5f, 9.0f));
                        arrayList.add(new RelativeHorizontalTo(11.0f));
                        Close singletonSlot = Close.INSTANCE;
                        arrayList.add(singletonSlot);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList, 0, solidColor);
                        SolidColor solidColor2 = new SolidColor(fillColor);
                        ArrayList arrayList2 = new ArrayList(32);
                        // Circle: move to (17.5,17.5), then left 4.5 to (13,17.5); two half arcs
                        // of radius 4.5, first +9 then −9 along x, trace a full circle centred at
                        // (17.5,17.5).
                        arrayList2.add(new MoveTo(17.5f, 17.5f));
                        arrayList2.add(new RelativeMoveTo(-4.5f, 0.0f));
                        arrayList2.add(new RelativeArcTo(4.5f, 4.5f, 0.0f, true, true, 9.0f, 0.0f));
                        arrayList2.add(new RelativeArcTo(4.5f, 4.5f, 0.0f, true, true, -9.0f, 0.0f));
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList2, 0, solidColor2);
                        SolidColor solidColor3 = new SolidColor(fillColor);
                        ArrayList arrayList3 = new ArrayList(32);
                        // Square: from (3,13.5) right 8 to (11,13.5), down 8 to (11,21.5), back to
                        // x=3, then closed, giving an 8 by 8 square.
                        arrayList3.add(new MoveTo(3.0f, 13.5f));
                        arrayList3.add(new RelativeHorizontalTo(8.0f));
                        arrayList3.add(new RelativeVerticalTo(8.0f));
                        arrayList3.add(new HorizontalTo(3.0f));
                        arrayList3.add(singletonSlot);
                        ImageVectorBuilder.addPath(imageVectorBuilder, arrayList3, 0, solidColor3);
                        categoryIcon = imageVectorBuilder.build();
                        // Storing the icon means the construction above runs only while the cache
                        // is null.
                        ComposableLambdas.setCategoryIcon(categoryIcon);
                    }
                    // When enabled the label reads as turning catalogue grouping off; otherwise it
                    // reads as turning it on.
                    String str2 = this.enabled ? "关闭目录分组显示" : "开启目录分组显示";
                    long tint;
                    // Each branch runs in its own replace group with a distinct key, so flipping
                    // enabled swaps the group instead of mismatching slot contents. The tint is
                    // activeColor or inactiveColor from the BookStateKey.local value.
                    if (this.enabled) {
                        composer2.startReplaceGroup(351591782);
                        tint = composer2.consume(BookStateKey.local).activeColor;
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(351678365);
                        tint = composer2.consume(BookStateKey.local).inactiveColor;
                        composer2.endReplaceGroup();
                    }
                    ReaderTextComposables.ReaderText(categoryIcon, str2, null, tint, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // The label is the base title, with a bracketed suffix appended when enabled;
                    // kinds 3, 4, 5 and 7 follow the same pattern with other titles.
                    Renderer.text(this.enabled ? "拾光（墨水屏不可用）" : "拾光", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Renderer.text(this.enabled ? "调查板（墨水屏不可用）" : "调查板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    Renderer.text(this.enabled ? "书堆（墨水屏不可用）" : "书堆", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    Renderer.text(this.enabled ? "杂志（墨水屏不可用）" : "杂志", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    // Enabled shows a circular progress indicator in place of the action icon;
                    // separate replace groups keep the slots of the two composables apart.
                    if (this.enabled) {
                        composer7.startReplaceGroup(1465999211);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.d.n(Modifier.Companion, 12.0f), pf0.d, 1.5f, 0L, 0, composer7, 438, 24);
                        composer7.endReplaceGroup();
                    } else {
                        composer7.startReplaceGroup(1466219714);
                        ReaderTextComposables.ReaderText(ContentHost.actionIcon(), null, androidx.compose.foundation.layout.d.n(Modifier.Companion, 13.0f), pf0.d, composer7, 3504, 0);
                        composer7.endReplaceGroup();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Renderer.text(this.enabled ? "翻板（墨水屏不可用）" : "翻板", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    // Enabled selects the wrong-password text; otherwise the password-required
                    // prompt is shown.
                    Renderer.text(this.enabled ? "密码错误" : "需要密码", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    // Enabled appends a check mark to the same label.
                    Renderer.text(this.enabled ? "气泡阅读 ✓" : "气泡阅读", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for kind 10 and above, and for negative bytes.
            default:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer11.getSkipping()) {
                    // Enabled shows the check icon with the "已加入" label; disabled shows the add
                    // icon with a null label.
                    ImageVector joinIcon = this.enabled ? JfCollectionUtils.checkIcon() : ContentHost.addIcon();
                    String str3 = this.enabled ? "已加入" : null;
                    Modifier companion = Modifier.Companion;
                    long joinTint;
                    // The tint comes from the same composition local as in kind 1, again split
                    // into keyed replace groups per branch.
                    if (this.enabled) {
                        composer11.startReplaceGroup(-540463771);
                        joinTint = composer11.consume(BookStateKey.local).activeColor;
                        composer11.endReplaceGroup();
                    } else {
                        composer11.startReplaceGroup(-540361316);
                        joinTint = composer11.consume(BookStateKey.local).inactiveColor;
                        composer11.endReplaceGroup();
                    }
                    ReaderTextComposables.ReaderText(joinIcon, str3, androidx.compose.foundation.layout.d.n(companion, 22.0f), joinTint, composer11, 384, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
