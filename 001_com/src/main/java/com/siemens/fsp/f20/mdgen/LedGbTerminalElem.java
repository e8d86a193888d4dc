/*
 * Describes a fire-discipline element type that implements LedPmiInterface. It has a boolean
 * isUserConfigurable, an int ledNr and two child groups, ledCauseIncident and ledCauses. A static
 * type description is built lazily by appending this type's own descriptions after FC20Element's
 * lists. Constructors pass through the protected one and allocate the feature arrays, where
 * initDerivedPropertiesArrays sets defaults. They may then fill values from a map or a decode
 * buffer. Getters read fixed slots of the inherited featureArray, while child additions and
 * removals go to addChild and removeChild.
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

import java.util.Map;

public class LedGbTerminalElem
    extends FC20Element
    implements LedPmiInterface
{

    /**
     * Slot array sizes for initArrays; ledNr uses index 3, the last of the 4 int slots.
     */
    private static final int INT_PROPERTIES_COUNT = 4;

    protected static final int INT_ledNr = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /**
     * isUserConfigurable is the only boolean slot, at index 0.
     */
    protected static final int BOOLEAN_isUserConfigurable = 0;

    private static final int OBJECT_PROPERTIES_COUNT = 6;

    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Indexes 2 and 3 are the last two of the 4 child group lists created in initArrays.
     */
    protected static final int childGroup_ledCauseIncident = 2;

    protected static final int childGroup_ledCauses = 3;

    /**
     * Type names returned by getSuperElements, including LedPmiInterface, which this class
     * implements.
     */
    private static final String[] superElements = {
        "LedGbTerminalElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LedPmiInterface",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances and null until createElementTypeDescription first runs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the shared description is built before arrays are
     * allocated or filled.
     */
    protected LedGbTerminalElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    @SuppressWarnings("unchecked")
    public LedGbTerminalElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        // Allocating first also applies the defaults from initDerivedPropertiesArrays before
        // setFields runs.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LedGbTerminalElem(DecodeData buffer)
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public LedGbTerminalElem()
        throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

    @SuppressWarnings("unused")
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[2];
        ReferenceDescription[] referenceList = new ReferenceDescription[] {
        };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
        try {
            // Primitive properties pass Boolean.TYPE and Integer.TYPE directly, so no cached Class
            // lookup is needed.
            propertyList[0] = elementServices.createPropertyDescription("isUserConfigurable", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isUserConfigurable, 9, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            propertyList[1] = elementServices.createPropertyDescription("ledNr", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_ledNr, 10, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
        } catch (java.lang.RuntimeException e) {
            // A failure in either property is logged at ERROR and rethrown as a RuntimeException
            // with the formatted message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
                        "LedGbTerminalElem"
                    }, e);
            log.logp(Level.ERROR, "LedGbTerminalElem", "static()", msg.toString());
            throw new java.lang.RuntimeException(msg);
        }
        // Both child groups share the cached DsElement Class; whichever line runs first fills the
        // cache. These lines are outside the try block, so their exceptions are not logged here.
        childGroupList[0] = elementServices.createChildGroupDescription("ledCauseIncident", FeatureCategory.CONFIG, "CauseIncidentLedBaseElem", true, 0, 12, true, childGroup_ledCauseIncident, 13, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("ledCauses", FeatureCategory.CONFIG, "CauseLedBaseElem", true, 0, 12, true, childGroup_ledCauses, 14, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };
        {
            // Father entries go first so inherited positions stay the same in the merged list.
            PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
            PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
            propertyList = newPropertyList;
        }
        {
            ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
            ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
            referenceList = newReferenceList;
        }
        {
            ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
            childGroupList = newChildGroupList;
        }
        // Combines the merged lists with the single command rqSetCustomerText into the shared
        // description.
        elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "LedGbTerminalElem", false, 16);
    }

    /**
     * Unlike the other types here, this also allocates the boolean slot array, which must exist
     * before initDerivedPropertiesArrays writes into it.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Calls super first so inherited defaults are set, then sets isUserConfigurable to false and
     * ledNr to 1. This runs at the end of initArrays, before setFields or decode in the public
     * constructors, so an instance built with no arguments reports ledNr 1.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
        featureArray.intProperties[INT_ledNr] = 1;
    }

    /**
     * Instance access to the shared description, which every constructor has already built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, for callers without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so changes by the caller do not reach the shared static list.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public boolean getIsUserConfigurable() {
        return featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
    }

    public int getLedNr() {
        return featureArray.intProperties[INT_ledNr];
    }

    /**
     * The typed zero-length array makes toArray return CauseIncidentLedBaseElem entries from slot
     * 2.
     */
    public CauseIncidentLedBaseElem[] getLedCauseIncident() {
        return ((CauseIncidentLedBaseElem[]) featureArray.childGroupList.toArray(new CauseIncidentLedBaseElem[0], childGroup_ledCauseIncident));
    }

    /**
     * Same pattern for the ledCauses list in slot 3.
     */
    public CauseLedBaseElem[] getLedCauses() {
        return ((CauseLedBaseElem[]) featureArray.childGroupList.toArray(new CauseLedBaseElem[0], childGroup_ledCauses));
    }

    /**
     * Looks up the ledCauseIncident description through the static accessor and returns addChild's
     * result.
     */
    public int addToLedCauseIncident(CauseIncidentLedBaseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
    }

    /**
     * Same lookup as addToLedCauseIncident, but returns removeChild's result.
     */
    public int removeFromLedCauseIncident(CauseIncidentLedBaseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
    }

    /**
     * Looks up the ledCauses description and returns addChild's result.
     */
    public int addToLedCauses(CauseLedBaseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
    }

    /**
     * Same lookup as addToLedCauses, but returns removeChild's result.
     */
    public int removeFromLedCauses(CauseLedBaseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
    }

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so the static description
     * code needs no checked handling.
     */
    static Class classForName(String className) {
        try {
            return (Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the DsElement Class passed for both child groups.
     */
    static Class dsElementClass;

    /**
     * Joins the FC20Element and LedPmiInterface command sets and adds none of its own.
     */
    public static interface Commands
        extends FC20Element.Commands, LedPmiInterface.Commands
    {


    }

}
