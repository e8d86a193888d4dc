package com.siemens.fsp.f20.fu20.executor.ibasync.rules;

import com.siemens.fsp.f20.fu20.executor.exceptions.ExecutorExceptionFactory;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseInvalidMappingConfigurationException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bouncycastle.util.Strings;

/**
 * Handles the complete process of initially reading all necessary iBaseMappingTable properties.
 */
public class RulesReader
{
    /**
     * The logger to use.
     */
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), RulesReader.class);
    
    /**
     * the regular expression for the default value of the DEFAULT_DELIMITER property
     * in the properties file 
     */
    private static final String DEFAULT_DELIMITER_REG_EXP = ".{1}";
    
    /**
     * the regular expression for the default value of the EMPTY_FIELD_CHAR property
     * in the properties file 
     */
    private static final String EMPTY_FIELD_CHAR_REG_EXP = ".{1}";
    
    /**
     * the number key of the destination column of the file which's value has to be mapped
     * to one value which is new for this file 
     */
    private static final String MAPPING_KEY_COLUMN_INDEX_KEY = "ibasync.filename.mapping_key_column_index";
    
    /**
     * the default delimiter for one destination column (used if a variable column length is defined) 
     */
    private static final String DEFAULT_DELIMITER_KEY = "ibasync.filename.default_delimiter";
    
    /**
     * the default value for an undefined column value (a rule is not defined or the default value) 
     */
    private static final String DEFAULT_EMPTY_FIELD_CHAR_KEY = "ibasync.filename.default_emptyFieldChar";
    
    /**
     * the number of parts for the destination file name structure 
     */
    private static final String DEST_SECTION_NUMBER_OF_PARTS_KEY = "ibasync.filename.dest_section_number_of_parts";
    
    /**
     * a list with the min and max lengths of each part of the destination file name structure 
     */
    private static final String DEST_SECTION_LENGTHS_KEY = "ibasync.filename.dest_section_lengths";
    
    /**
     * a list with the rules of each part of the destination file name structure 
     */
    private static final String DEST_SECTION_RULES_KEY = "ibasync.filename.dest_section_rules";
    
    /**
     * a list with the default values of each part of the destination file name structure
     * if all allowed values are correct for the rule 
     */
    private static final String DEST_SECTION_DEFAULTS_KEY = "ibasync.filename.dest_section_defaults";
    
    /**
     * a list with the columns mapping of each part of the destination file name structure
     */
    private static final String DEST_SECTION_COLUMNS_MAPPING_KEY = "ibasync.filename.dest_section_columns_mapping";
    
    /**
     * the number of parts for the source file name structure 
     */
    private static final String SOURCE_SECTION_NUMBER_OF_PARTS_KEY = "ibasync.filename.source_section_number_of_parts";
    
    /**
     * a list with the min and max lengths of each part of the source file name structure 
     */
    private static final String SOURCE_SECTION_LENGTHS_KEY = "ibasync.filename.source_section_lengths";

    /**
     * a list with the rules of each part of the source file name structure 
     */
    private static final String SOURCE_SECTION_RULES_KEY = "ibasync.filename.source_section_rules";

    /**
     * a list with the default values of each part of the source file name structure
     * if all allowed values are correct for the rule 
     */
    private static final String SOURCE_SECTION_DEFAULTS_KEY = "ibasync.filename.source_section_defaults";
    
    /**
     * the mapping table data as rows of key and value columns
     */
    private static final String MAPPING_DATA_KEY = "ibasync.filename.mapping_data";

    /**
     * the separator of rows (list entries) in the properties values 
     */
    private static final char MAPPING_TABLE_ROW_SEPARATOR = ';';
    
    /**
     * the separator of columns within one row of the mapping table 
     */
    private static final char MAPPING_TABLE_COLUMN_SEPARATOR = ':';
    
    // -------------------------------------------------------------------------------
    
    /**
     * the Source File Name
     */
    private String _sourceFileName;
    
    /**
     * the iBase mapping table properties file name for this import
     */
    private String _mappingTablePropFileName;
    
    /**
     * the instance of the mapping table properties
     */
    private Properties _mappingTableProperties;
    
    
    /**
     * the number key of the destination column of the file which's value has to be mapped
     * to one value which is new for this file 
     */
    private int _mappingKeyColumnIndex;
    
    /**
     * the default delimiter for one destination column (used if a variable column length is defined) 
     */
    private String _defaultDelimiter;
    
    
    /**
     * the default value for an undefined column value (a rule is not defined or the default value) 
     */
    private String _defaultEmptyFieldChar;
    
    /**
     * the number of parts for the destination file name structure 
     */
    private int _destPartsNumber;
    
    /**
     * a list with the min and max lengths of each part of the destination file name structure 
     */
    private List<String> _destLengthsList;
    
    /**
     * a list with the rules of each part of the destination file name structure 
     */
    private List<String> _destRulesList;
    
    /**
     * a list with the default values of each part of the destination file name structure
     * if all allowed values are correct for the rule 
     */
    private List<String> _destDefaultsList;
    
    /**
     * a list with the columns mapping of each part of the destination file name structure
     */
    private List<String> _destColumnsMappingList;
    
    /**
     * the number of parts for the source file name structure 
     */
    private int _sourcePartsNumber;
    
    /**
     * a list with the min and max lengths of each part of the source file name structure 
     */
    private List<String> _sourceLengthsList;
    
    /**
     * a list with the rules of each part of the source file name structure 
     */
    private List<String> _sourceRulesList;
    
    /**
     * a list with the default values of each part of the source file name structure
     * if all allowed values are correct for the rule 
     */
    private List<String> _sourceDefaultsList;
    
    /**
     * the mapping table data mapping the key column value to the value column value
     */
    private Map<String, String> _mappingDataMap;
    
    /**
     * Constructor loads all properties read from the given properties file 
     * (all directly related we need for the naming check logic)
     * 
     * @param countryCode the country Code of the file to import
     * @param sourceFileName the file name of the file to import
     * @throws IbaseInvalidMappingConfigurationException if errors in the configuration were found
     */
    public RulesReader(String countryCode, String sourceFileName) throws IbaseInvalidMappingConfigurationException
    {
        // The file name depends on the country code; the file is loaded fully before the
        // consistency checks run.
        _mappingTablePropFileName = RulesUtils.getPropFileName(countryCode);
        _sourceFileName = sourceFileName;
        // Loading must run before checking, because the checks read the fields that loading fills.
        loadMappingTableProps();
        checkMappingTableProps();
    }
    
    
    /**
     * Loads all properties read from the iBaseMappingTable properties file 
     * (all directly related we need for the naming check logic)
     * 
     * @throws IbaseInvalidMappingConfigurationException 
     */
    private void loadMappingTableProps() throws IbaseInvalidMappingConfigurationException
    {
        // Returns null if the resource is missing or cannot be turned into a file URL.
        File propFile = RulesUtils.getPropertiesFile(_mappingTablePropFileName);

        if (propFile == null)
        {
            traceInfo(".loadMappingTableProps: properties file %s not found!", _mappingTablePropFileName);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }

        // read properties if properties file exists
        try
        {
            _mappingTableProperties = new Properties();

            // try-with-resources closes the stream even if loading fails.
            try (InputStream stream = new FileInputStream(propFile))
            {
                _mappingTableProperties.load(stream);
            }
        }
        catch (IOException e)
        {
            // Every read error, not only a missing file, is reported as a configuration error.
            traceInfo(".loadMappingTableProps: properties file %s not found!", _mappingTablePropFileName);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }

        // read all needed values for properties which have numbers
        try
        {
            // A missing numeric key makes getProperty return null; Integer.parseInt(null) throws
            // NumberFormatException, so it is reported here too.
            _mappingKeyColumnIndex = Integer.parseInt(getProperty(MAPPING_KEY_COLUMN_INDEX_KEY));
            _destPartsNumber = Integer.parseInt(getProperty(DEST_SECTION_NUMBER_OF_PARTS_KEY));
            _sourcePartsNumber = Integer.parseInt(getProperty(SOURCE_SECTION_NUMBER_OF_PARTS_KEY));
        }
        catch (NumberFormatException e)
        {
            traceInfo(".loadMappingTableProps: not parsable integer found in properties file %s!", _mappingTablePropFileName);
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }

        // get all other values that are String or list values
        _defaultDelimiter = getProperty(DEFAULT_DELIMITER_KEY);
        // A missing delimiter or empty field char key leaves the field null, which
        // checkMappingTableProps reports as a configuration error.
        _defaultEmptyFieldChar = getProperty(DEFAULT_EMPTY_FIELD_CHAR_KEY);
        // Each list key must be present; an empty value gives an empty list.
        _destLengthsList = getPropertiesList(DEST_SECTION_LENGTHS_KEY);
        _destRulesList = getPropertiesList(DEST_SECTION_RULES_KEY);
        _destDefaultsList = getPropertiesList(DEST_SECTION_DEFAULTS_KEY);
        _destColumnsMappingList = getPropertiesList(DEST_SECTION_COLUMNS_MAPPING_KEY);
        _sourceLengthsList = getPropertiesList(SOURCE_SECTION_LENGTHS_KEY);
        _sourceRulesList = getPropertiesList(SOURCE_SECTION_RULES_KEY);
        _sourceDefaultsList = getPropertiesList(SOURCE_SECTION_DEFAULTS_KEY);
        // Rows without a ':' are dropped silently, and a duplicate key keeps its last value.
        _mappingDataMap = getPropertiesMap(MAPPING_DATA_KEY);
    }
    

    /**
     * Checks the loaded properties, if the content is consistent with each other.
     *
     * @throws IbaseInvalidMappingConfigurationException if the content is not consistent
     */
    private void checkMappingTableProps() throws IbaseInvalidMappingConfigurationException
    {
        /* check the properties lists */
        if (_destPartsNumber <= 0)
        {
            // throwConfigurationException always throws, so each failed check ends the method.
            throwConfigurationException("the defined number of parts in the DESTINATION section has to be greater than 0!");
        }
        
        // Only the upper bound is checked; a negative index never equals a column index, so no
        // column is ever compared against the mapping table.
        if (_mappingKeyColumnIndex >= _destPartsNumber)
        {
            throwConfigurationException("mapping table key column index out of range!");
        }
        
        if (_sourcePartsNumber < 0)
        {
            throwConfigurationException("the defined number of parts in the SOURCE section has to be greater than or equal to 0!");
        }
        
        // ".{1}" requires exactly one character; "." does not match a line terminator, so a
        // newline delimiter fails.
        if (_defaultDelimiter == null || !_defaultDelimiter.matches(DEFAULT_DELIMITER_REG_EXP))
        {
            throwConfigurationException("default delimiter defintion doesn't meet the defined rules!");
        }
        
        // The message repeats the delimiter wording, but this check is on the empty field char.
        if (_defaultEmptyFieldChar == null || !_defaultEmptyFieldChar.matches(EMPTY_FIELD_CHAR_REG_EXP))
        {
            throwConfigurationException("default delimiter defintion doesn't meet the defined rules!");
        }
        
        // Each destination list needs exactly one entry per part, so NameVerifier can index it by
        // column without bounds errors.
        if (_destLengthsList.size() != _destPartsNumber)
        {
            throwConfigurationException("wrong size of DESTINATION Lengths List!");
        }
        
        if (_destRulesList.size() != _destPartsNumber)
        {
            throwConfigurationException("wrong size of DESTINATION Rules List!");
        }
        
        if (_destDefaultsList.size() != _destPartsNumber)
        {
            throwConfigurationException("wrong size of DESTINATION Defaults List!");
        }
        
        if (_destColumnsMappingList.size() != _destPartsNumber)
        {
            throwConfigurationException("wrong size of DESTINATION Columns Mapping List!");
        }
        
        // A source part count of 0 requires the source lists to be empty.
        if (_sourceLengthsList.size() != _sourcePartsNumber)
        {
            throwConfigurationException("wrong size of SOURCE Lengths List!");
        }
        
        if (_sourceRulesList.size() != _sourcePartsNumber)
        {
            throwConfigurationException("wrong size of SOURCE Rules List!");
        }
        
        if (_sourceDefaultsList.size() != _sourcePartsNumber)
        {
            throwConfigurationException("wrong size of SOURCE Defaults List!");
        }
    }

    /**
     * Returns the index of the key column of the mapping table.
     *
     * @return the index of the key column of the mapping table
     */
    public int getMappingKeyColumnIndex()
    {
        return _mappingKeyColumnIndex;
    }

    /**
     * Returns the default delimiter to use.
     *
     * @return the default delimiter to use
     */
    public String getDefaultDelimiter()
    {
        return _defaultDelimiter;
    }

    /**
     * Returns the default empty field char to use.
     *
     * @return the default empty field char to use
     */
    public String getDefaultEmptyFieldChar()
    {
        return _defaultEmptyFieldChar;
    }

    /**
     * Returns the number of parts for the destination file name structure.
     *
     * @return the number of parts for the destination file name structure
     */
    public int getDestPartsNumber()
    {
        return _destPartsNumber;
    }

    /**
     * Returns the list with the min and max lengths of each part 
     * of the destination file name structure.
     *
     * @return the list with the min and max lengths of each part 
     *          of the destination file name structure
     */
    public List<String> getDestLengthsList()
    {
        return _destLengthsList;
    }

    /**
     * Returns the list with the rules for each part of the destination file name structure.
     *
     * @return the list with the rules for each part of the destination file name structure
     */
    public List<String> getDestRulesList()
    {
        return _destRulesList;
    }

    /**
     * Returns the list with the default values of each part of the destination file name structure.
     *
     * @return the list with the default values of each part of the destination file name structure
     */
    public List<String> getDestDefaultsList()
    {
        return _destDefaultsList;
    }

    /**
     * Returns the list with the columns mapping of each part of the destination file name structure.
     *
     * @return the list with the columns mapping of each part of the destination file name structure
     */
    public List<String> getDestColumnsMappingList()
    {
        return _destColumnsMappingList;
    }

    /**
     * Returns the number of parts for the source file name structure.
     *
     * @return the number of parts for the source file name structure.
     */
    public int getSourcePartsNumber()
    {
        return _sourcePartsNumber;
    }

    /**
     * Returns the list with the min and max lengths of each part 
     * of the source file name structure.
     *
     * @return the list with the min and max lengths of each part 
     *          of the source file name structure
     */
    public List<String> getSourceLengthsList()
    {
        return _sourceLengthsList;
    }

    /**
     * Returns the list with the rules for each part of the source file name structure.
     *
     * @return the list with the rules for each part of the source file name structure
     */
    public List<String> getSourceRulesList()
    {
        return _sourceRulesList;
    }

    /**
     * Returns the list with the default values of each part of the source file name structure.
     *
     * @return the list with the default values of each part of the source file name structure
     */
    public List<String> getSourceDefaultsList()
    {
        return _sourceDefaultsList;
    }

    /**
     * Returns the mapping data map.
     *
     * @return the mapping data map
     */
    public Map<String, String> getMappingDataMap()
    {
        return _mappingDataMap;
    }

    /**
     * Returns the property value for the given key String.
     * @param key the key String
     * @return the property value for the given key String
     */
    private String getProperty(String key)
    {
        // Uses Hashtable.get instead of getProperty, so the result is null for a missing key and
        // no defaults are consulted.
        return (String) _mappingTableProperties.get(key);
    }
    
    /**
     * Returns the property value list for the given key String.
     * @param key the key String
     * @return the property value list for the given key String
     * @throws IbaseInvalidMappingConfigurationException 
     */
    private List<String> getPropertiesList(String key) throws IbaseInvalidMappingConfigurationException
    {
        List<String> propertiesList = new ArrayList<String>();
        
        String value = getProperty(key);
        // The exception carries the key rather than the source file name.
        if (value == null)
        {
            traceInfo(".getPropertiesList: properties file %s not found!", key);
            throw ExecutorExceptionFactory.createMappingConfigurationError(key);
        }
        
        if (!value.isEmpty())
        {
            // Splits on every ';'; e.g. "2-5;3" gives ["2-5", "3"].
            propertiesList.addAll(Arrays.asList(Strings.split(value, MAPPING_TABLE_ROW_SEPARATOR)));
        }

        return propertiesList;
    }

    /**
     * Returns the property value map for the given key String.
     * @param key the key String
     * @return the property value map for the given key String
     * @throws IbaseInvalidMappingConfigurationException 
     */
    private Map<String, String> getPropertiesMap(String key) throws IbaseInvalidMappingConfigurationException
    {
        Map<String, String> propertiesMap = new HashMap<String, String>();
        
        List<String> propertiesList = getPropertiesList(key);
        for (String entry : propertiesList)
        {
            // Only the first two columns of a row are used; e.g. "A:B:C" maps A to B.
            String[] columnValues = Strings.split(entry, MAPPING_TABLE_COLUMN_SEPARATOR);
            if (columnValues.length >= 2)
            {
                propertiesMap.put(columnValues[0], columnValues[1]);
            }
        }

        return propertiesMap;
    }
    
    /**
     * Traces the given info String.
     * 
     * @param msg the info String to trace
     */
    private void traceInfo(String msg)
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(msg);
        }
    }
    
    
    /**
     * Traces the given String format and parameters.
     * 
     * @param format the String format to use
     * @param args the parameters within the given String format
     */
    private void traceInfo(String format, Object ... args)
    {
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(String.format(format, args));
        }
    }
    
    
    /**
     * Throws an exception if the mapping table is not correctly configured.
     * 
     * @param msg - message which is a more detailed description of the error
     * @throws IbaseInvalidMappingConfigurationException 
     */
    private void throwConfigurationException(String msg) throws IbaseInvalidMappingConfigurationException
    {
        StringBuilder finalMsg = new StringBuilder(".throwConfigurationException: ");
        finalMsg.append(msg);
        traceInfo(finalMsg.toString());                
        // The exception identifies only the source file; the detail goes to the trace log.
        throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
    }
}
