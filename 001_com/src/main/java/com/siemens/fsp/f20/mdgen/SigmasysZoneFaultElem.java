/*
 * Describes a fire-discipline zone element that extends SigmasysZoneFireElem with one more
 * single-instance child group, incidentAlarm. As in the parent, a static ElementTypeDescription is
 * built once by taking the parent's property, reference and child-group lists, appending this
 * class's entries and attaching its own command list. Public constructors run the protected one,
 * which makes sure the description exists. They then size the feature arrays with initArrays
 * before filling them from a map or a decode buffer. The getter, add and remove methods reach the
 * child group by its fixed slot, 8.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SigmasysZoneFaultElem extends SigmasysZoneFireElem {

    /**
     * Array sizes for featureArray. CHILD_GROUPS_COUNT 9 gives slots 0 to 8, so
     * childGroup_incidentAlarm at 8 is the last usable slot.
     */
    private static final int INT_PROPERTIES_COUNT    = 4;
    private static final int SHORT_PROPERTIES_COUNT  = 1;
    private static final int LONG_PROPERTIES_COUNT   = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 5;
    private static final int CHILD_GROUPS_COUNT      = 9;
    /**
     * Used as the childGroupIndex of the incidentAlarm description and as the key for getSingle
     * and getChildGroupDescription.
     */
    protected static final int childGroup_incidentAlarm = 8;

    /**
     * Own name first, then inherited type names including SigmasysZoneFireElem and LegacyZoneElem.
     * Callers only ever receive copies.
     */
    private static final String[] superElements = new String[] {
        "SigmasysZoneFaultElem",
        "ApplicationObjectInterface",
        "EposElement",
        "HostedElement",
        "LegacyElement",
        "LegacyZoneElem",
        "ReferenceableInterface",
        "SigmasysZoneFireElem",
        "ZoneInterface"
    };

    /**
     * Separate from the parent's field of the same name, so this class keeps its own merged
     * description. It stays null until first built.
     */
    private static ElementTypeDescription elementTypeDescription =
        null;

    // lazily resolved class of DsElement, used as child type of the child groups
    static Class dsElementClass;

    /**
     * Constructor for an empty instance.
     */
    protected SigmasysZoneFaultElem(
        final DsElementInitializerObject initObj)
    {
        // Runs the parent's constructor first, then builds this class's description only if it is
        // still null.
        super(initObj);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Dummy-Constructor.
     */
    public SigmasysZoneFaultElem(
        final Map propertiesAndRererences)
        throws QuickletException
    {
        // initArrays must come before setFields so the values land in arrays sized for this type.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndRererences);
    }

    /**
     * Dummy-Constructor for copying.
     */
    public SigmasysZoneFaultElem(
        final DecodeData decBuf)
        throws QuickletException
    {
        // Decodes from decBuf into the arrays that initArrays has just allocated.
        this(dsElementInitializerObject);
        initArrays();
        decode(decBuf);
    }

    /**
     * Dummy-Constructor for initial construction.
     */
    public SigmasysZoneFaultElem()
        throws QuickletException
    {
        // Leaves every feature at its array default after sizing the storage.
        this(dsElementInitializerObject);
        initArrays();
    }


    /**
     * Merges the parent's description with this type's. Because propDescList and refDescList are
     * empty, the merged property and reference lists are copies of SigmasysZoneFireElem's. Only
     * the child-group list grows, by one entry.
     */
    private static void createElementTypeDescription()
    {
        final PropertyDescription[] propDescList = new PropertyDescription[] {
        };

        final ReferenceDescription[] refDescList = new ReferenceDescription[] {
        };

        // incidentAlarm holds exactly one IncidentLegacyFaultOtherElem (minInst and maxInst 1),
        // with objPropIndex 18. dsElementClass is resolved through classForName on first use and
        // reused afterwards.
        final ChildGroupDescription[] childGroupDescList =
            new ChildGroupDescription[] {
            elementServices.createChildGroupDescription(
                "incidentAlarm",
                FeatureCategory.CONFIG, /* category */
                "IncidentLegacyFaultOtherElem", /* elementType */
                true, /* isExist. */
                1, /* minInst */
                1, /* maxInst */
                false, /* isTwoWay */
                childGroup_incidentAlarm, /* childGroupIndex */
                18, /* objPropIndex */
                dsElementClass == null
                                    ? (dsElementClass = classForName(
                                     "com.siemens.fsp.epos.ds.DsElement")) //$NON-NLS-1$
                                    : dsElementClass,
                elementServices.getFeatureCodecChildGroup() /* serializer */
                   )
        };

        // This list is used as given. Unlike the property, reference and child-group lists, it is
        // not merged with the parent's command list.
        final CommandInfo[] cmdInfoList = new CommandInfo[] {
            CommandPoolImpl.N_ABSCHALTEN,
            CommandPoolImpl.N_ALARM_AB,
            CommandPoolImpl.N_ALGO1,
            CommandPoolImpl.N_ALGO2,
            CommandPoolImpl.N_AUSK_EO,
            CommandPoolImpl.N_EMPF_HIGH,
            CommandPoolImpl.N_EMPF_LOW,
            CommandPoolImpl.N_ERKZEIT_ABBR,
            CommandPoolImpl.N_MAN_AUSLOESEN,
            CommandPoolImpl.N_PHYSIK_AUS,
            CommandPoolImpl.N_REV_AUS,
            CommandPoolImpl.N_REV_EIN,
            CommandPoolImpl.N_REV_LOE,
            CommandPoolImpl.N_RUECKSTELLEN,
            CommandPoolImpl.N_UE_ENTNEHM,
            CommandPoolImpl.N_UE_PROJ,
            CommandPoolImpl.N_UE_ZUORD,
            CommandPoolImpl.N_ZUSCHALTEN,
            CommandPoolImpl.rqGetActiveChannels
        };

        // add all from super class parameter list to
        // the generated list
        PropertyDescription[]
            glueTempPropertyDescriptionList =
            SigmasysZoneFireElem.
            elementTypeDescription().
            getPropertyList();

        // Sized as parent length plus own length; with no own properties it equals the parent's
        // length.
        PropertyDescription[]
        gluePropertyDescriptionList =
            new PropertyDescription[
                glueTempPropertyDescriptionList.length
                    + propDescList.length];

        System.arraycopy(
            glueTempPropertyDescriptionList,
            0,
            gluePropertyDescriptionList,
            0,
            glueTempPropertyDescriptionList.length);
        // Appends the own properties after the parent's; with propDescList empty this copies zero
        // elements.
        System.arraycopy(
            propDescList,
            0,
            gluePropertyDescriptionList,
            glueTempPropertyDescriptionList.length,
            propDescList.length);

        // add all from super class reference list to
        // the generated list
        ReferenceDescription[]
            glueTempRererenceDescriptionList =
            SigmasysZoneFireElem.
            elementTypeDescription().
            getReferenceList();

        ReferenceDescription[]
        glueReferenceDescriptionList =
            new ReferenceDescription[
                glueTempRererenceDescriptionList.length
                    + refDescList.length];

        System.arraycopy(
            glueTempRererenceDescriptionList,
            0,
            glueReferenceDescriptionList,
            0,
            glueTempRererenceDescriptionList.length);
        System.arraycopy(
            refDescList,
            0,
            glueReferenceDescriptionList,
            glueTempRererenceDescriptionList.length,
            refDescList.length);


        // add all from super class childgroup list to
        // the generated list
        ChildGroupDescription[]
            glueTempChildGroupDescriptionList =
            SigmasysZoneFireElem.
            elementTypeDescription().
            getChildGroupList();

        // One entry longer than the parent's child-group list. For example, a parent list of 8
        // gives 9, with incidentAlarm in the last position.
        ChildGroupDescription[]
        glueChildGroupDescriptionList =
            new ChildGroupDescription[
                glueTempChildGroupDescriptionList.length
                    + childGroupDescList.length];

        System.arraycopy(
            glueTempChildGroupDescriptionList,
            0,
            glueChildGroupDescriptionList,
            0,
            glueTempChildGroupDescriptionList.length);
        // Puts incidentAlarm after every inherited child group, keeping the parent's entries in
        // their order.
        System.arraycopy(
            childGroupDescList,
            0,
            glueChildGroupDescriptionList,
            glueTempChildGroupDescriptionList.length,
            childGroupDescList.length);

        // Assigned only after all three lists are merged. Discipline.FIRE, ElementCategory.ZONE
        // and serialID 20 are fixed for this type.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
                gluePropertyDescriptionList,
                glueReferenceDescriptionList,
                glueChildGroupDescriptionList,
                cmdInfoList,
                Discipline.FIRE,
                ElementCategory.ZONE,
                "SigmasysZoneFaultElem", /* implClassName */
                false, /* readOnly */
                20 /* serialID */);
    }



    /**
     * Replaces featureArray's arrays with ones sized for this type, then sets up the
     * derived-property storage.
     */
    private void initArrays()
    {
        featureArray.intProperties  =
            new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties  =
            new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties  =
            new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties  =
            new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }


    /**
     * return the description of the element
     * @return The element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // No null check is needed here, because every instance passes through the protected
        // constructor, which builds the description.
        return elementTypeDescription;
    }

    /**
     * returns the element type description
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazily builds the description for static callers and for code that runs before any
        // instance exists, such as addToIncidentAlarm.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
            superElements,
            0,
            arrayToReturn,
            0,
            superElements.length);

        return arrayToReturn;
    }

    /**
     * Getter for Child Group(s).
     */
    public IncidentLegacyFaultOtherElem getIncidentAlarm() {
        // Casts the single child in slot 8; another element type stored there would raise
        // ClassCastException.
        return (IncidentLegacyFaultOtherElem)

        featureArray.childGroupList.getSingle(
        childGroup_incidentAlarm);
    }
    /**
     * Add given element to childgroup
     */
    public int addToIncidentAlarm(
        final IncidentLegacyFaultOtherElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Passes the slot-8 group description, built on demand by elementTypeDescription(), to
        // addChild and returns its int result.
        return addChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentAlarm));
    }
    /**
     * Remove given element from childgroup
     */
    public int removeFromIncidentAlarm(
         final IncidentLegacyFaultOtherElem elem)
            throws java.lang.ClassCastException,
                   java.lang.IllegalArgumentException,
                   NotInConfigurationModeException
    {
        // Counterpart of addToIncidentAlarm, using removeChild with the same group description.
        return removeChild(
            elem,
            elementTypeDescription().getChildGroupDescription(
                childGroup_incidentAlarm));
    }
    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the lookup can
     * sit inside the description's array initializer.
     */
    static
    Class classForName(final String className)
    {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e) {
            // we cannot recover from this so promote this to
            // an Error
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Interface for defining all possible Commands for this element
     */
    public interface Commands extends SigmasysZoneFireElem.Commands {
    }
}
