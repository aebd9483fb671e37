package unnamed;

import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * What a lab screen's window effect (WindowSessionFactory) undoes when the screen leaves. Kind 0,
 * the book pile: its session ends ("bookPile" leaves {@link KeyRegistry}); if no newer pile session
 * has taken the window since ({@link BookPileUi#instanceCounter} still at this one's id), the status
 * bar's appearance from before is put back and the status bar (hidden while the pile shows) comes back.
 * Kind 2, the lazy shelf (BookshelfUi.BookshelfScreen), the same with "lazyShelf" and
 * {@link BookshelfUi#uniqueIdCounter}. Kind 1, the evidence board (RouteConstants.PageGrid): no session
 * entry, the same restore while {@link RouteConstants#idCounter} is still at this one's id.
 */
public final class InsetsRestoreResult implements DisposableEffectResult {
    public final DisposableEffectScope scope;
    public final Window window;
    public final WindowInsetsControllerCompat controller;
    public final boolean lightStatusBars;
    public final int id;
    public final byte kind;

    public InsetsRestoreResult(DisposableEffectScope scope, Window window, WindowInsetsControllerCompat controller, boolean lightStatusBars, int id, byte kind) {
        this.scope = scope;
        this.window = window;
        this.controller = controller;
        this.lightStatusBars = lightStatusBars;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (this.kind != 0 && this.kind != 1 && this.kind != 2) {
            throw new IllegalStateException("InsetsRestoreResult kind " + this.kind + " not known");
        }
        if ((this.kind == 0 ? BookPileUi.instanceCounter : this.kind == 1 ? RouteConstants.idCounter : BookshelfUi.uniqueIdCounter).get() != this.id) {
            return;
        }
        if (this.kind != 1) {
            KeyRegistry.registry.remove(this.kind == 0 ? "bookPile" : "lazyShelf");
        }
        try {
            this.controller.setAppearanceLightStatusBars(this.lightStatusBars);
            this.controller.show(1);
        } catch (Throwable ignored) {
        }
    }
}
