/*
 * Renders three icon pieces of the bookshelf dialog, chosen by a variant byte: the 编辑书架 title with
 * its edit icon, and two icon buttons showing the done or the failed icon. Each variant skips its
 * group when nothing changed, and the two buttons keep their click action in the composer's
 * remembered slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;


/**
 * The icon variants of BookshelfDialogContent (6: the edit-shelf title with its icon; 26 and 28: the
 * update download's done and failed buttons), moved out of BookshelfDialogContent while the names
 * they use were missing; BookshelfDialogContent.invoke hands variants 6, 26 and 28 to
 * invokeIconVariant.
 */
public final class BookshelfDialogContentIcons {
    /**
     * obj is the Composer and obj2 the changed flags as an Integer; a variant other than 6, 26 or
     * 28 draws nothing and returns Unit.
     */
    public static Object invokeIconVariant(byte variant, Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 6:
                Composer composer7 = (Composer) obj;
                // Low two bits equal to 2 mean the inputs are unchanged, so while the composer is
                // skipping the group is left as it was.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ReaderTextComposables.ReaderText(FutureFactory.editIcon(), "编辑书架", null, 0L, composer7, 48, 12);
                }
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    // The ValueProducer is built only while the slot still holds Colors.empty,
                    // then reused, so the button keeps one action instance; variant 28 does the
                    // same with byte 7.
                    Object remembered = composer27.rememberedValue();
                    if (remembered == Colors.empty) {
                        remembered = new ValueProducer((byte) 8);
                        composer27.updateRememberedValue(remembered);
                    }
                    FlagFactory.iconButton((NoArgAction) remembered, null, false, null, null, null, FutureFactory.getDoneIconContent(), composer27, 805306374, 510);
                }
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    Object remembered2 = composer29.rememberedValue();
                    if (remembered2 == Colors.empty) {
                        remembered2 = new ValueProducer((byte) 7);
                        composer29.updateRememberedValue(remembered2);
                    }
                    FlagFactory.iconButton((NoArgAction) remembered2, null, false, null, null, null, FutureFactory.getFailedIconContent(), composer29, 805306374, 510);
                }
                return unit;
        }
        return unit;
    }
}
