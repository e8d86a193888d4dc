/*
 * Encodable history record holding its own object id, the element it concerns and the element that
 * requested it, event category, texts and text id, event id, processing state, a timestamp with a
 * GMT difference, visibility, hierarchy, panel, buzzer request and extinguishing card and terminal
 * ids. Most values come as getter and setter pairs. Instances come from
 * HistoryServer.createHistoryEntry, either empty or decoded from encoded data, and store appends
 * the record to the end of the history list.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * 
 HistoryEntry
 */

public interface HistoryEntry extends Encodable {
	
    /**
     * The record's own identifier, read-only here and separate from the EposObjectId returned by
     * getEventId.
     */
    EposObjectId getHistoryId();

    EposElementInfo getEposElementInfo();

    void setEposElemenInfo(EposElementInfo eposElementInfo);

    /**
     * Child address is a plain int, set apart from the element info it sits under.
     */
    int getChildAddress();

    void setChildAddress(int childAddress);

    boolean hasMoreTriggers();

    void setMoreTriggers(boolean moreTriggers);

    MessageText getMatter();

    void setMatter(MessageText matter);

    MessageText getDescription();

    void setDescription(MessageText description);

    EposElementInfo getRequestingElement();

    void setRequestingElement(EposElementInfo requestingElement);

    EventCategory getEventCategory();

    void setEventCategory(EventCategory eventCategory);

    MessageText getEventText();

    void setEventText(MessageText eventText);

    ProcessingState getProcessingState();

    void setProcessingState(ProcessingState processingState);

    long getDateTime();

    void setDateTime(long dateTime);

    /**
     * No matching setter is declared, so callers can only read this offset.
     */
    int getGMTDifference();

    /**
     * store the HistoryEntry in the History List at the end of the list.
     * but take care of concurrent usage !!!
     */
    void store();

    void setVisibilityTag(VisibilityTag visibilityTag);

    VisibilityTag getVisibilityTag();

    void setEventHierarchy(EventHierarchy eventHierarchy);

    EventHierarchy getEventHierarchy();

    /**
     * set the panelId it must exist !!!
     *
     * @param panelId
     */
    void setPanelId(int panelId);

    /**
     * get the panelId of the HistoryEntry.
     *
     * @return
     */
    int getPanelId();

    void setBuzzerRequest(BuzzerRequest buzzerRequest);

    BuzzerRequest getBuzzerRequest();

    void setExtinguishingCardId(byte[] extinguishingCardId);

    byte[] getExtinguishingCardId();

    /**
     * Text form of the bytes from getExtinguishingCardId; how the bytes become text is left to the
     * implementation.
     */
    String getExtinguishingCardIdAsString();

    void setExtinguishingTerminalId(byte[] extinguishingTerminalId);

    byte[] getExtinguishingTerminalId();

    /**
     * Text form of the bytes from getExtinguishingTerminalId, likewise.
     */
    String getExtinguishingTerminalIdAsString();

    String getEventTextId();

    void setEventTextId(String eventTextId);

    EposObjectId getEventId();

    void setEventId(EposObjectId eventId);

    String getReferencedPhysicalElementType();

    void setReferencedPhysicalElementType(String referencedPhysicalElementType);

}
