package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

/***************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * remove all characters which are not allowed from text to be displayed in
 * the view.
 * 
 **************************************************************************/
public class TimeVerifier extends AbstractCharacterVerifier
{
	/**
	 * @see AbstractCharacterVerifier#isCharacterValid(char)
	 */
	@Override
	protected boolean isCharacterValid( final char singleChar )
	{
		// Only digits and ':' pass. The format and value ranges of the time are not checked here.
		if ( !( Character.isDigit( singleChar ) ) && ( singleChar != ':' ) )
		{
			return false;
		}
		return true;
	}
}
