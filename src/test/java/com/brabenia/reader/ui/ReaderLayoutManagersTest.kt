/*
 * Checks how much extra layout space the reader's PagerLayoutManager and WebtoonLayoutManager ask
 * for outside the visible area. Each manager is attached to a RecyclerView that is measured and
 * laid out at a fixed size, then its calculateExtraLayoutSpace fills a two-slot array.
 */
package com.brabenia.reader.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderLayoutManagersTest {
    @After
    fun finishStart() = finishStartupWork()

    /**
     * Returns the array that calculate filled, one value for the start side and one for the end
     * side, after the list has been laid out at the given size.
     */
    private fun extraSpace(manager: LinearLayoutManager, width: Int, height: Int, calculate: (RecyclerView.State, IntArray) -> Unit): IntArray {
        val list = RecyclerView(ApplicationProvider.getApplicationContext())
        list.layoutManager = manager
        // without an adapter RecyclerView skips layout and the manager never learns its size
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 0
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        // EXACTLY specs give the list exactly this size, so the manager's width and height are the
        // numbers passed in.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, width, height)
        val extra = IntArray(2)
        calculate(RecyclerView.State(), extra)
        return extra
    }

    @Test
    fun pagerPreloadsOneWidthOnEachSide() {
        val manager = PagerLayoutManager(LinearLayoutManager.HORIZONTAL, true)
        // With a width of 1080, one full width is added on each side: 1080 and 1080.
        assertArrayEquals(intArrayOf(1080, 1080), extraSpace(manager, 1080, 1920, manager::calculateExtraLayoutSpace))
    }

    @Test
    fun webtoonPreloadsThreeQuartersOfTheHeight() {
        val manager = WebtoonLayoutManager(LinearLayoutManager.VERTICAL, false)
        // Three quarters of 1003 is 752.25, which gives 752 on each side; the width of 720 plays
        // no part for a vertical manager.
        assertArrayEquals(intArrayOf(752, 752), extraSpace(manager, 720, 1003, manager::calculateExtraLayoutSpace))
    }
}
