/*
 * Immutable record of EPUB parse-fallback diagnostics: the page-order source, page, spine-href,
 * image and entry counts, skipped spine documents, the spine failure reason, file path and length,
 * SDK level, device, and cache/copy details. toDebugText renders it as a multi-line report with
 * one labelled value per line, placeholders for nulls and at most 40 skipped entries listed.
 * equals, hashCode and toString cover all fifteen fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EpubParseReport {
    public final PageOrder source;
    public final int pageCount;
    /**
     * May be null; the debug text then shows "-".
     */
    public final Integer spineHrefCount;
    public final int imageEntryCount;
    /**
     * Elements are read as SkippedSpineEntry; the list must be non-null, since toDebugText, equals
     * and hashCode use it directly.
     */
    public final List skippedDocs;
    /**
     * Null is shown as "(none)" in the debug text.
     */
    public final String spineFailReason;
    /**
     * Must be non-null: toDebugText concatenates it and equals calls its equals.
     */
    public final String filePath;
    public final long fileLength;
    public final int entryCount;
    public final int sdkInt;
    public final String device;
    /**
     * This and the next three fields may be null; each is shown as "-" in the debug text and adds
     * 0 to the hash.
     */
    public final Boolean cacheHit;
    public final Long srcSize;
    public final Long copied;
    public final Boolean skippedCopy;

    public EpubParseReport(PageOrder source, int pageCount, Integer spineHrefCount, int imageEntryCount, List skippedDocs, String spineFailReason, String filePath, long fileLength, int entryCount, int sdkInt, String device, Boolean cacheHit, Long srcSize, Long copied, Boolean skippedCopy) {
        this.source = source;
        this.pageCount = pageCount;
        this.spineHrefCount = spineHrefCount;
        this.imageEntryCount = imageEntryCount;
        this.skippedDocs = skippedDocs;
        this.spineFailReason = spineFailReason;
        this.filePath = filePath;
        this.fileLength = fileLength;
        this.entryCount = entryCount;
        this.sdkInt = sdkInt;
        this.device = device;
        this.cacheHit = cacheHit;
        this.srcSize = srcSize;
        this.copied = copied;
        this.skippedCopy = skippedCopy;
    }

    /**
     * Lines follow a fixed order that differs from field order, such as entryCount before the file
     * path; every line, including the last, ends with a newline.
     */
    public final String toDebugText() {
        StringBuilder sb = new StringBuilder();
        sb.append("EPUB 解析降级报告\n");
        sb.append("source=" + this.source);
        sb.append('\n');
        sb.append("pageCount=" + this.pageCount);
        sb.append('\n');
        Object obj = this.spineHrefCount;
        if (obj == null) {
            obj = "-";
        }
        sb.append("spineHrefCount=" + obj);
        sb.append('\n');
        sb.append("imageEntryCount=" + this.imageEntryCount);
        sb.append('\n');
        sb.append("entryCount=" + this.entryCount);
        sb.append('\n');
        // String.concat throws on a null filePath, as does the device line below for a null
        // device.
        sb.append("file=".concat(this.filePath));
        sb.append('\n');
        sb.append("fileLength=" + this.fileLength);
        sb.append('\n');
        sb.append("sdk=" + this.sdkInt);
        sb.append('\n');
        sb.append("device=".concat(this.device));
        sb.append('\n');
        Object hit = this.cacheHit;
        if (hit == null) {
            hit = "-";
        }
        Object size = this.srcSize;
        if (size == null) {
            size = "-";
        }
        Object copiedValue = this.copied;
        if (copiedValue == null) {
            copiedValue = "-";
        }
        Object skipped = this.skippedCopy;
        if (skipped == null) {
            skipped = "-";
        }
        // The four cache/copy values share one line, separated by single spaces.
        sb.append("cacheHit=" + hit + " srcSize=" + size + " copied=" + copiedValue + " skippedCopy=" + skipped);
        sb.append('\n');
        String str = this.spineFailReason;
        if (str == null) {
            str = "(none)";
        }
        sb.append("spineFailReason=".concat(str));
        sb.append('\n');
        List list = this.skippedDocs;
        sb.append("skippedDocs=" + list.size());
        sb.append('\n');
        // At most 40 skipped entries are listed
        List shown = ListUtils.take(list, 40);
        Iterator it = shown.iterator();
        while (it.hasNext()) {
            SkippedSpineEntry skippedSpineEntry = (SkippedSpineEntry) it.next();
            String path = skippedSpineEntry.path;
            String reason = skippedSpineEntry.reason;
            String detail = skippedSpineEntry.detail;
            // A missing detail becomes empty, so that entry's line ends with the two-space
            // separator.
            if (detail == null) {
                detail = "";
            }
            // Each entry line is a two-space indent then path, reason and detail, separated by two
            // spaces.
            StringBuilder line = AnimatorHelper.concatToBuilder("  ", path, "  ", reason, "  ");
            line.append(detail);
            sb.append(line.toString());
            sb.append('\n');
        }
        // With 55 skipped docs and 40 shown this gives 15, adding "  … and 15 more"; with 40 or
        // fewer no such line is written.
        int remaining = list.size() - shown.size();
        if (remaining > 0) {
            sb.append("  … and " + remaining + " more");
            sb.append('\n');
        }
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EpubParseReport)) {
            return false;
        }
        EpubParseReport epubParseReport = (EpubParseReport) other;
        // source is compared by reference; the nullable fields go through Intrinsics.areEqual,
        // which treats two nulls as equal and never calls equals on null.
        return this.source == epubParseReport.source && this.pageCount == epubParseReport.pageCount && Intrinsics.areEqual(this.spineHrefCount, epubParseReport.spineHrefCount) && this.imageEntryCount == epubParseReport.imageEntryCount && this.skippedDocs.equals(epubParseReport.skippedDocs) && Intrinsics.areEqual(this.spineFailReason, epubParseReport.spineFailReason) && this.filePath.equals(epubParseReport.filePath) && this.fileLength == epubParseReport.fileLength && this.entryCount == epubParseReport.entryCount && this.sdkInt == epubParseReport.sdkInt && this.device.equals(epubParseReport.device) && Intrinsics.areEqual(this.cacheHit, epubParseReport.cacheHit) && Intrinsics.areEqual(this.srcSize, epubParseReport.srcSize) && Intrinsics.areEqual(this.copied, epubParseReport.copied) && Intrinsics.areEqual(this.skippedCopy, epubParseReport.skippedCopy);
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order; from cacheHit on each step adds the field's hash, 0
        // for null, to the running total times 31, and skippedCopy is added last without a further
        // multiply.
        int pageHash = HashCombiner.hashCombine(this.pageCount, this.source.hashCode() * 31, 31);
        Integer num = this.spineHrefCount;
        int listHash = ObjectUtils.combineListHash(HashCombiner.hashCombine(this.imageEntryCount, (pageHash + (num == null ? 0 : num.hashCode())) * 31, 31), this.skippedDocs, 31);
        String str = this.spineFailReason;
        int lengthHash = HashCombiner.hashCombineLong(ObjectUtils.combineStringHash((listHash + (str == null ? 0 : str.hashCode())) * 31, 31, this.filePath), 31, this.fileLength);
        int deviceHash = ObjectUtils.combineStringHash(HashCombiner.hashCombine(this.sdkInt, HashCombiner.hashCombine(this.entryCount, lengthHash, 31), 31), 31, this.device);
        Boolean hit = this.cacheHit;
        int cacheHash = (deviceHash + (hit == null ? 0 : hit.hashCode())) * 31;
        Long size = this.srcSize;
        int sizeHash = (cacheHash + (size == null ? 0 : size.hashCode())) * 31;
        Long copiedValue = this.copied;
        int copiedHash = (sizeHash + (copiedValue == null ? 0 : copiedValue.hashCode())) * 31;
        Boolean skipped = this.skippedCopy;
        return copiedHash + (skipped != null ? skipped.hashCode() : 0);
    }

    @Override
    public final String toString() {
        PageOrder pageOrder = this.source;
        int pages = this.pageCount;
        Integer hrefCount = this.spineHrefCount;
        int imageCount = this.imageEntryCount;
        List docs = this.skippedDocs;
        String failReason = this.spineFailReason;
        String path = this.filePath;
        long length = this.fileLength;
        int entries = this.entryCount;
        int sdk = this.sdkInt;
        String deviceName = this.device;
        Boolean hit = this.cacheHit;
        Long size = this.srcSize;
        Long copiedValue = this.copied;
        Boolean skipped = this.skippedCopy;
        // Unlike toDebugText, null fields print as "null" here and skippedDocs prints through the
        // list's own toString with no 40-entry limit.
        StringBuilder sb = new StringBuilder("EpubParseReport(source=");
        sb.append(pageOrder);
        sb.append(", pageCount=");
        sb.append(pages);
        sb.append(", spineHrefCount=");
        sb.append(hrefCount);
        sb.append(", imageEntryCount=");
        sb.append(imageCount);
        sb.append(", skippedDocs=");
        sb.append(docs);
        sb.append(", spineFailReason=");
        sb.append(failReason);
        sb.append(", filePath=");
        sb.append(path);
        sb.append(", fileLength=");
        sb.append(length);
        sb.append(", entryCount=");
        sb.append(entries);
        sb.append(", sdkInt=");
        sb.append(sdk);
        sb.append(", device=");
        sb.append(deviceName);
        sb.append(", cacheHit=");
        sb.append(hit);
        sb.append(", srcSize=");
        sb.append(size);
        sb.append(", copied=");
        sb.append(copiedValue);
        sb.append(", skippedCopy=");
        sb.append(skipped);
        sb.append(")");
        return sb.toString();
    }
}
