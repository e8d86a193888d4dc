package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import org.eclipse.swt.events.VerifyEvent;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which can be used
 * as a base class for all verifiers which allows to disallow characters from
 * passed text and following the rules of verifiers framework when the passed
 * text to be verified never will be emptied by subclass.
 * 
 **************************************************************************/
public abstract class AbstractCharacterVerifier implements AbstractEditorVerifier
{
	/**
	 * Subclasses should implement this method to determine if a given
	 * character is valid and should stay in the text or must be removed.
	 * 
	 * @param singleChar
	 *            The character to be verified.
	 * 
	 * @return Flag set to true if the character is valid, false otherwise.
	 */
	abstract protected boolean isCharacterValid( final char singleChar );

	/**
	 * Method verifing the text of the passed event. Validity of each single
	 * character is verified and if a character is not valid it will be
	 * removed from the text.
	 * 
	 * @see AbstractEditorVerifier#verify(VerifyEvent)
	 */
	@Override
	public VerifyEvent verify( final VerifyEvent verifyEvent )
	{
		// Assumes text is non-null. Removing characters can leave an empty string, which cancels
		// the insertion without vetoing the event.
		final String textToBeVerified = verifyEvent.text;

		final StringBuilder verifiedText = new StringBuilder();

		// Each char is checked on its own, so a surrogate pair is tested as two separate halves.
		for ( int index = 0; index < textToBeVerified.length(); ++index )
		{
			final char singleChar = textToBeVerified.charAt( index );

			if ( isCharacterValid( singleChar ) )
			{
				verifiedText.append( singleChar );
			}
		}
		// Changes the event in place. The caller gets the same instance back, so chained verifiers
		// see the filtered text.
		verifyEvent.text = verifiedText.toString();

		return verifyEvent;
	}
}
