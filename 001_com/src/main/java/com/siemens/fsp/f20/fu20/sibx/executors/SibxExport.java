package com.siemens.fsp.f20.fu20.sibx.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.executor.helpers.CoreExecutorUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.context.SibxGlobalContext;
import com.siemens.fsp.f20.fu20.sibx.exporter.SibxExporter;
import com.siemens.fsp.f20.fu20.sibx.plugin.BACnetModelVersion;
import com.siemens.fsp.f20.fu20.sibx.plugin.CustomProperties;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxProperties;
import com.siemens.fsp.f20.fu20.sibx.utils.SibxUtils;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Properties;

/**
 * Executor for Sibx Export
 */
public class SibxExport extends AuthorizedExecutor {

    /** Internal Logger for SibxExport.java. */
    private static final Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), SibxExport.class);
    /** Internal Firmware Update Guard id for SibxExport. */
    private static final String FIRMWARE_UPDATE_GUARD_ID = "SibxExport";
    /** SiBX BACnet model version. */
    private BACnetModelVersion _bacnetModelVersion = BACnetModelVersion.V1;
    /** Elements to be exported. */
    private List<ConfigElement> _panelElements = null;
    /** Enforce validation on created SiBX export file. */
    private boolean _enforceValidation = false;
    /** The target file name. */
    private String _targetFileName = null;
    /** Site. */
    private Site _site = null;
    /**
     * Fixed name inside the system temp directory, so two exports running at the same time would
     * share and overwrite the same temporary file.
     */
    private static final String TEMP_SIBX_FILE_NAME = "SiBX.XML";
    /** Optional BDV resource location path. */
    private String _bdvResourcePath = null;

    /**
     * Instantiates a new sibx export.
     *
     * @param site the site
     * @param panelElements the elements to be exported
     * @param targetFileName target full path file name to be created
     */
    public SibxExport(Site site, List<ConfigElement> panelElements, String targetFileName) {
        _site = site;
        _panelElements = panelElements;
        _targetFileName = targetFileName;
    }
    
    
    @Override
    /**
     * Performs the specified executor.
     * 
     * @throws ExecutorException the executor exception
     */
    public void perform() throws ExecutorException {
        
        // A non-null path makes resources load from the plugin path, which is logged as an error
        // so it is noticed outside debugging.
        if(null != _bdvResourcePath ) {
            LOGGER.error(".perform: Reading resources from PLUGIN - for debugging only - PLUGIN resources may not be up to date!");
        }
        

        // BACnetModelV2 and V3 export into this temporary file first, see below.
        // For BACnetModelV1 the sibx file is created directly.
        String tempTargetFileName = System.getProperty("java.io.tmpdir") + File.separatorChar + TEMP_SIBX_FILE_NAME;

        SibxGlobalContext ctx = null;
        try {
            // The model version must be known before the properties and the context are built,
            // since both take it.
            _bacnetModelVersion = SibxUtils.getBACnetModelVersion(_site);
            // load all properties which the Sibx export requires.
            Properties customProperties = CustomProperties.create(_site);
            SibxProperties sibxProperties = new SibxProperties(_bacnetModelVersion, _site.getBDV(), customProperties);
            sibxProperties.setBDVResourcePath(_bdvResourcePath);
            // The BDV resource path has to be set before initialize(), which reads it.
            sibxProperties.initialize();
            // the directory where the schema files are saved.
            String schemaSaveDir = new File(_targetFileName).getParentFile().getAbsolutePath();

            ctx = new SibxGlobalContext(_site, _panelElements, sibxProperties, _bacnetModelVersion);
            ctx.setBDVResourcePath(_bdvResourcePath);
            // In the same way the context's resource path is set before initialize().
            ctx.initialize();
            // V2 and V3 export to the temp file first, and the reverted copy becomes the target;
            // only V1 writes the target directly.
            if (_bacnetModelVersion == BACnetModelVersion.V2 || _bacnetModelVersion == BACnetModelVersion.V3) {
                // first create a temporary unreverted file
                deleteFile(tempTargetFileName);
                SibxExporter sibxExporter = new SibxExporter(tempTargetFileName, schemaSaveDir, ctx);
                sibxExporter.exportSibx();

                // copy the reverted content into the target file; the target file is deleted (see catch block)
                // if something goes wrong.
                if (!JobService.isCancelled()) {
                    File tempTargetFile = new File(tempTargetFileName);
                    File targetFile = new File(_targetFileName);

                    // Skipped on cancel, so no target is written; the finally block then also
                    // deletes whatever target exists.
                    SibxUtils.copyReverted(tempTargetFile, targetFile);
                }

                if (!JobService.isCancelled()) {
                    // Validation is pointed at the reverted target file, not the temporary one, so
                    // a new exporter is built for that file name.
                    sibxExporter = new SibxExporter(_targetFileName, schemaSaveDir, ctx);
                    sibxExporter.validateSibx(_enforceValidation);
                }
            }
            else {
                SibxExporter sibxExporter = new SibxExporter(_targetFileName, schemaSaveDir, ctx);
                sibxExporter.exportSibx();
                // validate Sibx files
                if (!JobService.isCancelled()) {
                    sibxExporter.validateSibx(_enforceValidation);
                }
            }
        } catch (ToolBaseException baseException) {
            // A partly written target is removed before the failure is passed on as an
            // ExecutorException.
            deleteFile(_targetFileName);
            throw new ExecutorException(baseException);
        } catch (RuntimeException runtimeException) {
            // Runtime failures go to the shared handler and do not delete the target here.
            CoreExecutorUtils.processRuntimeException(runtimeException);
        } finally {
            // ctx stays null if creation failed, hence the check before dispose.
            if (ctx != null) {
                ctx.dispose();
            }
            // Doesn't matter if we are executed for V1, V2 or V3. We can try it for all.
            deleteFile(tempTargetFileName);
            
            if (JobService.isCancelled()) {
                // A cancelled job must leave no target file, even one that was fully copied.
                deleteFile(_targetFileName);                
            }
        }
    }
    
    /**
     * A missing file is not an error, and a failed delete is only logged, so cleanup in the
     * finally block never throws.
     */
    private void deleteFile(String fileName) {
        try {
            Files.deleteIfExists(Paths.get(fileName));
        }
        catch (IOException e) {
            LOGGER.error(".perform: unable to delete file <" + fileName + ">. Exception: " + e.getMessage());
        }
    }

    @Override
    /**
     * Gets the default identification of the executor.
     * 
     * @return the default identification
     */
    protected String getDefaultIdentification() {
        // The identification is the constant "SibxExport".
        return FIRMWARE_UPDATE_GUARD_ID;
    }


    public void setBDVResourcePath(String bdvResourcePath) {
        _bdvResourcePath = bdvResourcePath;
    }
    
    public void setEnforceValidation(boolean state) {
        _enforceValidation = state;
    }

}
