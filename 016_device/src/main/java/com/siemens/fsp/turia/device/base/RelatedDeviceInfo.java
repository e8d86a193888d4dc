package com.siemens.fsp.turia.device.base;

import com.siemens.fsp.turia.devicemodel.base.devicedata.Relation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One entry of a relation of a device: its index and the values of the relation properties.
 */
public class RelatedDeviceInfo
{
    private final Relation _relation;

    private final int _index;

    /**
     * Filled by RelationRetriever after construction, in the order of the relation's properties;
     * the relation built from it takes a copy.
     */
    private final Map<String, Object> _values = new LinkedHashMap<String, Object>();

    public RelatedDeviceInfo(final Relation relation, final int index)
    {
        _relation = relation;
        _index = index;
    }

    public Relation getRelation()
    {
        return _relation;
    }

    public int getIndex()
    {
        return _index;
    }

    /**
     * @return the relation property values by property name
     */
    public Map<String, Object> getValues()
    {
        return _values;
    }
}
