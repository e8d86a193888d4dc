package com.siemens.fsp.f20.fu20.executor.status;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.exceptions.ExecutorExceptionFactory;
import com.siemens.fsp.f20.fu20.executor.ibasync.rules.NameMapper;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Computes the path to the iBA directory depending on the technical root
 * and the time-stamped file names used there.
 */
public final class SaveToIBAService {

    /**
     * The tracing log object of this class.
     */
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), SaveToIBAService.class);

    /**
     * Constant used to separate file name and extension.
     */
    private static final String FILE_EXTENSION_DELIMITER = ".";

    /**
     * Regular expression for identifying existing date stamps at file names.
     * Example: "_120312" is a date stamp.
     */
    private static final String DATE_REGEX = "^_\\d{6}$";

    /**
     * date format used at the end of file names
     */
    private static final String DATE_FORMAT = "yyMMdd";

    /**
     * extension of time stamp files
     */
    private static final String IBA_EXTENSION = ".iba";

    /**
     * the delimiter used for the date
     */
    private static final String DATE_DELIMITER = "_";
    
    /**
     * key for country code in mapping properties file.
     */
    private static final String COUNTRY_CODE = "countryCode";
    
    /**
     * error message, appears while mapping of file name are aborted.
     */
    private static final String ABORTED_APPENDIX = "File name mapping will be aborted.";

    /**
     * The singleton instance.
     */
    private static SaveToIBAService _instance = null;

    /**
     * @return The singleton instance
     */
    public static SaveToIBAService getInstance() {
        if (_instance == null) {
            _instance = new SaveToIBAService();
        }

        return _instance;
    }

    /**
     * Constructor. To disable instantiation.
     */
    private SaveToIBAService() {
        // To disable instantiation of this class.
    }

    /**
     * Maps the file name of the given Site and adds the current date before the extension.
     * Examples: opmodes.bdv -> opmodes_161012.bdv
     * Also takes already existing dates into account: opmodes_021112.bdv -> opmodes_250412.bdv
     *
     * @param site
     *          Site which holds the storage location to get filename from
     * @param isStructuredSiteNameEnabled if true, then prevent that DEV, DEV_1, ... site was stored as the same site 
     * @return The modified filename.
     * @throws ExecutorException if the file name mapping fails
     */
    public String getFileNameWithTimesStamp(Site site, boolean isStructuredSiteNameEnabled) throws ExecutorException {
        String newName = null;
        int indexOfExt;
        // The raw storage name is mapped first; the date stamp is applied to the mapped name, not
        // to the original one.
        String current = getFileName(site);

        String date = getTodayDate();

        // apply the file name mapping rules
        current  = getMappedFileName(current, site, isStructuredSiteNameEnabled);        
        
        // Only the last underscore and the last dot count, so "a_b_120312.bdv" is seen as the
        // stamp "_120312" before ".bdv".
        int indexUnderscore = current.lastIndexOf(DATE_DELIMITER);
        indexOfExt = current.lastIndexOf(FILE_EXTENSION_DELIMITER);

        // if site content file name i.e. name of Site content is already containing a date
        // String has the form ...xxxx_xxxxxx.<fileExt> -> strip off the _xxxxxx
        if ((indexUnderscore > 0) && (indexOfExt > 0)) {
            // The characters between _ &  extension should look like _yymmdd ( 6 digits).
            if (current.substring(indexUnderscore, indexOfExt).matches(DATE_REGEX)) {
                // A stamp of exactly six digits is replaced, e.g. "opmodes_021112.bdv" with date
                // "250412" becomes "opmodes_250412.bdv".
                newName =
                        current.substring(0, indexUnderscore) + DATE_DELIMITER + date
                        + current.substring(indexOfExt, current.length());
            } else {
                // If the _yymmdd is not found
                newName = constructName(current, date, indexOfExt);
            }
        } else if ((indexUnderscore <= 0) && (indexOfExt > 0)) {
            // opmode.bdv -> opmode_121212.bdv
            newName = constructName(current, date, indexOfExt);
        } else {
            // If file extension is not found, use current file name.
            newName = current;
        }

        return newName;
    }

    /**
     * 
     * @param currentFileName the given file name of the site before mapping
     * @param site site which holds the storage location to get filename from, e.g., alpha.bdv
     * @param isStructuredSiteNameEnabled if true, then prevent that DEV, DEV_1, ... site was stored as the same site 
     * @return the mapped file name
     * @throws ExecutorException if the site is closed or no mapping properties file exists for the country code
     */
    protected String getMappedFileName(String currentFileName, Site site, boolean isStructuredSiteNameEnabled) throws ExecutorException {
        String mappedFileName = "";
    
            traceInfo(".getMappedFileName: file name mapping feature is active and will be exerted.");
            
            // Every property that NameMapper requires gets a value: the country code comes from
            // the BDV info and the rest from the site info element.
            Map<String, String> propsMap = new HashMap<String, String>();
            // the site must be open to read its configuration properties
            if (!site.isClosed()) {

                ConfigElement siteElem = site.getRootElement();
                ConfigElement siteInfoElem = getSiteInfoElement(siteElem);

                String countryCodeFromBDV = getCountryCode(site);
                traceInfo(".getMappedFileName: file name mapping will be done with country code '%s'.", countryCodeFromBDV);
                
                // if file mapping properties file for this country code don't exist
                if (!NameMapper.mappingPropFileExists(countryCodeFromBDV)) {
                    traceInfo(".getMappedFileName: mapping properties file for country code '%s' is missing!", countryCodeFromBDV);
                    // A missing mapping file for the country code stops the whole rename with a
                    // file name error and no fallback name.
                    throw ExecutorExceptionFactory.createFileNameError(currentFileName);
                }

                // create NameMapper who is responsible for applying naming rules onto config file names                
                NameMapper nameMapper = new NameMapper(countryCodeFromBDV, currentFileName, DATE_DELIMITER, DATE_REGEX, FILE_EXTENSION_DELIMITER, isStructuredSiteNameEnabled);
                
                List<String> reqPropsList = nameMapper.getRequiredConfigPropNames();
                for (String configPropName : reqPropsList) {
                    if (configPropName.equals(COUNTRY_CODE)) {
                        propsMap.put(COUNTRY_CODE, countryCodeFromBDV);
                    } else {
                        String configPropValue = (String) siteInfoElem.get(configPropName);

                        // Absent site info properties become empty strings, so the map never holds
                        // null values.
                        if (configPropValue == null) {
                            // missing site info properties are mapped to an empty string
                            configPropValue = "";
                        }

                        propsMap.put(configPropName, configPropValue);
                    }
                }
                nameMapper.setConfigPropMap(propsMap);
                mappedFileName = nameMapper.mapFileName();
                traceInfo(".getMappedFileName: file name mapping finalized.");

            }
            else {
                traceInfo(".getMappedFileName: copying to iBASync folder failed, "
                          + "because some important configuration properties, e.g. the country code, couldn't be retrieved! %s",
                        ABORTED_APPENDIX);
                // A closed site cannot give its properties, so mapping is aborted instead of
                // returning the unmapped name.
                throw ExecutorExceptionFactory.createMappingConfigurationError(currentFileName);
            }

            return mappedFileName;
        
    }

    /**
     * 
     * @param site
     * @return the name of the file including the extension of the file
     */
    protected String getFileName(Site site) {
        return site.getInfo().getStorageLocation().getName();
    }

    /**
     * Basic renaming rule to create name for iBA purposes:
     * Example: alpha.bdv -> alpha_yymmdd.bdv
     * 
     * 
     * @param current
     *            current name of BDV file which is analyzed and should be changed
     *            example: alpha.bdv
     * @param date
     *            date which is appended to name of BDV file
     * @param indexOfExt
     *            index of the "." character
     * @return
     *            created (renamed) name of BDV file
     */
    protected String constructName(String current, String date, int indexOfExt) {

        String newName = current.substring(0, indexOfExt) +
                         DATE_DELIMITER + date + current.substring(indexOfExt, current.length());
        return newName;
    }
    
    /**
     * Conduct check in iBA directory whether a corresponding time stamp already exists at location of
     * automatic BDV Copy.
     * 
     * @param site
     *            {@link Site} for which should be checked if a corresponding time stamp already exists
     * @return
     *            true if time stamp for given {@link Site} already exists in iBA directory, false otherwise
     */
    public boolean checkTimeStamp(Site site) {
        String path = getPathToIBA();
        // The stamp name is the site base name plus ".iba", e.g. "alpha.bdv" gives "alpha.iba". It
        // is null when there is no extension, and then nothing matches.
        final String name = getName(site);
        boolean found = false;

        if (path != null) {
            File timeStampDir = new File(path);

            if (timeStampDir.isDirectory()) {
                File[] listFiles = timeStampDir.listFiles();

                // listFiles returns null on an I/O error, and that case is treated as no stamp
                // found.
                if (listFiles != null) {
                    for (File fileEntry : listFiles) {
                        if (fileEntry.getName().equals(name)) {
                            found = true;
                            break;
                        }
                    }
                }

            }
        }
        return found;
    }

    /**
     * Remove time stamps from directory which is used at BDV Copy.
     * 
     * @param site
     *            {@link Site} for which time stamps should be removed
     */
    public void removeTimeStamp(Site site) {
        String path = getPathToIBA();
        String name = getName(site);

        if (path != null && name != null) {
            File timeStamp = new File(path, name);
            if (timeStamp.exists()) {
                // A failed delete fails the assertion instead of returning quietly.
                Assert.isTrue(timeStamp.delete());
            }
        }
    }

    /**
     * Creates a time stamp file in the iBA directory.
     * 
     * @param site
     *            the {@link Site} which is used to generate the file name based on the storage location
     * 
     * @throws IOException
     *             if the time stamp file can't be created
     */
    public void createTimeStamp(Site site) throws IOException {
        String path = getPathToIBA();
        String name = getName(site);

        if (path != null && name != null) {
            File timeStamp = new File(path, name);

            // Missing iBA directories are created first, because createNewFile would throw without
            // its parent.
            if (!timeStamp.getParentFile().exists()) {
                Assert.isTrue(timeStamp.getParentFile().mkdirs());
            }
            // An existing stamp file is left as is, so repeated calls are harmless.
            if (!timeStamp.exists()) {
                Assert.isTrue(timeStamp.createNewFile());
            }
        }
    }

    /**
     * @return the current date in the specified format.
     */
    protected String getTodayDate() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The date
        // uses the default time zone, e.g. 12 Oct 2016 gives "161012".
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
        Date date = new Date();
        String today = dateFormat.format(date);
        return today;
    }

    /**
     * @param site
     *            the {@link Site} whose storage location name is used
     * @return the name of the file including .iba extension, or null if the name has no extension
     */
    private String getName(Site site) {
        String name = null;
        String nameOfSite = site.getInfo().getStorageLocation().getName();
        // An index of 0 is rejected as well, so a name like ".bdv" yields null instead of ".iba".
        int index = nameOfSite.lastIndexOf('.');
        if (index > 0) {
            name = nameOfSite.substring(0, index);
            name = name + IBA_EXTENSION;
        }

        return name;
    }

    /**
     * @return the path to iBA directory below the shared technical root, or null if that root is not set.
     */
    private String getPathToIBA() {
        String technicalRootPath = CommonUtils.getSharedTechnicalRootPath();
        String iBAPath = null;
        // An unset or empty shared root gives null, and every stamp operation then does nothing.
        if ((technicalRootPath != null) && (technicalRootPath.length() > 0)) {
            iBAPath = new File(technicalRootPath, "iBA").getAbsolutePath();
        }
        return iBAPath;
    }

    /**
     * Retrieves the site info configuration element for the given root element.
     * 
     * @param siteElem
     *            usually only the rootElement must be provided.
     * @return the site info configuration element.
     */
    protected ConfigElement getSiteInfoElement(ConfigElement siteElem) {
        return SiteElementUtils.getSiteInfoElement(siteElem);
    }

    /**
     * @param site
     *            onto which the country code will be retrieved
     * @return the country code from the BDV info of the site
     */
    protected String getCountryCode(Site site) {
        return site.getBDV().getBDVInfo().getCountryCode();
    }

    /**
     * log the message with trace level.
     * 
     * @param msg
     *            message to log
     */
    private void traceInfo(String msg) {
        // The check avoids the cost of logging when trace output is disabled.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(msg);
        }
    }

    /**
     * log the message with optional parameters with trace level.
     * 
     * @param format
     *            message to log
     * @param args
     *            optional input parameters to message
     */
    private void traceInfo(String format, Object... args) {
        // Formatting is done only when trace output is enabled, so the string work is skipped
        // otherwise.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(String.format(format, args));
        }
    }
}
