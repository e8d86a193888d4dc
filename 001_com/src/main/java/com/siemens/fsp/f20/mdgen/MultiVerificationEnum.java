/*
 * Defines the four verification modes as shared instances of the base Enum type, each pairing a
 * string name with an int code.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * Values of the verification mode.
 */
public class MultiVerificationEnum
    extends com.siemens.fsp.quickstep.types.Enum
{
        
    /**
     * The codes run from 0 to 3 with no gaps. Because they are compile-time constants, they can
     * serve as switch case labels.
     */
    public static final int _SIMPLE=0;
    public static final int _MULTI=1;
    public static final int _SIMPLE_SENSITIVE=2;
    public static final int _MULTI_SENSITIVE=3;

    public static final MultiVerificationEnum SIMPLE=new MultiVerificationEnum("SIMPLE",_SIMPLE);
    public static final MultiVerificationEnum MULTI=new MultiVerificationEnum("MULTI",_MULTI);
    public static final MultiVerificationEnum SIMPLE_SENSITIVE=new MultiVerificationEnum("SIMPLE_SENSITIVE",_SIMPLE_SENSITIVE);
    public static final MultiVerificationEnum MULTI_SENSITIVE=new MultiVerificationEnum("MULTI_SENSITIVE",_MULTI_SENSITIVE);

/**
 * @param stringValue string Value
 * @param intValue int Value
 */          
    
    public MultiVerificationEnum(String stringValue,int intValue) {
       // Both the name and the code go unchanged to the base Enum constructor.
       super(stringValue,intValue);
    }
}
