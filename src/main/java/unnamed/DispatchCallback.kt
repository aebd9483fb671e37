package unnamed

/**
 * The page view's retry action (PageViewHolder.bindPage, kind 5): a click on a failed page binds
 * the holder's page again, which launches a new load (the retry count goes on for the same page).
 */
class DispatchCallback(private val holder: PageViewHolder, private val args: BindArgs, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        holder.pageRequest?.let { holder.bindPage(args, it) }
    }
}
