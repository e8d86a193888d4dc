/*
 * Implements the EMF model object for a constraint. It stores a violation severity and a problem
 * description id as plain attributes, and it owns a list of ConstraintType children and a single
 * ConstraintCondition as containment references. The reflective methods eGet, eSet, eIsSet and
 * eUnset map each feature id to the typed accessors and pass any other id to the superclass.
 * Setters raise notifications only when eNotificationRequired is true. setCondition first runs the
 * inverse add and remove on the child objects and then stores the value, so the container link and
 * the field never disagree. It delivers all resulting notifications in one dispatch.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintCondition;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintsPackage;
import com.siemens.fsp.turia.common.problem.Severity;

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
 * An implementation of the model object '
 * <em><b>Constraint</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintImpl#getViolationSeverity
 * <em>Violation Severity</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintImpl#getConstraints
 * <em>Constraints</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintImpl#getCondition
 * <em>Condition</em>}</li>
 * <li>{@link com.siemens.fsp.f20.fu20.models.configmetadata.constraints.impl.ConstraintImpl#getProblemDescriptionId
 * <em>Problem Description Id</em>}</li>
 * </ul>
 * </p>
 */
public class ConstraintImpl extends EObjectImpl implements Constraint {
    /**
     * The default value of the '{@link #getViolationSeverity()
     * <em>Violation Severity</em>}' attribute.
     * 
     * @see #getViolationSeverity()
     */
    protected static final Severity VIOLATION_SEVERITY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getViolationSeverity()
     * <em>Violation Severity</em>}' attribute.
     * 
     * @see #getViolationSeverity()
     */
    protected Severity violationSeverity = VIOLATION_SEVERITY_EDEFAULT;

    /**
     * The cached value of the '{@link #getConstraints() <em>Constraints</em>}'
     * containment reference list.
     * 
     * @see #getConstraints()
     */
    protected EList<ConstraintType> constraints;

    /**
     * The cached value of the '{@link #getCondition() <em>Condition</em>}'
     * containment reference.
     * 
     * @see #getCondition()
     */
    protected ConstraintCondition condition;

    /**
     * The default value of the '{@link #getProblemDescriptionId()
     * <em>Problem Description Id</em>}' attribute.
     * 
     * @see #getProblemDescriptionId()
     */
    protected static final String PROBLEM_DESCRIPTION_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getProblemDescriptionId()
     * <em>Problem Description Id</em>}' attribute.
     * 
     * @see #getProblemDescriptionId()
     */
    protected String problemDescriptionId = PROBLEM_DESCRIPTION_ID_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can create instances. Every field starts at
     * its default, and both lazily built members stay null until they are first read.
     */
    protected ConstraintImpl() {
        super();
    }

    /**
     * Stores the new condition without running the inverse side of the containment link.
     * setCondition does that handshake first, and eInverseRemove calls this method after the child
     * has already been detached. The SET notification is added to the chain passed in, or becomes
     * the chain when msgs is null. It is not delivered here, so the caller must dispatch the
     * returned chain or observers never see the change.
     */
    public NotificationChain basicSetCondition(
            ConstraintCondition newCondition, NotificationChain msgs) {
        ConstraintCondition oldCondition = condition;
        this.condition = newCondition;
        if (this.eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    ConstraintsPackage.CONSTRAINT__CONDITION, oldCondition,
                    newCondition);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Each known feature id goes to its typed getter, and all other ids go to the superclass. The
     * resolve flag makes no difference for these features because getCondition returns the stored
     * object as it is.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case ConstraintsPackage.CONSTRAINT__VIOLATION_SEVERITY:
            return getViolationSeverity();
        case ConstraintsPackage.CONSTRAINT__CONSTRAINTS:
            return getConstraints();
        case ConstraintsPackage.CONSTRAINT__CONDITION:
            return getCondition();
        case ConstraintsPackage.CONSTRAINT__PROBLEM_DESCRIPTION_ID:
            return getProblemDescriptionId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * EMF calls this when a contained child is detached from this object by an operation started
     * elsewhere. basicRemove on the list and basicSetCondition(null) both clear the link without
     * calling back into the child. Calling the public setter here would start the inverse
     * handshake again on an object that is already being detached.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case ConstraintsPackage.CONSTRAINT__CONSTRAINTS:
            return ((InternalEList<?>) getConstraints()).basicRemove(otherEnd,
                    msgs);
        case ConstraintsPackage.CONSTRAINT__CONDITION:
            return basicSetCondition(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Both attribute defaults are null, so the first branch of each conditional runs and "set"
     * means non-null. A list counts as set only if it exists and is non-empty, so a list that was
     * filled and then emptied reports false, the same as a list that was never read.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case ConstraintsPackage.CONSTRAINT__VIOLATION_SEVERITY:
            return VIOLATION_SEVERITY_EDEFAULT == null ? violationSeverity != null
                    : !VIOLATION_SEVERITY_EDEFAULT.equals(violationSeverity);
        case ConstraintsPackage.CONSTRAINT__CONSTRAINTS:
            return constraints != null && !constraints.isEmpty();
        case ConstraintsPackage.CONSTRAINT__CONDITION:
            return condition != null;
        case ConstraintsPackage.CONSTRAINT__PROBLEM_DESCRIPTION_ID:
            return PROBLEM_DESCRIPTION_ID_EDEFAULT == null ? problemDescriptionId != null
                    : !PROBLEM_DESCRIPTION_ID_EDEFAULT
                            .equals(problemDescriptionId);
        }
        return super.eIsSet(featureID);
    }

    /**
     * List features are replaced as a whole: the list is cleared and then filled from newValue,
     * which must be a Collection of ConstraintType or the cast fails. Because the list is a
     * containment list, each element added here is taken out of whatever container held it before.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case ConstraintsPackage.CONSTRAINT__VIOLATION_SEVERITY:
            setViolationSeverity((Severity) newValue);
            return;
        case ConstraintsPackage.CONSTRAINT__CONSTRAINTS:
            getConstraints().clear();
            getConstraints().addAll((Collection<? extends ConstraintType>) newValue);
            return;
        case ConstraintsPackage.CONSTRAINT__CONDITION:
            setCondition((ConstraintCondition) newValue);
            return;
        case ConstraintsPackage.CONSTRAINT__PROBLEM_DESCRIPTION_ID:
            setProblemDescriptionId((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Restores the state that eIsSet reports as unset: null attributes, an empty list and no
     * condition. The condition is cleared through setCondition so that the child being dropped is
     * detached properly.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case ConstraintsPackage.CONSTRAINT__VIOLATION_SEVERITY:
            setViolationSeverity(VIOLATION_SEVERITY_EDEFAULT);
            return;
        case ConstraintsPackage.CONSTRAINT__CONSTRAINTS:
            getConstraints().clear();
            return;
        case ConstraintsPackage.CONSTRAINT__CONDITION:
            setCondition((ConstraintCondition) null);
            return;
        case ConstraintsPackage.CONSTRAINT__PROBLEM_DESCRIPTION_ID:
            setProblemDescriptionId(PROBLEM_DESCRIPTION_ID_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    protected EClass eStaticClass() {
        return ConstraintsPackage.Literals.CONSTRAINT;
    }

    @Override
    public ConstraintCondition getCondition() {
        return condition;
    }

    /**
     * Built on first read with this object as owner and the constraints feature id. From then on,
     * adds and removals send notifications for that feature and make this object the container of
     * each element.
     */
    @Override
    public EList<ConstraintType> getConstraints() {
        if (constraints == null) {
            constraints = new EObjectContainmentEList<ConstraintType>(
                    ConstraintType.class, this,
                    ConstraintsPackage.CONSTRAINT__CONSTRAINTS);
        }
        return constraints;
    }

    @Override
    public Severity getViolationSeverity() {
        return violationSeverity;
    }

    /**
     * Replacing a condition follows three ordered steps. First, the old child receives
     * eInverseRemove and the new child receives eInverseAdd, which also takes the new child out of
     * its previous container. The id passed is EOPPOSITE_FEATURE_BASE minus this feature's id, a
     * negative value that marks a containment with no named opposite feature. Second,
     * basicSetCondition stores the field. Third, every collected notification is dispatched
     * together.
     */
    @Override
    public void setCondition(ConstraintCondition newCondition) {
        if (newCondition != condition) {
            NotificationChain msgs = null;
            if (condition != null)
                msgs = ((InternalEObject) condition).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - ConstraintsPackage.CONSTRAINT__CONDITION,
                        null, msgs);
            if (newCondition != null)
                msgs = ((InternalEObject) newCondition).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE
                                - ConstraintsPackage.CONSTRAINT__CONDITION,
                        null, msgs);
            msgs = basicSetCondition(newCondition, msgs);
            // msgs stays null when neither child produced a notification and this object needs
            // none, so nothing is dispatched.
            if (msgs != null)
                msgs.dispatch();
        } else if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ConstraintsPackage.CONSTRAINT__CONDITION, newCondition,
                    newCondition));
        }
    }

    @Override
    public String getProblemDescriptionId() {
        return problemDescriptionId;
    }

    /**
     * The old value is kept so the notification can carry both values. No equality check is made,
     * so setting the same id again still notifies.
     */
    @Override
    public void setProblemDescriptionId(String newProblemDescriptionId) {
        String oldProblemDescriptionId = problemDescriptionId;
        problemDescriptionId = newProblemDescriptionId;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ConstraintsPackage.CONSTRAINT__PROBLEM_DESCRIPTION_ID,
                    oldProblemDescriptionId, problemDescriptionId));
        }
    }

    /**
     * Same pattern as setProblemDescriptionId: there is no equality check, and null is accepted as
     * a valid value.
     */
    @Override
    public void setViolationSeverity(Severity newViolationSeverity) {
        Severity oldViolationSeverity = violationSeverity;
        violationSeverity = newViolationSeverity;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ConstraintsPackage.CONSTRAINT__VIOLATION_SEVERITY,
                    oldViolationSeverity, violationSeverity));
        }
    }

    /**
     * A proxy prints only the superclass form. Otherwise the two attributes are appended and the
     * contained list and condition are left out. A fresh object ends with " (violationSeverity:
     * null, problemDescriptionId: null)".
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (violationSeverity: ");
        lResult.append(violationSeverity);
        lResult.append(", problemDescriptionId: ");
        lResult.append(problemDescriptionId);
        lResult.append(')');
        return lResult.toString();
    }

} // ConstraintImpl
