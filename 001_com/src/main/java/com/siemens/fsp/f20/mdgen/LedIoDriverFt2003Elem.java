/*
 * Describes an LED I/O driver element type whose metadata merges one integer configuration
 * property, ledNr, into the property list inherited from LedIoDriverBaseElem, and keeps the
 * parent's references and child groups as they are. The type description is one static object,
 * built on first need from the parent's description and then shared by every instance. Each public
 * constructor first runs the protected constructor, which makes sure that description exists, then
 * sizes the per-instance feature arrays, and only then fills them from a property map or a decode
 * buffer.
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
public class LedIoDriverFt2003Elem extends LedIoDriverBaseElem {
    /**
     * Slot counts for the per-instance feature arrays allocated in initArrays; the int count must
     * stay at least 4 because initDerivedPropertiesArrays writes intProperties[3].
     */
    private static final int INT_PROPERTIES_COUNT = 4;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Names returned by getSuperElements: this class's own name first, then the other names in
     * alphabetical order.
     */
    private static final String[] superElements =
            { "LedIoDriverFt2003Elem", "ApplicationObjectInterface",
                      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedIoDriverBaseElem",
                      "ReferenceableInterface" };
    /**
     * Shared by all instances and filled lazily by createElementTypeDescription; it stays null
     * until the first successful build.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creating an new element that can be in an new instance or decoded
     * from remote user data.
     */
    protected LedIoDriverFt2003Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so parent-level setup is complete before this class
        // checks for its own description and builds it if needed.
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
    public LedIoDriverFt2003Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Delegating to the protected constructor guarantees the type description exists;
        // initArrays must then run before setFields, which writes into the freshly sized arrays.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creating an element from a decode object that contains encoded
     * implementation data.
     */
    public LedIoDriverFt2003Elem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: the arrays are sized before decode fills them from
        // the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creating an new empty element.
     */
    public LedIoDriverFt2003Elem() throws QuickletException {
        // The element is left with default array contents except for the derived values written by
        // initDerivedPropertiesArrays.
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
        // Holds one index, so one entry counts as overwritten rather than appended;
        // copyFeatureList and the target array below both expect parent length + 1 new - 1
        // overwritten entries.
        int[] overwrittenPropertyIndexList = { 0 };
        PropertyDescription[] fatherProperties;
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] fatherReferences;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] fatherChildGroups;
        ChildGroupDescription[] newChildGroupList;

        // One slot per new property; the null placeholder is replaced inside the try block below.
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
            // A RuntimeException while building the descriptor is formatted with this class name,
            // logged at ERROR under the method name static(), and rethrown; the static field is
            // assigned only at the end, so it stays null and the next constructor or accessor call
            // tries again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                     new String[] { "LedIoDriverFt2003Elem" }, e);

            log.logp(Level.ERROR, "LedIoDriverFt2003Elem", "static()",
                     msg.toString());
            throw new RuntimeException(msg);
        }

        commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
        // Reading the parent description through its static accessor builds it first if it does
        // not exist yet.
        fatherProperties =
            LedIoDriverBaseElem.elementTypeDescription().
                getPropertyList();
        newPropertys = copyFeatureList(fatherProperties, propertyList, 
                     overwrittenPropertyIndexList,
                     fatherProperties.length + propertyList.length - 
                     overwrittenPropertyIndexList.length);
        // Example: with a parent list of n entries the array holds n + 1 - 1 = n slots; when the
        // merged list has exactly that many elements, toArray stores them in this array and
        // returns it.
        newPropertyList = new PropertyDescription[fatherProperties.length + 
                                                  propertyList.length - 
                                                  overwrittenPropertyIndexList.
                                                        length];
        newPropertyList = (PropertyDescription[])newPropertys.toArray(
                                  newPropertyList);
        
        fatherReferences =
            LedIoDriverBaseElem.elementTypeDescription().
                getReferenceList();
        // Parent entries come first, then this class's own, of which there are none here, so the
        // new array holds the parent's references in the same order.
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

        // Assigned last, so a failure in any step above leaves the field null.
        elementTypeDescription =
            elementServices.createElementTypeDescription(newPropertyList, 
                                newReferenceList, 
                newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, 
                                "LedIoDriverFt2003Elem", false,
                16);
    }

    /**
     * Replaces the feature storage with fresh arrays of this type's sizes and then writes the
     * derived values; running it after setFields or decode would discard the loaded data.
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
        // Runs after the parent's derived values, so if the parent also writes int slot 3 this
        // class's 1 is what remains.
        featureArray.intProperties[3] = 1;
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Not null once any constructor has finished, since every constructor path goes through
        // the protected one that builds it.
        return elementTypeDescription;
    }

    public static ElementTypeDescription elementTypeDescription() {
        // Lets a subclass's description builder obtain this description before any instance of
        // this class exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array.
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
