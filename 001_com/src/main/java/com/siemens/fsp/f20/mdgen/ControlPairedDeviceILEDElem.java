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
 * PairedDevicesILED 
 */

public class ControlPairedDeviceILEDElem extends ControlPairedDeviceElem
{

    /**
     * These counts equal the parent's counts because this type adds no properties or child groups.
     */
    private static final int INT_PROPERTIES_COUNT    = 10;
    private static final int LONG_PROPERTIES_COUNT   = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT= 5;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT      = 6;
    /**
     * This list is the parent's list plus ControlPairedDeviceElem, with this class's own name
     * first.
     */
    private static final String[] superElements  = 
    {    
        "ControlPairedDeviceILEDElem",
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
        "ControlPairedDeviceElem",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "ReportControlActivationInterface", 
        "ReportControlEffectActivationInterface", 
    };

//                 Datenstruktur für Elementdaten (Basis Meta-Daten )

    private static ElementTypeDescription elementTypeDescription = null;


   /**
    * Constructor for ControlPairedDeviceILEDElem
    * @param dsElementInitializerObject - an <code>DsElementInitializerObject</code> to initialize this
    *        element*/
    protected ControlPairedDeviceILEDElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor builds ControlPairedDeviceElem's description first. This class
        // then copies that description, so the parent one must exist beforehand.
        super(dsElementInitializerObject);
        // This is a separate static field from the parent's, so each class keeps its own
        // description. The same unsynchronized lazy creation applies here as in the parent.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

   /**
    * Creates the element and sets the given properties and references.
    * @param propertiesAndReferences the property and reference values as a map
    * @exception com.siemens.fsp.quickstep.loader.QuickletException  if an problem occurs while
    * setting the element properties or references to the given values.*/
    public ControlPairedDeviceILEDElem(Map propertiesAndReferences) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // These arrays replace those created by the parent's constructor chain. They must be in
        // place before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

   /**
    * Creates the element by decoding it from a buffer.
    * @param buffer the buffer from where the object is read*/
    public ControlPairedDeviceILEDElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding depends on the arrays created on the line above.
        initArrays();
        decode(buffer);
    }

   /**
    * Creates the element with freshly initialized property arrays.*/
    public ControlPairedDeviceILEDElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
/**
 * Definiert den Typ eines Elements der aktuellen Systembeschreibung.
 */
    private static void createElementTypeDescription()
{
    PropertyDescription[] propertyList = new PropertyDescription[0];   

    ReferenceDescription[] referenceList = new ReferenceDescription[0];                           

    // No own child groups are added. The inherited cause and effect groups therefore stay at
    // indexes 4 and 5.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
    CommandInfo[]  commandInfos = {
        CommandPoolImpl.rqSetCustomerText
    };
    
    
    //- create a new property list including also the properties of all father elements::::::::::::::::::::::::::::::
    PropertyDescription[] fatherProperties = ControlPairedDeviceElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    //- create a new reference list including also the references of all father elements::::::::::::::::::::::::::::
    ReferenceDescription[] fatherReferences = ControlPairedDeviceElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //- create a new child group list including also the child groups of all father elements::::::::::::::::::::::::
    ChildGroupDescription[] fatherChildGroups = ControlPairedDeviceElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    //- create new ElementTypeDescription::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos, Discipline.FIRE,  ElementCategory.CTRL_FIRE, "ControlPairedDeviceILEDElem" , false, 39);
}

    /**
     * Initialize the property and child group arrays by creating the appropriate
     * amount of arrays and initializing the derived classes arrays.
     */
    private void initArrays()
    {
        featureArray.intProperties       = new int      [INT_PROPERTIES_COUNT];
        featureArray.longProperties      = new long     [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean  [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties    = new Object   [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT);
        // This runs after the base arrays are assigned so that deeper subclasses can add their own
        // arrays.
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
        // This returns this class's description rather than the parent's. That is why the method
        // is redefined even though it has the same body.
        return elementTypeDescription;
    }

   /**
    * This methods returns the description of this elements type.
    * @return the elements type description
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription
    * @see #getElementTypeDescription()*/
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

   /**
    * This method returns the names of all super-types of this element.
    * @return a string-array containing the names of all super-types of this element.*/
    public String[] getSuperElements()
    {
        // A defensive copy protects the shared static name list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public static interface Commands extends ControlPairedDeviceElem.Commands
    {

    }

}
