package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.CharacterBasedViewPane;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.ConfigManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.FontBasedViewPane;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.TextType;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.ViewPane;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.fonts.FontSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Class that checks the text and returns the first position where it is too
 * long. The position information takes into consideration the placeholders
 * and newline characters.
 */
public class TextLengthChecker
{

	/** Cache for bidirectional control chars. */
	static
	{
		// Fills the shared lookup map once per class load, so isIgnoredCharacter can test bidi
		// control code points with containsKey instead of scanning the array.
		for (int bidiChar : TLCConstants.BIDIRECTIONAL_CONTROL_CHARACTERS)
		{
			TLCConstants.BIDI_CONTROL_CHARS_MAP.put(bidiChar, bidiChar);
		}
	}

	/** Pattern for the not allowed characters for character based view panes. */
	private static final String CONTROL_CHARACTERS_PATTERN = "\\p{Cntrl}";

	/** Precompiled pattern for the not allowed characters for character based
	 * view panes. */
	private static final Pattern CONTROL_CHARACTERS_PATTERN_COMPILED = Pattern
			.compile(CONTROL_CHARACTERS_PATTERN);

	/** Start of a place holder. */
	private static final String VAR_START = "$(";
	/** End of a place holder. */
	private static final String VAR_END = ")";

	/** Pattern for a new line. */
	private static final String NEWLINE = "$(BR)";

	/** Delimiter between the variable name and its length. */
	private static final String LENGTH_DELIMITER = ":";

	/** The configuration loaded at the beginning of the program. */
	private ConfigManager configManager = null;

	/** The mode in which the tlc should run. */
	private TLCMode mode = null;

	/** Logger for this class. */
	private static final Logger logger = Logger.getLogger(TextLengthChecker.class);

	/**
	 * Constructor.
	 * 
	 * @param newConfigManager
	 *            the configuration
	 * @param newMode
	 *            the mode in which the text length checker should run
	 * @throws TLC3Exception
	 *              in case the mode is not supported
	 */
	public TextLengthChecker(
			ConfigManager newConfigManager,
			TLCMode newMode) throws TLC3Exception
	{
		// Only the TextType and ViewPane modes are accepted; any other value, null included, fails
		// here, so check() never sees an unknown mode.
		if (!(TLCMode.TextType.equals(newMode) || TLCMode.ViewPane.equals(newMode)))
		{
			logger.error(".TextLengthChecker: wrong  mode");
			throw new TLC3Exception(
					"4: Internal error of the textlengthchecker",
					1);
		}
		configManager = newConfigManager;
		mode = newMode;
	}

	/**
	 * Checks the given text.
	 * 
	 * @param text
	 *            the text to check
	 * @param viewPaneTextType
	 *            the name of the view pane or text type on which we check the
	 *            text
	 * @return an array with the lowest position where an error should be
	 *         reported or -1, and the map of view pane names to positions
	 * @throws TLC3Exception
	 *              in case no view panes are found or the check fails
	 */
	public Object[] check(String text, String viewPaneTextType) throws TLC3Exception
	{
		if (logger.isInfoEnabled())
		{
			logger.info(".check: check text:  \"" + text
					+ "\" ViewPane/Texttype:" + viewPaneTextType);
		}
		Object[] result = new Object[2];

		// contains the relevant view ports
		List<ViewPane> viewPaneList = null;

		// if the view panes for the texttype should be checked
		if (TLCMode.TextType.equals(mode))
		{
			viewPaneList = new ArrayList<ViewPane>();
			// get the texttype in the configuration
			TextType textType = configManager.getTextTypeMap().get(viewPaneTextType);
			if (textType != null)
			{
				// Get all displayed(awlays) view panes for this texttype and
				// put them to relevant view ports list
				for (String viewPaneName : textType.getDisplayed())
				{
					if (configManager.getViewPanesMap().containsKey(viewPaneName))
					{
						ViewPane viewPane = configManager.getViewPanesMap().get(viewPaneName);
						viewPaneList.add(viewPane);
					}
				}
			}
		}
		// check the view pane
		else if (TLCMode.ViewPane.equals(mode))
		{
			if (configManager.getViewPanesMap().containsKey(viewPaneTextType))
			{
				ViewPane viewPane = configManager.getViewPanesMap().get(viewPaneTextType);
				viewPaneList = Collections.singletonList(viewPane);
			}
		}

		// Both a text type with no known displayed view panes and an unknown view pane name end up
		// here as a null or empty list and raise the exception below.
		if (viewPaneList != null && (!viewPaneList.isEmpty()))
		{
			// check the new lines
			List<LineInfo> lines = checkNewLines(text);
			if (logger.isInfoEnabled())
			{
				logger.info(".check: lines " + lines);
			}

			// Keeps the 1-based number of the last line checked: the first too-long line, or the
			// last line if none overflowed.
			int linePosition = 1;
			// contains the view pane name/ first longest position
			Map<String, Integer> viewPanePositionMap = null;

			// check the text if it is too long
			for (int i = 0; i < lines.size(); i++)
			{
				// Positions from buildViewpanePositionList are relative to the current line only,
				// so the line number is needed afterwards to add the offset of the earlier lines.
				linePosition = i + 1;
				LineInfo lineInfo = lines.get(i);

				String lineText = lineInfo.getText();

				Object[] arrayReturn = replaceVariables(lineText);

				// verify for the name view panes if there is not too long
				// and get the longest possition
				lineText = (String) arrayReturn[0];
				// The substituted text and its variables are stored back on the LineInfo, because
				// the position correction below reads the variables of the failing line.
				lineInfo.setText(lineText);
				List<VariableInfo> var = (List<VariableInfo>) arrayReturn[1];
				lineInfo.setVar(var);// save the variables found

				arrayReturn = buildViewpanePositionList(lineText, viewPaneList);
				boolean tooLong = ((Boolean) arrayReturn[0]).booleanValue();

				// Only the map of the last checked line survives the loop, so every later
				// correction refers to that line.
				viewPanePositionMap = (Map<String, Integer>) arrayReturn[1];

				// exit if too long
				if (tooLong)
				{
					break;
				}
			}
			if (logger.isDebugEnabled())
			{
				logger.debug(".check: position is in line " + linePosition);
				logger.debug(".check: positionlist before line correction:"
						+ viewPanePositionMap);
			}

			// search the whole lower position on all view panes
			int lowerPosition = -1;

			// correct the position when multilines text
			if (viewPanePositionMap != null)
			{
				for (Map.Entry<String, Integer> entry : viewPanePositionMap.entrySet())
				{
					// get current view pane and position
					String vp = entry.getKey();
					int position = entry.getValue().intValue();
					// go further if position is found
					if (position != -1)
					{
						int added = 0;
						// if the position is for the multiple lines
						// if not the first line, then compute the length of
						// all the lines before
						if (linePosition > 1)
						{
							for (int idx = 0; idx < linePosition - 1; idx++)
							{
								// Each earlier line counts its raw length, which includes the line
								// feeds that follow its placeholder, plus the 5 characters of
								// "$(BR)". Example: a first line of 10 characters gives an offset
								// of 15 for line 2.
								added += lines.get(idx).getLength() + NEWLINE.length();
							}
							if (logger.isDebugEnabled())
							{
								logger.debug(".check: offset of the previous lines: "
										+ added);
							}
						}

						List<VariableInfo> var = lines.get(linePosition - 1).getVar();
						if (var != null && var.size() > 0)
						{
							if (logger.isDebugEnabled())
							{
								logger.debug(".check: text contains variables, text: "
										+ text);
							}
							for (int idx = 0; idx < var.size(); idx++)
							{
								VariableInfo varTmp = var.get(idx);
								// if we are after the starting position of the
								// variable
								if (position > varTmp.getStart() + 1)
								{
									// if we are inside the variable then
									// only the starting position is sent
									if (position <= varTmp.getStart()
											+ varTmp.getVariableLength())
									{
										// A position that falls inside the substituted characters
										// is reported as the placeholder's own start, so the error
										// never points into the middle of "$(...)".
										position = varTmp.getStart() + 1;
										if (logger.isDebugEnabled())
										{
											logger.debug(".check: position inside variable");
											logger.debug(".check: new position: "
													+ position);
										}
										// Stops at this variable; later variables on the line
										// start further right and cannot contain the position.
										break;
									}
									// if we are over the variable, then we
									// substract the variable length and add the
									// original lenth of the variable
									else
									{
										// Converts from substituted text back to source text.
										// Example: for "$(X:3)" the original length is 3 ("X:3")
										// and the substitute length is 3, so the position moves by
										// 3 - 3 + 2 + 1 = 3, the width of "$(" and ")".
										position = position
												- varTmp.getVariableLength()
												+ varTmp.getOriginalLength()
												+ VAR_START.length()
												+ VAR_END.length();
										if (logger.isDebugEnabled())
										{
											logger.debug(".check: position higher" +
													" than variable");
											logger.debug(".check: new position: "
													+ position);
										}
									}
								}
							}
						}

						// add the length of the previous lines
						position += added;
						// put the new position in the map
						viewPanePositionMap.put(vp, position);
					}

					// save the lowest position
					if ( position != -1
							&& (position < lowerPosition || lowerPosition == -1))
					{
						// Takes the lowest corrected position across all view panes, so the caller
						// gets the earliest point where any pane overflows; it stays -1 when no
						// pane overflows.
						lowerPosition = position;
					}
				}
			}
			if (logger.isInfoEnabled())
			{
				logger.info(".check: positionlist after correction = "
						+ viewPanePositionMap);
			}
			result[0] = Integer.valueOf(lowerPosition);
			result[1] = viewPanePositionMap;
		}
		else
		{
			logger.error(".check: no viewpanes");
			throw new TLC3Exception(
					"4: Internal error of the textlengthchecker",
					1,
					"No viewpanes for category \"" + viewPaneTextType + "\".");
		}
		return result;
	}

	/**
	 * Function that splits the text if it contains one or many new line
	 * placeholders. Line feeds directly following a new line placeholder are
	 * added to the length of the line before it. The returned list contains if
	 * no new line placeholders were found, one LineInfo with the entire text. If
	 * new line placeholders were found, one line for each fragment of text, (even
	 * if it is empty, in case the string begins / ends with new line placeholders)
	 * 
	 * @param text
	 *            the text to check
	 * @return a list of LineInfo
	 */
	private List<LineInfo> checkNewLines(String text)
	{
		List<LineInfo> lines = new ArrayList<LineInfo>();
		// search for new line character
		int i = text.indexOf(NEWLINE);
		// if new line characters are found
		while (i != -1)
		{
			// get the text up to the new line position
			String line = text.substring(0, i);
			logger.debug(".checkNewLines: BR found in text: " + text);
			logger.debug(".checkNewLines: line: " + line);
			// do a look ahead of the next character
			int nbLF = 0;

			// get the position in the text of the next char
			int pos = i + NEWLINE.length();
			// if it is in range
			if (pos < text.length())
			{
				// Line feeds right after "$(BR)" are counted into this line's length but not into
				// its text, so their offset is kept without them being measured against the pane
				// width.
				char c = text.charAt(pos);
				// if we have a following line feed then increase the length of
				// the actual line
				while (pos < text.length() && (c == '\n' || c == '\r'))
				{
					// Advancing i moves the cut point of the substring below past each line feed,
					// so the next line begins after them.
					i++;
					nbLF++;
					pos = i + NEWLINE.length();
					if (pos < text.length())
					{
						c = text.charAt(pos);
					}
				}
			}
			// add the line to the list
			lines.add(new LineInfo(line, line.length() + nbLF));
			// remove the line + new line characters from the text
			text = text.substring(i + NEWLINE.length(), text.length());
			// search the next new line
			i = text.indexOf(NEWLINE);
		}
		// if no newline characters or after last newline character
		lines.add(new LineInfo(text, text.length()));
		if (lines.size() == 1)
		{
			logger.debug(".checkNewLines: only one line: " + text);
		}
		return lines;
	}

	/**
	 * Replace the placeholders in the text.
	 * 
	 * @param text
	 *            the text to replace
	 * @return the new text and the list of variable info found
	 * @throws TLC3Exception
	 *               when variable substitution encounters problems
	 */
	private Object[] replaceVariables(String text) throws TLC3Exception
	{
		Object[] arrayReturn = new Object[2];
		// list contains the start and length for each var
		List<VariableInfo> var = new ArrayList<VariableInfo>();

		int index = -1;
		// get the starting position of a variable
		int varIndex = text.indexOf(VAR_START);
		// ending position for a variable definition
		int varEndIndex = -1;
		// substitute string
		String substVar;

		// the new text where the variables are substituted
		StringBuffer newText = new StringBuffer();

		int deltaPosition = 0;

		while (varIndex != -1)
		{
			index = varIndex;
			// get the ending position of a variable
			varEndIndex = text.indexOf(VAR_END, index);
			// if correct close
			if (varEndIndex != -1)
			{
				// save the variable defintiion
				String varInfo = text.substring(varIndex + VAR_START.length(),
						varEndIndex);
				int oldLength = varInfo.length();
				int varLength = 0;
				// "NAME:N" gives an explicit width N; without ":" the configured default width is
				// used. A non-numeric N raises a TLC3Exception.
				int lengthIndex = varInfo.indexOf(LENGTH_DELIMITER);
				// if definition is just the variable
				if (lengthIndex == -1)
				{
					// use the length from the configuration
					varLength = configManager.getDefaultVarWidth();
				}
				else
				{
					// if the variable contins the length, save what is after
					String lenthString = varInfo.substring(lengthIndex + 1,
							varInfo.length());
					try
					{
						// transform the string into int
						varLength = Integer.valueOf(lenthString).intValue();
					}
					catch (NumberFormatException e)
					{
						logger.error(".replaceVariables: problem with variable length conversion", e);
						throw new TLC3Exception(
								"4: Internal error of the textlengthchecker",
								1,
								e);
					}
				}

				// get the variable substitute string
				substVar = configManager.getVarCharacterSubst();
				// and create the string of the varchar
				StringBuffer substituteText = new StringBuffer();
				for (int i = 0; i < varLength; i++)
				{
					substituteText.append(substVar);
				}

				// put in the new text the text before the variable
				// and the substitute text
				newText.append(text.substring(0, varIndex));
				newText.append(substituteText);

				// add the variable in the list variable
				VariableInfo varTmp = new VariableInfo(
						varIndex + deltaPosition,
						oldLength,
						varLength);
				var.add(varTmp);
				// remove from the initial text the text before the ending
				// character + the ending characters
				text = text.substring(varEndIndex + 1);
				// save the delta to keep the position in sync
				deltaPosition += varEndIndex + 1;

				// search the next variable definition
				varIndex = text.indexOf(VAR_START);
			}
			else
			{
				// if we cannot find the ending character, search for the varstar.index +1
				varIndex = text.indexOf(VAR_START, varIndex + 1);
			}
		}
		if (newText.length() > 0)
		{
			logger.debug(".replaceVariables: variables found in text " +
					"newText=" + newText.toString() + ", variable list = " + var);
		}
		// append the remaining text of the strings without any variable
		newText.append(text);
		arrayReturn[0] = newText.toString();
		arrayReturn[1] = var;
		// return the changed string and the list of variable definition
		return arrayReturn;
	}

	/**
	 * Check the text against all possible view panes relevant for this text.
	 *
	 * @param text
	 *            the text to check
	 * @param viewPaneList
	 *            the list of relevant view panes
	 * @return an array with the boolean indicating if the text is too long and
	 *         the map containing for each view port the longest position or -1
	 * @throws TLC3Exception
	 *              in case the font based check fails
	 */
	private Object[] buildViewpanePositionList(
			String text,
			List<ViewPane> viewPaneList) throws TLC3Exception
	{
		Object[] arrayReturn = new Object[2];
		// list of the longest position for all the view panes
		Map<String, Integer> viewpanePositionObjList = new HashMap<String, Integer>();
		// result, if good, return -1
		int result = -1;
		boolean tooLong = false;

		// loop on all view ports
		for (ViewPane viewPane : viewPaneList)
		{
			if (viewPane instanceof FontBasedViewPane)
			{
				// check with font
				FontBasedViewPane fontBasedViewPane = (FontBasedViewPane) viewPane;
				result = checkFontBased(fontBasedViewPane, text);
				// Any pane that overflows makes the whole line too long, but every pane is still
				// checked so the map holds a position for each one.
				if (result != -1)
				{
					tooLong = true;
				}
				// add the longest position per view port in the map
				viewpanePositionObjList.put(viewPane.getName(), Integer.valueOf(result));
			}
			else if (viewPane instanceof CharacterBasedViewPane)
			{
				// check with character
				CharacterBasedViewPane charBasedViewPane = (CharacterBasedViewPane) viewPane;
				result = checkCharBased(charBasedViewPane, text);
				if (result != -1)
				{
					tooLong = true;
				}
				// add the longest position per view port in the map
				viewpanePositionObjList.put(viewPane.getName(), Integer.valueOf(result));
			}
		}
		arrayReturn[0] = Boolean.valueOf(tooLong);
		arrayReturn[1] = viewpanePositionObjList;
		// return the boolean and the map
		return arrayReturn;
	}

	/**
	 * Check a string with a character based checker.
	 * 
	 * @param charBasedViewPane
	 *            the view pane on which to check
	 * @param lineText
	 *            the string to check.
	 * @return the longest position or -1
	 */
	private int checkCharBased(
			CharacterBasedViewPane charBasedViewPane,
			String lineText)
	{
		// number of counted characters
		int len = 0;
		// position where the limit is exceeded, or -1
		int result = -1;
		// check for each character if is is longer than the max number of
		// permitted characters
		for (int i = 0; i < lineText.length(); i++)
		{
			// The index moves by one char unit, so a supplementary character is read again at its
			// low surrogate, and its two units are counted separately.
			int cp = lineText.codePointAt(i);
			// only increment the counter if not an ignored character
			if (!isIgnoredCharacter(cp))
			{
				len++;
			}
			// The result is the char index of the first character past the limit. Example: with a
			// width of 3, "abcd" gives 3.
			if (len > charBasedViewPane.getWidthCharacters())
			{
				// save the max position allowed and break
				result = i;
				break;
			}
		}
		return result;

	}

	/**
	 * Determines, if a character will be ignored when checking lengths.
	 * 
	 * @param codePoint
	 *            A code point to check.
	 * @return true if the provided code point will be ignored in length check.
	 */
	public static boolean isIgnoredCharacter(final int codePoint)
	{
		boolean result = false;

		// check for bidi code points
		if (TLCConstants.BIDI_CONTROL_CHARS_MAP.containsKey(codePoint))
		{
			result = true;
		}

		// check for control characters like CR and LF
		if (!result)
		{
			// Tests a single code point against \p{Cntrl}; an empty result means it was a control
			// character such as CR or LF, which takes up no width.
			String cs = new String(new int[]{codePoint}, 0, 1);
			String converted =
				CONTROL_CHARACTERS_PATTERN_COMPILED.matcher(cs).replaceAll("");
			if (converted.isEmpty())
			{
				result = true;
			}
		}

		return result;
	}

	/**
	 * Check a string with a font based checker.
	 * 
	 * @param fontBasedViewPane
	 *            the view pane on which to check
	 * @param lineText
	 *            the string to check.
	 * @return the longest position or -1
	 * @throws TLC3Exception
	 *              in case the font size could not be loaded
	 */
	private int checkFontBased(
			FontBasedViewPane fontBasedViewPane,
			String lineText) throws TLC3Exception
	{
		int res = -1;
		// get the fontSize for the specific viewport in order to get the
		// 'pixel' value of every characters

		FontSize f = configManager.getFontSize(
				fontBasedViewPane.getFontName(),
				fontBasedViewPane.getFontSize());

		// compute the length of the string
		int total = f.getWidth(lineText);
		// if lesser than the max length
		if (total <= fontBasedViewPane.getPixelWidth())
		{
			res = -1;
		}
		// not efficient algorithm, but works: count the character until reach
		// the limit
		else
		{
			// Measures ever longer prefixes. Because the whole line is already known to be too
			// wide, the loop, which goes up to the full length, always finds a prefix over the
			// limit.
			for (int i = 0; i <= lineText.length(); i++)
			{
				total = f.getWidth(lineText.substring(0, i));
				if (total > fontBasedViewPane.getPixelWidth())
				{
					// i - 1 is the index of the last character of the first prefix that is too
					// wide, i.e. the first character that does not fit.
					res = i - 1;
					break;
				}
			}
		}
		return res;
	}
}
