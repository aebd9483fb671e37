@file:JvmName("ClassUtil")
@file:JvmMultifileClass
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

// ClassUtil (db part): a copy of the shared part's classReference, for the lead to drop at merge.

