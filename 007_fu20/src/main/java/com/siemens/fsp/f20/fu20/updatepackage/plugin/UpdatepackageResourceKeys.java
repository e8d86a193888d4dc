/*
 * Holds the resource keys for update package messages, each one built once by passing a relative
 * key to getFullKey on the default UpdatepackagePlugin. The constants are computed when the
 * interface is first initialized. An UpdatepackagePlugin must therefore be constructed before any
 * key is read; otherwise getDefault returns null and initialization fails.
 */
package com.siemens.fsp.f20.fu20.updatepackage.plugin;

public interface UpdatepackageResourceKeys {
    /**
     * Interface fields are implicitly public static final, but these values come from a method
     * call rather than a compile-time constant, so they are resolved at runtime when the interface
     * is initialized.
     */
    String COMPATIBILITY_DATA_ERROR = UpdatepackagePlugin.getDefault()
            .getFullKey("exceptions.UpdatepackageException.compatibilityDataError");
    /**
     * The next five keys use the Compatibility prefix instead of the exceptions prefix and name
     * compatibility states rather than exceptions.
     */
    String INCOMPATIBLE_FIRMWARE = UpdatepackagePlugin.getDefault().getFullKey(
            "Compatibility.incompatibleFirmwareState");
    String INVALID_REVISION_INFO = UpdatepackagePlugin.getDefault().getFullKey(
            "Compatibility.incompleteRevisionInfoState");
    String UNSUPPORTED_FW_VERSION = UpdatepackagePlugin.getDefault().getFullKey(
            "Compatibility.unsupportedFwVersionState");
    String UNSUPPORTED_HW_TYPE = UpdatepackagePlugin.getDefault().getFullKey(
            "Compatibility.unsupportedHwTypeState");
    String UNSUPPORTED_HW_VERSION = UpdatepackagePlugin.getDefault().getFullKey(
            "Compatibility.unsupportedHwVersionState");
    String FIRMWARE_IMPORT_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.importError");

    String NO_SIGNATURE_FILE_PRESENT_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
        "exceptions.UpdatepackageException.NoSignatureFilePresent");

    String SIGNATURE_DOES_NOT_MATCH_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.SignatureNotMatching");
    String SIGNATUREFILE_DOES_NOT_MATCH_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.SignaturefileNotMatching");
    String TMP_CREATE_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.CreateTmpError");
    

    /**
     * These four keys split compatibility data failures by cause: data not found, I/O, XML parsing
     * and integer parsing.
     */
    String COMPATIBILITY_NOT_FOUND = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.compatibilityNotFound");
    String COMPATIBILITY_IO_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.compatibilityIOError");
    String COMPATIBILITY_XMLPARSING_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.compatibilityXMLError");
    String COMPATIBILITY_INTPARSING_ERROR = UpdatepackagePlugin.getDefault().getFullKey(
            "exceptions.UpdatepackageException.compatibilityINTError");
}
