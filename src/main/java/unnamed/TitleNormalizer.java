/*
 * Turns titles or file names into lookup keys, and into compact strings for matching. generateKeys
 * first cleans the name by removing the extension, leading volume prefixes, bracket groups and
 * edge separators. It then feeds the full title, the part before an " x " marker and each
 * bracketed piece through addVariants, which chains strip functions and records every result
 * through addKey. The returned list is therefore ordered, free of duplicates, and holds only keys
 * of two or more characters. normalize works separately: it folds the text, deletes punctuation
 * and brackets, then rewrites characters through FULLWIDTH_DIGITS and customMap, the instance's
 * only field.
 */
package unnamed;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.collections.MapsKt;
import kotlin.sequences.SequencesKt;
import kotlin.reflect.KFunction;

public final class TitleNormalizer {
    public final HashMap customMap;

    public static final Regex NOISE_CHARS_PATTERN = new Regex("[\\s\\-\uff0d\u2014\u2013_\u00b7\u30fb.\u3002,\uff0c:\uff1a;\uff1b!\uff01?\uff1f~\uff5e^\u00a8\u00b4`'\"\u2032\u2033()\uff08\uff09\\[\\]\u3010\u3011{}\u300c\u300d\u300e\u300f\u300a\u300b\u3008\u3009|\uff5c\u4e28\u2721\u2605\u2606\u25cf\u25cb\u25c6\u25c7\u203b&]");
    public static final Regex BRACKET_CONTENT_PATTERN = new Regex("[\\[\u3010\uff08(]([^\\[\\]\u3010\u3011\uff08\uff09()]*?)[\\]\u3011\uff09)]");
    public static final Regex BRACKET_CHARS_PATTERN = new Regex("[\\[\\]\u3010\u3011\uff08\uff09(){}\u300c\u300d\u300e\u300f\u300a\u300b\u3008\u3009]");

    /**
     * normalize checks this map before customMap, so these two mappings to '0' override any custom
     * entry for the same characters.
     */
    public static final Map FULLWIDTH_DIGITS = MapsKt.mapOf(new Pair[]{new Pair('\u3007', '0'), new Pair('\u96f6', '0')});
    /**
     * Each pattern is anchored at the start, and generateKeys re-applies them until none matches.
     * For example, "A-12 Title" loses "A-12 ". The third pattern also drops a leading one-letter
     * word, so "A Title" becomes "Title".
     */
    public static final List VOLUME_PREFIX_PATTERNS = CollectionUtils.listOf(new Regex[]{new Regex("^[A-Za-z]{1,3}\\s*[-.\uff0e]\\s*\\d{0,4}\\s*[-.\uff0e]?\\s*"), new Regex("^[A-Za-z]\\s*[\uff5c|\u4e28]\\s*"), new Regex("^[A-Za-z]\\s+(?=\\S)")});
    public static final Regex FILE_EXTENSION_PATTERN = new Regex("\\.(zip|cbz|rar|cbr|7z|cb7|pdf|epub|tar|cbt|mobi|azw3)$", RegexOption.IGNORE_CASE);
    /**
     * The Vol alternative is not anchored to the end, so it removes Vol numbers anywhere in the
     * string; the other alternatives match only at the end, such as a trailing "-12" or "_12".
     */
    public static final Regex VOLUME_SUFFIX_PATTERN = new Regex("(Vol\\.?\\s*\\d+(\\s*-\\s*Vol\\.?\\s*\\d+)?|\\d{1,4}\\s*[-~]\\s*\\d{1,4}\\s*\u8bdd?$|\\d{1,3}\\s*\u5377\u5168?$|\\d{1,4}\\s*\u8bdd$|[-_]\\s*\\d{1,4}$)", RegexOption.IGNORE_CASE);
    public static final Regex TRAILING_DIGITS_PATTERN = new Regex("(?<=[A-Za-z])\\d{1,3}$");
    /**
     * Matches a spaced x, X or cross sign and everything after it. generateKeys keeps only the
     * part before the match, so "Alpha x Beta" also yields keys for "Alpha".
     */
    public static final Regex VOLUME_MARKER_PATTERN = new Regex("\\s+[x\u00d7X]\\s+(.+)$");
    public static final Regex TILDE_PATTERN = new Regex("[\uff5e~]");
    // Separators that FuzzyIndex turns into spaces (guess: SEPARATOR_CHARS without the space and the tildes).
    public static final Regex SEPARATOR_PATTERN = new Regex("[\\-_\u00b7.\u3002]");

    public static final Regex EPISODE_SUFFIX_PATTERN = new Regex("(\\s*EP\\s*\\d+$|\\s*\u7b2c[\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d\u5341\\d]+\\s*[\u90e8\u5b63\u7ae0]|\\s*[\u2160\u2161\u2162\u2163\u2164\u2165\u2166\u2167\u2168\u2169]+\\s*$|\\s+\\d{1,2}$)", RegexOption.IGNORE_CASE);

    // Pairs of (word, lower-cased word) that are stripped from the start of a title.
    public static final ArrayList JUNK_WORDS;
    public static final char[] SEPARATOR_CHARS = {' ', '-', '_', '\u00b7', '.', '\u3002', '~', '\uff5e'};
    // A lone "x" used as a separator between names.
    public static final Regex STANDALONE_X_PATTERN = new Regex("(?<![\\p{L}\\p{N}_])x(?![\\p{L}\\p{N}_])");

    static {
        Iterable words = CollectionUtils.listOf(new String[]{"\u8fde\u8f7d\u4e2d", "\u5df2\u5b8c\u7ed3", "\u5b8c\u7ed3",
                "\u672a\u5b8c\u5f85\u7eed", "\u672a\u5b8c", "\u5168\u5f69", "\u5f69\u8272\u7248", "\u9ed1\u767d",
                "\u5b8c\u5168\u7248", "\u7b80\u4f53", "\u7e41\u4f53", "\u7b80\u4e2d", "\u7e41\u4e2d", "\u751f\u8089",
                "\u719f\u8089", "\u6d17\u7248", "\u8d85\u6e05", "\u9ad8\u6e05", "\u8c6a\u534e\u7248",
                "\u4e2d\u6587\u7248", "\u6c49\u5316", "bili", "\u54d4\u54e9\u54d4\u54e9", "\u6f2b\u753b\u7248",
                "web\u7248", "PDF\u7248", "PDF", "\u6f2b\u753b", "\u6700\u65b0\u5728\u7ebf", "\u5728\u7ebf",
                "\u6700\u65b0"});
        ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(words, 10));
        for (String word : (Iterable<String>) words) {
            String lower = word.toLowerCase(Locale.ROOT);
            list.add(new Pair(word, lower));
        }
        JUNK_WORDS = list;
    }

    public TitleNormalizer(HashMap customMap) {
        this.customMap = customMap;
    }

    /**
     * Whitespace runs are collapsed to one space and separators trimmed before the checks, so " a
     * " shrinks to "a" and is dropped for being under two characters. The contains check keeps the
     * first occurrence and preserves insertion order.
     */
    public static final void addKey(String value, ArrayList list) {
        Pattern compile = Pattern.compile("\\s+");
        compile.getClass();
        String replaceAll = compile.matcher(value).replaceAll(" ");
        replaceAll.getClass();

        String trimmed = StringUtils.trimChars(replaceAll, Arrays.copyOf(SEPARATOR_CHARS, SEPARATOR_CHARS.length));
        if (trimmed.length() >= 2 && !list.contains(trimmed)) {
            list.add(trimmed);
        }
    }

    /**
     * Adds the value itself, then runs at most four rounds. In each round every stripper takes the
     * previous stripper's output, and each non-empty result goes through addKey. A round whose
     * final output equals its input ends the loop. For example, "Title Vol.3" yields "Title" in
     * round one and nothing new in round two.
     */
    public static void addVariants(ArrayList list, String value, List strippers) {
        String next = value;
        addKey(next, list);
        for (int i = 0; i < 4; i++) {
            String current = next;
            Iterator it = strippers.iterator();
            while (it.hasNext()) {
                current = (String) ((Function1) it.next()).invoke(current);
                // An empty result is not recorded but is still passed on to the next stripper.
                if (current.length() > 0) {
                    addKey(current, list);
                }
            }
            if (current.equals(next)) {
                return;
            }
            next = current;
        }
    }

    public static String normalize(TitleNormalizer normalizer, String value) {
        normalizer.getClass();
        value.getClass();
        if (value.length() == 0) {
            return "";
        }
        // NFKC runs first to fold compatibility forms such as fullwidth letters into their plain
        // forms. Lower-casing follows, so the later patterns only need to handle a lower-case x.
        String normalized = Normalizer.normalize(value, Normalizer.Form.NFKC);
        normalized.getClass();
        String lower = normalized.toLowerCase(Locale.ROOT);
        lower.getClass();

        // The lone x and the cross signs become spaces, which the noise pattern then deletes along
        // with the punctuation, so "Alpha X Beta" ends up as "alphabeta".
        String replaced = RegexUtils.replace(RegexUtils.replace(STANDALONE_X_PATTERN.replace(lower, " "), "\u00d7", " ", false), "\u2715", " ", false);
        String noBrackets = BRACKET_CHARS_PATTERN.replace(replaced, "");
        String noNoise = NOISE_CHARS_PATTERN.replace(noBrackets, "");
        StringBuilder sb = new StringBuilder(noNoise.length());
        int length = noNoise.length();
        for (int i = 0; i < length; i++) {
            char c = noNoise.charAt(i);
            Character ch = (Character) FULLWIDTH_DIGITS.get(c);
            // The char is boxed before the lookup, so customMap needs Character keys; a char with
            // no entry in either map is kept as it is.
            if (ch != null || (ch = (Character) normalizer.customMap.get(c)) != null) {
                c = ch.charValue();
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Makes at most five passes. Each pass tries every junk word once in list order as a prefix of
     * the lower-cased string; on a match it drops that word's length from the front and trims
     * separators. A title that is exactly a junk word is kept, because removal needs leftover
     * text. For example, "PDF Title" becomes "Title" in the first pass, and the unchanged second
     * pass returns it.
     */
    public static String stripJunk(String value) {
        String current = value;
        for (int i = 0; i < 5; i++) {
            String previous = current;
            ArrayList list = JUNK_WORDS;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                String displayValue = (String) pair.getFirst();
                String lowerValue = (String) pair.getSecond();

                String lower = current.toLowerCase(Locale.ROOT);
                lower.getClass();
                if (RegexUtils.startsWith(lower, lowerValue, false)) {
                    if (current.length() > displayValue.length()) {
                        String afterPrefix = StringUtils.drop(displayValue.length(), current);
                        String trimmed = StringUtils.trimChars(afterPrefix, Arrays.copyOf(SEPARATOR_CHARS, SEPARATOR_CHARS.length));
                        current = trimmed;
                    }
                }
            }
            if (SharedUtils.objectsEqualNullSafe(current, previous)) {
                return previous;
            }
        }
        return current;
    }

    public static String stripVol(String value) {
        String noVolume = VOLUME_SUFFIX_PATTERN.replace(value, "");
        return StringUtils.trimChars(noVolume, Arrays.copyOf(SEPARATOR_CHARS, SEPARATOR_CHARS.length));
    }

    /** Removes up to 3 digits that end the title right after a letter, then trims separators: "Title3" becomes "Title". */
    public static String stripDigit(String value) {
        // Digits after a space are left alone, so "Title 3" is unchanged.
        String noDigits = TRAILING_DIGITS_PATTERN.replace(value, "");
        return StringUtils.trimChars(noDigits, Arrays.copyOf(SEPARATOR_CHARS, SEPARATOR_CHARS.length));
    }

    public final ArrayList generateKeys(String value) {
        value.getClass();
        String trimmed = StringUtils.trimWhitespace(value).toString();
        // Only one listed extension at the very end is removed, regardless of case, so "Title.CBZ"
        // becomes "Title".
        String noExt = FILE_EXTENSION_PATTERN.replace(trimmed, "");

        boolean matched = true;
        // Repeats until a full pass over the prefix patterns changes nothing, so stacked prefixes
        // are all removed. This runs before bracket groups are taken out, so a prefix that sits
        // behind a leading bracket group stays.
        while (matched) {
            matched = false;
            List list = VOLUME_PREFIX_PATTERNS;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Regex pattern = (Regex) it.next();
                Pattern javaPattern = pattern.toPattern();
                CharSequence input = noExt;
                Matcher matcher = javaPattern.matcher(input);
                String replaced = matcher.replaceFirst("");
                replaced.getClass();
                if (!replaced.equals(noExt)) {
                    matched = true;
                    noExt = replaced;
                }
            }
        }

        String trimmed2 = StringUtils.trimWhitespace(noExt).toString();
        // Bracket contents are collected before the groups are removed. Because the inner class
        // excludes brackets, only innermost groups are captured.
        List mapped = SequencesKt.toList(SequencesKt.map(BRACKET_CONTENT_PATTERN.findAll(trimmed2, 0), (Function1<MatchResult, String>) match -> StringUtils.normalize(match.getGroupValues().get(1)).toString()));
        // Groups are replaced with spaces so the words on either side do not run together; stray
        // single bracket characters are then replaced in the same way.
        String noBrackets = BRACKET_CONTENT_PATTERN.replace(trimmed2, " ");
        String noBracketChars = BRACKET_CHARS_PATTERN.replace(noBrackets, " ");
        Pattern compile = Pattern.compile("\\s+");
        compile.getClass();
        String replaced2 = compile.matcher(noBracketChars).replaceAll(" ");
        replaced2.getClass();

        String stripped = StringUtils.trimChars(replaced2, Arrays.copyOf(SEPARATOR_CHARS, SEPARATOR_CHARS.length));

        ArrayList list = new ArrayList();
        // The cleaned title goes first, with all three strippers. For example, "[Group] Title
        // Vol.2.cbz" yields "Title Vol.2" and then "Title" here.
        addVariants(list, stripped, CollectionUtils.listOf(new KFunction[]{new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripJunk", "stripJunk(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 9), new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripVol", "stripVol(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 10), new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripDigit", "stripDigit(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 11)}));

        MatchResult match = VOLUME_MARKER_PATTERN.find(stripped, 0);
        if (match != null) {
            int start = match.getRange().getFirst();
            String prefix = stripped.substring(0, start);
            String trimmed3 = StringUtils.trimWhitespace(prefix).toString();
            addVariants(list, trimmed3, CollectionUtils.listOf(new KFunction[]{new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripJunk", "stripJunk(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 12), new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripVol", "stripVol(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 13), new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripDigit", "stripDigit(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 14)}));
        }

        Iterator it = mapped.iterator();
        while (it.hasNext()) {
            String item = (String) it.next();
            if (item.length() >= 3) {
                // Bracketed pieces need at least three characters and skip stripDigit, so their
                // trailing digits stay. Their keys come after all the title keys.
                addVariants(list, item, CollectionUtils.listOf(new KFunction[]{new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripJunk", "stripJunk(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 15), new ReceiverDispatcher(1, this, TitleNormalizer.class, "stripVol", "stripVol(Ljava/lang/String;)Ljava/lang/String;", 0, (byte) 16)}));
            }
        }
        return list;
    }
}
