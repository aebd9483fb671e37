/*
 * Two-value enum that tells Effect from Source; ordinals are 0 and 1 in declaration order.
 */
package unnamed;

public enum EffectSource {
    Effect, Source
}
