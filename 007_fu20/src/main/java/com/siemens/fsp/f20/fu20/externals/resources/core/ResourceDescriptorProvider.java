package com.siemens.fsp.f20.fu20.externals.resources.core;

import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsPlugin;
import com.siemens.fsp.f20.fu20.externals.plugin.ExternalsResourceKeys;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.PathProvider;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Processor;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.Validator;
import com.siemens.fsp.f20.fu20.externals.resources.exceptions.ImportResourceException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;

import java.util.Collection;
import java.util.LinkedList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Provider class corresponding to the <code>resourceDescriptor</code> extension point.
 * 
 * 
 */
public final class ResourceDescriptorProvider {

    // --- Attributes --------------------------------------------------------------------------------------------------

    /**
     * Name of the <code>description</code> attribute.
     */
    private static final String ATTRIBUTE_DESCRIPTION = "description"; //$NON-NLS-1$

    /**
     * Name of the <code>id</code> attribute.
     */
    private static final String ATTRIBUTE_ID = "id"; //$NON-NLS-1$

    /**
     * Name of the <code>pathProvider</code> attribute.
     */
    private static final String ATTRIBUTE_PATHPROVIDER = "pathProvider"; //$NON-NLS-1$

    /**
     * Name of the <code>processor</code> attribute.
     */
    private static final String ATTRIBUTE_PROCESSOR = "processor"; //$NON-NLS-1$

    /**
     * Name of the <code>fileExtensions</code> attribute. <br>
     * If multiple extensions are specified use , as separator.
     */
    private static final String ATTRIBUTE_FILEEXTENSIONS = "fileExtensions"; //$NON-NLS-1$

    /**
     * Name of the <code>type</code> attribute.
     */
    private static final String ATTRIBUTE_TYPE = "type"; //$NON-NLS-1$

    /**
     * Name of the <code>validator</code> attribute.
     */
    private static final String ATTRIBUTE_VALIDATOR = "validator"; //$NON-NLS-1$

    /**
     * Identifier of the resource descriptor extension point.
     */
    private static final String EXTENSION_POINT_RESOURCE_DESCRIPTOR = ExternalsPlugin.getDefault().getBundle()
            .getSymbolicName()
            + ".resourceDescriptor"; //$NON-NLS-1$

    /**
     * Name of the <code>confirmOverwrite</code> attribute.
     */
    private static final String ATTRIBUTE_CONFIRM_OVERWRITE = "confirmOverwrite"; //$NON-NLS-1$

    /**
     * This is the default extension. It is used if the <code>fileExtensions</code> parameter is not set.
     */
    private static final String DEFAULT_FILE_EXTENSION = "zip"; //$NON-NLS-1$

    /**
     * The file extension delimiter.
     */
    private static final String FILE_EXT_DELIM = ","; //$NON-NLS-1$

    /**
     * Singleton instance of the provider.
     */
    private static ResourceDescriptorProvider _instance = null;

    // --- Factory -----------------------------------------------------------------------------------------------------

    /**
     * Returns a singleton instance of the provider.
     * 
     * @return the instance.
     */
    public static synchronized ResourceDescriptorProvider getInstance() {
        // Lazy creation. The method is synchronized, so concurrent first calls still share one
        // instance.
        if (_instance == null) {
            _instance = new ResourceDescriptorProvider();
        }
        return _instance;
    }

    // --- Construction ------------------------------------------------------------------------------------------------

    /**
     * Class constructor.
     */
    private ResourceDescriptorProvider() {
        // not used in this case
    }

    // --- Operation ---------------------------------------------------------------------------------------------------

    /**
     * Returns all matching resourceDescriptors for given list of resource type id's.
     * 
     * @param resourceTypes
     *            resource type for which descriptor is needed
     * @return Collection<ResourceDescriptor>
     * @throws ImportResourceException
     */
    public Collection<ResourceDescriptor> getResourceDescriptors(final Collection<String> resourceTypes)
            throws ImportResourceException {
        // Descriptors are rebuilt from the extension registry on every call. Each call creates new
        // service objects, and nothing is cached.
        final Collection<ResourceDescriptor> contributedDescriptors = new LinkedList<ResourceDescriptor>();
        final Collection<ResourceDescriptor> resourceDescriptors = collectResourceDescriptors();
        for (final ResourceDescriptor descriptor : resourceDescriptors) {
            final String type = descriptor.getType();
            // An empty type list means no filter, so every descriptor is returned. A descriptor
            // whose type attribute is null matches only if the list contains null.
            if (resourceTypes.isEmpty() || resourceTypes.contains(type)) {
                contributedDescriptors.add(descriptor);
            }
        }
        return contributedDescriptors;
    }

    /**
     * This method collects all registered resource descriptor extensions and returns a collection containing their resource
     * descriptors.
     * 
     * @return Collection of the resource descriptors. (May be an empty collection, but never <code>null</code>)
     * @throws ImportResourceException
     *             if something went wrong.
     */
    private Collection<ResourceDescriptor> collectResourceDescriptors() throws ImportResourceException {
        final Collection<ResourceDescriptor> resources = new LinkedList<ResourceDescriptor>();
        // One descriptor is built per contributed element. The first element that fails aborts the
        // whole collection with an exception.
        for (final IConfigurationElement element : ExtensionService.getInstance().getConfigurationElements(
                EXTENSION_POINT_RESOURCE_DESCRIPTOR)) {
            final ResourceDescriptor descr = createResourceDescriptor(element);
            resources.add(descr);
        }
        return resources;
    }

    /**
     * Creates a {@link ResourceDescriptor} object from contributed extension.
     * 
     * @param element
     *            the extenstion containing the information.
     * @return new resourceDescriptor.
     * @throws ImportResourceException
     *             in case any service could not be loaded.
     */
    private ResourceDescriptor createResourceDescriptor(final IConfigurationElement element)
            throws ImportResourceException {
        // last evaluated object from configuration element
        Object object;

        // basic attributes
        final String type = element.getAttribute(ATTRIBUTE_TYPE);
        final String description = element.getAttribute(ATTRIBUTE_DESCRIPTION);
        final String id = element.getAttribute(ATTRIBUTE_ID);
        // A missing attribute yields false, and so does any text other than "true" in any case.
        final boolean confirmOverwrite = Boolean.parseBoolean(element.getAttribute(ATTRIBUTE_CONFIRM_OVERWRITE));

        // get optional validator. Data element
        Validator validator = null;
        // The validator is optional. It is only instantiated when the attribute is present, and an
        // object that is not a Validator is silently ignored.
        if (element.getAttribute(ATTRIBUTE_VALIDATOR) != null) {
            try {
                object = element.createExecutableExtension(ATTRIBUTE_VALIDATOR);
            } catch (CoreException e) {
                throw new ImportResourceException(e, ExternalsResourceKeys.VALIDATOR_CONF_ERROR);
            }
            if (object instanceof Validator) {
                validator = (Validator) object;
            }
        }

        // get mandatory processor
        Processor processor = null;
        try {
            // The processor is mandatory. A missing attribute or a failed instantiation surfaces
            // as an ImportResourceException.
            object = element.createExecutableExtension(ATTRIBUTE_PROCESSOR);

        } catch (CoreException e) {
            throw new ImportResourceException(e, ExternalsResourceKeys.PROCESSOR_CONF_ERROR);
        }
        if (object instanceof Processor) {
            processor = (Processor) object;
        } else {
            throw new ImportResourceException(ExternalsResourceKeys.PROCESSOR_CONF_ERROR);
        }

        // get mandatory path provider
        PathProvider pathProvider = null;
        try {
            // The path provider is also mandatory and is handled the same way as the processor.
            object = element.createExecutableExtension(ATTRIBUTE_PATHPROVIDER);
        } catch (CoreException e) {
            throw new ImportResourceException(e, ExternalsResourceKeys.PATHPROVIDER_CONF_ERROR);
        }
        if (object instanceof PathProvider) {
            pathProvider = (PathProvider) object;
        } else {
            throw new ImportResourceException(ExternalsResourceKeys.PROCESSOR_CONF_ERROR);
        }

        // collect supported file extensions
        final Collection<String> fileExtensions = new LinkedList<String>();
        final String extensions = element.getAttribute(ATTRIBUTE_FILEEXTENSIONS);
        if (extensions != null) {
            // The list is split on commas and each token is trimmed, so "zip, jar" gives [zip,
            // jar]. Empty tokens such as those from "zip,,jar" are kept as "".
            for (final String token : extensions.split(FILE_EXT_DELIM)) {
                fileExtensions.add(token.trim());
            }
        }
        // This guarantees at least one extension, so the import pattern loop always has something
        // to test.
        if (fileExtensions.isEmpty()) {
            fileExtensions.add(DEFAULT_FILE_EXTENSION);
        }

        // generate descriptor
        final ResourceDescriptor resourceDescriptor = new ResourceDescriptor();
        resourceDescriptor.setType(type);
        resourceDescriptor.setDescription(description);
        resourceDescriptor.setId(id);
        resourceDescriptor.setConfirmOverwrite(confirmOverwrite);
        resourceDescriptor.setValidator(validator);
        resourceDescriptor.setProcessor(processor);
        resourceDescriptor.setPathProvider(pathProvider);
        resourceDescriptor.setResourceFileExtensions(fileExtensions);

        // The caller receives a new descriptor on every call, and no identity is shared across
        // calls.
        return resourceDescriptor;
    }
}
