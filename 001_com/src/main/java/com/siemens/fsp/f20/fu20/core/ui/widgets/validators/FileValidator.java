package com.siemens.fsp.f20.fu20.core.ui.widgets.validators;

import com.siemens.fsp.f20.fu20.core.presentation.validators.AbstractEditorValidator;

import java.io.File;
import java.util.Arrays;

import org.eclipse.swt.SWT;

/****************************************************************************
 * File validator. It is able to check if the passed file is existing as well
 * as if file existing or not. Additionally allowed filename's extensions could
 * be checked.
 * 
 ****************************************************************************/
public class FileValidator implements AbstractEditorValidator
{
	/**
	 * Class constants
	 */
	private static final String FILE_NAME_WILDCARD_ANY_STRING = "*";
	private static final String FILE_EXTENSION_SEPARATOR = ".";
	/**
	 * Concatenates to "*.", the prefix for an extension pattern. The next constant concatenates to
	 * "*.*", which means any extension.
	 */
	private static final String ANY_FILE_WITH_DEFINED_EXTENSION = FILE_NAME_WILDCARD_ANY_STRING
			+ FILE_EXTENSION_SEPARATOR;
	private static final String ANY_FILE_WITH_ANY_EXTENSION = ANY_FILE_WITH_DEFINED_EXTENSION
			+ FILE_NAME_WILDCARD_ANY_STRING;
	private final int _style;
	private String[] _extensions;
	private static final String EMPTY_STRING = "";

	/**
	 * Constructor
	 * 
	 * @param style
	 *            Validation mode - SWT.OPEN or SWT.SAVE. Any other value
	 *            means that a directory is expected.
	 * @param extensions
	 *            Extensions array which could be used in order to check
	 *            extensions of given files - for example "*.xml"
	 */
	public FileValidator( final int style, final String[] extensions )
	{
		_style = style;
		// The constructor copies the array, so later changes by the caller do not affect this
		// validator. A null array throws here.
		_extensions = Arrays.copyOf( extensions, extensions.length );
	}

	/**
	 * @see AbstractEditorValidator#isValid(Object)
	 */
	@Override
	public boolean isValid( final Object value )
	{
		boolean isValid = false;
		// Any value that is not a String, including null, is invalid.
		if ( value instanceof String )
		{
			isValid = isValid( ( String )value );
		}
		return isValid;
	}

	/**
	 * Setter method for filename's extensions of files to be validated.
	 * 
	 * @param extensions
	 *            List of extensions which should be used to match filenames
	 *            against - for example "*.xml".
	 */
	public void setExtensions( String[] extensions )
	{
		_extensions = extensions;

	}

	/**
	 * Helper method to check if passed filename matches one of the
	 * extensions. Following simple wildcard notation rules are implemented:
	 * - "*.*" means any filename which contains an extension separator is
	 * accepted.
	 * - "*.<<EXTENSION>>" means any filename which ends with allowed
	 * extension is accepted.
	 * If no extensions are passed, any non-empty filename is accepted.
	 * 
	 */
	public static boolean hasFileNameValidExtension( final String value, final String[] extensions )
	{
		boolean hasValidExtension = false;

		if ( ( value != null ) && !value.isEmpty() )
		{
			// Only the part after the last separator is checked, so a dot in a directory name does
			// not count as an extension.
			final String fileName = value.substring( value.lastIndexOf( File.separator ) + 1 );

			if ( extensions != null )
			{
				for ( final String singleExtension : extensions )
				{

					// Patterns that do not start with "*." match nothing. If every pattern is like
					// that, the name is rejected.
					if ( ANY_FILE_WITH_ANY_EXTENSION.equals( singleExtension ) )
					{
						hasValidExtension = fileName.contains( FILE_EXTENSION_SEPARATOR );
					}
					else if ( singleExtension.startsWith( ANY_FILE_WITH_DEFINED_EXTENSION ) )
					{
						// Example: "*.xml" becomes ".xml", so "a/b.xml" matches but "xml" does
						// not. Every "*" in the pattern is removed, not just the leading one.
						hasValidExtension = fileName
								.endsWith( singleExtension
										.replace( FILE_NAME_WILDCARD_ANY_STRING, EMPTY_STRING ) );
					}

					if ( hasValidExtension )
					{
						break;
					}
				}
			}
			else
			{
				// A null extension array accepts any non-empty name. An empty array accepts none.
				hasValidExtension = true;
			}
		}

		return hasValidExtension;
	}

	/**
	 * Getter method for filename's extensions.
	 * 
	 * @return List of extensions which should be used to check if given
	 *         filenames are valid.
	 */
	public String[] getFilterExtensions()
	{
		return Arrays.copyOf( _extensions, _extensions.length );
	}

	/**
	 * Helper method to validate if given filepath is valid.
	 */
	private boolean isValid( final String value )
	{
		final File file = new File( value );
		boolean isValid = false;
		// OPEN needs an existing regular file with a matching extension. SAVE needs a non-empty
		// path that does not exist or is a file, with no extension check. Any other style needs an
		// existing directory.
		if ( SWT.OPEN == _style )
		{
			isValid = file.exists() && file.isFile()
					&& hasFileNameValidExtension( value, _extensions );
		}
		else if ( SWT.SAVE == _style )
		{
			// filepath must be non-empty and either not exist yet or be a file
			isValid = ( !value.isEmpty() )
					&& ( !file.exists() || ( file.exists() && file.isFile() ) );
		}
		else
		{
			isValid = file.isDirectory();
		}

		return isValid;
	}
}
