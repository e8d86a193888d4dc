package com.siemens.fsp.epos.is;

import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.ReasonState;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * This interface covers access to the data of a single incident.
 */
public interface Incident {

    /**
     * Returns the incident id for this incident.
     *
     * @return incident id
     */
    EposObjectId getIncidentId();

    /**
     * Retrieve the element info of this incident.
     *
     * @return element info
     */
    EposElementInfo getElementInfo ();

    /**
     * Update the element info of this incident.
     *
     * @param ei element info to set
     */
    void setElementInfo (EposElementInfo ei );

    /**
     * Retrieves the child address.
     *
     * @return child address
     */
    public int getChildAddress();

    /**
     * Set the child address.
     *
     * @param childAdr child address
     */
    public void setChildAddress (int childAdr);
    
    /**
     * Access to the element reference. If data has been replicated from an external host
     * this service returns <CODE>null</CODE>.
     * @return local element reference or <CODE>null</CODE>
     */
    public Object getIncidentElemRef();
    
    /**
     * Update the element reference.
     * @param eORef reference to update
     */
    public void setIncidentElemRef (Object eORef);

    /**
     * Retrieves the incident remote host id, if this incident is replicated.
     * @return remote host id
     */
    public int getRemoteHostId();
    
    /**
     * Update the host id, if this incident is replicated.
     * @param id id of the global host 
     */
    public void setRemoteHostId(int id);

    /**
     * Checks, if more triggers are expected.
     *
     * @return true, if more trigger are expected
     */
    public boolean hasMoreTriggers();

    /**
     * Change more triggers indication status.
     *
     * @param value true, if more triggers are expected
     */
    public void setMoreTriggers(boolean value);

    /**
     * Retrieves the event category of this incident.
     *
     * @return current event category
     */
    public EventCategory getEventCategory();

    /**
     * Set the event category of this incident.
     *
     * @param ec            event category
     */
    public void setEventCategory(EventCategory ec);

    /**
     * Retrieves a reference to the event text of this incident.
     *
     * @return current event text
     */
    public MessageText getEventText();

    /**
     * Set the event text of this incident.
     *
     * @param text          event text
     */
    public void setEventText (MessageText text);

    /**
     * Retrieves the intervention text of this incident.
     *
     * @return intervention text
     */
    public MessageText getInterventionText();

    /**
     * Set the intervention text of this incident.
     *
     * @param text intervention text
     */
    public void setInterventionText (MessageText text);

    /**
     * Retrieves the processing state.
     *
     * @return processing state of this incident
     */
    public ProcessingState getProcessingState();

    /**
     * Set the processing state.
     *
     * @param ps            processing state
     */
    public void setProcessingState (ProcessingState ps);

    /**
     * Retrieves the current buzzer request mode.
     *
     * @return buzzer request of this incident
     */
    public BuzzerRequest getBuzzerRequest();

    /**
     * Set the buzzer request mode.
     *
     * @param buzzerRequest buzzer request
     */
    public void setBuzzerRequest (BuzzerRequest buzzerRequest);


    /**
     * Retrieves the reason state of this incident.
     *
     * @return reason state
     */
    public ReasonState getReasonState();

    /**
     * Set the reason state of this incident.
     *
     * @param rs            reason state
     */
    public void setReasonState(ReasonState rs);

    /**
     * Retrieves the date/time of the incident.
     *
     * @return time stamp of this incident
     */
    public long getDateTime();

    /**
     * Set the current time in this incident.
     * @param time time to set
     */
    public void setDateTime (long time);

    /**
     * Access to the related list of IR indications.
     *
     * @return IR list
     */
    public IRIndicationList getIRIndicationList();

    /**
     * Access to the related list of enabled external commands.
     *
     * @return command list
     */
    public ERCommandList getERCommandList();

    /**
     * Retrieves the flag for incident reliability.
     *
     * @return true, if the incident is reliable
     */
    public boolean getIncidentReliability();

    /**
     * Set the flag for incident reliability.
     *
     * @param i          true, iff the incident is reliable
     */
    public void setIncidentReliability(boolean i);

    /**
     * Retrieves the verification delay.
     *
     * @return verification delay
     */
    public int getVerificationDelay();

    /**
     * Current verification delay for this incident.
     *
     * @param ms            new delay value
     */
    public void setVerificationDelay(int ms);

    /**
     * Retrieves the scope of the incident.
     *
     * @return true if this is a local incident
     */
    public boolean isLocalScope();

    /**
     * Sets whether this is a local scope incident.
     *
     * @param localScope flag whether this is a local scope incident.
     */
    public void setLocalScope(boolean localScope);

    /**
     * Reports, if the incident is hidden.
     *
     * @return true, if the incident shall not occur within all listings
     */
    public boolean isHidden();

    /**
     * Hides or reveals the incident on request.
     *
     * @param hidden true, if the incident shall be hidden
     */
    public void setHidden (boolean hidden);

    /**
     * Retrieves the Incident Hierarchy flag
     *
     * @return Incident Hierarchy information
     */
    public EventHierarchy getEventHierarchy();

    /**
     * Sets the Incident hierarchy flag
     *
     * @param eventHierarchy information
     */
    public void setEventHierarchy(EventHierarchy eventHierarchy);

    /**
     * Retrieves the Incident Id of a parent event.
     *
     * @return the Incident Id of parent event if there is one, else <code>NULL</code>
     */
    public EposObjectId getParentIncidentId();

    /**
     * Sets the Incident Id of a parent event so that the connection between the child and parent incident is
     * established.
     *
     * @param parentIncidentId EposObjectId
     */
    public void setParentIncidentId(EposObjectId parentIncidentId);

    /**
     * Retrieves the walktest event category of this incident.
     *
     * @return current walktest event category
     */
    public EventCategory getEventCategoryWalktest();

    /**
     * Set the walktest event category of this incident.
     *
     * @param eventCategoryWalktest walktest event category
     */
    public void setEventCategoryWalktest(EventCategory eventCategoryWalktest);

    /**
     * Retrieves the id of the activation state text of this incident.
     *
     * @return current activation state id
     */
    public String getEventTextId();

    /**
     * Set the id of the activation state text of this incident
     *
     * @param id of the activation state text
     */
    public void setEventTextId(String id);

    /**
     * Very special encoder for special purposes only.
     *
     * @param mode mode array for encoding
     * @param data target for encoder service
     * @exception EncodeDataException - if buffer overflow
     */
    public void encode (ReportingMode[] mode, EncodeData data) throws EncodeDataException;


    /**
     * Returns the primary VisibilityTag, which is not contained in the Secondary VisibilityTags.
     *
     * @return VisibilityTag primary visibility tag
     */
    public VisibilityTag getPrimaryVisibilityTag();


    /**
     * Set the primary VisibilityTag.
     *
     * @param val primary visibility tag
     */
    public void setPrimaryVisibilityTag(VisibilityTag val);


    /**
     * Add a secondary tag to the incident. This is the aspect information.
     *
     * @param val secondary visibility tag
     */
    public void addSecondaryVisibilityTag(VisibilityTag val);


    /**
     * Add an arbitrary number of tags to the secondary visibility tags. This is the aspect information.
     *
     * @param vt tag array
     */
    public void addSecondaryVisibilityTag(VisibilityTag[] vt);


    /**
     * Returns the secondary VisibilityTags.
     *
     * @return secondary tags
     */
    public VisibilityTag[] getSecondaryVisibilityTags();


    /**
     * Uses the given tags as the new set of secondary tags. This is faster than using
     * addSecondaryVisibilityTag value-by-value.
     *
     * @param vt tag array
     */
    public void applySecondaryVisibilityTag(VisibilityTag[] vt);


    /**
     * Retrieves if the indication meets the given Visibility Group.
     *
     * @param visibility visibility group to check
     * @return boolean is the indication filtered by the given Visibility Group
     */
    public boolean matches(Visibility visibility);


    /**
     * Retrieves if the indication's primary visibility tag meets the given Visibility
     * Group.
     *
     * @param visibility visibility group to check
     * @return boolean is the indication filtered by the given Visibility Group.
     */
    public boolean matchesPrimaryVisibility(Visibility visibility);


    /**
     * Retrieves if one of the indication's secondary visibility tags
     * corresponds to a tag owned by an area.
     *
     * @param areaId the area's id to match against the tags.
     * @return boolean is any tag pointing to the given area.
     */
    public boolean secondaryVisibilityTagsMatchArea(EposObjectId areaId);


    /**
     * Retrieves if the indication meets the given Visibility Group using aspect visibility.
     *
     * @param visibility visibility group to check
     * @return boolean , is the indication filtered by the given Visibility Group.
     */
    public boolean matchesElementAspect(Visibility visibility);


    /*---------------------------------------------------------------------------
     *
     * getReferencedPhysicalElementType, setReferencedPhysicalElementType
     *
     *--------------------------------------------------------------------------*/

    public String getReferencedPhysicalElementType();
    /**
     * The referenced physical element type is a plain String; null and empty values are not ruled
     * out by this interface.
     */
    public void setReferencedPhysicalElementType(String type);

    /**
     * The requesting element is a plain int id, kept apart from the element info and the child
     * address.
     */
    public int getRequestingElement();
    public void setRequestingElement(int requestingElement);
}
