/*
 * Defines an incident element type that keeps its parent's features but swaps in its own first two
 * properties: the fixed event category INFO_HVAC and the text id "incidents.InfoDeactivating". The
 * type description is built once into a static field, either by the first constructor call or by
 * the static accessor, and all instances share it. Each public constructor goes through the
 * protected one, allocates the per-instance feature arrays, and then hands a map to setFields or a
 * buffer to decode, or stops there.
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

public class IncidentInfoDeactivatingElem extends IncidentElem {

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Stays null until createElementTypeDescription completes; if that method throws, it stays
	 * null and the next constructor or static call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * These Class objects are cached after the first loadClass call, so later builds skip
	 * Class.forName.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Every public constructor delegates here, so the shared description exists before any
	 * instance's arrays are set up.
	 */
	protected IncidentInfoDeactivatingElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if(elementTypeDescription == null)
			createElementTypeDescription();
		
	}
	public IncidentInfoDeactivatingElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * initArrays has to run before decode so that the feature arrays exist when the buffer is
	 * read.
	 */
	public IncidentInfoDeactivatingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	public IncidentInfoDeactivatingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	public interface Commands extends IncidentElem.Commands {
	}
	
	//Builds the element type description from the parent's features, overwriting its first two properties
	private static void createElementTypeDescription() {
		int[] overwrittenPropertyIndexList={0,1	};
		PropertyDescription[] propertyList={
			null,
			null
		};
		ReferenceDescription[] referenceList={
		};
		ChildGroupDescription[] childGroupList={
		};
		
		try	{
			int idx=0; 
			
			// This fills slot 0 of the replacement list, which stands in for parent property 0,
			// and its fixed value is INFO_HVAC.
			propertyList[idx++]= AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
				ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,1,1,false,2,6,eventCategoryClass==null ? (eventCategoryClass=	loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,AbstractDsElement.elementServices.getFeatureCodecEventCategory(),EventCategory.INFO_HVAC);
			propertyList[idx++]= AbstractDsElement.elementServices.createPropertyDescription("eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true
				,1,1,false,3,7,stringClass==null ? (stringClass =	loadClass("java.lang.String")):stringClass,AbstractDsElement.elementServices.getFeatureCodecString(),"incidents.InfoDeactivating");
		} catch(RuntimeException e) {
			// Any RuntimeException from building the two descriptions is logged at ERROR and
			// rethrown with the formatted message, and the static field is left unset.
			String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentInfoDeactivatingElem"}, e);			
			AbstractDsElement.log.logp(Level.ERROR,"IncidentInfoDeactivatingElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = {			};
		
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The target size is the parent count plus 2 new minus 2 overwritten, so a parent with 6
		// properties yields 6 merged entries.
		List temp = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] allProperties = (PropertyDescription[])temp.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// The local reference and child group lists are empty, so both merged arrays are copies of
		// the parent's with the same length and order.
		ReferenceDescription[] allReferences = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, allReferences, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, allReferences, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] allChildGroups = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, allChildGroups, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, allChildGroups, fatherChildGroups.length, childGroupList.length);
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
							allProperties,
							allReferences,
							allChildGroups,
							commandInfos,
							Discipline.FIRE,
							ElementCategory.UNDEFINED,
							"IncidentInfoDeactivatingElem",
							true,
							8);
	}
	/**
	 * Gives each instance 2 boolean slots and 4 object slots, replacing whatever featureArray
	 * held, then sets up the derived-property arrays.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	/**
	 * Reads the field with no null check; any existing instance went through the protected
	 * constructor, which already built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return IncidentInfoDeactivatingElem.elementTypeDescription;
	}
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null)	{
			createElementTypeDescription();
		}
		return IncidentInfoDeactivatingElem.elementTypeDescription;
	}
	public boolean isShareable() {
		return true;
	}
	/**
	 * Turns a missing class into NoClassDefFoundError, which is an Error and not a
	 * RuntimeException, so the catch in createElementTypeDescription lets it pass.
	 */
	static Class loadClass(String className)	{
		try	{
			return Class.forName(className);
		} catch(ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
	}
}
