package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCMode;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TextLengthChecker;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.config.ConfigManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml.SeqFileManager;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.xml.TMXManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * This class uses the Text Length Checker for marking positions that are too long. This is done for the Logfile Mode.
 */
public class LogTLC {
	
	/* tmx file extesion */
    private static final String TMX_EXTENSION = ".tmx";
    /* logfile extesion */
    private static final String LOG_EXTENSION = ".log";
    /* date pattern applied in the logfile name */
    private static final String LOG_DATE_PATTERN = "yyyyMMdd_HHmmss";
    
	/* Log4J logger */
	private static final Logger logger = Logger.getLogger(LogTLC.class);

	/* manager of results for the logfile */
    private LogManager logManager = null;
    /* manager of the configuration data */
    private ConfigManager configManager = null;
    
    /* failed checks of all checks */
    private int checksFailed = 0;
    /* number of all checks */
    private int checksAll = 0;

    /* failed combinations of all combinations */
    private int combinationsFailed = 0;
    /* number of all combinations */
    private int combinationAll = 0;
	
	/**
	 * Constructs the instance of the LogTLC.
	 * @param configFile 			filename of the TLCData configuration
	 * @param fontinfoFile 			filename of the fontinfo file
	 * @param fontfolder 			foldername of the folder in which the font resources are stored
	 * @throws TLC3Exception 		if there is a fatal error during initialization of the font detection mechanism
	 */
    public LogTLC(String configFile, String fontinfoFile, String fontfolder) throws TLC3Exception {
    	// The header entries set here stay until logManager.initialize is called.
    	this.configManager = new ConfigManager(configFile, fontinfoFile, fontfolder);
    	this.logManager = new LogManager();
    	this.logManager.addHeaderInfo("TLCData file", "\"" + configManager.getAbsoluteFileName() + "\"");
    	this.logManager.addHeaderInfo("TLC version", "3.0.3.R");
    	this.logManager.addHeaderInfo("TLCData version", configManager.getDataVersion());
    }
    
    /**
     * Executes the text length check with a given TMX file.
     * One logfile is generated, which contains the information about all exceeding positions in the checked translations when compared to the stored limits in a configuration file.
     * Remarks: Warnings during processing are logged, but not thrown.
     * @param tmxFileName		filename of the TMX file for checking
     * @param seqFileName		filename of the TLCSequence file for checking
     * @param logfileFolder		foldername of the folder, in which the logfile shall be generated
     * @throws TLC3Exception 	if the logfolder creation fails
     */
    public void check(String tmxFileName, String seqFileName, String logfileFolder) throws TLC3Exception {
    	logger.info(".check: start of the LogTLC");    	
    	// prepare the TMX manager
    	TMXManager tmxManager = new TMXManager(tmxFileName);
    	String tagFileTag = configManager.getMarkerTag();
    	
		logManager.addHeaderInfo("TMX file", "\"" + tmxManager.getAbsoluteFileName() + "\"");
		logManager.addHeaderInfo("Used tag", tagFileTag);
		logger.info(".check: header of the logfile is written");
    		
		logger.info(".check: check every text of all tuids");
    	
		// A null sequence file name turns off the combination check completely.
		if (seqFileName == null) {
			logger.info(".check: no sequence check");
		} else {
			logger.info(".check: with sequence check");
		}
		
		logManager.setCheckStart(new Date());

		// prepare text check mode and get the results
    	Collection<String> tuidList = tmxManager.getTuids();
    	for (String tuid : tuidList) {
    		// A failing tuid is recorded as an error row, and the loop goes on with the remaining
    		// tuids.
    		try {
				Map<String, String> texts = tmxManager.getAllTexts(tuid);
	    		String textType = tmxManager.getTexttype(tuid);
	    		List<TextCheckResult> list = textCheck(tuid, texts, textType, tagFileTag);
	    		logManager.addTextCheckResults(list);
	    		logger.info(".check: check of one tuid is done, tuid = " + tuid);
			} catch (TLC3Exception e) {
				String errorText = "Error during tuid check.";
				// The detail text is optional, so only the generic message appears when it is
				// absent.
				if (e.getDetail() != null)
					errorText += " " + e.getDetail();
				logManager.addTextCheckResult(tuid, errorText);
				logger.error(".check: check of one tuid cannot be done, tuid = " + tuid);
			}
		}

		if (seqFileName != null) {
			// prepare sequence check mode and get its results
			SeqFileManager seqFileManager = new SeqFileManager(seqFileName);
	    	
	    	List<String> combinations = seqFileManager.getCombinations();
			logManager.addHeaderInfo("TLCSequence file", "\"" + seqFileManager.getAbsoluteFileName() + "\"");
			logManager.addHeaderInfo("TLCSequence version", seqFileManager.getVersion());
			logger.info(".check: check all combinations");
	    	for (String combi : combinations) {
	    		List<String> viewpanes = seqFileManager.getViewpanes(combi);
	    		List<String> tuids = seqFileManager.getTuids(combi);
	    		List<Integer> varwidths = seqFileManager.getVarwidths(combi);

	    		// A combination that lacks viewpanes, tuids or varwidths is skipped and not
	    		// counted in the totals.
	    		if (viewpanes != null && tuids != null && varwidths != null) {
	    			Map<String, String> languageTextMap = getSumTexts(tuids, tmxManager);
	        		updateSumtextsWithVar(languageTextMap, varwidths, configManager.getVarCharacterSubst());
	    			List<SeqTextInfo> list = sequenceCheck(languageTextMap, viewpanes);
	    			logManager.addSequenceCheckResults(combi, list, tuids, tagFileTag);
				}
			}
	    	// The counters are never reset, so a second call to check on the same instance adds to
	    	// the earlier totals.
	    	logManager.addHeaderInfo("All / too long combinations", "" + combinationAll + " / " + combinationsFailed);
		}
    	logManager.addCheckEnd(new Date());    	
		logManager.addHeaderInfo("All / too long TUs", "" + checksAll + " / " + checksFailed);
    	logger.info(".check: summary is written");
    	
    	// With a null folder no file is written; the results are then available only through the
    	// getters.
    	if (logfileFolder != null) {
    		//create logfolder, if neccessary; write logfile
			File logfolder = new File(logfileFolder);
			// A folder is created only when nothing exists at that path; if a regular file is
			// there, no log is written and an error is logged.
			if (!logfolder.isDirectory() && !logfolder.isFile()) {
				try {
					logfolder.mkdir();
				} catch (SecurityException e) {
					logger.error(".check: cannot create logfolder");
					throw new TLC3Exception("Cannot create logfolder", 7, e);
				}
			}
			// If mkdir fails without throwing, this branch is skipped and only an error is logged.
			if (logfolder.isDirectory() && logfolder.exists()) {
				StringBuilder logFileNameWithPath = new StringBuilder();
				logFileNameWithPath.append(logfolder.getAbsolutePath()).append(File.separatorChar);
				logFileNameWithPath.append(getLogFileName(tmxFileName));
				logManager.save(logFileNameWithPath.toString());
				logger.info(".check: logfile is saved");
			}
			else {
				logger.error(".check: problem with saving logfile - logfolder does not exist");
			}
    	}
		logger.info(".check: end of the LogTLC");  
    }

    /**
     * Performs the text check of all translated texts of a tuid.
     * @param tuid				id of the checked tuid
     * @param texts				texts of all languages
     * @param textType			type or spl_textType of the text
     * @param tagFileTag		the symbol which marks the exceeded position in the text
     * @return the result of the "positional" text check of the given textType
     * @throws TLC3Exception	occurs when a mistake happens with text length check
     */
    private List<TextCheckResult> textCheck(String tuid, Map<String, String> texts, String textType, String tagFileTag) throws TLC3Exception {
		List<TextCheckResult> tcrList = new LinkedList<TextCheckResult>();
		boolean result = true;
		
		// A new checker in TextType mode is created for each tuid.
		TextLengthChecker tlc = new TextLengthChecker(configManager, TLCMode.TextType);
		for (Map.Entry<String, String> entry : texts.entrySet()) {
			String lang = entry.getKey();		
			String text = entry.getValue();
			Object[] textCheckResult = tlc.check(text, textType);
			int check = ((Integer) textCheckResult[0]).intValue();
			// evaluate the position in the text, if there is an exceeding border
			if (textCheckResult[1] != null) {
				// check if there are positions which exceed the specified border
				@SuppressWarnings("unchecked")
				Map<String, Integer> posList = (Map<String, Integer>) textCheckResult[1];
				// Each viewpane of each language counts as one check in the summary.
				checksAll += posList.size();
				// Rows are written only when element 0 is positive; every viewpane is then listed,
				// including those at -1.
				if (check > 0) {					
					for (Map.Entry<String, Integer> positionEntry : posList.entrySet()) {
						String viewpane = positionEntry.getKey();
						int position = positionEntry.getValue().intValue();
						if (position != -1) {
							checksFailed ++;
							result = false;
						}
						TextCheckResult tcr = logManager.prepareTextCheckResult(tuid, viewpane, lang, position, text, tagFileTag);
						tcrList.add(tcr);
					}
				}
			}
		}	
		if (result == true)
			logger.info(".textCheck: all texts are ok");
		else
			logger.info(".textCheck: some texts are too long");
		return tcrList;
    }
    
    /**
     * This method uses the checking mechanism by viewpane and returns the infos for the logfile.
     * @param getSumTexts		summarized texts of calculated translations by combining them according to their tuid sequence per language
     * @param viewpanes			all viewpanes of the combination check item
     * @return returns the sequence check result for the logfile
     * @throws TLC3Exception	occurs when a mistake happens with text length check
     */
    private List<SeqTextInfo> sequenceCheck(Map<String, String> getSumTexts, List<String> viewpanes) throws TLC3Exception {
		TextLengthChecker tlc = new TextLengthChecker(configManager, TLCMode.ViewPane);
		boolean result = true;
		List<SeqTextInfo> stInfoList = new LinkedList<SeqTextInfo>();
		
		for (Map.Entry<String, String> entry : getSumTexts.entrySet()) {
			String lang = entry.getKey();		
			String text = entry.getValue();
			Map<String, Integer> posList = new HashMap<String, Integer>();
			// expLevel keeps the highest element 0 over all viewpanes; if it stays -1, no viewpane
			// reported anything.
			int expLevel = -1;
			for (String viewpane : viewpanes) {
				Object[] textCheckResult = tlc.check(text, viewpane);
				int check = ((Integer) textCheckResult[0]).intValue();
				if (check > expLevel) {
					expLevel = check;
				}
				// evaluate the position in the text, if there is an exceeding border
				if (textCheckResult[1] != null) {
					// check if there are positions which exceed the specified border
					@SuppressWarnings("unchecked")
					Map<String, Integer> posListResult = (Map<String, Integer>) textCheckResult[1];
					// If two viewpanes return the same key, the later one overwrites the earlier
					// position.
					posList.putAll(posListResult);
				}
			}
			if (expLevel != -1) {
				result = false;
				for (Map.Entry<String, Integer> positionEntry : posList.entrySet()) {
					String viewpane = positionEntry.getKey();
					int position = positionEntry.getValue().intValue();
					logger.debug(".sequenceCheck: position=" + position);
					SeqTextInfo stInfo = new SeqTextInfo(text, position, viewpane, lang);
					stInfoList.add(stInfo);
					if (position != -1) {
						combinationsFailed ++;
					}
				}
			}
			// Every collected position counts toward the total number of combinations, whether it
			// failed or not.
			combinationAll += posList.size();
		}	
		if (result == true)
			logger.info(".sequenceCheck: all texts are ok");
		else
			logger.info(".sequenceCheck: some texts are too long");
		return stInfoList;
	}    
	
    /**
     * Creates the logfile name with the timestamp using the name of the TMX file.
     * @param tmxFileName 		filename of the TMX file
     * @return the name of the logfile with a timestamp
     */
    private String getLogFileName(String tmxFileName) {
    	File tmxFile = new File(tmxFileName);
    	
    	String name = tmxFile.getName();
    	StringBuffer sb = new StringBuffer();
    	// lastIndexOf finds the last ".tmx" anywhere in the name. Example: "texts.tmx" gives
    	// "texts_yyyyMMdd_HHmmss.log".
    	int tmxExtensionPostition = name.lastIndexOf(TMX_EXTENSION); 
    	
    	if (tmxExtensionPostition == -1) {
    		sb.append(name);
    	} else {
			sb.append(name.substring(0, tmxExtensionPostition));
		}
		sb.append("_");
    	Date currentDate = new Date();
    	SimpleDateFormat sdf = new SimpleDateFormat(LOG_DATE_PATTERN);
		sb.append(sdf.format(currentDate));
		sb.append(LOG_EXTENSION);
		return sb.toString();
    }
    

    /**
     * Creates one summarized text while concatenating all translations of a tuid sequence.
     * This method determines the summarized text per language.
     * @param tuids				combination item
     * @param tmxManager		TMX manager instance
     * @return calculated summarized text
     * @throws TLC3Exception	occurs when tmx reading or method calls fail
     */
    private Map<String, String> getSumTexts(List<String> tuids, TMXManager tmxManager) throws TLC3Exception {
    	Map<String, String> sumtexts = new HashMap<String, String>();
    	
    	// the languages of the first tuid determine the language list
    	String tu = tuids.get(0);
    	Map<String, String> textMap = tmxManager.getAllTexts(tu);
    	Set<String> langList = textMap.keySet();
    	logger.debug(".getSumTexts: languagelist = " + langList);
    	
    	for (String lang : langList) {
    		StringBuffer sb = new StringBuffer();
    		
    		// add all texts of all used tuids in the sequence
        	for (String tuid : tuids) {
        		// The texts of every tuid are read again for each language.
        		Map<String, String> textList = tmxManager.getAllTexts(tuid);
        		String targetText = textList.get(lang);
        		if (targetText != null)
        			sb.append(targetText);
        	}
        	sumtexts.put(lang, sb.toString());
    	}
		return sumtexts;
    }
    
    /**
     * Updates the summarized translated text with the expected width of *VAR* items.
     * The method works with the given character that is used for the check.
     * The values will be added to the given language-text map.
     * @param languageTextMap 		languagemap of calculated summarized texts
     * @param varwidths				widths of all variable items of the TU sequence
     * @param varCharacterSubst		a character, which will be used for the each variable item in the calculated sum text
     */
	private void updateSumtextsWithVar(Map<String, String> languageTextMap, List<Integer> varwidths, String varCharacterSubst) {
		// The total of all variable widths controls how many substitute characters are appended.
		int charUsed = 0;
		for (Integer varwidth : varwidths) {
			charUsed += varwidth;
		}
		
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<charUsed; i++) {
			sb.append(varCharacterSubst);
		}
		String tagCharacters = sb.toString();

		// The same padding is added to every language; the loop runs over a copy of the keys
		// because the body writes back with put.
		for (String language : languageTextMap.keySet().toArray(new String[languageTextMap.size()])) {
			String text = languageTextMap.get(language) + tagCharacters;
			languageTextMap.put(language, text);
		}
	}
	
	/**
	 * Returns the text check results.
	 * @return returns the text check results
	 */
	public List<TextCheckResult> getTextCheckResults() {
		return logManager.getTextCheckResults();
	}
	
	/**
	 * Returns the sequence check results.
	 * @return returns the sequence check results
	 */
	public List<SequenceCheckResult> getSequenceCheckResults() {
		return logManager.getSequenceCheckResults();
	}
	
}
