package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
ConfigSwitch24Elem - configuration of pan switch 24 in library type and clones. Mutable class.
 */
@SuppressWarnings(value={"EI_EXPOSE_REP", "EI_EXPOSE_REP2"})
public class ConfigSwitch24Elem extends ConfigSwitchElem
{

    // ************* Static *************
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 3; // inkl. parent level
    private static final int REFERENCES_COUNT = 1; // inkl. parent

    // super elements
    private static final String[] superElements =
     {"ConfigSwitch24Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem", "ConfigSwitchElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    //element description and services object.
    private static ElementTypeDescription elementTypeDescription = null;

//#############################################################################

    //cached class object, loaded on first use
    static Class dsElementClass;

//#############################################################################

     /**
    Creates the elementTypeDescription for this class.
     */
    private static void createElementTypeDescription() { 

        // The child group at index 0 of this list replaces the inherited group with the same index
        // instead of being appended, so the merged list keeps the parent's length.
        final int[] overwrittenChildGroupIndexList
           = new int[]{0}; //indizes of overwritten childgroups

        PropertyDescription[] propertyList = new PropertyDescription[0];
 
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Same name, index and feature identifier as the parent's "switches" group, but min and
        // max are both 24, so this type requires exactly 24 switches where the parent allows 0 to
        // 24.
        childGroupList[0] = elementServices.createChildGroupDescription(
           /*name*/ "switches",
           /*category*/ FeatureCategory.CONFIG,
           /*elementName*/ "SwitchElem", 
           /*required*/ true,
           /*minChildren*/ 24,
           /*maxChildren*/ 24,
           /*sortingPermitted*/ true,
           /*childGroupIndex*/ ConfigSwitchElem.childGroup_switches,
           /*featureIdentifier*/ 30,
           /*parentClass*/ ((dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), 
           /*featureCodec*/ elementServices.getFeatureCodecChildGroup());

           // Only the customer text command is declared here; the merged description gets this
           // array as its command list.
           CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText};
        // Calling the parent's static accessor first makes sure the parent description exists
        // before its lists are merged into this one.
        PropertyDescription[] fatherProperties = ConfigSwitchElem.elementTypeDescription().getPropertyList();
        // No own properties, so the merged property list is just a copy of the parent's list in
        // the same order.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // No own references either; the merged reference list equals the parent's list, so index
        // positions stay the same as in the parent.
        ReferenceDescription[] fatherReferences = ConfigSwitchElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList
            = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ConfigSwitchElem.elementTypeDescription().getChildGroupList();
        // Expected size is father plus own minus overwritten, for example 3 + 1 - 1 = 3, because
        // the overwritten switches group takes the slot of the inherited one.
        final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
           fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
        // The target array gets the same computed length, so toArray fills it in place and the
        // result stays a typed ChildGroupDescription array.
        final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

        // The wire identifier 33 differs from the parent's 32 and identifies this type on its own.
        elementTypeDescription = elementServices.createElementTypeDescription(
           /*propertyList*/ newPropertyList,
           /*referenceList*/ newReferenceList,
           /*childGroupList*/ newChildGroupList,
           /*commands*/ commandInfos,
           /*discipline*/ Discipline.FIRE,
           /*category*/ ElementCategory.SYNOPT,
           /*elementName*/ "ConfigSwitch24Elem",
           /*concatenatedCodec*/ false,
           /*wireIdentifier*/ 33);
    }  

//#############################################################################

    /**
      Arrays in featureArray must be initialized
     */
    private void initArrays() {
        // The slot counts match the parent's counts, since this type adds no own properties or
        // references.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three child group slots hold the inherited groups, with switches at index 2.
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
    public ConfigSwitch24Elem(DecodeData buffer) throws QuickletException {
        // The delegated constructor builds the static description on first use, which happens
        // before the arrays are set up and the data is decoded.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays have to exist before decode writes into them.
        initArrays();
        decode(buffer);
    }

//#############################################################################

    /**
    Create new instance initialized from the passed Map object.
     @param propertiesAndReferences a java.util.Map object containing property definitions and/or references. The keys are qualified names of properties or references, the values are Java object representing the values of the properties or referenced elements.
     @throws QuickletException if the fields cannot be set
     */
    public ConfigSwitch24Elem(Map propertiesAndReferences) throws QuickletException {
        // The arrays also have to exist before setFields runs.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

//#############################################################################

    /**
    Create new instance initialized to standard values.
     @throws QuickletException declared by the constructor chain
     */
    public ConfigSwitch24Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject); // call initializer constructor
        initArrays();
    }

    //#############################################################################

    protected ConfigSwitch24Elem(DsElementInitializerObject dsElementInitializerObject) { 
        // The parent constructor runs first, so the parent description is built before this
        // class's description merges it.
        super(dsElementInitializerObject);
        //create the type description lazily

        if (elementTypeDescription == null) {
            // There is no synchronization here, so if two threads construct at once the
            // description may be built twice and the last result kept.
            createElementTypeDescription();
        }
    }

    /**
     Commands of this element.
     */
    public interface Commands extends ConfigSwitchElem.Commands {
    } // Commands 

     /**
      Returns the ElementTypeDescription for this Node.
      @return ElementTypeDescription of this node
      */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description shared by all instances, never a per-instance copy.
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
        // A copy is returned, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Wraps the checked ClassNotFoundException in an Error, so callers in static initialization
    // code need no throws clause.
    static Class loadClass(String className) {
       try	{
          return Class.forName(className);
       }

       catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
