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
 * Subtype that keeps the parent's features but replaces the parent's keyIdFrx description with its
 * own feature index (10) instead of adding a new property.
 */
public class KeyFrxUserElem extends  KeyFrxElem {
    private static final int INT_PROPERTIES_COUNT = 3;

    private static final int LONG_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * The counts match KeyFrxElem, since no new slots are added; they must stay at least as large
     * as the parent's.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    private static final String[] superElements = { "KeyFrxUserElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "KeyFrxElem", "ReferenceableInterface"};

    /**
     * Separate static field that hides the parent's, so each class keeps its own description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Hides KeyFrxElem.keyIdFrxEnumClass, so this class loads and caches its own reference.
     */
    static Class keyIdFrxEnumClass;

    protected KeyFrxUserElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The parent constructor has already built KeyFrxElem's description, which this one is
        // derived from.
        if (elementTypeDescription == null) { // called just once
            createElementTypeDescription();
        } // end if
    } // end of constructor

    /**
     * Constructor to create an instance from the given properties and references
     * 
     * @param propertiesAndReferences
     *            Values used to set the fields of the new element
     * @throws QuickletException
     */
    public KeyFrxUserElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to create a new instance from encoded data
     * 
     * @param buffer
     *            Buffer with the encoded element data
     * @throws QuickletException
     */
    public KeyFrxUserElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    } // end of constructor

    public KeyFrxUserElem()  throws QuickletException  {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    } // end of constructor


    /**
     * This method is called once to initialize the Element TypeDescription
     */
    private static void createElementTypeDescription() {

        // Create Object arrays for this TypeDescription with properties added at this level
        int[] overwrittenPropertyIndexList = new int[] {0};
        PropertyDescription propertyList[] = new PropertyDescription[1];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        // Prepare class Instance table entry (for all class properties)
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("keyIdFrx", 
                    ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 
                    1, false, OBJECT_keyIdFrx, 10, (keyIdFrxEnumClass == null) ? (keyIdFrxEnumClass = loadClass("com.siemens.fsp.f20.mdgen.KeyIdFrxEnum")) : keyIdFrxEnumClass, 
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), 
                    KeyIdFrxEnum.UNDEFINED);
        }

        // Handle errors
        catch (RuntimeException exception) {
            String msg = AbstractDsElement.getErrorMessage(
                                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                    new String[] { "KeyFrxUserElem" },
                                    exception);
            AbstractDsElement.log.logp(Level.ERROR, "KeyFrxUserElem", "static()",
                              msg.toString());
            throw new RuntimeException(msg);
        } // end of catch

        // Prepare the Array of supported commands
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqSetCustomerText
        };

        // Create Elementtype description adding new properties to the sub class
        PropertyDescription[] fatherProperties = KeyFrxElem.elementTypeDescription().getPropertyList();
        // The result size is the parent count plus the new entries minus the overwritten ones. For
        // example, 10 + 1 - 1 = 10 entries, so the total property count does not change.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = KeyFrxElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups = KeyFrxElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Create Element TypeDescription
        elementTypeDescription = AbstractDsElement.elementServices
                        .createElementTypeDescription(newPropertyList,
                                        newReferenceList,
                                        newChildGroupList,
                                        commandInfos,
                                        Discipline.FIRE,
                                        ElementCategory.UNDEFINED, 
                                        "KeyFrxUserElem",
                                        false,
                                        17);

    } // end of createElementTypeDescription()


    /**
     * This method intializes the arrays containing all features (properties and child groups).
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    } // end of initArrays()


    /**
     * This method is responsible for returning TypDescription for this Element.
     * 
     * @return TypeDescription for this Element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // end of getElementTypeDescription


    /**
     * This method is responsible for returning the Element TypeDescription to the upper levels without any associated object instance.
     * 
     * @return Element TypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) { // called as the first operation on type description level
            createElementTypeDescription(); // initialize the type description
        } // end if
        return elementTypeDescription;
    } // end of elementTypeDescription()


    /**
     * Returns a copy of the names of this element and its super elements.
     */ 
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // end of getSuperElements()

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



public interface Commands extends KeyFrxElem.Commands {
        // no new commands
}
} // END OF CLASS
