/*
 * Defines one module element type and builds its static type description once, the first time a
 * constructor or elementTypeDescription() needs it. That build merges the parent type's property,
 * reference and child-group lists with this type's own entries, placing the parent's entries
 * first. Every public constructor first chains to the protected one, which makes sure the
 * description exists. It then sizes the per-instance feature arrays and writes fixed defaults, and
 * only then applies a property map or decodes a stream. Getters read those arrays by fixed index,
 * and add/remove methods pass the child-group description at the same index to
 * addChild/removeChild.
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

public class ModuleVoiceCPUVcc2001Elem extends ModuleVoiceCPUElem {
  
  /* **********************************************************************
   * This constants contain the sum of all POJO fields and inherited 
   * features from the element.																						
   * ***********************************************************************/
  private static final int INT_PROPERTIES_COUNT = 14;
  /**
   * Together with INT_PROPERTIES_COUNT these sizes give the slot counts that initArrays allocates
   * for each value kind; any index used by a description or getter must stay below the count for
   * its kind.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 15;

  /**
   * Slot of speakerLineVoltage in objectProperties; 14 is the last slot of the 15 allocated, and
   * it is the same index passed to that property's description in createElementTypeDescription.
   */
  protected static final int OBJECT_speakerLineVoltage = 14;

  /* **********************************************************************
   * This constants contain the indicies for the ChildGroups.				
   * ***********************************************************************/
  private static final int CHILD_GROUPS_COUNT = 18;

  /**
   * Indices 7 to 17 are the eleven child groups this type appends after the parent's groups; each
   * matches the index passed to its ChildGroupDescription, and getters and add/remove methods look
   * groups up by these numbers.
   */
  protected static final int childGroup_audioInputs = 7;
  protected static final int childGroup_audioOutput = 8;
  protected static final int childGroup_canBus = 9;
  protected static final int childGroup_digitalInputs = 10;
  protected static final int childGroup_firmwareCpld = 11;
  protected static final int childGroup_firmwareFpga = 12;
  protected static final int childGroup_incidentFault = 13;
  protected static final int childGroup_incidentFaultAudioLibrary = 14;
  protected static final int childGroup_incidentFaultAudioLibraryMissing = 15;
  protected static final int childGroup_incidentFaultAudioLibraryWrong = 16;
  protected static final int childGroup_incidentFaultVoiceMessageMissing = 17;

  /* **********************************************************************
   * This constants contain all superelements of this element.
   * ***********************************************************************/
  private static final String[] superElements;
  static {
    // Holds this type's own name followed by the names of the types it counts as; getSuperElements
    // hands out copies of this array, never the array itself.
    superElements = new String[] {"ModuleVoiceCPUVcc2001Elem", "ApplicationObjectInterface", 
                                   "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
                                   "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
                                   "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
                                   "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", 
                                   "ModuleVoiceCPUElem", "PhysicalElemInterface", "QbusInterface", 
                                   "ReferenceableInterface"};
  }
  /* ***********************************************************************
   * Create the static description of this element.
   * ***********************************************************************/
  private static ElementTypeDescription elementTypeDescription = null;

  /* **********************************************************************
   * This is a constructor without parameter checking, but with
   * the DsElementInitializationObject.
   * ***********************************************************************/
  protected ModuleVoiceCPUVcc2001Elem(DsElementInitializerObject initializerObject) {
    // The parent constructor runs first, then this type's static description is built if it is
    // still missing, so any later code on the instance can rely on it being non-null.
    super(initializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /* ***********************************************************************
   * This is a constructor to create an instance of this element from a 
   * PropertyMap.																								
   * ***********************************************************************/
  public ModuleVoiceCPUVcc2001Elem(Map propertiesAndReferences) throws QuickletException {
    // Chains to the protected constructor so the type description exists before the arrays are
    // allocated.
    this(dsElementInitializerObject);
    // Arrays and fixed defaults are set before setFields runs, so values taken from the map are
    // applied after the defaults.
    initArrays();
		setFields(propertiesAndReferences);

  }

  /* ***********************************************************************
   * This is a constructor to decode an instance of this element from a 
   * DecodeData stream.																						
   * ***********************************************************************/
  public ModuleVoiceCPUVcc2001Elem(DecodeData decodeData) throws QuickletException {
    // Same order as the map constructor: description, then arrays and defaults, then
    // decode(decodeData) applies the decoded values.
    this(dsElementInitializerObject);
    initArrays();
		decode(decodeData);
  }

  /* ***********************************************************************
   * This is the default constructor without parameters. 
   * It doesn't perform any check.
   * ***********************************************************************/
  public ModuleVoiceCPUVcc2001Elem() throws QuickletException {
    // Leaves the element with freshly sized arrays and only the defaults from
    // initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
	}

  /* ***********************************************************************
   * This is the wrapper of the static DsElement description.							
   * ***********************************************************************/
  private static void createElementTypeDescription(){	
		// if the features of superelement change, they should also be changed here.
		int [] overwrittenPropertyIndexList = {                0, 1, 2, 3};

		// Five own property descriptions; the first four take the places of the parent properties
		// listed in overwrittenPropertyIndexList, and only speakerLineVoltage adds a new entry.
		PropertyDescription[] propertyList                    = new PropertyDescription[5];
		// This type declares no references of its own, so the merged reference list below ends up
		// with exactly the parent's entries.
		ReferenceDescription[] referenceList                  = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList                = new ChildGroupDescription[11];

		// Property creation failures are caught as RuntimeException, logged under "static()" and
		// rethrown with the built message, so a broken description stops the caller instead of
		// leaving a partial list.
		try {
      propertyList[0]        = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 33, int.class, elementServices.getFeatureCodecInt(), null);
                                                                                                                                                                      
      propertyList[1]        = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 34, int.class, elementServices.getFeatureCodecInt(), null);
                                                                                                                                                                      
      propertyList[2]        = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 35, int.class, elementServices.getFeatureCodecInt(), null);
                                                                                                                                                                      
      propertyList[3]        = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 36, int.class, elementServices.getFeatureCodecInt(), null);
                                                                                                                                                                      
      // The enum class is loaded on first use and cached in speakerLineVoltageEnumClass, and
      // VOLTAGE_25V is passed as the last argument. If classForName fails, it throws
      // NoClassDefFoundError, which is an Error, not a RuntimeException, so the catch below
      // neither logs it nor wraps it.
      propertyList[4]        = elementServices.createPropertyDescription("speakerLineVoltage", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 37, (speakerLineVoltageEnumClass == null ? speakerLineVoltageEnumClass = classForName("com.siemens.fsp.f20.mdgen.SpeakerLineVoltageEnum") : speakerLineVoltageEnumClass), elementServices.getFeatureCodecEnum(), SpeakerLineVoltageEnum.VOLTAGE_25V);
		} catch (RuntimeException ex) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ModuleVoiceCPUVcc2001Elem"}, ex);
			log.logp(Level.ERROR, "ModuleVoiceCPUVcc2001Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
													   
		// Each group names the element type it holds and passes its slot index (7 to 17) and a
		// further number. The two groups with array getters, audioInputs and digitalInputs, are
		// built with 2, 2, true, while all the single-element groups use 1, 1, false.
		childGroupList[0] =  elementServices.createChildGroupDescription("audioInputs", FeatureCategory.CONFIG, "ChannelPhysInputAnalogAudioElem", true, 2, 2, true, 7, 45, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[1] =  elementServices.createChildGroupDescription("audioOutput", FeatureCategory.CONFIG, "ChannelPhysOutputAnalogAudioElem", true, 1, 1, false, 8, 46, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[2] =  elementServices.createChildGroupDescription("canBus", FeatureCategory.CONFIG, "LineCANBusElem", true, 1, 1, false, 9, 47, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[3] =  elementServices.createChildGroupDescription("digitalInputs", FeatureCategory.CONFIG, "ChannelPhysInputDigitalElem", true, 2, 2, true, 10, 48, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[4] =  elementServices.createChildGroupDescription("firmwareCpld", FeatureCategory.CONFIG, "FirmwareVcc2001CpldElem", true, 1, 1, false, 11, 49, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[5] =  elementServices.createChildGroupDescription("firmwareFpga", FeatureCategory.CONFIG, "FirmwareVcc2001FpgaElem", true, 1, 1, false, 12, 50, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[6] =  elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 13, 51, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[7] =  elementServices.createChildGroupDescription("incidentFaultAudioLibrary", FeatureCategory.CONFIG, "IncidentFaultAudioLibraryElem", true, 1, 1, false, 14, 52, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[8] =  elementServices.createChildGroupDescription("incidentFaultAudioLibraryMissing", FeatureCategory.CONFIG, "IncidentFaultAudioLibraryMissingElem", true, 1, 1, false, 15, 53, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[9] =  elementServices.createChildGroupDescription("incidentFaultAudioLibraryWrong", FeatureCategory.CONFIG, "IncidentFaultAudioLibraryWrongElem", true, 1, 1, false, 16, 54, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		childGroupList[10] =  elementServices.createChildGroupDescription("incidentFaultVoiceMessageMissing", FeatureCategory.CONFIG, "IncidentFaultVoiceMessageMissingElem", true, 1, 1, false, 17, 55, (dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), elementServices.getFeatureCodecChildGroup());
													   
		// The command set of this type is listed here in full; unlike properties and child groups,
		// it is not merged with the parent's list.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqDisableVoiceDiagnosticToolAccess,
			CommandPoolImpl.rqEnableVoiceDiagnosticToolAccess,
			CommandPoolImpl.rqReportHwVersion,
			CommandPoolImpl.rqReportSwVersion,
			CommandPoolImpl.rqResetModule,
			CommandPoolImpl.rqSetCustomerText
		};

    // add inherited features
    PropertyDescription[] fatherProperties = ModuleVoiceCPUElem.elementTypeDescription().getPropertyList();
		// The merged size is parent count plus own count minus overridden count. For a parent with
		// 13 properties that gives 13 + 5 - 4 = 14 entries: the four overridden ones replaced and
		// speakerLineVoltage added.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The target array passed to toArray has the same computed size, so a list of that length
    // fills it exactly.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // References are concatenated with the parent's first. With no own references, the copy at 175
    // copies zero elements.
    ReferenceDescription[] fatherReferences = ModuleVoiceCPUElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // The parent's child groups come first and this type's eleven follow, so the lookups by
    // childGroup_ index assume the parent's groups fill exactly the positions before 7.
    ChildGroupDescription[] fatherChildGroups = ModuleVoiceCPUElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists, the command set, the FIRE discipline and the MODULE category are
		// combined into the description stored in the static field that both accessors return.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
															newChildGroupList, commandInfos, Discipline.FIRE, 
															ElementCategory.MODULE, "ModuleVoiceCPUVcc2001Elem", 
															false, 58);
	}

  /**
   * Each instance gets new arrays sized by the count constants and a child-group list of
   * CHILD_GROUPS_COUNT (18) groups, and the derived defaults are written last so they land in the
   * new arrays.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * The parent's defaults are written first, then four int slots are overwritten. Slots 0, 10, 11
   * and 12 are the indices given to the address, hwAddress, hwCategory and hwType descriptions, so
   * this type's values replace whatever the parent put there.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[0] = 190;
    featureArray.intProperties[10] = 190;
    featureArray.intProperties[11] = 1;
    featureArray.intProperties[12] = 25;
  }

  /* **********************************************************************
   * This method returns the description of this Element.							
   * ***********************************************************************/
  public ElementTypeDescription getElementTypeDescription() {
		// Relies on the constructor having built the description; unlike the static accessor, it
		// never triggers the build itself.
		return elementTypeDescription;
  }

  /* **********************************************************************
   * This method returns the description of this Element.							
   * ***********************************************************************/
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first call, so it can be used before any instance exists; every
    // add/remove method reads the child-group description through this accessor.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
		return elementTypeDescription;
	}

  public String[] getSuperElements() {
    // A fresh copy is returned on each call, so changes a caller makes to the result never reach
    // the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


    /* **********************************************************************
   * This method returns the value of Property speakerLineVoltage as
	 * SpeakerLineVoltageEnum.
   * ***********************************************************************/
  public SpeakerLineVoltageEnum getSpeakerLineVoltage()
  {
    // The cast assumes slot 14 holds a SpeakerLineVoltageEnum value; a value of another type there
    // would make this getter throw ClassCastException.
    return (SpeakerLineVoltageEnum) featureArray.objectProperties[OBJECT_speakerLineVoltage];
  }


    /* **********************************************************************
   * This method returns the DsElements in this child group ChannelPhysInputAnalogAudioElem.
   * ***********************************************************************/
  public ChannelPhysInputAnalogAudioElem[] getAudioInputs() {
	  // Converts the audioInputs group (slot 7) into a typed array; the empty array passed in
	  // supplies the runtime element type for the result.
	  return (ChannelPhysInputAnalogAudioElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputAnalogAudioElem[0], childGroup_audioInputs);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group ChannelPhysOutputAnalogAudioElem.
   * ***********************************************************************/
  public ChannelPhysOutputAnalogAudioElem getAudioOutput() {
	  // The single-element groups are read with getSingle, in contrast with the array groups
	  // audioInputs and digitalInputs, which use toArray.
	  return (ChannelPhysOutputAnalogAudioElem) featureArray.childGroupList.getSingle(childGroup_audioOutput);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group LineCANBusElem.
   * ***********************************************************************/
  public LineCANBusElem getCanBus() {
	  return (LineCANBusElem) featureArray.childGroupList.getSingle(childGroup_canBus);
  }

    /* **********************************************************************
   * This method returns the DsElements in this child group ChannelPhysInputDigitalElem.
   * ***********************************************************************/
  public ChannelPhysInputDigitalElem[] getDigitalInputs() {
	  // Same conversion as getAudioInputs, applied to the digitalInputs group at slot 10.
	  return (ChannelPhysInputDigitalElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputDigitalElem[0], childGroup_digitalInputs);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group FirmwareVcc2001CpldElem.
   * ***********************************************************************/
  public FirmwareVcc2001CpldElem getFirmwareCpld() {
	  // Reads the firmwareCpld group at slot 11.
	  return (FirmwareVcc2001CpldElem) featureArray.childGroupList.getSingle(childGroup_firmwareCpld);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group FirmwareVcc2001FpgaElem.
   * ***********************************************************************/
  public FirmwareVcc2001FpgaElem getFirmwareFpga() {
	  // Reads the firmwareFpga group at slot 12.
	  return (FirmwareVcc2001FpgaElem) featureArray.childGroupList.getSingle(childGroup_firmwareFpga);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group IncidentFaultElem.
   * ***********************************************************************/
  public IncidentFaultElem getIncidentFault() {
	  // Reads the incidentFault group at slot 13; the incident getters below follow the same
	  // pattern for slots 14 to 17.
	  return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group IncidentFaultAudioLibraryElem.
   * ***********************************************************************/
  public IncidentFaultAudioLibraryElem getIncidentFaultAudioLibrary() {
	  return (IncidentFaultAudioLibraryElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAudioLibrary);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group IncidentFaultAudioLibraryMissingElem.
   * ***********************************************************************/
  public IncidentFaultAudioLibraryMissingElem getIncidentFaultAudioLibraryMissing() {
	  return (IncidentFaultAudioLibraryMissingElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAudioLibraryMissing);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group IncidentFaultAudioLibraryWrongElem.
   * ***********************************************************************/
  public IncidentFaultAudioLibraryWrongElem getIncidentFaultAudioLibraryWrong() {
	  return (IncidentFaultAudioLibraryWrongElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultAudioLibraryWrong);
  }

    /* **********************************************************************
   * This method returns the DsElement in this child group IncidentFaultVoiceMessageMissingElem.
   * ***********************************************************************/
  public IncidentFaultVoiceMessageMissingElem getIncidentFaultVoiceMessageMissing() {
	  return (IncidentFaultVoiceMessageMissingElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultVoiceMessageMissing);
  }

/**
 * Every add/remove pair passes addChild or removeChild the description found at its group's index
 * in the merged list, and that description carries the group's name and element type. The declared
 * exceptions, including NotInConfigurationModeException, come from those calls, and the int result
 * is passed back unchanged.
 */
public int addToAudioInputs(ChannelPhysInputAnalogAudioElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_audioInputs));
}

/**
 * Removal uses the same group description as the matching add method, so both always act on the
 * same group.
 */
public int removeFromAudioInputs(ChannelPhysInputAnalogAudioElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_audioInputs));
}

/**
 * The audioOutput group at slot 8 is built with 1, 1, false like the other single groups, and the
 * getter reads it with getSingle.
 */
public int addToAudioOutput(ChannelPhysOutputAnalogAudioElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_audioOutput));
}

public int removeFromAudioOutput(ChannelPhysOutputAnalogAudioElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_audioOutput));
}

/**
 * Adds to the canBus group at slot 9.
 */
public int addToCanBus(LineCANBusElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_canBus));
}

public int removeFromCanBus(LineCANBusElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_canBus));
}

/**
 * Adds to the digitalInputs group at slot 10, which is built with 2, 2, true like audioInputs.
 */
public int addToDigitalInputs(ChannelPhysInputDigitalElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_digitalInputs));
}

public int removeFromDigitalInputs(ChannelPhysInputDigitalElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_digitalInputs));
}

/**
 * The firmware pairs here and below work on slots 11 and 12.
 */
public int addToFirmwareCpld(FirmwareVcc2001CpldElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_firmwareCpld));
}

public int removeFromFirmwareCpld(FirmwareVcc2001CpldElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_firmwareCpld));
}

public int addToFirmwareFpga(FirmwareVcc2001FpgaElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_firmwareFpga));
}

public int removeFromFirmwareFpga(FirmwareVcc2001FpgaElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_firmwareFpga));
}

/**
 * The incident pairs from here on work on slots 13 to 17, in the same order as their constants.
 */
public int addToIncidentFault(IncidentFaultElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
}

public int removeFromIncidentFault(IncidentFaultElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
}

public int addToIncidentFaultAudioLibrary(IncidentFaultAudioLibraryElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibrary));
}

public int removeFromIncidentFaultAudioLibrary(IncidentFaultAudioLibraryElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibrary));
}

public int addToIncidentFaultAudioLibraryMissing(IncidentFaultAudioLibraryMissingElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibraryMissing));
}

public int removeFromIncidentFaultAudioLibraryMissing(IncidentFaultAudioLibraryMissingElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibraryMissing));
}

public int addToIncidentFaultAudioLibraryWrong(IncidentFaultAudioLibraryWrongElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibraryWrong));
}

public int removeFromIncidentFaultAudioLibraryWrong(IncidentFaultAudioLibraryWrongElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioLibraryWrong));
}

public int addToIncidentFaultVoiceMessageMissing(IncidentFaultVoiceMessageMissingElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return addChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultVoiceMessageMissing));
}

public int removeFromIncidentFaultVoiceMessageMissing(IncidentFaultVoiceMessageMissingElem ref)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	return removeChild(ref, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultVoiceMessageMissing));
}


  /**
   * Class objects are cached after the first lookup, so the description code calls classForName
   * once per class name. dsElementClass is shared by all eleven child-group descriptions.
   */
  static Class speakerLineVoltageEnumClass;
  static Class dsElementClass;

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, so callers in the static
   * description code need no checked-exception handling; a missing class surfaces as an Error
   * carrying the original message.
   */
  static Class classForName(String className) {
	  try {
		  return Class.forName(className);
	  } catch (ClassNotFoundException ex) {
		  throw new NoClassDefFoundError(ex.getMessage());
	  }
  }

  /**
   * Adds no commands of its own, so it exposes exactly what ModuleVoiceCPUElem.Commands defines.
   */
  public interface Commands extends ModuleVoiceCPUElem.Commands {
  }
}
