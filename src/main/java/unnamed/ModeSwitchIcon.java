/*
 * Draws one of two toggle icons inside a Compose composition, chosen by kind: 0 shows an icon for
 * config.panelMode, and any other value shows a reading-direction arrow for config.direction. Each
 * ImageVector is built from path calls only while its static cache field is null, and is then
 * stored there, so later recompositions and other instances reuse it. Each drawn branch hands the
 * icon, a fixed description string and a tint taken from color to ex1.a along with the composer.
 * Both branches first check the change flags and skip the whole group when the composer allows it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ModeSwitchIcon implements Function2 {
    /**
     * Selects the branch in invoke; only 0 is tested, so every other byte value, not only 1, takes
     * the direction-arrow branch.
     */
    public final byte kind;
    /**
     * Its panelMode and direction fields are read on each call to invoke, not copied at
     * construction.
     */
    public final EffectiveReaderSettings config;
    /**
     * Tint held as a packed long; it is passed unchanged except in the vertical direction case.
     */
    public final long color;

    public ModeSwitchIcon(EffectiveReaderSettings config, long colorOnSurface, byte kind) {
        this.kind = kind;
        this.config = config;
        this.color = colorOnSurface;
    }

    /**
     * Both arguments are cast, so the first must be a Composer and the second an Integer change
     * mask, or the cast throws; every path returns Unit.
     */
    @Override
    public final Object invoke(Object composer, Object snapshotMutationPolicy) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EffectiveReaderSettings config = this.config;
        // Case 0 is the panel-mode icon, and default covers every other kind.
        switch (kind) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    // A value of 2 in the low two bits means no argument changed; if the composer
                    // can also skip, skipToGroupEnd keeps the previous output and none of the icon
                    // code runs.
                    if ((((Integer) snapshotMutationPolicy).intValue() & 3) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        // panelMode must not be null, since hashCode is called on it directly and
                        // a null would throw NullPointerException.
                        String mode = config.panelMode;
                        int hashCode = mode.hashCode();
                        long j = this.color;
                        // Each hash comparison picks one candidate string and equals then confirms
                        // it; an unknown mode, or a hash hit whose equals check fails, drops out
                        // of the if-chain to the default icon, so a mode with hash 1598495741 that
                        // is not "cinematic" still gets that default icon.
                        if (hashCode != -1268958287) {
                            if (hashCode != 1137617595) {
                                if (hashCode == 1598495741 && mode.equals("cinematic")) {
                                    // Each branch opens a replace group with its own key and
                                    // closes it before returning, so a mode change replaces the
                                    // group instead of reusing slots laid out for another icon.
                                    composer2.startReplaceGroup(-1003066723);
                                    ImageVector icon = UiHelpers.fallbackIcon;
                                    // The first call builds the vector and stores it in the static
                                    // field, and later calls skip straight to drawing it.
                                    if (icon == null) {
                                        ry1 builder = new ry1("Filled.Movie", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                        int defaultFill = dg5.a;
                                        vo4 fill = new vo4(pf0.b);
                                        // After the calls on path below, path.a is handed to ry1.a
                                        // together with builder and fill, and builder.b() yields
                                        // the ImageVector that is then cached.
                                        lt1 path = new lt1((byte) 1);
                                        path.o(18.0F, 4.0F);
                                        path.n(2.0F, 4.0F);
                                        path.l(-3.0F);
                                        path.n(-2.0F, -4.0F);
                                        path.l(-2.0F);
                                        path.n(2.0F, 4.0F);
                                        path.l(-3.0F);
                                        path.n(-2.0F, -4.0F);
                                        path.k(8.0F);
                                        path.n(2.0F, 4.0F);
                                        path.k(7.0F);
                                        path.m(5.0F, 4.0F);
                                        path.k(4.0F);
                                        path.i(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                                        path.m(2.0F, 18.0F);
                                        path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                        path.l(16.0F);
                                        path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                                        path.v(4.0F);
                                        path.l(-4.0F);
                                        path.f();
                                        ry1.a(builder, path.a, 0, fill);
                                        icon = builder.b();
                                        // Storing the vector before it is drawn means the null
                                        // check above skips the rebuild on every later
                                        // recomposition.
                                        UiHelpers.fallbackIcon = icon;
                                    }
                                    // The icon, this branch's description string and the tint j go
                                    // to ex1.a with composer2; the trailing 48 and 4 are the same
                                    // in all four panel-mode branches.
                                    ex1.a(icon,
                                            "\u5f53\u524d\u7535\u5f71\u5f0f\uff0c\u70b9\u51fb\u5207\u8ffd\u7126\u5f0f",
                                            null, j, composer2, 48, 4);
                                    composer2.endReplaceGroup();
                                    // Returning here, after endReplaceGroup, keeps control from
                                    // reaching the default-icon code after the if-chain.
                                    return unit;
                                }
                            } else if (mode.equals("immersive")) {
                                composer2.startReplaceGroup(-1003076062);
                                // This cache lives in ContentHost.fullscreenIcon, a field separate
                                // from the other three icons' caches, so each shape is built once
                                // on its own.
                                ImageVector icon = ContentHost.fullscreenIcon;
                                if (icon == null) {
                                    ry1 builder = new ry1("Filled.Fullscreen", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                    int defaultFill = dg5.a;
                                    vo4 fill = new vo4(pf0.b);
                                    lt1 path = new lt1((byte) 1);
                                    path.o(7.0F, 14.0F);
                                    path.m(5.0F, 14.0F);
                                    path.w(5.0F);
                                    path.l(5.0F);
                                    path.w(-2.0F);
                                    path.m(7.0F, 17.0F);
                                    path.w(-3.0F);
                                    path.f();
                                    path.o(5.0F, 10.0F);
                                    path.l(2.0F);
                                    path.m(7.0F, 7.0F);
                                    path.l(3.0F);
                                    path.m(10.0F, 5.0F);
                                    path.m(5.0F, 5.0F);
                                    path.w(5.0F);
                                    path.f();
                                    // Lerp.moveAndStep adds calls to the same path here, so the
                                    // icon's geometry depends on that helper as well as on the
                                    // direct calls.
                                    Lerp.moveAndStep(path, 17.0F, 17.0F, -3.0F, 2.0F);
                                    path.l(5.0F);
                                    path.w(-5.0F);
                                    path.l(-2.0F);
                                    path.w(3.0F);
                                    path.f();
                                    path.o(14.0F, 5.0F);
                                    path.w(2.0F);
                                    path.l(3.0F);
                                    path.w(3.0F);
                                    path.l(2.0F);
                                    path.m(19.0F, 5.0F);
                                    path.l(-5.0F);
                                    path.f();
                                    ry1.a(builder, path.a, 0, fill);
                                    icon = builder.b();
                                    ContentHost.fullscreenIcon = icon;
                                }
                                ex1.a(icon, "\u5f53\u524d\u6c89\u6d78\u5f0f\uff0c\u70b9\u51fb\u5207\u7535\u5f71\u5f0f",
                                        null, j, composer2, 48, 4);
                                // The group is closed before the early return so that every
                                // startReplaceGroup stays paired with an endReplaceGroup.
                                composer2.endReplaceGroup();
                                return unit;
                            }
                        } else if (mode.equals("follow")) {
                            composer2.startReplaceGroup(-1003057628);
                            // This cache is UiHelpers2.defaultLocal; changes to this icon must
                            // keep reading and writing this same field at both places below.
                            ImageVector icon = UiHelpers2.defaultLocal;
                            if (icon == null) {
                                ry1 builder = new ry1("Filled.TrackChanges", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFill = dg5.a;
                                vo4 fill = new vo4(pf0.b);
                                lt1 path = new lt1((byte) 1);
                                path.o(19.07F, 4.93F);
                                path.n(-1.41F, 1.41F);
                                path.h(19.1F, 7.79F, 20.0F, 9.79F, 20.0F, 12.0F);
                                path.i(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
                                path.q(-8.0F, -3.58F, -8.0F, -8.0F);
                                path.i(0.0F, -4.08F, 3.05F, -7.44F, 7.0F, -7.93F);
                                path.w(2.02F);
                                path.h(8.16F, 6.57F, 6.0F, 9.03F, 6.0F, 12.0F);
                                path.i(0.0F, 3.31F, 2.69F, 6.0F, 6.0F, 6.0F);
                                path.q(6.0F, -2.69F, 6.0F, -6.0F);
                                path.i(0.0F, -1.66F, -0.67F, -3.16F, -1.76F, -4.24F);
                                path.n(-1.41F, 1.41F);
                                path.h(15.55F, 9.9F, 16.0F, 10.9F, 16.0F, 12.0F);
                                path.i(0.0F, 2.21F, -1.79F, 4.0F, -4.0F, 4.0F);
                                path.q(-4.0F, -1.79F, -4.0F, -4.0F);
                                path.i(0.0F, -1.86F, 1.28F, -3.41F, 3.0F, -3.86F);
                                path.w(2.14F);
                                path.i(-0.6F, 0.35F, -1.0F, 0.98F, -1.0F, 1.72F);
                                path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                                path.q(2.0F, -0.9F, 2.0F, -2.0F);
                                path.i(0.0F, -0.74F, -0.4F, -1.38F, -1.0F, -1.72F);
                                path.v(2.0F);
                                path.l(-1.0F);
                                path.h(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                                path.q(4.48F, 10.0F, 10.0F, 10.0F);
                                path.q(10.0F, -4.48F, 10.0F, -10.0F);
                                path.i(0.0F, -2.76F, -1.12F, -5.26F, -2.93F, -7.07F);
                                path.f();
                                ry1.a(builder, path.a, 0, fill);
                                icon = builder.b();
                                UiHelpers2.defaultLocal = icon;
                            }
                            // This branch uses its own description string but the same tint and
                            // trailing arguments as its siblings.
                            ex1.a(icon, "\u5f53\u524d\u8ffd\u7126\u5f0f\uff0c\u70b9\u51fb\u5207\u5f15\u5bfc\u5f0f", null,
                                    j, composer2, 48, 4);
                            composer2.endReplaceGroup();
                            // The early return again skips the default-icon code after the
                            // if-chain.
                            return unit;
                        }
                        // Reached for any mode that none of the three equals checks confirmed;
                        // this group's key differs from the three above.
                        composer2.startReplaceGroup(-1003049111);
                        // ReaderUtils.fallbackIcon is a different field from the
                        // UiHelpers.fallbackIcon used by the cinematic branch, even though the two
                        // share a name.
                        ImageVector icon = ReaderUtils.fallbackIcon;
                        if (icon == null) {
                            ry1 builder = new ry1("Filled.FilterCenterFocus", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFill = dg5.a;
                            vo4 fill = new vo4(pf0.b);
                            lt1 path = new lt1((byte) 1);
                            path.o(5.0F, 15.0F);
                            path.m(3.0F, 15.0F);
                            path.w(4.0F);
                            path.i(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.l(4.0F);
                            path.w(-2.0F);
                            path.m(5.0F, 19.0F);
                            path.w(-4.0F);
                            path.f();
                            path.o(5.0F, 5.0F);
                            path.l(4.0F);
                            path.m(9.0F, 3.0F);
                            path.m(5.0F, 3.0F);
                            path.i(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.w(4.0F);
                            path.l(2.0F);
                            path.m(5.0F, 5.0F);
                            path.f();
                            // As in the fullscreen shape, Lerp.moveAndStep adds part of this path,
                            // between the direct calls.
                            Lerp.moveAndStep(path, 19.0F, 3.0F, -4.0F, 2.0F);
                            path.l(4.0F);
                            path.w(4.0F);
                            path.l(2.0F);
                            path.m(21.0F, 5.0F);
                            path.i(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                            path.f();
                            path.o(19.0F, 19.0F);
                            path.l(-4.0F);
                            path.w(2.0F);
                            path.l(4.0F);
                            path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                            path.w(-4.0F);
                            path.l(-2.0F);
                            path.w(4.0F);
                            path.f();
                            path.o(12.0F, 9.0F);
                            path.i(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                            path.q(1.34F, 3.0F, 3.0F, 3.0F);
                            path.q(3.0F, -1.34F, 3.0F, -3.0F);
                            path.q(-1.34F, -3.0F, -3.0F, -3.0F);
                            path.f();
                            ry1.a(builder, path.a, 0, fill);
                            icon = builder.b();
                            ReaderUtils.fallbackIcon = icon;
                        }
                        ex1.a(icon, "\u5f53\u524d\u5f15\u5bfc\u5f0f\uff0c\u70b9\u51fb\u5207\u6c89\u6d78\u5f0f", null, j,
                                composer2, 48, 4);
                        // Unlike the matched branches, this one closes its group and then reaches
                        // the shared return below.
                        composer2.endReplaceGroup();
                    }
                    return unit;
                }
            default:
                {
                    // Same skip rule as the panel-mode branch, but this branch opens no replace
                    // group of its own.
                    Composer vj = (Composer) composer;
                    if ((((Integer) snapshotMutationPolicy).intValue() & 3) == 2 && vj.getSkipping()) {
                        vj.skipToGroupEnd();
                    } else {
                        String direction = config.direction;
                        ImageVector icon;
                        // Only a direction equal to "rtl" selects ReaderUtils.rtlArrowIcon();
                        // "vertical" and every other value take the forward arrow.
                        if (SharedUtils.objectsEqualNullSafe(direction, "rtl")) {
                            icon = ReaderUtils.rtlArrowIcon();
                        } else {
                            // This cache sits behind a FlagFactory getter and setter; a null
                            // result causes one build, and setArrowForwardIcon stores the result
                            // for later calls.
                            icon = FlagFactory.getArrowForwardIcon();
                            if (icon == null) {
                                ry1 builder = new ry1("Filled.ArrowForward", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                int defaultFill = dg5.a;
                                vo4 fill = new vo4(pf0.b);
                                lt1 path = new lt1((byte) 1);
                                path.o(12.0F, 4.0F);
                                path.n(-1.41F, 1.41F);
                                path.m(16.17F, 11.0F);
                                path.k(4.0F);
                                path.w(2.0F);
                                path.l(12.17F);
                                path.n(-5.58F, 5.59F);
                                path.m(12.0F, 20.0F);
                                path.n(8.0F, -8.0F);
                                path.f();
                                ry1.a(builder, path.a, 0, fill);
                                icon = builder.b();
                                FlagFactory.setArrowForwardIcon(icon);
                            }
                        }
                        // The description uses the same "rtl" test as the icon choice above, so
                        // the text and the arrow are picked together.
                        String description = SharedUtils.objectsEqualNullSafe(direction, "rtl")
                                ? "\u5f53\u524d\u4ece\u53f3\u5f80\u5de6\uff0c\u70b9\u51fb\u5207\u4ece\u5de6\u5f80\u53f3"
                                : "\u5f53\u524d\u4ece\u5de6\u5f80\u53f3\uff0c\u70b9\u51fb\u5207\u4ece\u53f3\u5f80\u5de6";
                        // A "vertical" direction keeps the forward arrow and the non-rtl
                        // description; only the tint passed below changes.
                        boolean vertical = SharedUtils.objectsEqualNullSafe(direction, "vertical");
                        // j is the unmodified tint; in the vertical case it goes through pf0.c
                        // with 0.35F before ex1.a, which here gets 0 where the panel-mode branches
                        // pass 48.
                        long j = this.color;
                        // Vertical layout dims the icon to 35% alpha
                        ex1.a(icon, description, null, vertical ? pf0.c(0.35F, j) : j, vj, 0, 4);
                    }
                    // Returns Unit whether the group was skipped or the arrow was drawn.
                    return unit;
                }
        }
    }
}
