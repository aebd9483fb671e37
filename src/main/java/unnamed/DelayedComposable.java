/*
 * Captures every argument of one ArchiveNames.configure call so the composition can run it again
 * later with a fresh Composer. invoke ignores its int argument and rebuilds the two int flag words
 * from the stored ones before calling through. The constructor's parameter names differ from the
 * fields they fill, so follow the assignments rather than the names.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DelayedComposable extends Lambda implements Function2 {
    public final Padding $arrangement;
    public final Alignment $billingParams;
    public final ComposableLambda $content;
    public final Function1 $horizontalArrangement;
    public final Modifier $modifier;
    public final SubBookResolver $params;
    public final boolean $resId;
    public final ArrangementSpec $shader;
    public final FlingBehaviorImpl $shape;
    public final int $transform;
    public final int $transformFactor;
    public final ComposeScope $verticalArrangement;
    public final ScrollSpec $window;
    public final boolean icon;

    public DelayedComposable(int i, int i2, int i3, Alignment alignment, ComposableLambda bigPictureStyle, Function1 delegatePush, Modifier updateNotification, ArrangementSpec showNotification, Padding launch, SubBookResolver requestNotificationPermission, ComposeScope buildExtras, FlingBehaviorImpl checkAndRequestAccessibility, ScrollSpec logDebug, boolean charging) {
        super(2);
        this.$modifier = updateNotification;
        this.$verticalArrangement = buildExtras;
        this.$arrangement = launch;
        this.$shape = checkAndRequestAccessibility;
        this.$resId = charging;
        // Stored as a boolean and turned back into 1 or 0 in invoke, so any non-zero first
        // argument reaches configure as 1.
        this.icon = i != 0;
        this.$params = requestNotificationPermission;
        this.$shader = showNotification;
        this.$horizontalArrangement = delegatePush;
        this.$billingParams = alignment;
        this.$window = logDebug;
        this.$content = bigPictureStyle;
        this.$transform = i2;
        this.$transformFactor = i3;
    }

    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The first stored int has its lowest bit forced on before UiHelpers.interleaveBits; for
        // example, a stored 4 is sent as interleaveBits(5). The second stored int goes through
        // interleaveBits unchanged. The argument order here differs from the constructor's, with
        // the composer placed sixth.
        ArchiveNames.configure(this.icon ? 1 : 0, UiHelpers.interleaveBits(this.$transform | 1), UiHelpers.interleaveBits(this.$transformFactor), this.$billingParams, this.$content, composer, this.$horizontalArrangement, this.$modifier, this.$shader, this.$arrangement, this.$params, this.$verticalArrangement, this.$shape, this.$window, this.$resId);
        return Unit.INSTANCE;
    }
}
