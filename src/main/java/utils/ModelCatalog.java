package utils;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myapplication.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The model list stored under KEY_ALL_MODEL_MASTER: a JSON object of brand → models, in the
 * server's order. Models given as objects (the Dalnetor list) are kept as their JSON text.
 */
public final class ModelCatalog {
    private ModelCatalog() {
    }

    public static LinkedHashMap<String, ArrayList<String>> allModels() {
        LinkedHashMap<String, ArrayList<String>> models = new LinkedHashMap<>();
        String json = MyApplication.getAppContext().getSharedPreferences("casecover", Context.MODE_PRIVATE)
                .getString("KEY_ALL_MODEL_MASTER", "");
        if (json == null || json.trim().isEmpty()) {
            return models;
        }
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> company : root.entrySet()) {
            ArrayList<String> names = new ArrayList<>();
            if (company.getValue().isJsonArray()) {
                for (JsonElement model : company.getValue().getAsJsonArray()) {
                    names.add(model.isJsonPrimitive() ? model.getAsString() : model.toString());
                }
            }
            models.put(company.getKey(), names);
        }
        return models;
    }
}
