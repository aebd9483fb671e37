/*
 * Resolves the default arguments of a horizontally paged list and hands everything to
 * ArchiveNames.lazyColumn inside one Compose restart group. Each parameter's change state is
 * packed into three-bit slots of the ints dirty and dirty1. When every checked slot reads
 * unchanged and the composer is skipping, the whole body is skipped. Otherwise defaults are filled
 * in between startDefaults and endDefaults, and the fling handler and the scroll behavior are
 * remembered in the composition so they are rebuilt only when their inputs change. The resolved
 * values go to lazyColumn and are also captured in a ListRestart for recomposition.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import java.util.Map;

/**
 * Copy of compose-foundation Pager.kt's HorizontalPager (the defaults: PagerState slot, PaddingValues(0), PageSize.Fill,
 * CenterVertically, PagerDefaults.flingBehavior, pageNestedScrollConnection, SnapPosition.Start; then the internal Pager),
 * moved unchanged out of UiHelpers2 as AnimatedPanel. Its callers use the real HorizontalPager (stubs/unnamed/HorizontalPagers.kt).
 * The real library is used; this file stays out of the build.
 */
public final class PagerKt {
    /**
     * defaultMask marks the arguments the caller left out: bit 0x10 for index, 0x100 for
     * userScrollEnabled and 0x400 for onScroll. changed carries the caller's known change state in
     * the same slot layout that dirty uses.
     */
    public static final void AnimatedPanel(int index, int changed, int defaultMask, VerticalAlignment alignment,
            ComposableContent content, Composer composer, Function1 onScroll, Modifier modifier,
            ScrollBehavior scrollBehavior, PaddingInsets contentPadding, SharedDefaults arrangement, ListState listState,
            FlingHandler flingHandler, LayoutOption layoutOption, boolean userScrollEnabled) {
        composer.startRestartGroup(1870896258);
        boolean stateChanged = composer.changed(listState);
        int unchangedFlag = 2;
        // The listState slot uses bits 1 to 3: 2 means unchanged and 4 means changed. For example,
        // composer.changed(listState) returning true gives 4, which leaves bit 1 clear, so the
        // skip test below fails.
        int dirty = (stateChanged ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // 0xd80 sets bits 7, 8, 10 and 11, which include bits the skip test requires. Arguments
        // that are never compared here therefore cannot block skipping.
        int dirtyWithIndex = dirty | 0xd80;
        int indexDefault = defaultMask & 0x10;
        if (indexDefault != 0) {
            dirtyWithIndex = dirty | 0x6d80;
        } else if ((changed & 0x6000) == 0) {
            // When index is compared, bit 13 (8192) means unchanged and bit 14 (16384) means
            // changed. A defaulted index sets 0x6d80, which already includes bit 13.
            dirtyWithIndex |= composer.changed(index) ? 16384 : 8192;
        }
        int dirtyWithFixed = 0x5b0000 | dirtyWithIndex;
        int enabledDefault = defaultMask & 0x100;
        int dirtyWithEnabled;
        if (enabledDefault != 0) {
            dirtyWithEnabled = dirtyWithIndex | 0x65b0000;
        } else {
            // Bit 25 marks userScrollEnabled as unchanged and bit 26 as changed. A defaulted value
            // takes 0x65b0000, which sets both bits without any comparison.
            dirtyWithEnabled = dirtyWithFixed | (composer.changed(userScrollEnabled) ? 67108864 : 33554432);
        }
        int dirtyAll = dirtyWithEnabled | 0x30000000;
        int scrollDefault = defaultMask & 0x400;
        // Example: a defaulted onScroll gives 3078 | 0x190, which sets bits 1, 4, 7 and 10 and
        // leaves bit 0 clear, so it passes the skip test. A changed instance puts 4 in the low
        // slot instead of 2 and fails it.
        int dirty1 = (scrollDefault != 0 ? 3078 : (composer.changedInstance(onScroll) ? 4 : unchangedFlag) | 0xc00)
                | 0x190;
        VerticalAlignment alignmentValue;
        Function1 scrollCallback;
        ScrollBehavior behaviorValue;
        PaddingInsets paddingValue;
        SharedDefaults arrangementValue;
        FlingHandler flingValue;
        LayoutOption layoutValue;
        // The mask 0x12492493 requires bit 0 to be clear and the low bit of every slot (1, 4, 7 …
        // 28) to be set, which is exactly 306783378. The dirty1 test applies the same rule to bits
        // 0 to 10.
        if ((0x12492493 & dirtyAll) == 306783378 && (dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            alignmentValue = alignment;
            scrollCallback = onScroll;
            behaviorValue = scrollBehavior;
            paddingValue = contentPadding;
            arrangementValue = arrangement;
            flingValue = flingHandler;
            layoutValue = layoutOption;
        } else {
            composer.startDefaults();
            int dirty1Final;
            int dirtyFinal;
            // When bit 0 of changed is set and the defaults are still valid, the caller's values
            // are kept and no default is recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the same bits in dirty1 and dirtyAll, so the flags passed on
                // do not depend on which branch ran.
                dirty1Final = dirty1 & ~0x70;
                dirtyFinal = dirtyAll & 0xfe3fffff;
                alignmentValue = alignment;
                scrollCallback = onScroll;
                behaviorValue = scrollBehavior;
                paddingValue = contentPadding;
                arrangementValue = arrangement;
                flingValue = flingHandler;
                layoutValue = layoutOption;
            } else {
                paddingValue = new PaddingInsets(0.0F, 0.0F, 0.0F, 0.0F);
                arrangementValue = SharedDefaults.defaultArrangement;
                int notChanged = 0;
                // A defaulted index starts the list at item 0.
                index = indexDefault != 0 ? 0 : index;
                alignmentValue = Alignments.centerVertically;
                int stateFlags = dirtyAll & 0xe | 0x30000;
                ScrollPositionTracker tracker = new ScrollPositionTracker();
                DecayAnimation decay = DecayAnimations.rememberDecay(composer);
                Map defaultMap = DefaultMaps.EMPTY;
                SpringConfig spring = AnimationSpecs.spring(0.0F, 400.0F, 1.0F, 1);
                Density density = (Density) composer.consume(CompositionLocals.localDensity);
                DirectionValue direction = (DirectionValue) composer.consume(CompositionLocals.localLayoutDirection);
                // The non-short-circuit | makes every composer.changed call run on each pass. Each
                // call compares and stores its own slot, so all of them must run in the same order
                // every time.
                boolean flingInvalid = ((stateFlags & 0xe ^ 6) > 4 && composer.changed(listState)
                        || (stateFlags & 6) == 4) | composer.changed(decay) | composer.changed(spring)
                        | composer.changed(tracker) | composer.changed(density) | composer.changed(direction);
                // On the first composition rememberedValue returns ComposerCompanion.Empty, which
                // forces the handler to be built.
                Object cachedFling = composer.rememberedValue();
                Object empty = ComposerCompanion.Empty;
                // The fling handler is rebuilt on first composition, or when listState, decay,
                // spring, tracker, density or layout direction change.
                if (flingInvalid || cachedFling == empty) {
                    DensityLambda densityLambda = new DensityLambda(listState, direction, (byte) 4);
                    SnapLayoutInfo layoutInfo = new SnapLayoutInfo(listState, densityLambda, tracker);
                    FlingHandler handler = new FlingHandler(layoutInfo, decay, spring);
                    composer.updateRememberedValue(handler);
                    cachedFling = handler;
                }
                flingValue = (FlingHandler) cachedFling;
                dirtyFinal = dirtyAll & 0xfe3fffff;
                if (enabledDefault != 0) {
                    // userScrollEnabled defaults to true. onScroll, just below, defaults to null.
                    userScrollEnabled = true;
                }
                scrollCallback = scrollDefault != 0 ? null : onScroll;
                // Only the listState slot of dirtyAll (bits 1 to 3) feeds the behavior's
                // invalidation check. The constant part marks the remaining slots.
                int behaviorFlags = dirtyAll & 0xe | 0x1b0;
                int behaviorInvalid = (behaviorFlags & 0xe ^ 6) > 4 && composer.changed(listState)
                        || (behaviorFlags & 6) == 4 ? 1 : notChanged;
                Object cachedBehavior = composer.rememberedValue();
                // The scroll behavior is rebuilt only when listState changes.
                if (behaviorInvalid != 0 || cachedBehavior == empty) {
                    cachedBehavior = new ListScrollBehavior(listState);
                    composer.updateRememberedValue(cachedBehavior);
                }
                ListScrollBehavior behavior = (ListScrollBehavior) cachedBehavior;
                SharedDefaults defaultLayout = SharedDefaults.defaultLayout;
                behaviorValue = behavior;
                dirty1Final = dirty1 & ~0x70;
                layoutValue = defaultLayout;
            }
            composer.endDefaults();
            // The resolved flags are shifted into the positions lazyColumn reads, with constant
            // bits for arguments passed as fixed values. For example, dirtyFinal >> 3 & 0xe moves
            // the modifier slot from bits 4 to 6 down to bits 1 to 3.
            ArchiveNames.lazyColumn(index, dirtyFinal << 9 & 0x1c00000 | (dirtyFinal >> 3 & 0xe | 0x6000
                    | dirtyFinal << 3 & 0x70 | 0xd80 | dirtyFinal >> 6 & 0x380000) | 0x36000000,
                    dirty1Final << 3 & 0x70 | 0x36d80, alignmentValue, content, composer, scrollCallback, modifier,
                    behaviorValue, paddingValue, arrangementValue, listState, flingValue, layoutValue,
                    userScrollEnabled);
        }
        // endRestartGroup returns null when nothing in this group can trigger recomposition, and
        // then no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The ListRestart holds the values after defaults were applied, together with the
            // caller's original changed and defaultMask.
            endRestartGroup.updateScope(new ListRestart(index, changed, defaultMask, alignmentValue, content,
                    scrollCallback, modifier, behaviorValue, paddingValue, arrangementValue, listState, flingValue,
                    layoutValue, userScrollEnabled));
        }
    }
}
