package com.siemens.fsp.epos.rpl_impl.resources;

import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.rpl_impl.base.ResourceLogging;
import com.siemens.fsp.epos.rpl_impl.resources.providers.BDVResourceProvider;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The class is envelope around a single resource accessed through the <em>RPL</em> (Resource Provider Library) library.
 * It holds entities specific for the resource, as: name, extension, type, provider and path provider.
 * The resource might be accessed by using these general methods:
 * <ol>
 * <li>{@code #getURL()}: Returns the default resource, in case of missing it throws an exception</li>
 * <li>{@code #getURL(ResourceVariantEnum)}: Returns a variant resource, in case of missing it throws an exception</li>
 * <li>{@code #getURL(ResourceVariantEnum, Locale)}: Returns a localized resource, in case of missing it throws an exception</li>
 * </ol>
 * Read the methods documentation for more details regarding the processed lookup sequences.
 */
public class BDVResourceImpl implements BDVResource {

    /**
     * The resource name including the extension.
     */
    private final String resourceName;

    /**
     * The name without the extension
     */
    private final String resourceNameWithoutExtension;

    /**
     * The resource type
     */
    private final BDVResourceType resourceType;

    /**
     * The resource provider through which the resource is accessed
     */
    private final BDVResourceProvider resourceProvider;

    /**
     * The specific path provider keeping the paths for specific resource types
     */
    private final BDVResourcePathProvider resourcePathProvider;

    /**
     * The extension w/o the '.'
     */
    private final String extension;

    /**
     * Defines the level of fallbacks in relation to the localization. The basic localization fall-back is defined by
     * {@code java.util.Locale javadoc} of the class, but current implementation does not use the platform defined
     * approach. The localization fall-backs adopt the following order of matching:
     * <ol>
     * <li>Full locale, including variant extension: {@code #2ColoredLogo_en_US_K5.scha}</li>
     * <li>Language and country: {@code #2ColoredLogo_en_US.scha}</li>
     * <li>Language: {@code #2ColoredLogo_en.scha}</li>
     * <li>English: {@code #2ColoredLogo_ENG.scha}, note: this is not using the ENG BDV technological variant.</li>
     * <li>Default: {@code #DefaultLogo.scha}</li>
     * </ol>
     * The current implementation does not take cases, when some of the localization items (language, country
     * or variant) are in lower case because of provided directly in the creation of the locale. The locale adopts
     * the common guidelines for constructing a {@code java.util.Locale}:
     * <ul>
     * <li>language: lower case, two w/ exception of heb and yid</li>
     * <li>country: upper case, two w/ exception of heb and yid</li>
     * <li>variant: uppercase</li>
     * </ul>
     */
    private static final int[] RESOURCE_NAME_LOCALIZERS_FULL_LIST = {
        4,
        3,
        2,
        1,
        0
    };

    /**
     * The localizers filter used with {@code #getURL(ResourceVariantEnum)}.
     * General rule when working with variants is: If exact match then use else to default without any fallbacks.
     */
    private static final int[] RESOURCE_NAME_LOCALIZERS_VARIANT_LIST = {
        4,
        0
    };

    /**
     * Not null constructor, each field must be filled with a value.
     *
     * @param resourceName including the extension, it is the name without the path.
     * @param resourceType the requested resource type
     * @param resourceProvider providing access to the resource
     * @param resourcePathProvider providing access to a resource independent paths
     */
    public BDVResourceImpl(String resourceName, BDVResourceType resourceType, BDVResourceProvider resourceProvider, BDVResourcePathProvider resourcePathProvider) {
        // The name is split once here into base name and extension; both parts are used to build
        // the localized candidate names.
        this(resourceName, ResourceUtils.paserResourceNameWithoutExtension(resourceName), resourceType, resourceProvider, resourcePathProvider, ResourceUtils.parseExtension(resourceName));
    }

    /**
     * Creates the resource from an already split name and extension.
     *
     * @param resourceName
     * @param resourceNameWithoutExtension
     * @param resourceType
     * @param resourceProvider
     * @param resourcePathProvider
     * @param extension
     */
    public BDVResourceImpl(String resourceName, String resourceNameWithoutExtension, BDVResourceType resourceType, BDVResourceProvider resourceProvider, BDVResourcePathProvider resourcePathProvider, String extension) {
        this.resourceName = resourceName;
        this.resourceNameWithoutExtension = resourceNameWithoutExtension;
        this.resourceType = resourceType;
        this.resourceProvider = resourceProvider;
        this.resourcePathProvider = resourcePathProvider;
        this.extension = extension;
    }

    /**
     * Returns a {@link URL} given the BDVServer internal resource name.
     */
    public URL getURL() throws IOException {
        List errorMessages = new ArrayList();
        // The default lookup uses the exact name with no localization fallback.
        URL result = getURL(getResourcePath(resourceName), errorMessages);
        ensureExceptionResult(result, errorMessages);
        return result;
    }

    /**
     * Returns a {@link URL} to a given ResourceVariantEnum.
     */
    public URL getURL(ResourceVariantEnum resourceVariant) throws IOException {
        List errorMessages = new ArrayList();
        URL result = null;
        // Only the exact variant match (localizer 4) and the plain default (0) are tried, in that
        // order; the first URL the provider returns wins.
        for (int i = 0; i < RESOURCE_NAME_LOCALIZERS_VARIANT_LIST.length; ++i) {
            String localizedResourceName = ResourceUtils.createResourceLocalizedName(resourceNameWithoutExtension,
                    extension, RESOURCE_NAME_LOCALIZERS_VARIANT_LIST[i], resourceVariant, null);
            // Every failed candidate adds its message to errorMessages, so the final exception log
            // shows each name tried.
            result = getURL(getResourcePath(localizedResourceName), errorMessages);

            if (result != null) {
                break;
            }
        }
        ensureExceptionResult(result, errorMessages);
        return result;
    }

    /**
     * Returns a {@link URL} to a resource, in a localized manner for a given ResourceEnumVariant.
     */
    public URL getURL(ResourceVariantEnum resourceVariant, Locale locale) throws IOException {
        List errorMessages = new ArrayList();
        URL result = null;
        // The candidates run from most specific to default (4, 3, 2, 1, 0) and the loop stops at
        // the first one the provider resolves.
        for (int i = 0; i < RESOURCE_NAME_LOCALIZERS_FULL_LIST.length; ++i) {
            String localizedResourceName = ResourceUtils.createResourceLocalizedName(resourceNameWithoutExtension,
                    extension, RESOURCE_NAME_LOCALIZERS_FULL_LIST[i], resourceVariant, locale);
            result = getURL(getResourcePath(localizedResourceName), errorMessages);

            if (result != null) {
                break;
            }
        }
        // Only when every candidate failed does this throw; the message names the unlocalized
        // path, not the candidates.
        ensureExceptionResult(result, errorMessages);
        return result;
    }

    //------------------------  Inner class methods ----------------------------------------------------------------

    /**
     * Throws an exception in case the URL result is null
     *
     * @param result result not null
     * @param errorMessages
     * @throws java.io.IOException
     */
    private void ensureExceptionResult(URL result, List errorMessages) throws IOException {
        if (result == null) {
            StringBuffer message = new StringBuffer("No matching BDV resource for <");
            message.append(getResourcePath(resourceName));
            message.append("> found.");
            String exceptionMessage = message.toString();
            if (ResourceLogging.getLogger().isLoggable(Level.DEBUG)) {
                //The logging strategy is to keep all exceptions, which occured
                ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "ensureExceptionResult", exceptionMessage);
                //reversed order
                for (int i = errorMessages.size() - 1; i >= 0; --i) {
                    String errorText = (String) errorMessages.get(i);
                    ResourceLogging.getLogger().logp(Level.DEBUG, this.getClass().getName(), "ensureExceptionResult", errorText);
                }
            }

            // The exception is thrown at every log level; only the collected details depend on
            // debug logging.
            throw new IOException(exceptionMessage);
        }
    }

    /**
     * Gets a URL from the internally configured URLProvider, used to get resources out of SCS
     * comparing to the {@link java.lang.ClassLoader#getResource(java.lang.String)} which doesn't throw an exception
     *
     * @param resourcePath the resource path
     * @param errorMessage mutable storage for error messages resolved in this method
     * @return a URL to the resource or null, when no such resource is available.
     */
    private final URL getURL(String resourcePath, List errorMessage) {
        URL resource = null;
        try {
            // A provider IOException means "not found" for this candidate and is turned into a
            // null result so that the next fallback is tried.
            resource = resourceProvider.getResource(resourcePath);

            if (ResourceLogging.getLogger().isLoggable(Level.TRACE)) {
                StringBuffer message = new StringBuffer("ok for <");
                message.append(resourcePath);
                message.append(">");
                ResourceLogging.getLogger().logp(Level.TRACE, this.getClass().getName(), "getResource", message.toString());
            }
        } catch (IOException ioException) {
            resource = null;
            StringBuffer message = new StringBuffer(resourceType.toString());
            message.append(" resource not found: <");
            message.append(resourcePath);
            message.append(">, resource provider:");
            message.append(resourceProvider.getClass().getName());

            if (ResourceLogging.getLogger().isLoggable(Level.TRACE)) {
                ResourceLogging.getLogger().logp(Level.TRACE, this.getClass().getName(), "getResource", message.toString(), ioException);
            }

            // A null list is allowed and only skips collecting the message; the trace log still
            // records the failure.
            if (errorMessage != null) {
                message.append(", exception:");
                message.append(ioException.toString());
                errorMessage.add(message.toString());
            }
        }
        return resource;
    }

    /**
     * @param name the name of the BDV resource.
     * @return the full resource path.
     */
    private final String getResourcePath(String name) {
        StringBuffer resourcePath = new StringBuffer();
        // Each type gets its own base path from the path provider; a type not listed here gets no
        // prefix, leaving only the name.
        if (BDVResourceType.LAYOUT.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getLayoutPath());
        } else if (BDVResourceType.IMAGE.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getImagePath());
        } else if (BDVResourceType.FONT.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getFontPath());
        } else if (BDVResourceType.TRANSITIONS.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getTransitionsPath());
        } else if (BDVResourceType.RAW.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getRawResourcesRootPath());
            // RAW and TOOL names may hold sub-directories, so platform separators are turned into
            // "/" to match the provider paths; for example "fonts\a.ttf" on Windows becomes
            // "fonts/a.ttf".
            name = name.replace(File.separatorChar, BDVResourcePaths.PATH_SEPARATOR_CHAR);
        } else if (BDVResourceType.TOOL.equals(resourceType)) {
            resourcePath.append(resourcePathProvider.getToolResourcesRootPath());
            name = name.replace(File.separatorChar, BDVResourcePaths.PATH_SEPARATOR_CHAR);
        }

        resourcePath.append(name);

        return resourcePath.toString();
    }

    @Override
    public String toString() {
        // The text is the full resolved default path, the same one named in the not-found
        // exception.
        return getResourcePath(resourceName);
    }
}
