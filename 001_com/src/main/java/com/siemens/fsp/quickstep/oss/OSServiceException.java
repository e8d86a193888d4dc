package com.siemens.fsp.quickstep.oss;

/**
 * Exception for operating system services.
 * 
 *
 */
public class OSServiceException extends Exception {

	/**
	 * The exit code is final and set in every constructor; the constructors without one store 0,
	 * meaning no OS program was called.
	 */
	private final int exitcode;

	    /**
	     * This serialVersionUID must stay fixed, or serialized instances written with the current
	     * value will no longer deserialize.
	     */
	    static final long serialVersionUID = -3234576819358392934L;
	
	  /**
	   * Constructs a new <code>OSServiceException</code>.
	   */
	  public OSServiceException() {
	  	exitcode = 0;
	  }
	
	  /**
	   * Constructs a new <code>OSServiceException</code> with the specified
	   * detail string.
	   * 
	   * @param s
	   *            the detail string.
	   */
	  public OSServiceException(String s) {
	  	super(s);
	  	exitcode = 0;
	  }
	
	  /**
	   * Constructs a new <code>OSServiceException</code> with the specified
	   * detail string and exit code.
	   * 
	   * @param s
	   *            the detail string.
	   * @param exitcode
	   * 		the exit code, usually the return code of an invoked OS program
	   * 		or 0 if no such program was called.
	   */
	  public OSServiceException(String s, int exitcode) {
	  	super(s);
	  	this.exitcode = exitcode;
	  }

	  /**
	   * @return the exit code, usually the return code of an invoked OS program
	   *         or 0 if no such program was called.
	   */
	  public int getExitcode()
	  {
	  	return exitcode;
	  }
}
