/*
 * Draws one of three views in a padded content slot, chosen on each invocation from shared
 * MutableState values. When titleState holds a string, a box shows that string. Otherwise, when
 * filterState holds an OpdsFeed, the feed's navigation entries, facet links and publications are
 * flattened, the publications are deduplicated and filtered by searchTextState, and both lists
 * reach a lazy column through a remembered ListScopeContent. With neither state set, a box with a
 * circular progress indicator is shown. Only the top inset of the incoming PaddingValues is
 * applied, in every view.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FilterPanelContent implements Function3
{
    /**
     * Not read for drawing here; it only takes part in the change check for the remembered list
     * content and is handed on to ListScopeContent.
     */
    public final MutableState sortState;
    
    /**
     * Holds the OpdsFeed to list, or null, in which case the progress view is drawn unless a title
     * is set.
     */
    public final MutableState filterState;
    
    /**
     * A non-null value takes priority over the feed: the title view is drawn and filterState is
     * not read at all.
     */
    public final MutableState titleState;
    
    public final CoroutineScope shape;
    
    public final Context context;
    
    public final long id;
    
    public final Function1 onSelect;
    
    public final MutableState selectionState;
    
    public final Function1 onDismiss;
    
    /**
     * Filters publications by title and author names; a blank value keeps every publication.
     */
    public final MutableState searchTextState;
    
    public FilterPanelContent(final MutableState sortState, final MutableState filterState, final MutableState titleState, final CoroutineScope shape, final Context context, final long id, final Function1 onSelect, final MutableState selectionState, final Function1 onDismiss, final MutableState searchTextState) {
        this.sortState = sortState;
        this.filterState = filterState;
        this.titleState = titleState;
        this.shape = shape;
        this.context = context;
        this.id = id;
        this.onSelect = onSelect;
        this.selectionState = selectionState;
        this.onDismiss = onDismiss;
        this.searchTextState = searchTextState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1, final Object o2) {
        final androidx.compose.foundation.layout.PaddingValues densityScope = (androidx.compose.foundation.layout.PaddingValues) o;
        final Composer composer = (Composer)o1;
        final int n = (Integer)o2;
        final androidx.compose.foundation.layout.Arrangement.Vertical layoutCache = ComposeUtils2.layoutCache;
        final HorizontalAlignment alignment = Alignments.defaultHorizontal;
        // Only the top inset is compared, so changes to the other sides never force a recompose.
        // E.g. n = 0x10 with an unchanged top gives 0x10|2 = 0x12 and the body is skipped while
        // the composer is skipping; a changed top gives 0x14, and 0x14 & 0x13 = 0x10, so the body
        // runs.
        if ((((n & 0x6) == 0x0 ? n | (composer.changed(Paddings.top(densityScope)) ? 4 : 2) : n) & 0x13) == 0x12 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final MutableState titleState = this.titleState;
            if ((String)titleState.getValue() != null) {
                // Each branch opens a replaceable group with its own key, so Compose keeps their
                // slots apart when the view switches.
                composer.startReplaceableGroup(2144834282);
                final Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c,
                        0.0f, Paddings.top(densityScope), 0.0f, 0.0f, 13), 24.0f);
                final MeasurePolicy policy = BoxMeasure.create(layoutCache, alignment, composer, 48);
                final int compositeKeyHash = composer.getCompoundKeyHash();
                final CompositionLocalMap m = composer.getCurrentCompositionLocalMap();
                final Modifier q = FutureFactory.materialize(composer, modifier);
                ModifierCompanion.Defaults.getClass();
                final Applier b = ComposeNode.constructor;
                composer.startNode();
                // A node is created only while inserting; on recomposition the existing node is
                // reused and only the updates below change it.
                if (composer.getInserting()) {
                    composer.createNode(b);
                }
                else {
                    composer.useNode();
                }
                ArchiveNames.update(composer, ComposeNode.setMeasurePolicy, policy);
                ArchiveNames.update(composer, ComposeNode.setLocalMap, m);
                final Function2 g = ComposeNode.setCompositeKeyHash;
                // The key hash is written on insert or when the remembered value differs from the
                // current hash, and otherwise left alone.
                if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash)) {
                    ComposeHelpers.updateKeyHash(compositeKeyHash, composer, compositeKeyHash, g);
                }
                ArchiveNames.update(composer, ComposeNode.setModifier, q);
                // The state is read again here, and a null read at this point falls back to an
                // empty string.
                final String s = (String)titleState.getValue();
                String s2;
                if (s != null) {
                    s2 = s;
                }
                else {
                    s2 = "";
                }
                // The text colour is highlightColor taken from the BookStateKey.LOCAL composition
                // local.
                ActionButton.render(s2, null, composer.consume(BookStateKey.LOCAL).highlightColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                // One index serves every facet's inner loop and is reset after each facet, so each
                // facet's links are walked from their start.
                int index = 0;
                final MutableState filterState = this.filterState;
                if ((OpdsFeed)filterState.getValue() != null) {
                    composer.startReplaceableGroup(2065977613);
                    final OpdsFeed feed = (OpdsFeed)filterState.getValue();
                    feed.getClass();
                    final Iterable groups = feed.groups;
                    final List navigation = feed.navigation;
                    // Group navigation is appended after the feed's own navigation, so top-level
                    // entries come first in j2.
                    final ArrayList j = new ArrayList<>();
                    for (final OpdsGroup group : (Iterable<OpdsGroup>)groups) {
                        ListUtils.addAll(group.navigation, j);
                    }
                    final ArrayList j2 = CollectionUtils.plus(navigation, j);
                    final Iterable facets = feed.facets;
                    final ArrayList j3 = new ArrayList<>();
                    // Each facet link becomes an OpdsNavigation entry carrying the link's href,
                    // type and rels, so facets show as ordinary navigation rows.
                    for (final OpdsFacet opdsFacet : (Iterable<OpdsFacet>)facets) {
                        final ArrayList links = opdsFacet.links;
                        final ArrayList j4 = new ArrayList<>(CollectionSizes.sizeOrDefault(links, 10));
                        final int size = links.size();
                        while (index < size) {
                            final Object item = links.get(index);
                            index++;
                            final OpdsLink link = (OpdsLink)item;
                            // The title falls back from the link's own title to its facet's title,
                            // then to a fixed label.
                            String title = link.title;
                            if (title == null) {
                                title = opdsFacet.title;
                                if (title == null) {
                                    title = "\u7b5b\u9009";
                                }
                            }
                            j4.add(new OpdsNavigation(title, link.href, link.type, link.rels, null, 112));
                        }
                        ListUtils.addAll(j4, j3);
                        index = 0;
                    }
                    // Order is feed navigation, group navigation, then facet entries. E.g. 1 feed
                    // entry, groups with 2 and 1 entries and one facet with 3 links give 1 + 3 + 3
                    // = 7 rows.
                    final ArrayList j5 = CollectionUtils.plus(j2, j3);
                    final List publications = feed.publications;
                    final ArrayList j6 = new ArrayList<>();
                    for (final OpdsGroup group : (Iterable<OpdsGroup>)groups) {
                        ListUtils.addAll(group.publications, j6);
                    }
                    final ArrayList j7 = CollectionUtils.plus(publications, j6);
                    // Publications are keyed by id, or by metadata title when id is null; only the
                    // first of each key is kept. E.g. ids a, b plus a group holding a again give
                    // a, b.
                    final HashSet c2 = new HashSet<>();
                    final ArrayList list2 = new ArrayList<>();
                    final int size = j7.size();
                    int position = 0;
                    while (position < size) {
                        final Object item = j7.get(position);
                        position++;
                        final OpdsPublication opdsPublication = (OpdsPublication)item;
                        String s4 = opdsPublication.id;
                        if (s4 == null) {
                            s4 = opdsPublication.metadata.title;
                        }
                        if (c2.add(s4)) {
                            list2.add(item);
                        }
                    }
                    final ArrayList j8 = new ArrayList<>();
                    final int count = list2.size();
                    int n2 = 0;
                    MutableState searchTextState;
                    outer:
                    while (true) {
                        // Assigned before the bounds check so the variable is set when the loop
                        // ends; it is later passed into ListScopeContent.
                        searchTextState = this.searchTextState;
                        if (n2 >= count) {
                            break;
                        }
                        final Object item = list2.get(n2);
                        n2++;
                        final OpdsPublication opdsPublication2 = (OpdsPublication)item;
                        // With a non-blank search, a publication whose title does not contain the
                        // text is kept only if an author matches below.
                        if (!StringUtils.isBlank((String)searchTextState.getValue()) && !StringUtils.contains(opdsPublication2.metadata.title, (String)searchTextState.getValue(), true)) {
                            final List c3 = opdsPublication2.metadata.authors;
                            // A non-null, empty author list cannot match, so the publication is
                            // dropped.
                            if (c3 != null && c3.isEmpty()) {
                                continue;
                            }
                            final Iterator iterator7 = c3.iterator();
                            do {
                                if (!iterator7.hasNext()) {
                                    // No author matched: move to the next publication without
                                    // adding this one.
                                    continue outer;
                                }
                            } while (!StringUtils.contains((String)iterator7.next(), (String)searchTextState.getValue(), true));
                        }
                        // Reached when the search is blank, the title matches or an author
                        // matches.
                        j8.add(item);
                    }
                    final Modifier o3 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, Paddings.top(densityScope),
                            0.0f, 0.0f, 13);
                    final MutableState sortState = this.sortState;
                    // Every captured value and both lists are compared, so the remembered content
                    // is rebuilt when any of them changes.
                    final boolean changed = composer.changed(sortState) | composer.changed(filterState) | composer.changed(titleState);
                    final CoroutineScope shape = this.shape;
                    final boolean changed1 = changed | composer.changedInstance(shape);
                    final Context context = this.context;
                    final boolean changed2 = changed1 | composer.changedInstance(context);
                    final long id = this.id;
                    // changedInstance compares by reference, and j5 and j8 are new lists on each
                    // pass, so the content object is rebuilt every time this branch runs.
                    final boolean changed3 = changed2 | composer.changed(id) | composer.changedInstance(j5);
                    final Function1 onSelect = this.onSelect;
                    final boolean changed4 = changed3 | composer.changed(onSelect) | composer.changedInstance(j8);
                    final MutableState selectionState = this.selectionState;
                    final boolean changed5 = changed4 | composer.changed(selectionState);
                    final Function1 onDismiss = this.onDismiss;
                    final boolean changed6 = changed5 | composer.changed(onDismiss);
                    Object k = composer.rememberedValue();
                    // RememberSentinel.EMPTY marks a slot with nothing stored yet, as on first
                    // composition.
                    if (changed6 || k == RememberSentinel.EMPTY) {
                        k = new ListScopeContent(j5, j8, sortState, filterState, titleState, shape, context, id, searchTextState, onSelect, selectionState, onDismiss);
                        composer.updateRememberedValue(k);
                    }
                    // The remembered ListScopeContent is the lazy column's content builder,
                    // holding both lists and all shared state.
                    SrModelUtils.lazyColumn(o3, null, null, null, null, null, false, (Function1)k, composer, 0, 254);
                    composer.endReplaceGroup();
                }
                else {
                    // Loading view, shown while neither a title nor a feed is set: the same box
                    // structure as the title view, holding a progress indicator with an extra
                    // fixed padding of 40.
                    composer.startReplaceableGroup(2144842709);
                    final Modifier o4 = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.c, 0.0f, Paddings.top(densityScope),
                            0.0f, 0.0f, 13);
                    final MeasurePolicy policy2 = BoxMeasure.create(layoutCache, alignment, composer, 48);
                    final int compositeKeyHash2 = composer.getCompoundKeyHash();
                    final CompositionLocalMap m2 = composer.getCurrentCompositionLocalMap();
                    final Modifier q2 = FutureFactory.materialize(composer, o4);
                    ModifierCompanion.Defaults.getClass();
                    final Applier b2 = ComposeNode.constructor;
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(b2);
                    }
                    else {
                        composer.useNode();
                    }
                    ArchiveNames.update(composer, ComposeNode.setMeasurePolicy, policy2);
                    ArchiveNames.update(composer, ComposeNode.setLocalMap, m2);
                    final Function2 g2 = ComposeNode.setCompositeKeyHash;
                    if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), compositeKeyHash2)) {
                        ComposeHelpers.updateKeyHash(compositeKeyHash2, composer, compositeKeyHash2, g2);
                    }
                    ArchiveNames.update(composer, ComposeNode.setModifier, q2);
                    ProgressIndicators.circular(androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0f, 40.0f, 0.0f, 0.0f, 13), 0L, 0.0f, 0L, 0, composer, 6, 30);
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
