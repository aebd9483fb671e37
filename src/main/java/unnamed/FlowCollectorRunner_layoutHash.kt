@file:JvmName("FlowCollectorRunner")
@file:JvmMultifileClass
package unnamed

// FlowCollectorRunner (shrunk static holder), the app's layout hashes that MemoryBoardContent's
// label placement calls; MemoryBoardContent inlines the same mixing for a card's style index.

/** A stable hash of two ints: each multiplied by its own large prime, xor-ed with a fixed salt. */
@JvmName("hashPair")
fun flowCollectorRunnerHashPair(first: Int, second: Int): Int = first * 73856093 xor second * 19349663 xor 0x9e3574f1.toInt()

/** The hash reduced into 0 until [mod], also for a negative hash (Math.floorMod). */
@JvmName("hashMod")
fun flowCollectorRunnerHashMod(hash: Int, mod: Int): Int = Math.floorMod(hash, mod)

