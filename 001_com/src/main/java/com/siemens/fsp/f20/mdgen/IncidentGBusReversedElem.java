/*
 * Defines a concrete FIRE-discipline element type, derived from IncidentElem, whose two
 * replacement properties carry a fixed event category and the text id "incidents.GBusReversed".
 * Its static ElementTypeDescription is built lazily, by the first constructor call or by
 * elementTypeDescription(), by merging IncidentElem's property, reference and child-group lists
 * with this class's own. Each public constructor first runs the protected one, which triggers that
 * build if it has not happened yet. It then allocates the feature arrays with initArrays and
 * finally applies a map, decodes a buffer, or does nothing more.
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

public class IncidentGBusReversedElem extends IncidentElem {
	/**
	 * Array lengths used by initArrays: 2 for featureArray.booleanProperties and 4 for
	 * featureArray.objectProperties.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;
	private final static int OBJECT_PROPERTIES_COUNT = 4;
	
	//declaration for static data
	private static ElementTypeDescription elementTypeDescription = null;
	
	//declaration for properties (start)
	static Class eventCategoryClass;
	/**
	 * Together with eventCategoryClass, caches the Class objects passed to
	 * createPropertyDescription; the ternaries there call loadClass only while a field is still
	 * null.
	 */
	static Class stringClass;
	//declaration for properties (end)
	
	protected IncidentGBusReversedElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is static and shared by all instances, so it is built here only when
		// still null, before any public constructor allocates or fills arrays.
		if(elementTypeDescription == null) {
			createElementTypeDescription(); // static		
		}
	}

    public IncidentGBusReversedElem(Map propertiesAndReferences) throws QuickletException
    {
        // Java forbids instance state in a this(...) argument, so dsElementInitializerObject has
        // to be an inherited static member.
        this(dsElementInitializerObject);
        // Allocation comes first so the arrays already exist when setFields is given the map.
        initArrays();
        setFields(propertiesAndReferences);
	}

    public IncidentGBusReversedElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        // The buffer is handed to decode only after the arrays have been allocated.
        decode(buffer); 
	}

	public IncidentGBusReversedElem() throws QuickletException 
	{
	    this(dsElementInitializerObject);
	    initArrays();
	}
		
	/**
	 * Combines the two new property descriptions with the parent's lists; this class adds no
	 * references, child groups or commands.
	 */
	private static void createElementTypeDescription() {
		
		// Properties from this subclass
		int[] overwrittenPropertyIndexList = { 0,1 };
		// One slot per index in overwrittenPropertyIndexList; the size sums below subtract one
		// parent slot for each listed index.
		PropertyDescription[] propertyList = new PropertyDescription[2];

		// References from this subclass (none) 
		ReferenceDescription[] referenceList = new ReferenceDescription[0];			

		// ChildGroups from this subclass (none) 
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try
		{

		// create properties
			propertyList[0] = elementServices.createPropertyDescription("eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,eventCategoryClass==null?eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass,elementServices.getFeatureCodecEventCategory(),EventCategory.FAULT_PROTECTION_OTHER);
			propertyList[1] = elementServices.createPropertyDescription("eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,1,1,false,3,7,stringClass==null?stringClass = loadClass("java.lang.String"):stringClass,elementServices.getFeatureCodecString(),"incidents.GBusReversed");
		
		}
		catch(RuntimeException e)
		{
			// On failure the static field is never assigned and stays null, so the next
			// constructor call or elementTypeDescription() repeats the whole build.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentGBusReversedElem"}, e);
			log.logp(Level.ERROR,"IncidentGBusReversedElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// creat command info
		CommandInfo[] commandInfos = new CommandInfo[0];
		
		// create ElementTypeDescription		

		//property
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Expected size = parent count + 2 − 2, so a parent with 6 properties gives 6 entries,
		// each listed index counted as replacing one parent entry.
		List newPropertys = copyFeatureList(fatherProperties,propertyList, overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		// The presized array is reused and returned by toArray when the list has exactly that many
		// entries.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

		//reference
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList(); 
		// Parent references come first, then this class's empty list, so the result holds the
		// parent's entries in the same order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length]; 
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
 
		//childgroups
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups are joined the same way: parent entries followed by none of this class's
		// own.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Assigned only after every list is built, so a failed build never leaves a partial
		// description in the field.
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,	
				"IncidentGBusReversedElem",		//element type name
				true,							// concrete
				8);
	}

	/**
	 * Replaces any existing arrays on featureArray with new ones, then calls
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		// prepare Features Array
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
		
	/**
	 * Every instance returns the same shared static object, already built by its constructor.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}	

	/**
	 * Static route for callers that have no instance; it builds the description on demand, just as
	 * the protected constructor does.
	 */
	public static ElementTypeDescription elementTypeDescription() {
	    if (IncidentGBusReversedElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return IncidentGBusReversedElem.elementTypeDescription;
	}	
		
	public boolean isShareable() {			
			return true;
		}
	
	/**
	 * Converts a ClassNotFoundException into a NoClassDefFoundError with the same message, so
	 * callers need no checked handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	/**
	 * Declares nothing beyond IncidentElem.Commands, which matches the empty commandInfos array.
	 */
	public interface Commands extends IncidentElem.Commands {
	}		

}
