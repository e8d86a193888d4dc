package com.siemens.fsp.f20.fu20.updatepackage.packages;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdDecoder;
import com.siemens.fsp.f20.fu20.externals.resources.core.utils.ResourceIdField;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.exceptions.UpdatepackageException;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackageResourceKeys;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

/**
 * Represents an updatepackage
 *
 */
public final class Updatepackage {

	// logging
	private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(),
			Updatepackage.class);
	/**
	 * Matches names built from product and distribution channel only, without a version part.
	 */
	private static final Pattern PACKAGE_NAME_WO_VERSION_PATTERN = Pattern
			.compile(ResourceIdField.createPattern(ResourceIdField.Product, ResourceIdField.DistributionChannel));

	// ---- public static Methods/Functions

	/**
	 * Checks whether some string contains a legal instance name
	 *
	 * @param name
	 *            - package name to test for
	 *
	 * @return true, if name is a legal name; otherwise false
	 */
	public static boolean matchesPackageName(String name) {
		// short -- accept null as "no match"
		if (name == null) {
			return false;
		}

		// matches() needs the whole string to fit the pattern, not just a prefix.
		return PACKAGE_NAME_WO_VERSION_PATTERN.matcher(name).matches();
	}

	// ---- public Methods/Functions

	/**
	 * @return the compatibility data of this updatepackage
	 * @throws ToolBaseException
	 */
	public final Compatibility getCompatibility() throws ToolBaseException {
		// Parsed once and cached. If parsing throws, the field stays null and the next call tries
		// again.
		if (this._compatibility == null) {
			// Only parse() sets the directory, so this fails for an instance that parse() did not
			// build.
			Assert.isNotNull(this._packageDirectory);
			try {
				this._compatibility = Compatibility.parse(this._packageDirectory);
			} catch (Exception ex) {
				// Every parse failure, runtime exceptions included, is wrapped as a compatibility
				// data error.
				throw new UpdatepackageException(ex, UpdatepackageResourceKeys.COMPATIBILITY_DATA_ERROR);
			}
		}
		return this._compatibility;
	}

	/**
	 * @return the data location of the updatepackage as a File
	 */
	public final File getDataLocation() {
		return this._packageDirectory;
	}

	/**
	 * @return the name of the package (version included)
	 */
	public final String getPackageName() {
		return this._packageName;
	}

	/**
	 * @return the updatepackage name
	 */
	public final String getName() {
		return this._name;
	}

	/**
	 * @return the version of the updatepackage
	 */
	public final Version getVersion() {
		return this._version;
	}

	/**
	 * Checks whether the compatibility data is consistent
	 *
	 * @return true, if the data is consistent otherwise false
	 */
	public boolean isCompatibilityDataConsistent() {
		return true;
	}

	/**
	 * Parses a given updatepackage directory and returns the Updatepackage
	 * describing that updatepackage
	 *
	 * @param updatePackageLocation
	 *            - the location of the updatepackage (directory)
	 * @return the Updatepackage for the given location
	 */
	public static Updatepackage parse(File updatePackageLocation) {
		Assert.isNotNull(updatePackageLocation, "updatePackageLocation must not be null");

		String fileName = updatePackageLocation.getName();
		// Name and version are decoded from the directory name alone, not from its contents.
		ResourceIdDecoder decoder = ResourceIdDecoder.getResourceIdDecoder(fileName);
		Assert.isTrue(decoder.isValid(),
				"updatePackageLocation <" + fileName + "> is not a valid updatepackage identifier");

		Updatepackage updatepackageResource = new Updatepackage();
		// _name excludes the version; _packageName below keeps the full directory name.
		updatepackageResource._name = decoder.getFields(ResourceIdField.Product, ResourceIdField.DistributionChannel);
		// Assert.isLegal throws IllegalArgumentException on an empty or null name.
		Assert.isLegal(updatepackageResource._name != null && !updatepackageResource._name.isEmpty(),
				"updatepackage name is invalid");
		updatepackageResource._packageDirectory = updatePackageLocation;
		updatepackageResource._packageName = fileName;
		// The decoded version may be null.
		updatepackageResource.setVersion(decoder.getVersion());

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(".parse: Parsed updatepackage: name=" + updatepackageResource._name + ", version="
					+ updatepackageResource.getVersion());
		}
		return updatepackageResource;
	}

	// ---- Hidden Methods/Functions

	/**
	 * (Private) constructor
	 */
	private Updatepackage() {
		// no-op
	}

	/**
	 * A value set here stops getCompatibility() from parsing the directory, as long as it is not
	 * null.
	 */
	public void setCompatibility(Compatibility compatibility) {
		_compatibility = compatibility;
	}

	/**
	 * @param version
	 *            the version of the updatepackage to set
	 */
	public void setVersion(Version version) {
		_version = version;
	}

	// ---- Attributes
	/** The package directory */
	private File _packageDirectory = null;

	/** The name (including version) of the updatepackage */
	private String _packageName = null;

	/** The name (excluding version) of the updatepackage */
	private String _name = null;

	/** The compatibility data */
	private Compatibility _compatibility = null;

	/** the version of the updatepackage - may be <code>null</code> */
	private Version _version = null;
}
