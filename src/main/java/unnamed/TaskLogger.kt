/*
 * Formats task-runner log lines and durations, renders an integer as hex, and builds a vector
 * image on demand. logFine writes one fine-level record naming the queue, the padded message and
 * the task. formatDuration turns a nanosecond count into a rounded, right-aligned figure with a
 * unit. renderIcon builds its image once and keeps it in lockIconCache, so later calls return that
 * same object.
 */
package unnamed

/**
 * Copy of okhttp internals (TaskLogger: log(task, queue, message) and formatDuration),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun logFine(task: ActionBase, queue: Marker, message: String) {
            // The message is left-justified to 22 columns, so the task names of successive lines
            // start in the same column.
            TaskRunner.logger.fine(buildString {
                append(queue.name)
                append(' ')
                append(String.format("%-22s", message))
                append(": ")
                append(task.name)
            })
        }

        /**
         * Each branch adds half a unit (subtracts it for negatives) before the truncating
         * division, so results round half away from zero. Each threshold is where rounding would
         * reach 1000 of the smaller unit: 999_499 gives "999 µs", but 999_500 gives "  1 ms". The
         * seconds suffix has a trailing space so every unit takes three characters.
         */
        fun formatDuration(d: Long): String = when {
            d <= -999_500_000 -> ((d - 500_000_000) / 1000_000_000).toString() + " s "

            d <= -999_500 -> ((d - 500_000) / 1000_000).toString() + " ms"

            d <= 0 -> ((d - 500) / 1000).toString() + " \u00B5s"

            d < 999_500 -> ((d + 500) / 1000).toString() + " \u00B5s"

            d < 999_500_000 -> ((d + 500_000) / 1000_000).toString() + " ms"

            else -> ((d + 500_000_000) / 1000_000_000).toString() + " s "
        }.padStart(6)

        /**
         * Lowercase hex after "0x". A negative value keeps its minus sign after the prefix, so -1
         * gives "0x-1".
         */
        fun toHexString(value: Int): String = "0x" + value.toString(16)

        @JvmName("lockIcon")
        fun renderIcon(): ImageVector {
            val cached = lockIconCache
            if (cached != null) {
                return cached
            }

            // All four sizes are 24, and auto-mirroring is off.
            val builder = ImageVectorBuilder(
                "Outlined.Lock",
                24.0f,
                24.0f,
                24.0f,
                24.0f,
                autoMirror = false,
            )
            val fill = SolidColorBrush(Colors.BLACK)
            val path = PathBuilder(1.toByte())
            // Each moveTo starts a closed subpath. The four subpaths share one path and one black
            // fill, in the builder's 24-unit coordinates.
            path.moveTo(18.0f, 8.0f)
            path.horizontalLineToRelative(-1.0f)
            path.lineTo(17.0f, 6.0f)
            path.curveToRelative(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
            path.reflectiveCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
            path.verticalLineToRelative(2.0f)
            path.lineTo(6.0f, 8.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(10.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(12.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(20.0f, 10.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(9.0f, 6.0f)
            path.curveToRelative(0.0f, -1.66f, 1.34f, -3.0f, 3.0f, -3.0f)
            path.reflectiveCurveToRelative(3.0f, 1.34f, 3.0f, 3.0f)
            path.verticalLineToRelative(2.0f)
            path.lineTo(9.0f, 8.0f)
            path.lineTo(9.0f, 6.0f)
            path.close()
            path.moveTo(18.0f, 20.0f)
            path.lineTo(6.0f, 20.0f)
            path.lineTo(6.0f, 10.0f)
            path.horizontalLineToRelative(12.0f)
            path.verticalLineToRelative(10.0f)
            path.close()
            path.moveTo(12.0f, 17.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val icon = builder.build()
            lockIconCache = icon
            return icon
        }
