package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import com.siemens.fsp.f20.fu20.common.filesystem.FileNameValidation;

import java.util.regex.Matcher;

/**************************************************************************
 * An implementation of AbstractEditorVerifier interface which allows to
 * remove all characters which are not allowed from text to be displayed in
 * the view.
 * 
 **************************************************************************/
public class FilenameVerifier extends AbstractCharacterVerifier
{
	/**
	 * @see AbstractCharacterVerifier#isCharacterValid(char)
	 */
	@Override
	protected boolean isCharacterValid( final char singleChar )
	{
		// A character is valid when the forbidden-character pattern finds nothing in it as a
		// single-character string.
		final Matcher idMatcher = FileNameValidation.NOT_ALLOWED_CHARACTERS_PATTERN.matcher( String.valueOf( singleChar ) );
		return !idMatcher.find();
	}
}
