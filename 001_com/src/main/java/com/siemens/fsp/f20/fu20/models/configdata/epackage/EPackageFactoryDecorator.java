/*
 * Wraps an EMF factory so that its plain creation, string conversion and every EObject method
 * shown are forwarded to that factory, while deferred creation and later finishing are handed to
 * it only when it also implements EFactoryWithFinisher. The constructor checks the wrapped factory
 * once and keeps the cast result. Callers that want deferral use create with noInitialization and
 * then finishInitialization on the returned element. When the wrapped factory cannot defer,
 * objects come back already initialized and finishing does nothing.
 */
package com.siemens.fsp.f20.fu20.models.configdata.epackage;

import java.util.Set;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class decorates an EPackage factory and provides additional methods to defer initialisation.
 * 
 * @see EFactoryWithFinisher
 */
public class EPackageFactoryDecorator extends EFactoryImpl implements EFactoryWithFinisher {

    /**
     * The wrapped factory. No null check is made here, so a null factory leads to a
     * NullPointerException on the first forwarded call.
     */
    private EFactory _factory = null;
    /**
     * Set only when the wrapped factory implements EFactoryWithFinisher, and then it is the same
     * object as _factory seen through that interface.
     */
    private EFactoryWithFinisher factoryWithFinisher = null;

    /**
     * Constructor.
     * 
     * @param factory
     *            Factory to decorate.
     */
    public EPackageFactoryDecorator(EFactory factory) {
        this._factory = factory;
        if (factory instanceof EFactoryWithFinisher) {
            this.factoryWithFinisher = (EFactoryWithFinisher) factory;
        }
    }

    @Override
    public EObject create(EClass eClass) {
        return this._factory.create(eClass);
    }

    @Override
    public EObject create(EClass eClass, boolean noInitialization) {
        // Without a finisher the noInitialization flag is ignored and plain create is used. The
        // caller then receives a fully initialized object even when it asked for true.
        if (factoryWithFinisher != null) {
            return this.factoryWithFinisher.create(eClass, noInitialization);
        }
        return this._factory.create(eClass);
    }

    @Override
    public void finishInitialization(EObject element) {
        // Does nothing when there is no finisher, which matches the fallback in create, since such
        // objects were already initialized there.
        if (factoryWithFinisher != null) {
            this.factoryWithFinisher.finishInitialization(element);
        }
    }

    @Override
    public void finishInitialization(EObject element, Set<EStructuralFeature> excludedFeatureNames) {
        // The exclusion set is passed on unchanged. Which features it skips is decided by the
        // wrapped factory.
        if (factoryWithFinisher != null) {
            this.factoryWithFinisher.finishInitialization(element, excludedFeatureNames);
        }
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        return this._factory.convertToString(eDataType, instanceValue);
    }

    @Override
    public Object createFromString(EDataType eDataType, String literalValue) {
        return this._factory.createFromString(eDataType, literalValue);
    }

    @Override
    public EPackage getEPackage() {
        return this._factory.getEPackage();
    }

    @Override
    public void setEPackage(EPackage value) {
        // This changes the package of the wrapped factory, not the state this class inherits from
        // EFactoryImpl. getEPackage reads it back from the same wrapped factory.
        this._factory.setEPackage(value);
    }

    @Override
    public EAnnotation getEAnnotation(String source) {
        return this._factory.getEAnnotation(source);
    }

    @Override
    public EList<EAnnotation> getEAnnotations() {
        return this._factory.getEAnnotations();
    }

    @Override
    public TreeIterator<EObject> eAllContents() {
        // From here on, the reflective EObject methods forward to the wrapped factory, so
        // containment, resource and feature values all describe that object rather than this
        // decorator.
        return this._factory.eAllContents();
    }

    @Override
    public EClass eClass() {
        return this._factory.eClass();
    }

    @Override
    public EObject eContainer() {
        return this._factory.eContainer();
    }

    @Override
    public EStructuralFeature eContainingFeature() {
        return this._factory.eContainingFeature();
    }

    @Override
    public EReference eContainmentFeature() {
        return this._factory.eContainmentFeature();
    }

    @Override
    public EList<EObject> eContents() {
        return this._factory.eContents();
    }

    @Override
    public EList<EObject> eCrossReferences() {
        return this._factory.eCrossReferences();
    }

    @Override
    public Object eGet(EStructuralFeature feature) {
        return this._factory.eGet(feature);
    }

    @Override
    public Object eGet(EStructuralFeature feature, boolean resolve) {
        return this._factory.eGet(feature, resolve);
    }

    @Override
    public boolean eIsProxy() {
        return this._factory.eIsProxy();
    }

    @Override
    public boolean eIsSet(EStructuralFeature feature) {
        return this._factory.eIsSet(feature);
    }

    @Override
    public Resource eResource() {
        return this._factory.eResource();
    }

    @Override
    public void eSet(EStructuralFeature feature, Object newValue) {
        this._factory.eSet(feature, newValue);
    }

    @Override
    public void eUnset(EStructuralFeature feature) {
        this._factory.eUnset(feature);
    }

    @Override
    public EList<Adapter> eAdapters() {
        // The adapter list belongs to the wrapped factory, so adapters added through the decorator
        // receive that object's notifications. eNotify and eSetDeliver act on the same object.
        return this._factory.eAdapters();
    }

    @Override
    public boolean eDeliver() {
        return this._factory.eDeliver();
    }

    @Override
    public void eNotify(Notification notification) {
        this._factory.eNotify(notification);
    }

    @Override
    public void eSetDeliver(boolean deliver) {
        this._factory.eSetDeliver(deliver);
    }

}
