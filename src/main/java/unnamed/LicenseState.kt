package unnamed

/** A perpetual licence: available on every day. */
object LicenseState : PositionChecker {
    override fun getLabel(): String = "永久"

    override fun isAvailableAt(position: Long): Boolean = true
}
