package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
ConfigSwitchElem - superclass of pan switch configuration elements. Mutable class.
 */
@SuppressWarnings(value={"EI_EXPOSE_REP", "EI_EXPOSE_REP2"})
public abstract class ConfigSwitchElem extends ConfigComElem
{

    // ************* Static *************
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 3; // inkl. parent level
    protected static final int childGroup_switches = 2;

    private static final int REFERENCES_COUNT = 1; // inkl. parent

    // super elements
    private static final String[] superElements =
     {"ConfigSwitchElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    //element description and services object.
    private static ElementTypeDescription elementTypeDescription = null;

//#############################################################################

    //cached class object, loaded on first use
    static Class dsElementClass;

//#############################################################################

     /**
    Creates the elementTypeDescription for this class.
     */
    private static void createElementTypeDescription() { // begin create description

        // The reference at index 0 of this list overwrites the inherited reference at the same
        // index instead of being appended.
        final int[] overwrittenReferenceIndexList
           = new int[]{0}; //indizes of overwritten references

        // no properties defined for this element
        PropertyDescription[] propertyList = new PropertyDescription[0];

        // "physicalElement" permits 0 or 1 target element of the kind PhysicalInterface, with
        // father element PanelElem reached through "logicalConfig".
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        referenceList[0] = elementServices.createReferenceDescription(
           /*name*/ "physicalElement",
           /*category*/ FeatureCategory.CONFIG,
           /*featureClassInterface*/ "PhysicalInterface", 
           /*definingInterface*/ false, 
           /*extendingInterface*/ false, 
           /*rootClass*/ false, 
           /*fatherElement*/ "PanelElem",
           /*fatherReference*/ "logicalConfig",
           /*fatherProvideChildren*/ true,
           /*linked*/ false, 
           /*minRefs*/ 0,
           /*maxRefs*/ 1,
           /*multithreaded*/ true,
           /*featureIdentifier*/ 0,
           /*definingElementIdentifier*/ 27,
           /*referenceCodec*/ elementServices.getFeatureCodecReference());

        // This child group is appended after the parent's groups. childGroup_switches = 2 assumes
        // the parent has exactly two child groups, counted with the parent level slot.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // minChildren 0 and maxChildren 24 apply to this abstract type; subclasses may narrow them
        // by overwriting the group at index 2.
        childGroupList[0] = elementServices.createChildGroupDescription(
           /*name*/ "switches",
           /*category*/ FeatureCategory.CONFIG,
           /*elementName*/ "SwitchElem", 
           /*required*/ true,
           /*minChildren*/ 0,
           /*maxChildren*/ 24,
           /*sortingPermitted*/ true,
           /*childGroupIndex*/ ConfigSwitchElem.childGroup_switches,
           /*featureIdentifier*/ 30,
           /*parentClass*/ ((dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), 
           /*featureCodec*/ elementServices.getFeatureCodecChildGroup());

           CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText};
        // The parent's static description is built first if needed, and its lists are then merged
        // into this one.
        PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
        // There are no own properties, so this is a plain copy of the parent's list with its index
        // order kept.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
        // The merged size is father plus own minus overwritten, for example 1 + 1 - 1 = 1, so the
        // list has a single reference slot. This matches REFERENCES_COUNT.
        final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList,
           fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        // The array is presized to the computed length so that toArray fills it directly with the
        // right element type.
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        // Child groups are appended rather than overwritten, so the parent's groups keep their
        // indices and switches ends up last.
        ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList
            = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Wire identifier 32 identifies this type; subclasses use different values.
        elementTypeDescription = elementServices.createElementTypeDescription(
           /*propertyList*/ newPropertyList,
           /*referenceList*/ newReferenceList,
           /*childGroupList*/ newChildGroupList,
           /*commands*/ commandInfos,
           /*discipline*/ Discipline.FIRE,
           /*category*/ ElementCategory.SYNOPT,
           /*elementName*/ "ConfigSwitchElem",
           /*concatenatedCodec*/ false,
           /*wireIdentifier*/ 32);
    }  

//#############################################################################

    /**
      Arrays in featureArray must be initialized
     */
    private void initArrays() {
        // These counts have to cover every index used in the merged description, because property
        // and group accessors index straight into these arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three slots are needed so that index childGroup_switches = 2 is valid.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

//#############################################################################

    /**
    Creates new instance from a configuration received.
     @param buffer DecodeData received DecodeData object containing this feature
     @throws QuickletException if decoding fails
     */
    public ConfigSwitchElem(DecodeData buffer) throws QuickletException {
        // Running the delegated constructor first makes sure the static description exists before
        // decode uses it.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before decode fills them.
        initArrays();
        decode(buffer);
    }

//#############################################################################

    /**
    Create new instance initialized from the passed Map object.
     @param propertiesAndReferences a java.util.Map object containing property definitions and/or references. The keys are qualified names of properties or references, the values are Java object representing the values of the properties or referenced elements.
     @throws QuickletException if the fields cannot be set
     */
    public ConfigSwitchElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must be allocated before setFields fills them.
        initArrays();
        setFields(propertiesAndReferences);
    }

//#############################################################################

    /**
    Create new instance initialized to standard values.
     @throws QuickletException declared by the constructor chain
     */
    public ConfigSwitchElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject); // call initializer constructor
        initArrays();
    }

    //#############################################################################

    protected ConfigSwitchElem(DsElementInitializerObject dsElementInitializerObject) { 
        // The parent description is built first by the super constructor, and this class's
        // description is derived from it.
        super(dsElementInitializerObject);
        //create the type description lazily

        if (elementTypeDescription == null) {
            // This lazy initialization is not synchronized, so concurrent first use can build the
            // description more than once.
            createElementTypeDescription();
        }
    }

    /**
     Commands of this element.
     */
    public interface Commands extends ConfigComElem.Commands {
    } // Commands 

     /**
      Returns the ElementTypeDescription for this Node.
      @return ElementTypeDescription of this node
      */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

     /**
      Returns the ElementTypeDescription for this class (static type).
      @return ElementTypeDescription of this node
      */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     Returns an array of String's containing the names of all super elements.
     @return String[] with names of all super elements (alphabetically ordered).
    */
    public String[] getSuperElements() {
        // A defensive copy is returned so that callers cannot change the shared name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

//-----------------------------------------------------------------------------

    /**
    Returns all children in the child group switches.
    @return SwitchElem[] Object containting the children
     */
    public SwitchElem[] getSwitches() {
        // Returns an array of length 0 when no switches are present. The typed array argument
        // fixes the runtime component type.
        return (SwitchElem[]) featureArray.childGroupList.toArray(new SwitchElem[0], ConfigSwitchElem.childGroup_switches);
    }
//-----------------------------------------------------------------------------

    /**
    Adds a child to the child group switches.
     @param child SwitchElem
     @return int result of adding the child
     @throws IllegalArgumentException If the child cannot be added.
     @throws ClassCastException If the child to add is not of the expected class
     @throws NotInConfigurationModeException If the element is not in configuration mode.
     */
    public int addToSwitches(SwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static description for this class, not the subclass one, so an add checks
        // against this class's limits of 0 to 24.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigSwitchElem.childGroup_switches));
    }

//-----------------------------------------------------------------------------

    /**
    Removes a child from the child group switches.
     @param child SwitchElem
     @return int result of removing the child
     @throws IllegalArgumentException If the child cannot be removed.
     @throws ClassCastException If the child to remove is not of the expected class
     @throws NotInConfigurationModeException If the element is not in configuration mode.
     */
    public int removeFromSwitches(SwitchElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Removal is also checked against this class's child group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigSwitchElem.childGroup_switches));
    }

//-----------------------------------------------------------------------------

    static Class loadClass(String className) {
       try	{
          return Class.forName(className);
       }

       catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
