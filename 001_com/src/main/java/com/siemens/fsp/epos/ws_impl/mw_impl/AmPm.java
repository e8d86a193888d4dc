/*
 * Holds the AM/PM marker of a pattern as a single flag. Keys '2' or 'A' choose AM and '7' or 'P'
 * choose PM. The display shows the editor's am/pm strings, while the output always writes "AM" or
 * "PM". consume reads the same marker back from text.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

/**
 * 
 * Helper class for individual attributes of a pattern.
 *  
 */
public class AmPm extends PatternCharacter
{
	// ----------------------------------------------------------------------------
	// INSTANCE VARIABLES - NONSTATIC
	//
	boolean		fIsPm	= false;
	/**
	 * Supplies the display strings: element 0 for AM and element 1 for PM.
	 */
	PatternEditor	fEditor;

	// ----------------------------------------------------------------------------
	// CONSTRUCTORS AND FACTORIES
	//
	public AmPm(PatternEditor parent) {
		fEditor = parent;
	}

	// ----------------------------------------------------------------------------
	// INTERFACE
	//
	public boolean accepts(char key) {
		if (key != '2'
			&& key != '7'
			&& key != 'A'
			&& key != 'P') {
			return false;
		} 
		return true;
	}

	public int getDisplaySize()
	{
		// The size follows the current flag, so it changes if the two editor strings differ in
		// length.
		return getDisplaySequence().length();
	}
	
	public void appendToDisplay(StringBuffer dpl)
	{
		dpl.append(getDisplaySequence());
	}

	public void appendToOutput(StringBuffer out)
	{
		out.append(fIsPm ? "PM" : "AM");
	}

	public boolean processKey(char key)
	{
		switch (key)
		{
			case '2' :
			case 'A' :
				{
					fIsPm = false;
					return true;
				}
			case '7' :
			case 'P' :
				{
					fIsPm = true;
					return true;
				}
			default :
				return false;
		}
	}

	// ----------------------------------------------------------------------------
	// INTERNAL
	//
	private String getDisplaySequence()
	{
		if (fIsPm)
		{
			return fEditor.getAmPmStrings()[1];
		}
		else
		{
			return fEditor.getAmPmStrings()[0];
		}
	}

	public int consume(char[] input, int position)
	{
		// Needs two characters with 'M' second. For example, "PM" at position 0 sets PM and
		// returns 2. Anything else returns -1 and leaves the flag unchanged.
		if (input.length > position + 1 && input[position+1] == 'M')
		{
			if (input[position] == 'A')
			{
				fIsPm = false;
				return 2;
			}
			if (input[position] == 'P')
			{
				fIsPm = true;
				return 2;
			}
		}
		return -1;
	}

	public void reset()
	{
		fIsPm = false;
	}

	public boolean isEditable()
	{
		return true;
	}
}
