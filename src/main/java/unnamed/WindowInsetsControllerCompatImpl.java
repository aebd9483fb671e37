/*
 * Drives a window's system bars in one of two ways chosen by mode. Mode 0 edits the decor view's
 * system UI visibility flags and the window's flags directly, while other modes hand most of the
 * work to a platform WindowInsetsController kept in controller. Showing and hiding take a bitmask
 * of insets type bits from 1 to 256. The add and clear helpers are the shared read-modify-write
 * step the other methods build on.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

/**
 * Copy of core internals (WindowInsetsControllerCompat.Impl20/Impl30, told apart by mode),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class WindowInsetsControllerCompatImpl {

    /**
     * 0 takes the flag-based branch in every method; any other value falls to the default
     * branches, which cast controller to WindowInsetsController.
     */
    public final byte mode;
    public final Window window;
    public final Object controller;

    /**
     * Mode 1 reads the controller from the window's own getInsetsController and drops
     * imeController; every other mode, 0 included, keeps imeController as the controller.
     */
    public WindowInsetsControllerCompatImpl(Window window, hc3 imeController, byte mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.window = window;
                this.controller = imeController;
                break;
            case 1:
                WindowInsetsController insets = window.getInsetsController();
                this.controller = insets;
                this.window = window;
        }
    }

    /**
     * The decor view gets a tag set to 2, and IMMERSIVE is cleared before IMMERSIVE_STICKY is
     * added so the two flags are not both left set. In the default branch this flag path runs
     * whenever a window is held, and yl5.s is reached only with a null window.
     */
    public void setTransientBarsBehavior() {
        switch (mode) {
            case 0:
                window.getDecorView().setTag(356039078, Integer.valueOf(2));
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
            default:
                if (window != null) {
                    window.getDecorView().setTag(356039078, Integer.valueOf(2));
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else {
                    yl5.s((WindowInsetsController) controller);
                }
        }
    }

    public final void showBars(int types) {
        switch (mode) {
            case 0:
                // Walks all nine type bits from 1 to 256; only bits 1, 2 and 8 have work, and the
                // rest are skipped. For types 3, both FULLSCREEN and HIDE_NAVIGATION are cleared.
                for (int bitPosition = 1; bitPosition <= 256; bitPosition <<= 1) {
                    if ((types & bitPosition) != 0) {
                        switch (bitPosition) {
                            default:
                                break;
                            case 8:
                                ((hc3) ((hc3) controller).b).t();
                                break;
                            case 2:
                                clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                break;
                            case 1:
                                clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                                // Bit 1 also drops the window's FLAG_FULLSCREEN, since either that
                                // flag or the visibility flag would keep the status bar hidden.
                                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                }
                return;
            // Masking works like this: types 9 becomes show(1), and types 8 alone becomes show(0).
            default:
                // Bit 8 is not passed to the platform controller.
                ((WindowInsetsController) controller).show(types & ~8);
                break;
        }

    }
    /**
     * Mirrors showBars: bits 1 and 2 add the fullscreen and hide-navigation visibility flags, and
     * bit 8 goes to the held controller object. The window's FLAG_FULLSCREEN is left unchanged.
     */
    public final void hideBars(int types) {
        switch (mode) {
            case 0:
                for (int bitPosition = 1; bitPosition <= 256; bitPosition <<= 1) {
                    if ((types & bitPosition) != 0) {
                        switch (bitPosition) {
                            default:
                                break;
                            case 8:
                                ((hc3) ((hc3) controller).b).m();
                                break;
                            case 2:
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                break;
                            case 1:
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                }
                return;
            default:
                ((WindowInsetsController) controller).hide(types & ~8);
                break;
        }
    }

    /**
     * A light navigation bar only shows when the window draws its own bar background, so mode 0
     * clears FLAG_TRANSLUCENT_NAVIGATION and adds FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS first. Turning
     * it off clears only the light flag and leaves those window flags as they are.
     */
    public final void setLightNavigationBar(boolean value) {
        switch (mode) {
            case 0:
                if (value) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                break;
            default:
                // With a window held, the decor visibility flag is changed too; yl5 is called with
                // the controller either way.
                if (value) {
                    if (window != null) {
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                    yl5.m((WindowInsetsController) controller);
                } else {
                    if (window != null) {
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                    yl5.o((WindowInsetsController) controller);
                }
        }
    }
    /**
     * Follows the same steps as setLightNavigationBar, but for the status bar: translucent status
     * is cleared and bar backgrounds are drawn before the light flag is set.
     */
    public final void setLightStatusBar(boolean value) {
        switch (mode) {
            case 0:
                if (value) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            default:
                if (value) {
                    if (window != null) {
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    yl5.f((WindowInsetsController) controller);
                } else {
                    if (window != null) {
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    yl5.j((WindowInsetsController) controller);

                }
        }
    }
    /**
     * ORs the flags into the decor view's current visibility, so bits already set stay; both
     * branches do the same.
     */
    public final void addSystemUiFlags(int flags) {
        switch (mode) {
            case 0:
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(flags | decor.getSystemUiVisibility());
                break;
            default:
                View view = window.getDecorView();
                view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
        }
    }
    /**
     * Keeps every current bit except those in flags: clearing 4 from 0x1004 leaves 0x1000.
     */
    public final void clearSystemUiFlags(int flags) {
        switch (mode) {
            case 0:
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(~flags & decor.getSystemUiVisibility());
                break;
            default:
                View view = window.getDecorView();
                view.setSystemUiVisibility(~flags & view.getSystemUiVisibility());
        }
    }

    /**
     * Mode 0 reads the light-status bit back from the decor flags; other modes call yl5.q first
     * and then test APPEARANCE_LIGHT_STATUS_BARS in the controller's appearance mask.
     */
    public boolean isLightStatusBar() {
        switch (mode) {
            case 0:
                return (window.getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            default:
                yl5.q((WindowInsetsController) controller);
                return (((WindowInsetsController) controller).getSystemBarsAppearance() &
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
        }
    }
    public boolean isLightNavigationBar() {
        switch (mode) {
            case 0:
                return (window.getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
            default:
                yl5.q((WindowInsetsController) controller);
                return (((WindowInsetsController) controller).getSystemBarsAppearance() &
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) != 0;
        }
    }
}
