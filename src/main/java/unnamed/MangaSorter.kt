/*
 * Parses manga file names into structured entries and ranks them in reading order. parse cleans a
 * name with clean, reads volume, chapter, chapter range, part and kind through the precompiled
 * patterns and tables, and returns a MangaEntry. compare and sortByMangaOrder rank entries with
 * compareEntries, which checks volume, position, chapter, minor, part, kind rank, sub-number and
 * range end, then falls back to the names. sortByMangaOrder parses each element once and may first
 * bucket elements by the series prefix that seriesPrefixOf cuts before the first structural match.
 * groupOf runs parse again to place a single name in a display group.
 */
package unnamed

import java.math.BigDecimal
import java.text.Normalizer
import java.util.Locale
import unnamed.NaturalOrderComparator.INSTANCE as NaturalOrderComparator

/**
 * 漫画文件名排序器。
 *
 * 先清洗文件名（NFKC 归一、去扩展名、去末尾的 UUID / 哈希），再识别卷号、话号、话号区间、
 * 上/中/下篇标记与条目种类（画集、设定集、番外、特典等），
 * 最后按 卷号 → 位置 → 话号 → 小节 → 篇 → 种类 → 文件名自然序 比较。
 */
object MangaSorter : Comparator<String> {
  // region 数据类型
  enum class MangaKind(
    val rank: Int,
  ) {
    // rank 用于话号相同时按种类排序，越小越靠前。
    MAIN(0), PROLOGUE(1),
    /**
     * Ranks only matter after volume, position, chapter, minor and part have all tied. For
     * example, "第3话" (MAIN, 0) sorts before "第3话 番外" (SPECIAL, 10).
     */
    SPECIAL(10), SIDE_STORY(20), BONUS(30), APPENDIX(40), EPILOGUE(50),
    /**
     * The book kinds get ranks 80–82, so when everything earlier ties they come after every story
     * kind.
     */
    ARTBOOK(80), SETTING_BOOK(81), FANBOOK(82),
    UNKNOWN(90),
  }

  // 条目粒度：有话号（或序章 / 终章）为 CHAPTER，仅有卷号为 VOLUME，否则 SERIES。
  enum class EntryScope {
    CHAPTER,
    VOLUME,
    SERIES,
  }

  /**
   * raw keeps the argument exactly as given, and fileName keeps its cleaned form; compareEntries
   * uses both as its last tie-breakers. chapter is -1 for a prologue with no number, and for
   * pure-number names chapter equals number.
   */
  data class MangaEntry(
    val raw: String,
    val fileName: String,
    val volume: BigDecimal? = null,
    val chapter: BigDecimal? = null,
    // 纯数字或纯区间文件名解析出的编号。
    val number: BigDecimal? = null,
    val kind: MangaKind = MangaKind.UNKNOWN,
    val scope: EntryScope = EntryScope.SERIES,
    val part: Int = 0, // 0 无; 1 前篇/上篇(a); 2 中篇(b); 3 后篇/後編/下篇(c)
    // 番外等非主线条目末尾的编号。
    val subNumber: BigDecimal? = null,
    // 话号第二个小数点之后的部分（如 1.2.3 中的 3）。
    val minor: BigDecimal? = null,
    // 话号区间尾部（例：`1-3话`）。
    val rangeEnd: BigDecimal? = null,
    // 第一个结构锚点之前的部分，作为系列名。
    val series: String = "",
    // 命中的结构信号数（卷号、话号/编号、种类、篇）。
    val confidence: Int = 0,
  )

  /**
   * The cjk strings are tested as plain substrings of the NFKC-normalized name. The latin regexes
   * run against its lowercase form, so they are written in lowercase.
   */
  data class KindRule(
    val kind: MangaKind,
    val cjk: List<String>,
    val latin: List<Regex>,
  )

  /** groupOf 的分组结果。 */
  enum class EntryGroup(
    val label: String,
  ) {
    TANKOBON("单行本"),
    SERIAL("连载"),
    BONUS("特典"),
    SPECIAL("番外"),
    OTHER("其他"),
  }

  // endregion

  // region 预编译正则
  private val kindRules: List<KindRule> =
    listOf(
      // 按顺序匹配，先命中者生效：画集/设定集/公式书 排在 特典/番外 之前。
      KindRule(MangaKind.ARTBOOK, cjk = listOf("画集", "畫集", "イラスト集", "原画集", "原畫集"), latin = listOf(Regex("\\bart[\\s._-]*book\\b"), Regex("\\billustrations?\\b"))),
      KindRule(MangaKind.SETTING_BOOK, cjk = listOf("设定集", "設定集", "设定资料集", "設定資料集", "资料集", "資料集"), latin = listOf(Regex("\\bcharacter[\\s._-]*book\\b"), Regex("\\bsetting[\\s._-]*book\\b"))),
      KindRule(MangaKind.FANBOOK, cjk = listOf("公式书", "公式書", "公式ファンブック", "ファンブック"), latin = listOf(Regex("\\bfan[\\s._-]*book\\b"), Regex("\\bguide[\\s._-]*book\\b"))),
      KindRule(MangaKind.APPENDIX, cjk = listOf("附录", "附錄", "附録"), latin = listOf(Regex("\\bappendix\\b"))),
      KindRule(MangaKind.PROLOGUE, cjk = listOf("序章", "序幕", "プロローグ"), latin = listOf(Regex("\\bprologue\\b"))),
      KindRule(MangaKind.EPILOGUE, cjk = listOf("终章", "終章", "终幕", "エピローグ"), latin = listOf(Regex("\\bepilogue\\b"))),
      KindRule(MangaKind.SIDE_STORY, cjk = listOf("外传", "外傳", "外伝"), latin = listOf(Regex("\\bside[\\s._-]*story\\b"))),
      KindRule(MangaKind.SPECIAL, cjk = listOf("番外", "特别篇", "特別篇", "特別編", "特編", "短篇", "短編"), latin = listOf(Regex("\\bspecial\\b"), Regex("\\bextra\\b"), Regex("\\bex\\b"))),
      KindRule(MangaKind.BONUS, cjk = listOf("特典", "おまけ", "描き下ろし", "描きおろし", "赠品", "贈品", "小册子", "ブックレット"), latin = listOf(Regex("\\bbonus\\b"), Regex("\\bomake\\b")))
    )

  // 扩展名：仅匹配字母开头、最多 5 个字符的扩展名。
  private val extPattern = Regex("\\.[a-zA-Z][a-zA-Z0-9]{0,4}$")

  // 文件名末尾的哈希 / UUID 尾巴，clean 时剥除。
  private val hashPattern = Regex("[_\\-\\s]+([0-9a-fA-F]{6,64})$")
  /**
   * Each round strips the UUID before the hash. With hashPattern alone, only the last 12-digit
   * group would match, because the hyphens inside the UUID count as separators.
   */
  private val uuidPattern = Regex("[_\\-\\s]+[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}$")

  // -------- 卷号 --------
  // 中文数字卷：第X卷 / 第X巻。
  private val volumeCjkPattern = Regex("第\\s*([〇零一二三四五六七八九十百千两壱弐参]+)\\s*[卷巻]")

  // 阿拉伯数字卷：第N卷（"第"可省）。
  private val volumeDigitPattern = Regex("(?:第\\s*)?(\\d{1,4})\\s*[卷巻]")
  /**
   * Group 1 holds the "vol"/"volume" form and group 2 the "v" form. (?!\d) rejects runs of five or
   * more digits instead of taking their first four.
   */
  private val volumeLatinPattern = Regex("\\bvol(?:ume)?\\.?\\s*(\\d{1,4})(?!\\d)|\\bv\\.?\\s*(\\d{1,4})(?!\\d)", RegexOption.IGNORE_CASE)

  // 卷字在数字前：「卷26」。
  private val volumePostPattern = Regex("[卷巻]\\s*\\.?\\s*(\\d{1,4})(?!\\d)")

  // -------- 话号 --------
  // 话号区间：「第1-3话」/「1~5話」/「1至4回」。
  private val chapterRangePattern = Regex("(?:第\\s*)?(\\d{1,4})\\s*[-–~至]\\s*(\\d{1,4})\\s*[话話章回]")

  // 阿拉伯数字话号，可带小数点与 a/b/c 后缀：「第N话」/「N.5話」/「Na回」。
  private val chapterDigitPattern = Regex("(?:第\\s*)?(\\d{1,4}(?:\\.\\d{1,4})*)\\s*([a-cA-C])?\\s*[话話章回]")

  // 中文数字话号：「第X话」。
  private val chapterCjkPattern = Regex("第\\s*([〇零一二三四五六七八九十百千两壱弐参]+)\\s*[话話章回]")

  // 英文话号：ch / chapter / ep / episode / c。
  private val chapterLatinPattern = Regex("\\b(?:ch(?:apter)?|ep(?:isode)?)\\.?\\s*(\\d{1,4}(?:\\.\\d{1,4})*)\\s*([a-cA-C])?\\b|\\bc\\.?\\s*(\\d{1,4})\\b", RegexOption.IGNORE_CASE)

  // 上/中/下篇标记。
  private val partPattern =
    Regex("前篇|前編|上篇|中篇|中編|后篇|後篇|後編|下篇")

  // endregion

  // region 公共入口
  /** 按漫画顺序比较两个文件名。 */
  override fun compare(
    a: String,
    b: String,
  ): Int = compareEntries(parse(a), parse(b))

  /** 比较两个已解析的条目；forceVolumeFirst 为 true 时不比较卷号。 */
  fun compareEntries(
    a: MangaEntry,
    b: MangaEntry,
    forceVolumeFirst: Boolean = false,
  ): Int {
    // 卷号
    if (!forceVolumeFirst) {
      // cmp returns null on a tie, so control falls through to the next key. An entry with a
      // volume sorts before one without.
      cmp(a.volume, b.volume)?.let { return it }
    }
    // When volumes tie, a volume-level main entry comes before its chapters. For example, "第2卷"
    // (position 0) sorts before "第2卷 第5话" (position 1).
    val pa = positionOf(a, forceVolumeFirst)
    val pb = positionOf(b, forceVolumeFirst)
    pa.compareTo(pb).let { if (it != 0) return it }
    // 话号
    cmp(a.chapter, b.chapter)?.let { return it }
    // 话号第二个小数点之后的部分
    cmpBase(a.minor, b.minor)?.let { return it }
    // 上/中/下篇
    a.part.compareTo(b.part).let { if (it != 0) return it }
    // 种类兜底。
    a.kind.rank.compareTo(b.kind.rank).let { if (it != 0) return it }
    // Missing sub-numbers count as 0, so a bare "番外" sorts before "番外 1".
    cmpBase(a.subNumber, b.subNumber)?.let { return it }
    // 区间尾部（起点已相等：`1-3话` 排在 `1-5话` 之前）。
    cmpBase(a.rangeEnd, b.rangeEnd)?.let { return it }
    // Cleaned names can tie, for example when two names differ only in extension or hash tail. The
    // raw input then settles the order.
    NaturalOrderComparator.compare(a.fileName, b.fileName).let { if (it != 0) return it }
    return NaturalOrderComparator.compare(a.raw, b.raw)
  }

  /** 按文件名解析结果归入分组。 */
  fun groupOf(name: String): EntryGroup {
    // Parsed without volumeAnchor, so only the name itself decides the group.
    val e = parse(name)
    return when {
      // Kind is checked before chapter, so "番外 第3话" lands in SPECIAL even though it has a chapter.
      // APPENDIX and the book kinds go to BONUS.
      e.kind == MangaKind.SPECIAL || e.kind == MangaKind.SIDE_STORY -> EntryGroup.SPECIAL
      e.kind == MangaKind.BONUS || e.kind == MangaKind.APPENDIX || e.kind == MangaKind.ARTBOOK ||
        e.kind == MangaKind.SETTING_BOOK || e.kind == MangaKind.FANBOOK -> EntryGroup.BONUS
      // Only entries with no special kind reach this branch, so a chapter or a prologue/epilogue
      // makes them SERIAL.
      e.chapter != null || e.kind == MangaKind.PROLOGUE || e.kind == MangaKind.EPILOGUE -> EntryGroup.SERIAL
      e.volume != null -> EntryGroup.TANKOBON
      else -> EntryGroup.OTHER
    }
  }

  /**
   * 按漫画顺序排列 list，selector 取出用于解析的文件名。
   * 有卷号的条目不足一半时不比较卷号；有两个以上多条目系列时，
   * 先按系列条目数（多者在前）与系列名排序，再在系列内排序。
   */
  fun <T> sortByMangaOrder(
    list: List<T>,
    selector: (T) -> String,
  ): List<T> {
    // Lists of size 0 or 1 are returned as the same instance, not copied.
    if (list.size < 2) return list
    val entries = list.map { parse(selector(it)) }
    // Volumes are ignored when fewer than half the entries carry one. For example, 2 of 5 gives 4
    // < 5, so they are ignored; 2 of 4 gives 4 < 4, which is false, so they are kept.
    val ignoreVolume = entries.count { it.volume != null } * 2 < entries.size

    // Groups hold indices into entries, so each name is parsed only once.
    val groups = LinkedHashMap<String, MutableList<Int>>()
    entries.forEachIndexed { index, entry ->
      groups.getOrPut(entry.series) { ArrayList() }.add(index)
    }
    // Groups with a single entry don't count here. With fewer than two multi-entry groups, series
    // are ignored and the whole list is sorted as one.
    val multiEntryGroups = groups.values.count { it.size >= 2 }
    if (multiEntryGroups < 2) {
      return list.indices
        .sortedWith { x, y -> compareEntries(entries[x], entries[y], ignoreVolume) }
        .map { list[it] }
    }

    // Larger series come first. Equal sizes are ordered by the natural order of the series name,
    // which may be empty for names that start with a structural match.
    val orderedGroups =
      groups.entries.sortedWith(
        compareByDescending<Map.Entry<String, MutableList<Int>>> { it.value.size }
          .thenComparator { x, y -> NaturalOrderComparator.compare(x.key, y.key) },
      )
    val result = ArrayList<T>(list.size)
    for (group in orderedGroups) {
      // Each series is sorted with the same volume setting computed for the whole list.
      val indices = group.value.sortedWith { x, y -> compareEntries(entries[x], entries[y], ignoreVolume) }
      for (index in indices) {
        result.add(list[index])
      }
    }
    return result
  }

  // 位置：
  //   0 = 无话号的主线条目（比较卷号时）
  //   1 = 话级条目
  //   2 = 其他
  //   3 = 无话号的附录，排在最后
  private fun positionOf(
    e: MangaEntry,
    duplicateScopesVolume: Boolean = false,
  ): Int =
    when {
      // Checked first, so an appendix with no chapter goes last even when it has a volume.
      e.kind == MangaKind.APPENDIX && e.chapter == null -> 3
      e.scope == EntryScope.CHAPTER -> 1
      // When volumes are ignored, nothing gets position 0, and volume-only main entries drop to 2,
      // after the chapters.
      !duplicateScopesVolume && e.chapter == null && e.kind == MangaKind.MAIN -> 0
      else -> 2
    }

  /**
   * Returns null when both values are missing or equal, which tells compareEntries to try its next
   * key.
   */
  private fun cmp(a: BigDecimal?, b: BigDecimal?): Int? {
    if (a == null && b == null) return null
    if (a == null) return 1 // 有值的排在无值之前
    if (b == null) return -1
    val result = a.compareTo(b)
    if (result != 0) return result
    return null
  }

  // 缺省值按 0 比较。
  private fun cmpBase(a: BigDecimal?, b: BigDecimal?): Int? {
    // Unlike cmp, a missing value counts as zero here, not as last.
    if (a == null && b == null) return null
    val da = a ?: BigDecimal.ZERO
    val db = b ?: BigDecimal.ZERO
    val result = da.compareTo(db)
    if (result != 0) return result
    return null
  }

  /**
   * Returns null for any string BigDecimal rejects, such as an empty regex group.
   */
  private fun bd(s: String): BigDecimal? = runCatching { BigDecimal(s) }.getOrNull()

  /** 解析文件名；文件名中没有卷号时，从 volumeAnchor 中找卷号补充。 */
  fun parse(
    lastSegment: String,
    volumeAnchor: String? = null,
  ): MangaEntry {
    // NFKC turns full-width digits and letters into ASCII, which the \d and Latin patterns below
    // need in order to match.
    val fileName = clean(lastSegment)
    // Locale.ROOT keeps lowercasing the same under every default locale.
    val lowercaseFileName = fileName.lowercase(Locale.ROOT)

    // 卷号与话号锚点，依次尝试 区间 → 阿拉伯数字 → 中文数字 → 英文。
    var volume = findVolume(fileName)
    var chapter: BigDecimal?
    var minor: BigDecimal?
    var rangeEnd: BigDecimal?
    var part: Int
    // Set once any chapter pattern yields a number; every later chapter pattern is skipped once it
    // is true.
    var hasActingAnchor = false
    // Ranges are tried first. Otherwise the digit pattern would read "1-3话" as chapter 3 alone.
    val chapterRange = chapterRangePattern.find(fileName)
    if (chapterRange != null) {
      chapter = bd(chapterRange.groupValues[1])
      rangeEnd = bd(chapterRange.groupValues[2])
      hasActingAnchor = true
    } else {
      rangeEnd = null
      chapter = null
    }

    // The a/b/c suffix sets part even when the number fails to parse.
    val chapterWord = if (!hasActingAnchor) chapterDigitPattern.find(fileName) else null
    if (chapterWord != null) {
      val parsed = decimalNumber(chapterWord.groupValues[1])
      if (parsed != null) {
        chapter = parsed.first
        minor = parsed.second
        hasActingAnchor = true
      } else {
        minor = null
      }
      part = partLetterRank(chapterWord.groupValues[2], 0)
    } else {
      part = 0
      minor = null
    }

    // A CJK match whose numeral parseCjkNumber rejects leaves the anchor unset, so the Latin
    // pattern still gets a try.
    if (!hasActingAnchor) {
      val cjkChapter = chapterCjkPattern.find(fileName)
      if (cjkChapter != null) {
        val parsed = parseCjkNumber(cjkChapter.groupValues[1])
        if (parsed != null) {
          chapter = parsed.toBigDecimal()
          hasActingAnchor = true
        }
      }
    }

    if (!hasActingAnchor) {
      val latinChapter = chapterLatinPattern.find(fileName)
      if (latinChapter != null) {
        // Group 1 comes from "ch"/"chapter"/"ep"/"episode" and group 3 from the bare "c" form. The
        // "c" form has no suffix group, so part keeps its earlier value.
        val candidate =
          latinChapter.groupValues[1]
            .ifEmpty { latinChapter.groupValues[3] }
        val parsed = decimalNumber(candidate)
        if (parsed != null) {
          chapter = parsed.first
          minor = parsed.second
          hasActingAnchor = true
        }
        part = partLetterRank(latinChapter.groupValues[2], part)
      }
    }

    // 没有字母后缀时，前篇/中篇/后篇/下篇 也作为篇标记。
    if (part == 0) {
      val cjkPart = partPattern.find(fileName)
      if (cjkPart != null) {
        val marker = cjkPart.value
        // '中' gives 2. Any of '后', '後' or '下' gives 3. Otherwise the marker is 前篇, 前編 or 上篇, which
        // gives 1.
        part = if (marker.contains('中')) 2 else if (marker.any { it == '后' || it == '後' || it == '下' }) 3 else 1
      }
    }

    // 种类：取第一条命中的规则；中文关键词匹配原文，英文规则匹配小写形式。
    var kind = MangaKind.UNKNOWN
    // Rules are checked in list order and the first hit wins. For example, "画集 特典" becomes
    // ARTBOOK, not BONUS.
    for (rule in kindRules) {
      val hit =
        (rule.cjk.isNotEmpty() && rule.cjk.any { fileName.contains(it) }) ||
          (rule.latin.isNotEmpty() && rule.latin.any { it.containsMatchIn(lowercaseFileName) })
      if (hit) {
        kind = rule.kind
        break
      }
    }

    // 有话号或卷号但未命中种类时视为主线。
    if (kind == MangaKind.UNKNOWN && (hasActingAnchor || volume != null)) kind = MangaKind.MAIN

    // 没有任何锚点时，把纯区间 / 纯数字(+字母) / 纯数字文件名当作话号。
    var number: BigDecimal? = null
    // Runs only when nothing structural was found. Any kind keyword or part marker keeps a name
    // such as "番外 3" from being read as chapter 3.
    if (!hasActingAnchor && volume == null && kind == MangaKind.UNKNOWN && part == 0) {
      val rangeMatch = rangePattern.find(fileName)
      if (rangeMatch != null) {
        number = bd(rangeMatch.groupValues[1])
        rangeEnd = bd(rangeMatch.groupValues[2])
        kind = MangaKind.MAIN
        chapter = number
      } else {
        // For example, "12a" becomes chapter 12 with part 1.
        val partialChapter = pureNumberPartPattern.find(fileName)
        if (partialChapter != null) {
          val parsed = bd(partialChapter.groupValues[1])
          chapter = parsed
          val suffix = partialChapter.groupValues[2]
          part = partLetterRank(suffix, 0)
          kind = MangaKind.MAIN
        } else {
          // For example, "12.5" becomes number and chapter 12.5.
          val pm = pureNumberPattern.find(fileName)
          if (pm != null) {
            val sn = pm.groupValues[2].ifEmpty { null }
            number = bd(pm.groupValues[1] + if (sn != null) ".$sn" else "")
            kind = MangaKind.MAIN
            chapter = number
          }
        }
      }
    }

    // 非主线种类且没有话号时，取末尾数字作为编号（例：番外 3）。
    var trailing: BigDecimal? = null
    // Only entries with a special kind and no chapter take a trailing number. For example, "番外 3"
    // gets subNumber 3.
    if (chapter == null) {
      if (kind != MangaKind.MAIN && kind != MangaKind.UNKNOWN) {
        val m = trailingNumberPattern.find(fileName)
        if (m != null) trailing = bd(m.groupValues[1])
      }
    }

    var scope: EntryScope =
      if (chapter != null) EntryScope.CHAPTER else if (volume != null) EntryScope.VOLUME else EntryScope.SERIES
    // 序章：无话号时记为 -1，排在第一话之前。
    if (kind == MangaKind.PROLOGUE && chapter == null) {
      // -1 puts a numberless prologue before chapter 0 and chapter 1.
      chapter = BigDecimal(-1)
      scope = EntryScope.CHAPTER
    } else if (kind == MangaKind.EPILOGUE && chapter == null) {
      // A numberless epilogue keeps chapter null, so cmp places it after every entry that has a
      // chapter.
      scope = EntryScope.CHAPTER
    }

    // 文件名没有卷号时，从 volumeAnchor 补充。
    if (volume == null && volumeAnchor != null) {
      val prefixed = findVolume(clean(volumeAnchor))
      if (prefixed != null) {
        if (scope == EntryScope.SERIES) scope = EntryScope.VOLUME
        volume = prefixed
      }
    }

    // Counts up to four signals. For example, "第2卷 番外 上篇" scores 3: one for the volume, one for
    // the SPECIAL kind and one for the part.
    var conf = 0
    if (volume != null) conf++
    if (hasActingAnchor || number != null) conf++
    if (kind != MangaKind.UNKNOWN &&
      kind != MangaKind.MAIN
    ) {
      conf++
    }
    if (part > 0) conf++

    return MangaEntry(
      raw = lastSegment,
      fileName = fileName,
      volume = volume,
      chapter = chapter,
      number = number,
      kind = kind,
      scope = scope,
      part = part,
      subNumber = trailing,
      minor = minor,
      rangeEnd = rangeEnd,
      series = seriesPrefixOf(fileName),
      confidence = conf,
    )
  }

  // endregion

  // region 数字解析
  // 把 "1.5.2" 拆成 (1.5, 2)：前两段为话号，其余各段拼接为 minor。
  private fun decimalNumber(s: String): Pair<BigDecimal, BigDecimal?>? {
    val parts = s.split('.')
    val intPart = parts[0]
    val subPart = parts.getOrNull(1)?.let { ".$it" } ?: ""
    val base = bd(intPart + subPart) ?: return null
    val partNums = parts.drop(2).joinToString("").ifEmpty { null }
    val minor = if (partNums != null) bd(partNums) else null
    return Pair(base, minor)
  }

  /** 依次尝试 第X卷 → 第N卷 → vol N / v N → 卷N，找不到返回 null。 */
  private fun findVolume(s: String): BigDecimal? {
    // The first pattern whose number parses wins. For example, "第十二卷" returns 12 from the CJK
    // branch before the digit patterns are tried.
    volumeCjkPattern.find(s)?.let { cjk -> parseCjkNumber(cjk.groupValues[1])?.let { return BigDecimal.valueOf(it) } }
    volumeDigitPattern.find(s)?.let { d -> bd(d.groupValues[1])?.let { return it } }
    volumeLatinPattern.find(s)?.let { lt ->
      val v = lt.groupValues[1].ifEmpty { lt.groupValues[2] }
      bd(v)?.let { return it }
    }
    volumePostPattern.find(s)?.let { po -> bd(po.groupValues[1])?.let { return it } }
    return null
  }

  /** 解析中文数字（如 十五、一百零五），结果不在 1..99999 内或含其他字符时返回 null。 */
  fun parseCjkNumber(s: String): Long? {
    // Digits accumulate in current in base ten; a unit multiplies current, treated as 1 when it is
    // empty, into total. For example, "一百零五" gives 100 + 5 = 105, and "十五" gives 10 + 5 = 15.
    var total = 0L
    var current = 0L
    var seen = false
    for (ch in s) {
      val digit = cjkDigits[ch]
      if (digit != null) {
        current = digit + current * 10L
      } else {
        val unit = cjkUnits[ch] ?: return null
        if (current == 0L) current = 1L
        total += current * unit
        current = 0L
      }
      seen = true
    }
    val result = total + current
    // An empty string, "〇" alone and any unknown character all give null.
    return if (seen && result in 1L until 100000L) result else null
  }

  // endregion

  // region 文件名清洗与系列名
  // 用于确定系列名结束位置的结构锚点。
  private val structuralPatterns: Array<Regex> =
    arrayOf(
      volumeCjkPattern, volumeDigitPattern, volumeLatinPattern, volumePostPattern,
      chapterRangePattern, chapterDigitPattern, chapterCjkPattern, chapterLatinPattern,
    )

  /** 清洗文件名：NFKC 归一、去首尾空白和扩展名，再最多三轮剥除 UUID / 哈希尾巴。 */
  fun clean(s: String): String {
    val normalized = Normalizer.normalize(s, Normalizer.Form.NFKC)
    // Only one extension is removed, because the pattern is anchored at the end.
    var name = extPattern.replace(normalized.trim(), "")
    var round = 0
    while (round < 3) {
      // Rounds stop at the first one that changes nothing. For example, "Title_123456_ab12cd34"
      // loses "_ab12cd34" in round one, then keeps the all-digit "123456" in round two.
      val stripped = hashStrip(uuidPattern.replace(name, ""))
      if (stripped == name) break
      name = stripped
      round++
    }
    // Separators left in front of a removed tail are trimmed here.
    return name.trim('_', '-', ' ', '\u3000', '\t')
  }

  // 只有末尾编码含 a-f 字母时才当作哈希剥除，纯数字保留。
  private fun hashStrip(fileName: String): String {
    val hm = hashPattern.find(fileName)
    if (hm != null) {
      val token = hm.groupValues[1]
      val vh = token.any { ch -> ch in 'a'..'f' || ch in 'A'..'F' }
      // The cut starts at the match, so the separator run before the hex token goes too.
      if (vh) return fileName.substring(0, hm.range.first)
    }
    return fileName
  }

  /** 后缀字母 a/b/c → 1/2/3，空串或其他字母返回 default。 */
  private fun partLetterRank(s: String, default: Int): Int {
    // Only the first character is examined, case-insensitively.
    if (s.isEmpty()) return default
    return when (s[0].lowercaseChar()) {
      'a' -> 1
      'b' -> 2
      'c' -> 3
      else -> default
    }
  }

  // 系列名：第一个结构锚点之前的部分，去掉首尾分隔符。
  internal fun seriesPrefixOf(fileName: String): String = fileName.substring(0, structuralCut(fileName)).trim(' ', '\t', '\u3000', '_', '-', '.', '·')

  // 纯数字、纯数字加字母或纯区间的文件名没有系列名，返回 0。
  private fun structuralCut(fileName: String): Int {
    // Such names return 0, so they all share the empty series key in sortByMangaOrder.
    if (pureNumberPattern.matches(fileName) ||
      pureNumberPartPattern.matches(fileName) ||
      rangePattern.matches(fileName)
    ) return 0
    // The cut is the earliest start of any structural match. For example, "Title 第3卷 第12话" cuts at
    // 第 (index 6), and the series is "Title".
    var cut = fileName.length
    for (p in structuralPatterns) {
      val mm = p.find(fileName)
      if (mm != null && mm.range.first < cut) cut = mm.range.first
    }
    return cut
  }

  // endregion

  // region 兜底正则与数字表
  // 纯数字文件名，可带一位小数部分：「12」「12.5」。
  private val pureNumberPattern = Regex("^\\s*(\\d{1,4})(?:\\.(\\d{1,4}))?\\s*$")

  // 纯数字加 a/b/c：「12a」。
  private val pureNumberPartPattern = Regex("^\\s*(\\d{1,4})\\s*([a-cA-C])\\s*$")

  // 纯区间：「1-3」「1~3」「1至3」。
  private val rangePattern = Regex("^\\s*(\\d{1,4})\\s*[-–~至]\\s*(\\d{1,4})\\s*$")
  /**
   * Takes the last one to four digits at the end, ignoring trailing spaces.
   */
  private val trailingNumberPattern = Regex("(\\d{1,4})\\s*$")

  /**
   * Digits map straight to values, so parseCjkNumber reads "二三" positionally as 23.
   */
  private val cjkDigits = mapOf(
    '〇' to 0L, '零' to 0L, '一' to 1L, '二' to 2L, '三' to 3L, '四' to 4L,
    '五' to 5L, '六' to 6L, '七' to 7L, '八' to 8L, '九' to 9L,
    '两' to 2L, '壱' to 1L, '弐' to 2L, '参' to 3L,
  )
  /**
   * Only 十, 百 and 千 act as multipliers; no larger unit is recognized.
   */
  private val cjkUnits = mapOf('十' to 10L, '百' to 100L, '千' to 1000L)
  // endregion
}
