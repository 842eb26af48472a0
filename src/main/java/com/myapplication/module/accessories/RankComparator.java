package com.myapplication.module.accessories;

import com.myapplication.pojos.AccessoriesPojo;

import java.util.Comparator;

import ua.a_2;

// Orders accessories by rank, highest first
public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are passed second before first, reversing the order a_2.e would give.
        return a_2.e(((AccessoriesPojo) second).getRank(), ((AccessoriesPojo) first).getRank());
    }
}
