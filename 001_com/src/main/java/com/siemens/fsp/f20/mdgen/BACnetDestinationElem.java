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

import java.util.Map;

/**
 * Element type for a BACnet destination entry. It keeps its eleven process properties in per-type
 * arrays and shares one static element type description across all instances.
 */
public class BACnetDestinationElem extends FC20Element
{
  
  
  // Property indices for int PROCESS properties
  private static final int
    INT_PROPERTIES_COUNT = 6;
  /**
   * Slots in the int property array. This class assigns and reads only slots 3 to 5;
   * INT_PROPERTIES_COUNT (6) must stay one above the highest index here.
   */
  protected static final int
    INT_processIdentifier = 3,
    INT_recipientDeviceId = 4,
    INT_recipientNetworkNbr = 5;
    
  // Property indices for long PROCESS properties
  private static final int
    LONG_PROPERTIES_COUNT = 3;
  /**
   * Slots in the long property array. Only 1 and 2 are used here, so LONG_PROPERTIES_COUNT (3)
   * must stay one above the highest index.
   */
  protected static final int
    LONG_fromTime = 1,
    LONG_toTime = 2;
    
  // Property indices for boolean PROCESS properties
  private static final int
    BOOLEAN_PROPERTIES_COUNT = 4;
  /**
   * Slots in the boolean property array. BOOLEAN_PROPERTIES_COUNT (4) covers indices 0 to 3.
   */
  protected static final int
    BOOLEAN_issueConfirmedNotification = 0,
    BOOLEAN_transitionToFault = 1,
    BOOLEAN_transitionToNormal = 2,
    BOOLEAN_transitionToOffNormal = 3;
    
  // Property indices for byte PROCESS properties
  private static final int
    BYTE_PROPERTIES_COUNT = 1;
  /**
   * Slots in the byte property array. BYTE_PROPERTIES_COUNT (1) covers index 0 only.
   */
  protected static final int
    BYTE_validDays = 0;
    
  // Property indices for Object PROCESS properties
  private static final int
    OBJECT_PROPERTIES_COUNT = 7;
  /**
   * Slot in the Object property array. OBJECT_PROPERTIES_COUNT (7) must exceed 6, or
   * initDerivedPropertiesArrays throws ArrayIndexOutOfBoundsException.
   */
  protected static final int
    OBJECT_recipientMacAddress = 6;
    
  // Child group indices
  private static final int
    CHILD_GROUPS_COUNT = 2;
  
  /**
   * Names returned by getSuperElements. The list starts with this class's own name.
   */
  private static final String [] superElements = {"BACnetDestinationElem", 
                                    "ApplicationObjectInterface", 
                                    "ConfigurationAppendixableInterface", 
                                    "EposElement", 
                                    "FC20Element", 
                                    "ReferenceableInterface"};
  
  
  
  // ElementtypeDescription for this class
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Called from derived class.
   */
  protected BACnetDestinationElem(DsElementInitializerObject dsElementInitializerObject)
  {
    
    // The superclass is initialised before the shared description is built.
    // createElementTypeDescription reads FC20Element's description.
    super(dsElementInitializerObject);
    
    // The description is built on the first construction and then reused by every instance.
    if (elementTypeDescription == null)
      createElementTypeDescription();

  }
  
  
  public BACnetDestinationElem(Map propertiesAndReferences) throws QuickletException 
  {
  
    // Per-instance arrays must exist before setFields writes property values into them.
    this(dsElementInitializerObject);

    // Allocates and defaults the arrays. Any value not present in the map keeps its default.
    initArrays();

    // Values from the map override the defaults set by initArrays.
    setFields(propertiesAndReferences);
    
  }
  
  /**
   * Creates the BACnetDestinationElem and decodes its properties and references.
   */
  public BACnetDestinationElem(DecodeData buffer) throws QuickletException 
  {
    
    // initArrays must run before decode, because decoding writes into the arrays it allocates.
    this(dsElementInitializerObject);

    // Defaults apply first, and then the decoded values overwrite them.
    initArrays();
    
    // decode references and properties
    decode(buffer);
    
  }
  
  /**
   * Creates the BACnetDestinationElem objects with 
   * all properties and references.
   */
  public BACnetDestinationElem () throws QuickletException 
  {
    
    // A bare instance carries only the defaults from initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    
    initArrays();
    
  }
  
  
  /**
   * Creates the element type description of the BACnetDestinationElem element.
   * This includes all process data properties and all references that can be
   * accessed via data server.
   */
  private static void createElementTypeDescription()
  {
    
    // instantiate elements for element type description
    PropertyDescription [] propertyList 
                             = new PropertyDescription[11];
    // This element adds no references and no child group descriptions of its own. The merged lists
    // are the inherited ones alone.
    ReferenceDescription [] referenceList 
                             = new ReferenceDescription[0];
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
    
    // create element type description
    try
    {
      // create this element's properties
      
      
      propertyList[0] = elementServices
              .createPropertyDescription("fromTime", 
                                         ElementPropertyType.LONG, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         LONG_fromTime, 
                                         9, 
                                         long.class, 
                                         elementServices.getFeatureCodecLong(), 
                                         null );
                                         
      // Each description's second number (9 to 19) is its position in the merged list, which is
      // FC20Element's list followed by this list. Example: fromTime sits at 0 here and 9 overall.
      // This matches only while FC20Element contributes exactly 9 properties.
      propertyList[1] = elementServices
              .createPropertyDescription("issueConfirmedNotification", 
                                         ElementPropertyType.BOOLEAN, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         BOOLEAN_issueConfirmedNotification, 
                                         10, 
                                         boolean.class, 
                                         elementServices.getFeatureCodecBoolean(), 
                                         null );
                                         
      propertyList[2] = elementServices
              .createPropertyDescription("processIdentifier", 
                                         ElementPropertyType.INT, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         INT_processIdentifier, 
                                         11, 
                                         int.class, 
                                         elementServices.getFeatureCodecInt(), 
                                         null );
                                         
      propertyList[3] = elementServices
              .createPropertyDescription("recipientDeviceId", 
                                         ElementPropertyType.INT, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         INT_recipientDeviceId, 
                                         12, 
                                         int.class, 
                                         elementServices.getFeatureCodecInt(), 
                                         null );
                                         
      // This is the only Object-backed property. Its third-from-last argument is String.class, so
      // getRecipientMacAddress casts the slot to String.
      propertyList[4] = elementServices
              .createPropertyDescription("recipientMacAddress", 
                                         ElementPropertyType.STRING, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         OBJECT_recipientMacAddress, 
                                         13, 
                                         String.class, 
                                         elementServices.getFeatureCodecString(), 
                                         "" );
                                         
      propertyList[5] = elementServices
              .createPropertyDescription("recipientNetworkNbr", 
                                         ElementPropertyType.INT, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         INT_recipientNetworkNbr, 
                                         14, 
                                         int.class, 
                                         elementServices.getFeatureCodecInt(), 
                                         null );
                                         
      propertyList[6] = elementServices
              .createPropertyDescription("toTime", 
                                         ElementPropertyType.LONG, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         LONG_toTime, 
                                         15, 
                                         long.class, 
                                         elementServices.getFeatureCodecLong(), 
                                         null );
                                         
      propertyList[7] = elementServices
              .createPropertyDescription("transitionToFault", 
                                         ElementPropertyType.BOOLEAN, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         BOOLEAN_transitionToFault, 
                                         16, 
                                         boolean.class, 
                                         elementServices.getFeatureCodecBoolean(), 
                                         null );
                                         
      propertyList[8] = elementServices
              .createPropertyDescription("transitionToNormal", 
                                         ElementPropertyType.BOOLEAN, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         BOOLEAN_transitionToNormal, 
                                         17, 
                                         boolean.class, 
                                         elementServices.getFeatureCodecBoolean(), 
                                         null );
                                         
      propertyList[9] = elementServices
              .createPropertyDescription("transitionToOffNormal", 
                                         ElementPropertyType.BOOLEAN, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         BOOLEAN_transitionToOffNormal, 
                                         18, 
                                         boolean.class, 
                                         elementServices.getFeatureCodecBoolean(), 
                                         null );
                                         
      // The merged positions run 9 to 19 without gaps. The setters hard-code these same numbers,
      // so reordering this list breaks them.
      propertyList[10] = elementServices
              .createPropertyDescription("validDays", 
                                         ElementPropertyType.BYTE, 
                                         FeatureCategory.PROCESS, 
                                         true, 
                                         true, 
                                         1, 
                                         1, 
                                         false, 
                                         BYTE_validDays, 
                                         19, 
                                         byte.class, 
                                         elementServices.getFeatureCodecByte(), 
                                         null );
      
    } 
    catch (RuntimeException e)
    {
      // Any runtime failure while building the descriptions is logged and then rethrown. Type
      // setup never continues with a partly filled list.
      String msg 
        = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                          new String[] {"BACnetDestinationElem"}, e);
      log.logp(Level.ERROR, "BACnetDestinationElem", "static()", msg.toString());
      // The exception is unchecked, so it propagates out of the constructor or out of
      // elementTypeDescription().
      throw new RuntimeException(msg);
    }  
    // The only command this type offers besides the inherited Commands interface.
    CommandInfo [] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText};
    
    
    // merge from father element FC20Element
    PropertyDescription [] concatPropertyList = null;
    ReferenceDescription [] concatReferenceList = null;
    ChildGroupDescription [] concatChildGroupList = null;
    // Inherited properties come first so their indices stay the same as in FC20Element. This
    // type's entries follow from position tempPropertyList.length onward.
    PropertyDescription [] tempPropertyList = FC20Element.elementTypeDescription().getPropertyList();
    concatPropertyList 
                      = new PropertyDescription[tempPropertyList.length + propertyList.length];
    // Copies the inherited entries into positions 0 to tempPropertyList.length - 1.
    System.arraycopy(tempPropertyList, 
                      0, 
                      concatPropertyList, 
                      0, 
                      tempPropertyList.length);
    // Appends this class's 11 entries after the inherited ones. With 9 inherited entries they fill
    // positions 9 to 19.
    System.arraycopy(propertyList, 
                      0, 
                      concatPropertyList, 
                      tempPropertyList.length, 
                      propertyList.length);
                    
    ReferenceDescription [] tempReferenceList 
                              = FC20Element.elementTypeDescription().getReferenceList();
    concatReferenceList 
                      = new ReferenceDescription[tempReferenceList.length + referenceList.length];
    // Same parent-first merge for references. referenceList is empty, so the result equals the
    // inherited list.
    System.arraycopy(tempReferenceList, 
                      0, 
                      concatReferenceList, 
                      0, 
                      tempReferenceList.length);
    System.arraycopy(referenceList, 
                      0, 
                      concatReferenceList, 
                      tempReferenceList.length, 
                      referenceList.length);
    
    ChildGroupDescription [] tempChildGroupList 
                              = FC20Element.elementTypeDescription().getChildGroupList();
    concatChildGroupList 
                      = new ChildGroupDescription[tempChildGroupList.length 
                                                   + childGroupList.length];
    // Same parent-first merge for child groups. childGroupList is empty, so only inherited groups
    // remain.
    System.arraycopy(tempChildGroupList, 
                      0, 
                      concatChildGroupList, 
                      0, 
                      tempChildGroupList.length);
    System.arraycopy(childGroupList, 
                      0, 
                      concatChildGroupList, 
                      tempChildGroupList.length, 
                      childGroupList.length);
    
    // create element type description
    elementTypeDescription = elementServices
                                 .createElementTypeDescription(
                                   concatPropertyList, 
                                   concatReferenceList,
                                   concatChildGroupList,
                                   commandInfos,
                                   Discipline.FIRE, 
                                   ElementCategory.UNDEFINED,
                                   "BACnetDestinationElem",
                                   false,
                                   23);
    
  }
  
  /**
   * Gives each instance its own arrays, sized by the counts above. Any later index must stay below
   * the matching count.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child group list is created for CHILD_GROUPS_COUNT (2) groups, although this class
    // declares none of its own.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Must come last. The defaults below write into the arrays allocated just above.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Sets the defaults for a fresh instance. It runs before decoding or map values are applied.
   */
  protected void initDerivedPropertiesArrays()
  {
    // The parent sets its defaults first. The assignments below then fill only this class's slots.
    super.initDerivedPropertiesArrays();
    
      // set this element's default values
      featureArray.longProperties[LONG_fromTime] = 0;
      // All notification flags default to true.
      featureArray.booleanProperties[BOOLEAN_issueConfirmedNotification] = true;
      // The int identifiers default to -1 rather than 0.
      featureArray.intProperties[INT_processIdentifier] = -1;
      featureArray.intProperties[INT_recipientDeviceId] = -1;
      // The address defaults to an empty string, never null. This keeps the equals call in
      // setRecipientMacAddress working on a new instance.
      featureArray.objectProperties[OBJECT_recipientMacAddress] = "";
      featureArray.intProperties[INT_recipientNetworkNbr] = -1;
      featureArray.longProperties[LONG_toTime] = 0;
      featureArray.booleanProperties[BOOLEAN_transitionToFault] = true;
      featureArray.booleanProperties[BOOLEAN_transitionToNormal] = true;
      featureArray.booleanProperties[BOOLEAN_transitionToOffNormal] = true;
      // 127 is the largest byte value, with all seven low bits set.
      featureArray.byteProperties[BYTE_validDays] = 127;

  }
  
  /**
   * Gets the element type description of this instance.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    
    // Returns the shared static description, which every instance built by the constructors has
    // already initialised.
    return elementTypeDescription;
    
  }
  
  /**
   * Returns the element type description for this element type.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    
    // Lets callers obtain the description without first creating an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    
    return elementTypeDescription;
    
  }
  
  /**
   * Returns all super elements of this element.
   * 
   * @return List with all super elements names.
   */
  public String [] getSuperElements() 
  {
  
    // Returns a copy, so callers cannot alter the shared static array.
    String [] arrayToReturn = new String[superElements.length];
    
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
    return arrayToReturn;
  
  }
  
  
  // From Property list getters
    
	  /**
	   * Gets <property>fromTime</property> property.
	   * 
	   * @return Returns <property>long</property> feature.
	   * @see #setFromTime(long)
	   */
	  public long getFromTime()
	  {
	    
	    return featureArray.longProperties[LONG_fromTime];
	    
	  }
      
	  /**
	   * Gets <property>issueConfirmedNotification</property> property.
	   * 
	   * @return Returns <property>boolean</property> feature.
	   * @see #setIssueConfirmedNotification(boolean)
	   */
	  public boolean getIssueConfirmedNotification()
	  {
	    
	    return featureArray.booleanProperties[BOOLEAN_issueConfirmedNotification];
	    
	  }
      
	  /**
	   * Gets <property>processIdentifier</property> property.
	   * 
	   * @return Returns <property>int</property> feature.
	   * @see #setProcessIdentifier(int)
	   */
	  public int getProcessIdentifier()
	  {
	    
	    return featureArray.intProperties[INT_processIdentifier];
	    
	  }
      
	  /**
	   * Gets <property>recipientDeviceId</property> property.
	   * 
	   * @return Returns <property>int</property> feature.
	   * @see #setRecipientDeviceId(int)
	   */
	  public int getRecipientDeviceId()
	  {
	    
	    return featureArray.intProperties[INT_recipientDeviceId];
	    
	  }
      
	  /**
	   * Gets <property>recipientMacAddress</property> property.
	   * 
	   * @return Returns <property>String</property> feature.
	   * @see #setRecipientMacAddress(String)
	   */
	  public String getRecipientMacAddress()
	  {
	    
	    // The slot holds a String, because only String values are stored there by
	    // initDerivedPropertiesArrays and setRecipientMacAddress.
	    return (String)featureArray.objectProperties[OBJECT_recipientMacAddress];
	    
	  }
      
	  /**
	   * Gets <property>recipientNetworkNbr</property> property.
	   * 
	   * @return Returns <property>int</property> feature.
	   * @see #setRecipientNetworkNbr(int)
	   */
	  public int getRecipientNetworkNbr()
	  {
	    
	    return featureArray.intProperties[INT_recipientNetworkNbr];
	    
	  }
      
	  /**
	   * Gets <property>toTime</property> property.
	   * 
	   * @return Returns <property>long</property> feature.
	   * @see #setToTime(long)
	   */
	  public long getToTime()
	  {
	    
	    return featureArray.longProperties[LONG_toTime];
	    
	  }
      
	  /**
	   * Gets <property>transitionToFault</property> property.
	   * 
	   * @return Returns <property>boolean</property> feature.
	   * @see #setTransitionToFault(boolean)
	   */
	  public boolean getTransitionToFault()
	  {
	    
	    return featureArray.booleanProperties[BOOLEAN_transitionToFault];
	    
	  }
      
	  /**
	   * Gets <property>transitionToNormal</property> property.
	   * 
	   * @return Returns <property>boolean</property> feature.
	   * @see #setTransitionToNormal(boolean)
	   */
	  public boolean getTransitionToNormal()
	  {
	    
	    return featureArray.booleanProperties[BOOLEAN_transitionToNormal];
	    
	  }
      
	  /**
	   * Gets <property>transitionToOffNormal</property> property.
	   * 
	   * @return Returns <property>boolean</property> feature.
	   * @see #setTransitionToOffNormal(boolean)
	   */
	  public boolean getTransitionToOffNormal()
	  {
	    
	    return featureArray.booleanProperties[BOOLEAN_transitionToOffNormal];
	    
	  }
      
	  /**
	   * Gets <property>validDays</property> property.
	   * 
	   * @return Returns <property>byte</property> feature.
	   * @see #setValidDays(byte)
	   */
	  public byte getValidDays()
	  {
	    
	    return featureArray.byteProperties[BYTE_validDays];
	    
	  }
    	
    
  
  
  
	  /**
	   * Sets <property>fromTime</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getFromTime()
	   */
	  public final boolean setFromTime(long value)
	  {
	    
	    // Checking, storing, persisting and notifying run under the instance lock as one step.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.longProperties[LONG_fromTime])
	      {
	        // store is new value
	        featureArray.longProperties[LONG_fromTime] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[9], 
                   9))
	        {
	          // Persisting failed. The new value stays in memory, but watches are not notified.
	          return false;
	        }
          
	        // Watches are notified only when the value actually changed and was persisted.
	        notifyElementWatches();
	      }
	    }
	    
	    // Setting an unchanged value is a no-op and still returns true.
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>issueConfirmedNotification</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getIssueConfirmedNotification()
	   */
	  public final boolean setIssueConfirmedNotification(boolean value)
	  {
	    
	    // Same pattern as setFromTime. The persisted description is at merged position 10.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.booleanProperties[BOOLEAN_issueConfirmedNotification])
	      {
	        // store is new value
	        featureArray.booleanProperties[BOOLEAN_issueConfirmedNotification] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[10], 
                   10))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>processIdentifier</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getProcessIdentifier()
	   */
	  public final boolean setProcessIdentifier(int value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 11.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.intProperties[INT_processIdentifier])
	      {
	        // store is new value
	        featureArray.intProperties[INT_processIdentifier] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[11], 
                   11))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>recipientDeviceId</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getRecipientDeviceId()
	   */
	  public final boolean setRecipientDeviceId(int value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 12.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.intProperties[INT_recipientDeviceId])
	      {
	        // store is new value
	        featureArray.intProperties[INT_recipientDeviceId] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[12], 
                   12))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>recipientMacAddress</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getRecipientMacAddress()
	   */
	  public final boolean setRecipientMacAddress(String value)
	  {
	    
	    // Equality here uses equals, not identity. A null value throws NullPointerException before
	    // anything is stored.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (!value.equals(featureArray.objectProperties[OBJECT_recipientMacAddress]))
	      {
	        // store is new value
	        featureArray.objectProperties[OBJECT_recipientMacAddress] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[13], 
                   13))
	        {
	          // Persisting failed. The new string stays in memory and watches are not notified.
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>recipientNetworkNbr</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getRecipientNetworkNbr()
	   */
	  public final boolean setRecipientNetworkNbr(int value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 14.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.intProperties[INT_recipientNetworkNbr])
	      {
	        // store is new value
	        featureArray.intProperties[INT_recipientNetworkNbr] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[14], 
                   14))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>toTime</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getToTime()
	   */
	  public final boolean setToTime(long value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 15.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.longProperties[LONG_toTime])
	      {
	        // store is new value
	        featureArray.longProperties[LONG_toTime] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[15], 
                   15))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>transitionToFault</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getTransitionToFault()
	   */
	  public final boolean setTransitionToFault(boolean value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 16.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.booleanProperties[BOOLEAN_transitionToFault])
	      {
	        // store is new value
	        featureArray.booleanProperties[BOOLEAN_transitionToFault] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[16], 
                   16))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>transitionToNormal</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getTransitionToNormal()
	   */
	  public final boolean setTransitionToNormal(boolean value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 17.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.booleanProperties[BOOLEAN_transitionToNormal])
	      {
	        // store is new value
	        featureArray.booleanProperties[BOOLEAN_transitionToNormal] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[17], 
                   17))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>transitionToOffNormal</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getTransitionToOffNormal()
	   */
	  public final boolean setTransitionToOffNormal(boolean value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 18.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.booleanProperties[BOOLEAN_transitionToOffNormal])
	      {
	        // store is new value
	        featureArray.booleanProperties[BOOLEAN_transitionToOffNormal] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[18], 
                   18))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
	    
	  /**
	   * Sets <property>validDays</property> property.
	   * 
	   * @param value Feature used to set this property.
	   * @return Returns <code>true</code> on success, <code>false</code>
	   *         otherwise.
	   * @see #getValidDays()
	   */
	  public final boolean setValidDays(byte value)
	  {
	    
	    // Same pattern. The persisted description is at merged position 19, the last of this
	    // type's entries.
	    synchronized (this)
	    {
	      // check if new value is not equal to actual value
	      if (value != featureArray.byteProperties[BYTE_validDays])
	      {
	        // store is new value
	        featureArray.byteProperties[BYTE_validDays] = value;
          
	        // store persistent value of this property
	        if (!storePersistentValue(
	              getElementTypeDescription().getPropertyList()[19], 
                   19))
	        {
	          return false;
	        }
          
	        notifyElementWatches();
	      }
	    }
	    
	    return true;
	    
	  }
    
  
  /* ---------------------------------------------------------------------*/
  /*                   Element specific commands                            */  
  /* ---------------------------------------------------------------------*/

  
  /**
   * Interface for Containers of command definitions.
   */
  public interface Commands extends FC20Element.Commands
  {
  }


}
