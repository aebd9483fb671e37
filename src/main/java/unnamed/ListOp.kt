package unnamed

/**
 * The batch operation a confirm dialog is opened for: REMOVE takes the chosen entries out of the
 * list, DELETE also deletes their files (FlagResetAction kinds 3 and 5 set it as they close the
 * previous dialog; SwitchAction kind 0 applies REMOVE to all chosen entries and any other
 * operation to the content:// entries only).
 */
enum class ListOp {
    REMOVE,
    DELETE,
}
