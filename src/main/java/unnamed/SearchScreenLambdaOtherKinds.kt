// The kinds of SearchScreenLambda other than 2 (its constructors and invoke branches), moved unchanged
// out of SearchScreenLambda.kt (in the build with kind 2, the folder dialog's add). They go back once
// what they need compiles.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import com.brabenia.reader.app.online.BookSource
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.FloatRef
import unnamed.statics.ComposeHelpers
import unnamed.statics.ComposableLambdas
import unnamed.statics.NodeUpdater
import unnamed.statics.ModifierMaterializer
import unnamed.AnyMutableState as MutableValue
import androidx.compose.runtime.Composer

/**
 * Holds one lambda's captures in eight untyped fields whose meaning depends on the kind. Each
 * secondary constructor fixes the kind and decides which slot each argument goes into.
 * invokeOtherKind then casts the fields back using the same layout, so a slot's runtime type must
 * match the constructor that filled it.
 */
private class SearchScreenLambdaOtherKinds(
    private val kind: Int,
    private val scope: Any?,
    private val source: Any?,
    private val context: Any?,
    private val query: Any?,
    private val results: Any?,
    private val status: Any?,
    private val callback: Any?,
) {

    /**
     * Kind 0 is the confirm button. Its source slot holds a String, scope holds a CoroutineScope,
     * and callback holds an IndexState.
     */
    constructor(
        scope: CoroutineScope,
        query: MutableValue,
        results: MutableValue,
        status: MutableValue,
        callback: IndexState,
        context: Context,
        source: String,
    ) : this(0, scope, source, context, query, results, status, callback)

    /**
     * Kind 6 is handled by the else branch of invokeOtherKind. Here callback is a MutableValue,
     * and query holds the Boolean that disables the button.
     */
    constructor(
        scope: CoroutineScope,
        query: MutableValue,
        context: Context,
        source: String,
        results: MutableValue,
        status: MutableValue,
        callback: MutableValue,
    ) : this(6, scope, source, context, query, results, status, callback)

    /**
     * Kind 3 is the search bar row. Here source and scope are MutableValue holders, not a String
     * and a CoroutineScope as in kind 0.
     */
    constructor(
        query: MutableValue,
        results: MutableValue,
        status: MutableValue,
        source: MutableValue,
        scope: MutableValue,
        callback: IndexState,
        context: Context,
    ) : this(3, scope, source, context, query, results, status, callback)

    /**
     * Kind 5 is the results header row. Every slot except callback and context-free ones holds a
     * MutableValue, and callback holds an IndexState.
     */
    constructor(
        query: MutableValue,
        results: MutableValue,
        status: MutableValue,
        callback: IndexState,
        source: MutableValue,
        scope: MutableValue,
        context: MutableValue,
    ) : this(5, scope, source, context, query, results, status, callback)

    /**
     * Kind 1 reuses the slots for drag state: dragX goes in source, density in context, dragY in
     * query, tracker in results, offsetX in status and offsetY in callback.
     */
    constructor(
        dragX: FloatRef,
        density: ScreenDensity,
        dragY: FloatRef,
        tracker: DragTracker,
        offsetX: AnimatedFloat,
        offsetY: AnimatedFloat,
        scope: CoroutineScope,
    ) : this(1, scope, dragX, density, dragY, tracker, offsetX, offsetY)

    /**
     * Kind 4 is the category tabs. Source holds a nullable BookSource, and callback and scope both
     * hold IndexState values.
     */
    constructor(
        bookSource: BookSource?,
        callback: IndexState,
        scope: IndexState,
        query: MutableValue,
        results: MutableValue,
        status: MutableValue,
        context: MutableValue,
    ) : this(4, scope, bookSource, context, query, results, status, callback)

    /**
     * Dispatch uses the kind argument, not the field, so a caller must pass the kind its
     * constructor chose or the casts below throw ClassCastException. For the composable kinds,
     * first is the Composer and second is the changed flags. Kind 1 instead takes a pointer change
     * and a drag offset. Every branch returns Unit.
     */
    fun invokeOtherKind(kind: Int, first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val source = this.source as String
                val scope = this.scope as CoroutineScope
                val context = this.context as Context
                val query = this.query as MutableValue
                val results = this.results as MutableValue
                val status = this.status as MutableValue
                val callback = this.callback as IndexState
                val composer = first as Composer
                // (changed & 3) == 2: no input changed, so the group may be skipped
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only source, scope and context key this lambda. A change to query, results,
                    // status or callback alone keeps the remembered instance.
                    val changed = composer.changed(source) or composer.changedInstance(scope) or composer.changedInstance(context)
                    var onClick = composer.rememberedValue()
                    // A change to any key, or a slot still empty on first composition, builds a
                    // new SearchClickLambda and stores it; otherwise the stored one is reused.
                    if (changed || onClick === ComposeSlots.EMPTY) {
                        onClick = SearchClickLambda(scope, query, results, status, callback, context, source)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(onClick as Function0<*>, null, false, null, null, null, SearchContents.confirmLabel, composer, 805306368, 510)
                }
                Unit
            }
            1 -> {
                val dragX = this.source as FloatRef
                val density = this.context as ScreenDensity
                val dragY = this.query as FloatRef
                val tracker = this.results as DragTracker
                val offsetX = this.status as AnimatedFloat
                val offsetY = this.callback as AnimatedFloat
                val scope = this.scope as CoroutineScope
                val change = first as PointerChange
                val drag = second as DragOffset
                // The change is consumed before the offsets are updated.
                change.consume()
                val previousX = dragX.element
                // Each delta is divided by density.scale() and added to the previous total, so
                // dragX and dragY hold the running sum across calls.
                dragX.element = DragOffset.x(drag.packedValue) / density.scale() + previousX
                val previousY = dragY.element
                dragY.element = DragOffset.y(drag.packedValue) / density.scale() + previousY
                // Each total maps to a target between -3 and 3: divide by 48, clamp to -1..1, then
                // multiply by 3. For example, a total of 24 gives 1.5, and 96 or more gives 3.
                val targetX = (dragX.element / 48.0f).coerceIn(-1.0f, 1.0f) * 3.0f
                val targetY = (dragY.element / 48.0f).coerceIn(-1.0f, 1.0f) * 3.0f
                // The tracker stores the current values of both animated offsets, packed into one
                // value, under this change's id before the new animations are launched.
                tracker.track(
                    change.id,
                    OffsetPacking.pack((offsetX.currentValue() as Number).toFloat(), (offsetY.currentValue() as Number).toFloat()),
                )
                // Two separate launches let the x and y animations run at the same time, each
                // towards its own target.
                scope.launch { AnimateOffsetJob(offsetX, targetX, 0)(this) }
                scope.launch { AnimateOffsetJob(offsetY, targetY, 1)(this) }
                Unit
            }
            3 -> {
                val query = this.query as MutableValue
                val context = this.context as Context
                val results = this.results as MutableValue
                val callback = this.callback as IndexState
                val status = this.status as MutableValue
                val source = this.source as MutableValue
                val scope = this.scope as MutableValue
                val composer = first as Composer
                val changedFlags = second as Int
                val empty = ComposeSlots.EMPTY
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.INSTANCE
                    // The row's modifier chain starts from EmptyModifier and is clipped to
                    // RoundedShapes.rounded(10) before the background colour is applied.
                    val clipped = ClipModifiers.clip(
                        androidx.compose.foundation.layout.d.h(
                            androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(base, 1.0f), 16.0f, 4.0f),
                            36.0f,
                        ),
                        RoundedShapes.rounded(10.0f),
                    )
                    val colors = ThemeLocals.colors
                    // The palette's searchBackground is read through composer.consume while this
                    // group runs.
                    val rowModifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.a.b(
                            clipped,
                            (composer.consume(colors) as ColorPalette).searchBackground,
                            DefaultShapes.rectangle,
                        ),
                        10.0f,
                        0.0f,
                        2,
                    )
                    val alignment = Alignments.centerVertically
                    // Start arrangement with vertical centring; this policy is set on the node
                    // below.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = UiNodeSetters.create
                    // The layout node must be opened before its setters run. createNode is used
                    // while inserting, and useNode reuses the existing node on recomposition.
                    // Everything composed before endNode becomes a child of this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, UiNodeSetters.measurePolicy, measurePolicy)
                    NodeUpdater.set(composer, UiNodeSetters.locals, locals)
                    val setKeyHash = UiNodeSetters.keyHash
                    // The compound key hash is written only on insertion or when the remembered
                    // value differs from the current one.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, UiNodeSetters.modifier, materialized)
                    val icon = BarIcons.leadingIcon()
                    val tint = (composer.consume(colors) as ColorPalette).secondaryText
                    IconViews.icon(icon, null, androidx.compose.foundation.layout.d.n(base, 16.0f), tint, composer, 432, 0)
                    Spacers.spacer(composer, androidx.compose.foundation.layout.d.r(base, 8.0f))
                    val value = query.value as String
                    val style = TextLook.copy(
                        (composer.consume(TypeLocals.typeScale) as TypeScale).body,
                        (composer.consume(colors) as ColorPalette).primaryText,
                        0L, null, null, 0L, 0L, null, 16777214,
                    )
                    val keyboard = KeyboardConfig(119)
                    // Query, context and results key the submit lambda. Source, scope, status and
                    // callback are captured but not compared.
                    val submitChanged = composer.changed(query) or composer.changedInstance(context) or composer.changed(results)
                    var submit = composer.rememberedValue()
                    if (submitChanged || submit === empty) {
                        submit = SearchSubmitLambda(context, query, results, callback, status, source, scope, 1)
                        composer.updateRememberedValue(submit)
                    }
                    val onSubmit = submit as Function1<*, *>
                    val actions = KeyboardHandlers(47, onSubmit)
                    // The weight is the constant 1, so the require always passes and the clamp
                    // keeps 1. The element therefore asks for weight 1 with fill, which gives the
                    // text field the width the icon, spacer and buttons leave over.
                    require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // Only query keys the value-change lambda.
                    val queryChanged = composer.changed(query)
                    var onValueChange = composer.rememberedValue()
                    if (queryChanged || onValueChange === empty) {
                        onValueChange = QueryChangeLambda(query, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    TextFields.basicTextField(
                        value, onValueChange as Function1<*, *>, element, false, false, style, keyboard, actions, true, 0, 0,
                        null, null, null, null,
                        ComposableLambdas.remember(-1636246034, QueryContentLambda(query, 10), composer),
                        composer, 102236160, 32280,
                    )
                    // The clear button exists only while the query text is non-empty. Each branch
                    // opens a replace group with its own key, so adding or removing the button
                    // does not disturb the slots of the siblings that follow.
                    if ((query.value as String).length > 0) {
                        composer.startReplaceGroup(444474746)
                        val clearChanged = composer.changed(query)
                        var onClear = composer.rememberedValue()
                        if (clearChanged || onClear === empty) {
                            onClear = ValueActionLambda(query, 4)
                            composer.updateRememberedValue(onClear)
                        }
                        ReaderUtils.iconButton(
                            onClear as Function0<*>, androidx.compose.foundation.layout.d.n(base, 28.0f), false, null,
                            SharedContents.clearIcon, composer, 196656, 28,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(444896625)
                        composer.endReplaceGroup()
                    }
                    // The search button's lambda uses the same keys as the submit lambda, but a
                    // different SearchClickLambda constructor.
                    val searchChanged = composer.changed(query) or composer.changedInstance(context) or composer.changed(results)
                    var onSearch = composer.rememberedValue()
                    if (searchChanged || onSearch === empty) {
                        onSearch = SearchClickLambda(query, results, status, source, scope, callback, context)
                        composer.updateRememberedValue(onSearch)
                    }
                    Buttons.textButton(onSearch as Function0<*>, null, false, null, null, null, SharedContents.searchLabel, composer, 805306368, 510)
                    // Closes the row node. Its children, in order, are the icon, the spacer, the
                    // text field, the clear button when present, and the search button.
                    composer.endNode()
                }
                Unit
            }
            4 -> {
                val bookSource = this.source as BookSource?
                val callback = this.callback as IndexState
                val scope = this.scope as IndexState
                val query = this.query as MutableValue
                val results = this.results as MutableValue
                val status = this.status as MutableValue
                val context = this.context as MutableValue
                val composer = first as Composer
                val changedFlags = second as Int
                val empty = ComposeSlots.EMPTY
                val done = Unit
                if ((changedFlags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null bookSource or an empty findCategories list composes nothing in this
                    // branch.
                    val findCategories: List<BookSource.FindCategory>? = if (bookSource != null) {
                        bookSource.findCategories
                    } else {
                        null
                    }
                    if (findCategories != null && !findCategories.isEmpty()) {
                        // The selected index is read from callback on each run, and only callback
                        // keys the select lambda.
                        val index = callback.index()
                        val selectChanged = composer.changed(callback)
                        var onSelect = composer.rememberedValue()
                        if (selectChanged || onSelect === empty) {
                            onSelect = CategorySelectLambda(callback, scope, query, results, status, 2)
                            composer.updateRememberedValue(onSelect)
                        }
                        val select = onSelect as Function1<*, *>
                        var onOpen = composer.rememberedValue()
                        // This lambda has no change key. It is built once while the slot is empty
                        // and then kept as long as the slot lives.
                        if (onOpen === empty) {
                            onOpen = ValueActionLambda(context, 3)
                            composer.updateRememberedValue(onOpen)
                        }
                        CategoryTabs.show(index, 3072, composer, onOpen as Function0<*>, select, findCategories)
                    }
                }
                done
            }
            5 -> {
                val query = this.query as MutableValue
                val results = this.results as MutableValue
                val status = this.status as MutableValue
                val callback = this.callback as IndexState
                val source = this.source as MutableValue
                val scope = this.scope as MutableValue
                val context = this.context as MutableValue
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = EmptyModifier.INSTANCE
                    // Unlike kind 3, this row has no clip or background; its modifier is built
                    // only from the chain on EmptyModifier.
                    val rowModifier = androidx.compose.foundation.layout.a.l(
                        androidx.compose.foundation.layout.d.f(base, 1.0f),
                        16.0f,
                        6.0f,
                    )
                    val alignment = Alignments.centerVertically
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = UiNodeSetters.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, UiNodeSetters.measurePolicy, measurePolicy)
                    NodeUpdater.set(composer, UiNodeSetters.locals, locals)
                    val setKeyHash = UiNodeSetters.keyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, UiNodeSetters.modifier, materialized)
                    // A null query shows as an empty string between the fixed characters before
                    // and after it, followed by a fixed suffix.
                    val value = query.value as String?
                    val text = "\u201c" + (value ?: "") + "\u201d \u7684\u641c\u7d22\u7ed3\u679c"
                    val style = (composer.consume(TypeLocals.typeScale) as TypeScale).body
                    val color = (composer.consume(ThemeLocals.colors) as ColorPalette).secondaryText
                    require(1.0f > 0.0) { "invalid weight ${1.0f}; must be greater than zero" }
                    // The text takes weight 1 with fill, so the icon button composed after it
                    // keeps its own width at the row's end.
                    TextViews.text(
                        text, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), color, 0L,
                        null, null, null, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0, 3120, 55288,
                    )
                    // Query, results and status key this lambda. Callback, source, scope and
                    // context are captured but not compared.
                    val changed = composer.changed(query) or composer.changed(results) or composer.changed(status)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposeSlots.EMPTY) {
                        val action = SearchClickLambda(query, results, status, callback, source, scope, context, 4)
                        composer.updateRememberedValue(action)
                        onClick = action
                    }
                    ReaderUtils.iconButton(
                        onClick as Function0<*>, androidx.compose.foundation.layout.d.n(base, 32.0f), false, null,
                        SharedContents.actionIcon, composer, 196656, 28,
                    )
                    composer.endNode()
                }
                Unit
            }
            else -> {
                // Any kind other than 0, 1, 3, 4 and 5 lands here, and these casts assume kind 6's
                // slot layout.
                val scope = this.scope as CoroutineScope
                val query = this.query as MutableValue
                val context = this.context as Context
                val source = this.source as String
                val results = this.results as MutableValue
                val status = this.status as MutableValue
                val callback = this.callback as MutableValue
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // In this kind query holds a Boolean, and the button is disabled while it is
                    // true.
                    val enabled = !(query.value as Boolean)
                    // Six inputs key this lambda; callback is the only capture left out.
                    val changed = composer.changedInstance(scope) or composer.changed(query) or composer.changedInstance(context) or
                        composer.changed(source) or composer.changed(results) or composer.changed(status)
                    var onClick = composer.rememberedValue()
                    if (changed || onClick === ComposeSlots.EMPTY) {
                        onClick = SearchClickLambda(scope, callback, context, source, query, results, status)
                        composer.updateRememberedValue(onClick)
                    }
                    Buttons.textButton(
                        onClick as Function0<*>, null, enabled, null, null, null,
                        ComposableLambdas.remember(-1493932406, QueryContentLambda(query, 21), composer),
                        composer, 805306368, 506,
                    )
                }
                Unit
            }
        }
    }
}
