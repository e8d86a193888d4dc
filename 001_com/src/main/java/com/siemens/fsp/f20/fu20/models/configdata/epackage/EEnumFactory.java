package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Factory object for the creation of EEnum objects.
 */
final class EEnumFactory {
//---------------------------------------------------------------------
// class constants
//---------------------------------------------------------------------

    private EEnumFactory() {
        // not to be instantied
    }

    private static final Log logger = LogFactory.getLog(EEnumFactory.class);

//---------------------------------------------------------------------
// public methods
//---------------------------------------------------------------------

    /**
     * The EEnum returned by this method must already contain all the literals which come from the enum datatype
     * from the metadata.
     * 
     * @param dataType - an EnumType or EnumLikeBaseType, must not be null
     * @param ePackage - must not be null
     * @return the created EEnum with all its literals
     */
    static EEnum createEEnum(DataType dataType, BaseConfigDataEPackage ePackage) {
        // use a simple assert - this is an internal E package and we must not endure instable user data to get that far
        Assert.isNotNull(dataType, "dataType==null");
        Assert.isNotNull(ePackage, "ePackage==null");
        // Only enum-like data types are allowed; anything else fails here instead of producing an
        // empty EEnum.
        Assert.isLegal(dataType instanceof EnumType || dataType instanceof EnumLikeBaseType);

        // get the class which we have to use as a foundation
        Class<?> instanceClass = dataType.getInstanceClass();
        List<EnumValue> values = null;
        if (dataType instanceof EnumType) {
            values = ((EnumType)dataType).getEnumValues();
        } else {
            values = ((EnumLikeBaseType)dataType).getEnumValues();
        }

        EEnum eenum = ePackage.getEcoreFactory().createEEnum();
        eenum.setName(dataType.getTypeName());
        for (EnumValue value : values) {
            try {

                EEnumLiteral literal = null;
                // A custom instance class must be an EEnumLiteral subtype with a public
                // no-argument constructor, otherwise the cast or newInstance fails.
                if ((instanceClass == null) || (instanceClass == EEnumLiteral.class)) {
                    // no special literal class: use the standard EEnumLiteral
                    literal = EcoreFactory.eINSTANCE.createEEnumLiteral();

                } else {

                    // a native class is given for the enumeration literals
                    literal = (EEnumLiteral)instanceClass.newInstance();
                }
                literal.setName(value.getName());
                // The metadata index becomes the literal value, so ConfigDataEPackageFactory's
                // fallback takes getELiterals().get(0), the first in metadata order, not value 0.
                literal.setValue(value.getIndex());
                eenum.getELiterals().add(literal);

            } catch (InstantiationException exception) {
                logger.error(new StringBuilder(".createEEnum ").append(exception.getMessage()).toString());
                // A literal that cannot be instantiated aborts the whole package build rather than
                // producing an incomplete enum.
                throw new RuntimeException(exception);
            } catch (IllegalAccessException exception) {
                logger.error(new StringBuilder(".createEEnum").append(exception.getMessage()).toString());
                throw new RuntimeException(exception);
            }
        }
        return eenum;
    }
}
