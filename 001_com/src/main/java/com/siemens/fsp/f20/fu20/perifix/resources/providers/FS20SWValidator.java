/*
 * Decides whether a resource package may be imported. isValid unpacks it into a fresh temporary
 * directory through the descriptor's processor and reads the station software version from the
 * unpacked compatibility data. It then runs the subclass signature check and accepts the package
 * only if that version equals the one Updatepackage parses from the package file. The temporary
 * directory is deleted on every path once it exists. A version mismatch returns false, while
 * failures in unpacking, compatibility parsing or the signature check throw instead.
 */
package com.siemens.fsp.f20.fu20.perifix.resources.providers;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.resources.core.ResourceDescriptor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.perifix.resources.plugin.PerifixResourcesPlugin;
import com.siemens.fsp.f20.fu20.perifix.resources.plugin.PerifixResourcesResourceKeys;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public abstract class FS20SWValidator implements Validator {

	private static final Log logger = LogFactory.getLog(PerifixResourcesPlugin.getDefault(), FS20SWValidator.class);

	private static final String TMP_PACKAGE_DIR_PREFIX = "_FS20Package";

	/**
	 * Unpacks the package into a temporary directory, checks its signature and
	 * compares the compatibility version with the package version.
	 */
	@Override
	public boolean isValid(File resourcePackage, ResourceDescriptor resourceDescriptor) throws ImportResourceException {
		boolean valid = false;

		File tmpDir = null;
		try {
			tmpDir = createTempDir();

			resourceDescriptor.getProcessor().importPackage(resourcePackage, tmpDir);

			Version compatibilityVersion = getCompatibilityVersion(tmpDir);

			// Runs before the version comparison, so a failed signature check aborts with an
			// exception even when the versions would match.
			checkHashWithSignature(tmpDir, compatibilityVersion);

			// Parses the original package file, not the unpacked copy, so the two versions come
			// from independent sources.
			Version packageVersion = Updatepackage.parse(resourcePackage).getVersion();
			// A null on either side counts as a mismatch and is logged with both values separated
			// by "/".
			if (compatibilityVersion != null && packageVersion != null && compatibilityVersion.equals(packageVersion)) {
				valid = true;
			} else {
				logger.error("Compatibility version and package version do not match:" + compatibilityVersion + "/" + packageVersion);
			}
		} finally {
			// tmpDir stays null only when createTempDir threw, leaving nothing to delete.
			if (tmpDir != null) {
				FileUtils.delete(tmpDir);
			}
		}
		return valid;
	}

	private Version getCompatibilityVersion(File tmpDir) throws ImportResourceException {
		Compatibility compatibility = null;
		// Each parse failure maps to its own message key; FileNotFoundException is caught before
		// its superclass IOException so a missing file gets COMPATIBILITY_NOT_FOUND.
		try {
			compatibility = Compatibility.parse(tmpDir);
		} catch (FileNotFoundException e) {
			throw new ImportResourceException(PerifixResourcesResourceKeys.COMPATIBILITY_NOT_FOUND);
		} catch (IOException e) {
			throw new ImportResourceException(PerifixResourcesResourceKeys.COMPATIBILITY_IO_ERROR);
		} catch (SAXException | ParserConfigurationException e) {
			throw new ImportResourceException(PerifixResourcesResourceKeys.COMPATIBILITY_XMLPARSING_ERROR);
		}

		return compatibility != null ? compatibility.getStationSwVersion() : null;
	}

	private File createTempDir() throws ImportResourceException {
		File tmpDir;
		try {
			// Creates a uniquely named directory under the default temporary location, its name
			// starting with _FS20Package.
			tmpDir = Files.createTempDirectory(TMP_PACKAGE_DIR_PREFIX).toFile();
		} catch (IOException e) {
			throw new ImportResourceException(PerifixResourcesResourceKeys.TMP_CREATE_ERROR);
		}
		return tmpDir;
	}

	/**
	 * Package-private, so only classes in this package can supply the check; it gets the unpacked
	 * directory and a compatibility version that may be null.
	 */
	abstract void checkHashWithSignature(File tmpDir, Version compatibilityVersion) throws ImportResourceException;

}
