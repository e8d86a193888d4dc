/*
 * Builds, from a BDV, the full list of column definitions and an inverse map from localized texts
 * in the "csvimporter" bundle back to their bundle keys. Bundle keys normally look like
 * "type:technical", where the prefix before the first colon selects Header or Template; keys
 * without a known prefix get a type guessed from their shape. getTechnicalText uses the map to go
 * from a translated text and type to the technical part of the key. getTranslatedText goes the
 * other way by rebuilding the prefixed key and reading the bundle. All state is fixed in the
 * constructor, which throws if either definitions root is missing or if one localized text appears
 * twice for the same type.
 */
package com.siemens.fsp.f20.fu20.csvimporter.utils;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.csvimporter.exceptions.CSVImporterException;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterPlugin;
import com.siemens.fsp.f20.fu20.csvimporter.plugin.CSVImporterUIResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVColumnsDefinitionsRoot;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVCreationColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplate;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.templates.CSVTemplatesDefinitionsRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holder of CSVImporter themes definitions and mechanism to computing inverse translations
 */
public class CSVImporterModelHolder {

	/**
	 * Enumeration for distinguishing bundle keys for headers and templates
	 */
	public static enum TextType {
		Header("header"), Template("template"); //$NON-NLS-1$ //$NON-NLS-2$

		/**
		 * Filled once in the static block below; getByKey returns null for any prefix other than
		 * "header" or "template".
		 */
		private static final Map<String, TextType> TEXT_TYPE_BY_NAME = new HashMap<>();

		static {
		  for (TextType textType : TextType.values()) {
			  TEXT_TYPE_BY_NAME.put(textType.getKey(), textType);
		  }
		}

		public static TextType getByKey(String key) {
		  return TEXT_TYPE_BY_NAME.get(key);
		}

		/**
		 * Only the text before the first colon is checked: "header:Name" gives Header, "foo:bar"
		 * gives null, and a key with no colon also gives null.
		 */
		public static TextType extractTextType(String tuid) {
			TextType result = null;
			int colonIndex = tuid.indexOf(COLON_STRING);
			if (colonIndex > -1) {
				String key = tuid.substring(0, colonIndex);
				result = getByKey(key);
			}
			return result;
		}

		private String _key = null;

		private TextType(String key) {
			this._key = key;
		}

		public String getKey() {
			return this._key;
		}
	}

	/**
	 * Key for the inverse translations map, made of the text and its type
	 */
	private static class MapKey {
		private String _text;
		private TextType _type;

		public MapKey(String text, TextType type) {
			setText(text);
			setType(type);
		}

		/**
		 * Combines text and type, matching equals, so the same text can be stored once as a Header
		 * and once as a Template without clashing; a null text or type contributes 0.
		 */
		@Override public int hashCode() {
			final int prime = 31;
			int result = 1;
			result = prime * result + ((getText() == null) ? 0 : getText().hashCode());
			result = prime * result + ((getType() == null) ? 0 : getType().hashCode());
			return result;
		}

		@Override public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}
			MapKey other = (MapKey) obj;

			if (getText() == null) {
				if (other.getText() != null) {
					return false;
				}
			} else if (!getText().equals(other.getText())) {
				return false;
			}

			// Enum constants are singletons, so comparing by identity is enough here.
			if (getType() != other.getType()) {
				return false;
			}
			
			return true;
		}

		public String getText() {
			return _text;
		}

		public void setText(String text) {
			this._text = text;
		}

		public TextType getType() {
			return _type;
		}

		public void setType(TextType type) {
			this._type = type;
		}
	}

	private static final Log LOGGER = LogFactory.getLog(CSVImporterPlugin.getDefault(), CSVImporterModelHolder.class);

	public static final String COLON_STRING = ":"; //$NON-NLS-1$

	private final CSVColumnsDefinitionsRoot _columnsDefinitionsRoot;
	private final CSVTemplatesDefinitionsRoot _templatesDefinitionsRoot;

	private final List<CSVAbstractColumn> _allColumnsDefinitions;
	private final Map<MapKey, String> _inverseTranslationsMap;
	private final BDVResourceManager _bdvResourceManager;

	/**
	 * The constructor.
	 *
	 * @param bdv BDV where the themes definitions are stored
	 * @throws ToolBaseException
	 */
	public CSVImporterModelHolder(BDV bdv) throws ToolBaseException {
		this._columnsDefinitionsRoot = bdv.getCsvImporterColumnsDefinitions();
		this._templatesDefinitionsRoot = bdv.getCsvImporterTemplatesDefinitions();

		if (this._columnsDefinitionsRoot == null || this._templatesDefinitionsRoot == null) {
			LOGGER.error(CSVImporterModelHolder.class.getSimpleName() + ": incomtabile BDV - the columns or templates defintions is null"); //$NON-NLS-1$
			throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_INCOMPATIBLE_BDV);
		}

		// List order is identification columns, then specification columns, then the single
		// creation column; nothing here sorts it.
		this._allColumnsDefinitions = new ArrayList<>();
		this._allColumnsDefinitions.addAll(this._columnsDefinitionsRoot.getIdentificationColumn());
		this._allColumnsDefinitions.addAll(this._columnsDefinitionsRoot.getSpecificationColumn());
		this._allColumnsDefinitions.add(this._columnsDefinitionsRoot.getCreationColumn());

		this._bdvResourceManager = bdv.getResourceManager();
		this._inverseTranslationsMap = new HashMap<>();
		// Each key is registered under its localized text, so the map answers "which key produced
		// this displayed text?".
		for (String key : this._bdvResourceManager.getBundleKeys("csvimporter")) { //$NON-NLS-1$
			TextType textType = TextType.extractTextType(key);
			if (textType == null) {
				LOGGER.warn(CSVImporterModelHolder.class.getSimpleName() + ": key <" + key + "> is of unkown type"); //$NON-NLS-1$ //$NON-NLS-2$
				// Keys whose prefix is missing or unknown still go into the map, under the guessed
				// type.
				textType = assumeTextType(key);
				LOGGER.warn(CSVImporterModelHolder.class.getSimpleName() + ": assumed key <" + key + "> to be of type <" + textType + ">"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			String localizedKey = this._bdvResourceManager.getBundleText("csvimporter", key); //$NON-NLS-1$
			MapKey mapKey = new MapKey(localizedKey, textType);
			// Two keys of one type with the same localized text would make the reverse lookup
			// ambiguous, so construction fails with KEY_CORRUPTED_BDV instead of keeping either
			// one.
			if (this._inverseTranslationsMap.containsKey(mapKey)) {
				String previousValue = this._inverseTranslationsMap.get(mapKey);
				LOGGER.error(String.format("CSVImporterModelHolder: ambigiuous localized key - <%s> is used more than one time for: <%s> and <%s>", localizedKey, previousValue, key)); //$NON-NLS-1$
				throw new CSVImporterException(CSVImporterUIResourceKeys.KEY_CORRUPTED_BDV);
			}

			this._inverseTranslationsMap.put(mapKey, key);
		}
	}

	// Guesses the type of keys that don't have type prefixes.
	private TextType assumeTextType(String key) {
		// Matches keys ending in an underscore followed by a positive number with no leading zero:
		// "row_12" gives Template, while "row_0", "row_01" and "_5" give Header, because ".+"
		// needs at least one character before the underscore.
		return key.matches(".+_[1-9][0-9]*$") ? TextType.Template : TextType.Header;  //$NON-NLS-1$
	}

	// getters

	public List<CSVAbstractColumn> getAllColumnsDefinitions() {
		// Returns the holder's own list, so changes made by a caller show up in later calls.
		return this._allColumnsDefinitions;
	}

	public List<CSVTemplate> getCreationTemplates() {
		return this._templatesDefinitionsRoot.getCreationTemplate();
	}

	public CSVCreationColumn getCreationColumn() {
		return this._columnsDefinitionsRoot.getCreationColumn();
	}

	// bundle texts

	/**
	 * @return the technical text key used to store a resource in a bundle
	 */
	public String getTechnicalText(final String translatedText, final TextType type) {
		String result;
		// Yields null when no bundle key of this type has exactly this localized text.
		String tuid = _inverseTranslationsMap.get(new MapKey(translatedText, type));
		result = (tuid == null) ? null : extractTechnicalText(tuid);
		return result;
	}

	private String extractTechnicalText(String tuid) {
		String result;
		// Strips everything up to and including the first colon, so "template:a:b" gives "a:b"; a
		// key without a colon is returned unchanged.
		int colonIndex = tuid.indexOf(COLON_STRING);
		if (colonIndex > -1) {
			result = tuid.substring(colonIndex + 1);
		} else {
			result = tuid;
		}
		return result;
	}

	/**
	 * @return the translated text, concrete specialization regards to an element
	 */
	public String getTranslatedText(String technicalText, final TextType type) {
		// Rebuilds the prefixed key, for example Header with "Name" gives "header:Name"; type must
		// not be null because its key is read.
		final String tuid = type.getKey() + COLON_STRING + technicalText;
		return this._bdvResourceManager.getBundleText("csvimporter", tuid); //$NON-NLS-1$
	}
}
