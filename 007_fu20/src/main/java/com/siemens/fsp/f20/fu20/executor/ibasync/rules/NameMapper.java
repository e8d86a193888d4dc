package com.siemens.fsp.f20.fu20.executor.ibasync.rules;

import com.siemens.fsp.f20.fu20.executor.exceptions.ExecutorExceptionFactory;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseInvalidMappingConfigurationException;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseNameNotMappableException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class responsible for renaming the files to be copied to the iBASync queue.
 * 
 */
public class NameMapper {
    
    /**
     * Trace output goes through traceInfo, which only formats the message when trace level is
     * enabled.
     */
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), NameMapper.class);
    /** constant for a non valid size of a numeric file name part */
    private static final int INVALID_VALUE = -1;
    /** regular expression to verify a config property variable */
    private static final String CONFIG_PROPERTY_REG_EXP = "<[^<^>]+>";
    /** file name of the file to be converted */
    private String _sourceFileName;
    /** file extension of the file to be converted */
    private String _fileExtension;
    /** use SITE name as structured name? */
    private boolean _structuredSiteNameIsEnabled;
    /** array containing the parts of the file name to be converted  */
    private String[] _sourceFileNamePartsArray;
    /** props map containing settings of site properties file */
    private Map<String, String> _propsMap;
    /** Rules Reader instance to analyze the mapping table properties file */
    private RulesReader _rulesReader;
    /** NameVerifier instance to verify a given file name */
    private NameVerifier _nameVerifier;
    /** NameParser instance to scan the file name parts */
    private NameParser _nameParser;
    /** constant for the canceled mapping return parameter */
    private static final String CANCELED_APPENDIX = "File name remains unchanged and mapping is canceled.";
    
    /**
     * constructor to initialize the NameMapper class instance; 
     * all needed tables are initialized with data from the mapping table properties file:
     * <br>SOURCE, DESTINATION, DESTINATION_DEFAULT, DESTINATION_MAPPING;
     * the mapping table properties file can be adjusted according to demands of site;
     * the file extension and a trailing date/time postfix are removed from the filename before the mapping
     * 
     * @param  countryCode    the country code to be used
     * @param  fileName       the filename to be converted
     * @param  dateDelim      date/time delimiter
     * @param  dateRegex      date/time regular expression
     * @param  fileExtDelim   file extension character
     * @param  structuredSiteNameIsEnabled  use SITE name as structured name?
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of the used mapping table 
     *                                               properties file has a bad configuration
     */
    public NameMapper(String countryCode, String fileName, String dateDelim, String dateRegex, String fileExtDelim, 
                      boolean structuredSiteNameIsEnabled)
                            throws IbaseInvalidMappingConfigurationException {
        // The extension index is taken from the full file name, the delimiter index from the name
        // without extension. An index of 0 counts as "not found", so a delimiter or
        // extension sign in the first position is never stripped.
        int indexOfExt = fileName.lastIndexOf(fileExtDelim);
        String preparedForMapping = fileName;
        
        // kill extension
        if (indexOfExt > 0) {
            preparedForMapping = preparedForMapping.substring(0, indexOfExt);
        }
        
        // kill postfix
        int indexUnderscore = preparedForMapping.lastIndexOf(dateDelim);
        if( indexUnderscore > 0 ) {
            // The regex must match the whole tail, starting with the delimiter itself. Example:
            // with delimiter "_", "ABC_1234.txt" becomes "ABC_1234" once the extension is cut. The
            // tail "_1234" is tested, and on a match the name becomes "ABC".
            if( preparedForMapping.substring(indexUnderscore).matches(dateRegex) ) {
                preparedForMapping = preparedForMapping.substring(0, indexUnderscore);
            }
        }
        
        // The verifier, the parser and every error message work on this shortened name. The
        // extension is only appended again to the final result.
        _sourceFileName = preparedForMapping;
        
        if( indexOfExt > 0 ) {
            // The extension keeps its leading delimiter, so it can be appended directly to the
            // mapped name.
            _fileExtension = fileName.substring(indexOfExt, fileName.length());
        } else {
            _fileExtension = "";
        }
        
        _structuredSiteNameIsEnabled = structuredSiteNameIsEnabled;
        
        // Every failure is rethrown as a mapping configuration error for the shortened name,
        // whatever the cause.
        try {
            _rulesReader = new RulesReader(countryCode, _sourceFileName);
        } catch( IbaseInvalidMappingConfigurationException e) {
            traceInfo(".NameMapper: properties file for country code '%s' could not be found or read!", countryCode);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        traceInfo(".NameMapper: File Name Mapper is initialized with country code '%s'.", countryCode);

        // The verifier and the parser share one RulesReader, so all three objects apply the same
        // mapping table.
        _nameVerifier = new NameVerifier(_sourceFileName, _rulesReader);
        _nameParser = new NameParser(_sourceFileName, _rulesReader);
    }
    
    /**
     * assemble the resulting new file name
     * @return  the new file name
     * @throws IOException thrown in case of an I/O error
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of the used mapping 
     *                                               table properties file has a bad configuration
     * @throws IbaseNameNotMappableException thrown in case of the name is not mappable
     */
    private String getMappedFileName() throws IOException, IbaseInvalidMappingConfigurationException,
                        IbaseNameNotMappableException {
         // build the new file name
        StringBuilder buffer = new StringBuilder();
        
        // The destination name is built column by column, in the order of the DESTINATION section.
        // Each column appends exactly one piece, and no separator is inserted between pieces.
        for (int destColumn = 0 ; destColumn < _rulesReader.getDestPartsNumber() ; destColumn++) {
            String fileNamePart = "";
            // An empty entry, or the empty-field character, means this destination column takes no
            // source part. A text that is not a number makes parseInt throw NumberFormatException,
            // which mapFileName reports as a configuration error.
            String columnIndexStringOfSourcePart = _rulesReader.getDestColumnsMappingList().get(destColumn);
            int columnIndexOfSourcePart = INVALID_VALUE;

            if (!columnIndexStringOfSourcePart.isEmpty() &&
                    !columnIndexStringOfSourcePart.equals(_rulesReader.getDefaultEmptyFieldChar())) {
                columnIndexOfSourcePart = Integer.parseInt(columnIndexStringOfSourcePart);
            }
            
            // A configured "-1" also lands here, because it equals the sentinel, and is treated as
            // "no source part".
            if (columnIndexOfSourcePart == INVALID_VALUE) {
                // use only default value for the part of the destination name
                fileNamePart = getDestDefault(destColumn);
                // build the new file name, add the part
                buffer.append(fileNamePart);
            } else {
                // Indexes outside the SOURCE column range are rejected as a bad configuration
                // rather than being read from the parts array.
                if (columnIndexOfSourcePart < 0 ||
                              columnIndexOfSourcePart >= _rulesReader.getSourcePartsNumber()) {
                    traceInfo(".getMappedFileName: source file name data shall " +
                                "be transferred, but the indexing between SOURCE and DESTINATION " +
                                "column is incorrect!");
                    throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
                }
                if( _sourceFileNamePartsArray.length <= columnIndexOfSourcePart) {
                    traceInfo(".getMappedFileName: source file name data shall " +
                            "be transferred, but the source file name doesn't contain enough parts!");
                    throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
                }
                // get the source value from the file name parts
                String sourceFileNamePart = _sourceFileNamePartsArray[columnIndexOfSourcePart];
    
                // Only the mapping key column is looked up in the mapping table. Every other
                // column copies the source part as it is, cut down to the column's maximum length.
                if( destColumn != _rulesReader.getMappingKeyColumnIndex() ) {
                    // copy the source value to the destination name
                    int[] columnLengths = new int[2];
                    _nameVerifier.extractColumnLengths(_rulesReader.getDestLengthsList().get(destColumn), columnLengths);
    
                    // use source value; cut the remainder if necessary
                    if (sourceFileNamePart.length() > columnLengths[1]) {
                        // Example: with a length definition of "2-4", the source part "ABCDEF"
                        // becomes "ABCD". A part shorter than the minimum is not padded here.
                        buffer.append(sourceFileNamePart.substring(0, columnLengths[1]));
                    } else {
                        buffer.append(sourceFileNamePart);
                    }
                } else {
                    // the value of the source file name part is to transfer to the destination name
                    // (the main mapping table is to use)
                    if (_rulesReader.getMappingDataMap().containsKey(sourceFileNamePart)) {
                        // use mapped value of source with default if the mapped value is empty
                        fileNamePart = getMappedFileNamePart(sourceFileNamePart, destColumn);
                    } else {
                        // use only default value for the part of the destination name
                        fileNamePart = getDestDefault(destColumn);
                    }
    
                    // build the new file name, add the part
                    buffer.append(fileNamePart);
                }
            }
        }
        
        // The extension is not added here; mapFileName appends it.
        return buffer.toString();
    }
    
    /**
     * extract for mapping the default value for the destination name part;
     * first found entry in the DESTINATION_DEFAULTS section of the mapping table properties file 
     * is used for matching the conditions of the DESTINATION and SOURCE section;
     * if the found default value is a property variable ('< 'and '>' signs )then
     * it is retrieved from the site properties related to these signs
     * @param  destColumn      index of the DESTINATION column to run default search for
     * @return  the default value for the DESTINATION column
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of a bad configuration
     * @throws IbaseNameNotMappableException thrown in case the filename is not mappable
     */
    private String getDestDefault(int destColumn) throws IbaseInvalidMappingConfigurationException, 
                           IbaseNameNotMappableException { 
        // A default that is empty or equal to the empty-field character means no default exists,
        // and this is always a configuration error.
        String defaultEmptyFieldChar = _rulesReader.getDefaultEmptyFieldChar();
        int[] columnLengths = new int[2];

        _nameVerifier.extractColumnLengths(_rulesReader.getDestLengthsList().get(destColumn), columnLengths);

        // use the first default that matches the destcol.defaults('lengths') condition
        String destDefault = _rulesReader.getDestDefaultsList().get(destColumn);
        
        if (!destDefault.isEmpty() && !destDefault.equals(defaultEmptyFieldChar)) {
            // A default of the form "<name>" is read from the site properties. It must also match
            // the column rule, when one is set, and a mismatch counts as an unmappable name rather
            // than a configuration error.
            if (destDefault.matches(CONFIG_PROPERTY_REG_EXP)) {
                // get default from site configuration
                String configProperty = getConfigProperty(destDefault);
                
                // compare to a potential rule
                String destColumnRule = _rulesReader.getDestRulesList().get(destColumn);
                
                if (destColumnRule.equals(defaultEmptyFieldChar)) {
                    destColumnRule = "";
                }
                
                // The rule has to match the whole property value, because String.matches is used.
                if (!destColumnRule.isEmpty() && !configProperty.matches(destColumnRule)) {
                    traceInfo(".getDestDefault: the config property '%s' with value '%s' " +
                            "doesn't match the rule '%s'!", destDefault, configProperty, destColumnRule);
                    throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
                }
                destDefault = configProperty;
            } else {
                String[] columnDefaults = { "", "" };
                // Every other default is resolved by the verifier using the column's minimum and
                // maximum length. Only the first resolved default, in slot 0, is used.
                _nameVerifier.extractColumnDefaults(destDefault, columnLengths[0], columnLengths[1], columnDefaults);
                
                // use default postfix for the value ([0] = first default condition are matching)
                destDefault = columnDefaults[0];
            }
            
            //  check length of default value according to the destination lengths (length and range)
            int lengthOfDefaultValue = destDefault.length(); 
            // Both kinds of default must fit the destination length range. Example: for "3-5",
            // "AB" and "ABCDEF" are both rejected.
            if (lengthOfDefaultValue < columnLengths[0] || 
                        lengthOfDefaultValue > columnLengths[1]) {
                traceInfo(".getDestDefault: error in DESTINATION default " +
                                    "section of mapping table properties file!");
                throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
            }
        } else {
            // missing value for default value
            traceInfo(".getDestDefault: a default value is to add to the file name, " +
                             "but it couldn't be found in the DESTINATION default section!");
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        return destDefault;
    }
    
    /**
     * search for matching mapping table entries for the source value; 
     * in case the found destination value is empty a retrieval of the 
     * default value for the current destination part position is tried
     * @param  sourceFileNamePart   the source file name part
     * @param  destColumn           index of the DESTINATION column to run default search for
     * @return the found matching mapped value of the mapping table
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of a bad configuration
     * @throws IbaseNameNotMappableException thrown in case the filename is not mappable
     */
    private String getMappedFileNamePart(String sourceFileNamePart, int destColumn)
                                    throws IbaseInvalidMappingConfigurationException, 
                                    IbaseNameNotMappableException {
        String defaultEmptyFieldChar = _rulesReader.getDefaultEmptyFieldChar();
        // use value from mapping table
        String mappedNamePart = _rulesReader.getMappingDataMap().get(sourceFileNamePart);
        
        // An empty mapped value, or one equal to the empty-field character, falls back to the
        // destination default of the same column.
        if (!mappedNamePart.isEmpty() && !mappedNamePart.equals(defaultEmptyFieldChar)) {
            if (mappedNamePart.matches(CONFIG_PROPERTY_REG_EXP)) {
                // get default from site configuration
                mappedNamePart = getConfigProperty(mappedNamePart);
            }
        } else {
            // use default value for destination part with same index
            mappedNamePart = getDestDefault(destColumn);
        }
        
        // The value is checked again because a property or a default could still resolve to the
        // empty-field character.
        if (!mappedNamePart.isEmpty()  && !mappedNamePart.equals(defaultEmptyFieldChar)) {
            return mappedNamePart;
        } else {
            // missing value for the source name part
            traceInfo(".getMappedFileNamePart: the source file name part '%s'" +
                    " is to map into the destination file name, but no dest. value could be found! %s", 
                    sourceFileNamePart, CANCELED_APPENDIX);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
    }

    /**
     * setter for the map containing the site properties file settings (specified properties)
     * @param  propsMap  the specified properties read by the framework
     */
    public void setConfigPropMap(Map<String, String> propsMap) {
        // This map must be set before mapFileName runs whenever the site name option or a "<name>"
        // default or mapped value is used, because those paths read from it.
        _propsMap = propsMap;
    }
    
    /**
     * return the default string for adding to a file name (the old default section is used here);
     * the string begins and ends with a signs which are to check and clear away;
     * the name of the variable is used as key to get the content from a properties map, 
     * which was set before
     * @param  propertyNameFromMappingTable  the property name specified in mapping table properties file
     * @return  the value for the property variable of the mapping table properties file
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of a bad configuration
     * @throws IbaseNameNotMappableException   thrown in case the filename is not mappable
     */
    private String getConfigProperty(String propertyNameFromMappingTable) throws
                    IbaseInvalidMappingConfigurationException, IbaseNameNotMappableException {
        String propertyValue;
        
        if (propertyNameFromMappingTable.matches(CONFIG_PROPERTY_REG_EXP)) {
            // The outer '<' and '>' are stripped. Example: "<siteName>" gives the key "siteName".
            String propertyName = propertyNameFromMappingTable.substring(1, propertyNameFromMappingTable.length() - 1);
            propertyValue = _propsMap.get(propertyName);
            
            // A key that is missing from the map means the mapping table names an unknown
            // property, which is a configuration error. A key that is present with an empty value
            // is a site configuration problem and is reported as an unmappable name.
            if (propertyValue == null) {
                traceInfo(".getConfigProperty: no property value found! Check property name '%s' used " +
                             "in mapping table properties file!", propertyName);
                throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
            } else if (propertyValue.isEmpty()) {
                // missing value for the source name part
                traceInfo(".getConfigProperty: empty property value found! Check property '%s' in site configuration!", 
                                     propertyName);
                throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
            }
        } else {
            traceInfo(".getConfigProperty: unknown property name used in mapping table properties file!");
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }

        return propertyValue;
    }
    
    
    /**
     * method for mapping the file name according to the rules in the mapping table properties file
     * @return the mapped name for the IBASync queue
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of a bad configuration
     * @throws IbaseNameNotMappableException  thrown in case the filename is not mappable
     */
   public String mapFileName() throws IbaseInvalidMappingConfigurationException, IbaseNameNotMappableException {
        String mappedFileName;
        
        try {
            traceInfo(".mapFileName: check given and prepared file name '%s'.", _sourceFileName);
    
            // A name that is already conform is returned in the verifier's resulting form plus the
            // extension, with no parsing at all.
            if (_nameVerifier.isNameConform(_sourceFileName)) {
                traceInfo(".mapFileName: file name is already iBASync conform. Nothing has to be changed.");
                // file name already conform
                return _nameVerifier.getLastResultingName() + _fileExtension;
            }
            
            // When enabled, a conform "siteName" property replaces the whole file name. If the
            // property is missing or not conform, normal mapping continues.
            if( _structuredSiteNameIsEnabled ) {
                
                String propertyValue = _propsMap.get("siteName");
                
                if( propertyValue != null ) {
                    if (_nameVerifier.isNameConform(propertyValue)) {
                        // site name is conform and used as file name
                        return propertyValue + _fileExtension;
                    }
                }
            }
            
            traceInfo(".mapFileName: file name is not iBASync conform " +
                             "and will be scanned to prepare a mapping.");
            
            // The parts array must be filled before getMappedFileName runs, because that method
            // indexes into it.
            _sourceFileNamePartsArray = _nameParser.prepareMapping();
            
            traceInfo(".mapFileName: file name scan successfully done. The mapping will be started.");
            mappedFileName = getMappedFileName();
        } catch (IOException | NumberFormatException | 
                 IbaseInvalidMappingConfigurationException e) {
            traceInfo(".mapFileName: copying to iBASync folder failed, because of none or invalid " +
                             "configuration! %s", CANCELED_APPENDIX);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        } catch (IbaseNameNotMappableException e) {
            traceInfo(".mapFileName: copying to iBASync folder failed, because current " +
                                 "file name not mappable! %s", CANCELED_APPENDIX);
            throw ExecutorExceptionFactory.createFileNameError(_sourceFileName);
        }
        
        mappedFileName = mappedFileName + _fileExtension;
        traceInfo(".mapFileName: file name mapping done. Name converted to '%s'.", mappedFileName);

        return mappedFileName;
    }

    /**
     * Static method to ensure, that mapping table properties file exists for given country code
     * 
     * @param  sCountryCode  country code to search the mapping table properties file for
     * @return  boolean value indicating if file exists
     */
    public static boolean mappingPropFileExists(String sCountryCode) {
        // Only checks that a mapping table exists for the country. The file itself is not read or
        // validated here.
        return RulesUtils.mappingPropFileExists(sCountryCode);
    }
    
    /**
     * the site properties which are required for the mapping table properties file 
     * are to determine and return for delivery to the framework;
     * the CSV file containing the default values inside the DESTINATION_DEFAULTS section
     * is to scan for values inside '<' and '>'
     * @return the inside CSV file required property names
     * @throws IbaseInvalidMappingConfigurationException  thrown in case of an invalid mapping
     */
    public List<String> getRequiredConfigPropNames() 
                        throws IbaseInvalidMappingConfigurationException {
        // Only DESTINATION defaults are scanned, not mapped values of the form "<name>". The order
        // follows the columns, and duplicate names are kept.
        List<String> propsList = new ArrayList<>();
        List<String> destDefaultsList =  _rulesReader.getDestDefaultsList();
        
        for (String destDefault : destDefaultsList) {
            if (destDefault.matches(CONFIG_PROPERTY_REG_EXP)) {
                String propertyName =  destDefault.substring(1, destDefault.length() - 1);
                propsList.add(propertyName);
            }
        }
        
        return propsList;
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
