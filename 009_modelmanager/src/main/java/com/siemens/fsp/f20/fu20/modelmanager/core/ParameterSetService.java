package com.siemens.fsp.f20.fu20.modelmanager.core;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;

import java.util.List;

/**
 * Provides access to the parameter sets of the configuration.
 * 
 */
public interface ParameterSetService {

	//@formatter:off
    /**
     * The known name of this service. Used to identify this service.
     */
    //@formatter:on
    public final static String SERVICE_NAME = "ParameterSetManager";

    /**
     * Collects the parameter sets that are relevant for a destination device
     * channel.
     * 
     * @param anElement
     *            the destination device which internal panel is to be examined
     *            according
     * @return A list with all relevant parameter sets of given station.
     * @deprecated use
     *             {@link ParameterSetService#getDestinationDeviceChannelParameterSetIDs}
     */
    @Deprecated
    public List<Parameterset> getDestinationDeviceChannelParameterSets(
            final ConfigElement anElement
    );

    /**
     * Collects the parameter set IDs that are relevant for a destination device
     * channel.
     * 
     * @param anElement
     *            the destination device which internal panel is to be examined
     *            according
     * @return A list of relevant ParameterSet IDs
     */
    public List<Integer> getDestinationDeviceChannelParameterSetIDs(
            final ConfigElement anElement
    );
}
