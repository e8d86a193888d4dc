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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class FirmwareVcc2001FpgaElem
    extends FirmwareVoiceElem
    implements FirmwareVersionInterface
{
    /* *********************
     *                     *
     *      Properties     *
     *                     *
     ***********************/


    /*
     * Property hwVersion
     */
    /**
     * index in array intProperties
     */
    protected static final int INT_hwVersion = 13;

    /*
     * Property fwVersion
     */
    /**
     * index in array objectProperties
     */
    protected static final int OBJECT_fwVersion = 11;

    /*
     * Property hwName
     */
    /**
     * index in array objectProperties
     */
    protected static final int OBJECT_hwName = 12;

    /* *********************
     *                     *
     *      Property counts*
     *                     *
     ***********************/
    private static final int INT_PROPERTIES_COUNT = 14;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /* *********************
     *                     *
     *      Child Groups   *
     *                     *
     ***********************/
    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentFault = 2;

    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentFaultChecksumError = 3;

    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentFaultMessagePlayer1AudioPathFailure = 4;

    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentFaultMessagePlayer2AudioPathFailure = 5;

    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentIncompatibleFirmware = 6;

    /**
     * Index in array childGroupList.
     */
    protected static final int childGroup_incidentMissingModule = 7;

    private static final int CHILD_GROUPS_COUNT = 8;

    // For each element in the current Element hierarchy add the ElementTypeName
    /**
     * ElementTypeNames of super elements which are exported by this class.
     */
    private static final String[] superElements = {
        "FirmwareVcc2001FpgaElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareVersionInterface",
        "FirmwareVoiceElem",
        "QbusInterface",
        "ReferenceableInterface"
    };

    private static ElementTypeDescription elementTypeDescription = null;


    /* *********************
     *                     *
     *      Constructors   *
     *                     *
     ***********************/
    /**
     * Element Constructor used by the other FirmwareVcc2001FpgaElem constructors.
     *
     */
    protected FirmwareVcc2001FpgaElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // The shared type description is built on first construction, so later instances and the
        // static accessor reuse the same object.
        super(dsElementInitializerObject);
        // The null check makes the build happen once per class; createElementTypeDescription
        // itself does not check.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }


     /**
     * Creates a FirmwareVcc2001FpgaElem with the parameters contained in propertiesAndReferences.
     *
     * @param propertiesAndReferences map with Features and Childgroups as key and their initial values as value.
     * @exception QuickletException on initialization errors
     */
    public FirmwareVcc2001FpgaElem( Map propertiesAndReferences) throws QuickletException
    {
        // Arrays must exist before setFields writes into them, so initArrays runs first; the
        // delegated constructor has already ensured the type description.
        this(dsElementInitializerObject);
        initArrays();
        // Values from the map overwrite the defaults that initArrays just set.
        setFields(propertiesAndReferences);
    }

    /**
     * Creates FirmwareVcc2001FpgaElem and decodes it.
     *
     * @param buffer the data to decode.
     * @exception QuickletException on initialization errors
     */
    public FirmwareVcc2001FpgaElem(DecodeData buffer) throws QuickletException
    {
        // The feature arrays are allocated before decoding, because decode fills them in place.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates FirmwareVcc2001FpgaElem with default properties and empty lists for references and childgroups
     * @exception QuickletException on initialization errors
     */
    public FirmwareVcc2001FpgaElem() throws QuickletException
    {
        // Only defaults are set here; no child groups are filled and no decoding takes place.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the ElementTypeDescrition for FirmwareVcc2001FpgaElem
     */
    private static void createElementTypeDescription()
    {
        // Builds the merged type description from the FirmwareVoiceElem description plus this
        // class's own properties and child groups. It must not run before FirmwareVoiceElem's
        // description is available, since it reads that description's lists.
        PropertyDescription[] propertyList;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        // These are positions in the local propertyList (address, hwAddress, hwCategory, hwType)
        // whose entries replace the inherited ones with the same name instead of being appended.
        // Adding or reordering local properties means updating these positions.
        int[] overwrittenPropertyIndexList =
            {
                0, 2, 3, 5};
        {
            int index = 0;
            // Seven local properties; four of them override inherited ones, so the merged list
            // grows by three (fwVersion, hwName, hwVersion).
            propertyList = new PropertyDescription[7];
            // This class adds no references; the merged reference list is just the inherited one.
            referenceList = new ReferenceDescription[0];
            // Six child groups, matching the childGroup_ constants 2 to 7; together with
            // CHILD_GROUPS_COUNT = 8 this leaves positions 0 and 1 for the inherited groups.
            childGroupList = new ChildGroupDescription[6];
            try
            {
                // The ninth argument is the slot in the typed value array (here intProperties[0]);
                // it must agree with the slot that initDerivedPropertiesArrays and the accessors
                // use.
                propertyList[index++] = elementServices.createPropertyDescription("address",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    0,
                    29,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

                // fwVersion keeps its value in objectProperties[OBJECT_fwVersion] and starts as
                // version "0.0.0".
                propertyList[index++] = elementServices.createPropertyDescription("fwVersion",
                    ElementPropertyType.VERSION,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_fwVersion,
                    30,
                    versionClass == null ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version")) : versionClass,
                    elementServices.getFeatureCodecVersion(),
                    TypeLibrary.createVersion("0.0.0"));

                propertyList[index++] = elementServices.createPropertyDescription("hwAddress",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    31,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

                propertyList[index++] = elementServices.createPropertyDescription("hwCategory",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    32,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

                // hwName defaults to an empty string, and the value lives in
                // objectProperties[OBJECT_hwName].
                propertyList[index++] = elementServices.createPropertyDescription("hwName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_hwName,
                    33,
                    stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                    elementServices.getFeatureCodecString(),
                    "");

                propertyList[index++] = elementServices.createPropertyDescription("hwType",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    34,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

                // hwVersion uses intProperties[INT_hwVersion], which is 13; INT_PROPERTIES_COUNT
                // of 14 is what makes that slot valid.
                propertyList[index++] = elementServices.createPropertyDescription("hwVersion",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    INT_hwVersion,
                    35,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null);

            }
            catch (RuntimeException e)
            {
                // Any runtime failure while building descriptions is logged and rethrown, so the
                // class cannot be left with a half-built description.
                String msg =
                    getErrorMessage(
                        ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                        new String[]
                        {"FirmwareVcc2001FpgaElem" },
                        e);
                log.logp(Level.ERROR, "FirmwareVcc2001FpgaElem", "static()", msg.toString());
                // Because elementTypeDescription stays null after this, the next construction or
                // accessor call tries the build again.
                throw new RuntimeException(msg);
            }

        }
        {
            int index = 0;
            // Each group allows one entry (minimum 1, maximum 1). The getSingle accessors below
            // depend on that limit.
            childGroupList[index++] = elementServices.createChildGroupDescription("incidentFault",
                FeatureCategory.CONFIG,
                "IncidentFaultElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFault,
                38,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[index++] = elementServices.createChildGroupDescription("incidentFaultChecksumError",
                FeatureCategory.CONFIG,
                "IncidentFaultChecksumErrorElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFaultChecksumError,
                39,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[index++] = elementServices.createChildGroupDescription("incidentFaultMessagePlayer1AudioPathFailure",
                FeatureCategory.CONFIG,
                "IncidentFaultMessagePlayer1AudioPathFailureElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFaultMessagePlayer1AudioPathFailure,
                40,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[index++] = elementServices.createChildGroupDescription("incidentFaultMessagePlayer2AudioPathFailure",
                FeatureCategory.CONFIG,
                "IncidentFaultMessagePlayer2AudioPathFailureElem",
                true,
                1,
                1,
                false,
                childGroup_incidentFaultMessagePlayer2AudioPathFailure,
                41,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[index++] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware",
                FeatureCategory.CONFIG,
                "IncidentFaultFirmwareIncompatibleElem",
                true,
                1,
                1,
                false,
                childGroup_incidentIncompatibleFirmware,
                42,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

            childGroupList[index++] = elementServices.createChildGroupDescription("incidentMissingModule",
                FeatureCategory.CONFIG,
                "IncidentFaultSystemModuleMissingElem",
                true,
                1,
                1,
                false,
                childGroup_incidentMissingModule,
                43,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                elementServices.getFeatureCodecChildGroup());

        }

        // rqSetCustomerText is the only command this type adds to the description.
        CommandInfo[] commandInfos = new CommandInfo[]
            {
                CommandPoolImpl.rqSetCustomerText
            };

        // get superelements propertys and references and childgroups
        PropertyDescription[] superPropertyList = FirmwareVoiceElem.elementTypeDescription().getPropertyList();
        // now copy thes properties to the new array of properties.
        List newPropertys =
            AbstractDsElement.copyFeatureList(
                superPropertyList,
                propertyList,
                overwrittenPropertyIndexList,
                superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The array size is the inherited count plus 7 local properties minus the 4 overrides. For
        // example, 27 inherited properties give 30 merged ones.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[superPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] superReferenceList = FirmwareVoiceElem.elementTypeDescription().getReferenceList();
        // Inherited references come first, and the empty local list adds nothing after them.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
        System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
        System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);

        ChildGroupDescription[] superChildGroupList = FirmwareVoiceElem.elementTypeDescription().getChildGroupList();
        // Inherited child groups take the leading positions and local groups follow. This order is
        // why the local childGroup_ constants start at 2.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
        System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);

        // The final argument and the feature numbers 29 to 43 in the descriptions above come from
        // the generated model; keep them consistent with it.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.FIRMWARE,
                "FirmwareVcc2001FpgaElem",
                false,
                46);
    }

    /*
     * Fills arrays with default values.
     */
    private void initArrays()
    {
        // int features
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // long
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        // The counts cover inherited and local slots together. For example, INT_PROPERTIES_COUNT
        // of 14 spans index 0 to INT_hwVersion 13, and OBJECT_PROPERTIES_COUNT of 13 spans up to
        // OBJECT_hwName 12.
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        // object features
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // One list per child group, inherited and local, so there are 8 slots for group indices 0
        // to 7.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Defaults are written only after every array is allocated; running this earlier would
        // index null arrays.
        initDerivedPropertiesArrays();

    }
    
    /**
     * Method to initialize the properties of the derived classes.
     * <p>
     * It is called in method {@link #initArrays()}.
     *
     */
    protected void initDerivedPropertiesArrays()
    {
        // The superclass defaults are set first, so the assignments below override any value it
        // gave to a shared slot such as address at index 0.
        super.initDerivedPropertiesArrays();
        // property settings
        featureArray.intProperties[INT_hwVersion] = 0;
        // address
        featureArray.intProperties[0] = 1;
        // hwAddress
        featureArray.intProperties[4] = 110;
        // hwCategory
        featureArray.intProperties[5] = 25;
        // hwType
        featureArray.intProperties[6] = 1;
    }
    

    /**
     * Returns the ElementTypeDescription of the Element.
     *
     * @return the ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This relies on the constructor having built the static description; it is non-null for
        // any constructed instance.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this Element without creating an instance of the element.
     *
     * @return the ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // This lets callers get the description without constructing an element, for example from
        // a subclass's own build.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns an array of the Type Element names of all the super elements in the hierarchy.
     *
     * @return the list of super elements.
     */
    public String[] getSuperElements()
    {
        // The result is a copy, so callers cannot change the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Accessor for property fwVersion.
     *
     * @return the current value of property fwVersion
     */
    public Version getFwVersion()
    {
        // The value stays null until decoding, setFields or the setter fills slot 11; the
        // description's "0.0.0" default is not written by initArrays.
        return (Version)featureArray.objectProperties[OBJECT_fwVersion];
    }

    /**
     * Accessor for property hwName.
     *
     * @return the current value of property hwName
     */
    public String getHwName()
    {
        return (String)featureArray.objectProperties[OBJECT_hwName];
    }

    /**
     * Accessor for property hwVersion.
     *
     * @return the current value of property hwVersion
     */
    public int getHwVersion()
    {
        return featureArray.intProperties[INT_hwVersion];
    }

    /**
     * Modifies the property 'fwVersion'.
     * @param value the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public final boolean setFwVersion(final Version value)
    {
        // Locking on the instance serialises the compare, assign and store steps against other
        // synchronised setters on this element.
        synchronized (this)
        {
            // position of fwVersion in the merged property list
            final int index = 29;
            // A null value throws NullPointerException here. An equal value returns true without
            // storing or notifying.
            if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion]))
            {
                featureArray.objectProperties[OBJECT_fwVersion] = value;
                // The slot is updated before the store, because storePersistentValue reads the
                // value from the feature array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[index], index))
                {
                    return false;
                }

                // Watches are notified only after the store succeeds.
                notifyElementWatches();

            }
            return true;
        }
    }

    /**
     * Modifies the property 'hwName'.
     * @param value the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public final boolean setHwName(final String value)
    {
        synchronized (this)
        {
            // position of hwName in the merged property list
            final int index = 30;
            // A null value throws NullPointerException. An unchanged name is accepted without
            // storing or notifying.
            if (!value.equals(featureArray.objectProperties[OBJECT_hwName]))
            {
                featureArray.objectProperties[OBJECT_hwName] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[index], index))
                {
                    return false;
                }

                notifyElementWatches();

            }
            return true;
        }
    }

    /**
     * Modifies the property 'hwVersion'.
     * @param value the new property Value.
     * @return <code>true</code> if setting new property is accepted. Otherwise false.
     */
    public final boolean setHwVersion(final int value)
    {
        synchronized (this)
        {
            // position of hwVersion in the merged property list
            final int index = 31;
            // Primitive comparison: an unchanged int returns true without persisting or notifying
            // watchers.
            if (value != featureArray.intProperties[INT_hwVersion])
            {
                featureArray.intProperties[INT_hwVersion] = value;
                // The same rule applies here: write to the array, store, and notify only on
                // success.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[index], index))
                {
                    return false;
                }

                notifyElementWatches();

            }
            return true;
        }
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentFault'.This childgroup is restictet to one entry.This
     * method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultElem getIncidentFault()
    {
        // The result is null when the group is empty. The cast relies on the group holding only
        // IncidentFaultElem children.
        return (IncidentFaultElem )featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentFaultChecksumError'.This childgroup is restictet to one
     * entry.This method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultChecksumErrorElem getIncidentFaultChecksumError()
    {
        return (IncidentFaultChecksumErrorElem )featureArray.childGroupList.getSingle(childGroup_incidentFaultChecksumError);
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentFaultMessagePlayer1AudioPathFailure'.This childgroup is
     * restictet to one entry.This method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultMessagePlayer1AudioPathFailureElem getIncidentFaultMessagePlayer1AudioPathFailure()
    {
        return (IncidentFaultMessagePlayer1AudioPathFailureElem )featureArray.childGroupList.getSingle(childGroup_incidentFaultMessagePlayer1AudioPathFailure);
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentFaultMessagePlayer2AudioPathFailure'.This childgroup is
     * restictet to one entry.This method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultMessagePlayer2AudioPathFailureElem getIncidentFaultMessagePlayer2AudioPathFailure()
    {
        return (IncidentFaultMessagePlayer2AudioPathFailureElem )featureArray.childGroupList.getSingle(childGroup_incidentFaultMessagePlayer2AudioPathFailure);
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentIncompatibleFirmware'.This childgroup is restictet to one
     * entry.This method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
    {
        return (IncidentFaultFirmwareIncompatibleElem )featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
    }

    /**
     * Returns the Element which is the target of the childGroup 'incidentMissingModule'.This childgroup is restictet to one
     * entry.This method works only of there is not more than one entry in the childgroup.
     * @return the element referenced in the child group or null if the child group has no entry.
     */
    public IncidentFaultSystemModuleMissingElem getIncidentMissingModule()
    {
        return (IncidentFaultSystemModuleMissingElem )featureArray.childGroupList.getSingle(childGroup_incidentMissingModule);
    }

    /**
     * Add a child to childgroup 'incidentFault'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentFault(final IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           // Uses the static accessor so the description is built if needed. The group description
           // carries the one-entry limit and the type check that addChild applies.
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Remove a child from childgroup 'incidentFault'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentFault(final IncidentFaultElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           // The group index must match the one used by addToIncidentFault so removal targets the
           // same list.
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Add a child to childgroup 'incidentFaultChecksumError'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentFaultChecksumError(final IncidentFaultChecksumErrorElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }

    /**
     * Remove a child from childgroup 'incidentFaultChecksumError'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentFaultChecksumError(final IncidentFaultChecksumErrorElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultChecksumError));
    }

    /**
     * Add a child to childgroup 'incidentFaultMessagePlayer1AudioPathFailure'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentFaultMessagePlayer1AudioPathFailure(final IncidentFaultMessagePlayer1AudioPathFailureElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMessagePlayer1AudioPathFailure));
    }

    /**
     * Remove a child from childgroup 'incidentFaultMessagePlayer1AudioPathFailure'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentFaultMessagePlayer1AudioPathFailure(final IncidentFaultMessagePlayer1AudioPathFailureElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMessagePlayer1AudioPathFailure));
    }

    /**
     * Add a child to childgroup 'incidentFaultMessagePlayer2AudioPathFailure'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentFaultMessagePlayer2AudioPathFailure(final IncidentFaultMessagePlayer2AudioPathFailureElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMessagePlayer2AudioPathFailure));
    }

    /**
     * Remove a child from childgroup 'incidentFaultMessagePlayer2AudioPathFailure'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentFaultMessagePlayer2AudioPathFailure(final IncidentFaultMessagePlayer2AudioPathFailureElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultMessagePlayer2AudioPathFailure));
    }

    /**
     * Add a child to childgroup 'incidentIncompatibleFirmware'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /**
     * Remove a child from childgroup 'incidentIncompatibleFirmware'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
    }

    /**
     * Add a child to childgroup 'incidentMissingModule'.
     * @param child the Element that should be added as a child to the group.
     * @return the index on which the child is located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int addToIncidentMissingModule(final IncidentFaultSystemModuleMissingElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
    }

    /**
     * Remove a child from childgroup 'incidentMissingModule'.
     * @param child the Element that should be removed as a child to the group.
     * @return the index on which the child was located in the group.
     * @exception ClassCastException is thrown if the element does not match the childgroup discriminator.
     * @exception NotInConfigurationModeException is thrown if not in configuration mode.
     * @exception IllegalArgumentException is thrown if the new element is null or not matching the family class of the child
     * group.
     */
    public int removeFromIncidentMissingModule(final IncidentFaultSystemModuleMissingElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
           return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
    }

//*********************************************************************************************************************
//
// Commands
//
//*********************************************************************************************************************

    /**
     * Interface which defines the Commands supported.
     */
    public interface Commands
        extends FirmwareVersionInterface.Commands,
    			FirmwareVoiceElem.Commands
    {

    }


//*********************************************************************************************************************
//
// Helper Methods
//
//*********************************************************************************************************************
    // lazily resolved class objects used in the feature descriptions
    static Class versionClass;

    /**
     * These are cached by classForName on first use and shared by all descriptions of this class.
     */
    static Class stringClass;

    static Class dsElementClass;


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the description
     * builder needs no checked-exception handling.
     */
    static Class classForName( String className )
    {
        try 
        {
            return Class.forName(className);
        }
        catch ( ClassNotFoundException e ) {
            throw  new NoClassDefFoundError( e.getMessage() );
        }
    }

}
