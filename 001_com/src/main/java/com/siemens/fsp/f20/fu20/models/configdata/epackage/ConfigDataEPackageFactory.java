package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataFactory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigdataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Set;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * This is a special version of a factory for the ConfigDataEPackage.
 * All objects are created as {@link ConfigElement} instances whose EClass is then set to the
 * requested EClass; afterwards the attributes get their default values.
 */
class ConfigDataEPackageFactory extends EFactoryImpl implements EFactoryWithFinisher {

    /**
     * call create with default parameter
     * 
     * @param eClass - defines the EClass definition from the corresponding EcorePackage
     * @return an EObject instance constructed according to the eClass and the feature specific default values
     * @see EFactoryWithFinisher#create(EClass)
     */
    @Override
    public EObject create(EClass eClass) {
        return create(eClass, false);
    }

    /**
     * Create an EObject for the given EClass.
     * 
     * @param eClass - defines the EClass definition from the corresponding EcorePackage
     * @param noInitialization - if true, finishInitialization() is not called
     * @return an EObject instance constructed according to the eClass and the feature specific default values
     * @see EFactoryWithFinisher#create(EClass, boolean)
     */
    @Override
    public EObject create(EClass eClass, boolean noInitialization) {

        // Only EClasses of the package this factory is registered with are accepted.
        if (getEPackage() != eClass.getEPackage())
            throw new IllegalArgumentException("The class '" + eClass.getName()
                + "' is not a valid classifier");

        // store the generated object in "eObject"
        EObject eObject = createInternal(eClass);

        // dynamic creation of {@link EObject}
        if (eObject != null) {
            ((InternalEObject)eObject).eSetClass(eClass);
            if (!noInitialization) {
                this.finishInitialization(eObject);
            }
            return eObject;
        }

        return basicCreate(eClass);
    }

    /**
     * There is only a single implementation class in the current model: every object is created as
     * {@link ConfigElement}, independent of the given eClass.
     *  
     * @param eClass - the requested EClass
     * @return a new {@link ConfigElement}
     */
    private EObject createInternal(EClass eClass) {
        // Every object is a ConfigElement regardless of eClass; create() then switches its class,
        // so the result never is null and basicCreate is not reached in practice.
        return ConfigdataFactory.eINSTANCE.create((EClass)ConfigdataPackage.eINSTANCE
            .getEClassifier(BaseConfigDataEPackage.TOOL_BASE_CLASS));
    }

    @Override
    public void finishInitialization(EObject ePackageConfigModel12Element) {
        // A null omit set means every attribute is initialized.
        finishInitialization(ePackageConfigModel12Element, null);
    }

    /**
     * Set the default values of all single-valued, non-ID attributes of the element.
     *  
     * @param ePackageConfigModel12Element
     * @param omitFeatures - features which do not receive a default value (may be null)
     */
    @Override
    public void finishInitialization(EObject ePackageConfigModel12Element, Set<EStructuralFeature> omitFeatures) {

        for (EStructuralFeature feature : ePackageConfigModel12Element.eClass().getEAllStructuralFeatures()) {

            if ((omitFeatures != null) && omitFeatures.contains(feature)) {
                continue;
            }

            if (!(feature instanceof EAttribute)) {
                // only attributes get default values
                continue;
            }

            EAttribute attr = (EAttribute)feature;

            // IDs are not initialized; the default of the element type's property takes precedence
            // over the default of the EAttribute
            if (!attr.isID()) {
                String defaultString = attr.getDefaultValueLiteral();
                if (ePackageConfigModel12Element instanceof ConfigElement) {
                    Property property =
                        ((ConfigElement)ePackageConfigModel12Element).getElementType().getProperty(
                            attr.getName());
                    if (property != null) {
                        // A property default overrides the attribute literal, even when it is
                        // null; then the empty-string branch below is used.
                        defaultString = property.getDefault();
                    }
                }

                if (!attr.isMany()) {
                    EDataType dataType = attr.getEAttributeType();
                    EFactory factory = dataType.getEPackage().getEFactoryInstance();
                    if (defaultString != null) {
                        Object value = null;
                        try {
                            value = factory.createFromString(dataType, defaultString);
                        } catch (IllegalArgumentException e) {
                            // For an invalid enum default the first literal is used (the list must
                            // not be empty); for other types value stays null and null is set.
                            if (dataType instanceof EEnum) {
                                // invalid enum default value
                                // take the first literal as a fallback value
                                value = ((EEnum)dataType).getELiterals().get(0);
                            }
                        }
                        // update the current data object with the default string (if it was not null)
                        ePackageConfigModel12Element.eSet(attr, value);
                    } else {
                        // With no default, the type's value for "" is used if not null, e.g. an
                        // empty String.
                        Object value = null;
                        try {
                            value = factory.createFromString(dataType, "");
                        } catch (IllegalArgumentException e) {
                            // "" is not a valid value of this type; the attribute is left unset
                        }
                        if (value != null) {
                            // update the current data object only if a not null value has been created
                            ePackageConfigModel12Element.eSet(attr, value);
                        }
                    }
                }
            }
        }
    }
}
