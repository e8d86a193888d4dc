/*
 * Type-safe set of operation codes for the dual write child threads; DualFile passes
 * OP_RENAME_FILE and OP_DELETE_FILE to DualWriteHelper when it builds threads that act on the
 * other CPU card. Each instance pairs its name with the matching int constant, so callers can
 * compare instances or switch on the plain ints, which are compile-time constants.
 */
package com.siemens.fsp.quickstep.dualwrite;

/**
 * Enum for the operations executed by the dual write child threads.
 * 
 */
public final class DualChildThread extends com.siemens.fsp.quickstep.types.Enum {
	
	/**
	 * Values 0 to 6 and 100 to 104 form two separate ranges; a new code must not reuse an existing
	 * number, or two instances would carry the same value.
	 */
	public static final int _OP_NONE = 0;
	public static final int _OP_FOS_CREATE = 1;
	public static final int _OP_FOS_WRITE = 2;  
	public static final int _OP_FOS_CLOSE = 3; 
	public static final int _OP_FOS_WRITE_BYTE = 4;  
	public static final int _OP_FOS_CREATE_DUALSUPPORT = 5;  
	public static final int _OP_FOS_CLOSE_All = 6;

	/**
	 * This group starts at 100, apart from the 0 to 6 group above.
	 */
	public static final int _OP_MKDIR = 100;
	public static final int _OP_DELETE_FILE = 101;
	public static final int _OP_RENAME_FILE = 102;
	public static final int _OP_CLEANUP_DIR = 103;
	public static final int _OP_SYNCHFILE_ID_EXIST = 104;
	
	/**
	 * Each instance passes its own name string and the int constant of the same name to the
	 * private constructor.
	 */
	public static final DualChildThread OP_NONE = new DualChildThread("OP_NONE", _OP_NONE);
	public static final DualChildThread OP_FOS_CREATE = new DualChildThread("OP_FOS_CREATE", _OP_FOS_CREATE);
	public static final DualChildThread OP_FOS_WRITE = new DualChildThread("OP_FOS_WRITE", _OP_FOS_WRITE);
	public static final DualChildThread OP_FOS_CLOSE = new DualChildThread("OP_FOS_CLOSE", _OP_FOS_CLOSE);
	public static final DualChildThread OP_FOS_WRITE_BYTE = new DualChildThread("OP_FOS_WRITE_BYTE", _OP_FOS_WRITE_BYTE);
	public static final DualChildThread OP_FOS_CREATE_DUALSUPPORT = new DualChildThread("OP_FOS_CREATE_DUALSUPPORT", _OP_FOS_CREATE_DUALSUPPORT);
	public static final DualChildThread OP_FOS_CLOSE_All = new DualChildThread("OP_FOS_CLOSE_All", _OP_FOS_CLOSE_All);
	
	public static final DualChildThread OP_MKDIR = new DualChildThread("OP_MKDIR", _OP_MKDIR);
	public static final DualChildThread OP_DELETE_FILE = new DualChildThread("OP_DELETE_FILE", _OP_DELETE_FILE);
	public static final DualChildThread OP_RENAME_FILE = new DualChildThread("OP_RENAME_FILE", _OP_RENAME_FILE);
	public static final DualChildThread OP_CLEANUP_DIR = new DualChildThread("OP_CLEANUP_DIR", _OP_CLEANUP_DIR);
	public static final DualChildThread OP_SYNCHFILE_ID_EXIST = new DualChildThread("OP_SYNCHFILE_ID_EXIST", _OP_SYNCHFILE_ID_EXIST);

    /**
     * The constructor for the type-safe enumeration.
     * 
     * @param name The name of the enum.
     * @param value The value of the enum.
     */
	private DualChildThread(final String name, final int value) {
		super(name, value);
	}

}
