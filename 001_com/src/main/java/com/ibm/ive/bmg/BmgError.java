package com.ibm.ive.bmg;

/**
 * 
 * This class, and its subclasses, indicate serious problems that a reasonable 
 * application should not try to catch.
 * 
 * <p>
 * This class uses static <code>int</code> fields to id BMG errors similar to the
 * way that Bmg_Error does it in Bmg
 */
public class BmgError extends Error{
  private static final long serialVersionUID = -6447931291026867049L;

  public static final int UNKNOWN = -1;
  public static final int OK = 0;
  public static final int BAD_FUNCTION_TABLE = 1;
  public static final int IMPL_ERROR = 2;
  public static final int OUT_OF_MEMORY = 3;
  public static final int INVALID_ARGUMENT = 4;
  public static final int INVALID_CLASS_NAME = 5;
  public static final int INVALID_METHOD_NAME = 6;
  public static final int INVALID_FIELD_NAME = 7;
  public static final int INVALID_JNI_VERSION = 8;
  public static final int NO_JNIENV = 9;
  public static final int DESTROYED = 10;
  public static final int STOPPED = 11;
  public static final int NULL_BMGENV = 12;
  public static final int NOT_IMPLEMENTED = 13;
  
  /**
   * Holds the native code passed to the int constructor; stays 0 when only a detail string was
   * given.
   */
  int fRC;
  
  /**
   * Converts a native <code>Bmg_Error</code> code into a message
   * 
   * @param rc return code from the native Bmg_Error
   * @return the String describing the native <code>Bmg_Error</code>
   */
  static public String getErrorMessage(int rc) {
    // Message keys are hexadecimal-looking suffixes, so after BMG009 come BMG00a through BMG00f,
    // then BMG010; NOT_IMPLEMENTED breaks the run with BMG050.
    switch(rc) {
      case OK: return BmgMsg.getString("BMG004"); //$NON-NLS-1$
      case BAD_FUNCTION_TABLE: return BmgMsg.getString("BMG005"); //$NON-NLS-1$
      case IMPL_ERROR:  return BmgMsg.getString("BMG006"); //$NON-NLS-1$
      case OUT_OF_MEMORY: return BmgMsg.getString("BMG007"); //$NON-NLS-1$
      case INVALID_ARGUMENT:  return BmgMsg.getString("BMG008"); //$NON-NLS-1$
      case INVALID_CLASS_NAME: return BmgMsg.getString("BMG009"); //$NON-NLS-1$
      case INVALID_METHOD_NAME: return BmgMsg.getString("BMG00a"); //$NON-NLS-1$
      case INVALID_FIELD_NAME: return BmgMsg.getString("BMG00b"); //$NON-NLS-1$
      case INVALID_JNI_VERSION: return BmgMsg.getString("BMG00c"); //$NON-NLS-1$
      case NO_JNIENV: return BmgMsg.getString("BMG00d"); //$NON-NLS-1$
      case DESTROYED: return BmgMsg.getString("BMG00e"); //$NON-NLS-1$
      case STOPPED: return BmgMsg.getString("BMG00f"); //$NON-NLS-1$
      case NULL_BMGENV: return BmgMsg.getString("BMG010"); //$NON-NLS-1$
      case NOT_IMPLEMENTED: return BmgMsg.getString("BMG050"); //$NON-NLS-1$
      default: return BmgMsg.getString("BMG011"); //$NON-NLS-1$
    }    
  }
  
  /**
   * Constructs an instance of this class with an unknown code.
   */
  public BmgError() {
    // Delegates to the int constructor so fRC becomes UNKNOWN (-1); the message-only constructor
    // leaves fRC at 0, which equals OK.
    this(UNKNOWN);
  }

  /**
   * Constructs an instance of this class with the specified detail message.
   * @param detail the detail message for the exception.
   */
  public BmgError(String detail) {
    super(detail);
  }
  
  /**
   * Constructs an instance of this class with the specified detail message
   * that is registered internally.
   * 
   * @param rc one of the internal return codes
   */
  public BmgError( int rc ) {
    // The message is resolved before fRC is set, so an unmapped rc still gets the generic BMG011
    // text rather than failing; getErrorMessage has no case for UNKNOWN, so -1 also takes that
    // default.
    this(getErrorMessage(rc));
    fRC = rc;
  }
  
}
