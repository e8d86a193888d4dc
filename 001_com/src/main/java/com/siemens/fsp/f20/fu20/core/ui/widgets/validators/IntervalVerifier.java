package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;
import com.siemens.fsp.f20.fu20.core.presentation.validators.IntervalValidator;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.widgets.Text;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * disallow any character from text which does not fulfill the interval
 * definition.
 * 
 **************************************************************************/
public class IntervalVerifier implements AbstractEditorVerifier
{
	/**
	 * Instance variables.
	 */
	private final AbstractEditorValidator _intervalValidator;

	/**
	 * Constructor
	 * 
	 * @param maxValue
	 *            Upper boundary of interval which cannot be crossed.
	 * @param minValue
	 *            Lower boundary of interval which cannot be crossed.
	 */
	public IntervalVerifier( final long maxValue, final long minValue )
	{
		// The parameter order here is max then min, while IntervalValidator takes min then max.
		_intervalValidator = new IntervalValidator( minValue, maxValue );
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

		// Only works with Text widgets. Any other widget makes the assertion fail.
		textWidget = CommonUtils.assertIsNotNull( textWidget );

		// Builds the text as it would look after the edit: the prefix before start, the inserted
		// text, then the suffix after end. Example: "12" with 5 typed at 1..1 gives "152".
		final String textToBeVerified = new StringBuilder(
				textWidget.getText().substring( 0, verifyEvent.start ) ).append( verifyEvent.text )
				.append( textWidget.getText().substring( verifyEvent.end, textWidget.getCharCount() ) ).toString();

		final boolean isValid = _intervalValidator.isValid( textToBeVerified );

		if ( !isValid )
		{
			// An invalid result drops the whole inserted text rather than trimming it, so the
			// widget keeps its previous content.
			verifyEvent.text = "";
		}
		return verifyEvent;
	}

}
