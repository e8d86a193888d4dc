/*
 * Supplies the StationTextProvider implementations that turn one StationInfo into the text of one
 * table cell. Each getter builds a new anonymous provider per call; the providers hold no state
 * and read only the StationInfo passed in. Change flags become "X" or an empty string, and a null
 * customer text or firmware version becomes an empty string. Two private helpers do the heavier
 * work: getDateString formats a process-data timestamp using a locale taken from a preference and
 * a pattern taken from resources, and getStatusMessage merges a status with an exception text.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.services;

import com.siemens.fsp.f20.fu20.commissioning.services.StationInfo;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class StationTextProviderFactory {

    private static final String EMPTY_STRING = "";
    /**
     * Marker shown in a cell when a change flag is set.
     */
    private static final String X_CHAR = "X";

    public static StationTextProvider getEmptyTextProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                return EMPTY_STRING;
            }
        };
    }

    public static StationTextProvider getHostIdTextProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                // The int host id becomes decimal text, for example 12 gives "12".
                return Integer.toString(stationInfo.getHostId());
            }
        };
    }

    public static StationTextProvider getCustomerTextProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                final String customerText = stationInfo.getCustomerText();
                // Null becomes empty text so the label provider never returns null for this
                // column.
                return customerText == null ? EMPTY_STRING : customerText;
            }
        };
    }

    public static StationTextProvider getChangedOnStationProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                // Station column shows the remote change flag, so "changed on station" corresponds
                // to a remote configuration change.
                return stationInfo.isRemoteConfigChange() ? X_CHAR : EMPTY_STRING;
            }
        };
    }

    public static StationTextProvider getChangedOnToolProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                // Tool column shows the local change flag, so "changed on tool" corresponds to a
                // local configuration change.
                return stationInfo.isLocalConfigChange() ? X_CHAR : EMPTY_STRING;
            }
        };
    }

    public static StationTextProvider getChangedProcessDataProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                String result;

                // The remote timestamp is read only when its change flag is set; otherwise the
                // cell is blank.
                if (!stationInfo.isRemotePersistentProcessDataChange()) {
                    result = EMPTY_STRING;
                } else {
                    final long persistentProcessDataChange =
                            stationInfo.getRemoteTimestamps().getPersistentProcessDataChange();
                    result = getDateString(persistentProcessDataChange);
                }
                return result;
            }
        };
    }

    private static String getDateString(final long timestampUTC) {
        // Reads the preferred language preference with null as the default when nothing is stored.
        final String localeString = EmbedixPreferencesPlugin.getDefault().getString(
                "PREFERRED_BDV_LANGUAGE", null);

        final Locale locale = CommonUtils.parseToLocale(localeString);

        // The date pattern comes from the presentation plugin's resources, so the format can
        // differ per translation.
        final String formatString = ServicesPresentationPlugin.getDefault().getResourceString(
                PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATEFORMAT);

        final SimpleDateFormat dateFormat = new SimpleDateFormat(formatString, locale);

        // The timestamp is taken as milliseconds since the epoch; SimpleDateFormat renders it in
        // the JVM's default time zone, so the text shows local time.
        final Date date = new Date(timestampUTC);

        // formats the timestamp
        return dateFormat.format(date);
    }

    public static StationTextProvider getStatusTextProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                // The status object's toString is used as the status text.
                final String status = stationInfo.getStatus().toString();
                final String msg = stationInfo.getExceptionText();
                return getStatusMessage(status, msg);
            }
        };
    }

    private static String getStatusMessage(final String status, final String msg) {
        // An empty message returns the status alone (status "OK", message "" gives "OK"); an empty
        // status returns the message alone; if both are empty the empty status is returned.
        if (msg.isEmpty()) {
            return status;
        } else if (status.isEmpty()) {
            return msg;
        }
        // With both parts present, the STATUS_MESSAGE resource template is filled through the
        // STATUS and MESSAGE arguments.
        final Map<String, String> args = new HashMap<String, String>();
        args.put("STATUS", status);
        args.put("MESSAGE", msg);
        return CommissioningUIPlugin.getDefault().getResourceString(CommissioningUIResourceKeys.STATUS_MESSAGE, args);
    }

    public static StationTextProvider getFirmwareVersionProvider() {
        return new StationTextProvider() {
            @Override
            public String getText(final StationInfo stationInfo) {
                final Version firmwareVersion = stationInfo.getFirmwareVersion();
                // A missing firmware version shows as an empty cell instead of text from a null
                // reference.
                return firmwareVersion == null ? EMPTY_STRING : firmwareVersion.toString();
            }
        };
    }
}
