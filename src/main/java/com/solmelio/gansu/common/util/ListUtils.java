/*
 * Small static list helpers that treat null like an empty list where they check for it, and test
 * items with equals-based contains or a caller's predicate.
 */
package com.solmelio.gansu.common.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static boolean isNullOrEmpty(List<?> list) {
        return null == list || list.isEmpty();
    }

    /**
     * Counts items of filterWith that filterFrom does not contain, compared with equals.
     * Duplicates count each time, so from [a, b] and with [a, c, c] give 2.
     */
    public static int countMissing(final List<?> filterFrom, List<?> filterWith) {

        if (isNullOrEmpty(filterWith)) {
            return 0;
        }

        if (isNullOrEmpty(filterFrom)) {
            return filterWith.size();
        }

        int count = 0;

        for(Object item : filterWith) {

            if (!filterFrom.contains(item)) {
                count++;
            }
        }

        return count;
    }

    public static <T> List<T> filter(final List<T> list, final ItemFilter<T> filter) {

        ArrayList<T> filtered = new ArrayList<>();

        for(T item : list) {

            if (filter.accept(item)) {
                filtered.add(item);
            }
        }

        // The result is trimmed to its size; a null list throws when iterated.
        filtered.trimToSize();

        return filtered;
    }

    public interface ItemFilter<T> {

        boolean accept(T item);
    }
}
