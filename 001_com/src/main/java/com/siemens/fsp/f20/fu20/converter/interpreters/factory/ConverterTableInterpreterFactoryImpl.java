/*
 * Lazily created singleton factory that builds interpreters over a given converter table, one
 * getter per table kind. Each getter constructs a new interpreter on every call, so two calls with
 * the same table yield distinct objects. The results are exposed only as ConverterProperties,
 * which combines the feature, element type, executive and action parts.
 */
package com.siemens.fsp.f20.fu20.converter.interpreters.factory;

import com.siemens.fsp.f20.fu20.converter.interpreters.BDV18ConverterTableInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.EntityEvaluationConverterTableFullInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.EntityEvaluationConverterTableInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.SingleEntityConverterTableInterpreter;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

public class ConverterTableInterpreterFactoryImpl implements ConverterTableInterpreterFactory
{
    /**
     * Stays null until the first getInstance call creates the instance.
     */
    private static ConverterTableInterpreterFactory _converterTableInterpreterFactory = null;
    
    /**
     * Returns the singleton instance of the Converter table interpreter factory.
     * 
     */
    public static ConverterTableInterpreterFactory getInstance()
    {
        // After the first call assigns the field, every later call returns that same object.
        if (_converterTableInterpreterFactory == null)
        {
            _converterTableInterpreterFactory = new ConverterTableInterpreterFactoryImpl();
        }
        return _converterTableInterpreterFactory;
    }
    
    public ConverterProperties getBDV18ConverterTableInterpreter(ConverterRoot converterTable)
    {
        // The concrete type is hidden behind ConverterProperties, so callers see only the combined
        // interface.
        BDV18ConverterTableInterpreter interpreter = new BDV18ConverterTableInterpreter(converterTable);
        return interpreter;
    }

    public ConverterProperties getEntityEvaluationConverterTableFullInterpreter(ConverterRoot converterTable)
    {
        // Pairs with the non-full Entity Evaluation getter below; the caller chooses between the
        // two interpreter variants.
        EntityEvaluationConverterTableFullInterpreter interpreter = new EntityEvaluationConverterTableFullInterpreter(converterTable);
        return interpreter;
    }
    
    public ConverterProperties getEntityEvaluationConverterTableInterpreter(ConverterRoot converterTable)
    {
        EntityEvaluationConverterTableInterpreter interpreter = new EntityEvaluationConverterTableInterpreter(converterTable);
        return interpreter;
    }

    public ConverterProperties getSingleEntityConverterTableInterpreter(ConverterRoot converterTable)
    {
        SingleEntityConverterTableInterpreter interpreter = new SingleEntityConverterTableInterpreter(converterTable);
        return interpreter;
    }
}
