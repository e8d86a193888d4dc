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

/**
 * 
 *   Base class of the outgoing audible signalling channels of H-series fire sensors.
 *   
 *   Attributes:
 * - degradeModeActivation: degrade mode activation setting of the sounder.
 */
public class ChannelPhysSounderBaseHSeriesElem extends ChannelPhysSounderElem {

  /**
   * Sizes of the per-type storage arrays that initArrays allocates; one more object slot than the
   * parent so that index 11 can hold degradeModeActivation.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Own name first, then every type this element counts as; getSuperElements hands out a copy so
   * callers cannot change this shared array.
   */
  private static final String[] superElements = new String[] {"ChannelPhysSounderBaseHSeriesElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysSounderElem",
      "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement",
      "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface",
      "ReferenceableInterface"};

    /**
     * Built lazily and shared by all instances; it stays null until the first constructor or
     * elementTypeDescription() call builds it.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Slot in featureArray.objectProperties that holds degradeModeActivation; it must stay below
     * OBJECT_PROPERTIES_COUNT (12).
     */
    protected static final int OBJECT_degradeModeActivation = 11;
    
	/**
	 * Cached on first use by createElementTypeDescription so classForName runs only once.
	 */
	static Class degradeModeActivationEnumClass;
    
    /**
     * see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     */
    protected ChannelPhysSounderBaseHSeriesElem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's shared description exists before this
        // class builds its own from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs a ChannelPhysSounderBaseHSeriesElem and sets the given properties and references.
     * 
     * @param propertiesAndReferences the properties and references of the element
     * @exception QuickletException if the fields cannot be set
     */
    public ChannelPhysSounderBaseHSeriesElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays must be allocated before setFields, or the values would have nowhere to go.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * See AbstractDsElement#AbstractDsElement(DecodeData);
     */
    public ChannelPhysSounderBaseHSeriesElem(DecodeData buffer) throws QuickletException {
        // The arrays are sized before decode fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Constructs a ChannelPhysSounderBaseHSeriesElem with default values.
     */
    public ChannelPhysSounderBaseHSeriesElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds this type's description from the parent's: hwAddress, hwCategory and hwType replace
     * the parent entries at indexes 1 to 3, and degradeModeActivation is added. With P parent
     * properties the result holds P + 4 - 3 = P + 1 entries.
     */
    private static void createElementTypeDescription() {
        //===declaring.the.new.arrays.of.propertys,.references,.etc...===========================
        int[] overwrittenPropertyIndexList = {1, 2, 3};
        // Entry 0 is the new enum property; entries 1 to 3 line up with the parent indexes in
        // overwrittenPropertyIndexList.
        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        try {
            //===initialisation.of.the.arrays===============================================
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "degradeModeActivation", // Java identifier of the Property,
                ElementPropertyType.ENUM, // property category (ENUM, INT, BOOL, LONG, BYTE, FLOAT, STRING, TIME, HEXLIST)
                FeatureCategory.CONFIG, // category of this property (STATE, CONFIG)
                false, // can change runtime
                false, // volatile bit
                1, // minimum number of array elements,
                1, // maximum number of array elements
                false, // is global default
                11, // cffadIndex,
                31, // cffadOffset
                degradeModeActivationEnumClass == null ? (degradeModeActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.DegradeModeActivationEnum")) : degradeModeActivationEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                DegradeModeActivationEnum.UPON_HORN_SIGNAL_SILENCEABLE);
            // The three hardware properties keep their parent names but move to cffadOffset 32 to
            // 34, since offset 31 now belongs to degradeModeActivation.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwAddress", // Java identifier of the Property,
                ElementPropertyType.INT, // property category (ENUM, INT, BOOL, LONG, BYTE, FLOAT, STRING, TIME, HEXLIST)
                FeatureCategory.CONFIG, // category of this property (STATE, CONFIG)
                false, // can change runtime
                true, // volatile bit
                1, // minimum number of array elements,
                1, // maximum number of array elements
                false, // is global default
                10, // cffadIndex,
                32, // cffadOffset
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwCategory", // Java identifier of the Property,
                ElementPropertyType.INT, // property category (ENUM, INT, BOOL, LONG, BYTE, FLOAT, STRING, TIME, HEXLIST)
                FeatureCategory.CONFIG, // category of this property (STATE, CONFIG)
                false, // can change runtime
                true, // volatile bit
                1, // minimum number of array elements,
                1, // maximum number of array elements
                false, // is global default
                11, // cffadIndex,
                33, // cffadOffset
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType", // Java identifier of the Property,
                ElementPropertyType.INT, // property category (ENUM, INT, BOOL, LONG, BYTE, FLOAT, STRING, TIME, HEXLIST)
                FeatureCategory.CONFIG, // category of this property (STATE, CONFIG)
                false, // can change runtime
                true, // volatile bit
                1, // minimum number of array elements,
                1, // maximum number of array elements
                false, // is global default
                12, // cffadIndex,
                34, // cffadOffset
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
        } catch (RuntimeException e) {
            // Any failure while building a description is logged and raised again, so a half-built
            // description is never stored.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"ChannelPhysSounderBaseHSeriesElem"},e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSounderBaseHSeriesElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        //===creating.the.new.commandList.=========================(.command.info.=========    
        CommandInfo[] commandInfos = new CommandInfo[] { 
        	CommandPoolImpl.rqSetCustomerText, 
  };
        
        //===combining.the.father.and.the.new.arrays.of.properties,.references,.child.groups.and.commands=====
        PropertyDescription[] fatherProperties = ChannelPhysSounderElem.elementTypeDescription().getPropertyList();
        
        // Merges the lists, putting the overriding entries in place of the listed parent indexes;
        // the last argument is the expected final length.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, 
        		overwrittenPropertyIndexList, 
        		( fatherProperties.length + propertyList.length ) - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[( fatherProperties.length + propertyList.length ) - overwrittenPropertyIndexList.length]);
        
        // References and child groups are inherited unchanged, since this class adds none.
        ReferenceDescription[] fatherReferences = ChannelPhysSounderElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //===create.real.ElementTypeDescription========================================
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // property description array
                newReferenceList, // reference description array
                newChildGroupList, // child group list
                commandInfos, // command info
                Discipline.FIRE,
        		ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderBaseHSeriesElem", // eID string to identify element
                false,
                40);// EPOS id of the element in decimal format
    }

    /**
     * Replaces the parent's arrays with ones sized for this type, then fills the derived values,
     * which need those arrays to exist.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
    }

    /**
     * Runs after the parent's derived values, so these writes win for indexes 10 to 12, the last
     * three int slots (INT_PROPERTIES_COUNT is 13).
     */
    protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
        featureArray.intProperties[10] = 39;
        featureArray.intProperties[11] = 30;
        featureArray.intProperties[12] = 434;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lazy static access, used by subclasses that build their description from this one.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Null until a value is set or decoded into the slot.
     */
    public DegradeModeActivationEnum getDegradeModeActivation() {
        return (DegradeModeActivationEnum) featureArray.objectProperties[OBJECT_degradeModeActivation];
    }
    
    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so it can be used inside
     * an expression.
     */
    static Class classForName(String className) {
    	try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

    public interface Commands extends ChannelPhysSounderElem.Commands { 
    }
}
