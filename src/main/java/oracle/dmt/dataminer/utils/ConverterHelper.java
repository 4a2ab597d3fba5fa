package oracle.dmt.dataminer.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.dmt.dataminer.controls.NameValuePair;
import oracle.javatools.util.Pair;

/**
 * Unchecked casts. Because of generic erasure, the element types are not checked here: a wrong
 * element type fails later with ClassCastException when an element is used. A non-matching
 * container fails at once, and null passes through as null.
 */
public class ConverterHelper {
	/**
	 * Casts the value as a String list.
	 * 
	 * @param value
	 *            The value to be cast
	 * @return The cast value
	 */
	@SuppressWarnings("unchecked")
	public static List<String> objectToStringList(Object value) {
		return (List<String>) value;
	}

	/**
	 * Casts the value as a NameValuePair list.
	 * 
	 * @param value
	 *            The value to be cast
	 * @return The cast value
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<NameValuePair> objectToNameValuePairList(Object value) {
		return ((ArrayList<NameValuePair>) value);
	}

	public static ArrayList<Pair<String, Boolean>> objectToPairList(Object value) {
		return ((ArrayList<Pair<String, Boolean>>) value);
	}

	public static Map<String, Boolean> objectToMapStringBoolean(Object value) {
		return ((Map<String, Boolean>) value);
	}

	public static Map<String, Object> objectToMapStringObject(Object value) {
		return ((Map<String, Object>) value);
	}
}
