/*
 * Supplies the upload_events command's parts to its upload base class: the command ID, xml as the
 * default output extension, a prepare executor built from the site and the access station address
 * with this processor passed in, and an event-memory upload executor that writes to the output
 * path. Each executor gets its own new listener.
 */
package com.siemens.fsp.f20.fu20.commissioning.commandline;

import com.siemens.fsp.f20.fu20.commissioning.commandline.internal.ISServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.executors.factory.CommissioningExecutorFactory;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.core.executor.Executor;

import java.util.List;

/**
 * Command-line event upload.
 */
public class UploadEventsProcessor extends AbstractUploadSiteInfoProcessor {

	private final static String ID = "upload_events"; //$NON-NLS-1$
	private final static String XML = "xml"; //$NON-NLS-1$
	
	public UploadEventsProcessor(){
	    super();
	}
	
	protected UploadEventsProcessor(CommissioningExecutorFactory factory){
	    super(factory);
	}
	
	@Override
	protected final String getDefaultOutputFileExtension(){
	    return XML;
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
    protected Executor createPrepareExecutor() {
        return getFactory().getPrepareUploadSiteEventMemory(getSite(), getAccessStationIpAddress(),this, new ISServiceStateListener());
    }
    
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Executor createCommandExecutor(List<StationInfo> infos) {
		return getFactory().getUploadSiteEventMemory(infos, new ISServiceStateListener(),getOutputAsPath());
	}
}
