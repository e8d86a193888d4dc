package com.siemens.fsp.f20.fu20.update.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.streaming.BufferedZipOutputStream;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.UserException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.request.FinishListener;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.update.exceptions.UpdateServiceException;
import com.siemens.fsp.f20.fu20.update.plugin.UpdateResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.Assert;

/**
 * Update station's configuration (aka "host") service. Reads station configuration via FU20 session
 * and updates the host configuration of a newly created site. Depending on the BDV's metadata
 * version, the station configuration holds configuration data only or process and configuration data.
 *
 * The configuration is transfered to FU20 via streaming.
 */
public class UploadStationConfigurationService {

	private static final int SLEEP_TIME = 500;

	// Each UploadStationConfigurationService can manage a site instance.
	// When exceptions are caught, the created site is closed.
	private SiteSession _siteSession = null;
	private FU20Session _fu20Session = null;
	private BDV _bdv = null;

	private volatile boolean _terminated = false;
	private Site _site = null;
	private Request _uploadRequest = null;
	private volatile ToolBaseException _exception = null;

	private final FinishListener _finishListener = new FinishListener() {
		@Override
		public void finished(final boolean isCanceled, final RequestException exp) {
			_terminated = true;
			if (isCanceled && !(exp instanceof UserException)) {
				_exception = exp;
			}
		}
	};

	// metadata versions below this one receive process and configuration data together
	private static final Version MS15_SOFTWARE_VERSION = new Version(15, 0, 0);

	/**
	 * Create a new instance of the class UploadStationConfigurationService.
	 *
	 * @param siteSession site session used to retrieve the station's business channel id
	 * @param fu20Session session used for updating station's configuration
	 * @param bdv version data
	 */
	public UploadStationConfigurationService(final SiteSession siteSession, final FU20Session fu20Session, final BDV bdv) {
		Assert.isNotNull(siteSession);
		Assert.isNotNull(fu20Session);
		Assert.isNotNull(bdv);

		_siteSession = siteSession;
		_fu20Session = fu20Session;
		_bdv = bdv;
	}

	/**
	 * Create a site and update its host via communication session.
	 *
	 * @throws UpdateServiceException
	 */
	public final void execute() throws UpdateServiceException {
		// Unlike the BDV service, the flag is reset before the request is created, and it must be
		// reset before execute starts so a fast finish isn't overwritten.
		_terminated = false; // initialize flag
		try (BufferedZipOutputStream stream = new BufferedZipOutputStream()) {
			try (InputStream bdvStream = _bdv.getConfigMetadataAsStream()) {
				// receive station configuration, compress in zip archive
				if (_bdv.getBDVInfo().getMetadataVersion().compareTo(MS15_SOFTWARE_VERSION) < 0) {
					_uploadRequest = _fu20Session.receiveProcessAndConfigdata(stream, bdvStream);
				}
				else {
					_uploadRequest = _fu20Session.receiveConfigdata(stream, bdvStream);
				}
				_uploadRequest.addFinishListener(_finishListener);
				_uploadRequest.execute();

				waitForTermination();

				// A stored request exception reaches the ToolBaseException catch and is wrapped
				// without a resource key.
				if (_exception != null) {
					throw _exception;
				}

				// A cancelled job leaves _site null, so getResult returns null and nothing needs
				// closing.
				if (!JobService.isCancelled()) {
					//
					// upload was not cancelled, flush stream and read received data
					//
					stream.flush();
					try (InputStream zipStream = stream.getAsInputStream()) {
						String siteId = _siteSession.getStationBCID();
						_site = SiteManager.getDefault().createSite(_bdv.getBDVInfo(), siteId);
						// The site is assigned before updateHost, so if updateHost fails, the
						// catch below can still close the half-configured site.
						_site.getCommissioning().updateHost(zipStream, true);
					}
				}
			}
		}
		catch (ToolBaseException toolbaseexc) {
			closeSite(_site);
			throw new UpdateServiceException(toolbaseexc);
		}
		catch (IOException ioexc) {
			closeSite(_site);
			throw new UpdateServiceException(ioexc, UpdateResourceKeys.ERROR_GETTING_VERSION_INFO);
		}
	}

	private void closeSite(final Site site) {
		if (site != null) {
			site.close();
		}
	}

	/**
	 * Waits, until _terminated flag is set, which is done by the finished listener registered for the
	 * receive configuration request.
	 */
	private void waitForTermination() {
		while (!_terminated) {
			// cancelUploadRequest has no once-only guard, so cancel is sent again on every poll
			// until the request finishes.
			if (JobService.isCancelled()) {
				cancelUploadRequest();
			}

			CommunicatorUtils.sleep(SLEEP_TIME);
		}
	}

	/**
	 * Cancel current upload request.
	 */
	public final void cancelUploadRequest() {
		if (_uploadRequest != null) {
			_uploadRequest.cancel(null);
		}
	}

	/**
	 * Returns the result of the service.
	 *
	 * @return site configured with host configuration of a connected panel OR <tt>null</tt> if no
	 *         site was created.
	 */
	public final Site getResult() {
		return _site;
	}

}
