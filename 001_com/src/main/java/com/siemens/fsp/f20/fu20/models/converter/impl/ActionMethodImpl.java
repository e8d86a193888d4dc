/*
 * Holds a model object with a name, an execution order and a list of owned parameters, each
 * reachable through typed getters and setters and through EMF's reflective eGet, eSet, eUnset and
 * eIsSet. The reflective methods switch on ConverterPackage feature IDs and call the same typed
 * accessors, so both paths share one set of fields and one notification behavior. Setters send a
 * SET notification carrying the old and new value, but only when eNotificationRequired reports
 * listeners. The parameter list is created lazily and holds its elements by containment, so EMF
 * routes the removal of a child through eInverseRemove.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Action Method</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.ActionMethodImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.ActionMethodImpl#getExecutionOrder <em>Execution Order</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.converter.impl.ActionMethodImpl#getParameters <em>Parameters</em>}</li>
 * </ul>
 * </p>
 */
public class ActionMethodImpl extends EObjectImpl implements ActionMethod {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getExecutionOrder() <em>Execution Order</em>}' attribute.
	 * @see #getExecutionOrder()
	 */
	protected static final ExecutionOrder EXECUTION_ORDER_EDEFAULT = ExecutionOrder.FIRST;

	/**
	 * The cached value of the '{@link #getExecutionOrder() <em>Execution Order</em>}' attribute.
	 * @see #getExecutionOrder()
	 */
	protected ExecutionOrder executionOrder = EXECUTION_ORDER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' containment reference list.
	 * @see #getParameters()
	 */
	protected EList<Parameter> parameters;

	/**
	 * Protected, so only this package and subclasses can construct it directly.
	 */
	protected ActionMethodImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returns the metaclass that EMF uses to resolve the feature IDs handled in the switches
		// below.
		return ConverterPackage.Literals.ACTION_METHOD;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		// The old value is captured before assignment so the notification can report both values;
		// no equality check is made, so setting the same name again still notifies.
		String oldName = name;
		name = newName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ACTION_METHOD__NAME, oldName,
					name));
		}
	}

	@Override
	public ExecutionOrder getExecutionOrder() {
		return executionOrder;
	}

	@Override
	public void setExecutionOrder(ExecutionOrder newExecutionOrder) {
		ExecutionOrder oldExecutionOrder = executionOrder;
		// A null argument is replaced by FIRST, so executionOrder is never null; for example,
		// setExecutionOrder(null) while the order is another value stores FIRST and notifies a
		// change from that value to FIRST.
		executionOrder = newExecutionOrder == null ? EXECUTION_ORDER_EDEFAULT : newExecutionOrder;
		if (eNotificationRequired()) {
			eNotify(
					new ENotificationImpl(this, Notification.SET, ConverterPackage.ACTION_METHOD__EXECUTION_ORDER,
							oldExecutionOrder, executionOrder));
		}
	}

	@Override
	public EList<Parameter> getParameters() {
		// The list is built on the first call and reused afterwards; as a containment list it
		// makes this object the container of every Parameter added to it.
		if (parameters == null) {
			parameters = new EObjectContainmentEList<Parameter>(Parameter.class, this,
					ConverterPackage.ACTION_METHOD__PARAMETERS);
		}
		return parameters;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		// EMF calls this when a contained parameter is detached from this object; basicRemove
		// takes it out of the list without sending the inverse update back again.
		case ConverterPackage.ACTION_METHOD__PARAMETERS:
			return ((InternalEList<?>) getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType have no effect on these three features and are only passed on for
		// other IDs.
		switch (featureID) {
		case ConverterPackage.ACTION_METHOD__NAME:
			return getName();
		case ConverterPackage.ACTION_METHOD__EXECUTION_ORDER:
			return getExecutionOrder();
		case ConverterPackage.ACTION_METHOD__PARAMETERS:
			return getParameters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ConverterPackage.ACTION_METHOD__NAME:
			setName((String) newValue);
			return;
		case ConverterPackage.ACTION_METHOD__EXECUTION_ORDER:
			setExecutionOrder((ExecutionOrder) newValue);
			return;
		case ConverterPackage.ACTION_METHOD__PARAMETERS:
			// Replaces the whole content: the list is cleared and then refilled, and a value that
			// is not a Collection fails at the cast with ClassCastException.
			getParameters().clear();
			getParameters().addAll((Collection<? extends Parameter>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ConverterPackage.ACTION_METHOD__NAME:
			setName(NAME_EDEFAULT);
			return;
		// Goes through the setter, so unsetting still notifies listeners.
		case ConverterPackage.ACTION_METHOD__EXECUTION_ORDER:
			setExecutionOrder(EXECUTION_ORDER_EDEFAULT);
			return;
		case ConverterPackage.ACTION_METHOD__PARAMETERS:
			// The list object stays allocated but empty, which eIsSet below reports as unset.
			getParameters().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ConverterPackage.ACTION_METHOD__NAME:
			// Because the default is null, the name counts as set whenever it is non-null.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ConverterPackage.ACTION_METHOD__EXECUTION_ORDER:
			// Enum constants are compared by identity, so an order explicitly set to FIRST is
			// indistinguishable from one never set.
			return executionOrder != EXECUTION_ORDER_EDEFAULT;
		case ConverterPackage.ACTION_METHOD__PARAMETERS:
			// Reports false when the list was never created, without creating it.
			return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the base string, with no feature values.
		if (eIsProxy()) {
			return super.toString();
		}

		// Appends name and executionOrder in parentheses, with a null name printed as "null"; the
		// parameter list is left out.
		StringBuffer lResult = new StringBuffer(super.toString());
		lResult.append(" (name: ");
		lResult.append(name);
		lResult.append(", executionOrder: ");
		lResult.append(executionOrder);
		lResult.append(')');
		return lResult.toString();
	}

} // ActionMethodImpl
