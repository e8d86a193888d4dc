package com.siemens.fsp.f20.fu20.core.ui.widgets.effects;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/***************************************************************************
 * Class implementing a Runnable for SWT Display which assures that the
 * passed widget is available and as a second step the focus will be set to the
 * passed control and the cursor will be placed at the end of the text.
 * 
 **************************************************************************/
public class SetFocusAndPrepareAppendEffect implements Runnable
{
	/**
	 * Instance variables
	 */
	private final Control _control;

	/**
	 * Constructor
	 * 
	 * @param control
	 *            The control which should get the focus.
	 */
	public SetFocusAndPrepareAppendEffect( final Control control )
	{
		_control = control;
	}

	/**
	 * @see Runnable#run()
	 */
	@Override
	public void run()
	{
		// Skips everything when the control is null or disposed, because the runnable may execute
		// after the widget is gone.
		if ( CoreUIUtils.isWidgetAvailable( _control ) )
		{
			_control.setFocus();
			// Only Text gets its caret moved; other controls just receive focus. Setting the
			// selection to the char count puts the cursor after the last character, so typing
			// appends.
			if ( _control instanceof Text )
			{
				( (Text)_control ).setSelection( ( (Text)_control ).getCharCount() );
			}
		}
	}
}
