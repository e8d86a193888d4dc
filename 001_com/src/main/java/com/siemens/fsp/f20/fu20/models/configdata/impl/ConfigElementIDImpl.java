package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import org.eclipse.core.runtime.Assert;

/**
 * This class implements a ID for a ConfigurationElement.<br/>
 * It is used as unique identifier (Key) for a configuration element.
 */
public final class ConfigElementIDImpl implements ConfigElementID {

    // flag whether bit 23 is set or not.
    // If bit 23 is set then this element is handled as a cache element.
    private static final int COPY_FLAG_MASK = 0x00800000; // (2^23)
    /**
     * These are the low 23 bits, which hold the UID or the cache sequence value. Bit 23 is the
     * copy flag, and bits above 23 of the long are dropped.
     */
    private static final int UID_CACHE_MASK = 0x007FFFFF;
    /**
     * A shift of 0 leaves the masked value in place.
     */
    private static final byte UID_CACHE_POS = 0;

    private MapKey _mapKey = null;
    private ElementId _parentalElementId = null;
    private int _parentalUID = 0;
    private Object _context = null;
    private int _cacheSequenceNumber = 0;
    private ElementId _elementId = null;
    private int _address = -1;
    private ElementType _elementType = null;

    /**
     * Constructor.<br/>
     * 
     * @param elementId
     *            element Id of the object itself, may be null.
     * @param parentalElementId
     *            element Id of the parent. Must be set because as 4-byte uid can be created only within the context of
     *            the parent.
     * @param ceid
     *            The encoded UID of the configuration element, including the copy flag in bit 23.
     * @see MapKey
     */
    public ConfigElementIDImpl(final ElementId elementId, final ElementId parentalElementId, long ceid) {
        // Only the parent id is required, because the UID is meaningful only within its parent.
        Assert.isNotNull(parentalElementId, "parentalElementId must not be null");

        this._elementId = elementId;
        this._parentalElementId = parentalElementId;
        // The UID must be decoded before the MapKey is built, since the MapKey receives this
        // object with its fields already set.
        decodeUID(ceid);
        this._mapKey = new MapKey(this);
    }

    /**
     * <p>
     * Constructor.
     * </p>
     * The UID is used as the key for mapping the object (if unique for the parent).
     * 
     * @param parentalElementId
     *            element Id of the parent. Must be set because as 4-byte uid can be created only within the context of
     *            the parent.
     * @param uid
     *            The UID of the configuration element.
     * @see MapKey
     */
    public ConfigElementIDImpl(final ElementId parentalElementId, long uid) {
        this(null, parentalElementId, uid);
    }

    /**
     * <p>
     * Constructor for special use (e.g. TreeModel root) <br/>
     * Sets uid to '0.' Use only if you know what you are doing.
     * </p>
     * 
     * @param elementId
     *            element Id of the object itself
     */
    public ConfigElementIDImpl(final ElementId elementId) {
        // The element acts as its own parent, and UID 0 decodes to parental UID 0 with cache
        // sequence 0.
        this(elementId, elementId, 0);
    }

    private void decodeUID(long uid) {
        // extract cache flag...
        final int copyFlag = (int) (uid & COPY_FLAG_MASK);
        if (copyFlag == 0) {
            // not a cache object
            this._parentalUID = (int) ((uid & UID_CACHE_MASK) >>> UID_CACHE_POS);
            this._cacheSequenceNumber = 0;
        } else {
            // cache element
            this._parentalUID = 0;
            // The sequence number keeps the flag bit. For example, 0x00800005 decodes to
            // 0x00800000 + 5 = 8388613, so a cache element never has sequence 0.
            this._cacheSequenceNumber = copyFlag + (int) ((uid & UID_CACHE_MASK) >>> UID_CACHE_POS);
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("[CEID: ");
        result.append(this._elementId);
        if (_elementId == null) {
            result.append(" (").append(this._parentalElementId).append(")");
        }
        result.append("/pUID:").append(_parentalUID);
        result.append("/CSQNBR:").append(_cacheSequenceNumber);
        result.append("/Context:");
        if (_context instanceof ConfigElement) {
            result.append(ConfigDataUtils.toString((ConfigElement) _context));
        } else {
            result.append(_context);
        }
        result.append("]");
        return result.toString();
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    @Override
    public int compareTo(final ConfigElementID o) {
        // A null argument sorts before this object. Ordering is by parent id, then parental UID,
        // then cache sequence number.
        int c = 1;
        if (o != null) {
            c = this.getParentalElementId().compareTo(o.getParentalElementId());
            if (c == 0) {
                c = this.getParentalUID() < o.getParentalUID() ? -1
                        : this.getParentalUID() == o.getParentalUID() ? 0 : 1;
            }
            if (c == 0) {
                c = this.getCacheSequenceNumber() < o.getCacheSequenceNumber() ? -1
                        : (this.getCacheSequenceNumber() == o.getCacheSequenceNumber() ? 0 : 1);
            }
        }
        return c;
    }

    /**
     * Equality and hashing are by identity, so two ids with equal fields are still unequal even
     * when compareTo returns 0.
     */
    @Override
    public boolean equals(final Object obj) {
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    protected void setContext(final Object context) {
        this._context = context;
    }

    public Object getContext() {
        return this._context;
    }

    @Override
    public int getParentalUID() {
        return _parentalUID;
    }

    protected void setParentalUID(final int parentalUID) {
        this._parentalUID = parentalUID;
    }

    @Override
    public int getAddress() {
        return this._address;
    }

    protected void setAddress(final int address) {
        this._address = address;
    }

    @Override
    public ElementId getElementId() {
        return this._elementId;
    }

    protected void setElementId(final ElementId elementId) {
        this._elementId = elementId;
    }

    protected void setParentalElementId(final ElementId elementId) {
        this._parentalElementId = elementId;
    }

    @Override
    public ElementId getParentalElementId() {
        return this._parentalElementId;
    }

    @Override
    public ElementType getElementType() {
        return this._elementType;
    }

    protected void setElementType(final ElementType elementType) {
        this._elementType = elementType;
    }

    @Override
    public int getCacheSequenceNumber() {
        return _cacheSequenceNumber;
    }

    protected void setCacheSequenceNumber(int cacheSequenceNumber) {
        this._cacheSequenceNumber = cacheSequenceNumber;
    }

    protected MapKey getMapKey() {
        return _mapKey;
    }

    protected void setMapKey(final MapKey mapKey) {
        this._mapKey = mapKey;
    }

}
