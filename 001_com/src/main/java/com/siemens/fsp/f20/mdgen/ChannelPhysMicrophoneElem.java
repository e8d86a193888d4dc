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
 * class representing ChannelPhysMicrophoneElem 
 */
public class ChannelPhysMicrophoneElem
	extends ChannelPhysWithProxyElem

	{
	/* ===========================================================================*\
	 * public Classes
	\*===========================================================================*/

	public interface Commands
							extends ChannelPhysWithProxyElem.Commands
			{
			}

	/* ===========================================================================*\
	 * private Elements: local constants/variables
	\*===========================================================================*/
	/** number of integer property */
	private static final int INT_PROPERTIES_COUNT = 13;
	/** number of long property */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** number of boolean property */
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	/** number of byte property */
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/** number of object property */
	private static final int OBJECT_PROPERTIES_COUNT = 11;

	/** number of ChildGroups */
	private static final int CHILD_GROUPS_COUNT = 2;

	/** number of references */
	private static final int REFERENCES_COUNT = 1;


	/* ===========================================================================*\
	 * private Elements: private constants/variables for static info
	\*===========================================================================*/

	/** Static information about super elements */
	private static final String[] superElements = new String[] {
		"ChannelPhysMicrophoneElem",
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
				"ReferenceableInterface" };

	/* ===========================================================================*\
	 * private Elements: private constants/variables for create element description
	\*===========================================================================*/

	/** element description */
	private static ElementTypeDescription elementTypeDescription = null;

	/* ===========================================================================*\
	 * protected Constructors:
	\*===========================================================================*/
	/*-------------------------------------------------------------------------*//**
	 * constructor for class
	 * creates the element type description on first call
	 * @param dsElementInitializerObject -> ElementServices,Category, 
	 * TypeDescription, ElementProperties, Id or GlobalId, Readobject
	 * (protected constructor, is called by others (and derived elements))
	**//*--------------------------------------------------------------------------*/
	protected ChannelPhysMicrophoneElem(DsElementInitializerObject dsElementInitializerObject)
		{
		// The parent constructor runs first, so the parent's own static type description is
		// already in place before this class builds its own from it.
		super(dsElementInitializerObject);

		// first call ?
		if (elementTypeDescription == null)
			{
			// This is built lazily on the first instance and stored in a static field, so every
			// later instance and the static accessor share one description.
			createElementTypeDescription();
			}
		}


	/*===========================================================================*\
	 * public Constructors (if Element is creatable):
	\*===========================================================================*/
	/*-------------------------------------------------------------------------*//**
	 * constructor for class
	 * define new objects/lists for local arrays of properties and call 
	 * setFields(Map) to handle properties given in map
	 * 
	 * @param   propertiesAndReferences    Map with properties and references
	 * 
	 * @exception  QuickletException
	 * 
	**//*--------------------------------------------------------------------------*/

	public ChannelPhysMicrophoneElem(Map propertiesAndReferences ) throws QuickletException
		{
		// Chains to the protected constructor so the type description exists before any property
		// arrays are set up or filled.
		this( dsElementInitializerObject );
		// The arrays must be allocated before setFields writes into them. Calling setFields first
		// would hit unallocated arrays.
		initArrays();
		// Values from the map are applied over the defaults that initArrays has just written.
		setFields(propertiesAndReferences);
		}


/*-------------------------------------------------------------------------*//**
	 * constructor for class
	 * define new objects/lists objects for local arrays of properties 
	 * and decode the data using decode of superclass.
	 * 
	 * @param buffer Buffer with encoded element data
	 * @exception  QuickletException
	**//*--------------------------------------------------------------------------*/
	public ChannelPhysMicrophoneElem(DecodeData buffer) throws QuickletException
		{
		// Same order as the map constructor: build the type description, then allocate the arrays,
		// then fill them.
		this( dsElementInitializerObject );
		// decode writes into the arrays, so they must be allocated first.
		initArrays();
		decode( buffer );
		}


	/*-------------------------------------------------------------------------*//**
	 * constructor for class
	 * define new objects/lists objects for local arrays of properties 
	 * @exception  QuickletException
	**//*--------------------------------------------------------------------------*/
	public ChannelPhysMicrophoneElem() throws QuickletException
		{
		// Leaves the element holding only the default values written by
		// initDerivedPropertiesArrays.
		this( dsElementInitializerObject );
		initArrays();
		}


	/* ===========================================================================*\
	 * private methods: 
	\*===========================================================================*/
	/*-------------------------------------------------------------------------*//**
	 * creates elementtypedescription: all pros, refs and child groups
	 * 
	**//*--------------------------------------------------------------------------*/

	private static void createElementTypeDescription()
		{
		// These are positions in the parent's property list that this class's own descriptions
		// replace. There is one entry per element of propertyList, so the merged list does not
		// grow.
		final int overwrittenPropertyIndexList[] =
						{ 0, 1, 2, 3 };
		// The single own reference replaces the parent's reference at position 0 rather than being
		// appended.
		final int overwrittenReferenceIndexList[] =
						{ 0 };

		// The four entries are filled in the order of the overwritten indices above: address,
		// hwAddress, hwCategory, hwType.
		PropertyDescription[] propertyList = new PropertyDescription[4];
		// Sized to match overwrittenReferenceIndexList, since each own reference replaces one
		// inherited one.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		// This class adds no child groups, so the merged child group list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// Only property creation is wrapped here. A failure is logged with this element's name and
		// rethrown, so class setup fails instead of leaving a partial description.
		try
			{

			// Creates a Property description
			propertyList[0] = elementServices.createPropertyDescription( "address",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 31, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[1] = elementServices.createPropertyDescription( "hwAddress",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[2] = elementServices.createPropertyDescription( "hwCategory",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 33, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[3] = elementServices.createPropertyDescription( "hwType",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 34, int.class,
						elementServices.getFeatureCodecInt(), null );

			}
		catch (RuntimeException e)
			{
			// The element name is passed as the message argument so the log shows which generated
			// class failed its static setup.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[]
									{ "ChannelPhysMicrophoneElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysMicrophoneElem", "static()", msg.toString());
			// The exception is rethrown after logging, so the description stays null and a later
			// call tries to build it again.
			throw new RuntimeException(msg);
			}

		// Creates a references description
		referenceList[0] = elementServices.createReferenceDescription( "logicalChannel",
					FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, "PanelElem",
					"physicalChannel", false, true, 0, 0, true, 0, 36, elementServices.getFeatureCodecReference() );


		// The only command declared for this element type is setting the customer text.
		CommandInfo[] commandInfos = new CommandInfo[]
			{ CommandPoolImpl.rqSetCustomerText };

		// get fathers properties and add properties of class
		PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription()
						.getPropertyList();

		// Expected size is parent count + own count - overwritten count. For example, a parent
		// with 20 properties gives 20 + 4 - 4 = 20, because all four own properties replace
		// inherited ones.
		List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,
					fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// The array passed to toArray has the same computed size, so it has to agree with what
		// copyFeatureList actually returns.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
					.toArray( new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)] );

		// The parent's static accessor creates its description if needed, so this works even
		// before any parent instance exists.
		ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription()
						.getReferenceList();
		// Size is parent references + 1 - 1, so the parent's reference count is unchanged.
		List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList,
					fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences
					.toArray( new ReferenceDescription[(fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length)] );

		ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription()
						.getChildGroupList();
		// Plain concatenation: parent groups first, then this class's own. Since there are none,
		// the result is a copy of the parent's list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// The flag and the trailing number are passed exactly as generated, and their meaning is
		// defined by createElementTypeDescription.
		elementTypeDescription = elementServices.createElementTypeDescription( // 
					newPropertyList, // list of all Properties (incl. inherited Properties)
					newReferenceList, // list of all References (incl. inherited References)
					newChildGroupList, // list of all child-element-groups (incl. inherited)
					commandInfos, // commands of element
					Discipline.FIRE, // discipline of element
					ElementCategory.CHANNEL_PHYS, // element category
					"ChannelPhysMicrophoneElem", // element name
					false,
					41 );

		} // createElementTypeDescription


	/*-------------------------------------------------------------------------*//**
	 * init arrays for property-values according to class-properties
	 * 
	**//*--------------------------------------------------------------------------*/

	private void initArrays()
		{
		// Array sizes must cover every index used by this class and its parents. The highest int
		// index written below is 12, which needs a count of 13.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// Two child group lists and one reference list are created, matching the merged
		// description rather than only this class's own additions.
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList( REFERENCES_COUNT );

		// init derived Properties arrays 
		initDerivedPropertiesArrays();
		}


	/*-------------------------------------------------------------------------*//**
	 * init arrays for derived property-values (is overwritten in derived 
	 * elements for its derived properties)
	 * 
	**//*--------------------------------------------------------------------------*/

	protected void initDerivedPropertiesArrays()
		{
		// The parent writes its defaults first, so the assignments below win wherever the indices
		// overlap.
		super.initDerivedPropertiesArrays();
		// Index 0 is set here without an init-value note, unlike the entries that follow.
		featureArray.intProperties[0] = 0x00000001;
	
		// static (init-value): intProperties[10] = (int)0x00000001;
		featureArray.intProperties[10] = 0x00000001;
	
		// static (init-value): intProperties[11] = (int)0x00000019;
		featureArray.intProperties[11] = 0x00000019;
	
		// static (init-value): intProperties[12] = (int)0x0000000D;
		featureArray.intProperties[12] = 0x0000000D;
	
		}


	/*===========================================================================*\
	 * public methods: see also public methods from elementinterfaces
	\*===========================================================================*/

	/* ---------------------------------------------------------------------------*/
	/** 
	 * getElementTypeDescription
	 * 
	**//*--------------------------------------------------------------------------*/

	public ElementTypeDescription getElementTypeDescription()
		{
		// Returns the shared static description. It is non-null once any constructor has
		// completed.
		return elementTypeDescription;
		}


	/** 
	 * elementTypeDescription for static use
	 * 
	**//*--------------------------------------------------------------------------*/
	public static ElementTypeDescription elementTypeDescription()
		{
		// Lets callers, including subclasses building their own lists, get the description without
		// creating an instance.
		if (elementTypeDescription == null)
			{
			createElementTypeDescription();
			}
		return elementTypeDescription;
		}


	/**
	 * getSuperElements
	 * @return    Array of Strings with names of super-elements
	**//*--------------------------------------------------------------------------*/
	public String[] getSuperElements()
		{
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
		}


}
