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
        try {
            return new BigDecimal(String.valueOf(((AccessoriesPojo) second).getRank()))
                    .compareTo(new BigDecimal(String.valueOf(((AccessoriesPojo) first).getRank())));
        } catch (NumberFormatException e) {
            return ComparisonsKt.compareValues(((AccessoriesPojo) second).getRank(), ((AccessoriesPojo) first).getRank());
        }
    }
}
