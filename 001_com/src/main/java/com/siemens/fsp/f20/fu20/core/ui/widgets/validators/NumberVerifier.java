package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import java.text.DecimalFormatSymbols;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * remove all characters which are not allowed from text to be displayed in
 * the view.
 * 
 **************************************************************************/
public class NumberVerifier extends AbstractCharacterVerifier
{
	/**
	 * Instance variables.
	 */
	private boolean _isSignAllowed = false;
	private boolean _isFloating = false;

	/**
	 * Constructor
	 * 
	 * @param isSignAllowed
	 *            Passing a flag set to true cause allowing minus sign. False
	 *            means that no sign could be used, a valid number consists
	 *            only of digits
	 * @param isFloating
	 *            Passing a flag set to true causes allowing floating point
	 *            definition
	 */
	public NumberVerifier( final boolean isSignAllowed, final boolean isFloating )
	{
		_isSignAllowed = isSignAllowed;
		_isFloating = isFloating;
	}

	/**
	 * @see AbstractCharacterVerifier#isCharacterValid(char)
	 */
	@Override
	protected boolean isCharacterValid( final char singleChar )
	{
		// The minus sign and decimal separator come from the default locale and are read on each
		// call. Their position and count are not checked, so "1-2" passes.
		boolean isCharacterValid = Character.isDigit( singleChar );
		if ( !isCharacterValid && _isSignAllowed )
		{
			isCharacterValid = DecimalFormatSymbols.getInstance().getMinusSign() == singleChar;
		}
		if ( !isCharacterValid && _isFloating )
		{
			isCharacterValid = DecimalFormatSymbols.getInstance().getDecimalSeparator() == singleChar;
		}
		return isCharacterValid;
	}
}
