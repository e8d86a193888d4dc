/*
 * Defines six processing types as Enum instances, each holding its name string and an int code
 * from 0 to 5.
 */
package com.siemens.fsp.f20.mdgen;

public class ProcessingTypeEnum extends  com.siemens.fsp.quickstep.types.Enum
{
	/**
	 * UNDEFINED takes code 0, so 0 has its own named instance.
	 */
	public final static int	_UNDEFINED		= 0x0000;
	public final static int	_UNLATCHABLE		= 0x0001;
	public final static int	_ACKNOWLEDGEABLE		= 0x0002;
	public final static int	_RESETTABLE		= 0x0003;
	/**
	 * The combined types have their own codes and are not bit flags: UNLATCHABLE (1) OR
	 * ACKNOWLEDGEABLE (2) gives 3, which is RESETTABLE, while UNLATCHABLE_ACKNOWLEDGEABLE is 4.
	 */
	public final static int	_UNLATCHABLE_ACKNOWLEDGEABLE		= 0x0004;
	public final static int	_UNACKNOWLEDGEABLE_RESETTABLE		= 0x0005;
	
	public ProcessingTypeEnum ( String stringValue , int intValue)
	{
		super ( stringValue , intValue );
	}
	
	public static final ProcessingTypeEnum		UNDEFINED		= new ProcessingTypeEnum ( "UNDEFINED" , _UNDEFINED );
	public static final ProcessingTypeEnum		UNLATCHABLE		= new ProcessingTypeEnum ( "UNLATCHABLE" , _UNLATCHABLE );
	public static final ProcessingTypeEnum		ACKNOWLEDGEABLE		= new ProcessingTypeEnum ( "ACKNOWLEDGEABLE" , _ACKNOWLEDGEABLE );
	public static final ProcessingTypeEnum		RESETTABLE		= new ProcessingTypeEnum ( "RESETTABLE" , _RESETTABLE );
	public static final ProcessingTypeEnum		UNLATCHABLE_ACKNOWLEDGEABLE		= new ProcessingTypeEnum ( "UNLATCHABLE_ACKNOWLEDGEABLE" , _UNLATCHABLE_ACKNOWLEDGEABLE );
	public static final ProcessingTypeEnum		UNACKNOWLEDGEABLE_RESETTABLE		= new ProcessingTypeEnum ( "UNACKNOWLEDGEABLE_RESETTABLE" , _UNACKNOWLEDGEABLE_RESETTABLE );
}
