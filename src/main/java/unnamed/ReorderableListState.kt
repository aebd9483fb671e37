/*
 * Holds the state of a stack of swipeable cards: the item list, a visible cap of 4 by default,
 * per-key ItemAnimationState, and a key-to-token map for delayed removals. animateReorder adds the
 * current drag into each card's own offsets and resets the shared drag values. It then rotates the
 * front card to the back and springs every offset back to zero. settle springs the shared drag
 * values to zero and then clears the settling and dragging flags. Tokens from nextId make a
 * delayed removal skip a key that a newer swipe has taken over.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.min

class ReorderableListState {
    val maxVisibleState = mutableStateOf(4)
    /**
     * Increments once per swipe while items exceed the visible cap; each value serves as a removal
     * token.
     */
    var nextId = 0
    val isSettlingState = mutableStateOf(false)
    val itemsState = mutableStateOf<List<Any?>>(emptyList())
    val isDraggingState = mutableStateOf(false)
    val dragOffset = mutableFloatStateOf(38.0f)
    val dampingFactor = mutableFloatStateOf(0.2f)
    val offsetAnimation = mutableFloatStateOf(0.0f)
    val dragAnimation = mutableFloatStateOf(0.0f)
    val settleAnimation = mutableFloatStateOf(0.0f)
    val itemAnimations = Animatable(0.0f)
    val itemSpacing = Animatable(0.0f)
    val maxOffset = Animatable(0.0f)
    val itemsBase = mutableMapOf<Any?, ItemAnimationState>()
    val orderedKeys = KeyList()
    /**
     * Despite its name, each value is the token of the latest pending removal for that key.
     */
    val keyToIndex = mutableMapOf<Any?, Int>()

    /**
     * Removes only when the stored token equals index. Example: key A swiped with token 3, then
     * again with token 4; the first removal passes 3, finds 4 and does nothing.
     */
    fun removeIfIndexMatches(index: Int, key: Any?) {
        val boxedIndex = keyToIndex[key] ?: return
        if (boxedIndex != index) return
        keyToIndex.remove(key)
        orderedKeys.remove(key)
        itemsBase.remove(key)
    }

    fun getVisibleItems(): List<Any?> = itemsState.value

    fun getDragDelta(): Float {
        val width = offsetAnimation.floatValue
        // Example: width 200 and drag 150 give 150/100 = 1.5, clamped to 1, so the default
        // dragOffset of 38 is returned; a width of zero or less gives 0.
        val factor = if (width > 0.0f) {
            (itemAnimations.value / (width * 0.5f)).coerceIn(-1.0f, 1.0f)
        } else {
            0.0f
        }
        return dragOffset.floatValue * factor
    }

    fun getVisibleCount(): Int = min(getVisibleItems().size, maxVisibleState.value)

    suspend fun animateReorder(
        key: Any?,
        scope: CoroutineScope,
        order: () -> Unit,
    ) {
        val swiped = itemsBase[key]
        // A key with no animation state only resets the drag values and calls order; the list is
        // not rotated.
        if (swiped == null) {
            itemAnimations.snapTo(0.0f)
            itemSpacing.snapTo(0.0f)
            maxOffset.snapTo(0.0f)
            order()
            return
        }
        // The drag is added into the card's own offsets so that zeroing the shared values below
        // does not make it jump.
        swiped.offsetX.snapTo(itemAnimations.value + swiped.offsetX.value)
        swiped.offsetY.snapTo(itemSpacing.value + swiped.offsetY.value)

        // cards behind the front one follow the drag partially, scaled by their layer
        val count = getVisibleCount()
        // Starts at 1 to skip the front card; the others move opposite to the drag.
        for (index in 1 until count) {
            val itemState = itemsBase[getVisibleItems()[index]]
            if (itemState != null) {
                val dampFactor = cardLayerAt(index).dragInfluence
                itemState.offsetX.snapTo(-itemAnimations.value * 0.25f * dampFactor + itemState.offsetX.value)
                itemState.offsetY.snapTo(-itemSpacing.value * 0.35f * dampFactor + itemState.offsetY.value)
            }
        }

        // Must run before itemAnimations is zeroed, since getDragDelta reads it.
        maxOffset.snapTo(getDragDelta())
        itemAnimations.snapTo(0.0f)
        itemSpacing.snapTo(0.0f)

        val hasOverflow = getVisibleItems().size > maxVisibleState.value
        var reordered = getVisibleItems()
        if (reordered.size >= 2) {
            // the front card moves to the back of the stack
            reordered = reordered.drop(1) + reordered.first()
        }
        val visibleCount = min(reordered.size, maxVisibleState.value)
        val visible = reordered.take(visibleCount)
        for (item in visible) {
            // Dropping the token of a now-visible key turns its pending removal into a no-op.
            if (keyToIndex.remove(item) != null) {
                orderedKeys.remove(item)
            }
        }

        var token = -1
        if (hasOverflow) {
            nextId += 1
            val id = nextId
            keyToIndex[key] = id
            if (!orderedKeys.contains(key)) {
                orderedKeys.add(key)
            }
            token = id
            val last = visible.last()
            if (itemsBase[last] == null) {
                // Uses the layer one deeper than the card's slot, so a card with no state yet
                // starts from behind the stack.
                val layer = cardLayerAt(visibleCount)
                val position = restingOffset(layer.scale, layer.offset, dragAnimation.floatValue, visibleCount)
                itemsBase[last] = ItemAnimationState(layer, position)
            }
        }

        // The list changes before order runs, so the callback sees the rotated items.
        itemsState.value = reordered
        order()

        val spec = spring<Float>(dampingRatio = 0.7f, stiffness = 80.0f)
        if (hasOverflow) {
            // the swiped card settles and is dropped once no newer swipe has reused its key
            scope.launch {
                coroutineScope {
                    launch { swiped.offsetX.animateTo(0.0f, spec) }
                    launch { swiped.offsetY.animateTo(0.0f, spec) }
                }
                removeIfIndexMatches(token, key)
            }
        }
        scope.launch {
            for (item in visible) {
                val itemState = itemsBase[item] ?: continue
                launch { itemState.offsetX.animateTo(0.0f, spec) }
                launch { itemState.offsetY.animateTo(0.0f, spec) }
            }
            launch { maxOffset.animateTo(0.0f, spec) }
        }
    }

    fun setDragging(value: Boolean) {
        isDraggingState.value = value
    }

    suspend fun settle() {
        val spec = spring<Float>(dampingRatio = 0.75f, stiffness = 300.0f)
        // Waits for all three springs before the flags are cleared.
        coroutineScope {
            launch { itemAnimations.animateTo(0.0f, spec) }
            launch { itemSpacing.animateTo(0.0f, spec) }
            launch { maxOffset.animateTo(0.0f, spec) }
        }
        isSettlingState.value = false
        setDragging(false)
    }
}
