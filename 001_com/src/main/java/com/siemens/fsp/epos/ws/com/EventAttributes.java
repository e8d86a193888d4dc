package com.siemens.fsp.epos.ws.com;

/**
 * The type tells readers which group of EnAttributeKey values the object is expected to carry, and
 * the values themselves go through the untyped get and set methods.
 */
public interface EventAttributes {
    /**
     * @return the type
     */
    public EnEventAttributesType getType();

    /**
     * @param type
     *            the type to set
     */
    public void setType(EnEventAttributesType type);

    /**
     * @param keyId
     *            key under which the attribute is stored
     * @param value
     *            the value of the attribute
     */

    public void setObjectAttribute(EnAttributeKey keyId, Object value);

    /**
     * @param key
     *            key as used in setObjectAttribute(EnAttributeKey keyId,
     *            Object value)
     * @return value
     */
    public Object getObjectAttribute(EnAttributeKey key);

    /**
     * @param chgObject
     *            attributes that are to be stored into current event
     */
    public void update(EventAttributes chgObject);

}
