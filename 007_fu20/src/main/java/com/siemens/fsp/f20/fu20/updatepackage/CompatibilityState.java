package com.siemens.fsp.f20.fu20.updatepackage;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackageResourceKeys;

/**
 * Compatibility states between package and host. To display the status text the
 * service UpdatepackagePlugin.getDefault() must be available, e.g. a running
 * OSGi container.
 * 
 */
public enum CompatibilityState {

    /**
     * Package is compatible with host.
     */
    COMPATIBLE,
    /**
     * Package is not compatible with host because of unsupported hardware type.
     */
    UNSUPPORTED_HW_TYPE,
    /**
     * Package is not compatible with host because of unsupported hardware
     * version.
     */
    UNSUPPORTED_HW_VERSION,
    /**
     * Package is not compatible with host because of unsupported firmware
     * version.
     */
    UNSUPPORTED_FW_VERSION,
    /**
     * Package is not compatible with host because of incompatible firmware
     * version.
     */
    INCOMPATIBLE_FIRMWARE,
    /**
     * Package is not compatible with host because of invalid revision
     * information.
     */
    INVALID_REVISION_INFO;

    /**
     * @return status text for export status of package
     */
    public String getStatusText() {

        // Stays empty for COMPATIBLE and any state without a case below, so callers get "" rather
        // than null.
        String status = "";

        switch (this) {
        case UNSUPPORTED_HW_TYPE:
            // Each text lookup goes through UpdatepackagePlugin.getDefault(), so this method needs
            // the running plugin; COMPATIBLE is the only state that never touches it.
            status = UpdatepackagePlugin.getDefault().getResourceString(
                                                                        UpdatepackageResourceKeys.UNSUPPORTED_HW_TYPE);
            break;
        case UNSUPPORTED_HW_VERSION:
            status = UpdatepackagePlugin.getDefault().getResourceString(
                                                                        UpdatepackageResourceKeys.UNSUPPORTED_HW_VERSION);
            break;
        case UNSUPPORTED_FW_VERSION:
            status = UpdatepackagePlugin.getDefault().getResourceString(
                                                                        UpdatepackageResourceKeys.UNSUPPORTED_FW_VERSION);
            break;
        case INCOMPATIBLE_FIRMWARE:
            status = UpdatepackagePlugin.getDefault().getResourceString(
                                                                        UpdatepackageResourceKeys.INCOMPATIBLE_FIRMWARE);
            break;
        case INVALID_REVISION_INFO:
            status = UpdatepackagePlugin.getDefault().getResourceString(
                                                                        UpdatepackageResourceKeys.INVALID_REVISION_INFO);
            break;
        // COMPATIBLE has no status text on purpose; it falls through to the empty default.
        case COMPATIBLE:
            break;
        default:
            break;
        }

        return status;
    }
}
