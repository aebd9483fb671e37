/*
 * Holds per-item state for a recycling list over the page view given at construction: positions, a
 * bit-packed flags word, scrap membership, payloads and a nesting count of not-recyclable
 * requests. Positions use -1 for unset; offsetPosition snapshots the old and pre-layout positions
 * the first time it moves an item, and resetState puts every field back to its default before
 * passing the holder to PageListView.recycleHolder. The query methods each test one flag bit: 1
 * bound, 2 update, 4 invalid, 8 removed, 0x10 not recyclable, 0x20 returned from scrap, 0x80
 * ignored, 0x100 temp-detached.
 */
package unnamed

// Copy of androidx-recyclerview internals (RecyclerView.ViewHolder: its flags, positions, payloads,
// recycling count and toString), moved unchanged out of PageViewHolder.kt, which now extends the
// library's RecyclerView.ViewHolder. Out of the build: the real library is used.

import android.util.Log
import android.view.View
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

class ViewHolderCopy(pageView: PanelReaderView) {
    @JvmField var weakRef:    WeakReference<*>?
    @JvmField var flags:      Int
    @JvmField var recyclerView: PageListView?
    @JvmField var adapter:    AbstractRequestHandler?
    @JvmField var position:          Int
    @JvmField var oldPosition:       Int
    @JvmField var itemId:            Long
    @JvmField var prefetchPosition:  Int
    @JvmField var preLayoutPosition: Int
    @JvmField var nextHolder:        PageViewHolder?
    @JvmField var previousHolder:    PageViewHolder?
    @JvmField val pendingPayloads:   ArrayList<Any>?
    @JvmField val unmodifiedPayloads: List<Any>?
    @JvmField var recyclableCount:   Int
    @JvmField var scrapRecycler:     HolderRecycler?
    @JvmField var inChangeScrap:     Boolean
    @JvmField var pendingOffset:     Int
    @JvmField var lastKnownPosition: Int

    @JvmField val itemView:      View

    init {
        weakRef    = null
        flags      = 0
        recyclerView  = null
        adapter    = null
        position     = -1
        oldPosition  = -1
        itemId       = -1L
        prefetchPosition = -1
        preLayoutPosition = -1
        nextHolder   = null
        previousHolder = null
        pendingPayloads = null
        unmodifiedPayloads = null
        recyclableCount = 0
        scrapRecycler   = null
        inChangeScrap   = false
        pendingOffset   = 0
        lastKnownPosition = -1

        itemView    = pageView
    }
    fun addFlags(newFlags: Int) { flags = flags or newFlags }

    /**
     * Prefers preLayoutPosition while it is set, that is not -1, and otherwise reports the current
     * position.
     */
    fun getLayoutPosition(): Int =
        if (preLayoutPosition == -1) position else preLayoutPosition

    /**
     * Returns unmodifiedPayloads only when bit 0x400 is clear and pendingPayloads holds at least
     * one entry; a null or empty pendingPayloads gives the shared empty list.
     */
    fun getPayloads(): List<Any>? =
        if ((flags and 0x400) == 0 &&
            pendingPayloads != null && pendingPayloads!!.size != 0)
            unmodifiedPayloads
        else EMPTY_LIST

    fun isAttachedToOtherParent(): Boolean =
        itemView.parent != null && itemView.parent !== recyclerView

    fun isBound(): Boolean  = (flags and 1) != 0
    fun isInvalid(): Boolean = (flags and 4) != 0

    fun isRecyclable(): Boolean =
        (flags and 0x10) == 0
                && !itemView.hasTransientState()

    fun isRemoved(): Boolean = (flags and 8) != 0
    fun isScrap(): Boolean   = scrapRecycler != null
    fun isTmpDetached(): Boolean = (flags and 0x100) != 0
    fun needsUpdate(): Boolean   = (flags and 2) != 0


    /**
     * Example: position 5 with both snapshots at -1, offset +2, no stable ids: oldPosition and
     * preLayoutPosition become 5, position 7, and a second call leaves both snapshots at 5. With
     * stableIds the pre-layout position moves by the offset too. Any layout params must be
     * BehaviorLayoutParams or the cast throws.
     */
    fun offsetPosition(offset: Int, stableIds: Boolean) {
        if (oldPosition == -1) oldPosition = position
        if (preLayoutPosition == -1) preLayoutPosition = position
        if (stableIds) preLayoutPosition += offset
        position += offset
        if (itemView.layoutParams != null) {
            (itemView.layoutParams as BehaviorLayoutParams).enabled = true
        }
    }

    /**
     * In debug builds a temp-detached holder is reported through ThrowHelper, and the return
     * leaves its state untouched.
     */
    fun resetState() {
        if (PageListView.DEBUG && isTmpDetached()) {
            ThrowHelper.throwIllegalState(this, ". ViewHolders should be fully detached before resetting.",
                "Attempting to reset temp-detached ViewHolder: ")
            return
        }
        flags = 0
        position     = -1
        oldPosition  = -1
        itemId       = -1L
        preLayoutPosition = -1
        recyclableCount = 0
        nextHolder   = null
        previousHolder = null
        pendingPayloads?.clear()
        flags = flags and 0x400.inv()
        pendingOffset   = 0
        lastKnownPosition = -1
        PageListView.recycleHolder(this)
    }

    /**
     * recyclableCount counts unmatched false calls: each false adds one, each true takes one away.
     * Bit 0x10 is set only when the count goes from 0 to 1 and cleared only when it returns to 0,
     * so nested pairs flip it at the outermost pair; false, false, true leaves count 1 and the bit
     * set.
     */
    fun setIsRecyclable(recyclable: Boolean) {
        val newCount = if (recyclable) recyclableCount - 1 else recyclableCount + 1
        recyclableCount = newCount
        // A surplus true clamps the count back to 0; debug builds report it through ThrowHelper,
        // others log an error.
        if (newCount < 0) {
            recyclableCount = 0
            if (PageListView.DEBUG) {
                ThrowHelper.throwRuntime(this,
                    "isRecyclable decremented below 0: unmatched pair of setIsRecyable() calls for ")
                return
            }
            Log.e("View", "isRecyclable decremented below 0: " +
                "unmatched pair of setIsRecyable() calls for $this")
        } else if (!recyclable && newCount == 1) {
            flags = flags or 0x10
        } else if (recyclable && newCount == 0) {
            flags = flags and 0x10.inv()
        }
        if (PageListView.VERBOSE) {
            Log.d("RecyclerView", "setIsRecyclable val:$recyclable:$this")
        }
    }

    fun isIgnored(): Boolean = (flags and 0x80) != 0
    fun isReturnedFromScrap(): Boolean = (flags and 0x20) != 0

    companion object {
        @JvmField val EMPTY_LIST: List<Any> = Collections.emptyList()
    }

    override fun toString(): String {
        val className = if (javaClass.isAnonymousClass) "ViewHolder"
                        else javaClass.simpleName
        return buildString {
            append(className).append("{")
            append(Integer.toHexString(hashCode()))
            append(" position=").append(position)
            append(" id=").append(itemId)
            append(", oldPos=").append(oldPosition)
            append(", pLpos:").append(preLayoutPosition)
            if (isScrap()) {
                append(" scrap ")
                append(if (inChangeScrap) "[changeScrap]" else "[attachedScrap]")
            }
            if (isInvalid())    append(" invalid")
            if (!isBound())     append(" unbound")
            if ((flags and 2) != 0) append(" update")
            if (isRemoved())    append(" removed")
            if (isIgnored())    append(" ignored")
            if (isTmpDetached()) append(" tmpDetached")
            if (!isRecyclable()) append(" not recyclable(").append(recyclableCount).append(")")
            // Bit 0x200 or the invalid bit both mean the adapter position is unknown.
            if ((flags and 0x200) != 0 || isInvalid())
                append(" undefined adapter position")
            if (itemView.parent == null) append(" no parent")
            append("}")
        }
    }
}
