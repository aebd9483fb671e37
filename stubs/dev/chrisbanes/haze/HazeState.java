package dev.chrisbanes.haze;

/**
 * STAND-IN for haze's HazeState (dev.chrisbanes.haze, not served here for this Compose version).
 * The real state records the source areas that an effect blurs; this stand-in blurs nothing, so
 * it holds nothing: it only ties a source to its effects.
 */
public class HazeState {
}
