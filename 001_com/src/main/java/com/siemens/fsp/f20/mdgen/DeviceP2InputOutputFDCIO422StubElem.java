/*
 * Describes a device element type that keeps its parent's properties and references and adds one
 * child group of input stubs. A static ElementTypeDescription shared by all instances is built
 * once, on demand, by merging the parent description's feature lists with this type's own. Both
 * the protected constructor and the static elementTypeDescription() build it when it is still
 * null. Each public constructor first allocates the per-instance feature arrays and only then
 * fills them from a map or a decode buffer. The child-group methods reach the stubs through the
 * fixed index childGroup_inputPhysP2Stubs, both in the instance arrays and in the type
 * description.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Data structure element DeviceP2InputOutputFDCIO422StubElem.
 */
public  class DeviceP2InputOutputFDCIO422StubElem extends DeviceP2InputOutputFDCIO422BaseElem
{
/**
 * Protected constructor for use of derived classes.
 * @param dsElementInitializerObject
 *            The DsElement initialization object.
 */
    protected  DeviceP2InputOutputFDCIO422StubElem(DsElementInitializerObject dsElementInitializerObject) 
    {
        super(dsElementInitializerObject);
        // The description is static and shared by every instance, so only the first construction
        // builds it and later instances reuse the same object.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }


/**
 * Slot counts for the per-instance feature arrays allocated in initArrays; any index used with
 * these arrays must stay below the matching count, e.g. int slots 0 to 19.
 */
private static final int INT_PROPERTIES_COUNT = 20;

private static final int LONG_PROPERTIES_COUNT = 5;

private static final int BOOLEAN_PROPERTIES_COUNT = 7;

private static final int BYTE_PROPERTIES_COUNT = 1;

private static final int OBJECT_PROPERTIES_COUNT = 15;

/**
 * Six child-group slots give indices 0 to 5, so childGroup_inputPhysP2Stubs at 5 is the last slot.
 */
private static final int CHILD_GROUPS_COUNT = 6;

/**
 * Constant for getting the array index of childGroup_inputPhysP2Stubs
 */
protected static final int childGroup_inputPhysP2Stubs = 5;



/**
 * One reference slot, although this type declares no references of its own; its merged reference
 * list holds exactly the parent's entries.
 */
private static final int REFERENCES_COUNT = 1;

// array of features of father classes

 private static final String[] superElements = {
	"DeviceP2InputOutputFDCIO422StubElem"
	,"ApplicationObjectInterface"
	,"AutoConfigurationInterface"
	,"BACnetIntrinsicReportingInterface"
	,"BACnetLifeSafetyInterface"
	,"BACnetLifeSafetyZoneInterface"
	,"BACnetStructuredViewInterface"
	,"ConfigurationAppendixableInterface"
	,"CustomerTextDerivableInterface"
	,"DeviceElem"
	,"DeviceInterface"
	,"DeviceP2Elem"
	,"DeviceP2InputOutputElem"
	,"DeviceP2InputOutputFDCIO422BaseElem"
	,"DeviceWiringInterface"
	,"EposElement"
	,"ExchangeDateInterface"
	,"FC20Element"
	,"FixPointP2Interface"
	,"PairedDeviceInterface"
	,"PhysicalElemInterface"
	,"QbusInterface"
	,"ReferenceableInterface"
	,"SintesoVersionInterface"
	,"TSMTestableQuadInputInterface"
 };
/**
 * The ElementTypeDescription
 */
 private static ElementTypeDescription elementTypeDescription = null;


/**
 * The map constructor.
 * @param propertiesAndReferences The map with all properties and references for the given DsElement
 * @throws com.siemens.fsp.quickstep.loader.QuickletException
 */
    public  DeviceP2InputOutputFDCIO422StubElem(Map propertiesAndReferences) throws QuickletException
    {
        // Order matters: the feature arrays must exist before setFields writes into them, and
        // initArrays also writes the derived defaults before setFields runs.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * The constructor for encoded objects.
 * @param buffer The buffer from which the data is decoded
 * @throws com.siemens.fsp.quickstep.loader.QuickletException
 */
    public  DeviceP2InputOutputFDCIO422StubElem(DecodeData buffer)
        throws QuickletException
    {
        // Same order as the map constructor: the arrays are allocated first, then decode fills
        // them from the buffer.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

/**
 * The default constructor.
 *
 * @throws com.siemens.fsp.quickstep.loader.QuickletException
 */
    public  DeviceP2InputOutputFDCIO422StubElem()
      throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }

/*
 * static initialization of created ElementTypeDescription
 */
    @SuppressWarnings("unchecked")
	static private void createElementTypeDescription()
    {
        // This type declares no properties or references of its own, so the merged lists below are
        // copies of the parent's and only the child-group list grows.
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // dsElementClass is looked up by name on first use and kept in the static field, so the
        // lookup happens once.
        childGroupList[0] = elementServices.createChildGroupDescription("inputPhysP2Stubs", FeatureCategory.CONFIG, "ChannelPhysInputP2StubElem", true, 4, 4, true, 5, 52, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

        // The commands this element type accepts are listed in full here and are not merged from
        // the parent description.
        CommandInfo[] commandInfos = new CommandInfo[]
        {
		CommandPoolImpl.rqDisableRawDataLogging,
		CommandPoolImpl.rqEnableRawDataSet1Logging,
		CommandPoolImpl.rqEnableRawDataSet2Logging,
		CommandPoolImpl.rqEnableRawDataSet3Logging,
		CommandPoolImpl.rqRemoveDevice,
		CommandPoolImpl.rqSetCustomerText
        };

///////// Append own features to the feature lists of the father class ///////////

        PropertyDescription[] propertyListTMP = DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getPropertyList();

        // Parent entries come first and own entries follow, so parent feature indices keep their
        // positions; with an empty own list this is a plain copy.
        PropertyDescription[] propertyListNew = new PropertyDescription[propertyListTMP.length + propertyList.length];
        System.arraycopy(propertyListTMP, 0, propertyListNew, 0, propertyListTMP.length);
        System.arraycopy(propertyList, 0, propertyListNew, propertyListTMP.length, propertyList.length);

        ReferenceDescription[] referenceListTMP = DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] referenceListNew = new ReferenceDescription[referenceListTMP.length + referenceList.length];
        System.arraycopy(referenceListTMP, 0, referenceListNew, 0, referenceListTMP.length);
        System.arraycopy(referenceList, 0, referenceListNew, referenceListTMP.length, referenceList.length);

        // The single own group lands at position parentLength, so childGroup_inputPhysP2Stubs (5)
        // is correct only while the parent description has five child groups.
        ChildGroupDescription[] childGroupListTMP = DeviceP2InputOutputFDCIO422BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] childGroupListNew = new ChildGroupDescription[childGroupListTMP.length + childGroupList.length];
        System.arraycopy(childGroupListTMP, 0, childGroupListNew, 0, childGroupListTMP.length);
        System.arraycopy(childGroupList, 0, childGroupListNew, childGroupListTMP.length, childGroupList.length);

        // The result goes into the static field that the null checks in the constructor and in
        // elementTypeDescription() read, which prevents a rebuild.
        elementTypeDescription = elementServices.createElementTypeDescription(
            propertyListNew,
            referenceListNew,
            childGroupListNew,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE_P2_UL,
            "DeviceP2InputOutputFDCIO422StubElem",
            false,
            60);
    }

//
// Initialization of map array for feature types.
//
    private void initArrays()
     {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Runs after every array is allocated, because the derived defaults are written into these
      // arrays.
      initDerivedPropertiesArrays();
     }

//
// Get Properties
//
@Override
public ElementTypeDescription getElementTypeDescription()
 {
  return elementTypeDescription;
 }

/**
 * Static accessor that builds the description on first call, so code without an instance can still
 * obtain it.
 */
public static ElementTypeDescription elementTypeDescription()
 {
  if (elementTypeDescription == null)
    createElementTypeDescription();
  return elementTypeDescription;
 }

@Override
public String[] getSuperElements()
{
    // Returns a new copy on each call, so a caller that changes the array cannot alter the shared
    // static list.
    String[] arrayToReturn = new String[
            superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;

};

// ChildGroups
	/**
	* used to get the childGroup ChannelPhysInputP2StubElem
	*/
	public ChannelPhysInputP2StubElem[] getInputPhysP2Stubs()
        {
         // The empty typed array only fixes the element type of the result; index 5 selects the
         // stub group among the six child-group slots.
         return (ChannelPhysInputP2StubElem[]) featureArray.childGroupList.toArray(new ChannelPhysInputP2StubElem[0], childGroup_inputPhysP2Stubs);
        }

	/**
	* used to add an element of Type ChannelPhysInputP2StubElem
	*/
	public int addToInputPhysP2Stubs(ChannelPhysInputP2StubElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 {
          // The group description is looked up at the same index as the instance list, so the two
          // must stay aligned; the int result and the exceptions come straight from addChild.
          return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2Stubs));
	 }

	/**
	* used to remove an element of Type ChannelPhysInputP2StubElem
	*/
	public int removeFromInputPhysP2Stubs(ChannelPhysInputP2StubElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 {
          // Mirrors addToInputPhysP2Stubs and uses the same group-description lookup.
          return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_inputPhysP2Stubs));
	 }

// Commands
public interface Commands
    extends DeviceP2InputOutputFDCIO422BaseElem.Commands
{};

/**
 * Filled on first use by createElementTypeDescription and passed to the child-group description.
 */
static Class dsElementClass; /* only for initialization of ChildGroups */

/**
 * Loads a class by name in static initialization sections.
 * @param className The fully qualified name of the class to be loaded.
 *
 * @return  The class object of the loaded class.
 * @throws NoClassDefFoundError if the class cannot be found.
 */
static Class classForName(String className)
{
    try {
        // A missing class becomes NoClassDefFoundError, an unchecked Error, so static setup code
        // can call this without handling a checked exception.
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}


}
