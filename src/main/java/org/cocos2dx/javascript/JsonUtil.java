/*
 * Parses JSON object text with org.json: jsonStringToMap collects its top-level values as parsed,
 * and fromJson switches each of them on its Java type into a Bundle entry. Text that is not a JSON
 * object throws JSONException, and empty text does too.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns the game's JSON event params into the forms that the analytics SDKs take. */
public class JsonUtil {
	/** Each value of a JSON object under its key, by its type; other values as their JSON text. */
	public static Bundle fromJson(String json) throws JSONException {
		Bundle bundle = new Bundle();
		for (Map.Entry<String, Object> entry : jsonStringToMap(json).entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// org.json parses a whole number as an Integer when it fits an int and as a Long
			// otherwise, so 3 lands here and 5000000000 lands in the Long branch below.
			if (value instanceof Integer) {
				bundle.putInt(key, (Integer) value);
			} else if (value instanceof Long) {
				bundle.putLong(key, (Long) value);
			} else if (value instanceof Double) {
				bundle.putDouble(key, (Double) value);
			} else if (value instanceof Boolean) {
				bundle.putBoolean(key, (Boolean) value);
			} else {
				// Strings, nested objects and arrays reach this branch, and so does
				// JSONObject.NULL, which becomes the text "null".
				bundle.putString(key, value.toString());
			}
		}
		return bundle;
	}

	public static Map<String, Object> jsonStringToMap(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		Map<String, Object> map = new HashMap<String, Object>();
		for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
			String key = keys.next();
			map.put(key, object.get(key));
		}
		return map;
	}
}
