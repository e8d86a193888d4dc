package com.siemens.fsp.f20.fu20.core.ui.widgets.effects;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.widgets.Control;

/***************************************************************************
 * Class implementing a Runnable for SWT Display which assures that the
 * passed widget is available and as a second step the focus will be set to the
 * passed control.
 * 
 **************************************************************************/
public class SetFocusToControlEffect implements Runnable
{
	/**
	 * Instance variables.
	 */
	private final Control _control;

	/**
	 * Constructor
	 * 
	 * @param control
	 *            The control which should get the focus.
	 */
	public SetFocusToControlEffect( final Control control )
	{
		_control = control;
	}

	/**
	 * @see Runnable#run()
	 */
	@Override
	public void run()
	{
		setFocusToControl( _control );
	}

	/**
	 * Static helper method which assures that the focus will be set to a not
	 * disposed control.
	 * 
	 * @param control
	 *            Control which should get the focus.
	 */
	public static void setFocusToControl( final Control control )
	{
		// A null or disposed control is silently ignored; setFocus is only called on an available
		// widget.
		if ( CoreUIUtils.isWidgetAvailable( control ) )
		{
			control.setFocus();
		}
	}
}
