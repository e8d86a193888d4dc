/*
 * Hands out panel addresses one at a time from the set the constraints allow for the template's
 * element type, skipping any address already used by a station under the root element. The
 * constructor gathers the allowed addresses and the reserved ones. Each getAddress call then
 * advances a shared iterator, so later calls resume where earlier ones stopped. When the allowed
 * entries run out, a CommandException reports the requested count and the allowed-set size.
 */
package com.siemens.fsp.f20.fu20.commands.service;

import com.siemens.fsp.f20.fu20.commands.interfaces.AddressProvider;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Provides new station addresses for a given set of stations
 */
public class PanelAddressProvider implements AddressProvider{
    
    private Iterator<Integer> _allowedPanelAddressesIterator = null;
    /**
     * Taken before any getAddress call removes entries, so the error reports the original
     * allowed-set size.
     */
    private int _availableAddressCount = 0;
    /**
     * Used only in the error properties; it does not cap how many addresses are handed out.
     */
    private int _count = 0;
    private Collection<Integer> _reservedAddresses = null;
    
    public PanelAddressProvider(Constraints constraints,
                                ConfigElement template,
                                int count, 
                                ConfigElement rootElement) {
        _count = count;
        Collection<Integer> allowedPanelAddresses = constraints.
                                                            getConstraintsValueProvider().
                                                            getAllowedPanelAddresses(template.getElementType());
        _availableAddressCount = allowedPanelAddresses.size();
        _allowedPanelAddressesIterator = allowedPanelAddresses.iterator();
        
        //Get the addresses of all stations below rootElement
        //These addresses are not available.
        _reservedAddresses = new LinkedList<Integer>();
        // Stations whose type has no elementId property add no reserved address.
        for(ConfigElement station : SiteElementUtils.getStations(rootElement,true)){
            Property elementIDProperty = station.getElementType().getProperty("elementId");
            if (elementIDProperty != null)
            {
                ElementId elementIDValue = (ElementId)station.get(elementIDProperty.getName());
                _reservedAddresses.add(elementIDValue.getPanelId());                
            }
        }
    }
    
    /**
    * {@inheritDoc}
    */
    @Override
    public Integer getAddress(ConfigElement element) throws ToolBaseException{
        Integer stationAddress = null;
        // Example: allowed [1,2,3] and reserved [2]. The first call returns 1, the second skips 2
        // and returns 3, and the third throws.
        while(true){
            if (_allowedPanelAddressesIterator.hasNext()) {
                stationAddress = _allowedPanelAddressesIterator.next();
                // Removes the consumed entry through the iterator, which needs the provider's
                // collection to support removal.
                _allowedPanelAddressesIterator.remove();
                // This is a linear search of the LinkedList, done once per candidate.
                if (!_reservedAddresses.contains(stationAddress)){
                    break;
                }
            } else {
                Map<String,Object> properties = new HashMap<String,Object>();
                properties.put("STATION_COUNT", _count);
                properties.put("AVAILABLE_ADDRESS_COUNT", _availableAddressCount);
                throw new CommandException(CommandExceptionResourceKeys.NO_STATION_ADDRESS_AVAILABLE.getLocalizationKey(), properties);
            }
        }
        return stationAddress;
    }
}
