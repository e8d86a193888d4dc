/*
 * Defines one element type as a subclass of ChannelPhysInputElem, adding a boolean isInverted
 * property that defaults to false. A lazily built static type description combines the parent's
 * lists with four descriptions declared here, three of which replace inherited entries. Each
 * public constructor goes through the protected constructor, which ensures the description exists.
 * It then allocates the feature arrays and fills their defaults before applying a property map or
 * decoding a buffer. The isInverted accessors use boolean slot 4, the last of five boolean slots.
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
 * Values are kept in the inherited featureArray, whose typed arrays are sized by the counters
 * below.
 */
public class ChannelPhysInputAPlusElem
  extends ChannelPhysInputElem
{

  /*
   ************************************************************************
   *                         C o u n t e r s
   ***********************************************************************
   */
  private static final int INT_PROPERTIES_COUNT=13;
  private static final int LONG_PROPERTIES_COUNT=4;
  private static final int BOOLEAN_PROPERTIES_COUNT=5;
  /**
   * Slot 4 is the last index allowed by BOOLEAN_PROPERTIES_COUNT=5. It matches the slot number
   * given in the isInverted description.
   */
  protected static final int BOOLEAN_isInverted=4;
  private static final int BYTE_PROPERTIES_COUNT=1;
  private static final int OBJECT_PROPERTIES_COUNT=11;

  /*
   ************************************************************************
   *                         G l o b a l     D a t a
   ************************************************************************
   */

  private static final int CHILD_GROUPS_COUNT=2;
  private static final int REFERENCES_COUNT=1;

  /**
   * Holds this type's own name followed by its ancestor names. getSuperElements returns copies of
   * it.
   */
  private static final String[] superElements=new String[] {
    "ChannelPhysInputAPlusElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ChannelPhysElem",
    "ChannelPhysInputElem",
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
   * Shared by all instances and null until the first constructor call or static accessor call
   * builds it.
   */
  private static ElementTypeDescription elementTypeDescription=null;

  /*
   ***********************************************************************
   *        Constructors
   ***********************************************************************
   */

  /**     This constructor must never be called from user code.
   */
  protected ChannelPhysInputAPlusElem(DsElementInitializerObject  dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Makes sure the shared description exists before any instance uses it.
    if(elementTypeDescription==null)
    {
      createElementTypeDescription();
    }
  }

  /**     This constructor creates a new FSP-Element from the given properties and references.
   */
  public ChannelPhysInputAPlusElem(Map propertiesAndReferences)
    throws  QuickletException
  {
    // initArrays must run before setFields so that the map's values have arrays to land in.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**     This constructor creates a new FSP-Element decoded from the given buffer.
   */
  public ChannelPhysInputAPlusElem(DecodeData buffer)
    throws  QuickletException
  {
    // Defaults are in place before decoding, so fields not present in the buffer keep them.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**     This constructor creates an new empty FSP-Elements.
   */
  public ChannelPhysInputAPlusElem()
    throws  QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // Create ElementTypeDescription.
  private static void createElementTypeDescription()
  {
    // The first three new descriptions replace these inherited positions, and only isInverted
    // extends the list.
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
      // The ninth argument, 4, equals BOOLEAN_isInverted. No explicit default is passed here, so
      // the false stored by initDerivedPropertiesArrays is the starting value.
      propertyList[3]=elementServices.createPropertyDescription("isInverted", ElementPropertyType.BOOLEAN, 
        FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 34, 
        Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
    }
    catch(java.lang.RuntimeException ex)
    {
       // A runtime failure is logged and rethrown, and the static field stays null, so the next
       // call retries the build.
       String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysInputAPlusElem"}, ex);
       log.logp(Level.ERROR, "ChannelPhysInputAPlusElem", "static()", msg.toString());
       throw new java.lang.RuntimeException(msg);
    }

    // Create CommandInfo array for commands introduced at this level.
    CommandInfo[] commandInfos=new CommandInfo[]{
      /* rqSetCustomerText */   CommandPoolImpl.rqSetCustomerText,
    };

    // Get inherited objects.
    PropertyDescription[] fatherProperties=ChannelPhysInputElem.elementTypeDescription().getPropertyList();
    // The merged length is parent count + 4 − 3. With 30 inherited properties, for example, that
    // gives 31.
    List newPropertys=copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList=(PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length+propertyList.length)-overwrittenPropertyIndexList.length]);
    
    // No references or child groups are declared at this level, so the merged arrays equal the
    // parent's.
    ReferenceDescription[] fatherReferences=ChannelPhysInputElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
		ChildGroupDescription[] fatherChildGroups = ChannelPhysInputElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The merged lists, the single command and this type's fixed arguments go into the description
    // stored in the shared field.
    elementTypeDescription=elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
      newChildGroupList, commandInfos, 
      Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysInputAPlusElem", 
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
    // Every array is replaced here with one sized by this class's counters, so no arrays from an
    // earlier level are reused.
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];

   featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];

   featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];

   featureArray.byteProperties=new byte[BYTE_PROPERTIES_COUNT];

    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    // Init childGroupList.
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    // Init referenceList.
    featureArray.referenceList=createList(REFERENCES_COUNT);
    // This runs last, because the defaults write into the arrays just created.
    initDerivedPropertiesArrays();
  }

  // to finish the initialization of this class.
  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults come first, and the assignments below overwrite the slots they share.
    super.initDerivedPropertiesArrays();

    // Sets the starting isInverted value explicitly, although a new boolean array already holds
    // false.
    featureArray.booleanProperties[4]=false;

    // Int slots 10–12 match the slot numbers in the hwAddress, hwCategory and hwType descriptions.
    featureArray.intProperties[10]=11;
    
    featureArray.intProperties[11]=55;

    featureArray.intProperties[12]=407;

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
    // Returns the shared description, which the protected constructor has already built for any
    // constructed instance.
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
    // A copy is returned for each call, so the static array is never exposed.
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
   public boolean getIsInverted()
   {
        // Returns false until the setter, setFields or decode stores another value.
        return(featureArray.booleanProperties[BOOLEAN_isInverted]);
   }

  /**
   *     Sets this feature to a new value.
   *
   *     @param   value              new value.
   */
  public final boolean setIsInverted(boolean value)
  {
    // The instance lock makes the compare, write and persist steps one unit for other code that
    // also locks on this object.
    synchronized(this)
    {
      // An equal value returns true at once without persisting or notifying.
      if(value!=featureArray.booleanProperties[BOOLEAN_isInverted])
      {
        featureArray.booleanProperties[BOOLEAN_isInverted]=value;
        // If persisting fails, the new value remains in memory, watches are not notified and false
        // is returned.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31))
        {
          return false;
        }
        // Watches hear only about changes that were stored successfully.
        notifyElementWatches();
      }
    }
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
    extends ChannelPhysInputElem.Commands
    {

    }

}
