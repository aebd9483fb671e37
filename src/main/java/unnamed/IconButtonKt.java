/*
 * Draws a clickable icon button: a 40 dp shape-clipped box filled with the palette's container
 * colour, with an unbounded 20 dp ripple, that centres its content and provides the chosen content
 * colour to it. renderCardButton first folds the caller's changed and param bits into one set of
 * per-argument flags. It skips the body when every checked slot reads unchanged and the composer
 * allows skipping. Otherwise it resolves the defaults (modifier, enabled, and a palette built from
 * LocalContentColor and cached on the object read from LocalAlphaKey), then emits one layout node.
 * It ends by registering an ActionButtonUpdate so the group can rerun.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Copy of material3 internals: androidx.compose.material3.IconButtonKt.IconButton (1.3: 40 dp
 * circle, container colour, unbounded 20 dp ripple, the cached default IconButtonColors, content
 * colour provided to the slot), moved unchanged out of ReaderUtils, whose renderCardButton now hands
 * on to the real IconButton; this file stays out of the build.
 */
public final class IconButtonKt {
    /**
     * changed holds three bits per argument, starting at bit 1 (onClick bits 1–3, modifier 4–6,
     * enabled 7–9, colors 10–12, content 16–18), and param holds one bit per omitted argument.
     */
    public static final void renderCardButton(NoArgAction onClick, Modifier modifier, boolean enabled, IconButtonPalette colors, ComposableContent content, Composer composer, int changed, int param) {
        Modifier localModifier;
        IconButtonPalette localColors;
        composer.startRestartGroup(-1142896114);

        int i;
        // An empty slot (both bits zero) is filled by asking the composer: 4 means changed, 2
        // means unchanged.
        if ((changed & 6) == 0) {
            i = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Bit 0x2 of param means the modifier was omitted. It is replaced by the no-op modifier
        // when defaults are applied.
        int defaultModifier = param & 2;
        if (defaultModifier != 0) {
            i |= 0x30;
            localModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            localModifier = modifier;
            i |= composer.changed(modifier) ? 32 : 16;
        } else {
            localModifier = modifier;
        }
        int defaultEnabled = param & 4;
        if (defaultEnabled != 0) {
            i |= 0x180;
        } else if ((changed & 0x180) == 0) {
            i |= composer.changed(enabled) ? 256 : 128;
        }
        // The colors slot is marked 0x400 without a comparison, and bits 13–14 are always set, so
        // neither slot can stop the skip.
        int flags = ((changed & 0xc00) == 0 ? i | 0x400 : i) | 0x6000;
        if ((changed & 0x30000) == 0) {
            flags |= composer.changedInstance(content) ? 131072 : 65536;
        }

        // Skipping needs bit 0 clear and bits 1, 4, 7, 10, 13 and 16 set. That holds for an
        // unchanged slot (2) or a default-filled one, but not for a changed one (4). For example,
        // a new onClick instance puts 4 in bits 1–2 and forces the body to run.
        if ((flags & 0x12493) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            localColors = colors;
        } else {
            composer.startDefaults();
            int resolvedFlags;
            // Bit 0 of changed with valid defaults means the caller has already resolved its
            // defaults, so the incoming modifier, enabled and colors are kept. Both branches clear
            // bits 10–12, the colors slot.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedFlags = flags & ~0x1c00;
                localColors = colors;
            } else {
                // Omitted arguments become the empty Modifier and enabled = true. On this path the
                // colors argument is not read; the palette comes from the cache below.
                if (defaultModifier != 0) {
                    localModifier = Modifier.Companion;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                composer.startReplaceGroup(-1519621781);

                long localContentColor = ((Color2) composer.consume(LocalContentColor.LOCAL)).value;
                ContentColor button = (ContentColor) composer.consume(LocalAlphaKey.LOCAL);
                // The default palette is cached on the consumed object. It is only rebuilt for a
                // new content colour.
                localColors = button.cachedIconButtonColors;
                // The first call on a given object builds a palette of transparent (UNSPECIFIED)
                // containers, the local content colour, and that colour at 38% alpha for disabled
                // content.
                if (localColors == null) {
                    long transparent = Color2.UNSPECIFIED;
                    localColors = button.cachedIconButtonColors = new IconButtonPalette(transparent, localContentColor, transparent, Color2.withAlpha(0.38F, localContentColor));
                }

                long varB = localColors.contentColor;
                // A cached palette whose content colour matches the local one is used as is.
                // Otherwise a new palette keeps the cached container colours and is not written
                // back to the cache.
                if (ColorUtils.sameValue(varB, localContentColor)) {
                    composer.endReplaceGroup();
                } else {
                    long disabledContentColor = Color2.withAlpha(0.38F, localContentColor);
                    long containerColor = localColors.containerColor;
                    long disabledContainerColor = localColors.disabledContainerColor;
                    // A content colour of 16L falls back to the cached palette's value, and
                    // likewise for the disabled colour.
                    long contentColor = localContentColor == 16L ? varB : localContentColor;
                    long resolvedDisabledContentColor = disabledContentColor == 16L ? localColors.disabledContentColor : disabledContentColor;
                    localColors = new IconButtonPalette(containerColor, contentColor, disabledContainerColor, resolvedDisabledContentColor);
                    composer.endReplaceGroup();
                }
                resolvedFlags = flags & ~0x1c00;
            }
            composer.endDefaults();

            SizeValue minimumSize = InteractiveSizes.MINIMUM_SIZE;
            // enabled picks the container colour painted here and is also passed on with onClick
            // and the ripple.
            Modifier surfaceMod = androidx.compose.foundation.a.e(
                    androidx.compose.foundation.a.b(
                            ComparisonUtil.clip(
                                    androidx.compose.foundation.layout.d.n(
                                            localModifier.then(MinimumInteractiveModifier.a),
                                            40.0F
                                    ),
                                    PaddingUtils.resolvePadding(5, composer)
                            ),
                            enabled ? localColors.containerColor : localColors.disabledContainerColor,
                            ComposeHelpersKt.cornerShape
                    ),
                    null,
                    RippleDefaults.ripple(
                            false,
                            20.0F,
                            0L,
                            composer,
                            54,
                            4
                    ),
                    enabled,
                    new SelectionInteraction(0),
                    onClick,
                    8
            );

            // The node's measure policy centres its content. The calls below create the node on
            // first insertion, or otherwise reuse it and rewrite its setters.
            LayoutPolicy measPolicy = BoxPolicies.measurePolicy(Alignments.CENTER, false);
            int cmpHash = composer.getCompoundKeyHash();
            LocalScopeMap localScope = composer.getCurrentCompositionLocalMap();
            Modifier surfFinal = FutureFactory.materializeModifier(composer, surfaceMod);

            UiNodeHolder.Companion.getClass();
            Function0 constructor = ComposeNode.CONSTRUCTOR;
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, measPolicy);
            ComposeSetter.set(composer, ComposeNode.SET_LOCAL_SCOPE, localScope);
            Function2 key = ComposeNode.SET_COMPOSITE_KEY_HASH;
            // The compound key hash is written only for a new node or when the remembered value
            // differs from it.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), cmpHash)) {
                Lerp.updateNodeIndex(cmpHash, composer, cmpHash, key);
            }
            ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, surfFinal);

            // enabled also picks the content colour provided to the slot. For example, content
            // marked changed (0x20000) shifts right by 12 to 0x20, and 8 is ORed in.
            long contentAlpha = enabled ? localColors.contentColor : localColors.disabledContentColor;
            // The content's slot is moved from bits 16–17 to bits 4–5, where
            // ProvideCompositionSlot expects it.
            ProvideCompositionSlot.provide(LocalContentColor.LOCAL.provides(new Color2(contentAlpha)), content, composer, resolvedFlags >> 12 & 0x70 | 8);

            composer.endReplaceGroup(true);
        }
        // A null scope means there is no rerun to register. Otherwise the rerun receives the
        // resolved modifier, enabled and palette together with the caller's original changed and
        // param.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionButtonUpdate(onClick, localModifier, enabled, localColors, content, changed, param));
        }
    }
}
