@file:JvmName("ComposeSetter")
@file:JvmMultifileClass
package unnamed

// ComposeSetter.release(handle) (CacheClearTask, after a cleanup): the storage screen's refresh
// counter is stepped, so that its analysis (CacheUsageLoader mode 3) runs again and shows the
// emptied folders (guess: the caller is missing; the counter is the only thing it hands over).

@JvmName("release")
fun composeSetterRelease(handle: lf3) {
    handle.i(handle.h() + 1)
}
