/*
 * Steps focus panel by panel through the pages of a paged reader. Panel lists arrive per page
 * through onPanelsReady, page changes through onPageSettled, and user steps through advance. The
 * focused panel index is stored per page and clamped to the list. A page whose list is empty falls
 * back to a PageSpec from the listener, which is focused as a spread, or else to the full page.
 * The turning flag blocks advance while a page-turn transition runs, and onPageSettled is where
 * this class resets it. Each step is logged to standard output.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReaderFocusController {
    /**
     * All four bound coordinates are -1.
     */
    public static final PanelStep UNSET_BOUNDS = new PanelStep(-1.0f, -1.0f, -1.0f, -1.0f, 0.0f);
    // Width ratio from which a panel counts as wide
    private static final float WIDE_PANEL_RATIO = 0.8f;
    /**
     * Records each PageSpec that fetchSteps obtained, keyed by page.
     */
    public final HashMap cachedSteps;
    /**
     * Stays -1 until the first settle while enabled; advance returns false as long as it is
     * negative.
     */
    public int currentPage;
    /**
     * Maps page to focused panel index. A missing entry means panel 0 to applyFocus and advance,
     * and onPanelsReady treats a present entry as focus already placed on that page.
     */
    public final HashMap focusIndexByPage;
    /**
     * A page with no entry has unknown panels, while an empty list means the page is known to have
     * none.
     */
    public final HashMap stepsByPage;
    public final PanelFocusHost host;
    public PagerCallback listener;
    public final Function2 scheduler;
    public final Function1 transition;
    public boolean wideSkip;

    public boolean turning;
    public boolean enabled;
    /**
     * When set, settling on a page drops its stored index, so focus restarts at panel 0 instead of
     * where the reader left it.
     */
    public boolean clearIndexOnSettle;

    public ReaderFocusController(PanelFocusHost host, Function1 transition, Function2 scheduler) {
        this.host = host;
        this.transition = transition;
        this.scheduler = scheduler;
        this.stepsByPage = new HashMap();
        this.focusIndexByPage = new HashMap();
        this.currentPage = -1;
        this.cachedSteps = new HashMap();
    }

    /**
     * Clamps the stored index into 0..lastIndex, stores it back and focuses that panel; for
     * example a stored 7 on a five-panel list becomes 4. Both callers pass a non-empty list.
     */
    public final void applyFocus(List list, int page) {
        Object obj = this.focusIndexByPage.get(page);
        int index = MathUtils.clamp(obj != null ? ((Integer) obj).intValue() : 0, 0, CollectionUtils.lastIndex(list));
        this.focusIndexByPage.put(page, index);
        int size = list.size();
        StringBuilder message = Strings.builder("ReaderPerf panel ctl focus page=", " idx=", page, "/", index);
        message.append(size);
        System.out.println(message.toString());
        PanelFocusHost.focusPanel(this.host, page, (PanelStep) list.get(index), 0.0f, 12);
    }

    /**
     * Resets the page's index to 0 and focuses the spec's panel; the partner page in the spec only
     * appears in the log.
     */
    public final void spreadFocus(int page, PageSpec spec) {
        this.focusIndexByPage.put(page, 0);
        PanelFocusHost host = this.host;
        int partner = spec.page;
        PanelStep panelStep = spec.panel;
        float left = panelStep.left;
        float top = panelStep.top;
        float right = panelStep.right;
        float bottom = panelStep.bottom;
        StringBuilder message = Strings.builder("ReaderPerf panel ctl spreadFocus page=", " partner=", page, " win=[", partner);
        message.append(left);
        message.append(",");
        message.append(top);
        message.append(",");
        message.append(right);
        message.append(",");
        message.append(bottom);
        message.append("]");
        System.out.println(message.toString());
        PanelFocusHost.focusPanel(host, page, panelStep, 0.0f, 12);
    }

    /**
     * Does nothing while disabled. Known non-empty panels get focus, a known empty list falls back
     * to the spec or the full page, and an unknown page is requested through onPageSelected. The
     * following three pages are then announced in every case.
     */
    public final void onPageSettled(int page) {
        if (this.enabled) {
            this.currentPage = page;
            this.turning = false;
            if (this.clearIndexOnSettle) {
                this.focusIndexByPage.remove(page);
            }
            List list = (List) this.stepsByPage.get(page);
            String str = "ReaderPerf panel ctl settle page=" + page + " stepsNow=" + (list != null ? Integer.valueOf(list.size()) : null) + " known=" + this.stepsByPage.containsKey(page);
            System.out.println(str);
            if (list != null && !list.isEmpty()) {
                applyFocus(list, page);
            } else if (list != null) {
                PageSpec spec = fetchSteps(page);
                if (spec != null) {
                    spreadFocus(page, spec);
                } else {
                    this.host.showFullPage(page);
                }
            } else if (!this.stepsByPage.containsKey(page)) {
                PagerCallback callback = this.listener;
                if (callback != null) {
                    callback.onPageSelected(page);
                }
            }
            // Settling on page 5, for example, calls onPageScrolled for pages 6, 7 and 8.
            for (int offset = 1; offset < 4; offset++) {
                PagerCallback callback = this.listener;
                if (callback != null) {
                    callback.onPageScrolled(page + offset);
                }
            }
        }
    }

    public final void onPanelsReady(List list, int page) {
        // A null list fails here, before it can be stored, so the map never holds null values.
        list.getClass();
        this.stepsByPage.put(page, list);
        String str = "ReaderPerf panel ctl onPanels page=" + page + " steps=" + list.size() + " cur=" + this.currentPage +
                " enabled=" + this.enabled + " hasIdx=" + this.focusIndexByPage.containsKey(page) + " turning=" + this.turning;
        System.out.println(str);
        // For the current page while not turning: panels are focused only if no index is stored
        // yet, so a position the reader already moved to is kept.
        if (this.enabled && page == this.currentPage && !this.turning) {
            if (!list.isEmpty() && !this.focusIndexByPage.containsKey(page)) {
                applyFocus(list, page);
                return;
            } else if (list.isEmpty()) {
                PageSpec spec = fetchSteps(page);
                if (spec != null) {
                    spreadFocus(page, spec);
                    return;
                } else {
                    this.host.showFullPage(page);
                    return;
                }
            } else {
                return;
            }
        }
        // Panels arriving for some other page make the controller retry the spread fallback for
        // the current page if its list is known empty.
        if (this.enabled && !this.turning) {
            int current = this.currentPage;
            List currentSteps = current != page ? (List) this.stepsByPage.get(current) : null;
            if (current >= 0 && currentSteps != null && currentSteps.isEmpty()) {
                PageSpec spec = fetchSteps(current);
                if (spec != null) {
                    spreadFocus(current, spec);
                }
            }
        }
    }

    /**
     * Returns null when there is no listener or it has no spec for the page; a non-null spec is
     * also cached.
     */
    public final PageSpec fetchSteps(int page) {
        PageSpec spec;
        PagerCallback callback = this.listener;
        if (callback == null || (spec = callback.getPageSpec(page)) == null) {
            return null;
        }
        this.cachedSteps.put(page, spec);
        return spec;
    }

    /**
     * Returns true when focus moved or a transition started. It returns false when disabled or
     * turning, when no page has settled, when the page's panels are unknown (they are requested),
     * and when they are empty with no spec.
     */
    public final boolean advance(boolean forward) {
        Integer skipTarget;
        if (!this.enabled || this.turning) {
            String s = "ReaderPerf panel ctl advance fwd=" + forward + " -> gate(enabled=" + this.enabled + " turning=" + this.turning + ")";
            System.out.println(s);
            return false;
        }
        int page = this.currentPage;
        if (page < 0) {
            return false;
        }
        List list = (List) this.stepsByPage.get(page);
        if (list == null) {
            String s = "ReaderPerf panel ctl advance fwd=" + forward + " page=" + page + " -> miss(request)";
            System.out.println(s);
            PagerCallback callback = this.listener;
            if (callback != null) {
                callback.onPageSelected(page);
            }
            return false;
        }
        if (list.isEmpty()) {
            PageSpec spec = fetchSteps(page);
            if (spec == null) {
                String s = "ReaderPerf panel ctl advance fwd=" + forward + " page=" + page + " -> empty";
                System.out.println(s);
                return false;
            }
            // Without animation the spread is focused directly and turning stays false.
            if (!this.host.canAnimate()) {
                spreadFocus(page, spec);
                return true;
            }
            // turning is set before the transition starts, so advance refuses further steps until
            // it is reset.
            this.turning = true;
            this.host.runTransition(new SpreadTurnAction(this, page, spec, forward));
            return true;
        }
        Object obj = this.focusIndexByPage.get(page);
        int index = MathUtils.clamp(obj != null ? ((Integer) obj).intValue() : 0, 0, CollectionUtils.lastIndex(list));
        if (!this.host.canAnimate()) {
            PanelFocusHost.focusPanel(this.host, page, (PanelStep) list.get(index), 0.0f, 12);
            return true;
        }
        int step = forward ? 1 : -1;
        // From a wide panel, also jump over the wide panels that follow it
        if (wideSkip && index >= 0 && index < list.size() && !(((PanelStep) list.get(index)).widthRatio < WIDE_PANEL_RATIO)) {
            int next = index + step;
            while (next >= 0 && next < list.size() && ((PanelStep) list.get(next)).widthRatio >= WIDE_PANEL_RATIO) {
                next += step;
            }
            skipTarget = Integer.valueOf(next);
        } else {
            skipTarget = null;
        }
        int target = skipTarget != null ? skipTarget.intValue() : index + step;
        // A target outside the list turns the page with a transition instead of moving focus.
        if (target < 0 || target >= list.size()) {
            this.turning = true;
            this.host.runTransition(new TurnAction((byte) 3, this, forward));
        } else {
            this.focusIndexByPage.put(page, target);
            // Reaching the last panel going forward asks for the next page early, and reaching
            // panel 0 going back asks for the previous one.
            if (target == list.size() - 1 && forward) {
                PagerCallback callback = this.listener;
                if (callback != null) {
                    callback.onPageSelected(page + 1);
                }
            }
            if (target == 0 && !forward) {
                PagerCallback callback = this.listener;
                if (callback != null) {
                    callback.onPageSelected(page - 1);
                }
            }
            PanelFocusHost.focusPanel(this.host, page, (PanelStep) list.get(target), 0.0f, 12);
        }
        int size = list.size();
        StringBuilder sb = new StringBuilder();
        // The log uses the index from before the move and the width ratio of that panel.
        String s = String.format("r=%.2f wideSkip=" + this.wideSkip + " -> true", Arrays.copyOf(new Object[]{Float.valueOf(((PanelStep) list.get(index)).widthRatio)}, 1));
        // The skip text appears only when the target is not next to the old index, which only
        // happens after a wide-panel skip.
        String s2 = (target == index + 1 || target == index - 1) ? "" : NumberText.concatIntString(target, " skip->");
        sb.append("ReaderPerf panel ctl advance fwd=");
        sb.append(forward);
        sb.append(" page=");
        sb.append(page);
        sb.append(" idx=");
        sb.append(index);
        sb.append(" n=");
        sb.append(size);
        sb.append(" ");
        sb.append(s);
        sb.append(s2);
        String result = sb.toString();
        System.out.println(result);
        return true;
    }
}
