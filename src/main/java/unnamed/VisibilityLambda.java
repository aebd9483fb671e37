/*
 * Chooses an animation spec for an enter/exit transition segment of an EnterExitNode. Variant 0
 * picks the size-change spec, and any other variant picks the slide spec. Both check whether the
 * segment runs PreEnter to Visible or Visible to PostExit, read the matching enter or exit data,
 * and fall back to the defaults in EnterExitDefaults.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityLambda extends Lambda implements Function1 {
    /**
     * 0 selects the size-change lookup; any other value selects the slide lookup.
     */
    public final byte $r8$classId;
    public final EnterExitNode this$0;

    public VisibilityLambda(EnterExitNode enterExitNode, byte b) {
        super(1);
        this.$r8$classId = b;
        this.this$0 = enterExitNode;
    }

    public final Object invoke(Object data) {
        Animation animationSpec;
        Animation animationSpec2;
        SlideAnimation slideAnimation;
        switch (this.$r8$classId) {
            case 0:
                TransitionSegment transition = (TransitionSegment) data;
                VisibilityState visibilityState = VisibilityState.PreEnter;
                VisibilityState visibilityState2 = VisibilityState.Visible;
                // Entering uses the enter data's change-size spec; a missing change-size leaves
                // null here.
                if (transition.isTransitioningTo(visibilityState, visibilityState2)) {
                    ChangeSize resize = this.this$0.enter.data.changeSize;
                    if (resize != null) {
                        animationSpec2 = resize.animationSpec;
                        animationSpec = animationSpec2;
                    } else {
                        animationSpec = null;
                    }
                } else if (transition.isTransitioningTo(visibilityState2, VisibilityState.PostExit)) {
                    ChangeSize resize2 = this.this$0.exit.data.changeSize;
                    if (resize2 != null) {
                        animationSpec2 = resize2.animationSpec;
                        animationSpec = animationSpec2;
                    } else {
                        animationSpec = null;
                    }
                } else {
                    animationSpec = EnterExitDefaults.DefaultSizeSpec;
                }
                // Null becomes DefaultSizeSpec, so a change-size whose own spec is null also gets
                // the default.
                return animationSpec == null ? EnterExitDefaults.DefaultSizeSpec : animationSpec;
            default:
                TransitionSegment transition2 = (TransitionSegment) data;
                if (transition2.isTransitioningTo(VisibilityState.PreEnter, VisibilityState.Visible)) {
                    SlideSpec slide = this.this$0.enter.data.slide;
                    // Only a missing slide falls back to DefaultSlideSpec; a present slide's spec
                    // is returned as it is.
                    slideAnimation = slide != null ? slide.animationSpec : EnterExitDefaults.DefaultSlideSpec;
                } else if (transition2.isTransitioningTo(VisibilityState.Visible, VisibilityState.PostExit)) {
                    SlideSpec slide2 = this.this$0.exit.data.slide;
                    slideAnimation = slide2 != null ? slide2.animationSpec : EnterExitDefaults.DefaultSlideSpec;
                } else {
                    slideAnimation = EnterExitDefaults.DefaultSlideSpec;
                }
                return slideAnimation;
        }
    }
}
