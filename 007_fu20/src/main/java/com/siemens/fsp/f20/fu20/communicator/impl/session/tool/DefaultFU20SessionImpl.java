package com.siemens.fsp.f20.fu20.communicator.impl.session.tool;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.DefaultSessionImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.FU20Session;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.List;

/**
 * Default implementation of the FU20Session interface. In this implementation, all interface
 * methods are stubbed, so it can be used to avoid the implementation of unsupported interface
 * methods in derived classes.
 */
@SuppressWarnings("checkstyle:MethodCount")
public class DefaultFU20SessionImpl extends DefaultSessionImpl implements FU20Session {

	/**
	 * Default protocol version
	 */
	public static final int DEFAULT_FU20_SESSION_PROTOCOL_VERSION = 0;

	/**
	 * Default constructor of the DefaultFU20SessionImpl class
	 * 
	 * @param comchannel
	 *            The ComChannel that is used by the FU20Session implementation for all
	 *            requests
	 */
	public DefaultFU20SessionImpl(final ComChannelImpl comchannel) {
		// All methods below are stubs; protocol subclasses override only the requests their
		// version supports.
		super(comchannel);
	}

	/**
	 * Activates a given BDV
	 * 
	 * @param activatedBDV
	 *            The name of the BDV to activate
	 * @return the Request (could also be already completed, if synchron)
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#activateBDV(java.lang.String)
	 */
	@Override
	public Request activateBDV(final String activatedBDV)
			throws ProtocolVersionException {
		// Subclasses that do not override this report activation as unsupported; no request object
		// is created.
		throw getProtocolVersionException();
	}

	/**
	 * Gets a property value of a project property element by the element type
	 * 
	 * @param elementtype
	 *            The property type
	 * @param propertyname
	 *            The property name
	 * @return The property value
	 * @throws RequestException
	 *             in case of a failing Request
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPropertyByType(java.lang.String, java.lang.String)
	 */
	@Override
	public String getPropertyByType(final String elementtype,
			final String propertyname) throws RequestException,
			ProtocolVersionException {
		// Lookup by element type has no implementation in the shown versions, so it always throws.
		throw getProtocolVersionException();
	}

	/**
	 * Gets a property value of a project property element by the element UUID
	 * 
	 * @param hostID
	 *            The host-ID
	 * @param sequenceNr
	 *            The element sequence-number
	 * @param propertyname
	 *            The property name
	 * @return The property value
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPropertyByID(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String getPropertyByID(final String hostID,
			final String sequenceNr, final String propertyname)
			throws RequestException, ProtocolVersionException {
		// Lookup by element ID has no implementation in the shown versions, so it always throws.
		throw getProtocolVersionException();
	}

	/**
	 * Get the accesslevel the user has
	 * 
	 * @return the accesslevel as String
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getAccesslevel()
	 */
	@Override
	public String getAccesslevel() throws RequestException,
			ProtocolVersionException {
		// Version 100 returns a fixed level and 101 queries the station; only this version-0 base
		// throws.
		throw getProtocolVersionException();
	}

	/**
	 * Gets the name of the currently activated BDV
	 * 
	 * @return the BDV name
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getBDVName()
	 */
	@Override
	public String getBDVName() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Gets an array of the names of all BDVs available on the station
	 * 
	 * @return the BDV names list as String array
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getAvailableBDVNames()
	 */
	@Override
	public String[] getAvailableBDVNames() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Gets a timestamp of the last process and configdata change in the panel
	 * 
	 * @return the timestamp value
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getConfigChangePanel()
	 */
	@Override
	public long getConfigChangePanel() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Gets a timestamp of the last process and configdata change in the tool
	 * 
	 * @return the timestamp value
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getGlobalConfigChangeTool()
	 */
	@Override
	public long getGlobalConfigChangeTool() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Get timestamp of the last process and configdata change in the tool
	 * 
	 * @return the timestamp value
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPanelConfigChangeTool()
	 */
	@Override
	public long getPanelConfigChangeTool() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101, so these always throw for them.
	 */
	@Override
	public long getPersistentProcessDataChangePanel() throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}

	/**
	 * Requests the type of the connected panel
	 * 
	 * @return The panel type String
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getPanelType()
	 */
	@Override
	public String getPanelType() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive a BDV from the panel
	 * 
	 * @param out
	 *            BDV data will be received by this OutputStream
	 * @param bdvname
	 *            BDV name
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveBDV(OutputStream,
	 *      String)
	 */
	@Override
	public Request receiveBDV(final OutputStream out, final String bdvname)
			throws RequestException, ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive config data from the panel
	 * 
	 * @param out
	 *            Config data will be received by this OutputStream
	 * @param metadata
	 *            metadata will be received by this OutputStream
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveConfigdata(java.io.OutputStream,
	 *      java.io.InputStream)
	 */
	@Override
	public Request receiveConfigdata(final OutputStream out,
			final InputStream metadata) throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive site-event-memory data from the panel
	 * 
	 * @param out
	 *            configuration data will be received by this OutputStream
	 * @param metadata
	 *            metadata will be received by this OutputStream
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveSiteEventMemory(java.io.OutputStream,
	 *      java.io.InputStream)
	 */
	@Override
	public Request receiveSiteEventMemory(final OutputStream out,
			final InputStream metadata) throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive StationEventMemory data from the panel.
	 * 
	 * @param out
	 *            StationEventMemory data will be received by this OutputStream
	 * @param metadata
	 *            Metadata will be received by this OutputStream
	 * @return The Request
	 * @throws RequestException
	 *             In case of a failing Request
	 * @throws ProtocolVersionException
	 *             In case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveStationEventMemory(java.io.OutputStream,
	 *      java.io.InputStream)
	 */
	@Override
	public Request receiveStationEventMemory(final OutputStream out,
											 final InputStream metadata) throws RequestException,
			ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive process and configdata from the panel
	 * 
	 * @param out
	 *            configuration data will be received by this OutputStream
	 * @param metadata
	 *            metadata will be received by this OutputStream
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveProcessAndConfigdata(java.io.OutputStream,
	 *      java.io.InputStream)
	 */
	@Override
	public Request receiveProcessAndConfigdata(final OutputStream out,
			final InputStream metadata) throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to reset the panel
	 * 
	 * @param delayTime
	 *            The delay time in seconds, after that the panel shall restart
	 * @param shutdownReason
	 *            The type of the shutdown (Restart, System or Solo)
	 * @return the Request (could also be already completed, if synchron)
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#resetPanel(int, FU20Session.ShutdownReason)
	 */
	@Override
	public Request resetPanel(final int delayTime,
			final ShutdownReason shutdownReason)
			throws ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * sends a list of IP-Adresses, where the PUTs stays to update the FW and
	 * schedules a process data update of the stations.
	 * If empty, all current devices (IP-Adresses) in the stations will load a new firmware
	 * 
	 * @param toolPcIpAddresses
	 *            List of internet (IP) addresses of the pcs
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#scheduleFWUpdate(java.util.List)
	 */
	@Override
	public Request scheduleFWUpdate(final List<InetAddress> toolPcIpAddresses)
			throws RequestException, ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Downloads a uploads specific the FW update configuration to the station
	 * 
	 * @param inputStream
	 *            InputStream provides the uploads to be transmitted.
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#downloadFwUpdateConfig(java.io.InputStream)
	 */
	@Override
	public Request downloadFwUpdateConfig(final InputStream inputStream)
			throws RequestException, ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

	/**
	 * Select the candidate version to be the current version
	 * 
	 * @return true if successful
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#selectCandidateVersion()
	 */
	@Override
	public boolean selectCandidateVersion() throws RequestException,
			ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Select the candidate version to be the current version, without resetting the properties.
	 *
	 * @return true if successful
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#selectCandidateVersionKeepProps()
	 */
	@Override
	public boolean selectCandidateVersionKeepProps() throws RequestException,
			ProtocolVersionException{
		// Falls back to the plain select, so in versions that do not override this the properties
		// are not kept separately; the result and exceptions are those of selectCandidateVersion.
		return this.selectCandidateVersion();
	}

	/**
	 * Request to send a BDV to the panel
	 * 
	 * @param in
	 *            BDV data will be send by this InputStream
	 * @param bdvname
	 *            BDV name
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#sendBDV(InputStream,
	 *      String)
	 */
	@Override
	public Request sendBDV(final InputStream in, final String bdvname)
			throws RequestException, ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Request to send config data to the panel
	 * 
	 * @param in
	 *            config data will be send by this InputStream
	 * @param metadata
	 *            metadata will be send by this InputStream
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#sendConfigdata(java.io.InputStream, java.io.InputStream)
	 */
	@Override
	public Request sendConfigdata(final InputStream in,
			final InputStream metadata)	throws RequestException, ProtocolVersionException {
		// Overridden from version 100 on.
		throw getProtocolVersionException();
	}

	/**
	 * Requests the FU20 protocol version
	 * 
	 * @return The protocol version
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 */
	public int getProtocolVersion() throws RequestException,
			ProtocolVersionException {
		// Unlike the security base, this is not abstract; without an override the version query
		// itself throws.
		throw getProtocolVersionException();
	}

	/**
	 * Get the available log file names
	 * 
	 * @return the available log file names
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported by this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getAvailableLogFileNames()
	 */
	@Override
	public String[] getAvailableLogFileNames() throws RequestException,
			ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

	/**
	 * Get the dates of the available log files
	 * 
	 * @return A long array with the dates of the available log files
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported by this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#getAvailableLogFileDates()
	 */
	@Override
	public long[] getAvailableLogFileDates() throws RequestException,
			ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

	/**
	 * Request to receive a host log file from the panel
	 * 
	 * @param dataStream
	 *            The OutputStream to receive data
	 * @param logFileName
	 *            The name of the log file
	 * @return the Request (could also be already completed, if synchron)
	 * @throws RequestException
	 *             in case of a failing Request
	 * @throws ProtocolVersionException
	 *             in case the request is not supported in this version of the protocol
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#receiveLogFile(java.io.OutputStream,
	 *      java.lang.String)
	 */
	@Override
	public Request receiveLogFile(final OutputStream dataStream,
			final String logFileName) throws RequestException,
			ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

    /*
     * The banner requests are not supported here and return no request.
     */
    @Override
	public Request sendBanner(final InputStream inputstream)
            throws RequestException, ProtocolVersionException {
        // Unlike the other stubs, this returns null instead of throwing, so callers must check for
        // null rather than catch ProtocolVersionException.
        return null;
    }

    /**
     * Null means not supported, as for sendBanner.
     */
    @Override
	public Request receiveBanner(final OutputStream outputstream)
            throws ProtocolVersionException {
        // Null means not supported; callers must not execute the result.
        return null;
    }

    /**
     * Null means not supported, as for the other banner requests.
     */
    @Override
	public Request resetBanner() throws ProtocolVersionException {
        // Null means not supported; callers must not execute the result.
        return null;
    }

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.communicator.session.FU20Session#updateProcessData()
	 */
	@Override
	public Request updateProcessData() throws ProtocolVersionException {
		// Not overridden in versions 100 or 101.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101; the address is ignored here.
	 */
	@Override
	public Request startAudioLibraryDownload(InetAddress ipAddress) throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101.
	 */
	@Override
	public Version getFirmwareVersion() throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101.
	 */
	@Override
	public Request sendAppendix(InputStream appendixDataInputStream) throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101.
	 */
	@Override
	public Request receiveAppendix(OutputStream appendixDataOutputStream) throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}

	/**
	 * Not overridden in versions 100 or 101.
	 */
	@Override
	public Request sendCFGToGateway(InputStream xmlDeflaterDataInputStream) throws RequestException, ProtocolVersionException {
		// Unsupported in this base and in versions 100 and 101.
		throw getProtocolVersionException();
	}
}
