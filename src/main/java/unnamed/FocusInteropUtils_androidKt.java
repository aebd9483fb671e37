/*
 * Converts between a six-value focus direction and Android's integer focus directions, and
 * requests focus on a view toward a given direction. toAndroidFocusDirection and
 * fromAndroidFocusDirection are inverses over the six values they accept; both return null for any
 * other input. requestFocusWithDirection takes an Android direction, or null for a request with no
 * direction, and chooses between asking the view itself and asking the next focusable descendant
 * that FocusFinder picks. No state is kept between calls.
 */
package unnamed;

/**
 * Copy of compose ui internals: androidx.compose.ui.focus.FocusInteropUtils_androidKt
 * (FocusInteropUtils.android.kt: requestInteropFocus, toAndroidFocusDirection, toFocusDirection),
 * moved unchanged out of ReaderUtils, where no app code called them. The real library is used;
 * this file stays out of the build.
 */
public final class FocusInteropUtils_androidKt {
    public static final boolean requestFocusWithDirection(View viewOrModifier, Integer focusEnum, Rect rect) {
        if (focusEnum == null) {
            return viewOrModifier.requestFocus();
        }
        // A plain View, and a ViewGroup that is focusable but holds no focus, both fall through to
        // the view's own directional request with the rect.
        if (viewOrModifier instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) viewOrModifier;
            if (viewGroup.isFocused()) {
                return true;
            }
            // Reached only when the group itself is not focused, so hasFocus here means a
            // descendant holds focus; the search below then moves focus among descendants instead
            // of onto the group.
            if (!viewGroup.isFocusable() || viewOrModifier.hasFocus()) {
                if (viewOrModifier instanceof PointerConverter) {
                    return viewOrModifier.requestFocus(focusEnum.intValue(), rect);
                }
                // With a rect the search starts from that area; without one it starts from the
                // focused descendant, or from nothing when no descendant has focus.
                if (rect != null) {
                    View nextFocused = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, rect, focusEnum);
                    if (nextFocused != null) {
                        return nextFocused.requestFocus(focusEnum.intValue(), rect);
                    }
                    return viewOrModifier.requestFocus(focusEnum.intValue(), rect);
                } else {
                    View focusedChild = viewOrModifier.hasFocus() ? viewOrModifier.findFocus() : null;
                    View nextFocused = FocusFinder.getInstance().findNextFocus(viewGroup, focusedChild, focusEnum);
                    if (nextFocused != null) {
                        return nextFocused.requestFocus(focusEnum.intValue());
                    }
                    return viewOrModifier.requestFocus(focusEnum.intValue());
                }
            }
            return viewOrModifier.requestFocus(focusEnum.intValue(), rect);
        } else {
            return viewOrModifier.requestFocus(focusEnum.intValue(), rect);
        }
    }

    /**
     * Worked pair: 1 maps to 2, and fromAndroidFocusDirection(2) wraps 1 again; 5 maps to 33 and
     * back to 5.
     */
    public static final Integer toAndroidFocusDirection(int direction) {
        if (direction == 5) {
            return 33;
        }
        if (direction == 6) {
            return 130;
        }
        if (direction == 3) {
            return 17;
        }
        if (direction == 4) {
            return 66;
        }
        if (direction == 1) {
            return 2;
        }
        if (direction == 2) {
            return 1;
        }
        return null;
    }

    public static final FocusDirectionBox fromAndroidFocusDirection(int direction) {
        if (direction != 1) {
            if (direction != 2) {
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                return null;
                            }
                            return new FocusDirectionBox(6);
                        }
                        return new FocusDirectionBox(4);
                    }
                    return new FocusDirectionBox(5);
                }
                return new FocusDirectionBox(3);
            }
            return new FocusDirectionBox(1);
        }
        return new FocusDirectionBox(2);
    }
}
