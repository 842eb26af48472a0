package com.myapplication.module.dalnetor;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.DalnetorPojo;

/**
 * Gson type token for reading the stored selected model as a single DalnetorPojo.
 */
public final class PojoType extends TypeToken<DalnetorPojo> {
}
