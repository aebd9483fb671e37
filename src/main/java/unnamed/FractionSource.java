package unnamed;

public interface FractionSource extends ContextElement {
    float getFraction();

    /**
     * Every implementation shares SettingsMerger.fractionKey unless it overrides this.
     */
    @Override
    default ContextKey getKey() {
        return SettingsMerger.fractionKey;
    }
}
