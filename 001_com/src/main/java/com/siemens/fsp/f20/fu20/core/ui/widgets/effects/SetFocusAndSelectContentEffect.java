package com.siemens.fsp.f20.fu20.core.ui.widgets.effects;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/***************************************************************************
 * Class implementing a Runnable for SWT Display which assures that the
 * passed widget is available and as a second step the content of the passed
 * control will be selected and the focus will be set to it.
 * 
 **************************************************************************/
public class SetFocusAndSelectContentEffect implements Runnable
{
	/**
	 * Instance variables.
	 */
	private final Control _control;

	/**
	 * Constructor
	 * 
	 * @param control
	 *            Control widget which should get the focus.
	 */
	public SetFocusAndSelectContentEffect( final Control control )
	{
		_control = control;
	}

	/**
	 * @see Runnable#run()
	 */
	@Override
	public void run()
	{
		if ( CoreUIUtils.isWidgetAvailable( _control ) )
		{
			// Text selects all of its content. CCombo has its text set again to fix the caret
			// position. Any other control only gets focus.
			if ( _control instanceof Text )
			{
				(  (( Text )_control ) ).selectAll();
			}
			else if ( _control instanceof CCombo )
			{
				// re-setting the text corrects the cursor positioning of CCombo
				final String text = ( ( CCombo )_control ).getText();
				(  ( ( CCombo )_control ) ).setText( text );
			}
			// Checked again after changing the content, so focus is only set if the control is
			// still available.
			if ( CoreUIUtils.isWidgetAvailable( _control ) )
			{
				_control.setFocus();
			}
		}
	}
}
