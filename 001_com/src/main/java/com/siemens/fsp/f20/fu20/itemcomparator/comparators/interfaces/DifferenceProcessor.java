package com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;

import java.util.List;

/**
 * A difference processor receives the differences of a comparison and performs some action.
 */
public interface DifferenceProcessor {

	/**
	 * Processes the given differences.
	 * 
	 * @param context
	 *        the context
	 * @param differences
	 *        the differences to process
	 * @throws ToolBaseException
	 */
	public void process(Object context, List<Difference> differences) throws ToolBaseException;
}
