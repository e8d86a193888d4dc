package com.siemens.fsp.f20.fu20.executor.ibasync.rules;

import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * Contains static utility methods for the rules handling.
 */
public abstract class RulesUtils
{

    /**
     * the relative path to the properties files containing the renaming rules for the individual CCs
     */
    private static final String RELATIVE_PATH_TO_PROPERTIES_FILES = "ibasyncrenamingrules/";
    
    /**
     * the base part of the properties file name of the iBase Mapping Table
     */
    private static final String MAPPING_TABLE_PROPERTIES_FILE_BASE = "mapping_table_";
    
    /**
     * the ending part of the properties file name of the iBase Mapping Table
     */
    private static final String MAPPING_TABLE_PROPERTIES_FILE_EXT = ".properties";
    
    
    /**
     * Determines if an iBaseMappingTable properties file for the given country code exists.
     * 
     * @param countryCode the country Code of the file to import
     * @return true if the file exists, false otherwise
     */
    public static boolean mappingPropFileExists(String countryCode)
    {
        // Looks the file up inside the plugin bundle under the rules directory, without extracting
        // it.
        URL testResourceURL = FileLocator.find(ExecutorPlugin.getDefault().getBundle(), 
                                               new Path(RELATIVE_PATH_TO_PROPERTIES_FILES + getPropFileName(countryCode)), 
                                               null);
        if (testResourceURL != null) {
            return  true;
        }
        
        return false;
    }

    
    /**
     * Returns the iBaseMappingTable properties file name for the given country code.
     * 
     * @param countryCode the country Code of the file to import
     * @return the mapping table properties file name
     */
    public static String getPropFileName(String countryCode)
    {
        // E.g. country code "DE" gives "mapping_table_DE.properties".
        return String.format("%s%s%s", MAPPING_TABLE_PROPERTIES_FILE_BASE, 
                                       countryCode, 
                                       MAPPING_TABLE_PROPERTIES_FILE_EXT);
    }


    /**
     * Returns a properties file handle for an existent properties file with the specified name.
     * 
     * @param fileName the name of the properties file
     * @return a properties file handle, if not file handle found null is returned.
     */
    public static File getPropertiesFile(String fileName)
    {
        String testResourcePath;

        try
        {
            URL testResourceURL = FileLocator.find(ExecutorPlugin.getDefault().getBundle(), 
                                                   new Path(RELATIVE_PATH_TO_PROPERTIES_FILES + fileName), 
                                                   null);
            if (testResourceURL == null) {
                return null;
            }
            // toFileURL may extract the bundle entry to a local file so that it can be opened as a
            // File.
            testResourcePath = FileLocator.toFileURL(testResourceURL).getFile();
        }
        catch (IOException e)
        {
            // An extraction failure is reported like a missing file, as null.
            return null;
        }

        return new File(testResourcePath);
    }
    
}
