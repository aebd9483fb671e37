package unnamed;

/** Adapter: a shrunk build's holder of the 20-argument text field (SettingLambda's {@code TextInput}); its member is {@link TextInputs}'s. */
public final class TextInputComposables extends TextInputs {
    private TextInputComposables() {
    }
}
