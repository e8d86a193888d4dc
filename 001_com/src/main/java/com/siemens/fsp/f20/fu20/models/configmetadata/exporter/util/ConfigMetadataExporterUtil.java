/*
 * Static helpers for reflective export of EMF objects. One strips an "Impl" suffix from a name,
 * and another takes the feature part of a two-part dotted variable. A third gathers the
 * non-containment features declared along an object's chain of non-interface supertypes, using
 * getSuperType to pick each next class.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

public class ConfigMetadataExporterUtil {

    /**
     * The suffix test ignores case but removes exactly four characters. For example, "NodeImpl"
     * and "Nodeimpl" both give "Node", "Impl" gives "", and "Node" is returned unchanged.
     */
    public static String getInterfaceName(final String implName) {
        String retVal = implName;
        if (retVal.toLowerCase().endsWith("Impl".toLowerCase())) {
            retVal = retVal.substring(0, retVal.length() - "Impl".length());
        }
        return retVal;
    }

    /**
     * The input needs exactly one dot: "Node.name" gives "name". "name" and "a.b.c" fail the
     * Assert, and so does "Node.", because split drops the trailing empty part and leaves one
     * element.
     */
    public static String extractFeatureFromVariable(final String variable) {
        final String[] variableParts = variable.split("\\.");
        Assert.isTrue(variableParts.length == 2);
        return variableParts[1];
    }

    /**
     * Walks from the object's class up through its superclasses, gathering own features but
     * skipping containment references. Stops after mostParentClass, or at EObject or the topmost
     * class when mostParentClass is never reached.
     */
    @SuppressWarnings("unchecked")
    public static List<EStructuralFeature> collectAllDefinedFeaturesInclusive(
                                                                              final EObject object,
                                                                              final EClass mostParentClass) {
        EClass eClass = object.eClass();
        final List<EStructuralFeature> features = new ArrayList<EStructuralFeature>();
        // The check is by identity against EObject's EClass, so EObject's own features are never
        // added.
        while (eClass != EcorePackage.eINSTANCE.getEObject()) {
            final List<EStructuralFeature> eClassFeatures = eClass.getEStructuralFeatures();
            for (final EStructuralFeature feature : eClassFeatures) {
                if (feature instanceof EReference) {
                    final EReference reference = (EReference)feature;
                    if (reference.isContainment()) {
                        continue;
                    }
                }
                features.add(feature);
            }
            final EClass superType = getSuperType(eClass);
            // Own features are added before this test, so mostParentClass's features are included.
            // The result lists the subclass's features first, then each ancestor's in turn.
            if (eClass == mostParentClass || superType == eClass) {
                return features;
            }
            eClass = superType;
        }
        return features;
    }

    /**
     * Returns the first non-interface supertype. With none, it returns the class itself, which
     * ends the walk above at that class.
     */
    @SuppressWarnings("unchecked")
    public static EClass getSuperType(final EClass eClass) {
        // Only the first non-interface supertype is followed. Features declared on interface
        // supertypes are therefore never gathered by the walk above.
        for (final EClass superType : eClass.getESuperTypes()) {
            if (!superType.isInterface()) {
                return superType;
            }
        }
        return eClass;
    }

}
