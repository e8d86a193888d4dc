/*
 * createDevices and postprocess share the _sourceDevice field, so on one instance a createDevices
 * call must be followed by its postprocess. createDevices stores the source device and asks a
 * retriever for the source's relations of this type. It returns the target device of each
 * relation, with three flags set. postprocess copies the non-null relation property values onto
 * the children found among the devices it gets, and then clears the field. Subclasses only choose
 * the relation type.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingFactoryConstants;
import com.siemens.fsp.sphinx.device.base.SwingRelationRetriever;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceFactory;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Creates the devices related to the source device (parameter "sourceDevice") by reading its
 * relations of one type: strategy "devices" for CHILD, "neighborsForDevice" for NEIGHBOR. The
 * devices are added to the existing ones; children get the relation values their models have.
 */
public abstract class SwingAbstractRetrieveRelationFactory extends DeviceFactory
{
    /**
     * Fixed per subclass; it decides both the strategy ID accepted and the relations read.
     */
    private final RelationType _relationType;

    /**
     * Set by createDevices, read and reset by postprocess; it stays null when createDevices
     * declined.
     */
    private SwingDevice _sourceDevice;

    protected SwingAbstractRetrieveRelationFactory(final RelationType relationType)
    {
        _relationType = relationType;
    }

    @Override
    public FactoryResult createDevices(final String strategyID, final Collection<BaseDevice> existingDevices, final Map<String, Object> parameters)
            throws ToolBaseException
    {
        // Every type other than CHILD maps to the neighbor strategy.
        final String strategy = RelationType.CHILD == _relationType ? SwingFactoryConstants.STRATEGY_DEVICES_FOR_GATEWAY : SwingFactoryConstants.STRATEGY_NEIGHBORS_FOR_DEVICE;
        final Object source = parameters.get(SwingFactoryConstants.PARAMETER_SOURCE_DEVICE);
        // A wrong strategy, or a source parameter that is missing or not a SwingDevice, declines
        // the request without reading anything.
        if (!strategy.equals(strategyID) || !(source instanceof SwingDevice))
        {
            return FactoryResult.UNPROCESSED_RESULT;
        }
        _sourceDevice = (SwingDevice) source;
        final List<BaseDevice> devices = new ArrayList<BaseDevice>();
        for (final DeviceRelation relation : SwingRelationRetriever.newInstance(_sourceDevice, _relationType, parameters).retrieveRelations())
        {
            devices.add(relation.getTargetDevice());
        }
        return new FactoryResult(devices, true, true, true);
    }

    @Override
    public void postprocess(final List<BaseDevice> devices) throws ToolBaseException
    {
        // Only child relations carry values to copy; for neighbors postprocess just clears the
        // source.
        if (RelationType.CHILD == _relationType && _sourceDevice != null)
        {
            for (final DeviceRelation relation : _sourceDevice.getRelation(RelationType.CHILD))
            {
                // Values are copied only for children in the list handed in, not for every child
                // relation of the source.
                if (devices.contains(relation.getTargetDevice()))
                {
                    for (final Map.Entry<String, Object> value : relation.getProperties().entrySet())
                    {
                        // Null values are skipped, so a value already set on the child is never
                        // replaced by null.
                        if (value.getValue() != null)
                        {
                            BaseDeviceUtils.setValue(relation.getTargetDevice(), value.getKey(), value.getValue());
                        }
                    }
                }
            }
        }
        // Reset in every case, so a later postprocess without a new createDevices does not reuse
        // an old source.
        _sourceDevice = null;
    }
}
