/*
 * Supplies the upload_config command's parts to its base processor: the command ID, site loading,
 * a prepare executor built from the loaded site and the access station address with this processor
 * passed in, and an executor that uploads the site configuration to the station infos it is given.
 * Each executor gets a fresh listener.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningCLIResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

import java.io.File;
import java.util.List;

/**
 * Command-line site upload
 */
public class UploadSiteConfigurationProcessor extends AbstractCommissioningCLIProcessor {

	private final static String ID = "upload_config";//$NON-NLS-1$
	
	/**
	 * Default constructor
	 */
	public UploadSiteConfigurationProcessor(){
	    super();
	}
	
	protected UploadSiteConfigurationProcessor(CommissioningExecutorFactory factory){
	    super(factory);
	}

	/**
     * {@inheritDoc}
     */
	@Override
	protected String getCommandID() {
		return ID;
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
    protected void initializeSite() throws AbstractCommandLineProcessor.ResultCodeException, ExecutorException{
     // test existence
        File f = getSiteFile();
        // The path must exist and be a regular file, so a directory is rejected. The failure
        // reuses the init_station site-not-existing message, with the absolute path under SITE,
        // and then throws so the command ends as FAILED.
        if(f.exists() && f.isFile()){
            setSite(loadSite(getSiteFile()));
        } else {
            fail(CommissioningCLIResourceKeys.INITITIALIZE_STATION_SITE_NOT_EXISTING, PropertiesBuilder.create("SITE",f.getAbsolutePath()).toMap()); //$NON-NLS-1$
            throw new AbstractCommandLineProcessor.ResultCodeException(ResultCode.FAILED);
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected Executor createPrepareExecutor() {
        return getFactory().getPrepareUploadSiteConfiguration(getSite(), getAccessStationIpAddress(), this,new ISServiceStateListener());
	}
    
    
    /**
     * {@inheritDoc}
     */
	@Override
	protected Executor createCommandExecutor(List<StationInfo> infos) {
		return getFactory().getUploadSiteConfiguration(infos,new ISServiceStateListener());
	}
	
}
