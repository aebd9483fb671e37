package unnamed

/**
 * Copy of kotlin-stdlib internals (Random(seed): XorWowRandom(seed, seed shr 31) state set-up),
 * moved unchanged out of the merged AppUtils2.kt; the real library is used.
 */

        fun createXoshiroState(seed: Int): XoshiroState? {
            val signBits = seed shr 31
            val inverted = seed.inv()
            val state = XoshiroState()
            state.x = seed
            state.y = signBits
            state.z = 0
            state.w = 0
            state.v = inverted
            // For example, seed 5 gives y = 0, v = -6 and addend = 5120.
            state.addend = (seed shl 10) xor (signBits ushr 4)

            if ((seed or signBits or inverted) != 0) {
                // The first 64 outputs are discarded before the state is returned.
                repeat(64) { state.nextInt() } // Warmup
                return state
            }

            Exceptions.illegalArgument("Initial state must have at least one non-zero element.")
            return null
        }
