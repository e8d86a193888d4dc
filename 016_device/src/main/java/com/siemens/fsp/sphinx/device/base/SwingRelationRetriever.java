package com.siemens.fsp.sphinx.device.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.relation.SwingChildRelationRetriever;
import com.siemens.fsp.sphinx.device.base.relation.SwingNeighborRelationFromDeviceRetriever;
import com.siemens.fsp.sphinx.device.base.relation.SwingNeighborRelationRetriever;
import com.siemens.fsp.turia.common.utils.SerialToIdentifierCalculator;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.RelatedDeviceInfo;
import com.siemens.fsp.turia.device.base.RelationRetriever;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Relation;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Retrieves properties from child and neighbor relations of SWING devices.
 */
public abstract class SwingRelationRetriever extends RelationRetriever<SwingRelationRetriever.SwingRelatedDeviceInfo>
{
    /**
     * Parameter key for a gateway device.
     */
    public final static String GATEWAY_DEVICE_PARAMETER = "gatewayDeviceParameter";
    /**
     * Parameter for {@link #newInstance(SwingDevice, RelationType, Map)} used for neighbors to retrieve from network or from device for devices in network state.
     * If set the parameter value is of class {@link Boolean}.
     */
    public final static String FROM_DEVICE_PARAMETER = "fromDeviceParameter";

    /**
     * Parameter for {@link #newInstance(SwingDevice, RelationType, Map)} used to indicate to show rendered indices in the sub task name.
     * If set the parameter value is of class {@link Boolean}.
     */
    public final static String SHOW_INDEX_IN_SUB_TASK_PARAMETER = "showIndexInSubTaskParameter";

    /**
     * Holds per-relation data such as device id, address and hash; the collection data starts as
     * NO_GW_DATA with an empty string until it is set.
     */
    public static final class SwingRelatedDeviceInfo extends RelatedDeviceInfo
    {
        private long _deviceId;
        private long _address;
        /**
         * The hash is kept as text and is null until setHash is called.
         */
        private String _hash;       // string representation of hash value
        private int _collectionDataAge = CollectionDataHelper.NO_GW_DATA;
        private String _collectionData = "";

        public SwingRelatedDeviceInfo(final Relation relation, final int index)
        {
            super(relation, index);
        }

        public void setDeviceId(final long deviceId)
        {
            _deviceId = deviceId;
        }

        public void setAddress(final long address) {
            _address = address;
        }

        public void setHash(final String hash) {
            _hash = hash;
        }

        public long getDeviceId()
        {
            return _deviceId;
        }

        public long getAddress() {
            return _address;
        }

        public String getHash() {
            return _hash;
        }

        public int getCollectionDataAge()
        {
            return _collectionDataAge;
        }

        public void setCollectionDataAge(final int collectionDataAge)
        {
            _collectionDataAge = collectionDataAge;
        }

        public String getCollectionData()
        {
            return _collectionData;
        }

        public void setCollectionData(final String collectionData)
        {
            _collectionData = collectionData;
        }
    }

    /**
     * Factory method for SwingDevice relation retrievers.
     * The decision which retriever is returned is based on the relation type and the device state.
     *
     * @param swingDevice    Swing device to get the relations from.
     * @param relationType   The relation type for the device relations, which is normally NEIGHBOR or CHILD.
     * @return               The appropriate {@link RelationRetriever}.
     * @see #newInstance(SwingDevice, RelationType, Map)
     */
    public static SwingRelationRetriever newInstance(final SwingDevice swingDevice, final RelationType relationType)
    {
        return newInstance(swingDevice, relationType, Collections.<String, Object> emptyMap());
    }

    /**
     * Factory method for SwingDevice relation retrievers.
     * The decision which retriever is returned is based on the relation type and the device state.
     *
     * @param swingDevice    Swing device to get the relations from.
     * @param relationType   The relation type for the device relations, which is normally NEIGHBOR or CHILD.
     * @param parameters     Name the parameter value pairs.
     * @return               The appropriate {@link RelationRetriever}.
     * @throws IllegalArgumentException if no retriever fits the relation type and device state.
     */
    public static SwingRelationRetriever newInstance(final SwingDevice swingDevice, final RelationType relationType, final Map<String, Object> parameters)
    {
        Assert.isNotNull(swingDevice, "swingDevice must not be null");
        Assert.isNotNull(relationType, "relationType must not be null");
        SwingRelationRetriever relationRetriever = null;
        if (RelationType.CHILD == relationType)
        {
            // Only gateways have child relations; any other device type makes isLegal throw
            // IllegalArgumentException.
            Assert.isLegal(SwingDeviceType.GATEWAY == swingDevice.getDeviceType(), "swingDevice must be of type gateway");
            relationRetriever = new SwingChildRelationRetriever(swingDevice);
        }
        else if (RelationType.NEIGHBOR == relationType)
        {
            // The FDUD check comes first, so a device in FDUD always reads neighbors from the
            // device itself, whatever the parameters say.
            if (SwingState.FDUD.isParentOf(swingDevice.getCurrentState()))
            {
                relationRetriever = new SwingNeighborRelationFromDeviceRetriever(swingDevice);
            }
            else if (SwingState.NETWORK.isParentOf(swingDevice.getCurrentState()))
            {
                // The cast throws ClassCastException if the value is not a Boolean; a missing
                // entry means the neighbors are read from the network.
                final Boolean networkLiveDataObj = (Boolean) parameters.get(FROM_DEVICE_PARAMETER);
                // The null check is redundant with Boolean.TRUE.equals, which already returns
                // false for null.
                if ((networkLiveDataObj != null) && Boolean.TRUE.equals(networkLiveDataObj))
                {
                    relationRetriever = new SwingNeighborRelationFromDeviceRetriever(swingDevice);
                }
                else
                {
                    relationRetriever = new SwingNeighborRelationRetriever(swingDevice);
                }
            }
        }
        if (relationRetriever != null)
        {
            // A missing entry leaves the retriever's own default for showing the index in the sub
            // task name.
            final Boolean showIndexInSubTaskObj = (Boolean) parameters.get(SHOW_INDEX_IN_SUB_TASK_PARAMETER);
            if (showIndexInSubTaskObj != null)
            {
                relationRetriever.setShowIndexInSubTaskName(showIndexInSubTaskObj);
            }
            return relationRetriever;
        }
        // Reached for a neighbor request on a device in neither FDUD nor NETWORK, and for other
        // relation types; the message holds only the relation type name.
        throw new IllegalArgumentException(relationType.name());
    }

    protected final SerialToIdentifierCalculator _idCalculator = new SerialToIdentifierCalculator();

    protected SwingRelationRetriever(final SwingDevice device, final RelationType relationType)
    {
        super(device, relationType);
    }

    @Override
    protected Object retrieveRelationPropertyValue(Property relationProperty, SwingRelatedDeviceInfo relatedDeviceInfo) throws ToolBaseException
    {
        try
        {
            // Each property read is counted as one tick of sub work, and the finally block closes
            // both the sub work and the ticks even if the read throws.
            JobService.wantTicks(1);
            JobService.startSubWork(1);
            return BaseDeviceUtils.retrieveAndConvertFromDevice(_device, relationProperty);
        }
        finally
        {
            JobService.finishSubWork();
            JobService.finishWantTicks();
        }
    }
}
