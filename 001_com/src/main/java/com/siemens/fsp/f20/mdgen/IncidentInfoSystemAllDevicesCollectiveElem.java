/*
 * Defines the incident element type whose event category defaults to INFO_SYSTEM and whose text id
 * is "incidents.InfoSystemAllDevicesCollective". The type takes IncidentElem's type description,
 * replaces the parent's first two properties with its own two, and keeps the parent's references
 * and child groups. That description is built once, on first need, and stored in a static field
 * that every instance shares. Each public constructor runs the protected one, which ensures the
 * description exists, then allocates this instance's feature arrays and, depending on the
 * constructor, fills them from a map or from a decode buffer.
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

public class IncidentInfoSystemAllDevicesCollectiveElem extends IncidentElem {

	/**
	 * Stays null until createElementTypeDescription first runs; the protected constructor and the
	 * static accessor both build it on demand.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Length of the boolean property array that initArrays allocates for each instance;
	 * OBJECT_PROPERTIES_COUNT below sizes the object array the same way.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT  = 4;

	/**
	 * Every public constructor chains here, so the shared type description is built before any
	 * instance's arrays are set up.
	 */
	protected IncidentInfoSystemAllDevicesCollectiveElem(
		DsElementInitializerObject dsElementInitializerObject) {

		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoSystemAllDevicesCollectiveElem(Map propertiesAndReferences)
		throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		// The feature arrays are allocated before setFields receives the map, so the instance has
		// them in place when its fields are set.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentInfoSystemAllDevicesCollectiveElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		// Same order as the map constructor: arrays first, then decode reads the buffer into this
		// instance.
		initArrays();
		decode(buffer);
	}

	public IncidentInfoSystemAllDevicesCollectiveElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the shared description from this type's two property descriptions merged with the
	 * parent's lists; if building a property throws a RuntimeException, no description is stored
	 * and the field stays null.
	 */
	private static void createElementTypeDescription() {
		// Positions in the parent's property list that the entries of propertyList replace, taken
		// in the same order: index 0 becomes eventCategory and index 1 becomes eventText.
		int[] overwrittenPropertyIndexList = {
			0, 1
		};

		PropertyDescription[] propertyList;
		try {
			// The Class objects passed in are looked up once and then reused from the static
			// caches eventCategoryClass and stringClass.
			propertyList = new PropertyDescription [] {
				AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
					ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1,
					false, 2,
					6,
					eventCategoryClass != null ? eventCategoryClass :
					(eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")),
					AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
					EventCategory.INFO_SYSTEM),
				AbstractDsElement.elementServices.createPropertyDescription("eventText",
					ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
					3, 7,
					stringClass != null ? stringClass :
					(stringClass = classForName("java.lang.String")),
					AbstractDsElement.elementServices.getFeatureCodecString(),
						"incidents.InfoSystemAllDevicesCollective")
			};
		}
		catch (RuntimeException e) {
			// Errors from building a property are logged at ERROR under the method name "static()"
			// and then rethrown as a new RuntimeException that carries only the message text.
			String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"IncidentInfoSystemAllDevicesCollectiveElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemAllDevicesCollectiveElem",
				"static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// This type adds no references, child groups or commands, so the merged reference and
		// child group arrays below hold exactly the parent's entries.
		ReferenceDescription[] referenceList = new ReferenceDescription [] {
		};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription [] {
		};

		CommandInfo[] commandInfos = new CommandInfo [] {
		};

		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
			.getPropertyList();
		// The target size is the parent's count plus the new count minus the overwritten count;
		// with a parent of 5 properties this gives 5 + 2 - 2 = 5, so the merged list is the same
		// length as the parent's.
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
		// Parent references come first and this type's references are appended after them; the
		// child groups below are merged the same way.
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

		 // The finished description is assigned only after all three lists are merged, so a
		 // failure earlier leaves the field null.
		 elementTypeDescription = AbstractDsElement.elementServices
		 .createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,
		 commandInfos,Discipline.FIRE,ElementCategory.UNDEFINED,
		 "IncidentInfoSystemAllDevicesCollectiveElem",true,
		 8);
	}

	/**
	 * Gives each instance fresh arrays sized by the constants above, then lets
	 * initDerivedPropertiesArrays set up the arrays for derived properties.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the shared static description; once a constructor has completed, it has already been
	 * built.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that other code can use to obtain the description without creating an
	 * instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}


	/**
	 * Instances of this type report themselves as shareable without any condition.
	 */
	public boolean isShareable() {
		return true;
	}

	/**
	 * Adds no commands beyond those of IncidentElem.Commands, matching the empty commandInfos
	 * array.
	 */
	public interface Commands extends IncidentElem.Commands {
	}

	/**
	 * Cached Class objects filled on first use inside createElementTypeDescription.
	 */
	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError with the same message, so callers
	 * need not handle a checked exception.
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
