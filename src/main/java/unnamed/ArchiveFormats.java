/*
 * Turns an OPDS publication into scored download candidates. A page-streaming entry, when present,
 * is added first at score 1000. Each link that passes three sequence filters gets a format from
 * its MIME types or, failing that, from its URL path suffix. Its score is the format priority plus
 * a bonus for its acquisition kind. The two static maps are the lookup tables for these steps, and
 * the list is sorted with ScoreComparator before it is returned.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.sequences.FilteringSequence;
import java.util.Iterator;
import kotlin.collections.MapsKt;

/**
 * OPDS publication → {@link Candidate} のスコアリング。
 */
public final class ArchiveFormats {

    /**
     * Keys are lowercase MIME types without parameters, the same form detectFormats builds before
     * lookup; both RAR types map to rar.
     */
    public static final LinkedHashMap<String, String> MIME_TO_EXTENSION;

    /**
     * Has an entry for every extension that the MIME map or the path fallback can yield; a null
     * format finds no entry and scores a base of 0.
     */
    public static final Map<String, Integer> EXTENSION_PRIORITY;

    static {
        Pair[] mimePairs = new Pair[] {
                new Pair("application/vnd.comicbook+zip", "cbz"),
                new Pair("application/zip", "zip"),
                new Pair("application/epub+zip", "epub"),
                new Pair("application/pdf", "pdf"),
                new Pair("application/x-mobipocket-ebook", "mobi"),
                new Pair("application/vnd.comicbook-rar", "rar"),
                new Pair("application/x-rar-compressed", "rar"),
                new Pair("application/x-7z-compressed", "7z"),
                new Pair("application/x-tar", "tar")
        };
        LinkedHashMap<String, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
        MapsKt.putAll(map, mimePairs);
        MIME_TO_EXTENSION = map;

        EXTENSION_PRIORITY = MapsKt.mapOf(new Pair[] {
                new Pair("cbz", 90),
                new Pair("zip", 88),
                new Pair("epub", 80),
                new Pair("pdf", 70),
                new Pair("mobi", 60),
                new Pair("rar", 50),
                new Pair("7z", 45),
                new Pair("tar", 40)
        });
    }

    public static List<Candidate> detectFormats(OpdsPublication publication) {
        final ArrayList<Candidate> candidates = new ArrayList<>();

        PageStreaming ps = publication.pageStreaming;
        if (ps != null) {
            // 1000 outranks any link score: the highest base priority is 90 and the highest bonus
            // 200, so a link reaches at most 290.
            candidates.add(new Candidate(ps.link, AcquisitionKind.PSE, "pse",
                    1000));
        }

        ArrayList links = publication.links;
        ListSequence linkSequence = new ListSequence(links, (byte) 1);
        AcquisitionPropertyRef acquisitionFilter = AcquisitionPropertyRef.instance;
        // FilteringSequence keeps items whose predicate result equals its boolean flag. This stage
        // keeps links the acquisition predicate accepts, and the next two drop links that the
        // format predicate or LinkFilter accept. All three run lazily as the iterator advances.
        FilteringSequence acquisitionLinks = new FilteringSequence(linkSequence, true, acquisitionFilter);
        FormatPropertyRef formatFilter = FormatPropertyRef.INSTANCE;
        FilteringSequence formatLinks = new FilteringSequence(acquisitionLinks, false, formatFilter);
        LinkFilter linkFilter = new LinkFilter((byte) 3);
        FilteringSequence relevant = new FilteringSequence(formatLinks, false, linkFilter);
        Iterator iterator = relevant.iterator();

        while (iterator.hasNext()) {
            OpdsLink link = (OpdsLink) iterator.next();
            // Candidate MIME types are those parsed from link.type, followed by link.indirectTypes. A
            // null type adds nothing.
            List<String> mimeTypes =
                    (List) ListUtils.plus(
                            link.type == null
                                    ? EmptyList.INSTANCE
                                    : CollectionUtils.parseTypes(link.type),
                            link.indirectTypes);
            String formatExt = null;
            for (String mime : mimeTypes) {
                // Parameters after ';' are cut and whitespace is trimmed, so "
                // Application/EPUB+zip; charset=x" becomes application/epub+zip after lowercasing
                // and maps to epub.
                final String mimeBase = StringUtils.trim(
                        StringUtils.substringBefore(mime, ';', mime)).toString();
                final String norm = mimeBase.toLowerCase(Locale.ROOT);
                formatExt = MIME_TO_EXTENSION.get(norm);
                if (formatExt != null) {
                    break;
                }
            }
            if (formatExt == null) {
                String path;
                try {
                    final URI uri = new URI(link.href);
                    // A malformed href throws from the URI constructor, and an opaque URI has a
                    // null path that throws on toLowerCase; both fall back to an empty path, which
                    // matches no suffix.
                    path = uri.getPath().toLowerCase(Locale.ROOT);
                } catch (Throwable e) {
                    path = "";
                }
                final String pathNorm = path;
                // In this fallback .zip counts as cbz, .azw3 as mobi, and .cbr, .cb7 and .cbt as
                // rar, 7z and tar.
                if (RegexUtils.endsWith(pathNorm, ".cbz", false)
                        || RegexUtils.endsWith(pathNorm, ".zip", false)) {
                    formatExt = "cbz";
                } else if (RegexUtils.endsWith(pathNorm, ".epub", false)) {
                    formatExt = "epub";
                } else if (RegexUtils.endsWith(pathNorm, ".pdf", false)) {
                    formatExt = "pdf";
                } else if (RegexUtils.endsWith(pathNorm, ".mobi", false)
                        || RegexUtils.endsWith(pathNorm, ".azw3", false)) {
                    formatExt = "mobi";
                } else if (RegexUtils.endsWith(pathNorm, ".cbr", false)
                        || RegexUtils.endsWith(pathNorm, ".rar", false)) {
                    formatExt = "rar";
                } else if (RegexUtils.endsWith(pathNorm, ".cb7", false)
                        || RegexUtils.endsWith(pathNorm, ".7z", false)) {
                    formatExt = "7z";
                } else if (RegexUtils.endsWith(pathNorm, ".cbt", false)
                        || RegexUtils.endsWith(pathNorm, ".tar", false)) {
                    formatExt = "tar";
                }
            }
            // Only a found format makes a link MATERIALIZE; links without one stay in the list as
            // UNSUPPORTED with a null extension.
            final AcquisitionKind kind = formatExt == null ? AcquisitionKind.UNSUPPORTED : AcquisitionKind.MATERIALIZE;
            Integer priority = EXTENSION_PRIORITY.get(formatExt);
            int base = priority != null ? priority : 0;
            int bonus;
            // The bonus follows the kind's ordinal: 1 adds 200, 2 adds 100 and any other adds 0.
            // For example, an epub link scores 80 plus its kind's bonus, and a link with no format
            // scores only its kind's bonus.
            switch (kind.ordinal()) {
                case 1:
                    bonus = 200;
                    break;
                case 2:
                    bonus = 100;
                    break;
                default:
                    bonus = 0;
                    break;
            }
            candidates.add(new Candidate(link, kind, formatExt, base + bonus));
        }

        return (List) ListUtils.sortedWith(candidates, new ScoreComparator((byte) 24));
    }
}
