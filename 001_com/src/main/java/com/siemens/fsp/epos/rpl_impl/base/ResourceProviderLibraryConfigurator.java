package com.siemens.fsp.epos.rpl_impl.base;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Enumeration;

public class ResourceProviderLibraryConfigurator
{
	/*============================================================================================*
     | Definition of constants
     *============================================================================================*/
	/**
	 * This request the default value to be returned if a configuration parameter was not set by the user.
	 */
	private static final String DEFAULT_RESOURCES_LOCATION = "";
	private static final boolean DEFAULT_IGNORE_TEXT_VALUES = false;
	private static final boolean DEFAULT_USE_CACHES = false;
	
	/**
	 * The lookup runs when the class is initialised; a failure throws NoClassDefFoundError.
	 */
	private static final String CLASSNAME = classForName("com.siemens.fsp.epos.rpl_impl.base.ResourceProviderLibraryConfigurator").getName();

	/*============================================================================================*
     | Definition of parameters
     *============================================================================================*/
	/**
	 * As used in the configuration file: Path to folder for images, layout files, language files
	 * in the bdv file system used by application.
	 */
	private static final String RESOURCES_LOCATION = "ResourcesLocation";

	/**
	 * As used in the configuration file. If set, the text values of the resource files are to be ignored.
	 * Initialised with default -> that is 'false'.
	 */
	private static final String IGNORE_TEXT_VALUES = "IgnoreTextValues";

	/**
	 * As used in the configuration file. If set, caches are to be used.
	 * Initialised with default -> that is 'false'.
	 */
	private static final String USE_CACHES = "UseCaches";

    /**
     * As used in the configuration file. If set, a warning will be logged, because this parameter is no more used
     * by RPL
     */
	private static final String TMX_FILES_LOCATION = "TmxFilesLocation";
	
	/*============================================================================================*
     | Definition of class variables
     *============================================================================================*/
	private static String resourcesLocation = DEFAULT_RESOURCES_LOCATION;
	/**
	 * Static state, so the values are shared across the process and overwritten by each parse.
	 */
	private static boolean ignoreTextValues = DEFAULT_IGNORE_TEXT_VALUES;
	private static boolean useCaches = DEFAULT_USE_CACHES;

	/*============================================================================================*
     | Public Methods
     *============================================================================================*/

	/**
	 * Set the parameters received through the Quicklet configuration into variables.
	 *
	 * @param configuration  the configuration received by the Quicklet.
	 * @throws com.siemens.fsp.quickstep.loader.QuickletException if an invalid configuration key is detected
	 */
	public static void parse(final Configuration configuration) throws QuickletException
	{
		String keyName;
		String keyValue;

		// re-initialize all values ...
		resourcesLocation = DEFAULT_RESOURCES_LOCATION;
		ignoreTextValues = DEFAULT_IGNORE_TEXT_VALUES;
		useCaches = DEFAULT_USE_CACHES;

        if (configuration != null)
        {
            final Enumeration enumeration = configuration.getParameterNames();

            if (enumeration != null)
            {
                while (enumeration.hasMoreElements())
                {
                    keyName = enumeration.nextElement().toString();
                    // Trimmed before the checks below, so a null parameter value throws
                    // NullPointerException here; the later null test never sees null.
                    keyValue = configuration.getParameter(keyName).trim();
                    // Parameter names are matched ignoring case, so "usecaches" and "UseCaches"
                    // both set the same value.
                    if (TMX_FILES_LOCATION.equalsIgnoreCase(keyName))
                    {
                        // Needs initLogger to have run first, otherwise getLogger returns null.
                        if (ResourceLogging.getLogger().isLoggable(Level.WARN))
                        {
                            final StringBuffer sbtmp = new StringBuffer();
                            sbtmp.append("'").append(TMX_FILES_LOCATION).append("' parameter is obsolete, value '");
                            sbtmp.append(keyValue);
                            sbtmp.append("'is not used.");
                            sbtmp.append(" Use '").append(RESOURCES_LOCATION).append("' parameter instead.");
                            ResourceLogging.getLogger().logp(Level.WARN, CLASSNAME, "parse", sbtmp.toString());
                        }
                    }
                    else if (RESOURCES_LOCATION.equalsIgnoreCase(keyName))
                    {
                        if (keyValue != null)
                        {
                            resourcesLocation = keyValue.trim();
                        }
                    }
                    else if (IGNORE_TEXT_VALUES.equalsIgnoreCase(keyName))
                    {
                        // Only "true", ignoring case, enables the flag; any other text such as
                        // "yes" or "1" gives false.
                        ignoreTextValues = Boolean.valueOf(keyValue).booleanValue();
                    }
                    else if (USE_CACHES.equalsIgnoreCase(keyName))
                    {
                        useCaches = Boolean.valueOf(keyValue).booleanValue();
                    }
                    else
                    {
                        // Any unrecognised name aborts loading, so a misspelt key fails startup
                        // rather than being ignored.
                        throw new QuickletException(
                            new StringBuffer().append("unknown parameter: key=").append(keyName).append(", value=").append(
                                    keyValue).toString());
                    }
                }
            }
        }
        else
        {
            // A missing configuration is not an error; the defaults set above stay in force.
            if (ResourceLogging.getLogger().isLoggable(Level.DEBUG))
            {
                ResourceLogging.getLogger().logp(Level.DEBUG, CLASSNAME, "parse",
						"ResourceProviderLibrary configuration file not found -> start with default values");
            }
        }
	}

	/**
	 * Returns the path to the resources folder configured for the system or the default value.
	 * @return the path to the bdv-file system or the default value.
	 */
	public final static String getResourcesLocation()
	{
		// An empty string when the location was not configured.
		return resourcesLocation;
	}

	/**
	 * Returns the true if all resource files will be used without their input text values, else false.
	 * @return the true if all resource files will be used without their input text values, else false.
	 */
	public final static boolean isIgnoreTextValues()
	{
		return ignoreTextValues;
	}

	/**
	 * Returns the true if caches are to be used, else false.
	 * @return the true if caches are to be used, else false.
     */
	public final static boolean isUseCaches()
	{
		return useCaches;
	}

    /*============================================================================================*
     | Private Methods
     *============================================================================================*/

	static Class classForName(final String nameOfClass)
	{
		final Class name;
		try
		{
			name = Class.forName(nameOfClass);
		}
		catch (ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
		return name;
	}

}
