package com.siemens.fsp.turia.core.preferences;

import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.common.utils.URLUtils;
import com.siemens.fsp.turia.core.plugin.CoreActivator;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

/**
 * Base class for all preference initializers, that require static preferences.
 *
 */
public abstract class FileBasedPreferencesInitializer extends AbstractPreferenceInitializer {

    /** String logger instance. */
    private static final Log logger = LogFactory.getLog(CoreActivator.getDefault(), FileBasedPreferencesInitializer.class);

    /** Installation data file. Initialized only on demand. */
    private Properties defaultValues = null;

    /**
     * Must return the BasePreferences instance, this preference initializer belongs to. The
     * base preferences instance provides one way to store the preferences.
     *
     * @return The base preference instance, this a plugin is part of.
     */
    protected abstract BasePreferences getBasePreferences();

    /**
     * Typically returns a properties file URL, that
     * is in the plugins install path.
     *
     * @return The absolute URL to default values or <code>null</code>.
     */
    protected abstract URL getDefaultPreferencesURL();

    /**
     * Loads the installer properties lazily. A null URL or a failed load leaves the field null, so
     * every later call tries again and returns null.
     */
    protected final Properties getDefaultValues() {
        if (defaultValues == null) {

            final URL defaultValuesURL = getDefaultPreferencesURL();
            URL normalizedURL = null;
            if (defaultValuesURL != null) {
                InputStream is = null;
                try {
                    // Resolves bundle-relative URLs to a form the stream helper can open.
                    normalizedURL = FileLocator.resolve(defaultValuesURL);
                    defaultValues = new Properties();
                    is = URLUtils.getSaveUrlStream(normalizedURL);
                    defaultValues.load(is);
                    } catch (IOException ioe) {
                        // Discards the partly loaded Properties so callers see either a full load
                        // or null.
                        defaultValues = null;
                        logger.warn(".getDefaultValues: ", ioe); //$NON-NLS-1$
                    } finally {
                        // The stream is closed on both the success and failure paths. A close
                        // failure is only logged and does not discard data already loaded.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException ioe) {
                                logger.warn(".getDefaultValues: ", ioe); //$NON-NLS-1$
                            }
                        }
                    }
            }
        }

        return defaultValues;
    }

    /**
     * Determines a string containing a (directory) value used for the given preference.
     * The passed preference name is taken as the preferences' key.
     *
     * <br/>Passing of different preference values for tool -als installer purposes is currently not supported.
     *
     * The preference is only treated as valid if it has an absolute path, and the path can be
     * created if it is not already existent.
     *
     * The final value is used as preference default value.
     *
     * @param preferenceName           The preference key, used in the tool preferences storage and within the installer run.
     * @param fallbackDirectory Fall back value used in case the preference value retrieved from the installer file is illegal.
     *                          Therefore the passed string must contain an absolute path.
     */
    protected final void setDefaultDirectory(String preferenceName, String fallbackDirectory) {
        // Uses the same key for the tool preference and the installer property.
        setDefaultDirectory(preferenceName, preferenceName, fallbackDirectory);
    }

    /**
     * Determines a string containing a (directory) value used for the given preference.
     * The preference is only treated as valid if it has an absolute path, and the path can be
     * created if it is not already existent.
     *
     * The final value is used as preference default value.
     *
     *
     * @param toolPreferenceName     The preference key used in the tool preferences storage.
     * @param installerPreferenceName The preference key used in the installer run.
     * @param fallbackDirectory Fall back value used in case the preference value retrieved from the installer file is illegal.
     *                          Therefore the passed string must contain an absolute path.
     */
    protected final void setDefaultDirectory(String toolPreferenceName, String installerPreferenceName, String fallbackDirectory) {
        // Null when no installer file is available. The fallback directory is then used directly.
        final Properties installerData = getDefaultValues();
        File preferenceDirectory = null;

        // fallbackDirectory must be non-null. It is trimmed here, but the raw untrimmed string is
        // what gets stored if no directory exists at the end.
        final File fallbackDirectoryAsFile = new File(fallbackDirectory.trim());
        // Missing, empty or blank installer values all count as absent. For example, "   " falls
        // back.
        if ((installerData != null) && (installerData.getProperty(installerPreferenceName) != null) && (installerData.getProperty(installerPreferenceName).trim().length() > 0)) {
            final String installerPreferenceNameValue = installerData.getProperty(installerPreferenceName).trim();
            preferenceDirectory = new File(installerPreferenceNameValue);

            // A relative installer value such as "data/out" is rejected for the fallback and
            // logged as an error.
            if (!preferenceDirectory.isAbsolute()) {
                preferenceDirectory = fallbackDirectoryAsFile;
                logger.error(".setDirectory: " + installerPreferenceNameValue + " is not a valid default path. Fall back to hard coded value: " + preferenceDirectory.getAbsolutePath()); //$NON-NLS-1$ //$NON-NLS-2$
            }
        } else {
            preferenceDirectory = fallbackDirectoryAsFile;
        }

        // maybe skipping the directory creation/test phase is needed for a sub-class.
        if (!directoryIsOptional()) {
            boolean hasLocation = false;
            // Runs at most twice. First the installer path is tried; if it cannot be created, the
            // fallback is tried. If the fallback also fails, the candidate is set to null and the
            // loop stops.
            do {
                // Throws IllegalArgumentException when the fallback itself is not absolute,
                // because every iteration checks the current candidate.
                Assert.isLegal(preferenceDirectory.isAbsolute());

                // Any existing path is accepted, including a regular file, since only existence is
                // checked.
                if (!preferenceDirectory.exists()) {
                    if (preferenceDirectory.mkdirs()) {
                        hasLocation = true;
                        logger.debug(".setDirectory: Created location " + preferenceDirectory.getAbsolutePath()); //$NON-NLS-1$
                    } else {
                        // fallback
                        logger.error(".setDirectory: Cannot create location >>" + preferenceDirectory.getAbsolutePath() + "<< for preference " + toolPreferenceName); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        // The fallback also failed, so nothing usable remains. null makes the
                        // final step store the raw fallback string.
                        if (preferenceDirectory.equals(fallbackDirectoryAsFile)) {
                            hasLocation = true;
                            preferenceDirectory = null;
                        } else {
                            preferenceDirectory = fallbackDirectoryAsFile;
                        }
                    }
                } else {
                    hasLocation = true;
                }

            } while (!hasLocation);
        }
        // This also covers the optional-directory case. A nonexistent path is replaced by the raw
        // fallback string rather than stored, so a non-existing installer path is never written.
        final String directory = ((preferenceDirectory != null) && preferenceDirectory.exists() ? preferenceDirectory.getAbsolutePath() : fallbackDirectory);
        // Only the default scope is set, so a value the user stored in the instance scope still
        // takes precedence.
        getBasePreferences().setDefaultString(toolPreferenceName, directory);
        logger.debug(String.format(".setDirectory: Preference %s set to >> %s <<", toolPreferenceName, directory)); //$NON-NLS-1$
    }

    /**
     * Currently returns false, can be overridden by the subclass.
     * @return <code>false</code>
     */
    protected boolean directoryIsOptional() {
        // Returning true skips both validation and creation. Only existing directories are then
        // kept, and anything else becomes the fallback string.
        return false;
    }
}
