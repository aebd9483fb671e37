/*
 * Opens a text input session for an attached node through its owner, only when the node's locals
 * hold no defaultState value.
 */
package unnamed

internal object TextInputSessions {
    val defaultState = LocalKey { null }

    suspend fun establishTextInputSession(
        textInputNode: TextInputNode,
        block: suspend SessionScope.() -> Nothing,
    ): Nothing {
        if (!textInputNode.node.isAttached) {
            Assertions.fail("establishTextInputSession called from an unattached node")
        }
        val owner = ownerOf(textInputNode)
        val locals = layoutNodeOf(textInputNode).localMap as LocalMap
        // A non-null value skips the session and reaches Unsupported.fail(), since
        // startInputSession never returns normally.
        if (lookupLocal(locals, defaultState) == null) {
            startInputSession(owner, block)
        }
        Unsupported.fail()
    }

    /**
     * An owner that is not a ViewSessionOwner fails this cast.
     */
    suspend fun startInputSession(owner: SessionOwner, block: suspend SessionScope.() -> Nothing): Nothing {
        (owner as ViewSessionOwner).textInputSession(block)
    }
}
