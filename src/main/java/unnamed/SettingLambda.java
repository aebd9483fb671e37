package unnamed;

import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import android.graphics.Bitmap;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VibrationKt;
import androidx.compose.material.icons.filled.VolumeUpKt;
import androidx.compose.foundation.layout.d;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * One Function2 class carries 29 composable bodies. classId picks the body, and state is the
 * single MutableState that body reads or hands to its callbacks. obj must be a Composer and obj2
 * an Integer, or the casts throw ClassCastException.
 */
public final class SettingLambda implements Function2 {
    /**
     * Set per instance and never changed. Values 0 to 28 select a numbered case. Any other byte,
     * including a negative one, runs the default search-toggle body.
     */
    public final byte classId;
    /**
     * The value type depends on classId: String for cases 2, 6, 9, 21 and 25, Boolean for the
     * toggle icons, BookFilter for 13 and Bitmap for 15. A mismatched type fails at the cast
     * inside invoke.
     */
    public final MutableState state;

    public SettingLambda(MutableState mutableState, byte classId) {
        this.classId = classId;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (!((intValue14 & 3) == 2 && composer14.getSkipping())) {
                    BookEntity bookFilter = (BookEntity) this.state.getValue();
                    int favoriteFlag;
                    // A null filter counts as not favourite, so the border icon and the plain
                    // content tint are used.
                    if (bookFilter != null) {
                        favoriteFlag = bookFilter.favorite ? 1 : 0;
                    } else {
                        favoriteFlag = 0;
                    }
                    ImageVector favoriteIcon = favoriteFlag != 0 ? CollectionUtils.getFavoriteIcon() : ContentHost.getFavoriteBorderIcon();
                    String str6 = favoriteFlag != 0 ? "取消收藏" : "收藏";
                    long f;
                    if (favoriteFlag != 0) {
                        // Two levels of groups: the outer one for the favourite branch and the
                        // inner one for the shapeSmall choice. The outer end at the close of this
                        // branch must come after the inner end.
                        composer14.startReplaceableGroup(698127634);
                        // shapeSmall is read as a Boolean local and picks highlightDark when true,
                        // highlight otherwise.
                        if (((Boolean) composer14.consume(ThemeDefaults.shapeSmall)).booleanValue()) {
                            composer14.startReplaceableGroup(698231391);
                            f = ((ContentColor) composer14.consume(ThemeColorLocal.KEY)).highlightDark;
                            composer14.endReplaceGroup();
                        } else {
                            composer14.startReplaceableGroup(698377990);
                            f = ((ContentColor) composer14.consume(ThemeColorLocal.KEY)).highlight;
                            composer14.endReplaceGroup();
                        }
                        composer14.endReplaceGroup();
                    } else {
                        composer14.startReplaceableGroup(698563587);
                        f = ((ContentColor) composer14.consume(ThemeColorLocal.KEY)).content;
                        composer14.endReplaceGroup();
                    }
                    AppUtils9.ReaderText(favoriteIcon, str6, null, f, composer14, 0, 4);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (!((intValue24 & 3) == 2 && composer24.getSkipping())) {
                    ImageVector searchIcon = ComposeLambdaFactory.getSearchIcon();
                    // The label comes from readFlag(state), not from a direct getValue cast. True
                    // gives a clear-search label, false a close-search one; icon and tint do not
                    // change.
                    String str10 = ComicScreensKt.readFlag(this.state) ? "清空搜索" : "关闭搜索";
                    long contentTint = ((ContentColor) composer24.consume(ThemeColorLocal.KEY)).content;
                    AppUtils9.ReaderText(searchIcon, str10, d.n(Modifier.Companion, 16.0f), contentTint, composer24, 384, 0);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            default:
                // The other classIds are in SettingLambdaOtherKinds (out of the build).
                throw new IllegalArgumentException("SettingLambda classId " + this.classId);
        }
        // Reached after every branch, including skipped ones, so the result is always Unit.
        return Unit.INSTANCE;
    }
}
