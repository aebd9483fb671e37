package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Page 2 of PageListContent (the shelves page), moved out of its invoke while
 * BookCoverUi.BookshelfContent has no file and ConvertingCallback kinds 10/11 wait in
 * ConvertingCallbackKinds (SubmitState). Lines unchanged but `this.` read as `self.`; when it
 * compiles it goes back between case 2's replace group calls.
 */
final class PageListContentOtherKinds {
    private PageListContentOtherKinds() {
    }

    static void shelvesPage(PageListContent self, Composer composer, Object empty, Dp padding) {
            // Each of the four callbacks is rebuilt when composer.f reports that its source
            // changed, or when its slot is empty. The four remember steps read consecutive
            // composer slots, so their order must not change between compositions.
                Function1 onPageSelect = self.onPageSelect;
                boolean selectChanged = composer.changed(onPageSelect);
                Object selectCallback = composer.rememberedValue();
                if (selectChanged || selectCallback == empty) {
                    selectCallback = new ConvertingCallback(onPageSelect, (byte) 10);
                    composer.updateRememberedValue(selectCallback);
                }
                Function1 rememberedSelect = (Function1) selectCallback;
                Function2 pageState = self.pageState;
                boolean stateChanged = composer.changed(pageState);
                Object stateCallback = composer.rememberedValue();
                if (stateChanged || stateCallback == empty) {
                    stateCallback = new ForwardingCallback(pageState, (byte) 0);
                    composer.updateRememberedValue(stateCallback);
                }
                Function2 rememberedState = (Function2) stateCallback;
                Function1 onPageStart = self.onPageStart;
                boolean startChanged = composer.changed(onPageStart);
                Object startCallback = composer.rememberedValue();
                if (startChanged || startCallback == empty) {
                    startCallback = new ConvertingCallback(onPageStart, (byte) 11);
                    composer.updateRememberedValue(startCallback);
                }
                Function1 rememberedStart = (Function1) startCallback;
                Function2 pageEndState = self.pageEndState;
                boolean endChanged = composer.changed(pageEndState);
                Object endCallback = composer.rememberedValue();
                if (endChanged || endCallback == empty) {
                    endCallback = new ForwardingCallback(pageEndState, (byte) 1);
                    composer.updateRememberedValue(endCallback);
                }
                Function2 rememberedEnd = (Function2) endCallback;
                float topPadding = padding.getValue();
                BookCoverUi.BookshelfContent(self.titles, self.labels, self.title, self.pageCount, self.onPageChange, rememberedSelect, rememberedState, rememberedStart, rememberedEnd, self.pageMap, null, topPadding, self.isLoading, composer, 0);
    }
}
