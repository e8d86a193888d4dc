package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementAddressType;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.ReportingMode;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Enum;
import com.siemens.fsp.quickstep.types.HashCodeUtil;
import com.siemens.fsp.quickstep.types.Util;

import java.util.ArrayList;

/**
 * Standard implementation of the {@link com.siemens.fsp.epos.tl.EposElementInfo EposElementInfo} interface.
 */
public class EposElementInfoImpl implements EposElementInfo
{
  static final EposObjectId DEFAULTID = new EposObjectIdImpl(0, 0);
  static final MessageText DEFAULTTEXT = TypeLibrary.createMessageText("");

  static final AddressLabel DEFAULT_ADDRESSLABEL = AddressLabelImpl.getInstance("");

  static final int TAG_ELEMENT_TYPE       = 0;
  static final int TAG_ELEMENT_CATEGORY   = 1;
  static final int TAG_DISCIPLINE         = 2;
  static final int TAG_ELEMENTADDRESS_TYPE= 3;
  static final int TAG_ELEMENT_ID         = 4;
  static final int TAG_ADDRESS            = 5;
  static final int TAG_PARENT_ADDRESS     = 6;
  static final int TAG_CUSTOMER_TEXT      = 7;
  static final int TAG_PARENT_PATH        = 8;
  static final int TAG_PARENT_ADDRESSES   = 9;
  static final int TAG_PARENT_CUSTOMERTEXTS = 10;
  static final int TAG_PLAN_NUMBER          = 11;
  static final int TAG_ADDRESS_LABEL        = 12;
  static final int TAG_PARENT_CATEGORIES    = 13;
  static final int TAG_ELEMENT_CATEGORY_TEXT= 14;
  static final int TAG_CREATION_TIME        = 15;

  static final int TAG_TAGNBR             = 0;
  static final int TAG_FEATURENAME        = 1;
  static final int TAG_FEATURETYPE        = 2;
  static final int TAG_PROPERTYDATATYPE   = 3;
  static final int TAG_ISLIST             = 4;


  private static Logger log = null;
  
  private String elementType;
  private ElementCategory elementCategory;
  private Discipline discipline;
  private ElementAddressType elementAddressType;
  private EposObjectId elementId;
  private int address;
  private MessageText elementCategoryText;
  private MessageText customerText;
  private EposObjectId[] parentPath;
  private int[] parentAddresses;
  private ElementCategory[] parentCategories;
  private MessageText[] parentCustomerTexts;
  private int planNumber;
  private AddressLabel addressLabel;

  private long creationTime = 0L;

  EposElementInfoImpl()
  {
    // The logger is created lazily by the first instance and shared by all later ones.
    if (log == null)
      log = Logging.getLogger(TypeLibrary.class.getName());        
  }


  /**
   * Factory method for <code>EposElementInfo</code>.
   * @param buffer
   * @return The instance wrapped in the buffer.
   * @throws DecodeDataException if decoding of data fails
   */
  static EposElementInfoImpl create(DecodeData buffer)
    throws DecodeDataException
  {
    // Creates an empty instance and fills it from the buffer; any field absent from the data keeps
    // its default.
    EposElementInfoImpl elementInfo = new EposElementInfoImpl();

    elementInfo.decode(buffer);
    return elementInfo;
  }


  /**
   * Gets the element type
   * @return the element type
   */
  public String getElementType()
  {
    // Getters never return null; unset fields fall back to an empty string, a default constant or
    // a new empty array.
    return (elementType == null) ? "" : elementType;
  }

  /**
   * Sets the element type
   * @param elementType
   */
  public void setElementType(String elementType)
  {
    this.elementType = elementType;
  }

  /**
   * Gets the category of the element.
   * @return the element category
   */
  public ElementCategory getElementCategory()
  {
    return (elementCategory == null)
      ? ElementCategory.UNDEFINED
      : elementCategory;
  }

  /**
   * Sets the element category.
   * @param elementCategory the category of the element.
   */
  public void setElementCategory(ElementCategory elementCategory)
  {
    this.elementCategory = elementCategory;
  }

  /**
   * Gets the discipline
   * @return the discipline
   */
  public Discipline getDiscipline()
  {
    return (discipline == null)
      ? Discipline.NONE
      : discipline;
  }

  /**
   * Sets the discipline
   * @param discipline
   */
  public void setDiscipline(Discipline discipline)
  {
    this.discipline = discipline;
  }

  /**
   * Get the type of address of the element
   * @return the address type
   */
  public ElementAddressType getElementAddressType()
  {
    return (elementAddressType == null)
      ? ElementAddressType.NONE
      : elementAddressType;
  }

  /**
   * Set the address type of the element
   * @param elementAddressType
   */
  public void setElementAddressType(ElementAddressType elementAddressType)
  {
    this.elementAddressType = elementAddressType;
  }

  /**
   * Gets the Id of the element.
   * @return the Id of the element
   */
  public EposObjectId getElementId()
  {
    return (elementId == null) ? DEFAULTID : elementId;
  }

  /**
   * Sets the Id of the element.
   * @param elementId the Id of the element
   */
  public void setElementId(EposObjectId elementId)
  {
    this.elementId = elementId;
  }

  /**
   * Gets the address (device ID) in the parent element, e.g. in an EposBranch
   * object.
   * @return the address (Device ID) in the parent element
   */
  public int getAddress()
  {
    return address;
  }

  /**
   * Sets the address of the element in the parent element, e.g. in an EposBranch
   * object.
   * @param address the address of the element in the parent element
   */
  public void setAddress(int address)
  {
    this.address = address;
  }

  /**
   * Gets the customer oriented text of the element, i.e. the element-text.
   * @return the customer oriented text
   */
  public MessageText getCustomerText()
  {
    return (customerText == null) ? DEFAULTTEXT : customerText;
  }

  /**
   * Sets the customer oriented text of the element, i.e. the element-text.
   * @param customerText the customer oriented text
   */
  public void setCustomerText(MessageText customerText)
  {
    this.customerText = customerText;
  }


  /**
   * Gets the customer oriented text of the element Category
   * depending on the language.
   * @return customer oriented text of the element Category
   */
  public MessageText getElementCategoryText()
  {
    return (elementCategoryText == null) ? DEFAULTTEXT : elementCategoryText;
  }

  /**
   * Sets the customer oriented text of the element Category
   * depending on the language.
   * @param categoryText the customer oriented text of the element Category
   */
  public void setElementCategoryText(MessageText categoryText)
  {
    this.elementCategoryText = categoryText;
  }


  /**
   * Gets an array of EposObjectIds that describe the Path
   * to the parent element of this element.
   * @return an array of EposObjectIds that describe the Path
   * to the parent element of this element
   */
  public EposObjectId[] getParentPath()
  {
    // A new empty array is returned each time the path is unset; a set array is returned directly,
    // so changes to it change this object.
    return (parentPath == null) ? new EposObjectId[] {} : parentPath;
  }

  /**
   * Sets the EposObjectId[] that describe the Path
   * to the parent element of this element.
   * @param parentPath the EposObjectId[] that describe the Path
   * to the parent element of this element
   */
  public void setParentPath(EposObjectId[] parentPath)
  {
    this.parentPath = parentPath;
  }

  /**
   * Gets the addresses from the parent elements
   * to the parent element of this element.
   * @return the addresses from the parent elements
   * to the parent element of this element
   */
  public int[] getParentAddresses()
  {
    return (parentAddresses == null) ? new int[] {} : parentAddresses;
  }

  /**
   * Sets the addresses from the parent elements
   * to the parent element of this element.
   * @param parentAddresses the addresses from the parent elements
   * to the parent element of this element
   */
  public void setParentAddresses(int[] parentAddresses)
  {
    this.parentAddresses = parentAddresses;
  }


  /**
   * Sets the ElementCategory of the parent elements
   * @param parentCategories the ElementCategory of the parent elements
   */
  public void setParentCategories(ElementCategory[] parentCategories)
  {
    this.parentCategories = parentCategories;
  }

  /**
   * Gets the ElementCategory of the parent elements
   * @return the ElementCategory of the parent elements
   */
  public ElementCategory[] getParentCategories()
  {
    return (parentCategories == null) ? new ElementCategory[] {} : parentCategories;
  }

  /**
   * Gets the customer oriented texts from the parent elements.
   * @return the customer oriented texts from the parent elements
   */
  public MessageText[] getParentCustomerTexts()
  {
    return (parentCustomerTexts == null) ? new MessageText[] {} : parentCustomerTexts;
  }

  /**
   * Sets the customer oriented texts from the parent elements.
   * @param parentCustomerTexts the customer oriented texts from the parent elements
   */
  public void setParentCustomerTexts(MessageText[] parentCustomerTexts)
  {
    this.parentCustomerTexts = parentCustomerTexts;
  }

  /**
   * Gets the plan number of the element.
   * @return the plan number of the element
   */
  public int getPlanNumber()
  {
    return planNumber;
  }

  /**
   * Sets the plan number of the element.
   * @param planNumber the plan number of the element
   */
  public void setPlanNumber(int planNumber)
  {
    this.planNumber = planNumber;
  }

  /**
   * Gets the address label of the element.
   * @return the address label, or an empty label if none is set
   */
  public AddressLabel getAddressLabel()
  {
    return (addressLabel == null) ? DEFAULT_ADDRESSLABEL : addressLabel;
    
  }

  /**
   * Sets the address label of the element.
   * @param addressLabel the address label
   */
  public void setAddressLabel(AddressLabel addressLabel)
  {
    this.addressLabel = addressLabel;
  }

  /**
   * @return creationTime
   * @see com.siemens.fsp.epos.tl.EposElementInfo#getCreationTime()
   */
  public long getCreationTime()
  {
    return creationTime;
  }

  /**
   * @param creationTime creationTime
   * @see com.siemens.fsp.epos.tl.EposElementInfo#setCreationTime(long)
   */
  public void setCreationTime(long creationTime)
  {
    this.creationTime = creationTime;
  }

  /**
   * A type safe equals method.
   * @param obj the object which should be judged equal or unequal to the current instance
   * @return true if and only if the argument is not null and if it
   * designates an object, which has the same values as the current instance.
   */
  public boolean equals(Object obj)
  {
    if (obj == this)
      return true;
    if (obj == null || !(obj instanceof EposElementInfoImpl))
      return false;

    // Unequal hash codes already prove inequality, so the field-by-field comparison is skipped for
    // them.
    if(hashCode() != obj.hashCode())
      return false;
    else
    {
      EposElementInfoImpl o = (EposElementInfoImpl)obj;
      // Compares the raw fields, not the getter defaults, so an unset field and one set to its
      // default value are not equal.
      return
        Util.compare(elementType, o.elementType)
          &&
        Util.compare(elementCategory, o.elementCategory)
          &&
        Util.compare(discipline, o.discipline)
          &&
        Util.compare(elementAddressType, o.elementAddressType)
          &&
        Util.compare(elementId, o.elementId)
          &&
        address == o.address
          &&
        Util.compare(customerText, o.customerText)
          &&
        Util.compare(elementCategoryText, o.elementCategoryText)
          &&
        Util.compare(parentPath, o.parentPath)
          &&
        Util.compare(parentAddresses, o.parentAddresses)
          &&
        Util.compare(parentCategories, o.parentCategories)
          &&
        Util.compare(parentCustomerTexts, o.parentCustomerTexts)
          &&
        planNumber == o.planNumber
          &&
        Util.compare(addressLabel, o.addressLabel)
          &&
        creationTime == o.creationTime;
    }
  }

  /**
   * Calculates an int hashcode for this instance.
   * @return an int hashcode for this instance
   */
  public int hashCode()
  {
    // Must combine the same fields as equals so that equal objects have equal hash codes.
    final int SEED = 23;
    int result = SEED;
    result = HashCodeUtil.hash(result, elementType);
    result = HashCodeUtil.hash(result, elementCategory);
    result = HashCodeUtil.hash(result, discipline);
    result = HashCodeUtil.hash(result, elementAddressType);
    result = HashCodeUtil.hash(result, elementId);
    result = HashCodeUtil.hash(result, address);
    result = HashCodeUtil.hash(result, customerText);
    result = HashCodeUtil.hash(result, elementCategoryText);
    result = HashCodeUtil.hash(result, parentPath);
    result = HashCodeUtil.hash(result, parentAddresses);
    result = HashCodeUtil.hash(result, parentCategories);
    result = HashCodeUtil.hash(result, parentCustomerTexts);
    result = HashCodeUtil.hash(result, planNumber);
    result = HashCodeUtil.hash(result, addressLabel);
    result = HashCodeUtil.hash(result, creationTime);
    return result;
  }

  /**
   * String representation of the object.
   * @return String representation of the object
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer();

    buf.append('(');
    buf.append("elemType=");
    buf.append(getElementType());
    buf.append(", elemCat=");
    buf.append(getElementCategory());
    buf.append(", disc=");
    buf.append(getDiscipline());
    buf.append(", elementId=");
    buf.append(getElementId());

    buf.append(", addr=");
    // Parent addresses are printed from the last entry down to the first, ending with the own
    // address, e.g. parents {5, 2} and address 7 print as 2/5/7.
    if(parentAddresses != null && parentAddresses.length > 0)
    {
      for(int i=parentAddresses.length-1; i>=0; --i)
      {
        buf.append(parentAddresses[i]);
        buf.append('/');
      }
    }
    buf.append(getAddress());

    if(parentCategories != null && parentCategories.length > 0)
    {
      buf.append(", parentCat=");
      for(int i=parentCategories.length-1; i>=0; --i)
      {
        buf.append(parentCategories[i]);
        buf.append('/');
      }
    }

    if (planNumber != 0)
    {
      buf.append(", planNumber=");
      buf.append(planNumber);
    }

    if (addressLabel != null)
    {
      buf.append(", addressLabel=");
      buf.append(addressLabel);
    }

    buf.append(", customerText=");
    buf.append(getCustomerText());

    if (elementCategoryText != null)
    {
      buf.append(", elementCategoryText=");
      buf.append(getElementCategoryText());
    }

    if (getParentCustomerTexts().length > 0)
    {
      buf.append(", parentCustomerTexts=[");

      // Prints all entries but the last with a separator, then the last without one.
      for (int i = 0; i < getParentCustomerTexts().length-1; i++)
      {
        buf.append(getParentCustomerTexts()[i]);
        buf.append(", ");
      }

      buf.append(getParentCustomerTexts()[getParentCustomerTexts().length-1]);
      buf.append("]");
    }

    if (getParentPath().length > 0)
    {
      buf.append(", parentPath=[");

      for (int i = 0; i < getParentPath().length-1; i++)
      {
        buf.append(getParentPath()[i]);
        buf.append(", ");
      }

      buf.append(getParentPath()[getParentPath().length-1]);
      buf.append("]");
    }

    if (creationTime != 0)
    {
      buf.append(", creationTime=");
      buf.append(creationTime);
    }


    buf.append(')');

    return buf.toString();
  }

  /**
   * Encodes the object into the buffer. <p>
   * @param buffer the encode data
   * @throws EncodeDataException if encoding of data fails
   */
  public void encode(EncodeData buffer)
    throws EncodeDataException
  {
    // Delegates with an empty filter; the filter array is not read by the two-argument encode.
    encode(new ReportingMode[0], buffer);
  }
  
  /**
   * Encoding/Filtering of this instance into the buffer.
   * This method ignores the filter at the moment ! <p>
   * @param reportingModes - the filter 
   * @param buffer - the encode data
   * @throws EncodeDataException
   */
  public void encode(ReportingMode[] reportingModes, EncodeData buffer)
    throws EncodeDataException
  {
    // Each field is written only when set: null references and zero numbers are left out, and
    // decode then leaves the field at its default.
    if(elementType != null)
      buffer.encodeUTF8String(TAG_ELEMENT_TYPE, elementType);

    // Binary encoding marks each enum or structured field with its tag + 100, which lets decode
    // tell it apart from the string form of encodeForExport.
    if(elementCategory != null)
      buffer.encodeUnsigned(TAG_ELEMENT_CATEGORY + 100, elementCategory.toInt());

    if(discipline != null)
      buffer.encodeUnsigned(TAG_DISCIPLINE + 100, discipline.toInt());

    if(elementAddressType != null)
      buffer.encodeUnsigned(TAG_ELEMENTADDRESS_TYPE + 100, elementAddressType.toInt());

    if(elementId != null)
    {
      buffer.beginConstruct(TAG_ELEMENT_ID + 100);
      elementId.encode(buffer);
      buffer.endConstruct();
    }

    // An address or plan number of 0 is never written, so it cannot be told apart from an unset
    // value after a round trip.
    if(address != 0)
      buffer.encodeSigned(TAG_ADDRESS, address);

    if(customerText != null)
    {
      buffer.beginConstruct(TAG_CUSTOMER_TEXT + 100);
      customerText.encode(buffer);
      buffer.endConstruct();
    }

    if(parentPath != null)
    {
      buffer.beginConstruct(TAG_PARENT_PATH + 100);
      for(int i=0; i<parentPath.length; ++i)
      {
        buffer.beginConstruct(0);
        parentPath[i].encode(buffer);
        buffer.endConstruct();

      }
      buffer.endConstruct();
    }

    if(parentAddresses != null)
    {
      buffer.beginConstruct(TAG_PARENT_ADDRESSES);
      for(int i=0; i<parentAddresses.length; ++i)
      {
        buffer.encodeSigned(0, parentAddresses[i]);

      }
      buffer.endConstruct();
    }

    if (parentCustomerTexts != null)
    {
      buffer.beginConstruct(TAG_PARENT_CUSTOMERTEXTS + 100);
      for(int i=0; i<parentCustomerTexts.length; ++i)
      {
        buffer.beginConstruct(0);
        parentCustomerTexts[i].encode(buffer);
        buffer.endConstruct();

      }
      buffer.endConstruct();
    }

    if (planNumber != 0)
      buffer.encodeSigned(TAG_PLAN_NUMBER, planNumber);


    if (addressLabel != null)
    {
      buffer.beginConstruct(TAG_ADDRESS_LABEL + 100);
      addressLabel.encode(buffer);
      buffer.endConstruct();
    }

    if (parentCategories != null)
    {
      buffer.beginConstruct(TAG_PARENT_CATEGORIES);
      for(int i=0; i<parentCategories.length; ++i)
      {
        buffer.encodeUnsigned(0, parentCategories[i].toInt());

      }
      buffer.endConstruct();
    }

    if(elementCategoryText != null)
    {
      buffer.beginConstruct(TAG_ELEMENT_CATEGORY_TEXT + 100);
      elementCategoryText.encode(buffer);
      buffer.endConstruct();
    }

    // Creation time is written unsigned; decode reads it back the same way.
    if(creationTime != 0)
      buffer.encodeUnsigned(TAG_CREATION_TIME, creationTime);

  }

  /**
   * Encoding of this instance into the buffer, useful for the Import/Export.
   *
   * @param  buffer - the encode data
   * @throws EncodeDataException
   */
  public void encodeForExport(EncodeData buffer)
    throws EncodeDataException
  {
    // Export writes text forms of the fields under their plain tags; decode reads these back by
    // parsing the strings. Creation time and parent categories are not exported.
    if(elementType != null)
      buffer.encodeUTF8String(TAG_ELEMENT_TYPE, elementType);

    if(elementCategory != null)
      buffer.encodeUTF8String(TAG_ELEMENT_CATEGORY, elementCategory.toString());

    if(discipline != null)
      buffer.encodeUTF8String(TAG_DISCIPLINE, discipline.toString());

    if(elementAddressType != null)
      buffer.encodeUTF8String(TAG_ELEMENTADDRESS_TYPE, elementAddressType.toString());

    if(elementId != null)
      buffer.encodeUTF8String(TAG_ELEMENT_ID, elementId.toString());

    if(address != 0)
      buffer.encodeSigned(TAG_ADDRESS, address);

    if(customerText != null)
      buffer.encodeUTF8String(TAG_CUSTOMER_TEXT, customerText.toString());

    if(parentPath != null)
    {
      buffer.beginConstruct(TAG_PARENT_PATH);
      for(int i=0; i<parentPath.length; ++i)
      buffer.encodeUTF8String(0, parentPath[i].toString());

      buffer.endConstruct();
    }

    if(parentAddresses != null)
    {
      buffer.beginConstruct(TAG_PARENT_ADDRESSES);
      for(int i=0; i<parentAddresses.length; ++i)
      buffer.encodeSigned(0, parentAddresses[i]);

      buffer.endConstruct();
    }

    if (parentCustomerTexts != null)
    {
      buffer.beginConstruct(TAG_PARENT_CUSTOMERTEXTS);
      for(int i=0; i<parentCustomerTexts.length; ++i)
        buffer.encodeUTF8String(0, parentCustomerTexts[i].toString());

      buffer.endConstruct();
    }

    if (planNumber != 0)
      buffer.encodeSigned(TAG_PLAN_NUMBER, planNumber);

    // Exports the label's value string, which decode turns back into a label with
    // createAddressLabel.
    if (addressLabel != null)
      buffer.encodeUTF8String(TAG_ADDRESS_LABEL, addressLabel.getValue());

    if(elementCategoryText != null)
      buffer.encodeUTF8String(TAG_ELEMENT_CATEGORY_TEXT, elementCategoryText.toString());

  }

  /**
   * Decoding of the buffer into this instance.
   *
   * @param  buffer
   * @throws DecodeDataException
   */
  public void decode(DecodeData buffer)
    throws DecodeDataException
  {
    // Fields are optional and must be read in the same fixed order in which encode writes them; a
    // tag that does not match at its position is not picked up later, and the field keeps its
    // current value.
    if(buffer.peekTag() == TAG_ELEMENT_TYPE)
      elementType = buffer.decodeUTF8String();

    // Each field may arrive either in the binary form (tag + 100) written by encode or in the
    // string form (plain tag) written by encodeForExport; decode accepts both.
    if(buffer.peekTag() ==  (TAG_ELEMENT_CATEGORY + 100))
      elementCategory = ElementCategory.valueOf((int)buffer.decodeUnsigned());
    else
    if(buffer.peekTag() == TAG_ELEMENT_CATEGORY)
      elementCategory =
        (ElementCategory) Enum.valueOf(ElementCategory.class, buffer.decodeUTF8String());

    if(buffer.peekTag() == (TAG_DISCIPLINE + 100))
      discipline =
        (Discipline) Enum.valueOf(Discipline.class, (int)buffer.decodeUnsigned());
    else
    if(buffer.peekTag() == TAG_DISCIPLINE)
      discipline =
        (Discipline) Enum.valueOf(Discipline.class, buffer.decodeUTF8String());

    if(buffer.peekTag() == (TAG_ELEMENTADDRESS_TYPE + 100))
      elementAddressType =
        (ElementAddressType) Enum.valueOf(ElementAddressType.class, (int)buffer.decodeUnsigned());
    else
    if(buffer.peekTag() == TAG_ELEMENTADDRESS_TYPE)
      elementAddressType =
        (ElementAddressType) Enum.valueOf(ElementAddressType.class, buffer.decodeUTF8String());

    if(buffer.peekTag() == (TAG_ELEMENT_ID + 100))
    {
      buffer.beginConstruct();
      elementId = TypeLibrary.createEposObjectId(buffer);
      buffer.endConstruct();
    }
    else
    if(buffer.peekTag() == TAG_ELEMENT_ID)
      elementId = TypeLibrary.createEposObjectId(buffer.decodeUTF8String());

    if(buffer.peekTag() == TAG_ADDRESS)
      address = (int)buffer.decodeSigned();

    // skips an optional parent address
    if(buffer.peekTag() == TAG_PARENT_ADDRESS)
      buffer.skip();

    if(buffer.peekTag() == (TAG_CUSTOMER_TEXT + 100))
    {
      buffer.beginConstruct();
      customerText = TypeLibrary.createMessageText(buffer);
      buffer.endConstruct();
    }
    else
    if(buffer.peekTag() == TAG_CUSTOMER_TEXT)
      customerText = TypeLibrary.createMessageText(buffer.decodeUTF8String());

    if(buffer.peekTag() == (TAG_PARENT_PATH + 100))
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      // A peeked tag of -1 ends the construct; every entry inside a list is read until then, so an
      // empty construct yields an empty array, not null.
      while(buffer.peekTag() != -1)
      {
        buffer.beginConstruct();
        list.add(TypeLibrary.createEposObjectId(buffer));
        buffer.endConstruct();
      }
      buffer.endConstruct();
      parentPath = (EposObjectId[])list.toArray(new EposObjectId[list.size()]);
    }
    else
    if(buffer.peekTag() == TAG_PARENT_PATH)
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      while(buffer.peekTag() != -1)
      {
        list.add(TypeLibrary.createEposObjectId(buffer.decodeUTF8String()));
      }
      buffer.endConstruct();
      parentPath = (EposObjectId[])list.toArray(new EposObjectId[list.size()]);
    }

    // Parent addresses and parent categories use the plain tag in both encodings, so they have no
    // + 100 variant here.
    if(buffer.peekTag() == TAG_PARENT_ADDRESSES)
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      while(buffer.peekTag() != -1)
      {
        list.add(new Integer((int)buffer.decodeSigned()));
      }
      buffer.endConstruct();
      parentAddresses = new int[list.size()];
      for (int i = 0 ; i < list.size(); i++) {
        parentAddresses[i] = ((Integer)list.get(i)).intValue();
      }
    }

    if (buffer.peekTag() == (TAG_PARENT_CUSTOMERTEXTS + 100))
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      while(buffer.peekTag() != -1)
      {
        buffer.beginConstruct();
        list.add(TypeLibrary.createMessageText(buffer));
        buffer.endConstruct();
      }
      buffer.endConstruct();
      parentCustomerTexts = (MessageText[])list.toArray(new MessageText[list.size()]);
    }
    else
    if(buffer.peekTag() == TAG_PARENT_CUSTOMERTEXTS)
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      while(buffer.peekTag() != -1)
      {
        list.add(TypeLibrary.createMessageText(buffer.decodeUTF8String()));
      }
      buffer.endConstruct();
      parentCustomerTexts = (MessageText[])list.toArray(new MessageText[list.size()]);
    }

    if (buffer.peekTag() == TAG_PLAN_NUMBER)
      planNumber = (int)buffer.decodeSigned();

    if (buffer.peekTag() == (TAG_ADDRESS_LABEL + 100))
    {
      buffer.beginConstruct();
      addressLabel = TypeLibrary.createAddressLabel(buffer);
      buffer.endConstruct();
    }
    else
    if(buffer.peekTag() == TAG_ADDRESS_LABEL)
      addressLabel = TypeLibrary.createAddressLabel(buffer.decodeUTF8String());

    if(buffer.peekTag() == TAG_PARENT_CATEGORIES)
    {
      ArrayList list = new ArrayList();

      buffer.beginConstruct();
      while(buffer.peekTag() != -1)
      {
        list.add(new Integer((int)buffer.decodeUnsigned()));
      }
      buffer.endConstruct();
      parentCategories = new ElementCategory[list.size()];
      for (int i = 0 ; i < list.size(); i++) {
        parentCategories[i] = ElementCategory.valueOf((((Integer)list.get(i)).intValue()));
      }
    }

    if(buffer.peekTag() == (TAG_ELEMENT_CATEGORY_TEXT + 100))
    {
      buffer.beginConstruct();
      elementCategoryText = TypeLibrary.createMessageText(buffer);
      buffer.endConstruct();
    }
    else
    if(buffer.peekTag() == TAG_ELEMENT_CATEGORY_TEXT)
      elementCategoryText = TypeLibrary.createMessageText(buffer.decodeUTF8String());

    if(buffer.peekTag() == TAG_CREATION_TIME)
      creationTime = buffer.decodeUnsigned();
  }


  /**
   * Encodes the feature description list of this data type into the buffer.
   *
   * @param  buffer - the encode data.
   * @throws EncodeDataException
   */
  public void encodeFeatureDescList(EncodeData buffer)
    throws EncodeDataException
  {
    // Each feature is described by its tag number, name, feature type and property data type;
    // lists additionally carry TAG_ISLIST set to true.
    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ELEMENT_TYPE);
    buffer.encodeUTF8String(TAG_FEATURENAME, "elementType");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.STRING.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ELEMENT_CATEGORY);
    buffer.encodeUTF8String(TAG_FEATURENAME, "elementCategory");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.STRING.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_DISCIPLINE);
    buffer.encodeUTF8String(TAG_FEATURENAME, "discipline");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.STRING.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ELEMENTADDRESS_TYPE);
    buffer.encodeUTF8String(TAG_FEATURENAME, "elementAddressType");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.STRING.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ELEMENT_ID);
    buffer.encodeUTF8String(TAG_FEATURENAME, "elementId");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.ELEMENTID.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ADDRESS);
    buffer.encodeUTF8String(TAG_FEATURENAME, "address");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.INT.toInt());

    buffer.endConstruct(); //end element


    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_CUSTOMER_TEXT);
    buffer.encodeUTF8String(TAG_FEATURENAME, "customerText");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.MESSAGETEXT.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_PARENT_PATH);
    buffer.encodeUTF8String(TAG_FEATURENAME, "parentPath");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.ELEMENTID.toInt());
    buffer.encodeBoolean(TAG_ISLIST, true);

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_PARENT_ADDRESSES);
    buffer.encodeUTF8String(TAG_FEATURENAME, "parentAddresses");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.INT.toInt());
    buffer.encodeBoolean(TAG_ISLIST, true);

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_PARENT_CUSTOMERTEXTS);
    buffer.encodeUTF8String(TAG_FEATURENAME, "parentCustomerTexts");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.MESSAGETEXT.toInt());
    buffer.encodeBoolean(TAG_ISLIST, true);

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_PLAN_NUMBER);
    buffer.encodeUTF8String(TAG_FEATURENAME, "planNumber");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.INT.toInt());

    buffer.endConstruct(); //end element
    
    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ADDRESS_LABEL);
    buffer.encodeUTF8String(TAG_FEATURENAME, "addressLabel");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.STRING.toInt());

    buffer.endConstruct(); //end element

    buffer.beginConstruct(0);   //begin element

    buffer.encodeSigned(TAG_TAGNBR, TAG_ELEMENT_CATEGORY_TEXT);
    buffer.encodeUTF8String(TAG_FEATURENAME, "elementCategoryText");
    buffer.encodeSigned(TAG_FEATURETYPE, FeatureType.PROPERTY.toInt());
    buffer.encodeSigned(TAG_PROPERTYDATATYPE, ElementPropertyType.MESSAGETEXT.toInt());

    buffer.endConstruct(); //end element

  }

  /**
   * Compares this object to another one which must be a instance of the class
   * <code>EposElementInfo</code>.
   *
   * @param another the object to compare with
   * @return an int < 0 if this object is less than the specified object, 0
   * if they are equal, and > 0 if this object is greater.
   */
  public int compareTo(Object another)
  {
    // Only EposElementInfo can be compared; any other argument, including null, raises
    // IllegalArgumentException.
    if (!(another instanceof EposElementInfo))
      throw new IllegalArgumentException("only works with instances of EposElementInfo!");

      EposElementInfo o1 = this;
      EposElementInfo o2 = (EposElementInfo)another;

      // Category order is the primary key; addresses are only compared inside the same category.
      int retVal = o1.getElementCategory().compareOrder(o2.getElementCategory());
      if(retVal != 0)
        return retVal;

      // shortestArrayLength stays 0 when either element has no parent addresses, which sends the
      // final comparison to compareTopMostAddresses instead of the own address.
      int shortestArrayLength = 0;
      int o1_lengthDelta = 0;
      int o2_lengthDelta = 0;

      // getParentAddresses never returns null, so this test is always true; an empty array is
      // handled by shortestArrayLength staying 0.
      if ((o1.getParentAddresses() != null) && (o2.getParentAddresses() != null)) {

        if (o1.getParentAddresses().length < o2.getParentAddresses().length) {
          o2_lengthDelta = o2.getParentAddresses().length - o1.getParentAddresses().length;
          shortestArrayLength = o1.getParentAddresses().length;
        }
        else
          if (o1.getParentAddresses().length == o2.getParentAddresses().length) {
            shortestArrayLength = o1.getParentAddresses().length;
          } else {
            // o1.parentAddresses.length > o2.parentAddresses.length
            o1_lengthDelta = o1.getParentAddresses().length - o2.getParentAddresses().length;
            shortestArrayLength = o2.getParentAddresses().length;
          }

        if (shortestArrayLength > 0) {
          // compare the top-most addresses first
          retVal = compareTopMostAddresses(o1, o2);

          // if the top elements are equivalent, compare the deeper branches
          if (retVal == 0) {
            // Starts at shortestArrayLength-2 because the top-most entry (index length-1) was
            // already compared in compareTopMostAddresses; the deltas align both arrays at their
            // top end, e.g. lengths 3 and 5 give o2_lengthDelta 2, so o1[1] is compared with
            // o2[3].
            for (int i = shortestArrayLength -2; i >= 0; i--) {
              if (o1.getParentAddresses()[i + o1_lengthDelta] != o2.getParentAddresses()[i + o2_lengthDelta]) {
                retVal = (o1.getParentAddresses()[i + o1_lengthDelta] <
                o2.getParentAddresses()[i + o2_lengthDelta] ? -1 : 1);
                  break;
                }
            }
          } else {
            return retVal;
          }

          if (retVal != 0) {
            return retVal;
          }

          // all addresses are equal, but if one branch is shorter, it is the smaller!!
          if (o1_lengthDelta != o2_lengthDelta) {
            // Equal prefixes but different depths: the element with the smaller delta has the
            // shorter branch (delta 0) and sorts first.
            return (o1_lengthDelta < o2_lengthDelta) ? -1 : 1;
          }
        }
      }

      // All branches up to this point were equal.
      // Compare the last Element, that might come from a shorter
      // branch!
      if (shortestArrayLength > 0) {
        // Only reached when both elements have parent addresses of equal content and equal depth;
        // the final order is then set by the element's own address, with line addresses scaled by
        // getAddressForCompare.
        retVal = getAddressForCompare(o1) - getAddressForCompare(o2);
      } else {
        retVal = compareTopMostAddresses(o1, o2);
      }

      return retVal;
    }

    /**
     * Compares two elements by their top-most parent address, or by their own
     * address if they have no parent addresses. If an element has an address
     * label, the label is used for the comparison instead of the plain address.
     *
     * @param object1 is the first object
     * @param object2 is the second object
     * @return a negative value, 0 or a positive value dependent on the ordering of the two objects.
     */
    private int compareTopMostAddresses(EposElementInfo object1, EposElementInfo object2)
    {
      int topMostElementAddressObj1;

      // The last entry of the parent addresses is the top-most one; elements without parents use
      // their own address, scaled for lines.
      if (object1.getParentAddresses().length != 0) {
        topMostElementAddressObj1 = object1.getParentAddresses()[object1.getParentAddresses().length-1];
      } else {
        topMostElementAddressObj1 = getAddressForCompare(object1);
      }

      int topMostElementAddressObj2;

      if (object2.getParentAddresses().length != 0) {
        topMostElementAddressObj2 = object2.getParentAddresses()[object2.getParentAddresses().length-1];
      } else {
        topMostElementAddressObj2 = getAddressForCompare(object2);
      }

      int retVal;

      // When either element has an address label, the label takes part in the comparison instead
      // of a plain numeric difference on both sides.
      if (object1.getAddressLabel().isEmpty()) {
        if (object2.getAddressLabel().isEmpty()) {
          // Difference of two ints; this can overflow and give the wrong sign for addresses far
          // apart near the int limits.
          retVal = topMostElementAddressObj1 - topMostElementAddressObj2;
        } else {
          // The label is asked to compare itself to the other element's plain address, so the sign
          // is reversed to keep object1 on the left; only the sign is kept, magnitude is dropped.
          retVal = object2.getAddressLabel().compareTo(topMostElementAddressObj1);
          if (retVal != 0) {
            retVal = (retVal < 0) ? 1 : -1;
          }
        }
      } else {
        if (object2.getAddressLabel().isEmpty()) {
          retVal = object1.getAddressLabel().compareTo(topMostElementAddressObj2);
        } else {
          retVal = object1.getAddressLabel().compareTo(object2.getAddressLabel());
        }
      }

      return retVal;
    }

    /**
     * This method works dependent of the type of the object.
     * @param elemInfo
     * @return The method will calculate the address to the correct resolution.
     */
    int getAddressForCompare(EposElementInfo elemInfo)
    {
      // Returns the element's address, adjusted for line elements so that addresses of different
      // resolution can be compared.
      int address = elemInfo.getAddress();

      if (elemInfo.getElementCategory() == ElementCategory.LINE) {
        // line addresses below 10 are scaled by ten
        address = (address < 10) ? address*10 : address;
      }

      return address;
    }

}
