package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * Represents a command parameter.
 */

public interface CommandParam
{
	/**
	 * Accesses the stored parameter value.
	 * 
	 * The type of the return value matches the value returned by {@link #getCommandParamType()}:<br>
	 * Date returns {@link com.siemens.fsp.quickstep.types.Date}<br>
	 * Time returns {@link com.siemens.fsp.quickstep.types.Time}<br>
	 * DateTime returns {@link com.siemens.fsp.quickstep.types.DateTime}<br>
	 * MessageText returns {@link java.lang.String}<br>
	 * SelectionItem returns {@link com.siemens.fsp.quickstep.types.EnumItem}<br>
	 * EposObjectId returns {@link EposObjectId}<br>
	 * EposObjectIdArray returns {@link EposObjectIdArray}<br>
	 * ParameterSet returns {@link ParameterSet}<br>
	 * Boolean returns {@link java.lang.Boolean}<br>
	 * Integer returns {@link java.lang.Integer}<br>
	 * String returns {@link java.lang.String}<br>
	 * ByteArray returns {@link java.lang.Byte}[]<br>
	 * TimeSettings returns {@link TimeSettings}<br>
	 * Report returns {@link java.lang.String}<br>
	 * Visibility returns {@link Visibility}<br>
	 * TimeOfDay returns {@link com.siemens.fsp.quickstep.types.TimeOfDay}<br>
	 * Duration returns {@link com.siemens.fsp.quickstep.types.Duration}<br>
	 * DurationMillisParam returns {@link com.siemens.fsp.quickstep.types.DurationMillis}<br>
	 * 
	 * @return the Object stored inside of this CommadParam.
	 */
	Object getParamValue();

	/**
	 * Returns the type of the stored parameter value.
	 * 
	 * @return the Type of the stored parameter value
	 */
	CommandParamType getCommandParamType();

	/**
	 * Declared to make implementers think about a readable form; every object already inherits
	 * one.
	 */
	String toString();
    
    /**
     * Encodes the class into a data buffer.
     * 
     * The implementation of this method depends on the type of parameter.
     * 
     * @param buffer the data buffer in which this CommandParam should be encoded.
     * @exception EncodeDataException if the encoding fails.
     */
    void encode(EncodeData buffer) throws EncodeDataException;
    
}
