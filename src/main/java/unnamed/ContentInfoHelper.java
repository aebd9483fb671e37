/*
 * Static pass-through helpers over Android's ContentInfo.Builder and view translation responses.
 * Callers can build and configure a ContentInfo and read translated text through plain static
 * calls.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import com.brabenia.reader.app.MainActivity;

public abstract class ContentInfoHelper {
    public static ContentInfo.Builder newContentInfoBuilder(final ClipData clipData, final int n) {
        return new ContentInfo.Builder(clipData, n);
    }

    public static TranslationResponseValue getTranslatedText(final ViewTranslationResponse viewTranslationResponse) {
        // Looks up the response value stored under the "android:text" key.
        return viewTranslationResponse.getValue("android:text");
    }

    public static String getAppPackageName() {
        // Returns the package name of the MainActivity class, not that of any running context.
        return MainActivity.class.getPackageName();
    }

    public static void setFlags(final ContentInfo.Builder builder, final int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(final ContentInfo.Builder builder, final Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setExtras(final ContentInfo.Builder builder, final Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Has an empty body and returns at once.
     */
    public static void noOp() {
    }
}
