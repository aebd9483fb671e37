package unnamed;

/**
 * The level a {@link TitleEntry} is matched by: {@link PermutationMatcher} lets an input entry fit
 * a candidate when its level is not above the candidate's.
 */
public final class TitleSource {
    public final int level;

    public TitleSource(int level) {
        this.level = level;
    }
}
