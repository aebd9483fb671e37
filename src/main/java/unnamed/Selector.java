package unnamed;

import java.util.stream.Collectors;

/**
 * Copy of jsoup org.jsoup.select.Selector.select(String, Element) (the query parsed by QueryParser, the evaluator reset,
 * then the root's elements that match collected into an Elements), moved unchanged out of UiHelpers2, whose app code
 * calls it as ElementSelectors.findMatchingEntities (stubs/NAMES.md).
 * The real library is used; this file stays out of the build.
 */
public final class Selector {
    /**
     * str must be non-empty and must compile to a non-null resolver. Only elements that are
     * ItemKey instances are tested.
     */
    public static MatchingEntities findMatchingEntities(String str, ItemCollection itemCollection) {
        ItemKey key = itemCollection;
        ComposeHelpersKt.checkNotEmpty(str);
        ItemResolver compile = ItemQueries.compile(str);
        ComposeHelpersKt.checkNotNull(compile);
        compile.release();
        return (MatchingEntities) MathUtils.streamOfType(itemCollection, ItemKey.class)
                .filter(candidate -> compile.matches(key, (ItemKey) candidate))
                .collect(Collectors.toCollection(new CollectionSupplier((byte) 3)));
    }
}
