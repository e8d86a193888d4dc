package com.siemens.fsp.f20.fu20.itemcomparator.comparators;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor;
import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.Difference;

import java.util.List;

/**
 * No-op implementation of an {@link com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor}.
 * 
 */
public class NullDifferenceProcessor implements DifferenceProcessor
{
	/**
	 * @see com.siemens.fsp.f20.fu20.itemcomparator.comparators.interfaces.DifferenceProcessor#
	 *      process(Object,List< Difference >)
	 */
	@Override
	public void process(Object rootElement, List<Difference> differences) throws ToolBaseException
	{
		// don't do anything
	}
}
