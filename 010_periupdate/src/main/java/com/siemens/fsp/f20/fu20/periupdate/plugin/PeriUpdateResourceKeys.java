package com.siemens.fsp.f20.fu20.periupdate.plugin;

/**
 * Interface containing common used resource keys.
 */
public interface PeriUpdateResourceKeys {
	/** <code>DeviceType.Unknown</code><br/>Device type unknown */
	String DEVICE_TYPE_UNKNOWN = PeriUpdatePlugin.getDefault()
		.getFullKey("DeviceType.Unknown");
	/** <code>DeviceType.Undefined</code><br/>Device type undefined */
	String DEVICE_TYPE_UNDEFINED = PeriUpdatePlugin.getDefault()
		.getFullKey("DeviceType.Undefined");
	/** <code>Error.PortIsNotAvailable</code><br/>Error message when port is not available */
	String KEY_ERR_PORT_IS_NOT_AVAILABLE = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.PortIsNotAvailable");
	/** <code>Error.Port.Unsupported</code><br/>Port is not supported error key */
	String KEY_ERR_PORT_UNSUPPORTED = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Port.Unsupported");
	/** <code>Error.BSLInitFailure</code><br/>Error message when BSL initialization failed */
	String KEY_ERR_BSL_INIT_FAILURE = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.BSLInitFailure");
	/** <code>Error.ExecuteRequest.Failure</code><br/>Error key when request failed to execute */
	String KEY_ERR_EXECUTE_REQUEST = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.ExecuteRequest.Failure");
	/** <code>Error.PortOpen.Failure</code><br/>Error key when port open failed */
	String KEY_ERR_PORT_OPEN = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.PortOpen.Failure");
	/** <code>Error.PortSetParameters.Failure</code><br/>Error key when set port parameters failed */
	String KEY_ERR_SET_PORT_PARAMETERS = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.PortSetParameters.Failure");
	/** <code>Error.Bootloader.Open.Failure</code><br/>Error message when boot loader file cannot be opened */
	String KEY_ERR_BOOTLOADER_FILE_OPEN = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Bootloader.Open.Failure");
	/** <code>Error.Bootloader.Format.Failure</code><br/>Error message when boot loader file format is wrong */
	String KEY_ERR_BOOTLOADER_FILE_FORMAT = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Bootloader.Format.Failure");
	/** <code>Error.Firmware.Open.Failure</code><br/>Error message when firmware file cannot be opened */
	String KEY_ERR_FIRMWARE_FILE_OPEN = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Firmware.Open.Failure");
	/** <code>Error.Firmware.Format.Failure</code><br/>Error message when firmware file format is wrong */
	String KEY_ERR_FIRMWARE_FILE_FORMAT = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Firmware.Format.Failure");
	/** <code>Error.Firmware.Verification.Failed</code><br/>Error message when verification firmware failed */
	String KEY_ERR_VERIFICATION_FAILED = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Firmware.Verification.Failed");
	/** <code>Error.Firmware.Read.Failed</code><br/>Error message when read firmware failed */
	String KEY_ERR_READ_FAILED = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Firmware.Read.Failed");
	/** <code>Error.Wrong.HWType</code><br/>Error message when HW type is wrong */
	String KEY_ERR_WRONG_HWTYPE = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Wrong.HWType");
	/** <code>Error.Command.Timeout</code><br/>Error message when command to device timed out */
	String KEY_ERR_TIMEOUT = PeriUpdatePlugin.getDefault().getFullKey("Error.Command.Timeout");
	/** <code>Error.Command.Rejected</code><br/>Error message when command to device was rejected */
	String KEY_ERR_REJECTED = PeriUpdatePlugin.getDefault().getFullKey("Error.Command.Rejected");
	/** <code>Error.Compatibility.Failed</code><br/>Error message when device update failed */
	String KEY_ERR_UPDATE = PeriUpdatePlugin.getDefault().getFullKey("Error.Compatibility.Failed");
	/** <code>Error.BSL.Version</code><br/>Error message when BSL version is wrong */
	String KEY_ERR_BSL_VERSION = PeriUpdatePlugin.getDefault().getFullKey("Error.BSL.Version");
	/** <code>Error.BSL.WrongData</code><br/>Error message when BSL received wrong data */
	String KEY_ERR_BSL_WRONG_DATA = PeriUpdatePlugin.getDefault().getFullKey("Error.BSL.WrongData");
	/** <code>Error.BSL.WrongResponse</code><br/>Error message when BSL got the wrong response command */
	String KEY_ERR_BSL_WRONG_RESPONSE = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.BSL.WrongResponse");
	/** <code>Error.BSL.GenError</code><br/>Error message when BSL got <code>Generic Error</code> response*/
	String KEY_ERR_BSL_GEN_ERROR = PeriUpdatePlugin.getDefault().getFullKey("Error.BSL.GenError");
	/** <code>Error.JSON.Parse</code><br/>Fatal error message when JSON parser failed */
	String KEY_ERR_JSON_PARSE_ERROR = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.Parse");
	/** <code>Error.JSON.Translator</code><br/>Fatal error message when JSON to Java object translator failed */
	String KEY_ERR_JSON_TRANSLATOR_ERROR = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.JSON.Translator");
	/** <code>Error.JSON.Init</code><br/>Error message when JSON framework initialization failed */
	String KEY_ERR_JSON_INIT = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.Init");
	/** <code>Error.JSON.IO</code><br/>Error message when JSON I/O error occurs */
	String KEY_ERR_JSON_IO = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.IO");
	/** <code>Error.JSON.Property</code><br/>Error message when got invalid JSON property  */
	String KEY_ERR_JSON_PROPERTY = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.Property");
	/** <code>Error.JSON.Name</code><br/>Error message when name is wrong */
	String KEY_ERR_JSON_WRONG_NAME = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.Name");
	/** <code>Error.JSON.Value</code><br/>Error message when got wrong property value */
	String KEY_ERR_JSON_WRONG_VALUE = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.Value");
	/** <code>Error.JSON.FWUpdate</code><br/>Error message when firmware update failed */
	String KEY_ERR_JSON_FW_UPDATE = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.FWUpdate");
	/** <code>Error.JSON.WrongPermission</code><br/>Error message when wrong permission received */
	String KEY_ERR_JSON_PERMISSION = PeriUpdatePlugin.getDefault().getFullKey("Error.JSON.WrongPermission");
	/** <code>Error.Compatibility.No.Ids</code><br/>Error message when device has no compatibility id entries */
	String KEY_ERR_NO_COMPATIBLE_IDS = PeriUpdatePlugin.getDefault().getFullKey("Error.Compatibility.No.Ids");
	/** <code>Error.Compatibility.Amount.No.Match</code><br/>Error message when amount of components does not equal compatibility IDs */
	String KEY_ERR_WRONG_NUMBER_OF_COMPONENTS = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Compatibility.Amount.No.Match");
	/** <code>Error.Operation.Terminated</code><br/>Error message when operation was terminated */
	String KEY_ERR_OPERATION_TERMINATED = PeriUpdatePlugin.getDefault().getFullKey("Error.Operation.Terminated");
	/** <code>Error.Compatibility.Mismatching.FW.Version</code><br/>Error message when FW version mismatching package compatibility table */
	String KEY_ERR_MISMATCHING_VERSION = PeriUpdatePlugin.getDefault()
		.getFullKey("Error.Compatibility.Mismatching.FW.Version");
	/** <code>Error.Restart.Failed</code><br/>Error message when device restart failed */
	String KEY_ERR_RESTART_FAILED = PeriUpdatePlugin.getDefault().getFullKey("Error.Restart.Failed");
	/** <code>Error.Component.Info.Read.Failed</code><br/>Error message when component read failed */
	String KEY_ERR_COMPONENT_READ_FAILED = PeriUpdatePlugin.getDefault().getFullKey("Error.Component.Info.Read.Failed");	

	// Messages
	/** Component verifying firmware status message*/
	String COMPONENT_VERIFY_FIRMWARE_MSG = PeriUpdatePlugin.getDefault()
		.getFullKey("Message.Component.VerifyingFirmware");
	/** Component update firmware status message*/
	String COMPONENT_UPDATE_FIRMWARE_MSG = PeriUpdatePlugin.getDefault()
		.getFullKey("Message.Component.UpdatingFirmware");
	/** Updating bootloader status message */
	String DEVICE_UPDATE_BOOTLOADER_MSG = PeriUpdatePlugin.getDefault().getFullKey(
		"Message.UpdatingBootloader");
	/** Updating firmware status message */
	String DEVICE_UPDATE_FIRMWARE_MSG = PeriUpdatePlugin.getDefault().getFullKey(
		"Message.UpdatingFirmware");
	/** Verifying boot loader status message */
	String DEVICE_VERIFYING_BOOTLOADER_MSG = PeriUpdatePlugin.getDefault().getFullKey(
		"Message.VerifyingBootloader");
	/** Verifying firmware status message */
	String DEVICE_VERIFYING_FIRMWARE_MSG = PeriUpdatePlugin.getDefault().getFullKey(
		"Message.VerifyingFirmware");
	/** Starting FDUL221 message key */
	String FDUL221_SWITCH_START_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Switch.FDUL221.Start");
	/** FDUL221 update end text key */
	String FDUL221_SWITCH_END_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Switch.FDUL221.End");
	/** Starting FDUL221 serial message key */
	String FDUL221_SERIAL_SWITCH_START_TEXT = PeriUpdatePlugin.getDefault()
		.getFullKey("Message.Switch.Serial.FDUL221.Start");
	/** FDUL221 update end text serial key */
	String FDUL221_SERIAL_SWITCH_END_TEXT = PeriUpdatePlugin.getDefault()
		.getFullKey("Message.Switch.Serial.FDUL221.End");
	/** Switch for P2 device type key */
	String P2_DEVICE_SWITCH_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Switch.P2.Device");
	/** Default device recovery message */
	String DEFAULT_RECOVERY_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Recover.Default");
	/** Default device reset message */
	String DEFAULT_RESET_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Reset.Default");
	// helper message keys for devices that needs specific messages
	/** Special message key for FDUD29x switch to update */
	String FDUD29X_SWITCH_TO_UPDATE_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Switch.FDUD29x");
	/** Special message key for FDUD29x recovery */
	String FDUD29X_RECOVERY_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Recover.FDUD29x");
	/** Special message key for USB powered device recovery */
	String USB_POWERED_DEVICE_RECOVERY_TEXT = PeriUpdatePlugin.getDefault().getFullKey("Message.Recover.USBPowered");
}
