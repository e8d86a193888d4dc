/*
 * Defines an element type that extends the extinguishing cause-group base. It overrides one
 * inherited property with an enum "faultBehaviour" and adds a "causes" child group. The first
 * constructed instance builds a class-wide ElementTypeDescription by merging the parent type's
 * property, reference and child-group lists with these additions, and every later instance reuses
 * it. Each public constructor first sizes the per-instance feature arrays, then fills them from a
 * map, decodes them from a buffer, or leaves them unset. The cause accessors read and change
 * child-group slot 2 through the inherited addChild and removeChild.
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

import java.util.List;
import java.util.Map;

public class CauseGroupExtinguishingCommonElem extends CauseGroupExtinguishingElem
{
	// ElementFeatures-number/types are explicitly defined
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * Sizes the child-group list allocated in initArrays, so the causes group at index 2 lies
	 * inside it.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;

	
	/**
	 * child groups
	*/
	protected static final int childGroup_causes = 2;

	
	/**
	 * superelements of this class
	*/
	private static final String[] superElements = 
		{	"CauseGroupExtinguishingCommonElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
			"CauseGroupElem", "CauseGroupExtinguishingElem", "ConfigurationAppendixableInterface", "EposElement",
			"FC20Element", "ReferenceableInterface"
		};

	
	/**
	 * this element's ElementTypeDescription
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Runs the parent constructor first, then builds the shared description only when none has
	 * been cached yet, so later instances skip the merge.
	 */
	protected CauseGroupExtinguishingCommonElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingCommonElem
	 * 
	 * @param propertiesAndReferences 
	 * @throws QuickletException
	*/
	public CauseGroupExtinguishingCommonElem( Map propertiesAndReferences ) throws QuickletException
	{
		// Goes through the protected constructor so the type description exists before the arrays
		// are sized and the map values are applied.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingCommonElem
	 * 
	 * @param buffer
	 * @throws QuickletException
	*/
	public CauseGroupExtinguishingCommonElem( DecodeData buffer ) throws QuickletException
	{
		// Same order as the map constructor, except the feature values come from the encoded
		// buffer.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}
	
	
	/**
	 * constructor for CauseGroupExtinguishingCommonElem
	*/
	public CauseGroupExtinguishingCommonElem() throws QuickletException
	{
		// Produces an element whose arrays are allocated but whose values are neither set from a
		// map nor decoded.
		this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}
	
	
	private static void createElementTypeDescription()
	{
		// Index 0 is listed as overwritten, so the new faultBehaviour entry takes that slot of the
		// parent's list rather than being appended.
		int[] overwrittenPropertyIndexList =
			{
				0
			};
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		
		// property and child group definitions
		
		try
		{
			// The enum class is loaded by name only on first use and cached in
			// extinguishingFaultBehaviourEnumClass; NO_BLOCKING is passed as the default value.
			propertyList[0] =
				AbstractDsElement.elementServices.createPropertyDescription(
					"faultBehaviour", 
					ElementPropertyType.ENUM, 
					FeatureCategory.CONFIG, 
					false, 
					false, 
					1, 
					1, 
					false, 
					10, 
					27, 
					extinguishingFaultBehaviourEnumClass == null ? (extinguishingFaultBehaviourEnumClass =
						loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum"))
						: extinguishingFaultBehaviourEnumClass, 
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					ExtinguishingFaultBehaviourEnum.NO_BLOCKING );
		}
		catch ( RuntimeException e )
		{
			// A failure while building the property is logged and rethrown with the formatted
			// message, so type setup stops rather than going on with an empty slot in
			// propertyList.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "CauseGroupExtinguishingCommonElem" }, e );
			AbstractDsElement.log.logp( Level.ERROR, "CauseGroupExtinguishingCommonElem", "static()", msg.toString() );
			throw new RuntimeException( msg );
		}
		
		// Declares the causes group of CauseIncidentActiveControlCommonElem children; the
		// DsElement class is loaded once and cached in dsElementClass.
		childGroupList[0] =
			AbstractDsElement.elementServices.createChildGroupDescription(
				"causes", 
				FeatureCategory.CONFIG, 
				"CauseIncidentActiveControlCommonElem", 
				true, 
				0, 
				15, 
				true, 
				2, 
				30, 
				dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// create CommandInfos
		CommandInfo[] commandInfos = 
			{
				CommandPoolImpl.rqSetCustomerText
			};
		
		// Properties need special handling
		PropertyDescription[] fatherProperties = CauseGroupExtinguishingElem.elementTypeDescription().getPropertyList();
		// The target size is the parent count plus 1 own entry minus 1 overwritten entry, so the
		// merged list keeps the parent's length; with 20 parent properties it stays at 20.
		List newPropertys =
			AbstractDsElement.copyFeatureList(
				fatherProperties, 
				propertyList, 
				overwrittenPropertyIndexList, 
				fatherProperties.length + propertyList.length
					- overwrittenPropertyIndexList.length);
		// Passing an array of the exact size lets toArray fill it and return it typed as
		// PropertyDescription[].
		PropertyDescription[] newPropertyList =
			(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length +
			propertyList.length - overwrittenPropertyIndexList.length]);
		
		// The own reference list is empty, so the merged list is a copy of the parent's
		// references.
		ReferenceDescription[] fatherReferences = CauseGroupExtinguishingElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The own child group is placed after all of the parent's groups.
		ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers the merged lists with the customer-text command under the fire discipline and
		// the extinguishing cause-group category; the result is cached in the static field.
		elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, 
				newReferenceList, 
				newChildGroupList, 
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.CAUSE_GROUP_EXTINGUISHING, 
				"CauseGroupExtinguishingCommonElem",
				false, 
				32);
	}
	
	
	/**
	 * Allocates fresh per-instance storage with the counts above; every public constructor calls
	 * this before any values are written.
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
		// Every constructor passes through the protected one, so any instance sees a description
		// that has already been built.
		return elementTypeDescription;
	}
	
	
	/**
	 * Static route to the description that builds it on demand; the add and remove methods use it
	 * to look up the group rules.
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
		// Hands out a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public CauseIncidentActiveControlCommonElem[] getCauses() 
	{
		// Collects the children stored under group index 2 into a typed array.
		return (CauseIncidentActiveControlCommonElem[]) featureArray.childGroupList.toArray( new CauseIncidentActiveControlCommonElem[0], childGroup_causes );
	} 
	public int addToCauses(CauseIncidentActiveControlCommonElem child) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Hands the child and the causes group description to the inherited addChild, which
		// returns the int result and may throw the declared exceptions.
		return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causes)); 
	}
	public int removeFromCauses( CauseIncidentActiveControlCommonElem child ) 
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
	{
		// Mirrors addToCauses for removal, using the same group description.
		return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causes)); 
	}

	/**
	 * Commands of this element
	 */
	public static interface Commands extends CauseGroupExtinguishingElem.Commands 
	{
		
	}

	//	Referenzierungen for Init von Properties, ChildGroups, References

	 static Class extinguishingFaultBehaviourEnumClass;

	 /**
	  * Cached result of loading the DsElement class, shared by every child-group description built
	  * here.
	  */
	 static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries the same
	 * message, so the static setup code can call it without handling a checked exception.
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
