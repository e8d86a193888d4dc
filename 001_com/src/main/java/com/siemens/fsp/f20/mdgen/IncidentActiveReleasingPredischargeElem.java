/*
 * Describes the predischarge incident element type by taking the IncidentElem type description and
 * swapping in its own event category and event text key, keeping the parent's other properties,
 * references and child groups. The merged description is built once into a static field, on the
 * first constructor call or the first call to the static elementTypeDescription accessor, and all
 * instances share it. Each public constructor runs the protected constructor, which guarantees the
 * description, then allocates the instance's feature arrays, then fills them from a map or a
 * decode buffer or leaves them empty.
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

@SuppressWarnings({"rawtypes", "unchecked"})
public class IncidentActiveReleasingPredischargeElem extends IncidentElem {
  
  // Sizes of the object and boolean slot arrays that initArrays allocates for each instance.
  private static final int OBJECT_PROPERTIES_COUNT = 4;
  
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  
  // Shared by all instances and stays null until createElementTypeDescription completes.
  private static ElementTypeDescription elementTypeDescription = null;
  
  // Cached after the first loadClass call, as stringClass is, so later builds reuse the loaded
  // Class.
  static Class eventCategoryClass;
  
  static Class stringClass;
  
  // Every public constructor chains through here, so the type description exists before any
  // instance finishes construction.
  protected IncidentActiveReleasingPredischargeElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription == null) {
    	createElementTypeDescription();
    }
  }

  public IncidentActiveReleasingPredischargeElem(Map propertiesAndReferences) throws QuickletException{
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  // initArrays runs before decode so the feature arrays are in place when the buffer is read.
  public IncidentActiveReleasingPredischargeElem(DecodeData buffer) throws QuickletException{
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentActiveReleasingPredischargeElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
	// Listing two indexes as overwritten cancels the two new properties in the size formula below:
	// a parent with 6 properties yields 6 + 2 - 2 = 6 entries.
	int[] overwrittenPropertyIndexList = {0,1};
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList	= new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList	= new ChildGroupDescription[0];
    // A RuntimeException from either property definition is logged at ERROR and rethrown with the
    // formatted message. A NoClassDefFoundError from loadClass is an Error, so it passes this
    // catch unlogged.
    try {
			// The last argument carries this type's event category constant,
			// ACTIVE_RELEASING_PREDISCHARGE.
			propertyList[0] = elementServices.createPropertyDescription(
			"eventCategory",
			ElementPropertyType.EVENTCATEGORY,
			FeatureCategory.CONFIG,
			false,
			false,
			1,
			1,
			false,
			2,
			6, 
			eventCategoryClass == null ? 
				(eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, 
			elementServices.getFeatureCodecEventCategory(),
			EventCategory.ACTIVE_RELEASING_PREDISCHARGE
			);
			propertyList[1] = elementServices.createPropertyDescription(
			"eventText",
			ElementPropertyType.TEXTID,
			FeatureCategory.CONFIG,
			false,
			true,
			1,
			1,
			false,
			3,
			7, 
			stringClass == null ? 
				(stringClass = loadClass("java.lang.String")) : stringClass, 
			elementServices.getFeatureCodecString(),
			"incidents.ActiveReleasingPredischarge"
			);
		} catch (RuntimeException e) {
    	String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentActiveReleasingPredischargeElem"}, e);
    	log.logp(Level.ERROR, "IncidentActiveReleasingPredischargeElem", "static()", msg.toString());
    	throw new RuntimeException(msg);
    }    
    CommandInfo[] commandInfos = new CommandInfo[0];
    
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
			fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]); 
    // The parent's references are copied first and this type's own, here none, appended, so a
    // parent with 2 references gives a 2-entry list. Child groups below follow the same pattern.
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList	= new ReferenceDescription[fatherReferences.length + referenceList.length];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList	= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	// The static field is assigned only at the end, so a failure above leaves it null and a later
	// constructor or accessor call retries the build.
	elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList, 
		newChildGroupList,
		commandInfos, 
		Discipline.FIRE,
		ElementCategory.UNDEFINED, 
		"IncidentActiveReleasingPredischargeElem",
		true,
		8
	);
  }
	// Allocates fresh arrays of the fixed sizes above for this instance before the derived arrays
	// are set up.
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
	}
  
  /**
	 * Gets the <code>ElementTypeDescriptor</code> of this element.
	 * @return the <code>ElementTypeDescriptor</code> of this element
     */
  public ElementTypeDescription getElementTypeDescription() {
		// Non-null once any constructor has returned, since the protected constructor builds it.
		return elementTypeDescription;
	}

	
	// Gives the description without needing an instance, building it on the first call.
	public static ElementTypeDescription elementTypeDescription() {
    	if(elementTypeDescription == null) {
    		createElementTypeDescription();
    	}
    return elementTypeDescription;		
  }
  
  	public boolean isShareable() {
		return true;
	}
	
	// Wraps a ClassNotFoundException in NoClassDefFoundError, carrying over only its message.
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
  
  
	// Adds no commands, matching the empty commandInfos array passed to the type description.
	public interface Commands extends IncidentElem.Commands {
	}
}
