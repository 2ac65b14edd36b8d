/*
 * Reads one typed value from a Gson JsonObject and falls back to a caller-supplied default instead
 * of throwing. The overload chosen by the default's type decides whether getAsInt, getAsDouble or
 * getAsString converts the element.
 */
package meta.mhelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonHelper {
	/**
	 * 获取JSON数据值
	 * @param jsonObject
	 * @param key
	 * @param def
	 * @return
	 */
	public static int getValue(JsonObject jsonObject, String key, int def) {
		if (jsonObject == null) {
			return def;
		}
		JsonElement objectElement;
		try {
			objectElement = jsonObject.get(key);
			// A null object, a missing key and an explicit JSON null all give def.
			if (objectElement == null || objectElement.isJsonNull())
				return def;
			return objectElement.getAsInt();
		} catch (Exception ex) {
			// A conversion failure, such as a non-numeric string or an array read through the int
			// overload, is printed and also yields def.
			ex.printStackTrace();
			return def;
		} 
	}
	/**
	 * 获取JSON数据值
	 * @param jsonObject
	 * @param key
	 * @param def
	 * @return
	 */
	public static double getValue(JsonObject jsonObject, String key, double def) {
		if (jsonObject == null) {
			return def;
		}
		JsonElement objectElement;
		try {
			objectElement = jsonObject.get(key);
			if (objectElement == null || objectElement.isJsonNull())
				return def;
			return objectElement.getAsDouble();
		} catch (Exception ex) {
			ex.printStackTrace();
			return def;
		} 
	}
	/**
	 * 获取JSON数据值
	 * @param jsonObject
	 * @param key
	 * @param def
	 * @return
	 */
	public static String getValue(JsonObject jsonObject, String key, String def) {
		if (jsonObject == null) {
			return def;
		}
		JsonElement objectElement;
		try {
			objectElement = jsonObject.get(key);
			if (objectElement == null || objectElement.isJsonNull())
				return def;
			return objectElement.getAsString();
		} catch (Exception ex) {
			ex.printStackTrace();
			return def;
		} 
	}
}
