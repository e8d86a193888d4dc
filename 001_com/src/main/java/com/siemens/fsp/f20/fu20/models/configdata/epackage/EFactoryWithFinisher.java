package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This factory class is enhanced by a finishInitialization() method
 * which performes late stage construction of {@link EObject} instances
 * (e.g., initialization of default values.)
 * <br>
 * Because the create() method would not provide sufficient information for the feature related
 * initializations, these activities have to be performed {@link #finishInitialization(EObject)}
 * after the {@link #create(EClass)} method has been called.<br>
 */
public interface EFactoryWithFinisher extends EFactory {

    /**
     * This behaves exactly like {@link EFactory#create(EClass)} but allows more control of the EMF and Feature
     * initialization. The {@link #finishInitialization(EObject)} is invoked if the parameter is false.
     * 
     * @param eClass - defines the Meta-dataefinition from the corresponding Metamodel
     * @param noInitialization - if true, the finishInitialization() is not called
     * @return an EObject instance constructed according to the eClass and the feature specific default values
     * @see EFactory#create(EClass)
     */
    EObject create(EClass eClass, boolean noInitialization);

    /**
     * Initialize the features of an {@link EObject} created by {@link EFactory#create(EClass)}
     * with their default values.
     * 
     * @param eObject
     */
    void finishInitialization(EObject eObject);

    /**
     * This behaves exactly like {@link #finishInitialization(EObject)} but allows omission of certain features.
     * 
     * @see #finishInitialization(EObject)
     * @param eObject
     * @param omitFeatures - if not null, the EStructuralFeature instances in the set will not receive a default value
     */
    void finishInitialization(EObject eObject, Set<EStructuralFeature> omitFeatures);
}
