/*
 * Abstract subtype of BaseBarcodeResult that declares no members of its own.
 */
package unnamed;

public abstract class AbstractDecoder extends BaseBarcodeResult {}
