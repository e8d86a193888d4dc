/*
 * Formats the machine's hardware ids as installation codes, each written as algorithm version, a
 * colon and the id. Ids whose text is empty are left out. If toggleFlag is set, each call also
 * flips the plugin's shared invertFlag before the ids are listed.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.utils;

import com.siemens.fsp.f20.fu20.quickstep.QuickStepHandler;
import com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin.LicenseManagmentUIPlugin;
import com.siemens.fsp.turia.security.core.NodeID;

/**
 * Utility class
 */
public abstract class LicenseManagmentUIUtils {

    /**
     * This interned constant is the starting content of every result.
     */
    private static final CharSequence initialText = "".intern();

    public static boolean toggleFlag = false;

    /**
     * Lists the non-empty hardware ids as "algorithmVersion:id", divided by the given separator.
     */
    public static String getTextFormatedInstallationCodes(final String separator) {
        // The flag is read once, so a concurrent change during the call does not affect this
        // call's toggle.
        boolean invertFlag = toggleFlag;
        final StringBuilder ret = new StringBuilder(initialText);
        boolean isFirst = true;
        if (invertFlag) {
            LicenseManagmentUIPlugin.invertFlag = !LicenseManagmentUIPlugin.invertFlag;
        }
        // Example: ids (1,"AB"), (2,""), (3,"CD") with separator ";" give "1:AB;3:CD". isFirst is
        // cleared only when an id is appended, so no separator leads or doubles.
        for (final NodeID id : QuickStepHandler.getAllHardwareIDs()) {
            if (id.getId().length() > 0) {
                if (!isFirst)
                    ret.append(separator);
                isFirst = false;
                ret.append(id.getAlgorithmVersion()).append(":").append(id.getId());
            }
        }
        return ret.toString();
    }

}
