/*
 * Pairs a configuration element with the name of one of its properties, so the IP address there
 * can be read on demand and the pair used as a key in sets or maps. Equality and hash use only
 * element and name, so an entry stays the same key when the address changes.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.impl.ip;

import com.siemens.fsp.f20.fu20.models.common.datatypes.IpAddress;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * One IP address property of an element; two entries are equal when they name the same property of the same element.
 */
public class IPAddressEntry {
    private final ConfigElement _element;
    private final String _propertyName;

    public IPAddressEntry(final ConfigElement element, final String propertyName) {
        _element = element;
        _propertyName = propertyName;
    }

    public ConfigElement getElement() {
        return _element;
    }

    public String getPropertyName() {
        return _propertyName;
    }

    /**
     * Read from the element on every call; a property value that is not an IpAddress throws
     * ClassCastException here.
     */
    public IpAddress getIpAddress() {
        return (IpAddress) _element.get(_propertyName);
    }

    @Override
    public boolean equals(final Object obj) {
        if (!(obj instanceof IPAddressEntry)) {
            return false;
        }
        final IPAddressEntry other = (IPAddressEntry) obj;
        return _element.equals(other._element) && _propertyName.equals(other._propertyName);
    }

    @Override
    public int hashCode() {
        return 31 * _element.hashCode() + _propertyName.hashCode();
    }
}
