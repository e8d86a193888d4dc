/*
 * Defines the incident record that the incident server keeps and publishes. Each property setter
 * first asserts a write transaction and then reports the change through the owning publisher port,
 * and most getters first assert a lightweight transaction. The record is serialized as a sequence
 * of tagged elements. encode writes them in the same fixed order in which decode probes for them,
 * and it leaves out properties that still hold their defaults. Secondary visibility tags are held
 * as a deduplicated, size-limited array. matches and the related methods check that array together
 * with the primary tag against a Visibility.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.ERCommandList;
import com.siemens.fsp.epos.is.IRIndicationList;
import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.Incident;
import com.siemens.fsp.epos.is.IncidentChangeMode;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.EventHierarchy;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ProcessingState;
import com.siemens.fsp.epos.tl.ReasonState;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Visibility;
import com.siemens.fsp.epos.tl.VisibilityTag;
import com.siemens.fsp.epos.tl.VisibilityTagByAreaSectionZone;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Identity, hashing, equality and ordering all depend only on the EposObjectId in id. The other
 * properties are mutable state that can be encoded, decoded or copied from another instance with
 * setValues.
 */
public class IncidentImpl implements Incident,
                                     Comparable,
                                     Encodable{

    /**
     * Filled on the first constructor call and then shared by every instance. The visibility-tag
     * helpers log through it, and they depend on at least one instance having been constructed.
     */
    private static Logger log = null;
    private static final String PROPERTY_SEPARATOR_COMMA = ", ";
    private static final int CHILD_ADDRESS_DEFAULT = 0;
    private static final boolean MORE_TRIGGERS_DEFALT = false;
    private static final EventCategory EVENT_CATEGORY_DEFAULT =  EventCategory.UNDEFINED;
    private static final ProcessingState PROCESSING_STATE_DEFAULT = ProcessingState.PRESENT;
    private static final BuzzerRequest BUZZER_REQUEST_DEFAULT = BuzzerRequest.NONE;
    private static final ReasonState REASON_STATE_DEFAULT = ReasonState.ACTIVE;
    private static final boolean INCIDENT_RELIABILITY_DEFAULT = true;
    private static final int VERIFICATION_DELAY_DEFAULT = 0;
    private static final boolean LOCAL_SCOPE_DEFAULT = false;
    private static final int REMOTE_HOST_ID_DEFAULT = 0;
    private static final boolean HIDDEN_DEFAULT = false;
    private static final EventHierarchy HIERARCHY_DEFAULT = EventHierarchy.INDEPENDENT;
    /**
     * These shared default instances are created once by the first constructor and assigned to
     * every new incident. encode compares against them by identity, so only these exact objects
     * count as "default" and are left out of the encoding. An equal but separately created
     * MessageText is still written.
     */
    private static EposElementInfo DEFAULT_ELEMENT_INFO;
    private static MessageText DEFAULT_EVENT_TEXT;
    private static MessageText DEFAULT_INTERVENTION_TEXT;
    /**
     * The quoted Z is literal text in the pattern. SimpleDateFormat still formats in the JVM
     * default time zone, so no UTC conversion is applied.
     */
    private static final String TIMEFORMATSTRING = "yyyyMMddHHmmss'Z'";
    private static final VisibilityTag[] EMPTY_VT_ARRAY = new VisibilityTag[0];
    /**
     * -1 marks "no requesting element". encode writes requestingElement only when it differs from
     * this value.
     */
    private static final int REQUESTING_ELEMENT_DEFAULT = -1;
    //primary attributes
    private EposObjectId id;
    private EposElementInfo elementInfo;
    //additional optional attributes
    private int childAddress = CHILD_ADDRESS_DEFAULT;
    private boolean moreTriggers = MORE_TRIGGERS_DEFALT;
    private Object incidentElemRef = null;
    private int remoteHostId = REMOTE_HOST_ID_DEFAULT;

    protected EventCategory eventCategory = EVENT_CATEGORY_DEFAULT;
    private MessageText eventText;
    private MessageText interventionText;
    private ProcessingState processingState = PROCESSING_STATE_DEFAULT;
    protected BuzzerRequest buzzerRequest = BUZZER_REQUEST_DEFAULT;
    private ReasonState reasonState = REASON_STATE_DEFAULT;
    /**
     * Initialized from IncidentMgt.getUniqueTimeInMillis() when the object is created. encode
     * always writes it, and decode overwrites it only when the tag is present.
     */
    private long dateTime = IncidentMgt.getUniqueTimeInMillis();

    /**
     * Created in the constructor with this incident as its owner. decode replaces it with a fresh
     * list when the indication tag is present, and setValues copies into it instead of sharing the
     * other incident's list.
     */
    private IRIndicationListImpl indicationList;
    private boolean incidentReliability = INCIDENT_RELIABILITY_DEFAULT;
    private int verificatinDelay = VERIFICATION_DELAY_DEFAULT;
    private boolean localScope = LOCAL_SCOPE_DEFAULT;
    private boolean hidden = HIDDEN_DEFAULT;
    private EventHierarchy hierarchy = HIERARCHY_DEFAULT;
    private EposObjectId parentIncidentId = null;
    private String eventTextId = null;

    /**
     * Receives notifyIncidentChange from the notifying setters. It is not part of the encoding, so
     * a decoded instance keeps whatever port it was constructed with or later given through
     * setPort.
     */
    private IncidentPublisherPortImpl port;


    private VisibilityTag primaryVisibilityTag = null;
    /**
     * The array is replaced, never modified in place. Adding copies it into a longer array, and
     * applySecondaryVisibilityTag swaps in a new one. That is why setValues can share the
     * reference with another incident.
     */
    private VisibilityTag[] secondaryVisibilityTags= new VisibilityTag[0];
    /**
     * Static and shared by all incidents. Every constructor call overwrites it from the
     * configurator, so 100 applies only until the first incident is created.
     */
    private static int seconadaryVisibilityLimit = 100;


    /**
     * Uses the same default as eventCategory. setEventCategoryWalktest maps null to that default,
     * and encode skips both null and the default.
     */
    private EventCategory walktestCategory = EVENT_CATEGORY_DEFAULT;

    private ERCommandListImpl erCommandList;
	private String referencedPhysicalElementType;
	private int requestingElement = REQUESTING_ELEMENT_DEFAULT;

    /**
     * Wire tag numbers for each encoded element. decode tests them in exactly the order listed
     * here, so a new element must be appended in both encode and decode at a matching position.
     * Numbers 12 and 25 are not used in this class.
     */
    private static final int TAG_ID = 0;
    private static final int TAG_ELEMENT_INFO = 1;
    private static final int TAG_CHILD_ADDRESS = 2;
    private static final int TAG_MORE_TRIGGERS = 3;
    private static final int TAG_EVENT_CATEGORY = 4;
    private static final int TAG_EVENT_TEXT = 5;
    private static final int TAG_INTERVENTION_TEXT = 6;
    private static final int TAG_PROCESSING_STATE = 7;
    private static final int TAG_BUZZER_REQUEST = 8;
    private static final int TAG_REASON_STATE = 9;
    private static final int TAG_DATE_TIME = 10;
    private static final int TAG_INDICATION_LIST = 11;
    private static final int TAG_INCIDENT_RELIABLITY = 13;
    private static final int TAG_VERIFICATION_DELAY = 14;
    private static final int TAG_LOCAL_SCOPE = 15;
    private static final int TAG_REMOTE_HOST_ID = 16;
    private static final int TAG_HIDDEN = 17;
    private static final int TAG_PRIMARY_VISIBILITY_TAG = 18;
    /**
     * TAG_SECONDARY_VISIBILITY_TAGS_LEN and TAG_SECONDARY_VISIBILITY_TAGS_OLD are only read by
     * decode, which still accepts a count followed by that many tag constructs. encode writes
     * secondary tags only under TAG_SECONDARY_VISIBILITY_TAGS_NEW.
     */
    private static final int TAG_SECONDARY_VISIBILITY_TAGS_LEN = 19;
    private static final int TAG_SECONDARY_VISIBILITY_TAGS_OLD = 20;
    private static final int TAG_INCIDENT_HIERARCHY = 21;
    private static final int TAG_PARENT_INCIDENT_ID = 22;
    private static final int TAG_WALKTEST_CATEGORY = 23;
    /**
     * Only decode reads this tag. encode always writes the ER command list under
     * TAG_ER_COMMAND_LIST.
     */
    private static final int TAG_ER_COMMAND_LIST_OLD = 24;
    private static final int TAG_ER_COMMAND_LIST = 26;
	private static final int TAG_REFERENCED_ELEMENT_TYPE = 27;
	private static final int TAG_REQUESTING_ELEMENT_TYPE = 28;
	private static final int TAG_SECONDARY_VISIBILITY_TAGS_NEW = 29; //must be last - overwrite old one with same info


    /**
     * Package-private, so incidents are created inside this package with their publisher port and
     * id. The static defaults and the logger are set up lazily on the first call, without
     * synchronization, before the instance fields refer to them.
     */
    IncidentImpl(IncidentPublisherPortImpl port, EposObjectId id){
        //log
        if (log == null) {
            // The class reference is loaded through loadClass and cached in incidentServerClass.
            // The logger is named after that class's name, not after this class.
            log = Logging.getLogger((incidentServerClass == null ? (incidentServerClass = loadClass("com.siemens.fsp.epos.is.IncidentServer")) : incidentServerClass).getName());
       }
        if (DEFAULT_EVENT_TEXT == null){
            DEFAULT_EVENT_TEXT = TypeLibrary.createMessageText("");
        }
        if (DEFAULT_INTERVENTION_TEXT == null){
            DEFAULT_INTERVENTION_TEXT = TypeLibrary.createMessageText("");
        }
        if (DEFAULT_ELEMENT_INFO == null){
            DEFAULT_ELEMENT_INFO = TypeLibrary.createEposElementInfo();
        }

        this.port = port;
        this.id = id;
        // Assigning the shared default objects, rather than fresh ones, keeps encode's identity
        // checks working and leaves these properties out of the encoding until a setter replaces
        // them.
        this.elementInfo = DEFAULT_ELEMENT_INFO;
        this.eventText = DEFAULT_EVENT_TEXT;
        this.interventionText = DEFAULT_INTERVENTION_TEXT;
        // Both lists are created empty with this incident as owner. encode skips a list while it
        // has no entries.
        this.indicationList = new IRIndicationListImpl(this);
        this.erCommandList = new ERCommandListImpl(this);

        // Re-reads the configured secondary-tag limit for all incidents whenever any incident is
        // constructed.
        setSeconadaryVisibilityLimit();
    }


    /**
     * Unlike the other notifying accessors, the id has no setter. Only decode and setValues change
     * it, and hashCode, equals and compareTo all rely on it.
     */
    public EposObjectId getIncidentId(){
        IncidentServerImpl.assertTransactionLightweighted();
        return id;
    }

    public EposElementInfo getElementInfo(){
        return elementInfo;
    }
    /**
     * Setter pattern used throughout: assert a write transaction, reject null with
     * IllegalArgumentException before assigning (a rejected call changes nothing and sends no
     * notification), store the value, then notify the port.
     */
    public void setElementInfo(EposElementInfo  elementInfo){
        IncidentServerImpl.assertWriteTransaction();
        if (elementInfo == null){
            throw new IllegalArgumentException("elementInfo must be != null");
        }
        this.elementInfo = elementInfo;
        port.notifyIncidentChange(this);

    }

    public int getChildAddress(){
        IncidentServerImpl.assertTransactionLightweighted();
        return childAddress;
    }
    /**
     * Any int is accepted. A value of 0 matches CHILD_ADDRESS_DEFAULT and is therefore left out of
     * the encoding.
     */
    public void setChildAddress(int subAddress){
        IncidentServerImpl.assertWriteTransaction();
        childAddress = subAddress;
        port.notifyIncidentChange(this);
    }
    public Object getIncidentElemRef(){
        IncidentServerImpl.assertTransactionLightweighted();
        return incidentElemRef;
    }
    /**
     * Stored and copied by setValues, but neither encoded nor shown by toString, so it never
     * crosses the encoded form.
     */
    public void setIncidentElemRef(Object incidentElemRef){
        IncidentServerImpl.assertWriteTransaction();
        this.incidentElemRef = incidentElemRef;
        port.notifyIncidentChange(this);
    }
    public int getRemoteHostId(){
        IncidentServerImpl.assertTransactionLightweighted();
        return remoteHostId;
    }
    public void setRemoteHostId(int hostId){
      IncidentServerImpl.assertWriteTransaction();
        remoteHostId = hostId;
        port.notifyIncidentChange(this);
    }

    public boolean hasMoreTriggers(){
        IncidentServerImpl.assertTransactionLightweighted();
        return moreTriggers;
    }
    public void setMoreTriggers(boolean moreTriggers){
        IncidentServerImpl.assertWriteTransaction();
        this.moreTriggers = moreTriggers;
        port.notifyIncidentChange(this);
    }

    public EventCategory getEventCategory(){
        return eventCategory;
    }
    public void setEventCategory(EventCategory category){
        IncidentServerImpl.assertWriteTransaction();
        if (category == null){
            throw new IllegalArgumentException("category must be != null");
        }
        eventCategory = category;
        port.notifyIncidentChange(this);
    }

    public MessageText getEventText(){
        IncidentServerImpl.assertTransactionLightweighted();
        return eventText;
    }
    public void setEventText(MessageText text){
        IncidentServerImpl.assertWriteTransaction();
        if (text == null){
            throw new IllegalArgumentException("EventText must be != null");
        }
        eventText = text;
        port.notifyIncidentChange(this);
    }


    public MessageText getInterventionText(){
        IncidentServerImpl.assertTransactionLightweighted();
        return interventionText;
    }
    public void setInterventionText(MessageText text){
        IncidentServerImpl.assertWriteTransaction();
        if (text == null){
            throw new IllegalArgumentException("InterventionText must be != null");
        }
        interventionText = text;
        port.notifyIncidentChange(this);
    }

    public ProcessingState getProcessingState(){
        return processingState;
    }
    public void setProcessingState(ProcessingState  procState){
        IncidentServerImpl.assertWriteTransaction();
        if (procState == null){
            throw new IllegalArgumentException("procState must be != null");
        }
        processingState = procState;
        port.notifyIncidentChange(this);
    }

    public BuzzerRequest getBuzzerRequest(){
        IncidentServerImpl.assertTransactionLightweighted();
        return  buzzerRequest;
    }
    public void setBuzzerRequest(BuzzerRequest buzzerRequest){
        IncidentServerImpl.assertWriteTransaction();
        if (buzzerRequest == null){
            throw new IllegalArgumentException("buzzerRequest must be != null");
        }
        this.buzzerRequest = buzzerRequest;
        port.notifyIncidentChange(this);
    }

    public ReasonState getReasonState(){
        IncidentServerImpl.assertTransactionLightweighted();
        return  reasonState;
    }
    public void setReasonState(ReasonState state){
        IncidentServerImpl.assertWriteTransaction();
        if (state == null){
            throw new IllegalArgumentException("state must be != null");
        }
        reasonState = state;
        port.notifyIncidentChange(this);
    }

    public long  getDateTime(){
        IncidentServerImpl.assertTransactionLightweighted();
        return dateTime;
    }
    /**
     * No range check is made. encode writes the value with encodeUnsigned.
     */
    public void setDateTime(long date){
        IncidentServerImpl.assertWriteTransaction();
        dateTime = date;
        port.notifyIncidentChange(this);
    }

    /**
     * Returns the live list object. Changes made through it are not routed through the setters in
     * this class.
     */
    public IRIndicationList  getIRIndicationList(){
        return indicationList;
    }

    public ERCommandList getERCommandList(){
        IncidentServerImpl.assertTransactionLightweighted();
        return erCommandList;
    }

    public boolean getIncidentReliability(){
        IncidentServerImpl.assertTransactionLightweighted();
        return incidentReliability;
    }
    public void setIncidentReliability(boolean reliability){
        IncidentServerImpl.assertWriteTransaction();
        incidentReliability = reliability;
        port.notifyIncidentChange(this);
    }

    public int getVerificationDelay(){
        IncidentServerImpl.assertTransactionLightweighted();
        return verificatinDelay;
    }
    /**
     * The parameter is stored as the verification delay. Only a non-zero value is encoded.
     */
    public void setVerificationDelay(int id){
        IncidentServerImpl.assertWriteTransaction();
        verificatinDelay = id;
        port.notifyIncidentChange(this);
    }

    public boolean  isLocalScope(){
        IncidentServerImpl.assertTransactionLightweighted();
        return localScope;
    }
    public void setLocalScope(boolean localScope){
        IncidentServerImpl.assertWriteTransaction();
        this.localScope = localScope;
        port.notifyIncidentChange(this);
    }

    public boolean isHidden(){
        IncidentServerImpl.assertTransactionLightweighted();
        return hidden;
    }
    public void setHidden(boolean hidden){
        IncidentServerImpl.assertWriteTransaction();
        this.hidden = hidden;
        port.notifyIncidentChange(this);
    }


    //encoder/decoder
    public void encode(EncodeData buffer) throws EncodeDataException{
        // Encodes with an empty reporting-mode array. The modes only affect how elementInfo
        // encodes itself.
        encode(new ReportingMode[0], buffer);
    }


    /**
     * The id and element info constructs are always written and dateTime is always written. Every
     * other element is written only when it differs from its default, so a freshly constructed
     * incident encodes as just id, element info and dateTime. The write order must stay aligned
     * with the peekTag sequence in decode.
     */
    public void encode(ReportingMode[] modes, EncodeData buffer) throws EncodeDataException{

        buffer.beginConstruct(TAG_ID);//must always be there
        id.encode(buffer);
        buffer.endConstruct();

        buffer.beginConstruct(TAG_ELEMENT_INFO);//must always be there
        this.elementInfo.encode(modes, buffer);
        buffer.endConstruct();


        // Each optional scalar follows the same rule: compare with the default constant and emit a
        // tagged value only on difference, so decode leaves the receiver's default in place when
        // the tag is missing.
        if (childAddress != CHILD_ADDRESS_DEFAULT){
            buffer.encodeSigned(TAG_CHILD_ADDRESS, childAddress);
        }
        if (moreTriggers != MORE_TRIGGERS_DEFALT){
            buffer.encodeBoolean(TAG_MORE_TRIGGERS, moreTriggers);
        }


        if (eventCategory != EVENT_CATEGORY_DEFAULT){
            buffer.encodeUnsigned(TAG_EVENT_CATEGORY, eventCategory.toInt());
        }
        // This is an identity comparison with the shared default instance, not a comparison of the
        // text content.
        if (eventText != DEFAULT_EVENT_TEXT){
            buffer.beginConstruct(TAG_EVENT_TEXT);
            this.eventText.encode(buffer);
            buffer.endConstruct();
        }
        if (interventionText != DEFAULT_INTERVENTION_TEXT){
            buffer.beginConstruct(TAG_INTERVENTION_TEXT);
            this.interventionText.encode(buffer);
            buffer.endConstruct();
        }
        if (processingState != PROCESSING_STATE_DEFAULT){
            buffer.encodeUnsigned(TAG_PROCESSING_STATE, processingState.toInt());
        }
        if (buzzerRequest != BUZZER_REQUEST_DEFAULT){
            buffer.encodeUnsigned(TAG_BUZZER_REQUEST, buzzerRequest.toInt());
        }
        if (reasonState != REASON_STATE_DEFAULT){
            buffer.encodeUnsigned(TAG_REASON_STATE, reasonState.toInt());
        }
        buffer.encodeUnsigned(TAG_DATE_TIME, dateTime);
        // An empty indication list is omitted entirely. Decoding that result leaves the receiving
        // incident's existing list untouched.
        if ((indicationList != null) && (indicationList.getIRIndicationList().length > 0)){
            buffer.beginConstruct(TAG_INDICATION_LIST);
            this.indicationList.encode(buffer);
            buffer.endConstruct();
        }
        // Reliability defaults to true, so only false is ever written. Local scope and hidden
        // default to false, so only true is written for them.
        if (! incidentReliability){
            buffer.encodeBoolean(TAG_INCIDENT_RELIABLITY, incidentReliability);
        }
        if (verificatinDelay != VERIFICATION_DELAY_DEFAULT){
            buffer.encodeSigned(TAG_VERIFICATION_DELAY, verificatinDelay);
        }
        if (localScope){
            buffer.encodeBoolean(TAG_LOCAL_SCOPE, localScope);
        }
        if (remoteHostId != REMOTE_HOST_ID_DEFAULT){
            buffer.encodeUnsigned(TAG_REMOTE_HOST_ID, remoteHostId);
        }
        if (hidden){
            buffer.encodeBoolean(TAG_HIDDEN, hidden);
        }

        if (primaryVisibilityTag != null){
            buffer.beginConstruct(TAG_PRIMARY_VISIBILITY_TAG);
            this.primaryVisibilityTag.encode(buffer);
            buffer.endConstruct();
        }

        if (hierarchy != IncidentImpl.HIERARCHY_DEFAULT){
            buffer.encodeUnsigned(TAG_INCIDENT_HIERARCHY, hierarchy.toInt());
        }

        if (parentIncidentId != null){
            buffer.beginConstruct(TAG_PARENT_INCIDENT_ID);
            this.parentIncidentId.encode(buffer);
            buffer.endConstruct();
        }

        // The null check is defensive. The setter maps null to the default and decode only stores
        // the result of EventCategory.valueOf.
        if (walktestCategory != null && walktestCategory != EVENT_CATEGORY_DEFAULT){
            buffer.encodeUnsigned(TAG_WALKTEST_CATEGORY, walktestCategory.toInt());
        }


        //erCommandList
        if ((erCommandList != null) && (erCommandList.getERCommandList().length > 0)){
            buffer.beginConstruct(TAG_ER_COMMAND_LIST);
            erCommandList.encode(buffer);
            buffer.endConstruct();
        }
        
        if (referencedPhysicalElementType != null){
            buffer.encodeUTF8String(TAG_REFERENCED_ELEMENT_TYPE, referencedPhysicalElementType);
        }
        
        if (requestingElement != REQUESTING_ELEMENT_DEFAULT){
            buffer.encodeUnsigned(TAG_REQUESTING_ELEMENT_TYPE, requestingElement);
        }
        
       
        // Written last, after the ER command list, referenced element type and requesting element.
        // This matches decode, which looks for it after all the other tags.
        if (secondaryVisibilityTags.length != 0){
            
            //create VisibilityTag Aggregator
			VisibilityTagAggregator vta =  new VisibilityTagAggregator(secondaryVisibilityTags);
        	buffer.beginConstruct(TAG_SECONDARY_VISIBILITY_TAGS_NEW);
            vta.encode(buffer);
            buffer.endConstruct();
        }
    }

    /**
     * Probes the next tag with peekTag and consumes an element only when it matches the next
     * expected tag in order. Any absent element leaves the field's current value unchanged. An
     * element that appears out of order is therefore not consumed by that check.
     */
    public void decode(DecodeData buffer) throws DecodeDataException{

        if ((buffer.peekTag() == TAG_ID)){
            buffer.beginConstruct();
            // Replaces the constructor-supplied id. Because equals and hashCode use id, an
            // incident held in a hash collection must not be decoded into while it is there.
            id = TypeLibrary.createEposObjectId(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_ELEMENT_INFO)){
            buffer.beginConstruct();
            elementInfo =  TypeLibrary.createEposElementInfo(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_CHILD_ADDRESS)){
            // Signed and unsigned values come back as long and are narrowed with an int cast.
            // Values outside the int range would wrap.
            childAddress = (int)buffer.decodeSigned();
        }
        if ((buffer.peekTag() == TAG_MORE_TRIGGERS)){
            moreTriggers = buffer.decodeBoolean();
        }


        if ((buffer.peekTag() == TAG_EVENT_CATEGORY)){
            eventCategory = EventCategory.valueOf((int)buffer.decodeUnsigned());
        }

        if ((buffer.peekTag() == TAG_EVENT_TEXT)){
            buffer.beginConstruct();
            eventText= TypeLibrary.createMessageText(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_INTERVENTION_TEXT)){
            buffer.beginConstruct();
            interventionText= TypeLibrary.createMessageText(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_PROCESSING_STATE)){
            // ProcessingState, ReasonState and EventHierarchy are resolved through the generic
            // Enum.valueOf with a lazily loaded and cached Class object. EventCategory and
            // BuzzerRequest use their own valueOf.
            processingState = (ProcessingState) com.siemens.fsp.quickstep.types.Enum.valueOf(processingStateClass == null ? (processingStateClass = loadClass("com.siemens.fsp.epos.tl.ProcessingState")) : processingStateClass, (int)buffer.decodeUnsigned());
        }

        if ((buffer.peekTag() == TAG_BUZZER_REQUEST)){
            buzzerRequest = BuzzerRequest.valueOf((int)buffer.decodeUnsigned());
        }

        if ((buffer.peekTag() == TAG_REASON_STATE)){
            reasonState = (ReasonState) com.siemens.fsp.quickstep.types.Enum.valueOf(reasonStateClass == null ? (reasonStateClass = loadClass("com.siemens.fsp.epos.tl.ReasonState")) : reasonStateClass, (int)buffer.decodeUnsigned());
        }

        //dateTime has default
        if ((buffer.peekTag() == TAG_DATE_TIME)){
            dateTime = buffer.decodeUnsigned();
        }

        // Builds a new list instead of reusing the existing one, so indications decoded earlier
        // are discarded.
        if ((buffer.peekTag() == TAG_INDICATION_LIST)){
            indicationList = new IRIndicationListImpl(this);
            buffer.beginConstruct();
            indicationList.decode(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_INCIDENT_RELIABLITY)){
            incidentReliability = buffer.decodeBoolean();
        }
        if ((buffer.peekTag() == TAG_VERIFICATION_DELAY)){
            verificatinDelay = (int)buffer.decodeSigned();
        }
        if ((buffer.peekTag() == TAG_LOCAL_SCOPE)){
            localScope = buffer.decodeBoolean();
        }
        if ((buffer.peekTag() == TAG_REMOTE_HOST_ID)){
            remoteHostId = (int)buffer.decodeUnsigned();
        }

        //hidden has default value
        if ((buffer.peekTag() == TAG_HIDDEN)){
            hidden = buffer.decodeBoolean();
        }

        if ((buffer.peekTag() == TAG_PRIMARY_VISIBILITY_TAG)){
            buffer.beginConstruct();
            primaryVisibilityTag= TypeLibrary.createVisibilityTag(buffer);
            buffer.endConstruct();
        }

        // In the older layout a count comes first, followed by that many tag constructs. For
        // example, a count of 3 with only two TAG_SECONDARY_VISIBILITY_TAGS_OLD constructs
        // following reads two and stops at the first other tag without consuming it.
        if ((buffer.peekTag() == TAG_SECONDARY_VISIBILITY_TAGS_LEN)){
            int numSecondaryIncidentTags = (int)buffer.decodeUnsigned();


            List decodedTags = new ArrayList();
            for (int i = 0; i < numSecondaryIncidentTags; i++){
                if ((buffer.peekTag() == TAG_SECONDARY_VISIBILITY_TAGS_OLD)){
                    buffer.beginConstruct();
                    decodedTags.add(TypeLibrary.createVisibilityTag(buffer));
                    buffer.endConstruct();

                }
                else{
                    break;
                }
            }
            // The collected tags are stored as decoded. Unlike doAddSecondaryVisibilityTag, no
            // stripping to top level, duplicate check or limit is applied.
            secondaryVisibilityTags = (VisibilityTag[]) decodedTags.toArray(new VisibilityTag[decodedTags.size()]);
        }

        //hierarchy has default value
        if ((buffer.peekTag() == TAG_INCIDENT_HIERARCHY)){
            hierarchy = (EventHierarchy) com.siemens.fsp.quickstep.types.Enum.valueOf(eventHierarchyClass == null ? (eventHierarchyClass = loadClass("com.siemens.fsp.epos.tl.EventHierarchy")) : eventHierarchyClass, (int)buffer.decodeUnsigned());

        }

        if ((buffer.peekTag() == TAG_PARENT_INCIDENT_ID)){
            buffer.beginConstruct();
            parentIncidentId = TypeLibrary.createEposObjectId(buffer);
            buffer.endConstruct();
        }

        if ((buffer.peekTag() == TAG_WALKTEST_CATEGORY)){
            walktestCategory = EventCategory.valueOf((int)buffer.decodeUnsigned());
        }

        //old ERCommandList: either a construct or a length followed by elements that are skipped
        if ((buffer.peekTag() == TAG_ER_COMMAND_LIST_OLD)){
            // The older ER command list tag came in two forms. An opening tag holds a real list,
            // which is decoded. A plain unsigned value is a count, and that many following
            // elements are skipped without being stored.
            if (buffer.isOpeningTag()) {
                erCommandList = new ERCommandListImpl(this);
                buffer.beginConstruct();
                erCommandList.decode(buffer);
                buffer.endConstruct();
            }
            else{
                int size = (int)buffer.decodeUnsigned();
                for (int i = 0; i < size; i++){
                    buffer.skip();
                }
            }
        }

        //new ERCommandList
        if ((buffer.peekTag() == TAG_ER_COMMAND_LIST)){
            erCommandList = new ERCommandListImpl(this);
            buffer.beginConstruct();
            erCommandList.decode(buffer);
            buffer.endConstruct();
        }


		if ((buffer.peekTag() == TAG_REFERENCED_ELEMENT_TYPE)) {
			referencedPhysicalElementType = buffer.decodeUTF8String();
        }
		
		if ((buffer.peekTag() == TAG_REQUESTING_ELEMENT_TYPE)) {
			requestingElement = (int)buffer.decodeUnsigned();
        }

		  // Checked after everything else, so when both layouts are present the aggregator's tags
		  // replace the array built from the count-prefixed form.
		  if ((buffer.peekTag() == TAG_SECONDARY_VISIBILITY_TAGS_NEW)){
	            buffer.beginConstruct();
	            VisibilityTagAggregator vta = new VisibilityTagAggregator(buffer);
	            buffer.endConstruct();
	            secondaryVisibilityTags = vta.getVisibilityTags();
	        }
    }

    /**
     * Copies every property from another incident, including port and id, which changes this
     * incident's identity for equals and hashCode. Object-valued properties are assigned by
     * reference. The indication and ER command lists are copied with setValues into this
     * incident's own lists, so list ownership stays with this instance. No transaction is asserted
     * and no notification is sent.
     */
    void setValues(IncidentImpl incident){
        port = incident.port;
        id = incident.id;

        elementInfo = incident.elementInfo;
        childAddress = incident.childAddress;
        moreTriggers = incident.moreTriggers;
        incidentElemRef = incident.incidentElemRef;
        remoteHostId = incident.remoteHostId;

        eventCategory = incident.eventCategory;
        eventText = incident.eventText;
        interventionText = incident.interventionText;
        processingState = incident.processingState;
        buzzerRequest = incident.buzzerRequest;
        reasonState = incident.reasonState;
        dateTime = incident.dateTime;


        indicationList.setValues(incident.indicationList);
        erCommandList.setValues(incident.erCommandList);

        incidentReliability = incident.incidentReliability;
        verificatinDelay = incident.verificatinDelay;
        localScope =incident.localScope;
        hidden = incident.hidden;

        primaryVisibilityTag = incident.primaryVisibilityTag;
        // The array reference is shared. Both incidents see the same tags until either side adds
        // or applies tags, which installs a new array.
        secondaryVisibilityTags = incident.secondaryVisibilityTags;

        hierarchy = incident.hierarchy;
        parentIncidentId = incident.parentIncidentId;
        walktestCategory = incident.walktestCategory;
        eventTextId = incident.eventTextId;
        referencedPhysicalElementType = incident.referencedPhysicalElementType;
        requestingElement = incident.requestingElement;
    }

    public IncidentPublisherPortImpl getPort(){
        return this.port;
    }

    public void setPort(IncidentPublisherPortImpl port){
        this.port = port;
    }

    public Object getIdObject(){
        return id;
    }

    /**
     * Based only on id, which is consistent with equals. It throws NullPointerException if id is
     * null.
     */
    public int hashCode(){
        return id.hashCode();
    }

    /**
     * Equal when the other object is an IncidentImpl with an equal id. Every other property is
     * ignored, so two snapshots of the same incident compare equal.
     */
    public boolean equals(Object other){
        if (other instanceof IncidentImpl){
            IncidentImpl o = (IncidentImpl)other;
            return id.equals(o.getIdObject());
        }
        return false;
    }

    /**
     * The default string form is the reduced list with comma separators and no change mode.
     */
    public String  toString(){
        return toString(ISDiagMode.REDUCED_LIST, null, PROPERTY_SEPARATOR_COMMA);
    }


    public String toString(ISDiagMode diagMode){
        return toString(diagMode, null, PROPERTY_SEPARATOR_COMMA);
    }


    //can be used for trace and diagnosis
    public String toString(ISDiagMode mode, IncidentChangeMode incidentChangeMode, String propertySeparator){
        // The id always comes first. BASIC adds only the element id and the text, reading the text
        // through getEventText, which asserts a lightweight transaction. Any other mode lists the
        // main properties, and FULL_LIST also appends the remaining properties, each followed by
        // the separator.
        StringBuffer buf = new StringBuffer();
        buf.append("IncidentId: " + this.id);
        buf.append(propertySeparator);
        if (mode == ISDiagMode.BASIC){
            buf.append("ElementId: " + this.elementInfo.getElementId());
            buf.append(propertySeparator);
            buf.append("IncidentText: " + this.getEventText());
        }
        else{
            if (incidentChangeMode != null){
                buf.append("ChangeMode: " + incidentChangeMode.toString());
                buf.append(propertySeparator);
            }
            buf.append("EventText: " + this.eventText.getString());
            buf.append(propertySeparator);
            buf.append("EventCategory: " + this.eventCategory);
            buf.append(propertySeparator);
            buf.append("ProcessingState: " + this.processingState);
            buf.append(propertySeparator);
            buf.append("ElementInfo: " + this.elementInfo.toString());
            buf.append(propertySeparator);
            buf.append("BuzzerRequest: " + this.buzzerRequest);
            buf.append(propertySeparator);
            buf.append("ReasonState: " + this.reasonState);
            buf.append(propertySeparator);
            buf.append("Reliablity: " + this.incidentReliability);
            buf.append(propertySeparator);
            buf.append("VerificationDelay: " + this.verificatinDelay);
            buf.append(propertySeparator);
            buf.append("IncidentHierarchy: " + this.hierarchy);
            buf.append(propertySeparator);
            buf.append("ParentIncidentId: " + this.parentIncidentId);

            if (mode == ISDiagMode.FULL_LIST){
                // A new formatter is built on each call. It turns dateTime, in milliseconds since
                // the epoch, into the pattern from TIMEFORMATSTRING.
                SimpleDateFormat format = new SimpleDateFormat();
                format.applyPattern(IncidentImpl.TIMEFORMATSTRING);
                buf.append(propertySeparator);
                buf.append("ChildAddress: " + this.childAddress);
                buf.append(propertySeparator);
                buf.append("MoreTriggers: " + this.moreTriggers);
                buf.append(propertySeparator);
                buf.append("LocalScope: " + this.isLocalScope());
                buf.append(propertySeparator);
                buf.append("Hidden: " + this.isHidden());
                buf.append(propertySeparator);
                buf.append("DateTime: " + format.format(new Date(dateTime)));
                buf.append(propertySeparator);
                buf.append("IRIndicationList: " + indicationList);
                buf.append(propertySeparator);
                buf.append("ERCommandList: " + erCommandList);
                buf.append(propertySeparator);
                // This dereferences port, so FULL_LIST output needs a non-null publisher port.
                buf.append("PublisherPort: " + this.port.toString());
                buf.append(propertySeparator);
                buf.append("RemoteHostId: " + this.remoteHostId);
                buf.append(propertySeparator);
                buf.append("PrimaryVisibilityTag: " + this.primaryVisibilityTag);
                buf.append(propertySeparator);
                // Individual secondary tags are appended back to back with no separator between
                // them. Only the whole block is followed by the separator.
                if (this.secondaryVisibilityTags.length ==0 ){
                    buf.append("SecondaryVisibilityTags: 0");

                }
                else{
                   for (int i = 0; i < this.secondaryVisibilityTags.length; i++){
                       buf.append("SecondaryVisibilityTag" + i + ": " + this.secondaryVisibilityTags[i]);
                   }
                }
                buf.append(propertySeparator);
                buf.append("WalktestCategory: " + walktestCategory);
                buf.append(propertySeparator);
                buf.append("EventTextId: " +eventTextId);
                buf.append(propertySeparator);
                buf.append("ElementType: " +referencedPhysicalElementType);
		buf.append(propertySeparator);
                buf.append("RequestingElement: " +requestingElement);
                buf.append(propertySeparator);
            }
        }
        return buf.toString();
    }

    /**
     * Writes the same text that toString(mode) would produce, as one line.
     */
    void printDiagnosis(PrintStream output, ISDiagMode mode){
        output.println(this.toString(mode, null, PROPERTY_SEPARATOR_COMMA));

    }

    /**
     * Orders incidents by host id first and then by sequence number. For example, host 1 /
     * sequence 9 sorts before host 2 / sequence 1, and host 2 / sequence 3 before host 2 /
     * sequence 7. The argument is cast without a check, so a non-IncidentImpl throws
     * ClassCastException. Reading otherId through getIncidentId also asserts a lightweight
     * transaction.
     */
    public int compareTo(Object other){
        EposObjectId otherId = ((IncidentImpl)other).getIncidentId();

        int thisHostId = id.getHostId();
        int otherHostId = otherId.getHostId();
        // Comparing with < and > instead of subtracting avoids int overflow when the ids are far
        // apart.
        if (thisHostId  < otherHostId){
            return -1;
        }
        if (thisHostId  > otherHostId){
            return 1;
        }
        //now need to compare the sequence number
        int thisSequenceNr = id.getSequenceNbr();
        int otherSequenceNr = otherId.getSequenceNbr();
        // Returns 0 only when host id and sequence number both match, in line with ordering by
        // those two id parts.
        return (thisSequenceNr < otherSequenceNr)? -1 : (thisSequenceNr == otherSequenceNr ? 0 : 1);
    }

    /**
     * Adds each tag through the single-tag helper and notifies the port once if at least one tag
     * was actually added. A null array is logged and ignored.
     */
    public void addSecondaryVisibilityTag(VisibilityTag[] visibilityTag){
        IncidentServerImpl.assertWriteTransaction();
        boolean isNewTag = false;
        isNewTag = doAddSecondaryVisibilityTags(visibilityTag);
        if (isNewTag){
        	port.notifyIncidentChange(this);
        }
    }

    /**
     * Notifies only when the tag was stored. A null, a duplicate by top level, or a full array
     * leaves the incident unchanged and silent.
     */
    public void addSecondaryVisibilityTag(VisibilityTag visibilityTag){
    	IncidentServerImpl.assertWriteTransaction();
        boolean isNewTag = doAddSecondaryVisibilityTag(visibilityTag);
        if (isNewTag){
        	port.notifyIncidentChange(this);
        }
    }

    public VisibilityTag getPrimaryVisibilityTag(){
        IncidentServerImpl.assertTransactionLightweighted();
        return primaryVisibilityTag;
    }
    
    /**
     * Stores the tag with no null check. This setter does not call notifyIncidentChange. A null
     * primary tag makes matches and matchesPrimaryVisibility accept every visibility.
     */
    public void setPrimaryVisibilityTag(VisibilityTag visibilityTag){
    	IncidentServerImpl.assertWriteTransaction();
        this.primaryVisibilityTag = visibilityTag;
    }

    /**
     * Decision order: no primary tag means a match, a matching primary tag means a match, and
     * otherwise the secondary tags are tried in order until one matches.
     */
    public boolean matches(Visibility visibility) {
    	
    	IncidentServerImpl.assertTransactionLightweighted();
        boolean match = false;      
        //incident without visibility do match every visibility!
        if (primaryVisibilityTag == null){
            // With a null primary tag, the secondary tags are never consulted.
            return true;
        }
        
        // check for primary visibility
        match = visibility.matches(primaryVisibilityTag);
        if(match){
        	return true;
        }
        
        // check for secondary visibilities
        boolean fbRelatedRt = isFbRelatedRtIncident();
        // The indication-derived flag is computed once and passed with each secondary tag. With no
        // secondary tags the loop does not run and the result stays false.
        for (int i = 0; i < secondaryVisibilityTags.length; i++){
            match = visibility.matchesSecondaryVisibilityTag(secondaryVisibilityTags[i], fbRelatedRt);
            if (match){
                break;
            }
        }
        return match;
    }

    /**
     * Looks only at secondary tags of the area/section/zone kind and reports whether any of them
     * has exactly the given area. Other tag kinds are skipped, and an empty array yields false.
     */
    public boolean secondaryVisibilityTagsMatchArea(EposObjectId area) {
    	IncidentServerImpl.assertTransactionLightweighted();
        boolean match = false;
        for (int i = 0; i < secondaryVisibilityTags.length; i++ ){
        	if (secondaryVisibilityTags[i] instanceof VisibilityTagByAreaSectionZone ){
        		VisibilityTagByAreaSectionZone visTagBASZ = (VisibilityTagByAreaSectionZone) secondaryVisibilityTags[i];
        		match = visTagBASZ.getArea().equals(area);
        	}
            if (match){
                break;
            }
        }
        return match;
	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public VisibilityTag[] getSecondaryVisibilityTags(){
		IncidentServerImpl.assertTransactionLightweighted();
        return secondaryVisibilityTags;
    }

	/**
	 * Same first two steps as matches, without the fallback to secondary tags.
	 */
	public boolean matchesPrimaryVisibility(Visibility visibility) {
		IncidentServerImpl.assertTransactionLightweighted();
        if (this.primaryVisibilityTag == null){
            return true;
        }
        return visibility.matches(this.primaryVisibilityTag);
	}

	/**
	 * Unlike matchesPrimaryVisibility, there is no null shortcut. A null primary tag is passed
	 * straight to Visibility.matchesElementAspect.
	 */
	public boolean matchesElementAspect(Visibility visibility) {
		IncidentServerImpl.assertTransactionLightweighted();
        return visibility.matchesElementAspect(this.primaryVisibilityTag);
	}

	/**
	 * Replaces the whole secondary set with the given tags, which go through the usual null,
	 * limit, duplicate and top-level stripping rules. The port is notified only when the resulting
	 * set differs from the previous one.
	 */
	public void applySecondaryVisibilityTag(VisibilityTag[] vtags){
		IncidentServerImpl.assertWriteTransaction();
		// Arrays.asList wraps the old array. That is safe because the next line installs a new
		// array instead of modifying the old one.
		List oldList = Arrays.asList(secondaryVisibilityTags);
		secondaryVisibilityTags = EMPTY_VT_ARRAY;
		doAddSecondaryVisibilityTags(vtags);
		// The comparison uses the lists' equals-based containsAll. For example, old [A, B] and new
		// [B, A] have the same size and contain each other, so no notification is sent. Old [A, B]
		// and new [A] differ in size and do trigger one.
		if(oldList.size() == secondaryVisibilityTags.length){
			List newList = Arrays.asList(secondaryVisibilityTags);
			if(!oldList.containsAll(newList)){
				port.notifyIncidentChange(this);
			}
		}else{
			port.notifyIncidentChange(this);
		}
	}
	
	public EventHierarchy getEventHierarchy(){
        return hierarchy;
    }
    /**
     * Stored without a null check. This setter does not call notifyIncidentChange, and a null
     * would make encode throw when it calls hierarchy.toInt().
     */
    public void setEventHierarchy(EventHierarchy hierarchy){
        IncidentServerImpl.assertWriteTransaction();
        this.hierarchy = hierarchy;
    }

    public EposObjectId  getParentIncidentId(){
	IncidentServerImpl.assertTransactionLightweighted();
        return parentIncidentId;
    }
    public void setParentIncidentId(EposObjectId parentIncident){
	IncidentServerImpl.assertWriteTransaction();
        parentIncidentId = parentIncident;
    }

    /**
     * Null resets the walktest category to the default. The port is notified in every case.
     */
    public void setEventCategoryWalktest(EventCategory walktestCategory) {
        IncidentServerImpl.assertWriteTransaction();
        if( walktestCategory == null ) {
            this.walktestCategory = EVENT_CATEGORY_DEFAULT;
        }
        else{
            this.walktestCategory = walktestCategory;
        }
        port.notifyIncidentChange(this);
    }

    public EventCategory getEventCategoryWalktest() {
        IncidentServerImpl.assertTransactionLightweighted();
        return walktestCategory;
    }

	public String getEventTextId() {
		IncidentServerImpl.assertTransactionLightweighted();
		return eventTextId;
	}

	public void setEventTextId(String eventTextId) {
		IncidentServerImpl.assertWriteTransaction();
		this.eventTextId = eventTextId;
		port.notifyIncidentChange(this);
	}

	public String getReferencedPhysicalElementType() {
		IncidentServerImpl.assertTransactionLightweighted();
		return referencedPhysicalElementType;
	}

	/**
	 * Stored as given. null means the element is not encoded. This setter does not call
	 * notifyIncidentChange.
	 */
	public void setReferencedPhysicalElementType(
			String referencedPhysicalElementType) {
		IncidentServerImpl.assertWriteTransaction();
		this.referencedPhysicalElementType = referencedPhysicalElementType;
	}
       
    public int getRequestingElement() {
		IncidentServerImpl.assertTransactionLightweighted();
		return requestingElement;
	}

	/**
	 * Any int may be stored. -1 restores the "not set" state that encode omits. This setter does
	 * not call notifyIncidentChange.
	 */
	public void setRequestingElement(int requestingElement) {
		IncidentServerImpl.assertWriteTransaction();
		this.requestingElement = requestingElement;
	}

	



	/**
	 * True as soon as the indication list contains FB_RELATED_RT. The element comparison is by
	 * reference (==).
	 */
	private boolean isFbRelatedRtIncident() {
		IRIndication[] irIndication = indicationList.getIRIndicationList();
        boolean fbRelatedRt = false;
        for (int i = 0; i < irIndication.length; i++){
            if (irIndication[i] == IRIndication.FB_RELATED_RT){
                fbRelatedRt = true;
                break;
            }
        }
		return fbRelatedRt;
	}


    /**
     * Appends one secondary tag unless it is null (logged as a warning), the array already holds
     * seconadaryVisibilityLimit entries (logged at debug), or an existing entry equals it by top
     * level. Returns whether the array grew.
     */
    private boolean doAddSecondaryVisibilityTag(VisibilityTag  visibilityTag){

        if (visibilityTag ==  null){
            log.logp(Level.WARN, getClass().getName(), "doAddSecondaryVisibilityTag", "Try to add null as SecondaryVisibilityTag. Null not allowed!" + toString(ISDiagMode.BASIC));
            return false;
        }
        // With the default limit of 100, the 101st distinct tag is dropped and reported as "not
        // new", so callers send no notification for it.
        if (secondaryVisibilityTags.length >= seconadaryVisibilityLimit) {
            if (log.isLoggable(Level.DEBUG)){
                log.logp(Level.DEBUG, getClass().getName(), "doAddSecondaryVisibilityTag", "WARNING: Max amounth of SeconadaryVisibilities per Incident(" + seconadaryVisibilityLimit + ") reached! Incident: " + toString(ISDiagMode.BASIC));
            }
            return false;
        }

        // This is a linear scan. Duplicates are judged by equalsByTopLevel, which fits the rule
        // below that only the top level of each tag is kept.
        for (int i = 0; i < secondaryVisibilityTags.length; i++){
            if (secondaryVisibilityTags[i].equalsByTopLevel(visibilityTag)){
                return false;
            }
        }

        // Copy-on-write: a new array one longer than the old one receives the old entries, and the
        // stripped tag goes into the last slot.
        VisibilityTag[] newTags = new VisibilityTag[secondaryVisibilityTags.length + 1];
        System.arraycopy(secondaryVisibilityTags, 0, newTags, 0, secondaryVisibilityTags.length);
        //store only the top level of the tag
        newTags[newTags.length -1] = visibilityTag.stripToTopLevel();
        // Installing the new array in one assignment keeps readers holding the old reference
        // unaffected.
        secondaryVisibilityTags = newTags;

        if (log.isLoggable(Level.TRACE)){
            log.logp(Level.TRACE, getClass().getName(), "doAddSecondaryVisibilityTag", "New tag add; Current amounth of SeconadaryVisibility Tags: " + secondaryVisibilityTags.length);
        }
        return true;
    }

    /**
     * Returns true if any single tag was added, so one notification can cover the whole batch.
     * Null entries inside the array are each logged and skipped.
     */
    private boolean doAddSecondaryVisibilityTags(VisibilityTag[] visibilityTags){
        if (visibilityTags ==  null){
            log.logp(Level.WARN, getClass().getName(), "doAddSecondaryVisibilityTags", "Try to add null as SecondaryVisibilityTag[]. Null not allowed!" + toString(ISDiagMode.BASIC));
            return false;
        }

        boolean isNewTag = false;
        for (int i = 0; i < visibilityTags.length; i++){
            VisibilityTag vTag = visibilityTags[i];
            if (doAddSecondaryVisibilityTag(vTag)){
            	isNewTag = true;
            }
        }
        return isNewTag;
    }

    /**
     * Reads the limit from the configurator returned by IncidentServer.getConfigurator(). Because
     * the field is static, the value read last applies to every incident.
     */
    private static void setSeconadaryVisibilityLimit() {
	seconadaryVisibilityLimit = IncidentServer.getConfigurator().getIncidentSeconadaryVisibilityLimit();
    }
      /**
       * Lazily filled Class references for loadClass, shared by the logger setup and by the
       * Enum.valueOf calls in decode.
       */
      static Class incidentServerClass;
      static Class processingStateClass;
      static Class reasonStateClass;
      static Class eventHierarchyClass;
      /**
       * Loads a class by name. A ClassNotFoundException becomes a NoClassDefFoundError, which is
       * an Error, not a checked exception.
       */
      static  Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
      

}
