/*
 * Renders one of four small composable bodies chosen by the kind byte, each fed by one captured
 * object and one long. Kind 0 draws a confirmation text about a book's cached chapters, kind 1 the
 * icon of the currently chosen comic library, kind 2 a row icon for one library, and any other
 * kind a row with an optional progress indicator and a status message. Compose calls invoke with
 * the Composer and the changed-flags int, and the result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ReaderPanelContent implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * including the 3 set by the ConnectionResult constructor, falls to the default case.
     */
    public final byte kind;
    /**
     * Its meaning depends on kind: a size passed to formatFileSize in kind 0, an id compared with
     * RepoEntity.id in kinds 1 and 2, and the second argument of ProgressIndicators.circular in
     * the default kind.
     */
    public final long bookId;
    /**
     * Cast in invoke to the type its kind expects (a MutableState holding a Map, a List of
     * RepoEntity, a RepoEntity, or a ConnectionResult); a mismatched pairing of kind and object
     * fails with ClassCastException when composed.
     */
    public final Object captured;

    /**
     * Fixes kind to 3, so the captured ConnectionResult always reaches the default branch.
     */
    public ReaderPanelContent(ConnectionResult progressState, long bookId) {
        this.kind = 3;
        this.captured = progressState;
        this.bookId = bookId;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping, the
        // whole group is skipped and the previous output is kept, so no branch runs.
        if ((((Integer) o2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            switch (this.kind) {
                case 0: {
                    MutableState cachedChapters = (MutableState) this.captured;
                    // Reading the state value during composition subscribes to it, so the count is
                    // redrawn when a new map is set into the state. Example: a map of 12 entries
                    // puts 12 into the message.
                    Renderer.text("删除本书 " + ((Map) cachedChapters.getValue()).size() + " 个已缓存章（" + ReaderComposeUtils.formatFileSize(this.bookId) + "），再次阅读时恢复在线读取。", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
                case 1: {
                    List comicLibraries = (List) this.captured;
                    ImageVector icon;
                    // An id of 0 counts as no selection and goes straight to the icon for a null
                    // type.
                    if (this.bookId != 0L) {
                        // 查找 id 与当前值一致的漫画库
                        RepoEntity selected = null;
                        // Linear scan where the first matching id wins; with no match, selected
                        // stays null and the null-type icon is used, the same as for id 0.
                        for (Object item : comicLibraries) {
                            if (((RepoEntity) item).id == this.bookId) {
                                selected = (RepoEntity) item;
                                break;
                            }
                        }
                        icon = ComposeHelpersKt.iconForSourceType(selected != null ? selected.type : null);
                    } else {
                        icon = ComposeHelpersKt.iconForSourceType(null);
                    }
                    VectorIcon.render(
                        icon,
                        "切换漫画库",
                        null,
                        composer.consume(LocalContentColor.a).accent,
                        composer, 48, 4
                    );
                    break;
                }
                case 2: {
                    RepoEntity library = (RepoEntity) this.captured;
                    // The two branches open replace groups with different keys, so switching
                    // between the check icon and the type icon replaces the group rather than
                    // reusing slots from the other branch.
                    if (this.bookId == library.id) {
                        composer.startReplaceGroup(851151256);
                        VectorIcon.render(JfCollectionUtils.checkIcon(), null, androidx.compose.foundation.layout.d.n(Modifier.Companion, 18.0f), 0L, composer, 432, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(851297390);
                        VectorIcon.render(ComposeHelpersKt.iconForSourceType(library.type), null, androidx.compose.foundation.layout.d.n(Modifier.Companion, 18.0f),
                            composer.consume(LocalContentColor.a).subdued, composer, 432, 0);
                        composer.endReplaceGroup();
                    }
                    break;
                }
                default: {
                    ConnectionResult connectionResult = (ConnectionResult) this.captured;
                    // Builds the row container by hand: the node is opened, its measure policy,
                    // composition locals, key hash and modifier are set, the children are emitted,
                    // and endNode closes it, so the open and the close must stay paired.
                    Modifier combinableA = androidx.compose.foundation.layout.a.l(Modifier.Companion, 12.0f, 10.0f);
                    MeasurePolicy measurePolicyA = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, Alignments.verticalBiasCenter, composer, 48);
                    int i = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer.getCurrentCompositionLocalMap();

                    Modifier combinableQ = FutureFactory.materialize(composer, combinableA);
                    Constants3.Defaults.getClass();
                    Applier applier = ComposeNode.factory;
                    composer.startReusableNode();
                    // A new node is created only on first insertion; on recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.update(composer, ComposeNode.setMeasurePolicy, measurePolicyA);
                    ComposeSetter.update(composer, ComposeNode.setDensity, density);
                    Function2 composeKey = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, which avoids a redundant update.
                    if (composer.getInserting()
                        || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(i))) {
                        Lerp.applyKeyHash(i, composer, i, composeKey);
                    }
                    ComposeSetter.update(composer, ComposeNode.setModifier, combinableQ);
                    // While result is null the indicator is shown; once a result exists only the
                    // message remains.
                    if (connectionResult.result == null) {
                        composer.startReplaceGroup(1851629794);
                        ProgressIndicators.circular(
                            androidx.compose.foundation.layout.d.n(Modifier.Companion, 18.0f),
                            this.bookId,
                            2.0f,
                            0L,
                            0,
                            composer,
                            390,
                            24
                        );
                        composer.endReplaceGroup();
                    } else {
                        // The empty group keeps the slot structure of both branches balanced.
                        composer.startReplaceGroup(1851813779);
                        composer.endReplaceGroup();
                    }
                    String str = connectionResult.message;
                    TextStyle textStyle = composer.consume(MaterialLocals.typography()).getBodySmall();
                    // A weight of 1 with fill lets the message take the row width left over by the
                    // indicator.
                    Modifier combinableO = androidx.compose.foundation.layout.a.o(
                        new LayoutWeightElement(1.0f, true), 6.0f, 0.0f, 0.0f, 0.0f, 14);
                    Renderer.text(str, combinableO, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65532);
                    composer.endNode();
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * General constructor: kind picks the branch, and the caller must pass a captured object of
     * the type that branch casts to.
     */
    public ReaderPanelContent(long bookId, Object captured, byte kind) {
        this.kind = kind;
        this.bookId = bookId;
        this.captured = captured;
    }
}
