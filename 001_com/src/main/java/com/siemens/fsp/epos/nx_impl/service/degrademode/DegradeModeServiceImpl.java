package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.DegradeModeIndicationType;
import com.siemens.fsp.epos.nx.DegradeModeService;
import com.siemens.fsp.epos.nx.IllegalDegradeModeIndicationException;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * This class provide services for receiving and sending degrade mode indication
 * to different remote host devices.
 */
public class DegradeModeServiceImpl implements DegradeModeService {

	/**
	 * Provides readers and writers for two transports. SafeDLink uses device streams, one per
	 * indication type, and Ethernet uses fixed ports. Each transport is created only if it is
	 * enabled in the constructor.
	 */
	private SafeDLinkDegradeModeReader safeDLinkDegradeModeAlarmReader;

	/**
	 * Defaults can be replaced by the static setters below. The constructor reads them, so a
	 * change only affects instances created afterwards.
	 */
	private static String safeDLinkDegradeModeAlarmFileStreamName = "/dev/safedlink_test_getdegradealarm";

	private SafeDLinkDegradeModeReader safeDLinkDegradeModeHornSilenceReader;

	private static String safeDLinkDegradeModeHornSilenceFileStreamName = "/dev/safedlink_test_getdegradehornsilence";

	private SafeDLinkDegradeModeReader safeDLinkDegradeModeRemoteTransmissionActiveReader;

	private static String safeDLinkDegradeModeRemoteTransmissionActiveFileStreamName = "/dev/safedlink_test_getdegrademoderta";

	private SafeDLinkDegradeModeWriter safeDLinkDegradeModeAlarmWriter;

	private static String safeDLinkDegradeModeAlarmFileOutputStreamName = "/dev/safedlink_test_degradealarm";

	private SafeDLinkDegradeModeWriter safeDLinkDegradeModeHornSilenceWriter;

	private static String safeDLinkDegradeModeHornSilenceFileOutputStreamName = "/dev/safedlink_test_degradehornsilence";

	private SafeDLinkDegradeModeWriter safeDLinkDegradeModeRemoteTransmissionActiveWriter;

	private static String safeDLinkDegradeModeRemoteTransmissionActiveFileOutputStreamName = "/dev/safedlink_test_degrademoderta";

	/**
	 * Incoming indications are read on 7078 and outgoing ones are written to 7040.
	 */
	private static int ETHERNET_PORT_NUMBER_READ = 7078;

	private static int ETHERNET_PORT_NUMBER_WRITE = 7040;

	private EthernetDegradeModeReader ethernetDegradeModeReader;

	private EthernetDegradeModeWriter ethernetDegradeModeWriter;

	// list of degrade mode indications
	private ArrayList myListOfDegradeModeMessages = new ArrayList();

	// logging instance
	private Logger myLogger = Logging.getLogger(NX.class.getName());

	// notification task
	private Task myNotification;

	/**
	 * Only creates the readers and writers. Nothing reads or opens until startThreads() is called.
	 */
	public DegradeModeServiceImpl(boolean safeDLinkDegradeReceiverEnabled, boolean ethernetDegradeReceiverEnabled) {

		SynchronizedScope theScope = null;

		if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, this.getClass().getName(), "construct", "");
		}

		// scope shared by the SafeDLink readers
		theScope = Kernel.getTaskScheduler().newScope("NX_DegradeTimer", TaskType.SHORT);

		// set up the modules
		if (safeDLinkDegradeReceiverEnabled) {
			// create the safedlink degrade mode receivers and writers
			this.safeDLinkDegradeModeAlarmReader = new SafeDLinkDegradeModeReader(this, safeDLinkDegradeModeAlarmFileStreamName, theScope);
			// All three SafeDLink readers share the one short task scope created above.
			this.safeDLinkDegradeModeHornSilenceReader = new SafeDLinkDegradeModeReader(this, safeDLinkDegradeModeHornSilenceFileStreamName, theScope);
			this.safeDLinkDegradeModeRemoteTransmissionActiveReader = new SafeDLinkDegradeModeReader(this, safeDLinkDegradeModeRemoteTransmissionActiveFileStreamName, theScope);

			this.safeDLinkDegradeModeAlarmWriter = new SafeDLinkDegradeModeWriter(safeDLinkDegradeModeAlarmFileOutputStreamName);
			this.safeDLinkDegradeModeHornSilenceWriter = new SafeDLinkDegradeModeWriter(safeDLinkDegradeModeHornSilenceFileOutputStreamName);
			this.safeDLinkDegradeModeRemoteTransmissionActiveWriter = new SafeDLinkDegradeModeWriter(safeDLinkDegradeModeRemoteTransmissionActiveFileOutputStreamName);

		}

		if (ethernetDegradeReceiverEnabled) {
			// create the ethernet reader and writer
			this.ethernetDegradeModeReader = new EthernetDegradeModeReader(ETHERNET_PORT_NUMBER_READ, this);
			// With both flags false, no reader delivers indications, and every send method throws
			// IOException.
			this.ethernetDegradeModeWriter = new EthernetDegradeModeWriter(ETHERNET_PORT_NUMBER_WRITE);
		}

	}

	/**
	 * Returns the pending degrade mode indications and clears them.
	 */
	public synchronized DegradeModeIndication[] getDegradeModeIndication() {
		// create a return buffer
		DegradeModeIndication[] theReturnDegradeModeIndication = (DegradeModeIndication[]) this.myListOfDegradeModeMessages.toArray(new DegradeModeIndication[this.myListOfDegradeModeMessages
				.size()]);

		// clear the current list
		this.myListOfDegradeModeMessages.clear();

		// return the newly create array
		return theReturnDegradeModeIndication;
	}

	/**
	 * Internal method that adds the provided indication to the internal list and schedules the registered task.
	 */
	synchronized void processDegradeModeIndication(DegradeModeIndication indication) {
		// Indications that arrive while no task is registered are dropped rather than kept, so
		// nothing is delivered for that period.
		if (this.myNotification != null) {
			if (indication != null) {
				// Add to the list if necessary.
				// Each indication only needs to be delivered once
				if (!this.myListOfDegradeModeMessages.contains(indication)) {
					// Duplicates are detected with equals(), that is host, type and reader. The
					// task is scheduled only when a new indication is added, not for each repeat.
					this.myListOfDegradeModeMessages.add(indication);

					// Notify the caller
					Kernel.getTaskScheduler().schedule(this.myNotification);
				}
			} else {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "processDegradeModeIndication", "indication == null");
			}
		} else {
    		myLogger.logp(Level.DEBUG, this.getClass().getName(), "processDegradeModeIndication", "myNotification == null");
		}
	}

	/**
	 * Notify on receiving a degrade mode indication this task will be scheduled
	 * once the degrade mode service received something.
	 */
	public synchronized void registerDegradeModeIndication(Task aNotification) throws FileNotFoundException {
		myLogger.logp(Level.INFO, getClass().getName(), "registerDegradeModeIndication", " " + aNotification);

		// Only one task can be registered. A second registration is logged and ignored until
		// unregisterDegradeModeIndication() clears the first.
		if (this.myNotification != null) {
			// someone else registered already
			myLogger.logp(Level.ERROR, getClass().getName(), "registerDegradeModeIndication", "someone other has already registered for DegradeModeIndication");
		} else {
			// Indications left over from before registration are discarded so the new task only
			// sees fresh ones.
			this.myListOfDegradeModeMessages.clear();
			// scheduled by processDegradeModeIndication when new indications arrive
			this.myNotification = aNotification;
		}
	}

	/**
	 * Unregisters from DegradeModeIndications.
	 */
	public synchronized void unregisterDegradeModeIndication() {
		myLogger.logp(Level.INFO, getClass().getName(), "unregisterDegradeModeIndication", " " + this.myNotification);
		this.myNotification = null;
	}
		
	
	/**
	 * Takes effect only for instances constructed after this call.
	 */
	static void setDegradeAlarmDevice(String aDegradeAlarmDevice) {
		safeDLinkDegradeModeAlarmFileStreamName = aDegradeAlarmDevice;
	}
	
	static void setDegradeHornDevice(String aDegradeHornDevice) {
		safeDLinkDegradeModeHornSilenceFileStreamName = aDegradeHornDevice;
	}

	static void setDegradeRTADevice(String aDegradeRTADevice) {
		safeDLinkDegradeModeRemoteTransmissionActiveFileStreamName = aDegradeRTADevice;
	}
	
	/**
	 * Each reader is interrupted before its stream is closed. Readers and writers that were never
	 * created are skipped, so stop() is valid with either transport disabled.
	 */
	public void stop(){
		if(safeDLinkDegradeModeAlarmReader != null){
			safeDLinkDegradeModeAlarmReader.interrupt();
			safeDLinkDegradeModeAlarmReader.close();
		}
		if(safeDLinkDegradeModeHornSilenceReader != null){
			safeDLinkDegradeModeHornSilenceReader.interrupt();
			safeDLinkDegradeModeHornSilenceReader.close();
		}
		if(safeDLinkDegradeModeRemoteTransmissionActiveReader != null){
			safeDLinkDegradeModeRemoteTransmissionActiveReader.interrupt();
			safeDLinkDegradeModeRemoteTransmissionActiveReader.close();
		}
		if(safeDLinkDegradeModeAlarmWriter != null){
			safeDLinkDegradeModeAlarmWriter.close();
		}
		if(safeDLinkDegradeModeHornSilenceWriter != null){
			safeDLinkDegradeModeHornSilenceWriter.close();
		}
		if(safeDLinkDegradeModeRemoteTransmissionActiveWriter != null){
			safeDLinkDegradeModeRemoteTransmissionActiveWriter.close();
		}
		if(ethernetDegradeModeReader != null){
			ethernetDegradeModeReader.close();
		}
		if(ethernetDegradeModeWriter != null){
			ethernetDegradeModeWriter.close();
		}
	}
	
	/**
	 * Opening a writer or starting the Ethernet reader can fail. The failure is only logged, and
	 * the remaining parts still start.
	 */
	public void startThreads(){
		if(safeDLinkDegradeModeAlarmReader != null)
			safeDLinkDegradeModeAlarmReader.start();
		if(safeDLinkDegradeModeHornSilenceReader != null)
			safeDLinkDegradeModeHornSilenceReader.start();
		if(safeDLinkDegradeModeRemoteTransmissionActiveReader != null)
			safeDLinkDegradeModeRemoteTransmissionActiveReader.start();
		if(safeDLinkDegradeModeAlarmWriter != null) {
			try {
				safeDLinkDegradeModeAlarmWriter.open();
			} catch (IOException e) {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "startThreads ", " unable to start SafeDLink degrade mode alarm writer", e);
			}
		}
		if(safeDLinkDegradeModeHornSilenceWriter != null) {
			try {
				safeDLinkDegradeModeHornSilenceWriter.open();
			} catch (IOException e) {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "startThreads ", "unable to start SafeDLink degrade mode horn silence writer", e);
			}
		}
		if(safeDLinkDegradeModeRemoteTransmissionActiveWriter != null) {
			try {
				safeDLinkDegradeModeRemoteTransmissionActiveWriter.open();
			} catch (IOException e) {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "startThreads ", "unable to start SafeDLink degrade mode remote transmission active writer", e);
			}
		}
		if(ethernetDegradeModeReader != null)
			try {
				ethernetDegradeModeReader.start();
			} catch (UnknownHostException e) {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "startThreads ", "unable to start Ethernet degrade mode reader", e);
			} catch (SocketException e) {
	    		myLogger.logp(Level.ERROR, this.getClass().getName(), "startThreads ", "unable to start Ethernet degrade mode reader", e);			
			}
	}

	/**
	 * Sending a degrade mode indication to SafeDLink. Sending is done via the file stream writer defined for the
	 * degrade mode type of the indication.
	 * 
	 * @param indication
	 *            the degrade mode indication to be send
	 * @throws IOException
	 *             if the indication is null, its type is unexpected or the writer for its type is missing
	 * @throws IllegalDegradeModeIndicationException
	 */
	public void sendDegradeModeIndicationToSafeDLink(DegradeModeIndication indication) throws IOException, IllegalDegradeModeIndicationException {

		// check the type of DegradeModeIndication
		if (indication != null) {
			// The type selects one of three writers. Any other type is rejected with IOException,
			// not with IllegalDegradeModeIndicationException.
			if (indication.getIndicationType() == DegradeModeIndicationType.ALARM) {
				// Alarm
				if (this.safeDLinkDegradeModeAlarmWriter != null) {
					this.safeDLinkDegradeModeAlarmWriter.write(indication);
				} else {
					// Handle error
					throw new IOException("safeDLinkDegradeModeAlarmWriter == null");
				}
			} else if (indication.getIndicationType() == DegradeModeIndicationType.HORN_SILENCE) {
				// Horn silence
				if (this.safeDLinkDegradeModeHornSilenceWriter != null) {
					this.safeDLinkDegradeModeHornSilenceWriter.write(indication);
				} else {
					// Handle error
					throw new IOException("safeDLinkDegradeModeHornSilenceWriter == null");
				}
			} else if (indication.getIndicationType() == DegradeModeIndicationType.REMOTE_TRANSMISSION_ACTIVE) {
				// Remote Transmission active
				if (this.safeDLinkDegradeModeRemoteTransmissionActiveWriter != null) {
					this.safeDLinkDegradeModeRemoteTransmissionActiveWriter.write(indication);
				} else {
					// Handle error
					throw new IOException("safeDLinkDegradeModeRemoteTransmissionActiveWriter == null");
				}
			} else {
				// Unexpected
				throw new IOException("unexpected indication type " + indication.getIndicationType());
			}

		} else {
			// Handle error
			throw new IOException("indication == null");
		}
	}

	/**
	 * Sending a degrade mode indication to Ethernet via the ethernet degrade mode writer.
	 * 
	 * @param indication
	 *            the degrade mode indication to be send
	 * @throws IOException
	 *             if the indication is null or no ethernet writer exists
	 * @throws IllegalDegradeModeIndicationException
	 */
	public void sendDegradeModeIndicationToEthernet(DegradeModeIndication indication, byte[] originatorsIpAddress, int routersHostId, byte[] routersIpAddress) throws IOException,
			IllegalDegradeModeIndicationException {
		// Fails with IOException when Ethernet was not enabled at construction.
		if (indication != null) {
			if (this.ethernetDegradeModeWriter != null) {
				this.ethernetDegradeModeWriter.write(indication, originatorsIpAddress, routersHostId, routersIpAddress);
			} else {
				// Handle error
				throw new IOException("ethernetDegradeModeWriter == null");
			}
		} else {
			// Handle error
			throw new IOException("indication == null");
		}
	}

}
