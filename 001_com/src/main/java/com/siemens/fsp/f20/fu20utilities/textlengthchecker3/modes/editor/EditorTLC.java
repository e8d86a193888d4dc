package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.editor;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCMode;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TextLengthChecker;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.ConfigManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml.TUManager;

import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class uses the Text Length Checker for marking positions that are too long. This is done for the Editor Mode.
 */
public final class EditorTLC {
	/* empty string */
	private static final String EMPTY_STRING = "";
	
	/* Log4J logger */
	private static final Logger logger = Logger.getLogger(EditorTLC.class);
	
	/* text length checker */
	private TextLengthChecker tlc = null;
	/* configuration manager */
	private ConfigManager configManager = null;

	/**
	 * Constructs the instance of the EditorTLC.
	 * @param configFile 			filename of the TLCData configuration
	 * @param fontinfoFile 			filename of the fontinfo file
	 * @param fontfolder 			foldername of the folder in which the font resources are stored
	 * @throws TLC3Exception 		if there is a fatal error during initialization of the font detection mechanism
	 */
    public EditorTLC(String configFile, String fontinfoFile, String fontfolder) throws TLC3Exception {
    	configManager = new ConfigManager(configFile, fontinfoFile, fontfolder);
    	this.tlc = new TextLengthChecker(configManager, TLCMode.TextType);
    }
    
    /**
     * Starts  the text length check for TUStudio.
     * Every checked text is marked at its position that is too long.
     * Remarks: Warnings during processing are logged, but not thrown.
     * Otherwise, all changes are applied without checking if every text is valid.
     * @param tuFileName		filename of the TUStudio file
     * @throws TLC3Exception 	occurs when processing cannot be completed
     */
    public void check(String tuFileName) throws TLC3Exception {
    	logger.info(".check: start of the EditorTLC");
    	TUManager tuManager = new TUManager(tuFileName);
    	String textType = tuManager.getTexttype();
		Map<String, String> textlist = tuManager.getAllTexts();
		if (textlist.isEmpty() == false)  {
			Map<String, Integer> tags = configManager.getTags();
			// An empty text list leaves the TUStudio file unsaved and untouched.
			unTag(textlist, tags);
			// Runs after unTag so that every position refers to the plain text.
			checkAndTag(textlist, textType, tags);
			tuManager.save(textlist);
		}
		logger.info(".check: end of the EditorTLC");
    }

    /**
     * Removes previously inserted start and end tag characters from all texts,
     * so that only the plain texts are checked.
     * @param textlist	all texts of all languages
     * @param tags		start tag and end tag which mark a position in a text
     */
    private void unTag(Map<String, String> textlist, Map<String, Integer> tags) {
		// The loop runs over a copy of the keys because the loop body writes new values back into
		// the same map with put.
		for (String lang : textlist.keySet().toArray(new String[textlist.keySet().size()])) {
			String text = textlist.get(lang);
			if (text == null)  {
				logger.debug(".unTag: no text to tag!");
				continue;
			}

			// Both "StartTag" and "EndTag" must be in the tags map; if one is missing, unboxing
			// the null fails with a NullPointerException.
			int startTag = tags.get("StartTag");
			int endTag = tags.get("EndTag");
			// Every occurrence of the tag characters is removed, including ones that sit inside
			// the text for another reason.
			text = text.replaceAll((char) startTag + EMPTY_STRING, "");
			text = text.replaceAll((char) endTag + EMPTY_STRING, "");
			textlist.put(lang, text);			
		}
    }
    
    /**
     * Performs a length check of all texts by checking the position of overflow.
     * If a position is found, the invalid section of a longer text is enclosed by the start tag and the end tag.
     * @param textlist	all texts of all languages
     * @param textType	type or spl_textType of the text
     * @param tags		start tag and end tag which mark a position in a text
     * @throws TLC3Exception 	occurs when a mistake happens with text length check
     */
    private void checkAndTag(Map<String, String> textlist, String textType, Map<String, Integer> tags) throws TLC3Exception {
		// This flag only decides which summary line is logged; it does not affect the saved texts.
		boolean result = true;
		for (String lang : textlist.keySet().toArray(new String[textlist.keySet().size()])) {
			String text = textlist.get(lang);
			if (text == null)  {
				logger.debug(".checkAndTag: no text to tag!");
				continue;
			}

			// Element 0 of the check result is the overflow position as an Integer; -1 means the
			// text fits.
			int position = ((Integer) tlc.check(text, textType)[0]).intValue();
			if (position != -1) {
				result = false;	
				logger.debug(".checkAndTag: position=" + position);
				int startTag = tags.get("StartTag");
				int endTag = tags.get("EndTag");
				StringBuffer sb = new StringBuffer();
				// The end tag always goes after the last character, so the whole tail from the
				// position is enclosed. Example: "ABCDEFG" at position 5 becomes "ABCDE" + start +
				// "FG" + end.
				sb.append(text.subSequence(0, position));
				sb.append((char) startTag);
				sb.append(text.subSequence(position, text.length()));
				sb.append((char)endTag);
				logger.debug(".checkAndTag: taggeg text=" + sb.toString());
				textlist.put(lang, sb.toString());
			}
		}
		if (result==true)
			logger.info(".checkAndTag: all texts are ok");
		else
			logger.info(".checkAndTag: some texts are too long");
    }    
}
