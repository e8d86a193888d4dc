package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * remove all characters which are not allowed from text to be displayed in
 * the view.
 * 
 **************************************************************************/
public class IpAddressVerifier extends AbstractCharacterVerifier
{
	/**
	 * @see AbstractCharacterVerifier#isCharacterValid(char)
	 */
	@Override
	protected boolean isCharacterValid( final char singleChar )
	{
		// Accepts only digits and '.'. The number and range of octets are not checked.
		// Character.isDigit also accepts non-ASCII digits.
		if ( !( Character.isDigit( singleChar ) ) && ( singleChar != '.' ) )
		{
			return false;
		}
		return true;
	}
}
