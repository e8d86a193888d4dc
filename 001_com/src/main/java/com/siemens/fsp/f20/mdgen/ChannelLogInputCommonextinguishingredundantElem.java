/*
 * Builds and holds one shared static type description for
 * ChannelLogInputCommonextinguishingredundantElem, and gives each instance feature arrays sized
 * for that type. The description is built lazily, on the first constructor call or the first call
 * to the static elementTypeDescription(). It starts from the description of
 * ChannelLogInputExtinguishingBaseElem and merges in three duration properties and one
 * physicalChannel reference, which leaves the inherited totals unchanged, while the parent's child
 * groups are copied as they are. Every public constructor first goes through the protected one,
 * which makes sure the description exists, then allocates the arrays, then fills them from a map
 * or a decode buffer if one is given. getSuperElements hands out the type names this element
 * answers to.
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

import java.util.List;
import java.util.Map;

/**
 * Element type with no getters of its own. What sets it apart lies in the type description it
 * builds and in the array sizes it allocates for featureArray.
 */
public class ChannelLogInputCommonextinguishingredundantElem extends ChannelLogInputExtinguishingBaseElem {

    /**
     * These count constants set the lengths of the arrays that initArrays allocates. Any index
     * into those arrays at or beyond the matching count throws ArrayIndexOutOfBoundsException, so
     * each count must cover every slot used for this type.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    private static final int LONG_PROPERTIES_COUNT = 7;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Seventeen child group lists are allocated even though this class adds no child group
     * descriptions of its own. This count is independent of the childGroupList built in
     * createElementTypeDescription.
     */
    private static final int CHILD_GROUPS_COUNT = 17;

    private static final int REFERENCES_COUNT = 1;

    /**
     * Holds this class's own name first, then 15 other type names in alphabetical order, 16
     * entries in all. getSuperElements returns copies of this array, never the array itself.
     */
    private static final String[] superElements = { "ChannelLogInputCommonextinguishingredundantElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyPointInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ChannelLogElem",
                                                   "ChannelLogInputElem",
                                                   "ChannelLogInputExtinguishingBaseElem",
                                                   "ChannelLogInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "CustomerTextDerivableInterface",
                                                   "EposElement",
                                                   "FC20Element",
                                                   "ReferencableLogicalChannelInterface",
                                                   "ReferenceableInterface" };

    /**
     * Shared by all instances. It stays null until the protected constructor or the static
     * elementTypeDescription() first runs createElementTypeDescription, and both of them test it
     * for null before building.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor chains here, so the type description exists before any instance
     * array is allocated or filled. Because of the null check, only the first construction pays
     * the cost of building the description.
     */
    protected ChannelLogInputCommonextinguishingredundantElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Allocates the arrays with this class's counts before setFields runs, so the map's values are
     * applied to storage of the right lengths. A QuickletException from setFields propagates to
     * the caller.
     */
    public ChannelLogInputCommonextinguishingredundantElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor, but the values come from decode(buffer). initArrays must
     * come first so that decode works on arrays with this class's lengths.
     */
    public ChannelLogInputCommonextinguishingredundantElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the element with fresh arrays and nothing set: the int, long, boolean and byte slots
     * hold Java's zero defaults, and the object slots hold null.
     */
    public ChannelLogInputCommonextinguishingredundantElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Derives this type's description from the parent's. If the parent lists P properties, the
     * merged list has P + 3 - 3 = P entries, because the three new duration properties come with
     * three overwritten indexes. In the same way, the one physicalChannel reference with one
     * overwritten index keeps the reference count at the parent's R.
     */
    private static void createElementTypeDescription() {
        // These index lists are passed to copyFeatureList next to the new features, and their
        // lengths are subtracted from the target sizes. That is why three new properties set
        // against three indexes keep the size unchanged.
        final int[] overwrittenPropertyIndexList = { 0, 1, 2 };
        final int[] overwrittenReferenceIndexList = { 0 };
        PropertyDescription[] propertyList = null;
        ReferenceDescription[] referenceList = null;
        ChildGroupDescription[] childGroupList = null;

        // Only the property descriptions are guarded. A failure while building the reference list
        // or the final description propagates without the error log below.
        try {
            // Three DURATION properties in category CONFIG, each typed Long.TYPE and using the
            // duration codec. Apart from the name, they differ only in two numeric arguments
            // (1/32, 5/33, 6/34), which are passed as they stand.
            propertyList = new PropertyDescription[] { AbstractDsElement.elementServices.createPropertyDescription("evalDelay",
                                                                                                                   ElementPropertyType.DURATION,
                                                                                                                   FeatureCategory.CONFIG,
                                                                                                                   false,
                                                                                                                   true,
                                                                                                                   1,
                                                                                                                   1,
                                                                                                                   false,
                                                                                                                   1,
                                                                                                                   32,
                                                                                                                   Long.TYPE,
                                                                                                                   AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                                                   null), AbstractDsElement.elementServices.createPropertyDescription("extinguishingEvalDelay",
                                                                                                                                                                                      ElementPropertyType.DURATION,
                                                                                                                                                                                      FeatureCategory.CONFIG,
                                                                                                                                                                                      false,
                                                                                                                                                                                      true,
                                                                                                                                                                                      1,
                                                                                                                                                                                      1,
                                                                                                                                                                                      false,
                                                                                                                                                                                      5,
                                                                                                                                                                                      33,
                                                                                                                                                                                      Long.TYPE,
                                                                                                                                                                                      AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                                                                                                                      null), AbstractDsElement.elementServices.createPropertyDescription("incorrectStateDelay",
                                                                                                                                                                                                                                                         ElementPropertyType.DURATION,
                                                                                                                                                                                                                                                         FeatureCategory.CONFIG,
                                                                                                                                                                                                                                                         false,
                                                                                                                                                                                                                                                         true,
                                                                                                                                                                                                                                                         1,
                                                                                                                                                                                                                                                         1,
                                                                                                                                                                                                                                                         false,
                                                                                                                                                                                                                                                         6,
                                                                                                                                                                                                                                                         34,
                                                                                                                                                                                                                                                         Long.TYPE,
                                                                                                                                                                                                                                                         AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                                                                                                                                                                                         null) };
        }
        catch (RuntimeException e) {
            // The message names this class, so the log shows which element's static setup failed.
            // The method label given to logp is the fixed text "static()".
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                 new String[] { "ChannelLogInputCommonextinguishingredundantElem" },
                                                                 e);
            AbstractDsElement.log.logp(Level.ERROR,
                                       "ChannelLogInputCommonextinguishingredundantElem",
                                       "static()",
                                       msg.toString());
            // Rethrows with only the message text. elementTypeDescription stays null, so a later
            // constructor call or accessor call tries the whole build again.
            throw new RuntimeException(msg);
        }

        // The class's one own reference, physicalChannel, typed to
        // ReferencablePhysicalChannelInterface. It passes "PanelElem" and "logicalChannel" among
        // its arguments and the reference codec as its last argument.
        referenceList = new ReferenceDescription[] { AbstractDsElement.elementServices.createReferenceDescription("physicalChannel",
                                                                                                                  FeatureCategory.CONFIG,
                                                                                                                  "ReferencablePhysicalChannelInterface",
                                                                                                                  true,
                                                                                                                  true,
                                                                                                                  false,
                                                                                                                  "PanelElem",
                                                                                                                  "logicalChannel",
                                                                                                                  true,
                                                                                                                  false,
                                                                                                                  0,
                                                                                                                  1,
                                                                                                                  true,
                                                                                                                  0,
                                                                                                                  36,
                                                                                                                  AbstractDsElement.elementServices.getFeatureCodecReference()) };

        // There are no child groups of its own, so the child group list built below is a plain
        // copy of the parent's.
        childGroupList = new ChildGroupDescription[0];

        // The commands registered for this type are CommandPoolImpl.rqRemoveDevice and
        // rqSetCustomerText.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // Calling the parent's static accessor makes sure the parent's description exists before
        // its lists are read here.
        PropertyDescription[] fatherProperties = ChannelLogInputExtinguishingBaseElem.elementTypeDescription()
            .getPropertyList();
        // Merges inherited and own properties. With 10 inherited properties, for example, the
        // target size is 10 + 3 - 3 = 10.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                              propertyList,
                                                              overwrittenPropertyIndexList,
                                                              fatherProperties.length + propertyList.length
                                                                  - overwrittenPropertyIndexList.length);
        // List.toArray stores into the supplied array when the list fits it, so the cast to
        // PropertyDescription[] holds. A list of a different size would give either a newly
        // allocated array or one with a trailing null.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[(fatherProperties.length + propertyList.length)
                - overwrittenPropertyIndexList.length]);

        // Same merge for references: R inherited plus 1 own minus 1 overwritten keeps R entries.
        ReferenceDescription[] fatherReferences = ChannelLogInputExtinguishingBaseElem.elementTypeDescription()
            .getReferenceList();
        List newReferences = AbstractDsElement.copyFeatureList(fatherReferences,
                                                               referenceList,
                                                               overwrittenReferenceIndexList,
                                                               fatherReferences.length + referenceList.length
                                                                   - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
            .toArray(new ReferenceDescription[(fatherReferences.length + referenceList.length)
                - overwrittenReferenceIndexList.length]);

        final ChildGroupDescription[] fatherChildGroups = ChannelLogInputExtinguishingBaseElem.elementTypeDescription()
            .getChildGroupList();
        // Child groups are concatenated rather than merged: the parent's groups come first, then
        // this class's own, and there are none here.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Registers the finished description under discipline FIRE and category
        // INPUT_EXTINGUISHING, with the boolean and the final 58 passed as they stand. Only this
        // assignment makes the lazy null checks stop rebuilding.
        ChannelLogInputCommonextinguishingredundantElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                                                                newReferenceList,
                                                                                                                                                newChildGroupList,
                                                                                                                                                commandInfos,
                                                                                                                                                Discipline.FIRE,
                                                                                                                                                ElementCategory.INPUT_EXTINGUISHING,
                                                                                                                                                "ChannelLogInputCommonextinguishingredundantElem",
                                                                                                                                                false,
                                                                                                                                                58);
    }

    /**
     * Gives this instance storage sized by the class's count constants, replacing whatever arrays
     * featureArray held before. initDerivedPropertiesArrays runs only after the main arrays exist.
     */
    private void initArrays() {
        featureArray.intProperties = new int[ChannelLogInputCommonextinguishingredundantElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[ChannelLogInputCommonextinguishingredundantElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[ChannelLogInputCommonextinguishingredundantElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[ChannelLogInputCommonextinguishingredundantElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[ChannelLogInputCommonextinguishingredundantElem.OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(ChannelLogInputCommonextinguishingredundantElem.CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(ChannelLogInputCommonextinguishingredundantElem.REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the instance view of the shared static description. Every constructor builds it
     * first, so it is non-null here unless that build threw.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return ChannelLogInputCommonextinguishingredundantElem.elementTypeDescription;
    }

    /**
     * Lets callers read this type's description without an instance, building it on the first
     * call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelLogInputCommonextinguishingredundantElem.elementTypeDescription == null) {
            ChannelLogInputCommonextinguishingredundantElem.createElementTypeDescription();
        }

        return ChannelLogInputCommonextinguishingredundantElem.elementTypeDescription;
    }

    /**
     * Returns a fresh copy, so callers may change the array without altering the shared static
     * list.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[ChannelLogInputCommonextinguishingredundantElem.superElements.length];
        System.arraycopy(ChannelLogInputCommonextinguishingredundantElem.superElements,
                         0,
                         arrayToReturn,
                         0,
                         ChannelLogInputCommonextinguishingredundantElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * Command interface that adds nothing to the parent's Commands.
     */
    public static interface Commands extends ChannelLogInputExtinguishingBaseElem.Commands {
    }

}
