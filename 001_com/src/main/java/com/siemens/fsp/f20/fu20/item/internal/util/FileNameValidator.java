package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.common.filesystem.FileNameValidation;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.regex.Matcher;

import org.eclipse.core.runtime.Assert;

/**
 * Validates file names for absence of forbidden characters and presence of a
 * parent.
 * 
 */
public abstract class FileNameValidator {

	/** Logger. */
	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), FileNameValidator.class);

	/**
	 * Validates a file name.
	 * 
	 * @param file Name of the file to be tested.
	 * 
	 * @return true if file is valid, false otherwise.
	 */
	public static boolean isValid(File file) {

		// A null file fails the assertion at once rather than returning false.
		Assert.isNotNull(file);

		// The name part alone is checked; forbidden characters in parent directories are not
		// looked at.
		Matcher m = FileNameValidation.NOT_ALLOWED_CHARACTERS_PATTERN
				.matcher(file.getName());
		if (m.find()) {
			LOGGER.debug(".isValid: " + file.getAbsolutePath() + " contains invalid characters!"); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}
		// A bare name such as "a.xml" has no parent and is rejected even if it is valid otherwise.
		if (file.getParent() == null) {
			LOGGER.debug(".isValid: " + file.getName() + " has no parent!"); //$NON-NLS-1$ //$NON-NLS-2$
			return false;
		}

		return true;
	}

	/**
	 * Creates directories along the path if it is not already present.
	 * 
	 * @param file File to be created.
	 * 
	 * @return true if directory exists/created, false otherwise.
	 */
	public static boolean mkdirs(File file) {

		if (file == null) {
			LOGGER.debug(".mkdirs: file is null!"); //$NON-NLS-1$
			return false;
		}

		// An existing path returns true even when it is a regular file rather than a directory.
		if (!file.exists()) {
			LOGGER.debug(".mkdirs: directory " + file.getPath() + " does not exist, creating it..."); //$NON-NLS-1$ //$NON-NLS-2$
			if (!file.mkdirs()) {
				LOGGER.error(".mkdirs: was not able to create " + file.getAbsolutePath()); //$NON-NLS-1$
				return false;
			}
		}

		return true;
	}

}
