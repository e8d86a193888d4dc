/*
 * Defines an evacuation-input element type in the fire discipline and keeps one static
 * ElementTypeDescription for it. The description is built on first need from the parent's
 * description, adding three child groups and four commands and replacing the parent's first
 * reference with its own physicalChannel reference. It adds no properties of its own. Every public
 * constructor delegates to the protected one, which ensures the description exists, then allocates
 * per-instance feature arrays sized by the count constants and fills them from a map, from a
 * decode buffer or not at all. Group getters and the add/remove pairs address child groups by the
 * fixed indices 12 to 14.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelLogInputNacElem
        extends ChannelLogInputElem 
{

    /**
     *     Creates the element and builds the shared element type description on first use.
     */
    protected ChannelLogInputNacElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static and shared, so only the first construction builds it; later
        // instances skip the work.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }        
    }
    
    /**
     * Creates an opaqued object from a map of properties and values  
     * @param propertiesAndReferences a map between property/reference names and their values
     */
    public ChannelLogInputNacElem(Map propertiesAndReferences) throws QuickletException {
        // Delegation runs the parent constructor and the description build first; the arrays are
        // then allocated so they exist before setFields applies the map values.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();     
        setFields(propertiesAndReferences);
    } 
    
    /**
     * Creates an opaqued object by reading its attributes from a byte buffer
     * @param buffer the decode buffer containing the raw data 
     */
    public ChannelLogInputNacElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays(); 
        // Same order as the map constructor: arrays first, then decode consumes the buffer.
        decode(buffer);        
    }    

    /**
     * Constructs an element with the default values
     */
    public ChannelLogInputNacElem() throws QuickletException {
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

        propertyList = new PropertyDescription[0];
        // Sized for the three child groups filled below; an unfilled slot would be copied as null
        // into the merged list.
        childGroupList = new ChildGroupDescription[3];

        // One own reference replaces parent reference index 0, so the merged size is parent + 1 -
        // 1; a parent with 1 reference yields 1 entry, matching REFERENCES_COUNT.
        ReferenceDescription[] referenceList = new ReferenceDescription[1];

        referenceList[0] = elementServices.createReferenceDescription("physicalChannel", FeatureCategory.CONFIG,"ReferencablePhysicalChannelInterface", 		true,		true,		false,	"PanelElem", 	"logicalChannel", 		true,	false,	0,1,	   true,	0,	31, 	elementServices.getFeatureCodecReference());
        // All three groups share the DsElement class, loaded once and cached in dsElementClass;
        // appended after the parent's groups, they take indices 12 to 14 when the parent has
        // twelve groups, matching the childGroup_ constants and CHILD_GROUPS_COUNT 15.
        childGroupList[0] = elementServices.createChildGroupDescription("incidentActive", FeatureCategory.CONFIG, "IncidentActiveElem", true, 1, 1, false, 12,44, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("incidentIsol", FeatureCategory.CONFIG, "IncidentIsolElem", true, 1, 1, false, 13,45, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("incidentReplaceAndTestDeviceStationary", FeatureCategory.CONFIG, "IncidentReplaceAndTestDeviceStationaryElem", true, 1, 1, false, 14,46, dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, elementServices.getFeatureCodecChildGroup());

        /* step 3: Commands */
        commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
                CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
                CommandPoolImpl.rqSetCustomerText
        };

        /* step 4: Copy elements from father class to new arrays */

        /* ... properties */
        PropertyDescription[] fatherProperties = ChannelLogInputElem.elementTypeDescription().getPropertyList();
        // With propertyList empty, the merged list is an exact copy of the parent's properties;
        // the second arraycopy copies zero elements.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        /* ... references - take care to ignore those given by overwrittenReferenceIndexList  */
        fatherReferences = ChannelLogInputElem.elementTypeDescription().getReferenceList();
        // The expected size, fatherReferences.length + 1 - 1, goes to copyFeatureList and is
        // reused on the next line to size the array given to toArray.
        newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        /* ... children */
        fatherChildGroups = ChannelLogInputElem.elementTypeDescription().getChildGroupList();
        // Child groups are merged parent first with no overriding, so every parent group keeps its
        // index here.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,            0, newChildGroupList, 0,                          fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* step 5: Creation of new element type description object */
        elementTypeDescription =
                elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,  ElementCategory.INPUT_EVAC, "ChannelLogInputNacElem", false, 49);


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
     * @see ChannelLogInputNacElem#elementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly and relies on a constructor having built it, unlike
        // the static accessor below.
        return elementTypeDescription;
    }

    /**
     * Lazy static accessor; the add/remove methods use it to fetch child group descriptions by
     * index.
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
     * @return names of this ChannelLogInputNacElems's super elements
     */
    public String[] getSuperElements() {
        // Returns a fresh copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * These sizes cover inherited slots too; for example, fifteen child group slots hold only
     * three groups defined here, at 12 to 14.
     */
    private static final int INT_PROPERTIES_COUNT = 11; // 0..10
    private static final int LONG_PROPERTIES_COUNT = 5; // 0..4
    private static final int BOOLEAN_PROPERTIES_COUNT = 3; // 0..2
    private static final int BYTE_PROPERTIES_COUNT = 1; // 0..0
    private static final int OBJECT_PROPERTIES_COUNT = 11; // 0..10
    private static final int CHILD_GROUPS_COUNT = 15; // 0..14
    private static final int REFERENCES_COUNT = 1; // 0..0

    private static final String[] superElements = new String[] { "ChannelLogInputNacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface" };
    /**
     * Shared by all instances; null until the first constructor call or call to
     * elementTypeDescription() builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // childGroup indices 


    protected static final int childGroup_incidentActive = 12;
    protected static final int childGroup_incidentIsol = 13;
    protected static final int childGroup_incidentReplaceAndTestDeviceStationary = 14;
    public IncidentActiveElem  getIncidentActive() {
        // getSingle fetches the child stored in the group at that index; the cast assumes the
        // group holds that element type.
        return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    public IncidentIsolElem  getIncidentIsol() {
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    public IncidentReplaceAndTestDeviceStationaryElem  getIncidentReplaceAndTestDeviceStationary() {
        return (IncidentReplaceAndTestDeviceStationaryElem)featureArray.childGroupList.getSingle(childGroup_incidentReplaceAndTestDeviceStationary);
    }




    /**
     * Class object cached after the first loadClass call; the conditional expressions in
     * createElementTypeDescription test it for null before loading.
     */
    static Class dsElementClass;

    /* Methods to interact with the childGroups */
    public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          // Uses the same group index as the getter and lets the inherited addChild do the work;
          // its int result and exceptions pass through unchanged.
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          // Mirror of the add method for the same group, delegating to removeChild.
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
    }
    public int addToIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    public int removeFromIncidentIsol(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    public int addToIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }
    public int removeFromIncidentReplaceAndTestDeviceStationary(IncidentReplaceAndTestDeviceStationaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
          return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceAndTestDeviceStationary));
    }

    /**
     * Adds two Command constants under the same names as the Command values they refer to, next to
     * those inherited from the parent's Commands.
     */
    public interface Commands extends ChannelLogInputElem.Commands{
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
    }




    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the call can sit inside conditional expressions without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
