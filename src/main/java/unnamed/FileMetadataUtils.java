/*
 * Helpers for file metadata. They turn a format or MIME-like string into a short label, match a
 * 'name - size' text pattern, and add the key chaptersSig or folderName to a JSON object string.
 */
package unnamed;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Regex;

public abstract class FileMetadataUtils {
    /**
     * Matches a whole line such as "EPUB · 3.2 MiB": a token of 1 to 24 letters, digits, '.', '+'
     * or '/', then a dash, middle dot or colon separator. The size is a number with an optional
     * decimal part, an optional K/M/G/T, an optional 'i' and a final 'B'.
     */
    public static final Regex SIZE_PATTERN = new Regex("^\\s*[A-Za-z0-9.+/]{1,24}\\s*[-\u2013\u2014\u00b7:\uff1a]\\s*\\d+(?:\\.\\d+)?\\s*[KkMmGgTt]?[Ii]?[Bb]\\s*$");

    /**
     * The result depends on the order of the checks. "application/epub+zip" gives EPUB because
     * epub is tested before zip, and "vnd.comicbook+zip" gives CBZ. Null, blank or unmatched input
     * gives null.
     */
    public static String toFormatLabel(String str) {
        String trim;
        if (str != null) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            trim = StringUtils.trim(lowerCase).toString();
        } else {
            trim = null;
        }
        if (trim == null) {
            trim = "";
        }
        if (trim.length() == 0) {
            return null;
        }
        if (StringUtils.contains(trim, "pdf", false)) {
            return "PDF";
        }
        if (StringUtils.contains(trim, "epub", false)) {
            return "EPUB";
        }
        if (StringUtils.contains(trim, "zip", false)) {
            return StringUtils.contains(trim, "comicbook", false) ? "CBZ" : "ZIP";
        } else if (StringUtils.contains(trim, "rar", false)) {
            return StringUtils.contains(trim, "comicbook", false) ? "CBR" : "RAR";
        } else if (StringUtils.contains(trim, "7z", false)) {
            return "7Z";
        } else {
            if (StringUtils.contains(trim, "tar", false)) {
                return "TAR";
            }
            return null;
        }
    }

    /**
     * Overwrites chaptersSig in the parsed object. Input that is blank, null or not a JSON object
     * is replaced by a new object that holds only chaptersSig, so its old content is lost.
     */
    public static String withChaptersSig(String str, String sig) throws JSONException {
        if (str != null && !StringUtils.isBlank(str)) {
            Object parsed;
            try {
                parsed = new JSONObject(str);
            } catch (Throwable th) {
                // A parse failure is wrapped instead of thrown, so it leads to the fresh-object
                // fallback below.
                parsed = new kotlin.Result.Failure(th);
            }
            JSONObject jSONObject = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
            if (jSONObject != null) {
                jSONObject.put("chaptersSig", sig);
                return jSONObject.toString();
            }
        }
        JSONObject fresh = new JSONObject();
        fresh.put("chaptersSig", sig);
        return fresh.toString();
    }

    /**
     * A blank folderName returns the input untouched. Otherwise it behaves like withChaptersSig,
     * with the key folderName.
     */
    public static String withFolderName(String str, String folderName) {
        try {
            if (StringUtils.isBlank(folderName)) {
                return str;
            }
            if (str != null && !StringUtils.isBlank(str)) {
                Object parsed;
                try {
                    parsed = new JSONObject(str);
                } catch (Throwable th) {
                    parsed = new kotlin.Result.Failure(th);
                }
                JSONObject jSONObject = (JSONObject) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                if (jSONObject != null) {
                    jSONObject.put("folderName", folderName);
                    return jSONObject.toString();
                }
            }
            JSONObject fresh = new JSONObject();
            fresh.put("folderName", folderName);
            return fresh.toString();
        } catch (Throwable th) {
            // Rethrows a JSONException from put without declaring it.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
