package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import org.eclipse.swt.widgets.Composite;

/**
 * Special implementation for toolbar button visualization.
 * 
 */
public class ToolButtonVis extends AbstractButtonVis
{
	/**
	 * Creates.
	 * 
	 * @param parent Parent.
	 */
	public ToolButtonVis(final Composite parent)
	{
		super(parent);
	}

	/**
	 * Toolbar buttons always allow mouse input.
	 */
	@Override
    protected boolean canUseMouse()
{
        return true;
	}
}
