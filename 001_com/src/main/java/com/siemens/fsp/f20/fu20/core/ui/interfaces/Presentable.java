package com.siemens.fsp.f20.fu20.core.ui.interfaces;

/**
 * <code>Presentable</code> is the common interface for a GUI element interacting with a data structure. The data structure's content is the input. 
 * 
 */
public interface Presentable extends Refreshable
{
    /**
     * Assigns the given object as input.
     * 
     * @param input the input's data structure
     */
	public void setInput(Object input);
}
