package com.siemens.fsp.f20.fu20.communicator.session;

import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.List;

/**
 * Every operation may throw ProtocolVersionException, so callers must handle panels whose protocol
 * does not support a call. close() is narrowed so that it throws no checked exception, which keeps
 * try-with-resources free of a catch for Exception.
 */
public interface FU20Session extends AutoCloseable {
    @Override
    void close();

    /**
    * Reads a BDV stored as file on the client into the station
    *
    * @param inputPipe
    *           the BDV data
    *
    * @param extention
    *           Extention the Filename has if not already included
    *           for example ".BDV" or null if not needed.
    *
    * @return Request on which can be waited for the finish of the Request
    * @throws RequestException
    *            Signals that an Exception of some sort has occurred.
    * @throws ProtocolVersionException
    */
   public Request sendBDV(final InputStream inputPipe, final String extention) throws RequestException, ProtocolVersionException;

   /**
    * Receive bdv.
    * 
    * @param outputPipe
    *           the output pipe
    * @return the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveBDV(final OutputStream outputPipe, final String extention) throws RequestException, ProtocolVersionException;

   /**
    * Gets the name of the BDV.
    * 
    * @return the pathname of the default project of the panel. An empty string
    *         if the default has not been set
    * @throws RequestException
    *            the request exception
    */
   public String getBDVName() throws RequestException, ProtocolVersionException;

   /**
    * Gets all available BDV Names.
    * 
    * @return all available BDVs which have been downloaded into the panel, as
    *         an array of strings.
    * @throws RequestException
    *            a request exception
    */
   public String[] getAvailableBDVNames() throws RequestException, ProtocolVersionException;

   /**
    * sends the configuration data for a subsystem to the station
    * 
    * @param inputPipe
    *           the input pipe
    * @param extrasInputPipe
    *           optional user defined headerLine. Can be null
    * @return Request the request
    * @throws RequestException
    *            the request exception
    */
   public Request sendConfigdata(final InputStream inputPipe, final InputStream extrasInputPipe) throws RequestException, ProtocolVersionException;

   /**
    * Receive configuration data for a subsystem from the station
    * 
    * @param pipe
    *           data stream to receive result into
    * @param extList
    *           optional terms filter
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveConfigdata(final OutputStream pipe, final InputStream extList) throws RequestException, ProtocolVersionException;

   /**
    * receives the site event memory from the panel.
    * 
    * @param pipe
    *           the pipe
    * @param extList
    *           the ext list
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveSiteEventMemory(final OutputStream pipe, final InputStream extList) throws RequestException, ProtocolVersionException;

   /**
    * receives the station event memory from the panel
    * 
    * @param pipe
    *           the pipe
    * @param extList
    *           the ext list
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveStationEventMemory(final OutputStream pipe, final InputStream extList) throws RequestException, ProtocolVersionException;

   /**
    * Same pipe and filter contract as receiveConfigdata, but the result combines process data with
    * configuration data.
    */
   public Request receiveProcessAndConfigdata(final OutputStream pipe, final InputStream extList) throws RequestException, ProtocolVersionException;

   /**
    * Gets the ConfigChDate of the panel that can be used prio to (parallel)
    * sending of configuration changes
    * 
    * @return the config change panel
    * @throws RequestException
    *            a request exception
    */
   public long getConfigChangePanel() throws RequestException, ProtocolVersionException;

   /**
    * Gets the config change tool which returns a timestamp that can be used
    * prior to (parallel) receiving configuration changes from the panel which
    * were applied by other tools or panels.
    * 
    * @return the config change tool
    * @throws RequestException
    *            a request exception
    */
   public long getPanelConfigChangeTool() throws RequestException, ProtocolVersionException;

   /**
    * Gets ProjectConfigChDate of the panel that can be used prio to (parallel)
    * sending of configuration changes
    * 
    * @return the project config change date
    * @throws RequestException
    *            a request exception
    */
   public long getGlobalConfigChangeTool() throws RequestException, ProtocolVersionException;

   /**
    * Gets the PersProcDataChangeDate of the panel that can be used to identify
    * persistent process data that should be updated to a different panel
    * sending of configuration changes
    * 
    * @return the PersProcDataChangeDate of the panel.
    * @throws RequestException
    *            a request exception
    */
   public long getPersistentProcessDataChangePanel() throws RequestException, ProtocolVersionException;

   /**
    * sets the current candidate BDV as active BDV. A reset will be issued
    * 
    * @return Returns true if the downloaded configuration data is valid else
    *         false
    * @throws RequestException
    *            a request exception
    */
   public boolean selectCandidateVersion() throws RequestException, ProtocolVersionException;

   /**
    * sets the current candidate BDV as active BDV with out a reset. The panel
    * remains online.
    * 
    * @return Returns true if the downloaded configuration data is valid else
    *         false
    * @throws RequestException
    *            a request exception
    */
   public boolean selectCandidateVersionKeepProps() throws RequestException, ProtocolVersionException;

   /**
    * activates the BDV on the panel and issues a reset.
    * 
    * @param BDVName
    *           the path of the BDV to activate. Must be already downloaded on
    *           the panel
    * @return request the request
    * @throws RequestException
    *            a request exception
    */
   public Request activateBDV(String BDVName) throws RequestException, ProtocolVersionException;

   /**
    * Resets the panel, execute the shut down actions first. Without a valid
    * BDV-Selection a station reset will not work. Return the request.
    *
    * @param wait_sec
    * @param reason
    *           the reason
    * @return the request
    * @throws RequestException
    *            a request exception
    */
   public Request resetPanel(int wait_sec, ShutdownReason reason) throws RequestException, ProtocolVersionException;

   /**
    * downloads a HW-firmware description for a update
    * 
    * @param descriptionFile
    *           firmware description file
    * @return request the request
    * @throws RequestException
    *            a request exception
    */
   public Request downloadFwUpdateConfig(final InputStream descriptionFile) throws RequestException, ProtocolVersionException;

   /**
    * Schedule firmware update.
    *
    * @param toIP
    *           IPs of the HW-devices which shall get the update. For each entry in
    *           the HW-description there must be an entry in a size array.May be null
    *           if all devices shall be updated
    * @return the request
    * @throws RequestException
    *            a request exception
    */
   public Request scheduleFWUpdate(List<InetAddress> toIP) throws RequestException, ProtocolVersionException;

   /**
    * sets the listener for supervision of the session
    * 
    * @param listener
    *           instance of a SessionSupervisionListener
    */
   public void addSessionSupervisionListener(SessionSupervisionListener listener);

   /**
    * Returns the panel type as a string in the form Axxx.
    * 
    * @return the panel type, e.g. A300. An empty String will be returned on
    *         failure.
    * @throws RequestException
    *            a request exception
    */
   public String getPanelType() throws RequestException, ProtocolVersionException;

   /**
    * Returns the user level required to access the service of station.
    * 
    * @return the user level.
    * @throws RequestException
    *            a request exception
    */
   public String getAccesslevel() throws RequestException, ProtocolVersionException;

   /**
    * Gets the property by type.
    * 
    * @param objectType
    *           the object type
    * @param propertyName
    *           the property name
    * @return the property_by type
    * @throws RequestException
    *            the request exception
    */
   public String getPropertyByType(String objectType, String propertyName) throws RequestException, ProtocolVersionException;

   /**
    * Gets the property by id.
    * 
    * @param objectID
    *           the object ID
    * @param objectType
    *           the object type
    * @param propertyName
    *           the property name
    * @return the property_by id
    * @throws RequestException
    *            the request exception
    */
   public String getPropertyByID(String objectID, String objectType, String propertyName) throws RequestException, ProtocolVersionException;

   /**
    * Gets all available log file names
    * 
    * @return all available log file names, as an array of strings.
    * @throws RequestException
    *            the request exception
    */
   public String[] getAvailableLogFileNames() throws RequestException, ProtocolVersionException;

   /**
    * Gets the available log file dates in long format.
    * 
    * @return a long array consisting of the number of seconds elapsed from
    *         1.1.1970 (Coordinated Universal Time) to each available log file's
    *         date
    * @throws RequestException
    *            the request exception
    */
   public long[] getAvailableLogFileDates() throws RequestException, ProtocolVersionException;

   /**
    * Gets the firmware version of the panel.
    *
    * @return the firmware version if the station is an MP.
    * @throws RequestException
    *            the request exception
    */
   public Version getFirmwareVersion() throws RequestException, ProtocolVersionException;

   /**
    * Receives the log file with the given name and stores it in the outStream
    * 
    * @param outStream
    *           the stream in which the log file will be stored
    * @param fileName
    *           the name of the log file
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveLogFile(final OutputStream outStream, final String fileName) throws RequestException, ProtocolVersionException;

   /**
    * Sends a firmware banner to the panel
    *
    * @param imageData
    *           the banner image data stream
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request sendBanner(final InputStream imageData) throws RequestException, ProtocolVersionException;

   /**
    * receives firmware banners from a panel
    *
    * @param outputStream
    *           a output stream to write image data
    * @return request the request
    * @throws ProtocolVersionException
    */
   public Request receiveBanner(final OutputStream outputStream) throws ProtocolVersionException;

   /**
    * reset the firmware banner for all local interfaces
    *
    * @return request the request
    * @throws ProtocolVersionException
    */
   public Request resetBanner() throws ProtocolVersionException;

   /**
    * updates process data on the panel that was defined by calling
    * sendBDV(InputStream, String)
    *
    * @return request the request
    * @throws ProtocolVersionException
    */
   public Request updateProcessData() throws ProtocolVersionException;

   /**
    * Start the download of the audio files from the TCS station
    * 
    * @param ip
    *           the address of the station
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request startAudioLibraryDownload(final InetAddress ip) throws RequestException, ProtocolVersionException;

   /**
    * Sends a appendix to the panel
    * 
    * @param inputPipe
    *           the input pipe
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request sendAppendix(final InputStream inputPipe) throws RequestException, ProtocolVersionException;

   /**
    * Receive appendix.
    * 
    * @param outputPipe
    *           the output pipe
    * @return request the request
    * @throws RequestException
    *            the request exception
    */
   public Request receiveAppendix(final OutputStream outputPipe) throws RequestException, ProtocolVersionException;

   /**
    * Sends a configuration file (stream) to a given panel reachable over the
    * cloud portal. The panel to send the cfg file is identified within the cfg
    * file. The call is just starting the process and not waiting until finished.
    *
    * @param inputPipe
    *           Stream containing configuration data
    * @return Request to wait
    * @throws RequestException
    *            the request exception
    * @throws ProtocolVersionException
    *            the protocol version exception
    */
   public Request sendCFGToGateway(final InputStream inputPipe) throws RequestException, ProtocolVersionException;

   /**
    * The Enum ShutdownReason.
    */
   public enum ShutdownReason {
      /**
       * The numeric values are sent to the panel through getValue(). Do not reorder the constants
       * or change the numbers; ordinal() is not the wire value.
       */
      RESTART_BY_RECONFIGURATION(3), RESTART_BY_FW_UPDATE(4);
      private final int _shutdownReason;

      ShutdownReason(int shutdownReason) {
         _shutdownReason = shutdownReason;
      }

      public int getValue() {
         return _shutdownReason;
      }
   }
}
