package unnamed;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;

/*
 * Label 1 of ReaderPageLambda3 (the next-page action at the end of a chapter: a webtoon that can
 * still scroll takes it, else the next chapter opens or the end message shows), moved here
 * unchanged so that the class compiles with its bookmark jump (label 0). It goes back when
 * PageBoundaryRenderer.resetFlagsAndUpdate (PageBoundaryRendererPending.kt) compiles; loadChapter
 * is switchChapter (with the request cast to LoadRequest) and BookShelf is ChapterProvider.
 */
public final class ReaderPageLambda3OtherKinds {
    public final Object invoke() {
        switch (this.label) {
            default: {
                MutableState mutableState12 = (MutableState) obj2;
                MutableState mutableState13 = (MutableState) obj;
                AtomicInteger atomicInteger = PageBoundaryRenderer.instanceCounter;
                // For label 1, arg$3 holds the container view and arg$4 holds the chapter list.
                MutableState mutableState14 = this.arg$3;
                ReaderContainerView readerContainerView2 = (ReaderContainerView) mutableState14.getValue();
                if (readerContainerView2 != null) {
                    PageHost pageHost = readerContainerView2.currentViewer;
                    WebtoonRecyclerView webtoonRecyclerView = pageHost instanceof WebtoonRecyclerView ? (WebtoonRecyclerView) pageHost : null;
                    // A webtoon viewer that can still scroll by a page consumes the action. No
                    // chapter is loaded in that case.
                    if (webtoonRecyclerView != null ? webtoonRecyclerView.scrollByPage(true) : false) {
                        return unit;
                    }
                }
                MutableState mutableState15 = this.arg$4;
                ChapterList chapterList2 = (ChapterList) mutableState15.getValue();
                // Any other viewer, or a webtoon viewer that could not scroll, moves on to the
                // chapter list's currentChapter.
                ChapterDescriptor chapterDescriptor2 = chapterList2 != null ? chapterList2.currentChapter : null;
                Context context2 = this.arg$14;
                MutableState mutableState16 = this.arg$21;
                MutableState mutableState17 = this.arg$22;
                MutableState mutableState18 = this.arg$23;
                boolean z3 = this.arg$28;
                BookShelf bookShelf2 = this.arg$40;
                MutableLongState config2 = this.arg$41;
                MutableState mutableState19 = this.arg$39;
                MutableState mutableState20 = this.arg$42;
                MutableState mutableState21 = this.arg$43;
                if (chapterDescriptor2 != null) {
                    // The field order differs from label 0 because the second constructor fills
                    // the fields in its own parameter order.
                    PageBoundaryRenderer.loadChapter(this.arg$6, this.arg$7, this.arg$8, this.arg$5, this.arg$9, this.arg$10, this.arg$11, mutableState15, this.arg$13, context2, this.arg$12, this.arg$16, this.arg$2, this.arg$17, this.arg$15, this.arg$18, this.arg$19, this.arg$20, mutableState16, mutableState17, mutableState18, this.arg$24, this.arg$26, this.arg$25, z3, this.arg$27, this.arg$29, this.arg$30, this.arg$31, this.arg$32, this.arg$33, this.arg$34, this.arg$35, this.arg$36, this.arg$37, this.arg$38, mutableState14, bookShelf2, config2, mutableState19, mutableState20, mutableState21, this.arg$44, this.arg$45, this.arg$46, chapterDescriptor2, false, false);
                } else {
                    MutableState mutableState22 = this.arg$47;
                    // The state is cleared before the message is written. The message is therefore
                    // set from null even when the same text is already held.
                    mutableState22.setValue(null);
                    mutableState22.setValue("\u7ed3\u675f\u4e86\uff01\u6211\u7684\u670b\u53cb");
                    // With no chapter to load, the flags are reset after the message has been set.
                    PageBoundaryRenderer.resetFlagsAndUpdate(mutableState19, mutableState12, mutableState13, mutableState16, mutableState17, context2, bookShelf2, config2, mutableState18, mutableState20, mutableState21, z3, mutableState14);
                }
                return unit;
            }
        }
    }
}
