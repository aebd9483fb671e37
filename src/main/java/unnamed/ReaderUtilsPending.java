/*
 * Static reader helpers fall into three groups. Two Compose functions render a status text and a
 * collapsible section. A binary search runs over an offset table, and a helper attaches callbacks
 * to a future. The rest convert between stored book records, book entities and load requests.
 * renderCollapsibleSection emits one layout node holding its content followed by renderStatusText,
 * and it repacks its change flags for that call. createLoadRequest chooses a LoadRequest subclass
 * from a record's format string, while describeSource and sourceUri turn requests back into
 * strings. Both of those end in Preconditions.unreachable for a subclass they do not list. The
 * composable lambda constants are filled once, by the static initializer.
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
 * Members of ReaderUtils moved unchanged out of ReaderUtils.java (in the build), to go back into the
 * class once they compile: its row in out-of-build.tsv says what each still needs.
 */
public abstract class ReaderUtilsPending {
    public static final Center tagZero = new Center((byte) 0);
    public static final Center tagOne = new Center((byte) 1);
    public static final androidx.compose.runtime.internal.ComposableLambda constantD;
    public static final androidx.compose.runtime.internal.ComposableLambda constantE;
    public static final androidx.compose.runtime.internal.ComposableLambda constantF;
    public static final androidx.compose.runtime.internal.ComposableLambda constantG;
    public static final androidx.compose.runtime.internal.ComposableLambda constantH;
    public static final androidx.compose.runtime.internal.ComposableLambda constantI;
    public static final androidx.compose.runtime.internal.ComposableLambda constantJ;
    public static final androidx.compose.runtime.internal.ComposableLambda constantK;
    public static final androidx.compose.runtime.internal.ComposableLambda constantL;
    public static final androidx.compose.runtime.internal.ComposableLambda constantM;
    public static final androidx.compose.runtime.internal.ComposableLambda constantN;
    public static final androidx.compose.runtime.internal.ComposableLambda constantO;
    public static final androidx.compose.runtime.internal.ComposableLambda constantP;
    public static final androidx.compose.runtime.internal.ComposableLambda constantQ;
    public static final androidx.compose.runtime.internal.ComposableLambda constantR;
    public static final androidx.compose.runtime.internal.ComposableLambda constantS;

    static {
        new ComposableLambdaHolder(false, -774043806, new CommonContent((byte) 5));
        // Each constant is created once here and shared by every caller. Each one wraps a content
        // lambda of a given kind and tag.
        constantD = new ComposableLambdaHolder(false, -1159937187, new CommonContent((byte) 6));
        constantE = new ComposableLambdaHolder(false, 1082496410, new PanelContent((byte) 0));
        constantF = new ComposableLambdaHolder(false, -264792201, new PanelContent((byte) 1));
        constantG = new ComposableLambdaHolder(false, 315837472, new PanelContent((byte) 2));
        constantH = new ComposableLambdaHolder(false, -1752144223, new PanelContent((byte) 3));
        constantI = new ComposableLambdaHolder(false, 1425175351, new PanelContent((byte) 4));
        constantJ = new ComposableLambdaHolder(false, -627104923, new PanelContent((byte) 5));
        constantK = new ComposableLambdaHolder(false, 819475943, new PanelContent((byte) 6));
        constantL = new ComposableLambdaHolder(false, -525696594, new ListContent((byte) 27));
        constantM = new ComposableLambdaHolder(false, 885072907, new ListContent((byte) 28));
        constantN = new ComposableLambdaHolder(false, 802525937, new RowContent((byte) 16));
        constantO = new ComposableLambdaHolder(false, 1276503858, new RowContent((byte) 17));
        constantP = new ComposableLambdaHolder(false, -786832380, new RowContent((byte) 18));
        constantQ = new ComposableLambdaHolder(false, -106837478, new RowContent((byte) 19));
        constantR = new ComposableLambdaHolder(false, 119411227, new RowContent((byte) 20));
        constantS = new ComposableLambdaHolder(false, 1528177261, new RowContent((byte) 21));
    }

    /**
     * Returns how many starts are at or below value, assuming starts is sorted ascending. Only the
     * first entries.length slots are searched.
     */
    public static final int findIndexInSparse(OffsetTable md, int value) {
        int[] starts = md.starts;
        int low = 0;
        int high = md.entries.length - 1;
        int idx;
        int lteVal;
        while (true) {
            // The loop ends either on an exact hit of value + 1 or when low passes high.
            if (low <= high) {
                // The unsigned shift halves low + high correctly even if the sum overflows int.
                idx = (low + high) >>> 1;
                lteVal = starts[idx];
                // Searching for value + 1 makes an exact hit and a miss give the same count. For
                // starts [0, 10, 20], value 9 finds 10 at index 1 and returns 1, and value 15
                // misses and returns the insertion point 2.
                if (lteVal < value + 1) {
                    low = idx + 1;
                } else if (lteVal <= value + 1) {
                    break;
                } else {
                    high = idx - 1;
                }
            } else {
                idx = ~low;
                break;
            }
        }
        // A miss leaves idx as ~low, and it is flipped back to the non-negative insertion point.
        return idx >= 0 ? idx : ~idx;
    }

    /**
     * For a status value that carries a size, this remembers an OffsetPositioner for that value
     * and renders PositionedContent with the click action and semantics. For any other value, it
     * renders nothing.
     */
    public static final void renderStatusText(StatusHolder state, NoArgAction onClick, Modifier modifier, Function1 semantics, Composer composer, int flags) {
        composer.startRestartGroup(645832757);

        int totalFlags;
        // A slot of flags that is zero means the caller does not know whether that argument
        // changed. The composer then compares it and sets the changed bit (4, 32 or 2048) or the
        // same bit (2, 16 or 1024).
        if ((flags & 6) == 0) {
            totalFlags = (composer.changed(state) ? 4 : 2) | flags;
        } else {
            totalFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            totalFlags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // The modifier slot is forced to static, so it is never compared.
        totalFlags |= 0x180;
        if ((flags & 0xc00) == 0) {
            totalFlags |= composer.changedInstance(semantics) ? 2048 : 1024;
        }

        // 0x493 selects bit 0 and the same bit of each of the four slots. 1170 (0x492) means all
        // four are unchanged with bit 0 clear, and only then may the group be skipped while the
        // composer is skipping.
        if ((totalFlags & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StatusValue statusValue = (StatusValue) state.state.getValue();
            // For a value without a size, the restart group is closed here with its own restart
            // block, and the method returns early.
            if (!(statusValue instanceof StatusValueSized)) {
                ScopeUpdateScope update = composer.endRestartGroup();
                if (update != null) {
                    // This restart lambda leaves the modifier out, unlike the StatusUpdate
                    // registered at the end.
                    update.updateScope(new TaggedLambda(state, onClick, semantics, flags));
                }
                return;
            }
            boolean changed = composer.changed(statusValue);
            Object rememberedValue = composer.rememberedValue();
            // The positioner is rebuilt only when the status value changes, using its size rounded
            // to whole units.
            if (changed || rememberedValue == Colors.EMPTY) {
                rememberedValue = new OffsetPositioner(packSizeToLong(((StatusValueSized) statusValue).size));
                composer.updateRememberedValue(rememberedValue);
            }
            // The mask 0x1ff0 keeps slots 1 to 3 (onClick, modifier and semantics) and drops slot
            // 0 and bit 0.
            PositionedContent.render((OffsetPositioner) rememberedValue, onClick, semantics, composer, totalFlags & 0x1ff0);
            // After rendering, the modifier kept for restart becomes Modifier.Companion. On a
            // skip, the caller's modifier is kept.
            modifier = Modifier.Companion;
        }
        Modifier resolvedModifier = modifier;
        ScopeUpdateScope update = composer.endRestartGroup();
        if (update != null) {
            update.updateScope(new StatusUpdate(state, onClick, resolvedModifier, semantics, flags));
        }
    }

    /**
     * Lays out content in a node with a top-start box measure policy and renders the status text
     * after the content in that node. StatusPointerHandler input is attached only while expanded.
     */
    public static final void renderCollapsibleSection(StatusHolder state, NoArgAction onClick, Function1 semantics, Modifier modifier, boolean expanded, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int flags, int extra) {
        Modifier resolvedModifier;
        composer.startRestartGroup(-84584070);

        int baseFlags;
        if ((flags & 6) == 0) {
            baseFlags = (composer.changed(state) ? 4 : 2) | flags;
        } else {
            baseFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            baseFlags |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            baseFlags |= composer.changedInstance(semantics) ? 256 : 128;
        }
        // 0xc00 marks the modifier slot as static, so it is never compared.
        int totalFlags = baseFlags | 0xc00;
        int defaultExpanded = extra & 0x10;
        // Bit 0x10 of extra means expanded was omitted, and it defaults to true.
        if (defaultExpanded != 0) {
            // When expanded was omitted, 0x6000 marks its slot as static as well.
            totalFlags = baseFlags | 0x6c00;
        } else if ((flags & 0x6000) == 0) {
            totalFlags |= composer.changed(expanded) ? 16384 : 8192;
        }
        if ((flags & 0x30000) == 0) {
            totalFlags |= composer.changedInstance(content) ? 131072 : 65536;
        }

        // 0x12493 selects bit 0 and the same bits of all six slots. 74898 (0x12492) means every
        // argument is unchanged.
        if ((totalFlags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        } else {
            if (defaultExpanded != 0) {
                // The default is applied only when composing. On a skip, the passed value is what
                // the restart lambda receives.
                expanded = true;
            }
            resolvedModifier = Modifier.Companion;
            // Pointer input is attached only while expanded.
            Modifier collapsibleModifier = expanded
                    ? PointerInputModifiers.pointerInput(resolvedModifier, kotlin.Unit.INSTANCE, new StatusPointerHandler(state, null, (byte) 12))
                    : resolvedModifier;

            LayoutPolicy policy = BoxPolicies.measurePolicy(Alignments.TOP_START, true);
            int hash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier finalModifier = FutureFactory.materializeModifier(composer, collapsibleModifier);

            ComposeNode.Companion.getClass();
            Function0 ctor = ComposeNode.CONSTRUCTOR;
            composer.startNode();
            // A new node is created while the composer is inserting. Otherwise, the existing node
            // is reused.
            if (composer.getInserting()) {
                composer.createNode(ctor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, policy);
            ComposeSetter.set(composer, ComposeNode.SET_LOCAL_SCOPE, localScope);
            Function2 key = ComposeNode.SET_COMPOSITE_KEY_HASH;
            // The compound key hash is written only on insert or when the remembered value differs
            // from it.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), hash1)) {
                Lerp.updateNodeIndex(hash1, composer, hash1, key);
            }
            ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, finalModifier);

            // Shifting by 15 brings content's slot down to slot 0, and 0xe keeps its bits 1 and 2
            // without bit 0.
            content.invoke(composer, Integer.valueOf(totalFlags >> 15 & 0xe));

            // The state, onClick and semantics slots are repacked for renderStatusText, and its
            // modifier argument is null.
            renderStatusText(state, onClick, null, semantics, composer, (totalFlags << 3) & 0x1c00 | totalFlags & 0x7e);
            composer.endNode();
        }
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new CollapsibleUpdate(state, onClick, semantics, resolvedModifier, expanded, content, flags, extra));
        }
    }

    /**
     * The future's listener runs a CompletionCallback on the given executor, which passes the
     * outcome to the wrapped callback.
     */
    public static void bindFutureCallback(boolean immediate, ListenableTask future, Listener2 callback, CallbackExecutor executor) {
        ListenerWrapper wrapper = new ListenerWrapper(callback, (byte) 1);
        future.addListener(new CompletionCallback(future, wrapper, (byte) 0), executor);
        // When immediate is set, the task is also registered on the callback's cancellation slot,
        // if it has one.
        if (immediate) {
            TaskRunnable runnable = new TaskRunnable(future, (byte) 11);
            CallbackExecutor direct = CallbackExecutor.directExecutor();
            CallbackSlot slot = callback.cancellationSlot;
            // With no cancellation slot, immediate has no further effect.
            if (slot != null) {
                slot.addListener(runnable, direct);
            }
        }
    }

    /**
     * Entries inside archives are described as "uri!entryPath", for example "a.zip!p/1.jpg".
     * Online sources use sourceId, unlike sourceUri, which uses address.
     */
    public static final String describeSource(LoadRequest c) {
        String result;
        if (c instanceof FolderRequest) {
            result = ((FolderRequest) c).uri.toString();
        } else if (c instanceof UriRequest) {
            result = ((UriRequest) c).uri.toString();
        } else if (c instanceof ZipEntryRequest) {
            ZipEntryRequest typed = (ZipEntryRequest) c;
            result = typed.uri + "!" + typed.entryPath;
        } else if (c instanceof ArchiveEntryRequest) {
            ArchiveEntryRequest typed = (ArchiveEntryRequest) c;
            result = typed.uri + "!" + typed.entryPath;
        } else if (c instanceof OnlineRequest) {
            result = ((OnlineRequest) c).sourceId;
        } else {
            result = null;
            Preconditions.unreachable();
        }
        return result;
    }

    /**
     * An unparsable uri becomes null and then throws at getClass(). A null format also throws in
     * the switch.
     */
    public static final LoadRequest createLoadRequest(BookLoadRecord record) {
        // ARCHIVE_PDF maps to ZipEntryRequest, whole-file and online formats map to UriRequest,
        // IMAGE_DIR maps to FolderRequest, and every other format maps to ArchiveEntryRequest.
        String entryPath = record.entryPath;
        String format = record.format;
        String displayName = record.displayName;
        BookKey key = new BookKey(record.primaryKey, record.secondaryKey);
        Object parsed;
        try {
            parsed = Uri.parse(record.uri);
        } catch (Throwable e) {
            // Any throwable from Uri.parse is caught and wrapped, so that the check below can turn
            // it into null.
            parsed = new kotlin.Result.Failure(e);
        }
        if (parsed instanceof kotlin.Result.Failure) {
            parsed = null;
        }
        parsed.getClass();
        Uri uri = (Uri) parsed;
        switch (format) {
            case "SAMPLE":
                // SAMPLE records are rejected through Preconditions.fail rather than mapped to a
                // request.
                Preconditions.fail("内置示例漫画已下线");
                return null;
            case "ARCHIVE_PDF":
                return new ZipEntryRequest(uri, entryPath, displayName, key);
            case "7Z":
            case "CBZ":
            case "PDF":
            case "RAR":
            case "TAR":
            case "ZIP":
            case "EPUB":
            case "MOBI":
            case "OPDS":
            case "KOMGA":
            case "OPDS_PSE": {
                String name = record.displayName;
                // Only PDF, MOBI, EPUB and OPDS_PSE carry a format into UriRequest. The other
                // archive and online formats get null.
                String bookFormat = isBookFormat(format) ? format : null;
                return new UriRequest(uri, name, key, bookFormat, 8);
            }
            case "IMAGE_DIR":
                return new FolderRequest(uri, displayName, key);
            default:
                // An unlisted format string yields an ArchiveEntryRequest with the entry path
                // rather than an error.
                return new ArchiveEntryRequest(uri, entryPath, displayName, key);
        }
    }

    /**
     * Copies each BookRow field into a new BookEntity, with the last two constructor arguments
     * fixed at 0L and null.
     */
    public static final BookEntity toEntity(BookRow row) {
        String id = row.id;
        String title = row.title;
        String author = row.author;
        String path = row.path;
        int pageCount = row.pageCount;
        int currentPage = row.currentPage;
        float progress = row.progress;
        long lastReadAt = row.lastReadAt;
        long addedAt = row.addedAt;
        int rating = row.rating;
        String coverPath = row.coverPath;
        // A blank cover path is stored as null.
        String cover = StringUtils.isBlank(coverPath) ? null : coverPath;
        boolean favorite = row.favorite;
        String series = row.series;
        String volume = row.volume;
        String language = row.language;
        String tags = row.tags;
        boolean rightToLeft = row.rightToLeft;
        boolean hidden = row.hidden;
        long fileSize = row.fileSize;
        int readCount = row.readCount;
        String sourceType = row.sourceType;
        String extra = row.extra;
        long updatedAt = row.updatedAt;
        // The arguments must follow BookEntity's constructor order. Swapping two fields of the
        // same type, such as lastReadAt and addedAt, would still compile.
        return new BookEntity(id, title, author, path, pageCount, currentPage, progress, lastReadAt, addedAt, rating, cover, favorite, series, volume, language, tags, rightToLeft, hidden, fileSize, readCount, sourceType, extra, updatedAt, 0L, null);
    }


    /**
     * For archive entries this gives only the containing uri, without the entry path.
     */
    public static final String sourceUri(LoadRequest c) {
        if (c instanceof FolderRequest) {
            return ((FolderRequest) c).uri.toString();
        }
        if (c instanceof UriRequest) {
            return ((UriRequest) c).uri.toString();
        }
        if (c instanceof ZipEntryRequest) {
            return ((ZipEntryRequest) c).uri.toString();
        }
        if (c instanceof ArchiveEntryRequest) {
            return ((ArchiveEntryRequest) c).uri.toString();
        }
        if (c instanceof OnlineRequest) {
            return ((OnlineRequest) c).address;
        }
        // Any LoadRequest subclass not listed above reaches unreachable.
        Preconditions.unreachable();
        return null;
    }
}
