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

import java.util.Map;

/**
ConfigSynoptic24Elem - synoptic configuration for pan 24. Mutable class.
 */
@SuppressWarnings(value={"EI_EXPOSE_REP", "EI_EXPOSE_REP2"})
public class ConfigSynoptic24Elem extends ConfigSynopticElem
{

    // ************* Static *************
    private static final int INT_PROPERTIES_COUNT = 10;
   private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_ledMode24 = 10;
    private static final int CHILD_GROUPS_COUNT = 11; // inkl. parent level
    protected static final int childGroup_visibilitySynoptic24 = 10;

    private static final int REFERENCES_COUNT = 1; // inkl. parent

    // super elements
    private static final String[] superElements =
     {"ConfigSynoptic24Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigElem", "ConfigSynopticElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    //element description and services object.
    private static ElementTypeDescription elementTypeDescription = null;

//#############################################################################

    //cached class object, loaded on first use
    static Class synoptic24LedModeEnumClass;

//#############################################################################

    //cached class object, loaded on first use
    static Class dsElementClass;

//#############################################################################

     /**
    Creates the elementTypeDescription for this class.
     */
    private static void createElementTypeDescription() { // begin create description

        // Exactly one own property is appended after the inherited ones, and it lands at object
        // index OBJECT_ledMode24 = 10.
        PropertyDescription[] propertyList = new PropertyDescription[1];

        //enum properties
        try
        {
        // ledMode24 is a CONFIG enum with exactly one value, stored in object slot 10, with
        // default ALARM_OFF_FAULT.
        propertyList[0]
       = elementServices.createPropertyDescription("ledMode24", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 10, 27, ((synoptic24LedModeEnumClass == null) ? synoptic24LedModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.Synoptic24LedModeEnum") : synoptic24LedModeEnumClass), elementServices.getFeatureCodecEnum(), Synoptic24LedModeEnum.ALARM_OFF_FAULT);
        }
        catch (RuntimeException e)
        {
           // A failure while building the property is logged and then rethrown unchecked, so
           // creating the type description fails as a whole.
           final String msg = getErrorMessage(
              ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ConfigSynoptic24Elem"}, e);
           log.logp(Level.ERROR, "ConfigSynoptic24Elem", "static()", msg.toString());
           throw new RuntimeException(msg);
        }

        // No own references, so the merged reference list is the parent's list unchanged.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // This group is appended at index 10 after the parent's groups, and it allows 0 to 24
        // children.
        childGroupList[0] = elementServices.createChildGroupDescription(
           /*name*/ "visibilitySynoptic24",
           /*category*/ FeatureCategory.CONFIG,
           /*elementName*/ "VisibilitySynoptic24Elem", 
           /*required*/ true,
           /*minChildren*/ 0,
           /*maxChildren*/ 24,
           /*sortingPermitted*/ true,
           /*childGroupIndex*/ ConfigSynoptic24Elem.childGroup_visibilitySynoptic24,
           /*featureIdentifier*/ 39,
           /*parentClass*/ ((dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), 
           /*featureCodec*/ elementServices.getFeatureCodecChildGroup());

           // The customer text command is the only command declared in this type's description.
           CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = ConfigSynopticElem.elementTypeDescription().getPropertyList();
        // The new property list is the inherited properties followed by ledMode24, so ledMode24
        // takes the last index.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ConfigSynopticElem.elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList
            = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ConfigSynopticElem.elementTypeDescription().getChildGroupList();
        // Child groups are appended, so the parent's 10 groups keep indices 0 to 9 and
        // visibilitySynoptic24 gets index 10.
        final ChildGroupDescription[] newChildGroupList
            = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);


        // Wire identifier 41 identifies this type.
        elementTypeDescription = elementServices.createElementTypeDescription(
           /*propertyList*/ newPropertyList,
           /*referenceList*/ newReferenceList,
           /*childGroupList*/ newChildGroupList,
           /*commands*/ commandInfos,
           /*discipline*/ Discipline.FIRE,
           /*category*/ ElementCategory.SYNOPT,
           /*elementName*/ "ConfigSynoptic24Elem",
           /*concatenatedCodec*/ false,
           /*wireIdentifier*/ 41);
    }  

//#############################################################################

    /**
      Arrays in featureArray must be initialized
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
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
    public ConfigSynoptic24Elem(DecodeData buffer) throws QuickletException {
        // The delegated constructor builds the description on first use, before the arrays are
        // allocated and filled.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

//#############################################################################

    /**
    Create new instance initialized from the passed Map object.
     @param propertiesAndReferences a java.util.Map object containing property definitions and/or references. The keys are qualified names of properties or references, the values are Java object representing the values of the properties or referenced elements.
     @throws QuickletException if the fields cannot be set
     */
    public ConfigSynoptic24Elem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

//#############################################################################

    /**
    Create new instance initialized to standard values.
     @throws QuickletException declared by the constructor chain
     */
    public ConfigSynoptic24Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject); // call initializer constructor
        initArrays();
    }

    //#############################################################################

    protected ConfigSynoptic24Elem(DsElementInitializerObject dsElementInitializerObject) { 
        // The super constructor builds the parent description first, and this class's merge
        // depends on it.
        super(dsElementInitializerObject);
        //create the type description lazily

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     Commands of this element.
     */
    public interface Commands extends ConfigSynopticElem.Commands {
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
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

//-----------------------------------------------------------------------------

    /**
    Get value of property ledMode24.
    @return Synoptic24LedModeEnum The java object representing this property.
     */
    public Synoptic24LedModeEnum getLedMode24() {
        // Returns null until the slot has been set, for example on an instance built with the
        // no-argument constructor if nothing else fills it.
        return (Synoptic24LedModeEnum) featureArray.objectProperties[OBJECT_ledMode24];
    }

//-----------------------------------------------------------------------------

    /**
    Returns all children in the child group visibilitySynoptic24.
    @return VisibilitySynoptic24Elem[] Object containting the children
     */
    public VisibilitySynoptic24Elem[] getVisibilitySynoptic24() {
        // Returns an empty array when the group has no children.
        return (VisibilitySynoptic24Elem[]) featureArray.childGroupList.toArray(new VisibilitySynoptic24Elem[0], ConfigSynoptic24Elem.childGroup_visibilitySynoptic24);
    }
//-----------------------------------------------------------------------------

    /**
    Adds a child to the child group visibilitySynoptic24.
     @param child VisibilitySynoptic24Elem
     @return int result of adding the child
     @throws IllegalArgumentException If the child cannot be added.
     @throws ClassCastException If the child to add is not of the expected class
     @throws NotInConfigurationModeException If the element is not in configuration mode.
     */
    public int addToVisibilitySynoptic24(VisibilitySynoptic24Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Checked against this class's group description, which allows at most 24 children.
        return addChild(child, elementTypeDescription().getChildGroupDescription(ConfigSynoptic24Elem.childGroup_visibilitySynoptic24));
    }

//-----------------------------------------------------------------------------

    /**
    Removes a child from the child group visibilitySynoptic24.
     @param child VisibilitySynoptic24Elem
     @return int result of removing the child
     @throws IllegalArgumentException If the child cannot be removed.
     @throws ClassCastException If the child to remove is not of the expected class
     @throws NotInConfigurationModeException If the element is not in configuration mode.
     */
    public int removeFromVisibilitySynoptic24(VisibilitySynoptic24Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(ConfigSynoptic24Elem.childGroup_visibilitySynoptic24));
    }

//-----------------------------------------------------------------------------

    static Class loadClass(String className) {
       // A missing class is rethrown as NoClassDefFoundError, so this method declares no checked
       // exception.
       try	{
          return Class.forName(className);
       }

       catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
