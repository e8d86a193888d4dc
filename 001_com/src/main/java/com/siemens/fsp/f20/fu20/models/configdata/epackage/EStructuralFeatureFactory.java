package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is a factory for all kinds of
 * {@link EStructuralFeature}.<br/>
 * Depending on the given {@link Feature} type it will deliver the
 * corresponding {@link EStructuralFeature}, or <code>null</code> in case of
 * an error
 */
final class EStructuralFeatureFactory {

    /**
     * A private constructor means the class is used only through its static create methods.
     */
    private EStructuralFeatureFactory() {
    }

    /**
     * Creates a EStructuralFeature of type Property
     * 
     * @param property
     *            the property to get the data from
     * @param ePackage
     *            the ePackage to be used to get the EAttribute from
     * 
     * @return the created EAttribute or <code>null</code> in case of an error
     */
    static EAttribute createProperty(Property property, BaseConfigDataEPackage ePackage) {

        Assert.isNotNull(property, "property==null");
        Assert.isNotNull(ePackage, "ePackage==null");

        // A property with no data type yields null rather than an exception, and callers have to
        // treat null as "no feature".
        final DataType dt = property.getDataType();
        if (dt == null) {
            return null;
        }
        // Any unknown type name also yields null, in the same way as a missing data type.
        final EDataType datatype = getEDataType(property.getDataType().getTypeName(), ePackage);
        if (datatype == null) {
            return null;
        }
        // The attribute is built with the Ecore factory of the given package, and the type is set
        // after setFeature has copied the name and bounds.
        final EAttribute eAttribute = ePackage.getEcoreFactory().createEAttribute();
        setFeature(property, eAttribute);
        eAttribute.setEType(datatype);
        eAttribute.setDerived(false);
        eAttribute.setTransient(false);
        eAttribute.setID(false);
        return eAttribute;
    }

    /**
     * Creates a EStructuralFeature of type Reference
     * 
     * @param reference
     *            the reference to get the data from
     * @param ePackage
     *            the ePackage to be used to get the EReference from
     * 
     * @return the created EReference
     */
    static EReference createReference(Reference reference, BaseConfigDataEPackage ePackage) {

        Assert.isNotNull(reference, "reference==null");
        Assert.isNotNull(ePackage, "ePackage==null");

        // The referenced type is not null-checked, so a reference without a type makes getTypeName
        // throw a NullPointerException.
        final EOIType referencedType = reference.getType();
        final EReference eReference = ePackage.getEcoreFactory().createEReference();
        // The cast fails with a ClassCastException if the name resolves to a data type instead of
        // a class; if the name is not found, the EType becomes null.
        final EClass referencedEClass = (EClass) ePackage.getEClassifier(referencedType.getTypeName());
        setFeature(reference, eReference);
        eReference.setEType(referencedEClass);
        eReference.setContainment(false);
        // A primary reference is stored as a plain reference, while a non-primary one is marked
        // derived.
        eReference.setDerived(!reference.isPrimary()); // secondary references are derived
        eReference.setResolveProxies(true);
        eReference.setTransient(false);
        return eReference;
    }

    /**
     * Creates a EStructuralFeature of type ChildGroup
     * 
     * @param childGroup
     *            the child group data
     * @param ePackage
     *            the ePackage to be used
     * @return the EReference type
     */
    static EReference createChildGroup(ChildGroup childGroup, BaseConfigDataEPackage ePackage) {
        // Unlike the other create methods, this one does not assert its arguments, so a null child
        // group or package fails at the first call made on it.
        final EOIType referencedType = childGroup.getType();
        final EReference eReference = ePackage.getEcoreFactory().createEReference();
        setFeature(childGroup, eReference);
        eReference.setEType(ePackage.getEClassifier(referencedType.getTypeName()));
        // Containment makes the child group own its elements, which is what separates it from the
        // cross-reference that createReference builds.
        eReference.setContainment(true);
        eReference.setDerived(false);
        eReference.setResolveProxies(true);
        eReference.setTransient(false);
        return eReference;
    }

    /**
     * Sets the feature part of an {@link EStructuralFeature}.
     */
    private static void setFeature(Feature feature, EStructuralFeature eStructuralFeature) {
        eStructuralFeature.setName(feature.getName());
        eStructuralFeature.setChangeable(true);
        eStructuralFeature.setLowerBound(feature.getLowerBound());
        eStructuralFeature.setUpperBound(feature.getUpperBound());
        eStructuralFeature.setOrdered(true);
        // Unique is false, so a multi-valued feature may hold the same value more than once.
        eStructuralFeature.setUnique(false);
        eStructuralFeature.setUnsettable(false);
        eStructuralFeature.setVolatile(false);

    }

    /**
     * Lower-case, capitalised and short spellings all map to the boxed Ecore types, so an unset
     * value can be null. Any other name is looked up in the package, and null is returned unless
     * that lookup finds a data type.
     */
    private static EDataType getEDataType(String datatype, BaseConfigDataEPackage ePackage) {
        if ("long".equals(datatype)) {
            return ePackage.getEcorePackage().getELongObject();
        } else if ("Long".equals(datatype)) {
            return ePackage.getEcorePackage().getELongObject();
        } else if ("int".equals(datatype)) {
            return ePackage.getEcorePackage().getEIntegerObject();
        } else if ("Int".equals(datatype)) {
            return ePackage.getEcorePackage().getEIntegerObject();
        } else if ("Integer".equals(datatype)) {
            return ePackage.getEcorePackage().getEIntegerObject();
        } else if ("short".equals(datatype)) {
            return ePackage.getEcorePackage().getEShortObject();
        } else if ("Short".equals(datatype)) {
            return ePackage.getEcorePackage().getEShortObject();
        } else if ("byte".equals(datatype)) {
            return ePackage.getEcorePackage().getEByteObject();
        } else if ("Byte".equals(datatype)) {
            return ePackage.getEcorePackage().getEByteObject();
        } else if ("string".equals(datatype)) {
            return ePackage.getEcorePackage().getEString();
        } else if ("String".equals(datatype)) {
            return ePackage.getEcorePackage().getEString();
        } else if ("bool".equals(datatype)) {
            return ePackage.getEcorePackage().getEBooleanObject();
        } else if ("boolean".equals(datatype)) {
            return ePackage.getEcorePackage().getEBooleanObject();
        } else if ("Boolean".equals(datatype)) {
            return ePackage.getEcorePackage().getEBooleanObject();
        } else {
            EClassifier classifier = ePackage.getEClassifier(datatype);
            if (classifier instanceof EDataType) {
                return (EDataType) classifier;
            }
        }
        return null;
    }

}
