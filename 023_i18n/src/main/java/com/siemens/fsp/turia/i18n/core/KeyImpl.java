package com.siemens.fsp.turia.i18n.core;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;

/**
 * Base of the configurable key types: built from a plain key string or parsed from a string form.
 * Two keys are equal when they are of the same class and have the same value.
 */
public abstract class KeyImpl implements Key
{
    /** The actual key. */
    protected String _key;

    public KeyImpl(final String key)
    {
        // A null key is rejected here, but equals and hashCode still allow a null value, because
        // parseStringForm and a getValue override may leave it unset.
        if (key == null)
        {
            throw new IllegalArgumentException("key==null");
        }
        _key = key;
    }

    public KeyImpl(final StringForm stringForm, final ParameterAccessor parameters)
    {
        if (stringForm == null)
        {
            throw new IllegalArgumentException("StringForm==null");
        }
        // This runs inside the constructor, before subclass field initializers, so an initializer
        // can overwrite what parseStringForm assigns.
        parseStringForm(stringForm, parameters);
    }

    /**
     * Applies the configuration parameters to a key built from a plain key string.
     */
    public abstract void initialize(ParameterAccessor parameters);

    /**
     * Sets the key members from a string form.
     */
    protected abstract void parseStringForm(StringForm stringForm, ParameterAccessor parameters);

    @Override
    public Object getValue()
    {
        return _key;
    }

    @Override
    public int hashCode()
    {
        Object value = getValue();
        // Built on getValue, the same as equals, so equal keys share a hash.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // Comparing classes keeps equals symmetric: a subclass key never equals a base key with
        // the same value.
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        Object value = getValue();
        Object other = ((KeyImpl) obj).getValue();
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public String toString()
    {
        return String.valueOf(getValue());
    }
}
