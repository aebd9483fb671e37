package unnamed

// adapter: h (shrunk holder of outlined throws) -> kotlin `require`/`check`/exhaustive-`when` failures

object h {
    /** IllegalArgumentException(message): a failed `require` / requirePrecondition. */
    @JvmStatic fun A(message: String?): Nothing = throw IllegalArgumentException(message)

    /** IllegalStateException(message): a failed `check` / checkPrecondition. */
    @JvmStatic fun B(message: String?): Nothing = throw IllegalStateException(message)

    /** IllegalArgumentException(message), compose's throwIllegalArgumentException. */
    @JvmStatic fun f(message: String?): Nothing = throw IllegalArgumentException(message)

    /** NoWhenBranchMatchedException: a `when` with no matching branch. */
    @JvmStatic fun a(): Nothing = throw NoWhenBranchMatchedException()
}
