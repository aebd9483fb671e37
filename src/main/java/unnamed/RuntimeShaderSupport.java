package unnamed;

/**
 * The API-33 guard that PageSharpener.renderSharpened calls before it builds its RuntimeShader.
 * The caller has already checked the SDK level, so on the real platform there is nothing left to
 * prepare: it only marks the point where the shader path begins (a guess from its one caller).
 */
public final class RuntimeShaderSupport {
    private RuntimeShaderSupport() {
    }

    public static void prepare() {
    }
}
