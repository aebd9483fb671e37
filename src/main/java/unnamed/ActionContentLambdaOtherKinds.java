package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/*
 * Kinds 3, 7, 9 and 11 of ActionContentLambda (an unlabelled leading icon each, in the home
 * overflow menu's lambdas beside 加入书架…, 搜索 and 划卡), moved here unchanged while their icon
 * getters (ContentHost.getIcon, ComposableLambdas.getIcon, Columns.getIcon, ResultKt.getIcon) have
 * no body: which icon each draws can't be told from the tree. They go back when it can.
 */
final class ActionContentLambdaOtherKinds {
    public final byte contentIndex;

    ActionContentLambdaOtherKinds(byte contentIndex) {
        this.contentIndex = contentIndex;
    }

    public final Object invoke(Object composerValue, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (contentIndex) {
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Cases 3, 7, 9 and 11 draw an icon from an accessor with no label and a
                        // color argument of 0L. They differ only in which accessor supplies the
                        // vector.
                        ReaderTextComposables.ReaderText(ContentHost.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This draws the same way as case 3, using the icon from
                        // ComposableLambdas.getIcon().
                        ReaderTextComposables.ReaderText(ComposableLambdas.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(Columns.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) composerValue;
                    if ((((Integer)changed).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ReaderTextComposables.ReaderText(ResultKt.getIcon(), null, null, 0L, composer, 48, 12);
                    }
                    return unit;
                }
            default:
                throw new IllegalStateException("ActionContentLambdaOtherKinds kind " + contentIndex);
        }
    }
}
