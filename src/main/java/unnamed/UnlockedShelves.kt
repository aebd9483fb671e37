package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * `dl4`: the ids of the locked shelves opened this session (MainActivity.popBackStackEntry takes a
 * shelf's id out again when its detail page (`ShelfRoute`) is left, so the next visit asks for
 * the password again). `a` is the shrunk build's name of the set, kept for its caller.
 */
object UnlockedShelves {
    @JvmField
    val a: MutableSet<Long> = ConcurrentHashMap.newKeySet()
}
