/*
 * Decides which structural features are dropped during export or merge, using a set of
 * feature/EClass pairs filled in the constructor. The set is consulted only for Feature objects
 * marked as inherited from a super EOI type. A pair with a null class matches the feature on any
 * class.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.common.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.common.ExportFilter;
import com.siemens.fsp.turia.common.utils.Pair;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Default {@link ExportFilter} implementation that excludes a fixed set of attributes and references of features
 * inherited from a super EOI type.
 *  
 */
public class DefaultExportFilterImpl implements ExportFilter {

    /**
     * Entries with a null container apply to every class. The others apply only when the object's
     * eClass() equals Property or Reference, because the lookup builds a pair from the object's
     * own EClass.
     */
    public DefaultExportFilterImpl() {
        exclude(ConfigMetadataPackage.eINSTANCE.getFeature_IsPersistentObj(), null);
        exclude(ConfigMetadataPackage.eINSTANCE.getFeature_Category(), null);
        
        exclude(ConfigMetadataPackage.eINSTANCE.getProperty_DataType(), ConfigMetadataPackage.eINSTANCE.getProperty());

        exclude(ConfigMetadataPackage.eINSTANCE.getProperty_IsConstantObj(), ConfigMetadataPackage.eINSTANCE.getProperty());
        exclude(ConfigMetadataPackage.eINSTANCE.getProperty_WriteAccessObj(), ConfigMetadataPackage.eINSTANCE.getProperty());
        exclude(ConfigMetadataPackage.eINSTANCE.getProperty_ConfigOverwriteObj(), ConfigMetadataPackage.eINSTANCE.getProperty());

        exclude(ConfigMetadataPackage.eINSTANCE.getReference_Scope(), ConfigMetadataPackage.eINSTANCE.getReference());

        exclude(ConfigMetadataPackage.eINSTANCE.getReference_OppositeName(), ConfigMetadataPackage.eINSTANCE.getReference());
        exclude(ConfigMetadataPackage.eINSTANCE.getReference_PrimaryObj(), ConfigMetadataPackage.eINSTANCE.getReference());

        exclude(ConfigMetadataPackage.eINSTANCE.getReference_GenerateObj(), ConfigMetadataPackage.eINSTANCE.getReference());
        exclude(ConfigMetadataPackage.eINSTANCE.getReference_CommandDestinationObj(), ConfigMetadataPackage.eINSTANCE.getReference());

        exclude(ConfigMetadataPackage.eINSTANCE.getChildGroupOrReference_Type(), null);
    }
    
    /**
     * Field initializers run before the constructor body, so this set already exists when the
     * constructor calls exclude.
     */
    private final Set<Pair<EStructuralFeature, EClass>> excluded = new HashSet<>();
    
    
    /**
     * Adding the same pair twice has no effect since the target is a set.
     */
    private void exclude(EStructuralFeature feature, EClass container) {
        Pair<EStructuralFeature, EClass> tuple = new Pair<>(feature, container);
        excluded.add(tuple);
    }

    /**
     * Always true, so inclusion never narrows the export; only isExcluded filters.
     */
    @Override
    public boolean isIncluded(EObject eObject, EStructuralFeature feature) {
        // every feature is included
        return true;
    }
    
    @Override
    public boolean isExcluded(EObject eObject, EStructuralFeature feature) {
        // only features inherited from the super EOI type are filtered; the feature/container pair
        // (or the feature alone) is looked up in the exclusion table
        if (isInheritedEOMFeature(eObject)) {
            // Example: an inherited Property with the DataType feature builds (DataType, Property)
            // and finds it directly. Category is found only by the second lookup with a null
            // class.
            return lookup(excluded, new Pair<>(feature, eObject==null?null:eObject.eClass()));
        }
        return false;
    }
    
    /**
     * Objects that are not Feature instances, including null, are never treated as inherited and
     * so are never excluded.
     */
    private boolean isInheritedEOMFeature(EObject eObject) {
        if (eObject instanceof Feature) {
            Feature feature = (Feature) eObject;
            return feature.isInheritedFromSuperEOIType();
        }
        return false;
    }
    
    /**
     * Two-step lookup: the exact feature/class pair first, then the same feature with a null class
     * as a wildcard. The lookup builds new pairs, so it relies on Pair comparing its elements by
     * value.
     */
    private boolean lookup(Set<Pair<EStructuralFeature, EClass>> table, Pair<EStructuralFeature, EClass> tuple) {
        if (table.contains(tuple)) {
            return true;
        }
        return table.contains(new Pair<EStructuralFeature, EClass>(tuple.getLeft(), null));
    }
    
}
