package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparator;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdComparatorFactory;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdDecoder;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.Serializable;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;

/**
 * Singleton class that manages single update packages. Queries by name,
 * version and hardware can be applied to this class.
 * 
 */
public final class PackageManager {

	/**
	 * Comparator to distribute updatepackages in a tree map by name. Same
	 * update packages are present with different versions and/or variants.
	 */
	private static class UpdatepackageNameComparator implements Comparator<String>, Serializable {

		/**
		 * Serializable so the TreeMap stays serializable with its comparator.
		 */
		private static final long serialVersionUID = 6045046540947782557L;

		/**
		 * Comparator to sort update packages names in descending order by
		 * version, variant and qualifier. If package names are not valid
		 * resource ids simple lexicographic order is used.
		 */
		private final ResourceIdComparator _comparator;

		public UpdatepackageNameComparator() {
			_comparator = ResourceIdComparatorFactory.getInstance().sortByVersionQualifierAndVariantDesc();
		}

		@Override
		public final int compare(final String updatepackage1, final String updatepackage2) {
			int result = 0;

			// only if references are NOT equal continue otherwise return 0
			final ResourceIdDecoder d1 = ResourceIdDecoder.getResourceIdDecoder(updatepackage1);
			final ResourceIdDecoder d2 = ResourceIdDecoder.getResourceIdDecoder(updatepackage2);
			// Same decoder reference means same name, so equal keys return 0 early; this depends
			// on the decoder factory returning a shared instance per name.
			if (d1 == d2) {
				return 0;
			}

			// Invalid resource ids fall back to plain String order, so mixed valid and invalid
			// names still get a total order.
			if (d1.isValid() == false || d2.isValid() == false) {
				result = updatepackage1.compareTo(updatepackage2);
			} else {
				result = _comparator.compare(d1, d2);
			}
			return result;
		}
	}

	/**
	 * Created when the class loads, so UpdatepackagePlugin.getDefault() must be available before
	 * PackageManager is first used.
	 */
	private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), PackageManager.class);

	private static final class PackageManagerHolder {
		private static final PackageManager INSTANCE = new PackageManager();
	}

	public static PackageManager getDefault() {
		return PackageManagerHolder.INSTANCE;
	}

	private final SortedMap<String, Updatepackage> _updatepackages;

	private PackageManager() {
		// Keys are ordered by UpdatepackageNameComparator, so iteration is newest version first
		// for valid resource ids. Key equality comes from this comparator, not from equals.
		_updatepackages = new TreeMap<String, Updatepackage>(new UpdatepackageNameComparator());
	}

	/**
	 * @return the names of all update packages
	 */
	public String[] getPackageNames() {
		return _updatepackages.keySet().toArray(new String[_updatepackages.size()]);
	}

	/**
	 * Returns an array with package names that match specified hardware type
	 * and version specifier. I.e. those packages that are suited for the
	 * specified hardware id.
	 * 
	 * @param hwType
	 *            the hardware type.
	 * @param hwVersion
	 *            the hardware version.
	 * @return array containing all matching packages, may be an empty array.
	 */
	public String[] getPackageNames(final int hwType, final int hwVersion) throws ToolBaseException {

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug(String.format(".getPackageNames: hwType=%s, hwVersion=%s", hwType, hwVersion));
		}

		final List<String> updatepackageWithType = new LinkedList<String>();
		Compatibility compatibility = null;

		for (final Map.Entry<String, Updatepackage> e : _updatepackages.entrySet()) {
			// Packages are checked in map order; the hardware version is checked only after the
			// type matches.
			compatibility = e.getValue().getCompatibility();

			if (compatibility.isSupportedHwType(hwType)) {
				if (compatibility.isSupportedHwVersion(hwType, hwVersion)) {
					updatepackageWithType.add(e.getKey());

					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(String.format(".getPackageNames: Package %s is supported.", e.getKey()));
					}
				} else {
					if (LOGGER.isDebugEnabled()) {
						LOGGER.debug(String.format(".getPackageNames: Package (version) %s is not supported.",
								e.getKey()));
					}
				}
			} else {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug(String.format(".getPackageNames: Package (type) %s is not supported.", e.getKey()));
				}
			}
		}
		return updatepackageWithType.toArray(new String[updatepackageWithType.size()]);
	}

	/**
	 * Returns the first package in order of the sort criteria that matches the
	 * given version.
	 * 
	 * @param version
	 *            version of the update package, must not be <code>null</code>.
	 * @return first package that matches the given version or <code>null</code>
	 *         if none is found.
	 */
	public Updatepackage getPackage(final Version version) {
		Assert.isNotNull(version, "version must not be null");

		return getPackage(null, version);
	}

	/**
	 * Returns the first package in order of the sort criteria that matches the
	 * given name and version. For the package name a trailing minus sign is
	 * optional.
	 * 
	 * @param packageName
	 *            name of the update package, may be <code>null</code>.
	 *            Trailing minus sign is optional.
	 * @param version
	 *            version of the update package, must not be <code>null</code>.
	 * @return first package that matches the given name or <code>null</code> if
	 *         none is found.
	 */
	public Updatepackage getPackage(String packageName, final Version version) {
		Assert.isNotNull(version, "version must not be null");

		// Throws through Assert if the trimmed name fails matchesPackageName; null passes
		// unchecked and matches every package.
		packageName = normalizeAndCheckPackageName(packageName);

		Updatepackage result = null;

		// Map order is descending by version, so the first match found is the one returned.
		for (final Updatepackage updatepackage : _updatepackages.values()) {
			if (matchingNamePrefix(updatepackage.getName(), packageName)
					&& updatepackage.getVersion().equals(version)) {
				result = updatepackage;
				break;
			}
		}

		return result;
	}

	/**
	 * Removes a trailing minus sign from the given package name.
	 * 
	 * @param packageName
	 *            given package name, may be <code>null</code>.
	 * @return package name without trailing minus sign in case of a given
	 *         package name, otherwise <code>null</code>.
	 */
	private String normalizeAndCheckPackageName(final String packageName) {
		String normalizedPackageName = packageName;
		if (packageName != null) {
			if (packageName.endsWith("-")) {
				// Removes only one trailing '-'; "abc--" becomes "abc-".
				normalizedPackageName = packageName.substring(0, packageName.length() - 1);
			}

			Assert.isTrue(Updatepackage.matchesPackageName(normalizedPackageName),
					"normalizedPackageName does not match criteria");
		}
		return normalizedPackageName;
	}

	/**
	 * Returns true if the name prefix is <code>null</code> or equal to the
	 * name of the update package.
	 * 
	 * @param upName
	 *            name of the update package
	 * @param namePrefix
	 *            prefix of the name for matching.
	 * @return <code>true</code> if the namePrefix is matching, otherwise
	 *         <code>false</code>.
	 */
	private boolean matchingNamePrefix(final String upName, final String namePrefix) {
		// Despite the name, this is an exact equality test, not a prefix match.
		if (namePrefix != null && !namePrefix.equals(upName)) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns an update package by name.
	 * 
	 * @param name
	 *            name of update package
	 * @return update package with the given name (<code>null</code> if not
	 *         present)
	 */
	public Updatepackage getPackage(final String name) {
		Assert.isNotNull(name, "name must not be null");

		// Lookup uses the map comparator, so a name equal under that comparator finds the entry.
		return _updatepackages.get(name);
	}

	/**
	 * The package manager holds all update packages in memory. This method
	 * removes all existing update packages.
	 */
	public void clear() {
		_updatepackages.clear();
	}

	/**
	 * Add an update package to the package manager.
	 * 
	 * @param updatepackage
	 *            update package that shall be added.
	 */
	public void addPackage(final Updatepackage updatepackage) {
		Assert.isNotNull(updatepackage, "updatepackage must not be null");
		// Keyed by getPackageName(); a package whose key compares equal replaces the earlier
		// entry.
		_updatepackages.put(updatepackage.getPackageName(), updatepackage);
	}

	/**
	 * Returns all packages managed by this package manager.
	 * 
	 * @return array of all packages.
	 */
	public Updatepackage[] getPackages() {
		return _updatepackages.values().toArray(new Updatepackage[_updatepackages.size()]);
	}

	/**
	 * Adds the given packages.
	 * 
	 * @param packages
	 *            given packages, must not be <code>null</code>.
	 */
	public void addPackages(final Collection<Updatepackage> packages) {
		// A null element fails the assertion in addPackage, leaving the earlier elements already
		// added.
		for (Updatepackage updatepackage : packages) {
			addPackage(updatepackage);
		}
	}
}
