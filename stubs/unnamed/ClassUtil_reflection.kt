/*
 * Two JVM names for one KClass lookup.
 */
@file:JvmName("ClassUtil")
@file:JvmMultifileClass
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

// ClassUtil: kotlin-stdlib's kotlin.jvm.internal.Reflection statics under a shrunk name.

@JvmName("classReference")
fun classUtilClassReference(cls: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(cls)

@JvmName("classOf")
fun classUtilClassOf(cls: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(cls)
