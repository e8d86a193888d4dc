/*
 * Abstract element type for an I/O driver configuration that extends ConfigUfpElem with one
 * redefined reference and three child groups: incidentFatalFault, keys and leds. Its static type
 * description is built once from the parent's. Inherited properties and child groups come first
 * with own entries appended, while references go through copyFeatureList so the own
 * physicalElement entry counts against the overwritten index 0. Concrete subclasses construct
 * through these constructors, which create the description, size the feature arrays and then load
 * values. Getters read child groups from the shared feature array, and the add and remove methods
 * delegate to addChild and removeChild with the matching group description.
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

/**
 * Declared abstract, so its public constructors run only as super calls from concrete subclasses.
 */
public abstract class ConfigIoDriverElem extends ConfigUfpElem
  {
    // ------------ Protected/private constants ------------
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * This class declares no properties of its own; these counts only size the arrays that
     * initArrays allocates.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 7;
    /**
     * Own child groups take slots 4 to 6 of the 7 allocated; slots 0 to 3 are not addressed by
     * this class.
     */
    protected static final int childGroup_incidentFatalFault = 4;
    protected static final int childGroup_keys = 5;
    protected static final int childGroup_leds = 6;
    /**
     * One reference slot, matching the single physicalElement descriptor.
     */
    private static final int REFERENCES_COUNT = 1;
    private static final String[] superElements =
        {
            "ConfigIoDriverElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigComElem",
            "ConfigElem",
            "ConfigUfpElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface", };

    // ------------ Other data elements ------------
    private static ElementTypeDescription elementTypeDescription = null;

    // ------------ Protected constructor ------------
    /**
     * Constructor for derived elements
     */
    protected ConfigIoDriverElem(DsElementInitializerObject dsElementInitializerObject)
      {
        super(dsElementInitializerObject);
        // Only the first construction builds the static description; every later instance shares
        // it.
        if (elementTypeDescription == null)
          createElementTypeDescription();
      }

    // ------------ Constructors ------------
    /**
     * This constructor creates an PMD instance from the passed in properties and
     * references.
     * @param propertiesAndReferences The properties and references of the element.
     * @throws QuickletException when an illegality is discovered.
     */
    public ConfigIoDriverElem(Map propertiesAndReferences) throws QuickletException
      {
        this(dsElementInitializerObject);
        // Arrays are allocated before setFields so the incoming values are written into arrays
        // sized by this class's counts.
        initArrays();
        setFields(propertiesAndReferences);
      }

    // --------- When encountering a buffer coming in from the field ---------
    /**
     * This constructor creates a PMD instance by "importing" an incoming buffer.
     * The buffer is expected to contain the content of all the properties and the
     * cureent content of all references.
     * @param buffer the buffer.
     * @throws QuickletException when an illegality is discovered.
     */
    public ConfigIoDriverElem(DecodeData buffer) throws QuickletException
      {
        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs after initArrays, so the decoded values replace the defaults.
        this.decode(buffer);
      }

    // ------------ Constructors (public) ------------
    /**
     * This constructor creates an PMD instance. Properties are set to their
     * default value and references are yet empty (<code>null</code>).
     * @throws QuickletException
     */
    public ConfigIoDriverElem() throws QuickletException
      {
        this(dsElementInitializerObject);
        initArrays();
      }

    // ------------ Static services ------------
    private static void createElementTypeDescription()
      {
        // Marks index 0 of the parent's reference list as overwritten, so the merged length counts
        // it once instead of adding a new entry.
        int[] overwrittenReferenceIndexList =
            { 0 };
        PropertyDescription[] propertyList = new PropertyDescription
                                                    [ 0 ];
        ReferenceDescription[] referenceList = new ReferenceDescription
                                                    [ REFERENCES_COUNT ];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription
                                                      [ 3 ];
        // The own physicalElement descriptor, with running number 31. It passes 0 where child
        // groups pass their slot constant, which fits the single reference slot.
        referenceList[0] =
            elementServices.createReferenceDescription(
                "physicalElement",
                FeatureCategory.CONFIG,
                "PhysicalInterface",
                false,
                false,
                false,
                "PanelElem",
                "logicalConfig",
                true,
                false,
                0,
                1,
                true,
                0,
                31,
                elementServices.getFeatureCodecReference());
        // dsElementClass is loaded once for the first child group and reused. The running numbers
        // 36, 37 and 38 pair with child-group slots 4, 5 and 6.
        childGroupList[0] =
            elementServices.createChildGroupDescription(
                "incidentFatalFault",
                FeatureCategory.CONFIG,
                "IncidentFaultSystemModuleElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFatalFault,
                36,
                dsElementClass == null ?
                    (dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // keys passes 16 twice and true where incidentFatalFault passes 1, 1 and false; leds below
        // passes 32 twice.
        childGroupList[1] =
            elementServices.createChildGroupDescription(
                "keys",
                FeatureCategory.CONFIG,
                "KeyIoDriverFt2003Elem",
                true,
                16,
                16,
                true,
                childGroup_keys,
                37,
                dsElementClass == null ?
                    (dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        childGroupList[2] =
            elementServices.createChildGroupDescription(
                "leds",
                FeatureCategory.CONFIG,
                "LedIoDriverFt2003Elem",
                true,
                32,
                32,
                true,
                childGroup_leds,
                38,
                dsElementClass == null ?
                    (dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass,
                elementServices.getFeatureCodecChildGroup());
        // RQRESETDEVICE is also exposed through the Commands interface below.
        CommandInfo[] commandInfos =
            {
                CommandPoolImpl.rqResetDevice,
                CommandPoolImpl.rqSetCustomerText, };
        // The own property list is empty, so the merged property list has the parent's length and
        // content.
        PropertyDescription[] fatherProperties =
            ConfigUfpElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription
                [fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                propertyList.length);
        ReferenceDescription[] fatherReferences =
            ConfigUfpElem.elementTypeDescription().getReferenceList();
        // Example: if the parent has r references, the merged size is r + 1 - 1 = r, the same
        // length as the parent's list.
        List newReferences = copyFeatureList(
                fatherReferences,
                referenceList,
                overwrittenReferenceIndexList,
                fatherReferences.length + referenceList.length -
                overwrittenReferenceIndexList.length);
        // Passing an array of exactly that size makes List.toArray fill it in place. The cast to
        // ReferenceDescription[] holds because the array passed in has that runtime type.
        ReferenceDescription[] newReferenceList = (ReferenceDescription
                    [ ])newReferences.toArray(
                    new ReferenceDescription
                        [ fatherReferences.length + referenceList.length -
                    overwrittenReferenceIndexList.length ] );
        ChildGroupDescription[] fatherChildGroups =
            ConfigUfpElem.elementTypeDescription().getChildGroupList();
        // Own groups are appended after the parent's, so with g parent groups they sit at g, g+1
        // and g+2 of the merged list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription
                [fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // Nothing above catches exceptions, so a failure leaves this field null and the next call
        // rebuilds.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.RLA_DRIVER,
                "ConfigIoDriverElem",
                false,
                40);
      }

    /** Allocates the feature arrays sized for this element and sets the defaults. */
    private void initArrays()
      {
        // Unlike ConfigHistoryEntryElem, this element also allocates boolean and reference arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Dispatches to the most derived override, so a concrete subclass's defaults apply once
        // all arrays exist.
        initDerivedPropertiesArrays();
      }

    // ------------ Services ------------
    public ElementTypeDescription getElementTypeDescription()
      {
        return elementTypeDescription;
      }

    public static ElementTypeDescription elementTypeDescription()
      {
        if (elementTypeDescription == null)
          createElementTypeDescription();
        return elementTypeDescription;
      }

    public String[] getSuperElements()
      {
        String[] arrayToReturn = new String
                                   [ superElements.length ];
        System.arraycopy(superElements, 0, arrayToReturn,
            0, superElements.length);
        return arrayToReturn;
      }

    // ------------ child groups ------------
    // incidentFatalFault
    // see child group description
    public IncidentFaultSystemModuleElem getIncidentFatalFault()
      {
        // Reads the single child held in slot childGroup_incidentFatalFault and casts it to its
        // declared type.
        return (IncidentFaultSystemModuleElem)featureArray.childGroupList.
                                                  getSingle(
                        childGroup_incidentFatalFault);
      }

    // keys
    // see child group description
    public KeyIoDriverFt2003Elem[ ] getKeys()
      {
        // The zero-length typed array passed to toArray gives the result the runtime type the
        // KeyIoDriverFt2003Elem[] cast requires.
        return (KeyIoDriverFt2003Elem[ ])featureArray.childGroupList.
                   toArray(
                       new KeyIoDriverFt2003Elem
                           [ 0 ],
                       childGroup_keys);
      }

    // leds
    // see child group description
    public LedIoDriverFt2003Elem[ ] getLeds()
      {
        // Same pattern as getKeys, for slot childGroup_leds.
        return (LedIoDriverFt2003Elem[ ])featureArray.childGroupList.
                   toArray(
                       new LedIoDriverFt2003Elem
                           [ 0 ],
                       childGroup_leds);
      }

    public int addToIncidentFatalFault(IncidentFaultSystemModuleElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        // Uses the static elementTypeDescription() rather than the instance getter, so the
        // description is built here if it is missing. The group description is looked up by slot
        // 4.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentFatalFault));
      }

    public int removeFromIncidentFatalFault(IncidentFaultSystemModuleElem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        // Mirrors the add method and uses the same group description, so add and remove act on the
        // same slot.
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentFatalFault));
      }

    public int addToKeys(KeyIoDriverFt2003Elem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        // Adds to the keys group through its description at slot 5.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_keys));
      }

    public int removeFromKeys(KeyIoDriverFt2003Elem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_keys));
      }

    public int addToLeds(LedIoDriverFt2003Elem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        // Adds to the leds group through its description at slot 6.
        return addChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_leds));
      }

    public int removeFromLeds(LedIoDriverFt2003Elem child)
        throws ClassCastException, IllegalArgumentException,
        NotInConfigurationModeException
      {
        return removeChild(
            child,
            elementTypeDescription().getChildGroupDescription(childGroup_leds));
      }

    // ------------ Inner classes ------------
    /** Interface with possible commands. */
    public static interface Commands extends ConfigUfpElem.Commands {
/** @see Command#RQRESETDEVICE */
      public final static Command RQRESETDEVICE = Command.RQRESETDEVICE;
}
    // ------------ Helpers ------------
    static Class dsElementClass;
    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the descriptor builders need no
     * checked-exception handling.
     */
    static Class loadClass(String className)
      {
        try
          {
            return Class.forName(className);
          }
        catch (ClassNotFoundException e)
          {
            throw new NoClassDefFoundError(e.getMessage());
          }
      }
  }
// End of ConfigIoDriverElem
