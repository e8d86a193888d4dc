/*
 * Runs a firmware update over a serial bootstrap loader. update looks up the firmware file and an
 * optional bootloader file in the package's compatibility data and passes both paths to
 * updateDevice. updateDevice checks both files, erases the device and sends the password, writes
 * and starts the bootloader when one is given, and then writes the firmware. Every device command
 * goes through executeRequest, and flash writes go through the inner BSLFlashWriter, which
 * FirmwareUpdater calls once per buffer. The device info, guarded by the instance lock, is the
 * shared state: the type and version getters read it, reset clears it, and isInUpdateMode is true
 * only while it is set.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceUpdateListener;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.SerialCommunicationSettings;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBSLVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdLoadPC;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdMassErase;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdNegotiateSpeed;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdPostData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdQueryData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdResetDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdSetPassword;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.FirmwareUpdater;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.FlashMemoryWriter;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorRejected;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;
import com.siemens.fsp.f20.fu20.periupdate.protocols.tty.TTYSequence;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelPortAccessor;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.serial.lowlevel.LowLevelSerialPortAccessor;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Base class for bootstrap-loader devices: subclasses supply the hardware type through getHwType,
 * and createDeviceInfo fills the info that the getters and compatibility checks read.
 */
@SuppressWarnings("squid:S1192")
public abstract class AbstractBSLDevice extends AbstractDevice {

	private static final Log LOGGER = LogFactory
			.getLog( PeriUpdatePlugin.getDefault(), AbstractBSLDevice.class );
	/**
	 * Device families that negotiateHigherBaudRate can switch to 19200 baud; any other family
	 * keeps its current rate.
	 */
	private static final int TYPE_F16C = 0xF16C;
	private static final int TYPE_F149 = 0xF149;
	private static final int BAUD_9600 = 9600;
	/**
	 * isValidFlashAddress accepts getFlashStartAddress() up to but excluding MAX_ADDRESS, so with
	 * the defaults 0x1000 is valid and 0xFFFE is not.
	 */
	private static final int MSP430_FLASH_START_ADDRESS = 0x1000;
	private static final int MAX_ADDRESS = 0xFFFE;

	/**
	 * 32-byte password that prepareDeviceForUpdate sends right after the mass erase, and that
	 * prepareBootloaderForFWUpdate sends by default.
	 */
	static final byte[] DEFAULT_PASSWORD = new byte[]{ (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
			(byte) 0xFF, (byte) 0xFF, (byte) 0xFF };

	/**
	 * Fallback source for getBootloaderVersion when the direct version command fails: it reads 16
	 * bytes here and takes the family from index 0 and the version from index 10.
	 */
	private static final int BSL_VERSION_ADDRESS = 0x0FF0;
	private static final int BSL_VERSION_SIZE = 0x10;

	/**
	 * The mass erase sends no acknowledge, so prepareDeviceForUpdate sleeps this many milliseconds
	 * before the password command.
	 */
	private static final int MASS_ERASE_RECOVERY_TIMEOUT = 5000;
	private static final int MSP430F_STABILIZATION_TIMEOUT = 10;

	/**
	 * Pause in milliseconds before every request in executeRequest, and again after a speed change
	 * before the local port is reconfigured.
	 */
	private static final int COMMAND_RECOVERY_TIMEOUT = 10;

	protected static final int SIGNAL_PULSE_TIME = 100;
	/**
	 * After an out-of-band sequence the lines are held for four pulse times, 400 ms, before
	 * anything else is sent.
	 */
	private static final int SIGNAL_RECOVERY_TIME = 4 * SIGNAL_PULSE_TIME;
	private static final char[] TTY_SYNCH_REQUEST = new char[]{ 0x03, 0x0A, 0x0A };
	private static final byte[] TTY_SYNCH_RESPONSE = new byte[]{ 0x0A, '$', ' ', 0x0A, '$', ' ', 0x0A, '$', ' ', };
	protected static final int TTY_SWITCH_TIMEOUT = 1000;
	/**
	 * Retry limit shared by the write, verify, prepare and bootloader-start loops; because the
	 * counters are post-incremented, each loop makes at most 7 attempts.
	 */
	private static final int COMMAND_REPETITION_COUNT = 6;
	/**
	 * Pause in milliseconds between a failed attempt and its retry in every retry loop of this
	 * class.
	 */
	private static final int COMMAND_FAILED_RECOVERY_TIMEOUT = 800;

	protected static final SerialCommunicationSettings DEFAULT_BSL_PORT_PARAMETERS = SerialCommunicationSettings
			.parseString( "9600,8E1" );
	/**
	 * Each row is a {DTR, RTS} pair that setOutOfBandSequence applies for SIGNAL_PULSE_TIME,
	 * optionally inverting either column; this sequence has ten steps and the reset sequence has
	 * four.
	 */
	static final boolean[][] OOB_UPDATE_SEQUENCE = { { false, false }, { false, true }, { false, false },
			{ false, false }, { false, true }, { false, true }, { true, true }, { true, true }, { true, false },
			{ true, false } };
	static final boolean[][] OOB_RESET_SEQUENCE = { { false, false }, { false, false }, { true, false },
			{ true, false } };

	/**
	 * Null until createDeviceInfo runs and again after a reset; every access except the one in
	 * getCompatibleFirmwareIDs goes through the instance lock, and null makes the getters return
	 * UNKNOWN.
	 */
	private DeviceInfo _deviceInfo = null;

	/**
	 * Flash writer handed to FirmwareUpdater: each buffer is posted, read back and compared, and a
	 * failure is retried before the error is thrown.
	 */
	private final class BSLFlashWriter implements FlashMemoryWriter {
		@Override
		public int getMaxBufferSize() {
			// Largest number of bytes FirmwareUpdater may pass in one writeBufferData call.
			return 240;
		}

		@Override
		public void writeBufferData( int address, byte[] buffer, int bufferSize ) throws PeriUpdateException {
			int size = bufferSize;
			// Writes must be word aligned, so the address must be even.
			Assert.isTrue( ( address & 0x1 ) == 0, ".writeBufferData: odd address is specified for write operation" );
			// An odd size is padded with one 0xFF byte, which needs a spare slot in the buffer;
			// for example, 239 bytes in a 240-byte array are sent as 240.
			if ( ( size & 0x1 ) != 0 ) {
				Assert.isTrue( size < buffer.length, ".writeBufferData: invalid buffer size is specified" );
				buffer[size++] = (byte) 0xFF;
			}
			int cntWriteRetries = 0;
			int cntVerifyRetries = 0;
			// Each pass of this outer loop posts the whole buffer again.
			for ( ;; ) {
				BSLCmdPostData cmdPostData = new BSLCmdPostData( AbstractBSLDevice.this, address, buffer, size );
				try {
					executeRequest( cmdPostData );
					// This inner loop repeats only the read-back and compare; it does not write
					// again.
					for ( ;; ) {
						try {
							verifyWrittenData( address, buffer, size );
							return;
						} catch ( PeriUpdateException e ) {
							if ( LOGGER.isDebugEnabled() && ( e instanceof PeriUpdateErrorTimeout ) ) {
								LOGGER.debug( ".writeBufferData(): verification timeout" );
							}
							// Once verification retries run out, this rethrow is caught by the
							// outer catch below, so exhausted verification leads to a rewrite.
							if ( cntVerifyRetries++ < COMMAND_REPETITION_COUNT ) {
								if ( LOGGER.isDebugEnabled() ) {
									LOGGER.debug( String.format( ".writeBufferData(): verification nr. %s of written data",
											Integer.toString( cntVerifyRetries ) ) );
								}
								delay( COMMAND_FAILED_RECOVERY_TIMEOUT );
							} else {
								throw e;
							}
						}
					}
				} catch ( PeriUpdateException e ) {
					if ( e instanceof PeriUpdateErrorRejected ) {
						LOGGER.debug( ".writeBufferData(): write command rejected by device" );
					} else if ( e instanceof PeriUpdateErrorTimeout ) {
						LOGGER.debug( ".writeBufferData(): write command timeout" );
					}
					// The first write plus up to six rewrites, so seven posts at most before the
					// last error is thrown.
					if ( cntWriteRetries++ >= COMMAND_REPETITION_COUNT ) {
						throw e;
					} else {
						// After a rewrite the verify counter starts at 5, so the check 5 < 6
						// allows one retry and 6 < 6 fails: two read-back attempts per rewrite.
						cntVerifyRetries = COMMAND_REPETITION_COUNT - 1;
						cmdPostData.setStatus( Status.OK_STATUS );
						LOGGER.debug( String.format( ".writeBufferData(): write error or timeout, repeating write %s: [%s]",
								Integer.toString( cntWriteRetries ), e.toString() ) );
						delay( COMMAND_FAILED_RECOVERY_TIMEOUT );
					}
				}
			}
		}

	}

	/**
	 * The constructor is package-private, so only classes in this package can extend this one.
	 */
	AbstractBSLDevice() {
		super();
	}

	@Override
	public synchronized String getDeviceType() {
		if ( _deviceInfo == null ) {
			return UNKNOWN;
		}
		// Builds "name / number (hwType)", adding the number part only when it is non-empty; for
		// example, name A, number 7 and type 3 give "A / 7 (3)".
		StringBuilder stringBuf = new StringBuilder( _deviceInfo.getHardwareName() );
		String devNr = _deviceInfo.getDeviceNumber();
		if ( !devNr.isEmpty() ) {
			stringBuf.append( " / " );
			stringBuf.append( devNr );
		}
		stringBuf.append( " (" );
		stringBuf.append( getHwType() );
		stringBuf.append( ")" );
		return stringBuf.toString();
	}

	@Override
	public synchronized String getDeviceVersion() {
		DeviceInfo devInfo = getDeviceInfo();
		if ( devInfo == null ) {
			return UNKNOWN;
		}
		int v = devInfo.getHardwareVersion();
		// Hardware versions that PackageConstants marks as undefined are shown as UNDEFINED; any
		// other version is shown as a decimal number.
		if ( PackageConstants.isUndefinedHwVersion( devInfo.getHardwareVersion() ) ) {
			return UNDEFINED;
		}
		return Integer.toString( v );
	}

	@Override
	public String getCompatibleHWVersions( Updatepackage updatePackage, String fwVersion ) {
		DeviceInfo devInfo = getDeviceInfo();
		if ( devInfo != null ) {
			// A device that reports a defined hardware version gets null here; the package is
			// asked for versions only when the info is missing or the version is undefined.
			if ( !PackageConstants.isUndefinedHwVersion( devInfo.getHardwareVersion() ) ) {
				return null;
			}
		}
		try {
			return updatePackage.getCompatibility().getHwVersions( getHwType(), fwVersion );
		} catch ( ToolBaseException e ) {
			LOGGER.error( "Unexpected exception: ", e );
			// Assert.isTrue(false) throws, so a failed package lookup surfaces as an assertion
			// failure, not as a null result.
			Assert.isTrue( false );
			return null;
		}
	}

	@Override
	public synchronized String getFirmwareVersion() {
		if ( _deviceInfo == null ) {
			return UNKNOWN;
		}
		Version v = _deviceInfo.getApplicationVersion();
		// An empty application version means no firmware is identified, and it is reported as
		// UNDEFINED.
		return Version.EMPTY_VERSION.equals( v ) ? UNDEFINED : v.toString();
	}

	@Override
	public String[] getCompatibleFirmwareIDs( Updatepackage updatePackage ) throws PeriUpdateException {
		int v;
		// The hardware version is copied under the lock, and the package lookup runs outside it.
		synchronized ( this ) {
			v = _deviceInfo.getHardwareVersion();
		}
		try {
			return updatePackage.getCompatibility().getFwIdentifiers( getHwType(), v );
		} catch ( ToolBaseException e ) {
			throw new PeriUpdateException( e, PeriUpdateResourceKeys.KEY_ERR_NO_COMPATIBLE_IDS );
		}
	}

	@Override
	public synchronized boolean isInUpdateMode() throws PeriUpdateException {
		return _deviceInfo != null;
	}

	@Override
	public boolean isMatchingHWTypes( int... hwType ) {
		// Matches only when exactly one type is given and it equals this device's type; passing
		// two types always returns false.
		return ( hwType.length == 1 ) && ( hwType[0] == getHwType() );
	}

	@Override
	public boolean isCompatiblePackage( Updatepackage updatePackage ) {
		Assert.isNotNull( updatePackage, ".update(): firmwareLocation may not be null" );
		try {
			// A failed compatibility lookup is logged and counted as incompatible, not thrown.
			return updatePackage.getCompatibility().isSupportedHwVersion( getHwType(), getDeviceInfo().getHardwareVersion() );
		} catch ( ToolBaseException e ) {
			LOGGER.error( ".isCompatiblePackage: failed to check the update-package compatibility", e );
			return false;
		}
	}

	@Override
	public void update( Updatepackage updatePackage, String fwVersion ) throws PeriUpdateException {
		Assert.isNotNull( updatePackage, ".update(): firmwareLocation may not be null" );
		Path fwPath = null;
		Path bslPath = null;
		try {
			Compatibility compat = updatePackage.getCompatibility();
			String relativePath = compat.getFwFileName( getHwType(), fwVersion );
			String fwLocationDir = updatePackage.getDataLocation().getAbsolutePath();
			fwPath = FileSystems.getDefault().getPath( fwLocationDir, relativePath );
			// bootloader file is optional
			relativePath = compat.getBslFileName( getHwType(), fwVersion );
			if ( relativePath != null && !relativePath.isEmpty() ) {
				bslPath = FileSystems.getDefault().getPath( fwLocationDir, relativePath );
			}
		} catch ( ToolBaseException e ) {
			throw new PeriUpdateException( e, PeriUpdateResourceKeys.KEY_ERR_UPDATE );
		}
		updateDevice( fwPath, bslPath );
	}

	@Override
	public void resetDevice() throws PeriUpdateException {
		try {
			executeRequest( new BSLCmdResetDevice( this ) );
		} finally {
			synchronized ( this ) {
				_deviceInfo = null;
				setPreferredPort( null );
			}
		}
	}

	/**
	 * @return true if the length has to be included into the get/post data, false otherwise;
	 */
	public boolean isBSLDataLengthMandatory() {
		// Returns true here; subclasses can override it.
		return true;
	}

	synchronized DeviceInfo getDeviceInfo() {
		return _deviceInfo;
	}

	@Override
	protected synchronized void resetDeviceSpecificInfo() {
		_deviceInfo = null;
	}

	protected abstract int getHwType();

	@Override
	protected int getDefaultReceiveTimeout() {
		return TTY_SWITCH_TIMEOUT;
	}

	protected synchronized void createDeviceInfo( int version, String name, String number, Version updater,
			Version app ) {
		// Setting the info is what makes isInUpdateMode return true and gives the getters real
		// values.
		_deviceInfo = new DeviceInfo( version, name, number, updater, app );
	}

	protected void delay( long timeout ) throws PeriUpdateException {
		try {
			// An interrupt during a pause becomes a PeriUpdateException, which ends the current
			// retry loop.
			Thread.sleep( timeout );
		} catch ( InterruptedException e ) {
			throw new PeriUpdateException( e, PeriUpdateResourceKeys.KEY_ERR_EXECUTE_REQUEST );
		}
	}

	protected void executeRequest( PeriUpdateBusinessRequest request ) throws PeriUpdateException {
		delay( COMMAND_RECOVERY_TIMEOUT );
		try {
			// execute the business request
			request.execute( getCommService() );
		} catch ( TuriaCommException e ) {
			throw new PeriUpdateException( e, PeriUpdateResourceKeys.KEY_ERR_EXECUTE_REQUEST );
		}
		// evaluate process result
		IStatus s = request.waitUntilProcessed();
		// Only the shared OK_STATUS instance counts as success; any other status object, even one
		// with OK severity, goes down the error path.
		if ( Status.OK_STATUS == s ) {
			return;
		}
		// A PeriUpdateException in the status is rethrown as is, a communication timeout becomes
		// PeriUpdateErrorTimeout, and anything else is wrapped as a loader init failure.
		Throwable t = s.getException();
		if ( t instanceof PeriUpdateException ) {
			throw (PeriUpdateException) t;
		}
		if ( t instanceof TimedoutException ) {
			throw new PeriUpdateErrorTimeout();
		}
		throw new PeriUpdateException( t, PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE );
	}

	protected Version getBootloaderVersion() throws PeriUpdateException {
		try {
			BSLCmdGetBSLVersion cmdGetBSL = new BSLCmdGetBSLVersion( this );
			executeRequest( cmdGetBSL );
			// Version is family.bslVersion.0, both taken from the response of the version command.
			return new Version( cmdGetBSL.getDeviceFamily(), cmdGetBSL.getBSLVersion(), 0 );
		} catch ( PeriUpdateException e ) {
			// some devices don't support this command.
			// So try to read the version in a different way
			BSLCmdQueryData cmdGetData = new BSLCmdQueryData( this, BSL_VERSION_ADDRESS, BSL_VERSION_SIZE );
			executeRequest( cmdGetData );
			byte[] data = cmdGetData.getData();
			// A missing or short read (fewer than 16 bytes) is treated as a loader init failure.
			if ( data == null || data.length < BSL_VERSION_SIZE ) {
				throw new PeriUpdateException( PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE );
			}
			return new Version( BSLCmdGetBSLVersion.getIntFromIdx( data, 0, 2, true ), BSLCmdGetBSLVersion
					.getIntFromIdx( data, 10, 2, true ), 0 );
		}
	}

	protected void negotiateHigherBaudRate( int devFamily ) throws PeriUpdateException {
		// Reads the rate from the shared protocol parameters; a missing entry is an error, and any
		// rate above 9600 is left unchanged.
		Integer oldBaudRate = (Integer) getProtocolParameters().get( "baudRate" );
		if ( oldBaudRate == null ) {
			throw new PeriUpdateException( PeriUpdateResourceKeys.KEY_ERR_SET_PORT_PARAMETERS );
		}
		if ( oldBaudRate > BAUD_9600 ) {
			return;
		}
		switch ( devFamily ) {
		case TYPE_F16C:
		case TYPE_F149:
			int newBaudRate = 19200;
			BSLCmdNegotiateSpeed cmdSpeedUp = new BSLCmdNegotiateSpeed( this, newBaudRate );
			executeRequest( cmdSpeedUp );
			// The device switches first; after the pause, the local port is set to the same rate.
			delay( COMMAND_RECOVERY_TIMEOUT );
			getProtocolParameters().put( "baudRate", newBaudRate );
			try {
				getCommService().getLowLevelPortAccessor().setPortParameters( getProtocolParameters() );
			} catch ( TuriaCommException e ) {
				LOGGER.error( new StringBuilder( ".negotiateHigherBaudRate: failed to increase baud rate: " )
						.append( e.getMessage() ).toString() );
				// restore the old baud rate
				getProtocolParameters().put( "baudRate", oldBaudRate );
				// release the port
				release();
				throw new PeriUpdateException( e, PeriUpdateResourceKeys.KEY_ERR_SET_PORT_PARAMETERS );
			} 
			break;
		default:
			// Other families are only logged and stay at the current rate, and the update
			// continues.
			LOGGER.error( String.format( ".negotiateHigherBaudRate: can not increase the speed for device family: 0x%s",
					Integer.toHexString( devFamily ).toUpperCase() ) );
		}
	}

	protected void prepareDeviceForUpdate() throws PeriUpdateException {
		// Mass erase and password are retried together as one unit, with up to seven attempts.
		int retryCount = 0;
		for ( ;; ) {
			try {
				executeRequest( new BSLCmdMassErase( this ) );
				// device doesn't send acknowledge after mass erase. So we should
				// wait here before sending next command
				delay( MASS_ERASE_RECOVERY_TIMEOUT );
				if ( LOGGER.isTraceEnabled() ) {
					LOGGER.trace( ".updateDevice(): sending password" );
				}
				executeRequest( new BSLCmdSetPassword( this, DEFAULT_PASSWORD ) );
				return;
			} catch ( PeriUpdateException e ) {
				if ( retryCount++ < COMMAND_REPETITION_COUNT ) {
					if ( LOGGER.isDebugEnabled() ) {
						LOGGER.debug( String.format( ".prepareDeviceForUpdate(): prepare failed, repeat: %s",
								Integer.toString( retryCount ) ) );
					}
					delay( COMMAND_FAILED_RECOVERY_TIMEOUT );
				} else {
					throw e;
				}
			}
		}
	}

	protected void updateDevice( Path firmwareLocation, Path bootLoaderLocation ) throws PeriUpdateException {
		if ( LOGGER.isTraceEnabled() ) {
			LOGGER.trace( new StringBuilder( ".updateDevice(): updating with FW: ").append( firmwareLocation.toString() ).toString() );
		}
		// Both files are checked and their records counted before the erase, so a bad file fails
		// while the device is still intact.
		int numBootRecords = 0;
		int numFWRecords = 0;
		// calculate bootloader size and check for correctness of input file
		if ( bootLoaderLocation != null ) {
			numBootRecords = verifyDataFrom( bootLoaderLocation,
					PeriUpdatePlugin.getDefault().getResourceString( PeriUpdateResourceKeys.DEVICE_VERIFYING_BOOTLOADER_MSG ),
					PeriUpdateResourceKeys.KEY_ERR_BOOTLOADER_FILE_OPEN,
					PeriUpdateResourceKeys.KEY_ERR_BOOTLOADER_FILE_FORMAT );
		}
		// calculate firmware size and check file for correctness
		numFWRecords = verifyDataFrom( firmwareLocation,
				PeriUpdatePlugin.getDefault().getResourceString( PeriUpdateResourceKeys.DEVICE_VERIFYING_FIRMWARE_MSG ),
				PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_OPEN, PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_FORMAT );

		// erase the device:
		if ( LOGGER.isTraceEnabled() ) {
			LOGGER.trace( ".updateDevice(): sending mass-erase" );
		}
		prepareDeviceForUpdate();

		if ( bootLoaderLocation != null ) {
			// ..write the bootloader..
			Integer[] addresses = writeDataFrom( bootLoaderLocation, numBootRecords, new Integer[0],
					PeriUpdatePlugin.getDefault().getResourceString( PeriUpdateResourceKeys.DEVICE_UPDATE_BOOTLOADER_MSG ),
					PeriUpdateResourceKeys.KEY_ERR_BOOTLOADER_FILE_OPEN, PeriUpdateResourceKeys.KEY_ERR_BOOTLOADER_FILE_FORMAT );
			if ((addresses == null) || (addresses.length == 0)) {
				throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_BOOTLOADER_FILE_FORMAT);
			}
			if ( LOGGER.isTraceEnabled() ) {
				LOGGER.trace( String.format( ".updateDevice(): Starting device bootloader at address: 0x%04X", addresses[0] ) );
			}
			int retryCnt = 0;
			// start the written bootloader
			for ( ;; ) {
				try {
					executeRequest( new BSLCmdLoadPC( this, addresses[0] ) );
					if ( LOGGER.isTraceEnabled() ) {
						LOGGER.trace( ".updateDevice(): sending password" );
					}
					prepareBootloaderForFWUpdate();
					break;
				} catch ( PeriUpdateException e ) {
					// repeat sequence to start Bootloader
					if ( retryCnt++ >= COMMAND_REPETITION_COUNT ) {
						throw e;
					}
					if ( LOGGER.isTraceEnabled() ) {
						LOGGER.debug( ".updateDevice(): prepare bootloader failed, repeat" );
					}
					delay( COMMAND_FAILED_RECOVERY_TIMEOUT );
				}
			}
		}
		// write firmware
		writeDataFrom( firmwareLocation, numFWRecords, null,
				PeriUpdatePlugin.getDefault().getResourceString( PeriUpdateResourceKeys.DEVICE_UPDATE_FIRMWARE_MSG ),
				PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_OPEN, PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_FORMAT );
	}

	protected void prepareBootloaderForFWUpdate() throws PeriUpdateException {
		// Sends the default password to the freshly started bootloader; subclasses can override
		// this step.
		executeRequest( new BSLCmdSetPassword( this, DEFAULT_PASSWORD ) );
	}

	protected Integer[] writeDataFrom( Path location, int totalNumRecords, Integer[] addresses, String processMessage,
			String openFileErrorKey, String fileFormatErrorKey ) throws PeriUpdateException {

		if ( LOGGER.isTraceEnabled() ) {
			LOGGER.trace( new StringBuilder( ".writeDataFrom(): Start writting from " ).append( location.toString() ).toString() );
		}
		// A missing or non-regular file fails this assertion before any device write.
		Assert.isTrue( location.toFile().isFile(), ".writeDataFrom: specicied location is not a file" );
		FirmwareUpdateLineReader reader = null;
		try (InputStream is = new BufferedInputStream( new FileInputStream( location.toFile() ) )) {
			reader = new FirmwareUpdateLineReader( is );
			// The total record count is reported first, and each progress report from
			// FirmwareUpdater is then forwarded with the first argument true.
			notifyUpdateListeners( false, totalNumRecords, processMessage );

			FirmwareUpdater updater = new FirmwareUpdater( new BSLFlashWriter() );

			List<Integer> res = updater.writeDataFromReader( reader, totalNumRecords, fileFormatErrorKey,
					new DeviceUpdateListener() {
						@Override
						public void setEstimatedWorkUnits( int amount, String message ) {
							// do nothing
						}

						@Override
						public void workUnitsDone( int amount, String message ) {
							notifyUpdateListeners( true, amount, message );
						}
					} );
			// toArray with the zero-length array returns a new array sized to the list; a null
			// array makes the method return null.
			return addresses == null ? null : res.toArray( addresses );

		} catch ( IOException e ) {
			LOGGER.error( new StringBuilder( ".writeDataFrom(): IOException: " ).append( e.getMessage() ).toString() );
			throw new PeriUpdateException( e, openFileErrorKey );
		} catch ( IllegalArgumentException | NullPointerException | ArrayStoreException e ) {
			LOGGER.error( ".writeDataFrom(): end of file is reached before EOF marker", e );
			throw new PeriUpdateException( fileFormatErrorKey );
		} finally {
			// any way call reset to clear the private data
			try {
				if ( reader != null ) {
					reader.reset();
				}
			} catch ( IOException e ) {
				// do nothing here
			}
		}
	}

	/*
	 * check the data written to the device with the specifed source data buffer
	 */
	protected void verifyWrittenData( int address, byte[] buffer, int size ) throws PeriUpdateException {
		// Reads back exactly size bytes from the same address; the padded size passed by
		// BSLFlashWriter includes any padding byte.
		BSLCmdQueryData queryData = new BSLCmdQueryData( this, address, size );
		executeRequest( queryData );
		byte[] readBuffer = queryData.getData();
		// The read must return exactly size bytes, and size may not exceed the source buffer;
		// otherwise it is a read failure, which BSLFlashWriter then retries.
		if ( readBuffer == null || readBuffer.length != size || size > buffer.length ) {
			throw new PeriUpdateException( PeriUpdateResourceKeys.KEY_ERR_READ_FAILED );
		}
		// The first byte that differs fails the whole buffer with a verification error.
		for ( int i = 0; i < size; i++ ) {
			if ( buffer[i] != readBuffer[i] ) {
				if ( LOGGER.isDebugEnabled() ) {
					LOGGER.debug( ".verifyWrittenData(): verification failed" );
				}
				throw new PeriUpdateException( PeriUpdateResourceKeys.KEY_ERR_VERIFICATION_FAILED );
			}
		}
	}

	protected int getFlashStartAddress() {
		return MSP430_FLASH_START_ADDRESS;
	}

	protected boolean isValidFlashAddress( int address ) {
		// The lower bound comes from getFlashStartAddress, which subclasses may override, while
		// MAX_ADDRESS is fixed.
		if ( ( address >= getFlashStartAddress() ) && ( address < MAX_ADDRESS ) ) {
			return true;
		}
		return false;
	}

	protected void setTTYPortMode() throws PeriUpdateException {
		// Switches the port to TTY parameters, then sends the sync request and expects the sync
		// response within TTY_SWITCH_TIMEOUT, overriding the request's own timeout.
		setPortMode( TTY_PORT_PARAMETERS, false, false );
		executeRequest( new TTYSequence( this, TTY_SYNCH_RESPONSE, String.valueOf( TTY_SYNCH_REQUEST ) ) {

			@Override
			public long getTimeout() {
				return TTY_SWITCH_TIMEOUT;
			}
		} );
	}

	protected void setOutOfBandSequence( boolean[][] dtrRtsSequence, boolean invertDTR, boolean invertRTS )
			throws PeriUpdateException {
		LowLevelPortAccessor port = getCommService().getLowLevelPortAccessor();
		// DTR and RTS can be driven only on a serial port; any other accessor is rejected.
		if ( !( port instanceof LowLevelSerialPortAccessor ) ) {
			throw new PeriUpdateException( PeriUpdateResourceKeys.KEY_ERR_PORT_UNSUPPORTED );
		}
		LowLevelSerialPortAccessor serialPort = (LowLevelSerialPortAccessor) port;
		if ( LOGGER.isDebugEnabled() ) {
			LOGGER.debug( String.format( ".setOutOfBandSewuence(): invertDTR: %s, invertRTS: %s", Boolean.toString( invertDTR ),
					Boolean.toString( invertRTS ) ) );
		}
		try {
			for ( boolean[] pair : dtrRtsSequence ) {
				// XOR with the invert flags flips a column; for example, {false, true} with
				// invertDTR set gives DTR true and RTS true.
				boolean bDTR = pair[0] ^ invertDTR;
				boolean bRTS = pair[1] ^ invertRTS;
				serialPort.setDTR( bDTR );
				serialPort.setRTS( bRTS );
				// Each step is held for 100 ms, so the update sequence takes 10 × 100 + 400 = 1400
				// ms and the reset sequence 4 × 100 + 400 = 800 ms.
				Thread.sleep( SIGNAL_PULSE_TIME );
			}
			Thread.sleep( SIGNAL_RECOVERY_TIME );
		} catch ( InterruptedException | IllegalArgumentException t ) {
			throw new PeriUpdateException( t, PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE );
		}
	}

}
