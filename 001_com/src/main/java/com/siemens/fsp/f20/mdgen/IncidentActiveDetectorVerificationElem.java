/*
 * Defines an incident element type for active detector verification by reusing the IncidentElem
 * description and overriding its eventCategory and eventText properties with fixed defaults. A
 * static description field is filled on first demand and shared by all instances. It is filled
 * either through the protected base constructor or through the static accessor. Construction
 * always follows the same order: the superclass, then the description check, then the per-instance
 * feature arrays, and finally the optional fill from a field map or from decoded data.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentActiveDetectorVerificationElem extends IncidentElem
{

	/**
	 * Shared by every instance and stays null until the first successful build; both the base
	 * constructor and elementTypeDescription() trigger that build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * The per-instance boolean array gets 2 slots and the object array 4; initArrays uses these
	 * sizes each time an instance is created.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 *	Base constructor used by the other constructors.  
	 */
	protected IncidentActiveDetectorVerificationElem(DsElementInitializerObject dsElementInitializerObject)
	{	
		super(dsElementInitializerObject);
		// Checked on every construction, but createElementTypeDescription runs only while the
		// field is still null.
		if( elementTypeDescription == null ) createElementTypeDescription();
	}

	/**
	 *	Constructs a new IncidentActiveDetectorVerificationElem Element. The Fields list contains the list of Fields that should be sent to the Element.<br>
	 *
	 *	@param fields a Map contining pairs of feature name and value
	 *
	 * 	@throws	QuickletException
	 */
	public IncidentActiveDetectorVerificationElem(Map fields) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		// Allocating the arrays first gives setFields the slots to write the map's feature values
		// into.
		initArrays();
		setFields(fields);
	}

	/**
	 *	Constructs the element by decoding it from the given data.
	 *
	 *	@param decodeData DecodeData instance
	 *
	 * 	@throws	QuickletException
	 */
	public IncidentActiveDetectorVerificationElem(DecodeData decodeData) throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode needs the feature arrays already allocated, so initArrays comes first.
		decode(decodeData);
	}
	
	/**
	 * Constructs an element without setting any fields.
	 * @throws QuickletException
	 */
	public IncidentActiveDetectorVerificationElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 *	Initilize the Descriptions of the ElementType 
	 */
	private static void createElementTypeDescription()
	{  
		PropertyDescription[] propertyList;
		int[] overwrittenPropertyIndexList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;

		// The two overriding descriptions stand for parent properties 0 and 1; this array's length
		// is subtracted when the merged size is computed.
		overwrittenPropertyIndexList = new int[] { 0, 1 };
		propertyList = new PropertyDescription[2] ;
		referenceList = new ReferenceDescription[0] ;
		childGroupList = new ChildGroupDescription[0] ;

		try
		{

			// eventCategory becomes a CONFIG property defaulting to ACTIVE_DETECTOR_VERIFICATION;
			// the EventCategory class is looked up only when eventCategoryClass is still null.
			propertyList[0] = elementServices.createPropertyDescription( "eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false, false, 
				1,
				1,
				false, 
				2,
				6,
				eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")): eventCategoryClass,				
				elementServices.getFeatureCodecEventCategory(),
				com.siemens.fsp.epos.tl.EventCategory.ACTIVE_DETECTOR_VERIFICATION);
				
			// eventText becomes a String TEXTID property defaulting to
			// incidents.ActiveDetectorVerification; stringClass caches the String class after the
			// first lookup.
			propertyList[1] = elementServices.createPropertyDescription( "eventText",
				ElementPropertyType.TEXTID,
				com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
				false, true, 
				1,
				1,
				false, 
				3,
				7,
				stringClass == null ? (stringClass = loadClass("java.lang.String")): stringClass,				
				elementServices.getFeatureCodecString(),
				"incidents.ActiveDetectorVerification");
				
				
		}
		catch(RuntimeException re)
		{
			// Failures while creating the properties are logged under this class's name and
			// rethrown as a RuntimeException carrying the built message. Errors such as the
			// NoClassDefFoundError from loadClass are not caught here.
			String errorMsg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentActiveDetectorVerificationElem" }, re);
			log.logp(Level.ERROR, "IncidentActiveDetectorVerificationElem", "static()", errorMsg.toString());

			throw new java.lang.RuntimeException(errorMsg);	
		}
		CommandInfo[] commandInfos = new CommandInfo[0];
    
		PropertyDescription[] fatherPropertyList = IncidentElem.elementTypeDescription().getPropertyList();
		// Target size is parent count + 2 new - 2 overwritten, so it equals the parent count; with
		// 6 parent properties, the list and the array passed to toArray both have 6 entries.
		List selectedPropertyList = copyFeatureList(fatherPropertyList, propertyList, overwrittenPropertyIndexList, fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])selectedPropertyList.toArray(new PropertyDescription[fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);
    
		ReferenceDescription[] fatherReferenceList = IncidentElem.elementTypeDescription().getReferenceList();
		// Nothing is added to the references, so this is a same-length copy of the parent's list;
		// the second arraycopy copies zero entries.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
    
		System.arraycopy(fatherReferenceList, 0, newReferenceList, 0, fatherReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferenceList.length, referenceList.length);
    
		ChildGroupDescription[] fatherChildGroupList = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are handled like references: the parent's groups are copied and this type's
		// empty list contributes none.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
    
		System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroupList.length, childGroupList.length);

		// Stored only at the end, after all parts are built, so an exception earlier leaves the
		// field null for a later retry.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,			
			newReferenceList,			
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentActiveDetectorVerificationElem",
			true,
			8);
	}


	/**
	 *	Init support arrays for set and get methods of properties and references 
	 */
	private void initArrays()
	{
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 *	Returns a ElementTypeDescription instance describing the ElementType 
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the static field directly; this is safe from null because constructing an
		// instance has already built it.
		return elementTypeDescription;
	}

	/**
	 *	Returns a ElementTypeDescription instance describing the ElementType   
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// Static path to the description that needs no instance, mirroring how this class obtains
		// IncidentElem's description.
		if (elementTypeDescription == null) createElementTypeDescription();

		return elementTypeDescription;
	}
  
  public boolean isShareable()
  {
  	return true;
  }

	/**
	 * Declares no commands beyond those inherited, consistent with the empty commandInfos array.
	 */
	public interface Commands extends IncidentElem.Commands {
	}
		
	/**
	 * Turns a missing class into an unchecked NoClassDefFoundError for the inline caching
	 * expressions that call it.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
	
	/**
	 * Caches for the two property value classes; they are written on first use inside
	 * createElementTypeDescription.
	 */
	static Class eventCategoryClass;
	
	static Class stringClass;
	
}
