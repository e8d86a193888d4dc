package com.siemens.fsp.f20.fu20.executor.ibasync.rules;

import com.siemens.fsp.f20.fu20.executor.exceptions.ExecutorExceptionFactory;
import com.siemens.fsp.f20.fu20.executor.exceptions.IbaseInvalidMappingConfigurationException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Class which handles the verification process for the names of incoming files
 * against the ruleset of the mapping table.
 */
public class NameVerifier
{
    
    /**
     * The logger to use.
     */
    private static final Log LOGGER = LogFactory.getLog(ExecutorPlugin.getDefault(), NameVerifier.class);
    
    /**
     * The minimum length and maximum length separator to use in the properties file  
     */
    private static final String MIN_MAX_LENGTH_SEPARATOR = "-";
    
    /**
     * The separator for the alternative value in the properties file 
     */
    private static final String ALTERNATIVE_VALUE_SEPARATOR = "|";
    
    /**
     * The reg exp for config properties of environment properties 
     */
    private static final String CONFIG_PROPERTY_REG_EXP = "<[^<^>]+>";
    
    /**
     * The empty String to use.
     */
    private static final String EMPTY_STRING = "";

    /* the name of the file which is checked for compliance with the renaming rules */
    private String _sourceFileName;
    /* the resulting name of a check */
    private String _resultingFileName;
    /* the rules reader instance */
    private RulesReader _rulesReader;
    /* the minimum length of the column of the destination part which is to be analysed */
    private int _destColumnMinLength;
    /* the maximum length of the column of the destination part which is to be analysed */
    private int _destColumnMaxLength;
    /* the rule (regular expression) for the column of the destination part which is to be analysed */
    private String _destColumnRule;
    /* the default value of the column of the destination part which is to be analysed */
    private String _destColumnMainDefault;
    /* the alternative value which is allowed for the column of the destination part which is to be analysed */
    private String _destColumnAltDefault;
    
    
    /**
     * 
     * Constructor
     *
     * @param fileName - the name of the file which is analysed
     * @param rulesReader - the rules reader instance to use
     */
    public NameVerifier(String fileName, RulesReader rulesReader)
    {
        _sourceFileName = fileName;
        _resultingFileName = _sourceFileName;
        _rulesReader = rulesReader;
    }
    
    
    /**
     * 
     * Checks if the given input file name is well formed/configured.
     *
     * @param fileName the input file name
     * @return true if the input file name is well formed, false otherwise
     * @throws IbaseInvalidMappingConfigurationException 
     */
    public boolean isNameConform(String fileName) throws IbaseInvalidMappingConfigurationException
    {
        // The name is cut into consecutive parts from left to right; currFileNamePos is the start
        // of the part being checked and only grows by each accepted part's length.
        int currFileNamePos = 0;
        int destPartsNumber = _rulesReader.getDestPartsNumber();
        for (int destColumn = 0; destColumn < destPartsNumber; destColumn++)
        {
            // Refills the per-column fields before anything else reads them, so every check below
            // sees the rules of this column only.
            getColumnDefinitionValues(destColumn);
            
            /* get the next section of the file to check */
            String part;
            // A part is first cut at its maximum length, or shorter if the name runs out; e.g. at
            // position 4 with max 3 in "ABCDEFG" the part is "EFG".
            if (fileName.length() >= currFileNamePos + _destColumnMaxLength)
            {
                /* the rest of the file is large enough relating to the maximum length of the part */
                part = fileName.substring(currFileNamePos, currFileNamePos + _destColumnMaxLength);
            }
            else 
            {
                /* the rest of the file is to small, so we have to check the end properties only */
                part = fileName.substring(currFileNamePos);
            }
            
            // An empty part means the name ended before all columns were consumed, so the name
            // fails even if the column could accept an empty value.
            if (part.isEmpty()) 
            {
                /* nothing left to check, so no success possible without rules which allow an empty value... */
                traceInfo(".isNameConform: unexpected end of file name.");
                return false;
            }
            
            // A variable length column that is not the last one ends at the first default
            // delimiter, provided the delimiter comes at or after the minimum length. The last
            // column keeps its full cut because no later column needs a boundary.
            if (_destColumnMinLength != _destColumnMaxLength && destColumn < destPartsNumber - 1)
            {
                /* 
                 * this is the case that the part length is not a fixed value and not the last part which is to check and if
                 * there is a default delimiter change the part so that it contains only the text until the delimiter is found. 
                 */
                int indexOfDelimiter = part.indexOf(_rulesReader.getDefaultDelimiter());
                // E.g. min 2, max 5, delimiter "_" and part "AB_CD" give index 2, so the part
                // becomes "AB". The delimiter itself is not consumed and starts the next part.
                if (indexOfDelimiter >= _destColumnMinLength) 
                {
                    /* change part */
                    part = part.substring(0, indexOfDelimiter);
                }
                else if (indexOfDelimiter >= 0)
                {
                    // A delimiter before the minimum length ends the part too early to be valid.
                    traceInfo(".isNameConform: file name part shorter than allowed found."); 
                    /* the delimiter was found but the part length is shorter than the minimal allowed */
                    return false;
                }                    
            }
            else if (part.length() < _destColumnMaxLength && destColumn < destPartsNumber - 1)
            {
                // A fixed length column before the last one must be present in full; a shorter
                // rest means the name is truncated.
                traceInfo(".isNameConform: file name part shorter than allowed found."); 
                /* 
                 * the rest of the length of the part is so short that we can't find out a matching parts end 
                 * for a variable length part in the middle of the file and corresponding to the max length
                 */
                return false;
            }

            // Advances by the part's length after any trimming at the delimiter, so the next
            // column starts exactly where this one ended.
            currFileNamePos += part.length();
            
            // An empty rule means the column has no pattern, either because the configured rule
            // was the empty field char or because the rule string was empty.
            if (!_destColumnRule.isEmpty())
            {
                // String.matches requires the whole part to match the pattern, not just a
                // substring of it.
                if (!part.matches(_destColumnRule)) 
                {
                    traceInfo(".isNameConform: file name part '%s' doesn't match the rule '%s'.", part, _destColumnRule);                    
                    return false;
                }
            }            

            /* 
             * Check if the part matches a value in the mapping table to check in relation to the mapping key column only 
             * or matches a default/alternative value 
             */
            boolean matchFound = false;
            // Only the mapping key column is checked against the mapping table values; the others
            // are checked only against their defaults.
            if (destColumn == _rulesReader.getMappingKeyColumnIndex()) 
            {
                matchFound = fileNamePartEqualsDestValueInMappingTable(part);
            }
            else
            {
                /* 
                 * The current section is not the one with the check to be performed against the mapping table
                 * so check only if the part matches either the default or alternative value or of course if the
                 * default was not defined. In this case we have no match but it shouldn't lead into an immediate exit...
                 */
                if (_destColumnMainDefault.isEmpty() || part.equals(_destColumnMainDefault) || part.equals(_destColumnAltDefault)) 
                {
                    // With no main default configured, any value that passed the length and rule
                    // checks is accepted.
                    matchFound = true;
                }
            }
            
            if (!matchFound) 
            {
                /* don't match to the given ruleset so quit */
                traceInfo(".isNameConform: file name part '%s' doesn't fit into the expected destination file name structure!", part);
                return false;
            }
        }

        /* 
         * the last resulting file name has to contain all matching parts of the verification process.
         * For the case there are some more characters at the end of the file nevertheless verified by the rules 
         * we ignore them (in the resulting file name) but log a message. 
         */
        if (fileName.length() > currFileNamePos) 
        {
            // Characters after the last column are dropped from the resulting name, and the name
            // still counts as conforming.
            traceInfo(".isNameConform: file name with overlength found but is currently ignored.");
            _resultingFileName = fileName.substring(0, currFileNamePos);
        }
        
        // The resulting name keeps its constructor value, the full name given there, unless
        // trailing characters were cut off above.
        return true;
    }

    
    /**
     * 
     * Reads all values for the specified column of the destination part of the mapping table 
     * into the attributes out of the preloaded properties list.
     *
     * @param destColumn the column to check
     * @throws IbaseInvalidMappingConfigurationException 
     */
    private void getColumnDefinitionValues(int destColumn) throws IbaseInvalidMappingConfigurationException
    {
        // Any column entry equal to this one character stands for "not defined".
        String defaultEmptyFieldChar = _rulesReader.getDefaultEmptyFieldChar();
        /* get the lengths rule of the given column */
        String destColumnLength = _rulesReader.getDestLengthsList().get(destColumn);
        // Index 0 receives the minimum length and index 1 the maximum length.
        int[] columnLengths = new int[2];
        extractColumnLengths(destColumnLength, columnLengths);
        _destColumnMinLength = columnLengths[0];
        _destColumnMaxLength = columnLengths[1];
        
        /* 
         * get the rule value of the given column but check against the default empty value sign because in these cases
         * we have to use no rules for the column by setting the rule to the empty String.
         */
        _destColumnRule = _rulesReader.getDestRulesList().get(destColumn);
        // The empty field char turns off the rule check for this column.
        if (_destColumnRule.equals(defaultEmptyFieldChar)) 
        {
            _destColumnRule = EMPTY_STRING;
        }
        
        /* 
         * get the default and the alternative values for the column but check against the default empty value sign and consider
         * reg exp config properties for replacement. In these cases we use no default value at all by simple setting the default
         * String to the default EMPTY_STRING.
         */
        _destColumnMainDefault = EMPTY_STRING;
        // Both defaults are reset on every call so that values from the previous column can never
        // carry over.
        _destColumnAltDefault = EMPTY_STRING;
        
        String destDefault = _rulesReader.getDestDefaultsList().get(destColumn);
        // A placeholder such as "<NAME>" counts as no default, so the column accepts any value
        // that passes its rule.
        if (destDefault.equals(defaultEmptyFieldChar) || destDefault.matches(CONFIG_PROPERTY_REG_EXP)) 
        {
            destDefault = EMPTY_STRING;
        }
        else
        {
            String[] columnDefaults = {EMPTY_STRING, EMPTY_STRING};
            // Runs after the lengths are set, because the defaults are validated against this
            // column's min and max.
            extractColumnDefaults(destDefault, _destColumnMinLength, _destColumnMaxLength, columnDefaults);
            _destColumnMainDefault = columnDefaults[0];
            _destColumnAltDefault = columnDefaults[1];
        }
    }
    
    
    /**
     * 
     * Extracts the minimum length and the maximum length from the property value string.
     *
     * @param columnLengthDefinition the property value string
     * @param columnLengths will receive the extracted values of the minimum and maximum lengths
     * @throws IbaseInvalidMappingConfigurationException if errors in the configuration were found 
     */
    public void extractColumnLengths(String columnLengthDefinition, int[] columnLengths) throws IbaseInvalidMappingConfigurationException
    {
        // The caller's array must hold both results; a shorter array is treated as a configuration
        // error.
        if (columnLengths.length < 2)
        {
            traceInfo(".extractColumnLengths: parameter error!"); 
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        int indexOfLengthSep = columnLengthDefinition.indexOf(MIN_MAX_LENGTH_SEPARATOR);
        if (indexOfLengthSep >= 0)
        {
            // "2-5" gives min 2 and max 5. A non-numeric side throws NumberFormatException, which
            // is not converted to the configuration exception.
            columnLengths[0] = Integer.parseInt(columnLengthDefinition.substring(0, indexOfLengthSep));
            columnLengths[1] = Integer.parseInt(columnLengthDefinition.substring(indexOfLengthSep + 1));
        }
        else
        {
            // A single number such as "4" means a fixed length, with min and max both 4.
            columnLengths[0] = Integer.parseInt(columnLengthDefinition);
            columnLengths[1] = columnLengths[0];
        }
        
        // Lengths must satisfy 0 < min <= max; zero or negative lengths and reversed ranges are
        // rejected.
        if (columnLengths[0] <= 0 || columnLengths[1] < columnLengths[0]) 
        {
            traceInfo(".extractColumnLengths: error in DESTINATION section of mapping table properties file!");                
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
    }
    
    
    /**
     * 
     * Extracts the default value(s) from the property value string.
     *
     * @param columnDefaultDefinition the property value string
     * @param minLength the checked minimum length
     * @param maxLength the checked maximum length
     * @param columnDefaults will receive the extracted values of the default values
     * @throws IbaseInvalidMappingConfigurationException if errors in the configuration were found 
     */
    public void extractColumnDefaults(String columnDefaultDefinition, int minLength, int maxLength, 
                                       String[] columnDefaults) throws IbaseInvalidMappingConfigurationException
    {
        // The array must hold two slots: the main default and the alternative.
        if (columnDefaults.length < 2)
        {
            traceInfo(".extractColumnDefaults: parameter error!"); 
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        // Repeats the length invariant so the method stays correct when called on its own.
        if (minLength <= 0 || maxLength < minLength)
        {
            traceInfo(".extractColumnDefaults: parameter error!"); 
            throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
        }
        
        int lengthOfDefaultValue = columnDefaultDefinition.length();
        int indexOfDefaultSep = columnDefaultDefinition.indexOf(ALTERNATIVE_VALUE_SEPARATOR);
        if (indexOfDefaultSep < 0) 
        {
            // A single default must itself have a length within [minLength, maxLength].
            if (lengthOfDefaultValue < minLength || lengthOfDefaultValue > maxLength)
            {
                traceInfo(".extractColumnDefaults: error in DESTINATION default section of mapping table properties file!");                
                throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
            }
            
            columnDefaults[0] = columnDefaultDefinition;
            // Without a separator the alternative is empty, and an empty part never gets as far as
            // comparing against it.
            columnDefaults[1] = EMPTY_STRING;
        }
        else
        {
            // For "A|B" the text before the separator must be within the range, and the whole
            // length must lie in [2*min+1, 2*max+1]. E.g. with min 2 and max 3, "AB|CDE" has
            // separator index 2 and length 6, so it passes.
            if (indexOfDefaultSep < minLength || indexOfDefaultSep > maxLength 
                || lengthOfDefaultValue < 2 * minLength + 1 || lengthOfDefaultValue > 2 * maxLength + 1)
            {
                traceInfo(".extractColumnDefaults: error in DESTINATION default section of mapping table properties file!");                
                throw ExecutorExceptionFactory.createMappingConfigurationError(_sourceFileName);
            }
            
            // Splits at the first separator only; any later "|" stays in the alternative.
            columnDefaults[0] = columnDefaultDefinition.substring(0, indexOfDefaultSep);
            columnDefaults[1] = columnDefaultDefinition.substring(indexOfDefaultSep + 1);
        }
    }
    
    
    /**
     * Searches in the destination value column of the mapping table for a value which is equal to the given value
     * or is equal to the default value or the alternative value of the destination part.
     * 
     * @param part the file name part to search for
     * @return true if there is a match, false otherwise
     * @throws IbaseInvalidMappingConfigurationException 
     */    
    private boolean fileNamePartEqualsDestValueInMappingTable(String part) throws IbaseInvalidMappingConfigurationException
    {
        // Compares against the map's values, not its keys, and uses a linear scan. A default or
        // alternative also counts as a match.
        if (!_rulesReader.getMappingDataMap().containsValue(part) 
            && !part.equals(_destColumnMainDefault) && !part.equals(_destColumnAltDefault))
        {
            return false;
        }

        return true;
    }

    
    /**
     * Returns the name of the source file which is corrected by the rules defined 
     * in the mapping table properties file.
     * 
     * @return the name of the source file
     */    
    public String getLastResultingName()
    {
        // Holds the full input until isNameConform succeeds with trailing characters; it is never
        // reset between calls.
        return _resultingFileName;
    }

    /**
     * Traces the given info String.
     * 
     * @param msg the info String to trace
     */
    private void traceInfo(String msg)
    {
        // Checking the trace level first skips building the message when tracing is off.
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
            // The format is built only when tracing is on, so a mismatched format is only noticed
            // while tracing.
            LOGGER.trace(String.format(format, args));
        }
    }
}
