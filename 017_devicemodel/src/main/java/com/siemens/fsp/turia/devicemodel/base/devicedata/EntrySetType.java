package com.siemens.fsp.turia.devicemodel.base.devicedata;

/**
 * The kind of an entry set (a log) a device provides, by the name the device model gives it.
 */
public final class EntrySetType
{
    private final String _name;

    public EntrySetType(final String name)
    {
        _name = name;
    }

    public String getName()
    {
        return _name;
    }

    @Override
    public boolean equals(final Object obj)
    {
        // _name must not be null: equals and hashCode dereference it.
        return obj instanceof EntrySetType && _name.equals(((EntrySetType) obj)._name);
    }

    @Override
    public int hashCode()
    {
        return _name.hashCode();
    }

    @Override
    public String toString()
    {
        return _name;
    }
}
