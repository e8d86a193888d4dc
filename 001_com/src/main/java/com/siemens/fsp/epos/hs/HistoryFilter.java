/*
 * Encodable set of history selection criteria, each a list or value with its own getter and
 * setter: event categories, host ids, a from and till time window, visibility, panel ids and
 * element ids, categories, address parts and plan numbers. getReducedHistoryFilter yields a
 * per-host clone.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * HistoryFilter interface
 */

public interface HistoryFilter extends Encodable {
	
    void setEventCategoryList(EventCategory[] eventCategoryList);

    EventCategory[] getEventCategoryList();

    void setHostIdList(int[] hostIdList);

    int[] getHostIdList();

    /**
     * fromDateTime and tillDateTime bound the time window as long values.
     */
    void setFromDateTime(long fromDateTime);

    long getFromDateTime();

    void setTillDateTime(long tillDateTime);

    long getTillDateTime();

    void setVisibility(Visibility visibility);

    Visibility getVisibility();

    void setPanelIdList(EposObjectId[] panelIdList);

    EposObjectId[] getPanelIdList();

    /**
     * return a clone with only relevant hostIds.
     *
     * @param hostId
     * @return
     */
    HistoryFilter getReducedHistoryFilter(int hostId);

    /**
     * Address values use the same types that AddressParser returns: int for address2 and
     * AddressLabel for address1.
     */
    void setElementAddress2List(int[] elementAddress2List);

    int[] getElementAddress2List();

    void setElementAddress1List(AddressLabel[] elementAddress1List);

    AddressLabel[] getElementAddress1List();

    void setElementCategoryList(ElementCategory[] elementCategoryList);

    ElementCategory[] getElementCategoryList();

    void setElementIdList(EposObjectId[] elementIdList);

    EposObjectId[] getElementIdList();

    void setElementPlanNumberList(int[] elementPlanNumberList);

    int[] getElementPlanNumberList();

}
