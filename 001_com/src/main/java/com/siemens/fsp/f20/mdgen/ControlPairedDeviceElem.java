package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Pairs Devices ( with eventcontrol)
 */
public abstract class ControlPairedDeviceElem extends ControlNoFormulaElem
{

    /**
     * Slot counts for the per-instance feature arrays created in initArrays. They must match what
     * the inherited property layout expects, since they replace any arrays set up by the parent
     * constructor.
     */
    private static final int INT_PROPERTIES_COUNT    = 10;
    private static final int LONG_PROPERTIES_COUNT   = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT= 5;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT      = 6;
    /**
     * Index of this child group in the element's child-group list. It is passed to
     * createChildGroupDescription and used by getSingle, addChild and removeChild, so all of them
     * must agree on it.
     */
    protected static final int childGroup_causeGroupPairedDevice =  4;
    /**
     * Index of the effect child group. It follows the cause group at 4 and lies within
     * CHILD_GROUPS_COUNT of 6.
     */
    protected static final int childGroup_effectGroupILED =  5;
    /**
     * Type names reported by getSuperElements. This class's own name comes first, followed by the
     * ancestor and interface names.
     */
    private static final String[] superElements  = 
    {    
        "ControlPairedDeviceElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "ControlBaseElem",
        "ControlInterface",
        "ControlNoFormulaElem",
        "ControlOutputModeDependentInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface", 
        "ReportControlEffectActivationInterface", 
    };

//                 Datenstruktur für Elementdaten (Basis Meta-Daten )

    private static ElementTypeDescription elementTypeDescription = null;

    // Class object of DsElement, resolved on first use
    static java.lang.Class dsElementClass;


   /**
    * Constructor for ControlPairedDeviceElem
    * @param dsElementInitializerObject - an <code>DsElementInitializerObject</code> to initialize this
    *        element*/
    protected ControlPairedDeviceElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first, so the parent's static description already exists
        // before this class merges it in createElementTypeDescription.
        super(dsElementInitializerObject);
        // Lazy static creation with no synchronization. If two threads build the first instance at
        // the same moment, both may create a description, and the later assignment wins.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

   /**
    * Creates the element and sets the given properties and references.
    * @param propertiesAndReferences the property and reference values as a map
    * @exception com.siemens.fsp.quickstep.loader.QuickletException  if an problem occurs while
    * setting the element properties or references to the given values.*/
    public ControlPairedDeviceElem(Map propertiesAndReferences) throws QuickletException
    {
        // Type setup is delegated to the protected constructor. The arrays are then rebuilt here,
        // and only after that are the fields filled from the map.
        this(AbstractDsElement.dsElementInitializerObject);
        // This must come before setFields, because setFields writes into the freshly sized feature
        // arrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

   /**
    * Creates the element by decoding it from a buffer.
    * @param buffer the buffer from where the object is read*/
    public ControlPairedDeviceElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }

   /**
    * Creates the element with freshly initialized property arrays.*/
    public ControlPairedDeviceElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
/**
 * Definiert den Typ eines Elements der aktuellen Systembeschreibung.
 */
    private static void createElementTypeDescription()
{
    // This type adds no properties or references of its own, so the merged lists equal the
    // parent's lists.
    PropertyDescription[] propertyList = new PropertyDescription[0];   

    ReferenceDescription[] referenceList = new ReferenceDescription[0];                           

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    // The cause group holds exactly one CauseGroupPairedDeviceElem, since min and max are both 1.
    // The class object is resolved once and then cached in dsElementClass.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroupPairedDevice",  FeatureCategory.CONFIG, "CauseGroupPairedDeviceElem", true, 1, 1, false, childGroup_causeGroupPairedDevice,36,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The effect group has the same cardinality as the cause group and holds one
    // EffectGroupILEDElem, stored at index childGroup_effectGroupILED.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("effectGroupILED",  FeatureCategory.CONFIG, "EffectGroupILEDElem", true, 1, 1, false, childGroup_effectGroupILED,37,dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    CommandInfo[]  commandInfos = {
        CommandPoolImpl.rqSetCustomerText
    };
    
    
    //- create a new property list including also the properties of all father elements::::::::::::::::::::::::::::::
    PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
    // The parent's entries come first and this type's entries are appended after them. Inherited
    // positions therefore keep their indexes: with 0 own properties, the merged length equals the
    // parent's length.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    //- create a new reference list including also the references of all father elements::::::::::::::::::::::::::::
    ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //- create a new child group list including also the child groups of all father elements::::::::::::::::::::::::
    ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
    // With 2 own groups, the merged list is the parent's groups followed by the cause and effect
    // groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    //- create new ElementTypeDescription::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE,  ElementCategory.CTRL_FIRE, "ControlPairedDeviceElem" , false, 39);
}

    /**
     * Initialize the property and child group arrays by creating the appropriate
     * amount of arrays and initializing the derived classes arrays.
     */
    private void initArrays()
    {
        // New arrays are created for each instance, so values left by an earlier initialisation
        // are discarded.
        featureArray.intProperties       = new int      [INT_PROPERTIES_COUNT];
        featureArray.longProperties      = new long     [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean  [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties    = new Object   [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT);
        // This runs last so that subclass arrays are set up on top of these base arrays.
        initDerivedPropertiesArrays();
    }

   /**
    * This method returns the description of this elements type, containing
    * the descriptions of the elements properties, references, commands and
    * child element groups.
    * @return the elements type description
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription*/
    public ElementTypeDescription getElementTypeDescription()
    {
        // This relies on the constructor having created the description already. It can return
        // null only if no instance has been built and the static accessor has not been called.
        return elementTypeDescription;
    }

   /**
    * This methods returns the description of this elements type.
    * @return the elements type description
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription
    * @see #getElementTypeDescription()*/
    public static ElementTypeDescription elementTypeDescription()
    {
        // This static entry point lets subclasses fetch the merged description before any instance
        // of this class exists.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

   /**
    * This method returns the names of all super-types of this element.
    * @return a string-array containing the names of all super-types of this element.*/
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
 
    //- Navigation zu Child-Groups ...................................................................
    public CauseGroupPairedDeviceElem getCauseGroupPairedDevice()
    {
        // The cast fails with ClassCastException if the slot holds another element type. If the
        // slot is empty, the result is whatever getSingle yields.
        return (CauseGroupPairedDeviceElem) featureArray.childGroupList.getSingle(childGroup_causeGroupPairedDevice);
    }

    public EffectGroupILEDElem getEffectGroupILED()
    {
        return (EffectGroupILEDElem) featureArray.childGroupList.getSingle(childGroup_effectGroupILED);
    }
    

    //- Änderungsdienste für Child-Gruppen    ..................................................................
    public int addToCauseGroupPairedDevice(CauseGroupPairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The description for this index is passed along so that addChild can enforce the group's
        // type and cardinality. The declared exceptions come from that call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupPairedDevice));
    }

    public int removeFromCauseGroupPairedDevice(CauseGroupPairedDeviceElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupPairedDevice));
    }

    public int addToEffectGroupILED(EffectGroupILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupILED));
    }

    public int removeFromEffectGroupILED(EffectGroupILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupILED));
    }

    public static interface Commands extends ControlNoFormulaElem.Commands
    {

    }

    //- interne Hilfsmethoden für Initialisierung der Klassenvariablen  


   /**
    * Hilfsmethode für Initialisierung der Klassenvariablen
    * @param className Name der Klasse, deren "class" repräsentiertes Objekt benötigt wird.
    * @return java.lang.Class das "class Repräsentiertes Objekt für die Klasse className
    * @see java.lang.Class*/
    static java.lang.Class classForName(String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        // exception handling
        catch (java.lang.ClassNotFoundException exception)
        {
            // A missing class is rethrown as an Error. Static type setup cannot go on without the
            // class, so the error is not meant to be caught as a checked case.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
