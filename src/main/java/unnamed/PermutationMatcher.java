/*
 * Assigns real captures one-to-one to registered candidates by brute force. findMatch builds every
 * ordering of candidate indices through the recursive generatePermutations, then tests them in
 * order and returns the first ordering in which every pair fits. n candidates give n! orderings,
 * so 3 candidates give 6 and 8 give 40320.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermutationMatcher {
    /**
     * Filled through addCandidate; its order fixes the order in which orderings are tried.
     */
    public final ArrayList<CaptureSpec> candidates = new ArrayList<>();

    public final void addCandidate(CaptureSpec candidate) {
        candidates.add(candidate);
    }

    // Adds to destination every arrangement of distinct values from [0, totalValues)
    // that fills selectedValues from position onwards.
    public static void generatePermutations(ArrayList<int[]> destination, int totalValues, int[] selectedValues, int position) {
        // The working array is overwritten as the recursion continues, so a clone is stored at
        // each complete ordering.
        if (position >= selectedValues.length) {
            destination.add(selectedValues.clone());
            return;
        }

        for (int value = 0; value < totalValues; value++) {
            boolean exists = false;
            // Only slots before position are checked, so stale values left in later slots by an
            // earlier branch cannot block a value.
            for (int i = 0; i < position; i++) {
                if (value == selectedValues[i]) {
                    exists = true;
                    break;
                }
            }
            if (exists) {
                continue;
            }
            selectedValues[position] = value;
            generatePermutations(destination, totalValues, selectedValues, position + 1);
        }
    }

    public final List<CaptureSpec> findMatch(ArrayList<CaptureSpec> realCaptures) {
        // An empty input matches trivially and returns an empty list, even when candidates exist.
        if (realCaptures.isEmpty()) {
            return new ArrayList<>();
        }
        // With unequal counts no one-to-one assignment exists, so null means no match.
        if (realCaptures.size() != candidates.size()) {
            return null;
        }
        ArrayList<int[]> permutations = new ArrayList<>();
        int[] permutation = new int[candidates.size()];
        generatePermutations(permutations, candidates.size(), permutation, 0);
        CaptureSpec[] orderedCaptures = new CaptureSpec[realCaptures.size()];
        loop:
        for (int[] indices : permutations) {
            boolean match = true;
            for (int i = 0; i < candidates.size(); i++) {
                if (indices[i] < realCaptures.size()) {
                    CaptureSpec candidate = candidates.get(i);
                    CaptureSpec realCapture = realCaptures.get(indices[i]);
                    // A capture fits a candidate of the same kind whose size rank is not lower,
                    // as long as their modes agree or either of them is DEFAULT.
                    boolean supported = realCapture.size.rank <= candidate.size.rank
                            && realCapture.kind == candidate.kind
                            && (candidate.mode == ConfigOption.DEFAULT
                                    || realCapture.mode == ConfigOption.DEFAULT
                                    || realCapture.mode == candidate.mode);
                    match &= supported;
                    if (!match) {
                        // Gives up on this ordering at the first pair that does not fit and moves
                        // to the next one.
                        continue loop;
                    }
                    // The result is indexed by real capture, not by candidate: with indices {1,
                    // 0}, candidate 0 lands in slot 1. Slots left from a failed ordering are all
                    // overwritten by a later success, since each ordering covers every index.
                    orderedCaptures[indices[i]] = candidates.get(i);
                }
            }
            if (match) {
                return Arrays.asList(orderedCaptures);
            }
        }
        return null;
    }
}
