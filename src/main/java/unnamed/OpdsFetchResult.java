/*
 * Holds one HTTP response for an OPDS catalogue (requested and final URL, status, optional caching
 * headers and raw body) and turns it into an OpdsFeed. fetch decodes the body as UTF-8, enforces a
 * size limit and rejects blank bodies, then routes on the first non-blank character: '{' or '['
 * goes to JsonFeedParser, '<' to an inline Atom pull parser, and anything else goes to JSON only
 * when the content type mentions opds+json. The Atom path reads parser events once, keeping stacks
 * of xml:base values and text buffers that stay aligned with the open elements, and hands each
 * finished entry to OpdsAtomEntries.collectEntry. Failures leave fetch as OpdsParseException, or
 * as the original throwable rethrown unchanged.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class OpdsFetchResult {
    public final String requestedUrl;
    /**
     * URL after any redirects; it is the starting base for resolving relative links and is stored
     * as the feed's URL.
     */
    public final String finalUrl;
    /**
     * HTTP status code; fetch does not consult it.
     */
    public final int status;
    /**
     * May be null; it is consulted only when the body starts with none of '{', '[' or '<'.
     */
    public final String contentType;
    /**
     * etag and lastModified may be null; equals compares them null-safely and hashCode counts a
     * null as 0.
     */
    public final String etag;
    public final String lastModified;
    /**
     * Raw response bytes; fetch decodes them again on every call.
     */
    public final byte[] body;

    public OpdsFetchResult(String str, String str2, int i, String str3, String str4, String str5, byte[] bArr) {
        this.requestedUrl = str;
        this.finalUrl = str2;
        this.status = i;
        this.contentType = str3;
        this.etag = str4;
        this.lastModified = str5;
        this.body = bArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpdsFetchResult)) {
            return false;
        }
        OpdsFetchResult opdsFetchResult = (OpdsFetchResult) obj;
        // requestedUrl and finalUrl are dereferenced directly, so both must be non-null for equals
        // to work.
        return this.requestedUrl.equals(opdsFetchResult.requestedUrl) && this.finalUrl.equals(opdsFetchResult.finalUrl) && this.status == opdsFetchResult.status && Equality.areEqual(this.contentType, opdsFetchResult.contentType) && Equality.areEqual(this.etag, opdsFetchResult.etag) && Equality.areEqual(this.lastModified, opdsFetchResult.lastModified) && this.body.equals(opdsFetchResult.body);
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31 and hashes the body by content
        // through Arrays.hashCode.
        int hash = ObjectUtils.combineHash(this.requestedUrl.hashCode() * 31, 31, this.finalUrl);
        int m = HashMath.mixInt(this.status, hash, 31);
        String str = this.contentType;
        int m2 = (m + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.etag;
        int hashCode = (m2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.lastModified;
        int withLastModified = (hashCode + (str3 != null ? str3.hashCode() : 0)) * 31;
        return Arrays.hashCode(this.body) + withLastModified;
    }

    @Override
    public final String toString() {
        // The whole body is rendered as a byte list, so the length of toString grows with the
        // response size.
        String arrays = Arrays.toString(this.body);
        StringBuilder sb = StringBuilderHelpers.startBuilder("FetchResult(requestedUrl=", this.requestedUrl, ", finalUrl=", this.finalUrl, ", status=");
        sb.append(this.status);
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", etag=");
        ObjectUtils.appendAll(sb, this.etag, ", lastModified=", this.lastModified, ", body=");
        return StringBuilderHelpers.finish(arrays, ")", sb);
    }

    /**
     * Every throwable raised while parsing, checked or not, leaves this method as the same object
     * through sneakyThrow.
     */
    public final OpdsFeed fetch() {
        try {
            String text = new String(this.body, TextCharsets.UTF_8);
            // 8388608 is 8 × 1024 × 1024; the limit counts decoded chars, not bytes.
            if (text.length() > 8388608) {
                throw new OpdsParseException("OPDS \u76ee\u5f55\u54cd\u5e94\u8d85\u8fc7 8 MiB \u4e0a\u9650", null);
            }
            // The trimmed copy is used only for the emptiness test and format sniffing; the
            // parsers receive the untrimmed text.
            String trimmed = StringUtils.trimmed(text).toString();
            if (trimmed.length() == 0) {
                throw new OpdsParseException("OPDS \u76ee\u5f55\u4e3a\u7a7a", null);
            }
            // A leading '{' or '[' selects JSON whatever contentType says.
            boolean isJsonObject = RegexUtils.startsWith(trimmed, "{", false);
            String finalUrl = this.finalUrl;
            if (!isJsonObject && !RegexUtils.startsWith(trimmed, "[", false)) {
                // XML is recognised by a leading '<' alone; contentType is not checked on this
                // path.
                if (RegexUtils.startsWith(trimmed, "<", false)) {
                    if (text.length() > 8388608) {
                        throw new OpdsParseException("OPDS \u76ee\u5f55\u54cd\u5e94\u8d85\u8fc7 8 MiB \u4e0a\u9650", null);
                    }
                    // Any DTD or entity declaration is rejected before parsing
                    Pattern pattern = Pattern.compile("<!\\s*(DOCTYPE|ENTITY)", 66);
                    // Flags 66 are Pattern.CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so
                    // "<!doctype" and "<! ENTITY" both match anywhere in the text.
                    if (pattern.matcher(text).find()) {
                        throw new OpdsParseException("OPDS XML \u5305\u542b\u88ab\u7981\u6b62\u7684 DTD/\u5b9e\u4f53\u58f0\u660e",
                                null);
                    }
                    try {
                        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                        // With namespace processing on, getName returns local names, so prefixed
                        // tags still match the lowercase cases below, and xml:base can be read by
                        // its namespace URI.
                        parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
                        parser.setInput(new StringReader(text));
                        // Each start tag pushes once onto baseStack and textStack, and each end
                        // tag pops once from both, so their tops always belong to the innermost
                        // open element.
                        ArrayDeque<String> baseStack = new ArrayDeque<>();
                        ArrayDeque<StringBuilder> textStack = new ArrayDeque<>();
                        ArrayList<FeedLinkBuilder> feedLinks = new ArrayList<>();
                        ArrayList publications = new ArrayList<>();
                        ArrayList navigation = new ArrayList<>();
                        int eventType = parser.getEventType();
                        // rootSeen and inAuthor are used as 0/1 flags.
                        int rootSeen = 0;
                        int inAuthor = 0;
                        // entry is non-null only between an entry start tag and its end tag;
                        // title, id, updated and author names seen while it is null are stored at
                        // feed level.
                        FeedEntryBuilder entry = null;
                        String feedId = null;
                        String feedTitle = null;
                        String feedAuthor = null;
                        String feedUpdated = null;
                        // The most recent link that was accepted; indirectAcquisition types attach
                        // to it until a link end tag clears it.
                        FeedLinkBuilder link = null;
                        // XmlPullParser event codes: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                        // TEXT, 5 CDATA_SECTION.
                        for (; eventType != 1; eventType = parser.next()) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    String tag = parser.getName().toLowerCase(Locale.ROOT);
                                    // This buffer holds the text of the element and of all its
                                    // nested children; after stripping, blank text becomes null.
                                    String value = StringUtils.stripped(textStack.removeLast().toString()).toString();
                                    if (value.length() <= 0) {
                                        value = null;
                                    }
                                    switch (tag) {
                                        case "subtitle":
                                            if (entry != null) {
                                                entry.subtitle = value;
                                            }
                                            break;
                                        case "series_position":
                                        // Both spellings are accepted, and a value that does not
                                        // parse as a double yields null instead of failing the
                                        // feed: "2.5" gives 2.5, "vol 2" gives null.
                                        case "seriesposition":
                                            if (entry != null) {
                                                Double position;
                                                try {
                                                    if (value != null && StringsKt.toDoubleOrNull(value) != null) {
                                                        position = Double.parseDouble(value);
                                                    } else {
                                                        position = null;
                                                    }
                                                } catch (NumberFormatException e) {
                                                    position = null;
                                                }
                                                entry.seriesPosition = position;
                                            }
                                            break;
                                        case "summary":
                                            if (entry != null) {
                                                entry.summary = value;
                                            }
                                            break;
                                        case "language":
                                            if (entry != null) {
                                                entry.language = value;
                                            }
                                            break;
                                        case "author":
                                            // Closing an author element stops name capture.
                                            inAuthor = 0;
                                            break;
                                        case "series":
                                            if (entry != null) {
                                                entry.series = value;
                                            }
                                            break;
                                        case "updated":
                                            if (entry != null) {
                                                entry.updated = value;
                                            } else {
                                                feedUpdated = value;
                                            }
                                            break;
                                        case "id":
                                            if (entry != null) {
                                                entry.id = value;
                                            } else {
                                                feedId = value;
                                            }
                                            break;
                                        case "link":
                                            // Clears the current link so later indirectAcquisition
                                            // elements are not attached to it.
                                            link = null;
                                            break;
                                        case "name":
                                            // Only names inside author count; within an entry each
                                            // one is added to the list, while at feed level a
                                            // later name overwrites an earlier one.
                                            if (inAuthor != 0 && value != null) {
                                                if (entry != null) {
                                                    entry.authors.add(value);
                                                } else {
                                                    feedAuthor = value;
                                                }
                                            }
                                            break;
                                        case "entry":
                                            if (entry != null) {
                                                // collectEntry decides whether the finished entry
                                                // goes to publications or to navigation.
                                                OpdsAtomEntries.collectEntry(entry, publications, navigation);
                                            }
                                            entry = null;
                                            break;
                                        case "title":
                                            if (entry != null) {
                                                if (value == null) {
                                                    // An entry title is never null after its end tag,
                                                    // since empty text becomes "", whereas a feed title
                                                    // stays null.
                                                    value = "";
                                                }
                                                entry.title = value;
                                            } else {
                                                feedTitle = value;
                                            }
                                            break;
                                        case "content":
                                            if (entry != null) {
                                                entry.content = value;
                                            }
                                            break;
                                        case "published":
                                            if (entry != null) {
                                                entry.published = value;
                                            }
                                            break;
                                        case "publisher":
                                            if (entry != null) {
                                                entry.publisher = value;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    // Pops this element's base only after its fields are stored,
                                    // keeping the stack aligned with textStack.
                                    baseStack.removeLast();
                                } else if (eventType == 4 || eventType == 5) {
                                    String chunk = parser.getText();
                                    if (chunk == null) {
                                        chunk = "";
                                    }
                                    // Text goes to every open element so parents see nested text too
                                    for (StringBuilder builder : textStack) {
                                        builder.append(chunk);
                                    }
                                }
                            } else {
                                String tag = parser.getName().toLowerCase(Locale.ROOT);
                                // The first start tag must be feed, in any case and any namespace,
                                // or parsing stops at once.
                                if (rootSeen == 0) {
                                    if (!tag.equals("feed")) {
                                        throw new OpdsParseException("OPDS Atom \u6839\u5143\u7d20\u5fc5\u987b\u662f feed", null);
                                    }
                                    rootSeen = 1;
                                }
                                // Inherits the parent's base, or finalUrl at the root; an xml:base
                                // attribute is resolved against it, and if that resolution returns
                                // null the inherited base is kept.
                                String base = baseStack.peekLast();
                                if (base == null) {
                                    base = finalUrl;
                                }
                                String xmlBase = parser.getAttributeValue("http://www.w3.org/XML/1998/namespace",
                                        "base");
                                if (xmlBase != null) {
                                    String resolvedBase = AppUtils.resolveUrl(base, xmlBase);
                                    if (resolvedBase != null) {
                                        base = resolvedBase;
                                    }
                                }
                                baseStack.addLast(base);
                                textStack.addLast(new StringBuilder());
                                switch (tag) {
                                    case "author":
                                        inAuthor = 1;
                                        break;
                                    // Types are attached only while a link is open; an
                                    // indirectAcquisition outside a link is ignored.
                                    case "indirectacquisition": {
                                        String type = OpdsAtomEntries.attributeValue(parser, "type");
                                        if (type != null && link != null) {
                                            link.indirectTypes.add(type);
                                        }
                                        break;
                                    }
                                    case "link": {
                                        String href = OpdsAtomEntries.attributeValue(parser, "href");
                                        String resolvedHref;
                                        if (href != null) {
                                            // Resolved against this link element's own base, just
                                            // pushed, so an xml:base on the link itself applies.
                                            resolvedHref = AppUtils.resolveUrl(baseStack.peekLast(), href);
                                        } else {
                                            resolvedHref = null;
                                        }
                                        // A link whose href is missing or fails to resolve is
                                        // skipped entirely.
                                        if (resolvedHref != null) {
                                            String lengthValue;
                                            // length goes through RegexUtils.parseNumberOrNull
                                            // only when the attribute is present; otherwise it is
                                            // null.
                                            link = new FeedLinkBuilder(resolvedHref,
                                                    OpdsAtomEntries.parseTokenSet(OpdsAtomEntries.attributeValue(parser, "rel")),
                                                    OpdsAtomEntries.attributeValue(parser, "type"),
                                                    OpdsAtomEntries.attributeValue(parser, "title"),
                                                    (lengthValue = OpdsAtomEntries.attributeValue(parser, "length")) != null
                                                            ? RegexUtils.parseNumberOrNull(10, lengthValue) : null);
                                            // Only these three extra attributes are copied into
                                            // the link's properties, each only when present.
                                            for (String key : (List<String>) (List) CollectionUtils.listOfItems(new String[]{"count",
                                                    "lastRead", "lastReadDate"})) {
                                                String attributeValue = OpdsAtomEntries.attributeValue(parser, key);
                                                if (attributeValue != null) {
                                                    link.properties.put(key, attributeValue);
                                                }
                                            }
                                            ArrayList target;
                                            if (entry != null) {
                                                target = entry.links;
                                            } else {
                                                target = feedLinks;
                                            }
                                            // The limit is per list: up to 128 links per entry and
                                            // 128 at feed level, and the 129th throws.
                                            if (target.size() >= 128) {
                                                throw new OpdsParseException("OPDS \u5355\u6761\u76ee\u94fe\u63a5\u8d85\u8fc7 128 \u4e0a\u9650",
                                                        null);
                                            }
                                            target.add(link);
                                        }
                                        break;
                                    }
                                    case "category": {
                                        // Categories outside an entry are ignored.
                                        if (entry == null) {
                                            break;
                                        }
                                        String term = OpdsAtomEntries.attributeValue(parser, "term");
                                        String category;
                                        if (term != null) {
                                            category = StringUtils.stripped(term).toString();
                                        } else {
                                            category = null;
                                        }
                                        if (category == null) {
                                            category = "";
                                        }
                                        String label = OpdsAtomEntries.attributeValue(parser, "label");
                                        String labelText;
                                        if (label != null) {
                                            labelText = StringUtils.stripped(label).toString();
                                        } else {
                                            labelText = null;
                                        }
                                        if (labelText == null) {
                                            labelText = "";
                                        }
                                        // A non-empty label wins over the term
                                        if (labelText.length() != 0) {
                                            category = labelText;
                                        }
                                        // For example, term " fiction " with no label yields
                                        // "fiction", while a blank term and a blank label add
                                        // nothing.
                                        if (category.length() <= 0) {
                                            category = null;
                                        }
                                        if (category != null) {
                                            entry.categories.add(category);
                                        }
                                        break;
                                    }
                                    case "entry":
                                        // Counts the entries already in publications and
                                        // navigation when a new entry opens, so the check fires
                                        // once that total reaches 50000.
                                        if (publications.size() + navigation.size() >= 50000) {
                                            throw new OpdsParseException("OPDS \u6761\u76ee\u8d85\u8fc7 50000 \u4e0a\u9650", null);
                                        }
                                        entry = new FeedEntryBuilder();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Reached when the document ends without any start tag.
                        if (rootSeen == 0) {
                            throw new OpdsParseException("OPDS Atom \u7f3a\u5c11 feed \u6839\u5143\u7d20", null);
                        }
                        // Atom input is always reported as OPDS 1.
                        OpdsVersion version = OpdsVersion.OPDS_1;
                        // Copies each mutable link builder into an OpdsLink, turning its
                        // properties into an immutable map and its indirect types into a list.
                        ArrayList links = new ArrayList<>(CollectionUtils.sizeOrDefault(feedLinks, 10));
                        int size = feedLinks.size();
                        for (int index = 0; index < size; index++) {
                            FeedLinkBuilder feedLink = feedLinks.get(index);
                            links.add(new OpdsLink(feedLink.href, feedLink.rels, feedLink.type, feedLink.title,
                                    feedLink.length, MapUtils.toImmutableMap(feedLink.properties),
                                    ListUtils.toList(feedLink.indirectTypes)));
                        }
                        return new OpdsFeed(version, finalUrl, feedId, feedTitle, feedAuthor, feedUpdated, links,
                                publications, navigation, null, null, 1536);
                    } catch (OpdsParseException parseError) {
                        throw parseError;
                    } catch (Exception e) {
                        String message;
                        throw new OpdsParseException("\u65e0\u6cd5\u89e3\u6790 OPDS Atom\uff1a"
                                .concat((message = e.getMessage()) == null ? e.getClass().getSimpleName() : message), e);
                    }
                }
                String contentType = this.contentType;
                // Fallback for bodies starting with any other character: JSON is tried only when
                // the content type contains opds+json, and a null content type is rejected.
                if (contentType == null || !StringUtils.containsText(contentType, "opds+json", true)) {
                    throw new OpdsParseException("\u54cd\u5e94\u4e0d\u662f OPDS Atom \u6216 OPDS JSON", null);
                }
                return JsonFeedParser.parse(text, finalUrl);
            }
            return JsonFeedParser.parse(text, finalUrl);
        } catch (Throwable thrown) {
            // Catches checked throwables too, including any from JsonFeedParser, and rethrows the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is converted; the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
