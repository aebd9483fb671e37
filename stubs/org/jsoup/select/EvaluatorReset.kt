package org.jsoup.select

/**
 * Adapter: the shrunk build's `resetForMatching()` is jsoup's `Evaluator.reset()`, which is
 * protected (package-visible), so this extension lives in jsoup's package.
 */
fun Evaluator.resetForMatching() = reset()
