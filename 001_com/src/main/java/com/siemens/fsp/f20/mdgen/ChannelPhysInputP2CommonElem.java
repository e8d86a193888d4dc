/*
 * Defines an abstract fire-discipline physical input channel element that adds three properties to
 * ChannelPhysInputP2BaseElem: inputInverted, inputMinActivationDuration and
 * isInternalAiActivationEnabled. One static ElementTypeDescription is built lazily by merging the
 * parent's property, reference and child-group lists with this class's own. Each public
 * constructor first runs the protected constructor, which builds that description if needed. It
 * then allocates the typed feature arrays and applies derived defaults, and only after that fills
 * values from a map or a decode buffer. The setter changes a slot in featureArray, persists it and
 * notifies element watches.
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

abstract public class ChannelPhysInputP2CommonElem extends ChannelPhysInputP2BaseElem implements DACTEventTypeInputInterface {
	/**
	 * Slot counts for the typed arrays in featureArray; they cover inherited slots too, so the
	 * boolean array holds slots 0 to 5, with isInternalAiActivationEnabled at 4 and inputInverted
	 * at 5.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	protected static final int BOOLEAN_inputInverted = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 12;
	/**
	 * Last of the 12 object slots; it holds the InputMinActivationDurationEnum value read by
	 * getInputMinActivationDuration.
	 */
	protected static final int OBJECT_inputMinActivationDuration = 11;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
  /**
   * Own element name first, then the remaining nineteen names in alphabetical order;
   * getSuperElements hands out copies of this array.
   */
  private static final String[] superElements = new String[]{
      "ChannelPhysInputP2CommonElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ChannelPhysElem",
      "ChannelPhysInputElem",
      "ChannelPhysInputP2BaseElem",
      "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface",
      "DACTEventTypeInputInterface",
      "EposElement",
      "FC20Element",
      "InternalAiActivationInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface"
  };

	/**
	 * Null until the first constructor call or elementTypeDescription() call builds it; every
	 * instance of this class then returns the same object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Caches the enum class after its first by-name load so the description build resolves it only
	 * once.
	 */
	static Class inputMinActivationDurationEnumClass;


	/**
	 * Every public constructor chains here, so the type description exists before any arrays are
	 * filled or values decoded.
	 */
	protected ChannelPhysInputP2CommonElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}
	
	/**
	 * 
	 * @param propertiesAndReferences All Properties and References as a Map.<p>
	 * 				  Properties contain PersistentValues or User/ConfigUser-related Defaults.<p>
	 * 				  References are references to already existing other Elements.
	 * @throws QuickletException
	 */
	public ChannelPhysInputP2CommonElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes into them; subclasses allocate their own
		// larger arrays because they chain to the protected constructor, not to this one.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor used when this element is to be sent to or received from a quickstep-interface.
	 *   
	 * @param buffer Buffer containing the persistent Data of this element.
	 * @throws QuickletException
	 */
	public ChannelPhysInputP2CommonElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Decoding writes into the feature arrays, so they are allocated and given derived
		// defaults first.
		initArrays();
		decode(buffer);
    }
	
  
	/**
	 * Constructor for initialization with Default-Values.
   *   
   * @throws QuickletException
   */
	public ChannelPhysInputP2CommonElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves every slot at its Java default except those that initDerivedPropertiesArrays
		// sets.
		initArrays();
	}

	
	/**
	 * Builds this class's description by appending three property descriptions, no references and
	 * no child groups to the parent's lists; the parent description is built on demand through its
	 * static accessor.
	 */
	private static void createElementTypeDescription() {
		// One of the three new descriptions is counted as replacing a parent entry rather than
		// adding one, which is why the sizes below subtract this array's length.
		int[] overwrittenPropertyIndexList=new int[]{2};
		PropertyDescription[] propertyList = new PropertyDescription[3];
		ReferenceDescription[] referenceList = new ReferenceDescription[]{	};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[]{	};

		try {
			// The argument 5 equals BOOLEAN_inputInverted; likewise 11 equals
			// OBJECT_inputMinActivationDuration, and 4 is the boolean slot that
			// initDerivedPropertiesArrays sets for isInternalAiActivationEnabled.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("inputInverted", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
                5, 32,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
			// Loads the enum class by name on first use, stores it in the static cache, and passes
			// VAL_1 as the default value.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("inputMinActivationDuration", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false,
                11, 33,(inputMinActivationDurationEnumClass==null?(inputMinActivationDurationEnumClass=loadClass("com.siemens.fsp.f20.mdgen.InputMinActivationDurationEnum")):inputMinActivationDurationEnumClass),AbstractDsElement.elementServices.getFeatureCodecEnum(),InputMinActivationDurationEnum.VAL_1);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiActivationEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false,
                4, 34,boolean.class,AbstractDsElement.elementServices.getFeatureCodecBoolean(),null);
		} catch (RuntimeException e) {
			// A failure here is logged at ERROR with the class name and rethrown as a
			// RuntimeException carrying the composed message, so the class cannot build its type
			// description.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputP2CommonElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysInputP2CommonElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The only command registered for this element type is rqSetCustomerText.
		CommandInfo[] commandInfos = new CommandInfo[]{
						CommandPoolImpl.rqSetCustomerText,	};
						
    PropertyDescription[] fatherProperties=ChannelPhysInputP2BaseElem.elementTypeDescription().getPropertyList();
    // The merged size is parent length + 3 − 1; for example, 30 parent properties give a list of
    // 32.
    List newPropertys=copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences=ChannelPhysInputP2BaseElem.elementTypeDescription().getReferenceList();
    // Own references and child groups are empty, so both merged arrays end up as copies of the
    // parent's, in the parent's order.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

    ChildGroupDescription[] fatherChildGroups=ChannelPhysInputP2BaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		elementTypeDescription =
				AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysInputP2CommonElem", false, 42);
	}
	/**
	 * Private, so each class's constructors allocate arrays with that class's own counts;
	 * initDerivedPropertiesArrays is then dispatched to the most-derived override.
	 */
	private void initArrays() {
		featureArray.intProperties         = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties        = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties     = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties        = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties      = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList            = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList             = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
  }

  /**
   * Calls the parent first so inherited defaults are in place, then sets this class's slots;
   * overriders must keep the super call.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Slot 4 is isInternalAiActivationEnabled, which starts as true while inputInverted starts as
    // false.
    featureArray.booleanProperties[BOOLEAN_inputInverted]=false;
    // isInternalAiActivationEnabled
    featureArray.booleanProperties[4]=true;
  }

  /**
   * Returns the static description that the constructor guaranteed was built.
   */
  public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Static entry point that subclasses use to fetch the parent lists; it builds the description
	 * on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * returns the names of the elements as String[], the first String is the name of this element, the others are the name of the super elements,
	 * the last String is "ReferenceableInterface"
	 *
	 * @return super elements
	 */
	public String[] getSuperElements() {
    // Returns a fresh copy, so callers cannot change the shared static array.
    String[] arrayToReturn=new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
		return arrayToReturn;
	}
	
	public boolean getInputInverted() {
		return featureArray.booleanProperties[BOOLEAN_inputInverted];
	}
	public InputMinActivationDurationEnum getInputMinActivationDuration() {
		// The cast reads whatever object is in slot 11; it returns null if no value was ever set
		// or decoded there.
		return (InputMinActivationDurationEnum)featureArray.objectProperties[OBJECT_inputMinActivationDuration];
	}
	
	/**
	 * Sets whether the input is inverted and stores the value persistently.
	 *
	 * @param value new value
	 * @return true if setting the value was successful, otherwise false
	 */
	
	public final boolean setInputInverted(boolean value) {
		// Locking on the instance makes the compare, write, persist and notify steps run as one
		// unit per element.
		synchronized(this) {
			// An unchanged value skips persisting and notification and still returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_inputInverted]) {
				featureArray.booleanProperties[BOOLEAN_inputInverted] = value;
				// If storing fails, the new value stays in the array, watches are not notified,
				// and false is returned.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32))
            return false;
				notifyElementWatches();
			}
			return true;
		}
	}
  /**
   * Turns a missing class into NoClassDefFoundError, an Error, so the RuntimeException handler in
   * createElementTypeDescription does not catch it.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
	 * Interface for command-identifiers.
	 */
	public interface Commands extends ChannelPhysInputP2BaseElem.Commands, DACTEventTypeInputInterface.Commands {
	}
}
