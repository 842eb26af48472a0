/*
 * Orders model-name strings by the helper's normalized form, using Kotlin's null-safe natural
 * ordering, so sorting ignores whatever normalization strips.
 */
package com.myapplication.module.companymodellisting;

import java.util.Comparator;

import app.cover2.AppUtils;

import kotlin.comparisons.ComparisonsKt;

public final class ModelNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        AppUtils.AppHelper appHelper = AppUtils.helper;
        return ComparisonsKt.compareValues(appHelper.normalizeModelName((String) obj), appHelper.normalizeModelName((String) obj2));
    }
}
