package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdatePlugin;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.eclipse.core.runtime.Assert;

/**
 * Update device version data service. Reads device's version data via
 * FU20 session.
 *
 * The version data (devices "BDV file set") is transfered to FU20 via streaming.
 */
public class UploadStationBDVService {
	private static final Log LOGGER = LogFactory.getLog(UpdatePlugin.getDefault(), UploadStationBDVService.class);

	private static final int SLEEP_TIME = 500;

	private FU20Session	_fu20Session = null;
	private BDVNameDecoder _bdvIdentifier = null;

	/**
	 * Written by the request's finish listener, which may run on another thread, and polled in
	 * waitForTermination; volatile makes the write visible to the polling loop.
	 */
	private volatile boolean _terminated = false;
	private BDV	_bdv = null;
	private boolean _canceled = false;
	private Request _uploadRequest = null;
	/**
	 * Set only when the request finished cancelled for a reason other than a UserException, so a
	 * user cancellation produces no error.
	 */
	private volatile ToolBaseException _exception = null;

	private FinishListener _finishListener = new FinishListener() {
		@Override
		public void finished(final boolean isCanceled, final RequestException exp) {
			_terminated = true;
			// When cancellation came from the user (a UserException), no exception is stored and
			// execute simply ends without a result.
			if (isCanceled && !(exp instanceof UserException) ) {
				_exception = exp;
			}
		}
	};

	/**
	 * Create a new instance of the class UploadStationBDVService.
	 *
	 * @param session FU20 session used for getting device version data
	 * @param bdvNameDecoder Decoder, holds BDV identifier.
	 */
	public UploadStationBDVService(final FU20Session session, final BDVNameDecoder bdvNameDecoder) {
		Assert.isNotNull(session);
		Assert.isNotNull(bdvNameDecoder);

		_fu20Session = session;
		_bdvIdentifier = bdvNameDecoder;
	}

	/**
	 * Get device version data via communication session and write it into read only BDV.
	 *
	 * @throws UpdateServiceException
	 */
	public final void execute() throws UpdateServiceException {
		// The session is cleared in the finally block below, so a second call to execute on the
		// same instance logs this error and returns.
		if (_fu20Session == null) {
			LOGGER.error(".execute: undefined fu20 session");
			return;
		}

		try {
			try (ByteArrayOutputStream streamedData = new ByteArrayOutputStream();) {
				// receive BDV including archive
				_uploadRequest = _fu20Session.receiveBDV(streamedData, _bdvIdentifier.getDirectoryName());
				_uploadRequest.addFinishListener(_finishListener);
				// Reset before execute so that a finish reported by this request is the one
				// waitForTermination waits for.
				_terminated = false; // initialize flag
				_uploadRequest.execute();

				waitForTermination();
				// Rethrown inside the try so the catch below wraps it as an ERROR_UPLOADING_BDV
				// failure.
				if (_exception != null) {
					throw _exception;
				}

				// After a cancellation the received bytes may be partial, so no BDV is created and
				// getResult stays null.
				if (!JobService.isCancelled()) {
					//
					// upload was not cancelled, read received data
					//
					byte[] dataToWrite = streamedData.toByteArray();
					try (
						// create new BDV holding this new archive
						ByteArrayInputStream bais = new ByteArrayInputStream(dataToWrite);
					) {
						_bdv = BDVManager.getDefault().createReadOnlyBDV(_bdvIdentifier.getDirectoryName(), bais);
					}
				}
			}
			catch (ToolBaseException | IOException toolbaseexc) {
				// The BDV exists only if createReadOnlyBDV succeeded, so a failure raised before
				// that point has nothing to discard.
				if (_bdv != null) {
					// discard the read (incomplete) bdv data
					_bdv.close();
				}
				throw new UpdateServiceException(toolbaseexc, UpdateResourceKeys.ERROR_UPLOADING_BDV);
			}
		} finally {
			// The session is always closed, on success, failure or cancellation, which makes this
			// service single-use.
			if ( _fu20Session != null ) {
				_fu20Session.close();
				_fu20Session = null;
			}
		}
	}

	// private

	/**
	 * Waits, until _terminated flag is set, which is done by the finished listener registered
	 * for the receive BDV request.
	 */
	private void waitForTermination() {
		// Polls every SLEEP_TIME ms (500) and never times out; it ends only when the finish
		// listener fires, and that is expected even after a cancel.
		while (!_terminated) {
			if (JobService.isCancelled()) {
				//
				// cancellation is requested, cancel current session request,
				// if request is available and wasn't set to cancel before.
				//
				if (_uploadRequest != null && !_canceled ) {
					_uploadRequest.cancel(null);
					_canceled = true;
				}
			}
			CommunicatorUtils.sleep(SLEEP_TIME);
		}
	}

	/**
	 * Returns the result of the service.
	 *
	 * @return received bdv OR null, if none was created, e.g. if user has cancelled
	 * 			upload of BDV.
	 */
	public final BDV getResult() {
		return _bdv;
	}

}
