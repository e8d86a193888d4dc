/*
 * Defines an input-protection element type in the fire discipline and keeps one static
 * ElementTypeDescription for it. The description is built on first need from the parent's
 * description, adding one enum property, three child groups and one command, and replacing the
 * parent's first reference with its own physicalChannel reference. Every public constructor first
 * delegates to the protected one, which ensures the description exists. It then allocates
 * per-instance feature arrays sized by the count constants and, depending on the overload, fills
 * them from a map or a decode buffer. Getters read fixed slots in those arrays, and the add/remove
 * methods pass the matching child group description to the inherited addChild and removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

public abstract class ChannelLogInputIndividualElem
        extends ChannelLogInputProtectionElem 
{

    /**
     *     Creates the element and builds the shared element type description on first use.
     */
    protected ChannelLogInputIndividualElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static and shared, so only the first construction builds it; later
        // instances find the field already set and skip the work.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }        
    }
    
    /**
     * Creates an opaqued object from a map of properties and values  
     * @param propertiesAndReferences a map between property/reference names and their values
     */
    public ChannelLogInputIndividualElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating first runs the parent constructor and the description build; the feature
        // arrays are then allocated so they exist before setFields applies the map values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();     
        setFields(propertiesAndReferences);
    } 
    
    /**
     * Creates an opaqued object by reading its attributes from a byte buffer
     * @param buffer the decode buffer containing the raw data 
     */
    public ChannelLogInputIndividualElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); 
        // Same order as the map constructor: arrays first, then decode consumes the buffer.
        decode(buffer);        
    }    

    /**
     * Constructs an element with the default values
     */
    public ChannelLogInputIndividualElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);  
        // No map or buffer is applied, so each slot keeps whatever initArrays and
        // initDerivedPropertiesArrays leave in it.
        initArrays(); 
    }

    /**
     * Builds the ElementTypeDescription of this opaqued object from the father's description plus its own features.
     */
    private static void createElementTypeDescription() {

        /* step 1: Variable definitions and allocation */

        int[] overwrittenReferenceIndexList = { 0 };
        PropertyDescription[] propertyList; // element properties
        CommandInfo[] commandInfos;
        List newReferences;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] childGroupList;
        ChildGroupDescription[] newChildGroupList;
        ChildGroupDescription[] fatherChildGroups;

        /* step 2: Initialization */

        propertyList = new PropertyDescription[1];
        // Sized for the three child groups filled below; any slot left unfilled would be copied as
        // null into the merged list in step 4.
        childGroupList = new ChildGroupDescription[3];
        try {
            // Declares the one property this type adds, an ENUM in the CONFIG category with
            // default ResetWhileCauseActiveEnum.NOT_ALLOWED; the enum class is loaded by name on
            // first use and cached in resetWhileCauseActiveEnumClass.
            propertyList[0] = elementServices.createPropertyDescription("resetWhileCauseActive", ElementPropertyType.ENUM,	FeatureCategory.CONFIG,		false,		false,		1, 1,	    false,		6,	11,	
                    resetWhileCauseActiveEnumClass == null ?  resetWhileCauseActiveEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ResetWhileCauseActiveEnum") : resetWhileCauseActiveEnumClass, elementServices.getFeatureCodecEnum(), ResetWhileCauseActiveEnum.NOT_ALLOWED);
        }
        catch(RuntimeException e) {
            // Any RuntimeException from creating the property is logged at ERROR and rethrown with
            // the formatted message, so the build aborts before step 5 and elementTypeDescription
            // is not assigned a description with a missing property.
            String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelLogInputIndividualElem"}, e);
            log.logp(Level.ERROR, "ChannelLogInputIndividualElem", "static()", msg.toString()); 
            throw new RuntimeException(msg);
        }

        // One own reference replaces one parent reference (overwrittenReferenceIndexList holds
        // index 0), so the merged size is parent + 1 - 1; for example, a parent with 1 reference
        // yields 1 entry, matching REFERENCES_COUNT.
        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        referenceList[0] = elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG,"ReferencablePhysicalChannelInterface", 		true,		true,		false,	"PanelElem", 	"logicalChannel", 		true,	false,	0,1,	   true,	0,	13, 	elementServices.getFeatureCodecReference());
        // The three groups share the DsElement class, loaded on first need and cached in
        // dsElementClass; they are appended after the parent's groups in step 4, so with a parent
        // of two groups they sit at indices 2 to 4, the values of the childGroup_ constants.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentActiveProtectionElem", true, 1, 1, false, 2,16, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")  : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("incidentOpenCircuit", FeatureCategory.CONFIG, "IncidentOpenCircuitElem", true, 1, 1, false, 3,17, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")  : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("incidentShortCircuit", FeatureCategory.CONFIG, "IncidentShortCircuitElem", true, 1, 1, false, 4,18, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")  : dsElementClass, elementServices.getFeatureCodecChildGroup());

        /* step 3: Commands */
        commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
        };

        /* step 4: Copy elements from father class to new arrays */

        /* ... properties */
        PropertyDescription[] fatherProperties = ChannelLogInputProtectionElem.elementTypeDescription().getPropertyList();
        // The merged list keeps the parent's properties first and places the own enum property
        // after them, at index fatherProperties.length.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        /* ... references - take care to ignore those given by overwrittenReferenceIndexList  */
        fatherReferences = ChannelLogInputProtectionElem.elementTypeDescription().getReferenceList();
        // The expected size, fatherReferences.length + 1 - 1, is passed to copyFeatureList and
        // reused on the next line to size the array given to toArray, so both use the same count.
        newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        /* ... children */
        fatherChildGroups = ChannelLogInputProtectionElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged parent first with no overriding, so every parent group keeps its
        // index in this type.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,            0, newChildGroupList, 0,                          fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* step 5: Creation of new element type description object */
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,  ElementCategory.INPUT_PROTECTION, "ChannelLogInputIndividualElem", false, 20);


    }

    /**
     * Allocates this instance's storage; createList builds the child group and reference
     * containers with one slot per index.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays(); 
    }  

    /**
     * @see ChannelLogInputIndividualElem#elementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly and relies on a constructor having built it, unlike
        // the static accessor below, which builds it when it is still null.
        return elementTypeDescription;
    }

    /**
     * Lazy static accessor; the add/remove methods go through it to fetch child group descriptions
     * by index.
     */
    public static ElementTypeDescription elementTypeDescription () {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     * List of names of super elements, <br>i.e. name of this opaqued FC20 element as well as all other opaqued FC20 elements 
     * and interfaces that this opaqued object is a specialization of.
     * <br>The first entry is the name of this element. 
     * @return names of this ChannelLogInputIndividualElems's super elements
     */
    public String[] getSuperElements() {
        // Returns a fresh copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * These sizes include slots beyond the ones this type adds; for example, seven object slots
     * hold its single enum at index 6, and five child group slots hold its groups at 2 to 4.
     */
    private static final int INT_PROPERTIES_COUNT = 3; // 0..2
    private static final int LONG_PROPERTIES_COUNT = 1; // 0..0
    private static final int BOOLEAN_PROPERTIES_COUNT = 1; // 0..0
    private static final int BYTE_PROPERTIES_COUNT = 1; // 0..0
    private static final int OBJECT_PROPERTIES_COUNT = 7; // 0..6
    private static final int CHILD_GROUPS_COUNT = 5; // 0..4
    private static final int REFERENCES_COUNT = 1; // 0..0

    /**
     * Index of the enum value inside featureArray.objectProperties.
     */
    protected static final int OBJECT_resetWhileCauseActive  = 6;
    private static final String[] superElements = new String[] { "ChannelLogInputIndividualElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ChannelLogInputProtectionElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface" };
    /**
     * Shared by all instances; null until the first constructor call or call to
     * elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // childGroup indices 


    protected static final int childGroup_incidentActive = 2;
    protected static final int childGroup_incidentOpenCircuit = 3;
    protected static final int childGroup_incidentShortCircuit = 4;
    public IncidentActiveProtectionElem  getIncidentActive() {
        // getSingle fetches the child stored in the group at that index; the cast assumes the
        // group holds that element type.
        return (IncidentActiveProtectionElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    public IncidentOpenCircuitElem  getIncidentOpenCircuit() {
        return (IncidentOpenCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentOpenCircuit);
    }
    public IncidentShortCircuitElem  getIncidentShortCircuit() {
        return (IncidentShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentShortCircuit);
    }
    public ResetWhileCauseActiveEnum getResetWhileCauseActive() {
        // Reads object slot 6 and casts it to the enum type; a new Object array starts every slot
        // as null.
        return (ResetWhileCauseActiveEnum) featureArray.objectProperties[OBJECT_resetWhileCauseActive];
    }




    /**
     * Class objects cached after the first loadClass call; the conditional expressions in
     * createElementTypeDescription test them for null before loading.
     */
    static Class resetWhileCauseActiveEnumClass;
    static Class dsElementClass;

    /* Methods to interact with the childGroups */
    public int addToIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          // Uses the same group index as the getter and lets the inherited addChild do the work;
          // its int result and exceptions pass through unchanged.
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    public int removeFromIncidentActive(IncidentActiveProtectionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          // Mirror of the add method for the same group, delegating to removeChild.
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    public int addToIncidentOpenCircuit(IncidentOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
    }
    public int removeFromIncidentOpenCircuit(IncidentOpenCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOpenCircuit));
    }
    public int addToIncidentShortCircuit(IncidentShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
    }
    public int removeFromIncidentShortCircuit(IncidentShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentShortCircuit));
    }

    /**
     * Declares no command constants of its own and only inherits those of the parent's Commands.
     */
    public interface Commands extends ChannelLogInputProtectionElem.Commands{
    }




    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the call can sit inside the conditional expressions of
     * createElementTypeDescription without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
