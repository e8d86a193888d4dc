package com.siemens.fsp.f20.fu20.commissioning.executors;

import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceCancelException;
import com.siemens.fsp.f20.fu20.commissioning.exceptions.CommissioningServiceException;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.OnlineChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StandardUploadSiteLogFilesChecker;
import com.siemens.fsp.f20.fu20.commissioning.executors.checkers.StationInfoChecker;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.AccessStationIpAddressCallbackHandler;
import com.siemens.fsp.f20.fu20.commissioning.services.CommissioningUtils;
import com.siemens.fsp.f20.fu20.commissioning.services.ServiceStateListener;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfoUtils;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.session.ComChannel;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.communicator.session.HostAddress;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;

import org.eclipse.core.runtime.Assert;

/**
 * Executor that prepares and checks the site log files upload request for a maintenance engineer. Reads all necessary
 * information from station and reports all incompatibilities or constraint violations.
 *
 */
public class PrepareUploadSiteLogFiles
	extends PrepareUploadSiteConfiguration
{
	private static final Log LOGGER = LogFactory.getLog (
			CommissioningPlugin.getDefault(), PrepareUploadSiteLogFiles.class );

	private static final String PREPARE_UPLOAD_SITE_LOG_FILES_GUARD_ID =
		"PrepareUploadSiteLogFiles";

	private static final StationInfoChecker CHECKERS = initCheckers();

	private static StationInfoChecker initCheckers() {
		return prepareCheckersChain(
			new OnlineChecker(),
			new StandardUploadSiteLogFilesChecker()
		);
	}

	/**
	 * Set once the station list already exists on entry; from then on names come from the stored
	 * station info and only dates are re-read.
	 */
	private boolean _isSecondRun = false;

	/**
	 * Creates a new PrepareUploadSiteLogFiles object.
	 *
	 * @param a_site the site from which the runtime data will be read
	 * @param accessStationAddress the IP address of the Access Station
	 * @param accessStationAddressCallbackHandler callback handler that is notified if the access station IP address of the
	 * specified site changes
	 * @param stateListener listener to which this object will report the state of the service when it changes
	 */
	public PrepareUploadSiteLogFiles (
		Site a_site,
		InetAddress accessStationAddress,
		AccessStationIpAddressCallbackHandler accessStationAddressCallbackHandler,
		ServiceStateListener stateListener )
	{
		super (
			PREPARE_UPLOAD_SITE_LOG_FILES_GUARD_ID,
			a_site,
			accessStationAddress,
			accessStationAddressCallbackHandler,
			stateListener );
	}

	/**
	 * Collect all necessary data for uploading site log files from the given station and add it
	 * to the stationInfo.
	 */
	@Override
	protected final void readRemoteStationInformation ( StationInfo stationInfo )
		throws CommissioningServiceCancelException
	{
		Assert.isNotNull ( stationInfo );

		// A station without host address is skipped silently, leaving its online flag as it was.
		if ( stationInfo.getHostAddress() == null ) {
			LOGGER .warn ( new StringBuilder ( ".readRemoteStationInformation: Can't read from host " )
				.append ( stationInfo .getHostId() ) .append ( " without host address" ) .toString() );
				return;
		}

		try {
			exitIfCanceled();

			// The station is marked online before connecting; any communication failure below
			// resets it to false.
			stationInfo .setOnline( true );

			exitIfCanceled();

			final SiteSession siteSession = CommissioningUtils.getSiteSession();
			// The MTU size is updated on the channel before the session is opened so the session
			// uses it.
			final ComChannel channel = siteSession.getComChannel ( stationInfo .getHostAddress() );
			updateMtuSize ( siteSession, channel );

			// The session is closed by try-with-resources even when reading the log file
			// information fails.
			try (
				final FU20Session fu20Session = siteSession .getFU20Session( channel );
			) {
				uploadLogFileInformation ( fu20Session, stationInfo );
			}
		}
		catch ( final CommissioningServiceCancelException e ) {
			// The site state is switched to canceling before rethrowing so listeners see the
			// cancel.
			setSiteState( ServiceStateListener .ServiceState .CANCELING );
			LOGGER .debug ( ".readRemoteStationInformation: Use case has been properly canceled." );
			throw e;
		}
		catch ( final
			RequestException | ProtocolVersionException |
			CommissioningServiceException | NotConnectedException e
		)
		{
			LOGGER .error ( ".readRemoteStationInformation: ", e );
			stationInfo .setOnline ( false );
			// Every caught type is treated as a ToolBaseException; the station keeps the error
			// instead of aborting the whole run.
			stationInfo .setException ( e );
		}
	}

	/**
	 * Retrieve the available log file names and dates. We try to re-read the dates and names
	 * if their numbers doesn't match to make sure that they actually represent the same log
	 * files.
	 */
	private void uploadLogFileInformation ( FU20Session fu20Session, StationInfo stationInfo )
		throws
			RequestException,
			ProtocolVersionException,
			CommissioningServiceCancelException,
			CommissioningServiceException
	{
		// Names and dates are read in separate requests, so a log file added or removed between
		// them makes the counts differ; the loop repeats until they match.
		for ( int retries = 0; ; ++retries ) {
			exitIfCanceled();

			if ( LOGGER .isDebugEnabled() ) {
				LOGGER .debug ( new StringBuilder ( ".uploadLogFileInformation: Reading log file " )
					.append ( _isSecondRun ? "" : "names and " ) .append ( "dates #" )
					.append ( retries ) .append ( " ..." )
					.toString() );
			}

			// On the second run the names stored earlier are reused, so the dates are matched
			// against the list the user already saw.
			final String[] logFileNames = _isSecondRun
				? stationInfo .getAvailableLogFileNames()
				: fu20Session.getAvailableLogFileNames();

			long[] logFileDates;
			try {
				logFileDates = fu20Session.getAvailableLogFileDates();
			}
			catch ( final ProtocolVersionException e ) {
				// log file dates are not supported for MP1.1-1.3 and 2.1 stations
				LOGGER .debug ( ".readRemoteStationInformation: log file dates are not supported for MP1.1-1.3 and 2.1 stations" );
				// Stations without date support still get their names; dates stay unset.
				stationInfo .setAvailableLogFileNames ( logFileNames ); // store what we have until now
				return;
			}

			if ( logFileNames.length == logFileDates.length ) {
				stationInfo .setAvailableLogFileNames ( logFileNames );
				stationInfo .setAvailableLogFileDates ( logFileDates );
				// done
				return;
			}

			LOGGER .warn ( new StringBuilder ( ".readRemoteStationInformation: Inconsistent log file numbers: " )
				.append ( logFileNames.length ) .append ( " names vs. " )
				.append ( logFileDates.length ) .append ( " dates, retrying..." ) .toString() );

			CommissioningUtils.sleep ( 100 );

			// With a limit of 3 the read is tried up to four times (retries 0 to 3), each failure
			// followed by a 100 ms sleep before giving up with a timeout error.
			if ( retries >= MAXIMUM_NUMBER_OF_UPLOAD_RETRIES ) {
				LOGGER .error ( ".uploadLogFileInformation: Timeout trying to upload consistent log file names and dates" );
				throw new CommissioningServiceException(
						CommissioningResourceKeys.TIMEOUT_ERROR );
			}
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#createStationInfoList(com.siemens.fsp.f20.fu20.communicator.session.HostAddress[])
	 */
	@Override
	protected final void createStationInfoList ( HostAddress[] hostAddresses )
		throws CommissioningServiceException, ItemException, NotConnectedException
	{
		// An empty list means first run, so the stations are discovered; otherwise the existing
		// infos are refreshed in place.
		if ( getStationInfos().isEmpty() ) {
			super.createStationInfoList ( hostAddresses );
		}
		else {
			_isSecondRun = true;
			fillUpRemoteStationInformation();
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#treatStationInfoList()
	 */
	@Override
	protected final void treatStationInfoList() throws CommissioningServiceException, ItemException {
		// On the second run the checkers and use case were already applied to the existing infos,
		// so treating them again is skipped.
		if ( _isSecondRun ) {
			return;
		}

		AccessStationInfo accessStationInfo =
			StationInfoUtils.getMandatoryAccessStationInfo( getStationInfos() );

		accessStationInfo.setUseCase( getUseCase() );

		for ( StationInfo stationInfo : getStationInfos() ) {
			treatStationInfo( stationInfo, null, null, null );
		}
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#getStationInfoCheckers()
	 */
	@Override
	protected StationInfoChecker getStationInfoCheckers() {
		return CHECKERS;
	}

	/**
	 * @see com.siemens.fsp.f20.fu20.commissioning.executors.PrepareStationConfiguration#getUseCase()
	 */
	@Override
	protected AccessStationInfo.UseCase getUseCase() {
		return AccessStationInfo.UseCase.UPLOAD_SITE_LOG_FILES;
	}

	private static final int MAXIMUM_NUMBER_OF_UPLOAD_RETRIES = 3;
}
