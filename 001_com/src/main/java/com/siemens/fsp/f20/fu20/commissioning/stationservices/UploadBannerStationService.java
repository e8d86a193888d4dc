package com.siemens.fsp.f20.fu20.commissioning.stationservices;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener.ServiceState;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.ReceiveListener;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.eclipse.core.runtime.Assert;

/**
 * This class implements the upload of banners.
 * 
 *  
 */
public class UploadBannerStationService extends StationService {
	
    /** The logger. */
	private final static Log LOGGER = LogFactory.getLog(CommissioningPlugin.getDefault(), UploadBannerStationService.class);
		
	/** Data stream to contain banner data. */
	private FileOutputStream _bannerOutputStream = null;
	
	/** The file into which the <code>_bannerOutputStream</code> is written. */
	private File _bannerFile = null;
	
	/**
	 * Constructor of <code>UploadBannerStationService</code>.
	 * 
	 * @param hostAdr
	 *            host IP address and port
	 * @param stateListener
	 *            the state listener
	 * @param bannerFile
	 * 		the file where the banner is to be stored
	 */
	public UploadBannerStationService(final HostAddress hostAdr,
			final ServiceStateListener stateListener, 
			final File bannerFile) {

		super(hostAdr, stateListener);
		// The file must be given, as execute() writes it and delete() dereferences it on failure.
		Assert.isNotNull(bannerFile, "There must be a banner file name");

		_bannerFile = bannerFile;
	}
	
	/**
	 * Receives the banner from the station into the banner file.
	 * <p>
	 * If the upload has successfully been executed,
	 * <code>setStationServiceState(ServiceState.BANNER_UPLOADED)</code> is
	 * called, otherwise <code>ServiceState.CANCELED</code> or <code>ServiceState.ABORTED</code> is set
	 * and the banner file is deleted.
	 * <code>setStationServiceProgress()</code> is used to communicate upload
	 * progress.
	 * </p>
	 * 
	 * @see com.siemens.fsp.f20.fu20.commissioning.stationservices.StationService#execute()
	 */
	@Override
	public void execute() {

		if (getFu20Session() == null) {
			LOGGER.error(".execute: undefined fu20 session");
			setStationServiceState(ServiceState.ABORTED,
					               new CommissioningServiceException(CommissioningResourceKeys.CONNECTION_ERROR));
			return;
		}
		
		try {
			// Opening the stream creates or truncates the file before the station is asked, so a
			// failure later must delete it.
			_bannerOutputStream = new FileOutputStream(_bannerFile);
			setRequest(getFu20Session().receiveBanner(_bannerOutputStream));
			
		} catch (final ToolBaseException e) {
	        LOGGER.error(".execute: base exception", e);
            setStationServiceState(ServiceState.ABORTED, e);
            closeStream();
            // The file is deleted here because creating the stream may already have created it,
            // even when the request was never built.
            delete(_bannerFile);
            return;
        } catch (FileNotFoundException e) {
			LOGGER.error(".execute: throwable", e);
			setStationServiceState(ServiceState.ABORTED, 
	                               new CommissioningServiceException(e, CommissioningResourceKeys.ABORTED));
			closeStream();
			delete(_bannerFile);
			return;
		}
                
		// A null request means the station does not support banners; the stream stays open and no
		// final state is reported, so the listener only sees the state set earlier.
		if (getRequest() == null) {
			// some stations do not provide feature "request banner" -> no more
			// to do here!
			LOGGER.warn(".execute: FU20Session does not provide request for banner (station does not support it).");
			return;

		} else {
			// register finish listener
			getRequest().addFinishListener(new FinishListener() {
				
				/**
				 * Finished the execution of this request.
				 * 
				 * @param canceled
				 *            true, if Request has been canceled before
				 *            finished
				 * @param requestException
				 *            the exception if one occurred,
				 *            otherwise null
				 */
				public void finished(final boolean canceled,
						final RequestException requestException) {
					// The stream is closed before any state is reported, so listeners reacting to
					// BANNER_UPLOADED find the file fully written.
					closeStream();
					if (!canceled) {
						// all done here
						setStationServiceState(ServiceState.BANNER_UPLOADED);
					} else if (requestException instanceof UserException) {
						setStationServiceState(ServiceState.CANCELED);
						// Canceled or failed uploads delete the partial file so no truncated
						// banner is left behind.
						delete(_bannerFile);
					} else {
						// some exceptional states
						LOGGER.error(".execute.FinishListener.finished: canceled with exception", requestException);
						setStationServiceState(ServiceState.ABORTED, requestException);
						delete(_bannerFile);
					}
				}
			});

			// register receive listener
			// keep automatic progress handling
			getRequest().addReceiveListener(new ReceiveListener() {
				
				/**
				 * Updates the progress when more data has been received.
				 * 
				 * @param receivedBytes
				 *            the progress reported by the request
				 */
				public void received(final int receivedBytes) {
					setStationServiceProgress(receivedBytes);
				}
			});
			setStationServiceState(ServiceState.BANNER_UPLOADING);
			getRequest().execute();
		}
		
	}
	

	/**
	 * Close the stream to the current banner file and indicate that no stream is open.
	 */
	private void closeStream() {
		// Make sure that memory allocated to the stream can be easily freed to the GC.
		CommissioningUtils.closeStream(_bannerOutputStream);
		// Clearing the field makes repeated calls harmless, since close() and the finish listener
		// may both run.
		_bannerOutputStream = null;
	}

	/**
	 * Delete the given file.
	 * 
	 * @param file the file to be deleted.
	 */
	private static void delete(final File file) {

		// Failure to delete, including a file that never existed, is only logged.
		if (!file.delete()) {
			LOGGER.warn(new StringBuilder(".delete: Could not delete ")
			                    .append(file.getAbsolutePath())
			                    .toString());
		}
	}

	@Override
	public void close() {
		super.close();

		// The file itself is kept on close; only the stream is released and the reference dropped.
		closeStream();
		_bannerFile = null;
	}

}
