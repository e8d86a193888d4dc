package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Relation;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the relations of one type of a device: the related entries, the values of the relation
 * properties of each entry and the device each entry leads to.
 * 
 * @param <T>
 *            the entry type
 */
public abstract class RelationRetriever<T extends RelatedDeviceInfo>
{
    protected final BaseDevice _device;

    protected final RelationType _relationType;

    private boolean _showIndexInSubTaskName = false;

    protected RelationRetriever(final BaseDevice device, final RelationType relationType)
    {
        _device = device;
        _relationType = relationType;
    }

    /**
     * @param showIndexInSubTaskName
     *            true to name the progress sub task of each entry by its index
     */
    public void setShowIndexInSubTaskName(final boolean showIndexInSubTaskName)
    {
        _showIndexInSubTaskName = showIndexInSubTaskName;
    }

    /**
     * Reads the relations and makes them the relations of this type of the device. Entries that
     * lead to no device are left out.
     * 
     * @return the new relations; empty if the model of the device has no such relation
     */
    public List<DeviceRelation> retrieveRelations() throws ToolBaseException
    {
        final List<DeviceRelation> relations = new ArrayList<DeviceRelation>();
        // The device must have a model; otherwise this throws NullPointerException.
        final Relation relation = _device.getDeviceModel().getRelation(_relationType);
        if (relation != null)
        {
            final List<T> infos = retrieveRelatedDeviceInfos(relation);
            // One tick per entry, one used by each sub work; the finally blocks close the progress
            // even when a read throws.
            JobService.wantTicks(infos.size());
            try
            {
                for (final T info : infos)
                {
                    JobService.startSubWork(1, _showIndexInSubTaskName ? String.valueOf(info.getIndex()) : null);
                    try
                    {
                        for (final Property property : relation.getProperties())
                        {
                            // Values are stored on the entry before getTargetDevice, which
                            // receives them.
                            info.getValues().put(property.getName(), retrieveRelationPropertyValue(property, info));
                        }
                        final BaseDevice targetDevice = getTargetDevice(info);
                        // Entries leading to no device are still read but give no relation.
                        if (targetDevice != null)
                        {
                            relations.add(new DeviceRelationImpl(_device, targetDevice, info.getValues(), _relationType));
                        }
                    }
                    finally
                    {
                        JobService.finishSubWork();
                    }
                }
            }
            finally
            {
                JobService.finishWantTicks();
            }
            // Old relations of this type are replaced only after every entry was read; an
            // exception before here leaves them as they were.
            _device.clearRelations(_relationType);
            for (final DeviceRelation deviceRelation : relations)
            {
                _device.addRelation(deviceRelation);
            }
        }
        // Without such a relation in the model, the existing relations of this type are left
        // untouched and the list is empty.
        return relations;
    }

    /**
     * @return the entries of the relation, without property values yet
     */
    protected abstract List<T> retrieveRelatedDeviceInfos(Relation relation) throws ToolBaseException;

    /**
     * @return the value of the relation property for the entry
     */
    protected abstract Object retrieveRelationPropertyValue(Property relationProperty, T relatedDeviceInfo) throws ToolBaseException;

    /**
     * @return the device the entry (with its property values) leads to, or null
     */
    protected abstract BaseDevice getTargetDevice(T relatedDeviceInfo) throws ToolBaseException;
}
