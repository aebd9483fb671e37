package unnamed;
import kotlin.jvm.functions.Function2;

/**
 * Copy of compose-runtime internals: CompositionLocalProvider (CompositionLocal.kt), moved
 * unchanged out of PageTurnUtils, where nothing called it. The real library is used; this file
 * stays out of the build.
 */
public final class CompositionLocalKt {
    /**
     * The slot in group 201 remembers the last ValueHolder. Recomposition compares against it, and
     * reads the previously stored locals map from the group's aux data.
     */
    public static final void provideCompositionLocal(ProvidedValue provided, Function2 content, ComposeContext composer,
            int changed) {
        composer.startRestartGroup(-1350970552);
        IntStack invalidStack = composer.providersInvalidStack;
        LocalsMap locals = composer.currentLocals();
        composer.startGroup(201, CommonKeys.providerKey);
        Object remembered = composer.rememberedValue();
        ValueHolder previous;
        // The empty sentinel means this is the first composition, so there is no earlier holder to
        // compare with.
        if (UiHelpers.areEqual(remembered, ComposeSentinels.empty)) {
            previous = null;
        } else {
            previous = (ValueHolder) remembered;
        }
        CompositionLocalBase local = provided.local;
        ValueHolder holder = local.updatedStateOf(provided, previous);
        // unchanged decides whether the remembered slot is rewritten and, when skipping, whether
        // the old map can be kept as is.
        boolean unchanged = holder.equals(previous);
        if (!unchanged) {
            composer.updateRememberedValue(holder);
        }
        boolean inserting = composer.inserting;
        boolean invalid;
        if (inserting) {
            // A local that may not override keeps an entry already present. Otherwise it is put
            // into the persistent trie: a null result leaves the map as it was, and added grows
            // the size by one.
            if (provided.canOverride || !locals.containsKey(local)) {
                ModificationResult result = locals.node.put(local.hashCode(), local, holder, 0);
                if (result != null) {
                    locals = new LocalsMap((TrieNode) result.node, locals.size + (result.added ? 1 : 0));
                }
            }
            composer.providersUpdated = true;
            invalid = false;
        } else {
            SlotReader reader = composer.reader;
            Object stored = reader.auxAt(reader.currentGroup, reader.groups);
            LocalsMap oldLocals = (LocalsMap) stored;
            // The old map is reused when skipping with an unchanged holder, or when a
            // non-overriding local already has an entry. In every other case the new holder is put
            // in.
            if (composer.getSkipping() && unchanged || !provided.canOverride && locals.containsKey(local)) {
                locals = oldLocals;
            } else {
                ModificationResult result = locals.node.put(local.hashCode(), local, holder, 0);
                if (result != null) {
                    locals = new LocalsMap((TrieNode) result.node, locals.size + (result.added ? 1 : 0));
                }
            }
            // This compares by identity, so any rebuilt map marks the children invalid even with
            // equal contents, as forceRecompose does.
            if (composer.forceRecompose || oldLocals != locals) {
                invalid = true;
            } else {
                invalid = false;
            }
        }
        // Only a recomposition records the update; during insertion nothing has read the old
        // values yet.
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(locals);
        }
        // The outer flag is saved so that nested providers see their own state and the outer one
        // is restored when content returns.
        invalidStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = invalid;
        composer.providerCache = locals;
        composer.startProviderGroup(202, CommonKeys.providerValuesKey, locals, 0);
        // The shifted changed bits go to content; for example, changed 22 >> 3 is 2, and 2 & 0xe
        // is 2.
        content.invoke(composer, changed >> 3 & 0xe);
        // The two endGroup calls close groups 202 and 201, in reverse order of opening.
        composer.endGroup(false);
        composer.endGroup(false);
        composer.providersInvalid = invalidStack.pop() != 0;
        composer.providerCache = null;
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The block captures the same arguments so the scope can rerun this call. It is tagged
            // 4 here and 3 in the array form.
            restartScope.updateBlock = new ProviderRestart(provided, content, changed, (byte) 4);
        }
    }

    /**
     * All values are resolved against the current locals and merged over them with a builder.
     * Group 204 stores the merged map as slot 0 and the resolved map as slot 1.
     */
    public static final void provideCompositionLocals(ProvidedValue[] values, Function2 content, ComposeContext composer,
            int changed) {
        OpaqueKey providerMapsKey = CommonKeys.providerMapsKey;
        composer.startRestartGroup(-1390796515);
        IntStack invalidStack = composer.providersInvalidStack;
        LocalsMap locals = composer.currentLocals();
        composer.startGroup(201, CommonKeys.providerKey);
        boolean inserting = composer.inserting;
        LocalsMap merged;
        boolean invalid;
        if (inserting) {
            // On insertion there is no earlier resolution, so LocalsMap.empty stands as the
            // previous resolved map.
            LocalsMap provided = RuntimeHelpers.resolveProviders(values, locals, LocalsMap.empty);
            LocalsMapBuilder builder = new LocalsMapBuilder(locals);
            builder.baseMap = locals;
            builder.putAll(provided);
            merged = builder.build();
            composer.startGroup(204, providerMapsKey);
            composer.startSlot();
            composer.updateValue(merged);
            composer.startSlot();
            composer.updateValue(provided);
            composer.endGroup(false);
            composer.providersUpdated = true;
            invalid = false;
        } else {
            SlotReader reader = composer.reader;
            LocalsMap oldMerged = (LocalsMap) reader.slotAt(reader.currentGroup, 0);
            SlotReader providedReader = composer.reader;
            LocalsMap oldProvided = (LocalsMap) providedReader.slotAt(providedReader.currentGroup, 1);
            LocalsMap provided = RuntimeHelpers.resolveProviders(values, locals, oldProvided);
            // Skipping with equal resolved values skips all of group 204, advancing nodeIndex by
            // skipGroup's count and keeping the old merged map.
            if (composer.getSkipping() && !composer.forceRecompose && oldProvided.equals(provided)) {
                int nodeIndex = composer.nodeIndex;
                composer.nodeIndex = composer.reader.skipGroup() + nodeIndex;
                merged = oldMerged;
                invalid = false;
            } else {
                LocalsMapBuilder builder = new LocalsMapBuilder(locals);
                builder.baseMap = locals;
                builder.putAll(provided);
                merged = builder.build();
                composer.startGroup(204, providerMapsKey);
                composer.startSlot();
                composer.updateValue(merged);
                composer.startSlot();
                composer.updateValue(provided);
                composer.endGroup(false);
                // Unlike the single-value form, this test uses equals, so a rebuilt but equal map
                // does not invalidate the children.
                if (composer.forceRecompose || !merged.equals(oldMerged)) {
                    invalid = true;
                } else {
                    invalid = false;
                }
            }
        }
        if (invalid && !composer.inserting) {
            composer.recordProviderUpdate(merged);
        }
        invalidStack.push(composer.providersInvalid ? 1 : 0);
        composer.providersInvalid = invalid;
        composer.providerCache = merged;
        composer.startProviderGroup(202, CommonKeys.providerValuesKey, merged, 0);
        content.invoke(composer, changed >> 3 & 0xe);
        composer.endGroup(false);
        composer.endGroup(false);
        composer.providersInvalid = invalidStack.pop() != 0;
        composer.providerCache = null;
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ProviderRestart(values, content, changed, (byte) 3);
        }
    }
}
