/*
 * Finds the image entries of an EPUB archive and reads its container and package documents.
 * findRootfilePath takes the package document path from the container XML. parseEpubPackage reads
 * manifest hrefs, spine order, the title and the cover into an OpfManifest.
 * collectReferencedImages walks a list of paths: it takes image entries directly and scans
 * HTML-like documents for img and SVG image references. Every candidate path is URL-decoded by
 * urlDecodeSafe and normalized by resolvePath before it is checked against the set of archive
 * entries. Parse failures give null instead of exceptions.
 */
package unnamed;

import java.io.StringReader;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.MatchResult;

public final class EpubImageExtractor {
    /**
     * Lower-case extensions that count as images; callers lower-case a path's extension before the
     * lookup.
     */
    public static final Set<String> IMAGE_EXTENSIONS;
    /**
     * Extensions of documents that are loaded and scanned for image references instead of being
     * added themselves.
     */
    public static final Set<String> HTML_EXTENSIONS;
    /**
     * Group 1 of each pattern holds the attribute value: the src of an img tag, or the href or
     * xlink:href of an image tag. Single or double quotes are accepted, and matching ignores case.
     */
    public static final List<Regex> IMAGE_PATTERNS;

    static {
        IMAGE_EXTENSIONS = (Set) ArrayOps.toSet(new String[]{"jpg", "jpeg", "png", "gif", "webp", "bmp", "avif"});
        HTML_EXTENSIONS = (Set) ArrayOps.toSet(new String[]{"xhtml", "html", "htm", "xml"});
        IMAGE_PATTERNS = CollectionUtils.listOf(new Regex[]{new Regex("<img[^>]*?\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE), new Regex("<image[^>]*?\\b(?:xlink:)?href\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)});
    }

    /**
     * Returns the images in discovery order, or null when none are found. onImageAdded gets the
     * image's index in the result and the index of the path that led to it; contentLoader returns
     * a document's text or null. Example with baseDir "OEBPS" and paths ["a.xhtml", "b.jpg"],
     * where a.xhtml references "c.png": image 0 is "OEBPS/c.png" with callback (0, 0), and image 1
     * is "OEBPS/b.jpg" with callback (1, 1). If a.xhtml also referenced b.jpg, that image would
     * come from path 0, and path 1 would be skipped as a duplicate.
     */
    public static ArrayList<String> collectReferencedImages(ArrayList paths, String baseDir, Set entries, kotlin.jvm.functions.Function2<? super Integer, ? super Integer, ?> onImageAdded, kotlin.jvm.functions.Function1<? super String, String> contentLoader) {
        entries.getClass();
        ArrayList images = new ArrayList();
        Iterator iterator = paths.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            // Each path is decoded, then joined onto baseDir and normalized, so it can match
            // archive entry names such as "OEBPS/img/a.png".
            String path = resolvePath(baseDir, urlDecodeSafe((String) iterator.next()));
            // A path that is itself an allowed image entry is taken as it is and never scanned.
            if (addImageIfAllowed(entries, images, path)) {
                onImageAdded.invoke(images.size() - 1, index);
            } else {
                // The extension is the text after the last dot; a path with no dot gives "" and
                // matches neither extension set.
                String extension = StringUtils.substringAfterLast(path, '.', "");
                extension = extension.toLowerCase(Locale.ROOT);
                extension.getClass();
                if (HTML_EXTENSIONS.contains(extension)) {
                    String content = contentLoader.invoke(path);
                    if (content != null) {
                        ArrayList found = new ArrayList();
                        for (Regex pattern : IMAGE_PATTERNS) {
                            Iterator matches = pattern.findAll(content, 0).iterator();
                            while (matches.hasNext()) {
                                MatchResult match = (MatchResult) matches.next();
                                // The captured attribute value is trimmed, and an empty value is
                                // skipped.
                                String reference = StringUtils.trim((String) ((List) match.getGroupValues()).get(1)).toString();
                                if (reference.length() == 0) {
                                    continue;
                                }
                                // This is the text before the first colon, or "" when there is
                                // none, so a plain relative path has no scheme.
                                String scheme = StringUtils.substringBefore(reference, ':', "");
                                scheme = scheme.toLowerCase(Locale.ROOT);
                                scheme.getClass();
                                // Inline data and remote sources are not archive entries
                                if (scheme.equals("data") || scheme.equals("http") || scheme.equals("https")) {
                                    continue;
                                }
                                // The fragment is cut off first, then the query, before decoding,
                                // so "img/a.png?x=1#p" becomes "img/a.png".
                                String withoutFragment = StringUtils.substringBefore(reference, '#', reference);
                                String source = urlDecodeSafe(StringUtils.substringBefore(withoutFragment, '?', withoutFragment));
                                if (source.length() > 0) {
                                    // The offset where the match starts is kept so that references
                                    // found by the two patterns can be merged back into document
                                    // order.
                                    Integer position = match.getRange().getStart();
                                    found.add(new Pair(position, source));
                                }
                            }
                        }

                        // Sorting by match offset interleaves img and image references in the
                        // order they appear in the text.
                        Iterable sorted = ListUtils.sortedWith(found, (a, b) -> Integer.compare((Integer) ((Pair) a).getFirst(), (Integer) ((Pair) b).getFirst()));
                        ArrayList sources = new ArrayList(CollectionUtils.collectionSizeOrDefault(sorted, 10));
                        for (Pair pair : (Iterable<Pair>) sorted) {
                            sources.add((String) pair.getSecond());
                        }

                        // Repeated sources within one document are dropped by passing them through
                        // a set before they are resolved.
                        for (String source : (List<String>) (List) ListUtils.toList(ListUtils.toSet(sources))) {
                            // Sources are relative to the directory of the referencing document
                            if (addImageIfAllowed(entries, images, resolvePath(StringUtils.substringBeforeLast(path, '/', ""), source))) {
                                // Every image found inside a scanned document reports that
                                // document's own path index.
                                onImageAdded.invoke(images.size() - 1, index);
                            }
                        }
                    }
                }
            }

            index = nextIndex;
        }

        // An empty result is turned into null, so callers test for null rather than for an empty
        // list.
        if (!images.isEmpty()) {
            return images;
        }

        return null;
    }

    /**
     * Adds the path and returns true only when its lower-cased extension is an image type, the
     * path is in entries exactly as written (case-sensitive) and it is not already in images;
     * otherwise the list is left unchanged.
     */
    public static final boolean addImageIfAllowed(Set entries, ArrayList images, String path) {
        String extension = StringUtils.substringAfterLast(path, '.', "");
        extension = extension.toLowerCase(Locale.ROOT);
        extension.getClass();
        if (IMAGE_EXTENSIONS.contains(extension) && entries.contains(path) && !images.contains(path)) {
            images.add(path);
            return true;
        }

        return false;
    }

    /**
     * Reads the same XML in two passes. The first pass gathers manifest id-to-href pairs, spine
     * idrefs and the cover; if it throws, the method returns null. The second pass finds the
     * title; if it throws, only the title stays null.
     */
    public static OpfManifest parseEpubPackage(String xml) {
        HashMap hrefsById = new HashMap();
        ArrayList spineIds = new ArrayList();
        String coverId = null;
        String coverHref = null;
        Object parseResult;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            boolean inSpine = false;
            boolean inManifest = false;
            // Event codes are the XmlPullParser constants: 1 is END_DOCUMENT and 2 is START_TAG.
            while (eventType != 1) {
                if (eventType == 2) {
                    String name = parser.getName();
                    if (name != null) {
                        // The parser is namespace-aware, so these are local names and prefixed
                        // tags still match.
                        switch (name) {
                            case "item": {
                                int attributeCount = parser.getAttributeCount();
                                String id = "";
                                String href = "";
                                String properties = "";
                                for (int i = 0; i < attributeCount; i++) {
                                    String attributeName = parser.getAttributeName(i);
                                    attributeName.getClass();
                                    // Attribute names are matched ignoring case; if an attribute
                                    // repeats, its last value wins.
                                    String lowerName = attributeName.toLowerCase(Locale.ROOT);
                                    lowerName.getClass();
                                    if (lowerName.equals("properties")) {
                                        properties = parser.getAttributeValue(i);
                                        properties.getClass();
                                    } else if (lowerName.equals("id")) {
                                        id = parser.getAttributeValue(i);
                                        id.getClass();
                                    } else if (lowerName.equals("href")) {
                                        href = parser.getAttributeValue(i);
                                        href.getClass();
                                    }
                                }

                                // Items are recorded only once a manifest start tag has been seen.
                                if (inManifest) {
                                    hrefsById.put(id, href);
                                    // An item whose properties contain cover-image, ignoring case,
                                    // sets the cover href directly; if several items do, the last
                                    // one wins.
                                    if (StringUtils.contains(properties, "cover-image", true)) {
                                        coverHref = href;
                                    }
                                }
                                break;
                            }
                            case "meta": {
                                int attributeCount = parser.getAttributeCount();
                                String metaName = "";
                                String metaContent = "";
                                for (int i = 0; i < attributeCount; i++) {
                                    String attributeName = parser.getAttributeName(i);
                                    attributeName.getClass();
                                    String lowerName = attributeName.toLowerCase(Locale.ROOT);
                                    lowerName.getClass();
                                    if (lowerName.equals("name")) {
                                        metaName = parser.getAttributeValue(i);
                                        metaName.getClass();
                                    } else if (lowerName.equals("content")) {
                                        metaContent = parser.getAttributeValue(i);
                                        metaContent.getClass();
                                    }
                                }

                                // A meta named cover gives a manifest id, which is looked up after
                                // parsing only when no cover-image item was found.
                                if (metaName.equalsIgnoreCase("cover")) {
                                    coverId = metaContent;
                                }
                                break;
                            }
                            case "spine":
                                inSpine = true;
                                break;
                            case "manifest":
                                inManifest = true;
                                break;
                            case "itemref": {
                                // An itemref outside a spine element is ignored.
                                if (!inSpine) {
                                    break;
                                }
                                int attributeCount = parser.getAttributeCount();
                                for (int i = 0; i < attributeCount; i++) {
                                    // Each idref adds one spine entry in document order, and
                                    // duplicates are kept.
                                    if (RegexUtils.sameName(parser.getAttributeName(i), "idref")) {
                                        spineIds.add(parser.getAttributeValue(i));
                                    }
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }

                eventType = parser.next();
            }
            parseResult = Boolean.TRUE;
        } catch (Throwable e) {
            parseResult = new kotlin.Result.Failure(e);
        }

        // Without a complete first pass there is no manifest, so the whole result is null.
        if (parseResult instanceof kotlin.Result.Failure) {
            return null;
        }

        Object titleResult;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            titleResult = null;
            String text = null;
            // 4 is TEXT and 3 is END_TAG. text holds the latest text node since the last start
            // tag, so a closing title tag sees its own content.
            while (eventType != 1) {
                if (eventType == 2) {
                    text = null;
                } else if (eventType == 4) {
                    String rawText = parser.getText();
                    if (rawText != null) {
                        text = StringUtils.trim(rawText).toString();
                    } else {
                        text = null;
                    }
                } else if (eventType == 3) {
                    String tagName = parser.getName();
                    tagName.getClass();
                    // The first non-empty title wins
                    if (StringUtils.substringAfter(tagName, ':', tagName).equals("title") && titleResult == null) {
                        // A title that is empty or only whitespace leaves titleResult null, so a
                        // later title element can still supply the title.
                        if (text != null && text.length() > 0) {
                            titleResult = text;
                        } else {
                            titleResult = null;
                        }
                    }
                }

                eventType = parser.next();
            }
        } catch (Throwable e) {
            titleResult = new kotlin.Result.Failure(e);
        }

        // If this pass fails, any title found before the failure is discarded.
        String title = (String) (titleResult instanceof kotlin.Result.Failure ? null : titleResult);
        // An id that is not in the manifest leaves the cover null.
        if (coverId != null && coverHref == null) {
            coverHref = (String) hrefsById.get(coverId);
        }
        ArrayList spineHrefs = new ArrayList();
        Iterator spineIterator = spineIds.iterator();
        while (spineIterator.hasNext()) {
            // Spine ids with no matching manifest item are dropped.
            String href = (String) hrefsById.get((String) spineIterator.next());
            if (href != null) {
                spineHrefs.add(href);
            }
        }

        // Keeps only the spine hrefs that name image files, in spine order; for example, spine
        // hrefs ["c1.xhtml", "p1.jpg"] give image hrefs ["p1.jpg"].
        ArrayList imageHrefs = new ArrayList();
        Iterator hrefIterator = spineHrefs.iterator();
        while (hrefIterator.hasNext()) {
            Object href = hrefIterator.next();
            String extension = StringUtils.substringAfterLast((String) href, '.', "");
            extension = extension.toLowerCase(Locale.ROOT);
            extension.getClass();
            if (!IMAGE_EXTENSIONS.contains(extension)) {
                continue;
            }

            imageHrefs.add(href);
        }

        return new OpfManifest(imageHrefs, spineHrefs, title, coverHref);
    }

    /**
     * Returns the full-path attribute of the last rootfile element in the container XML, or null
     * when there is none or parsing fails. The parser is not namespace-aware, so tag names are
     * compared exactly as written.
     */
    public static String findRootfilePath(String xml) {
        String[] fullPath = new String[1];
        Object result;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new StringReader(xml));
            for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
                if (eventType != 2) {
                    continue;
                }

                if (!SharedUtils.objectsEqualNullSafe(parser.getName(), "rootfile")) {
                    continue;
                }

                int attributeCount = parser.getAttributeCount();
                for (int i = 0; i < attributeCount; i++) {
                    if (!RegexUtils.sameName(parser.getAttributeName(i), "full-path")) {
                        continue;
                    }

                    fullPath[0] = parser.getAttributeValue(i);
                    break;
                }
            }

            result = Boolean.TRUE;
        } catch (Throwable e) {
            result = new kotlin.Result.Failure(e);
        }

        return result instanceof kotlin.Result.Failure ? null : fullPath[0];
    }

    /**
     * Joins path onto baseDir with "/", turns backslashes into slashes, drops empty and "."
     * segments, and removes one earlier segment for each "..", never going above the root. For
     * example, "OEBPS/text" with "../images/./a.png" gives "OEBPS/images/a.png", and "OEBPS" with
     * "../../x.png" gives "x.png". An empty baseDir uses the path alone.
     */
    public static String resolvePath(String baseDir, String path) {
        path.getClass();
        String joined = baseDir.length() != 0 ? FloatHelper.concat(baseDir, "/", path) : path;
        java.util.ArrayDeque<String> segments = new java.util.ArrayDeque<>();
        String normalized = joined.replace('\\', '/');
        normalized.getClass();
        for (String segment : StringUtils.split(normalized, new char[]{'/'}, 6)) {
            if (segment.length() == 0 || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..")) {
                if (!segments.isEmpty()) {
                    segments.removeLast();
                }
                continue;
            }
            segments.addLast(segment);
        }

        return ListUtils.joinToString(segments, "/", null, null, null, 62);
    }

    /**
     * Percent-decodes as UTF-8, so "a%20b.png" becomes "a b.png". If decoding throws, as it does
     * for a malformed escape like "%zz", the input is returned unchanged.
     */
    public static String urlDecodeSafe(String value) {
        Object decoded;
        value.getClass();
        try {
            // Keep literal plus signs instead of turning them into spaces
            decoded = URLDecoder.decode(RegexUtils.replace(value, "+", "%2B", false), "UTF-8");
        } catch (Throwable e) {
            decoded = new kotlin.Result.Failure(e);
        }

        return (String) (!(decoded instanceof kotlin.Result.Failure) ? decoded : value);
    }
}
