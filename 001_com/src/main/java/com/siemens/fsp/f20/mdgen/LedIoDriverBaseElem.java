package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

abstract public class LedIoDriverBaseElem extends FC20Element {

	/***************************************************************************
	 * Attributes/Fields *
	 **************************************************************************/

	/* count of features of type int */
	private static final int INT_PROPERTIES_COUNT = 4;

	/* count of features of type long */
	private static final int LONG_PROPERTIES_COUNT = 1;

	/* count of features of type Object */
	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/* count of childgroups */
	private static final int CHILD_GROUPS_COUNT = 4;

	/* index values for int properties */
	protected static final int INT_ledNr = 3;

	/* index-Werte für Child Group */
	protected static final int childGroup_ledCauseIncident = 2;
	protected static final int childGroup_ledCauses = 3;

	/* Strings mit den Namen der Elementvererbung */
	private static final String superElements[] = { "LedIoDriverBaseElem",
			"ApplicationObjectInterface",
			"ConfigurationAppendixableInterface", "EposElement",
			"FC20Element", "ReferenceableInterface" };

	private static ElementTypeDescription elementTypeDescription = null;

	/* cached class object of com.siemens.fsp.epos.ds.DsElement */
	static Class dsElementClass;

	/***************************************************************************
	 * Constructors *
	 **************************************************************************/

	/**
	 * Base constructor; builds the element type description on first use.
	 */
	protected LedIoDriverBaseElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor. Initial attributes are taken from the
	 * <code>propertiesAndReferences</code> Map.
	 * 
	 * @param propertiesAndReferences
	 *            <code>java.util.Map</code> containing initial object
	 *            properties.
	 * @throws QuickletException
	 *             when setting the fields fails.
	 */
	public LedIoDriverBaseElem(
			Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for deserialization.
	 * 
	 * @param buffer
	 *            <code>DecodeData</code> containing the decoder state
	 *            information.
	 * @throws QuickletException
	 *             when decoding fails.
	 */
	public LedIoDriverBaseElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Default constructor.
	 * 
	 * @throws QuickletException
	 *             when any error occurs.
	 */
	public LedIoDriverBaseElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/***************************************************************************
	 * Methods *
	 **************************************************************************/
	private static void createElementTypeDescription() {
		int propertyCount = 1;
		PropertyDescription[] propertyList = new PropertyDescription[propertyCount];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		int childGroupCount = 2;
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[childGroupCount];

		/* Properties */
		int propertyIndex = 0;
		try {
			propertyList[propertyIndex++] = elementServices
					.createPropertyDescription("ledNr",
							ElementPropertyType.INT, FeatureCategory.CONFIG,
							false,
							true, 1, 1, false, INT_ledNr, 9, int.class, elementServices
									.getFeatureCodecInt(), null);
		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "LedIoDriverBaseElem" }, e);
			log.logp(Level.ERROR, "LedIoDriverBaseElem", "static()", msg
					.toString());
			throw new RuntimeException(msg);
		}

		int childGroupIndex = 0;
		childGroupList[childGroupIndex++] = elementServices
				.createChildGroupDescription("ledCauseIncident",
						FeatureCategory.CONFIG,
						"CauseIncidentLedIoDriverElem", true, 0, 12, true,
						childGroup_ledCauseIncident, 12,
						(dsElementClass != null ? dsElementClass
								: (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
						elementServices.getFeatureCodecChildGroup());

		childGroupList[childGroupIndex++] = elementServices
				.createChildGroupDescription("ledCauses",
						FeatureCategory.CONFIG, "CauseLedIoDriverElem", true,
						0, 12, true,
						childGroup_ledCauses, 13,
						(dsElementClass != null ? dsElementClass
								: (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))),
						elementServices.getFeatureCodecChildGroup());

		CommandInfo commandList[] = {
			CommandPoolImpl.rqSetCustomerText
		};

		/* Concatenate Properties and References from super Elements and own */
		PropertyDescription[] fatherPropertyList = FC20Element
				.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherPropertyList.length
				+ propertyList.length];
		System.arraycopy(fatherPropertyList, 0, newPropertyList, 0,
				fatherPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherPropertyList.length, propertyList.length);
		ReferenceDescription[] fatherReferenceList = FC20Element
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferenceList.length
				+ referenceList.length];
		System.arraycopy(fatherReferenceList, 0, newReferenceList, 0,
				fatherReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferenceList.length, referenceList.length);

		/* Concatenate ChildGroups from super Elements and own */
		ChildGroupDescription fatherChildGroupList[] = FC20Element
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0,
				fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroupList.length, childGroupList.length);

		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandList,
						Discipline.FIRE, ElementCategory.UNDEFINED,
						"LedIoDriverBaseElem", false, (int)('\u000F') );
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_ledNr] = 1;

	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();

	};

	/**
	 * gets the feature ledNr
	 */
	public int getLedNr() {
		return featureArray.intProperties[INT_ledNr];
	}

	/**
	 * sets the feature ledNr
	 */
	public final boolean setLedNr(int value) {
		synchronized (this) {
			if (value == featureArray.intProperties[INT_ledNr])
				return true;
			featureArray.intProperties[INT_ledNr] = value;
			if (!storePersistentValue(getElementTypeDescription()
					.getPropertyList()[9], 9))
				return false;
			notifyElementWatches(); // notify attached Watches
			return true;
		}
	}

	/**
	 * gets the ChildGroup for ledCauseIncident
	 */
	public CauseIncidentLedIoDriverElem[] getLedCauseIncident() {
		final CauseIncidentLedIoDriverElem[] ret = (CauseIncidentLedIoDriverElem[]) 
				featureArray.childGroupList.toArray(
				new CauseIncidentLedIoDriverElem[0], childGroup_ledCauseIncident);
		return ret;
	}

	/**
	 * gets the ChildGroup for ledCauses
	 */
	public CauseLedIoDriverElem[] getLedCauses() {
		final CauseLedIoDriverElem[] ret = (CauseLedIoDriverElem[]) featureArray.childGroupList
				.toArray(new CauseLedIoDriverElem[0], childGroup_ledCauses);
		return ret;
	}

	/**
	 * adds a CauseIncidentLedIoDriverElem object to the ChildGroup
	 * ledCauseIncident
	 */
	public int addToLedCauseIncident(CauseIncidentLedIoDriverElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
	}

	/**
	 * removes a CauseIncidentLedIoDriverElem object from the ChildGroup
	 * ledCauseIncident
	 */
	public int removeFromLedCauseIncident(CauseIncidentLedIoDriverElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauseIncident));
	}

	/**
	 * adds a CauseLedIoDriverElem object to the ChildGroup ledCauses
	 */
	public int addToLedCauses(CauseLedIoDriverElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
	}

	/**
	 * removes a CauseLedIoDriverElem object from the ChildGroup ledCauses
	 */
	public int removeFromLedCauses(CauseLedIoDriverElem child)
			throws ClassCastException, IllegalArgumentException,
			NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledCauses));
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public interface Commands extends FC20Element.Commands {}
}
