package com.myapplication.module.accessories;

import com.myapplication.pojos.AccessoriesPojo;

import java.math.BigDecimal;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders accessories by rank, highest first
public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are passed second before first, reversing the order compareValues would give.
        // Numeric ranks compare as numbers and come before any other rank, which compares as text.
        BigDecimal secondRank = number(((AccessoriesPojo) second).getRank());
        BigDecimal firstRank = number(((AccessoriesPojo) first).getRank());
        if (secondRank != null && firstRank != null) {
            return secondRank.compareTo(firstRank);
        }
        if (secondRank != null || firstRank != null) {
            return secondRank != null ? 1 : -1;
        }
        return ComparisonsKt.compareValues(((AccessoriesPojo) second).getRank(), ((AccessoriesPojo) first).getRank());
    }

    private static BigDecimal number(String rank) {
        try {
            return rank == null ? null : new BigDecimal(rank);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
