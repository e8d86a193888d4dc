package com.siemens.fsp.f20.fu20.externals.resources.core;

import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The core class of the externals plug-in to support update of resource packages.
 * 
 * 
 */
public class ResourceServices {

    // --- Attributes --------------------------------------------------------------------------------------------------

    /**
     * Separator between the base name and the extension of a file name.
     */
    private static final String EXTENSION_SEPARATOR = "."; //$NON-NLS-1$

    /**
     * The number of job ticks used for import.
     */
    private static final int JOB_TICKS = 3;

    /**
     * This pattern is used to build a regex to find the extension tokens within a pattern from the resource provider
     * extension point.
     */
    private static final String EXTENSION_PATTERN = "[.](?i)(~)"; //$NON-NLS-1$

    /**
     * This pattern is used as replacement token into the {@link #EXTENSION_PATTERN} expression.
     */
    private static final String EXTENSION_WILDCHAR = "~"; //$NON-NLS-1$

    /**
     * End of line pattern to remove the {@link #EXTENSION_PATTERN} replacement token.
     */
    private static final String EOL_PATTERN = "$"; //$NON-NLS-1$

    /**
     * Singleton instance.
     */
    private static ResourceServices _instance = null;

    // --- Factory -----------------------------------------------------------------------------------------------------

    /**
     * Returns the ResourceServices instance.
     * 
     * @return ResourceServices
     */
    public static synchronized ResourceServices getInstance() {
        if (_instance == null) {
            _instance = new ResourceServices();
        }
        return _instance;
    }

    // --- Construction ------------------------------------------------------------------------------------------------

    /**
     * Class constructor.
     */
    private ResourceServices() {
        // not used in this case
    }

    // --- Operations --------------------------------------------------------------------------------------------------

    /**
     * Checks if a package reader for the given resource type is set.
     * 
     * @param resourceType
     *            the type of package to check
     * @return true if the package reader is confgured correctly
     * @throws ImportResourceException
     *             in case any service could not be loaded.
     */
    public boolean isPackageDefined(final String resourceType) throws ImportResourceException {
        // True if at least one descriptor has this type, even when several do. Import then needs
        // exactly one match.
        return !ResourceDescriptorProvider.getInstance().getResourceDescriptors(Collections.singletonList(resourceType))
                .isEmpty();
    }

    /**
     * Returns all imported packages in a map with the resource descriptor as key.
     * 
     * @param resourceTypes
     *            the resource types for which packages should be returned
     * @return Map<ResourceDescriptor, Collection<File>>
     * @throws ImportResourceException
     *             in case the getResourceDescriptors fails.
     */
    public Map<ResourceDescriptor, Collection<File>> getImportedPackages(final Collection<String> resourceTypes)
            throws ImportResourceException {
        Collection<File> files;
        final Map<ResourceDescriptor, Collection<File>> packages = new HashMap<ResourceDescriptor, Collection<File>>();

        for (final ResourceDescriptor resourceDescriptor : ResourceDescriptorProvider.getInstance()
                .getResourceDescriptors(resourceTypes)) {
            files = null;

            // Descriptors are new objects on every lookup, so this only merges entries when the
            // same instance shows up twice.
            if (packages.containsKey(resourceDescriptor)) {
                files = packages.get(resourceDescriptor);
            } else {
                files = new LinkedList<File>();
                packages.put(resourceDescriptor, files);
            }
            files.addAll(collectPackages(resourceDescriptor));
        }

        return packages;
    }

    /**
     * Finds out the directory used for resources related to the given resource type.
     * 
     * @param resourceType
     *            the type of packages to get the directory
     * @return directory
     * @throws ImportResourceException
     *             in case no or more than one resource descriptor is found for the resource type.
     */
    public File getResourcesDirectory(final String resourceType) throws ImportResourceException {
        // find target directory first
        final Collection<ResourceDescriptor> resourceDescriptors = ResourceDescriptorProvider.getInstance()
                .getResourceDescriptors(Collections.singleton(resourceType));
        // Fails unless exactly one descriptor has this type, so iterator().next() below is safe.
        validate(resourceDescriptors);
        final ResourceDescriptor resourceDescriptor = resourceDescriptors.iterator().next();

        final PathProvider pathProvider = resourceDescriptor.getPathProvider();

        // This may return null when the path provider defines no package directory.
        return pathProvider.getPackageDirectory();
    }

    /**
     * Gives all supported package files extensions for a resource type.
     * 
     * @param resourceTypes
     *            the resource types for which the supported extensions should be returned
     * @return Collection<String>
     * @throws ImportResourceException
     *             in case the resource descriptors could not be loaded.
     */
    public Collection<String> getSupportedPackageFilesExtensions(final Collection<String> resourceTypes)
            throws ImportResourceException {
        final Collection<String> fileExtensions = new LinkedHashSet<String>();
        for (final ResourceDescriptor descriptor : ResourceDescriptorProvider.getInstance().getResourceDescriptors(
                resourceTypes)) {
            // The LinkedHashSet removes duplicates across descriptors and keeps first-seen order,
            // so [zip, jar] plus [zip] gives [zip, jar].
            fileExtensions.addAll(descriptor.getResouceFileExtensions());
        }
        return fileExtensions;
    }

    /**
     * Imports the given package.
     * 
     * @param resourcePackage
     *            the package to import
     * @param resourceTypes
     *            the resource types for which the import is done
     * @param overwriteHandler
     *            when overwrite is requested the user needs to confirm
     * @throws ImportResourceException
     *             in case a problem occurs during package import.
     */
    public void importPackage(final File resourcePackage, final Collection<String> resourceTypes,
            final ConfirmOverwriteHandler overwriteHandler) throws ImportResourceException {
        Assert.isNotNull(resourcePackage, "resourcePackage must not be null!"); //$NON-NLS-1$

        // JOB_TICKS (3) equals the three worked(1) calls: matching, validation and processing.
        // finishWantTicks in the finally block balances this on every exit path.
        JobService.wantTicks(JOB_TICKS);
        try {
            // find resource descriptor
            final Collection<ResourceDescriptor> resourceDescriptors = findMatchingResourceDescriptors(resourcePackage,
                    resourceTypes);
            // The package name must match exactly one descriptor's id and extension pattern. Both
            // no match and an ambiguous match abort the import.
            validate(resourceDescriptors);
            final ResourceDescriptor resDescriptor = resourceDescriptors.iterator().next();
            JobService.worked(1);

            // extended validation through the optional validator
            final Validator validator = resDescriptor.getValidator();
            if (validator != null && !validator.isValid(resourcePackage, resDescriptor)) {
                throw new ImportResourceException(ExternalsResourceKeys.EXTENDED_VALIDATION_ERROR);
            }
            JobService.worked(1);

            // find target directory first
            final PathProvider pathProvider = resDescriptor.getPathProvider();
            final File packageDir = pathProvider.getPackageDirectory();

            // find out directory to import into
            File targetDirectory = null;
            if (packageDir != null) {
                // The package is imported into a folder named after the file without its last
                // extension, so "maps.v2.zip" goes into "maps.v2".
                targetDirectory = new File(packageDir, getBaseName(resourcePackage));
                // cleanup existing directory
                if (targetDirectory.exists()) {
                    // Declining the overwrite returns silently with no exception, and the existing
                    // directory stays untouched.
                    if (resDescriptor.isConfirmOverwrite() && overwriteHandler != null
                            && !overwriteHandler.isConfirmed(targetDirectory)) {
                        return;
                    }
                    // The old contents are removed before recreating the folder, so nothing stale
                    // from a previous import remains.
                    FileUtils.delete(targetDirectory);
                }
                // create new
                if (!targetDirectory.isDirectory() && !targetDirectory.mkdirs()) {
                    throw new ImportResourceException(ExternalsResourceKeys.FILE_CREATION_ERROR);
                }
            }

            // trigger import
            try {
                // targetDirectory is null when the path provider gives no directory, and the
                // processor then receives null.
                resDescriptor.getProcessor().importPackage(resourcePackage, targetDirectory);
                JobService.worked(1);
            } catch (final ImportResourceException importResourceException) {
                // If an exception occurre during the import process,
                // the package directory shall be removed.
                if (targetDirectory != null) {
                    // A partly written target directory is removed, so a failed import leaves no
                    // directory behind. The existing one was already deleted above.
                    FileUtils.delete(targetDirectory);
                }
                throw new ImportResourceException(ExternalsResourceKeys.FILE_CREATION_ERROR,
                        importResourceException);
            }
        } finally {
            JobService.finishWantTicks();
        }
    }

    /**
     * Collect for given resource descriptor all the matching packages.
     * 
     * @param resourceDescriptor
     *            the context corresponding to a resource type
     * @return Collection of the packages
     */
    private Collection<File> collectPackages(final ResourceDescriptor resourceDescriptor) {
        boolean valid;
        final Collection<File> packages = new LinkedList<File>();

        final File directory = resourceDescriptor.getPathProvider().getPackageDirectory();
        if (directory != null) {
            // listFiles() returns null when the path is not a directory or cannot be read, and
            // that case yields an empty result.
            final File[] entries = directory.listFiles();
            if (entries != null) {
                for (int i = 0; i < entries.length; i++) {
                    final File directoryEntry = entries[i];
                    // The entries are matched by id only, with no extension pattern, because
                    // imported packages are stored as extracted directories named by base name.
                    valid = isPackageValid(directoryEntry, resourceDescriptor, false);
                    if (valid) {
                        packages.add(directoryEntry);
                    }
                }
            }
        }

        return packages;
    }

    /**
     * Create the resource package pattern based on the given description.
     * 
     * @param regex
     *            The regular expression used for the pattern.
     * @param fileExtension
     *            The file extension used for this package.
     * 
     * @return The resulting resource package pattern.
     */
    private String createResourcePackagePattern(final String regex, final String fileExtension) {
        String baseRegex = regex;
        // A trailing "$" is stripped so the extension can be appended after the base pattern. For
        // example, id "abc$" with "zip" gives "abc[.](?i)(ZIP)", which matches "abc.zip" and
        // "ABC.Zip".
        if (baseRegex.endsWith(EOL_PATTERN)) {
            baseRegex = baseRegex.substring(0, baseRegex.length() - EOL_PATTERN.length());
        }

        final StringBuilder newRegex = new StringBuilder(baseRegex);

        // The (?i) flag makes only the extension part case-insensitive. The id part keeps its own
        // case rules, and an extension containing regex metacharacters is not escaped.
        newRegex.append(EXTENSION_PATTERN.replace(EXTENSION_WILDCHAR, fileExtension.toUpperCase()));

        return newRegex.toString();
    }

    /**
     * According to the list of registered resource descriptor, look for the valid ones.
     * 
     * @param resourcePackage
     *            the file to check
     * @param resourceTypes
     *            the list of supported resource type to be checked
     * @return the matching descriptors (may be empty, never <code>null</code>)
     * @throws ImportResourceException
     *             in case the resource descriptors could not be loaded.
     */
    private Collection<ResourceDescriptor> findMatchingResourceDescriptors(final File resourcePackage,
            final Collection<String> resourceTypes) throws ImportResourceException {
        boolean valid;
        final Collection<ResourceDescriptor> matchingResourceDescriptors = new LinkedList<ResourceDescriptor>();

        final Collection<ResourceDescriptor> resourceDescriptors = ResourceDescriptorProvider.getInstance()
                .getResourceDescriptors(resourceTypes);

        for (final ResourceDescriptor resourceDescriptor : resourceDescriptors) {
            // The whole file name must match, because String.matches anchors at both ends.
            valid = isPackageValid(resourcePackage, resourceDescriptor, true);
            if (valid) {
                matchingResourceDescriptors.add(resourceDescriptor);
            }
        }

        return matchingResourceDescriptors;
    }

    /**
     * Returns the base name of the file with out extension.
     * 
     * @param file
     *            source
     * @return String
     */
    private String getBaseName(final File file) {
        String name = file.getName();

        // Only the last dot counts. "a.b.zip" gives "a.b", a name without a dot is returned
        // unchanged, and ".zip" gives "".
        final int extensionIndex = name.lastIndexOf(EXTENSION_SEPARATOR);
        if (extensionIndex == -1) {
            return name;
        } else {
            name = name.substring(0, extensionIndex);
        }

        return name;
    }

    /**
     * Validates the matched resource descriptors. If more than one descriptor matches, the correct one cannot be chosen and
     * all attempts to import the package will fail.
     * 
     * @param resourceDescriptors
     *            the resource descriptions to validate
     * @throws ImportResourceException
     *             in case not exactly one descriptor is given.
     */
    private void validate(final Collection<ResourceDescriptor> resourceDescriptors) throws ImportResourceException {
        // Zero matches and several matches are both rejected, since no single descriptor can be
        // picked.
        if (resourceDescriptors.size() != 1) {
            // we can not choose for the user ..
            throw new ImportResourceException(ExternalsResourceKeys.RESOURCE_DESCRIPTOR_ERROR);
        }
    }

    /**
     * Check if the given file can be handle by the given resource descriptor.
     * 
     * @param resourcePackage
     *            The file to check.
     * @param resourceDescriptor
     *            The resource descriptor to use.
     * 
     * @param importContext
     *            Tell if used during import or package collection.
     * 
     * @return <code>true</code> if it's a valid package.
     */
    private boolean isPackageValid(final File resourcePackage, final ResourceDescriptor resourceDescriptor,
            final boolean importContext) {

        boolean isValid = false;
        // On import the name must be id plus "." plus one configured extension. Otherwise the
        // plain id regex is matched against the directory name.
        if (importContext) {
            final Collection<String> fileExtensionsList = resourceDescriptor.getResouceFileExtensions();
            RESOURCE_DESCRIPTOR: for (final String fileExtension : fileExtensionsList) {
                final String regex = createResourcePackagePattern(resourceDescriptor.getId(), fileExtension);
                if (resourcePackage.getName().matches(regex)) {
                    isValid = true;
                    break RESOURCE_DESCRIPTOR;
                }
            }
        } else {
            isValid = resourcePackage.getName().matches(resourceDescriptor.getId());
        }

        return isValid;
    }

}
