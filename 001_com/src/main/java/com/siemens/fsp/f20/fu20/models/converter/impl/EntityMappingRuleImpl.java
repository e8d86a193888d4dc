/*
 * Holds one entity mapping rule as an EMF model object: an optional free-text comment, one
 * contained ElementInstanceFilterList, containment lists of MappingData and Move children, and one
 * contained ActionMethod. The single-valued references are replaced through setFilters and
 * setActionMethod. Each of these detaches the old child, attaches the new one, and lets its
 * basicSet method add the SET notification to a chain that is dispatched once. The list features
 * are created lazily. The reflective methods route the five feature IDs to these accessors and
 * pass other IDs to EObjectImpl.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ActionMethod;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Move;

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
 * An implementation of the model object '<em><b>Entity Mapping Rule</b></em>'.
 * <p>
 * The following features are implemented (feature IDs 0 to 4):
 * <ul>
 * <li>{@link #getComment <em>Comment</em>}</li>
 * <li>{@link #getFilters <em>Filters</em>}</li>
 * <li>{@link #getData <em>Data</em>}</li>
 * <li>{@link #getMove <em>Move</em>}</li>
 * <li>{@link #getActionMethod <em>Action Method</em>}</li>
 * </ul>
 * </p>
 */
public class EntityMappingRuleImpl extends EObjectImpl implements EntityMappingRule {
    /**
     * The default value of the '{@link #getComment() <em>Comment</em>}'
     * attribute.
     * @see #getComment()
     */
	protected static final String COMMENT_EDEFAULT = null;

	/**
     * The cached value of the '{@link #getComment() <em>Comment</em>}'
     * attribute.
     * @see #getComment()
     */
	protected String comment = COMMENT_EDEFAULT;

	/**
     * The cached value of the '{@link #getFilters() <em>Filters</em>}'
     * containment reference.
     * @see #getFilters()
     */
	protected ElementInstanceFilterList filters;

	/**
     * The cached value of the '{@link #getData() <em>Data</em>}' containment
     * reference list.
     * @see #getData()
     */
	protected EList<MappingData> data;

	/**
     * The cached value of the '{@link #getMove() <em>Move</em>}' containment
     * reference list.
     * @see #getMove()
     */
	protected EList<Move> move;

	/**
     * The cached value of the '{@link #getActionMethod()
     * <em>Action Method</em>}' containment reference.
     * @see #getActionMethod()
     */
	protected ActionMethod actionMethod;

	/**
	 * All features start empty: the comment and both single references are null, and the lists are
	 * created only by their getters.
	 */
	protected EntityMappingRuleImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        // The feature IDs switched on below are resolved against this ENTITY_MAPPING_RULE EClass.
        return ConverterPackage.Literals.ENTITY_MAPPING_RULE;
    }

	@Override
    public String getComment() {
        return comment;
    }

	@Override
    public void setComment(String newComment) {
        String oldComment = comment;
        // Stored as given, so null is allowed and is also the default; unlike the enum setters,
        // there is no normalization.
        comment = newComment;
        // Sends a notification on every call, even if the comment is unchanged.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ENTITY_MAPPING_RULE__COMMENT,
                    oldComment, comment));
    }

	@Override
    public ElementInstanceFilterList getFilters() {
        return filters;
    }

	/**
	 * Sets the field without updating the child's container link. It appends a SET notification to
	 * msgs, or starts the chain when msgs is null, and returns the chain for the caller to
	 * dispatch.
	 */
	public NotificationChain basicSetFilters(ElementInstanceFilterList newFilters, NotificationChain msgs) {
        ElementInstanceFilterList oldFilters = filters;
        filters = newFilters;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ConverterPackage.ENTITY_MAPPING_RULE__FILTERS, oldFilters, newFilters);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

	@Override
    public void setFilters(ElementInstanceFilterList newFilters) {
        // Identity check: passing the current list again skips the detach and attach and only
        // sends a SET notification with identical old and new values.
        if (newFilters != filters) {
            NotificationChain msgs = null;
            // The old filter list is detached first so that its container pointer is cleared; the
            // negative offset from EOPPOSITE_FEATURE_BASE marks a containment with no opposite
            // feature.
            if (filters != null)
                msgs = ((InternalEObject) filters).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ENTITY_MAPPING_RULE__FILTERS, null, msgs);
            // Attaching the new filter list takes it out of any former container, whose
            // notifications join msgs.
            if (newFilters != null)
                msgs = ((InternalEObject) newFilters).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ENTITY_MAPPING_RULE__FILTERS, null, msgs);
            msgs = basicSetFilters(newFilters, msgs);
            // All collected notifications are sent together after the field has changed.
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ENTITY_MAPPING_RULE__FILTERS,
                    newFilters, newFilters));
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<MappingData> getData() {
        // The data list is created on first access; each added MappingData becomes a child of this
        // rule.
        if (data == null) {
            data = new EObjectContainmentEList<>(MappingData.class, this,
                    ConverterPackage.ENTITY_MAPPING_RULE__DATA);
        }
        return data;
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<Move> getMove() {
        // Created on demand; each added Move becomes a child of this rule and leaves any previous
        // container.
        if (move == null) {
            move = new EObjectContainmentEList<>(Move.class, this, ConverterPackage.ENTITY_MAPPING_RULE__MOVE);
        }
        return move;
    }

	@Override
    public ActionMethod getActionMethod() {
        return actionMethod;
    }

	/**
	 * Same pattern as basicSetFilters: the field changes without container bookkeeping, and the
	 * notification is chained for the caller to dispatch.
	 */
	public NotificationChain basicSetActionMethod(ActionMethod newActionMethod, NotificationChain msgs) {
        ActionMethod oldActionMethod = actionMethod;
        actionMethod = newActionMethod;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD, oldActionMethod, newActionMethod);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

	@Override
    public void setActionMethod(ActionMethod newActionMethod) {
        // Follows the same detach, attach and dispatch order as setFilters; the same object passed
        // again only sends a SET notification.
        if (newActionMethod != actionMethod) {
            NotificationChain msgs = null;
            if (actionMethod != null)
                msgs = ((InternalEObject) actionMethod).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD, null, msgs);
            if (newActionMethod != null)
                msgs = ((InternalEObject) newActionMethod).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD, null, msgs);
            msgs = basicSetActionMethod(newActionMethod, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD,
                    newActionMethod, newActionMethod));
    }

	@SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a child moves to another container: single references are nulled through their
        // basicSet methods, and the list features drop the child through basicRemove without
        // calling back into it.
        switch (featureID) {
            case ConverterPackage.ENTITY_MAPPING_RULE__FILTERS:
                return basicSetFilters(null, msgs);
            case ConverterPackage.ENTITY_MAPPING_RULE__DATA:
                return ((InternalEList<?>) getData()).basicRemove(otherEnd, msgs);
            case ConverterPackage.ENTITY_MAPPING_RULE__MOVE:
                return ((InternalEList<?>) getMove()).basicRemove(otherEnd, msgs);
            case ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD:
                return basicSetActionMethod(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ConverterPackage.ENTITY_MAPPING_RULE__COMMENT:
                return getComment();
            case ConverterPackage.ENTITY_MAPPING_RULE__FILTERS:
                return getFilters();
            case ConverterPackage.ENTITY_MAPPING_RULE__DATA:
                return getData();
            case ConverterPackage.ENTITY_MAPPING_RULE__MOVE:
                return getMove();
            case ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD:
                return getActionMethod();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ConverterPackage.ENTITY_MAPPING_RULE__COMMENT:
                setComment((String) newValue);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__FILTERS:
                // Goes through setFilters so that containment bookkeeping and notifications
                // happen.
                setFilters((ElementInstanceFilterList) newValue);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__DATA:
                // Replaces the contents in place; cleared MappingData children lose this rule as
                // their container.
                getData().clear();
                getData().addAll((Collection<? extends MappingData>) newValue);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__MOVE:
                // Same clear-then-add replacement for the move list.
                getMove().clear();
                getMove().addAll((Collection<? extends Move>) newValue);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD:
                setActionMethod((ActionMethod) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ConverterPackage.ENTITY_MAPPING_RULE__COMMENT:
                // Resets the comment to null.
                setComment(COMMENT_EDEFAULT);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__FILTERS:
                // Passing null detaches the current filter list through the normal setter path.
                setFilters((ElementInstanceFilterList) null);
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__DATA:
                getData().clear();
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__MOVE:
                getMove().clear();
                return;
            case ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD:
                setActionMethod((ActionMethod) null);
                return;
        }
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ConverterPackage.ENTITY_MAPPING_RULE__COMMENT:
                // Because the default is null, this reduces to comment != null, so any non-null
                // comment counts as set.
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            case ConverterPackage.ENTITY_MAPPING_RULE__FILTERS:
                // Single references count as set exactly when they are non-null; the lists need at
                // least one element.
                return filters != null;
            case ConverterPackage.ENTITY_MAPPING_RULE__DATA:
                return data != null && !data.isEmpty();
            case ConverterPackage.ENTITY_MAPPING_RULE__MOVE:
                return move != null && !move.isEmpty();
            case ConverterPackage.ENTITY_MAPPING_RULE__ACTION_METHOD:
                return actionMethod != null;
        }
        return super.eIsSet(featureID);
    }

	@Override
    public String toString() {
        // For a proxy, only the base description is returned.
        if (eIsProxy())
            return super.toString();

        // Only the comment is appended, for example "... (comment: null)" when none has been set;
        // contained children are not printed.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (comment: ");
        lResult.append(comment);
        lResult.append(')');
        return lResult.toString();
    }

} //EntityMappingRuleImpl
