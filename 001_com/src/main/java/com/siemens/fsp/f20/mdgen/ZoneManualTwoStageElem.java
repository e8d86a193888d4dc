/*
 * Describes the concrete manual two-stage zone element by refining ZoneManualTwoStageBaseElem's
 * type description without adding storage. Its static description is built lazily from the base
 * description. One property, criteriaPrealarm, and two child groups replace parent entries,
 * references are copied unchanged, and the same eleven commands are listed. Public constructors
 * chain through the protected one, which triggers the base's description build and then this
 * class's. They then allocate feature arrays of the base's sizes and fill them from a map or a
 * buffer. getElementTypeDescription returns this class's description instead of the base one.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ZoneManualTwoStageElem extends ZoneManualTwoStageBaseElem {

	/**
	 * Same sizes as the base class, since nothing is added here; existing slots are only
	 * redescribed.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 9;

	private static final int BOOLEAN_PROPERTIES_COUNT = 10;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 23;

	private static final int CHILD_GROUPS_COUNT = 17;

	// the superelements of ZoneManualTwoStageElem
	private static final String[] superElements = new String[] { "ZoneManualTwoStageElem",
																 "ApplicationObjectInterface",
																 "BACnetIntrinsicReportingInterface",
																 "BACnetLifeSafetyInterface",
																 "BACnetLifeSafetyZoneInterface",
																 "BACnetStructuredViewInterface",
																 "ConfigurationAppendixableInterface",
																 "CustomerTextDerivableInterface",
																 "DACTReportIncludeAlarmInterface",
																 "EposElement",
																 "ExcludeFunctionInterface",
																 "FC20Element",
																 "ReferenceableInterface",
																 "ZoneElem",
																 "ZoneFireElem",
																 "ZoneInterface",
																 "ZoneManualBaseElem",
																 "ZoneManualTwoStageBaseElem"
	};

	/**
	 * Hides the base class's static field of the same name; instances of this class report this
	 * description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * This class's initArrays allocates storage before setFields writes into it.
	 */
	public ZoneManualTwoStageElem(final Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * super runs the base's protected constructor, which builds the base description first; the
	 * build here then reads that description.
	 */
	protected ZoneManualTwoStageElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Same order as the map constructor, with values decoded from the buffer.
	 */
	public ZoneManualTwoStageElem(final DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves every slot at its Java default and adds no children.
	 */
	public ZoneManualTwoStageElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Unlike the base, properties are merged too. The single entry is listed in
	 * overwrittenPropertyIndexList, so the property count equals the parent's: P + 1 - 1 = P.
	 * Child groups likewise keep the parent's count, e.g. 17 + 2 - 2 = 17.
	 */
	private static void createElementTypeDescription() {
		final int[] overwrittenPropertyIndexList = new int[] { 0 };
		final int[] overwrittenChildGroupIndexList = new int[] { 0, 1 };

		// create property list - its entry overrides a property of the super element
		final PropertyDescription[] propertyList = new PropertyDescription[1];

		// create reference list with single entries - no overridden references
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// the two child groups override child groups of the super element
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		try {

			// Integer property with default int array {1, 0}; as position 0 in
			// overwrittenPropertyIndexList, it takes the place of a parent entry instead of being
			// appended.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("criteriaPrealarm",
											   ElementPropertyType.INT,
											   FeatureCategory.CONFIG,
											   false,
											   true,
											   2,
											   2,
											   true,
											   17,
											   52,
											   int.class,
											   AbstractDsElement.elementServices.getFeatureCodecInt(),
											   new int[] { 1, 0
											   });

		} catch (final RuntimeException e) {
			// A failure here is logged at ERROR under this class name and rethrown, and
			// elementTypeDescription stays null, so the next construction retries.
			final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																 new String[] { "ZoneManualTwoStageElem" },
																 e);
			AbstractDsElement.log.logp(Level.ERROR, "ZoneManualTwoStageElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// create Childgroup description list
		childGroupList[0] = AbstractDsElement.elementServices
				.createChildGroupDescription("channelsManual",
											 FeatureCategory.CONFIG,
											 "ChannelLogSensorDaManualElem",
											 true,
											 0,
											 1024,
											 true,
											 6,
											 70,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Redeclares incidentPrealarm with bounds 1 and 1 instead of the base's 0 and 1, keeping
		// group number 15, so getIncidentPrealarm still reads the same slot.
		childGroupList[1] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentPrealarm",
											 FeatureCategory.CONFIG,
											 "IncidentAlarmFireManualElem",
											 true,
											 1,
											 1,
											 true,
											 15,
											 71,
											 (dsElementClass == null)
													 ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
													 : dsElementClass,
											 AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// The same eleven commands as the base, in the same order.
		final CommandInfo[] commandInfos = new CommandInfo[11];
		{
			commandInfos[0] =

					CommandPoolImpl.rqActivate;
			commandInfos[1] =

					CommandPoolImpl.rqDetectorTestBegin;
			commandInfos[2] =

					CommandPoolImpl.rqDetectorTestEnd;
			commandInfos[3] =

					CommandPoolImpl.rqGetActiveChannels;
			commandInfos[4] =

					CommandPoolImpl.rqGetOffTime;
			commandInfos[5] =

					CommandPoolImpl.rqOff;
			commandInfos[6] =

					CommandPoolImpl.rqOffLimitedDuration;
			commandInfos[7] =

					CommandPoolImpl.rqOn;
			commandInfos[8] =

					CommandPoolImpl.rqSetCustomerText;
			commandInfos[9] =

					CommandPoolImpl.rqWalkTestBegin;
			commandInfos[10] =

					CommandPoolImpl.rqWalkTestEnd;
		}

		// get existing propertyDescriptions from super element and overwritten
		// application object
		final PropertyDescription[] fatherProperties = ZoneManualTwoStageBaseElem.elementTypeDescription()
				.getPropertyList();

		// merge these two lists -  in case of overriding the reference of the superelementType is replaced by the value of the derived class
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
																	propertyList,
																	overwrittenPropertyIndexList,
																	fatherProperties.length + propertyList.length
																			- overwrittenPropertyIndexList.length);

		// copy list to array
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys
				.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
														 - overwrittenPropertyIndexList.length]);



		// get existing referenceDescriptions from super element and overwritten
		// application object
		final ReferenceDescription[] fatherReferences = ZoneManualTwoStageBaseElem.elementTypeDescription()
				.getReferenceList();
		// No references are added, so the parent's list is copied unchanged.
		final int superAndAoReferenceSize = (fatherReferences.length + referenceList.length);

		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superAndAoReferenceSize];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// get existing childGroupDescriptions from super element and overwritten
		// application object
		final ChildGroupDescription[] fatherChildGroups = ZoneManualTwoStageBaseElem.elementTypeDescription()
				.getChildGroupList();

		// merge these two lists - in case of overriding the reference of the
		// superelementType is replaced by the value of the derived class
		final List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,
																	  childGroupList,
																	  overwrittenChildGroupIndexList,
																	  fatherChildGroups.length + childGroupList.length
																			  - overwrittenChildGroupIndexList.length);

		// copy list to array
		final ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length
														   - overwrittenChildGroupIndexList.length]);

		// create Element Type Description
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList,
											  newReferenceList,
											  newChildGroupList,
											  commandInfos,
											  Discipline.FIRE,
											  ElementCategory.ZONE,
											  "ZoneManualTwoStageElem",
											  false,
											  81);
	}

	/**
	 * Same sizes and steps as the base's private initArrays; this copy runs for instances of this
	 * class.
	 */
	private void initArrays() {
		// initialise array for properties
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		// object
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// initialise array of childGroup
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// initialise array for derived properties
		initDerivedPropertiesArrays();
	}

	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds on demand, like the base accessor, but for this class's description.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so that callers cannot alter the static array.
	 */
	@Override
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Hides the base class's field, so this class caches its own Class object for the lookups in
	 * createElementTypeDescription.
	 */
	static Class dsElementClass;

	/**
	 * Hides the base's loadClass; calls in this class resolve here and likewise turn a missing
	 * class into NoClassDefFoundError.
	 */
	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Adds no commands; it only extends the base's Commands interface.
	 */
	public static interface Commands extends ZoneManualTwoStageBaseElem.Commands {
	}

}
