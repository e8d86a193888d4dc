/*
 * Defines the incident element type whose event category defaults to INFO_OTHER and whose text id
 * is "incidents.InfoSystemAsdDust". It derives its type description from IncidentElem's by
 * swapping the parent's properties at indexes 0 and 1 for its own eventCategory and eventText
 * entries, while keeping the parent's references and child groups as they are. One static
 * description is built lazily and shared by every instance. Each public constructor passes through
 * the protected constructor to ensure the description exists, then allocates feature arrays and
 * optionally fills them from a map or a decode buffer.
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

public class IncidentInfoSystemAsdDustElem extends IncidentElem {

	/**
	 * Null until the first build; both the protected constructor and the static accessor create it
	 * when it is missing.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Lengths of the boolean and object arrays that initArrays gives each new instance.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT  = 4;

	/**
	 * The common path for every public constructor, making sure the shared description exists
	 * first.
	 */
	protected IncidentInfoSystemAsdDustElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentInfoSystemAsdDustElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// initArrays comes before setFields so the instance's arrays are already allocated when
		// the map is applied.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentInfoSystemAsdDustElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are set up before decode reads the buffer into this instance.
		initArrays();
		decode(buffer);
	}

	public IncidentInfoSystemAsdDustElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges this type's two property descriptions over the parent's lists; a RuntimeException
	 * while building them is logged and rethrown, and no description is stored.
	 */
	private static void createElementTypeDescription() {
		// Indexes into the parent's property list that are replaced in order by propertyList: 0 by
		// eventCategory, 1 by eventText.
		int[] overwrittenPropertyIndexList = {
			0, 1
		};

		PropertyDescription[] propertyList;
		try {
			// Class arguments are looked up on first use and then kept in the static caches.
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
					stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
					AbstractDsElement.elementServices.getFeatureCodecString(),
						"incidents.InfoSystemAsdDust")
			};
		}
		catch (RuntimeException e) {
			// On failure the message is logged at ERROR as "static()" and thrown again as a
			// RuntimeException holding only the text.
			String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"IncidentInfoSystemAsdDustElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentInfoSystemAsdDustElem",
				"static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Empty own lists mean the merged references and child groups are exactly the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription [] {
		};

		ChildGroupDescription[] childGroupList = new ChildGroupDescription [] {
		};

		CommandInfo[] commandInfos = new CommandInfo [] {
		};

		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription()
			.getPropertyList();
		// Merged size is parent count + 2 new - 2 overwritten, so a parent with 5 properties still
		// gives 5.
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
		// Parent references are placed first and this type's additions after them; child groups
		// below follow the same layout.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
			referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
			.getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
			fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
			childGroupList.length);

		// Stored only once every merge step has completed.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList,
			newChildGroupList, commandInfos,
			Discipline.FIRE, ElementCategory.UNDEFINED,
			"IncidentInfoSystemAsdDustElem",
			true, 8);
	}

	/**
	 * Creates this instance's own arrays and then has initDerivedPropertiesArrays prepare the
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
	 * Static accessor that builds the description on first use and returns the shared value.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}


	/**
	 * Always true for this type.
	 */
	public boolean isShareable() {
		return true;
	}

	/**
	 * Declares no commands beyond IncidentElem.Commands, consistent with the empty commandInfos.
	 */
	public interface Commands extends IncidentElem.Commands {
	}

	static Class eventCategoryClass;

	static Class stringClass;

	/**
	 * Converts ClassNotFoundException to NoClassDefFoundError with the same message.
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
