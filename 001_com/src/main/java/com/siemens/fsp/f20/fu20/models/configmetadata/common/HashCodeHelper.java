/*
 * Computes structural hash codes for EMF objects and wraps one object in a helper whose equals
 * compares contents through EcoreUtil.equals. Each static entry point builds a new helper, and the
 * helper's hashCode walks the object's class identity and then every structural feature. Lists are
 * folded in order with the same multiplier-31 scheme. The IDAttributeProvider is shared by the
 * whole walk and decides which value stands for each referenced object.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Calculates structural hash codes of EObjects. Non-containment references contribute only the value of the
 * referenced object's id attribute.
 */
public class HashCodeHelper {

    private static final int prime = 31;
    
    /**
     * Order-sensitive fold in the style of List.hashCode: an empty list yields 1, and [a, b]
     * yields 31*(31*1+h(a))+h(b); each element uses the default id provider.
     */
    public static int hashCode(List<? extends EObject> eObjects) {
        int hashCode = 1;
        for (EObject eObject : eObjects) {
            hashCode = prime * hashCode + hashCode(eObject);
        }
        return hashCode;
    }
    
    /**
     * Same fold, but each element is hashed with the given provider; null falls back to the
     * default provider in the constructor.
     */
    public static int hashCode(List<? extends EObject> eObjects, IDAttributeProvider idAttributeProvider) {
        int hashCode = 1;
        for (EObject eObject : eObjects) {
            hashCode = prime * hashCode + hashCode(eObject, idAttributeProvider);
        }
        return hashCode;
    }
    
    /**
     * The cast picks the provider overload; the null provider makes the constructor substitute the
     * factory default.
     */
    public static int hashCode(EObject eObject) {
        return hashCode(eObject, (IDAttributeProvider) null);
    }
    
    /**
     * A new helper is built per call, so nothing is cached between calls.
     */
    public static int hashCode(EObject eObject, IDAttributeProvider idAttributeProvider) {
        return new HashCodeHelper(eObject, idAttributeProvider).hashCode();
    }
    
    private EObject _eObject = null;
    private IDAttributeProvider _idAttributeProvider = null;
    
    public HashCodeHelper(EObject eObject) {
        this(eObject, null);
    }
    
    public HashCodeHelper(EObject eObject, IDAttributeProvider idAttributeProvider) {
        Assert.isNotNull(eObject, "eObject must not be null"); //$NON-NLS-1$
        _eObject = eObject;
        // After construction _idAttributeProvider is never null, which the non-containment branch
        // of hashCode(Object, EStructuralFeature) relies on.
        _idAttributeProvider = idAttributeProvider == null ? IDAttributeProviderFactory.createIDAttributeProvider() : idAttributeProvider;
    }
    
    public EObject getEObject() {
        return _eObject;
    }
    
    /**
     * Two helpers are equal when their wrapped objects are equal under EcoreUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        HashCodeHelper other = (HashCodeHelper) obj;
        if (_eObject == null) {
            if (other._eObject != null) {
                return false;
            }
        } else if (!EcoreUtil.equals(_eObject, other._eObject)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return calcHashCode(_eObject);
    }

    /**
     * Class identity is mixed in first, e.g. classifier id 3 with no package gives 31*1+3 = 34.
     * Then each feature in getEAllStructuralFeatures order adds its value hash followed by its
     * feature id.
     */
    private int calcHashCode(EObject obj) {
        // initial hashCode depending on the particular eClass
        EClass eClass = obj.eClass();
        EPackage ePackage = eClass.getEPackage();
        int hashCode = 1;
        hashCode = prime * hashCode + eClass.getClassifierID();
        // Without a package or namespace URI, only the classifier id identifies the class.
        if (ePackage != null && ePackage.getNsURI() != null) {
            hashCode = prime * hashCode + ePackage.getNsURI().hashCode();
        }
        // do NOT add containment info (create circular hashCode dependencies!!!!)
        // do add attributes and references (non containment)
        EList<EStructuralFeature> features = eClass.getEAllStructuralFeatures();
        for (EStructuralFeature feature : features) {
            // Starting at 1 separates an empty many-valued feature (1) from a null single value
            // (31*1+0 = 31).
            int featureHashCode = 1;
            // - handle all objects-valued features recursively
            // - handle all other data-typed-features by their value
            if (feature.isMany()) {
                @SuppressWarnings("unchecked")
                EList<Object> values = (EList<Object>) obj.eGet(feature);
                for (Object o : values) {
                    // Values are folded in list order, so reordering a list changes the hash.
                    featureHashCode = prime * featureHashCode + hashCode(o, feature);
                }
            } else {
                featureHashCode = prime * featureHashCode + hashCode(obj.eGet(feature), feature);
            }
            hashCode = prime * hashCode + featureHashCode;
            // Mixing in the feature id after the value makes equal values in different features
            // contribute differently.
            hashCode = prime * hashCode + feature.getFeatureID();
        }
        return hashCode;
    }

    /**
     * Hashes one feature value: null gives 0, attribute values use their own hashCode, contained
     * objects recurse into calcHashCode, and non-containment references give the hash of the
     * target's id value. Any other feature kind throws IllegalArgumentException.
     */
    private int hashCode(Object value, EStructuralFeature feature) {
        if (value == null) {
            return 0;
        }
        if (feature instanceof EAttribute) {
            return value.hashCode();
        } else if (feature instanceof EReference) {
            EObject proxy = (EObject) value;
            if (((EReference) feature).isContainment()) {
                return calcHashCode(proxy); // contained object is hashed structurally
            } 
            // Two referenced objects with the same id value contribute the same hash whatever
            // their other contents; with no id attribute or a null id the contribution is 0.
            EStructuralFeature idFeature = _idAttributeProvider.getIdAttribute(proxy.eClass());
            if (idFeature != null) {
                Object idValue = proxy.eGet(idFeature);
                if (idValue != null) {
                    return idValue.hashCode(); // hashCode of id attribute of eobject
                } 
                return 0; // id attribute but value is null
            }
            return 0; // no id attribute, use 0
        } else {
            throw new IllegalArgumentException("Unknow feature type: " + feature); //$NON-NLS-1$
        }
    }
    
}
