/*
 * Defines an abstract element type with five configuration properties: address, planNumber,
 * customerText, addressLabel and creationTime. Their values live in the int, long and object
 * arrays of featureArray. One static ElementTypeDescription describes them and is shared by all
 * instances. Construction builds that description lazily, then allocates the arrays and sets
 * defaults, then optionally fills them from a map or a decode buffer. Getters read array slots
 * through the protected index constants. Each setter locks the instance, writes only a changed
 * value, calls storePersistentValue and then notifies element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class EposElement extends com.siemens.fsp.f20.mdgen.IdentifiedElement
{
  /**
   * Each count sizes one typed array, and each INT_, LONG_ or OBJECT_ index picks a slot in the
   * array of its type. The same numbers are passed as the address-range argument of the matching
   * property description. Object slot 0 has no named index in this class.
   */
  private static final int INT_PROPERTIES_COUNT=2;
  protected static final int INT_address=0 /* Property index */;
  protected static final int INT_planNumber=1 /* Property index */;
  private static final int LONG_PROPERTIES_COUNT=1;
  protected static final int LONG_creationTime=0 /* Property index */;
  private static final int OBJECT_PROPERTIES_COUNT=3;
  protected static final int OBJECT_customerText=1 /* Property index */;
  protected static final int OBJECT_addressLabel=2 /* Property index */;

  /**
   * These class objects are loaded by name the first time createElementTypeDescription runs and
   * are reused on any later build.
   */
  static Class messageTextClass;
  static Class addressLabelClass;
  /**
   * Stays null until the first constructor or static accessor call, then is shared by every
   * instance.
   */
  private static ElementTypeDescription elementTypeDescription=null;
 
  /**
   * All constructors pass through here: after the superclass runs, the static description is built
   * if no earlier call built it. The arrays are allocated by the public constructors afterwards.
   */
  protected EposElement
  (
     DsElementInitializerObject dsElementInitializerObject 
  )
  {
    super(dsElementInitializerObject); 
    if(elementTypeDescription==null)
    {
      createElementTypeDescription();
    }
  }

 /**
  * initArrays must come before setFields because it allocates new arrays; in the reverse order the
  * values from the map would be discarded.
  */
 public EposElement
 (
    Map propertiesAndReferences
 )
    throws QuickletException
 {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
 }
    
 /**
  * initArrays must come before decode for the same reason: the fresh arrays would replace anything
  * decode had written.
  */
 public EposElement
 (
    DecodeData buffer
 ) 
    throws QuickletException
 {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
 }

 /**
  * Leaves only the defaults from initDerivedPropertiesArrays, so the two object properties stay
  * null.
  */
 public EposElement
 (
 ) 
    throws QuickletException
 {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
 }

 /**
  * Builds five own property descriptions, with no references and no child groups. They are
  * appended after the lists of IdentifiedElement, so inherited features keep their positions at
  * the front.
  */
 private static void createElementTypeDescription()
  { 
    PropertyDescription[] propertyList=new PropertyDescription[5];
    ReferenceDescription[] referenceList=new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList=new ChildGroupDescription[0];
    try
    { 
          // The arguments are, in order: name, type, category, writable and inspectable flags, min
          // and max, persistence flag, the slot index in the typed array, a value-range number
          // from 1 to 5, the Java value class, the codec and a default value.
          propertyList[0 /* Slot index */]=AbstractDsElement.elementServices.createPropertyDescription(
              "address",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              true /* Writeable */,
              true /* Inspectable */,
              1,  /* Min */
              1,  /* Max */
                 false, /* Persistent */
                     0, /* Number in Address Range */
                     1, /* Number in Value Range */
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null 
          );
  
          // The conditional assignment loads the class once and keeps it in the static field. A
          // missing class raises NoClassDefFoundError, which is an Error and so passes the catch
          // below uncaught.
          propertyList[1 /* Slot index */]=AbstractDsElement.elementServices.createPropertyDescription(
              "customerText",
              ElementPropertyType.MESSAGETEXT,
              FeatureCategory.CONFIG,
              true /* Writeable */,
              true /* Inspectable */,
              1,  /* Min */
              1,  /* Max */
                 false, /* Persistent */
                     OBJECT_customerText, /* Number in Address Range */
                     2, /* Number in Value Range */
              messageTextClass==null ? (messageTextClass=loadClass("com.siemens.fsp.epos.tl.MessageText")) : messageTextClass,
              AbstractDsElement.elementServices.getFeatureCodecMessageText(),
              TypeLibrary.createMessageText("") 
          );
  
          propertyList[2 /* Slot index */]=AbstractDsElement.elementServices.createPropertyDescription(
              "planNumber",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              true /* Writeable */,
              true /* Inspectable */,
              1,  /* Min */
              1,  /* Max */
                 false, /* Persistent */
                     1, /* Number in Address Range */
                     3, /* Number in Value Range */
              int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null 
          );
  
          propertyList[3 /* Slot index */]=AbstractDsElement.elementServices.createPropertyDescription(
              "addressLabel",
              ElementPropertyType.ADDRESSLABEL,
              FeatureCategory.CONFIG,
              true /* Writeable */,
              true /* Inspectable */,
              1,  /* Min */
              1,  /* Max */
                 false, /* Persistent */
                     OBJECT_addressLabel, /* Number in Address Range */
                     4, /* Number in Value Range */
              addressLabelClass==null ? (addressLabelClass=loadClass("com.siemens.fsp.epos.tl.AddressLabel")) : addressLabelClass,
              AbstractDsElement.elementServices.getFeatureCodecAddressLabel(),
              TypeLibrary.createAddressLabel("") 
          );
  
          // creationTime is neither writable nor inspectable, and this class offers only a getter
          // for it.
          propertyList[4 /* Slot index */]=AbstractDsElement.elementServices.createPropertyDescription(
             "creationTime",
              ElementPropertyType.DATETIME,
              FeatureCategory.CONFIG,
              false /* Writeable */,
              false /* Inspectable */,
              1,  /* Min */
              1,  /* Max */
               false, /* Persistent */
                 0, /* Number in Address Range */
                 5, /* Number in Value Range */
              long.class,
              AbstractDsElement.elementServices.getFeatureCodecDateTime(),
              null
          );
   }
    catch(Exception e)
    {
      // A failure is logged and rethrown unchecked before the assignment at the end, so
      // elementTypeDescription stays null and the next constructor or static call retries the
      // build.
      String msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[]{"EposElement"},e);
      // A TimeFormatException replaces the generic message with its own.
      if(e instanceof TimeFormatException)
      {
        msg=AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTY_TIMEEXCEPTION,new String[]{"EposElement"},e);
      }
      AbstractDsElement.log.logp(Level.ERROR,"EposElement","static()",msg.toString());
      throw new RuntimeException(msg);
    }
    CommandInfo[] commandInfos=new CommandInfo[0];
    PropertyDescription[] checkPropertyList;
    checkPropertyList=IdentifiedElement.elementTypeDescription().getPropertyList();
    // Superclass entries come first and own entries follow. Example: with N inherited properties
    // the array holds N+5 entries, address is at index N and creationTime at N+4.
    PropertyDescription[] newPropertyList=new PropertyDescription[checkPropertyList.length+propertyList.length];
    System.arraycopy(checkPropertyList,0,newPropertyList,0,checkPropertyList.length);
    System.arraycopy(propertyList,0,newPropertyList,checkPropertyList.length,propertyList.length);
    ReferenceDescription[] checkReferenceList;
    checkReferenceList=IdentifiedElement.elementTypeDescription().getReferenceList();
    // The own reference and child group lists are empty, so these two merges only copy the
    // inherited lists.
    ReferenceDescription[] newReferenceList=new ReferenceDescription[checkReferenceList.length+referenceList.length];
    System.arraycopy(checkReferenceList,0,newReferenceList,0,checkReferenceList.length);
    System.arraycopy(referenceList,0,newReferenceList,checkReferenceList.length,referenceList.length);
    ChildGroupDescription[] checkChildGroupList;
    checkChildGroupList=IdentifiedElement.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[checkChildGroupList.length+childGroupList.length];
    System.arraycopy(checkChildGroupList,0,newChildGroupList,0,checkChildGroupList.length);
    System.arraycopy(childGroupList,0,newChildGroupList,checkChildGroupList.length,childGroupList.length);
    // isShared false matches isShareable(). nextFeatureId 6 is one past 5, the highest value-range
    // number used above.
    elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.ALL, 
      ElementCategory.UNDEFINED,
      "EposElement",
      false , //isShared
      6 //nextFeatureId
    );
  } 

  /**
   * Replaces whatever arrays featureArray held with fresh ones, then sets defaults through the
   * overridable initDerivedPropertiesArrays so that subclass overrides run too.
   */
  private void initArrays()
  {
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * The superclass defaults are set first. An override in a subclass that skips super would not
   * run this body, so creationTime would stay 0.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_address]=0; 
    featureArray.intProperties[INT_planNumber]=0; 
    // 2000-01-01 00:00 UTC
    featureArray.longProperties[LONG_creationTime]=946684800000l; 
  }

  /**
   * Returns the shared static description. It is non-null once any constructor has finished.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Usable without an instance; builds the description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if(elementTypeDescription==null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  } 

  public boolean isShareable()
  {
	return false;
  }

  /**
   * Prints the object id, a space, and then the type description.
   */
  public String toString()
  {
    return new StringBuffer().append(getEposObjectId()).append(" ").append(getElementTypeDescription()).toString();
  }

  public int getAddress()
  {
    return featureArray.intProperties[INT_address]; 
  }

  /**
   * Returns null until a value is stored, because the default setup leaves object slots empty.
   */
  public MessageText getCustomerText()
  {
    return (MessageText)(featureArray.objectProperties[OBJECT_customerText]); 
  }

  public int getPlanNumber()
  {
    return featureArray.intProperties[INT_planNumber]; 
  }

  public AddressLabel getAddressLabel()
  {
    return (AddressLabel)(featureArray.objectProperties[OBJECT_addressLabel]); 
  }

  public long getCreationTime()
  {
    return featureArray.longProperties[LONG_creationTime]; 
  }

  /**
   * This pattern holds for all four setters. Under the instance lock, an unchanged value returns
   * true with no store and no notification. A changed value is written first and then passed to
   * storePersistentValue. If that call returns false, the method returns false without notifying
   * watches, and the new value stays in the array.
   */
  public final boolean setAddress(int value)
  {
    synchronized (this){ 
      if(value!=featureArray.intProperties[INT_address])
      {
        featureArray.intProperties[INT_address]=value; 
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[1], 1))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * equals is called on the argument, so a null value throws NullPointerException.
   */
  public final boolean setCustomerText(MessageText value)
  {
    synchronized (this){ 
      if(!value.equals((MessageText)featureArray.objectProperties[OBJECT_customerText]))
      {
        featureArray.objectProperties[OBJECT_customerText]=value; 
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[2], 2))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setPlanNumber(int value)
  {
    synchronized (this){ 
      if(value!=featureArray.intProperties[INT_planNumber])
      {
        featureArray.intProperties[INT_planNumber]=value; 
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[3], 3))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * A null value throws NullPointerException here too, since equals is called on it.
   */
  public final boolean setAddressLabel(AddressLabel value)
  {
    synchronized (this){ 
      if(!value.equals((AddressLabel)featureArray.objectProperties[OBJECT_addressLabel]))
      {
        featureArray.objectProperties[OBJECT_addressLabel]=value; 
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[4], 4))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

 /**
  * An empty command set that only inherits the commands of IdentifiedElement.
  */
 public interface Commands extends IdentifiedElement.Commands{
 }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError with the same message, so
   * static initialisation code need not declare it.
   */
  static Class loadClass(String className){
	try{
	  return Class.forName(className);
	}
	catch(ClassNotFoundException e){
	  throw new NoClassDefFoundError(e.getMessage());
	}
  }

} // EposElement.java
