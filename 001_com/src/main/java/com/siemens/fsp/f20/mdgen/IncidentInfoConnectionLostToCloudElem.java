/*
 * Defines an IncidentElem subtype whose type description copies the parent's and replaces its
 * first two properties with a fixed event category of INFO_OTHER and the text id
 * "incidents.InfoConnectionLostToCloud". The description is created once, by the first constructor
 * call or the first call to the static elementTypeDescription(), and held in a static field that
 * all instances return. Every public constructor runs the protected one, sizes the feature arrays,
 * and then fills the element from a map (setFields) or a buffer (decode), or stops after sizing.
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

/** 
 * Incident element for an info event about a lost connection to the cloud.
 */
public class IncidentInfoConnectionLostToCloudElem extends IncidentElem {
	
	/**
	 * Sizes of the object and boolean feature arrays allocated per instance by initArrays.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	
	/**
	 * Shared by all instances; remains null until createElementTypeDescription finishes, so a
	 * build that throws is retried on the next use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	    
	
	/**
	 * Common constructor for all public constructors; just calls super and creates the
	 * element type description on first use.
	 *
	 * @param dsElementInitializerObject passed up to the constructor
	 */
	protected IncidentInfoConnectionLostToCloudElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	} 
	
	/**
	 * The arrays are allocated before setFields, so they exist before any value from the map is
	 * applied.
	 */
	public IncidentInfoConnectionLostToCloudElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Same order as the map constructor; decode supplies the values from the buffer.
	 */
	public IncidentInfoConnectionLostToCloudElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public IncidentInfoConnectionLostToCloudElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	private static void createElementTypeDescription() {
		// Parent property indices replaced by propertyList; two indices for two own properties, so
		// the merged list has the parent's length.
		int[] overwrittenPropertyIndexList = 
		{	0,1,
		};
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[]
		{

		};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
		{

		};
		
		// Only RuntimeException is caught; a NoClassDefFoundError from loadClass is an Error and
		// leaves without this log entry.
		try {
			// The conditional assignment loads the class once into eventCategoryClass and reuses
			// it afterwards.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventCategory", 
			ElementPropertyType.EVENTCATEGORY, 
			FeatureCategory.CONFIG, 
			false,
			 false, 1, 1, 
			false, 2, 6, 
			 (eventCategoryClass == null?eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"):eventCategoryClass), 
			 AbstractDsElement.elementServices.getFeatureCodecEventCategory(), 
			EventCategory.INFO_OTHER);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventText", 
			ElementPropertyType.TEXTID, 
			FeatureCategory.CONFIG, 
			false,
			 true, 1, 1, 
			false, 3, 7, 
			 (stringClass == null?stringClass = loadClass("java.lang.String"):stringClass), 
			 AbstractDsElement.elementServices.getFeatureCodecString(), 
			"incidents.InfoConnectionLostToCloud");
		} catch (RuntimeException e) {
			// The caught exception feeds the message, but the new RuntimeException holds only the
			// message text, not the exception as its cause.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"IncidentInfoConnectionLostToCloudElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoConnectionLostToCloudElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		CommandInfo[] commandInfos = new CommandInfo[]
		{

		};
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// Expected size is parent count plus 2 own minus 2 overwritten, e.g. 4 + 2 - 2 = 4 for a
		// parent list of 4; the same figure sizes the array below.
		List newPropertys = copyFeatureList(
				fatherProperties, 	
				propertyList, 	
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList =
			(PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// With no own references, the merged array holds just the parent's references in their
		// order.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		// Child groups merge the same way and so equal the parent's.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Only this assignment makes the static field non-null, after every step above has
		// succeeded.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList, 
			commandInfos, 
			Discipline.FIRE,
			ElementCategory.UNDEFINED, 
			IncidentInfoConnectionLostToCloudElem.class.getSimpleName(),
			true, 8);
	}
	
	/**
	 * Called in each public constructor after the protected one; the derived hook is called last,
	 * once both arrays exist.
	 */
	private void initArrays() {
		// set feature arrays sizes and call derived method for allocating / initializing 
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		initDerivedPropertiesArrays();
		
	}
	
	
	/**
	 * No null check is needed for an instance: the protected constructor has built the description
	 * or thrown.
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Returns the element type description, creating it on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Also serves callers that need the description before any instance exists, as done here
		// with IncidentElem.elementTypeDescription().
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	@Override
	public boolean isShareable() {
		return true;
	}

	
	// ------------------------ I N T E R F A C E - P A R T ------------------------------------------------------------ 

	public interface Commands extends IncidentElem.Commands {
	}
	
	/**
	 * Class objects cached across builds; null until a property description first asks for them.
	 */
	static Class eventCategoryClass = null;
	static Class stringClass = null;
	
	/**
	 * loads a class by its name
	 */
	static Class loadClass(String className) {
		// Turns ClassNotFoundException into NoClassDefFoundError, keeping only the message.
		try {
     		return Class.forName(className); 
    	} catch (ClassNotFoundException e) {      
    		throw new NoClassDefFoundError(e.getMessage());
    	}   	
	}

}
