/*
 * Defines the incident element type whose event category defaults to INFO_OTHER and whose text id
 * is "incidents.InfoSystemAsdCheckDevice". Its type description is the parent IncidentElem
 * description with property indexes 0 and 1 replaced by this type's eventCategory and eventText
 * entries; the parent's references and child groups are carried over unchanged. The description is
 * created lazily and held in one static field for all instances. Public constructors first pass
 * through the protected constructor, which guarantees the description, then allocate the
 * instance's feature arrays and optionally load them from a map or a decode buffer.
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

public class IncidentInfoSystemAsdCheckDeviceElem extends IncidentElem {

	/**
	 * Shared by all instances and null until the first build; the constructor and the static
	 * accessor each create it if missing.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Sizes the per-instance boolean array created in initArrays; the object array uses
	 * OBJECT_PROPERTIES_COUNT.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT  = 4;

	/**
	 * All public constructors delegate here, so the type description is in place before initArrays
	 * runs.
	 */
	protected IncidentInfoSystemAsdCheckDeviceElem(
		DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoSystemAsdCheckDeviceElem(Map propertiesAndReferences)
		throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated first so the instance already has them when setFields is given the
		// map.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentInfoSystemAsdCheckDeviceElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated before decode reads the buffer into this instance.
		initArrays();
		decode(buffer);
	}

	public IncidentInfoSystemAsdCheckDeviceElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the description from two property descriptions merged over the parent's lists; a
	 * RuntimeException while building properties is logged and rethrown, leaving the static field
	 * null.
	 */
	private static void createElementTypeDescription() {
		// Parent property positions to overwrite, matched in order with propertyList: 0 takes
		// eventCategory and 1 takes eventText.
		int[] overwrittenPropertyIndexList = {
			0, 1
		};

		PropertyDescription[] propertyList;
		try {
			// The Class arguments are resolved once and then reused from the static caches.
			propertyList = new PropertyDescription [] {
				AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
					ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1,
					false, 2,
					6,
					eventCategoryClass != null ? eventCategoryClass :
					(eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")),
					AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
					EventCategory.INFO_OTHER),
				AbstractDsElement.elementServices.createPropertyDescription("eventText",
					ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
					3, 7,
					stringClass != null ? stringClass :
					(stringClass = classForName("java.lang.String")),
					AbstractDsElement.elementServices.getFeatureCodecString(),
						"incidents.InfoSystemAsdCheckDevice")
			};
		}
		catch (RuntimeException e) {
			// Failures are logged at ERROR under the name "static()" and rethrown as a new
			// RuntimeException holding only the message.
			String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"IncidentInfoSystemAsdCheckDeviceElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemAsdCheckDeviceElem",
				"static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// No references, child groups or commands of its own, so the merged arrays equal the
		// parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription [] {
		};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription [] {
		};

		CommandInfo[] commandInfos = new CommandInfo [] {
		};

		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
			.getPropertyList();
		// Expected size is parent count + 2 - 2; a parent with 5 properties yields a merged list
		// of 5.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
			overwrittenPropertyIndexList, fatherProperties.length + propertyList.length -
			overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length -
			overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription()
			.getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[
			fatherReferences.length + referenceList.length];
		// Parent references are copied first and this type's references follow; child groups below
		// use the same order.
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,
			referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
			.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
			fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,
			childGroupList.length);

		 // Assigned only after every merge step succeeds.
		 elementTypeDescription = AbstractDsElement.elementServices
		 .createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,
		 commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,
		 "IncidentInfoSystemAsdCheckDeviceElem",true,
		 8);
	}

	/**
	 * Allocates fresh arrays for this instance, then initDerivedPropertiesArrays sets up the
	 * derived property arrays.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static access to the shared description, building it on first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}


	/**
	 * This type reports itself as shareable in every case.
	 */
	public boolean isShareable() {
		return true;
	}

	/**
	 * No commands beyond IncidentElem.Commands, in line with the empty commandInfos.
	 */
	public interface Commands extends IncidentElem.Commands {
	}

	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * Rethrows ClassNotFoundException as NoClassDefFoundError with the same message, so no checked
	 * exception reaches callers.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
