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
 * Element type that only gives "hwAddress" and "hwType" their own descriptions. It adds no
 * features, so its array sizes match ChannelPhysOutputUlRtElem.
 */
public class ChannelPhysOutputUlRtAlarmLeasedLineElem extends ChannelPhysOutputUlRtElem {

 
    /* Definitions concerning features */
    private final static int INT_PROPERTIES_COUNT = 13;
    /**
     * Same as the parent, because this type adds no long property.
     */
    private final static int LONG_PROPERTIES_COUNT = 4;


    // The same as above but for boolean, byte and object features
    private final static int BOOLEAN_PROPERTIES_COUNT = 4;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;

    // The same as above but for child groups and references
    private final static int CHILD_GROUPS_COUNT = 2;
    private final static int REFERENCES_COUNT = 1;

    // All super elements
    private final static String[] superElements = { 
        "ChannelPhysOutputUlRtAlarmLeasedLineElem", 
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

    protected ChannelPhysOutputUlRtAlarmLeasedLineElem(DsElementInitializerObject dsElementInitializerObject)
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
    public ChannelPhysOutputUlRtAlarmLeasedLineElem(Map propertiesAndReferences) throws QuickletException
    {
        // Chains to the protected constructor with the inherited dsElementInitializerObject.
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
    public ChannelPhysOutputUlRtAlarmLeasedLineElem(DecodeData buffer) throws QuickletException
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
    public ChannelPhysOutputUlRtAlarmLeasedLineElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        //Create structures for properties and references
        initArrays();
    }

    /** Create the element type description for this element */
    private static void createElementTypeDescription(){

        // Both new descriptions replace inherited ones, so the merged list is the same length as
        // the parent's.
        int[] overwrittenPropertyIndexList = {0, 1};
        // create new property list
        PropertyDescription[] propertyList = new PropertyDescription[2];

        // create new reference list
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create new child group list
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try{
                // hwAddress now defaults from int slot 10, which initDerivedPropertiesArrays sets
                // to 1.
                propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,10, 31, int.class, elementServices.getFeatureCodecInt(), null);
                // hwType now defaults from int slot 12, which initDerivedPropertiesArrays sets to
                // 12.
                propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,12, 32, int.class, elementServices.getFeatureCodecInt(), null);
    }catch(RuntimeException e){        String[] args = new String[]{"ChannelPhysOutputUlRtAlarmLeasedLineElem"};
        String msg;
        msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);
        log.logp(Level.ERROR, "ChannelPhysOutputUlRtAlarmLeasedLineElem", "static()", msg.toString());
        // A failure while building the static description is logged and rethrown unchecked, so
        // constructing the element fails.
        throw new RuntimeException(msg);}


       CommandInfo[] commandInfos =  {CommandPoolImpl.rqSetCustomerText };
       
        // Uses the parent's static description, which initialises the parent first if needed.
        PropertyDescription[] fatherProperties = ChannelPhysOutputUlRtElem.elementTypeDescription().getPropertyList();
        // Expected length is parent length plus 2 minus 2, the same as the parent.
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

        // This type passes 39 as the last argument, where the parent passes 37.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputUlRtAlarmLeasedLineElem", false, 39);
        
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
       // Parent defaults go in first, so the slots below override them.
       super.initDerivedPropertiesArrays();
       featureArray.intProperties[10] = 1;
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
            // empty
     }
}
