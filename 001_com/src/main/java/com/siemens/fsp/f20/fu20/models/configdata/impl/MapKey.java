package com.siemens.fsp.f20.fu20.models.configdata.impl;

import java.util.Objects;

/**
 * Key of a {@link ConfigElementIDImpl} in the element cache. It refers to its CEID and compares the identifying
 * fields of it (parent element id, parental UID, cache sequence number) as they are at the time of the lookup, so
 * an entry must be removed before its CEID is changed.
 */
final class MapKey
{
    private final ConfigElementIDImpl _configElementId;

    MapKey(final ConfigElementIDImpl configElementId)
    {
        _configElementId = configElementId;
    }

    /**
     * @return the CEID this key stands for
     */
    ConfigElementIDImpl getConfigElementId()
    {
        return _configElementId;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (!(obj instanceof MapKey))
        {
            return false;
        }
        final ConfigElementIDImpl other = ((MapKey) obj)._configElementId;
        // Compares the three CEID fields as they read now, not the CEID objects, so keys for two
        // distinct CEIDs with equal fields are equal.
        return Objects.equals(_configElementId.getParentalElementId(), other.getParentalElementId())
            && _configElementId.getParentalUID() == other.getParentalUID()
            && _configElementId.getCacheSequenceNumber() == other.getCacheSequenceNumber();
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields equals compares; a CEID changed while its entry is in a map
        // leaves that entry in the wrong bucket.
        return Objects.hash(_configElementId.getParentalElementId(), _configElementId.getParentalUID(),
            _configElementId.getCacheSequenceNumber());
    }

    @Override
    public String toString()
    {
        return String.valueOf(_configElementId);
    }
}
