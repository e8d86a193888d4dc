/*
 * Describes an abstract LED I/O driver element type whose metadata is LedIoDriverBaseElem's
 * property, reference and child-group lists copied into new arrays, with no entries of its own.
 * The static description is built on first need and shared, and it also serves as the parent
 * description for the subclasses derived from it. Because the class is abstract, its constructors
 * run only as part of constructing a subclass; the protected one makes sure the description exists
 * before anything else uses it.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Generated DS-Element class.
 */
public abstract class LedIoDriverFt2007BaseElem extends LedIoDriverBaseElem {
    /**
     * Storage sizes for one instance's feature arrays, applied by initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Copied out by getSuperElements; this type's name first, the other names sorted
     * alphabetically after it.
     */
    private static final String[] superElements =
            { "LedIoDriverFt2007BaseElem", "ApplicationObjectInterface",
                      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedIoDriverBaseElem",
                      "ReferenceableInterface" };
    /**
     * Lazily built, class-wide description; null until the first build completes.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creating an new element that can be in an new instance or decoded
     * from remote user data.
     */
    protected LedIoDriverFt2007BaseElem(DsElementInitializerObject dsElementInitializerObject) {
        // After the parent constructor, the description is built if no earlier call has done so.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creating an new element filled with property values.
     *
     * @param propertiesAndReferences a map of the property and reference
     *                                values to set.
     * @throws QuickletException if there occurs any error.
     */
    public LedIoDriverFt2007BaseElem(Map propertiesAndReferences)
            throws QuickletException {
        // The description is guaranteed first; the arrays are then created so setFields has
        // somewhere to store the map's values.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creating an element from a decode object that contains encoded
     * implementation data.
     */
    public LedIoDriverFt2007BaseElem(DecodeData buffer)
            throws QuickletException {
        // initArrays comes before decode so the decoded values land in arrays of this type's
        // sizes.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creating an new empty element.
     */
    public LedIoDriverFt2007BaseElem() throws QuickletException {
        // Yields an element with freshly allocated arrays and the derived values written by the
        // inherited initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creating element type description.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        CommandInfo[] commandInfos;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        PropertyDescription[] fatherProperties;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] fatherChildGroups;
        ChildGroupDescription[] newChildGroupList;

        // All three own lists are empty, so each merged list below is just the parent's list in a
        // new array.
        propertyList = new PropertyDescription[] { };
        referenceList = new ReferenceDescription[] { };
        childGroupList = new ChildGroupDescription[] { };
        // The single command this type exposes in its description.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        fatherProperties =
            LedIoDriverBaseElem.elementTypeDescription().
                getPropertyList();
        // Plain concatenation, with nothing overwritten: for a parent list of n properties this
        // array has n + 0 = n slots.
        newPropertyList = new PropertyDescription[fatherProperties.length + 
                                                  propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, 
                     fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, 
                     fatherProperties.length, propertyList.length);

        fatherReferences =
            LedIoDriverBaseElem.elementTypeDescription().
                getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferences.length + 
                                                    referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
                     fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, 
                     fatherReferences.length, referenceList.length);

        fatherChildGroups =
            LedIoDriverBaseElem.elementTypeDescription().
                getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + 
                                                      childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, 
                     fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, 
                     fatherChildGroups.length, childGroupList.length);

        // Assigned at the end, so if reading the parent description fails the field stays null and
        // the next call builds it again.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, 
                                newReferenceList, 
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
                                "LedIoDriverFt2007BaseElem", false,
                15);
    }

    /**
     * Allocates fresh arrays and then writes derived values through the overridable
     * initDerivedPropertiesArrays, so a subclass override runs here.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Non-null after construction, because every constructor path passes through the protected
        // constructor.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Subclasses' description builders call this to obtain their parent lists before any
        // instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy so the shared static array stays unchanged whatever the caller does.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, 
                                superElements.length);
        return arrayToReturn;
    }

    /**
     * Overwritten interface by command methods and sub-interfaces.
     */
    public static interface Commands extends LedIoDriverBaseElem.Commands {

    }

}
