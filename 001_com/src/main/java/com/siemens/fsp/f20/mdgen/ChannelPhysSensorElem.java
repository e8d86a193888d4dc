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
 * This class defines no properties of its own; it only takes over those of its father element.
 *
 * This is the abstract base class of the physical sensor channels.
 */
public abstract class ChannelPhysSensorElem extends ChannelPhysWithProxyElem
{
	//--------------------------------------------------------------------------/
	// constants
	//-------------------------------------------------------------------------/
	private final static int INT_PROPERTIES_COUNT = 13;
	private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 4;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 11;
    private final static int CHILD_GROUPS_COUNT = 2;
    private final static int REFERENCES_COUNT = 1;

    private static final String[] superElements =
            {
                    "ChannelPhysSensorElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "ChannelPhysElem",
                    "ChannelPhysWithProxyElem",
                    "ConfigurationAppendixableInterface",
                    "CustomerTextDerivableInterface",
                    "EposElement",
                    "FC20Element",
                    "PhysicalElemInterface",
                    "QbusInterface",
                    "ReferencablePhysicalChannelInterface",
                    "ReferenceableInterface",

            };

    //-------------------------------------------------------------------------/
    // static fields
    //-------------------------------------------------------------------------/
    private static ElementTypeDescription elementTypeDescription = null;



	//-------------------------------------------------------------------------/
	// constructors
	//-------------------------------------------------------------------------/
	/**
	 * This constructor is the common base of all other constructors.
	 *
	 * @param dsElementInitializerObject the initializer object passed to the father element
	 */
	protected ChannelPhysSensorElem(DsElementInitializerObject dsElementInitializerObject)
	{
	    // The father constructor runs first. The check below then builds this type's shared
	    // description once, on the first construction.
	    super(dsElementInitializerObject);
		// create element type description only once
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * This constructor gets a map of PropertyDescription-value pairs
	 * @param propertiesAndReferences filled with  AbstractProperty Objects which contain
	 * PropertyDesriptionfor the corresponding element, and a Value for the property.
	 * @throws QuickletException if the fields cannot be set
	 *
	 */
	public ChannelPhysSensorElem(Map propertiesAndReferences) throws QuickletException
	{
		// The arrays are allocated after the description exists, and the map values are applied
		// only after the arrays exist.
		this(dsElementInitializerObject);
        initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor gets the data to be decoded
	 * @param buffer the buffer containing the persistent representation of the object
	 * @throws QuickletException if the buffer cannot be decoded
	 */
	public ChannelPhysSensorElem(DecodeData buffer) throws QuickletException
	{
		// The arrays must exist before decode fills them from the buffer.
		this(dsElementInitializerObject);
        initArrays();
		decode(buffer);
	}

	/*
	 * It sets the default values to all properties defined in this element.
	 */
	public ChannelPhysSensorElem() throws QuickletException
	{
		this(dsElementInitializerObject);
        initArrays();
	}

	//--------------------------------------------------------------------------/
	// Static Methoden
	//-------------------------------------------------------------------------/
	/**
	 * This method creates the ElementTypeDescription for this class.
	 */
	private static void createElementTypeDescription()
	{
   		// This type adds no properties, references or child groups of its own, so each combined
   		// list below equals the father's list.
   		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription []referenceList =  new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };


		// The father description is built on demand here, so it always exists before this one is
		// created.
		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
		// No entries are overwritten here, so a plain concatenation is used: the father entries
		// come first, followed by the zero new ones.
		PropertyDescription[] allProperties = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, allProperties, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, allProperties, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences= ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] allReferences = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, allReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, allReferences, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups= ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] allChildGroups= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, allChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, allChildGroups, fatherChildGroups.length, childGroupList.length);

		// The type name must match the first entry of superElements.
		elementTypeDescription =  elementServices.createElementTypeDescription(allProperties,allReferences, allChildGroups, commandInfos,
				                                        Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
				                                        "ChannelPhysSensorElem", false,
				                                        36);

	}

    /**
     * Initializes the arrays by defined max. number of elements.
     */
    private void initArrays()
	{
		// These arrays replace any allocated by the father constructors. The counts must cover
		// every slot the father types define.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// This is a virtual call, so a subclass override runs here, before the subclass's own
		// constructor body continues.
		initDerivedPropertiesArrays();

	}

    //---------------------------------------------------------------------/
	// behaviour methods
	//---------------------------------------------------------------------/

	/**
	 * This method provide information describing the object type.
	 *
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	/**
	 * Returns the element type description, creating it on first use.
	 * @return the element type description of this class
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 *  Returns List of Super Elements of Class ElementTypeDescription
	 * @return String-List of SuperElement-Names
	 */
	public String[] getSuperElements()
	{
        // Callers receive a copy, so the static list stays unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
	}

    public interface Commands extends ChannelPhysWithProxyElem.Commands
	{
	}
}
