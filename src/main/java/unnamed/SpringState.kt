package unnamed

/** One step of the reader's critically damped spring (BangumiSubjectApi.stepSpring): position and velocity. */
data class SpringState(val value: Float, val velocity: Float)
