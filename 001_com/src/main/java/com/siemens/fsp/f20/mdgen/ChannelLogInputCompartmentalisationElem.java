/*
 * Builds and holds one shared static type description for ChannelLogInputCompartmentalisationElem,
 * and gives each instance feature arrays sized for that type. The description is built lazily, on
 * the first constructor call or the first call to the static elementTypeDescription(). It appends
 * one ENUM property, usageTc, to the property list of ChannelLogInputIndividualElem and copies the
 * parent's references and child groups unchanged. Constructors pass through the protected one,
 * allocate the arrays, then fill them from a map or a decode buffer if one is given. After that,
 * getUsageTc reads the usageTc value from the last object slot.
 */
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

import java.util.Map;

/**
 * Element type that also implements TcActivationDelayableCauseNonEvacInterface. What it adds of
 * its own is the usageTc property and its getter.
 */
public class ChannelLogInputCompartmentalisationElem extends ChannelLogInputIndividualElem
                                                     implements TcActivationDelayableCauseNonEvacInterface {

    /**
     * These count constants set the lengths of the arrays that initArrays allocates. Any index at
     * or beyond a count throws ArrayIndexOutOfBoundsException.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Eight object slots make index 7 the last one, and that is the slot OBJECT_usageTc uses.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 8;

    /**
     * The slot of usageTc in featureArray.objectProperties. It must stay below
     * OBJECT_PROPERTIES_COUNT (7 < 8), or getUsageTc fails. It is protected, so subclasses and the
     * package can address the same slot.
     */
    protected static final int OBJECT_usageTc = 7;

    private static final int CHILD_GROUPS_COUNT = 5;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds this class's own name first, then 13 other type names in alphabetical order, 14
     * entries in all. getSuperElements returns copies of this array.
     */
    private static final String[] superElements = { "ChannelLogInputCompartmentalisationElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ChannelLogInputIndividualElem",
                                                   "ChannelLogInputProtectionElem",
                                                   "ChannelLogInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "CustomerTextDerivableInterface",
                                                   "EposElement",
                                                   "FC20Element",
                                                   "ReferencableLogicalChannelInterface",
                                                   "ReferenceableInterface",
                                                   "TcActivationDelayableCauseInterface",
                                                   "TcActivationDelayableCauseNonEvacInterface" };

    /**
     * Shared by all instances and null until the protected constructor or the static
     * elementTypeDescription() first builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Lazily loaded class of CauseTcEnum.
     */
    static Class causeTcEnumClass;

    /**
     * Every public constructor chains here, so the description exists before any array is
     * allocated; only the first construction builds it.
     */
    protected ChannelLogInputCompartmentalisationElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The arrays are allocated with this class's counts before setFields applies the map. A
     * QuickletException from setFields propagates.
     */
    public ChannelLogInputCompartmentalisationElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the arrays are filled by decode(buffer), which must
     * come after initArrays.
     */
    public ChannelLogInputCompartmentalisationElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates an element with zero-default primitive slots and null object slots, so getUsageTc
     * returns null until usageTc is set.
     */
    public ChannelLogInputCompartmentalisationElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * This build only appends and never overwrites: P inherited properties become P + 1, with
     * usageTc at index P. References and child groups stay at the parent's counts because the own
     * lists are empty.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = null;
        ReferenceDescription[] referenceList = null;
        ChildGroupDescription[] childGroupList = null;

        // Only the property description is guarded here.
        try {
            // usageTc is a CONFIG ENUM property that uses the enum codec and gets
            // CauseTcEnum.TC_USED as its last argument. The CauseTcEnum class comes from
            // causeTcEnumClass, which is loaded by name and cached only while the field is null.
            propertyList = new PropertyDescription[] { AbstractDsElement.elementServices.createPropertyDescription("usageTc",
                                                                                                                   ElementPropertyType.ENUM,
                                                                                                                   FeatureCategory.CONFIG,
                                                                                                                   false,
                                                                                                                   false,
                                                                                                                   1,
                                                                                                                   1,
                                                                                                                   false,
                                                                                                                   7,
                                                                                                                   12,
                                                                                                                   ChannelLogInputCompartmentalisationElem.causeTcEnumClass ==
                                                                                                                       null
                                                                                                                       ? (ChannelLogInputCompartmentalisationElem.causeTcEnumClass = ChannelLogInputCompartmentalisationElem.class$("com.siemens.fsp.f20.mdgen.CauseTcEnum"))
                                                                                                                       : ChannelLogInputCompartmentalisationElem.causeTcEnumClass,
                                                                                                                   AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                                                   CauseTcEnum.TC_USED) };
        }
        catch (RuntimeException e) {
            // The message names this class, and the log entry uses the fixed method label
            // "static()".
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                 new String[] { "ChannelLogInputCompartmentalisationElem" },
                                                                 e);
            AbstractDsElement.log.logp(Level.ERROR,
                                       "ChannelLogInputCompartmentalisationElem",
                                       "static()",
                                       msg.toString());
            // The field stays null after this throw, so the next constructor call or accessor call
            // tries the build again.
            throw new RuntimeException(msg);
        }

        // Empty own lists make the combined lists below plain copies of the parent's references
        // and child groups.
        referenceList = new ReferenceDescription[0];

        childGroupList = new ChildGroupDescription[0];

        // The only command registered for this type is CommandPoolImpl.rqSetCustomerText.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // The parent's accessor makes sure its description exists. The parent's properties keep
        // their positions, and usageTc follows them.
        PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription()
            .getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
            + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // References: R inherited plus 0 own gives R, in the parent's order.
        ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription()
            .getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
            + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are copied the same way, with none added.
        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription()
            .getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the description under discipline FIRE and category INPUT_PROTECTION, with the
        // boolean and 21 passed as they stand. This assignment is what ends the lazy rebuilding.
        ChannelLogInputCompartmentalisationElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                                                         newReferenceList,
                                                                                                                                         newChildGroupList,
                                                                                                                                         commandInfos,
                                                                                                                                         Discipline.FIRE,
                                                                                                                                         ElementCategory.INPUT_PROTECTION,
                                                                                                                                         "ChannelLogInputCompartmentalisationElem",
                                                                                                                                         false,
                                                                                                                                         21);
    }

    /**
     * Replaces featureArray's arrays with ones sized by this class's counts, then sets up the
     * derived property arrays after them.
     */
    private void initArrays() {
        featureArray.intProperties = new int[ChannelLogInputCompartmentalisationElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[ChannelLogInputCompartmentalisationElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[ChannelLogInputCompartmentalisationElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[ChannelLogInputCompartmentalisationElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ChannelLogInputCompartmentalisationElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(ChannelLogInputCompartmentalisationElem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(ChannelLogInputCompartmentalisationElem.REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the shared static description, which is non-null after any construction that did not
     * throw.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return ChannelLogInputCompartmentalisationElem.elementTypeDescription;
    }

    /**
     * Gives access to this type's description without an instance, building it on the first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelLogInputCompartmentalisationElem.elementTypeDescription == null) {
            ChannelLogInputCompartmentalisationElem.createElementTypeDescription();
        }

        return ChannelLogInputCompartmentalisationElem.elementTypeDescription;
    }

    /**
     * Returns a fresh copy, so callers cannot alter the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[ChannelLogInputCompartmentalisationElem.superElements.length];
        System.arraycopy(ChannelLogInputCompartmentalisationElem.superElements,
                         0,
                         arrayToReturn,
                         0,
                         ChannelLogInputCompartmentalisationElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * getter for Property usageTc.
     */
    public CauseTcEnum getUsageTc() {
        // Returns whatever slot 7 holds: null until it is set, or a ClassCastException if it holds
        // something other than a CauseTcEnum.
        return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];
    }

    /**
     * Resolves a class by its fully qualified name for causeTcEnumClass. A missing class becomes a
     * NoClassDefFoundError carrying only the message. That is an Error, so the RuntimeException
     * handler in createElementTypeDescription does not catch it.
     */
    static Class class$(final String className) {
        try {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Combines the parent's Commands with those of TcActivationDelayableCauseNonEvacInterface,
     * adding nothing of its own.
     */
    public static interface Commands extends ChannelLogInputIndividualElem.Commands,
                                             TcActivationDelayableCauseNonEvacInterface.Commands {
    }

}
