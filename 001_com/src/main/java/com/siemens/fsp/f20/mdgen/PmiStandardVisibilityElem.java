/*
 * Describes and builds instances of a fire-discipline element type in the STANDARD_VISIBILITY
 * category. A single static ElementTypeDescription is built lazily from the
 * PmiStandardVisibilityBaseElem description. The own property maxAccessLevel is merged in with
 * superclass index 0 listed as overwritten, superclass references and child groups are copied
 * unchanged, and one command is listed. Every public constructor first runs the protected one,
 * which ensures the description exists. It then allocates storage with initArrays and only after
 * that fills it from a map or a decode buffer, if at all.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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

public class PmiStandardVisibilityElem extends PmiStandardVisibilityBaseElem {

    /**
     * Slot counts for the per-instance storage that initArrays allocates; inherited accessors can
     * only address indexes below these sizes.
     */
    private final static int INT_PROPERTIES_COUNT = 10;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    private final static int OBJECT_PROPERTIES_COUNT = 12;
    private final static int CHILD_GROUPS_COUNT = 3;

    /**
     * This type's own name comes first, then its supertypes and interfaces in alphabetical order;
     * callers only ever receive copies.
     */
    private final static String[] superElements = {
            "PmiStandardVisibilityElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "PmiStandardVisibilityBaseElem",
            "PmiVisibilityElem",
            "ReferenceableInterface"};
    /**
     * Shared by all instances and set only by the final assignment in
     * createElementTypeDescription, so a build that throws leaves it null and the next constructor
     * or elementTypeDescription() call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Shared first step of each public constructor: superclass setup, then the description is
     * built if no earlier call has built it.
     */
    protected PmiStandardVisibilityElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (PmiStandardVisibilityElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public PmiStandardVisibilityElem(
            final Map propertiesAndReferences
    ) throws QuickletException {
        // initArrays must come before setFields because it assigns fresh arrays; run afterwards it
        // would replace the filled slots with empty ones. The decode constructor keeps the same
        // order.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public PmiStandardVisibilityElem(
            final DecodeData buffer
    ) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public PmiStandardVisibilityElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the own descriptors and merges each kind with the matching list from
     * PmiStandardVisibilityBaseElem.elementTypeDescription(), which builds the superclass
     * description on demand. It then publishes the result through elementServices.
     */
    private static void createElementTypeDescription() {

        /* Statically init own property and reference list */

        int[] overwrittenPropertyIndexList = new int[]{0};

        PropertyDescription[] properties;
        {
            PropertyDescription propertyList[] =
                    new PropertyDescription[1];
            try {

                int propertyIndex = 0;

                // The AccessLevel Class object is loaded on the first build and cached in
                // accessLevelClass by the conditional assignment; later builds reuse it.
                propertyList[propertyIndex++] = elementServices.
                        createPropertyDescription(
                                "maxAccessLevel", /* name */
                                ElementPropertyType.ENUM, /* type */
                                FeatureCategory.CONFIG, /* category */
                                false,
                                false,
                                1,
                                1,
                                false,
                                10, /* special semantics */
                                28, /* service access level */
                                accessLevelClass == null ?
                                        (accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel")) :
                                        accessLevelClass, /* property type class */
                                elementServices.getFeatureCodecEnum(), /* property type codec */
                                AccessLevel.LEVEL3 /* defaultValue */);
            } catch (final RuntimeException e) {
                // A failure while building the descriptor is logged at ERROR with a message naming
                // this type. It is rethrown as a new RuntimeException carrying that message, so
                // construction stops and no description is published.
                final String msg =
                        getErrorMessage(
                                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[]{
                                        "PmiStandardVisibilityElem"
                                },
                                e);
                log.logp(
                        Level.ERROR,
                        "PmiStandardVisibilityElem",
                        "static()",
                        msg.toString());
                throw new RuntimeException(msg);
            }
            properties = propertyList;
        }

        // No own references or child groups, so the joined lists below hold exactly the superclass
        // entries.
        ReferenceDescription references[] =
                new ReferenceDescription[0];

        ChildGroupDescription[] childGroups;
        {
            ChildGroupDescription childGroupList[] =
                    new ChildGroupDescription[0];

            childGroups = childGroupList;
        }

        // Given whole here: unlike properties, references and child groups, commands are not
        // merged with a superclass list in this method.
        CommandInfo[] commands = new CommandInfo[]{
                CommandPoolImpl.rqSetCustomerText
        };

        /* join descriptors of superclasses and own elements */

        PropertyDescription superclassProperties[] =
                PmiStandardVisibilityBaseElem.elementTypeDescription().getPropertyList();

        // Worked size: with S superclass properties, one own property and one overwritten index,
        // the merged list has S + 1 - 1 = S entries. That same count sizes the array passed to
        // toArray.
        List
                propertys = copyFeatureList(
                superclassProperties, properties, overwrittenPropertyIndexList,
                superclassProperties.length + properties.length -
                        overwrittenPropertyIndexList.length);
        PropertyDescription[]
                newPropertyList = (PropertyDescription[])
                propertys.toArray(new PropertyDescription[superclassProperties.length +
                        properties.length -
                        overwrittenPropertyIndexList.length]);

        ReferenceDescription superClassReferences[] =
                PmiStandardVisibilityBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] references2 = new ReferenceDescription[superClassReferences.length +
                references.length];
        System.arraycopy(
                superClassReferences, 0, references2, 0,
                superClassReferences.length);
        System.arraycopy(
                references, 0, references2, superClassReferences.length,
                references.length);

        ChildGroupDescription superClassChildGroups[] =
                PmiStandardVisibilityBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroups2 = new ChildGroupDescription[superClassChildGroups.length +
                childGroups.length];
        System.arraycopy(
                superClassChildGroups, 0, childGroups2, 0,
                superClassChildGroups.length);
        System.arraycopy(
                childGroups, 0, childGroups2, superClassChildGroups.length,
                childGroups.length);

        // Publishing is the last step; until it runs, the static field still reads null.
        elementTypeDescription =
                elementServices.createElementTypeDescription(
                        newPropertyList, references2, childGroups2, commands,
                        Discipline.FIRE, ElementCategory.STANDARD_VISIBILITY,
                        "PmiStandardVisibilityElem", false,
                        (short) 33);
    }

    /**
     * Replaces whatever arrays featureArray held with new ones sized by the class constants, three
     * child group slots included.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }


    @Override
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy so callers cannot alter the shared array.
     */
    @Override
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(
                superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public interface Commands extends PmiStandardVisibilityBaseElem.Commands {
    }

    static Class accessLevelClass;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the lookup fits inside an expression in a method that declares no exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
