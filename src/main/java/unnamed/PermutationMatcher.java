/*
 * Assigns registered candidates to the entries of an input list by trying every ordering.
 * findMatch generates all permutations of candidate indices with fillPermutations. It accepts the
 * first one in which each list entry has a level no higher than its candidate's and the same kind.
 * Work and memory grow with the factorial of the candidate count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 通过穷举排列, 把输入列表中的条目与已登记的候选项一一配对
public final class PermutationMatcher {

    public final ArrayList candidates = new ArrayList();

    // 递归生成 0..length-1 的全部排列, 每个排列以副本加入结果
    public static void fillPermutations(int[] sequence, ArrayList allPermutations, int length, int depth) {
        // A full sequence is cloned because later branches overwrite the same array. For length 3
        // the results come out as 012, 021, 102, 120, 201, 210.
        if (depth >= sequence.length) {
            allPermutations.add(sequence.clone());
            return;
        }

        for (int end = 0; end < length; end++) {
            boolean conflict = false;
            for (int index = 0; index < depth; index++) {
                if (end == sequence[index]) {
                    conflict = true;
                    break;
                }
            }
            if (!conflict) {
                sequence[depth] = end;
                fillPermutations(sequence, allPermutations, length, depth + 1);
            }
        }
    }

    // 登记一个候选项
    public final void addCandidate(TitleEntry titleEntry) {
        candidates.add(titleEntry);
    }

    // 找到第一个全部匹配的排列即返回, 结果按输入列表的位置放置对应候选项; 数量不符或无匹配时返回 null
    public final List findMatch(List list) {
        // An empty input yields an empty list even when candidates are registered; the size check
        // applies only to non-empty input.
        if (list.isEmpty()) {
            return new ArrayList();
        }

        if (list.size() != candidates.size()) {
            return null;
        }

        int size = candidates.size();
        ArrayList allPermutations = new ArrayList();
        int[] state = new int[size];
        
        fillPermutations(state, allPermutations, size, 0);

        // Shared across attempts. A successful permutation writes every slot, so entries left by
        // failed attempts never reach the result.
        TitleEntry[] pageIndices = new TitleEntry[list.size()];
        for (Object permutation : allPermutations) {
            boolean allMatched = true;
            for (int pos = 0; pos < candidates.size(); pos++) {
                if (((int[]) permutation)[pos] < list.size()) {
                    TitleEntry title = (TitleEntry) candidates.get(pos);
                    TitleEntry next = (TitleEntry) list.get(((int[]) permutation)[pos]);
                    title.getClass();
                    // Example: with permutation 1,0, candidate 0 is checked against list entry 1
                    // and placed at index 1, and candidate 1 against entry 0.
                    allMatched = allMatched & (next.spec.level <= title.spec.level && next.kind == title.kind);
                    if (!allMatched) {
                        break;
                    }
                    pageIndices[((int[]) permutation)[pos]] = (TitleEntry) candidates.get(pos);
                }
            }
            
            if (allMatched) {
                // Arrays.asList wraps the array, so the returned list has a fixed size.
                return Arrays.asList(pageIndices);
            }
        }
        return null;
    }
}
