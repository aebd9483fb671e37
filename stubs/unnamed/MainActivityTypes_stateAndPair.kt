// adapter: MainActivity.kt's shrunk type names `ls4` -> compose-runtime State<Any?>, `pd3` -> kotlin Pair<Any?, Any?>
package unnamed

/** `ls4` in MainActivity.kt (`import unnamed.AnyState as ls4`): a read-only compose state of any value. */
typealias AnyState = androidx.compose.runtime.State<Any?>

/** `pd3` in MainActivity.kt (`import unnamed.AnyPair as pd3`): a pair of any two values. */
typealias AnyPair = kotlin.Pair<Any?, Any?>
