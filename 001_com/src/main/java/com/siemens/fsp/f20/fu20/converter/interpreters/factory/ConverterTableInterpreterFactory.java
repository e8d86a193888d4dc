package com.siemens.fsp.f20.fu20.converter.interpreters.factory;

import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

/**
 * The main entry point to the converter table interpretation library
 * 
 */
public interface ConverterTableInterpreterFactory
{
    /**
     * Creates an interpreter for a single entity converter table
     * 
     * @param - converterTable
     * 
     * @return ConverterProperties
     */
    public ConverterProperties getSingleEntityConverterTableInterpreter(ConverterRoot converterTable);
    
    /**
     * Creates an interpreter for a Entity Evaluation converter table
     * 
     * @param - converterTable
     * 
     * @return ConverterProperties
     */
    public ConverterProperties getEntityEvaluationConverterTableInterpreter(ConverterRoot converterTable);
    
    /**
     * Creates a full interpreter for a Entity Evaluation converter table
     * 
     * @param - converterTable
     * 
     * @return ConverterProperties
     */
    public ConverterProperties getEntityEvaluationConverterTableFullInterpreter(ConverterRoot converterTable);
    
    /**
     * Creates an interpreter for a BDV18 converter table
     * 
     * @param - converterTable
     * 
     * @return ConverterProperties
     */
    public ConverterProperties getBDV18ConverterTableInterpreter(ConverterRoot converterTable);
}
