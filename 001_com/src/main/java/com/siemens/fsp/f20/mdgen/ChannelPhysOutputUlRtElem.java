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
 * Abstract base for the output channel types above. It overrides "hwCategory" and sets the array
 * sizes its subclasses inherit.
 */
public abstract class ChannelPhysOutputUlRtElem extends ChannelPhysOutputElem {

 
    /* Definitions concerning features */
    private final static int INT_PROPERTIES_COUNT = 13;
    /**
     * Subclasses that add long properties must declare a larger count of their own.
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
        "ChannelPhysOutputUlRtElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysOutputElem", 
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
     * are not synchronized, so two threads arriving first may each build a description.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysOutputUlRtElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);        
        // Subclass constructors run this first, so the parent's description exists before theirs
        // is built.
        if(elementTypeDescription == null){
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new element with the properties set from a Map
     */
    public ChannelPhysOutputUlRtElem(Map propertiesAndReferences) throws QuickletException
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
    public ChannelPhysOutputUlRtElem(DecodeData buffer) throws QuickletException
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
    public ChannelPhysOutputUlRtElem() throws QuickletException
    {
        this(dsElementInitializerObject);

        //Create structures for properties and references
        initArrays();
    }

    /** Create the element type description for this element */
    private static void createElementTypeDescription(){

        // The single new description replaces one inherited entry, so the merged list keeps the
        // length of ChannelPhysOutputElem's list.
        int[] overwrittenPropertyIndexList = {0};
        // create new property list
        PropertyDescription[] propertyList = new PropertyDescription[1];

        // create new reference list
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // create new child group list
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try{
                // hwCategory defaults from int slot 11, which initDerivedPropertiesArrays sets to
                // 13.
                propertyList[0] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,11, 31, int.class, elementServices.getFeatureCodecInt(), null);
    }catch(RuntimeException e){        String[] args = new String[]{"ChannelPhysOutputUlRtElem"};
        String msg;
        msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, args, e);
        log.logp(Level.ERROR, "ChannelPhysOutputUlRtElem", "static()", msg.toString());
        // A failure while building the static description is logged and rethrown unchecked.
        throw new RuntimeException(msg);}


       CommandInfo[] commandInfos =  {CommandPoolImpl.rqSetCustomerText };
       
        // Uses ChannelPhysOutputElem's static description, which initialises it first if needed.
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        // No references or child groups are added, so these copies equal the parent's lists.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // This type passes 37 as the last argument. Its subclasses pass 39 and 40.
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputUlRtElem", false, 37);
        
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

        // Has to run after the arrays are allocated. It is a virtual call, so a subclass override
        // also runs here.
        initDerivedPropertiesArrays();
    }

    /** Sets the default values of the properties defined by this element type */
    protected void initDerivedPropertiesArrays(){
       super.initDerivedPropertiesArrays();
       // Default hwCategory value in int slot 11. Neither subclass overrides this slot.
       featureArray.intProperties[11] = 13;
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
    
     public interface  Commands extends ChannelPhysOutputElem.Commands{
            // empty
     }
}
