/*
 * Flow collector that copies each emitted value into one Compose MutableState, with type choosing
 * the conversion. Types 0, 1, 4, 5, 7 and 8 store the list as is, type 6 stores it as a set, type
 * 3 maps BookEntity items through ReaderComposables.toBookInfo, type 2 builds a PageRow from each
 * Chapter2, and every other type stores the value as an int. Each emission replaces the state's
 * value, and emit returns Unit without suspending.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final byte type;
    public final MutableState state;

    public StateCollector(MutableState state, byte type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        byte t = this.type;
        switch (t) {
            case 8: {
                // Every list branch casts the emitted value to List, so any other value throws
                // ClassCastException.
                List list = (List)(value);
                MutableState peek = this.state;
                AtomicInteger index = (PageBoundaryRenderer.instanceCounter);
                peek.setValue(list);
                return Unit.INSTANCE;
            }
            case 7: {
                List list = (List)(value);
                MutableState peek = this.state;
                AtomicInteger index = (CacheUiKt.idGenerator);
                peek.setValue(list);
                return Unit.INSTANCE;
            }
            case 6: {
                List list = (List)(value);
                MutableState peek2 = this.state;
                // Converted with ListUtils.toSet, so the state holds a Set rather than the List.
                Set set = ListUtils.toSet(list);
                String get = MainActivity.lastOpenedTitle;
                peek2.setValue(set);
                return Unit.INSTANCE;
            }
            case 5: {
                List list = (List)(value);
                MutableState peek3 = this.state;
                String get2 = MainActivity.lastOpenedTitle;
                peek3.setValue(list);
                return Unit.INSTANCE;
            }
            case 4: {
                List list = (List)(value);
                MutableState peek4 = this.state;
                ScreenConfig[] configs = RouteConstants.screenConfigs;
                peek4.setValue(list);
                return Unit.INSTANCE;
            }
            case 3: {
                List collection = (List)(value);
                MutableState peek5 = this.state;
                int defaultSize = 10;
                // Presizes the result list, with 10 as the fallback capacity given to
                // collectionSizeOrDefault.
                int capacity = CollectionUtils.collectionSizeOrDefault(collection, defaultSize);
                ArrayList list2 = new ArrayList(capacity);
                // Produces one converted item per input, in input order.
                for (BookEntity bookEntity : (Iterable<BookEntity>)collection) {
                    Object value5 = ReaderComposables.toBookInfo(bookEntity);
                    list2.add(value5);
                }
                peek5.setValue(list2);
                return Unit.INSTANCE;
            }
            case 2: {
                List collection = (List)(value);
                MutableState peek6 = this.state;
                int defaultSize = 10;
                int capacity = CollectionUtils.collectionSizeOrDefault(collection, defaultSize);
                ArrayList list3 = new ArrayList(capacity);
                for (Chapter2 chapterEntity : (Iterable<Chapter2>)collection) {

                    int id = chapterEntity.id;
                    String title = chapterEntity.title;
                    String filePath = chapterEntity.filePath;
                    int pageCount = chapterEntity.pageCount;
                    int progress = chapterEntity.progress;
                    long updatedAt = chapterEntity.updatedAt;
                    // The document source is derived from the whole chapter record, not from a
                    // single field.
                    DocumentSource readerSettings = ReaderUtils.createDocumentSource(chapterEntity);
                    String subtitle = chapterEntity.subtitle;
                    String coverPath = chapterEntity.coverPath;
                    // The constructor takes id, pageCount, progress, updatedAt, source, title,
                    // filePath, subtitle and coverPath in that order, which differs from the order
                    // the fields are read above.
                    Object pageRow = new PageRow(id, pageCount, progress, updatedAt, readerSettings, title, filePath, subtitle, coverPath);

                    list3.add(pageRow);
                }
                peek6.setValue(list3);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List)(value);
                MutableState peek7 = this.state;
                peek7.setValue(list);
                return Unit.INSTANCE;
            }
            case 0: {
                List list = (List)(value);
                MutableState peek8 = this.state;
                peek8.setValue(list);
                return Unit.INSTANCE;
            }
            default: {
                // Any type outside 0 to 8 lands here. For example, a Long 3 is stored as the boxed
                // Integer 3.
                int intValue = ((Number)(value)).intValue();
                MutableState peek9 = this.state;
                AtomicInteger index2 = (PageBoundaryRenderer.instanceCounter);
                peek9.setValue(intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
