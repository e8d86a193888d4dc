package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Base type for voice firmware elements. Its element type description and the property slots it
 * adds are built once and shared by every instance.
 */
public abstract class FirmwareVoiceElem extends FC20Element implements QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Each count is the length of that whole feature array, slots set by the parent included. The
     * int slots used here start at 3, so 13 is the highest index, 12, plus one.
     */
    private static final int INT_PROPERTIES_COUNT = 13;
    protected final static int INT_eventState = 3;
    protected final static int INT_hwAddress = 4;
    protected final static int INT_hwCategory = 5;
    protected final static int INT_hwType = 6;
    protected final static int INT_modeValue = 7;
    protected final static int INT_operationExpected = 8;
    protected final static int INT_presentValue = 9;
    protected final static int INT_reliability = 10;
    protected final static int INT_silenced = 11;
    protected final static int INT_trackingValue = 12;

    /**
     * The long slots used here start at 1. Slot 0 is not set in this class.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected final static int LONG_eventTimeStamp1ToOffNormal = 1;
    protected final static int LONG_eventTimeStamp2ToFault = 2;
    protected final static int LONG_eventTimeStamp3ToNormal = 3;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected final static int BOOLEAN_maintenanceRequiredFlag = 0;
    protected final static int BOOLEAN_statusFlag1InAlarm = 1;
    protected final static int BOOLEAN_statusFlag2Fault = 2;

    /**
     * The object slots used here start at 6, so 11 is the highest index, 10, plus one.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected final static int OBJECT_ackedTransition1ToOffNormal = 6;
    protected final static int OBJECT_ackedTransition2ToFault = 7;
    protected final static int OBJECT_ackedTransition3ToNormal = 8;
    protected final static int OBJECT_bacnetObjectName = 9;
    protected final static int OBJECT_proxy = 10;

    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * Returned only as a copy through getSuperElements(), so callers cannot change this shared
     * array.
     */
    private static final String superElements[]={"FirmwareVoiceElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","QbusInterface","ReferenceableInterface"};
    /**
     * Shared by all instances. It is built on first use by the constructor or by
     * elementTypeDescription(), and not rebuilt once set.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Makes sure the type description exists before any instance is used.
     */
    protected FirmwareVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if(elementTypeDescription==null){
            createElementTypeDescription();
        }
    }

    /**
     * initArrays() has to run before setFields(), because setFields writes into the feature arrays
     * that initArrays allocates.
     */
    public FirmwareVoiceElem(Map propertiesAndReferences)throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * The arrays are allocated and filled with defaults before decoding. Anything the buffer does
     * not overwrite keeps its default.
     */
    public FirmwareVoiceElem(DecodeData buffer)throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public FirmwareVoiceElem()throws QuickletException{
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description by appending its own 20 property descriptions to the parent's
     * lists. The tenth argument of each description is the slot index in the matching feature
     * array, and it must equal the INT_, LONG_, BOOLEAN_ or OBJECT_ constant. The eleventh
     * argument is the position in the combined list. The setters that store persistently index the
     * combined list by that position.
     */
    private static void createElementTypeDescription(){
        PropertyDescription propertyList[] = new PropertyDescription[20];
        ReferenceDescription referenceList[] = new ReferenceDescription[0];
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
        try{
            // Each enum or String type class is loaded once and cached in a static field, then
            // reused by the later descriptions.
            propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS,false , true,1, 1, false, 6, 9,
                (((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass)),
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS,false , true,1, 1, false, 7, 10,
                (((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass)),
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal",
                ElementPropertyType.ENUM, FeatureCategory.PROCESS,false , true,1, 1, false, 8, 11,
                (((bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass)),
                elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);
            // The only CONFIG property with an explicit default, the empty string. Its slot is 9,
            // which is OBJECT_bacnetObjectName.
            propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName",
                ElementPropertyType.STRING, FeatureCategory.CONFIG,false , false,1, 1, false, 9, 12,
                (((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass)),
                elementServices.getFeatureCodecString(),
                "");
            // The combined positions run 13 to 28 in step with list indexes 4 to 19. So the parent
            // is expected to provide nine entries, for example 9 + 4 = 13.
            propertyList[4] = elementServices.createPropertyDescription("eventState",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 3, 13,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS,false , true,1, 1, false, 1, 14,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);
            propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS,false , true,1, 1, false, 2, 15,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);
            propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                ElementPropertyType.DATETIME, FeatureCategory.PROCESS,false , true,1, 1, false, 3, 16,
                long.class,
                elementServices.getFeatureCodecDateTime(),
                null);
            // This is at combined position 17, which is 9 + 8, and setHwAddress() uses that same
            // index. Reordering this list or changing the parent's length would break that link.
            propertyList[8] = elementServices.createPropertyDescription("hwAddress",
                ElementPropertyType.INT, FeatureCategory.CONFIG,false , true,1, 1, false, 4, 17,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[9] = elementServices.createPropertyDescription("hwCategory",
                ElementPropertyType.INT, FeatureCategory.CONFIG,false , true,1, 1, false, 5, 18,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[10] = elementServices.createPropertyDescription("hwType",
                ElementPropertyType.INT, FeatureCategory.CONFIG,false , true,1, 1, false, 6, 19,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            // Boolean slot 0 here, while the two status flags use slots 1 and 2.
            propertyList[11] = elementServices.createPropertyDescription("maintenanceRequiredFlag",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,false , true,1, 1, false, 0, 20,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);
            propertyList[12] = elementServices.createPropertyDescription("modeValue",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 7, 21,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[13] = elementServices.createPropertyDescription("operationExpected",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 8, 22,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[14] = elementServices.createPropertyDescription("presentValue",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 9, 23,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[15] = elementServices.createPropertyDescription("reliability",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 10, 24,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[16] = elementServices.createPropertyDescription("silenced",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 11, 25,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
            propertyList[17] = elementServices.createPropertyDescription("statusFlag1InAlarm",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,false , true,1, 1, false, 1, 26,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);
            propertyList[18] = elementServices.createPropertyDescription("statusFlag2Fault",
                ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS,false , true,1, 1, false, 2, 27,
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null);
            propertyList[19] = elementServices.createPropertyDescription("trackingValue",
                ElementPropertyType.INT, FeatureCategory.PROCESS,false , true,1, 1, false, 12, 28,
                int.class,
                elementServices.getFeatureCodecInt(),
                null);
        }catch(RuntimeException e){
            // Any runtime failure while building descriptions is logged and thrown again as a
            // RuntimeException. No partial description is ever assigned.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"FirmwareVoiceElem"},
                e);
            log.logp(Level.ERROR, "FirmwareVoiceElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The only command this type adds.
        CommandInfo cmds[]={
            CommandPoolImpl.rqSetCustomerText
        };
        // get the property list of the father element
        PropertyDescription parentPropertyList[] = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription combinedPropertyList[] = new PropertyDescription[parentPropertyList.length + propertyList.length];
        // copy properties of father element into combined list
        System.arraycopy(parentPropertyList, 0, combinedPropertyList, 0, parentPropertyList.length);
        // copy properties of new element into combined list
        System.arraycopy(propertyList, 0, combinedPropertyList, parentPropertyList.length, propertyList.length);
        // get the reference list of the father element
        ReferenceDescription parentReferenceList[] = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription combinedReferenceList[] = new ReferenceDescription[parentReferenceList.length + referenceList.length];
        System.arraycopy(parentReferenceList, 0, combinedReferenceList, 0, parentReferenceList.length);
        System.arraycopy(referenceList, 0, combinedReferenceList, parentReferenceList.length, referenceList.length);
        // get the childgroup list of the father element
        ChildGroupDescription parentChildGroupList[] = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription combinedChildGroupList[] = new ChildGroupDescription[parentChildGroupList.length + childGroupList.length];
        System.arraycopy(parentChildGroupList, 0, combinedChildGroupList, 0, parentChildGroupList.length);
        System.arraycopy(childGroupList, 0, combinedChildGroupList, parentChildGroupList.length, childGroupList.length);
        // Assigned only after all combined lists are complete, so a failure above leaves the field
        // null.
        elementTypeDescription= elementServices.createElementTypeDescription(
            combinedPropertyList,
            combinedReferenceList,
            combinedChildGroupList,
            cmds,
            Discipline.FIRE, ElementCategory.FIRMWARE,
            "FirmwareVoiceElem", false,
            33);
    }
    /**
     * Allocates the feature arrays and the child group list and sets the default property values.
     */
    private void initArrays(){
        // These replace any arrays set before this point. Calling this again discards all current
        // values.
        featureArray.intProperties=new int [INT_PROPERTIES_COUNT];
        featureArray.longProperties=new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties=new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties=new Object [OBJECT_PROPERTIES_COUNT];

        // initialize the childGroup list
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Sets the defaults after allocation. Without this, the acked transitions would be null
        // and every setter's equals call on them would compare against null.
        initDerivedPropertiesArrays();
    }

    /**
     * The parent runs first so its slots get their defaults. A subclass that overrides this must
     * call super in the same way.
     */
    protected void initDerivedPropertiesArrays(){
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]=BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault]=BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]=BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState]=0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]=0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]=0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]=0;
        featureArray.intProperties[INT_hwAddress]=0;
        featureArray.intProperties[INT_hwCategory]=0;
        featureArray.intProperties[INT_hwType]=0;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]=false;
        // Defaults to 1. The setter's doc reads non-zero as auto.
        featureArray.intProperties[INT_modeValue]=1;
        featureArray.intProperties[INT_operationExpected]=0;
        featureArray.intProperties[INT_presentValue]=0;
        featureArray.intProperties[INT_reliability]=0;
        // Default 3. This is the only int besides modeValue that does not start at 0.
        featureArray.intProperties[INT_silenced]=3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]=false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]=false;
        featureArray.intProperties[INT_trackingValue]=0;
    }

    /**
     * Get a reference to the ElementTypeDescription object, describing the Element.
     * The ElementTypeDescription object must not be modified.
     *
     * @return a refererence to the ElementTypeDescription object
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Get a reference to the ElementTypeDescription object, describing the Element.
     * The ElementTypeDescription object must not be modified.
     * <br>
     *
     * @return a reference to the ElementTypeDescription object
     */
    public static ElementTypeDescription elementTypeDescription(){
        if(elementTypeDescription==null){
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * Get the names of the elements of which this element extends
     *
     * @return the names of the tx-Elements which this element extends
     */
    public String[] getSuperElements() {
        // A defensive copy, so changes made by the caller do not reach the static array.
        String arrayToReturn[]=new String[superElements.length];
        System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
        return arrayToReturn;
    }

    /**
     * The getters return the current slot contents without locking.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }
    public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }
    public String getBacnetObjectName(){
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }
    public int getEventState(){
        return featureArray.intProperties[INT_eventState];
    }
    public long getEventTimeStamp1ToOffNormal(){
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }
    public long getEventTimeStamp2ToFault(){
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }
    public long getEventTimeStamp3ToNormal(){
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }
    public int getHwAddress(){
        return featureArray.intProperties[INT_hwAddress];
    }
    public int getHwCategory(){
        return featureArray.intProperties[INT_hwCategory];
    }
    public int getHwType(){
        return featureArray.intProperties[INT_hwType];
    }
    public boolean getMaintenanceRequiredFlag(){
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }
    public int getModeValue(){
        return featureArray.intProperties[INT_modeValue];
    }
    public int getOperationExpected(){
        return featureArray.intProperties[INT_operationExpected];
    }
    public int getPresentValue(){
        return featureArray.intProperties[INT_presentValue];
    }
    /**
     * Null until setProxy() is called, because initArrays sets no default for it.
     */
    public Object getProxy(){
        return featureArray.objectProperties[OBJECT_proxy];
    }
    public int getReliability(){
        return featureArray.intProperties[INT_reliability];
    }
    public int getSilenced(){
        return featureArray.intProperties[INT_silenced];
    }
    public boolean getStatusFlag1InAlarm(){
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }
    public boolean getStatusFlag2Fault(){
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }
    public int getTrackingValue(){
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * setAckedTransition1ToOffNormal
     * <br>
     * The 'setAckedTransition1ToOffNormal()' method should be used for creating a notification based on
     * intrinsic reporting events with an acknowledgable event to offnormal.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">BACnetAckedTransitionEnum</td><td>value to be set</td><td></td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value BACnetAckedTransitionEnum the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
        synchronized(this){
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])){
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setAckedTransition2ToFault
     * <br>
     * The 'setAckedTransition2ToFault()' method should be used for creating a notification based on
     * intrinsic reporting events with an acknowledgable event to fault.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">BACnetAckedTransitionEnum</td><td>value to be set</td><td></td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value BACnetAckedTransitionEnum the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
        synchronized(this){
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])){
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setAckedTransition3ToNormal
     * <br>
     * The 'setAckedTransition3ToNormal()' method should be used for creating a notification based on
     * intrinsic reporting events with an acknowledgable event to normal.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">BACnetAckedTransitionEnum</td><td>value to be set</td><td></td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value BACnetAckedTransitionEnum the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
        synchronized(this){
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])){
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setEventState
     * <br>
     * The 'setEventState()' method should be used for updating the state of an object with
     * eventstate property defined in the BACnet standard, where an event condition is defined.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setEventState(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_eventState]){
                featureArray.intProperties[INT_eventState]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setEventTimeStamp1ToOffNormal
     * <br>
     * The 'setEventTimeStamp1ToOffNormal()' method should be used for creating a notification based on
     * intrinsic reporting events with a timestamp for offnormal.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>long</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value long the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setEventTimeStamp1ToOffNormal(long value){
        synchronized(this){
            if(value!=featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]){
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setEventTimeStamp2ToFault
     * <br>
     * The 'setEventTimeStamp2ToFault()' method should be used for creating a notification based on
     * intrinsic reporting events with a timestamp for fault.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>long</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value long the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setEventTimeStamp2ToFault(long value){
        synchronized(this){
            if(value!=featureArray.longProperties[LONG_eventTimeStamp2ToFault]){
                featureArray.longProperties[LONG_eventTimeStamp2ToFault]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setEventTimeStamp3ToNormal
     * <br>
     * The 'setEventTimeStamp3ToNormal()' method should be used for creating a notification based on
     * intrinsic reporting events with a timestamp for normal state.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>long</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value long the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setEventTimeStamp3ToNormal(long value){
        synchronized(this){
            if(value!=featureArray.longProperties[LONG_eventTimeStamp3ToNormal]){
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setHwAddress
     * <br>
     * The 'setHwAddress()' method should be used for overwriting the address of the hardware.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * This property will be stored persistent!
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setHwAddress(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_hwAddress]){
                featureArray.intProperties[INT_hwAddress]=value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setHwCategory
     * <br>
     * The 'setHwCategory()' method should be used for modifing the category of hardware.<br>
     * this value might be set on request automatically from the hardware.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * This property will be stored persistent!
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setHwCategory(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_hwCategory]){
                featureArray.intProperties[INT_hwCategory]=value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setHwType
     * <br>
     * The 'setHwType()' method should be used for overwriting the type of hardware, returned
     * by the hardware. this value might be set on request automatically from the hardware.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * This property will be stored persistent!
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setHwType(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_hwType]){
                featureArray.intProperties[INT_hwType]=value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) return false;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setMaintenanceRequiredFlag
     * <br>
     * The 'setMaintenanceRequiredFlag()' method should be used for any Persistent Faults of undetermined
     * reliability.  This may activate a common fault message to the operator.  The additional STATUS_FLAGS
     * ALARM and FAULT may be set to indicate a more fatal condition.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>boolean</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value boolean the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setMaintenanceRequiredFlag(boolean value){
        synchronized(this){
            if(value!=featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]){
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setModeValue
     * <br>
     * The 'setModeValue()' method should be used for parameter which has possible values like manual,
     * automatic, or blocked.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">int</td><td>value to be set</td><td>zero [manual], non-zero [auto]</td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setModeValue(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_modeValue]){
                featureArray.intProperties[INT_modeValue]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setOperationExpected
     * <br>
     * The 'setOperationExpected()' method should be used for exposing anticipated transitions to the
     * operator. It provides an operator with information about what output or operation to expect next.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setOperationExpected(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_operationExpected]){
                featureArray.intProperties[INT_operationExpected]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setPresentValue
     * <br>
     * The 'setPresentValue()' method should be used for printing a defined and readable message.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setPresentValue(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_presentValue]){
                featureArray.intProperties[INT_presentValue]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setProxy
     * <br>
     * The 'setProxy()' method should be used for setting and object value.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">Object</td><td>value to be set</td><td></td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value Object the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setProxy(Object value){
        synchronized(this){
            if(value!=featureArray.objectProperties[OBJECT_proxy]){
                featureArray.objectProperties[OBJECT_proxy]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setReliability
     * <br>
     * The 'setReliability()' method should be used for creating a notification based on an COV Reliability event.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setReliability(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_reliability]){
                featureArray.intProperties[INT_reliability]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setSilenced
     * <br>
     * The 'setSilenced()' method should be used for value to enable or disable silencing.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setSilenced(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_silenced]){
                featureArray.intProperties[INT_silenced]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setStatusFlag1InAlarm
     * <br>
     * The 'setStatusFlag1InAlarm()' method should be used for indicates whether the value of
     * the CHANGE operator in use is in alarm or not in alarm.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">boolean</td><td>value to be set</td><td>True: Alarm / False: NoAlarm</td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value boolean the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setStatusFlag1InAlarm(boolean value){
        synchronized(this){
            if(value!=featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]){
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setStatusFlag2Fault
     * <br>
     * The 'setStatusFlag2Fault()' method should be used for indicates whether the the BACnet interface
     * is not operational or not.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="3"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>unit</td></tr>
     * <tr><td valign="top">value</td><td valign="top">boolean</td><td>value to be set</td><td>True: Fault / False: noFault</td><td></td></tr>
     *
     * </table>
     * <br>
     * @param value boolean the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setStatusFlag2Fault(boolean value){
        synchronized(this){
            if(value!=featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]){
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * setTrackingValue
     * <br>
     * The 'setTrackingValue()' method should be used for value displayed only.<br>
     * There should be no feedback expected, since this value reflects the actual state of a system
     * as it is tracking that system although there may be a time delay between the system
     * initiating an event and that change of state actually occurring.<br>
     * <table border="2" cellpadding="2" cellspacing="0" width="100%">
     * <tr><td colspan="7"><strong>value parameter</strong></td></tr>
     * <tr><td valign="top">name</td><td valign="top">datatype</td><td>description</td><td>range</td><td>value</td><td>unit</td><td>calculable</td></tr>
     * <tr><td valign="top">value</td><td>int</td><td>value to be set</td><td></td><td></td><td></td><td>NO</td></tr>
     *
     * </table>
     * <br>
     * @param value int the value to be set
     * @return boolean true if the value was set, else false
     */
    final public boolean setTrackingValue(int value){
        synchronized(this){
            if(value!=featureArray.intProperties[INT_trackingValue]){
                featureArray.intProperties[INT_trackingValue]=value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    /**
     * Caches filled by loadClass() the first time createElementTypeDescription needs them.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;

    /**
     * Loads the class with the given fully qualified name.
     *
     * @param className the fully qualified class name
     * @return the loaded class object
     */
    static Class loadClass(String className) {
      try{
        return Class.forName(className);
      }
      catch (ClassNotFoundException loc_ce) {
        throw new NoClassDefFoundError(loc_ce.getMessage());
      }
    }

    /**
     * Gathers the command sets of all the interfaces and of the parent into one type.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, QbusInterface.Commands {
    }
}
