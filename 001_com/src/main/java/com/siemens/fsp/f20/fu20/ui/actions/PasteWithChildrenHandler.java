package com.siemens.fsp.f20.fu20.ui.actions;

/**
 * Paste with children handler.
 * 
 */
public class PasteWithChildrenHandler extends PasteFromClipboardHandler
{
	/**
	 * Instantiates a new paste with children handler.
	 */
	public PasteWithChildrenHandler()
	{
		// Passes false so children are copied along with the pasted elements.
		super(false);
	}
}
