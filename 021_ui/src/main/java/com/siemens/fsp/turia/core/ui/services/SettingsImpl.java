/*
 * An in-memory Settings node: item values live in one map keyed by item name, and child sections
 * in another map keyed by each section's own name. The typed put overloads box their value, so a
 * typed getter can unbox only what was stored with that same type. A missing numeric item throws
 * NumberFormatException, while getString gives null and getBoolean gives false. Reusing a name
 * replaces the earlier entry in either map.
 */
package com.siemens.fsp.turia.core.ui.services;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SettingsImpl implements Settings {

	private static final String NO_SETTINGS_ERR_MSG = "There is no setting associated with the key \"%s\"";
	/**
	 * Values keep the boxed type of the put overload used, such as Integer, Long or Double;
	 * HashMap also accepts a null name.
	 */
	private Map<String, Object> _items = new HashMap<String, Object>();
	private final String _name;
	private Map<String, Settings> _sections = new HashMap<String, Settings>();

	public SettingsImpl(String name) {
		_name = name;
	}

	@Override
	public Settings addNewSection(String name) {
		Settings newSection = new SettingsImpl(name);
		addSection(newSection);
		return newSection;
	}

	@Override
	public void addSection(Settings section) {
		// A section whose name is already present replaces the old one.
		_sections.put(section.getName(), section);
	}

	@Override
	public void clear(String[] items) {
		// The array must be non-null; names with no stored item are ignored.
		for (String singleKey : items) {
			_items.remove(singleKey);
		}
	}

	@Override
	public Object get(String name) {
		return _items.get(name);
	}

	@Override
	public String getString(String name) {
		Object itemValue = _items.get(name);
		// Any stored value is turned into text, e.g. put("w", 5) then getString("w") gives "5".
		return (itemValue != null) ? itemValue.toString() : null;
	}

	@Override
	public boolean getBoolean(String name) {
		Object itemValue = _items.get(name);
		// Only a stored Boolean counts; a stored String "true" still yields false.
		return (itemValue instanceof Boolean) ? (Boolean) itemValue : false;
	}

	@Override
	public double getDouble(String name) throws NumberFormatException {
		Object itemValue = _items.get(name);
		if (itemValue == null) {
			throw new NumberFormatException(String.format(NO_SETTINGS_ERR_MSG, name));
		}
		// Needs a stored Double: after put("x", 1.5f) a Float is stored and this cast throws
		// ClassCastException.
		return (Double) itemValue;
	}

	@Override
	public float getFloat(String name) throws NumberFormatException {
		Object itemValue = _items.get(name);
		if (itemValue == null) {
			throw new NumberFormatException(String.format(NO_SETTINGS_ERR_MSG, name));
		}
		return (Float) itemValue;
	}

	@Override
	public int getInt(String name) throws NumberFormatException {
		Object itemValue = _items.get(name);
		if (itemValue == null) {
			throw new NumberFormatException(String.format(NO_SETTINGS_ERR_MSG, name));
		}
		// Needs an Integer; a value stored through the long overload fails this cast.
		return (Integer) itemValue;
	}

	@Override
	public long getLong(String name) throws NumberFormatException {
		Object itemValue = _items.get(name);
		if (itemValue == null) {
			throw new NumberFormatException(String.format(NO_SETTINGS_ERR_MSG, name));
		}
		return (Long) itemValue;
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public Settings getSection(String sectionName) {
		return _sections.get(sectionName);
	}

	@Override
	public Settings[] getSections() {
		Collection<Settings> sections = _sections.values();
		// The caller gets a new array; its order follows HashMap iteration, not insertion order.
		Settings[] sectionsArr = new Settings[sections.size()];
		sections.toArray(sectionsArr);
		return sectionsArr;
	}

	@Override
	public void put(String name, double value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, float value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, int value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, long value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, String value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, Object value) {
		_items.put(name, value);
	}

	@Override
	public void put(String name, boolean value) {
		_items.put(name, value);
	}
}
