/*
 * A Dialog that serves as its own lifecycle owner, back-press dispatcher owner and saved-state
 * owner for views hosted in its window. Each content-setting method first tags the window's decor
 * view with this dialog, so view-tree lookups started from any child find it. onCreate connects
 * the back dispatcher to the platform one on API 33 and above, restores saved state, then sends
 * ON_CREATE. The lifecycle registry is created lazily and discarded in onStop, so each cycle
 * starts on a new registry.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import com.brabenia.reader.trial.R;

public class LifecycleDialog extends Dialog implements TaskDispatcher, OnBackPressedOwner, SavedStateOwner {
    /**
     * Back presses go through this dispatcher; when no callback handles one, the ScrollHandler
     * built in the constructor is used.
     */
    public final OnBackPressedDispatcher backPressedDispatcher;
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Restores state in onCreate and saves it in onSaveInstanceState; its registry field is also
     * what getViewModelStore returns.
     */
    public final ApiClient savedStateController;

    public LifecycleDialog(Context context, int i) {
        super(context, i);
        this.savedStateController = new ApiClient(this);
        ScrollHandler fallbackHandler = new ScrollHandler(this, (byte) 17);
        this.backPressedDispatcher = new OnBackPressedDispatcher(fallbackHandler);
    }

    // Gives callers outside the class access to Dialog's own back handling.
    public static final void performSuperBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.backPressedDispatcher;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Throws NullPointerException for a null view before any tag is written.
        view.getClass();
        initViewTreeOwners();
        super.addContentView(view, layoutParams);
    }

    /**
     * Writes three tags on the same decor view; each getClass call throws right away if the window
     * or decor view is null.
     */
    public final void initViewTreeOwners() {
        Window window = getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        Window window2 = getWindow();
        window2.getClass();
        View decorView2 = window2.getDecorView();
        decorView2.getClass();
        decorView2.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        Window window3 = getWindow();
        window3.getClass();
        View decorView3 = window3.getDecorView();
        decorView3.getClass();
        decorView3.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final LifecycleCallback getViewModelStore() {
        return (LifecycleCallback) savedStateController.registry;
    }

    @Override
    public final LifecycleObserverRegistry getOutput() {
        // The same lazy creation is used in onCreate, onStart and onStop, so a registry exists
        // even after onStop has cleared it.
        LifecycleRegistry lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }

    @Override
    public final void onBackPressed() {
        backPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        LifecycleRegistry lifecycleRegistry;
        OnBackPressedDispatcher onBackPressedDispatcher;
        OnBackInvokedDispatcher invokedDispatcher;
        super.onCreate(bundle);
        // getOnBackInvokedDispatcher exists only from API 33, so older versions keep using
        // onBackPressed alone.
        if (Build.VERSION.SDK_INT >= 33) {
            invokedDispatcher = getOnBackInvokedDispatcher();
            invokedDispatcher.getClass();
            onBackPressedDispatcher = backPressedDispatcher;
            onBackPressedDispatcher.invokedDispatcher = invokedDispatcher;
            // Syncs the platform registration with callbacks that may have been added before
            // onCreate.
            onBackPressedDispatcher.updateBackInvokedCallbackState(onBackPressedDispatcher.hasEnabledCallbacks);
        }
        // State is restored before ON_CREATE, so observers reacting to that event can already read
        // the restored values.
        savedStateController.performRestore(bundle);
        lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        // The Bundle from Dialog is filled with the controller's state and returned.
        Bundle savedInstanceState = super.onSaveInstanceState();
        savedInstanceState.getClass();
        savedStateController.performSave(savedInstanceState);
        return savedInstanceState;
    }

    @Override
    public final void onStart() {
        LifecycleRegistry lifecycleRegistry;
        super.onStart();
        lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        // onStart moves the registry straight to ON_RESUME.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry lifecycleRegistry;
        lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        // ON_DESTROY is sent before the registry is dropped, so its observers are notified; the
        // next getOutput or onStart then builds a new one.
        lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        view.getClass();
        initViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int i) {
        // A layout resource id cannot be null, so unlike the View overloads this one has no null
        // check.
        initViewTreeOwners();
        super.setContentView(i);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        view.getClass();
        initViewTreeOwners();
        super.setContentView(view, layoutParams);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
