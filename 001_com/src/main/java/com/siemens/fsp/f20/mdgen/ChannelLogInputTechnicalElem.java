/*
 * Describes a fire-discipline input-protection element type that extends
 * ChannelLogInputIndividualElem with one configuration property, usageTc, a CauseTcEnum kept in
 * the last object slot. The static ElementTypeDescription is built once, lazily, by appending that
 * property's description after the parent's property list, copying the parent's references and
 * child groups unchanged, and registering a single command. Constructors run the protected
 * constructor so the description exists, size featureArray through initArrays, then fill it from a
 * property map or a decoded buffer. getUsageTc reads the enum back from that slot.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

public class ChannelLogInputTechnicalElem extends ChannelLogInputIndividualElem implements TcActivationDelayableCauseNonEvacInterface {
  /**
   * Slot counts used by initArrays: 3 int, 1 long, 1 boolean, 1 byte and 8 object properties.
   */
  private static final int INT_PROPERTIES_COUNT =  3;
  private static final int LONG_PROPERTIES_COUNT =  1;
  private static final int BOOLEAN_PROPERTIES_COUNT =  1;
  /**
   * The (byte) cast is widened back to int, giving 1.
   */
  private static final int BYTE_PROPERTIES_COUNT =  (byte) 1;
  private static final int OBJECT_PROPERTIES_COUNT =  8;
  /**
	* The property usageTc
  */
  protected static final int OBJECT_usageTc =  7;
  
  private static final int CHILD_GROUPS_COUNT =  5;
  private static final int REFERENCES_COUNT =  1;
  /**
   * The own type name first, then 13 inherited type names, including both
   * TcActivationDelayableCause interfaces; handed out only as copies.
   */
  private static final String[] superElements =  new String[]{"ChannelLogInputTechnicalElem", "ApplicationObjectInterface", "BACnetStructuredViewInterface", "ChannelLogInputIndividualElem", "ChannelLogInputProtectionElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TcActivationDelayableCauseInterface", "TcActivationDelayableCauseNonEvacInterface"};
  /**
   * Shared by all instances and null until createElementTypeDescription completes without an
   * exception.
   */
  private static ElementTypeDescription 	elementTypeDescription = null;
  
  protected ChannelLogInputTechnicalElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    //call static block
    if(elementTypeDescription == null)
    {
	    createElementTypeDescription();
    }
  }
  
  public ChannelLogInputTechnicalElem(final java.util.Map propertiesAndReferences)
          throws QuickletException
  {
    // Description first (protected constructor), then sized arrays, then the map is applied
    // through setFields.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public ChannelLogInputTechnicalElem(final DecodeData buffer)
	  throws QuickletException
  {
	// The buffer is decoded into arrays already sized by initArrays for this type.
	this(AbstractDsElement.dsElementInitializerObject);
	initArrays();
	decode(buffer);
  }

  public ChannelLogInputTechnicalElem()
		throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  private static void createElementTypeDescription() {
    
    // A single local property slot, filled inside the try below; because the parent list is copied
    // in front of it, a parent with N properties puts usageTc at index N of the merged list.
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[] {
    };
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
    };
    // Declares usageTc as an ENUM config property stored in object slot OBJECT_usageTc, encoded
    // with the enum codec from elementServices, with CauseTcEnum.TC_USED as the final argument.
    try {
      // #property#: [usageTc]
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("usageTc",
			ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_usageTc, 12,
			CauseTcEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), CauseTcEnum.TC_USED);
    } catch (RuntimeException e) {
      // A RuntimeException raised while building the property is logged at ERROR level under this
      // class name and rethrown with the formatted message, so the shared description stays null
      // and the constructor or static call that triggered it fails.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			new String[]{"ChannelLogInputTechnicalElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputTechnicalElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Only the customer-text command is registered for this type.
    CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqSetCustomerText,
	};
    // Parent properties come first and usageTc is appended last, so with N parent properties the
    // merged array has N + 1 entries; references and child groups are copied with empty local
    // additions.
    PropertyDescription[] fatherProperties = ChannelLogInputIndividualElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);    
    ReferenceDescription[] fatherReferences = ChannelLogInputIndividualElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ChannelLogInputIndividualElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Assigned only after every merge step succeeds; an exception before this point leaves the
    // field null and the next access rebuilds it.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
				Discipline.FIRE, com.siemens.fsp.epos.tl.ElementCategory.INPUT_PROTECTION, "ChannelLogInputTechnicalElem", false, 21);
  }
  
  private void initArrays() 
  {
    //create feature lists with needed size
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT]; 
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
    // 5 child-group entries and 1 reference entry come from createList;
    // initDerivedPropertiesArrays runs after the base arrays are allocated.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays(); 
    
  }
  

  public ElementTypeDescription getElementTypeDescription()
  {
    // No null check is needed here, since every instance has run the protected constructor that
    // builds the description.
    return elementTypeDescription;
  }

  
  /**
   * returns the ElementTypeDescription for this ElementType.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Builds the description on first static access, using the same check as the protected
    // constructor.
    if(elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  
  /**
   * returns list of super element types
   */
  public String[] getSuperElements(){
    // Returns a new 14-entry copy each time, so callers cannot modify superElements.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  /**
   * Interface definition containing all commands of the element.
   */
  public interface Commands extends ChannelLogInputIndividualElem.Commands, TcActivationDelayableCauseNonEvacInterface.Commands{
  }
  /**
 * @return the property "usageTc" from this element
   */
  public CauseTcEnum getUsageTc() {
	// Casts whatever sits in slot 7 to CauseTcEnum; an object of any other type stored there would
	// raise a ClassCastException.
	return (CauseTcEnum) featureArray.objectProperties[OBJECT_usageTc];  
  }
  }
