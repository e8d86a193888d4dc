package com.siemens.fsp.f20.mdgen;

// Namespace: RequestGrantDenyScopeEnum
/**
 * Enum class RequestGrantDenyScopeEnum.
 * <p>
 * The system request/grant/deny scope
 */
public class RequestGrantDenyScopeEnum extends com.siemens.fsp.quickstep.types.Enum {

  /**
   * Enum values with names and int values.
   */
  public static final int _NO_REQUEST_GRANT_DENY = 0;
  /**
   * The int values are the encoded form of the enum and must stay stable; 0 means no
   * request/grant/deny.
   */
  public static final int _SITE_WIDE = 1;
  /**
   * Values are dense from 0 to 2, with one static object per value.
   */
  public static final int _CONFIGURED_GROUP = 2;

  /**
   * Enum values as static objects.
   */
  public final static RequestGrantDenyScopeEnum NO_REQUEST_GRANT_DENY = new RequestGrantDenyScopeEnum("NO_REQUEST_GRANT_DENY",_NO_REQUEST_GRANT_DENY);
  /**
   * Each static object pairs its name with the matching int constant above.
   */
  public final static RequestGrantDenyScopeEnum SITE_WIDE = new RequestGrantDenyScopeEnum("SITE_WIDE",_SITE_WIDE);
  /**
   * New values need both an int constant and a static object.
   */
  public final static RequestGrantDenyScopeEnum CONFIGURED_GROUP = new RequestGrantDenyScopeEnum("CONFIGURED_GROUP",_CONFIGURED_GROUP);

  /**
   * Constructor for the enum class RequestGrantDenyScopeEnum.
   *
   * @param stringValue
   *          The name of the enum.
   * @param intValue
   *          The int value of the enum.
   */
  public RequestGrantDenyScopeEnum(String stringValue, int intValue) {
    // call base class constructor
    super(stringValue, intValue);
  }


}
