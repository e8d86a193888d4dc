/*
 * Holds the attributes of one incident message. It is filled either from constructor arguments or
 * by decoding a tagged stream, and it writes itself back out with encode. Encode writes each field
 * under its own numeric tag only when the field differs from its default, and decode checks for
 * the tags in the same fixed order. As a result, a field left off the wire keeps its default on
 * the receiving side. The hash code is computed once after construction or decoding and then
 * cached. The enum classes that decode needs are looked up by name on first use and kept in static
 * fields.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.IncidentDataHolder;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

/**
 * Represents attributes of an EPOS message.
 */
public class IncidentDataHolderImpl implements IncidentDataHolder {
	private MessageText eventText; 
    /**
     * Default processing state. A null constructor argument is replaced by it, and encode leaves
     * the tag out when the state is this constant, so decode falls back to the same value.
     */
    private static final ProcessingState PROCESSING_STATE_DEFAULT=
    	ProcessingState.PRESENT;
    private ProcessingState processingState = PROCESSING_STATE_DEFAULT;
    private long dateTime;
    private EposElementInfo elementInfo;
    private int childAddress;
    private boolean moreTriggers;
    private boolean incidentReliability;
    /**
     * Default category, handled the same way as the processing state: it replaces null and is
     * never written to the stream.
     */
    private static final EventCategory EVENT_CATEGORY_DEFAULT=
    	EventCategory.UNDEFINED;
    private EventCategory eventCategory = EVENT_CATEGORY_DEFAULT;

    /**
     * Default hierarchy, replacing null and omitted from the stream like the other two enum
     * defaults.
     */
    private static final EventHierarchy EVENT_HIERARCHY_DEFAULT=
        EventHierarchy.INDEPENDENT;
    private EventHierarchy eventHierarchy = EVENT_HIERARCHY_DEFAULT;
    /**
     * Cached result of setHashCode. Only the constructor and decode refresh it, so any new way of
     * changing a field must also call setHashCode, or hashCode and equals will use a stale value.
     */
    private int hashCode;

    /**
     * Constructs an IncidentDataHolderImpl
     * @param eventText see {@link #getEventText}
     * @param elementInfo see {@link #getElementInfo}
     * @param processingState see {@link #getProcessingState}
     * @param dateTime see {@link #getDateTime}
     * @param childAddress see {@link #getChildAddress}
     * @param moreTriggers see {@link #hasMoreTriggers}
     * @param incidentReliability see {@link #getIncidentReliability}
     * @param category see {@link #getEventCategory}
     * @param hierarchy see {@link #getEventHierarchy} 
     */

    IncidentDataHolderImpl( MessageText eventText,
                        ProcessingState processingState,
                        long dateTime,
                        EposElementInfo elementInfo,
                        int childAddress,
                        boolean moreTriggers,
                        boolean incidentReliability,
                        EventCategory category,
                        EventHierarchy hierarchy) {
        this.eventText = eventText;
        this.processingState = processingState;
        // Null is replaced by the default so that encode never reaches processingState.toInt()
        // with a null state. The category and hierarchy below are treated the same way.
        if (this.processingState == null ) {
        	this.processingState = PROCESSING_STATE_DEFAULT;
        }
        this.dateTime = dateTime;
        this.elementInfo = elementInfo;
        this.childAddress = childAddress;
        this.moreTriggers = moreTriggers;
        this.incidentReliability = incidentReliability;
        this.eventCategory = category;
        if (this.eventCategory == null) {
        	this.eventCategory = EVENT_CATEGORY_DEFAULT;
        }
        this.eventHierarchy = hierarchy;
        if (this.eventHierarchy == null) {
        	this.eventHierarchy = EVENT_HIERARCHY_DEFAULT;
        }
        // Must stay after every assignment, because the hash covers all nine fields.
        setHashCode();
    }

    /**
     * Field initializers run before decode, so any tag missing from the stream leaves its field at
     * 0, false, null, or one of the three enum defaults.
     */
    IncidentDataHolderImpl(DecodeData b) throws DecodeDataException {
        decode(b);
    }

    /**
     * Returns the address of the child element that caused the incident,
     * if available. Refer to {@link EposElementInfo address} for semantic
     * details.
     *       
     * Also see {@link #getElementInfo}
     *
     * @return childAddress. If this address is not available
     * a value of 0 is returned.
     */
    public int getChildAddress() {
        return childAddress;
    }

    /**
     * Returns the date and time when the received message was
     * generated.
     *
     * @return dateTime
     */
    public long getDateTime() {
        return dateTime;
    }

    /**
     * Returns attributes of the device to which
     * this incident belongs. Refer to {@link EposElementInfo device info}
     * for details.
     * 
     * Also see {@link #getChildAddress}
     *
     * @return elementInfo
     */
    public EposElementInfo getElementInfo() {
        return elementInfo;
    }

    /**
     * Returns human readable details about the received incident.
     * Refer to {@link MessageText description} for details.
     *      
     * @return eventText
     */
    public MessageText getEventText() {
        return eventText;
    }

    /**
     * Returns <code>true</code> if more triggers exist for this incident.
     *
     * @return moreTriggers
     */
    public boolean hasMoreTriggers() {
        return moreTriggers;
    }

    /**
     * Returns {@link ProcessingState processing state} of the incident.     
     * 
     * @return processingState
     */
    public ProcessingState getProcessingState() {
        return processingState;
    }

    /**
     * Returns information about the reliability of the device
     * generating this incident.
     *
     * @return incidentReliablity
     */
    public boolean getIncidentReliability() {
        return incidentReliability;
    }

    /**
     * Returns hierarchy information for event.
     * Refer to {@link com.siemens.fsp.epos.tl.EventHierarchy hierarchy} for details.
     *
     * @see com.siemens.fsp.epos.tl.EventHierarchy
     *
     * @return eventHierarchy
     */
    public EventHierarchy getEventHierarchy() {
        return eventHierarchy;
    }

    /**
     * Returns category information of the event.
     * Refer to {@link com.siemens.fsp.epos.tl.EventCategory category} for details.
     *
     * @see com.siemens.fsp.epos.tl.EventCategory
     *
     * @return eventCategory
     */
    public EventCategory getEventCategory() {
        return eventCategory;
    }

    public void encode(EncodeData b) throws EncodeDataException {

        // A nested object is wrapped in its own construct so that decode can open and close it
        // with beginConstruct and endConstruct around the nested decoder.
        if (elementInfo != null) {
            b.beginConstruct(TAG_ELEMENT_INFO);
            elementInfo.encode(b);
            b.endConstruct();
        }
        // Example: a childAddress of 0 writes no tag, and decoding then leaves childAddress at 0,
        // which the getter documents as "not available".
        if (childAddress != 0) {
            b.encodeSigned(TAG_CHILD_ADDRESS, childAddress);
        }
        if (moreTriggers) {
            // Only true is written; for an absent tag the receiving side keeps its default of
            // false.
            b.encodeBoolean(TAG_MORE_TRIGGERS, moreTriggers);
        }

        if (eventText != null) {
            b.beginConstruct(TAG_EVENT_TEXT);
            eventText.encode(b);
            b.endConstruct();
        }

        // Compared by reference against the default constant; only a non-default state is sent, as
        // the integer code from toInt.
        if (processingState != PROCESSING_STATE_DEFAULT) {
                b.encodeUnsigned(TAG_PROCESSING_STATE,
                					processingState.toInt());
        }
        if (dateTime != 0 ) {
            b.encodeUnsigned(TAG_DATE_TIME, dateTime);
        }

        if (incidentReliability) {
            b.encodeBoolean(TAG_INCIDENT_RELIABLITY, incidentReliability);
        }

        if (eventCategory != EVENT_CATEGORY_DEFAULT) {
            b.encodeUnsigned(TAG_EVENT_CATEGORY, eventCategory.toInt());
        }
        if (eventHierarchy != EVENT_HIERARCHY_DEFAULT) {
            b.encodeUnsigned(TAG_EVENT_HIERARCHY, eventHierarchy.toInt());
        }
    }

    /**
     * Checks the optional tags in the same ascending order that encode writes them. Each check
     * peeks without consuming, so an absent tag is simply passed over, and the order here must
     * stay in step with encode.
     */
    public void decode(DecodeData b) throws DecodeDataException {

        if (b.peekTag() == TAG_ELEMENT_INFO) {
            // Enters the construct that encode opened for the element info; the nested object
            // reads its own fields from inside it.
            b.beginConstruct();
            elementInfo = TypeLibrary.createEposElementInfo(b);
            b.endConstruct();
        }

        if (b.peekTag() == TAG_CHILD_ADDRESS) {
            // The cast narrows the decoded value to int, matching the int that encode wrote with
            // encodeSigned.
            this.childAddress = (int) b.decodeSigned();
        }

        if (b.peekTag() == TAG_MORE_TRIGGERS) {
            this.moreTriggers = b.decodeBoolean();
        }

        if (b.peekTag() == TAG_EVENT_TEXT) {
            b.beginConstruct();
            eventText = TypeLibrary.createMessageText(b);
            b.endConstruct();
        }

        if (b.peekTag() == TAG_PROCESSING_STATE) {
            // The ProcessingState class is looked up by name on the first decode that needs it,
            // stored in processingStateClass and reused afterwards. Enum.valueOf maps the decoded
            // integer code back to a constant, reversing the toInt call in encode.
            processingState = (ProcessingState) com.siemens.fsp.quickstep.types.Enum.valueOf(processingStateClass
            											 == null ? processingStateClass =
            											 lookupClass("com.siemens.fsp.epos.tl.ProcessingState") :
            												 processingStateClass,(int) b.decodeUnsigned());
        }

        if (b.peekTag() == TAG_DATE_TIME) {
            this.dateTime = b.decodeUnsigned();
        }

        if (b.peekTag() == TAG_INCIDENT_RELIABLITY) {
            this.incidentReliability = b.decodeBoolean();
        }

        if (b.peekTag() == TAG_EVENT_CATEGORY) {
            // Uses the same lazy class lookup and integer-to-constant mapping as the processing
            // state, with its own cache field.
            this.eventCategory = (EventCategory)com.siemens.fsp.quickstep.types.Enum.valueOf(eventCategoryClass
              														== null ? eventCategoryClass =
              				 lookupClass("com.siemens.fsp.epos.tl.EventCategory") :
              					 eventCategoryClass, (int)b.decodeUnsigned());
        }
        if (b.peekTag() == TAG_EVENT_HIERARCHY) {
            // Uses the same lazy lookup and mapping again, cached in eventHierarchyClass.
            this.eventHierarchy = (EventHierarchy)com.siemens.fsp.quickstep.types.Enum.valueOf(eventHierarchyClass
                    == null ? eventHierarchyClass =
 lookupClass("com.siemens.fsp.epos.tl.EventHierarchy") :
eventHierarchyClass, (int)b.decodeUnsigned());
        }
            
        // Recomputed because decode overwrites fields after the field initializers or after an
        // earlier decode; without this, hashCode would return the old value.
        setHashCode();
    }
    
    /**
     * Two holders are equal only when all nine fields match. Comparing the cached hashes first
     * rejects most unequal objects cheaply; this works because setHashCode folds in the same
     * fields that are compared below.
     */
    public boolean equals(Object obj) {
        if (obj == this) return true;		
        if (obj == null || !(obj instanceof IncidentDataHolderImpl)) {
            return false;
        } else {
            if (hashCode() != obj.hashCode())
                return false;

            IncidentDataHolderImpl r = (IncidentDataHolderImpl) obj;
            return (this.dateTime == r.dateTime)
                    && (this.childAddress == r.childAddress)
                    && (this.moreTriggers == r.moreTriggers)
                    && (this.incidentReliability == r.incidentReliability)
                    && (Util.compare(eventText, r.eventText))
                    && (Util.compare(elementInfo, r.elementInfo))
                    && (Util.compare(processingState, r.processingState))
                    && (Util.compare(eventCategory, r.eventCategory))
            		&& (Util.compare(eventHierarchy, r.eventHierarchy));
        }
    }

    /**
     * A null reference prints as "null" and primitives print as they are, e.g.
     * "IncidentDataHolder: eventText=null, dateTime=0, ...".
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("IncidentDataHolder:");
        sb.append(" eventText="
                    + (eventText == null ? "null" : eventText.toString()));
        sb.append(", dateTime=" + dateTime);
        sb.append(", elementInfo="
                    + (elementInfo == null ? "null" : elementInfo.toString()));
        sb.append(", processingState="
                    + (processingState == null ? "null" : processingState
                                .toString()));
        sb.append(", childAddress=" + childAddress);
        sb.append(", moreTriggers=" + moreTriggers);
        sb.append(", incidentReliability=" + incidentReliability);

        sb.append(", eventCategory="
                    + (eventCategory == null ? "null" : eventCategory
                                .toString()));

        sb.append(", eventHierarchy="
                    		+ (eventHierarchy == null ? "null" : eventHierarchy
                                .toString()));
        return sb.toString();
    }

    /**
     * Wire tags for each field. Encode and decode both follow them in ascending order, so the
     * numbering fixes the field order in the stream.
     */
    private static final int TAG_ELEMENT_INFO = 1;
    private static final int TAG_CHILD_ADDRESS = 2;
    private static final int TAG_MORE_TRIGGERS = 3;
    private static final int TAG_EVENT_TEXT = 4;
    private static final int TAG_PROCESSING_STATE = 5;
    private static final int TAG_DATE_TIME = 6;
    private static final int TAG_INCIDENT_RELIABLITY = 7;
    private static final int TAG_EVENT_CATEGORY = 8;
    private static final int TAG_EVENT_HIERARCHY = 9;

    public int hashCode() {
        return hashCode;
    }

    /**
     * Folds all nine fields into the hash through HashCodeUtil.hash, starting from 23 in a fixed
     * order. The set of fields used here must match the set that equals compares.
     */
    private void setHashCode() {
        int hash = 23;
        
        hash = HashCodeUtil.hash(hash, eventText);
        hash = HashCodeUtil.hash(hash, processingState);
        hash = HashCodeUtil.hash(hash, dateTime);
        hash = HashCodeUtil.hash(hash, elementInfo);
        hash = HashCodeUtil.hash(hash, childAddress);
        hash = HashCodeUtil.hash(hash, moreTriggers);
        hash = HashCodeUtil.hash(hash, incidentReliability);
        hash = HashCodeUtil.hash(hash, eventCategory);
        hash = HashCodeUtil.hash(hash, eventHierarchy);

		hashCode = hash;
    }
 
    /**
     * Resolves a class by name. A ClassNotFoundException is rethrown as NoClassDefFoundError,
     * which is unchecked, so callers of decode do not have to declare it.
     */
    static Class lookupClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    /**
     * Caches for the enum classes used by decode; each starts null and is assigned on the first
     * decode that needs it.
     */
    static Class processingStateClass;
    static Class eventCategoryClass;
    static Class eventHierarchyClass;
}
