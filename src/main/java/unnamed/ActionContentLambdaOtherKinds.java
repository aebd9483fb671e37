package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/*
 * Kind 7 of ActionContentLambda (an unlabelled icon between the 移除书架 item's delete icon, kind 6,
 * and the 搜索 label, kind 8: no label lambda goes before it), moved here unchanged while its icon
 * getter ComposableLambdas.getIcon has no body: which icon it draws can't be told from the tree.
 * Kinds 3, 9 and 11 (the icons after 加入书架…, 搜索 and 划卡) are back in ActionContentLambda.
 */
final class ActionContentLambdaOtherKinds {
    public final byte contentIndex;

    ActionContentLambdaOtherKinds(byte contentIndex) {
        this.contentIndex = contentIndex;
    }

    public final Object invoke(Object composerValue, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (contentIndex) {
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
            default:
                throw new IllegalStateException("ActionContentLambdaOtherKinds kind " + contentIndex);
        }
    }
}
