package com.siemens.fsp.f20.fu20.converter.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

import org.eclipse.core.runtime.Assert;

/**
 * SiteConverter can convert a site from one BDV (version) to another one.
 */
public class SiteConverter {

    private final static Log logger = LogFactory.getLog(ConverterPlugin.getDefault(), SiteConverter.class);

    /**
     * Progress shares of one conversion; the three parts add up to TOTAL_WORK so the job reports
     * exactly 100 ticks.
     */
    private static final int CHECK_WORK = 5;
    private static final int BACKUP_WORK = 10;
    private static final int CONVERT_WORK = 85;
    private static final int TOTAL_WORK = CHECK_WORK + //
            BACKUP_WORK + //
            CONVERT_WORK; // =100

    private boolean _backupNeeded = true;

    /**
     * Constructor
     *
     * @param backupNeeded set to false if no backup should be created.
     */
    public SiteConverter(boolean backupNeeded) {
        super();
        _backupNeeded = backupNeeded;
    }

    /**
     * Constructor. Creates a backup of the converted site.
     */
    public SiteConverter() {
        this(true);
    }

    protected boolean isBackupNeeded() {
        return _backupNeeded;
    }

    /**
     * Converts the given site to the given target BDV.
     *
     * @param siteToConvert     the site which needs to be converted
     * @param targetBDV         the target BDV of the converted site
     * @param businessChannelID The business channel of the newly created configuration.
     * @param businessLogger business logger used to log reports after conversion.
     * @return the converted site
     * @throws ConversionException if the conversion fails
     * @throws ConversionCancelException if the conversion task was canceled.
     */
    public Site convert(Site siteToConvert, BDVInfo targetBDV, String businessChannelID, BusinessLogger businessLogger) throws ConversionException {
        Assert.isNotNull(siteToConvert);
        Assert.isNotNull(targetBDV);
        Assert.isNotNull(businessLogger);

        // the site in which the converted content will be stored
        Site site = null;

        // Must be requested before any worked or startSubWork call below, since those consume
        // these ticks.
        JobService.wantTicks(TOTAL_WORK);

        // check if BDVs can be converted
        ConverterUtils.checkBDVConversion(siteToConvert.getBDV().getBDVInfo(), targetBDV);
        // An incompatible BDV pair makes the check throw before any backup or new site exists, so
        // nothing needs rolling back.
        JobService.worked(CHECK_WORK);

        try {
            JobService.startSubWork(BACKUP_WORK);

            // get the old file, later save the target at this location
            File originalFile = siteToConvert.getInfo().getStorageLocation();

            // backup current container if desired
            if (isBackupNeeded()) {
                // A null result means no usable backup path; the conversion still goes on and only
                // logs the missing backup.
                File backupFile = getBackupFile(siteToConvert);
                if (backupFile != null) {
                    siteToConvert.saveAsWithoutBackup(backupFile);
                } else {
                    logger.error(".convert: Backup of converted site not created.");
                }
            }

            // cancellation check after backup
            if (JobService.isCancelled()) {
                // Cancelling here leaves the source untouched apart from the backup file already
                // written.
                throw new ConversionCancelException();
            }

            site = SiteManager.getDefault().createSite(targetBDV, businessChannelID, false);

            // cancellation check after creation of empty container
            if (JobService.isCancelled()) {
                // delete created empty container
                if (site != null) {
                    // The empty target site already exists, so it is rolled back together with the
                    // original file location before cancelling.
                    ConverterUtils.rollbackConversion(site, siteToConvert, originalFile);
                }

                throw new ConversionCancelException();
            }

            // The new site takes over the source's storage path, so the converted site replaces
            // the original file on disk.
            site.saveAsWithoutBackup(originalFile);

            // initialize the empty configuration
            ExecutorUtils.initializeItem(site);

            // convert resources
            ConverterUtils.convertResources(siteToConvert, site);
        } catch (ConversionCancelException e) {
            // Rethrown unchanged so callers can tell a cancel from a failure; listed before
            // ToolBaseException so the broader handler does not catch it.
            throw e;
        } catch (ToolBaseException e) {
            logger.trace(".convert: siteToConvert: >>" + siteToConvert + "<< " + "targetBDV: >>" + targetBDV + "<<", e); //$NON-NLS-1$//$NON-NLS-2$
            // The site is null if creation itself failed, so only a created site is closed.
            if (site != null) {
                ConverterUtils.closeSite(site);
            }

            throw new ConversionException(e);
        } finally {
            // Runs on every exit path so the backup sub-work is always closed and progress stays
            // balanced.
            JobService.finishSubWork();
        }

        try {
            JobService.startSubWork(CONVERT_WORK);

            // get the converter for the target BDV
            Converter converter = ConverterFactory.getConverter(site.getBDV(), siteToConvert.getSystemId());

            // runs the conversion
            converter.convert(siteToConvert, site, businessLogger);
        } catch (ConversionCancelException e) {
            // delete created empty container
            ConverterUtils.rollbackConversion(site, siteToConvert, null);

            throw e;
        } catch (ConversionException e) {
            ConverterUtils.closeSite(site);

            throw e;
        } finally {
            JobService.finishSubWork();
        }

        return site;
    }

    /**
     * Builds a backup path next to the site file with the BDV id inserted, e.g. "plant.fsc" with
     * BDV id "V2" becomes "plant_V2.fsc"; a name without ".fsc" gets "_V2" appended.
     */
    private File getBackupFile(Site cg) {
        File originalFile = cg.getInfo().getStorageLocation();

        // compute backup location - insert the BDV id before the .fsc extension if present
        String originalFileString = originalFile.getPath();
        int index = originalFileString.lastIndexOf(".fsc");
        String backupFileString = "";
        String bdvPart = "_" + cg.getBDV().getBDVInfo().getId();
        if (index != -1) {
            backupFileString = originalFileString.substring(0, index) + bdvPart + originalFileString.substring(index, originalFileString.length());
        } else {
            backupFileString = originalFileString + bdvPart;
        }

        // use the backup file if it does not exist yet, otherwise replace an existing file
        try {
            File backupFile = new File(backupFileString);
            if (!backupFile.exists()) {
                return backupFile;
            } else {
                // A directory at the backup path is never deleted; null tells the caller to skip
                // the backup.
                if (backupFile.isDirectory()) {
                    return null;
                }

                // An existing backup file is replaced; if it cannot be deleted, null is returned.
                if (backupFile.delete()) {
                    return backupFile;
                }
            }
        } catch (NullPointerException e) {
            return null;
        }

        return null;
    }
}
