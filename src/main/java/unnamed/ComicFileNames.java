/*
 * Turns comic folder or archive file names into author and title values, driven by a naming rule.
 * The caller picks the rule from BRACKET_PATTERNS, a fixed list of label-to-rule pairs. parseName
 * removes a known archive extension and then hands the name to the rule's parse. Each rule carries
 * a boolean flag that decides whether the parsed title is kept. indexOfPattern and withFlag clear
 * that flag so that a rule can be matched to its list entry. normalizeTitle cleans titles on its
 * own and applies NFKC and separator mapping.
 */
package unnamed;

import java.text.Normalizer;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public abstract class ComicFileNames {
     public static final Set<Character> SEPARATORS;
     public static final Set<String> ARCHIVE_EXTENSIONS;
     public static final List<Pair> BRACKET_PATTERNS;

     static {
          // The set is sized for the six characters below, and its insertion order follows the
          // string.
          LinkedHashSet<Character> separators = new LinkedHashSet<>(MapsKt.mapCapacity(6));
          for (int i = 0; i < 6; i++) {
               separators.add("\u2014\u2013\u2010\u2011\u2212\ufe63".charAt(i));
          }
          SEPARATORS = separators;
          ARCHIVE_EXTENSIONS = ArraysKt.toSet(new String[]{"pdf", "zip", "cbz", "rar", "cbr", "7z", "cb7", "tar", "cbt", "mobi", "azw3", "prc", "epub"});
          // List order is significant: indexOfPattern returns positions in this list, and the
          // empty rule sits at index 0.
          BRACKET_PATTERNS = CollectionUtils.listOf(new Pair[]{
               new Pair("关闭", NameRuleEmpty.INSTANCE),
               new Pair("作者-漫画名", new MangaInfoWithAuthor(1, 2)),
               new Pair("漫画名-作者", new MangaInfoWithAuthor(2, 1)),
               new Pair("[作者]漫画名", new BracketNameRule(BracketStyle.SQUARE, 1, false)),
               new Pair("[汉化组][作者]漫画名", new BracketNameRule(BracketStyle.SQUARE, 2, false)),
               new Pair("(作者)漫画名", new BracketNameRule(BracketStyle.PAREN, 1, false))
          });
     }

     public static final NameRuleApplied parseName(String folderFileName, ConnectionType folderPatternLimit) {
          // The empty rule does no parsing: the author is an empty string and the title and
          // metadata are null.
          if (folderPatternLimit.equals(NameRuleEmpty.INSTANCE)) {
               return new NameRuleApplied("", null, null);
          } else {
               ParsedFolderName parsed = folderPatternLimit.parse(stripArchiveExtension(folderFileName));
               String author = parsed.author != null ? parsed.author : "";
               // The parsed title is kept only when the rule's flag is set. Otherwise it is null
               // even if parsing found one.
               String title = parsed.title == null || !readFlag(folderPatternLimit) ? null : parsed.title;
               return new NameRuleApplied(author, title, FileMetadataUtils.withFolderName(null, folderFileName));
          }
     }

     /**
      * Only the three known rule kinds are handled, and any other kind goes to
      * Preconditions.unreachable.
      */
     public static final boolean readFlag(ConnectionType rule) {
          if (rule instanceof MangaInfoWithAuthor) {
               return ((MangaInfoWithAuthor) rule).flag;
          } else if (rule instanceof BracketNameRule) {
               return ((BracketNameRule) rule).flag;
          } else if (rule.equals(NameRuleEmpty.INSTANCE)) {
               return false;
          } else {
               Preconditions.unreachable();
               return false;
          }
     }

     public static final String normalizeTitle(String title) {
          // NFKC runs first, so characters are already in compatibility form when they are checked
          // against SEPARATORS.
          String nfkc = Normalizer.normalize(title, Normalizer.Form.NFKC);
          StringBuilder sb = new StringBuilder(nfkc.length());
          int length = nfkc.length();

          for (int i = 0; i < length; ++i) {
               char ch = nfkc.charAt(i);
               // Each of the six SEPARATORS characters becomes '-', and every other character is
               // copied unchanged before the result is trimmed.
               sb.append(SEPARATORS.contains(ch) ? '-' : ch);
          }

          return StringsKt.trim((CharSequence) sb.toString()).toString();
     }

     // Position of the rule among BRACKET_PATTERNS, ignoring its flag; -1 when absent.
     public static final int indexOfPattern(ConnectionType rule) {
          int index = 0;
          // The flag is cleared first so that a rule with its flag set still equals its entry in
          // the list, provided that entry's flag is false.
          ConnectionType normalized = withFlag(rule, false);
          for (Pair pair : BRACKET_PATTERNS) {
               if (SharedUtils.objectsEqualNullSafe(pair.getSecond(), normalized)) {
                    return index;
               }
               index++;
          }
          return -1;
     }

     public static final String stripArchiveExtension(String fileName) {
          int dot = StringsKt.lastIndexOf(fileName, '.', StringsKt.getLastIndex(fileName), false);
          // dot > 0 keeps names that start with their only dot, such as ".zip", whole. Example:
          // "Vol1.CBZ" lowercases to "cbz", which is listed, giving "Vol1". For "notes.txt", "txt"
          // is not listed, so the name is returned unchanged.
          if (dot > 0) {
               String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
               if (ARCHIVE_EXTENSIONS.contains(extension)) {
                    fileName = fileName.substring(0, dot);
               }
          }
          return fileName;
     }

     /**
      * Returns a rule of the same kind carrying the given flag. The empty rule has no flag and is
      * returned as is.
      */
     public static final ConnectionType withFlag(ConnectionType rule, boolean flag) {
          if (rule instanceof MangaInfoWithAuthor) {
               return MangaInfoWithAuthor.copy((MangaInfoWithAuthor) rule, null, 0, 0, flag, 7);
          } else if (rule instanceof BracketNameRule) {
               BracketNameRule bracketRule = (BracketNameRule) rule;
               return new BracketNameRule(bracketRule.style, bracketRule.authorIndex, flag);
          } else if (rule.equals(NameRuleEmpty.INSTANCE)) {
               return rule;
          } else {
               Preconditions.unreachable();
               return null;
          }
     }
}
