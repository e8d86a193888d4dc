/*
 * Turns an element info's address data into a two-part address and a plan number. parse computes
 * all three values and stores them in fields, and the getters return whatever the last parse call
 * stored. So parse must run first, and each call replaces the previous result.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.AddressParser;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.ElementAddressType;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.TypeLibrary;

/**
 * Implementation of the <code>AddressParser</code> interface.
 */
public class AddressParserImpl implements AddressParser
{
  // Member
  
  private AddressLabel address1;
  /**
   * Second address part, or -1 when parse produced a one-part address.
   */
  private int          address2;
  private int          planNumber;


  // Methods
  
  /**
   * Parses the address information of an <code>EposElementInfo</code> object.
   * 
   * @param elementInfo The <code>EposElementInfo</code> object to get the informations from.
   */
  public void parse(EposElementInfo elementInfo)
  {
    // Missing info or a missing category resets every result: no label, no second part, and plan
    // number 0.
    if ((elementInfo == null) || (elementInfo.getElementCategory() == null))
    {
      address1 = null;
      address2 = -1;
      planNumber = 0;
    }
    else
    {
      if (ElementAddressType.PARENT_RELATED.equals(elementInfo.getElementCategory().getEffectiveElementAddressType()))
      {
        if ((elementInfo.getAddressLabel() == null) || (elementInfo.getAddressLabel().isEmpty()))
        {
          // Without a label, the last parent address becomes the label and the element's own
          // address becomes the second part. For example, parents {3, 7} with address 5 give "7"
          // and 5. With no parents, the own address becomes the label alone.
          if (elementInfo.getParentAddresses().length > 0)
          {
            address1 = TypeLibrary.createAddressLabel(Integer.toString( elementInfo.getParentAddresses()[elementInfo.getParentAddresses().length - 1] ));
            address2 = elementInfo.getAddress();
          }
          else
          {
            address1 = TypeLibrary.createAddressLabel(Integer.toString( elementInfo.getAddress() ));
            address2 = -1;
          }
        }
        else
        {
          address1 = elementInfo.getAddressLabel();
          address2 = elementInfo.getAddress();
        }
      }
      else
      {
        // Other address types never have a second part; the label comes from the element or, if it
        // is missing or empty, from its address number.
        if ((elementInfo.getAddressLabel() == null) || (elementInfo.getAddressLabel().isEmpty()))
        {
          address1 = TypeLibrary.createAddressLabel(Integer.toString( elementInfo.getAddress() ));
          address2 = -1;
        }
        else
        {
          address1 = elementInfo.getAddressLabel();
          address2 = -1;
        }
      }  
      planNumber = elementInfo.getPlanNumber();
    }
  }

  /**
   * @see com.siemens.fsp.epos.hs.AddressParser#getAddress1()
   */
  public AddressLabel getAddress1()
  {
    return address1;
  }

  /**
   * @see com.siemens.fsp.epos.hs.AddressParser#getAddress2()
   */
  public int getAddress2()
  {
    return address2;
  }

  /**
   * @see com.siemens.fsp.epos.hs.AddressParser#getPlanNumber()
   */
  public int getPlanNumber()
  {
    return planNumber;
  }
}
