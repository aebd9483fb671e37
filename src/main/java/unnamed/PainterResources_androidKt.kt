/*
 * Turns a resource id into a painter during composition. The id is first resolved to a TypedValue
 * through a per-id cache that is shared via a composition local and guarded by a lock. A file name
 * ending in .xml is parsed as a vector with the single-use builder ry1, and the result is kept in
 * a weak cache keyed by theme and id. Any other resource is loaded as a BitmapDrawable and
 * remembered until the string, id or theme changes. During vector parsing, group and clip-path
 * start tags push onto the builder's stack, group end tags pop it, and each path is added to a
 * group from that stack.
 */
package unnamed

import android.content.Context
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.util.Xml
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import java.lang.ref.WeakReference
import org.xmlpull.v1.XmlPullParserException
import unnamed.statics.u12
import unnamed.statics.r82
import androidx.compose.runtime.Composer

// copy of androidx.compose.ui.res.PainterResources_androidKt.painterResource(id) (ui 1.7.6) with
// loadVectorResource / ImageVectorResources inlined (vector XML parsing, the TypedValue and ImageVector
// caches, bitmap fallback); moved unchanged out of SrModelUtils.kt. Stays out of the build.

fun loadPainter(id: Int, composer: Composer): md3? {
    // The Context supplies the Resources for every lookup below, and also the theme that keys both
    // the vector cache and the bitmap's remembered value.
    val context = composer.consume(androidx.compose.ui.platform.LocalContext) as Context
    // The result is discarded. Reading LocalConfiguration still subscribes this composition to
    // configuration changes, so a new configuration runs this lookup again.
    composer.consume(androidx.compose.ui.platform.LocalConfiguration)
    val resources = context.resources
    // The TypedValue cache comes from a composition local, so every caller under the same provider
    // shares it. Its map is held in field a.
    val valueCache = composer.consume(AndroidCompositionLocals_androidKt.d) as f54
    // TypedValue lookups are cached per id under the cache's lock. resolveRefs true follows
    // references to the final value.
    val value: TypedValue = synchronized(valueCache) {
        var cached = valueCache.a.e(id) as TypedValue?
        if (cached == null) {
            // On a miss, resources.getValue fills a new TypedValue. map.c(id) picks a slot, and
            // the key goes into array b and the value into array c at that same index, which keeps
            // keys and values aligned.
            cached = TypedValue()
            resources.getValue(id, cached, true)
            val map = valueCache.a
            val slot = map.c(id)
            val values = map.c
            values[slot]
            map.b[slot] = id
            values[slot] = cached
        }
        cached
    }
    // For a file-backed resource, string holds the resolved file path, and its suffix alone
    // decides between the vector branch and the bitmap branch.
    val string = value.string
    // A resource whose resolved file name ends in ".xml" is parsed as a vector. Everything else
    // must be a BitmapDrawable.
    if (string != null && string.endsWith(".xml")) {
        // Each branch runs in its own replace group with a distinct key. If the same id switches
        // between vector and bitmap, the group's slots are replaced rather than reused from the
        // other branch.
        composer.startReplaceGroup(-803040357)
        val theme = context.theme
        // Read before parsing and stored in the cache entry beside the built image.
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composer.consume(AndroidCompositionLocals_androidKt.c) as vy1
        val cacheKey = uy1(theme, id)
        // Vectors are cached per theme and id behind a WeakReference, so a collected entry is
        // parsed again.
        val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
        var entry: ty1? = if (reference != null) reference.get() as ty1? else null
        if (entry == null) {
            // Parsing happens only on a cache miss; a hit goes straight to building the painter.
            val xml = resources.getXml(id)
            var next = xml.next()
            // Skips to the first START_TAG (2), stopping at END_DOCUMENT (1).
            while (next != 2 && next != 1) {
                next = xml.next()
            }
            // Reaching END_DOCUMENT without a start tag means the file has no root element.
            if (next != 2) {
                throw XmlPullParserException("No start tag found")
            }
            // A root other than vector returns null instead of throwing.
            if (xml.name != "vector") {
                h.A("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                return null
            }
            val attrs = Xml.asAttributeSet(xml)
            // From here on, attributes are read from typed arrays returned by z92.M and resolved
            // against the theme. After each read, the array's changingConfigurations is passed to
            // parser.b.
            val parser = bc(xml)
            val array = z92.M(resources, theme, attrs, jf0.a_2)
            parser.b(array.changingConfigurations)
            // autoMirrored is read only when the attribute is present; otherwise it is false.
            val autoMirrored = if (!z92.C(xml, "autoMirrored")) false else array.getBoolean(5, false)
            parser.b(array.changingConfigurations)
            // Both viewport sizes default to 0.0, so a vector missing either attribute fails the
            // checks just below. Example: with no viewportHeight, the value is 0.0 and an
            // exception is thrown carrying the array's position description.
            val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                )
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(
                    array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                )
            }
            // Width and height default to 0.0 pixels when absent, which gives a size of 0 dp.
            val width = array.getDimension(3, 0.0f)
            parser.b(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.b(array.changingConfigurations)
            // With no tint attribute, or with a tint that yields no color list, tint falls back to
            // pf0.i.
            val tint: Long
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, an unresolved theme reference, which falls
                // back to pf0.i.
                if (tintValue.type == 2) {
                    tint = pf0.i
                } else {
                    // Only the color list's defaultColor is used, converted by u12.d; its
                    // per-state colors are not read.
                    val tintList = z92.z(array, xml, theme)
                    parser.b(array.changingConfigurations)
                    tint = if (tintList != null) u12.d(tintList.defaultColor) else pf0.i
                }
            } else {
                tint = pf0.i
            }
            // -1 marks an absent tintMode, which lands in the default branch of the mapping below.
            val tintModeValue = array.getInt(6, -1)
            parser.b(array.changingConfigurations)
            // Only 3, 9, 14, 15 and 16 are mapped. Anything else, including the absent value -1,
            // gives 5.
            val tintMode = when (tintModeValue) {
                3 -> 3
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Dimensions arrive in pixels. For example, 48 px at density 2.0 gives 24 dp.
            val widthDp = width / resources.displayMetrics.density
            val heightDp = height / resources.displayMetrics.density
            // The array is recycled only after every root attribute has been read, because a
            // recycled TypedArray must not be read again.
            array.recycle()
            // One builder collects every group, clip-path and path below and is built once after
            // the loop.
            val builder = ry1(null, widthDp, heightDp, viewportWidth, viewportHeight, tint, tintMode, autoMirrored, 1)
            // Clip paths open an extra group that is closed together with the enclosing group
            var clipDepth = 0
            // Runs until END_DOCUMENT (1), or an END_TAG (3) at depth below 1.
            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                // pathNodes is reset to w81.a for every event, so a group, or a clip-path without
                // path data, gets that value.
                var pathNodes = w81.a
                val events = parser.a
                val pathParser = parser.c
                val eventType = events.eventType
                // Events other than start and end tags, such as text, change nothing, and the loop
                // just advances.
                if (eventType != 2) {
                    if (eventType == 3 && "group" == events.name) {
                        // Closes the group itself plus one extra per clip-path opened inside it,
                        // then resets the count.
                        val pops = clipDepth + 1
                        for (index in 0 until pops) {
                            val stack = builder.i
                            // Every mutation first checks builder.k and fails with the single-use
                            // message once it is set.
                            if (builder.k) {
                                pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                throw NullPointerException()
                            }
                            // The popped group is turned into a cg5 from its ten fields and
                            // appended to the child list j of the qy1 returned by vr.d(1, stack).
                            val group = stack.removeAt(stack.size - 1) as qy1
                            (vr.d(1, stack) as qy1).j.add(
                                cg5(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j)
                            )
                        }
                        clipDepth = 0
                    }
                } else {
                    val name = events.name
                    if (name != null) {
                        when (name) {
                            "group" -> {
                                val groupArray = z92.M(resources, theme, attrs, jf0.b)
                                parser.b(groupArray.changingConfigurations)
                                // The group defaults are rotation 0, pivot 0, scale 1 and
                                // translation 0, which is the identity transform when the
                                // attributes are absent.
                                val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                                val groupName = groupArray.getString(0)
                                parser.b(groupArray.changingConfigurations)
                                val resolvedName = groupName ?: ""
                                groupArray.recycle()
                                dg5.a
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                // Pushing the group makes later tags nest inside it until its end
                                // tag pops it.
                                val group = qy1(
                                    resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY,
                                    pathNodes, 512
                                )
                                builder.i.add(group)
                            }
                            "path" -> {
                                val pathArray = z92.M(resources, theme, attrs, jf0.c)
                                parser.b(pathArray.changingConfigurations)
                                // A path without android:pathData makes the whole resource return
                                // null.
                                if (events.getAttributeValue(
                                        "http://schemas.android.com/apk/res/android",
                                        "pathData"
                                    ) == null
                                ) {
                                    h.A("No path data available")
                                    return null
                                }
                                val pathName = pathArray.getString(0)
                                parser.b(pathArray.changingConfigurations)
                                val resolvedName = pathName ?: ""
                                val pathString = pathArray.getString(2)
                                parser.b(pathArray.changingConfigurations)
                                // When the typed array yields no string, pathNodes keeps its
                                // default; otherwise z3.a parses the string with the parser's path
                                // parser.
                                if (pathString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, pathString)
                                }
                                // The returned holder carries a Shader in field c and a color int
                                // in field b, and both are used when the fill brush is chosen
                                // below.
                                val fillColor = z92.A(pathArray, parser.a, theme, "fillColor", 1)
                                parser.b(pathArray.changingConfigurations)
                                val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                                val lineCapValue = if (!z92.C(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 1 and 2 keep their value. Anything else, including the absent
                                // value -1, becomes 0.
                                val lineCap = when (lineCapValue) {
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val lineJoinValue = if (!z92.C(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                parser.b(pathArray.changingConfigurations)
                                // 1 and 2 keep their value. Anything else, including the absent
                                // value -1, becomes 0.
                                val lineJoin = if (lineJoinValue != 2) (if (lineJoinValue != 1) 0 else 1) else 2
                                // Stroke defaults are a miter limit of 1, stroke alpha 1, stroke
                                // width 1, trim end 1, and trim start and offset 0.
                                val miterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = z92.A(pathArray, parser.a, theme, "strokeColor", 3)
                                parser.b(pathArray.changingConfigurations)
                                val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                                // fillType is read only when the attribute exists; when it is
                                // absent, it stays 0.
                                val fillTypeValue = if (!z92.C(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                parser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                // A shader takes precedence over a color, and with no shader and
                                // color 0 the path gets no fill. Example: c null and b == 0 give
                                // fill null.
                                val fillShader = fillColor.c as Shader?
                                val fill: b10? = if (fillShader != null || fillColor.b != 0) {
                                    if (fillShader != null) c10(fillShader) else vo4(u12.d(fillColor.b))
                                } else {
                                    null
                                }
                                // The stroke brush follows the same rule: shader first, then a
                                // nonzero color, otherwise null.
                                val strokeShader = strokeColor.c as Shader?
                                val stroke: b10? = if (strokeShader != null || strokeColor.b != 0) {
                                    if (strokeShader != null) c10(strokeShader) else vo4(u12.d(strokeColor.b))
                                } else {
                                    null
                                }
                                // Any fillType other than 0 maps to 1.
                                val fillType = if (fillTypeValue == 0) 0 else 1
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                (vr.d(1, builder.i) as qy1).j.add(
                                    gg5(
                                        resolvedName, pathNodes, fillType, fill, fillAlpha, stroke, strokeAlpha,
                                        strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd,
                                        trimPathOffset
                                    )
                                )
                            }
                            "clip-path" -> {
                                // A clip-path becomes a group with an identity transform whose
                                // pathNodes come from its path data. It has no end-tag handling of
                                // its own.
                                val clipArray = z92.M(resources, theme, attrs, jf0.d_2)
                                parser.b(clipArray.changingConfigurations)
                                val clipName = clipArray.getString(0)
                                parser.b(clipArray.changingConfigurations)
                                val resolvedName = clipName ?: ""
                                val clipString = clipArray.getString(1)
                                parser.b(clipArray.changingConfigurations)
                                if (clipString == null) {
                                    dg5.a
                                } else {
                                    pathNodes = z3.a(pathParser, clipString)
                                }
                                clipArray.recycle()
                                if (builder.k) {
                                    pk.U("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                    throw NullPointerException()
                                }
                                val group = qy1(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathNodes, 512)
                                builder.i.add(group)
                                // Example: a group that holds two clip-paths leaves clipDepth at
                                // 2, so its end tag pops three entries.
                                clipDepth++
                            }
                        }
                    }
                }
                // The parser advances after every event, including the end tags handled above.
                xml.next()
            }
            // builder.b() builds the image, and the entry keeps it together with the
            // changingConfigurations read before parsing.
            entry = ty1(builder.b(), changingConfigurations)
            // Because the entry is held through a WeakReference, the cache alone does not keep the
            // image alive.
            vectorCache.a.put(cacheKey, WeakReference(entry))
        }
        // Both cache hits and fresh parses reach this point, where r82.L makes the painter from
        // the entry's image in the current composition.
        val painter = r82.L(entry.a, composer)
        composer.endReplaceGroup()
        return painter
    }
    composer.startReplaceGroup(-802884675)
    val theme = context.theme
    // The bitmap is reloaded when the resource string, id or theme changes.
    val keyChanged = composer.changed(string) or composer.changed(id)
    val inputsChanged = composer.changed(theme) or keyChanged
    // On the first pass the value is Composer.Empty, which forces a load.
    var image = composer.rememberedValue()
    if (inputsChanged || image === Composer.Empty) {
        try {
            // getDrawable is called with a null theme, so theme attributes are not applied to the
            // drawable.
            val drawable = resources.getDrawable(id, null)
            // A non-bitmap drawable fails the cast. Like any other load error, it is rethrown as
            // tn1 naming the resource.
            val bitmap = (drawable as BitmapDrawable).bitmap
            image = o9(bitmap)
        } catch (e: Exception) {
            throw tn1("Error attempting to load resource: $string", e)
        }
        // Only a successful load is remembered, because a thrown tn1 leaves this line unreached.
        composer.updateRememberedValue(image)
    }
    val bitmapImage = image as o9
    // A new painter wrapper is created on each composition; only the decoded image is remembered.
    val painter = rr(bitmapImage)
    composer.endReplaceGroup()
    return painter
}
