/*
 * Holds the criteria of a history filter as arrays: event categories, hosts, a from/till time
 * range, a visibility, panels, element categories, element addresses, address labels, element ids
 * and plan numbers, where a null or empty array means that criterion does not restrict. The
 * isMatching methods test one index entry against each criterion, and isMatchingAllCriteria chains
 * them. Encode and decode write and read the fields as tagged constructs in one fixed order.
 * createFiltersIntersection copies two filters, intersects each criterion into a new filter, then
 * marks it optimized and immutable; it throws when two non-empty criteria have nothing in common.
 * createConcernedHostIds does the same for host sets, and once setImmutable has run, every setter
 * only logs an error.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.lhmem.IndexEntry;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 <b>Description:</b><br>
 This class implements the HistoryFilter service by storing the filter criteria in arrays.
 <b>Product:</b><br>
 ePOS
 */
final public class HistoryFilterImpl implements HistoryFilter
{
    /** Debug trace */
    private static final Logger log =
            Logging.getLogger(
                    HistoryServer.class.getName()
            );

    /**
     * Internal storage for EventCategories.
     */
    private EventCategory[] eventCategoryList;

    /**
     * Internal storage for HostId's
     */
    private int[] hostIdList;

    /**
     *  From time-date
     *
     */
    private long fromDateTime ;

    /**
     *  Till time-date
     *
     */
    private long tillDateTime;

    /**
     * @clientCardinality 0..1
     * @associationType visibility
     */
    private Visibility visibility;

    /**
     *  PanelId's
     *
     */
    private EposObjectId[] panelIdList;

    /**
     *  Address to elements
     *
     */
    private int[] elementAddress2List;

    /**
     *  AddressLabel's
     *
     */
    private AddressLabel[] elementAddress1List;

    /**
     *  Element categories
     *
     */
    private ElementCategory[] elementCategoryList;

    /**
     *  Element EposObjectId
     *
     */
    private EposObjectId[] elementIdList;

    /**
     *  Element PlanNumber
     *
     */
    private int[] elementPlanNumberList;


    /**
     * Flag represent, what tha whole filter is immutable becouse already applied to HBS.
     */
    private boolean isImmutable = false;

    /**
     * Set once optimizing() has sorted and de-duplicated the lists. It is also copied from a
     * source filter and set directly on intersection results. While it is true, optimizing()
     * returns at once, so arrays passed to setters afterwards stay in the caller's order.
     */
    private boolean optimized = false;

    /**
     * Shared zero-length arrays stand for a list that is present but empty, and serve as type
     * templates for toArray. They hold no elements, so sharing them across instances exposes no
     * state. EMPTY_PANELIDLIST is used for both EposObjectId lists, panels and element ids.
     */
    private static final EventCategory[] EMPTY_EVENTCATEGORYLIST = {} ;
    private static final int[] EMPTY_INT_LIST = {} ;
    private static final EposObjectId[] EMPTY_PANELIDLIST = {} ;
    private static final ElementCategory[] EMPTY_ELEMENTCATEGORYLIST = {};
    private static final AddressLabel[] EMPTY_ELEMENTADDRESSLABELLIST = {};

    // Tag codes for encoding the message content fields
    // of the primary message.
    // for the context (level 0)
    /** use for mark of global last tag into buffer */
    private static final byte TAG_END                         = -1;
    /** use for partial mark only for last integer value inside sequency */
    private static final byte TAG_VALUE                       =  0;

    /**
     * Field tags 10 to 20. encode writes them in ascending order and decode tests for them in that
     * same order, so a new field tag must be placed at the matching point in both methods.
     */
    private static final byte TAG_EVENTLIST                   = 10;
    private static final byte TAG_IDLIST                      = 11;
    private static final byte TAG_FROM_DATETIME               = 12;
    private static final byte TAG_TILL_DATETIME               = 13;
    private static final byte TAG_VISIBILITY                  = 14;
    private static final byte TAG_PANELIDLIST                 = 15;
    private static final byte TAG_ELEMENTCATEGORYLIST         = 16;
    private static final byte TAG_ELEMENTADDRESSLIST          = 17;
    private static final byte TAG_ELEMENTADDRESSLABELLIST     = 18;
    private static final byte TAG_ELEMENTIDLIST               = 19;
    private static final byte TAG_ELEMENTPLANNUMBERLIST       = 20;

    /**
     * Creates an empty filter.
     */
    HistoryFilterImpl () {
        // After initValue every list is null and both times are 0, so each isMatching method
        // accepts anything, apart from the time check, which still needs a timestamp above 0.
        initValue();
    }

    /**
     * Called by the no-arg constructor and at the start of decode, so a field whose tag is absent
     * from the stream ends up null or 0 and does not keep an earlier value. It also clears
     * isImmutable and optimized, so a decoded filter is always mutable and not yet optimized.
     */
    private void initValue(){
        eventCategoryList = null;
        hostIdList = null;
        isImmutable = false;
        optimized = false;
        fromDateTime = 0;
        tillDateTime = 0;
        visibility = null;
        panelIdList = null;
        elementAddress2List = null;
        elementAddress1List = null;
        elementCategoryList = null;
        elementIdList = null;
        elementPlanNumberList = null;

    }

    /*
     * @param filter - copy history filter
     */
    protected HistoryFilterImpl(HistoryFilter filter) {
        // Starts from the all-null filter, so a criterion the source returns as null stays null,
        // which means no restriction.
        this();

        // A null source leaves the filter empty, and optimizing() is then never called, so
        // optimized stays false.
        if (filter != null){
            EventCategory[] list = null;
            // Each list follows the same three cases: null stays null, an empty array becomes the
            // shared empty constant, and a non-empty array is stored as returned. When the source
            // is a HistoryFilterImpl, its getters already return copies of non-empty arrays, so
            // sorting them in optimizing() leaves the source untouched.
            if ((list = filter.getEventCategoryList()) != null){
                if (list.length > 0)
                  this.eventCategoryList = list;
                else
                  this.eventCategoryList = EMPTY_EVENTCATEGORYLIST;
            }

            int[] hosts =  null;
            if ((hosts = filter.getHostIdList()) != null){
                if (hosts.length > 0)
                  this.hostIdList = hosts;
                else
                  this.hostIdList = EMPTY_INT_LIST;
            }

            EposObjectId[] panels =  null;
            if ((panels = filter.getPanelIdList()) != null){
                if (panels.length > 0)
                  this.panelIdList = panels;
                else
                  this.panelIdList = EMPTY_PANELIDLIST;
            }

            ElementCategory[] elemCategories =  null;
            if ((elemCategories = filter.getElementCategoryList()) != null){
                if (elemCategories.length > 0)
                  this.elementCategoryList = elemCategories;
                else
                  this.elementCategoryList = EMPTY_ELEMENTCATEGORYLIST;
            }

            int[] elemAddresses =  null;
            if ((elemAddresses = filter.getElementAddress2List()) != null){
                if (elemAddresses.length > 0)
                  this.elementAddress2List = elemAddresses;
                else
                  this.elementAddress2List = EMPTY_INT_LIST;
            }

            int[] elemPlanNumbers =  null;
            if ((elemPlanNumbers = filter.getElementPlanNumberList()) != null){
                if (elemPlanNumbers.length > 0)
                  this.elementPlanNumberList = elemPlanNumbers;
                else
                  this.elementPlanNumberList = EMPTY_INT_LIST;
            }

            AddressLabel[] elemAddressLabels = null;
            if ((elemAddressLabels = filter.getElementAddress1List()) != null){
                if (elemAddressLabels.length > 0)
                  this.elementAddress1List = elemAddressLabels;
                else
                  this.elementAddress1List = EMPTY_ELEMENTADDRESSLABELLIST;
            }

            EposObjectId[] elemIds = null;
            if ((elemIds = filter.getElementIdList()) != null){
                if (elemIds.length > 0)
                  this.elementIdList = elemIds;
                else
                  this.elementIdList = EMPTY_PANELIDLIST;
            }

            // Visibility is taken by reference, and the two times are plain copies in which 0
            // means no limit.
            this.visibility = filter.getVisibility();
            this.fromDateTime  = filter.getFromDateTime();
            this.tillDateTime = filter.getTillDateTime();

            // Carrying the flag over means an already optimized source is not sorted again. An
            // unoptimized one has its copied lists sorted and de-duplicated by the call below.
            if (filter instanceof HistoryFilterImpl){
            	this.optimized = ((HistoryFilterImpl)filter).optimized;
            }
            
            // createFiltersIntersection relies on this call, so both of its copied inputs arrive
            // sorted and de-duplicated.
            optimizing();
       }
    }

    /**
     * @param filter - copy history filter
     * @param hostId - local hostId
     */
    protected HistoryFilterImpl(HistoryFilter filter, int hostId) {
        // Builds the per-host form of a filter, used by getReducedHistoryFilter. A null source
        // leaves the filter empty and unoptimized.
        this();
        if (filter == null) return;
        EventCategory[] list = null;
        if ((list = filter.getEventCategoryList()) != null){
            if (list.length > 0)
              this.eventCategoryList = list;
            else
              this.eventCategoryList = EMPTY_EVENTCATEGORYLIST;
        }

        // Whatever hosts the source named, this filter restricts to the single given host. For
        // example, hostId 7 gives {7}.
        int[] hosts = {hostId};
        this.hostIdList = hosts;
        // The visibility is narrowed to the given host through getReducedVisibility. A source
        // without visibility leaves it null.
        if (filter.getVisibility() != null)
          this.visibility = filter.getVisibility().getReducedVisibility(hostId);
        this.fromDateTime  = filter.getFromDateTime();
        this.tillDateTime = filter.getTillDateTime() ;

        
        EposObjectId[] panels =  null;
        if ((panels = filter.getPanelIdList()) != null){
            if (panels.length > 0)
              this.panelIdList = panels;
            else
              this.panelIdList = EMPTY_PANELIDLIST;
        }

        ElementCategory[] elemCategories =  null;
        if ((elemCategories = filter.getElementCategoryList()) != null){
            if (elemCategories.length > 0)
              this.elementCategoryList = elemCategories;
            else
              this.elementCategoryList = EMPTY_ELEMENTCATEGORYLIST;
        }

        int[] elemAddresses =  null;
        if ((elemAddresses = filter.getElementAddress2List()) != null){
            if (elemAddresses.length > 0)
              this.elementAddress2List = elemAddresses;
            else
              this.elementAddress2List = EMPTY_INT_LIST;
        }

        int[] elementPlanNumbers =  null;
        if ((elementPlanNumbers = filter.getElementPlanNumberList()) != null){
            if (elementPlanNumbers.length > 0)
              this.elementPlanNumberList = elementPlanNumbers;
            else
              this.elementPlanNumberList = EMPTY_INT_LIST;
        }

        AddressLabel[] elemAddressLabels = null;
        if ((elemAddressLabels = filter.getElementAddress1List()) != null){
            if (elemAddressLabels.length > 0)
              this.elementAddress1List = elemAddressLabels;
            else
              this.elementAddress1List = EMPTY_ELEMENTADDRESSLABELLIST;
        }

        EposObjectId[] elementIds = null;
        if ((elementIds = filter.getElementIdList()) != null){
            if (elementIds.length > 0)
              this.elementIdList = elementIds;
            else
              this.elementIdList = EMPTY_PANELIDLIST;
        }

        // As in the copy constructor, an already optimized source prevents a second sort of the
        // copied lists.
        if (filter instanceof HistoryFilterImpl){
        	this.optimized = ((HistoryFilterImpl)filter).optimized;
        }

        optimizing();
    }

   /**
     * Creates a filter from encoded data.
     */
   HistoryFilterImpl(DecodeData decodeData) throws DecodeDataException{
       // decode resets all fields first, so no field initialisation is needed here. optimizing()
       // is not called, so the lists keep the order in which they were encoded.
       decode(decodeData);
    }


    /**
     * @param eventCategories this list of filter event categories.
     */
    public void setEventCategoryList(EventCategory[] eventCategories)
    {
        // Stores the caller's array by reference, with no copy, so later changes to that array
        // show in the filter. Once setImmutable has run, the call changes nothing and only logs an
        // error.
        if (!isImmutable) {
            eventCategoryList = eventCategories;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setEventCategoryList",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }

    }

    /**
     * Returns the list of Event Categories.
     *
     * @return Event Category list
     */
    public EventCategory[] getEventCategoryList()
    {
        // A null or empty list is returned as it is. A non-empty one is returned as a shallow
        // copy, so callers cannot reorder the stored list, although the category objects
        // themselves are shared.
        if (eventCategoryList == null || eventCategoryList.length == 0) return eventCategoryList;

        EventCategory[] eventCats = new EventCategory[eventCategoryList.length];
        System.arraycopy(eventCategoryList, 0, eventCats, 0, eventCategoryList.length);
        return eventCats;
    }

    /**
     * Sets the list of hosts.
     *
     * @param hostIdList this list of filter hosts id's.
     */
    public void setHostIdList(int[] hostIdList)
    {
        // Same guard as the other setters: the array is stored by reference unless the filter is
        // immutable.
        if (!isImmutable) {
            this.hostIdList = hostIdList;
        }
        else {
            log.logp(Level.ERROR, getClass().getName(), "setHostIdList",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }

    }

    /**
     * Returns the host ID list.
     *
     * @return the host ID list
     */
    public int[] getHostIdList()
    {
        // A non-empty list is returned as a fresh copy. A null or empty list is returned as
        // stored, so callers can still tell "not set" from "set but empty".
        if (hostIdList == null || hostIdList.length == 0) return hostIdList;

        int[] hostIds = new int[hostIdList.length];
        System.arraycopy(hostIdList, 0, hostIds, 0, hostIdList.length);
        return hostIds;
    }

    /**
     * Returns the Visibility.
     *
     * @return the Visibility restriction
     */
    public Visibility getVisibility()
    {
        // Returned by reference, with no copy, unlike the list getters.
        return visibility;
    }


    /**
     * Sets the visibility restriction of the targeted history entries.
     *
     * @param hostVisibility
     *               the visibility restriction to set.
     */
    public void setVisibility(Visibility hostVisibility)
    {
        if (!isImmutable) {
           visibility = hostVisibility;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setHistoryEntryVisibleBy",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }



    /**
     * Returns the point of time since when the history entries are tageted.
     *
     * If the time stamp is 0 then no limitation is set.
     *
     * @return the point of time as time stamp
     */
    public long getFromDateTime()
    {
    	// 0 means no lower bound. encode omits a 0, and decode then leaves the field at 0.
    	return fromDateTime;
    }



    /**
     * Returns the point of time till when the history entries are targeted.
     *
     * If the time stamp is 0 then no limitation is set.
     *
     * @return the point of time as time stamp
     */
    public long getTillDateTime()
    {
        // 0 means no upper bound. isMatchingTimeCriteria then uses Long.MAX_VALUE in its place.
        return tillDateTime;
    }

    /**
     * Sets the point of time since when the history entries are tageted.
     *
     * If the time stamp is 0 then no limitation is set.
     *
     * @param fromDateTime the point of time as time stamp
     */

    public void setFromDateTime(long fromDateTime)
    {
        // Ignored with an error log once the filter is immutable, like every setter.
        if (!isImmutable) {
           this.fromDateTime  = fromDateTime;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setFromDateTime",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }


    /**
     * Sets the point of time till when the history entries are targeted.
     *
     * If the time stamp is 0 then no limitation is set.
     *
     * @param tillDateTime the point of time as time stamp
     */
    public void setTillDateTime(long tillDateTime)
    {
        if (!isImmutable) {
           this.tillDateTime = tillDateTime;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setTillDateTime",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }

    // Serialize the HistoryFilter data.
    public void encode(EncodeData buffer) throws EncodeDataException
    {
        // Each list is written only when it is non-null. A non-null empty list still produces an
        // empty construct, so decode restores it as an empty array and not as null, which keeps
        // the null-versus-empty distinction across a round trip. Null category entries are
        // skipped.
        if (eventCategoryList != null) {
            buffer.beginConstruct(TAG_EVENTLIST);
            for (int i=0; i<eventCategoryList.length; i++)
            {
                // Categories travel as unsigned ints from toInt, and decode maps them back with
                // EventCategory.valueOf.
                if (eventCategoryList[i] != null) buffer.encodeUnsigned(TAG_VALUE, eventCategoryList[i].toInt());
            }
            buffer.endConstruct();
        }

        if (hostIdList != null) {
            buffer.beginConstruct(TAG_IDLIST);
            for (int i= 0; i < hostIdList.length; i++)
            {
                // Host ids are written signed, so negative ids survive the round trip.
                buffer.encodeSigned(TAG_VALUE, hostIdList[i]);
            }
            buffer.endConstruct();
        }

        // The times are single tagged values, not constructs. Leaving out a 0 costs nothing,
        // because decode's initValue already yields 0.
        if (fromDateTime != 0)
            buffer.encodeSigned(TAG_FROM_DATETIME, fromDateTime);
        if (tillDateTime != 0)
            buffer.encodeSigned(TAG_TILL_DATETIME, tillDateTime);


        // The visibility encodes itself inside its own construct, and decode reads it back with
        // TypeLibrary.createVisibility.
        if (visibility != null) {
            buffer.beginConstruct(TAG_VISIBILITY);
            visibility.encode(buffer);
            buffer.endConstruct();
        }

        if (panelIdList != null) {
            buffer.beginConstruct(TAG_PANELIDLIST);
            for (int i= 0; i < panelIdList.length; i++)
            {
               // Unlike the element id list below, each panel id is encoded straight into the list
               // construct, without a per-item TAG_VALUE wrapper. Decode reads them the same way.
               panelIdList[i].encode(buffer);
            }
            buffer.endConstruct();
        }

        if (elementCategoryList != null) {
            buffer.beginConstruct(TAG_ELEMENTCATEGORYLIST);
            for (int i= 0; i < elementCategoryList.length; i++)
            {
                if (elementCategoryList[i] != null) buffer.encodeUnsigned(TAG_VALUE, elementCategoryList[i].toInt());
            }
            buffer.endConstruct();
        }

        if (elementAddress2List != null) {
            buffer.beginConstruct(TAG_ELEMENTADDRESSLIST);
            for (int i= 0; i < elementAddress2List.length; i++)
            {
                buffer.encodeSigned(TAG_VALUE, elementAddress2List[i]);
            }
            buffer.endConstruct();
        }

        if (elementAddress1List != null) {
            buffer.beginConstruct(TAG_ELEMENTADDRESSLABELLIST);
            for (int i= 0; i < elementAddress1List.length; i++)
            {
                // Each label gets its own TAG_VALUE construct, so decode can open and close one
                // construct per item around createAddressLabel.
                if (elementAddress1List[i] != null) {
                    buffer.beginConstruct(TAG_VALUE);
                    elementAddress1List[i].encode(buffer);
                    buffer.endConstruct();
                }
            }
            buffer.endConstruct();
        }

        if (elementIdList != null) {
            buffer.beginConstruct(TAG_ELEMENTIDLIST);
            for (int i= 0; i < elementIdList.length; i++)
            {
                // Same per-item wrapping as the address labels, which decode mirrors with
                // beginConstruct and endConstruct around createEposObjectId.
                if (elementIdList[i] != null) {
                    buffer.beginConstruct(TAG_VALUE);
                    elementIdList[i].encode(buffer);
                    buffer.endConstruct();
                }
            }
            buffer.endConstruct();
        }


        if (elementPlanNumberList != null) {
            buffer.beginConstruct(TAG_ELEMENTPLANNUMBERLIST);
            for (int i= 0; i < elementPlanNumberList.length; i++)
            {
                buffer.encodeSigned(TAG_VALUE, elementPlanNumberList[i]);
            }
            buffer.endConstruct();
        }
    }

    /**
     * Tags are tested one after another in the fixed encode order, each at most once. A tag that
     * appears out of that order is not read by its own check, and no field after it is read
     * either, because every later peekTag then fails to match.
     */
    public void decode(DecodeData buffer) throws DecodeDataException
    {
        // -- First of all initialize internal fields
        initValue();

        // -- Then decode
        if (buffer.peekTag() == TAG_EVENTLIST)
        {
            ArrayList events = new ArrayList();
            buffer.beginConstruct();
            // Items are read until peekTag reports TAG_END for the current construct. An empty
            // construct therefore yields a zero-length array.
            while (buffer.peekTag() != TAG_END) {
            	// valueOf reverses the toInt used by encode.
            	events.add(EventCategory.valueOf((int) buffer.decodeUnsigned()));
            }
            buffer.endConstruct();
            // The raw ArrayList is copied into a typed array of exactly the decoded size.
            eventCategoryList = (EventCategory[]) events.toArray(new EventCategory[events.size()]);
        }

        if (buffer.peekTag() == TAG_IDLIST)
        {
            ArrayList hostIds = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
            	hostIds.add(new Integer((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            // The values are boxed while collected, then copied into an int array of exact size in
            // list order.
            hostIdList = new int[hostIds.size()];
            int i = 0;
            for (Iterator iter = hostIds.iterator(); iter.hasNext();)
            {
            	hostIdList[i++] = ((Integer)iter.next()).intValue();
            }
        }

        // The times are plain tagged values at the top level, with no construct to open.
        if (buffer.peekTag() == TAG_FROM_DATETIME)
            fromDateTime = buffer.decodeSigned();

        if (buffer.peekTag() == TAG_TILL_DATETIME)
            tillDateTime = buffer.decodeSigned();

        if (buffer.peekTag() == TAG_VISIBILITY)
        {
            buffer.beginConstruct();
            // The visibility is read inside its construct so that endConstruct matches encode's
            // nesting.
            visibility = TypeLibrary.createVisibility(buffer);
            buffer.endConstruct();
        }

        if (buffer.peekTag() == TAG_PANELIDLIST)
        {
            ArrayList panels = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
            	// Panel ids are read directly, with no per-item construct, matching the way encode
            	// writes them.
            	panels.add(TypeLibrary.createEposObjectId(buffer));
            }
            buffer.endConstruct();
            panelIdList = (EposObjectId[]) panels.toArray(new EposObjectId[panels.size()]);
        }


        if (buffer.peekTag() == TAG_ELEMENTCATEGORYLIST)
        {
            ArrayList elemCats = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
                elemCats.add(ElementCategory.valueOf ((int)buffer.decodeUnsigned()));
            }
            buffer.endConstruct();
            elementCategoryList = (ElementCategory[]) elemCats.toArray(new ElementCategory[elemCats.size()]);
        }

        if (buffer.peekTag() == TAG_ELEMENTADDRESSLIST)
        {
            ArrayList elemAddresses = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
            	elemAddresses.add(new Integer((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            elementAddress2List = new int[elemAddresses.size()];
            int i = 0;
            for (Iterator iter = elemAddresses.iterator(); iter.hasNext();)
            {
            	elementAddress2List[i++] = ((Integer)iter.next()).intValue();
            }
        }

        if (buffer.peekTag() == TAG_ELEMENTADDRESSLABELLIST)
        {
            ArrayList elemAddressLabels = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
                // Each label sits in its own TAG_VALUE construct, so it is opened and closed
                // around createAddressLabel.
                buffer.beginConstruct();
                elemAddressLabels.add(TypeLibrary.createAddressLabel(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            elementAddress1List = new AddressLabel[elemAddressLabels.size()];
            int i = 0;
            for (Iterator iter = elemAddressLabels.iterator(); iter.hasNext();)
            {
                elementAddress1List[i++] = (AddressLabel)iter.next();
            }
        }

        if (buffer.peekTag() == TAG_ELEMENTIDLIST)
        {
            ArrayList elemIds = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
                buffer.beginConstruct();
                elemIds.add(TypeLibrary.createEposObjectId(buffer));
                buffer.endConstruct();
            }
            buffer.endConstruct();
            // The list is copied into a typed array in decode order, which is the order encode
            // wrote.
            elementIdList = new EposObjectId[elemIds.size()];
            int i = 0;
            for (Iterator iter = elemIds.iterator(); iter.hasNext();)
            {
                elementIdList[i++] = (EposObjectId)iter.next();
            }
        }

        if (buffer.peekTag() == TAG_ELEMENTPLANNUMBERLIST)
        {
            ArrayList elemPN = new ArrayList();
            buffer.beginConstruct();
            while (buffer.peekTag() != TAG_END) {
            	elemPN.add(new Integer((int)buffer.decodeSigned()));
            }
            buffer.endConstruct();
            elementPlanNumberList = new int[elemPN.size()];
            int i = 0;
            for (Iterator iter = elemPN.iterator(); iter.hasNext();)
            {
            	elementPlanNumberList[i++] = ((Integer)iter.next()).intValue();
            }
        }
    }


    /**
    * Set HistoryFilter as immutable
    */
   protected void setImmutable()
   {
       // Called by createFiltersIntersection on its result. After this, every setter only logs an
       // error. Only initValue, through decode, clears the flag again.
       isImmutable = true;
   }


    /* Check if this component is locally handled in the local computer.
       @param localHostId - the local computer host ID
    */
    public boolean isLocalHost(int localHostId)
    {
        // With a visibility set, the answer is always true. Without one, a null or empty host list
        // matches any host, and otherwise localHostId must appear in the list. For example, hosts
        // {3,5} give true for 5 and false for 4.
        if (visibility == null){
            if (hostIdList == null || hostIdList.length == 0) return true;
            boolean is = false;
            for (int i=0, sz=hostIdList.length; i<sz; i++) {
              if (hostIdList[i] == localHostId) {is = true;  break;}
            }
         return is;
       }
       else
        return true;
    }

    /*
      * Check if the panel matches the panel filter.
         @param panel  - identificator of the panel.
                  pannelIdList may be simple enumerated filter.
    */
    public boolean isMatchingPanel(int panel)
    {
      // Compares the given number with getPanelId of each listed id. A null or empty panel list
      // matches every panel.
      if (panelIdList == null || panelIdList.length == 0) return true;
      boolean is = false;     //in fact is external panel event
      for (int i=0; i< panelIdList.length; i++){
        if (panelIdList[i].getPanelId() == panel) {is = true;  break;}
      }
      return is;
    }

   /**
    * A null or empty category list means every event category matches.
    */
   private final boolean isAllEventCategories(){
       if (eventCategoryList == null || eventCategoryList.length == 0)  return true;
       else return false;
    }


     /** Computes the intersection of two history filters.
     *
     * @param  primaryFilter - input filter.
     * @param  secondaryFilter - optional filter which is intersected by primaryFilter.
     * @return HistoryFilterImpl - result intersecting filter.
     * @exception HistoryFiltersIntersectionException  - the information about all cases of an unsuccessful invoking
      */
    public static HistoryFilterImpl createFiltersIntersection(HistoryFilter primaryFilter,
                                                               HistoryFilter secondaryFilter ) throws HistoryFiltersIntersectionException
    {
      // Both inputs are copied through the copy constructor, which also sorts and de-duplicates
      // them, so the caller's filters are never modified. A null primaryFilter gives an empty
      // copy, which restricts nothing.
      HistoryFilterImpl primary = null;
      HistoryFilterImpl secondary = null ;
      // The copy's list getters return copies again, so the intersection below works on arrays
      // that no other filter holds.
      primary = new HistoryFilterImpl(primaryFilter);
      if (secondaryFilter != null)
        secondary = new HistoryFilterImpl(secondaryFilter);
      // The result is filled through its setters while still mutable and locked at the end. No
      // host list is set here; host sets are intersected by createConcernedHostIds.
      HistoryFilterImpl res = new HistoryFilterImpl();
      // Intersection Category
      if (secondary != null &&  !secondary.isAllEventCategories())
      {
          // When only the secondary filter restricts categories, its list is taken as it is.
          if (primary.isAllEventCategories())
            res.setEventCategoryList(secondary.getEventCategoryList());
          else
          {
              // Categories are intersected by subordination: of each related pair the narrower
              // category is kept.
              LinkedList primaryList = new LinkedList();
              EventCategory[] primaryCats = primary.getEventCategoryList();
              EventCategory[] secondaryCats = secondary.getEventCategoryList();
              for (int i = 0; i < primaryCats.length; i++)
                for (int y = 0; y < secondaryCats.length; y++) {
                  // Each pair is tested both ways, and the narrower side is kept. For example,
                  // primary {A} and secondary {A1, A2}, where A1 and A2 are subordinated to A,
                  // give {A1, A2}. Primary {A1} and secondary {A} give {A1}. Pairs related in
                  // neither direction add nothing.
                  if (secondaryCats[y].isSubordinatedTo(primaryCats[i])) primaryList.add(secondaryCats[y]);
                  else if (primaryCats[i].isSubordinatedTo(secondaryCats[y])) primaryList.add(primaryCats[i]);
                }
              // An empty intersection cannot be stored, because an empty list would mean "all
              // categories", so it is reported as an exception instead.
              if (primaryList.size() == 0)
                throw new HistoryFiltersIntersectionException("No event category intersection! Invalid input parameters - " +
                                                              "no event categories for History Browser service!");
              // eventCategoryOptimizing then sorts the collected list and drops entries
              // subordinated to an earlier one.
              res.setEventCategoryList((EventCategory[])primaryList.toArray(EMPTY_EVENTCATEGORYLIST));
              res.eventCategoryOptimizing();
          }
      }
      else
        res.setEventCategoryList(primary.getEventCategoryList());
      // Visibility may be set in one filter only
      if (primary.getVisibility() != null && (secondary != null && secondary.getVisibility() != null)) {
        // Only one of the two filters may carry a visibility. When one does, it is copied to the
        // result by reference.
        throw new HistoryFiltersIntersectionException("VisibleBy operation is allowed for one filter only!");
      }
      if (primary.getVisibility() != null){
          res.setVisibility(primary.getVisibility());
      }  else {
           if (secondary != null && secondary.getVisibility() != null){
              res.setVisibility(secondary.getVisibility());
          }
      }

      // A secondary panel list that is null or empty does not restrict, so the primary's list,
      // null or not, goes to the result.
      if (secondary != null && secondary.getPanelIdList() != null && secondary.getPanelIdList().length != 0)
      {
        // Panel lists treat null and empty alike as "no restriction", like the other lists.
        if (primary.getPanelIdList() == null || primary.getPanelIdList().length == 0) {
          // Only the secondary restricts, so its list is taken as it is.
          res.setPanelIdList(secondary.getPanelIdList());
        }    else {
           LinkedList primaryPanels = new LinkedList();
           EposObjectId[] primaryIds = primary.getPanelIdList();
           for (int i = 0; i < primaryIds.length; i++)
             primaryPanels.add(primaryIds[i]);
           LinkedList secondaryPanels = new LinkedList();
           EposObjectId[] secondaryIds = secondary.getPanelIdList();
           for (int i = 0; i < secondaryIds.length; i++)
             secondaryPanels.add(secondaryIds[i]);
           // retainAll keeps the primary's order and compares panel ids with EposObjectId.equals.
           primaryPanels.retainAll(secondaryPanels);
           if (primaryPanels.size() == 0)
             throw new HistoryFiltersIntersectionException("No panel intersection! Invalid input parameters - " +
                                                           "no panels for History Browser service!");
           // Panel lists are not de-duplicated by optimizing(), so uniquePanelIds removes repeats
           // here and keeps first occurrences.
           res.setPanelIdList( uniquePanelIds( (EposObjectId[])primaryPanels.toArray(EMPTY_PANELIDLIST) ) );
        }
      }else {
        // Without a restricting secondary, the primary's panel list passes through unchanged,
        // whether null, empty or not.
        res.setPanelIdList(primary.getPanelIdList());
      }

      // Intersection of the time ranges: the later FromTime and the earlier TillTime
      // are taken, a value of 0 means no limitation.
      if (secondary != null && secondary.isTimeRangeRestriction()) {
          if (!primary.isTimeRangeRestriction()){
              res.setFromDateTime(secondary.getFromDateTime());
              res.setTillDateTime(secondary.getTillDateTime());
          }
          else {
              // For example, primary from 100 till 0 and secondary from 50 till 200 give from 100
              // till 200. Math.max is right even when one side is 0, because 0 means no lower
              // bound.
              res.setFromDateTime(Math.max(primary.getFromDateTime(), secondary.getFromDateTime()));
              //Set min till time
              if (primary.getTillDateTime() == 0)
                res.setTillDateTime(secondary.getTillDateTime());
              else {
                if (secondary.getTillDateTime() == 0)
                  res.setTillDateTime(primary.getTillDateTime());
                else
                  res.setTillDateTime(Math.min(primary.getTillDateTime(),secondary.getTillDateTime()));
              }
          }
      }
       else {
          // Without a secondary time restriction, the primary's bounds pass through, including 0
          // for no limit.
          res.setFromDateTime(primary.getFromDateTime());
          res.setTillDateTime(primary.getTillDateTime());
      }


      // Element categories are intersected by exact equality through retainAll, not by
      // subordination as event categories are. For example, {C1, C2} and {C2, C3} give {C2}.
      if (secondary != null && !secondary.isAllElementCategories())
      {
         //secondary exist
         if (primary.isAllElementCategories())
           res.setElementCategoryList(secondary.getElementCategoryList());
         else
         {
             // Arrays.asList is wrapped in a LinkedList because retainAll must remove items, which
             // the fixed-size list from asList cannot do.
             LinkedList primaryList = new LinkedList(Arrays.asList(primary.getElementCategoryList()));
             List secondaryList = Arrays.asList(secondary.getElementCategoryList());
             primaryList.retainAll(secondaryList);
             if (primaryList.size() == 0)
               throw new HistoryFiltersIntersectionException("No element category intersection! Invalid input parameters - " +
                                                             "no element categories for History Browser service!");
             res.setElementCategoryList((ElementCategory[])primaryList.toArray(EMPTY_ELEMENTCATEGORYLIST));
         }
      } else res.setElementCategoryList(primary.getElementCategoryList());

      if (secondary != null && (secondary.getElementAddress2List() != null && secondary.getElementAddress2List().length != 0))
      {
         //secondary exist
         if (primary.getElementAddress2List() == null || primary.getElementAddress2List().length == 0)
           res.setElementAddress2List(secondary.getElementAddress2List());
         else
         {
             // The int arrays are boxed to Integer so that retainAll compares values with equals.
             // For example, {4, 7, 9} and {7, 9, 12} give {7, 9}.
             LinkedList primaryList = new LinkedList(Arrays.asList(convertToIntegerArray(primary.getElementAddress2List())) );
             List secondaryList = Arrays.asList(convertToIntegerArray(secondary.getElementAddress2List()) );
             primaryList.retainAll(secondaryList);
             if (primaryList.size() == 0)
               throw new HistoryFiltersIntersectionException("No element address intersection! Invalid input parameters - " +
                                                             "no element address for History Browser service!");
             // convertToIntArray unboxes the retained Integers back into an int array, in the
             // primary's order.
             res.setElementAddress2List(convertToIntArray(primaryList.toArray()));
         }
      }  else res.setElementAddress2List(primary.getElementAddress2List());

      if (secondary != null && (secondary.getElementAddress1List() != null && secondary.getElementAddress1List().length != 0))
      {
         //secondary exist
         if (primary.getElementAddress1List() == null || primary.getElementAddress1List().length == 0)
           res.setElementAddress1List(secondary.getElementAddress1List());
         else
         {
             // Labels are compared with AddressLabel.equals. An empty result raises the exception
             // below, for the same reason as with the categories.
             LinkedList primaryList = new LinkedList(Arrays.asList(primary.getElementAddress1List()));
             List secondaryList = Arrays.asList(secondary.getElementAddress1List());
             primaryList.retainAll(secondaryList);
             if (primaryList.size() == 0)
               throw new HistoryFiltersIntersectionException("No element AddressLabel intersection! Invalid input parameters - " +
                                                             "no element AddressLabel for History Browser service!");
             res.setElementAddress1List((AddressLabel[])primaryList.toArray(EMPTY_ELEMENTADDRESSLABELLIST));
         }
      } else res.setElementAddress1List(primary.getElementAddress1List());

      if (secondary != null && (secondary.getElementIdList() != null && secondary.getElementIdList().length != 0))
      {
         //secondary exist
         if (primary.getElementIdList() == null || primary.getElementIdList().length == 0)
           res.setElementIdList(secondary.getElementIdList());
         else
         {
             // Element ids use EposObjectId.equals. The empty-result exception below reuses the
             // address-label message text.
             LinkedList primaryList = new LinkedList(Arrays.asList(primary.getElementIdList()));
             List secondaryList = Arrays.asList(secondary.getElementIdList());
             primaryList.retainAll(secondaryList);
             if (primaryList.size() == 0)
               throw new HistoryFiltersIntersectionException("No element AddressLabel intersection! Invalid input parameters - " +
                                                             "no element AddressLabel for History Browser service!");
             res.setElementIdList((EposObjectId[])primaryList.toArray(EMPTY_PANELIDLIST));
         }
      } else res.setElementIdList(primary.getElementIdList());

       if (secondary != null && (secondary.getElementPlanNumberList() != null && secondary.getElementPlanNumberList().length != 0) )
       {
         //secondary exist
         if (primary.getElementPlanNumberList() == null || primary.getElementPlanNumberList().length == 0)
           res.setElementPlanNumberList(secondary.getElementPlanNumberList());
         else
         {
             // Plan numbers are boxed and intersected the same way as the element addresses.
             LinkedList primaryList = new LinkedList(Arrays.asList(convertToIntegerArray(primary.getElementPlanNumberList())) );
             List secondaryList = Arrays.asList(convertToIntegerArray(secondary.getElementPlanNumberList()) );
             primaryList.retainAll(secondaryList);
             if (primaryList.size() == 0)
               throw new HistoryFiltersIntersectionException("No element address intersection! Invalid input parameters - " +
                                                             "no element planNumbers for History Browser service!");
             res.setElementPlanNumberList(convertToIntArray(primaryList.toArray()));
         }
      } else res.setElementPlanNumberList(primary.getElementPlanNumberList());

      // Every list here comes from the already optimized copies and is filtered in order, or has
      // just been optimized, so marking it stops a later optimizing() call from reworking it.
      res.optimized = true;
      // The resulting filter is marked as optimized and made immutable.
      res.setImmutable();
      return res;
    }

     // Analysis the filter of not having to restriction on time range
    public boolean isTimeRangeRestriction(){
        // True when either bound is non-zero. A filter with from 0 and till 0 has no time
        // restriction.
        return (getFromDateTime() != 0 || getTillDateTime() != 0)  ? true : false;
   }


    /**
     *  Compare one AddressLabel with elementAddressLabels list.
     *
     * @param comp - comparable AddressLabel
     * @return boolean - true if is in into elementAddressLabels else false
     */
    public boolean isMatchingElementAddress1(AddressLabel comp)
    {
        // An empty or null list matches any label, including null. Otherwise a null label never
        // matches, and others must be equal to a listed label.
        if (elementAddress1List  == null || elementAddress1List.length == 0) return true;
        boolean res = false;
        if (comp != null)
            for (int i=0; i< elementAddress1List.length; i++)
            {
              if (comp.equals(elementAddress1List[i])) {res = true;  break;}
            }
        return res;
    }

     /**
     *  Compare one int with elementAddress2List.
     *
     * @param comp - comparable int
     * @return boolean - true if is in into elementAddress2List else false
     */
    public boolean isMatchingElementAddress2(int comp)
    {
        // An empty or null list matches every address. Otherwise the value must equal a listed
        // address.
        if (elementAddress2List  == null || elementAddress2List.length == 0) return true;
        boolean res = false;
            for (int i=0; i< elementAddress2List.length; i++)
            {
              if (comp == elementAddress2List[i]) {res = true;  break;}
            }
        return res;
    }

     /**
     *  Compare one int with elementPlanNumberList.
     *
     * @param comp - comparable int
     * @return boolean - true if is in into elementPlanNumberList else false
     */
    public boolean isMatchingElementPlanNumber(int comp)
    {
        // An empty or null list matches every plan number. Otherwise the value must equal a listed
        // number.
        if (elementPlanNumberList  == null || elementPlanNumberList.length == 0) return true;
        boolean res = false;
            for (int i=0; i< elementPlanNumberList.length; i++)
            {
              if (comp == elementPlanNumberList[i]) {res = true;  break;}
            }
        return res;
    }

    /**
     *  Compare one ElementCategory with elementCategoryList.
     *
     * @param comp - comparable ElementCategory
     * @return boolean - true if is in into elementCategoryList else false
     */

    public boolean isMatchingElementCategory(ElementCategory comp)
    {
        // Unlike the intersection, which uses equality, matching uses subordination: an entry
        // passes when its category is subordinated to any listed category. A null category passes
        // only when there is no list.
        if (elementCategoryList  == null || elementCategoryList.length == 0) return true;
        boolean res = false;
        if (comp != null)
            for (int i=0; i< elementCategoryList.length; i++)
            {
              if (comp.isSubordinatedTo(elementCategoryList[i])) {res = true;  break;}
            }
        return res;
    }

      /**
     *  Compare one EposObjectId with elementIdList.
     *
     * @param comp - comparable EposObjectId
     * @return boolean - true if is in into elementIdList else false
     */
    public boolean isMatchingElementId(EposObjectId comp)
    {
        // An empty or null list matches every element. Otherwise the id must equal a listed id,
        // and null never matches.
        if (elementIdList  == null || elementIdList.length == 0) return true;
        boolean res = false;
        if (comp != null)
          for (int i=0; i< elementIdList.length; i++)
          {
              if (comp.equals(elementIdList[i])) {res = true;  break;}
          }
      return res;
    }


    // Static operation for building the list of concerned hosts Ids
    // as the intersection of the hosts of the primary and the secondary filter.
    // If the comparing sets are empty then is empty also the result set.
    // An empty intersection of non-empty sets raises an exception.
    public static int[] createConcernedHostIds(int localHostId, HistoryFilterImpl primary, HistoryFilterImpl secondary)
                                             throws HistoryFiltersIntersectionException
    {

       // This default is replaced in every branch below. It is never returned as it is.
       int[] hostIds = {localHostId};

       // With no filters at all, the result is an empty array. An empty side is treated below as
       // "no host restriction", not as "no hosts".
       if (primary == null && secondary == null)
          return new int[0];
       else if (primary != null && secondary == null)
           hostIds = primary.getConcernedHostIds(localHostId);
       else  if (primary == null && secondary != null)
          hostIds = secondary.getConcernedHostIds(localHostId);
       else {
         // primary != null && secondaryFilter != null
          // create interseption
          int[] primaryTotalHostIdList = primary.getConcernedHostIds(localHostId);
          int[] secondaryTotalHostIdList = secondary.getConcernedHostIds(localHostId);
          // An empty concerned-host list arises only from an empty host list, or from a visibility
          // whose getPrimaryHosts is null. It is taken to restrict nothing, so the other side is
          // returned unchanged and without uniqueHostIds.
          if (primaryTotalHostIdList.length == 0 && secondaryTotalHostIdList.length == 0) return primaryTotalHostIdList;
          if (primaryTotalHostIdList.length == 0) return secondaryTotalHostIdList;
          if (secondaryTotalHostIdList.length == 0) return primaryTotalHostIdList;
          LinkedList primaryList = new LinkedList();
          for (int i=0, sz=primaryTotalHostIdList.length; i<sz; i++) {
            primaryList.add(new Integer(primaryTotalHostIdList[i]));
          }
          List secondaryList = new ArrayList();
          for (int i=0, sz=secondaryTotalHostIdList.length; i<sz; i++) {
            secondaryList.add(new Integer(secondaryTotalHostIdList[i]));
          }
          // For example, primary {1,2,3} and secondary {2,3,4} keep {2,3}. Disjoint non-empty sets
          // leave an empty list and raise the exception below.
          primaryList.retainAll(secondaryList);
          hostIds = new int[primaryList.size()];
          for (int i=0, sz = primaryList.size(); i<sz; i++) {
            hostIds[i] = ((Integer)primaryList.get(i)).intValue();
          }
          // An empty result cannot be returned, because callers treat empty as unrestricted.
          if (hostIds.length == 0) {
            throw new HistoryFiltersIntersectionException("No hosts intersection! Invalid input parameters - " +
                                                          "no host for History Browser service!");
          }
          //exist intersection
        }

      // uniqueHostIds sorts the array it receives in place. In the single-filter branches, that
      // array can be the filter's own host list, as returned by getConcernedHostIds.
      return uniqueHostIds(hostIds);
    }

    //Core reduction is optimizing EventCategoryList
    private void eventCategoryOptimizing(){

       // Sorts the list, then for each remaining entry nulls every later entry subordinated to it.
       // cnt counts the nulls as the outer index reaches them. For example, [A, A1, B], where A1
       // is subordinated to A, nulls A1, gives cnt 1 and yields [A, B]. Only entries sorted after
       // the category they are subordinated to are dropped.
       if (eventCategoryList == null) return;
       // Sort, then drop every category subordinated to an earlier one
       Arrays.sort(eventCategoryList);
       // The string is built only when debug logging is enabled.
       if (log.isLoggable(Level.DEBUG)){
          log.logp(Level.DEBUG, this.getClass().getName(), "eventOptimizing",
                                new StringBuffer().append("Number of the EvCategory entries - before optimalization = ").append(eventCategoryList.length).toString());
       }
       EventCategory cat = null;
       EventCategory subcat = null;
       int cnt = 0;
       int sz = eventCategoryList.length;
       // The outer loop skips entries already nulled, so a dropped category never removes others.
       for (int i = 0; i < sz; i++){
          if ((cat = eventCategoryList[i]) != null){
            for (int y = i+1; y < sz; y++){
              if ((subcat = eventCategoryList[y]) != null && subcat.isSubordinatedTo(cat))
                  eventCategoryList[y] = null;
            }
          }
          else cnt++;
       }
       // Compacts only when something was dropped. The new array keeps the sorted order of the
       // surviving entries.
       if (cnt > 0){
          int sz1 = eventCategoryList.length - cnt;
          EventCategory[] list = new EventCategory[sz1];
          for (int i = 0, y = 0; i < eventCategoryList.length; i++){
            if ((cat = eventCategoryList[i]) != null){
              list[y++] = cat;
            }
          }
          eventCategoryList = list;
          
          if (log.isLoggable(Level.DEBUG) && cnt > 0){
        	  log.logp(Level.DEBUG, this.getClass().getName(), "eventOptimizing",
               	 new StringBuffer().append("Number of deleted Category entries = ").append(cnt).toString());	
      		log.logp(Level.DEBUG, this.getClass().getName(), "eventOptimizing",
                       new StringBuffer().append("Number of the EvCategory entries - after optimalization = ").append(eventCategoryList.length).toString());
   
        }
       }
    }


    /**
     * Runs once per filter. Each list is passed through a TreeSet, which sorts it by natural order
     * and drops entries equal under compareTo. Event categories are then also thinned by
     * subordination. panelIdList is left as it is; panels are de-duplicated only during
     * intersection.
     */
    public void optimizing(){
        if (!optimized){
            List lec1 = null;
            Set set1 = null;

        	// Arrays.asList wraps the array without copying, and the TreeSet then builds the new,
        	// sorted and duplicate-free array.
        	if (eventCategoryList != null){
              // Remove duplicates and sort via TreeSet
              lec1 = Arrays.asList(eventCategoryList);
              set1 = new TreeSet();
              set1.addAll(lec1);
              eventCategoryList = (EventCategory[]) set1.toArray(new EventCategory[set1.size()]);
              eventCategoryOptimizing();
           }
           // uniqueHostIds sorts and de-duplicates lists of two or more hosts. The extra sort
           // handles the zero- and one-element lists it returns unchanged.
           if (hostIdList != null){
              hostIdList = uniqueHostIds(hostIdList);
              if (hostIdList != null){
                Arrays.sort(hostIdList);
              }
           }

           // Element categories are sorted and de-duplicated by natural order, and not thinned by
           // subordination.
           if (elementCategoryList != null){
               lec1 = Arrays.asList(elementCategoryList);
               set1 = new TreeSet();
               set1.addAll(lec1);
               elementCategoryList = (ElementCategory[]) set1.toArray(new ElementCategory[set1.size()]);
           }
           if (elementAddress2List != null){
        	   // The ints are boxed so the TreeSet can order them numerically. For example,
        	   // {9,4,9} becomes {4,9}.
        	   lec1 = new LinkedList(Arrays.asList(convertToIntegerArray(elementAddress2List)));
               set1 = new TreeSet();
               set1.addAll(lec1);
               elementAddress2List =  convertToIntArray(set1.toArray() );
           }
           if (elementAddress1List !=  null){
              lec1 = Arrays.asList(elementAddress1List);
              set1 = new TreeSet();
              set1.addAll(lec1);
              elementAddress1List =   (AddressLabel[]) set1.toArray(new AddressLabel[set1.size()]);
           }
           if ( elementIdList != null) {
              lec1 = Arrays.asList(elementIdList);
              set1 = new TreeSet();
              set1.addAll(lec1);
              elementIdList =  (EposObjectId[]) set1.toArray(new EposObjectId[set1.size()]);
           }
           if (elementPlanNumberList != null) {
        	   lec1 = new LinkedList(Arrays.asList(convertToIntegerArray(elementPlanNumberList)));
               set1 = new TreeSet();
               set1.addAll(lec1);
               elementPlanNumberList = convertToIntArray(set1.toArray());
            }
            optimized = true;
       } //  if (!optimized)
    }


    /**
     * Sorts the given array in place, then copies each distinct value once and trims the result.
     * For example, {5,3,5,1} sorts to {1,3,5,5}, fills {1,3,5,0} with rid 3, and trims to {1,3,5}.
     * A null array, or one of length 0 or 1, is returned as the same reference.
     */
    static public int[] uniqueHostIds(int[] orghid){
       int[] reshid = null;
       if (orghid != null && orghid.length > 1){
           reshid = new int[orghid.length];
           // Sorts the given array in place, then copies each distinct value once
           Arrays.sort(orghid);
           // Because the array is sorted, equal values sit next to each other, so comparing each
           // value with the last one copied is enough to skip repeats.
           reshid[0] = orghid[0];
           int rid = 1;
           int val = orghid[0];
           for (int i=1, sz = orghid.length; i<sz; i++ ){
              if (orghid[i] != val){
                reshid[rid] = orghid[i];
                val = orghid[i];
                rid++;
              }
           }
           // When repeats were found, the unused tail is cut off by copying the first rid values.
           if (rid != reshid.length){
             int[] o = reshid;
             reshid = new int[rid];
             for (int i = 0; i< rid; i++){
               reshid[i] = o[i];
             }
           }
       }
       else reshid =  orghid;
       return reshid;
    }

    /**
     * Keeps the first occurrence of each id, in the original order, using equals through
     * List.contains. For example, [p1, p2, p1] gives [p1, p2]. A null array or one of length 0 or
     * 1 is returned unchanged.
     */
    static public EposObjectId[] uniquePanelIds(EposObjectId[] orgpid){
       EposObjectId[] respid = null;
       if (orgpid != null && orgpid.length > 1){
         List resl = new ArrayList();
         for (int i = 0; i< orgpid.length; i++){
           // contains is a linear search, so the whole pass is quadratic in the number of panel
           // ids.
           if (!resl.contains(orgpid[i])){
              resl.add(orgpid[i]);
           }
         }
         respid = (EposObjectId[])resl.toArray(EMPTY_PANELIDLIST);
       }
       else respid = orgpid;
       return respid;
    }


    // Compare one EventCategory with eventCategoryList.
    public  boolean isMatchingEventCategory(EventCategory comp){
         // An entry matches when its category is subordinated to any listed one. A null category
         // matches only when the filter has no category list.
         boolean is = false;
         if (isAllEventCategories()) {
            is = true;
         }
         else
            if (comp != null){
               for (int i = 0, sz = eventCategoryList.length; i < sz; i++){
                 if (comp.isSubordinatedTo(eventCategoryList[i])){
                   is = true;
                   break;
                 }
               }
            }
        return is;
    }


   public boolean isMatchingVisibility(VisibilityTag  comp)
   {
       // A filter without visibility accepts every entry.
       if (visibility ==  null) return true;
       // An entry without a visibility tag passes even when the filter sets a visibility.
       if (comp == null) return true;
       return  visibility.matches(comp);
    }



    // Compare timestamp fromDateTime < current TimeStamp < tillDateTime.
    public  boolean isMatchingTimeCriteria(long dateTime){
        // Both bounds are exclusive. For example, from 100 and till 200 accept 150 but reject 100
        // and 200. A till of 0 is replaced by Long.MAX_VALUE, and a from of 0 still rejects
        // timestamps at or below 0.
        return (dateTime > fromDateTime &&  dateTime < (tillDateTime == 0 ? Long.MAX_VALUE : tillDateTime)) ? true : false;
    }

    /**
     * The checks short-circuit in this order, so the first failing criterion ends the test. Hosts
     * are not checked here; isLocalHost covers them. ind must not be null.
     */
    public boolean isMatchingAllCriteria(IndexEntry ind){
          return  isMatchingEventCategory(ind.getEventCategory())
          && isMatchingTimeCriteria(ind.getTimeStamp())
          && isMatchingPanel(ind.getPanelId())
          && isMatchingElementCategory(ind.getElementCategory())
          && isMatchingElementId(ind.getElementId())
          && isMatchingElementAddress1(ind.getElementAddress1())
          && isMatchingElementAddress2(ind.getElementAddress2())
          && isMatchingElementPlanNumber(ind.getPlanNumber() )
          && isMatchingVisibility(ind.getVisibilityTag())
          ;
    }

    /**
     * For each list, the text tells null apart from empty, and both times are formatted even when
     * they are 0.
     */
    public  String toString(){
        return   new StringBuffer().append("EventCategories = ")
                    .append(eventCategoryList == null ? "null " : Arrays.asList(eventCategoryList).toString())
                    .append(" | Hosts = ")
                    .append(hostIdList == null ? "null" : (hostIdList.length == 0 ? "all hosts" :  arrayToString(hostIdList)))
                    .append(" | Panels = ")
                    .append( panelIdList == null ? "null - panel filter ignored" :
                      (panelIdList.length  == 0 ? "all panels - panel filter ignored" : arrayToString(panelIdList)))
                    .append( " | Elements = ")
                    .append(elementIdList == null ? "null - elementId filter ignored" : ( elementIdList.length  == 0 ?
                                      "all elementId's - elementId filter ignored" : arrayToString(elementIdList)))
                    .append(" | ElementCategories = ")
                    .append(elementCategoryList == null ? "null - ElementCategories filter ignored" :
                    ( elementCategoryList.length  == 0 ? "all ElementCategories - filter ignored" :  Arrays.asList(elementCategoryList).toString()))
                    .append(" | ElementAddress = ")
                    .append(elementAddress2List == null ? "null - ElementAddress filter ignored" :
                    ( elementAddress2List.length  == 0 ? "all ElementAddresses - filter ignored" :  arrayToString(elementAddress2List)))
                    .append(" | ElementAddressLabel = ") 
                    .append(elementAddress1List == null ? "null - ElementAddresslabel filter ignored" :
                    ( elementAddress1List.length  == 0 ? "all ElementAddressLabels - filter ignored" :  Arrays.asList(elementAddress1List).toString()))
                    .append(" | ElementPlanNumber = ")
                    .append(elementPlanNumberList == null ? "null - ElementPlanNumber filter ignored" :
                       ( elementPlanNumberList.length  == 0 ? "all elementPlanNumberList - filter ignored" :  arrayToString(elementPlanNumberList)))
                    .append("| Visibility = ")
                    .append(visibility == null ? "null" : visibility.toString())

                    .append(" | FromDateTime = ")
                    .append(I18nLibrary.toDisplayFormat(TimeFormatVariant.YYYYMMDDhhmmss , fromDateTime))
                    .append(" | TillDateTime = ")
                    .append(I18nLibrary.toDisplayFormat(TimeFormatVariant.YYYYMMDDhhmmss , tillDateTime ))
                    .toString();
    }


    /**
     * Joins the values with commas inside "[ " and " ]". For example, {1,2} gives "[ 1,2 ]".
     */
    private String arrayToString(int[]  intArray)
    {
         StringBuffer sb = new StringBuffer();
         sb.append("[ ");
         for (int i = 0 ; i < intArray.length; i++){
             if (i != 0) sb.append(",");
             sb.append(intArray[i]);
         }
         sb.append(" ]");
         return sb.toString();
     }


    /**
     * Same layout as the int version, using each id's toString through StringBuffer.append.
     */
    private String arrayToString(EposObjectId[]  intArray)
    {
         //Compose
         StringBuffer sb = new StringBuffer();
         sb.append("[ ");
         for (int i = 0 ; i < intArray.length; i++){
             if (i != 0) sb.append(",");
             sb.append(intArray[i]);
         }
         sb.append(" ]");
         return sb.toString();
     }

    /**
     * A null array gives null. Otherwise each int is boxed in order so that it can go into
     * collections.
     */
    static private Integer[] convertToIntegerArray(int[] intArray){
    	if (intArray == null){
    		return null;
    	}
    	
    	Integer[] ret = new Integer[intArray.length];
    	for (int i=0; i < intArray.length; i++){
    		ret[i] = new Integer(intArray[i]);
    	}
    	return ret;
    }
    
    /**
     * Elements that are not Integer leave 0 at their position. A null array gives null.
     */
    static private int[] convertToIntArray(Object[] intArray){
    	if (intArray == null){
    		return null;
    	}
    	
    	int[] ret = new int[intArray.length];
    	for (int i=0; i < intArray.length; i++){
    		// Every caller passes arrays taken from collections of Integer, so each element here
    		// is unboxed in order.
    		if (intArray[i] instanceof Integer){
    			ret[i] = ((Integer)intArray[i]).intValue();
    		}
    	}
    	return ret;
    }
    
    
    /**
     * Without visibility, the host list is returned by reference, even when empty, or {localHost}
     * when the list is null. With visibility, its primary hosts are returned, null becomes empty,
     * and an empty array becomes {localHost}. For example, no visibility and hosts null with local
     * 4 give {4}.
     */
    private int[] getConcernedHostIds(int localHost){
       int[] hostIdsFromHostIdList = this.hostIdList;
       if (visibility == null){
          if (hostIdsFromHostIdList != null)
            return  hostIdsFromHostIdList;
          else
            return new int[] { localHost };
       } else {
         // Only the visibility's primary hosts count here. The filter's own host list is ignored
         // whenever a visibility is set.
         int[] hostIdsFromVisibility = visibility.getPrimaryHosts();
         if (hostIdsFromVisibility == null)
           hostIdsFromVisibility = EMPTY_INT_LIST;
         else if (hostIdsFromVisibility.length == 0 )
           hostIdsFromVisibility = new int[] { localHost };
         return hostIdsFromVisibility;
       }

    }

    /**
     * Delegates to the two-argument constructor. The result names only hostId and carries the
     * visibility reduced to that host.
     */
    public HistoryFilter getReducedHistoryFilter(int hostId)
    {
      HistoryFilterImpl reducedFilter = new HistoryFilterImpl(this,hostId);
      return reducedFilter;
    }

     /**
      * Retrieves the Panel IDs of the expected panels.
      *
      * @return the Panel IDs
      */
    public EposObjectId[] getPanelIdList()
    {
         // Null and empty lists are returned as stored. A non-empty list is returned as a shallow
         // copy, so callers cannot change this filter's array.
         if(panelIdList == null || panelIdList.length == 0) return panelIdList;

         EposObjectId[] panelIds = null;
         panelIds = new EposObjectId[panelIdList.length];
         System.arraycopy(panelIdList, 0, panelIds, 0, panelIdList.length);
         return panelIds;
    }

    /**
      * Sets the Panel Ids of the expected panels.
      */
    public  void setPanelIdList(EposObjectId[] panels)
    {
        // Stored by reference, unless the filter is immutable.
        if (!isImmutable) {
             this.panelIdList = panels;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setPanelIdList",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }


    /**
     * Stored by reference. It is sorted and de-duplicated only if optimizing() has not yet run.
     */
    public void setElementAddress2List(int[] elementAddresses)
    {
        if (!isImmutable) {
            this.elementAddress2List = elementAddresses;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setElementAddress",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }

     /*
      * Returns the list of the elementAddresses.
      *
      * @return the list of element addresses
      */
    public int[] getElementAddress2List()
    {
        // Same copy-on-read rule as the other list getters.
        if (elementAddress2List == null || elementAddress2List.length == 0) return elementAddress2List;

        int[] elemAddresses = new int[elementAddress2List.length];
        System.arraycopy(elementAddress2List, 0, elemAddresses, 0, elementAddress2List.length);

        return elemAddresses;

    }

    /**
     * Stored by reference, and ignored with an error log after setImmutable.
     */
    public void setElementAddress1List(AddressLabel[] elementAddressLabels)
    {
        if (!isImmutable) {
            this.elementAddress1List = elementAddressLabels;
        }
        else{
            log.logp(Level.ERROR, getClass().getName(), "setElementAddressLabel",
            "Filter setting can't be modified! It's already applied to HBS and immutable.");
        }
    }

      /*
      * Returns the list of the elementAddressLabels.
      *
      * @return the list of element address labels
      */
     public AddressLabel[] getElementAddress1List()
    {
        if (elementAddress1List == null || elementAddress1List.length == 0) return elementAddress1List;

        AddressLabel[] elemAddressLabels = new AddressLabel[elementAddress1List.length];
        System.arraycopy(elementAddress1List, 0, elemAddressLabels, 0, elementAddress1List.length);

        return elemAddressLabels;

    }


    /*
      * Sets the ElementCategories of the expected elements.
      */
    public  void setElementCategoryList(ElementCategory[] elementCategories)
    {
         // Stored by reference, and ignored with an error log after setImmutable.
         if (!isImmutable) {
             this.elementCategoryList = elementCategories;
         }
         else{
             log.logp(Level.ERROR, getClass().getName(), "setElementCategory",
             "Filter setting can't be modified! It's already applied to HBS and immutable.");
         }

    }

    /**
      * Retrieves the ElementCategories of the expected elements.
      *
      * @return ElementCategory[] the current ElementCategories of elements
      */
    public ElementCategory[] getElementCategoryList()
    {
          // Null and empty are returned as stored, and a non-empty list as a shallow copy.
          if (elementCategoryList == null || elementCategoryList.length == 0) return elementCategoryList;

          ElementCategory[] elemCategories = new ElementCategory[elementCategoryList.length];
          System.arraycopy(elementCategoryList, 0, elemCategories, 0,  elementCategoryList.length);

          return elemCategories;
     }

    /**
     * A null or empty list means every element category is accepted. createFiltersIntersection
     * uses this to decide whether one side restricts.
     */
    private boolean isAllElementCategories()
    {
       if (elementCategoryList == null || elementCategoryList.length == 0) return true;
       else return false;
    }

    /**
      * Sets the EposObjectIds of the expected elements.
      */
    public  void setElementIdList(EposObjectId[]  eposObjectId)
    {
         // Stored by reference, and ignored with an error log once immutable.
         if (!isImmutable) {
             this.elementIdList = eposObjectId;
         }
         else{
             log.logp(Level.ERROR, getClass().getName(), "setEposObjectIdList",
             "Filter setting can't be modified! It's already applied to HBS and immutable.");
         }

    }
    /*
      * Retrieves the EposObjectIds of the expected elements.
      *
      * @return EposObjectId[] the current EposObjectId of elements
      */
      public  EposObjectId[]  getElementIdList()
      {
          // Null and empty are returned as stored, and a non-empty list as a shallow copy.
          if (elementIdList == null || elementIdList.length == 0) return elementIdList;
          EposObjectId[] elemIds = new EposObjectId[elementIdList.length];
          System.arraycopy(elementIdList, 0, elemIds, 0,  elementIdList.length);
          return elemIds;
      }

    /**
      * Sets the ElementPlanNumbers of the expected elements.
      */
    public  void setElementPlanNumberList(int[] planNumbers)
    {
         // Stored by reference, and ignored with an error log once immutable.
         if (!isImmutable) {
             this.elementPlanNumberList = planNumbers;
         }
         else{
             log.logp(Level.ERROR, getClass().getName(), "setElementPlanNumberList",
             "Filter setting can't be modified! It's already applied to HBS and immutable.");
         }

      }

    /**
      * Retrieves the ElementPlanNumbers of the expected elements.
      *
      * @return PlanNumbers[] the current PlanNumbers of elements
      */
      public int[] getElementPlanNumberList()
      {
         // Null and empty are returned as stored, and a non-empty list as a fresh copy.
         if (elementPlanNumberList == null || elementPlanNumberList.length == 0) return elementPlanNumberList;

         int[] elemPlanNumbers = new int[elementPlanNumberList.length];
         System.arraycopy(elementPlanNumberList, 0, elemPlanNumbers, 0, elementPlanNumberList.length);

         return elemPlanNumbers;
      }


}
