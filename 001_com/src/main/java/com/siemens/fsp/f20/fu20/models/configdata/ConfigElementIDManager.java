package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.impl.ConfigElementIDManagerImpl;

/**
 * Manages the association between {@link CeidSupported} {@link ConfigElement}s and their corresponding additional IDs.
 * This interface hides the details of access to the services which returns the additional IDs for the indivdual
 * {@link ConfigElement}s. In the case where the location of the ID come into the ECAS the meaning of the resolution and
 * stable-ness or change-ness depends on the specific configuration session. In the case where the location of the ID 
 * come from DAQ the returned ID's remains stable. 
 * For those reasons ID's that are requested over the emsystem service have the mode of a 
 * readonly cache handle that is font manged by the cache framework.
 * 
 */
public interface ConfigElementIDManager {

    /**
     * The single instance of the manager.
     */
    ConfigElementIDManager INSTANCE = new ConfigElementIDManagerImpl();

    /**
     * This method resolves the ID for the element and returns the corresponding {@link ConfigElementID}. This method
     * remains stable over the period of a configuration session. The behaviour depends on the configuration mode. If
     * the configdata has the fixedId mode the resolution is delegated to DAQ,
     * otherwise the ID for the {@link ConfigElement} is returned from the manager.
     * 
     * @param elt
     *            The element to get the ID for.
     */
    ConfigElementID resolveConfigElement(CeidSupported elt);

    /**
     * Releases the current {@link ConfigElementID} for the given {@link ConfigElement}. Calling this method will remove
     * the ID from the internal mapping and cause the return of a new {@link ConfigElementID} for this
     * {@link ConfigElement} the next time the ID is queried using {@link #resolveConfigElement(CeidSupported)}}.
     * 
     * @param elt
     *            The element to release the ID from.
     * @return The previously used {@link ConfigElementID} that was released.
     */
    ConfigElementID releaseConfigElement(CeidSupported elt);

    /**
     * Returns the {@link ConfigElementID} for the given {@link ConfigElement} without resolving any new ID. This method
     * will return an ID based on the locally assigned ceid found for this element or <code>null</code> if no ID is
     * assigned locally.
     * 
     * @param elt
     *            The element to to get the ID from.
     */
    ConfigElementID getConfigElementID(CeidSupported elt);

    /**
     * Updates an existing ceid of an element based on the feature for which the change has taken place. If the ceid is
     * updated in this way the previous status is lost.
     */
    void updateConfigElementID(CeidSupported elt, String feature, Object value);

    /**
     * Returns the {@link ConfigElement} that the given ID represents. This method tries to find the element that the
     * given ID represents. The behaviour depends on the configuration mode. If the configdata has the fixedId mode the resolution is delegated to DAQ
     * EMSystem, otherwise the manager tries to resolve the element based on its internal tables.
     * 
     * @param ceid
     *            The {@link ConfigElementID} to resolve the element for.
     */
    CeidSupported getElement(ConfigElementID ceid);

    /**
     * Cleans all current entries
     */
    public void clearCache();
}
