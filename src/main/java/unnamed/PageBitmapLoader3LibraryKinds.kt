package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl as uh2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/*
 * Copy of a library internal that the shrunk build merged into PageBitmapLoader3 (kind 6), moved
 * unchanged out of PageBitmapLoader3OtherKinds.kt (out of the build; the real library is used):
 * lifecycle-common LifecycleCoroutineScopeImpl.register's block (observe the lifecycle once it is
 * at least INITIALIZED, else cancel the scope).
 */
            6 -> {
                val scope = target as CoroutineScope
                val lifecycleScope = captured as uh2
                val lifecycle = lifecycleScope.a

                // 生命周期已初始化才注册观察者，否则取消协程
                if (lifecycle.b() >= Lifecycle.State.INITIALIZED) {
                    lifecycle.a(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel()
                }

                Unit
            }

