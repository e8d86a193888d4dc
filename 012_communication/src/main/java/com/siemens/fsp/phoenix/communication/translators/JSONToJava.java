package com.siemens.fsp.phoenix.communication.translators;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts JSON text to Java collections: arrays to lists, objects to maps, JSON null to null;
 * nested values are converted too.
 */
public class JSONToJava
{
    /**
     * @return the list of the JSON array text
     * @throws JSONException
     *             if the text is no JSON array
     */
    public List<Object> getList(final String json) throws JSONException
    {
        return toList(new JSONArray(json));
    }

    /**
     * @return the map of the JSON object text
     * @throws JSONException
     *             if the text is no JSON object
     */
    public Map<String, Object> getMap(final String json) throws JSONException
    {
        return toMap(new JSONObject(json));
    }

    private List<Object> toList(final JSONArray array)
    {
        // The list is presized to the array length. opt keeps a JSON null as JSONObject.NULL, and
        // toJava turns that into null.
        final List<Object> list = new ArrayList<Object>(array.length());
        for (int i = 0; i < array.length(); i++)
        {
            list.add(toJava(array.opt(i)));
        }
        return list;
    }

    private Map<String, Object> toMap(final JSONObject object)
    {
        // LinkedHashMap keeps the keys in the order the JSONObject iterator gives them.
        final Map<String, Object> map = new LinkedHashMap<String, Object>();
        for (final Iterator<String> keys = object.keys(); keys.hasNext();)
        {
            final String key = keys.next();
            map.put(key, toJava(object.opt(key)));
        }
        return map;
    }

    /**
     * Nested arrays and objects are converted recursively, one call per nesting level.
     * JSONObject.NULL becomes null, and strings, numbers and booleans are returned unchanged.
     */
    private Object toJava(final Object value)
    {
        if (value instanceof JSONArray)
        {
            return toList((JSONArray) value);
        }
        if (value instanceof JSONObject)
        {
            return toMap((JSONObject) value);
        }
        return JSONObject.NULL.equals(value) ? null : value;
    }
}
