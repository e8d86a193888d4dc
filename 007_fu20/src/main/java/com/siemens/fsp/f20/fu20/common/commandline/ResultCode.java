package com.siemens.fsp.f20.fu20.common.commandline;

/**
 * Enum to define the meaning of return code values that may be returned by
 * command line processors.
 * Each ResultCode has an integer value that also represents its exit value 
 * on the command line.
 *
 */
public enum ResultCode {
	/**
	 * The code doubles as the process exit value, so these numbers must stay stable.
	 */
	OPERATION_SUCCESSFUL (0),
	WARNING (1),
	FAILED (-1),
	;
	
	private int _code;
	
	private ResultCode(int code) {
		_code = code;
	}
	
	public Integer getCode(){
		return _code;
	}
}
