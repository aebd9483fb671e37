/*
 * Runs one of four small actions behind a single no-argument callable. Each constructor fixes
 * label and spreads its eight arguments over the same nine generic fields, and invoke() casts them
 * back by label. Label 0 copies book details into UI states. Label 1 either finishes or hands its
 * states to ReaderSettingsParser. Label 2 marks a download as started and launches
 * ReaderSuspendLambda to carry it on. Any other label decides whether the top card of a card stack
 * settles back or is swiped away, judged by drag distance and fling speed.
 */
package unnamed

import androidx.compose.ui.input.pointer.util.VelocityTracker
import android.content.Context
import kotlin.math.abs
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Holds one of several small actions; [label] selects which one runs.
class ReaderActionLambda : () -> Any? {
    /**
     * Set to 0 to 3 by the constructors, and invoke() sends every value other than 0, 1 and 2 to
     * the card-swipe branch.
     */
    private val label: Int
    /**
     * What each generic field holds depends on the constructor. For example, auxiliary holds the
     * settings, the request, the context or the scope, so a constructor and its invoke branch must
     * change together.
     */
    private val owner: Any?
    private val firstState: MutableState<Any?>
    private val secondState: MutableState<Any?>
    private val thirdValue: Any?
    private val auxiliary: Any?
    private val fourthValue: Any?
    private val fifthValue: Any?
    private val sixthValue: Any?

    constructor(
        detail: BookDetailState,
        loading: MutableState<Any?>,
        title: MutableState<Any?>,
        author: MutableState<Any?>,
        source: MutableState<Any?>,
        settings: ReaderSettings,
        hint: MutableState<Any?>,
        chapters: MutableState<Any?>
    ) {
        label = 0
        owner = detail
        firstState = loading
        secondState = title
        thirdValue = author
        fourthValue = source
        auxiliary = settings
        fifthValue = hint
        sixthValue = chapters
    }

    constructor(
        onFinish: () -> Any?,
        message: MutableState<Any?>,
        inProgress: MutableState<Any?>,
        status: MutableState<Any?>,
        request: DetailRequest,
        source: MutableState<Any?>,
        hint: MutableState<Any?>,
        chapters: MutableState<Any?>
    ) {
        label = 1
        owner = onFinish
        firstState = message
        secondState = inProgress
        thirdValue = status
        auxiliary = request
        fourthValue = source
        fifthValue = hint
        sixthValue = chapters
    }

    /**
     * Unlike the other constructors, this one stores its fifth argument, onDone, in sixthValue,
     * and invoke() reads it back from there.
     */
    constructor(
        scope: CoroutineScope,
        downloading: MutableState<Any?>,
        error: MutableState<Any?>,
        status: MutableState<Any?>,
        onDone: () -> Any?,
        context: Context,
        progress: MutableState<Any?>,
        result: MutableState<Any?>
    ) {
        label = 2
        owner = scope
        firstState = downloading
        secondState = error
        thirdValue = status
        sixthValue = onDone
        auxiliary = context
        fourthValue = progress
        fifthValue = result
    }

    /**
     * feedbackEnabled is kept as a function and called on each swipe, so its current answer is
     * used each time.
     */
    constructor(
        flag: Flag,
        tracker: VelocityTracker,
        cardState: CardStackState,
        feedbackEnabled: () -> Any?,
        feedback: FeedbackHandler,
        itemStates: MutableState<Any?>,
        scope: CoroutineScope,
        target: MutableState<Any?>
    ) {
        label = 3
        owner = flag
        thirdValue = tracker
        fourthValue = cardState
        fifthValue = feedbackEnabled
        sixthValue = feedback
        firstState = itemStates
        auxiliary = scope
        secondState = target
    }

    override fun invoke(): Any? {
        when (label) {
            0 -> {
                val detail = owner as BookDetailState
                val loading = firstState
                val title = secondState
                val author = thirdValue as MutableState<Any?>
                val source = fourthValue as MutableState<Any?>
                val settings = auxiliary as ReaderSettings
                val hint = fifthValue as MutableState<Any?>
                val chapters = sixthValue as MutableState<Any?>
                // Loading is cleared before any value is copied, even when every detail field is
                // blank.
                loading.setValue(null)
                // A blank title or author leaves the state's existing value in place.
                if (detail.title.isNotBlank()) title.setValue(detail.title)
                if (detail.author.isNotBlank()) author.setValue(detail.author)
                // The tags are joined with a comma and a space, so ["a", "b"] becomes "a, b".
                if (detail.tags.isNotEmpty()) source.setValue(detail.tags.joinToString(", "))
                val extractor = TextExtractorHolder.cached
                if (extractor != null) {
                    // A failing lookup turns into null, and the hint then keeps its current value.
                    val text = runCatching { extractor.getString(settings.sourceKey) }.getOrNull()
                    if (text != null && text.isNotBlank()) hint.setValue(text)
                }
                // The chapters are published whether or not the list is empty.
                chapters.setValue(detail.chapters)
                return Unit
            }
            1 -> {
                val onFinish = owner as () -> Any?
                val message = firstState
                val inProgress = secondState
                val status = thirdValue as MutableState<Any?>
                val request = auxiliary as DetailRequest
                val source = fourthValue as MutableState<Any?>
                val hint = fifthValue as MutableState<Any?>
                val chapters = sixthValue as MutableState<Any?>
                // For example, a null message with inProgress false calls onFinish, while a
                // message of "x" or inProgress true passes all the states to ReaderSettingsParser.
                if (message.getValue() as String? == null && !(inProgress.getValue() as Boolean)) {
                    onFinish()
                } else {
                    ReaderSettingsParser(message, inProgress, status, request, source, hint, chapters)
                }
                return Unit
            }
            2 -> {
                val scope = owner as CoroutineScope
                val downloading = firstState
                val error = secondState
                val status = thirdValue as MutableState<Any?>
                val onDone = sixthValue as () -> Any?
                val context = auxiliary as Context
                val progress = fourthValue as MutableState<Any?>
                val result = fifthValue as MutableState<Any?>
                // These states are set before the launch, and the launched block gets the same
                // states so it can update them later.
                downloading.setValue(true)
                error.setValue(null)
                status.setValue("\u51c6\u5907\u4e0b\u8f7d\u2026")
                scope.launch(block = ReaderSuspendLambda(onDone, context, status, downloading, error, progress, result, null))
                return Unit
            }
            else -> {
                val flag = owner as Flag
                val tracker = thirdValue as VelocityTracker
                val cardState = fourthValue as CardStackState
                val feedbackEnabled = fifthValue as () -> Any?
                val feedback = sixthValue as FeedbackHandler
                val itemStates = firstState
                val scope = auxiliary as CoroutineScope
                val target = secondState
                // When flag.value is true nothing happens and Unit is returned.
                if (!flag.value) {
                    val velocity = tracker.computeVelocity(PackedFloats.pack(Float.MAX_VALUE, Float.MAX_VALUE))
                    val factor = cardState.factor.getFloat()
                    // For example, a size of 400 and a factor of 0.3 give a threshold of 120.
                    val threshold = cardState.size.getFloat() * factor
                    var offsetX = (cardState.offsetX.currentValue() as Number).toFloat()
                    var offsetY = (cardState.offsetY.currentValue() as Number).toFloat()
                    // For example, offsets of (90, 120) give a distance of 150. That is above a
                    // threshold of 120, so the card is swiped whatever its speed.
                    val distance = sqrt(offsetY * offsetY + offsetX * offsetX)
                    val speed = sqrt(
                        PackedVelocity.y(velocity) * PackedVelocity.y(velocity) +
                            PackedVelocity.x(velocity) * PackedVelocity.x(velocity)
                    )
                    // Neither dragged past the threshold nor flung fast enough.
                    if (!(distance > threshold) && !(speed > 2000f)) {
                        // Settling is switched on before either launch, in both paths.
                        cardState.setSettling(true)
                        scope.launch(block = CardStateLambda(cardState, null, 0.toByte()))
                    } else {
                        // Feedback runs only when feedbackEnabled returns true, and the handler is
                        // cast to FeedbackHandlerImpl for it.
                        if (feedbackEnabled() as Boolean) {
                            (feedback as FeedbackHandlerImpl).perform(0)
                        }
                        cardState.setSettling(true)
                        // first() throws when the item list is empty, and the map lookup below
                        // throws when the top card has no entry.
                        val topCard = cardState.getItems().first()
                        val itemState = (itemStates.getValue() as Map<Any?, Any?>).getValue(topCard)
                        // Hardly dragged: take the direction from the fling velocity instead.
                        val useVelocity = abs(offsetX) < 1f && abs(offsetY) < 1f
                        // For example, offsets (0.5, -0.3) with velocity (-800, 2500) switch to
                        // the velocity. Its vertical part is larger and not negative, so the
                        // direction is Down.
                        if (useVelocity) {
                            offsetX = PackedVelocity.x(velocity)
                        }
                        if (useVelocity) {
                            offsetY = PackedVelocity.y(velocity)
                        }
                        // A tie in size counts as horizontal, and a zero component counts as Right
                        // or Down.
                        val direction = if (abs(offsetX) >= abs(offsetY)) {
                            if (offsetX >= 0f) SwipeDirection.Right else SwipeDirection.Left
                        } else {
                            if (offsetY >= 0f) SwipeDirection.Down else SwipeDirection.Up
                        }
                        // The launched block gets the chosen direction together with the top card,
                        // its item state and the shared states.
                        scope.launch(
                            block = ReaderSuspendLambda(cardState, topCard, scope, target, itemState, direction, itemStates, null)
                        )
                    }
                }
                return Unit
            }
        }
    }
}
