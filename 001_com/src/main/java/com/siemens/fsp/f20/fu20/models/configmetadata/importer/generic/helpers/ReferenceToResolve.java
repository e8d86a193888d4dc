package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic.helpers;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A helper class holding information about a single inter-object dependency.
 *
 */
public class ReferenceToResolve {

    /**
     * The object that owns the reference and receives the resolved target.
     */
    private EObject    _object;
    private EReference _reference;
    /**
     * Raw id text, matched against the string form of the target's ID attribute.
     */
    private String     _destinationId;


    /**
     * No argument is checked; the resolver relies on the reference being non-null.
     */
    public ReferenceToResolve(EObject object, EReference reference, String destinationId) {
        _object = object;
        _reference = reference;
        _destinationId = destinationId;
    }

    /**
     * Returns the object which contains the reference
     */
    public EObject getObject() {
        return _object;
    }

    /**
     * Returns the selected destination id
     */
    public String getDestinationId() {
        return _destinationId;
    }

    /**
     * Returns the EReference we are processing
     */
    public EReference getReference() {
        return _reference;
    }

    @Override
    public String toString() {
        return "ReferenceToResolve[object=" + _object + ", reference=" + _reference + ", destinationId="
                + _destinationId + "]";
    }

}
