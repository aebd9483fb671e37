/*
 * Adds the accessibility set-progress action to a node when the path's semantics hold a
 * setProgress entry.
 */
package unnamed;

public abstract class SetProgressActions {
    public static final void addSetProgressAction(NodeInfoCompat nodeInfo, PointerHitPath pointerHitPath) {
        if (ComposeUtils2.isNotSemanticsSet(pointerHitPath)) {
            SemanticsBuilder semanticsBuilder = pointerHitPath.config;
            AccessibilityKey accessibilityKey = SemanticsActionKeys.setProgress;
            Object obj = semanticsBuilder.props.get(accessibilityKey);
            if (obj == null) {
                obj = null;
            }
            ActionValue actionValue = (ActionValue) obj;
            if (actionValue != null) {
                // This runs only when isNotSemanticsSet returns true, and the new action takes the
                // entry's label.
                nodeInfo.addAction(new NodeAction(android.R.id.accessibilityActionSetProgress, actionValue.label));
            }
        }
    }
}
