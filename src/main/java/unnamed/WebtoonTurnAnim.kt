package unnamed

/**
 * How webtoon mode scrolls on a page turn (settings "webtoon_turn_anim": 无动画 "none", 滑动
 * "slide", 滑动(慢) "slow"); ReaderUiConfig.webtoonTurnAnim. WebtoonRecyclerView.scrollByPage
 * jumps for NONE and smooth-scrolls over 380 ms (SLIDE) or 700 ms (SLOW), by ordinal.
 */
enum class WebtoonTurnAnim(@JvmField val key: String) {
    NONE("none"),
    SLIDE("slide"),
    SLOW("slow")
}
