/*
 * Acts as the model factory of the converter package: it creates an instance of each model class
 * from its EClass and converts the values of six enumeration data types to and from their
 * literals. init prefers the factory already registered in the global package registry, so callers
 * share that instance; a new one is made only when none is found or the lookup fails. create,
 * createFromString and convertToString all dispatch on the classifier ID defined in
 * ConverterPackage. Each typed create method just makes the matching Impl object, so a new model
 * class needs both a case in create and its own create method.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteAffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.FilterMethod;
import com.siemens.fsp.f20.fu20.models.converter.FilterType;
import com.siemens.fsp.f20.fu20.models.converter.Move;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.PropertyData;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model factory: it creates the model objects and converts the
 * enumerations from and to their literals. <!-- end-user-doc -->
 */
public class ConverterFactoryImpl extends EFactoryImpl implements ConverterFactory
{
    /**
     * @return the factory registered for the package, or a new one
     */
    public static ConverterFactory init()
    {
        // Any exception from the registry lookup, such as a ClassCastException when the registered
        // factory is of another type, is logged instead of thrown.
        try
        {
            ConverterFactory theFactory = (ConverterFactory) EPackage.Registry.INSTANCE.getEFactory("http:///com/siemens/fsp/f20/fu20/models/converter.ecore");
            if (theFactory != null)
            {
                return theFactory;
            }
        }
        catch (Exception exception)
        {
            EcorePlugin.INSTANCE.log(exception);
        }
        // The fallback factory is not put in the registry here, so another call under the same
        // conditions builds another instance.
        return new ConverterFactoryImpl();
    }

    public ConverterFactoryImpl()
    {
        super();
    }

    @Override
    public EObject create(EClass eClass)
    {
        // The classifier ID selects the class within the converter package. An ID with no case,
        // such as one of a class that cannot be instantiated, reaches the default branch.
        switch (eClass.getClassifierID())
        {
            case ConverterPackage.CONVERTER_ROOT:
                return createConverterRoot();
            case ConverterPackage.FEATURE_CONVERTER_PROPERTIES:
                return createFeatureConverterProperties();
            case ConverterPackage.MOVE:
                return createMove();
            case ConverterPackage.VALUE_CONVERTER:
                return createValueConverter();
            case ConverterPackage.PARAMETER:
                return createParameter();
            case ConverterPackage.FEATURE_RULE:
                return createFeatureRule();
            case ConverterPackage.ELEMENT_INSTANCE_FILTER_LIST:
                return createElementInstanceFilterList();
            case ConverterPackage.ELEMENT_INSTANCE_FILTER:
                return createElementInstanceFilter();
            case ConverterPackage.PROPERTY_OR_PATH_VALUE:
                return createPropertyOrPathValue();
            case ConverterPackage.FILTER_METHOD:
                return createFilterMethod();
            case ConverterPackage.ACTION_METHOD:
                return createActionMethod();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES:
                return createElementTypeConverterProperties();
            case ConverterPackage.RULE:
                return createRule();
            case ConverterPackage.AFFECTED_ATTRIBUTE:
                return createAffectedAttribute();
            case ConverterPackage.ENTITY_MAPPING_RULE:
                return createEntityMappingRule();
            case ConverterPackage.DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE:
                return createDirectlyOverwriteAffectedAttribute();
            case ConverterPackage.ELEMENT_TYPE_DATA:
                return createElementTypeData();
            case ConverterPackage.PROPERTY_DATA:
                return createPropertyData();
            default:
                // The message names the class, which helps tell a wrong EClass from a missing
                // case.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue)
    {
        // Each enum's get looks a literal up by its text; createEnum then turns a failed lookup
        // into an exception, so an unknown literal is never stored as null.
        switch (eDataType.getClassifierID())
        {
            case ConverterPackage.BOOLEAN_VALUES:
                return createEnum(eDataType, initialValue, BooleanValues.get(initialValue));
            case ConverterPackage.DIRECTLY_OVERWRITE_VALUES:
                return createEnum(eDataType, initialValue, DirectlyOverwriteValues.get(initialValue));
            case ConverterPackage.FILTER_TYPE:
                return createEnum(eDataType, initialValue, FilterType.get(initialValue));
            case ConverterPackage.EXECUTION_ORDER:
                return createEnum(eDataType, initialValue, ExecutionOrder.get(initialValue));
            case ConverterPackage.ATTRIBUTE_TYPE:
                return createEnum(eDataType, initialValue, AttributeType.get(initialValue));
            case ConverterPackage.BEHAVIOR:
                return createEnum(eDataType, initialValue, Behavior.get(initialValue));
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * result is the looked-up enumerator or null. For example, an unknown text for BooleanValues
     * gives null, and the exception names both the text and the data type.
     */
    private static Object createEnum(EDataType eDataType, String initialValue, Object result)
    {
        if (result == null)
        {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue)
    {
        // All six enumerations convert the same way: an enumerator's toString gives its literal,
        // so createFromString can read the text back. A null value gives null instead of an
        // exception.
        switch (eDataType.getClassifierID())
        {
            case ConverterPackage.BOOLEAN_VALUES:
            case ConverterPackage.DIRECTLY_OVERWRITE_VALUES:
            case ConverterPackage.FILTER_TYPE:
            case ConverterPackage.EXECUTION_ORDER:
            case ConverterPackage.ATTRIBUTE_TYPE:
            case ConverterPackage.BEHAVIOR:
                return instanceValue == null ? null : instanceValue.toString();
            default:
                // Data types of other packages, or types of this package without a case, are
                // rejected here in the same way as in createFromString.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public ConverterRoot createConverterRoot()
    {
        // Each create method returns a new object with default feature values that belongs to no
        // container or resource; the caller must add it to one.
        return new ConverterRootImpl();
    }

    @Override
    public FeatureConverterProperties createFeatureConverterProperties()
    {
        return new FeatureConverterPropertiesImpl();
    }

    @Override
    public Move createMove()
    {
        return new MoveImpl();
    }

    @Override
    public ValueConverter createValueConverter()
    {
        return new ValueConverterImpl();
    }

    @Override
    public Parameter createParameter()
    {
        // This creates the converter package's Parameter, which is a different type from the
        // config metadata Parameter of the same simple name.
        return new ParameterImpl();
    }

    @Override
    public FeatureRule createFeatureRule()
    {
        return new FeatureRuleImpl();
    }

    @Override
    public ElementInstanceFilterList createElementInstanceFilterList()
    {
        return new ElementInstanceFilterListImpl();
    }

    @Override
    public ElementInstanceFilter createElementInstanceFilter()
    {
        return new ElementInstanceFilterImpl();
    }

    @Override
    public PropertyOrPathValue createPropertyOrPathValue()
    {
        return new PropertyOrPathValueImpl();
    }

    @Override
    public FilterMethod createFilterMethod()
    {
        return new FilterMethodImpl();
    }

    @Override
    public ActionMethod createActionMethod()
    {
        return new ActionMethodImpl();
    }

    @Override
    public ElementTypeConverterProperties createElementTypeConverterProperties()
    {
        return new ElementTypeConverterPropertiesImpl();
    }

    @Override
    public Rule createRule()
    {
        return new RuleImpl();
    }

    @Override
    public AffectedAttribute createAffectedAttribute()
    {
        return new AffectedAttributeImpl();
    }

    @Override
    public EntityMappingRule createEntityMappingRule()
    {
        return new EntityMappingRuleImpl();
    }

    @Override
    public DirectlyOverwriteAffectedAttribute createDirectlyOverwriteAffectedAttribute()
    {
        return new DirectlyOverwriteAffectedAttributeImpl();
    }

    @Override
    public ElementTypeData createElementTypeData()
    {
        return new ElementTypeDataImpl();
    }

    @Override
    public PropertyData createPropertyData()
    {
        return new PropertyDataImpl();
    }

    @Override
    public ConverterPackage getConverterPackage()
    {
        // Narrows the package inherited from EFactoryImpl to the converter package, so callers get
        // its typed constants without a cast.
        return (ConverterPackage) getEPackage();
    }
}
