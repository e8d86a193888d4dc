package com.siemens.fsp.f20.fu20.importlines.executors;

import com.siemens.fsp.f20.fu20.common.archive.Archive;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.item.archive.impl.ItemArchiveFactory;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import lombok.SneakyThrows;

import org.eclipse.core.runtime.Assert;

/**
 * Executor, loads the mergedefinitions.properties file from the given archive.
 */
public class LoadMergeProperties extends TransactionExecutor {
	/** The guard id */
	private static final String GUARD_ID = "LoadMergeProperties"; //$NON-NLS-1$

	/** The name of the merge properties file */
	private static final String MERGE_FILE = "mergedefinitions.properties"; //$NON-NLS-1$

	/** The separator in properties file*/
	private static final String SEPARATOR = ";"; //$NON-NLS-1$

	/** Skip prefix */
	private static final char SKIP_PREFIX = '!';

	/**
	 * Inner class to be used as result of {@link LoadMergeProperties}.
	 */
	public class MergePropertiesHolder {
		/**
		 * Each element type maps to its entries in file order; a type may gain several entries
		 * with the same name, and the later ones are dropped during lookup.
		 */
		private Map<ElementType, Collection<PropertyEntry>> _mergeProperties = new HashMap<>();

		/**
		 * Returns the entries for the given element type.
		 *
		 * @param elementType
		 *            The element type
		 * @return collection with the entries
		 */
		public Collection<PropertyEntry> getEntriesForElementType(final ElementType elementType) {
			// Entries come out ordered from the most specific assignable type to the most general,
			// and within a type in the order they were added. A skipped entry on a sub type
			// therefore hides an entry with the same name on a super type.
			List<PropertyEntry> result = new LinkedList<>();
			// Tracks every name already seen, including skipped ones, so a skip marker also blocks
			// that name for all later, more general types. The contains check uses equals, which
			// compares by name.
			List<PropertyEntry> processedEntries = new LinkedList<>();
			// The sub type comes before the super type, and unrelated types are ordered by type
			// name, so the result order stays stable across runs.
			Collection<ElementType> assignableTypes = new TreeSet<>(new ElementTypeComparator());

			for (ElementType mapType : _mergeProperties.keySet()) {
				if (mapType.isAssignableFrom(elementType)) {
					assignableTypes.add(mapType);
				}
			}

			for (ElementType orderedType : assignableTypes) {
				Collection<PropertyEntry> entries = _mergeProperties.get(orderedType);

				for (PropertyEntry entry : entries) {
					if (!processedEntries.contains(entry)) {
						processedEntries.add(entry);

						if (!entry.isSkipped()) {
							result.add(entry);
						}
					}
				}
			}

			return result;
		}

		/**
		 * Returns the first non-skipped entry with this name, taken from the most specific type
		 * that defines it, or null if no type defines it or it is skipped.
		 */
		public PropertyEntry getPropertyEntry(final ElementType elementType, final String propertyName) {
			Assert.isNotNull(elementType);
			Assert.isNotNull(propertyName);
			Collection<PropertyEntry> entries = getEntriesForElementType(elementType);

			for (PropertyEntry entry : entries) {
				if (entry.getName().equals(propertyName)) {
					return entry;
				}
			}

			return null;
		}

		/**
		 * Property names are not checked for duplicates here; repeated names are resolved when
		 * they are read back.
		 */
		public void addProperty(final ElementType elementType, final String propertyName, final boolean isSkipped) {
			Collection<PropertyEntry> entriesForType = _mergeProperties.get(elementType);

			if (null == entriesForType) {
				entriesForType = new LinkedList<>();
				_mergeProperties.put(elementType, entriesForType);
			}

			entriesForType.add(new PropertyEntry(propertyName, isSkipped));
		}

		/**
		 * Internal holder for a merge property entry.
		 */
		public class PropertyEntry {
			private boolean _isSkipped;
			private String _name;

			/**
			 * Entry constructor.
			 *
			 * @param name
			 *            The name of the property
			 * @param isSkipped
			 *            Skipped flag
			 */
			public PropertyEntry(final String name, final boolean isSkipped) {
				_name = name;
				_isSkipped = isSkipped;
			}

			/**
			 * Returns the skipped flag.
			 *
			 * @return The skipped flag
			 */
			public boolean isSkipped() {
				return _isSkipped;
			}

			/**
			 * Returns the name of the entry.
			 *
			 * @return The name of the entry
			 */
			public String getName() {
				return _name;
			}

			/**
			 * The hash combines the owning holder and the name; the skip flag is left out, so a
			 * skipped entry and a kept entry with the same name are equal.
			 */
			@Override
			public int hashCode() {
				final int prime = 31;
				int result = 1;
				result = prime * result + getOuterType().hashCode();
				result = prime * result + ((_name == null) ? 0 : _name.hashCode());

				return result;
			}

			@Override
			public boolean equals(final Object obj) {
				if (this == obj) {
					return true;
				}

				if (obj == null) {
					return false;
				}

				if (getClass() != obj.getClass()) {
					return false;
				}

				PropertyEntry other = (PropertyEntry) obj;

				// Entries from different holders never compare equal, even when their names match.
				if (!getOuterType().equals(other.getOuterType())) {
					return false;
				}

				if (_name == null) {
					if (other._name != null) {
						return false;
					}
				} else if (!_name.equals(other._name)) {
					return false;
				}

				return true;
			}

			private MergePropertiesHolder getOuterType() {
				return MergePropertiesHolder.this;
			}
		}

		/**
		 * Internal comparator used to order the element types. Sub types are ordered before their super types,
		 * otherwise the types are ordered by their type names.
		 */
		private class ElementTypeComparator implements Comparator<ElementType> {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public int compare(final ElementType o1, final ElementType o2) {
				// This is a partial order that breaks ties by name. It assumes type names are
				// unique, because two types with equal names and no subtype relation would
				// collapse into one entry in the TreeSet.
				if (o1.isSuperTypeOf(o2)) {
					return 1;
				}

				if (o2.isSuperTypeOf(o1)) {
					return -1;
				}

				return o1.getTypeName().compareTo(o2.getTypeName());
			}
		}
	}

	/** The site */
	private Site _site;

	/** The file */
	private File _file;

	/** The result holder */
	private MergePropertiesHolder _holder;

	/**
	 * Constructor.
	 * 
	 * @param site
	 *            The site
	 * @param file
	 *            The file
	 */
	public LoadMergeProperties(final Site site, final File file) {
		_site = site;
		_file = file;
		_holder = new MergePropertiesHolder();
	}

	@Override
	@SneakyThrows
	protected void transactionPerform() throws ExecutorException {
		// When the archive has no merge file, the holder stays empty and every lookup returns no
		// entries.
		Archive archive = ItemArchiveFactory.createArchive(_file);

		// load the merge properties
		if (!archive.contains(MERGE_FILE)) {
			return;
		}

		try {
			Properties properties = new Properties();
			ConfigMetadata metadata = _site.getRootElement().getConfigMetadata();

			try (InputStream stream = archive.get(MERGE_FILE).getInputStream()) {
				properties.load(stream);
				Set<Object> propKeys = properties.keySet();

				// load all category entries
				for (Object key : propKeys) {
					// Each key must name an element type known to the site metadata. An unknown
					// key fails the assertion and stops the whole load.
					ElementType elementType = metadata.getElementType((String) key);
					Assert.isNotNull(elementType, String
							.format("Wrong element type definition <%s> in file <%s> in the archive!", key, MERGE_FILE)); //$NON-NLS-1$

					String value = properties.getProperty((String) key);
					// Example: the value "a; !b" gives entry "a" as kept and entry "b" as skipped.
					// An empty piece, such as one from ";;" or a blank value, makes charAt(0)
					// throw.
					String[] properties2 = value.split(SEPARATOR);

					for (String propertyName : properties2) {
						boolean isSkipped = false;
						String nameOfProperty = propertyName.trim();

						if (nameOfProperty.charAt(0) == SKIP_PREFIX) {
							isSkipped = true;
							nameOfProperty = nameOfProperty.substring(1);
						}

						_holder.addProperty(elementType, nameOfProperty, isSkipped);
					}
				}
			}
		} catch (ToolBaseException | IOException e) {
			throw new ExecutorException(e);
		}
	}

	@Override
	public Collection<?> getResult() {
		// The holder is always returned, even if no file was loaded, so callers can query it
		// without a null check.
		return Collections.singleton(_holder);
	}

	@Override
	protected String getDefaultIdentification() {
		return GUARD_ID;
	}
}
