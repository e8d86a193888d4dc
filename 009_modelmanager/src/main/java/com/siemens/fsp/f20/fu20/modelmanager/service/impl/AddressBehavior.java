/*
 * Base for address allocation strategies owned by an AddressServiceMgr. It holds the element
 * category and the allowed address range, and subclasses supply uniqueness, next and previous
 * lookup, range availability, reservation and checks. init() sets the category alone, and its
 * overload also reads the range from an address Property. isAddressValid tests values against that
 * range.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.Map;

abstract class AddressBehavior
{
    private AddressServiceMgr _service;
    private int _min = 0;
    private int _max = 0;
    private ElementCategory _elCat;
    
    protected AddressBehavior(AddressServiceMgr aService)
    {
        _service = aService;
    }
    
    /**
     * Resets the category and range and drops the owning service, so getAddressServiceManager
     * returns null afterwards.
     */
    void clear()
    {        
        reset();
        _service = null;
    }
    
    int getMinValue()    { return _min; }
    
    int getMaxValue()   { return _max; }
    
    ElementCategory getAddressCategory()    { return _elCat; }
    
    abstract boolean isUnique();
    
    abstract Integer getPreviousValue(Integer address, ConfigElement anchor, ConfigElement canditate);
    
    abstract Integer getNextValue(Integer address, ConfigElement anchor, ConfigElement canditate);
    
    abstract boolean isAddressRangeAvailable(Integer first, int count, ConfigElement anchor, ConfigElement canditate);
    
    abstract Collection<ElementId> checkAddress(ConfigElement elt) throws ModelManagerException;
    
    abstract Collection<ElementId> checkAddress(ConfigElement elt, Integer address) throws ModelManagerException;
    
    abstract boolean isAddressReserved(Integer address, ConfigElement anchor);
    
    abstract Integer reserveAddress(ConfigElement anchor, Integer address, boolean upDown);
    
    abstract Collection<ConfigElementID> getElementsOfCaregory(ConfigElement elt);
    
    abstract Map<ElementId, Integer> getAddressSiblings(ConfigElement ancestor);
    
    void reset()
    {
        _elCat = null;
        _min = 0;
        _max = 0;
    }
    
    void init(ElementCategory cat)
    {
        _elCat = cat;
        _min = 0;
        _max = 0;
    }

    void init(ElementCategory cat, Property addressProperty)
    {
        init(cat);
        // A minimum that ModelAddress rejects becomes 1, and a rejected maximum becomes
        // Integer.MAX_VALUE, so if both are rejected the range is 1..Integer.MAX_VALUE. Both
        // values are cast to int first.
        _min = (int)addressProperty.getMinValue();
        if (!ModelAddress.isAddressValid(_min, true))
            _min = 1;
        _max = (int)addressProperty.getMaxValue();
        if (!ModelAddress.isAddressValid(_max, true))
            _max = Integer.MAX_VALUE;
    }
    
    protected AddressServiceMgr getAddressServiceManager()
    {
        return _service;
    }

    protected boolean isAddressValid(Integer address)
    {
        // Null and 0 are always invalid. After reset() or the one-argument init() the range is
        // 0..0, so every address fails this check.
        if ((address == null) || (address ==0) || (address < _min) || (address > _max))
            return false;
        return true;
    }

}
