package com.myapplication.module.dalnetor;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.DalnetorPricesList;

import java.util.List;

/**
 * Gson type token for reading KEY_DALNETOR_PRICE_LIST as a list of DalnetorPricesList.
 */
public final class PricesListType extends TypeToken<List<? extends DalnetorPricesList>> {
}
