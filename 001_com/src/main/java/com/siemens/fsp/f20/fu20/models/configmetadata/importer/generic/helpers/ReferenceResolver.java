/*
 * Fills in EMF references on objects inside a ConfigMetadata tree, working from string destination
 * ids. At construction the whole containment tree is indexed once into a map. Each key is the name
 * of the class that declares an object's ID attribute, a dot, and the ID as a string.
 * resolveReferences walks the given list and asks the optional ReferencedObjectLocator first, then
 * falls back to that map. It either stores the found object or logs an error. The list and the map
 * are both cleared at the end, so one instance resolves a single batch.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.ReferencedObjectLocator;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Resolves {@link ReferenceToResolve references to resolve}.
 *
 */
public class ReferenceResolver {

    private static final Log logger = LogFactory.getLog(ReferenceResolver.class);

    private ConfigMetadata          _configMetadata = null;
    private ReferencedObjectLocator _locator        = null;
    /**
     * Built in the constructor from the metadata contents and emptied by resolveReferences, so a
     * later call on the same instance finds nothing here.
     */
    Map<String, EObject>            _idToObjectMap  = null;


    public static ReferenceResolver create(ConfigMetadata configMetadata, ReferencedObjectLocator locator) {
        return new ReferenceResolver(configMetadata, locator);
    }

    private ReferenceResolver(ConfigMetadata configMetadata, ReferencedObjectLocator locator) {
        Assert.isNotNull(configMetadata);
        _configMetadata = configMetadata;
        _idToObjectMap = createIdToObjectMap();
        _locator = locator;
    }

    public void resolveReferences(List<ReferenceToResolve> refList) {
        for (ReferenceToResolve refToResolve : refList) {
            resolveReference(refToResolve, _idToObjectMap);
        }
        // Clearing the caller's list drops every entry, including the ones that stayed unresolved
        // and were only logged.
        refList.clear();
        _idToObjectMap.clear();
    }

    private void resolveReference(ReferenceToResolve refToResolve, Map<String, EObject> idToObjectMap) {
        EReference ref = refToResolve.getReference();
        EObject destination = findReferencedObject(refToResolve, idToObjectMap);
        if (destination != null) {
            // For a many-valued reference the target is appended to the live list; for a
            // single-valued one any previous value is overwritten.
            if (ref.isMany()) {
                ((List<EObject>) refToResolve.getObject().eGet(ref)).add(destination);
            } else {
                refToResolve.getObject().eSet(ref, destination);
            }
        } else {
            logger.error(".resolveReferences: referenced object not found, destination=" + refToResolve.getDestinationId()
                    + ", referenceName=" + refToResolve.getReference().getName() + ", object="
                    + EOMUtils.getAsString(refToResolve.getObject()));
        }
    }

    private Map<String, EObject> createIdToObjectMap() {
        Map<String, EObject> map = new HashMap<String, EObject>();
        TreeIterator<EObject> treeItr = _configMetadata.eAllContents();
        while (treeItr.hasNext()) {
            EObject eobj = treeItr.next();
            EClass objEClass = eobj.eClass();
            boolean objectDone = false;
            Iterator<EAttribute> attrItr = objEClass.getEAllAttributes().iterator();
            // Only the first ID attribute counts. objectDone stops the scan even when that ID is
            // null, so such an object is never indexed.
            while (!objectDone && attrItr.hasNext()) {
                EAttribute eattribute = attrItr.next();
                if (eattribute.isID()) {
                    EDataType datatype = eattribute.getEAttributeType();
                    Object id = eobj.eGet(eattribute);
                    if (id != null) {
                        String sid = datatype.getEPackage().getEFactoryInstance().convertToString(datatype, id);
                        // The key uses the class that declares the ID, not the object's own class.
                        // For example, an object of Sub whose ID attribute is declared in Base
                        // with value x is stored as Base.x. Equal keys overwrite each other, so
                        // the last object visited wins.
                        String key = eattribute.getEContainingClass().getName() + "." + sid;
                        map.put(key, eobj);
                    }
                    objectDone = true;
                }
            }
        }
        return map;
    }

    private EObject findReferencedObject(ReferenceToResolve refToResolve, Map<String, EObject> idToObjectMap) {
        EObject foundObject = null;
        // A non-null result from the locator takes priority over the id map.
        if (_locator != null) {
            foundObject = _locator.find(refToResolve, _configMetadata);
        }
        if (foundObject == null) {
            EReference ref = refToResolve.getReference();
            EClass destinationEClass = ref.getEReferenceType();
            String destinationId = refToResolve.getDestinationId();
            // The reference type is tried first, then its supertypes, so that keys built from an
            // inherited ID still match. For a reference typed Sub and id x, the lookups are Sub.x
            // and then each supertype, such as Base.x, stopping at the first hit.
            List<EClass> searchHierarchy = new LinkedList<EClass>(destinationEClass.getEAllSuperTypes());
            searchHierarchy.add(0, destinationEClass);
            for (EClass clazz : searchHierarchy) {
                foundObject = idToObjectMap.get(clazz.getName() + "." + destinationId);
                if (foundObject != null) {
                    break;
                }
            }
        }
        return foundObject;
    }

}
