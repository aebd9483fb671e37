// adapter: `PermissionLauncher` in Kotlin casts (CapturedAction.kt, ReaderCoroutine2.kt) -> activity-compose
// ManagedActivityResultLauncher; its input is whatever the caller launches with (a permission name, null). See stubs/NAMES.md.
package unnamed

/** `x as PermissionLauncher` then `.launch(input)`: the launcher remembered by rememberLauncherForActivityResult. */
typealias PermissionLauncher = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
