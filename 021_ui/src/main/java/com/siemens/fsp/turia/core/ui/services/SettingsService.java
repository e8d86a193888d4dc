package com.siemens.fsp.turia.core.ui.services;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages the sections of different settings.
 * <p>
 * <tt>SettingsService</tt> is a singleton class, implemented using the
 * "initialize on demand holder" idiom.
 */
public final class SettingsService {

	/**
	 * Holds the settings service singleton.
	 */
	private static final class SettingsServiceHolder {

		/** The singleton instance. */
		private static final SettingsService INSTANCE = new SettingsService();
	}

	/**
	 * Returns the only instance of {@link SettingsService} class.
	 *
	 * @return the singleton instance
	 */
	public static SettingsService getInstance() {
		return SettingsServiceHolder.INSTANCE;
	}
	/**
	 * Top-level sections keyed by name; the map is not synchronized, though the singleton is
	 * shared.
	 */
	private Map<String, Settings> _sections = new HashMap<String, Settings>();

	/**
	 * Prohibits to instantiate an object from this class from other objects.
	 */
	private SettingsService() {
	}

	/**
	 * Creates a new child setting section identified with the specified name.
	 *
	 * @param name The name of the new section
	 *
	 * @return A newly created child section
	 */
	public Settings addNewSection(String name) {
		Settings newSection = new SettingsImpl(name);
		addSection(newSection);
		return newSection;
	}

	/**
	 * Adds the specified section to the list of sections managed by this object.
	 *
	 * @param section The section to add to the set of existing sections
	 */
	public void addSection(Settings section) {
		// A section with an existing name replaces the earlier one.
		_sections.put(section.getName(), section);
	}

	/**
	 * Returns the settings associated with the section with the specified name.
	 *
	 * @param sectionName The name of the section
	 *
	 * @return A settings object containing the settings corresponding to the
	 *	specified section name
	 */
	public Settings getSection(String sectionName) {
		// Returns null for an unknown name; no section is created on demand.
		return _sections.get(sectionName);
	}
}
