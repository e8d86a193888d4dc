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
 * class representing ChannelPhysMonitoringLineMEAElem 
 */
public class ChannelPhysMonitoringLineMEAElem
	extends ChannelPhysInputElem

	{
	/* ===========================================================================*\
	 * public Classes
	\*===========================================================================*/

	public interface Commands
							extends ChannelPhysInputElem.Commands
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
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/** index of monitoringLineMode in the object properties */
	protected static final int OBJECT_monitoringLineMode = 11;

	/** number of ChildGroups */
	private static final int CHILD_GROUPS_COUNT = 2;

	/** number of references */
	private static final int REFERENCES_COUNT = 1;


	/* ===========================================================================*\
	 * private Elements: private constants/variables for static info
	\*===========================================================================*/

	/** Static information about super elements */
	private static final String[] superElements = new String[] {
		"ChannelPhysMonitoringLineMEAElem",
				"ApplicationObjectInterface",
				"BACnetIntrinsicReportingInterface",
				"BACnetLifeSafetyInterface",
				"BACnetLifeSafetyZoneInterface",
				"BACnetStructuredViewInterface",
				"ChannelPhysElem",
				"ChannelPhysInputElem",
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
	protected ChannelPhysMonitoringLineMEAElem(DsElementInitializerObject dsElementInitializerObject)
		{
		// The parent constructor runs first, so ChannelPhysInputElem's static description is
		// available for the merge below.
		super(dsElementInitializerObject);

		// first call ?
		if (elementTypeDescription == null)
			{
			// Built once per class and kept in a static field shared by all instances.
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

	public ChannelPhysMonitoringLineMEAElem(Map propertiesAndReferences ) throws QuickletException
		{
		// Chains to the protected constructor so the type description exists before the arrays are
		// set up.
		this( dsElementInitializerObject );
		// Arrays must exist before setFields stores values into them, including the object slot
		// for monitoringLineMode.
		initArrays();
		// Map entries are applied over the defaults written during initArrays.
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
	public ChannelPhysMonitoringLineMEAElem(DecodeData buffer) throws QuickletException
		{
		// The description is built first, then the arrays are allocated, then decode fills them.
		this( dsElementInitializerObject );
		// decode needs the arrays, including the twelfth object slot, allocated beforehand.
		initArrays();
		decode( buffer );
		}


	/*-------------------------------------------------------------------------*//**
	 * constructor for class
	 * define new objects/lists objects for local arrays of properties 
	 * @exception  QuickletException
	**//*--------------------------------------------------------------------------*/
	public ChannelPhysMonitoringLineMEAElem() throws QuickletException
		{
		// Leaves only the defaults from initDerivedPropertiesArrays in place.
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
		// Three own properties replace parent positions 0 to 2. The fourth, monitoringLineMode,
		// has no overwritten index, so it is added to the list.
		final int overwrittenPropertyIndexList[] =
						{ 0, 1, 2 };

		// The entry order must line up with the overwritten indices: the first three replace
		// inherited properties and the last is new.
		PropertyDescription[] propertyList = new PropertyDescription[4];
		// No own references are added, so the merged reference list equals the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// Only property creation is guarded. On failure the error is logged under this element's
		// name and a RuntimeException is rethrown.
		try
			{

			// Creates a Property description
			propertyList[0] = elementServices.createPropertyDescription( "hwAddress",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[1] = elementServices.createPropertyDescription( "hwCategory",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[2] = elementServices.createPropertyDescription( "hwType",
						ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, int.class,
						elementServices.getFeatureCodecInt(), null );


			// Creates a Property description
			propertyList[3] = elementServices.createPropertyDescription( "monitoringLineMode",
						ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 34,
						MonitoringLineModeEnum.class, elementServices.getFeatureCodecEnum(),
						MonitoringLineModeEnum.WAIT_SAFETY_POSITION );

			}
		catch (RuntimeException e)
			{
			// The message carries the element name so the log identifies which class failed its
			// static setup.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[]
									{ "ChannelPhysMonitoringLineMEAElem" }, e);
			log.logp(Level.ERROR, "ChannelPhysMonitoringLineMEAElem", "static()", msg.toString());
			// Rethrowing leaves the description null, so the next access attempts creation again.
			throw new RuntimeException(msg);
			}


		// The only command declared for this element type is setting the customer text.
		CommandInfo[] commandInfos = new CommandInfo[]
			{ CommandPoolImpl.rqSetCustomerText };

		// get fathers properties and add properties of class
		PropertyDescription[] fatherProperties = ChannelPhysInputElem.elementTypeDescription()
						.getPropertyList();

		// Expected size is parent count + 4 - 3, which is one more than the parent. For example,
		// 20 inherited properties give 21 here.
		List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList,
					fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// The target array uses the same formula, so it must match the count copyFeatureList
		// produces.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
					.toArray( new PropertyDescription[(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length)] );

		// The parent accessor creates its description lazily, so this does not depend on a parent
		// instance existing.
		ReferenceDescription[] fatherReferences = ChannelPhysInputElem.elementTypeDescription()
						.getReferenceList();
		// References are concatenated, not overwritten. With no own references this is a copy of
		// the parent's list.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
						+ referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = ChannelPhysInputElem.elementTypeDescription()
						.getChildGroupList();
		// There are no own child groups, so the merged list is a copy of the parent's.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// The flag and trailing number are passed as generated, and their meaning is defined by
		// createElementTypeDescription.
		elementTypeDescription = elementServices.createElementTypeDescription( // 
					newPropertyList, // list of all Properties (incl. inherited Properties)
					newReferenceList, // list of all References (incl. inherited References)
					newChildGroupList, // list of all child-element-groups (incl. inherited)
					commandInfos, // commands of element
					Discipline.FIRE, // discipline of element
					ElementCategory.CHANNEL_PHYS, // element category
					"ChannelPhysMonitoringLineMEAElem", // element name
					false,
					40 );

		} // createElementTypeDescription


	/*-------------------------------------------------------------------------*//**
	 * init arrays for property-values according to class-properties
	 * 
	**//*--------------------------------------------------------------------------*/

	private void initArrays()
		{
		// The highest int index written below is 12, so the count of 13 is the minimum that fits.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		// A count of 12 is needed so that OBJECT_monitoringLineMode, index 11, is in range. Adding
		// object properties requires raising this count.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// The lists are sized to the merged counts: two child groups and one reference.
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

	@Override
	protected void initDerivedPropertiesArrays()
		{
		// The parent's defaults are written first, and the assignments below overwrite indices 10
		// to 12.
		super.initDerivedPropertiesArrays();
		// static (init-value): intProperties[10] = (int)0x00000001;
		featureArray.intProperties[10] = 0x00000001;
	
		// static (init-value): intProperties[11] = (int)0x0000005F;
		featureArray.intProperties[11] = 0x0000005F;
	
		// static (init-value): intProperties[12] = (int)0x00000192;
		featureArray.intProperties[12] = 0x00000192;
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
		// Returns the shared static description, which any constructor has already created.
		return elementTypeDescription;
		}


	/** 
	 * elementTypeDescription for static use
	 * 
	**//*--------------------------------------------------------------------------*/
	public static ElementTypeDescription elementTypeDescription()
		{
		// Lets callers get the description without an instance. Subclasses merge their own lists
		// from it.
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
		// A copy is returned so the shared static array cannot be changed through it.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
		}


	/*===========================================================================*\
	 * public method pairs for own interface
	\*===========================================================================*/
	/* ---------------------------------------------------------------------------*/
	/** 
	 * getter of property monitoringLineMode
	 * 
	**//*--------------------------------------------------------------------------*/
	public MonitoringLineModeEnum getMonitoringLineMode()
		{

		// The cast relies on only MonitoringLineModeEnum values being stored at index 11. This
		// getter does not apply the enum's declared default itself.
		return (MonitoringLineModeEnum)featureArray.objectProperties[OBJECT_monitoringLineMode];
		}


}
