/*
 * Fuzzy title index over a list of records, built once in the constructor and queried with
 * findSimilar. Each record's two names are expanded into variants and normalized into keys of at
 * least two characters. keys and postingList.ids grow in parallel: the key at index i came from
 * the record at ids[i]. A bigram map from each key's two-character substrings back to key indices
 * drives the query. findSimilar gathers keys that share bigrams with the query and scores them by
 * bigram overlap, Jaro-Winkler similarity, affix and first-character bonuses, and record votes. It
 * then sorts the scores and returns the top entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.Pair;
import kotlin.collections.builders.SetBuilder;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;

public final class FuzzyIndex {
    public final ArrayList<MetaRecord> records;
    public final TitleNormalizer normalizer;
    /**
     * One entry per record, in record order, built from nameCn alone by the same separator, tilde
     * and episode-suffix steps used for the variants; putIfBetter uses it to group matches.
     */
    public final String[] normalizedKeys;
    /**
     * Maps a bigram to the indices in keys of every key that contains it, in ascending order
     * because the fill loop walks keys from index 0.
     */
    public final HashMap<String, int[]> postings;
    /**
     * A key string can appear at several indices when different records or variants normalize to
     * the same text; each index is a separate posting and candidate.
     */
    public final ArrayList<String> keys;
    /**
     * Despite the name, this ends up holding the record with the most votes for each key; on a tie
     * the earlier record stays, because replacement needs strictly more votes.
     */
    public final HashMap<String, Integer> firstIndexByKey;
    /**
     * Growable array parallel to keys, starting with capacity 64 and doubling when full; count
     * equals keys.size() after construction.
     */
    public final PostingList postingList;
    /**
     * log1p of the highest vote count, with a floor of 1 vote, so it is at least log1p(1) and
     * dividing by it in findSimilar never divides by zero.
     */
    public final double logMaxWeight;

    public FuzzyIndex(ArrayList<MetaRecord> records, TitleNormalizer normalizer) {
        this.records = records;
        this.normalizer = normalizer;
        this.firstIndexByKey = new HashMap<>();
        this.keys = new ArrayList<>();
        PostingList initialPostingList = new PostingList(0, 0);
        initialPostingList.ids = new int[64];
        this.postingList = initialPostingList;
        this.postings = new HashMap<>();
        // Starting at 1 keeps the divisor positive even when every record has 0 votes or the list
        // is empty.
        int maxVotes = 1;
        for (MetaRecord record : records) {
            maxVotes = Math.max(maxVotes, record.votes);
        }
        this.logMaxWeight = Math.log1p(maxVotes);
        HashMap counts = new HashMap<>();
        KeyCounter countKey = new KeyCounter(counts, (byte) 13);
        int recordCount = this.records.size();
        for (int id = 0; id < recordCount; id++) {
            MetaRecord record = this.records.get(id);
            List<String> names = CollectionUtils.listOf(new String[]{record.nameCn, record.name});
            for (String base : names) {
                // An empty name is skipped, so a record with only one name contributes keys from
                // that name alone.
                if (base.length() == 0) {
                    continue;
                }
                // Variants accumulate in order: the name, the name with separators turned into
                // spaces, the part before the first tilde of each, then each with the episode suffix
                // removed. The LinkedHashSet drops exact repeats.
                LinkedHashSet<String> variants = new LinkedHashSet<>();
                variants.add(base);
                variants.add(TitleNormalizer.SEPARATOR_PATTERN.replace(base, " "));
                ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.iterateAndTransform(variants, 10));
                for (String variant : variants) {
                    trimmed.add(StringUtils.trim(ListsKt.firstOrNull(TitleNormalizer.TILDE_PATTERN.splitToSequence(variant, 0))).toString());
                }
                variants.addAll(trimmed);
                ArrayList<String> stripped = new ArrayList<>(CollectionUtils.iterateAndTransform(variants, 10));
                for (String variant : variants) {
                    stripped.add(StringUtils.trim(TitleNormalizer.EPISODE_SUFFIX_PATTERN.replace(variant, "")).toString());
                }
                variants.addAll(stripped);
                ArrayList<String> nonEmpty = new ArrayList<>();
                for (String variant : variants) {
                    if (variant.length() > 0) {
                        nonEmpty.add(variant);
                    }
                }
                for (String variant : ListsKt.distinctOf(nonEmpty)) {
                    String k = TitleNormalizer.normalize(this.normalizer, variant);
                    // Keys shorter than two characters are dropped, so every indexed key has at
                    // least one bigram.
                    if (k.length() >= 2) {
                        this.keys.size();
                        this.keys.add(k);
                        PostingList postingList = this.postingList;
                        int count = postingList.count;
                        int[] ids = postingList.ids;
                        // Doubling when count reaches capacity keeps the append amortized
                        // constant; for example, the 65th key copies the array into one of length
                        // 128.
                        if (count == ids.length) {
                            ids = Arrays.copyOf(ids, count * 2);
                            postingList.ids = ids;
                        }
                        ids[postingList.count++] = id;
                        // keep the record with the most votes for each key
                        Integer idx = this.firstIndexByKey.get(k);
                        if (idx == null || record.votes > this.records.get(idx).votes) {
                            this.firstIndexByKey.put(k, id);
                        }
                        // The second pass sizes each bigram's posting array from counts and writes
                        // to it with MapsKt.getValue, so counts must hold, for every bigram of
                        // every stored key, the number of keys containing it; otherwise getValue
                        // throws or a write runs past the array end.
                        countKey.invoke(k);
                    }
                }
            }
        }
        // Arrays are allocated to their exact final size first and filled in a second pass, which
        // avoids growing lists per bigram.
        for (Object element : counts.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            this.postings.put((String) entry.getKey(), new int[((Number) entry.getValue()).intValue()]);
        }
        // Per-bigram write cursor into the arrays just allocated; after the loop each cursor
        // equals its array length.
        HashMap<String, Integer> writePos = new HashMap<>(counts.size());
        int keyCount = this.keys.size();
        for (int i = 0; i < keyCount; i++) {
            String key = this.keys.get(i);
            Set grams;
            if (key.length() < 2) {
                grams = key.length() == 0 ? EmptySet.INSTANCE : SetsKt.setOf(key);
            } else {
                SetBuilder bigrams = new SetBuilder(key.length() - 1);
                int last = key.length() - 1;
                for (int k = 0; k < last; k++) {
                    bigrams.add(key.substring(k, k + 2));
                }
                grams = SetsKt.build(bigrams);
            }
            // grams is a set, so a key that repeats a bigram, such as "abab" with "ab" twice, is
            // posted only once for it.
            for (String gram : (Set<String>) grams) {
                int cursor = writePos.getOrDefault(gram, 0);
                MapsKt.getValue(this.postings, gram)[cursor] = i;
                writePos.put(gram, cursor + 1);
            }
        }
        int recordTotal = this.records.size();
        String[] normalized = new String[recordTotal];
        // nameCn is used even when it is empty, so such a record gets the normalization of an
        // empty string as its grouping key.
        for (int i = 0; i < recordTotal; i++) {
            String nameCn = this.records.get(i).nameCn;
            String spaced = TitleNormalizer.SEPARATOR_PATTERN.replace(nameCn, " ");
            String head = ListsKt.firstOrNull(TitleNormalizer.TILDE_PATTERN.splitToSequence(spaced, 0));
            normalized[i] = TitleNormalizer.normalize(this.normalizer, TitleNormalizer.EPISODE_SUFFIX_PATTERN.replace(head, ""));
        }
        this.normalizedKeys = normalized;
    }

    /**
     * Keeps at most one match per grouping key of its record in map. A newcomer replaces the
     * stored match only if it scores higher, or scores the same while being preferred and the
     * stored one is not; otherwise the first stored match stays.
     */
    public static final void putIfBetter(FuzzyIndex index, LinkedHashMap map, ScoredMatch match) {
        String key = index.normalizedKeys[match.recordIndex];
        ScoredMatch existing = (ScoredMatch) map.get(key);
        if (existing != null) {
            float score = match.score;
            float existingScore = existing.score;
            if (!(score > existingScore) && (score != existingScore || !match.preferred || existing.preferred)) {
                return;
            }
        }
        map.put(key, match);
    }

    /**
     * Returns at most limit pairs of score and record id. Any one record can appear more than
     * once, because each of its keys is scored on its own.
     */
    public final List findSimilar(int limit, String name) {
        int length = name.length();
        Set empty = EmptySet.INSTANCE;
        int matches = 0;
        Set queryGramSet;
        if (length < 2) {
            if (name.length() == 0) {
                queryGramSet = empty;
            } else {
                queryGramSet = SetsKt.setOf(name);
            }
        } else {
            SetBuilder bigrams = new SetBuilder(name.length() - 1);
            int last = name.length() - 1;
            for (int k = 0; k < last; k++) {
                bigrams.add(name.substring(k, k + 2));
            }
            queryGramSet = SetsKt.build(bigrams);
        }
        // An empty query has no grams, so it returns an empty list before any lookup.
        if (queryGramSet.isEmpty()) {
            return (List) EmptyList.INSTANCE;
        }
        // Maps a key index to how many query bigrams it shares: the first hit stores 1, and later
        // hits are combined by CountMerger. The Dice step below reads the merged value as the
        // shared count.
        HashMap votes = new HashMap<>();
        for (String element : (Set<String>) queryGramSet) {
            int[] postingIdx = this.postings.get(element);
            if (postingIdx == null) {
                continue;
            }
            for (int idx : postingIdx) {
                MaxOp maxOp = MaxOp.INSTANCE;
                votes.merge(idx, 1, new CountMerger((byte) 0));
            }
        }
        ArrayList candidates = new ArrayList<>(votes.size());
        for (Object element : votes.entrySet()) {
            Map.Entry e = (Map.Entry) element;
            int idx = ((Number) e.getKey()).intValue();
            int shared = ((Number) e.getValue()).intValue();
            String key = this.keys.get(idx);
            Set keyGrams;
            if (key.length() < 2) {
                if (key.length() == 0) {
                    keyGrams = empty;
                } else {
                    keyGrams = SetsKt.setOf(key);
                }
            } else {
                SetBuilder bigrams = new SetBuilder(key.length() - 1);
                int last = key.length() - 1;
                for (int k = 0; k < last; k++) {
                    bigrams.add(key.substring(k, k + 2));
                }
                keyGrams = SetsKt.build(bigrams);
            }
            float dice;
            if (!queryGramSet.isEmpty() && !keyGrams.isEmpty()) {
                int querySize = queryGramSet.size();
                // Dice coefficient; for example, query "abcd" with bigrams {ab, bc, cd} against
                // key "abce" with {ab, bc, ce} shares 2, giving 2*2/(3+3) ≈ 0.667.
                dice = shared * 2.0F / (keyGrams.size() + querySize);
            } else {
                dice = 0.0F;
            }
            // Jaro similarity
            float jw;
            if (name.equals(key)) {
                jw = 1.0F;
            } else {
                int length1 = name.length();
                int length2 = key.length();
                if (length1 != 0 && length2 != 0) {
                    // Characters match only within this distance of the same position; for lengths
                    // 6 and 6 the window is 2, and for lengths 1 and 2 it floors to 0.
                    int matchWindow = Math.max(length1, length2) / 2 - 1;
                    if (matchWindow < 0) {
                        matchWindow = 0;
                    }
                    boolean[] nameMatched = new boolean[length1];
                    boolean[] keyMatched = new boolean[length2];
                    for (int i = 0; i < length1; i++) {
                        int j = i - matchWindow;
                        if (j < 0) {
                            j = 0;
                        }
                        int end = i + matchWindow + 1;
                        if (end > length2) {
                            end = length2;
                        }
                        for (; j < end; j++) {
                            // Each key character can be claimed once, and every name character
                            // takes the first free match in its window, so the matching is greedy
                            // left to right.
                            if (!keyMatched[j] && name.charAt(i) == key.charAt(j)) {
                                nameMatched[i] = true;
                                keyMatched[j] = true;
                                matches++;
                                break;
                            }
                        }
                    }
                    if (matches != 0) {
                        int transpositions = 0;
                        int j = 0;
                        for (int i = 0; i < length1; i++) {
                            if (nameMatched[i]) {
                                // Walks both matched sequences in order and counts positions where
                                // they differ; halving that count gives the transpositions.
                                for (; !keyMatched[j]; j++) {}
                                if (name.charAt(i) != key.charAt(j)) {
                                    transpositions++;
                                }
                                j++;
                            }
                        }
                        float m = matches;
                        // For "martha" vs "marhta": m = 6, with 2 differing positions so 1
                        // transposition, giving (5/6 + 1 + 1) / 3 ≈ 0.944.
                        jw = ((m - transpositions / 2.0F) / m + (m / length2 + m / length1)) / 3.0F;
                    } else {
                        jw = 0.0F;
                    }
                } else {
                    jw = 0.0F;
                }
            }
            // Winkler prefix bonus
            if (jw > 0.7F) {
                // Counts the shared prefix up to 4 characters, and 0.1 per character goes to
                // scaleAdd; the result is capped at 1 on the next line.
                int prefixLimit = Math.min(4, Math.min(name.length(), key.length()));
                int prefix;
                for (prefix = 0; prefix < prefixLimit && name.charAt(prefix) == key.charAt(prefix); prefix++) {}
                jw = MathUtils.scaleAdd(1.0F, jw, prefix * 0.1F, jw);
            }
            float charScore = Math.min(jw, 1.0F);
            if (name.length() >= 3 && key.length() >= 3 && !name.equals(key) && (StringUtils.isAffixMatch(key, name, false) || StringUtils.isAffixMatch(name, key, false))) {
                // Shorter length over longer length; with lengths 3 and 6 the ratio is 0.5, giving
                // a floor of 0.875 for a plain affix match or 0.925 when one contains the other as
                // a word.
                float ratio = (float) Math.min(name.length(), key.length()) / Math.max(name.length(), key.length());
                float boost;
                float base;
                if (!RegexUtils.containsWord(key, name, false) && !RegexUtils.containsWord(name, key, false)) {
                    boost = ratio * 0.25F;
                    base = 0.75F;
                } else {
                    boost = ratio * 0.15F;
                    base = 0.85F;
                }
                charScore = Math.max(charScore, boost + base);
            }
            if (name.length() >= 3 && key.length() >= 3) {
                if (name.length() == 0) {
                    ExceptionUtils.fail("Char sequence is empty.");
                    return null;
                }
                char first = name.charAt(0);
                if (key.length() == 0) {
                    ExceptionUtils.fail("Char sequence is empty.");
                    return null;
                }
                // Same first character and same script add 0.03, capped at 1.0.
                if (first == key.charAt(0) && StringUtils.scriptOf(name) == StringUtils.scriptOf(key)) {
                    charScore = Math.min(charScore + 0.03F, 1.0F);
                }
            }
            // Candidates whose character score is below 0.55 are dropped whatever their bigram
            // overlap or votes.
            if (!(charScore < 0.55F)) {
                PostingList postingList = this.postingList;
                int recordIndex = postingList.ids[idx];
                // The weights 0.84, 0.12 and 0.04 add up to 1, so the top score is 1.0 for an
                // exact match on a record with the most votes; for example, charScore 0.9, dice
                // 0.667 and maximal votes give 0.756 + 0.08 + 0.04 ≈ 0.876.
                Float score = (float) (Math.log1p(this.records.get(recordIndex).votes) / logMaxWeight) * 0.04F + (dice * 0.12F + charScore * 0.84F);
                Integer id = postingList.ids[idx];
                // The pair stores the record id taken from postingList.ids, not the key index.
                candidates.add(new Pair(score, id));
            }
            // matches is declared outside the loop, so it must be reset here, or the Jaro count
            // would carry over into the next candidate.
            matches = 0;
        }
        ScoreSelector selector = new ScoreSelector((byte) 22);
        // The order comes from CandidateComparator, which also receives this index, and only the
        // first limit entries after sorting are returned.
        MutableListUtils.sortWith(candidates, new CandidateComparator(selector, this));
        return ListsKt.take(candidates, limit);
    }
}
