/*
 * Defines a digital-input element type that adds no properties, references or child groups of its
 * own to GlobalVoiceDigitalInputBaseElem. Its shared static description is built on first use from
 * copies of the parent's three lists, plus its own name, command list and the number 14. Instances
 * size featureArray with fixed counts and then either keep the defaults, set values by name or
 * decode them.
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

public class GlobalVoiceDigitalInput1Elem extends GlobalVoiceDigitalInputBaseElem {

    /**
     * Array sizes used by initArrays. No index constants are declared because this class has no
     * accessors of its own.
     */
    private static final int INT_PROPERTIES_COUNT = 3;
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 6;
    private static final int REFERENCES_COUNT = 1;
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * The name of this element followed by the names of its super elements and interfaces.
     */
    private static final String[] superElements = {"GlobalVoiceDigitalInput1Elem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "GlobalVoiceDigitalInputBaseElem", "ReferenceableInterface"};

    /**
     * Contains a list of the properties and child groups of this object
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Creates a new element with the given DsElementInitializerObject.
     * @param dsElementInitializerObject The DsElementInitializerObject to be used
     */
    protected GlobalVoiceDigitalInput1Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description on the first construction only.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of this DsElement. The values are set by name.
     */
    public GlobalVoiceDigitalInput1Elem(Map propertiesAndReferences) throws QuickletException {
        // initArrays runs before setFields so that the arrays and defaults exist when the values
        // are applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of this DsElement. The values are decoded
     * from the given buffer.
     */
    public GlobalVoiceDigitalInput1Elem(DecodeData buffer) throws QuickletException {
        // Same order: arrays and defaults first, then decode.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance of this DsElement with default values.
     */
    public GlobalVoiceDigitalInput1Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * The three own lists are empty, so each combined list has the parent's entries in the same
     * order, held in new arrays rather than the parent's array objects. What sets this description
     * apart is the name, the command list and the final 14.
     */
    private static void createElementTypeDescription() {
      	PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        // rqSetCustomerText is the only command registered for this type.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
        PropertyDescription[] fatherProperties = GlobalVoiceDigitalInputBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = GlobalVoiceDigitalInputBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = GlobalVoiceDigitalInputBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The static field is set only after all the copies succeed, so a failure leaves it null
        // for the next attempt.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalVoiceDigitalInput1Elem", false, 14);
    }

    /**
     * This method initializes the arrays used to store the
     * property values.
     */
    private void initArrays() {
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Unlike GlobalVoiceConfigElem, this class also allocates the reference list, with one
        // slot.
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // This class does not override initDerivedPropertiesArrays, so the inherited version
        // writes the defaults.
        initDerivedPropertiesArrays();
    }

    /**
     * Returns the static field without a null check, relying on the constructor having built it.
     */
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
     * Returns a copy so callers cannot alter the static array, which starts with this element's
     * name.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    /**
     * Declares no commands of its own; it only extends the parent's Commands interface.
     */
    public interface Commands extends GlobalVoiceDigitalInputBaseElem.Commands {
    }

}
