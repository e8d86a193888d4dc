/*
 * Defines a dual-function extinguishing cause-group element type on top of the extinguishing
 * cause-group base. It adds two enum properties, causeGroupFunctionExtinguishingActive1 and
 * Active2, and three child groups: two read as single children and one list of inputs. On first
 * construction it builds a class-wide ElementTypeDescription by appending these features to the
 * parent type's lists. Each public constructor then sizes the feature arrays and fills them from a
 * map, decodes them from a buffer, or leaves them unset. The getters read fixed slots of those
 * arrays, and the add and remove methods pass through the inherited addChild and removeChild with
 * the matching group description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

public class CauseGroupExtinguishingDualFunctionElem extends CauseGroupExtinguishingElem 
{
	// ElementFeatures-number/types are explicitly defined
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/**
	 * Thirteen object slots (0 to 12), so the two function properties below occupy the last two.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * Slot used by getCauseGroupFunctionExtinguishingActive1; it must stay below
	 * OBJECT_PROPERTIES_COUNT or the array read fails.
	 */
	protected static final int OBJECT_causeGroupFunctionExtinguishingActive1 = 11;
	/**
	 * Slot used by getCauseGroupFunctionExtinguishingActive2, the highest index that the 13-slot
	 * array allows.
	 */
	protected static final int OBJECT_causeGroupFunctionExtinguishingActive2 = 12;
	/**
	 * Five child-group slots (0 to 4); indices 2, 3 and 4 below are the last three.
	 */
	private static final int CHILD_GROUPS_COUNT = 5;
	/**
	 * Index of the first single-child group, used both for getSingle and for the description
	 * lookup.
	 */
	protected static final int childGroup_incidentActiveExtinguishingActive1 = 2;
	protected static final int childGroup_incidentActiveExtinguishingActive2 = 3;
	/**
	 * Index of the inputs list, read with toArray instead of getSingle.
	 */
	protected static final int childGroup_inputs = 4;

	
	/**
	 * superelements of this class
	*/
	private static final String[] superElements = 
		{	"CauseGroupExtinguishingDualFunctionElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupExtinguishingElem",
			"ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
		};

	
	/**
	 * this element's ElementTypeDescription
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Runs the parent constructor, then builds the shared description only if it has not been
	 * cached yet.
	 */
	protected CauseGroupExtinguishingDualFunctionElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingDualFunctionElem
	 * 
	 * @param propertiesAndReferences 
	 * @throws QuickletException
	*/
	public CauseGroupExtinguishingDualFunctionElem( Map propertiesAndReferences ) throws QuickletException
	{
		// Routes through the protected constructor so the description exists before the arrays are
		// sized and the map values are applied.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingDualFunctionElem
	 * 
	 * @param buffer
	 * @throws QuickletException
	*/
	public CauseGroupExtinguishingDualFunctionElem( DecodeData buffer ) throws QuickletException
	{
		// Same order as the map constructor, with values taken from the encoded buffer instead.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingDualFunctionElem
	*/
	public CauseGroupExtinguishingDualFunctionElem() throws QuickletException
	{
		// Yields an element whose arrays are allocated but not filled from a map or a buffer.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}
	
	
	private static void createElementTypeDescription()
	{
		// Unlike the common variant there is no overwritten-index list: both own properties are
		// added on top of the inherited ones.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		
		// property and child group definitions
		
		try
		{
			// The first use loads the enum class by name and caches it; AUTOMATIC_RELEASE_BLOCK is
			// passed as the default value.
			propertyList[0] =
				AbstractDsElement.elementServices.createPropertyDescription(
					"causeGroupFunctionExtinguishingActive1", 
					ElementPropertyType.ENUM, 
					FeatureCategory.CONFIG, 
					false, 
					false, 
					1, 
					1, 
					false, 
					11, 
					27, 
					causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass =
						loadClass("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum"))
						: causeGroupFunctionExtinguishingEnumClass, 
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					CauseGroupFunctionExtinguishingEnum.AUTOMATIC_RELEASE_BLOCK );
		
			// Reuses the enum class cached by the previous call, so it is loaded only once;
			// AUTOMATIC_MANUAL_RELEASE_BLOCK is passed as the default value.
			propertyList[1] =
				AbstractDsElement.elementServices.createPropertyDescription(
					"causeGroupFunctionExtinguishingActive2", 
					ElementPropertyType.ENUM, 
					FeatureCategory.CONFIG, 
					false, 
					false, 
					1, 
					1, 
					false, 
					12, 
					28, 
					causeGroupFunctionExtinguishingEnumClass == null ? (causeGroupFunctionExtinguishingEnumClass =
						loadClass("com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum"))
						: causeGroupFunctionExtinguishingEnumClass, 
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					CauseGroupFunctionExtinguishingEnum.AUTOMATIC_MANUAL_RELEASE_BLOCK );
		}
		catch ( RuntimeException e )
		{
			// A failure in either property is logged under this class name and rethrown with the
			// formatted message, so type setup stops instead of keeping a partial propertyList.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "CauseGroupExtinguishingDualFunctionElem" }, e );
			AbstractDsElement.log.logp( Level.ERROR, "CauseGroupExtinguishingDualFunctionElem", "static()", msg.toString() );
			throw new RuntimeException( msg );
		}
		
		// First single-child group, holding an IncidentActiveExtinguishingActive1Elem; the
		// DsElement class is loaded on first use and cached in dsElementClass.
		childGroupList[0] =
			AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentActiveExtinguishingActive1", 
				FeatureCategory.CONFIG, 
				"IncidentActiveExtinguishingActive1Elem", 
				true, 
				1, 
				1, 
				false, 
				2, 
				31, 
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// Second single-child group, built like the first but for
		// IncidentActiveExtinguishingActive2Elem; it reuses the cached DsElement class.
		childGroupList[1] =
			AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentActiveExtinguishingActive2", 
				FeatureCategory.CONFIG, 
				"IncidentActiveExtinguishingActive2Elem", 
				true, 
				1, 
				1, 
				false, 
				3, 
				32, 
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// List group of ChannelLogInputDualFunctionExtinguishingElem children, read back through
		// getInputs.
		childGroupList[2] =
			AbstractDsElement.elementServices.createChildGroupDescription(
				"inputs", 
				FeatureCategory.CONFIG, 
				"ChannelLogInputDualFunctionExtinguishingElem", 
				true, 
				0, 
				8, 
				true, 
				4, 
				33, 
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// create CommandInfos
		CommandInfo[] commandInfos = 
			{
				CommandPoolImpl.rqSetCustomerText
			};
		
		// own properties are appended to the inherited ones
		PropertyDescription[] fatherProperties = CauseGroupExtinguishingElem.elementTypeDescription().getPropertyList();
		// Plain append: with N parent properties the result has N + 2 entries, and the two own
		// ones sit at positions N and N + 1.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		// No own references are declared, so the merged reference list equals the parent's.
		ReferenceDescription[] fatherReferences = CauseGroupExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
		// The three own groups follow all of the parent's groups in this order: Active1, Active2,
		// inputs.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers the merged lists with the customer-text command under the fire discipline and
		// the extinguishing cause-group category, and caches the result for every instance.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CAUSE_GROUP_EXTINGUISHING, 
				"CauseGroupExtinguishingDualFunctionElem",
				false, 
				35);
	}
	
	
	/**
	 * Gives each instance fresh storage with the counts above; it runs before setFields or decode
	 * in the constructors.
	 */
	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	
	
	/**
	 * all element type descriptions have this
	 * 
	 * @return
	*/
	public ElementTypeDescription getElementTypeDescription()
	{
		// Any instance was built through the protected constructor, so the description has already
		// been created.
		return elementTypeDescription;
	}
	
	
	/**
	 * Static, lazily building access to the description; every add and remove method looks up its
	 * group rules here.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if ( elementTypeDescription == null )
			createElementTypeDescription();
		return elementTypeDescription;
	}
	
	
	/**
	 * this element's superelements
	 * 
	 * @return
	*/
	public String[] getSuperElements()
	{
		// Returns a copy so that changes made by a caller cannot reach the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public CauseGroupFunctionExtinguishingEnum getCauseGroupFunctionExtinguishingActive1() 
	{
		// Casts whatever object is stored in slot 11 to the enum type.
		return (CauseGroupFunctionExtinguishingEnum) featureArray.objectProperties[OBJECT_causeGroupFunctionExtinguishingActive1];
	}
	public CauseGroupFunctionExtinguishingEnum getCauseGroupFunctionExtinguishingActive2() 
	{
		// Same as the Active1 getter, but reads slot 12.
		return (CauseGroupFunctionExtinguishingEnum) featureArray.objectProperties[OBJECT_causeGroupFunctionExtinguishingActive2];
	}

	public IncidentActiveExtinguishingActive1Elem getIncidentActiveExtinguishingActive1() 
	{
		// Reads the single child stored under group index 2 and casts it to its element type.
		return (IncidentActiveExtinguishingActive1Elem) featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingActive1);
	}
	public IncidentActiveExtinguishingActive2Elem getIncidentActiveExtinguishingActive2() 
	{
		// Same pattern as the Active1 child getter, reading group index 3.
		return (IncidentActiveExtinguishingActive2Elem) featureArray.childGroupList.getSingle(childGroup_incidentActiveExtinguishingActive2);
	}
	public ChannelLogInputDualFunctionExtinguishingElem[] getInputs() 
	{
		// Collects every child in group index 4 into a typed array.
		return (ChannelLogInputDualFunctionExtinguishingElem[]) featureArray.childGroupList.toArray( new ChannelLogInputDualFunctionExtinguishingElem[0], childGroup_inputs );
	} 

	public int addToIncidentActiveExtinguishingActive1(IncidentActiveExtinguishingActive1Elem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Hands the child and the Active1 group description to the inherited addChild, which
		// returns the int result and may throw the declared exceptions.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive1)); 
	}

	public int removeFromIncidentActiveExtinguishingActive1( IncidentActiveExtinguishingActive1Elem child ) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Removal counterpart that uses the same Active1 group description.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive1)); 
	}

	public int addToIncidentActiveExtinguishingActive2(IncidentActiveExtinguishingActive2Elem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Add path for group index 3, using its own description.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive2)); 
	}

	public int removeFromIncidentActiveExtinguishingActive2( IncidentActiveExtinguishingActive2Elem child ) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Removal counterpart for group index 3.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveExtinguishingActive2)); 
	}

	public int addToInputs(ChannelLogInputDualFunctionExtinguishingElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Adds to the inputs list at group index 4.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_inputs)); 
	}
	public int removeFromInputs( ChannelLogInputDualFunctionExtinguishingElem child ) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Removes from the inputs list at group index 4.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_inputs)); 
	}

	/**
	 * Commands of this element
	 */
	public static interface Commands extends CauseGroupExtinguishingElem.Commands 
	{
		
	}

	//	Referenzierungen for Init von Properties, ChildGroups, References

	 static Class causeGroupFunctionExtinguishingEnumClass;

	 /**
	  * Cached DsElement class shared by the three child-group descriptions built in
	  * createElementTypeDescription.
	  */
	 static Class dsElementClass;

	/**
	 * Turns a checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
	 * the static setup code can call it without handling a checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			 return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe)
		{
			 throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}
