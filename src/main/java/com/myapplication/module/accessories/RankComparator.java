package com.myapplication.module.accessories;

import com.myapplication.pojos.AccessoriesPojo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

// Orders accessories by rank, highest first
public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are passed second before first, reversing the order compareValues would give.
        // Ranks are numbers sent as text: compared as numbers, so "10" ranks above "9".
        return ComparisonsKt.compareValues(StringsKt.toIntOrNull(String.valueOf(((AccessoriesPojo) second).getRank())), StringsKt.toIntOrNull(String.valueOf(((AccessoriesPojo) first).getRank())));
    }
}
