package unnamed;
import kotlin.sequences.SequencesKt;

/**
 * Copy of lifecycle-runtime ViewTreeLifecycleOwner.get (the view-tree owner lookup: parents walked, first tagged owner),
 * findViewOwner moved unchanged out of UiHelpers3 (guess: its ViewOwner is this owner or another view-tree owner) and
 * findViewTreeOwner out of UiHelpers2; app code calls neither.
 * The real library is used; this file stays out of the build.
 */
public final class ViewTreeLifecycleOwner {
    public static final ViewOwner findViewOwner(View view) {
        return (ViewOwner) SequencesKt.firstOrNull(
                SequencesKt.mapNotNull(SequencesKt.generateSequence(view, ViewTreeFunctions.parent), ViewTreeFunctions.owner));
    }

    /**
     * Checks the view itself first, then each parent in turn. Returns the first non-null owner, or
     * null once the root is passed.
     */
    public static final LifecycleOwner findViewTreeOwner(View view) {
        return (LifecycleOwner) SequencesJVM.firstOrNull(SequencesJVM.mapNotNull(
                SequencesJVM.generateSequence(ViewTreeLambdas.parentOf, view), ViewTreeLambdas.ownerOf));
    }
}
