// adapter: MainActivity.kt's shrunk type names `io2` -> activity-compose ManagedActivityResultLauncher, `mp1` -> a four-argument function
package unnamed

/** `io2` in MainActivity.kt (`import unnamed.AnyResultLauncher as io2`): the folder picker's result launcher. */
typealias AnyResultLauncher = androidx.activity.compose.ManagedActivityResultLauncher<*, *>

/** `mp1` in MainActivity.kt (`import unnamed.AnyFunction4 as mp1`): a callback of four arguments. */
typealias AnyFunction4 = (Any?, Any?, Any?, Any?) -> Any?
