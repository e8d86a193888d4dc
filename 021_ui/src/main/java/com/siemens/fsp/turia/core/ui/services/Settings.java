package com.siemens.fsp.turia.core.ui.services;

/**
 * A settings node.
 * 
 */
public interface Settings {

	/**
	 * Creates a new child setting section identified with the specified name.
	 *
	 * @param name The name of the new section
	 *
	 * @return A newly created child section
	 */
	public Settings addNewSection(String name);

	/**
	 * Adds the specified section to the list of sections managed by this object.
	 *
	 * @param section The section to add to the set of existing sections
	 */
	public void addSection(Settings section);

	/**
	 * Clears/removes the settings associated with all the specified items.
	 *
	 * @param items The names of the items to be removed
	 */
	public void clear(String items[]);

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item
	 *
	 * @return The object associated with the item
	 */
	public Object get(String name);

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item
	 *
	 * @return The string associated with the item
	 */
	public String getString(String name);

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item.
	 *
	 * @return The boolean value associated with the item
	 */
	public boolean getBoolean(String name);

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item.
	 *
	 * @return The double value associated with the item
	 *
	 * @exception NumberFormatException Thrown when no value is associated with
	 * the item.
	 */
	public double getDouble(String name) throws NumberFormatException;

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item.
	 *
	 * @return The float value associated with the item
	 *
	 * @exception NumberFormatException Thrown when no value is associated with
	 * the item.
	 */
	public float getFloat(String name) throws NumberFormatException;

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item.
	 *
	 * @return The int value associated with the item
	 *
	 * @exception NumberFormatException Thrown when no value is associated with
	 * the item.
	 */
	public int getInt(String name) throws NumberFormatException;

	/**
	 * Returns the value associated with a particular item.
	 *
	 * @param name The name of the item.
	 *
	 * @return The long-value associated with the item
	 *
	 * @exception NumberFormatException Thrown when no value is associated with
	 * the item.
	 */
	public long getLong(String name) throws NumberFormatException;

	/**
	 * Returns the name of this setting section.
	 *
	 * @return The name of this settings section
	 */
	public String getName();

	/**
	 * Returns the settings associated with the section with the specified name.
	 *
	 * @param sectionName The name of the section
	 *
	 * @return A settings object containing the settings corresponding to the
	 * specified section name
	 */
	public Settings getSection(String sectionName);

	/**
	 * Returns the set of sections managed by this object.
	 *
	 * @return All existing sections managed by this object (child sections)
	 */
	public Settings[] getSections();

	/**
	 * Associates the specified double value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, double value);

	/**
	 * Associates the specified float value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, float value);

	/**
	 * Associates the specified int value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, int value);

	/**
	 * Associates the specified long value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, long value);

	/**
	 * Associates the specified string value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, String value);

	/**
	 * Associates the specified object value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, Object value);

	/**
	 * Associates the specified Boolean value with an item.
	 *
	 * @param name The name of the item, of <code>null</code> for the default
	 * item
	 * @param value The value to associate with the settings item
	 */
	public void put(String name, boolean value);
}
