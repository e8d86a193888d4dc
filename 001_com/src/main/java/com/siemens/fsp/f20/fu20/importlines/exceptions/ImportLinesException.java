/*
 * Defines the line-import exception and static factories that turn import failures into localized
 * errors. Each factory collects named message parameters into a map and pairs that map with a
 * resource key. Two of the three factories return a ConversionException instead of this type.
 */
package com.siemens.fsp.f20.fu20.importlines.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportLinesException extends ToolBaseException {

    /**
     * Keys of the message property map built by createIncompatibleDeviceException.
     */
    private static final String	PARAMETER_BDV						= "BDV";										//$NON-NLS-1$
    private static final String	MISSING_TYPES						= "MISSING_TYPES";                              //$NON-NLS-1$

    private static final long	serialVersionUID					= 1L;

    public ImportLinesException(Throwable cause) {
        super(cause);
    }

    /**
     * Package-private, so code outside this package gets keyed instances only through the static
     * factories. The raw Map cast lets the wildcard-typed map reach the superclass constructor.
     */
    ImportLinesException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
        super(internationalMessageKey, (Map) internationalMessageProperties);
    }

    ImportLinesException(String internationalMessageKey) {
        super(internationalMessageKey);
    }

    /**
     * Joins the missing type names, each followed by one space, so types A and B give "A B " and
     * an empty list gives an empty string. The BDV parameter holds the directory name from the
     * BDV's info.
     */
    public static ImportLinesException createIncompatibleDeviceException(BDV bdv, List<ElementType> missingTypes) {
        Map<String, String> properties = new HashMap<>();
        StringBuilder buf = new StringBuilder();
        for (ElementType missingType : missingTypes) {
            buf.append(missingType.getTypeName());
            buf.append(" "); //$NON-NLS-1$
        }
        properties.put(PARAMETER_BDV, bdv.getInfo().getDirectoryName());
        properties.put(MISSING_TYPES, buf.toString());
        return new ImportLinesException(ImportLinesResourceKeys.EXCEPTION_INCOMPATIBLE_DEVICE_FOUND.getLocalizationKey(), properties);
    }

    public static ConversionException createNoValidChildgroupForUsageFoundException(String channelUsage,
            String zoneChildGroupName, ConfigElement targetZone) {
        Map<String, String> properties = new HashMap<>();
        properties.put("CHANNEL_USAGE", channelUsage); //$NON-NLS-1$
        properties.put("ZONE_CHILDGROUPNAME", zoneChildGroupName); //$NON-NLS-1$
        // targetZone must carry a non-null elementId, since toString is called on it directly.
        properties.put("ELEMENT_ID", targetZone.get("elementId").toString()); //$NON-NLS-1$ //$NON-NLS-2$
        return new ConversionException(ImportLinesResourceKeys.EXCEPTION_NO_VALID_CHILDGROUPNAME_FOUND.getLocalizationKey(), properties);
    }

    public static ConversionException createConfigurationInconsitencyException() {
        return new ConversionException(ImportLinesResourceKeys.EXCEPTION_CONFIGURAITON_INCONSITENCY_DETECTED.getLocalizationKey());
    }

}
