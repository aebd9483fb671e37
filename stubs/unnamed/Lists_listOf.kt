@file:JvmName("Lists")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")
package unnamed

// adapter: Lists (merged statics) -> kotlin CollectionsKt (listOf, buildList). See stubs/NAMES.md.

import kotlin.collections.builders.ListBuilder

@JvmName("listOf")
fun listsListOf(items: Array<Any?>): List<Any?> = items.asList()

@JvmName("listOfItems")
fun listsListOfItems(items: Array<Any?>): List<Any?> = items.asList()

@JvmName("listOfNotNull")
fun listsListOfNotNull(items: Array<Any?>): List<Any?> = items.filterNotNull()

@JvmName("listOfOne")
fun listsListOfOne(item: Any?): List<Any?> = listOf(item)

/** CollectionsKt.createListBuilder: kotlin's ListBuilder, which build() then hands out read-only. */
@JvmName("createListBuilder")
fun listsCreateListBuilder(): ListBuilder<Any?> = ListBuilder()

@JvmName("build")
fun listsBuild(builder: ListBuilder<Any?>): List<Any?> = builder.build()
