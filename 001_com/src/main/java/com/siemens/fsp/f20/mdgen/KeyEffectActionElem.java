/*
 * Concrete subclass of KeyEffectActionBaseElem that keeps the inherited properties and child
 * groups and redeclares actionName with its own description. Its static ElementTypeDescription is
 * built lazily from the base class's description, so the base one is built first through
 * KeyEffectActionBaseElem.elementTypeDescription(). Constructors follow the base pattern: the
 * protected constructor secures both descriptions, then initArrays sizes featureArray, and
 * setFields or decode fills it.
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

public class KeyEffectActionElem extends KeyEffectActionBaseElem {

    /**
     * These match the base class's counts; the redeclared actionName reuses OBJECT_actionName
     * rather than a new slot.
     */
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 8;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * The ancestry list now includes KeyEffectActionBaseElem after this class's own name.
     */
    private static final String[] superElements = { "KeyEffectActionElem",
            "AccessLevelInterface", "ApplicationObjectInterface",
            "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "KeyEffectActionBaseElem", "ReferenceableInterface" };

    /* create our element-type-descriptor */
    static private ElementTypeDescription elementTypeDescription = null;

    /* the initializing constructur */
    protected KeyEffectActionElem(DsElementInitializerObject dsElementInitObj) {
        // The base protected constructor builds the base description if needed, before this class
        // builds its own description, which reads the base one.
        super(dsElementInitObj);
        if (KeyEffectActionElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /* constructor with feature map object */
    public KeyEffectActionElem(Map propertiesAndReferences)
            throws QuickletException {
        // As in the base class, the description comes first, then the arrays from this class's
        // initArrays, then the values from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /* constructor used during decoding */
    public KeyEffectActionElem(DecodeData buffer) throws QuickletException {
        // Same order, with the values decoded from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /* constructor with no properties set */
    public KeyEffectActionElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /* create an element-type-descriptor */
    private static void createElementTypeDescription() {

        // One index is listed, so the merged property count is parent plus own minus one: with n
        // inherited properties that gives n + 1 - 1 = n entries.
        final int[] overwrittenPropertyIndexList = { 0 };
        PropertyDescription[] propertyList = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {
            // Redeclares actionName with the same slot OBJECT_actionName, the same type and the
            // same default UNDEFINED as the base class; only the numeric argument differs, 11
            // instead of 9.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription("actionName",
                            ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1, 1, false, OBJECT_actionName, 11,
                            (actionNameEnumClass == null ? (actionNameEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActionNameEnum"))
                                    : actionNameEnumClass),
                            AbstractDsElement.elementServices
                                    .getFeatureCodecEnum(),
                            ActionNameEnum.UNDEFINED);

        } catch (RuntimeException e) {
            // Same log-and-rethrow handling as the base class, under this class's name.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "KeyEffectActionElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "KeyEffectActionElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

        // Reading the base description here builds it if it is still null.
        final PropertyDescription[] fatherProperties = KeyEffectActionBaseElem
                .elementTypeDescription().getPropertyList();
        // copyFeatureList receives the expected size explicitly, and toArray is then handed an
        // array of exactly that size.
        final List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // The own reference and child-group lists are empty, so both merged arrays are plain
        // copies of the base class's.
        final ReferenceDescription[] fatherReferences = KeyEffectActionBaseElem
                .elementTypeDescription().getReferenceList();
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // Child groups keep the base order, so childGroup_conditionalAccessLevel still addresses
        // the same group.
        final ChildGroupDescription[] fatherChildGroups = KeyEffectActionBaseElem
                .elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Stored last, so a failure above leaves the field null and the next call tries again.
        elementTypeDescription = AbstractDsElement.elementServices
                .createElementTypeDescription(newPropertyList, newReferenceList,
                        newChildGroupList, commandInfos, Discipline.FIRE,
                        ElementCategory.UNDEFINED, "KeyEffectActionElem",
                        false, 16);
    }

    /* initialize field-arrays */
    private void initArrays() {

        // Allocates fresh arrays sized by this class's counts; the base class's initArrays is
        // private and is not run by these constructors.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /* return the element-type-description (object) */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns this class's own description rather than the base one, so instances report the
        // merged list with the redeclared actionName.
        return KeyEffectActionElem.elementTypeDescription;
    }

    /* return the element-type-description of the class (static) */
    public static ElementTypeDescription elementTypeDescription() {
        // Same lazy build as the base accessor.
        if (KeyEffectActionElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return KeyEffectActionElem.elementTypeDescription;
    }

    /* return the elements all this types description is derived from */
    public String[] getSuperElements() {
        // The copy keeps callers from changing the static ancestry array.
        final String[] arrayToReturn = new String[KeyEffectActionElem.superElements.length];
        System.arraycopy(KeyEffectActionElem.superElements, 0, arrayToReturn,
                0, KeyEffectActionElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * A static field of its own that hides the base class's actionNameEnumClass, so this class
     * caches the Class object separately.
     */
    static Class actionNameEnumClass;

    /**
     * A static method hiding the base version; it behaves the same way, converting
     * ClassNotFoundException into NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds no commands beyond those of the base element.
     */
    public interface Commands extends KeyEffectActionBaseElem.Commands {
        /* empty interface */
    }

}
