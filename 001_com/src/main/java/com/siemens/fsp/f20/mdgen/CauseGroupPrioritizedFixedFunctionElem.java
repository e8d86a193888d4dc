/*
 * Describes one element type of a data model and allocates the per-instance storage for its
 * feature values. A static, lazily built ElementTypeDescription starts from the
 * CauseGroupPrioritizedElem description. It merges in an INT property priorityEvacVoice at
 * overwritten property index 0 and the child groups causes and incidentActiveSilenced at
 * overwritten child group indices 0 and 1, keeps the parent references and registers one command.
 * Every public constructor goes through the protected one, which builds that description on first
 * use; it then sizes the feature arrays and fills them from a property map or a decoded telegram.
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
 * Abstract, so it is only created through subclasses such as CauseGroupPrioritizedSchoolbellElem
 * and CauseGroupPrioritizedTestElem, which reuse its description as their parent description and
 * inherit its initDerivedPropertiesArrays.
 */
public abstract class CauseGroupPrioritizedFixedFunctionElem extends CauseGroupPrioritizedElem {

    /**
     * Slot counts used by initArrays when it allocates the feature arrays. intProperties needs at
     * least 11 slots because initDerivedPropertiesArrays writes index 10.
     */
    private final static int INT_PROPERTIES_COUNT = 11;

    private final static int LONG_PROPERTIES_COUNT = 6;

    private final static int BOOLEAN_PROPERTIES_COUNT = 6;

    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 9;

    /**
     * This type's own name comes first, then the ancestor and interface names in alphabetical
     * order, 13 entries in all. getSuperElements hands out copies, so this array itself is never
     * returned.
     */
    private final static String[] superElements = {"CauseGroupPrioritizedFixedFunctionElem",
                                                   "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface",
                                                   "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "CauseGroupElem",
                                                   "CauseGroupEvacVoiceElem",
                                                   "CauseGroupPrioritizedElem",
                                                   "ConfigurationAppendixableInterface",
                                                   "EposElement",
                                                   "FC20Element",
                                                   "ReferenceableInterface"};

    /**
     * Built once by createElementTypeDescription and shared by all instances. If building throws,
     * the field stays null and the next constructor or elementTypeDescription() call tries again.
     * Subclasses declare a field of the same name that hides this one.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Adds no commands. The only command registered for this type is the one passed to
     * createElementTypeDescription.
     */
    public interface Commands extends CauseGroupPrioritizedElem.Commands {
        // NOT USED HERE.
    }

    /**
     * Common entry for every constructor and the one subclasses call. After the parent constructor
     * it makes sure the static description exists, but it allocates no feature arrays, so callers
     * must run initArrays before setFields or decode.
     */
    protected CauseGroupPrioritizedFixedFunctionElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) { createElementTypeDescription(); }
        // intProperties, longProperties, booleanProperties, objectProperties and featureArray.childGroupList are not
        // initialized in constructor.
    }

    /**************************************************************************
     * Constructs an Element with given propertie and reference values.
     *
     * <br>
     *
     * @param properties All properties and references of the Element.
     *
     * @throws QuickletException Something goes wrong.
     *
     *************************************************************************/
    public CauseGroupPrioritizedFixedFunctionElem(Map properties) throws QuickletException {
        // The order is required. The protected constructor runs first, then the arrays are
        // allocated, and only then can setFields store the map's values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(properties);
    }

    /**************************************************************************
     * Constructs an Element with given decoder data
     *
     * <br>
     *
     * @param buffer The incoming telegram with the information of all propertys and references of the Element that
     *        should be created.
     *
     * @throws QuickletException Something goes wrong.
     *
     *************************************************************************/
    public CauseGroupPrioritizedFixedFunctionElem(DecodeData buffer) throws QuickletException {
        // decode writes the telegram's values into the feature arrays, so initArrays has to run
        // before it.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Gives an element whose arrays are freshly allocated and whose derived slots are reset, with
     * no property values set.
     */
    public CauseGroupPrioritizedFixedFunctionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges this type's own features onto the parent's. Properties and child groups go through
     * copyFeatureList with overwrite indices, and references are plainly concatenated. The result
     * is then passed with Discipline.FIRE and ElementCategory.CAUSE_GROUP_EVACVOICE to
     * elementServices.
     */
    private static void createElementTypeDescription() {
        final PropertyDescription priorityEvacVoice;

        final PropertyDescription[] propertyList;
        final ReferenceDescription[] referenceList;
        final ChildGroupDescription causes;
        final ChildGroupDescription incidentActiveSilenced;

        final ChildGroupDescription[] childGroupList;

        final CommandInfo[] commandInfos;

        // Each index listed here lowers the merged size by one. The size arithmetic below
        // therefore counts a new description at one of these indices in place of a parent entry,
        // not in addition to it.
        final int[] overwrittenPropertyIndexList = {0};
        final int[] overwrittenChildGroupIndexList = {0, 1};

        // Only the property creation is guarded. A RuntimeException is logged at ERROR with a
        // message naming this class and rethrown as a new RuntimeException, which ends the build
        // before elementTypeDescription is assigned.
        try {
            // The positional flags and numbers pass through unchanged to elementServices. The
            // value is typed int and uses the int feature codec.
            priorityEvacVoice = AbstractDsElement.elementServices.createPropertyDescription("priorityEvacVoice",
                                                                                            ElementPropertyType.INT,
                                                                                            FeatureCategory.CONFIG,
                                                                                            false,
                                                                                            false,
                                                                                            1,
                                                                                            1,
                                                                                            false,
                                                                                            10,
                                                                                            33,
                                                                                            int.class,
                                                                                            AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                            null);
        } catch (final RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] {"CauseGroupPrioritizedFixedFunctionElem"},
                                                           e);
            AbstractDsElement.log.logp(Level.ERROR, "CauseGroupPrioritizedFixedFunctionElem", "static()", msg.toString());

            throw new RuntimeException(msg);
        }
        propertyList = new PropertyDescription[] {priorityEvacVoice};

        referenceList = new ReferenceDescription[] {};

        // The conditional expression loads DsElement by name only while dsElementClass is null and
        // stores the Class in that static field. incidentActiveSilenced and any later build reuse
        // it. A missing class surfaces as NoClassDefFoundError from classForName.
        causes = AbstractDsElement.elementServices.createChildGroupDescription("causes",
                                                                               FeatureCategory.CONFIG,
                                                                               "CauseIncidentEvacVoiceBaseElem",
                                                                               true,
                                                                               0,
                                                                               100,
                                                                               true,
                                                                               3,
                                                                               43,
                                                                               dsElementClass == null
                                                                                                      ? dsElementClass =
                                                                                                              CauseGroupPrioritizedFixedFunctionElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                                      : dsElementClass,
                                                                               AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Built like causes, and it picks up the dsElementClass value cached while causes was
        // created.
        incidentActiveSilenced = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveSilenced",
                                                                                               FeatureCategory.CONFIG,
                                                                                               "IncidentActiveSilencedElem",
                                                                                               true,
                                                                                               0,
                                                                                               0,
                                                                                               true,
                                                                                               6,
                                                                                               44,
                                                                                               dsElementClass == null
                                                                                                                      ? dsElementClass =
                                                                                                                              CauseGroupPrioritizedFixedFunctionElem.classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                                                      : dsElementClass,
                                                                                               AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Two new child groups against two overwritten indices, so the merged child group list
        // keeps the parent's length.
        childGroupList = new ChildGroupDescription[] {causes, incidentActiveSilenced};

        // The single command accepted by this type. Both subclasses shown register the same one.
        commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

        // The parent's static accessor builds the parent description first if it does not exist
        // yet.
        final PropertyDescription[] fatherProperties =
                                                     CauseGroupPrioritizedElem.elementTypeDescription().getPropertyList();

        // Worked size: for a parent with P properties the merged list is sized P + 1 - 1 = P, so
        // priorityEvacVoice does not lengthen the list.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
                                                                    propertyList,
                                                                    overwrittenPropertyIndexList,
                                                                    fatherProperties.length + propertyList.length -
                                                                                            overwrittenPropertyIndexList.length);

        // The target array has the size passed to copyFeatureList, so when the list holds exactly
        // that many entries toArray fills it in place. The cast is needed because toArray on the
        // raw List is typed as returning Object[].
        final PropertyDescription[] newPropertyList =
                                                    (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length +
                                                                                                                         propertyList.length -
                                                                                                                         overwrittenPropertyIndexList.length]);

        // This type adds no references, so the parent's references are copied in order into a new
        // array of the same length.
        final ReferenceDescription[] fatherReferences =
                                                      CauseGroupPrioritizedElem.elementTypeDescription().getReferenceList();

        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                                 referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        final ChildGroupDescription[] fatherChildGroups =
                                                        CauseGroupPrioritizedElem.elementTypeDescription().getChildGroupList();

        // Worked size: with C parent child groups the merged list is sized C + 2 - 2 = C.
        final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
                                                                      childGroupList,
                                                                      overwrittenChildGroupIndexList,
                                                                      fatherChildGroups.length +
                                                                                                childGroupList.length -
                                                                                                overwrittenChildGroupIndexList.length);

        final ChildGroupDescription[] newChildGroupList =
                                                        (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length +
                                                                                                                                   childGroupList.length -
                                                                                                                                   overwrittenChildGroupIndexList.length]);

        // Assigned last, so the field becomes non-null only after every part above has been built.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                                newReferenceList,
                                                                                                newChildGroupList,
                                                                                                commandInfos,
                                                                                                Discipline.FIRE,
                                                                                                ElementCategory.CAUSE_GROUP_EVACVOICE,
                                                                                                "CauseGroupPrioritizedFixedFunctionElem",
                                                                                                false,
                                                                                                49);
    }

    /**
     * Allocates fresh, zero-filled storage for each feature kind, sized by the count constants,
     * then resets the derived slots. Every public constructor calls it after the protected
     * constructor, and it replaces any arrays that were already there.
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
     * Runs the parent's reset on the same arrays first, then clears int slot 10, the last of the
     * 11 int slots. Subclasses that do not override it get this version when their own initArrays
     * calls it.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 0;
    }

    /**************************************************************************
     * Returns an ElementTypeDescription of the actual Element.<br>
     *
     * @return An ElementTypeDescription of the actual Element.
     *
     *************************************************************************/
    public ElementTypeDescription getElementTypeDescription() {
        // No null check is needed here: the protected constructor has built the description before
        // any instance finishes construction.
        return elementTypeDescription;
    }

    /**************************************************************************
     * Returns an ElementTypeDescription.<br>
     *
     * @return An ElementTypeDescription.
     *
     *************************************************************************/
    public static ElementTypeDescription elementTypeDescription() {
        // Lets subclasses and other code get this description without an instance, building it on
        // the first call.
        if (elementTypeDescription == null) { createElementTypeDescription(); }
        return elementTypeDescription;
    }

    /**************************************************************************
     * Returns the names of all super elements of this element.<br>
     *
     * @return The names of all super elements of current element.
     *
     *************************************************************************/
    public String[] getSuperElements() {
        // Returns a new copy of the 13 names each time, so callers can change the result without
        // affecting superElements.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * same message, so the method can be called inside the conditional expressions of
     * createElementTypeDescription without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached Class object for DsElement, filled on first use by createElementTypeDescription. It
     * is static and package-visible, so one value is shared by every instance and by code in this
     * package.
     */
    static Class dsElementClass;

}
