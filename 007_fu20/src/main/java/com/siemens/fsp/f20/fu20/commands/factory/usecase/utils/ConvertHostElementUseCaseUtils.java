package com.siemens.fsp.f20.fu20.commands.factory.usecase.utils;

import com.siemens.fsp.f20.fu20.commands.core.ConvertHostElementCommand;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class for convert host use case.
 *
 */
public abstract class ConvertHostElementUseCaseUtils {
    private ConvertHostElementUseCaseUtils() {
        // Hide constructor
    }

    /**
     * Checks the validity of the hostElem and convertType parameters.
     *
     * @param hostElem host element
     * @param convertType convert type which should be checked
     */
    public static void checkParameters(final ConfigElement hostElem,
            final ConvertHostElementCommand.HostConvertType convertType) {
        Assert.isNotNull(hostElem);
        // Calls equals on convertType, so a null convert type throws a NullPointerException here.
        if (convertType
                .equals(ConvertHostElementCommand.HostConvertType.CONVERT_TO_CAP)) {
            // Conversion to CAP is only allowed from a SafeDLink or Ethernet host.
            Assert.isLegal(
                    hostElem.isInstanceOf("HostSafeDLinkElem")
                            || hostElem.isInstanceOf("HostEthernetElem"));
        } else if (convertType
                .equals(ConvertHostElementCommand.HostConvertType.CONVERT_TO_SAFE_DLINK)
                || convertType.equals(ConvertHostElementCommand.HostConvertType.CONVERT_TO_ETHERNET)) {
            // Conversion to SafeDLink or Ethernet is only allowed from a CAP host; any other
            // convert type passes unchecked.
            Assert.isLegal(hostElem.isInstanceOf("HostCapElem"));
        }
    }
}
