@file:JvmName("OnlineDownloadPolicyCalls")
package com.brabenia.reader.app.online

import unnamed.LoadPriority

// Kotlin callers' form of OnlineDownloadPolicyKt (the Java form of this file's top-level
// functions, so this facade takes another JVM name): an extension and a top-level function that
// hand on to it.

fun LoadPriority.isBackgroundPreviewPriority(): Boolean = OnlineDownloadPolicyKt.isBackgroundPreviewPriority(this)

fun shouldStartOnlinePrefetch(pausedFlags: Int, recencyActive: Boolean, readerScore: Int): Boolean =
    OnlineDownloadPolicyKt.shouldStartOnlinePrefetch(pausedFlags, recencyActive, readerScore)
