/*
 * Defines a module element type that adds firmware and hardware identity values, an LED-test
 * suppression flag, a proxy slot and one incident child group on top of ModuleElem. Instance
 * values live in the inherited featureArray, whose typed arrays are sized here to hold the
 * parent's slots plus this class's extra slots at fixed indices. A single static
 * ElementTypeDescription is built lazily by merging the parent's property, reference and
 * child-group lists with the ones declared here. Every constructor path makes sure that
 * description exists before the instance arrays are filled. Setters update a slot under the
 * instance lock, persist it through the merged property list, and only then notify element
 * watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Being abstract, it is only instantiated through subclasses, which see the shared description
 * built below through getElementTypeDescription unless they override it.
 */
public abstract class ModuleLedIndicatorBaseElem extends ModuleElem implements com.siemens.fsp.f20.mdgen.QbusInterface, com.siemens.fsp.f20.mdgen.FirmwareUpdateInterface
{
	/**
	 * Commands defined for this element.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.ModuleElem.Commands, com.siemens.fsp.f20.mdgen.QbusInterface.Commands, com.siemens.fsp.f20.mdgen.FirmwareUpdateInterface.Commands
	{

	/**
	 * Added on top of the inherited command interfaces; each constant aliases the Command value of
	 * the same name.
	 */
	Command RQLEDTESTOFF = Command.RQLEDTESTOFF;

	Command RQLEDTESTON = Command.RQLEDTESTON;

	Command RQRESETMODULE = Command.RQRESETMODULE;

	}

	/**
	 * The counts size the whole featureArray arrays, so they also cover slots this class does not
	 * assign; with int indices 10 to 14 used here, the int array needs 15 entries.
	 */
	private static final int INT_PROPERTIES_COUNT = 15;

	protected static final int INT_fwAddress = 0 + 10;

	protected static final int INT_hwAddress = 0 + 11;

	protected static final int INT_hwCategory = 0 + 12;

	protected static final int INT_hwType = 0 + 13;

	protected static final int INT_hwVersion = 0 + 14;

	/**
	 * No long property is declared here; the count of 4 only keeps room for slots not assigned in
	 * this class.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	/**
	 * The only boolean slot added here; a count of 4 makes index 3 the last entry.
	 */
	protected static final int BOOLEAN_suppressLedTest = 0 + 3;

	/**
	 * Object slots 11 to 13 are used here, so the array needs 14 entries.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 14;

	protected static final int OBJECT_fwVersion = 0 + 11;

	protected static final int OBJECT_hwName = 0 + 12;

	/**
	 * The proxy slot has no property description below, so its setter neither persists it nor
	 * looks it up in the property list.
	 */
	protected static final int OBJECT_proxy = 0 + 13;

	private static final int CHILD_GROUPS_COUNT = 7;

	/**
	 * Index 6 is the last of the 7 child-group slots created in initArrays.
	 */
	protected static final int childGroup_incidentIncompatibleFirmware = 0 + 6;

	/**
	 * Names of this type and of every type it is treated as; getSuperElements only hands out
	 * copies.
	 */
	private static final String[] superElements = new String[]
	{
		"ModuleLedIndicatorBaseElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"FirmwareUpdateInterface",
		"FirmwareVersionInterface",
		"ModuleElem",
		"ModuleInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};

	/**
	 * Shared by all instances; stays null until the first construction or the first
	 * elementTypeDescription() call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Class objects cached on first use in createElementTypeDescription so later builds reuse them
	 * instead of calling loadClass again.
	 */
	static Class versionClass;
	static Class stringClass;
	static Class dsElementClass;

	/**
	 * Internal constructor; builds the shared element type description on
	 * first use.
	 */
	protected ModuleLedIndicatorBaseElem(final DsElementInitializerObject initializerObject)
	{
		super(initializerObject);

		// Checked on every construction but only built while nothing is cached, so later instances
		// reuse the same description.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Creates an element with the given properties and references.
	 * 
	 * @param propertiesAndReferences Values to set on the new element.
	 * 
	 * @throws QuickletException
	 */
	public ModuleLedIndicatorBaseElem(final Map propertiesAndReferences) throws QuickletException
	{
		// this() runs the protected constructor first, so the description exists before anything
		// else; initArrays must come before setFields so there are slots to fill.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Creates an element by decoding the given buffer.
	 * 
	 * @throws QuickletException
	 */
	public ModuleLedIndicatorBaseElem(final DecodeData buffer) throws QuickletException
	{
		// Same order as the map constructor; decode then reads values into arrays that already
		// hold the defaults.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates an element with all properties set to default values.
	 * 
	 * @throws QuickletException
	 */
	public ModuleLedIndicatorBaseElem() throws QuickletException
	{
		// Leaves every slot at the defaults written by initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
		initArrays();

	}

	private static void createElementTypeDescription()
	{
		// Position 0 of the parent property list is replaced by the address entry below rather
		// than added, so the merged list is one shorter than the sum of both lists.
		final int[] overwrittenPropertyIndexList =
		{
			0,
		};
		// Nine entries: the overriding address property plus eight new ones.
		final PropertyDescription[] propertyList = new PropertyDescription[9];
		// No references are added; the empty array keeps the merge code below uniform.
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

		try
		{

			// Redefines the parent's address property; its value lives in int slot 0, whose
			// default initDerivedPropertiesArrays sets to 20.
			propertyList[0] = elementServices.createPropertyDescription(
				"address",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				0, 27,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			propertyList[1] = elementServices.createPropertyDescription(
				"fwAddress",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				INT_fwAddress, 28,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			// Version values get a 0.0.0 default; the Version class is loaded once and cached in
			// versionClass.
			propertyList[2] = elementServices.createPropertyDescription(
				"fwVersion",
				ElementPropertyType.VERSION, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				OBJECT_fwVersion, 29,
				(versionClass == null) ? versionClass = loadClass("com.siemens.fsp.epos.tl.Version") : versionClass,
				elementServices.getFeatureCodecVersion(), TypeLibrary.createVersion("0.0.0"));

			propertyList[3] = elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				INT_hwAddress, 30,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			propertyList[4] = elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				INT_hwCategory, 31,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			propertyList[5] = elementServices.createPropertyDescription(
				"hwName",
				ElementPropertyType.STRING, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				OBJECT_hwName, 32,
				(stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass,
				elementServices.getFeatureCodecString(), "");

			propertyList[6] = elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				INT_hwType, 33,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			propertyList[7] = elementServices.createPropertyDescription(
				"hwVersion",
				ElementPropertyType.INT, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				INT_hwVersion, 34,
				int.class,
				elementServices.getFeatureCodecInt(), null);

			// Stored in the boolean array at index 3, so the element type, Java class and codec
			// must all be the boolean variants.
			propertyList[8] = elementServices.createPropertyDescription(
				"suppressLedTest",
				ElementPropertyType.BOOLEAN, // type
				FeatureCategory.CONFIG, // mode
				false, // readOnly
				true, // must be defined
				1, 1, // min, max valueCount
				false,
				BOOLEAN_suppressLedTest, 35,
				boolean.class,
				elementServices.getFeatureCodecBoolean(), null);

		}
		catch (final RuntimeException e)
		{
			// Any RuntimeException from building the property descriptions is logged and rethrown
			// with only the formatted message, so callers get a plain RuntimeException naming this
			// class.
			final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
			{
				"ModuleLedIndicatorBaseElem"
			}, e);
			log.logp(Level.ERROR, "ModuleLedIndicatorBaseElem", "static()", msg);
			throw new RuntimeException(msg);
		}

		// Built outside the try, so a failure here propagates without the logged message; exactly
		// one child (min and max 1) is kept at child group index 6.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"incidentIncompatibleFirmware",
			FeatureCategory.CONFIG, // mode
			"IncidentFaultFirmwareIncompatibleElem", // childElementIdentifier
			true, // must be defined
			1, 1, // min, max subgroupCount
			false,
			childGroup_incidentIncompatibleFirmware, // index to static array list
			42,
			(dsElementClass == null) ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());

		// Full set of commands this element type accepts, handed to the description unchanged.
		final CommandInfo[] commandInfos =
		{
			CommandPoolImpl.rqLedTestOff,
			CommandPoolImpl.rqLedTestOn,
			CommandPoolImpl.rqReportHwVersion,
			CommandPoolImpl.rqReportSwVersion,
			CommandPoolImpl.rqResetModule,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqUpdateIncompatibleFirmware
		};

		// Parent entries come first in each merged list, followed by this class's entries.
		final PropertyDescription[] fatherProperties = ModuleElem.elementTypeDescription().getPropertyList();
		// The expected size is parent count plus 9 minus 1 overwritten entry; for example a parent
		// list of 27 gives 35 entries, and the same expression sizes the array passed to toArray.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
			(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[
			(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

		// References and child groups are plain concatenations with no overrides.
		final ReferenceDescription[] fatherReferences = ModuleElem.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[
			fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		final ChildGroupDescription[] fatherChildGroups = ModuleElem.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
			fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The field is assigned only after every part is built, so an exception above leaves it
		// null and the next caller tries again.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.MODULE,
			"ModuleLedIndicatorBaseElem",
			false,
			45);

	}

	private void initArrays()
	{
		// Each instance gets fresh arrays sized for both the parent's slots and the ones added
		// here.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults are written last, once all arrays exist.
		initDerivedPropertiesArrays();
	}

	/**
	 * Sets the default values of the properties of this element, including
	 * the overwritten address default.
	 */
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are written first so the slot 0 override below takes effect.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[INT_fwAddress] = 0;
		featureArray.intProperties[INT_hwAddress] = 0;
		featureArray.intProperties[INT_hwCategory] = 0;
		featureArray.intProperties[INT_hwType] = 0;
		featureArray.intProperties[INT_hwVersion] = 0;
		featureArray.booleanProperties[BOOLEAN_suppressLedTest] = false;
		// The overwritten address default: 20 replaces whatever the parent placed in int slot 0.
		featureArray.intProperties[0] = 20;
	}

	/**
	 * Returns the static description; it is non-null for any constructed instance, since
	 * construction builds it.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
	/**
	 * Builds the description when needed, so it is usable before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}
	public String[] getSuperElements()
	{
		String[] arrayToReturn;

		// A copy, so callers cannot change the shared static array.
		arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

		return arrayToReturn;
	}
	public int getFwAddress()
	{
		// Getters read slots directly, without the lock the setters take.
		return featureArray.intProperties[INT_fwAddress];
	}
	public Version getFwVersion()
	{
		return (Version)featureArray.objectProperties[OBJECT_fwVersion];
	}
	public int getHwAddress()
	{
		return featureArray.intProperties[INT_hwAddress];
	}
	public int getHwCategory()
	{
		return featureArray.intProperties[INT_hwCategory];
	}
	public String getHwName()
	{
		return (String)featureArray.objectProperties[OBJECT_hwName];
	}
	public int getHwType()
	{
		return featureArray.intProperties[INT_hwType];
	}
	public int getHwVersion()
	{
		return featureArray.intProperties[INT_hwVersion];
	}
	public Object getProxy()
	{
		return featureArray.objectProperties[OBJECT_proxy];
	}
	public boolean getSuppressLedTest()
	{
		return featureArray.booleanProperties[BOOLEAN_suppressLedTest];
	}
	/**
	 * An unchanged value returns true without persisting or notifying; on a change the slot is
	 * written first and then stored via merged property entry 27, and if storing fails it returns
	 * false with the new value still in memory and no notification sent.
	 */
	public final boolean setFwAddress(final int value)
	{
		synchronized (this)
		{
			if (value != featureArray.intProperties[INT_fwAddress])
			{
				featureArray.intProperties[INT_fwAddress] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[27], 27))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setFwVersion(final Version value)
	{
		synchronized (this)
		{
			// equals is called on the argument, so a null value throws NullPointerException;
			// otherwise it follows the setFwAddress flow with entry 28.
			if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion]))
			{
				featureArray.objectProperties[OBJECT_fwVersion] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[28], 28))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setHwAddress(final int value)
	{
		synchronized (this)
		{
			if (value != featureArray.intProperties[INT_hwAddress])
			{
				featureArray.intProperties[INT_hwAddress] = value;
				// Same flow as setFwAddress, storing through entry 29.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[29], 29))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setHwCategory(final int value)
	{
		synchronized (this)
		{
			if (value != featureArray.intProperties[INT_hwCategory])
			{
				featureArray.intProperties[INT_hwCategory] = value;
				// Same flow as setFwAddress, storing through entry 30.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[30], 30))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setHwName(final String value)
	{
		synchronized (this)
		{
			// As in setFwVersion, a null value throws NullPointerException; storing goes through
			// entry 31.
			if (!value.equals(featureArray.objectProperties[OBJECT_hwName]))
			{
				featureArray.objectProperties[OBJECT_hwName] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setHwType(final int value)
	{
		synchronized (this)
		{
			if (value != featureArray.intProperties[INT_hwType])
			{
				featureArray.intProperties[INT_hwType] = value;
				// Same flow as setFwAddress, storing through entry 32.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setHwVersion(final int value)
	{
		synchronized (this)
		{
			if (value != featureArray.intProperties[INT_hwVersion])
			{
				featureArray.intProperties[INT_hwVersion] = value;
				// Same flow as setFwAddress, storing through entry 33.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[33], 33))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setProxy(final Object value)
	{
		synchronized (this)
		{
			// Compares by reference and has no storing step, so this setter always returns true.
			if (value != featureArray.objectProperties[OBJECT_proxy])
			{
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public final boolean setSuppressLedTest(final boolean value)
	{
		synchronized (this)
		{
			if (value != featureArray.booleanProperties[BOOLEAN_suppressLedTest])
			{
				featureArray.booleanProperties[BOOLEAN_suppressLedTest] = value;
				// Same flow as setFwAddress, storing through entry 34.
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[34], 34))
				{
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
	{
		// Returns the single member of child group 6, cast to the incident element type.
		return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
	}

	/**
	 * Adds the given child to the incidentIncompatibleFirmware child group.
	 * 
	 * @param child the child element to add
	 * @return the result of {@code addChild}
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static accessor, so the description is built if needed; the declared exceptions
		// come from addChild.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * Removes the given child from the incidentIncompatibleFirmware child
	 * group.
	 * 
	 * @param child the child element to remove
	 * @return the result of {@code removeChild}
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentIncompatibleFirmware(final IncidentFaultFirmwareIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Looks up the same child group description as the add method and passes it to
		// removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
	}

	/**
	 * Loads a class by name; a missing class is reported as a
	 * NoClassDefFoundError.
	 * 
	 * @param fullQualifiedClassName The full qualified name of the class to load.
	 * @return The loaded class.
	 */
	static Class loadClass(final String fullQualifiedClassName)
	{
		try
		{
			return Class.forName(fullQualifiedClassName);
		}
		catch (final ClassNotFoundException e)
		{
			// Converts the checked ClassNotFoundException into an Error, so the conditional
			// expressions that call this need no try block; only the message is kept.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


}
