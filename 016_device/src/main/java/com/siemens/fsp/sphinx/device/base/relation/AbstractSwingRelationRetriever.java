package com.siemens.fsp.sphinx.device.base.relation;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingRelationProperties;
import com.siemens.fsp.sphinx.device.base.SwingRelationRetriever;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Relation;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the entries of a relation table of a SWING device: the number of entries is the value of
 * the device property named by relation attribute "count", entry i has index "first" + i, and
 * every relation property is read for the entry index, either from the device or from its
 * collection data. An entry whose address is missing or 0 is empty.
 */
abstract class AbstractSwingRelationRetriever extends SwingRelationRetriever
{
    /**
     * This names the relation property that holds an entry's address. That value decides whether
     * an entry is filled.
     */
    private final String _addressPropertyName;

    protected AbstractSwingRelationRetriever(final SwingDevice device, final RelationType relationType, final String addressPropertyName)
    {
        super(device, relationType);
        _addressPropertyName = addressPropertyName;
    }

    /**
     * @return true to read the values from the device, false to take them from its collection data
     */
    protected abstract boolean isReadFromDevice();

    /**
     * @return the device the filled entry leads to, or null
     */
    protected abstract BaseDevice findTargetDevice(SwingRelatedDeviceInfo relatedDeviceInfo) throws ToolBaseException;

    protected SwingDevice getSwingDevice()
    {
        return (SwingDevice) _device;
    }

    @Override
    protected List<SwingRelatedDeviceInfo> retrieveRelatedDeviceInfos(final Relation relation) throws ToolBaseException
    {
        final List<SwingRelatedDeviceInfo> infos = new ArrayList<SwingRelatedDeviceInfo>();
        // A relation without a count attribute, or whose count value is not a Number, yields no
        // entries.
        final String countName = relation.getAttribute("count");
        if (countName != null)
        {
            // The count is read like the entry values: from the device when isReadFromDevice is
            // true, else from the collection data.
            final Object count = isReadFromDevice() ? BaseDeviceUtils.retrieveAndConvertFromDevice(_device, countName) : BaseDeviceUtils.getValue(_device, countName);
            if (count instanceof Number)
            {
                final int first = relation.getFirstIndex();
                // Indices run from first to first + count - 1. For example, first 1 and count 3
                // give 1, 2 and 3. A count of 0 or less gives no entries.
                for (int index = first; index < first + ((Number) count).intValue(); index++)
                {
                    infos.add(new SwingRelatedDeviceInfo(relation, index));
                }
            }
        }
        return infos;
    }

    @Override
    protected Object retrieveRelationPropertyValue(final Property relationProperty, final SwingRelatedDeviceInfo relatedDeviceInfo) throws ToolBaseException
    {
        if (isReadFromDevice())
        {
            // Values from the device arrive as device strings and are converted here. Collection
            // values are returned as they are.
            return relationProperty.getType().convertFromDevice(getSwingDevice().retrieveValue(relationProperty, relatedDeviceInfo.getIndex()));
        }
        return getSwingDevice().getValue(relationProperty, relatedDeviceInfo.getIndex());
    }

    @Override
    protected BaseDevice getTargetDevice(final SwingRelatedDeviceInfo relatedDeviceInfo) throws ToolBaseException
    {
        final Object address = relatedDeviceInfo.getValues().get(_addressPropertyName);
        // An address that is missing, not a Number, or 0 marks an empty entry with no target
        // device.
        if (!(address instanceof Number) || ((Number) address).longValue() == 0)
        {
            return null;
        }
        final Object deviceId = relatedDeviceInfo.getValues().get(SwingRelationProperties.DEVICE_ID);
        relatedDeviceInfo.setAddress(((Number) address).longValue());
        // Without a numeric DEVICE_ID, the id is derived from the address.
        relatedDeviceInfo.setDeviceId(deviceId instanceof Number ? ((Number) deviceId).longValue() : _idCalculator.serialToIdentifier(relatedDeviceInfo.getAddress()));
        return findTargetDevice(relatedDeviceInfo);
    }
}
