/*
 * Combines directory-based resource management with text, image and bundle lookups into one
 * interface, and holds the string constants that go with it. The type identifiers are lowercase
 * names whose wording parallels the getter families of ModelTextProperty, such as commands, enums
 * and references. The three properties_ constants share one prefix and differ only by suffix.
 * Because these are interface fields, every implementation and caller reads the same values, so
 * changing one changes it everywhere it is read.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.managers;

import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelBundleProperty;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelImageProperty;
import com.siemens.fsp.f20.fu20.resources.bdv.properties.ModelTextProperty;
import com.siemens.fsp.f20.fu20.resources.managers.DirectoryResourceManager;

public interface BDVResourceManager extends DirectoryResourceManager, ModelTextProperty, ModelImageProperty, ModelBundleProperty {

	/**
	 * A single colon; interface fields are implicitly public static final, so the modifiers
	 * written here add nothing.
	 */
	public static final String TMX_KEY_SEPARATOR = ":";

	public static final String TYPE_IDENTIFICATOR_COMMANDS = "commands";

	public static final String TYPE_IDENTIFICATOR_CONSTRAINT_MESSAGES = "constraintmessages";

	public static final String TYPE_IDENTIFICATOR_CSV_IMPORTER = "csvimporter";

	public static final String TYPE_IDENTIFICATOR_ELEMENT_CATEGORIES = "elementcategories";

	public static final String TYPE_IDENTIFICATOR_ELEMENT_TYPES = "elementtypes";

	public static final String TYPE_IDENTIFICATOR_ENUMS = "enums";

	public static final String TYPE_IDENTIFICATOR_EVENT_CATEGORIES = "eventcategories";

	public static final String TYPE_IDENTIFICATOR_CHILDGROUPS = "childgroups";

	public static final String TYPE_IDENTIFICATOR_INCIDENTS = "incidents";

	public static final String TYPE_IDENTIFICATOR_INTERFACES = "interfaces";

	public static final String TYPE_IDENTIFICATOR_PARAMETER_SETS = "parametersets";

	public static final String TYPE_IDENTIFICATOR_PROPERTIES_CONFIG = "properties_config";

	public static final String TYPE_IDENTIFICATOR_PROPERTIES_METADATA = "properties_metadata";

	public static final String TYPE_IDENTIFICATOR_PROPERTIES_PROCESS = "properties_process";

	public static final String TYPE_IDENTIFICATOR_REFERENCES = "references";

	public static final String TYPE_IDENTIFICATOR_TOOLMETADATA = "toolmetadata";

}
