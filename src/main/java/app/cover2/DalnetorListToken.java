package app.cover2;

import com.google.gson.reflect.TypeToken;
import com.myapplication.pojos.DalnetorPojo;

import java.util.List;

/**
 * Captures List<DalnetorPojo> as a runtime type, so Gson can deserialize the generic list despite
 * erasure.
 */
public class DalnetorListToken extends TypeToken<List<DalnetorPojo>> {}
