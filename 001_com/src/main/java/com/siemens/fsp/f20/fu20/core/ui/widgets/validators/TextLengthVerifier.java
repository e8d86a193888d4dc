package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Text;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * disallow any character from text which makes a text in the view longer than
 * the allowed maximum length.
 * 
 **************************************************************************/
public class TextLengthVerifier implements AbstractEditorVerifier
{
	/**
	 * Instance variables.
	 */
	private int _maxTextLength = 0;

	/**
	 * Constructor
	 * 
	 * @param maxTextLength
	 *            Maximum allowed length of a text to be displayed in the
	 *            view.
	 */
	public TextLengthVerifier( final int maxTextLength )
	{
		_maxTextLength = maxTextLength;
	}

	/**
	 * @see AbstractEditorVerifier#verify(VerifyEvent)
	 */
	@Override
	public VerifyEvent verify( final VerifyEvent verifyEvent )
	{
		Text textWidget = null;

		if ( verifyEvent.widget instanceof Text )
		{
			textWidget = ( Text )verifyEvent.widget;
		}

		textWidget = CommonUtils.assertIsNotNull( textWidget );

		final String textToBeVerified = verifyEvent.text;

		// Room left = maximum - current length + replaced span. Example: max 10, 8 chars,
		// replacing 2 gives 4 characters that may be inserted.
		int textLength = _maxTextLength - textWidget.getCharCount() + ( verifyEvent.end - verifyEvent.start );
		// Clamped to zero so substring is not called with a negative end when the widget already
		// holds more than the maximum.
		if ( textLength < 0 )
		{
			textLength = 0;
		}

		if ( textToBeVerified.length() > textLength )
		{
			// Overlong input is cut, not refused. A paste keeps its leading part up to the
			// remaining room.
			verifyEvent.text = textToBeVerified.substring( 0, textLength );
		}
		else
		{
			verifyEvent.text = textToBeVerified;
		}
		return verifyEvent;
	}
}
