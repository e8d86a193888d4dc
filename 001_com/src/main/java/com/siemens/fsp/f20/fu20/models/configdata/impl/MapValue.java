package com.siemens.fsp.f20.fu20.models.configdata.impl;

import com.siemens.fsp.f20.fu20.models.configdata.CeidSupported;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.lang.ref.WeakReference;

/**
 * Value element of a map with {@link CeidSupported} as Key and
 * {@link ConfigElementID} as value. The class is a helper to 
 * avoid problems with releasing elements to quickly because they are only
 * available as key or value from the apparent map.
 * 
 */
final class MapValue {
    /**
     * Element with a {@link ConfigElementID}.
     */
    private CeidSupported _configElement = null;
    
    /**
     * {@link ConfigElementID} of element. This ID is only referenced by a
     * weak reference.
     */
    private WeakReference<ConfigElementID> _configElementId = null;
    
    /**
     * Flag that indicates if the element of this value is already released.
     */
    private boolean _released = false;

    /**
     * Constructor. The map value holds the element strongly and its
     * {@link ConfigElementID} only as a weak reference, so the element is
     * kept as long as the map value exists while the ID can be released
     * once it is not used anymore.
     * 
     * @param configElement Element to add.
     * @param configElementId ConfigElementID to add.
     */    
    protected MapValue(
        final CeidSupported configElement,
        final ConfigElementID configElementId) {
        // Holding the element strongly keeps it alive even when the map holds it only as a key;
        // the ID is held weakly and may be collected at any time.
        super();
        
        setConfigElement(configElement);
        setConfigElementId(configElementId);
    }

    /**
     * @return the released
     */
    protected boolean isReleased() {
        return _released;
    }

    /**
     * @param released the released to set
     */
    protected void setReleased(final boolean released) {
        // Only records the flag; neither the element nor the ID is cleared here.
        this._released = released;
    }

    /**
     * @return the config element id, or <code>null</code> if none is set or it was already collected
     */
    protected ConfigElementID getConfigElementId() {
        // This can return null even after a non-null ID was set, once the garbage collector has
        // cleared the weak reference, so callers must check it.
        return (_configElementId != null) ? _configElementId.get() : null;
    }

    /**
     * @param configElementId the config element id to reference weakly, may be <code>null</code>
     */
    protected void setConfigElementId(
        final ConfigElementID configElementId) {
        
        if (configElementId == null) {
            _configElementId = null;
        } else {
            // A new WeakReference is created on every set, and nothing else here keeps the ID
            // alive.
            _configElementId = new WeakReference<ConfigElementID>(configElementId);
        }
    }

    /**
     * @return the config element
     */
    protected CeidSupported getConfigElement() {
        return _configElement;
    }

    /**
     * @param configElement the config element to set
     */
    protected void setConfigElement(
        final CeidSupported configElement) {
        _configElement = configElement;
    }
}
