package com.siemens.fsp.f20.fu20.bdvgenerator.processors.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Interface of one of the processors in the BDV Generator.
 */
public interface Processor {
	/**
	 * MD version that uses the specific converter table structure.
	 */
	public static final int MD_VERSION_WITH_SPECIFIC_CONVERTER_TABLE_STRUCTURE = 2;
	/**
	 * MD version that uses the subparts structure.
	 */
	public static final int MD_VERSION_WITH_SUBPARTS_STRUCTURE = 3;

	/**
	 * Runs this processor.
	 * 
	 * @throws ToolBaseException if processing fails
	 */
	public abstract void process() throws ToolBaseException;

}
