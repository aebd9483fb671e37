package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

/**
 * The book pile lab view ("lab_book_pile"): the pile board (PhotoGridComposable) drops the home
 * cards as covers, a tap on a landed card opens its book, and a shake (BookTaskLambda kind 1's
 * ShakeDetector) drops the pile again; the pile screen (PileScreenKt) holds the board, drops again on
 * its button and leaves on back.
 */
@RunWith(RobolectricTestRunner::class)
class BookPileTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComponentActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val cards = (1..5).map { ChapterListEntry("b$it", "Book $it", 0, null) }

    private val dropCount = IntStateHolder(0)
    private val relayoutCount = IntStateHolder(0)
    private val pile: MutableState<Any?> = mutableStateOf(null)
    private val activeKey: MutableState<Any?> = mutableStateOf(null)
    private val lifted: MutableState<Any?> = mutableStateOf(null)
    private val pictures: MutableState<Any?> = mutableStateOf(emptyMap<Int, Any>())
    private val opened = mutableListOf<Any?>()

    @After
    fun finishStart() = finishStartupWork()

    @Suppress("UNCHECKED_CAST")
    private fun compose() = rule.setContent {
        val haptic = LocalHapticFeedback.current
        val scope = rememberCoroutineScope()
        val shake = remember { BookTaskLambda(context, haptic, dropCount, relayoutCount, 1) }
        DisposableEffect(Unit, effect = shake as DisposableEffectScope.() -> DisposableEffectResult)
        val board = remember {
            PhotoGridComposable(
                cards, context, haptic, scope, Animatable(0f), { opened += it; Unit }, dropCount, relayoutCount,
                MutableIntObjectMap<Int>(), IntStateHolder(0), pile, pictures,
                FloatAnimState(1f), FloatAnimState(0f), FloatAnimState(0f), IntStateHolder(0), activeKey, lifted,
            )
        }
        BoxWithConstraints(Modifier.fillMaxSize()) { board.invoke(this, currentComposer, 0) }
    }

    /** An accelerometer reading of [g] m/s² at [ms] milliseconds. */
    private fun shake(g: Float, ms: Long) {
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)!!)
            .setValues(floatArrayOf(0f, 0f, g))
            .setTimestamp(ms * 1_000_000)
            .build()
        shadowOf(sensors).sendSensorEventToListeners(event)
    }

    /** Lets the board's frames and effects run until [done] (the pictures load off the main thread). */
    private fun until(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(10)
            rule.mainClock.advanceTimeBy(100)
            rule.waitForIdle()
        }
        fail("the board did not get there")
    }

    /** Until the dropped pile has its pictures and every card has landed. */
    private fun settle() = until {
        val dropped = pile.value as PileSet?
        dropped != null && (pictures.value as Map<*, *>).size == dropped.items.size && dropped.scrollPosition >= dropped.duration
    }

    @Test
    fun theCardsFallOntoTheBoardATapOpensOneAndAShakeDropsAgain() {
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        compose()
        settle()
        // All five books fit on a phone-sized board: each card shows its cover (here the
        // shelf-book mockup: the books have none) under its title.
        val dropped = pile.value as PileSet
        assertEquals(5, dropped.items.size)
        cards.forEach { rule.onNodeWithContentDescription(it.title!!).assertExists() }

        // A tap on a landed card (one whose middle is on the screen) lifts it and opens its book:
        // the key names the card and the book.
        val screen = rule.onRoot().fetchSemanticsNode().boundsInRoot
        val tapped = cards.map { it.title!! }
            .first { screen.contains(rule.onNodeWithContentDescription(it).fetchSemanticsNode().boundsInRoot.center) }
        rule.onNodeWithContentDescription(tapped).performClick()
        until { opened.isNotEmpty() }
        val book = opened.single() as ChapterListEntry
        val key = Regex("pile(\\d+):(.+)").matchEntire(activeKey.value as String)!!
        assertEquals(book.key, key.groupValues[2])
        assertNotNull(lifted.value)

        // Two strong readings and a weak one are no shake; three strong ones in a row are, and
        // the pile drops again.
        shake(30f, 10_000); shake(30f, 10_010); shake(9.8f, 10_020); shake(30f, 10_030)
        assertEquals(0, dropCount.intValue)
        shake(30f, 10_040); shake(30f, 10_050)
        assertEquals(1, dropCount.intValue)
        assertEquals(1, relayoutCount.intValue)
        until { pile.value !== dropped }
        settle()
        // Another shake within 1.6 s of the last is ignored.
        shake(30f, 11_000); shake(30f, 11_010); shake(30f, 11_020)
        assertEquals(1, dropCount.intValue)
    }

    /** Where each card stands, once two looks 100 ms apart agree. */
    private fun landed(): Map<String, Any> {
        var last: Map<String, Any>? = null
        until {
            // the drop takes a random choice of the books: a card that is not in it has no node
            val now = cards.mapNotNull { c -> rule.onAllNodesWithContentDescription(c.title!!).fetchSemanticsNodes().firstOrNull()?.let { c.title!! to it.boundsInRoot } }.toMap()
            (now == last).also { last = now }
        }
        return last!!
    }

    @Test
    fun thePileScreenDropsAgainOnItsButtonAndBackLeavesIt() {
        var backs = 0
        val back = object : NoArgAction { override fun invoke(): Any { backs++; return Unit } }
        var dispatcher: androidx.activity.OnBackPressedDispatcher? = null
        rule.setContent {
            dispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
            PileScreenKt.PileScreen(cards, { opened += it; Unit }, back, currentComposer, 0)
        }
        until { cards.all { rule.onAllNodesWithContentDescription(it.title!!).fetchSemanticsNodes().isNotEmpty() } }
        val first = landed()
        rule.onNodeWithContentDescription("重新掉落（随机书目与顺序）").performClick()
        // The pile falls again: the cards land elsewhere.
        assertNotEquals(first, landed())
        assertEquals(0, backs)
        rule.runOnUiThread { dispatcher!!.onBackPressed() }
        assertEquals(1, backs)
    }
}
