// Copy of androidx.fragment's FragmentActivity (mFragments, mFragmentLifecycleRegistry, mCreated/mResumed/mStopped,
// its init, dump, lifecycle callbacks and markState) as the shrunk build merged it into MainActivity; moved
// unchanged out of MainActivity.kt. Out of the build: MainActivity extends the real FragmentActivity.
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import java.io.FileDescriptor
import java.io.PrintWriter
import unnamed.ai0
import androidx.lifecycle.LifecycleRegistry
import unnamed.bk2
import androidx.activity.ComponentActivity
import unnamed.gw2
import unnamed.io1
import unnamed.mp0
import androidx.lifecycle.ViewModelProvider
import unnamed.n61
import androidx.savedstate.SavedStateRegistry
import androidx.lifecycle.Lifecycle
import unnamed.un1
import unnamed.vn1
import unnamed.wn1
import unnamed.xn1
import unnamed.y04
import unnamed.ActivityStateSaver

/**
 * Fragment-aware activity base that keeps its own LifecycleRegistry and sends it explicit events
 * next to each activity callback, with fragmentController handling each stage.
 */
abstract class FragmentActivity : ComponentActivity() {
    /**
     * Set only on the first onStart, so the one-time step there runs once per activity instance.
     */
    var created = false
    var resumed = false
    val fragmentController = n61(wn1(this), 9.toByte())
    val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Starts true and is cleared in onStart; stopFragments sets it again.
     */
    var stopped = true

    init {
        (d_2.c as SavedStateRegistry).f("android:support:lifecycle", ActivityStateSaver(this, 1.toByte()))
        i.add(vn1(this, 0.toByte()))
        k.add(vn1(this, 1.toByte()))
        val contextListener = ai0(this, 1.toByte())
        val contextHolder = this.b
        val attachedContext = contextHolder.b
        if (attachedContext != null) {
            contextListener.a(attachedContext)
        }
        contextHolder.a.add(contextListener)
    }

    override fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) {
        super.dump(prefix, fd, writer, args)
        // With no arguments, or an unmatched first argument, the full state is printed.
        // "--autofill" always ends the dump after super.dump; the other three commands end it only
        // from API 29, 31 or 33. For example, "--translation" on API 30 falls through and prints
        // the state.
        if (args != null && args.isNotEmpty()) {
            val command = args[0]
            when (command) {
                "--autofill" -> return
                "--contentcapture" -> {
                    if (Build.VERSION.SDK_INT >= 29) {
                        return
                    }
                }
                "--translation" -> {
                    if (Build.VERSION.SDK_INT >= 31) {
                        return
                    }
                }
                "--list-dumpables", "--dump-dumpable" -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        return
                    }
                }
            }
        }
        writer.print(prefix)
        writer.print("Local FragmentActivity ")
        writer.print(Integer.toHexString(System.identityHashCode(this)))
        writer.println(" State:")
        val innerPrefix = "$prefix  "
        writer.print(innerPrefix)
        writer.print("mCreated=")
        writer.print(created)
        writer.print(" mResumed=")
        writer.print(resumed)
        writer.print(" mStopped=")
        writer.print(stopped)
        // The loader section is attempted only once an application is attached.
        if (application != null) {
            val store = d()
            val extras = mp0.b
            val provider = ViewModelProvider(store, bk2.c, extras)
            val modelClass = y04.a(bk2::class.java)
            val className = modelClass.b()
            // A model class with no name ends the whole dump here, so the fragment section below
            // is skipped too.
            if (className == null) {
                h.A("Local and anonymous classes can not be ViewModels")
                return
            }
            val loaders = (provider.h(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as bk2).b
            if (loaders.c > 0) {
                writer.print(innerPrefix)
                writer.println("Loaders:")
                if (loaders.c > 0) {
                    if (loaders.c(0) != null) {
                        gw2.c()
                        return
                    }
                    writer.print(innerPrefix)
                    writer.print("  #")
                    writer.print(loaders.a[0])
                    writer.print(": ")
                    throw NullPointerException()
                }
            }
        }
        val fragmentManager = (fragmentController.b as wn1).t0
        // The rest of the output comes from the fragment side, with the same prefix, descriptor
        // and arguments.
        fragmentManager.u(prefix, fd, writer, args)
    }

    /**
     * Order: the activity's own destroy first, then the fragments, and ON_DESTROY last.
     */
    fun destroyFragments() {
        super.onDestroy()
        (fragmentController.b as wn1).t0.k()
        lifecycleRegistry.f(Lifecycle.Event.ON_DESTROY)
    }

    fun stopFragments() {
        super.onStop()
        stopped = true
        // Loops until a full pass moves no fragment, so stopping one fragment in a pass does not
        // leave others still started.
        while (true) {
            val fm = (fragmentController.b as wn1).t0
            if (!stopFragmentLifecycles(fm)) {
                break
            }
        }
        val fm2 = (fragmentController.b as wn1).t0
        fm2.F = true
        fm2.L.g = true
        fm2.t(4)
        // ON_STOP goes to the registry only after the fragments have been handled.
        lifecycleRegistry.f(Lifecycle.Event.ON_STOP)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        fragmentController.w()
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The fragment-side factory is asked first, with no parent; when it yields null the activity's
     * own view creation is used.
     */
    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        val fm = (fragmentController.b as wn1).t0
        return fm.f.onCreateView(
            null,
            name,
            context,
            attrs,
        ) as xn1? ?: super.onCreateView(
            name,
            context,
            attrs,
        )
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        if (super.onMenuItemSelected(featureId, item)) {
            return true
        }
        // Only feature id 6 is passed to the fragment side, and only when super has not handled
        // the item; every other id returns false.
        return when (featureId) {
            6 -> {
                val fm = (fragmentController.b as wn1).t0
                fm.i()
            }
            else -> false
        }
    }

    override fun onPause() {
        super.onPause()
        // resumed is cleared before the fragments get 5 and before ON_PAUSE.
        resumed = false
        val fm = (fragmentController.b as wn1).t0
        fm.t(5)
        lifecycleRegistry.f(Lifecycle.Event.ON_PAUSE)
    }

    override fun onPostResume() {
        super.onPostResume()
        // ON_RESUME is dispatched before the fragments are moved to 7, the reverse of onPause.
        lifecycleRegistry.f(Lifecycle.Event.ON_RESUME)
        val fm = (fragmentController.b as wn1).t0
        fm.E = false
        fm.F = false
        fm.L.g = false
        fm.t(7)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        fragmentController.w()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        val fm = fragmentController
        fm.w()
        super.onResume()
        resumed = true
        (fm.b as wn1).t0.x(true)
    }

    override fun onStart() {
        val fm = fragmentController
        fm.w()
        val host = fm.b as wn1
        super.onStart()
        stopped = false
        // Worked sequence: the first onStart passes 4 and then 5 below; later starts pass only 5.
        if (!created) {
            created = true
            val manager = host.t0
            manager.E = false
            manager.F = false
            manager.L.g = false
            manager.t(4)
        }
        host.t0.x(true)
        lifecycleRegistry.f(Lifecycle.Event.ON_START)
        val fm2 = host.t0
        fm2.E = false
        fm2.F = false
        fm2.L.g = false
        fm2.t(5)
    }

    override fun onStateNotSaved() {
        fragmentController.w()
    }

    fun performCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ON_CREATE is dispatched before the fragments are moved to 1.
        lifecycleRegistry.f(Lifecycle.Event.ON_CREATE)
        val fm = (fragmentController.b as wn1).t0
        fm.E = false
        fm.F = false
        fm.L.g = false
        fm.t(1)
    }

    /**
     * Same fallback as the overload above, but the real parent view is passed on.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val fm = (fragmentController.b as wn1).t0
        return fm.f.onCreateView(
            parent,
            name,
            context,
            attrs,
        ) as xn1? ?: super.onCreateView(
            parent,
            name,
            context,
            attrs,
        )
    }

    companion object {
        // Moves every started fragment, including nested ones, back to CREATED; true if any was moved.
        @JvmStatic
        fun stopFragmentLifecycles(fragmentManager: io1): Boolean {
            // Returns true when this manager or any nested manager moved a fragment. For example,
            // a CREATED fragment whose child fragment is STARTED gives true through the recursive
            // call.
            var stoppedAny = false
            for (item in fragmentManager.c.t()) {
                val fragment = item as un1? ?: continue
                val host = fragment.t
                if (host?.B0 != null) {
                    stoppedAny = stoppedAny or stopFragmentLifecycles(fragment.i())
                }
                // Compares by Lifecycle.State order, so both STARTED and RESUMED fragments are
                // moved down to CREATED.
                if (fragment.T.c.compareTo(Lifecycle.State.STARTED) >= 0) {
                    val registry = fragment.T
                    registry.e("setCurrentState")
                    registry.g(Lifecycle.State.CREATED)
                    stoppedAny = true
                }
            }
            return stoppedAny
        }
    }
}
