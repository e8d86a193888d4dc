/*
 * Defines a concrete FIRE-discipline element type extending IncidentElem, whose two replacement
 * properties pass EventCategory.ACTIVE_UNCONFIRMED and the text id
 * "incidents.InactiveUnconfirmed". A single static ElementTypeDescription is built when first
 * needed, either by a constructor or by elementTypeDescription(), from IncidentElem's description
 * plus these two properties. Each public constructor goes through the protected one, which makes
 * sure the description exists. Then initArrays allocates the instance's feature arrays, and
 * finally setFields or decode fills them when a map or buffer is given.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentInactiveUnconfirmedElem extends IncidentElem {
	/**
	 * Sizes read by initArrays: two booleans and four objects per instance.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;
	private final static int OBJECT_PROPERTIES_COUNT = 4;
	
	//declaration for static data
	private static ElementTypeDescription elementTypeDescription = null;
	
	//declaration for properties (start)
	static Class eventCategoryClass;
	/**
	 * Holds the String Class once first loaded; like eventCategoryClass, it is assigned inside the
	 * property-building ternary, so loadClass runs only while it is null.
	 */
	static Class stringClass;
	//declaration for properties (end)
	
	protected IncidentInactiveUnconfirmedElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Builds the shared description on first construction; after a successful build the null
		// check skips it.
		if(elementTypeDescription == null) {
			createElementTypeDescription(); // static		
		}
	}

    public IncidentInactiveUnconfirmedElem(Map propertiesAndReferences) throws QuickletException
    {
        // The argument has to be static, because this(...) may not reference instance fields;
        // routing through here builds the description before the arrays.
        this(dsElementInitializerObject);
        // The arrays must be allocated before setFields receives the map.
        initArrays();
        setFields(propertiesAndReferences);
	}

    public IncidentInactiveUnconfirmedElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // decode runs last, once the arrays exist.
        decode(buffer); 
	}

	public IncidentInactiveUnconfirmedElem() throws QuickletException 
	{
	    this(dsElementInitializerObject);
	    // The no-argument form stops after allocation, and no values are set.
	    initArrays();
	}
		
	/**
	 * Builds this type's shared description from two subclass properties and IncidentElem's
	 * property, reference and child-group lists.
	 */
	private static void createElementTypeDescription() {
		
		// Properties from this subclass
		int[] overwrittenPropertyIndexList = { 0,1 };
		// Filled in the try block, one description for each of the two indices in
		// overwrittenPropertyIndexList.
		PropertyDescription[] propertyList = new PropertyDescription[2];

		// References from this subclass (none) 
		ReferenceDescription[] referenceList = new ReferenceDescription[0];			

		// ChildGroups from this subclass (none) 
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{

		// create properties
			propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,eventCategoryClass==null?eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass,elementServices.getFeatureCodecEventCategory(),EventCategory.ACTIVE_UNCONFIRMED);
			propertyList[1] = elementServices.createPropertyDescription("eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,stringClass==null?stringClass = loadClass("java.lang.String"):stringClass,elementServices.getFeatureCodecString(),"incidents.InactiveUnconfirmed");
		
		}
		catch(RuntimeException e)
		{
			// Any RuntimeException is reported with the class name, logged at ERROR and rethrown;
			// the static field remains null, so a later call rebuilds from scratch.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInactiveUnconfirmedElem"}, e);
			log.logp(Level.ERROR,"IncidentInactiveUnconfirmedElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// creat command info
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		// create ElementTypeDescription		

		//property
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Target size is parent length + 2 − 2; for example, a parent with 4 properties yields 4,
		// as each of indices 0 and 1 is counted as replacing a parent entry.
		List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// Because the array passed to toArray has the expected length, that array is returned
		// filled when the list matches it.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		//reference
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
		// Parent references are copied first, then the empty subclass list, which leaves the
		// parent's references unchanged in order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length]; 
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
 
		//childgroups
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// The same concatenation for child groups, with nothing added after the parent's.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Assigned in one step at the end, so the field is either null or holds the complete
		// description.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,	
				"IncidentInactiveUnconfirmedElem",		//element type name
				true,							// concrete
				8);
	}

	/**
	 * Installs fresh arrays on featureArray, discarding any earlier ones, then delegates to
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		// prepare Features Array
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
		
	/**
	 * All instances share the static description that their constructor ensured.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	

	/**
	 * Lazily builds the description for callers without an instance; it shares the null check
	 * logic with the protected constructor.
	 */
	public static ElementTypeDescription elementTypeDescription() {
	    if (IncidentInactiveUnconfirmedElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return IncidentInactiveUnconfirmedElem.elementTypeDescription;
	}	
		
	/**
	 * Every instance of this type reports itself as shareable.
	 */
	public boolean isShareable() {			
			return true;
		}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError with the same message.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Adds no commands, consistent with the empty commandInfos array.
	 */
	public interface Commands extends IncidentElem.Commands {
	}		

}
