/*
 * Static table of palette tokens, built once when the class is first initialised. Each field pairs
 * a PaletteSlot with the PaletteRole of the same name. Most fields are PointerInputEvent objects
 * tagged with byte 21, and three are GradientToken objects with no tag. resolveOrDefault looks a
 * key up through a ColorResolver and returns Boolean.FALSE when there is nothing to resolve.
 */
package unnamed;

public abstract class ColorTokens {
    public static final PointerInputEvent primaryColor;
    public static final PointerInputEvent secondaryColor;
    public static final PointerInputEvent tertiaryColor;
    public static final PointerInputEvent surfaceColor;
    public static final PointerInputEvent backgroundColor;
    public static final PointerInputEvent errorColor;
    public static final PointerInputEvent outlineColor;
    public static final PointerInputEvent accentColor;
    public static final PointerInputEvent highlightColor;
    public static final PointerInputEvent containerColor;
    public static final PointerInputEvent onContainerColor;
    public static final PointerInputEvent borderColor;
    public static final PointerInputEvent dividerColor;
    public static final PointerInputEvent surfaceVariantColor;
    public static final PointerInputEvent outlineVariantColor;
    public static final GradientToken primaryGradient;
    public static final GradientToken secondaryGradient;
    public static final GradientToken tertiaryGradient;
    public static final PointerInputEvent shadowColor;
    public static final PointerInputEvent scrimColor;

    static {
        PaletteSlot baseSlot = PaletteSlot.base;
        PaletteRole baseRole = PaletteRole.base;
        // Reading BaseTokens.DEFAULT makes the JVM initialise BaseTokens before any of the tokens
        // below are built.
        PointerInputEvent defaultToken = BaseTokens.DEFAULT;
        // Builds a token for the base slot and role without keeping it in a field.
        new PointerInputEvent(baseSlot, baseRole, (byte) 21);
        primaryColor = new PointerInputEvent(PaletteSlot.primary, PaletteRole.primary, (byte) 21);
        secondaryColor = new PointerInputEvent(PaletteSlot.secondary, PaletteRole.secondary, (byte) 21);
        tertiaryColor = new PointerInputEvent(PaletteSlot.tertiary, PaletteRole.tertiary, (byte) 21);
        surfaceColor = new PointerInputEvent(PaletteSlot.surface, PaletteRole.surface, (byte) 21);
        backgroundColor = new PointerInputEvent(PaletteSlot.background, PaletteRole.background, (byte) 21);
        errorColor = new PointerInputEvent(PaletteSlot.error, PaletteRole.error, (byte) 21);
        outlineColor = new PointerInputEvent(PaletteSlot.outline, PaletteRole.outline, (byte) 21);
        accentColor = new PointerInputEvent(PaletteSlot.accent, PaletteRole.accent, (byte) 21);
        highlightColor = new PointerInputEvent(PaletteSlot.highlight, PaletteRole.highlight, (byte) 21);
        containerColor = new PointerInputEvent(PaletteSlot.container, PaletteRole.container, (byte) 21);
        onContainerColor = new PointerInputEvent(PaletteSlot.onContainer, PaletteRole.onContainer, (byte) 21);
        borderColor = new PointerInputEvent(PaletteSlot.border, PaletteRole.border, (byte) 21);
        dividerColor = new PointerInputEvent(PaletteSlot.divider, PaletteRole.divider, (byte) 21);
        surfaceVariantColor = new PointerInputEvent(PaletteSlot.surfaceVariant, PaletteRole.surfaceVariant, (byte) 21);
        // The inverse slot and role also get a token that is not stored in a public field.
        new PointerInputEvent(PaletteSlot.inverse, PaletteRole.inverse, (byte) 21);
        outlineVariantColor = new PointerInputEvent(PaletteSlot.outlineVariant, PaletteRole.outlineVariant, (byte) 21);
        // Gradient tokens are built from slot and role alone, without the byte tag the colour
        // tokens carry.
        primaryGradient = new GradientToken(PaletteSlot.primaryGradient, PaletteRole.primaryGradient);
        secondaryGradient = new GradientToken(PaletteSlot.secondaryGradient, PaletteRole.secondaryGradient);
        tertiaryGradient = new GradientToken(PaletteSlot.tertiaryGradient, PaletteRole.tertiaryGradient);
        shadowColor = new PointerInputEvent(PaletteSlot.shadow, PaletteRole.shadow, (byte) 21);
        scrimColor = new PointerInputEvent(PaletteSlot.scrim, PaletteRole.scrim, (byte) 21);
    }

    /**
     * Returns what the resolver yields for obj in the given context. When obj is null or the
     * resolver returns null, the result is Boolean.FALSE, so callers must handle a Boolean as well
     * as a resolved value.
     */
    public static final Object resolveOrDefault(Object obj, ColorResolver colorResolver, ResolveContext resolveContext) {
        Object resolve;
        // The null test on obj short-circuits, so the resolver is never called with a null key.
        if (obj != null && (resolve = colorResolver.resolve(resolveContext, obj)) != null) {
            return resolve;
        }
        return Boolean.FALSE;
    }
}
