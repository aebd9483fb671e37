/*
 * Coroutine body with two variants chosen by $arity. Variant 0 treats items as string keys, looks
 * up each cached file through ChapterDownloadManager.findCachedFile, deletes it and returns how
 * many deletions succeeded. Any other variant treats items as RepoEntity objects, maps each id to
 * BookCoverUi.isWritable for its parsed uri, and publishes that map to
 * WifiImportServer.uploadStatus. create copies items and context into a fresh instance for each
 * run and keeps the variant.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class FileCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte $arity;
    public final List items;
    public final Context context;

    public FileCleanupCoroutine(List entries, Context context, Continuation continuation, byte b) {
        super(2, continuation);
        this.$arity = b;
        this.items = entries;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only 0 and 1 survive create: any non-zero variant is recreated as 1.
        switch (this.$arity) {
            case 0:
                return new FileCleanupCoroutine(this.items, this.context, continuation, (byte) 0);
        }
        return new FileCleanupCoroutine(this.items, this.context, continuation, (byte) 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 returns invokeSuspend's result, which is the Integer count. The other variant
        // runs the body and returns Unit.
        switch (this.$arity) {
            case 0:
                return ((FileCleanupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        FileCleanupCoroutine fileCleanupCoroutine = (FileCleanupCoroutine) create(coroutineScope2, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fileCleanupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$arity) {
            case 0:
                ResultKt.throwOnFailure(obj);
                Iterator it = this.items.iterator();
                int i = 0;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    File findCachedFile = ChapterDownloadManager.findCachedFile(this.context, str);
                    // Counts only files that exist and were actually deleted. For example, three
                    // keys with one missing file and one failed delete give 1.
                    if (findCachedFile != null && findCachedFile.delete()) {
                        i++;
                    }
                }
                return new Integer(i);
            default:
                ResultKt.throwOnFailure(obj);
                HashMap hashMap = new HashMap();
                // A repeated id overwrites the earlier entry, so the map holds one writability
                // flag per id.
                for (RepoEntity repoEntity : (List<RepoEntity>) this.items) {
                    hashMap.put(new Long(repoEntity.id), BookCoverUi.isWritable(this.context, Uri.parse(repoEntity.uri)));
                }
                WifiImportServer.uploadStatus.setValue(hashMap);
                return Unit.INSTANCE;
        }
    }
}
