/*
 * Supplies an item count by invoking a NoArgAction held in mutable state. getItemCount recomputes
 * on every call and follows whatever lambda the state currently holds.
 */
package unnamed;

public final class ItemCountProvider extends ContainerShape {
    public static final PointerInputEvent DEFAULT_MODIFIER = ComposeSetter.saverOf(ComposeKey.SAVE_STATE, ComposeDefaults.RESTORE_STATE);
    public final LicenseStateHolder countState;

    public ItemCountProvider(float offset, int index, NoArgAction itemCountProvider) {
        super(index, offset);
        this.countState = AppUtils2.createMutableState(itemCountProvider, UiConstants.EQUALITY_POLICY);
    }

    @Override
    public final int getItemCount() {
        return ((Number) ((NoArgAction) this.countState.getValue()).invoke()).intValue();
    }
}
