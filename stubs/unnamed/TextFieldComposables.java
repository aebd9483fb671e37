package unnamed;

/** Adapter: a shrunk build's holder of the 20-argument text field (ReaderMenuLambda); its member is {@link TextInputs}'s. */
public final class TextFieldComposables extends TextInputs {
    private TextFieldComposables() {
    }
}
