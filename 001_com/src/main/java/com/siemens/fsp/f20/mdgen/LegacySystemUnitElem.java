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
 * Abstract base for system unit types; it inherits LegacyElement's features and adds no
 * properties, references, groups or commands itself.
 */
public abstract class LegacySystemUnitElem extends LegacyElement {

    /**
     * Array sizes allocated by initArrays; subclasses such as LegacyPrinterElem reuse the same
     * counts.
     */
    private static final int                INT_PROPERTIES_COUNT            = 2;
    private static final int                SHORT_PROPERTIES_COUNT          = 1;
    private static final int                LONG_PROPERTIES_COUNT           = 1;
    private static final int                OBJECT_PROPERTIES_COUNT         = 5;


    private static final String []  superElements = {
        "LegacySystemUnitElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "ReferenceableInterface"
    };
    /**
     * The cached description for this class only; subclasses keep their own and read this one
     * while building theirs.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Instantiate a LegacySystemUnitElem object
     * (run by derived elements)
     *
     * @param dsElementInitializerObject which initializes the element
     */ 
    protected LegacySystemUnitElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is built once, on the first instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Instantiate a LegacySystemUnitElem object with a Map of properties and references
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     * @param propertiesAndReferences - the map of properties and references
     * for this element and its supertypes.
     */
    
    public LegacySystemUnitElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject );
        initArrays();
        setFields(propertiesAndReferences);
	}

    /**
     * Instantiate a LegacySystemUnitElem object by decoding it from the buffer
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     * @param buffer - the encoded data
     * for this element and its supertypes.
     */
	public LegacySystemUnitElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject );
		initArrays();
		decode(buffer);
	}

    /**
     * Instantiate a LegacySystemUnitElem object with no properties
     * (run by derived elements)
     *
     * @exception QuickletException in case the creation of the element fails
     */
    public LegacySystemUnitElem() throws QuickletException {
        // Unlike the subclasses, initArrays here creates no child group list, because this type
        // declares no groups.
        this(AbstractDsElement.dsElementInitializerObject );
        initArrays();
    }

    /**
     * This class's own description lists are all empty, so the merged description equals
     * LegacyElement's, apart from the name and the type number 9. Concurrent first calls may build
     * it twice.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[]{};
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{};
        CommandInfo[] commandInfos = new CommandInfo[]{
    };

    // The parent's descriptions come first, followed by this element's own
    PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.LegacyElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos
                , Discipline.NONE,
                ElementCategory.UNDEFINED, "LegacySystemUnitElem", false, 9
        );
    }

    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * To get access to the element description even if no instance is created yet
     */
    public static ElementTypeDescription elementTypeDescription() {
       // LegacyPrinterElem calls this while building its own description, so the description is
       // built here even if no instance exists yet.
       if (elementTypeDescription == null)
          createElementTypeDescription();
       return elementTypeDescription;
    }

    /**
     * Gets the supertype names of the type of this
     */
    public String[] getSuperElements() {
        // A copy, so the static array cannot be changed through the returned value.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public interface Commands
       extends com.siemens.fsp.f20.mdgen.LegacyElement.Commands
     {
     }

}
