/*
 * Orders TshirtMasterDataRes items by getInStock ascending through Kotlin's compareValues, which
 * ranks null below any value; other element types throw ClassCastException.
 */
package com.myapplication.module.tshirt;

import com.myapplication.pojos.TshirtMasterDataRes;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StockComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((TshirtMasterDataRes) a).getInStock(), ((TshirtMasterDataRes) b).getInStock());
    }
}
