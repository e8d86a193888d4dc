/*
 * Base exception for commissioning service failures. Its public constructors pass a message key, a
 * cause or ready localized text to ToolBaseException. The two static factories build specific
 * failures: a mismatch between the configured and station values, and a station whose hardware
 * type does not match its configuration.
 */
package com.siemens.fsp.f20.fu20.commissioning.exceptions;

import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningPlugin;
import com.siemens.fsp.f20.fu20.commissioning.plugin.CommissioningResourceKeys;
import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.HashMap;
import java.util.Map;

public class CommissioningServiceException extends ToolBaseException {
    private static final long serialVersionUID = 1L;

    public CommissioningServiceException(final String internationalMessageKey) {
        super(internationalMessageKey);
    }

    public CommissioningServiceException(final Throwable cause, final String internationalMessageKey) {
        super(cause, internationalMessageKey);
    }

    public CommissioningServiceException(final Throwable cause) {
        super(cause);
    }

    /**
     * This private constructor resolves the key together with placeholder values into localized
     * text through CommonPlugin, so messages can fill in those placeholders.
     */
    private CommissioningServiceException(final String internationalMessageKey, final Map<String, ?> properties) {
        super(CommonPlugin.getDefault().createLocalizableText(internationalMessageKey, properties));
    }

    public CommissioningServiceException(final String message, final LocalizableText localizableText) {
        super(message, localizableText);
    }

    /**
     * Note the argument order: the configured value is stored under C_BCID and the station value
     * under S_BCID, the reverse of the parameter order.
     */
    public static CommissioningServiceException createWrongBCIDException(final String siteConfigBCID,
            final String stationBCID) {
        final Map<String, String> properties = new HashMap<String, String>();
        properties.put("S_BCID", stationBCID);
        properties.put("C_BCID", siteConfigBCID);
        return new CommissioningServiceException(CommissioningResourceKeys.WRONG_BCID, properties);
    }

    /**
     * Create a new CommissioningServiceException for a station whose configured type does not match its
     * hw type.
     * 
     * @param stationInfo
     *            the information of the affected station.
     * @return the new CommissioningServiceException.
     */
    public static CommissioningServiceException createStationMismatchException(final StationInfo stationInfo) {
        final StringBuilder message = new StringBuilder().append("Station ").append(stationInfo.getHostId()).append(": ");
        // The type name is read from the panel element only when a hardware type is present. A
        // missing type gives "Station <hostId>: has no hwType!", and otherwise the message becomes
        // "<configured type> is configured but panel is <hwType>".
        if (stationInfo.getHWType() == null) {
            message.append("has no hwType!");
        } else {
            message.append(stationInfo.getPanelElement().getElementType().getTypeName());
            message.append(new StringBuilder().append(" is configured but panel is ").append(stationInfo.getHWType()));
        }

        // The English text goes into the message, while the localized text carries only the
        // mismatch key, with no placeholder values.
        return new CommissioningServiceException(message.toString(),
                CommissioningPlugin.getDefault().createLocalizableText(CommissioningResourceKeys.STATION_HW_TYPE_MISMATCH));
    }
}
