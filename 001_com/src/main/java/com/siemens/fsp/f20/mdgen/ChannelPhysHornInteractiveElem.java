/*
 * Defines one element type as a subclass of ChannelPhysSounderElem and builds its shared type
 * description once. That description merges the parent's property, reference and child-group lists
 * with four property descriptions declared here; three of them replace inherited entries and one
 * adds an enum-valued property. Every public constructor first runs the protected constructor,
 * which creates the description if it is still null. It then sizes the per-instance feature arrays
 * and fills their defaults, and only after that applies a property map or decodes a buffer. The
 * typed getter and setter read and write slot 11 of the object-property array.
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

/**
 * Instances keep their values in the inherited featureArray, whose typed arrays are sized by the
 * counters below.
 */
public class ChannelPhysHornInteractiveElem
  extends ChannelPhysSounderElem
{

  /*
   ************************************************************************
   *                         C o u n t e r s
   ***********************************************************************
   */
  private static final int INT_PROPERTIES_COUNT=13;
  private static final int LONG_PROPERTIES_COUNT=4;
  private static final int BOOLEAN_PROPERTIES_COUNT=4;
  private static final int BYTE_PROPERTIES_COUNT=1;
  private static final int OBJECT_PROPERTIES_COUNT=12;
  /**
   * This is the last of the 12 object-property slots. It matches the slot number given to the
   * interactiveOutputMode description and is read and written by the getter and setter.
   */
  protected static final int OBJECT_interactiveOutputMode=11;

  /*
   ************************************************************************
   *                         G l o b a l     D a t a
   ************************************************************************
   */

  private static final int CHILD_GROUPS_COUNT=2;
  private static final int REFERENCES_COUNT=1;

  /**
   * Holds this type's own name followed by the names of its ancestor elements and interfaces.
   * getSuperElements hands out copies, so callers never change this shared array.
   */
  private static final String[] superElements=new String[] {
    "ChannelPhysHornInteractiveElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysSounderElem",
    "ChannelPhysWithProxyElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferencablePhysicalChannelInterface",
    "ReferenceableInterface"
  };

  /**
   * Shared by all instances and built lazily by createElementTypeDescription. Until the first
   * constructor call or elementTypeDescription() call it is null, and the instance getter then
   * returns null.
   */
  private static ElementTypeDescription elementTypeDescription=null;

  /*
   ***********************************************************************
   *        Constructors
   ***********************************************************************
   */

  /**     This constructor must never be called from user code.
   */
  protected ChannelPhysHornInteractiveElem(DsElementInitializerObject  dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The check ensures the description is built at most once per class load, on whichever
    // constructor path runs first.
    if(elementTypeDescription==null)
    {
      createElementTypeDescription();
    }
  }

  /**     This constructor creates a new FSP-Element from the given properties and references.
   */
  public ChannelPhysHornInteractiveElem(Map propertiesAndReferences)
    throws  QuickletException
  {
    // The order matters: initArrays must allocate the feature arrays before setFields writes into
    // them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**     This constructor creates a new FSP-Element decoded from the given buffer.
   */
  public ChannelPhysHornInteractiveElem(DecodeData buffer)
    throws  QuickletException
  {
    // Arrays and defaults are set before decoding, so a field the buffer does not supply keeps its
    // default.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**     This constructor creates an new empty FSP-Elements.
   */
  public ChannelPhysHornInteractiveElem()
    throws  QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // Create ElementTypeDescription.
  private static void createElementTypeDescription()
  {
    // These positions in the inherited property list are replaced by the first three descriptions
    // below rather than appended.
    int[] overwrittenPropertyIndexList={0, 1, 2};
    PropertyDescription[] propertyList=new PropertyDescription[4];
    ReferenceDescription[] referenceList=new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList=new ChildGroupDescription[0];

    // Protect from null pointer exceptions.
    try
    {
      // Create PropertyDescription array for properties introduced at this level.
      propertyList[0]=elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 31, 
        Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[1]=elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 32, 
        Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[2]=elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 33, 
        Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      // The enum class is looked up once and cached in outputModeInteractiveEnumClass. The ninth
      // argument, 11, equals OBJECT_interactiveOutputMode, and OFF_ON is passed as the last
      // argument where the int properties pass null.
      propertyList[3]=elementServices.createPropertyDescription("interactiveOutputMode", ElementPropertyType.ENUM, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 34, 
        outputModeInteractiveEnumClass==null ? (outputModeInteractiveEnumClass=classForName("com.siemens.fsp.f20.mdgen.OutputModeInteractiveEnum")) : outputModeInteractiveEnumClass, elementServices.getFeatureCodecEnum(), 
        OutputModeInteractiveEnum.OFF_ON);
    }
    catch(java.lang.RuntimeException ex)
    {
       // Any runtime failure while building the descriptions is logged under this class name and
       // rethrown with the same message. The description then stays null, and the next constructor
       // call tries again.
       String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysHornInteractiveElem"}, ex);
       log.logp(Level.ERROR, "ChannelPhysHornInteractiveElem", "static()", msg.toString());
       throw new java.lang.RuntimeException(msg);
    }

    // Create CommandInfo array for commands introduced at this level.
    CommandInfo[] commandInfos=new CommandInfo[]{
      /* rqSetCustomerText */   CommandPoolImpl.rqSetCustomerText,
    };

    // Get inherited objects.
    PropertyDescription[] fatherProperties=ChannelPhysSounderElem.elementTypeDescription().getPropertyList();
    // Sizes the merged list as parent count plus 4 new entries minus 3 replaced ones. For example,
    // a parent with 30 properties gives 30+4-3=31 entries, so only interactiveOutputMode adds one.
    List newPropertys=copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length]);
    
    // This level declares no references or child groups, so both merged arrays are plain copies of
    // the parent's lists.
    ReferenceDescription[] fatherReferences=ChannelPhysSounderElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
		ChildGroupDescription[] fatherChildGroups = ChannelPhysSounderElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The merged lists and the single command are combined into the description stored in the
    // shared static field.
    elementTypeDescription=elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
      newChildGroupList, commandInfos, 
      Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysHornInteractiveElem", 
      false, 40);
  }

  /*
   ***********************************************************************
   *        Methods
   ***********************************************************************
   */

  // To finish the initialization of this class.
  private void initArrays()
  {
    // These sizes must cover every slot index used by this class and its parents. The defaults
    // below write int slots 10–12 and object slot 11 is used by the accessors, so a smaller count
    // would throw an ArrayIndexOutOfBoundsException.
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];

   featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];

   featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];

   featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];

    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    // Init childGroupList.
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    // Init referenceList.
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // Defaults are filled only after every array exists, because the overriding chain writes into
    // them.
    initDerivedPropertiesArrays();
  }

  // to finish the initialization of this class.
  protected void initDerivedPropertiesArrays()
  {
    // The parent defaults run first, so the values assigned here override any that the parent put
    // in the same slots.
    super.initDerivedPropertiesArrays();

    // Int slots 10, 11 and 12 match the slot numbers given to the hwAddress, hwCategory and hwType
    // descriptions above.
    featureArray.intProperties[10]=5;
    
    featureArray.intProperties[11]=45;

    featureArray.intProperties[12]=404;

  }

  /*
   ***********************************************************************
   *       Interface to FSP
   ***********************************************************************
   */
  /*
   * @override
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return(elementTypeDescription);
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription==null)
    {
      createElementTypeDescription();
    }
    return(elementTypeDescription);
  }

  /*
   * @override
   */
  public String[] getSuperElements()
  {
    // Returns a fresh copy of the array for each call.
    String[] arrayToReturn=new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return(arrayToReturn);
  }


  /*
   ***********************************************************************
   *                         p r o p e r t y   g e t / s e t
   ***********************************************************************
   */

  /**
   *     Returns the value of this feature.
   *
   *     @return  the feature value.
   */
   public OutputModeInteractiveEnum getInteractiveOutputMode()
   {
        // The cast relies on the setter being the only code here that writes this slot, and it
        // writes only this enum type.
        return((OutputModeInteractiveEnum)featureArray.objectProperties[OBJECT_interactiveOutputMode]);
   }

  /**
   *     Sets this feature to a new value.
   *
   *     @param   value              new value.
   */
  public final boolean setInteractiveOutputMode(OutputModeInteractiveEnum value)
  {
    // The lock on the instance makes the compare, write and persist steps one unit with respect to
    // other setters that also lock on it.
    synchronized(this)
    {
      // Calling value.equals means a null argument throws a NullPointerException before anything
      // changes. An equal value skips both persistence and notification.
      if(!value.equals(featureArray.objectProperties[OBJECT_interactiveOutputMode ]))
      {
        featureArray.objectProperties[OBJECT_interactiveOutputMode ]=value;
        // If storing fails, the new value stays in the array, false is returned and no watches are
        // notified.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
        {
          return false;
        }
        // Watches are notified only when the value actually changed and was stored successfully.
        notifyElementWatches();
      }
    }
    // Also returns true when the value was unchanged.
    return true;
  }
    
    /*
    ***********************************************************************
    *       Command Implementations class
    ***********************************************************************
    */
    /**
     * This interface defines all commands implemented by this proxy object.
     * A default marker interface was generated. Please put all needed
     * commands in this interface.
     */
    public interface Commands
    extends ChannelPhysSounderElem.Commands
    {

    }

  
	/**
	 * Converts a ClassNotFoundException into an unchecked NoClassDefFoundError. This lets it be
	 * used inside the description builder, whose catch block handles only RuntimeException, so
	 * this error passes through that block.
	 */
	static Class classForName(String className)
	{
    Class classToReturn;
		try 
    {
      classToReturn=Class.forName(className);
		} 
    catch(ClassNotFoundException e) 
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return classToReturn;
	}

  /**
   * Caches the class looked up by classForName for the enum property description. It stays null
   * until the first description build.
   */
  static Class outputModeInteractiveEnumClass;
}
