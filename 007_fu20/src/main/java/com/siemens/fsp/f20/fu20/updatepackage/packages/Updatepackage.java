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
import java.io.IOException;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.xml.sax.SAXException;

/**
 * Model for an Updatepackage, it
 * <ul>
 * <li>provides common updatepackage information.</li>
 * </ul>
 */
public final class Updatepackage {
    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), Updatepackage.class);

    /**
     * The pattern covers only product and distribution channel, so the names it matches carry no
     * version field.
     */
    private static final Pattern PACKAGE_NAME_WO_VERSION_PATTERN = Pattern.compile(ResourceIdField
            .createPattern(ResourceIdField.PRODUCT, ResourceIdField.DISTRIBUTION_CHANNEL));

    /**
     * Before calling the constructor, the matcher needs to compare the input 'package' with a regex to make
     * sure it's a proper package.
     *
     * @param name
     *            - test package name
     * @return true if package
     */
    public static boolean matchesPackageName(final String name) {
        // A null name yields false instead of a NullPointerException.
        if ((name != null) && PACKAGE_NAME_WO_VERSION_PATTERN.matcher(name).matches()) {
            return true;
        }
        return false;
    }

    /*
     * The location of the updatepackages data directory structure, i.e. "(...)/Projects/updatepackages/Project1.um1".
     */
    private File _packageDirectory = null;

    /*
     * The fully qualified updatepackages name, i.e. "Project1.um1".
     */
    private String _packageName = null;

    /*
     * Name of the updatepackage, built from its product and distribution channel fields.
     */
    private String _name = null;

    /*
     * The updatepackages current compatibility model.
     */
    private Compatibility _compatibility = null;

    /*
     * Version of the updatepackage.
     */
    private Version _version = null;

    /**
     * {@link Updatepackage} instances must be obtained via the {@link #parse(File)} method.
     */
    private Updatepackage() {
        // no public ctor
    }

    /**
     * Get compatibility data.
     *
     * @return the compatibility data
     * @throws ToolBaseException
     *             error while object parse
     */
    public final Compatibility getCompatibility() throws ToolBaseException {
        // The data is parsed lazily on first access and cached afterwards. If parsing throws, the
        // field stays null and the next call tries again. A value given through setCompatibility
        // is returned without parsing.
        if (_compatibility == null) {
            // _packageDirectory is set only by parse, the only way to obtain an instance.
            Assert.isNotNull(_packageDirectory);
            try {
                _compatibility = Compatibility.parse(_packageDirectory);
            } catch (final IOException | SAXException e) {
                throw new UpdatepackageException(e, UpdatepackageResourceKeys.COMPATIBILITY_DATA_ERROR);
            }
        }
        return _compatibility;
    }

    /**
     * storage location of un-zipped updatepackage
     *
     * @return the packages root dir
     */
    public final File getDataLocation() {
        return _packageDirectory;
    }

    /**
     * Returns the fully qualified package name, i.e. the name of the package directory.
     *
     * @return the package name
     */
    public final String getPackageName() {
        return _packageName;
    }

    /**
     * Returns the natural name of the update package.
     *
     * @return natural name
     */
    public final String getName() {
        return _name;
    }

    /**
     * Returns the version of the update package.
     *
     * @return version
     */
    public final Version getVersion() {
        return _version;
    }

    /**
     * No consistency checks are performed yet; always returns {@code true}.
     */
    public boolean isCompatibilityDataConsistent() {
        return true;
    }

    /**
     * Parse updatepackage files at the given location and create a updatepackage object to capture
     * the data.
     *
     * @param updatePackageLocation
     *            location of directory containing updatepackage, not <code>null</code>
     *
     * @return the package
     */
    public static Updatepackage parse(final File updatePackageLocation) {
        // Eclipse Assert throws AssertionFailedException, so parse never returns null for bad
        // input.
        Assert.isNotNull(updatePackageLocation, "updatePackageLocation must not be null"); //$NON-NLS-1$

        final String packageName = updatePackageLocation.getName();
        final ResourceIdDecoder decoder = ResourceIdDecoder.getResourceIdDecoder(packageName);

        // Validity is checked before any field is read from the decoder.
        Assert.isTrue(decoder.isValid(),
                "updatePackageLocation <" + packageName + "> is not a valid updatepackage identifier"); //$NON-NLS-1$ //$NON-NLS-2$

        final Updatepackage updatepackage = new Updatepackage();

        updatepackage._name = decoder.getFields(ResourceIdField.PRODUCT, ResourceIdField.DISTRIBUTION_CHANNEL);
        // isLegal throws IllegalArgumentException when product and distribution channel give no
        // name.
        Assert.isLegal((updatepackage._name != null) && !updatepackage._name.isEmpty(),
                "updatepackage name is invalid"); //$NON-NLS-1$

        updatepackage._packageDirectory = updatePackageLocation;
        updatepackage._packageName = packageName;
        // The version comes from the directory name and can later be replaced through setVersion.
        updatepackage.setVersion(decoder.getVersion());

        // The guard skips building the message string when tracing is off.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".parse: Parsed updatepackage: name=" + updatepackage._name //$NON-NLS-1$
                    + ", version=" + updatepackage.getVersion()); //$NON-NLS-1$
        }

        return updatepackage;
    }

    /**
     * Sets the compatibility.
     *
     * @param compatibility
     *            the new compatibility data
     */
    public void setCompatibility(final Compatibility compatibility) {
        _compatibility = compatibility;
    }

    /**
     * Sets the version.
     *
     * @param version
     *            to be set
     */
    public void setVersion(final Version version) {
        _version = version;
    }
}
