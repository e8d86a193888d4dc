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
 * This is the abstract base class of the interactive physical sensor channels.
 * It redefines the hwCategory property of its father element.
 */
public abstract class ChannelPhysSensorInteractiveElem extends ChannelPhysSensorElem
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
                    "ChannelPhysSensorInteractiveElem",
                    "ApplicationObjectInterface",
                    "BACnetIntrinsicReportingInterface",
                    "BACnetLifeSafetyInterface",
                    "BACnetLifeSafetyZoneInterface",
                    "BACnetStructuredViewInterface",
                    "ChannelPhysElem",
                    "ChannelPhysSensorElem",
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
	protected ChannelPhysSensorInteractiveElem(DsElementInitializerObject dsElementInitializerObject)
	{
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
	public ChannelPhysSensorInteractiveElem(Map propertiesAndReferences) throws QuickletException
	{
		// The description is built first, then the arrays are allocated, then the given values are
		// written over the defaults.
		this(dsElementInitializerObject);
        initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor gets the data to be decoded
	 * @param buffer the buffer containing the persistent representation of the object
	 * @throws QuickletException if the buffer cannot be decoded
	 *
	 */
	public ChannelPhysSensorInteractiveElem(DecodeData buffer) throws QuickletException
	{
		// The arrays are allocated and set to their defaults before decode overwrites them with
		// the buffer contents.
		this(dsElementInitializerObject);
        initArrays();
		decode(buffer);
	}

	/*
	 * It sets the default values to all properties defined in this element.
	 */
	public ChannelPhysSensorInteractiveElem() throws QuickletException
	{
		this(dsElementInitializerObject);
        initArrays();
	}

	//--------------------------------------------------------------------------/
	// Static Methoden
	//-------------------------------------------------------------------------/

	/**
	 * This methods creates the ElemenTypeDescription for this class.
	 */
	private static void createElementTypeDescription()
	{
        // Father property position 0 is replaced by the hwCategory entry below, so the total
        // property count stays the same as the father's.
        int[] overwrittenPropertyIndexList =
           { 0 };

		PropertyDescription[] propertyList = new PropertyDescription[1];

		ReferenceDescription []referenceList =  new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


		try
		{
			// The slot argument 11 matches featureArray.intProperties[11], where
			// initDerivedPropertiesArrays sets the hwCategory default.
			propertyList[0] = elementServices.createPropertyDescription("hwCategory",
					ElementPropertyType.INT,
					FeatureCategory.CONFIG,
					false,
					true, 1, 1, false,
					11,
					31,
					int.class,
					elementServices.getFeatureCodecInt(),
					null);
		}
		catch (RuntimeException exc)
		{
			// A failure is logged and rethrown unchecked. The description stays null, so it is
			// built again on the next request.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysSensorInteractiveElem"}, exc);
			log.logp(Level.ERROR, "ChannelPhysSensorInteractiveElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

        // Reading the father's description through its static accessor builds that description
        // first if it does not exist yet.
        PropertyDescription[] fatherProperties =
            ChannelPhysSensorElem.elementTypeDescription().getPropertyList();
        // Size example: with the father's property count F, the result has F + 1 - 1 = F entries,
        // because one entry is replaced and none is added.
        List newPropertys =copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + 
                                         propertyList.length -
                                         overwrittenPropertyIndexList.length);
		PropertyDescription[] allProperties = (PropertyDescription[])newPropertys.toArray(
		    new PropertyDescription[fatherProperties.length + propertyList.length -
		    overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences= ChannelPhysSensorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] allReferences = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, allReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, allReferences, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups= ChannelPhysSensorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] allChildGroups= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, allChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, allChildGroups, fatherChildGroups.length, childGroupList.length);

		// The type name must equal the first entry of superElements.
		elementTypeDescription =  elementServices.createElementTypeDescription(allProperties,allReferences, allChildGroups, commandInfos,
				                                        Discipline.FIRE, ElementCategory.CHANNEL_PHYS,
				                                        "ChannelPhysSensorInteractiveElem", false,
				                                        37);

	}

    /**
     * Initializes the arrays by defined max. number of elements.
     */
    private void initArrays()
	{
		// These arrays replace any allocated by the father constructors. The sizes must cover
		// every slot the father types use as well.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();

	}

    /**
     * This methods initializes the default values for those properties defined by this element
     */
    protected void initDerivedPropertiesArrays()
    {
        // The father defaults are applied first, and hwCategory is then overridden with this
        // type's default.
        super.initDerivedPropertiesArrays();
        // The default hwCategory is 45. Slot 11 must be below INT_PROPERTIES_COUNT (13).
        featureArray.intProperties[11] = 45; // default hwCategory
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
        // A copy is returned so the static name list cannot be changed from outside.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
	}

    public interface Commands extends ChannelPhysSensorElem.Commands
	{
	}
}
