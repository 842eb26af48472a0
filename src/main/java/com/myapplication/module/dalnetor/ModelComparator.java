package com.myapplication.module.dalnetor;

import com.myapplication.pojos.DalnetorPojo;

import app.cover2.AppUtils;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders Dalnetor pojos by their normalized model name.
 */
public final class ModelComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        // String.valueOf turns a null model into "null", so normalizeModelName is never given
        // null. Arguments other than DalnetorPojo throw ClassCastException.
        DalnetorPojo it = (DalnetorPojo) a;
        AppUtils.AppHelper helper = AppUtils.helper;
        return ComparisonsKt.compareValues(helper.normalizeModelName(String.valueOf(it.getModel())),
                helper.normalizeModelName(String.valueOf(((DalnetorPojo) b).getModel())));

    }
}
