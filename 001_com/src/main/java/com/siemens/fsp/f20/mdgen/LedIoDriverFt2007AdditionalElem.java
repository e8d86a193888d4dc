/*
 * Describes an additional LED I/O driver element type built on LedIoDriverFt2007BaseElem: its
 * metadata takes the parent's property list and merges in one integer configuration property,
 * ledNr, while the parent's references and child groups carry over unchanged. The static type
 * description is created on first use from the parent's description, which in turn is derived from
 * LedIoDriverBaseElem's, and every instance then shares it. Construction always passes through the
 * protected constructor, then allocates the feature arrays, and only after that loads values from
 * a map or decodes them from a buffer.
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
 * Generated DS-Element class.
 */
public class LedIoDriverFt2007AdditionalElem
    extends LedIoDriverFt2007BaseElem                                         
{
    /**
     * Sizes of the int, long, object and child-group storage created per instance; intProperties
     * needs at least 4 slots because the derived-value step writes index 3.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Returned as a copy by getSuperElements; this type's own name leads, followed by the
     * remaining names sorted alphabetically.
     */
    private static final String[] superElements =
            { "LedIoDriverFt2007AdditionalElem",
                      "ApplicationObjectInterface",
                      "ConfigurationAppendixableInterface", "EposElement",
                      "FC20Element", "LedIoDriverBaseElem",
                      "LedIoDriverFt2007BaseElem", "ReferenceableInterface" };
    /**
     * One description for the whole class, created lazily; the null check in the constructor and
     * the accessor is what triggers the build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creating an new element that can be in an new instance or decoded
     * from remote user data.
     */
    protected LedIoDriverFt2007AdditionalElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent's protected constructor runs before this class looks at its own description,
        // so parent setup is already done.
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
    public LedIoDriverFt2007AdditionalElem(Map propertiesAndReferences)
            throws QuickletException {
        // The protected constructor makes sure the description is built; initArrays has to precede
        // setFields because setFields stores values into those arrays.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creating an element from a decode object that contains encoded
     * implementation data.
     */
    public LedIoDriverFt2007AdditionalElem(DecodeData buffer)
            throws QuickletException {
        // Arrays are allocated first so decode has storage to write the buffer's contents into.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creating an new empty element.
     */
    public LedIoDriverFt2007AdditionalElem() throws QuickletException {
        // Only the derived values from initDerivedPropertiesArrays differ from the arrays' default
        // contents.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creating element type description.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList;
        CommandInfo[] commandInfos;
        List newPropertys;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        // A single overwritten index means the merged property list is expected to be as long as
        // the parent's: parent length + 1 - 1.
        int[] overwrittenPropertyIndexList = { 0 };
        PropertyDescription[] fatherProperties;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] fatherChildGroups;
        ChildGroupDescription[] newChildGroupList;

        // Placeholder slot for the one property this type contributes; filled in the try block.
        propertyList = new PropertyDescription[] {
            null
        };
        referenceList = new ReferenceDescription[] { };
        childGroupList = new ChildGroupDescription[] { };

        try {
            int ledNrFeatureIndex = 0;

            propertyList[ledNrFeatureIndex] =
                elementServices.createPropertyDescription("ledNr",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG, false, true, 1, 1,
                false, 3, 10, int.class,
                elementServices.getFeatureCodecInt(),
                null);

        } catch (RuntimeException e) {
            // Any RuntimeException raised while building ledNr is turned into a message naming
            // this class, logged at ERROR with static() as the method name, and rethrown; the
            // description field is not set, so a later call retries the build.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                     new String[] { "LedIoDriverFt2007AdditionalElem" }, e);

            log.logp(Level.ERROR, "LedIoDriverFt2007AdditionalElem", "static()",
                     msg.toString());
            throw new RuntimeException(msg);
        }

        commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // The static accessor on LedIoDriverFt2007BaseElem builds that class's description on
        // demand, so this works even if no parent instance was ever created.
        fatherProperties =
            LedIoDriverFt2007BaseElem.elementTypeDescription().
                getPropertyList();
        newPropertys = copyFeatureList(fatherProperties, propertyList, 
                     overwrittenPropertyIndexList,
                     fatherProperties.length + propertyList.length - 
                     overwrittenPropertyIndexList.length);
        // For example, if the parent supplies n properties the array gets n slots, and toArray
        // places the merged list into it when the sizes agree.
        newPropertyList = new PropertyDescription[fatherProperties.length + 
                                                  propertyList.length - 
                                                  overwrittenPropertyIndexList.
                                                        length];
        newPropertyList = (PropertyDescription[])newPropertys.toArray(
                                  newPropertyList);
        
        fatherReferences =
            LedIoDriverFt2007BaseElem.elementTypeDescription().
                getReferenceList();
        // Concatenation keeps the parent's references first; this type adds none, so the result is
        // a new array with the same entries in the same order.
        newReferenceList = new ReferenceDescription[fatherReferences.length + 
                                                    referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
                     fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, 
                     fatherReferences.length, referenceList.length);

        fatherChildGroups =
            LedIoDriverFt2007BaseElem.elementTypeDescription().
                getChildGroupList();
        // Child groups follow the same parent-first concatenation and likewise gain no entries
        // here.
        newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + 
                                                      childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, 
                     fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, 
                     fatherChildGroups.length, childGroupList.length);

        // The field is written only after every step above has succeeded.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, 
                                newReferenceList, 
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
                                "LedIoDriverFt2007AdditionalElem", false,
                16);
    }

    /**
     * Allocates fresh storage of this type's sizes and then writes derived values; calling it
     * again after setFields or decode would throw away their data.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * generate and write values for derived properties
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Applied after the parent chain's derived values, so int slot 3 ends up as 1 even if a
        // parent wrote it.
        featureArray.intProperties[3] = 1;
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Safe to rely on as non-null after construction, because each constructor path builds the
        // description through the protected constructor.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point that a subclass's description builder can call before any instance
        // exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Hands out a copy so the shared static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, 
                                superElements.length);
        return arrayToReturn;
    }

    /**
     * Overwritten interface by command methods and sub-interfaces.
     */
    public static interface Commands
        extends LedIoDriverFt2007BaseElem.Commands
    {

    }

}
