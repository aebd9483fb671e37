/*
 * Runs one stage of a pulse. Stage 0 fades alpha in over 75 ms, stages 1 and 2 grow the radius and
 * move the centre to 1 over 225 ms, and any other value fades alpha out over 150 ms.
 */
package unnamed

suspend fun runPulseAnimation(target: Int, c: PulseState) {
    when (target) {
        0 -> {
            c.alphaAnimatable.animateTo(
                1f,
                ComposeHelper.tween(75, easing = Easings.linear)
            )
        }

        1 -> {
            c.radiusAnimatable.animateTo(
                1f,
                ComposeHelper.tween(225, easing = Easings.fastOutSlowIn)
            )
        }

        2 -> {
            c.centerAnimatable.animateTo(
                1f,
                ComposeHelper.tween(225, easing = Easings.linear)
            )
        }

        else -> {
            c.alphaAnimatable.animateTo(
                0f,
                ComposeHelper.tween(150, easing = Easings.linear)
            )
        }
    }
}
