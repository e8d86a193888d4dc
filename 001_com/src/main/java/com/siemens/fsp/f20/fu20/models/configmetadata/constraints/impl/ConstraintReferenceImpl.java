/*
 * Implements a reference constraint with a list of EOIType references and a single ElementType
 * scope. Neither is contained, so setting them never changes their container. Reflective access
 * maps both feature ids to the typed accessors and hands any other id to ConstraintFeatureImpl.
 * Reading the scope through getScope resolves a proxy on demand and stores the resolved object.
 * basicGetScope returns whatever is stored.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '
 * <em><b>Constraint Reference</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintReferenceImpl#getType
 * <em>Type</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintReferenceImpl#getScope
 * <em>Scope</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintReferenceImpl extends ConstraintFeatureImpl implements
		ConstraintReference {
	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' reference
	 * list.
	 * 
	 * @see #getType()
	 */
	protected EList<EOIType> type;

	/**
	 * The cached value of the '{@link #getScope() <em>Scope</em>}' reference.
	 * 
	 * @see #getScope()
	 */
	protected ElementType scope;

	protected ConstraintReferenceImpl() {
		super();
	}

	/**
	 * Returns the stored value without resolving it, so it may be a proxy. It never sends a
	 * notification.
	 */
	public ElementType basicGetScope() {
		return scope;
	}

	/**
	 * For the scope, the resolve flag picks between getScope, which resolves a proxy, and
	 * basicGetScope, which returns the raw value.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_REFERENCE__TYPE:
			return getType();
		case ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE:
			if (resolve)
				return getScope();
			return basicGetScope();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_REFERENCE__TYPE:
			return type != null && !type.isEmpty();
		case ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE:
			return scope != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_REFERENCE__TYPE:
			getType().clear();
			getType().addAll((Collection<? extends EOIType>) newValue);
			return;
		case ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE:
			setScope((ElementType) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConstraintsPackage.CONSTRAINT_REFERENCE__TYPE:
			getType().clear();
			return;
		case ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE:
			setScope((ElementType) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.CONSTRAINT_REFERENCE;
	}

	/**
	 * If the stored scope is a proxy, it is resolved and the result replaces the field, so later
	 * reads skip the lookup. A RESOLVE notification is sent only when resolution produced a
	 * different object. If resolution fails, the proxy itself comes back, so the field keeps the
	 * proxy and the next call tries again.
	 */
	@Override
	public ElementType getScope() {
		if (scope != null && scope.eIsProxy()) {
			InternalEObject oldScope = (InternalEObject) scope;
			scope = (ElementType) eResolveProxy(oldScope);
			if (scope != oldScope) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(
							this,
							Notification.RESOLVE,
							ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE,
							oldScope, scope));
			}
		}
		return scope;
	}

	/**
	 * Built on first read as a non-containment list. Proxies in it are resolved as elements are
	 * read, and adding an element does not change its container.
	 */
	@Override
	public EList<EOIType> getType() {
		if (type == null) {
			type = new EObjectResolvingEList<EOIType>(EOIType.class, this,
					ConstraintsPackage.CONSTRAINT_REFERENCE__TYPE);
		}
		return type;
	}

	/**
	 * Plain non-containment reference: the value is stored and the SET notification is sent, with
	 * no inverse handshake on the target.
	 */
	@Override
	public void setScope(ElementType newScope) {
		ElementType oldScope = scope;
		scope = newScope;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					ConstraintsPackage.CONSTRAINT_REFERENCE__SCOPE, oldScope,
					scope));
		}
	}

} // ConstraintReferenceImpl
