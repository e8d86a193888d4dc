/*
 * Describes a CPU module element type that extends its parent by overriding four inherited int
 * properties, adding two firmware child groups and listing five commands. The shared static type
 * description is built lazily, on the first construction or the first elementTypeDescription()
 * call, by merging the parent's property, reference and child-group lists with the local ones.
 * Each public constructor runs the protected constructor, then sizes the per-instance feature
 * arrays and applies defaults, and only then fills fields from a map or a decoded buffer. Child
 * getters and add/remove methods reach the two groups through the fixed indexes 8 and 9.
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

public class ModuleCPUFcm20xxElem
		extends ModuleCPUElem {
	
	/*
		OFFSETS
	*/
	
	// properties
	
	private static final int INT_PROPERTIES_COUNT		   = 15;
	/**
	 * Together with INT_PROPERTIES_COUNT, these size the arrays that initArrays allocates for
	 * every instance; the 15 int slots cover index 13, the highest one written by
	 * initDerivedPropertiesArrays.
	 */
	private static final int LONG_PROPERTIES_COUNT		   = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT	   = 3;
	private static final int OBJECT_PROPERTIES_COUNT       = 14;
	
	// child groups
	private static final int CHILD_GROUPS_COUNT            = 10;
	/**
	 * Index of child group "firmwareCpld" (<code>FirmwareFcm20xxCpldElem</code>)
	 */
	protected static final int childGroup_firmwareCpld = 8;
	/**
	 * Index of child group "firmwareMainbAppl" (<code>FirmwareFcm20xxMainbApplElem</code>)
	 */
	protected static final int childGroup_firmwareMainbAppl = 9;
	
	/**
	 * The type's own name comes first, followed by the parent and interface names;
	 * getSuperElements hands out copies so this shared array is not exposed.
	 */
	private static final String[] superElements = {
		"ModuleCPUFcm20xxElem",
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
		"ModuleCPUElem",
		"ModuleElem",
		"ModuleInterface",
		"PhysicalElemInterface",
		"QbusInterface",
		"ReferenceableInterface"
	};
	
	
	/**
	 * Shared by all instances and null until createElementTypeDescription first runs; both the
	 * protected constructor and elementTypeDescription() check it before use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * Builds the shared description after the parent constructor runs but allocates no arrays, so
	 * each public constructor calls initArrays next.
	 */
	protected ModuleCPUFcm20xxElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if ( elementTypeDescription == null) {
			ModuleCPUFcm20xxElem.createElementTypeDescription();		
		}
	}
		
	/**
	 * initArrays must run before setFields, because setFields writes into the arrays it allocates.
	 */
	public ModuleCPUFcm20xxElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor: allocate and default the arrays first, then let decode
	 * overwrite them from the buffer.
	 */
	public ModuleCPUFcm20xxElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ModuleCPUFcm20xxElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * The parent's description is fetched (and built lazily) before merging, so this method
	 * depends on the parent type being initializable.
	 */
	private static void createElementTypeDescription() {
 		// The length of this list is subtracted when sizing the merged property list, so replacing
 		// four entries with four new ones keeps the merged count equal to the parent's, e.g. 20 +
 		// 4 - 4 = 20.
 		int[] overwrittenPropertyIndexList = {
			0,
			1,
			2,
			3
		};
     	PropertyDescription[] propertyList = new PropertyDescription[4];
     	// No local references, so the merged reference list is exactly the parent's list.
     	ReferenceDescription[] referenceList = new ReferenceDescription[0];
     	ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
     	try {
					
			// The ninth arguments of the four properties (0, 11, 12, 13) match the intProperties
			// slots that initDerivedPropertiesArrays fills with defaults.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"address",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				0,
				34,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);
								
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				11,
				35,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				12,
				36,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				13,
				37,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);

			}
		catch (RuntimeException e)
			{
				// A failure in any property description is logged and rethrown, so
				// elementTypeDescription stays null and the calling constructor fails.
				String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
																  new String[] {"ModuleCPUFcm20xxElem"}, e);
				AbstractDsElement.log.logp(Level.ERROR, "ModuleCPUFcm20xxElem", "static()", msg.toString());
				throw new RuntimeException(msg);
			    }
					
		// Uses childGroup_firmwareCpld as the group index, the same index the getter and the
		// add/remove methods use; dsElementClass is loaded once and then reused.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"firmwareCpld",
			FeatureCategory.CONFIG,
			"FirmwareFcm20xxCpldElem",
			true,
			1,
			1,
			false,
			childGroup_firmwareCpld,
			46,
			dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
			);

		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"firmwareMainbAppl",
			FeatureCategory.CONFIG,
			"FirmwareFcm20xxMainbApplElem",
			true,
			1,
			1,
			false,
			childGroup_firmwareMainbAppl,
			47,
			dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup()
			);
		
		// These five commands are passed as they are, without being merged with any parent command
		// list.
		CommandInfo[] commandInfos = new CommandInfo[5];
			commandInfos[0] = CommandPoolImpl.rqReportHwVersion;
			commandInfos[1] = CommandPoolImpl.rqReportSwVersion;
			commandInfos[2] = CommandPoolImpl.rqResetModule;
			commandInfos[3] = CommandPoolImpl.rqSetCustomerText;
			commandInfos[4] = CommandPoolImpl.rqUpdateIncompatibleFirmware;			
	 	PropertyDescription[] fatherProperties = ModuleCPUElem.elementTypeDescription().getPropertyList();
 		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
							fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
 	// The target array is sized with the same formula as the list, so toArray fills it exactly.
 	PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray( 
							new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
// Parent references are copied first and local ones appended; with zero local references this is a
// plain copy.
ReferenceDescription[] fatherReferences = ModuleCPUElem.elementTypeDescription().getReferenceList();
	ReferenceDescription[] newReferenceList = 
		new ReferenceDescription[fatherReferences.length + referenceList.length ];
	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
	// The two local groups are appended after the parent's groups, so their positions in the
	// merged list follow every parent entry.
	ChildGroupDescription[] fatherChildGroups = ModuleCPUElem.elementTypeDescription().getChildGroupList();
	ChildGroupDescription[] newChildGroupList = 
		new ChildGroupDescription[fatherChildGroups.length + childGroupList.length ];
	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
	// end inheritance stuff
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,	    	
			ElementCategory.MODULE,
			"ModuleCPUFcm20xxElem",
			false,
			50
			);
	}

	// called by constructors to guarantee initialization of arrays
	private void initArrays() {	
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
				// Child groups are created with CHILD_GROUPS_COUNT slots, which covers the indexes
				// 8 and 9 used below.
				featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);
		
		// Defaults run after allocation because they write into the arrays created above.
		initDerivedPropertiesArrays();
	}
	
	
	// sets the default values of the inherited address and hardware properties
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults are applied first, so the four assignments below override any
		// values it set in the same slots.
		super.initDerivedPropertiesArrays();
		featureArray.intProperties[0] = 101;
		featureArray.intProperties[11] = 69;
		featureArray.intProperties[12] = 1;
		featureArray.intProperties[13] = 22;
	}
	
	
	/**
	 * Returns the static field without a lazy check; it is non-null once any constructor has
	 * completed.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static accessor that builds the description on demand; the add and remove methods use it to
	 * look up child-group descriptions.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null) {
			ModuleCPUFcm20xxElem.createElementTypeDescription();
		}
		return elementTypeDescription;
	}



	public String[] getSuperElements() {
   		// A fresh copy is returned on each call, so callers cannot change the shared superElements
   		// array.
   		String[] arrayToReturn = new String[ModuleCPUFcm20xxElem.superElements.length];
    	System.arraycopy(ModuleCPUFcm20xxElem.superElements, 0, arrayToReturn, 0, ModuleCPUFcm20xxElem.superElements
            .length);
    	return arrayToReturn;
	}
		
    public FirmwareFcm20xxCpldElem getFirmwareCpld() {
		// getSingle reads the single entry of group 8, and the cast assumes the group holds a
		// FirmwareFcm20xxCpldElem.
		return (FirmwareFcm20xxCpldElem)featureArray.childGroupList.getSingle(childGroup_firmwareCpld);
	}
	
    public FirmwareFcm20xxMainbApplElem getFirmwareMainbAppl() {
		return (FirmwareFcm20xxMainbApplElem)featureArray.childGroupList.getSingle(childGroup_firmwareMainbAppl);
	}
	
	public int addToFirmwareCpld(FirmwareFcm20xxCpldElem child) 
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Delegates to addChild with group 8's description and returns its result; the declared
		// exceptions come from that call.
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_firmwareCpld));
	}

	public int removeFromFirmwareCpld(FirmwareFcm20xxCpldElem child) 
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_firmwareCpld));
	}
				
	
	public int addToFirmwareMainbAppl(FirmwareFcm20xxMainbApplElem child) 
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same pattern as addToFirmwareCpld but for group 9.
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_firmwareMainbAppl));
	}

	public int removeFromFirmwareMainbAppl(FirmwareFcm20xxMainbApplElem child) 
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_firmwareMainbAppl));
	}

					

	/**
	 * Cache for the class loaded through loadClass, shared by both child-group descriptions.
	 */
	static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so a missing class
	 * aborts building the type description with an Error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

 /**
  * Adds no commands beyond the parent's Commands interface.
  */
 public interface Commands extends ModuleCPUElem.Commands{
 }

}
