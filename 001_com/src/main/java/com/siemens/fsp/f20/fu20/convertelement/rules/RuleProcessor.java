package com.siemens.fsp.f20.fu20.convertelement.rules;

import com.siemens.fsp.f20.fu20.convertelement.exceptions.RuleProcessingException;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

import java.util.Map;

/**
 * A rule processor represents a piece of work that takes a {@link ConverterRoot} and arbitrary data
 * and adds entries to the table.
 * 
 */
public interface RuleProcessor {

    /**
     * Adds entries to the given table according to the given data.
     * 
     * @param converterRuleTable the table
     * @param ruleData the rule data
     * @throws RuleProcessingException if rule processing fails
     */
    public void process(ConverterRoot converterRuleTable, Map<String, Object> ruleData)
	    throws RuleProcessingException;

}
