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

/**
 *
 * This class is used for SmokeControl function.
 */
public class ControlSmokeElem extends  ControlSuperordinateElem
{
	/**
	 * SuperElements of this element.
	 */
	private static final String superElements[]=
	{
		"ControlSmokeElem",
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
	 * Shared by every instance and built lazily on first use; the null check and assignment are
	 * not synchronized, so concurrent first use may build it more than once.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * These counts size the per-instance feature arrays and must cover every index used here and
	 * in the superclass; for example, LONG_PROPERTIES_COUNT 6 allows longProperties indices 0 to
	 * 5.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 6;
	/**
	 * Index for activationDelayTcFanActivation property.
	 */
	protected static final int LONG_activationDelayTcFanActivation = 4;
	/**
	 * Index for activationDelayTcSmokeVent property.
	 */
	protected static final int LONG_activationDelayTcSmokeVent = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	/**
	 * Thirteen slots, so the two enum-typed delay properties at indices 11 and 12 are the last
	 * entries.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	/**
	 * Index for activationDelayTcTypeFanActivation property.
	 */
	protected static final int OBJECT_activationDelayTcTypeFanActivation = 11;
	/**
	 * Index for activationDelayTcTypeSmokeVent property.
	 */
	protected static final int OBJECT_activationDelayTcTypeSmokeVent = 12;
	/**
	 * Seventeen groups: the superclass groups take the earlier slots and the three groups added
	 * here use 14, 15 and 16.
	 */
	private static final int CHILD_GROUPS_COUNT = 17;
	/**
	 * Index for causeGroupSmoke child element group.
	 */
	protected static final int childGroup_causeGroupSmoke = 14;
	/**
	 * Index for effectGroupFanActivation child element group.
	 */
	protected static final int childGroup_effectGroupFanActivation = 15;
	/**
	 * Index for effectGroupSmokeVent child element group.
	 */
	protected static final int childGroup_effectGroupSmokeVent = 16;


	protected ControlSmokeElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		// The type description is built once per class and shared by all instances; the first
		// constructed element builds it if no static caller has done so yet.
		if(elementTypeDescription==null) createElementTypeDescription();
	}

	/**
	 * This constructor creates this element with properties containing the given values.
	 */
	public ControlSmokeElem(Map propertiesAndReferences) throws QuickletException
	{
		// Chaining to the protected constructor guarantees the type description exists before the
		// arrays are sized and the values are applied.
		this(dsElementInitializerObject);
		initArrays();
		// The arrays must be allocated and defaulted before the given values are applied, or those
		// values would be overwritten by the defaults.
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor creates this element decoding properties from byte coded form.
	 */
	public ControlSmokeElem(DecodeData buffer) throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
		// Decoding runs after initArrays, so values missing from the buffer keep their defaults.
		decode(buffer);
	}

	/**
	 * This constructor creates this element with standard values.
	 */
	public ControlSmokeElem() throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this type's description by appending its own properties and child groups after those
	 * of ControlSuperordinateElem. Parent entries keep their positions, so the parent's
	 * description must be complete before this method runs.
	 */
	private static void createElementTypeDescription()
	{
		PropertyDescription[] propertyList = new PropertyDescription[4];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		// Any runtime failure while describing a property is logged and rethrown with a
		// class-specific message, so the type description stays null.
		try{
				propertyList[0] = elementServices.createPropertyDescription(
						"activationDelayTcFanActivation",
						ElementPropertyType.DURATION,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						LONG_activationDelayTcFanActivation,
						28,
						long.class,
						elementServices.getFeatureCodecDuration(),
						null);
				propertyList[1] = elementServices.createPropertyDescription(
						"activationDelayTcSmokeVent",
						ElementPropertyType.DURATION,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						LONG_activationDelayTcSmokeVent,
						29,
						long.class,
						elementServices.getFeatureCodecDuration(),
						null);
				propertyList[2] = elementServices.createPropertyDescription(
						"activationDelayTcTypeFanActivation",
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						OBJECT_activationDelayTcTypeFanActivation,
						30,
						controlTcEnumClass == null ? controlTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlTcEnum") : controlTcEnumClass,
						elementServices.getFeatureCodecEnum(),
						ControlTcEnum.TC_DISABLED);
				propertyList[3] = elementServices.createPropertyDescription(
						"activationDelayTcTypeSmokeVent",
						ElementPropertyType.ENUM,
						FeatureCategory.CONFIG,
						false,
						false,
						1,
						1,
						false,
						OBJECT_activationDelayTcTypeSmokeVent,
						31,
						controlTcEnumClass == null ? controlTcEnumClass = classForName("com.siemens.fsp.f20.mdgen.ControlTcEnum") : controlTcEnumClass,
						elementServices.getFeatureCodecEnum(),
						ControlTcEnum.TC_DISABLED);
		}
		catch(RuntimeException  ex)
		{
			String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"ControlSmokeElem"},ex);
			log.logp(Level.ERROR,"ControlSmokeElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}

		// Each group holds exactly one mandatory child; its index must match the constant used by
		// the getter and by the add and remove methods.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"causeGroupSmoke",
			FeatureCategory.CONFIG,
			"CauseGroupSmokeElem",
			true,
			1,
			1,
			false,
			childGroup_causeGroupSmoke,
			46,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
			"effectGroupFanActivation",
			FeatureCategory.CONFIG,
			"EffectGroupFanActivationElem",
			true,
			1,
			1,
			false,
			childGroup_effectGroupFanActivation,
			47,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
			"effectGroupSmokeVent",
			FeatureCategory.CONFIG,
			"EffectGroupSmokeVentElem",
			true,
			1,
			1,
			false,
			childGroup_effectGroupSmokeVent,
			48,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
			elementServices.getFeatureCodecChildGroup());

		CommandInfo  commandInfos[]= new CommandInfo[7];
		commandInfos[0]=CommandPoolImpl.rqActivateProtection;
		commandInfos[1]=CommandPoolImpl.rqBeginControlTest;
		commandInfos[2]=CommandPoolImpl.rqDeactivate;
		commandInfos[3]=CommandPoolImpl.rqEndControlTest;
		commandInfos[4]=CommandPoolImpl.rqOff;
		commandInfos[5]=CommandPoolImpl.rqOn;
		commandInfos[6]=CommandPoolImpl.rqSetCustomerText;

		// Parent entries come first, so the indices the parent uses remain valid for this
		// subclass.
		PropertyDescription[] fatherProperties = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		ReferenceDescription[] fatherReferences = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		ChildGroupDescription[] fatherChildGroups = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.CTRL_SMOKE,
		"ControlSmokeElem",
		false,
		50);
	}

	private void initArrays()
	{
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The child group list is sized to include the three groups this class adds at indices 14
		// to 16.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * The superclass sets its defaults first; this method then sets both activation delays to
	 * 5000, which matches milliseconds if the duration codec works in that unit.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();
		featureArray.longProperties[LONG_activationDelayTcFanActivation] = 5000L;
		featureArray.longProperties[LONG_activationDelayTcSmokeVent] = 5000L;
	}

	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription()
	{
		// Static callers may need the description before any instance exists, so it is built here
		// on demand.
		if(elementTypeDescription==null) createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// A copy is returned so that callers cannot change the shared static array.
		String arrayToReturn[]=new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Can be read with the function getActivationDelayTcFanActivation().
	 * @return value of activationDelayTcFanActivation property
	 */
	public long getActivationDelayTcFanActivation()
	{
		return featureArray.longProperties[LONG_activationDelayTcFanActivation];
	}

	/**
	 * Can be read with the function getActivationDelayTcSmokeVent().
	 * @return value of activationDelayTcSmokeVent property
	 */
	public long getActivationDelayTcSmokeVent()
	{
		return featureArray.longProperties[LONG_activationDelayTcSmokeVent];
	}

	/**
	 * Can be read with the function getActivationDelayTcTypeFanActivation().
	 * @return value of activationDelayTcTypeFanActivation property
	 */
	public ControlTcEnum getActivationDelayTcTypeFanActivation()
	{
		return (ControlTcEnum)featureArray.objectProperties[OBJECT_activationDelayTcTypeFanActivation];
	}

	/**
	 * Can be read with the function getActivationDelayTcTypeSmokeVent().
	 * @return value of activationDelayTcTypeSmokeVent property
	 */
	public ControlTcEnum getActivationDelayTcTypeSmokeVent()
	{
		return (ControlTcEnum)featureArray.objectProperties[OBJECT_activationDelayTcTypeSmokeVent];
	}


	/**
	 * This function returns ChildGroupCauseGroupSmoke
	 * @return ChildGroupCauseGroupSmoke element
	 */
	public CauseGroupSmokeElem getCauseGroupSmoke()
	{
		// Returns the single child of this group; the cast fails if the group holds some other
		// element type.
		return (CauseGroupSmokeElem)featureArray.childGroupList.getSingle(childGroup_causeGroupSmoke);
	}

	/**
	 * This function returns ChildGroupEffectGroupFanActivation
	 * @return ChildGroupEffectGroupFanActivation element
	 */
	public EffectGroupFanActivationElem getEffectGroupFanActivation()
	{
		return (EffectGroupFanActivationElem)featureArray.childGroupList.getSingle(childGroup_effectGroupFanActivation);
	}

	/**
	 * This function returns ChildGroupEffectGroupSmokeVent
	 * @return ChildGroupEffectGroupSmokeVent element
	 */
	public EffectGroupSmokeVentElem getEffectGroupSmokeVent()
	{
		return (EffectGroupSmokeVentElem)featureArray.childGroupList.getSingle(childGroup_effectGroupSmokeVent);
	}

	/**
	 * Use this function to add a element to ChildGroupCauseGroupSmoke.
	 * @param child child element to add to ChildGroupCauseGroupSmoke
	 * @return index of added child
	 */
	public int addToCauseGroupSmoke(CauseGroupSmokeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// The group description is fetched through elementTypeDescription() so that it is built if
		// it is still missing; the add fails unless the configuration mode allows it.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSmoke));
	}

	/**
	 * Use this function to remove a element from ChildGroupCauseGroupSmoke.
	 * @param child child element to remove from ChildGroupCauseGroupSmoke
	 * @return index of removed child
	 */
	public int removeFromCauseGroupSmoke(CauseGroupSmokeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupSmoke));
	}
	/**
	 * Use this function to add a element to ChildGroupEffectGroupFanActivation.
	 * @param child child element to add to ChildGroupEffectGroupFanActivation
	 * @return index of added child
	 */
	public int addToEffectGroupFanActivation(EffectGroupFanActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanActivation));
	}

	/**
	 * Use this function to remove a element from ChildGroupEffectGroupFanActivation.
	 * @param child child element to remove from ChildGroupEffectGroupFanActivation
	 * @return index of removed child
	 */
	public int removeFromEffectGroupFanActivation(EffectGroupFanActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupFanActivation));
	}
	/**
	 * Use this function to add a element to ChildGroupEffectGroupSmokeVent.
	 * @param child child element to add to ChildGroupEffectGroupSmokeVent
	 * @return index of added child
	 */
	public int addToEffectGroupSmokeVent(EffectGroupSmokeVentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSmokeVent));
	}

	/**
	 * Use this function to remove a element from ChildGroupEffectGroupSmokeVent.
	 * @param child child element to remove from ChildGroupEffectGroupSmokeVent
	 * @return index of removed child
	 */
	public int removeFromEffectGroupSmokeVent(EffectGroupSmokeVentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupSmokeVent));
	}


	/**
	 * The nested interface contains the same commands as the corresponding element.
	 */
	public interface Commands extends ControlSuperordinateElem.Commands {}

	static Class controlTcEnumClass;
	static Class dsElementClass;

	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			// A missing enum or element class is treated as a fatal linkage error rather than a
			// checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
