package unnamed;

public abstract class Playability {
    public static final PlayabilityConfig instance = new PlayabilityConfig();

    /**
     * Phase 0 is never playable, phase 1 always is, phase 2 only when there is
     * no error and the content is ready.
     */
    public static final boolean isPlayable(PlayerState state) {
        // The branches follow phase ordinals, so reordering the phase constants changes the
        // results.
        switch (state.phase.ordinal()) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                if (state.errorInfo.error != null || !(state.content instanceof ReadyContent)) {
                    return false;
                }
                return true;
            default:
                Assertions.noWhenBranchMatched();
                return false;
        }
    }
}
