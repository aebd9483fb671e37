package com.brabenia.reader.app

import android.graphics.Bitmap
import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import unnamed.UnlockedShelves as dl4
import unnamed.ShelfPrivacy as gj4
import unnamed.AutoHideLevel as gm3
import unnamed.statics.if0
import unnamed.RepoEntity as j44
import unnamed.lf3
import unnamed.AnyState as ls4
import unnamed.nb4
import unnamed.AnyPair as pd3
import unnamed.sb4
import unnamed.AnyMutableState as xv2

/**
 * Hosts the whole app in one activity. Its FragmentActivity base drives the fragment manager and the
 * lifecycle registry from each callback. The companion builds the Compose screens, routes and dialogs.
 */
class MainActivity : FragmentActivity() {
    @Volatile
    var recreateRequested = false

    fun applySystemBarStyle(dark: Boolean) {
        // The dark style is transparent in both modes. The light style is transparent in light mode
        // and black in dark mode. The status bar and the navigation bar always get the same style.
        val light = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK)
        val dark1 = SystemBarStyle.dark(Color.TRANSPARENT)
        val statusStyle = if (dark) dark1 else light
        val navStyle = if (dark) dark1 else light
        enableEdgeToEdge(statusStyle, navStyle)
    }

    /**
     * Draws the decor view into a new bitmap. Returns null on any throwable or when the centre
     * pixel is fully transparent. A non-null result is not recycled here, so the caller owns it.
     */
    fun captureSoftwareBitmap(): android.graphics.Bitmap? {
        return try {
            val v = window.decorView
            // Width and height are raised to at least 1 because Bitmap.createBitmap throws for a
            // zero size. For example, a 0×0 decor view still yields a 1×1 bitmap.
            val w = if (v.width >= 1) v.width else 1
            val h = if (v.height >= 1) v.height else 1
            val bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888)
            val c = android.graphics.Canvas(bmp)
            // The canvas is filled with opaque black before the view draws, so areas the view
            // leaves undrawn come out black.
            c.drawColor(Color.BLACK)
            v.draw(c)
            // The alpha byte of the centre pixel is the top 8 bits, hence the shift by 24. On a
            // 1080×2400 view the sample is at (540, 1200).
            val ok = bmp.getPixel(w / 2, h / 2) ushr 24 > 0
            if (ok) {
                android.util.Log.i("BookOpen", "CAPTURE ok (software fallback)")
                bmp
            } else {
                android.util.Log.w("BookOpen", "CAPTURE software fallback empty -> null")
                // An empty capture is recycled here because no caller receives it.
                bmp.recycle()
                null
            }
        } catch (t: Throwable) {
            null
        }
    }

    override fun onDestroy() {
        // APP_EXIT auto-hide is reported only when the activity is finishing, not when it is
        // destroyed for a configuration change.
        if (isFinishing) {
            gj4.onAutoHideEvent(gm3.APP_EXIT)
        }
        // Fragment teardown runs after the auto-hide report.
        super.onDestroy()
    }

    override fun onStop() {
        // The fragments stop first. BACKGROUND auto-hide is reported after they are already
        // stopped.
        super.onStop()
        gj4.onAutoHideEvent(gm3.BACKGROUND)
    }

    companion object {
        /**
         * Both fields are volatile so that other threads see the latest write.
         */
        @Volatile
        @JvmField
        var lastOpenedTitle: String? = null

        @Volatile
        @JvmField
        var lastOpenedTimestamp: Long? = null

        /**
         * A null or non-numeric value throws. Any Number is accepted and narrowed to Int.
         */
        @JvmStatic
        fun readInt(v: xv2): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun readBoolean(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun readSet(v: xv2): Set<*>? {
            return v.value as Set<*>?
        }

        @JvmStatic
        fun currentIntValue(v: lf3): Int {
            return v.h()
        }

        @JvmStatic
        fun readBookList(v: xv2): List<*>? {
            return v.value as List<*>?
        }

        @JvmStatic
        fun readEntryList(v: xv2): List<*>? {
            return v.value as List<*>?
        }

        @JvmStatic
        fun readSourceList(v: xv2): List<*>? {
            return v.value as List<*>?
        }

        @JvmStatic
        fun readShelfTitle(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readFlag(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun setFlag(v: xv2, value: Boolean) {
            v.value = value
        }

        @JvmStatic
        fun readSearchQuery(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun isLocalSourceVisible(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun isRemoteSourceVisible(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun isSmbEnabled(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun isWebDavEnabled(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun isOpdsEnabled(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun isKomgaEnabled(v: xv2): Boolean {
            return v.value as Boolean
        }

        @JvmStatic
        fun readRemoteSelection(v: xv2): pd3? {
            return v.value as pd3?
        }

        @JvmStatic
        fun readLocalSelection(v: xv2): pd3? {
            return v.value as pd3?
        }

        @JvmStatic
        fun readSelectedBook(v: xv2): j44? {
            return v.value as j44?
        }

        @JvmStatic
        fun readBookTitle(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readSortOrder(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readPageIndex(v: xv2): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun readFilterText(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readSearchKeyword(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readPositionIndex(v: xv2): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun readSubtitle(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readTimestamp(v: xv2): Long {
            return (v.value as Number).toLong()
        }

        @JvmStatic
        fun readOwnerName(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readViewMode(v: xv2): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun clearDialogState(showDeleteDialog: xv2, showExportDialog: xv2) {
            // Both dialogs are hidden in one step, so neither can stay open alone.
            val hidden = false
            showDeleteDialog.value = hidden
            showExportDialog.value = hidden
        }

        @JvmStatic
        fun popBackStackEntry(routeBackStack: xv2, navigatingForward: xv2, pendingTransition: xv2) {
            // The last entry is never popped. A single-entry stack is left unchanged, with its
            // flags untouched.
            if ((routeBackStack.value as List<*>).size > 1) {
                val top = if0.H0(routeBackStack.value as List<*>)
                // Leaving an nb4 screen removes its id from dl4.a and reports SHELF_EXIT auto-hide
                // before the stack changes.
                val boundBook = top as? nb4
                if (boundBook != null) {
                    dl4.a.remove(boundBook.a)
                    gj4.onAutoHideEvent(gm3.SHELF_EXIT)
                }
                // Both flags are set before the stack is replaced, so observers see the backward
                // direction along with the new stack. Example: [home, X, nb4] becomes [home, X].
                navigatingForward.value = false
                pendingTransition.value = false
                routeBackStack.value = if0.y0(routeBackStack.value as List<*>)
            }
        }

        @JvmStatic
        fun pushRoute(navigatingForward: xv2, pendingTransition: xv2, routeBackStack: xv2, route: sb4) {
            // A push always marks forward movement and clears pendingTransition. The route is
            // appended even if it equals the current top.
            navigatingForward.value = true
            pendingTransition.value = false
            val stack = routeBackStack.value as List<*>
            routeBackStack.value = if0.K0(stack, route)
        }

        @JvmStatic
        fun readThemeMode(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readLanguage(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readUrlText(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readServerUrl(v: xv2): String? {
            return v.value as String?
        }

        @JvmStatic
        fun readSelectedIndex(v: xv2): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun readCountState(v: ls4): Int {
            return (v.value as Number).toInt()
        }

        @JvmStatic
        fun readTagMap(v: xv2): Map<*, *>? {
            return v.value as Map<*, *>?
        }

        @JvmStatic
        fun readCoverMap(v: xv2): Map<*, *>? {
            return v.value as Map<*, *>?
        }

        @JvmStatic
        fun readTitleText(v: xv2): String? {
            return v.value as String?
        }
    }
}
