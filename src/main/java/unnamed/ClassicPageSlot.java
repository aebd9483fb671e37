package unnamed;

/** The three pages a classic page turn draws: the one before, the one shown, the one after. */
public enum ClassicPageSlot {
    PREV,
    CURRENT,
    NEXT
}
