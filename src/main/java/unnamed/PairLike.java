package unnamed;

/** A two-part value (ValuePair); equal to any other PairLike with equal parts. */
public interface PairLike {
    Object first();

    Object second();
}
