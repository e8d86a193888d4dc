/*
 * Defines the printer element type as a class-wide ElementTypeDescription and gives each instance
 * its own feature storage. The description takes LegacySystemUnitElem's properties, references and
 * child groups and appends two single-child incident groups and seven commands. It is built
 * lazily, by the first constructor call or the first call to elementTypeDescription(). Each public
 * constructor chains to the protected one, which ensures the description exists, then sizes the
 * feature arrays and only then fills them from a map or a decoded buffer. Children are read and
 * changed through the group index constants, which also select the slots when the description is
 * built.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class LegacyPrinterElem extends LegacySystemUnitElem {

    /**
     * Lengths of the per-instance int, short, long and Object feature arrays that initArrays
     * allocates on every construction.
     */
    private static final int                INT_PROPERTIES_COUNT            = 2;
    private static final int                SHORT_PROPERTIES_COUNT          = 1;
    private static final int                LONG_PROPERTIES_COUNT           = 1;
    private static final int                OBJECT_PROPERTIES_COUNT         = 5;

    /**
     * Length of this type's own child group array; the index constants below must stay between 0
     * and 1.
     */
    private static final int                CHILD_GROUPS_COUNT              = 2;

    /**
     * The same constant is the array slot in createElementTypeDescription, the index passed to the
     * group description, and the key used by getSingle and getChildGroupDescription.
     */
    protected static final int              childGroup_incidentFault        = 0;
    protected static final int              childGroup_incidentOff          = 1;

    /**
     * The type's own name comes first, then its supertype names; getSuperElements hands out
     * copies, so this shared array is never exposed.
     */
    private static final String []  superElements = {
        "LegacyPrinterElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacySystemUnitElem", "ReferenceableInterface"
    };
    /**
     * Shared by all instances and stays null until the first constructor call or static accessor
     * call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // Cached DsElement class used as element class of the child groups
    static Class dsElementClass;

    /**
     * Instantiate a LegacyPrinterElem object.
     *
     * @param dsElementInitializerObject which initializes the element
     */ 
    protected LegacyPrinterElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description only when no earlier construction or static lookup has
        // done it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Instantiate a LegacyPrinterElem object with a Map of properties and references
     *
     * @exception QuickletException in case the creation of the element fails
     * @param propertiesAndReferences - the map of properties and references
     * for this element and its supertypes.
     */
    
    public LegacyPrinterElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject );
        // Must run before setFields, because setFields writes into the arrays that initArrays
        // allocates.
        initArrays();
        setFields(propertiesAndReferences);
	}

    /**
     * Instantiate a LegacyPrinterElem object by decoding it from the buffer
     *
     * @exception QuickletException in case the creation of the element fails
     * @param buffer - the encoded data
     * for this element and its supertypes.
     */
	public LegacyPrinterElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject );
		// Sizes the arrays before decode fills them from the buffer.
		initArrays();
		decode(buffer);
	}

    /**
     * Instantiate a LegacyPrinterElem object with no properties
     *
     * @exception QuickletException in case the creation of the element fails
     */
    public LegacyPrinterElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject );
        // Leaves every feature at its array default: zero for primitives and null for objects and
        // child slots.
        initArrays();
    }

    private static void createElementTypeDescription() {
        // This type declares no properties or references of its own, so the merged lists below
        // match the parent's in content and length.
        PropertyDescription[] propertyList = new PropertyDescription[]{};
        ReferenceDescription[] referenceList = new ReferenceDescription[]{};
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT];
        // The ternary loads the DsElement class only when the cache is still empty. Here the fault
        // group loads and stores it, and the incidentOff group below reuses the cached Class.
        childGroupList[childGroup_incidentFault] = elementServices.createChildGroupDescription(
                "incidentFault", FeatureCategory.CONFIG, "IncidentLegacyFaultOtherElem", true, 1, 1, false, childGroup_incidentFault
			,8, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
			, elementServices.getFeatureCodecChildGroup()
		);
    childGroupList[childGroup_incidentOff] = elementServices.createChildGroupDescription(
                "incidentOff", FeatureCategory.CONFIG, "IncidentLegacyIsolOtherElem", true, 1, 1, false, childGroup_incidentOff
			,9, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
			, elementServices.getFeatureCodecChildGroup()
		);
    // Seven commands are registered for this type; the nested Commands interface exposes the same
    // seven.
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.N_ABSCHALTEN
        , CommandPoolImpl.N_BTAG_PDR_AUS
        , CommandPoolImpl.N_LISTE_PDR_AUS
        , CommandPoolImpl.N_LIST_PDR_ENDE
        , CommandPoolImpl.N_PHYSIK_AUS
        , CommandPoolImpl.N_RUECKSTELLEN
        , CommandPoolImpl.N_ZUSCHALTEN
        
    };

    // The parent's descriptions come first, followed by this element's own
    PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.LegacySystemUnitElem.elementTypeDescription().getPropertyList();
        // The merged list is the parent length plus the own length. With n parent properties and 0
        // own, the result has n entries, all copied from the parent.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.LegacySystemUnitElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
        // The parent's k child groups keep positions 0 to k-1, and this type's two groups follow
        // at positions k and k+1.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Unlike the parent, which uses Discipline.NONE and ElementCategory.UNDEFINED, this type
        // is registered under the system discipline and the printer category.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos
                , Discipline.SYSTEM,
                ElementCategory.PRINTER, "LegacyPrinterElem", false, 11
        );
    }

    /**
     * Allocates storage sized for this type, including a child group list with two slots, and then
     * lets initDerivedPropertiesArrays set up its arrays.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
		initDerivedPropertiesArrays();
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which the constructor has already built.
        return elementTypeDescription;
    }


    /**
     * To get access to the element description even if no instance is created yet
     */
    public static ElementTypeDescription elementTypeDescription() {
       // Builds the description on demand, so the add and remove methods and other types can use
       // it without an instance.
       if (elementTypeDescription == null)
          createElementTypeDescription();
       return elementTypeDescription;
    }

    /**
     * Gets the supertype names of the type of this
     */
    public String[] getSuperElements() {
        // Returns a fresh copy on each call, so a caller cannot change the shared supertype list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

	public IncidentLegacyFaultOtherElem getIncidentFault() {
		// Returns the group's single entry cast to the expected type; a child of another type in
		// this slot throws ClassCastException here.
		return (IncidentLegacyFaultOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentFault); 

	}
    public IncidentLegacyIsolOtherElem getIncidentOff() {
		return (IncidentLegacyIsolOtherElem)featureArray.childGroupList.getSingle(childGroup_incidentOff); 

	}
    /**
     * Delegates to addChild with the group's description and returns the int that addChild
     * produces; the declared exceptions come from that call.
     */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Mirrors addToIncidentFault, but removes the child through removeChild with the same group
     * description.
     */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child)
        throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Same pattern as addToIncidentFault, applied to the incidentOff group.
     */
    public int addToIncidentOff(IncidentLegacyIsolOtherElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child)
        throws  ClassCastException, IllegalArgumentException, NotInConfigurationModeException   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, so the static
     * description builder needs no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Adds the printer's seven command constants to those inherited from
     * LegacySystemUnitElem.Commands, each an alias of the matching Command value.
     */
    public interface Commands
       extends com.siemens.fsp.f20.mdgen.LegacySystemUnitElem.Commands
     {
         public static Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
         public static Command N_BTAG_PDR_AUS = Command.N_BTAG_PDR_AUS;
         public static Command N_LISTE_PDR_AUS = Command.N_LISTE_PDR_AUS;
         public static Command N_LIST_PDR_ENDE = Command.N_LIST_PDR_ENDE;
         public static Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
         public static Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
         public static Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
     }

}
