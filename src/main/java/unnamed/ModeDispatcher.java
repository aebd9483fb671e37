/*
 * Adapter that turns an edited value into an updated copy of info and passes it to callback. Kind
 * 0 takes text truncated by StringUtils.truncate with 8, kinds 1 and 2 put an int into the second
 * or third copy slot, and any other kind hands info and a Boolean to ComicFileNames.withFlag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ModeDispatcher implements Function1 {
    public final byte kind;
    public final Function1 callback;
    public final ConnectionType info;

    public ModeDispatcher(Function1 callback, ConnectionType info, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                // info must be a MangaInfoWithAuthor or the cast throws; mask 14 keeps the second
                // to fourth fields, so only the text changes.
                this.callback.invoke(MangaInfoWithAuthor.copy$default((MangaInfoWithAuthor) this.info, StringUtils.truncate(8, text), 0, 0, false, 14));
                return unit;
            case 1:
                ((Integer) obj).intValue();
                // Mask 13 keeps every field but the second, which takes the int.
                this.callback.invoke(MangaInfoWithAuthor.copy$default((MangaInfoWithAuthor) this.info, null, ((Integer) obj).intValue(), 0, false, 13));
                return unit;
            case 2:
                ((Integer) obj).intValue();
                // Mask 11 keeps every field but the third, which takes the int.
                this.callback.invoke(MangaInfoWithAuthor.copy$default((MangaInfoWithAuthor) this.info, null, 0, ((Integer) obj).intValue(), false, 11));
                return unit;
            default:
                // obj is cast to Boolean and passed with info.
                this.callback.invoke(ComicFileNames.withFlag(this.info, (Boolean) obj));
                return unit;
        }
    }
}
