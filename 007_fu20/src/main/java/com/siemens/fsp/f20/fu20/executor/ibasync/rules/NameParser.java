package com.siemens.fsp.f20.fu20.executor.ibasync.rules;

import com.siemens.fsp.f20.fu20.executor.exceptions.ExecutorExceptionFactory;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseInvalidMappingConfigurationException;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseNameNotMappableException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

/**
 * Class responsible for parsing the file names to be copied to the iBASync queue.
 * 
 */
public class NameParser {

    /**
     * Trace output goes through traceInfo, which only formats the message when trace level is
     * enabled.
     */
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), NameParser.class);

    /** constant for a non valid column index */
    private static final int INVALID_VALUE = -1;
    /** separator sign between min. and max. length value of a column length value */
    private static final String MIN_MAX_LENGTH_SEPARATOR = "-";
    /** file name of the file to be converted */
    private String _sourceFileName;
    /** Rules Reader instance to analyze the mapping table properties file */
    private RulesReader _rulesReader;
    /** array containing the parts of the file name to be converted  */
    private String[] _sourceFileNamePartsArray;
    /** minimum length for source column part */
    private int _sourceColumnMinLength;
    /** maximum length for source column part */
    private int _sourceColumnMaxLength;
    /** rule for matching the source column part */
    private String _sourceColumnRule;
    /** rules default value for the source column part */
    private String _sourceColumnDefault;
    /** constant for the file name doesn't match known old structure return parameter */
    private static final String DONT_MATCH_APPENDIX = "File name doesn't match a known former structure.";
  
    /**
     * constructor to initialize the NameParser class instance;
     * @param fileName        the filename to be converted
     * @param rulesReader     Rules Reader instance to analyze the mapping table properties file
     */
    public NameParser(String fileName, RulesReader rulesReader) {
        
        _sourceFileName = fileName;
        _rulesReader = rulesReader;
    }
    
    /**
     * scan the source file name parts and prepare an array of these for further processing
     * @throws IbaseInvalidMappingConfigurationException  thrown in case the used mapping table  
     *                                               properties file has a bad configuration
     * @throws IbaseNameNotMappableException thrown in case the file name is not mappable
     * @return String array of the source file name parts
     */
    public String[] prepareMapping() throws IbaseInvalidMappingConfigurationException, 
                                    IbaseNameNotMappableException {
        // With zero SOURCE columns an empty array is returned and no name checks happen.
        int sourceColumnsNumber = _rulesReader.getSourcePartsNumber();
        _sourceFileNamePartsArray = new String[sourceColumnsNumber];
        
        if (sourceColumnsNumber == 0) {
            return _sourceFileNamePartsArray;
        }
        
        // get index of key column in source by retrieving it from column mapping list
        int currFileNamePos = 0;
        // This is -1 when no key column is configured. In that case no part is checked against the
        // mapping table, and every part goes through the default check instead.
        int keyColumnIndexOfSourcePart = getKeyColumnIndexOfSourcePart();

        // The name is consumed from left to right. Each column takes at most its maximum length,
        // starting where the previous part ended. Characters left over after the last column are
        // not checked.
        for (int sourceColumn = 0 ; sourceColumn < sourceColumnsNumber ; sourceColumn++) {
            // extract source values
            getSourceColumnDefinitionValues(sourceColumn);
            
            // get current file name part from between field separator characters
            String part = getCurrentPart(currFileNamePos);

            // search for next separator
            int pos = part.indexOf(_rulesReader.getDefaultDelimiter(), _sourceColumnMinLength); 
            
            // The search starts at the minimum length, so a delimiter inside the first min
            // characters stays inside the part. The delimiter found is not consumed: it becomes
            // the first character of the next part. Example: with the name "AB_CD" and lengths
            // "1-3" and "3", the first part is "AB" and the second is "_CD". The last column is
            // never cut at a delimiter.
            if (pos >= _sourceColumnMinLength && sourceColumn < sourceColumnsNumber - 1) {
                // if separator available after min length of current source value, 
                // reduce part value to part between literal separator character constants;
                // not for the last column part
                part = part.substring(0, pos);
            }

            // prepare for next used file name position
            currFileNamePos += part.length();
            
            // The rule must match the whole part. An empty rule, including one given as the
            // empty-field character, skips this check.
            if (!_sourceColumnRule.isEmpty() && !part.matches(_sourceColumnRule)) {
                traceInfo(".prepareMapping: the file name part '%s' doesn't match the rule '%s'! %s",
                                 part, _sourceColumnRule, DONT_MATCH_APPENDIX);
                throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
            }
            
            if (sourceColumn == keyColumnIndexOfSourcePart) {
                // there is a destination column for that definition
                // verify source value in mapping table
                checkForSourceValueInMappingTable(part);
            } else {
                // but no destination column for that definition; 
                // may be used for other mapping purposes; e.g. possible default postfix extracting
                checkForSourceColumnDefaultOrMatchingNeed(part);
            }
            
            // Parts are stored by SOURCE column index, and NameMapper reads them by the indexes
            // from the DESTINATION mapping.
            _sourceFileNamePartsArray[sourceColumn] = part;
        }
        
        return _sourceFileNamePartsArray;
    }
    
    /**
     * get and return index of source column part identified by defined key column index;
     * reads the destination mapping list of the mapping table properties file
     * @return the index of the source file name part for retrieving the mapped name;
     *         is identified by the key column index bound with destination file name part
     * @throws IbaseInvalidMappingConfigurationException   thrown in case the used mapping table  
     *                                               properties file has a bad configuration
     */
    private int getKeyColumnIndexOfSourcePart() throws IbaseInvalidMappingConfigurationException {
        int keyColumnIndexOfSourcePart = INVALID_VALUE;
        int mappingKeyColumnIndex = _rulesReader.getMappingKeyColumnIndex();
        String defaultEmptyFieldChar = _rulesReader.getDefaultEmptyFieldChar();
        List<String> destColumnsMappingList = _rulesReader.getDestColumnsMappingList();
        
        // The key index must point into the DESTINATION mapping list. Otherwise no key source
        // column is used.
        if (mappingKeyColumnIndex != INVALID_VALUE && destColumnsMappingList.size() > mappingKeyColumnIndex) {
            String keyColumnIndexStringOfSourcePart = destColumnsMappingList.get(mappingKeyColumnIndex);
            
            if (!keyColumnIndexStringOfSourcePart.isEmpty()  
                    && !keyColumnIndexStringOfSourcePart.equals(defaultEmptyFieldChar)) {
                keyColumnIndexOfSourcePart = Integer.parseInt(keyColumnIndexStringOfSourcePart);
            }
        }
        
        return keyColumnIndexOfSourcePart;
    }
    
    /**
     * extract the values for current source column part from the lists of mapping table properties file
     * @param sourceColumn  index of the current source column in the mapping table definitions
     * @throws IbaseInvalidMappingConfigurationException  thrown in case the used mapping table  
     *                                               properties file has a bad configuration
     */
    private void getSourceColumnDefinitionValues(int sourceColumn) throws IbaseInvalidMappingConfigurationException {
        // These fields are overwritten for every column, so they always describe the column
        // currently being parsed.
        String defaultEmptyFieldChar = _rulesReader.getDefaultEmptyFieldChar();
        int[] columnLengths = new int[2];
        
        // extract min and max lenghts
        extractColumnLengths(_rulesReader.getSourceLengthsList().get(sourceColumn), columnLengths);
        _sourceColumnMinLength = columnLengths[0];
        _sourceColumnMaxLength = columnLengths[1];
        
        // get the fixed rule for current source column part
        _sourceColumnRule = _rulesReader.getSourceRulesList().get(sourceColumn);
        
        // The empty-field character in the SOURCE rules or defaults is treated as "none" and
        // stored as an empty string.
        if (_sourceColumnRule.equals(defaultEmptyFieldChar)) {
            _sourceColumnRule = "";
        }
        
        // get default value for the extracted source parameters
        _sourceColumnDefault = _rulesReader.getSourceDefaultsList().get(sourceColumn);
        
        if (_sourceColumnDefault.equals(defaultEmptyFieldChar)) {
            _sourceColumnDefault = "";
        }
    }
    
    /**
     * extract min and max length value of a column length value;
     * expects either one numerical value or a string with a separator char which
     * separates these min value and max value which must have the following conditions:
     * <br> length min > 0
     * <br> length max >= min
     * 
     * @param  columnLengthDefinition  the length item to analyze
     * @param  columnLengths   minimum and maximum length value of `columnLengthDefinition' argument
     *              columnLengths[0] = minimum length value of `columnLengthDefinition'
     *              columnLengths[1] = maximum length value of `columnLengthDefinition'
     * @throws IbaseInvalidMappingConfigurationException  thrown in case the used mapping table  
     *                                                          properties file has a bad configuration
     */
    public void extractColumnLengths(String columnLengthDefinition, int[] columnLengths) 
                            throws IbaseInvalidMappingConfigurationException {
        if (columnLengths.length < 2) {
            traceInfo(".extractColumnLengths: parameter error!");
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        // search for first occurrence of separator
        int indexOfLengthSep = columnLengthDefinition.indexOf(MIN_MAX_LENGTH_SEPARATOR);

        // Only the first '-' separates the two values. Example: "3-5" gives min 3 and max 5, and
        // "4" gives min 4 and max 4. Non-numeric text makes parseInt throw NumberFormatException,
        // which is not caught here.
        if (indexOfLengthSep >= 0) {
            columnLengths[0] = Integer.parseInt(columnLengthDefinition.substring(0, indexOfLengthSep));
            columnLengths[1] = Integer.parseInt(columnLengthDefinition.substring(indexOfLengthSep + 1));
        } else {
            // no separator found -> exactly one length is used; 
            // use same values for min and Max length value
            columnLengths[0] = Integer.parseInt(columnLengthDefinition);
            columnLengths[1] = columnLengths[0];
        }

        // A minimum of 0 or less, or a maximum below the minimum, is rejected. This guarantees
        // that every part is at least one character long.
        if (columnLengths[0] <= 0 || columnLengths[1] < columnLengths[0]) {
            traceInfo(".extractColumnLengths: error in SOURCE " +
                             "section of mapping table properties file!");
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
    }
    
    /**
     * get the current source column part value from the original file name; 
     * that value could be larger than allowed by SOURCELENS value; 
     * then, the part value is reduced to the maximum length number of characters 
     * defined by the SOURCELENS item
     * @param currFileNamePos   current position in source file name string
     * @return  the part of the file name to compare with mapping table entries of SOURCE column
     * @throws IbaseNameNotMappableException thrown in case the file name is not mappable
     */
    private String getCurrentPart(int currFileNamePos) throws IbaseNameNotMappableException {
        String part;
        
        // The part is clipped at the end of the name, so a part near the end can be shorter than
        // the maximum.
        if (_sourceFileName.length() >= currFileNamePos + _sourceColumnMaxLength) {
            part = _sourceFileName.substring(currFileNamePos, currFileNamePos + _sourceColumnMaxLength);
        } else {
            part = _sourceFileName.substring(currFileNamePos);
        }
        
        // Running out of name before the minimum length is reached is reported as an unmappable
        // name, not as a configuration error.
        if (part.isEmpty() || part.length() < _sourceColumnMinLength) {
            traceInfo(".getCurrentPart: unexpected end of file name! %s", DONT_MATCH_APPENDIX);
            throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
        }
        
        return part;
    }
    
    /**
     * check for currently identified source column name part, if it deniable by the SOURCE column;
     * the following results are possible:
     * <br> - verification failed by a missing part in the mapping table
     * <br>     => an exception IbaseNameNotMappableException is thrown
     * <br> - the mapping table contains a mapped destination for the source value
     * <br> - the mapping table doesn't know the source value, 
     *     but there is a last part default value to use
     * 
     * @param part  name part to run for check
     * @throws IbaseNameNotMappableException thrown in case the file name is not mappable
     * @throws IbaseInvalidMappingConfigurationException  thrown in case the used mapping table  
     *                                               properties file has a bad configuration
     */
    private void checkForSourceValueInMappingTable(String part)
                             throws IbaseNameNotMappableException, 
                             IbaseInvalidMappingConfigurationException {
        // A key part is accepted if it is in the mapping table or equals the source default. The
        // source default is empty when none is configured, so an empty part would count as
        // matching it.
        if (!_rulesReader.getMappingDataMap().containsKey(part) && !part.equals(_sourceColumnDefault)) {
            traceInfo(".checkForSourceValueInMappingTable: source file name part '%s' is to map " +
                         "into the destination file name, but it neither couldn't be found in the " +
                         "mapping table nor matches the source default value '%s'! %s", 
                         part, _sourceColumnDefault, DONT_MATCH_APPENDIX);
            throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
        }
    }

    /**
     * check for currently identified source column located name part, if it deniable 
     * by the SOURCE column if the SOURCE column has no mapped DESTINATION column definition;
     * that happens e.g. for file name extension or postfix parts;
     * if the current part has is not same as the last part default value 
     * then an IbaseNameNotMappableException is thrown
     *  
     * @param part name part to run for check
     * @throws IbaseNameNotMappableException thrown in case the file name is not mappable
     */
    private void checkForSourceColumnDefaultOrMatchingNeed(String part) 
                                    throws IbaseNameNotMappableException {
        // Without a source default, any non-key part is accepted. With one, the part must equal it
        // exactly.
        if (!_sourceColumnDefault.isEmpty() && !part.equals(_sourceColumnDefault)) {
            // the name part differs from the source default value
            traceInfo(".checkForSourceColumnDefaultOrMatchingNeed: the source file name part '%s' " +
                                 "doesn't match the source default value '%s'! %s", 
                                 part, _sourceColumnDefault, DONT_MATCH_APPENDIX);
            throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
        }
    }


    /**
     * output string as trace information if necessary
     * @param msg  the string to be output in case trace level is active
     */
    private void traceInfo(String msg) {
        
        // The level check avoids building trace strings when tracing is off.
        if (LOGGER.isTraceEnabled()) {
           LOGGER.trace(msg);
        }
        
    }

    /**
     * output with format and arguments string as trace information if necessary
     * 
     * @param format  the formatted string to be output in case trace level is active
     * @param args    arguments for the format
     */
    private void traceInfo(String format, Object... args) {
        
        // String.format runs only when trace is enabled, so the cost of formatting is skipped
        // otherwise.
        if (LOGGER.isTraceEnabled()) {
           LOGGER.trace(String.format(format, args));
        }
        
    }
}
