/*
 * Immutable value holder for one chapter entry: its position, title, a kind string, page count,
 * current page, the ReaderSettings it carries, a last-read timestamp, a uri and an entry name.
 * Equality, hashing and the text form all use all nine fields, so two descriptors are equal only
 * when every field matches.
 */
package unnamed;

import unnamed.dao.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterDescriptor {
    public final int index;
    public final String title;
    public final String kind;
    public final int pageCount;
    public final ReaderSettings request;
    public final long lastReadAt;
    public final int currentPage;
    public final String uri;
    public final String entryName;

    /**
     * Parameter order differs from field order: pageCount and currentPage come before lastReadAt,
     * ext is stored in kind, and folderPath is stored in entryName, so callers must pass values
     * positionally in this order.
     */
    public ChapterDescriptor(int index, int pageCount, int currentPage, long lastReadAt, ReaderSettings newSettings, String title, String ext, String uri, String folderPath) {
        // Each getClass call throws NullPointerException on a null argument, so title, kind, uri
        // and entryName are never null after construction; newSettings is stored without such a
        // check.
        title.getClass();
        ext.getClass();
        uri.getClass();
        folderPath.getClass();
        this.index = index;
        this.title = title;
        this.kind = ext;
        this.pageCount = pageCount;
        this.request = newSettings;
        this.lastReadAt = lastReadAt;
        this.currentPage = currentPage;
        this.uri = uri;
        this.entryName = folderPath;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterDescriptor) {
                ChapterDescriptor descriptor = (ChapterDescriptor) obj;
                // The String fields go through Intrinsics.areEqual, which is null-safe; the int
                // and long fields use ==, and request uses ReaderSettings' own equals.
                if (this.index == descriptor.index && Intrinsics.areEqual(this.title, descriptor.title) && Intrinsics.areEqual(this.kind, descriptor.kind) && this.pageCount == descriptor.pageCount && this.request.equals(descriptor.request) && this.lastReadAt == descriptor.lastReadAt && this.currentPage == descriptor.currentPage && Intrinsics.areEqual(this.uri, descriptor.uri) && Intrinsics.areEqual(this.entryName, descriptor.entryName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in the same order that equals checks them, with 31 passed to each
        // helper as the multiplier; equal descriptors get equal hashes as long as ReaderSettings
        // keeps its hashCode consistent with its equals.
        int combineStringHash = ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(Integer.hashCode(this.index) * 31, 31, this.title), 31, this.kind);
        int c = HashCombiner.hashCombine(this.pageCount, combineStringHash, 31);
        int hashLongCombine = HashCombiner.hashLongCombine((this.request.hashCode() + c) * 31, 31, this.lastReadAt);
        int combineStringHash2 = ObjectUtils.combineStringHash(HashCombiner.hashCombine(this.currentPage, hashLongCombine, 31), 31, this.uri);
        // entryName's hash is added last, without another multiplication by 31.
        return this.entryName.hashCode() + combineStringHash2;
    }

    /**
     * Produces the form ChapterDescriptor(index=2, title=T, kind=K, ...), with the fields in
     * declaration order and request rendered by its own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChapterDescriptor(index=");
        sb.append(this.index);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", pageCount=");
        sb.append(this.pageCount);
        sb.append(", request=");
        sb.append(this.request);
        sb.append(", lastReadAt=");
        sb.append(this.lastReadAt);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(", uri=");
        sb.append(this.uri);
        sb.append(", entryName=");
        return sb.append(this.entryName).append(")").toString();
    }
}
