/*
 * Uploads data from a DataStore reader to the tool, one packet per run. Each run first confirms
 * the previous send through reSend, then requires revision data on the single panel element and
 * NORMAL configuration mode, opens the reader once and reads a chunk sized to the send packet
 * minus the header. An empty chunk finishes the request; otherwise the chunk is encoded with the
 * remaining element count, sent, and the function reschedules itself. Subclasses change only the
 * reader source via getDataReader.
 */
package com.siemens.fsp.epos.tcs_impl.function.datatransfer;

import com.siemens.fsp.epos.ds.ConfigurationMode;
import com.siemens.fsp.epos.ds.DataReader;
import com.siemens.fsp.epos.ds.DataReaderException;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tcs.function.TCSFunctionSet;
import com.siemens.fsp.epos.tcs_impl.ToolCommunicationServiceImpl;
import com.siemens.fsp.epos.tcs_impl.function.ComFunction;
import com.siemens.fsp.epos.tcs_impl.session.Request;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;

public class ConfigUploadFunction extends ComFunction
{
    private static final String HAS_REVISION_AVAILABLE_PROPERTY_NAME = "hasRevisionsAvailable";
    private static final String PANEL_ELEMENT = "PanelElem";
    /**
     * Opened on the first run that passes the checks and kept for all later packets; closed by
     * finish and by cancel.
     */
    private DataReader dataReader = null;

    public ConfigUploadFunction(Request request, int functionID) {
        super(request, functionID);
    }

	/**
	 * Checks whether the panel element reports available revision data.
	 * Always true in simulation mode.
	 */
	private boolean isRevisionDataAvailable()
	{
		
        boolean revisionDataAvailable = false;
        if( ! ToolCommunicationServiceImpl.isSimulationMode()) {
	        DsElement[] elements = DataStore.getDataStoreAccess().lookupElementsByType(PANEL_ELEMENT);
			// Zero or more than one panel element both log an error and leave the result false.
			if (elements.length == 0) {	
                log.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "isRevisionDataAvailable",
                        "No " + PANEL_ELEMENT + " Instance found.");
			}
			else {
				if (elements.length == 1) {
                    final DsElement panelElem = elements[0];
                    final PropertyDescription propertyDescription = panelElem.findPropertyDescription(HAS_REVISION_AVAILABLE_PROPERTY_NAME); 
                    final Object obj = panelElem.getProperty(propertyDescription);
                    // The property value is turned into text, so Boolean TRUE or the string "true"
                    // in any case gives true, while null becomes "null" and gives false.
                    revisionDataAvailable = Boolean.valueOf("" + obj);
				}
				else {
			        log.logp(
			                Level.ERROR,
			                getClass().getName(),
			                "isRevisionDataAvailable",
			                "Multible " + PANEL_ELEMENT + " Instances");
				}
			}
		}
		else {
			revisionDataAvailable = true;
		}
		return revisionDataAvailable;
	}
	
	/**
	 * Returns the reader for the data to upload.
	 * This method is called only if dataReader == null.
	 */
	protected DataReader getDataReader()
	{
	    return DataStore.getFileManager().initGetConfig();
	}

	
	// #################################################################################
	// Implementation in fact of abstract class ComFunction
	// #################################################################################
	
	public final void run() {
        if (request.isClosing()) {
            return;
        }
        
        // Until reSend reports done the run only reschedules itself, so no new packet is read
        // while the previous one has no feedback.
        boolean done = reSend();
        if (! done) { // no feedback for this CB
               reschedule();
               return;
        }
        // These checks run for every packet, so a station entering hardware readin or a non-NORMAL
        // configuration mode mid-transfer cancels it with the matching error code.
        if (!isRevisionDataAvailable()) {
            request.cancelRequest(TCSFunctionSet.STATION_HARDWARE_READIN_IN_PROGRESS_ERROR_CODE);
            return;
        } 

		if(!DataStore.getConfigurationManager().getConfigurationMode().equals(ConfigurationMode.NORMAL))
		{
			request.cancelRequest(TCSFunctionSet.STATION_CONFIGURATION_IN_PROGRESS_ERROR_CODE);
			return;
		}
		
        if (dataReader == null) {
            try {
                dataReader = getDataReader();
            }
            catch (final Exception e) {
                final String cause = e.getMessage();
                log.logp(
                        Level.ERROR,
                        getClass().getName(),
                        "run",
                        cause, e);
                request.cancelRequest(cause);
                return;
            }
        }
		if(dataReader == null) {
            final String cause = "dataReader == null";
			log.logp(Level.ERROR, getClass().getName(), "run", cause);
			request.cancelRequest(cause);
			return;
		}
		DataTransferPaket tcsPacket = null;
		byte[] data=null;
		try {
		    // The read size leaves HEADER_SIZE bytes of the send packet free; e.g. a packet size
		    // of 1024 and a HEADER_SIZE of 250 give at most 774 bytes per chunk.
		    data = dataReader.read(ToolCommunicationServiceImpl.getSendDataPacketSize() - HEADER_SIZE);
            // The packet carries the reader's remaining element count as read after this chunk was
            // taken.
            tcsPacket = new DataTransferPaket(dataReader.getRemainingElementCount(), data);
		}
		catch (final DataReaderException e) {
	         final String cause = e.getMessage();
	            log.logp(
	                    Level.ERROR,
	                    getClass().getName(),
	                    "run", cause, e);
	            request.cancelRequest(cause);
	            return;
        }
		
		if (data == null) {
            final String cause = "data == null or tcsPacket == null";
			log.logp(
					Level.ERROR,
					getClass().getName(),
					"run", cause);
			request.cancelRequest(cause);
			return;
		}
		// An empty chunk marks the end of the data: the request is finished and no reschedule
		// happens.
		if (data.length == 0) {
		    request.finishRequest(); // everything's done, no more data to send
		    return;
		}
		else {
			try {
				byte[] message = DataTransferPaket.encodeDataTransferPaket(tcsPacket);
				send(functionID, message);			
			}
			catch (EncodeDataException e) {
	            final String cause = e.getMessage();
	            log.logp(
	                    Level.ERROR,
	                    getClass().getName(),
	                    "run", cause);
	            request.cancelRequest(cause);
	            return;
			}
		}
		
		// Reached only after a packet was sent; the next run checks its feedback through reSend.
		reschedule();
	}

	public final void cancel() {
        // Cancelling closes the reader the same way as finishing; the result code is ignored.
        finish();
	}

	public final int finish() {
		// No reader means no data was ever provided, reported as NOT_OK; a later close error is
		// only logged and still yields OK.
		if (dataReader == null) { // no data provider
			return TCSFunctionSet.NOT_OK_ERROR_CODE;
		}
		else {
		    try {
                dataReader.close();
            }
            catch (final DataReaderException e) {
                log.logp(Level.ERROR, getClass().getName(), "finish", "Error closing the data store ", e);
            }
			return TCSFunctionSet.OK_CODE;
		}
	}
}
