/*
 * Holds one history record (its identity, time, category, texts, element references and
 * extinguishing data) and converts it to and from a tagged codec stream. An entry is created
 * either empty or bound to a history service. It is then filled through setters and handed to that
 * service by store(), after which each setter that checks isImmutable only logs an error. Decoding
 * resets the fields through initValue() and then reads them in the same fixed order the encoder
 * writes them, peeking at each tag so that absent optional values are passed over. There are two
 * wire forms: a native form whose value tags add TAG_offset, and an export form with plain tags
 * and text values. Static helpers turn an entry into a trimmed byte array and convert byte arrays
 * to and from hex strings.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.il.I18nLibrary;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServices;
import com.siemens.fsp.quickstep.types.Enum;

public final class HistoryEntryImpl implements HistoryEntry
{
	/**
	 * The logger is named after the HistoryServer class, so errors from entries are reported under
	 * the server's logger name.
	 */
	private final static Logger log = Logging.getLogger(HistoryServer.class.getName());

	/**
	 * This one shared empty text is returned by getMatter, getDescription and getEventText when
	 * their field is null, so those getters never return null.
	 */
	private final static MessageText emptyMessageText = TypeLibrary.createMessageText(
			"");

	/** encoded empty HistoryEntry */
	private final static byte[] EmptyHistoryEntry = new byte[0];
	
	/**
	 * Only store() uses this; it is null for entries made with the public constructor, so store()
	 * on them just logs an error.
	 */
	private HistoryEntryHSServices	historyServices;
	/**
	 * Null until setHistoryId or decoding assigns it; store() treats a non-null id as meaning the
	 * entry is already stored.
	 */
	private EposObjectId			historyId;
	private EposElementInfo			eposElementInfo;
	private int						childAddress;
	private boolean					hasMoreTriggers;
	private MessageText				matter;
	private MessageText				description;
	private EposElementInfo			requestingElement;
	private EventCategory			eventCategory;
	private MessageText				eventText;
	private ProcessingState			processingState;
	/**
	 * Milliseconds from the platform time service. initValue stamps the creation time; setDateTime
	 * or decoding replaces it.
	 */
	private long					dateTime;
	/**
	 * Whole hours computed by setDateTime; a value of 0 is left out when encoding.
	 */
	private int						gmtDifference;
	private VisibilityTag			visibilityTag;
	private EventHierarchy			eventHierarchy;
	/**
	 * 0 means unset, in which case getPanelId falls back to the panel inside historyId.
	 */
	private int						panelId;
	private BuzzerRequest			buzzerRequest;
	/**
	 * Raw bytes. They are written as an octet string in native form and as hex text for export.
	 */
	private byte[]					extinguishingCardId;
	private byte[]					extinguishingTerminalId;
	private String					eventTextId;
	private EposObjectId			eventId;
	private String					referencedPhysicalElementType;

    /**
     * Tags 1 to 4 and TAG_EPOSINFO are written inside the index block, and the others follow it in
     * ascending order, which is the order the decoder expects.
     */
    static final int TAG_HISTORYID = 1;
    static final int TAG_DATETIME = 2;
    static final int TAG_EVENTCAT = 3;
    static final int TAG_VISIBILITY_TAG = 4;

    /**
     * Construct tag that wraps the index block in native form only; the export form writes the
     * index fields without a wrapper.
     */
    static final int TAG_INDEX_PROPERTIES = 10;
    
    static final int TAG_CHILDADDRESS = 11;
    static final int TAG_TRIGGERS = 12;
    static final int TAG_MATTER = 13;
    static final int TAG_DESCRIPTION = 14;
    static final int TAG_EVENTTEXT = 15;
    static final int TAG_PROCSTATE = 16;
    static final int TAG_GMTDIFF = 17;
    
    static final int TAG_EPOSINFO = 20;
    static final int TAG_REQUESTINGELEM = 21;
    
    static final int TAG_EVENT_HIERARCHY = 22;
    static final int TAG_BUZZER_REQUEST = 23;
    static final int TAG_EXTINGUISHING_CARD_ID = 24;
    static final int TAG_EXTINGUISHING_TERMINAL_ID = 25;
    static final int TAG_EVENT_TEXT_ID = 26;
    static final int TAG_EVENT_ID = 27;
    static final int TAG_REFERENCED_ELEMENT_TYPE = 28;

    /**
     * Added to a field's tag when the value is in native form (integer, nested construct or
     * octets), so the decoder can tell the form from the tag: processing state is tag 116 as an
     * integer and tag 16 as text. History id, child address, triggers and GMT difference use their
     * plain tag in both forms.
     */
    static final int TAG_offset = 100;


    /**
     * Set by store(), setImmutable() and the decoding constructor. initValue does not touch it, so
     * it is never cleared.
     */
    private boolean					isImmutable;
    /**
     * Message logged by setters that reject a value because the entry is immutable.
     */
    private static final String ImmutableErrorMessage = "Setting of properties isn't allowed! The history entry is already stored and immutable.";
    /**
     * Delimiter placed between the fields in toString().
     */
    private static final String SEPARATOR = "/";


	/**
	 * initValue restores these defaults, and setters and getters map null to them. The encoder
	 * skips a field that equals its default, so a missing tag decodes back to that default.
	 */
	private static final EventCategory DEFAULT_EVENT_CATEGORY = EventCategory.UNDEFINED;
	private static final ProcessingState DEFAULT_PROCESSING_STATE = ProcessingState.PRESENT;
	private static final EventHierarchy DEFAULT_EVENT_HIERARCHY = EventHierarchy.INDEPENDENT;
	private static final BuzzerRequest DEFAULT_BUZZER_REQUEST = BuzzerRequest.UNDEFINED;

    /**
	 * Creates empty history entry    
	 */	
	public HistoryEntryImpl()
	{
		// All fields start at their defaults and dateTime is stamped with the current time, so an
		// entry that is never given a time still has one.
		initValue();
	}

	/**
	 * Resets every field except isImmutable, including historyServices. decode() also calls this,
	 * so each decoded entry starts from the same defaults and its time stamp is replaced by the
	 * one in the stream.
	 */
	private void initValue()
	{
		historyServices = null;
		historyId = null;
		eposElementInfo = null;
		childAddress = 0;
		hasMoreTriggers = false;
		matter = null;
		description = null;
		requestingElement = null;
		eventText = null;
		
		gmtDifference = 0;
		
		eventCategory = DEFAULT_EVENT_CATEGORY;
		processingState = DEFAULT_PROCESSING_STATE;
		
		dateTime = OSServices.getTimeService().getTimeInMillis();
		
		visibilityTag = null;
		
		eventHierarchy = DEFAULT_EVENT_HIERARCHY;
		
		panelId = 0;
		
		buzzerRequest = DEFAULT_BUZZER_REQUEST;
		
		extinguishingCardId = null;
		extinguishingTerminalId = null;

		eventTextId = null;		
		eventId = null;		
		referencedPhysicalElementType = null;		
	}
	
	/**
	 * Used only inside this package    
	 *  
	 * @param hs    One interface for adding a history entry into historyServer. 
	 */	
	HistoryEntryImpl(HistoryEntryHSServices hs)
	{
		// this() runs initValue first; otherwise initValue would clear the service reference
		// assigned here.
		this();
		this.historyServices = hs;
	}

	/**
	 * Creates a <i>HistoryEntry</i> from the decoded data.
	 * Used only inside this package (by <i>HistoryServer</i>).
	 * Immutable.
	 * 
	 * @param hs    One interface for adding a history entry into historyServer.
	 * @param decodeData the decoded History frame
		 * @throws DecodeDataException
		 */	
		HistoryEntryImpl(HistoryEntryHSServices hs, DecodeData decodeData) throws DecodeDataException
		{
			this();
	// decode() calls initValue, which sets historyServices to null, so the service has to be
	// assigned after decoding and not before.
	decode(decodeData);
			this.historyServices = hs;
			
			// immutable
			isImmutable = true;
	}
	
	/**
	 * @return 	unique identification of HistoryEntry
	 */
	public EposObjectId getHistoryId()
	{
		return this.historyId;
	}

	/**
	 * Sets the history id; only allowed while no history id is set.
	 * 
	 * @param hid
	 */
	public void setHistoryId(EposObjectId hid)
	{
		// Only the first id is accepted. A local panel overrides the panel of the given id: for
		// hid (host 3, panel 7, seq 42) and panelId 5 the stored id is (3, 5, 42), and with
		// panelId 0 it is (3, 7, 42).
		if(this.historyId == null){
			if (panelId != 0) {
				// we use local panelId if store
				this.historyId = TypeLibrary.createEposObjectId(hid.getHostId(), this.panelId, hid.getSequenceNbr());
			}
			else {
				// otherwise the panelId of the given id is kept
				this.historyId = TypeLibrary.createEposObjectId(hid.getHostId(), hid.getPanelId(), hid.getSequenceNbr());
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setHistoryId", ImmutableErrorMessage);
		}
	}

	/**
	 * Replaces the host id of an already stored entry.
	 * 
	 * @param actualHostId
	 */
	public void updateHostId(int actualHostId)
	{
			// Works only on an entry that already has an id. It keeps the sequence number and
			// replaces the host, for example (3, 7, 42) with actualHostId 9 becomes (9, 7, 42).
			// Decoding copies the panel into panelId, so decoded entries take the first branch.
			if(this.historyId != null){
				if (panelId != 0) {
					// we use local panelId if import
					this.historyId = TypeLibrary.createEposObjectId(actualHostId, this.panelId, this.historyId.getSequenceNbr());
				}
				else {
					// in other case we use origin
					this.historyId = TypeLibrary.createEposObjectId(actualHostId, this.historyId.getPanelId(), this.historyId.getSequenceNbr());
				}
		}
		else{
				HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "updateHostId", "A host id can be updated only for stored historyEntry!");
		}
	}

	/**
	 * @return 	the instance of <i>EposElementInfo</i> associated with the entry
	 */
	public EposElementInfo getEposElementInfo()
	{
		return this.eposElementInfo;
	}

	/**
	 * @param eposElementInfo
	 */
	public void setEposElemenInfo(EposElementInfo eposElementInfo)
	{
		// This guard is repeated by each setter except setReferencedPhysicalElementType: once the
		// entry is immutable the argument is discarded and only an error is logged.
		if(!this.isImmutable){
			this.eposElementInfo = eposElementInfo;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setEposElemenInfo", ImmutableErrorMessage);}
	}

	/**
	 * @return 	"virtual" subElement element address  (internal object of possibly embedded subDevice)
	 */
	public int getChildAddress()
	{
		return this.childAddress;
	}

	/**
	 * @param subAddress 
	 */
	public void setChildAddress(int subAddress)
	{
		if(!this.isImmutable){
			this.childAddress = subAddress;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setChildAddress", ImmutableErrorMessage);}
	}

	/**
	 * @return 	more triggers available or not
	 */
	public boolean hasMoreTriggers()
	{
		return this.hasMoreTriggers;
	}

	/**
	 * @param hasMoreTriggers
	 */
	public void setMoreTriggers(boolean hasMoreTriggers)
	{
		if(!this.isImmutable){
			this.hasMoreTriggers = hasMoreTriggers;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setMoreTriggers", ImmutableErrorMessage);}
	}

	/**
	 * @return 	consolidated/compressed state
	 */
	public MessageText getMatter()
	{
		// Null-safe through getNoNullMessageText; the raw field can still be null, and encoding
		// and toString use the raw field.
		return getNoNullMessageText(this.matter);
	}

	/**
	 * @param matter
	 */
	public void setMatter(MessageText matter)
	{
		if(!this.isImmutable){
			this.matter = matter;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setMatter", ImmutableErrorMessage);}
	}

	/**
	 * Maps a null text to the shared empty text.
	 */
	private final MessageText getNoNullMessageText(MessageText txt)
	{
		if(txt == null)
		{
			return emptyMessageText;
		}
		else
		{
			return txt;
		}
	}

	/**
	 * @return 	more detailed information
	 */
	public MessageText getDescription()
	{
		return getNoNullMessageText(this.description);
	}

	/**
	 * @param description
	 */
	public void setDescription(MessageText description)
	{
		if(!this.isImmutable){
			this.description = description;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setDescription", ImmutableErrorMessage);}
	}

	/**
	 * @return 	optional instance of <i>EposElementInfo</i> of requesting device
	 */
	public EposElementInfo getRequestingElement()
	{
		return this.requestingElement;
	}

	/**
	 * @param requestingElement
	 */
	public void setRequestingElement(EposElementInfo requestingElement)
	{
		if(!this.isImmutable){
			this.requestingElement = requestingElement;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setRequestingElement", ImmutableErrorMessage);}
	}

	/**
	 * @return 	event category
	 */
	public EventCategory getEventCategory()
	{
		// The setter never stores null, but this fallback still returns the default if the field
		// is null.
		return eventCategory != null ? eventCategory : DEFAULT_EVENT_CATEGORY;
	}

	/**
	 * @param eventCategory
	 */
	public void setEventCategory(EventCategory eventCategory)
	{
		if(!this.isImmutable){
			// Passing null resets the category to UNDEFINED, so the setter never leaves the field
			// null.
			if (eventCategory != null)
			{
				this.eventCategory = eventCategory;
			}
			else
			{
				this.eventCategory = DEFAULT_EVENT_CATEGORY;
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setEventCategory", ImmutableErrorMessage);}
	}

	/**
	 * @return 	optional long description of the event
	 */
	public MessageText getEventText()
	{
		return getNoNullMessageText(this.eventText);
	}

	/**
	 * @param eventText
	 */
	public void setEventText(MessageText eventText)
	{
		if(!this.isImmutable){
			this.eventText = eventText;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setEventText", ImmutableErrorMessage);}
	}

	/**
	 * @return 	Processing state of the History entry
	 */
	public ProcessingState getProcessingState()
	{
		return processingState != null ? processingState : DEFAULT_PROCESSING_STATE;
	}

	/**
	 * @param processingState
	 */
	public void setProcessingState(ProcessingState processingState)
	{
		if(!this.isImmutable){
			if (processingState != null)
			{
				this.processingState = processingState;
			}
			else
			{
				this.processingState = DEFAULT_PROCESSING_STATE;
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setProcessingState", ImmutableErrorMessage);}
	}

	/**
	 * @return 	ID of event hierarchy for collecting of several "same"  event entries
	 */
	public EventHierarchy getEventHierarchy()
	{
		return eventHierarchy != null ? eventHierarchy : DEFAULT_EVENT_HIERARCHY;
	}

	/**
	 * @param eventHierarchy
	 */
	public void setEventHierarchy(EventHierarchy eventHierarchy)
	{
		if(!this.isImmutable){
			if (eventHierarchy != null)
			{
				this.eventHierarchy = eventHierarchy;
			}
			else
			{
				this.eventHierarchy = DEFAULT_EVENT_HIERARCHY;
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setEventHierarchy", ImmutableErrorMessage);}
	}

	
	/**
	 * Returns the panelId if it is set, else 
	 * the panelId from historyId.
	 * 
	 * @return panelId.
	 */
	public int getPanelId()
	{
		// Panel resolution: with panelId 0 and a historyId whose panel is 7, the result is 7; with
		// panelId 5 the result is 5 whatever the id holds.
		return (panelId == 0 && historyId != null) ? historyId.getPanelId() : panelId;
	}

	/**
	 * @param panelId
	 */
	public void setPanelId(int panelId)
	{
		if(!this.isImmutable){
			this.panelId = panelId;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setDateTime", ImmutableErrorMessage);}
	}

	/**
	 * @return 	date and time, when the event occurred
	 */
	public long getDateTime()
	{
		return this.dateTime;
	}

	/**
	 * @param dateTime
	 */
	public void setDateTime(long dateTime)
	{
		if(!this.isImmutable){
			this.dateTime = dateTime;
			// store the GMT difference in hours
			int gmtDifferenceInMiliSec = I18nLibrary.getDisplayTimeDifference(dateTime);
			// Division by 3,600,000 truncates: 7,200,000 ms gives 2 and 19,800,000 ms (5.5 h)
			// gives 5. An offset of 0 leaves any earlier gmtDifference unchanged.
			if (gmtDifferenceInMiliSec != 0)
			{
				this.gmtDifference = gmtDifferenceInMiliSec / 3600000;  
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setDateTime", ImmutableErrorMessage);}	
	}

	/**
	 * @return 	the local gmt difference
	 */
	public int getGMTDifference()
	{
		return this.gmtDifference;
	}

	/**
	 * @param buzzerRequest
	 */
	public void setBuzzerRequest(BuzzerRequest buzzerRequest)
	{
		if(!this.isImmutable){
			if (buzzerRequest != null)
			{
				this.buzzerRequest = buzzerRequest;
			}
			else
			{
				this.buzzerRequest = DEFAULT_BUZZER_REQUEST;
			}
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setBuzzerRequest", ImmutableErrorMessage);}
	}

	/**
	 * @return The buzzer state
	 */
	public BuzzerRequest getBuzzerRequest()
	{
		// Mirrors the setter's mapping of null to BuzzerRequest.UNDEFINED.
		return buzzerRequest != null ? buzzerRequest : DEFAULT_BUZZER_REQUEST;
	}

	/**
	 * @param extinguishingCardId the extinguishingCardId to set
	 */
	public void setExtinguishingCardId(byte[] extinguishingCardId)
	{
		if(!this.isImmutable){
			this.extinguishingCardId = extinguishingCardId;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setExtinguishingCardId", ImmutableErrorMessage);}
	}

	/**
	 * @return the extinguishingCardId
	 */
	public byte[] getExtinguishingCardId()
	{
		return extinguishingCardId;
	}

	/**
	 * @return the card id as a string
	 */
	public String getExtinguishingCardIdAsString()
	{
		// A null card id gives an empty string.
		return byteArrayToHexString(extinguishingCardId);
	}

	/**
	 * @param extinguishingTerminalId the extinguishingTerminalId to set
	 */
	public void setExtinguishingTerminalId(byte[] extinguishingTerminalId)
	{
		if(!this.isImmutable){
			this.extinguishingTerminalId = extinguishingTerminalId;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "setExtinguishingTerminalId", ImmutableErrorMessage);}
	}

	/**
	 * @return the extinguishingTerminalId
	 */
	public byte[] getExtinguishingTerminalId()
	{
		return extinguishingTerminalId;
	}

	/**
	 * @return the terminal id as a string
	 */
	public String getExtinguishingTerminalIdAsString()
	{
		// A null terminal id gives an empty string.
		return byteArrayToHexString(extinguishingTerminalId);
	}

	/**
	 * @return the eventTextId
	 */
	public String getEventTextId()
	{
		return eventTextId;
	}

	/**
	 * @param eventTextId the eventTextId to set
	 */
	public void setEventTextId(String eventTextId)
	{
		if(!this.isImmutable){
			this.eventTextId = eventTextId;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "eventTextId", ImmutableErrorMessage);}
	}

	/**
	 * @return the eventId
	 */
	public EposObjectId getEventId()
	{
		return eventId;
	}

	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(EposObjectId eventId)
	{
		if(!this.isImmutable){
			this.eventId = eventId;
		}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "eventId", ImmutableErrorMessage);}
	}

	/**
	 * @return the referenced element type
	 */
	public String getReferencedPhysicalElementType()
	{
		return referencedPhysicalElementType;
	}

    /**
     * Sets referenced element type
     * 
     * @param referencedPhysicalElementType the referenced element type to set
     */
    public void setReferencedPhysicalElementType(String referencedPhysicalElementType)
	{
    	// settable even when the entry is already immutable
	    	this.referencedPhysicalElementType = referencedPhysicalElementType;
	}
	
	/**
	 * @param visibilityTag
	 */
	public void setVisibilityTag(VisibilityTag visibilityTag)
	{
		if(!this.isImmutable){
			this.visibilityTag = visibilityTag;}
		else{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "visibilityTag", ImmutableErrorMessage);}
	}

	/**
	 * @return 	Visibility tag that contains content-specific
	 * 			and device related data
	 */
	public VisibilityTag getVisibilityTag()
	{
		return  this.visibilityTag;
	}

	/**
	 * Checks if the logged in the customer visibility allows to display
	 * the entry
	 * 
	 * @param 	visibility
	 * @return	true if the history entry should be displayed
	 */
	public boolean matches(Visibility visibility)
	{
		// The visibility object decides; the tag passed to it may be null.
		return visibility.matches(this.visibilityTag);
	}
	
	/*
	 * Sets Immutable
	 */
	public void setImmutable()
	{
			// Blocks the guarded setters without storing the entry or needing a service.
			this.isImmutable = true;
			}

	/*
	 * Calls HistoryServer store and sets IsImmutable = true 
	 * if store succesfull
	 */
	public void store()
	{
		// Only an entry with no id and with a service can be stored. isImmutable is set only after
		// storeHistoryEntry returns, so an exception thrown from it leaves the entry mutable.
		if(this.historyId == null)
		{
			if(this.historyServices != null)
				{
						this.historyServices.storeHistoryEntry(this);
						
						// immutabe!
						this.isImmutable = true;
				}
				else
				{
					HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "storeHistoryEntry", "History entry can't be stored! The unknown history server - 'historyServices' isn't set.");
			}
		}
		else
		{
			HistoryEntryImpl.log.logp(Level.ERROR, getClass().getName(), "storeHistoryEntry", "History entry is already stored! Its history Id is '" + this.historyId + "' .");
		}
	}

	/**
		 * ************ Encode/Decode routines ****************** 
	 */
	
	/**
	 * Encode basic component of HistoryEntry
		 * 
	 * @param buffer
	 * @throws EncodeDataException
	 */
	public void encode(EncodeData buffer) throws EncodeDataException
	{
		// Native form: an index construct, typed values and nested constructs, read back by
		// decode().
		encodeBasicProperties(buffer, false);
	}

	/**
	 * Encode basic export component of HistoryEntry, return in string format
	 * 
	 * @param buffer
	 * @throws EncodeDataException
	 */
	public void encodeBasicPropertiesForExport(EncodeData buffer) throws EncodeDataException
	{
		// Export form: text values under plain tags, without the visibility tag, element info and
		// requesting element.
		encodeBasicProperties(buffer, true);
	}

	/**
	 * Encode basic component of HistoryEntry; for export the values are encoded as strings
	 * and Visibility tag, EposElementInfo and requesting element are left out
	 * 
	 * @param buffer
	 * @throws EncodeDataException
	 */
	private void encodeBasicProperties(EncodeData buffer, boolean isForExport) throws EncodeDataException
	{
		// The index block is wrapped only in native form. Decoders tell the two layouts apart by
		// whether the first tag is TAG_INDEX_PROPERTIES or TAG_HISTORYID.
		if(isForExport)
		{
			encodeIndexProperties(buffer, isForExport);
		}
		else
		{
			buffer.beginConstruct(TAG_INDEX_PROPERTIES);
			encodeIndexProperties(buffer, isForExport);
			buffer.endConstruct();
		}
		
		// Appending other basic properties values
		if (this.childAddress != 0)
		{
			// Written only when non-zero; on decoding, a missing tag leaves the initValue default
			// of 0.
			buffer.encodeSigned(TAG_CHILDADDRESS, this.childAddress);
		}
		
		if (this.hasMoreTriggers)
		{
			buffer.encodeBoolean(TAG_TRIGGERS, this.hasMoreTriggers);
		}
		
		if (this.matter != null)
		{
			// Export flattens the text with toString(); native form nests the text's own encoding
			// in a construct under tag 113.
			if(isForExport){
				buffer.encodeUTF8String(TAG_MATTER, this.matter.toString());
			}
			else{
				buffer.beginConstruct(TAG_offset + TAG_MATTER);
				this.matter.encode(buffer);
				buffer.endConstruct();
			}
		}

		if (this.description != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_DESCRIPTION, this.description.toString());
			}
			else{
				buffer.beginConstruct(TAG_offset + TAG_DESCRIPTION);
				this.description.encode(buffer);
				buffer.endConstruct();
			}
		}

		if (this.eventText != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EVENTTEXT, this.eventText.toString());
			}
			else{
			buffer.beginConstruct(TAG_offset + TAG_EVENTTEXT);
			this.eventText.encode(buffer);
			buffer.endConstruct();
		}
		}

		// Identity comparison with the default, so PRESENT is never written and comes back from
		// initValue.
		if (this.processingState != DEFAULT_PROCESSING_STATE)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_PROCSTATE, this.processingState.toString());
			}
			else{
				buffer.encodeSigned(TAG_offset + TAG_PROCSTATE, this.processingState.toInt());
			}
		}
		
		if (this.gmtDifference != 0)
		{
			// The GMT difference is a signed integer under its plain tag in both forms.
			buffer.encodeSigned(TAG_GMTDIFF, this.gmtDifference);
		}
		
		// The requesting element is written only in native form.
		if (!isForExport && this.requestingElement != null)
		{
			buffer.beginConstruct(TAG_REQUESTINGELEM);
			this.requestingElement.encode(buffer);
			buffer.endConstruct();
		}
		
		// INDEPENDENT is omitted; other values are written as text for export and as an integer
		// under tag 122 in native form.
		if (this.eventHierarchy != DEFAULT_EVENT_HIERARCHY)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EVENT_HIERARCHY, this.eventHierarchy.toString()); 
			}
			else{
				buffer.encodeSigned(TAG_offset + TAG_EVENT_HIERARCHY, this.eventHierarchy.toInt());
			}
		}

		if (this.buzzerRequest != DEFAULT_BUZZER_REQUEST)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_BUZZER_REQUEST, this.buzzerRequest.toString());
			}
			else{
				buffer.encodeSigned(TAG_offset + TAG_BUZZER_REQUEST, this.buzzerRequest.toInt());
			}
		}
		
		// The card id is hex text for export and raw octets under tag 124 in native form; decoding
		// reverses this with hexStringToByteArray or decodeOctetString.
		if (this.extinguishingCardId != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EXTINGUISHING_CARD_ID, byteArrayToHexString(this.extinguishingCardId));
			}
			else{
				buffer.encodeOctetString(TAG_offset + TAG_EXTINGUISHING_CARD_ID, this.extinguishingCardId);
			}
		}

		if (this.extinguishingTerminalId != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EXTINGUISHING_TERMINAL_ID, byteArrayToHexString(this.extinguishingTerminalId));
			}
			else{
				buffer.encodeOctetString(TAG_offset + TAG_EXTINGUISHING_TERMINAL_ID, this.extinguishingTerminalId);
			}
		}

		if (this.eventTextId != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EVENT_TEXT_ID, this.eventTextId);
			}
			else{
				buffer.encodeUTF8String(TAG_offset + TAG_EVENT_TEXT_ID, this.eventTextId);
			}
		}

		// Both forms write the id's string form and differ only in the tag; the decoder rebuilds
		// it with createEposObjectId.
		if (this.eventId != null)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EVENT_ID, this.eventId.toString());
			}
			else{
				buffer.encodeUTF8String(TAG_offset + TAG_EVENT_ID, this.eventId.toString());
			}
		}

		// Written only in native form and under its plain tag 28, which is also the only tag the
		// decoder checks for it.
		if (!isForExport && this.referencedPhysicalElementType != null)
		{
			buffer.encodeUTF8String(TAG_REFERENCED_ELEMENT_TYPE, this.referencedPhysicalElementType);
		}

	}

	/**
	 * Writes, in order: history id (if set), dateTime (always), event category (unless UNDEFINED),
	 * and in native form the visibility tag and element info.
	 */
	private void encodeIndexProperties(EncodeData buffer, boolean isForExport) throws EncodeDataException
	{
		if (this.historyId != null)
		{
			buffer.encodeUTF8String(TAG_HISTORYID, this.historyId.toString());
			}
		
		// the time as export string or as milliseconds
		if(isForExport){
			// For export the time is a YYYYMMDDhhmmss string produced by I18nLibrary;
			// decodeDateTime parses it back with the same variant.
			buffer.encodeUTF8String(TAG_DATETIME, I18nLibrary.toExportFormat(TimeFormatVariant.YYYYMMDDhhmmss, this.dateTime));
		}
		else{
			// dateTime is always written because decodeDateTime throws when the tag is missing.
			buffer.encodeSigned(TAG_offset + TAG_DATETIME, this.dateTime);
			}
		
		if (this.eventCategory != EventCategory.UNDEFINED)
		{
			if(isForExport){
				buffer.encodeUTF8String(TAG_EVENTCAT, this.eventCategory.toString());
			}
			else{
				buffer.encodeSigned(TAG_offset + TAG_EVENTCAT, this.eventCategory.toInt());
		}
		}
		
		if(!isForExport){
			if (this.visibilityTag != null)
			{
				(buffer).beginConstruct(TAG_VISIBILITY_TAG);
				this.visibilityTag.encode(buffer);
				(buffer).endConstruct();
			}
			
			if(this.eposElementInfo != null)
			{
				(buffer).beginConstruct(TAG_EPOSINFO);
				this.eposElementInfo.encode(buffer);
				(buffer).endConstruct();
			}
	}
	}

	/**
		 * @param buffer
	 * @throws DecodeDataException
	 */
	public void decode(DecodeData buffer) throws DecodeDataException
	{
		// Reads a full entry in either form into this object, overwriting everything including
		// historyServices.
		initValue();
		decodeBasicProperties(buffer);
	}

	/**
	 * Decodes HistoryEntry Index Info from the buffer.
	 * 
	 * @param buffer
	 * @throws DecodeDataException
	 */
	public void decodeIndexInfo(DecodeData buffer) throws DecodeDataException
	{
		// Resets only the index fields, then reads just the index block; all other fields keep
		// their current values.
		this.historyId = null;
		this.eventCategory = EventCategory.UNDEFINED;
		this.dateTime = 0;
		this.visibilityTag = null;
		this.eposElementInfo = null;
		
		// The unwrapped layout is recognised only when the history id comes first; any other first
		// tag throws.
		int tag = buffer.peekTag();
		if(tag== TAG_HISTORYID)
		{
			decodeIndexProperties(buffer);
		}
		else if(tag == TAG_INDEX_PROPERTIES)
		{
			buffer.beginConstruct();
			decodeIndexProperties(buffer);
			buffer.endConstruct();
		}
		else
		{
			throw new DecodeDataException("HistoryEntry decode failed, required tag TAG_INDEX_PROPERTIES is missing");
		}
	}

	/**
	 * Reads only dateTime and leaves every other field untouched. The first element of the index
	 * block is skipped on the assumption that it is the history id.
	 */
	public void decodeDateTimeInfo(DecodeData buffer) throws DecodeDataException
	{
		int tag = buffer.peekTag();
		if(tag== TAG_HISTORYID)
		{
			buffer.skip();
			decodeDateTime(buffer);
		}
		else if(tag == TAG_INDEX_PROPERTIES)
		{
			buffer.beginConstruct();
			buffer.skip(); // skip historyId
			decodeDateTime(buffer);
			buffer.endConstruct();
		}
		else
		{
			throw new DecodeDataException("HistoryEntry decode failed, required tag TAG_INDEX_PROPERTIES is missing");
		}
		
	}
	
	private void decodeIndexProperties(DecodeData buffer) throws DecodeDataException
	{
		// The history id is optional, because the index block can be written without one.
		if(buffer.peekTag() == TAG_HISTORYID)
		{
			this.historyId = TypeLibrary.createEposObjectId(buffer.decodeUTF8String());
			// Copying the panel makes getPanelId and updateHostId use this panel even though
			// panelId was never set explicitly.
			this.panelId = this.historyId.getPanelId(); // temporary set from historyId
		}
		
		decodeDateTime(buffer);
				
		int tag = buffer.peekTag();
		// Offset tag 103 carries the integer form and plain tag 3 the text name; with neither, the
		// category stays UNDEFINED.
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EVENTCAT)
		{
			this.eventCategory = EventCategory.valueOf((int) buffer.decodeSigned());
		}
		else if (tag == HistoryEntryImpl.TAG_EVENTCAT)
		{
			this.eventCategory = EventCategory.valueOf(buffer.decodeUTF8String());
		}
		
		// The visibility tag and element info are read here because the encoder places them inside
		// the index block.
		if (buffer.peekTag() == HistoryEntryImpl.TAG_VISIBILITY_TAG)
		{
			buffer.beginConstruct();
			this.visibilityTag = TypeLibrary.createVisibilityTag(buffer);
			buffer.endConstruct();
		}
				
		if (buffer.peekTag() == HistoryEntryImpl.TAG_EPOSINFO)
		{
			buffer.beginConstruct();
			this.eposElementInfo = TypeLibrary.createEposElementInfo(buffer);
			buffer.endConstruct();
	}
	}

	/**
	 * dateTime is mandatory. Tag 102 holds milliseconds and tag 2 holds the export string; any
	 * other tag throws with the expected and actual tag numbers, and a parse failure is rethrown
	 * as DecodeDataException naming the history id.
	 */
	private void decodeDateTime(DecodeData buffer) throws DecodeDataException
	{
		int tag = buffer.peekTag();
		if(tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_DATETIME)
		{
		this.dateTime = buffer.decodeSigned();
	}
		else if(tag == HistoryEntryImpl.TAG_DATETIME)
		{
			try
			{
				this.dateTime = I18nLibrary.fromExportFormat(TimeFormatVariant.YYYYMMDDhhmmss, buffer.decodeUTF8String());
			}
			catch(TimeFormatException e)
			{
				throw new DecodeDataException("Wrong time format for dateTime in HistoryEntry with historyId='"
						+ this.historyId + "'! e = " + e);
			}
		}
		else
		{
			throw new DecodeDataException("Wrong History entry format! Expected tag is '"+TAG_DATETIME+"', the real tag is '"+tag+"'!");
		}
	}
	
	/**
	 * Must read fields in the same order encodeBasicProperties writes them. Each optional field is
	 * checked once with peekTag, so a field appearing out of order is not read at its check and
	 * stays at its default.
	 */
	private void decodeBasicProperties(DecodeData buffer) throws DecodeDataException
	{
		int tag = buffer.peekTag();
		if(tag == HistoryEntryImpl.TAG_HISTORYID)
		{
			decodeIndexProperties(buffer);
		}
		else if(tag == HistoryEntryImpl.TAG_INDEX_PROPERTIES)
		{
			buffer.beginConstruct();
			decodeIndexProperties(buffer);
			buffer.endConstruct();
			}
		else
		{
			throw new DecodeDataException("HistoryEntry decode failed, required tag TAG_INDEX_PROPERTIES is missing");
		}

		if (buffer.peekTag() == HistoryEntryImpl.TAG_CHILDADDRESS)
			{
			// The signed value is narrowed to int.
			this.childAddress = (int) buffer.decodeSigned();
		}
		
		if (buffer.peekTag() == HistoryEntryImpl.TAG_TRIGGERS)
		{
			this.hasMoreTriggers = buffer.decodeBoolean();
		}

		tag = buffer.peekTag();
		// Native form nests the message text in a construct under tag 113; export form carries it
		// as a plain UTF-8 string under tag 13.
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_MATTER)
		{
			buffer.beginConstruct();
			this.matter = TypeLibrary.createMessageText(buffer);
			buffer.endConstruct();
		}
		else if (tag == HistoryEntryImpl.TAG_MATTER)
		{
			this.matter = TypeLibrary.createMessageText(buffer.decodeUTF8String());
		}
		
		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_DESCRIPTION)
		{
			buffer.beginConstruct();
			this.description = TypeLibrary.createMessageText(buffer);
			buffer.endConstruct();
		}
		else if (tag == HistoryEntryImpl.TAG_DESCRIPTION)
		{
			this.description = TypeLibrary.createMessageText(buffer.decodeUTF8String());
		}
		
		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EVENTTEXT)
		{
			buffer.beginConstruct();
			this.eventText = TypeLibrary.createMessageText(buffer);
			buffer.endConstruct();
		}
		else if (tag == HistoryEntryImpl.TAG_EVENTTEXT)
		{
			this.eventText = TypeLibrary.createMessageText(buffer.decodeUTF8String());
			}

		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_PROCSTATE)
		{
			// Enum.valueOf needs the Class object; it is loaded the first time it is needed and
			// then cached in classProcessingState. The integer form comes from tag 116 and the
			// name form from tag 16.
			this.processingState = (ProcessingState) Enum.valueOf(HistoryEntryImpl.classProcessingState == null ? HistoryEntryImpl.classProcessingState = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.ProcessingState") : HistoryEntryImpl.classProcessingState, (int) buffer.decodeSigned());
		}
		else if (tag == HistoryEntryImpl.TAG_PROCSTATE)
		{
			this.processingState = (ProcessingState) Enum.valueOf(HistoryEntryImpl.classProcessingState == null ? HistoryEntryImpl.classProcessingState = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.ProcessingState") : HistoryEntryImpl.classProcessingState, buffer.decodeUTF8String());
		}

		if (buffer.peekTag() == HistoryEntryImpl.TAG_GMTDIFF)
		{
			this.gmtDifference = (int) buffer.decodeSigned();
		}
		
		// Element info is accepted at this position as well as inside the index block.
		if (buffer.peekTag() == HistoryEntryImpl.TAG_EPOSINFO)
		{
			buffer.beginConstruct();
			this.eposElementInfo = TypeLibrary.createEposElementInfo(buffer);
			buffer.endConstruct();
		}
		
		if (buffer.peekTag() == HistoryEntryImpl.TAG_REQUESTINGELEM)
		{
			buffer.beginConstruct();
			this.requestingElement = TypeLibrary.createEposElementInfo(buffer);
			buffer.endConstruct();
		}

		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EVENT_HIERARCHY)
		{
			// Same lazy class lookup as for processing state, cached in classEventHierarchy.
			this.eventHierarchy = (EventHierarchy) Enum.valueOf(HistoryEntryImpl.classEventHierarchy == null ? HistoryEntryImpl.classEventHierarchy = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.EventHierarchy") : HistoryEntryImpl.classEventHierarchy, (int) buffer.decodeSigned());
		}
		else if (tag == HistoryEntryImpl.TAG_EVENT_HIERARCHY)
		{
			this.eventHierarchy = (EventHierarchy) Enum.valueOf(HistoryEntryImpl.classEventHierarchy == null ? HistoryEntryImpl.classEventHierarchy = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.EventHierarchy") : HistoryEntryImpl.classEventHierarchy, buffer.decodeUTF8String());
		}

		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_BUZZER_REQUEST)
		{
			// Same lazy class lookup, cached in classBuzzerRequest.
			this.buzzerRequest = (BuzzerRequest) Enum.valueOf(HistoryEntryImpl.classBuzzerRequest == null ? HistoryEntryImpl.classBuzzerRequest = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.BuzzerRequest") : HistoryEntryImpl.classBuzzerRequest, (int) buffer.decodeSigned());
		}
		else if (tag == HistoryEntryImpl.TAG_BUZZER_REQUEST)
		{
			this.buzzerRequest = (BuzzerRequest) Enum.valueOf(HistoryEntryImpl.classBuzzerRequest == null ? HistoryEntryImpl.classBuzzerRequest = HistoryEntryImpl.loadClass("com.siemens.fsp.epos.tl.BuzzerRequest") : HistoryEntryImpl.classBuzzerRequest, buffer.decodeUTF8String());
		}

		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EXTINGUISHING_CARD_ID)
		{
			this.extinguishingCardId = buffer.decodeOctetString();
		}
		else if (tag == HistoryEntryImpl.TAG_EXTINGUISHING_CARD_ID)
		{
			// Export hex text back to bytes, for example "0A7F" becomes {10, 127}.
			this.extinguishingCardId = hexStringToByteArray(buffer.decodeUTF8String());
		}
		
		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EXTINGUISHING_TERMINAL_ID)
		{
			this.extinguishingTerminalId = buffer.decodeOctetString();
		}
		else if (tag == HistoryEntryImpl.TAG_EXTINGUISHING_TERMINAL_ID)
		{
			this.extinguishingTerminalId = hexStringToByteArray(buffer.decodeUTF8String());
		}
		
		tag = buffer.peekTag();
		// Both tags carry the same UTF-8 string, so one branch handles them.
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EVENT_TEXT_ID
			|| tag == HistoryEntryImpl.TAG_EVENT_TEXT_ID)
		{
			this.eventTextId = buffer.decodeUTF8String();
		}
		
		tag = buffer.peekTag();
		if (tag == HistoryEntryImpl.TAG_offset + HistoryEntryImpl.TAG_EVENT_ID
			|| tag == HistoryEntryImpl.TAG_EVENT_ID)
		{
			// Both forms store the id as a string, which createEposObjectId parses.
			this.eventId = TypeLibrary.createEposObjectId(buffer.decodeUTF8String());
		}

		tag = buffer.peekTag();
		// Only the plain tag is checked, matching the encoder.
		if (tag == HistoryEntryImpl.TAG_REFERENCED_ELEMENT_TYPE)
		{
			this.referencedPhysicalElementType = buffer.decodeUTF8String();
		}

	}
	
	/**
	 * Checks if the history entry ids are the same
	 * 
	 * @param he to check
	 * 
	 * @return true if history ids are the same
	 */
	public boolean isSameIds(HistoryEntry he)
	{
		// This returns false when either side is null or either entry has no historyId yet.
		if (he == null || this.historyId == null || he.getHistoryId() == null)
		{
			return false;
		}

		// Compares host, panel and sequence number one by one, so two separate id objects with
		// equal parts count as the same entry.
		return this.historyId.getHostId() == he.getHistoryId().getHostId()
				&& this.historyId.getPanelId() == he.getHistoryId().getPanelId()
				&& this.historyId.getSequenceNbr() == he.getHistoryId().getSequenceNbr();
	}
	
	/**
	 * Fields are joined with "/" and null fields print as "null". Buzzer request, extinguishing
	 * ids, event text id and event id are not included.
	 */
	public String toString()
	{
		return "[ " + this.historyId + SEPARATOR
		+ this.eposElementInfo + SEPARATOR
		+ this.childAddress + SEPARATOR
		+ this.hasMoreTriggers + SEPARATOR
		+ this.matter + SEPARATOR
		+ this.description + SEPARATOR
		+ this.requestingElement + SEPARATOR
		+ this.eventCategory + SEPARATOR
		+ this.eventText + SEPARATOR
		+ this.processingState + SEPARATOR
		+ this.dateTime + SEPARATOR
		+ this.gmtDifference + SEPARATOR
		+ this.visibilityTag + SEPARATOR
		+ this.eventHierarchy + SEPARATOR
		+ this.panelId + SEPARATOR
		+ this.referencedPhysicalElementType
		+ "]";
	}

	/**
		 * Estimates size of HistoryEntry String member
		 * 
	 * @param he
	 * @return sum of string length
	 */
	public static final int getStringsLength(HistoryEntry he)
	{
		// Adds up the lengths of description, matter and event text plus the customer text and
		// element type of both element infos. encodeDataObject uses the total to size its retry
		// buffer.
		String str;
		EposElementInfo eei;
		int len = 0;

		len += getStringsLength(he.getDescription());

		if ((eei = he.getEposElementInfo()) != null)
		{
			len += getStringsLength(eei.getCustomerText());

			if ((str = eei.getElementType()) != null)
			{
				len += str.length();
			}
		}

		len += getStringsLength(he.getMatter());

		if ((eei = he.getRequestingElement()) != null)
		{
			len += getStringsLength(eei.getCustomerText());

			if ((str = eei.getElementType()) != null)
			{
				len += str.length();
			}
		}

		len += getStringsLength(he.getEventText());

		return len;
	}

	/**
	 * Estimates size of MessageText String
	 * 
	 * @param mess
	 * @return String length
	 */
	private static final int getStringsLength(MessageText mess)
	{
		// A null text or a null string counts as length 0.
		int len = 0;
		String str;

		if (mess != null)
		{
			if ((str = mess.getString()) != null)
			{
				len = str.length();
			}
		}

		return len;
	}

	/**
    	 * Create byte[] from HistoryEntry.
    	 * 
    	 * @param histEntry HistoryEntry to encode
    	 * @return encoded HistorEntry as byte[]
    	 */
    	public static byte[] encodeDataObject(HistoryEntry histEntry) throws EncodeDataException
    	{
    		// A null entry gives the shared empty array without encoding anything.
    		if(histEntry == null)
    		{
			return EmptyHistoryEntry;
		}
    		
    		// The first attempt uses 5000 bytes. If encoding throws, it is retried once with twice
    		// the string length plus 3000, so 4000 characters of text give 11000 bytes; a second
    		// failure propagates to the caller.
    		byte[] buffer = new byte[5000];
    		EncodeByteBuffer ebuf = Codec.createEncodeByteBuffer(buffer);
    		
    		try
    		{
    			histEntry.encode(ebuf);
    		}
    		catch(EncodeDataException ex)
    		{
				buffer = new byte[getStringsLength(histEntry) * 2 + 3000];
    			ebuf = Codec.createEncodeByteBuffer(buffer);
    			histEntry.encode(ebuf);
    		}
    
		// Copies only the bytes used, so the result's length equals the encoded size.
		byte[] buf = new byte[ebuf.getUsedSize()];
		System.arraycopy(buffer, 0, buf, 0, ebuf.getUsedSize());
    		return buf;
    	}
    
	/**
	 * Converts a byte[] into a hex-string
	 *
	 * @param data to convert
	 * @return the hex string
	 */
    public static String byteArrayToHexString(byte[] data)
	{
        // Two upper-case hex digits per byte. Byte -128 gives "FFFFFF80" from toHexString and
        // keeps the last two digits, "80"; byte 5 gives "5", which is padded to "05". A null or
        // empty array gives "".
        StringBuffer retVal = new StringBuffer();
        String s;
        if(data != null)
        {
	        for (int index = 0; index < data.length; index++) 
	        {
	            s = Integer.toHexString(data[index]).toUpperCase();
	            retVal.append(s.length() > 1 ? s.substring(s.length() - 2, s.length()) : "0" + s);
	        }
        }
        return retVal.toString();
    }

    /**
     * Converts a hex-string into a byte[]
     *
	 * @param hexString   to convert
	 * @return the byte array
     */
    public static byte[] hexStringToByteArray(String hexString)
    {
        // Expects a non-null string with an even number of hex digits, two per byte. "FF" parses
        // to 255 and the cast turns it into -1.
        byte[] retVal = new byte[hexString.length() / 2];
        char[] hexChar = hexString.toCharArray();
        StringBuffer curr;
        
        int i = 0;
        while (i < hexChar.length)
        {
            curr = new StringBuffer(2);
            curr.append(hexChar[i]).append(hexChar[i+1]);
            retVal[i/2] = (byte)Integer.parseInt(curr.toString(), 16);
            i += 2;
        }
        return retVal;
    }

	/**
	 * Class objects for the three enum types, filled on first use by decodeBasicProperties and
	 * reused after that.
	 */
	static Class classProcessingState;
	static Class classEventHierarchy;
	static Class classBuzzerRequest;

    /**
     * Returnes class for the given class name
     * 
     * @param className
     * @return class for the given class name
     */
	static Class loadClass(String className)
	{
		 // Resolves the class by its fully qualified name.
		 try
		 {
		  return Class.forName(className);
		 }
		 catch(ClassNotFoundException e)
		 {
		  // A missing class becomes an unchecked NoClassDefFoundError, so decoding methods need
		  // not declare ClassNotFoundException.
		  throw new NoClassDefFoundError(e.getMessage());
		 }
	}
}
