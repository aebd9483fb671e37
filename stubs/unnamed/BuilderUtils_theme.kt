@file:JvmName("BuilderUtils")
@file:JvmMultifileClass
package unnamed

// BuilderUtils (theme part): moveAndLines for the icon builders' own `PathBuilder` adapter.

