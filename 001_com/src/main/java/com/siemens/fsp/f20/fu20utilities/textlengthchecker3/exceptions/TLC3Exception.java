package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions;

/**
 * Checked exception that carries a numeric exit code next to the message; the message text itself
 * starts with an error number of its own.
 */
public class TLC3Exception extends Exception {
	private static final long serialVersionUID = 6477840888033260713L;
	private int exitCode;
	private String detail = null;

	//
	// Constructor, exit code added.
	// Parameters:
	// message: error message.
	// code: exit code.
	//
	public TLC3Exception (String message, int code) {
		super(message, null);
		this.exitCode = code;
	}

	//
	// Constructor, exit code added.
	// Parameters:
	// message: error message.
	// cause: exception parent of this exception, if not null.
	// code: exit code.
	//
	public TLC3Exception (String message, int code, Throwable cause) {
		super(message, cause);
		this.exitCode = code;
	}

	//
	// Constructor
	// message: message.
	// code: exit code.
	// detail: details message escludendo il messaggio e il codice.
	//
	public TLC3Exception (String message, int code, String detail) {
		super(message, null);
		this.exitCode = code;
		this.detail = detail;
	}

	//
	// To obtain the exit code
	//
	public int getExitCode () {
		return this.exitCode;
	}

	//
	// Obtains the exception details
	//
	public String getDetail () {
		// Detail is taken from the explicit detail text first, then from the cause's message, and
		// otherwise stays empty; it is never null unless the cause's own message is null.
		String out;
		out = "";
		if (this.detail != null) {
			out  = this.detail;
		} else {
			if (this.getCause() != null) {
				out = this.getCause().getMessage();
			}
		}
		return out;
	}

    @Override
    public String toString () {
    	String out;
    	out = "TLC3Exception, message="
    			+ this.getMessage()
    			+ ", details=" + this.getDetail();
    	return out;
    }
}
