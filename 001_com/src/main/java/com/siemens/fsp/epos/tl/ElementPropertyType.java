/*
 * Defines the property data types as a fixed set of constants, each a name paired with an int
 * ordinal on top of the quickstep Enum base class. Ordinals run from 0 to 28 without gaps, and the
 * trailing comment on each constant gives that ordinal in hexadecimal. UNDEFINED stands apart at
 * 99 and is also the fallback that both valueOf lookups return when the base class rejects the
 * input. As a result, callers always get a constant back from valueOf instead of an exception.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * <p>Title: ElementPropertyType.java</p>
 * <p>Description: Enumeration of possible data types</p>
 *
 */
@SuppressWarnings("serial")
public class ElementPropertyType extends Enum {
  
  // Integer
  public static final ElementPropertyType INT = new ElementPropertyType( "INT", 0 /* 0 */);
  
  // Short
  public static final ElementPropertyType SHORT = new ElementPropertyType( "SHORT", 1 /* 1 */);
  
  // Long
  public static final ElementPropertyType LONG = new ElementPropertyType( "LONG", 2 /* 2 */);
  
  // String
  public static final ElementPropertyType STRING = new ElementPropertyType( "STRING", 3 /* 3 */);
  
  // Boolean
  public static final ElementPropertyType BOOLEAN = new ElementPropertyType( "BOOLEAN", 4 /* 4 */);

  // Byte
  public static final ElementPropertyType BYTE = new ElementPropertyType("BYTE",5 /* 5 */);
  
  // ElementId
  public static final ElementPropertyType ELEMENTID = new ElementPropertyType( "ELEMENTID", 6 /* 6 */);
  
  // MessageText
  public static final ElementPropertyType MESSAGETEXT = new ElementPropertyType( "MESSAGETEXT", 7 /* 7 */);
  
  // Enum
  public static final ElementPropertyType ENUM = new ElementPropertyType( "ENUM", 8 /* 8 */);
  
  // Date
  public static final ElementPropertyType DATE = new ElementPropertyType( "DATE", 9 /* 9 */);

  // Time
  public static final ElementPropertyType TIME = new ElementPropertyType( "TIME", 10 /* A */);

  // DateTime
  public static final ElementPropertyType DATETIME = new ElementPropertyType( "DATETIME", 11 /* B */);
  
  // EposObjectId
  public static final ElementPropertyType OBJECT = new ElementPropertyType( "OBJECT", 12 /* C */);
 
  // Duration
  public static final ElementPropertyType DURATION = new ElementPropertyType( "DURATION", 13 /* D */);

  // TextId
  public static final ElementPropertyType TEXTID = new ElementPropertyType( "TEXTID", 14 /* E */);
  
  // ElementCategory
  public static final ElementPropertyType ELEMENTCATEGORY = new ElementPropertyType( "ELEMENTCATEGORY", 15 /* F */);

  // EventCategory
  public static final ElementPropertyType EVENTCATEGORY = new ElementPropertyType( "EVENTCATEGORY", 16 /* 10 */);
  
  // CommandName
  public static final ElementPropertyType COMMANDNAME = new ElementPropertyType( "COMMANDNAME", 17 /* 11 */);

  // CommandParameter
  public static final ElementPropertyType COMMANDPARAM = new ElementPropertyType( "COMMANDPARAM", 18 /* 12 */);
  
  // CommandDestination
  public static final ElementPropertyType COMMANDDESTINATION = new ElementPropertyType( "COMMANDDESTINATION", 19 /* 13 */);
  
  // Version
  public static final ElementPropertyType VERSION = new ElementPropertyType( "VERSION", 20 /* 14 */);
  
  // IP Address
  public static final ElementPropertyType IPADDRESS = new ElementPropertyType( "IPADDRESS", 21 /* 15 */);
  
  // Panel 2 Serial Number
  public static final ElementPropertyType P2SERIALNUMBER = new ElementPropertyType( "P2SERIALNUMBER", 22 /* 16 */);
  
  // Parameter Set
  public static final ElementPropertyType PARAMETERSET = new ElementPropertyType( "PARAMETERSET", 23 /* 17 */);
  
  // Address Label
  public static final ElementPropertyType ADDRESSLABEL = new ElementPropertyType( "ADDRESSLABEL", 24 /* 18 */);
  
  // PIN
  public static final ElementPropertyType PIN = new ElementPropertyType( "PIN", 25 /* 19 */);
  
  // Event hierarchy state
  public static final ElementPropertyType EVENTHIERARCHY = new ElementPropertyType( "EVENTHIERARCHY", 26 /* 1A */);
  
  // Interactive Serial Number
  public static final ElementPropertyType INTERACTIVESERIALNUMBER = new ElementPropertyType( "INTERACTIVESERIALNUMBER", 27 /* 1B */);

  // Float with three decimal places, stored as int
  public static final ElementPropertyType FLOATTHREEDECIMALPLACESASINT = new ElementPropertyType( "FLOATTHREEDECIMALPLACESASINT", 28 /* 1C */);
  
  // Undefined Type
  public static final ElementPropertyType UNDEFINED = new ElementPropertyType( "UNDEFINED", 99 /* 0x063 */);
  
  /**
   * Resolves an ordinal by delegating to Enum.valueOf with this class. For example, 11 yields
   * DATETIME and 99 yields UNDEFINED directly, while 29 or -1 makes the base lookup throw
   * IllegalArgumentException, which is caught here and also turns into UNDEFINED. A caller
   * therefore cannot tell an unknown ordinal from a real UNDEFINED, so it should test the result
   * against UNDEFINED rather than against null.
   */
  public static ElementPropertyType valueOf(int theOrdinal) {
    try {
        // The cast narrows the base-class result to this type.
        return (ElementPropertyType)Enum.valueOf( ElementPropertyType.class, theOrdinal );
    }
    catch ( IllegalArgumentException excpt ) {
        // Return the UNDEFINED
        return ElementPropertyType.UNDEFINED;
    }
      
  }

  /**
   * Performs the same lookup by constant name with the same fallback. For example, "STRING" gives
   * STRING, while a name that matches none of the constants above is caught and mapped to
   * UNDEFINED.
   */
  public static ElementPropertyType valueOf(String theName) {
    try {
        return (ElementPropertyType)Enum.valueOf( ElementPropertyType.class, theName );
    }
    catch ( IllegalArgumentException excpt ) {
        // Return the UNDEFINED
        return ElementPropertyType.UNDEFINED;
    }
  }

  /**
   * The constructor is private, so the static fields above are the only instances. A new data type
   * is added here as another constant with its own ordinal, so that valueOf(int) can find it.
   */
  private ElementPropertyType(String theName, int theOrdinal) {
    super( theName, theOrdinal );
  }
}
