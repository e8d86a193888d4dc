/*
 * Defines named module-periphery type values, each pairing a display string with an integer code
 * through the base enum class. The codes are not contiguous: 0, 2, 3, 4, then 1003 and 1004.
 */
package com.siemens.fsp.f20.mdgen;

@SuppressWarnings( { "all" } )
public class ModulePeripheryTypeEnum extends com.siemens.fsp.quickstep.types.Enum {

  // These compile-time constants let code switch on the integer code.
  public static final int _UNKNOWN = 0;
  public static final int _FCI2010 = 2;
  public static final int _FCI2002 = 3;
  public static final int _FCI2004 = 4;
  public static final int _FCI2023 = 1003;
  public static final int _FCI2024 = 1004;

  // One shared instance per code, built from the matching name and integer constant.
  public static final ModulePeripheryTypeEnum UNKNOWN = new ModulePeripheryTypeEnum( "UNKNOWN", _UNKNOWN );
  public static final ModulePeripheryTypeEnum FCI2010 = new ModulePeripheryTypeEnum( "FCI2010", _FCI2010 );
  public static final ModulePeripheryTypeEnum FCI2002 = new ModulePeripheryTypeEnum( "FCI2002", _FCI2002 );
  public static final ModulePeripheryTypeEnum FCI2004 = new ModulePeripheryTypeEnum( "FCI2004", _FCI2004 );
  public static final ModulePeripheryTypeEnum FCI2023 = new ModulePeripheryTypeEnum( "FCI2023", _FCI2023 );
  public static final ModulePeripheryTypeEnum FCI2024 = new ModulePeripheryTypeEnum( "FCI2024", _FCI2024 );

  public ModulePeripheryTypeEnum( String stringValue, int intValue ) {
    super( stringValue, intValue );
  }
}
