package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker.TLCConstants;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class holds temporarily all information that shall be written to a logfile.
 */
public class LogManager {
	
	/* header information for the logfile */
	private Map<String, String> header = null;
	/* Log4J logger */
	private static final Logger logger = Logger.getLogger(LogManager.class);
	
	/* start of the processing */
	private Date checkStart = null;
	/* end of the processing */
	private Date checkEnd = null;
	/* text check results which will be written to the log file */
	private List<TextCheckResult> textCheckResults = null;
	/* combination check results which will be written to the logfile */
	private List<SequenceCheckResult> sequenceCheckResults = null;
	
	/**
	 * Initializes the LogManager.
	 */
	public LogManager() {
		// Calling initialize here means the header map and both result lists are never null after
		// construction.
		initialize();
	}
	
	/**
	 * Initializes the list with header information, the list with the text check results and the list with the sequence check results.
	 */
	public void initialize() {
		// This resets all collected state; the header goes back to holding only the default "Mode"
		// entry, so the instance can be reused for a new run.
		this.header = new HashMap<String, String>();
		
		// standard header info, which will be extended by the other methods
		addHeaderInfo("Mode", "standard check");
		this.textCheckResults = new LinkedList<TextCheckResult>();
		this.sequenceCheckResults = new LinkedList<SequenceCheckResult>();
	}

	/**
	 * Adds header information to the internal list.
	 * @param key 			header category
	 * @param value 		value of header category
	 */
	public void addHeaderInfo(String key, String value) {
		header.put(key, value);
	}	
	
	/**
	 * This method prepares an instance of a text check result, which contains the exceeding position of a check.
	 * A characters of this exceeding position will be tagged in this method.
	 * @param tuid 			id of the executed check item
	 * @param viewpane 		viewpane of this entry, which was used for the positional check
	 * @param language 		language of this entry
	 * @param position 		exceeding position of the text, which will be tagged
	 * @param text 			checked text, which will be tagged 
	 * @param marker 		tag which will be inserted at the exceeding position
	 * @return returns a text check result instance
	 */
	public TextCheckResult prepareTextCheckResult(String tuid, String viewpane, String language, int position, String text, String marker) {
		// The stored text is tagged and flattened to one line, while the position stays the index
		// into the original text.
		return new TextCheckResult(tuid, viewpane, language, position, tagAndPrepareText(text, position, marker));
	}
	
	/**
	 * Adds a list of text check results to the internal list.
	 * @param checkResults 	list of text check results
	 */
	public void addTextCheckResults(List<TextCheckResult> checkResults) {
		this.textCheckResults.addAll(checkResults);
	}

	/**
	 * Adds an error text to the internal result list.
	 * @param tuid 			id of the executed check item
	 * @param errorText 	error message
	 */
	public void addTextCheckResult(String tuid, String errorText) {
		this.textCheckResults.add(new TextCheckResult(tuid, errorText));
	}

	/**
	 * Tags the incorrect character at the found position in the checked text. 
	 * Moreover, it also removes the line separators from that text.
	 * @param text 			checked text, which will be tagged 
	 * @param position 		exceeding position of this text, which will be tagged
	 * @param marker 		string which will be inserted at the exceeding position
	 * @return returns the edited string, which is used in the log file
	 */
	private String tagAndPrepareText(String text, int position, String marker) {
		StringBuffer sb = new StringBuffer();
		// -1 means no overflow, so the text is kept as it is, apart from line breaks being removed
		// below.
		if (position == -1) {
			sb.append(text);
		}
		else {
			// The position must lie between 0 and the text length, or substring throws. Example:
			// "Hello world" at 5 with marker "#" gives "Hello# world".
			sb.append(text.substring(0, position));
			sb.append(marker);
			sb.append(text.substring(position, text.length()));
			logger.debug(".tagAndPrepareText: taggeg text=" + sb.toString());
		}
		// prepare the text for a single line in the log file
		String s = sb.toString();
		// Line breaks are removed only after tagging, so the position still counts the CR and LF
		// characters of the original text.
		s = s.replace("\r", "");
		s = s.replace("\n", "");
		return s;
	}
	
	/**
	 * Sets the start of the processing.
	 * @param date 			date (includes time) of the starting point
	 */
	public void setCheckStart(Date date) {
		this.checkStart = date;
	}
	
	/**
	 * Sets the end of the processing.
	 * @param date 			date (includes time) of the ending point
	 */
	public void addCheckEnd(Date date) {
		this.checkEnd = date;
	}

	/**
	 * Returns the header information when key is given.
	 * @param key 			which header information?
	 * @return the header information as a string
	 */
	private String getHeaderInfo(String key) {
		// When a key has no value, the bare key is written, so every header line still appears in
		// the log.
		if (header.containsKey(key))
			return key + ": " + header.get(key); 
		else
			return key;
	}


	/**
	 * This method saves the log file from registered results.
	 * @param logFileNameWithPath	name of the created Logfile
	 * @throws TLC3Exception		if the log file cannot be written
	 */
	public void save(String logFileNameWithPath) throws TLC3Exception {
		BufferedWriter output = null;    
        try {
        	// open the writer file
            output = new BufferedWriter(new FileWriter(logFileNameWithPath));
            
            // prepare the results of logfile content
            String checkResults = prepareResults();
            
            // write header information
            output.write(getHeaderInfo("TLC version"));
            output.newLine();
            output.write(getHeaderInfo("TLCData file"));
            output.newLine();
            output.write(getHeaderInfo("TLCData version"));
            output.newLine();
            // check, if the sequence check has already performed
            if (header.containsKey("TLCSequence file")) {
            	output.write(getHeaderInfo("TLCSequence file"));
                output.newLine();
                output.write(getHeaderInfo("TLCSequence version"));
                output.newLine();
            }
            output.newLine();
            output.write(getHeaderInfo("TMX file"));
            output.newLine();
            output.write(getHeaderInfo("Used tag"));
            output.newLine();
            output.write(getHeaderInfo("Mode"));
            output.newLine();
            output.newLine();
            output.write("Summary of results:");
            output.newLine();
            // write the results of the text check
            output.write(getHeaderInfo("All / too long TUs"));
            output.newLine();
            // write the results of the sequence check
            if (header.containsKey("All / too long combinations")) {
            	output.write(getHeaderInfo("All / too long combinations"));
                output.newLine();
            }
            output.newLine();
         	// write the prepared results
            output.write(checkResults);
        } catch (IOException e) {
            logger.error(".save: 2: Error writing the log file");
            // Error code 6 identifies a log-file write failure for the caller.
            throw new TLC3Exception("2: Error writing the log file", 6, e);
        } finally {
            // The writer is closed on every path; a failure while closing is ignored, so it cannot
            // hide the original exception.
            if (output != null) {
                try {
                	output.close();
                } catch (IOException e) {
                	// ignore
                }
            }
        }
	}

	/**
	 * Adds results of the sequence check to the results list.
	 * @param combination				id of the combination check item
	 * @param sequenceCheckResults		results of the sequence check
	 * @param references				list of additional references of the combination check
	 * @param tagFileTag				tag for tagging exceeding positions in a text
	 */
	public void addSequenceCheckResults(String combination, List<SeqTextInfo> sequenceCheckResults, List<String> references, String tagFileTag) {
		for (SeqTextInfo stInfo : sequenceCheckResults) {
			String displayedText = tagAndPrepareText(stInfo.getText(), stInfo.getPosition(), tagFileTag);
			// Each result gets its own array holding all tuids of the combination, which are
			// printed as its reference list.
			SequenceCheckResult scr = new SequenceCheckResult(combination, stInfo.getViewpane(), stInfo.getLanguage(), stInfo.getPosition(), displayedText, references.toArray(new String[references.size()]));
			this.sequenceCheckResults.add(scr);
		}
		
	}

	/**
	 * Prepares the results for the logfile.
	 * @return results for the logfile as string
	 */
	private String prepareResults() {
		String previousId = "";
		StringBuffer sb = new StringBuffer();

		// -- Text check section --
        sb.append(LogConstants.DELIMITER_LINE);
		// checkStart and checkEnd must both be set before save, because formatting a missing date
		// fails.
		sb.append("Processing started: " + DateFormat.getDateTimeInstance().format(checkStart));
        sb.append(TLCConstants.LINE_SEPARATOR);
        sb.append(LogConstants.DELIMITER_LINE);
        sb.append(TLCConstants.LINE_SEPARATOR);

		sb.append("TEXT CHECK");
        sb.append(TLCConstants.LINE_SEPARATOR);
        sb.append(LogConstants.DELIMITER_LINE);
		sb.append(LogConstants.TEXT_CHECK_INFO_LINE);
		for (TextCheckResult tcr : textCheckResults) {
			// A delimiter line starts each new id group, so results with the same id must be added
			// one after another to share a group.
			if (previousId != null && previousId.equals(tcr.getId()) == false)
				sb.append(LogConstants.DELIMITER_LINE);
			sb.append(tcr.getId());
			sb.append(" / ");
			// prepare the text line for the output group and its text
			if (tcr.getErrorText() == null) {
				sb.append(tcr.getViewpane());
	        	sb.append(" / ");
	        	sb.append(tcr.getLanguage());
	        	sb.append(" / ");
	        	sb.append(tcr.getPosition());
	        	sb.append(": ");
				sb.append(tcr.getText());
			}
			// tuid threw an error
			else
				sb.append(tcr.getErrorText());
			
        	sb.append(TLCConstants.LINE_SEPARATOR);
			previousId = tcr.getId();
		}
		sb.append(LogConstants.DELIMITER_LINE);
		sb.append(LogConstants.DELIMITER_LINE);
		
		// -- Sequence check section --
		if (sequenceCheckResults != null && sequenceCheckResults.isEmpty() == false) {
			// The header is changed here, while the results are being built; this is why save must
			// call prepareResults before it writes the header.
			addHeaderInfo("Mode", "standard check / combination check");		    	
			sb.append(TLCConstants.LINE_SEPARATOR);
			sb.append("TEXT COMBINATION CHECK");
			sb.append(TLCConstants.LINE_SEPARATOR);
			sb.append(LogConstants.DELIMITER_LINE);
			sb.append(LogConstants.SEQ_CHECK_INFO_LINE);
			previousId = "";
			for (SequenceCheckResult scr : sequenceCheckResults) {
				if (previousId != null && previousId.equals(scr.getId()) == false)
					sb.append(LogConstants.DELIMITER_LINE);
	        	
	            String[] references = scr.getTuids();
	            // References are joined without a trailing separator. Example: A, B, C gives "A /
	            // B / C // ".
	            for (int i=0; i<references.length; i++) {
	            	String tuid = references[i];
	            	sb.append(tuid);
		            // prepare a list of references for one combination
					if (i+1 != references.length)
						sb.append(" / ");
	            }
				sb.append(" // ");
				// prepare the text line for the output group and its text
				sb.append(scr.getViewpane());
	        	sb.append(" / ");
	        	sb.append(scr.getLanguage());
	        	sb.append(" / ");
	        	sb.append(scr.getPosition());
	        	sb.append(": ");
				sb.append(scr.getText());
	        	
	        	sb.append(TLCConstants.LINE_SEPARATOR);
				previousId = scr.getId();
			}
			sb.append(LogConstants.DELIMITER_LINE);
			sb.append(LogConstants.DELIMITER_LINE);		
		}
		
        sb.append("Processing complete: " + DateFormat.getDateTimeInstance().format(checkEnd));
        sb.append(TLCConstants.LINE_SEPARATOR);
        sb.append(LogConstants.DELIMITER_LINE);
		return sb.toString();
	}

	/**
	 * Getter for the text check results.
	 * @return returns a list of text check results
	 */
	List<TextCheckResult> getTextCheckResults() {
		// The live internal list is returned, not a copy.
		return textCheckResults;
	}

	/**
	 * Getter for the sequence check results.
	 * @return returns a list of sequence check results
	 */
	List<SequenceCheckResult> getSequenceCheckResults() {
		return sequenceCheckResults;
	}
	
}
