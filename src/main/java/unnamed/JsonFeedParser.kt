/*
 * Turns the text of one OPDS 2 JSON feed into an OpdsFeed. parse reads the root object and passes
 * publication arrays, both top-level and per group, to collectPublications. It passes link arrays
 * to linksOf, and navigation arrays to navigationOf, which is built on linksOf. namesOf flattens
 * the string, object and array shapes used for authors, subjects, languages and series.
 * optStringOrNull treats missing, non-string and blank values alike as null. Nothing is kept
 * between calls, and any failure other than OpdsParseException is wrapped into one.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import unnamed.AppUtils.resolveUrl

// OPDS 2 (JSON) catalogue parser: metadata, links, navigation, publications, groups and facets
// of one feed. Publications go through the same entry rules as the Atom parser
// (OpdsAtomEntries.collectEntry), so both formats give the same model.
object JsonFeedParser {
    @JvmStatic
    fun parse(text: String, baseUrl: String): OpdsFeed {
        // Trimming first lets leading whitespace before a bare array still match the "[" check.
        val trimmed = text.trim()
        try {
            // A bare array is read as a list of publications.
            val root = if (trimmed.startsWith("[")) JSONObject().put("publications", JSONArray(trimmed)) else JSONObject(trimmed)
            val metadata = root.optJSONObject("metadata")
            val publications = ArrayList<Any?>()
            val navigation = ArrayList<Any?>()
            // collectEntry decides for each entry whether it lands in publications or navigation,
            // so entries from the "navigation" array come after any that collectEntry routed
            // there.
            collectPublications(root.optJSONArray("publications"), baseUrl, publications, navigation)
            navigation.addAll(navigationOf(root.optJSONArray("navigation"), baseUrl))
            val groups = ArrayList<Any?>()
            root.optJSONArray("groups")?.let { array ->
                for (index in 0 until array.length()) {
                    val group = array.optJSONObject(index) ?: continue
                    val groupPublications = ArrayList<Any?>()
                    val groupNavigation = ArrayList<Any?>()
                    collectPublications(group.optJSONArray("publications"), baseUrl, groupPublications, groupNavigation)
                    groupNavigation.addAll(navigationOf(group.optJSONArray("navigation"), baseUrl))
                    val groupLinks = linksOf(group.optJSONArray("links"), baseUrl)
                    // The group's href is its first "self" link, else its first link of any rel,
                    // else null when none of its links has a usable href.
                    val self = groupLinks.firstOrNull { it.hasRel("self") } ?: groupLinks.firstOrNull()
                    // Only OpdsNavigation and OpdsPublication items of the scratch lists are kept
                    // for the group.
                    groups.add(
                        OpdsGroup(
                            group.optJSONObject("metadata")?.optStringOrNull("title"),
                            self?.href,
                            groupNavigation.filterIsInstance<OpdsNavigation>(),
                            groupPublications.filterIsInstance<OpdsPublication>(),
                        )
                    )
                }
            }
            val facets = ArrayList<Any?>()
            root.optJSONArray("facets")?.let { array ->
                for (index in 0 until array.length()) {
                    val facet = array.optJSONObject(index) ?: continue
                    facets.add(OpdsFacet(facet.optJSONObject("metadata")?.optStringOrNull("title"), ArrayList(linksOf(facet.optJSONArray("links"), baseUrl))))
                }
            }
            return OpdsFeed(
                OpdsVersion.OPDS_2,
                baseUrl,
                metadata?.optStringOrNull("identifier"),
                metadata?.optStringOrNull("title"),
                metadata?.let { namesOf(it.opt("author")).firstOrNull() },
                metadata?.optStringOrNull("modified"),
                ArrayList<Any?>(linksOf(root.optJSONArray("links"), baseUrl)),
                publications,
                navigation,
                groups,
                facets,
                0,
            )
        } catch (e: OpdsParseException) {
            // Rethrown as it is, so the generic handler below does not wrap it a second time.
            throw e
        } catch (e: Exception) {
            // When the cause has no message its class name is used, so a message-less
            // NullPointerException ends the text with "NullPointerException".
            throw OpdsParseException("无法解析 OPDS JSON：" + (e.message ?: e.javaClass.simpleName), e)
        }
    }

    private fun collectPublications(array: JSONArray?, baseUrl: String, publications: ArrayList<Any?>, navigation: ArrayList<Any?>) {
        if (array == null) return
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: continue
            // A missing metadata object becomes an empty one, so each field below reads as null
            // and the title as "".
            val metadata = item.optJSONObject("metadata") ?: JSONObject()
            val entry = FeedEntryBuilder()
            entry.id = metadata.optStringOrNull("identifier")
            entry.title = metadata.optStringOrNull("title") ?: ""
            entry.subtitle = metadata.optStringOrNull("subtitle")
            entry.summary = metadata.optStringOrNull("description")
            entry.updated = metadata.optStringOrNull("modified")
            entry.published = metadata.optStringOrNull("published")
            entry.language = namesOf(metadata.opt("language")).firstOrNull()
            entry.publisher = namesOf(metadata.opt("publisher")).firstOrNull()
            entry.authors.addAll(namesOf(metadata.opt("author")))
            entry.categories.addAll(namesOf(metadata.opt("subject")))
            // The series may be one value or an array, and only the first element counts. For
            // {"name":"X","position":2} the series is "X" and the position 2.0, while a plain
            // string gives no position.
            metadata.optJSONObject("belongsTo")?.opt("series")?.let { series ->
                val first = if (series is JSONArray) series.opt(0) else series
                entry.series = namesOf(first).firstOrNull()
                if (first is JSONObject && first.has("position")) entry.seriesPosition = first.optDouble("position")
            }
            // Links come before images, and an image entry that has no rel of its own takes the
            // OPDS image rel.
            for (link in linksOf(item.optJSONArray("links"), baseUrl) + linksOf(item.optJSONArray("images"), baseUrl, "http://opds-spec.org/image")) {
                entry.links.add(
                    FeedLinkBuilder(link.href, link.rels, link.type, link.title, link.length).apply {
                        properties.putAll(link.properties)
                        indirectTypes.addAll(link.indirectTypes.filterIsInstance<String>())
                    }
                )
            }
            OpdsAtomEntries.collectEntry(entry, publications, navigation)
        }
    }

    private fun navigationOf(array: JSONArray?, baseUrl: String): List<OpdsNavigation> =
        linksOf(array, baseUrl).map { OpdsNavigation(it.title ?: "", it.href, it.type, it.rels, null, 16) }

    // Links with an href that resolves against the base; a link with no rel takes defaultRel.
    private fun linksOf(array: JSONArray?, baseUrl: String, defaultRel: String? = null): List<OpdsLink> {
        if (array == null) return emptyList()
        val links = ArrayList<OpdsLink>()
        for (index in 0 until array.length()) {
            val item = array.optJSONObject(index) ?: continue
            // An item without a non-blank string href is skipped entirely.
            val href = item.optStringOrNull("href")?.let { resolveUrl(baseUrl, it) } ?: continue
            val rels = namesOf(item.opt("rel")).toMutableSet()
            // defaultRel is added only when the item names no rel at all; existing rels are never
            // replaced.
            if (rels.isEmpty() && defaultRel != null) rels.add(defaultRel)
            val properties = LinkedHashMap<String, String>()
            val indirectTypes = ArrayList<String>()
            item.optJSONObject("properties")?.let { props ->
                for (key in props.keys()) {
                    val value = props.opt(key)
                    // For indirectAcquisition, only the "type" of each direct object is collected.
                    if (key == "indirectAcquisition" && value is JSONArray) {
                        for (i in 0 until value.length()) value.optJSONObject(i)?.optStringOrNull("type")?.let { indirectTypes.add(it) }
                    } else if (value is String || value is Number || value is Boolean) {
                        properties[key] = value.toString()
                    }
                }
            }
            // Length is null only when the key is absent; a non-numeric value gives optLong's
            // default of 0.
            val length = if (item.has("length")) item.optLong("length") else null
            links.add(OpdsLink(href, rels, item.optStringOrNull("type"), item.optStringOrNull("title"), length, properties, indirectTypes))
        }
        return links
    }

    // A value that is a string, an object with a "name", or an array of either.
    private fun namesOf(value: Any?): List<String> = when (value) {
        is String -> listOf(value).filter { it.isNotBlank() }
        is JSONObject -> namesOf(value.opt("name"))
        is JSONArray -> (0 until value.length()).flatMap { namesOf(value.opt(it)) }
        else -> emptyList()
    }

    /**
     * JSONObject.NULL is not a String, so a JSON null reads the same as a missing key.
     */
    private fun JSONObject.optStringOrNull(key: String): String? =
        (opt(key) as? String)?.takeIf { it.isNotBlank() }
}
