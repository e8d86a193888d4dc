package com.siemens.fsp.f20.fu20.modelmanager.plugin;

/**
 * Format strings with positional arguments for tag stream errors, used directly as exception
 * messages.
 */
public interface TagExceptionResourceKeys
{
    /**
     * Exception: missing readable tag.
     */
    public static final String E_MISSING_READABLE = "The expected tag '%1$s' is missing";

    /**
     * Exception: incompatible readable tag.
     */
    public static final String E_INCOMPATIBLE_READABLE = "Wrong tag signature. Expected: '%1$s', provided: '%2$s'";

    /**
     * Exception: incompatible version.
     */
    public static final String E_INCOMPATIBLE_VERSION = "The version of the '%1$s' storage tag (%2$s) does not match the version of the de-serialized code object (%3$s).";

    /**
     * Exception: duplicated data.
     */
    public static final String E_DUPLICATED_DATA = "Found another instance of data that supposed to be unique."; 

    /**
     * Exception: missing data.
     */
    public static final String E_MISSING_DATA = "Requried data tag is correct, but contains no data.";

    /**
     * Exception: missing child sub-tag.
     */
    public static final String E_MISSING_WRITTABLE = "Child Writtable tag may not be null"; 

    /**
     * Exception: no output stream.
     */
    public static final String E_MISSING_OUTPUT_STREAM = "Output stream is null"; 
    
    /**
     * Exception: missing tag signature.
     */
    public static final String E_MISSING_SIGNATURE = "Can not write a tag without proper signature"; 
    
    /**
     * Exception: already disposed.
     */
    public static final String E_DISPOSED_WRITER = "TaggedOutputStream is already disposed"; 
    
    /**
     * Exception: undefined version.
     */
    public static final String E_UNDEFINED_VERSION = "Attempt to store undefined tag version";

    /**
     * Exception: uninitialized readable.
     */
    public static final String E_UNINITIALIZED_READABLE = "ReadableTag is not properly initialized";

    /**
     * Exception: the readable object has nothing to read.
     */
    public static final String E_END_OF_DATA = "TaggedInputStream contains no more data";
    /**
     * Exception: invalid read data logic.
     */
    public static final String E_INVALID_SEQUENCE = "Invalid sequence in variable length code";
    /**
     * Exception: invalid data.
     */
    public static final String E_INVALID_VALUE = "The read data tag is correct, but contains invalid data"; 
}
