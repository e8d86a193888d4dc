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
 * Marker class for Channel PhySerial Qbus XTO2001 optional System Version.
 */
public class ChannelPhysSerialQbusXto2001OptionalElem extends ChannelPhysSerialQbusXto2001BaseElem {

	// Counter definitions
    private static final int INT_PROPERTIES_COUNT  = 15;

    /**
     * Size of the long property array set up by initArrays; it must cover every long slot index
     * used by this class and its base classes.
     */
    private static final int LONG_PROPERTIES_COUNT  = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT  = 3;

    private static final int OBJECT_PROPERTIES_COUNT  = 14;

    private static final int CHILD_GROUPS_COUNT  = 4;

    private static final int REFERENCES_COUNT  = 1;

    public interface Commands extends ChannelPhysSerialQbusXto2001BaseElem.Commands {
    }

	/**
	 * Names this type and every class and interface it derives from, itself first;
	 * getSuperElements hands out copies, so this array is never modified.
	 */
	private static final String superElements[] = new String[] {
		"ChannelPhysSerialQbusXto2001OptionalElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ChannelPhysSerialElem",
		"ChannelPhysSerialQbusElem",
		"ChannelPhysSerialQbusXto2001BaseElem",
		"ChannelPhysSerialUfpOrQbusElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"FirmwareUpdateInterface",
		"FirmwareVersionInterface",
		"PhysicalInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

    /**
     * Built lazily once and then shared by all instances; the null check that builds it is not
     * synchronized, so threads racing on first use can each build a description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    protected ChannelPhysSerialQbusXto2001OptionalElem( DsElementInitializerObject dsElementInitializerObject )
    {
        // The base constructor runs before initArrays, so anything it does must not depend on this
        // class's feature arrays.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }

    /**
     * Constructor initializes the element by a key-value map containing properties and references.
     * @param propertiesAndReferences the properties and references hash. Key: feature name, Value: Object of type according to property type
     */
    public ChannelPhysSerialQbusXto2001OptionalElem( Map propertiesAndReferences ) throws QuickletException
    {
        // Delegating first makes sure the type description exists before initArrays and setFields
        // run.
        this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for object creation during hex file loading.
     * @param buffer where to read the data from (from Quicklet)
     * @throws QuickletException
     */
    public ChannelPhysSerialQbusXto2001OptionalElem( DecodeData buffer ) throws QuickletException
    {
       	// The arrays must be allocated at their full size before decode fills them from the
       	// buffer.
       	this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();
        decode(buffer);
    }

    /** 
     * Constructor for start of dialog (to avoid ambiguous call when using "null" parameter).
     *  It initializes the element with a standard setting and some default values for mandatory properties.
     */
    public ChannelPhysSerialQbusXto2001OptionalElem() throws QuickletException
    {
    	this(AbstractDsElement.dsElementInitializerObject);
    	initArrays();
    }
    
    // private methods -----------------------------------------------------------------

    /**
     * Prepares the ElementTypeDescription instance for this Element type. It fills it with
     * this Element's tools specific data and forwards it to the element services.<br>
     * Done only at creation of first instance in each JVM boot.
     */
    private static void createElementTypeDescription()
    {
    	// This type adds no properties, references or child groups of its own, so the merged lists
    	// below equal the base class lists.
    	PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        CommandInfo[] commandInfos = new CommandInfo[] {
        	    CommandPoolImpl.rqSetCustomerText,
        	    CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

    	//get derived
        PropertyDescription[] fatherProperties = ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription[] fatherReferences = ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The name string must match the first entry of superElements; 45 is passed unchanged to
        // the element services.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSerialQbusXto2001OptionalElem",
                false,
                45 );
    }
    
    /**
     * Initializes the arrays holding the properties as well as the list for references with
     * correct size.
     */
    private void initArrays(){
    	// Allocation replaces any arrays built by base classes; the counts cover base and derived
    	// slots together.
    	featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
    	featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
    	featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
    	featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];

    	featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );

        // Runs last, so derived defaults are written into the freshly sized arrays.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Overwritten to learn about elementTypeDescriptions
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * static convenience method for easy access to the elementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers such as subclasses get the description before any instance exists.
        if( elementTypeDescription == null )
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Get super element names
     * @return super elements
     */
    public String[] getSuperElements() {
    	// Returns a copy so that callers cannot change the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    	return arrayToReturn;
    }

}
