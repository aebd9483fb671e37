package unnamed;

import kotlin.Unit;

/**
 * Cases 11, 15, 24, 25 and the default of ModelMapper.invoke, moved unchanged out of
 * ModelMapper.java (in the build for its SQL and value modes, the repos flow's mode 13 among them)
 * until TaggedEntry, CallInput, UnsupportedCallException, TextSegment and Task (ChapterItem) compile;
 * then ModelMapper's {@code default: throw} hands on to {@code invokeOtherKind}.
 */
final class ModelMapperOtherKinds {
    static Object invokeOtherKind(byte mode, Object o) {
        Unit unit = Unit.INSTANCE;
        boolean flag = true;
            switch (mode) {
                case 11: {
                    TaggedEntry item = (TaggedEntry) o;
                    item.getClass();
                    // For example tag "A", count 2, text "t" and note "n" give "【A】×2\nt\nn"; null
                    // fields print as null.
                    return "\u3010" + item.tag + "\u3011\u00d7" + item.count + "\n" + item.text + "\n" + item.note;
                }
                case 15: {
                    ((CallInput) o).getClass();
                    throw new UnsupportedCallException(0);
                }
                case 24: {
                    TextSegment value = (TextSegment) o;
                    value.getClass();
                    // True only when the low 8 bits of flags are all zero.
                    return (value.flags & 255) != 0 ? false : flag;
                }
                case 25: {
                    TextSegment value = (TextSegment) o;
                    value.getClass();
                    return StringUtils.trim(value.text).toString();
                }
                default: {
                    Task task = (Task) o;
                    task.getClass();
                    // Returns a copy of the task with status DONE.
                    return Task.copy(task, DownloadState2.DONE, null, null, null, 431);
                }
            }
    }
}
