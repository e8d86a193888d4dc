/*
 * Defines four raw data set logging modes as Enum instances, each pairing its constant name as
 * text with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class RawDataSetLoggingEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * LOGGING_OFF takes code 0, and each dataset mode uses its own suffix number as its code, so
	 * LOGGING_RAW_DATASET2 is 2.
	 */
	public final static int	_LOGGING_OFF		= 0x0000;
	public final static int	_LOGGING_RAW_DATASET1		= 0x0001;
	public final static int	_LOGGING_RAW_DATASET2		= 0x0002;
	public final static int	_LOGGING_RAW_DATASET3		= 0x0003;
	
	public RawDataSetLoggingEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final RawDataSetLoggingEnum		LOGGING_OFF		= new RawDataSetLoggingEnum ( "LOGGING_OFF" , _LOGGING_OFF );
	public static final RawDataSetLoggingEnum		LOGGING_RAW_DATASET1		= new RawDataSetLoggingEnum ( "LOGGING_RAW_DATASET1" , _LOGGING_RAW_DATASET1 );
	public static final RawDataSetLoggingEnum		LOGGING_RAW_DATASET2		= new RawDataSetLoggingEnum ( "LOGGING_RAW_DATASET2" , _LOGGING_RAW_DATASET2 );
	public static final RawDataSetLoggingEnum		LOGGING_RAW_DATASET3		= new RawDataSetLoggingEnum ( "LOGGING_RAW_DATASET3" , _LOGGING_RAW_DATASET3 );
}
