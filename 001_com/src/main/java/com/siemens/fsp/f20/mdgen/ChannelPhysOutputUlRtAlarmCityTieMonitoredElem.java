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

import java.util.List;
import java.util.Map;

/**
 * Element type that adds the "outputPulseLength" duration property to ChannelPhysOutputUlRtElem
 * and gives "hwAddress" and "hwType" their own descriptions. Array sizes, slot indexes and the
 * type description must stay in step with the parent class.
 */
public class ChannelPhysOutputUlRtAlarmCityTieMonitoredElem extends ChannelPhysOutputUlRtElem {

 
    /* Definitions concerning features */
    private final static int INT_PROPERTIES_COUNT = 13;
    /**
     * Exactly one more long slot than the parent's 4, so index 4 holds outputPulseLength.
     * Shrinking this makes the default in initDerivedPropertiesArrays and both accessors throw
     * ArrayIndexOutOfBoundsException.
     */
    private final static int LONG_PROPERTIES_COUNT = 5;

    //feature index of outputPulseLength
    protected final static int LONG_outputPulseLength = 4;

    // The same as above but for boolean, byte and object features
    private final static int BOOLEAN_PROPERTIES_COUNT = 4;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;

    // The same as above but for child groups and references
    private final static int CHILD_GROUPS_COUNT = 2;
    private final static int REFERENCES_COUNT = 1;

    // All super elements
    private final static String[] superElements = { 
        "ChannelPhysOutputUlRtAlarmCityTieMonitoredElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysOutputElem", 
        "ChannelPhysOutputUlRtElem", 
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface"
    };

    /**
     * Built lazily and shared by every instance of this type. The null check and the assignment
     * are not synchronized, so two threads arriving first may each build a description, and the
     * last assignment is the one kept.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysOutputUlRtAlarmCityTieMonitoredElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);        
        // The description is built before any arrays or values are set up, so the public
        // constructors can rely on it being there.
        if(elementTypeDescription == null){
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element with the properties set from a Map
     */
    public ChannelPhysOutputUlRtAlarmCityTieMonitoredElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor with the inherited dsElementInitializerObject, which
        // builds the parent's description before this one.
        this(dsElementInitializerObject);
        
        //Create structures for properties and references
        initArrays();
        
        //Init the features
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new element with the properties set from a {@link
     * DecodeData} object
     */
    public ChannelPhysOutputUlRtAlarmCityTieMonitoredElem(DecodeData buffer) throws QuickletException
    {
        // The arrays have to exist before decode fills them from the buffer.
        this(dsElementInitializerObject);

        //Create structures for properties and references
        initArrays();

        this.decode(buffer);
   }

    /**
     * Creates a new element with default property values. Reference
     * features are not assigned to an element
     */
    public ChannelPhysOutputUlRtAlarmCityTieMonitoredElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        //Create structures for properties and references
        initArrays();
    }

    /** Create the element type description for this element */
    private static void createElementTypeDescription(){

        // Positions in propertyList that replace inherited entries. Because two entries overwrite
        // and one is new, the merged list is one longer than the parent's.
        int[] overwrittenPropertyIndexList = {0, 1};
        // create new property list
        PropertyDescription[] propertyList = new PropertyDescription[3];

        // create new reference list
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create new child group list
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try{
                // Overrides the inherited hwAddress with a default stored in int slot 10. Slot 10
                // is given the value 1 in initDerivedPropertiesArrays.
                propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,10, 31, int.class, elementServices.getFeatureCodecInt(), null);
                propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,12, 32, int.class, elementServices.getFeatureCodecInt(), null);
                // New duration property stored in long slot 4. It is the one entry not listed in
                // overwrittenPropertyIndexList, so it is appended after the parent's properties.
                propertyList[2] = elementServices.createPropertyDescription("outputPulseLength", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false,4, 33, long.class, elementServices.getFeatureCodecDuration(), null);
    }catch(RuntimeException e){        String[] args = new String[]{"ChannelPhysOutputUlRtAlarmCityTieMonitoredElem"};
        String msg;
        msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);
        log.logp(Level.ERROR, "ChannelPhysOutputUlRtAlarmCityTieMonitoredElem", "static()", msg.toString());
        // A failure while building the static description is logged and rethrown unchecked, so
        // constructing the element fails.
        throw new RuntimeException(msg);}


       CommandInfo[] commandInfos =  {CommandPoolImpl.rqSetCustomerText };
       
        // Uses the parent's static description, which initialises the parent first if needed. The
        // child list is therefore always built on a complete parent list.
        PropertyDescription[] fatherProperties = ChannelPhysOutputUlRtElem.elementTypeDescription().getPropertyList();
        // Expected length is parent length plus 3 minus 2. For example, a parent list of 32 gives
        // 33 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysOutputUlRtElem.elementTypeDescription().getReferenceList();
        // No references or child groups are added, so these copies equal the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputUlRtElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Unlike the parent's 37 and the sibling's 39, this type passes 40 as the last argument.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputUlRtAlarmCityTieMonitoredElem", false, 40);
        
      }
    
    /** Initialise arrays for properties and references */
    private void initArrays(){

        // Create features arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = this.createList(REFERENCES_COUNT);

        // Has to run after the arrays are allocated, because it writes defaults into them.
        initDerivedPropertiesArrays();
    }

    /** Sets the default values of the properties defined by this element type */
    protected void initDerivedPropertiesArrays(){
       // Parent defaults go in first, so the values below override anything the parent put in the
       // same slots.
       super.initDerivedPropertiesArrays();
       // Default outputPulseLength of 60000, the starting value stated on setOutputPulseLength.
       featureArray.longProperties[4] = 60000;
       featureArray.intProperties[10] = 1;
       // Default for int slot 12, which is the slot the hwType description points to.
       featureArray.intProperties[12] = 12;
    }

    /**
     * Returns the ElementTypeDescription of this element
     *
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription(){
        return elementTypeDescription;
    }

    /**
     * static function to obtain ElementTypeDescription
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription(){
      if (elementTypeDescription == null)
      {
        createElementTypeDescription();
      }
      return elementTypeDescription;
    }
 
    /** 
     * returns array with super elements
     * 
     * @return - array of super elements
     */

     public String[] getSuperElements() {
         // Hands back a copy so callers cannot change the shared static array.
         String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	//--------------------------PROPERTY ACCESS ----------------------  

 
    /**
     * Gets the "outputPulseLength" property of the element.
     *
     * @return property value
     */

    public long getOutputPulseLength(){
        return featureArray.longProperties[4];
    }

    /**
     * Sets the "outputPulseLength" property of the element.
     * The "outputPulseLength" property has a starting
     * value of "60000", which is automatically set when the element is created.
     *
     * @param value - new property value
     * @return true if successful otherwise false
     */

    public final boolean setOutputPulseLength(long value){
      // Locks on the element so that the compare, write, store and notify steps run as one unit.
      synchronized (this) {
      
        // Setting the value it already has is a no-op that returns true, with no store and no
        // notification.
        if(value != featureArray.longProperties[4]){
            featureArray.longProperties[4] = value;
            // Persists the value using property description 31. If the store fails it returns
            // false without rolling back the in-memory value and without notifying watchers.
            if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) return false;                 
            this.notifyElementWatches();
            return true;
        }
        return true;
      }
    }
    
    //----- Asynchronous interface of element's service
    /**
     * This inner interface specifies all asynchronous services of the element.
     *
     * <p>
     * <h4>Thread-Safety:</h4>
     * This interface does not specify concrete service methods, so implementations need not be thread-safe.
     * 
     * @see com.siemens.fsp.f20.mdgen.CommandPoolImpl
     */
    
     public interface  Commands extends ChannelPhysOutputUlRtElem.Commands{
     }
}
