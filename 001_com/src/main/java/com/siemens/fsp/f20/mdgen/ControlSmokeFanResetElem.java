/*
 * Defines a fire-discipline control element that extends ControlSuperordinateElem with a fan-reset
 * timeout, a replacement manualActivationAllowed property and two single-child groups for cause
 * and effect. One static ElementTypeDescription is built lazily by merging the parent's
 * description with these additions, and every instance shares it. Each public constructor first
 * chains to the protected constructor, which guarantees the description exists. It then allocates
 * and defaults the feature arrays, and only after that fills them from a map or a byte buffer.
 */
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

import java.util.List;
import java.util.Map;

/**
 *
 * This class is used for reset of a SmokeControl.
 */
public class ControlSmokeFanResetElem extends  ControlSuperordinateElem
{
	/**
	 * SuperElements of this element.
	 */
	private static final String superElements[]=
	{
		"ControlSmokeFanResetElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlInterface",
		"ControlProtectionElem",
		"ControlSuperordinateElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * Null until createElementTypeDescription runs; from then on it is reused by every instance
	 * and by the static accessor.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * These counts size the featureArray slots and must stay at least one above the highest index
	 * used. For example, the long count of 5 makes index 4 the last long slot, and the object
	 * count of 11 makes index 10 the last object slot.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 5;
	/**
	 * Index for activationTimeoutFanReset property.
	 */
	protected static final int LONG_activationTimeoutFanReset = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * With 16 groups, indexes 14 and 15 below are the last two slots.
	 */
	private static final int CHILD_GROUPS_COUNT = 16;
	/**
	 * Index for causeGroupFanReset child element group.
	 */
	protected static final int childGroup_causeGroupFanReset = 14;
	/**
	 * Index for effectGroupFanReset child element group.
	 */
	protected static final int childGroup_effectGroupFanReset = 15;


	/**
	 * Building the shared description here means it exists before any public constructor reads it
	 * through initArrays, setFields or decode.
	 */
	protected ControlSmokeFanResetElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		if(elementTypeDescription==null) createElementTypeDescription();
	}

	/**
	 * This constructor creates this element with properties containing the given values.
	 */
	public ControlSmokeFanResetElem(Map propertiesAndReferences) throws QuickletException
	{
		// initArrays must run before setFields because setFields writes into the arrays it
		// allocates. Values from the map then replace the defaults set there.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor creates this element decoding properties from byte coded form.
	 */
	public ControlSmokeFanResetElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// decode fills the freshly allocated and defaulted arrays, so fields missing from the
		// buffer keep their defaults.
		decode(buffer);
	}

	/**
	 * This constructor creates this element with standard values.
	 */
	public ControlSmokeFanResetElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription()
	{
		// Holds the parent property positions that are replaced rather than appended. Its length
		// is subtracted from the merged list size below.
		int[] overwrittenPropertyIndexList={1};

		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

		try{
				// Stored in long slot 4. The null default here does not set the value;
				// initDerivedPropertiesArrays writes 10000L when the arrays are created.
				propertyList[0] = elementServices.createPropertyDescription(
						"activationTimeoutFanReset",
						ElementPropertyType.DURATION,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						LONG_activationTimeoutFanReset,
						28,
						long.class,
						elementServices.getFeatureCodecDuration(),
						null);
				// Uses the literal object slot 10, which is the last object slot. The enum class
				// is resolved once and cached in a static field.
				propertyList[1] = elementServices.createPropertyDescription(
						"manualActivationAllowed",
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						10,
						29,
						manualActivationAllowedEnumClass == null ? manualActivationAllowedEnumClass = classForName("com.siemens.fsp.f20.mdgen.ManualActivationAllowedEnum") : manualActivationAllowedEnumClass,
						elementServices.getFeatureCodecEnum(),
						ManualActivationAllowedEnum.BY_COMMAND_FROM_ANYWHERE_OR_INPUTS);
		}
		catch(RuntimeException  ex)
		{
			// Any runtime failure while building the property descriptions is logged and rethrown
			// with a formatted message, so the element type cannot be set up half-built.
			String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ControlSmokeFanResetElem"},ex);
			log.logp(Level.ERROR,"ControlSmokeFanResetElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// The getters read both groups with getSingle at indexes 14 and 15.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"causeGroupFanReset",
			FeatureCategory.CONFIG,
			"CauseGroupFanResetElem",
			true,
			1,
			1,
			false,
			childGroup_causeGroupFanReset,
			44,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
			"effectGroupFanReset",
			FeatureCategory.CONFIG,
			"EffectGroupFanResetElem",
			true,
			1,
			1,
			false,
			childGroup_effectGroupFanReset,
			45,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());

		// Commands are listed explicitly here and are not taken from the parent description.
		CommandInfo  commandInfos[]= new CommandInfo[7];
		commandInfos[0]=CommandPoolImpl.rqActivateProtection;
		commandInfos[1]=CommandPoolImpl.rqBeginControlTest;
		commandInfos[2]=CommandPoolImpl.rqDeactivate;
		commandInfos[3]=CommandPoolImpl.rqEndControlTest;
		commandInfos[4]=CommandPoolImpl.rqOff;
		commandInfos[5]=CommandPoolImpl.rqOn;
		commandInfos[6]=CommandPoolImpl.rqSetCustomerText;

		PropertyDescription[] fatherProperties = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
		// The merged size is parent count plus new count minus overwritten count. With N parent
		// properties, that is N + 2 - 1 = N + 1 entries.
		List newPropertys = copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,(fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		ReferenceDescription[] fatherReferences = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so this copy holds exactly the parent's references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
		// The new groups are appended after the parent's groups, keeping the parent's group
		// positions unchanged.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		// The merged lists plus the category and name form the single shared type description.
		elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.CTRL_SMOKE_FAN_RESET,
		"ControlSmokeFanResetElem",
		false,
		47);
	}

	private void initArrays()
	{
		// Fresh arrays replace any earlier ones, so each instance gets its own storage.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Called last so the parent's defaults and this class's defaults land in the newly
		// allocated arrays.
		initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays()
	{
		// The parent's defaults are set first, and this class then adds its own slot.
		super.initDerivedPropertiesArrays();
		// Default for the fan-reset timeout, used unless setFields or decode later overwrite it.
		featureArray.longProperties[LONG_activationTimeoutFanReset] = 10000L;
	}

	/**
	 * Unlike the static accessor, this does not build the description. It relies on the
	 * constructor having already done so.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		// Lazily builds the description so that callers with no instance, such as the add and
		// remove methods, always get a non-null value.
		if(elementTypeDescription==null) createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// Returns a copy so callers cannot change the shared static array.
		String arrayToReturn[]=new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Can be read with the function getActivationTimeoutFanReset().
	 * @return value of activationTimeoutFanReset property
	 */
	public long getActivationTimeoutFanReset()
	{
		return featureArray.longProperties[LONG_activationTimeoutFanReset];
	}


	/**
	 * This function returns ChildGroupCauseGroupFanReset
	 * @return ChildGroupCauseGroupFanReset element
	 */
	public CauseGroupFanResetElem getCauseGroupFanReset()
	{
		// The cast assumes only a CauseGroupFanResetElem was stored in group 14, which
		// addToCauseGroupFanReset enforces through its parameter type.
		return (CauseGroupFanResetElem)featureArray.childGroupList.getSingle(childGroup_causeGroupFanReset);
	}

	/**
	 * This function returns ChildGroupEffectGroupFanReset
	 * @return ChildGroupEffectGroupFanReset element
	 */
	public EffectGroupFanResetElem getEffectGroupFanReset()
	{
		return (EffectGroupFanResetElem)featureArray.childGroupList.getSingle(childGroup_effectGroupFanReset);
	}

	/**
	 * Use this function to add a element to ChildGroupCauseGroupFanReset.
	 * @param child child element to add to ChildGroupCauseGroupFanReset
	 * @return index of added child
	 */
	public int addToCauseGroupFanReset(CauseGroupFanResetElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// addChild checks the child against the group description and can throw
		// NotInConfigurationModeException, ClassCastException or IllegalArgumentException as
		// declared.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupFanReset));
	}

	/**
	 * Use this function to remove a element from ChildGroupCauseGroupFanReset.
	 * @param child child element to remove from ChildGroupCauseGroupFanReset
	 * @return index of removed child
	 */
	public int removeFromCauseGroupFanReset(CauseGroupFanResetElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupFanReset));
	}
	/**
	 * Use this function to add a element to ChildGroupEffectGroupFanReset.
	 * @param child child element to add to ChildGroupEffectGroupFanReset
	 * @return index of added child
	 */
	public int addToEffectGroupFanReset(EffectGroupFanResetElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanReset));
	}

	/**
	 * Use this function to remove a element from ChildGroupEffectGroupFanReset.
	 * @param child child element to remove from ChildGroupEffectGroupFanReset
	 * @return index of removed child
	 */
	public int removeFromEffectGroupFanReset(EffectGroupFanResetElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Mirrors the add method, returning the index the child had before removal.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanReset));
	}

	/**
	 * The nested interface contains the same commands as the corresponding element.
	 */
	public interface Commands extends ControlSuperordinateElem.Commands {}

	/**
	 * Cache the Class objects resolved on first use while building the descriptions.
	 */
	static Class manualActivationAllowedEnumClass;
	static Class dsElementClass;

	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className)
	{
		try
		{
			// Converting ClassNotFoundException to NoClassDefFoundError lets callers in expression
			// context avoid a checked exception.
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
