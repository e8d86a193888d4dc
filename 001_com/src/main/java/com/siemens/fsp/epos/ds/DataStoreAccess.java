package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;

/**
 * Interface to read from the data store and navigate to
 * the retrieved elements.
 *
 */
public interface DataStoreAccess {
   
    /** Look up an EPOS element in the current data store. */
    DsElement lookupElementById(EposObjectId eposObjectId);

    /** Return a list of all elements in the image */
    DsElement[] lookupAllElements();

    /** Return a list of all elements with a certain type name */
    DsElement[] lookupElementsByType(String elementTypeName);

    /** Look up an EPOS element in the current data store. */
    DsElement lookupElementByEposAddress(ElementCategory category, int devId, int devAdrPart[]);
}
