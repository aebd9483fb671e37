/*
 * Turns Atom entries that have already been parsed into the OPDS model. collectEntry freezes an
 * entry's link builders into OpdsLink values, then picks one of two results. An entry with no
 * acquisition link but a link that looks like navigation becomes an OpdsNavigation. Any other
 * entry becomes an OpdsPublication with metadata, image links and optional page-streaming
 * progress. parseTokenSet splits a rel attribute into tokens, and attributeValue finds an
 * attribute by name; the results are appended to lists the caller owns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

import org.xmlpull.v1.XmlPullParser;

/**
 * The Atom parser's entry helpers (moved unchanged out of the merged UiHelpers3): attribute look-up
 * by local name, rel token sets, and turning a parsed entry into a publication or navigation entry.
 */
public final class OpdsAtomEntries {
    /**
     * Null text counts as empty. Splitting on whitespace runs can leave empty pieces, such as the
     * single "" that splitting an empty string yields, so these are dropped. Example: " alternate
     * subsection " gives {"alternate", "subsection"}, and "" gives an empty set.
     */
    public static Set parseTokenSet(String text) {
        String trimmed = StringUtils.trim(text == null ? "" : text).toString();
        Iterable parts = new Regex("\\s+").split(trimmed, 0);
        ArrayList tokens = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                tokens.add(part);
            }
        }
        return CollectionUtils.toSet(tokens);
    }

    // Turns a parsed entry into either a navigation entry or a publication.
    public static void collectEntry(FeedEntryBuilder entry, ArrayList publications, ArrayList navigations) {
        // Each builder is copied into an OpdsLink, and its mutable properties map and
        // indirect-type list become immutable copies.
        ArrayList builders = entry.links;
        ArrayList links = new ArrayList<>(ListUtils.collectionSizeOrDefault(builders, 10));
        int builderCount = builders.size();
        int builderIndex = 0;
        while (builderIndex < builderCount) {
            Object item = builders.get(builderIndex);
            builderIndex++;
            FeedLinkBuilder builder = (FeedLinkBuilder) item;
            links.add(new OpdsLink(builder.href, builder.rels, builder.type, builder.title, builder.length,
                    MapUtils.toImmutableMap(builder.properties), CollectionUtils.toList(builder.indirectTypes)));
        }
        // A link counts as an acquisition when any of its rels is the acquisition rel or a subtype
        // path of it.
        ArrayList acquisitions = new ArrayList<>();
        int linkCount = links.size();
        int acquisitionIndex = 0;
        while (acquisitionIndex < linkCount) {
            Object item = links.get(acquisitionIndex);
            acquisitionIndex++;
            if (((OpdsLink) item).isAcquisition()) {
                acquisitions.add(item);
            }
        }
        // Finds the first link with rel "subsection", or the first link that is not an acquisition
        // and whose type contains "opds-catalog", ignoring case. A subsection link is accepted
        // even when it is also an acquisition, because that check runs first.
        int navigationIndex = 0;
        Object navigationItem;
        while (true) {
            if (navigationIndex >= linkCount) {
                navigationItem = null;
                break;
            }
            navigationItem = links.get(navigationIndex);
            navigationIndex++;
            OpdsLink link = (OpdsLink) navigationItem;
            if (link.hasRel("subsection")) {
                break;
            }
            if (link.isAcquisition()) {
                continue;
            }
            String type = link.type;
            if (type != null && StringUtils.contains(type, "opds-catalog", true)) {
                break;
            }
        }
        OpdsLink navigationLink = (OpdsLink) navigationItem;
        // The entry is a navigation entry only when it has no acquisition link at all. An entry
        // with both kinds of link becomes a publication.
        if (acquisitions.isEmpty() && navigationLink != null) {
            String title = entry.title;
            // The title falls back from a blank entry title to the link's title, then to "". The
            // date prefers updated over published.
            if (StringUtils.isBlank(title)) {
                title = navigationLink.title;
                if (title == null) {
                    title = "";
                }
            }
            String href = navigationLink.href;
            String type = navigationLink.type;
            Set rels = navigationLink.rels;
            String updated = entry.updated;
            String date = updated == null ? entry.published : updated;
            String id = entry.id;
            String content = entry.content;
            navigations.add(new OpdsNavigation(title, href, type, rels, date, id, content));
            return;
        }
        // Leaves streamItem null when no link carries the page-streaming stream rel.
        int streamIndex = 0;
        Object streamItem;
        do {
            if (streamIndex >= linkCount) {
                streamItem = null;
                break;
            }
            streamItem = links.get(streamIndex);
            streamIndex++;
        } while (!((OpdsLink) streamItem).hasRel("http://vaemendis.net/opds-pse/stream"));
        OpdsLink streamLink = (OpdsLink) streamItem;
        String countText;
        Integer parsedCount;
        Integer pageCount;
        // The count property is parsed as base 10 and capped, so "50000" gives 20000 and "abc"
        // gives no page count.
        if (streamLink != null && (countText = streamLink.properties.get("count")) != null
                && (parsedCount = NumberParsing.toIntOrNull(10, countText)) != null) {
            int count = parsedCount;
            pageCount = count > 20000 ? 20000 : count;
        } else {
            pageCount = null;
        }
        String id = entry.id;
        String rawTitle = entry.title;
        // A blank title is replaced by a fixed placeholder.
        String title = StringUtils.isBlank(rawTitle) ? "\u672a\u547d\u540d\u51fa\u7248\u7269" : rawTitle;
        String summary = entry.summary;
        // Null authors and categories, which the builder's lists allow, are filtered out.
        List authors = CollectionUtils.toList(CollectionUtils.filterNotNull(entry.authors));
        String updated = entry.updated;
        String published = entry.published;
        List categories = CollectionUtils.toList(CollectionUtils.filterNotNull(entry.categories));
        String language = entry.language;
        String publisher = entry.publisher;
        String issued = entry.issued;
        String content = entry.content;
        String series = entry.series;
        Double seriesIndex = entry.seriesPosition;
        BookMetadata bookMetadata = new BookMetadata(title, summary, authors, updated, published, categories, language,
                publisher, issued, content, series, seriesIndex, EmptyList.INSTANCE);
        ArrayList images = new ArrayList<>();
        int imageIndex = 0;
        while (imageIndex < linkCount) {
            Object item = links.get(imageIndex);
            imageIndex++;
            OpdsLink link = (OpdsLink) item;
            // Both full-size and thumbnail image links are collected, and they also stay in the
            // publication's links.
            if (!link.hasRel("http://opds-spec.org/image") && !link.hasRel("http://opds-spec.org/image/thumbnail")) {
                continue;
            }
            images.add(item);
        }
        PageStreaming progress;
        if (streamLink != null) {
            Map streamProperties = streamLink.properties;
            // Progress is attached only when there is a stream link and a positive page count, so
            // a count of "0" or one that cannot be parsed drops it. lastRead becomes null when it
            // is absent or not an integer, and lastReadDate is kept as the raw string.
            if (pageCount != null && pageCount.intValue() > 0) {
                String lastRead;
                progress = new PageStreaming(streamLink, pageCount,
                        (lastRead = (String) streamProperties.get("lastRead")) != null
                                ? NumberParsing.toIntOrNull(10, lastRead)
                                : null,
                        (String) streamProperties.get("lastReadDate"));
            } else {
                progress = null;
            }
        } else {
            progress = null;
        }
        // The publication keeps every link, acquisitions included, in order.
        publications.add(new OpdsPublication(id, bookMetadata, links, images, progress));
    }

    /**
     * Returns the value of the first attribute whose name satisfies NumberParsing.namesMatch, or
     * null when none does.
     */
    public static String attributeValue(XmlPullParser xmlPullParser, String name) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int index = 0; index < attributeCount; index++) {
            if (NumberParsing.namesMatch(xmlPullParser.getAttributeName(index), name)) {
                return xmlPullParser.getAttributeValue(index);
            }
        }
        return null;
    }
}
