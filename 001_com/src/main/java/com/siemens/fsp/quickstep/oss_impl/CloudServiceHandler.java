/*
 * Merges cloud connection settings from the OS services configuration into a properties file on
 * disk, and reports the cloud connection by whether a marker file exists. configure runs four
 * steps in a fixed order: loadConfig fills cloudProperties from the file, modifyConfig overwrites
 * the URL, the activation key and the fixed registration entries, storeConfig rewrites the whole
 * file, and updateCclConnectionFileLocation takes a marker path from the loaded keys.
 * isCloudConnected checks only that marker path, which keeps its default until a configure run
 * finds the key. Failures in configure are logged, not thrown.
 */
package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.CloudService;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.oss.OSServicesConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Writes the cloud service configuration and reports the cloud connection state.
 */
public class CloudServiceHandler extends ServiceScriptHandler implements CloudService
{

    /*---------------------------------------------------------------------------------------
    - Static Final Constants
    ----------------------------------------------------------------------------------------*/
    /** key: cloud communication enabled flag */
    public static final String PROP_IS_CLOUD_COMM_ENABLED = "is_cloud_communication_enabled";
    /** key: URL of Cloud server to connect to */
    public static final String PROP_CLOUD_CONN_URL = "cloud_connection_url";
    /** key: activation key for Cloud communication */
    public static final String PROP_CLOUD_ACT_KEY = "cloud_activation_key";

    /**
     * key in the Cloud service configuration file holding the path of the connection marker file
     */
    public static final String CCL_CONNECTED_FILE_PATH = "device.config.notifier.connection.path";

    /** the Cloud configuration properties loaded from the cloud service configuration file */
    private final Properties cloudProperties;

    /** Defines the Logger to be used */
    private static Logger log = null;

    /** Defines the name of the configuration File for the cloudservice */
    private String configFile = "/etc/ba-cloudservice.properties";

    /**
     * Default marker path that isCloudConnected checks; configure replaces it only when the
     * configuration holds CCL_CONNECTED_FILE_PATH.
     */
    private String cclConnectedFile = "/var/run/ccl.connected";

    /**
     * Static cache for the OSServices class, filled by the first constructor call and used only to
     * name the logger.
     */
    static Class osServicesClass;

    /*---------------------------------------------------------------------------------------
    - Constructors
    ----------------------------------------------------------------------------------------*/
    /**
     * Constructs this CloudService.
     *
     * @param serviceName
     * @param initScript
     * @param configFile
     * @param isStarted
     */
    public CloudServiceHandler(final String serviceName, final String initScript,
            final String configFile, final boolean isStarted)
    {
        super(serviceName, initScript, configFile, isStarted);
        // log is static, so each construction reassigns the logger shared by all instances; it is
        // named after OSServices rather than this class.
        log = Logging.getLogger((osServicesClass == null
                ? (osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"))
                : osServicesClass).getName());
        cloudProperties = new Properties();
        // A null path keeps the default configuration file; the value given is also passed to the
        // superclass.
        if (configFile != null)
        {
            this.configFile = configFile;
        }
    }

    /*---------------------------------------------------------------------------------------
    - Methods
    ----------------------------------------------------------------------------------------*/
    /*
     *  (non-Javadoc)
     * @see com.siemens.fsp.quickstep.oss.CloudService#configure(java.util.Properties)
     */
    public void configure(final Properties newConfig)
    {
        // The order matters: modifyConfig runs after loadConfig so that keys it does not set keep
        // their file values, and storeConfig then writes the merged set.
        try
        {
            loadConfig();
            modifyConfig();
            storeConfig();
            updateCclConnectionFileLocation();
        }
        catch (final IOException exception)
        {
            // Reached when reading or writing the file fails; the error is logged and not
            // rethrown.
            log.logp(Level.ERROR, getClass().getName(), "configure", "Update of cloud service "
                    + " configuration failed!\n", exception);
        }
        /* Catch Error and exception */
        catch (final Throwable thr)
        {
            // Any other Throwable, such as a runtime exception from the OS services configuration,
            // is also only logged, so configure never lets it reach the caller.
            log.logp(Level.ERROR, getClass().getName(), "configure",
                    "Unable to configure cloud communication succesfully!", thr);
        }
    }

    /**
     * loads cloud properties
     *
     * @throws IOException
     */
    private void loadConfig() throws IOException
    {

        // The file is read only while the in-memory properties are empty, so after one successful
        // configure the file is not read again. If the file is missing, the properties stay empty
        // and the next call tries again.
        if (cloudProperties.isEmpty())
        {
            final File inputFile = new File(configFile);
            if (inputFile.exists())
            {
                /* load cloud configfile */
                final InputStream input = new FileInputStream(configFile);

                /* load file*/
                log.logp(Level.DEBUG, getClass().getName(), "loadConfig", "loading file: "
                        + configFile);
                // Properties.load parses the standard key=value format, and the stream is closed
                // after it returns.
                cloudProperties.load(input);
                input.close();
            }
            else
            {
                log.logp(Level.WARN, getClass().getName(), "loadConfig", "file: '" + configFile
                        + "' does not exist!");
            }
        }
    }

    /**
     * stores cloudproperties
     *
     * @throws IOException
     */
    private void storeConfig() throws IOException
    {
        final String methodName = "storeConfig";

        // Called from configure, the properties are never empty here, because modifyConfig always
        // sets the three fixed registration keys.
        if (!cloudProperties.isEmpty())
        {
            final File outputFile = new File(configFile);

            if (!outputFile.exists())
            {
                log.logp(Level.DEBUG, getClass().getName(), methodName, "output file: '"
                        + configFile + "' does not exist");
                outputFile.createNewFile();
            }

            FileWriter configFileWriter = null;

            try
            {
                // A FileWriter opened without append truncates the file, so its whole content is
                // replaced by the in-memory properties and any comments or original key order are
                // lost.
                configFileWriter = new FileWriter(configFile);

                @SuppressWarnings({"rawtypes", "unchecked" })
                final Enumeration keys = Collections
                        .enumeration(new TreeSet(cloudProperties.keySet()));
                while (keys.hasMoreElements())
                {
                    final String key = (String) keys.nextElement();
                    final String value = (String) cloudProperties.get(key);
                    // Each pair is written verbatim as key=value, without the escaping that
                    // Properties.store would apply.
                    configFileWriter.write(key + '=' + value + '\n');
                }
                configFileWriter.flush();
            }
            catch (final IOException exc)
            {
                // A write error is logged here and not rethrown, so configure still goes on to
                // update the marker path.
                log.logp(Level.ERROR, getClass().getName(), methodName, "failed to write to "
                        + configFileWriter + ": " + exc);
            }
            finally
            {
                // close the writer
                if (configFileWriter != null)
                {
                    // An IOException from close propagates to configure, which logs it.
                    configFileWriter.close();
                }
            }
        }
    }

    /**
     * sets new cloud properties in cloudProperties
     *
     * @throws IOException
     */
    private void modifyConfig() throws IOException
    {
        // Values come from the global OS services configuration, not from the Properties argument
        // of configure.
        final OSServicesConfig osservicesConfig = OSServices.getOSServicesConfig();
        String theProp = null;

        /* handle URL */
        theProp = osservicesConfig.getProperty(PROP_CLOUD_CONN_URL);
        // When the URL is missing, only an error is logged and any URL already loaded from the
        // file stays in place.
        if (theProp != null)
        {
            cloudProperties.setProperty("device.config.connectivity.url", theProp);
        }
        else
        {
            log.logp(Level.ERROR, getClass().getName(), "modifyConfig", "couldn't read property: '"
                    + PROP_CLOUD_CONN_URL + "' (osservices.conf).");
        }

        /* handle ACT-KEY */
        theProp = osservicesConfig.getProperty(PROP_CLOUD_ACT_KEY);
        if (theProp != null)
        {
            cloudProperties.setProperty("device.register.activationKey", theProp);
        }
        else
        {
            log.logp(Level.ERROR, getClass().getName(), "modifyConfig", "couldn't read property: '"
                    + PROP_CLOUD_ACT_KEY + "' (osservices.conf).");
        }

        /* handle fix settings */
        cloudProperties.setProperty("device.register.protocol.version", "1.0");
        // These fixed entries are overwritten on every configure call, whatever the file held.
        cloudProperties.setProperty("device.register.secret.path", "/var/run/psm/cloud_secret.cfg");
        cloudProperties.setProperty("device.register.signature.path",
                "/var/run/psm/device_signature.cfg");
    }

    /**
     * modifyConfig never sets CCL_CONNECTED_FILE_PATH, so a new path can only come from the loaded
     * file; when the key is absent, the previous path (the default or an earlier one) stays in
     * use.
     */
    private void updateCclConnectionFileLocation()
    {
        final String newFilePath = cloudProperties.getProperty(CCL_CONNECTED_FILE_PATH);
        if (newFilePath != null)
        {
            cclConnectedFile = newFilePath;
        }
    }

    /**
     * @see com.siemens.fsp.quickstep.oss.CloudService#isCloudConnected()
     */
    public boolean isCloudConnected()
    {
        final File cclConnectionFile = new File(cclConnectedFile);

        // Only the existence of the file counts; its content is not read.
        return cclConnectionFile.exists();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a failed lookup
     * surfaces as an Error from the constructor.
     */
    static Class classForName(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
