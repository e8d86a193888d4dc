package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation;
import com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Report</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link TmdReportImpl#getReportType <em>Report Type</em>}</li>
 *   <li>{@link TmdReportImpl#getDefaultPageOrientation <em>Default Page Orientation</em>}</li>
 *   <li>{@link TmdReportImpl#getDefaultPageSize <em>Default Page Size</em>}</li>
 *   <li>{@link TmdReportImpl#getTextOrientation <em>Text Orientation</em>}</li>
 *   <li>{@link TmdReportImpl#getIndentionStep <em>Indention Step</em>}</li>
 *   <li>{@link TmdReportImpl#isVisibleInUI <em>Visible In UI</em>}</li>
 *   <li>{@link TmdReportImpl#getSubReports <em>Sub Reports</em>}</li>
 * </ul>
 *
 */
public class TmdReportImpl extends TmdAbstractReportImpl implements TmdReport {
    /**
     * The default value of the '{@link #getReportType() <em>Report Type</em>}' attribute.
     * @see #getReportType()
     */
    protected static final ReportType REPORT_TYPE_EDEFAULT = ReportType.TREE_REPORT;

    /** The cached value of the '{@link #getReportType() <em>Report Type</em>}' attribute. */
    protected ReportType reportType = REPORT_TYPE_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultPageOrientation() <em>Default Page Orientation</em>}'
     * attribute.
     * @see #getDefaultPageOrientation()
     */
    protected static final PageOrientation DEFAULT_PAGE_ORIENTATION_EDEFAULT = PageOrientation.PORTRAIT;

    /** The cached value of the '{@link #getDefaultPageOrientation() <em>Default Page Orientation</em>}' attribute. */
    protected PageOrientation defaultPageOrientation = DEFAULT_PAGE_ORIENTATION_EDEFAULT;

    /**
     * The default value of the '{@link #getDefaultPageSize() <em>Default Page Size</em>}' attribute.
     * @see #getDefaultPageSize()
     */
    protected static final PageSize DEFAULT_PAGE_SIZE_EDEFAULT = PageSize.A4;

    /** The cached value of the '{@link #getDefaultPageSize() <em>Default Page Size</em>}' attribute. */
    protected PageSize defaultPageSize = DEFAULT_PAGE_SIZE_EDEFAULT;

    /**
     * The default value of the '{@link #getTextOrientation() <em>Text Orientation</em>}' attribute.
     * @see #getTextOrientation()
     */
    protected static final TextOrientation TEXT_ORIENTATION_EDEFAULT = TextOrientation.HORIZONTAL;

    /** The cached value of the '{@link #getTextOrientation() <em>Text Orientation</em>}' attribute. */
    protected TextOrientation textOrientation = TEXT_ORIENTATION_EDEFAULT;

    /**
     * The default value of the '{@link #getIndentionStep() <em>Indention Step</em>}' attribute.
     * @see #getIndentionStep()
     */
    protected static final int INDENTION_STEP_EDEFAULT = 0;

    /** The cached value of the '{@link #getIndentionStep() <em>Indention Step</em>}' attribute. */
    protected int indentionStep = INDENTION_STEP_EDEFAULT;

    /**
     * The default value of the '{@link #isVisibleInUI() <em>Visible In UI</em>}' attribute.
     * @see #isVisibleInUI()
     */
    protected static final boolean VISIBLE_IN_UI_EDEFAULT = true;

    /** The cached value of the '{@link #isVisibleInUI() <em>Visible In UI</em>}' attribute. */
    protected boolean visibleInUI = VISIBLE_IN_UI_EDEFAULT;

    /**
     * The cached value of the '{@link #getSubReports() <em>Sub Reports</em>}' containment reference list.
     * @see #getSubReports()
     */
    protected EList<TmdSubReport> subReports;

    /**
     * Creates a new instance of the model object '<em><b>TmdReport</b></em>'.
     */
    protected TmdReportImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport <em>Report</em>}'.
     * @return the meta object for class '<em>Report</em>'.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport
     */
    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_REPORT;
    }

    /**
     * Returns the value of the '<em><b>Report Type</b></em>' attribute.
     * The default value is {@link ReportType#TREE_REPORT}.
     * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType}.
     * @return the value of the '<em>Report Type</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType
     * @see #setReportType(ReportType)
     */
    @Override
    public ReportType getReportType() {
        return this.reportType;
    }

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getReportType
     * <em>Report Type</em>}' attribute.
     * @param newReportType the new value of the '<em>Report Type</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType
     * @see #getReportType()
     */
    @Override
    public void setReportType(final ReportType newReportType) {
        // A null argument stores the default, so the field is never null; the notification then
        // carries the substituted default as the new value, not the null that was passed.
        final ReportType oldReportType = this.reportType;
        this.reportType = newReportType == null ? REPORT_TYPE_EDEFAULT : newReportType;
        if (this.eNotificationRequired()) {
            // The notification is built only when an adapter listens, so a model without listeners
            // pays no allocation. The literal 7 must equal the feature ID used in eGet, eSet,
            // eUnset and eIsSet below, or listeners receive the wrong feature.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__REPORT_TYPE, oldReportType, this.reportType));
        }
    }

    /**
     * Returns the value of the '<em><b>Default Page Orientation</b></em>' attribute.
     * The default value is {@link PageOrientation#PORTRAIT}.
     * The literals are from the enumeration
     *{@link com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation}.
     * @return the value of the '<em>Default Page Orientation</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation
     * @see #setDefaultPageOrientation(PageOrientation)
     */
    @Override
    public PageOrientation getDefaultPageOrientation() {
        return this.defaultPageOrientation;
    }

    /**
     * Sets the value of the '{@link
     *com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageOrientation
     * <em>Default Page Orientation</em>}' attribute.
     * @param newDefaultPageOrientation the new value of the '<em>Default Page Orientation</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation
     * @see #getDefaultPageOrientation()
     */
    @Override
    public void setDefaultPageOrientation(final PageOrientation newDefaultPageOrientation) {
        final PageOrientation oldDefaultPageOrientation = this.defaultPageOrientation;
        // As with the report type, null is replaced by the default, which keeps eIsSet and
        // toString free of null checks.
        this.defaultPageOrientation = newDefaultPageOrientation == null
                ? DEFAULT_PAGE_ORIENTATION_EDEFAULT
                : newDefaultPageOrientation;
        if (this.eNotificationRequired()) {
            // Feature ID 8 here must stay in step with the case 8 branches below.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_ORIENTATION, oldDefaultPageOrientation,
                    this.defaultPageOrientation));
        }
    }

    /**
     * Returns the value of the '<em><b>Default Page Size</b></em>' attribute.
     * The default value is {@link PageSize#A4}.
     * The literals are from the enumeration {@link com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize}.
     * @return the value of the '<em>Default Page Size</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize
     * @see #setDefaultPageSize(PageSize)
     */
    @Override
    public PageSize getDefaultPageSize() {
        return this.defaultPageSize;
    }

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageSize
     * <em>Default Page Size</em>}' attribute.
     * @param newDefaultPageSize the new value of the '<em>Default Page Size</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize
     * @see #getDefaultPageSize()
     */
    @Override
    public void setDefaultPageSize(final PageSize newDefaultPageSize) {
        final PageSize oldDefaultPageSize = this.defaultPageSize;
        // Null falls back to the default value in the same way, so this field is never null
        // either.
        this.defaultPageSize = newDefaultPageSize == null ? DEFAULT_PAGE_SIZE_EDEFAULT : newDefaultPageSize;
        if (this.eNotificationRequired()) {
            // Feature ID 9 here must match the case 9 branches in the reflective methods.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_SIZE, oldDefaultPageSize,
                    this.defaultPageSize));
        }
    }

    /**
     * Returns the value of the '<em><b>Text Orientation</b></em>' attribute.
     * The default value is {@link TextOrientation#HORIZONTAL}.
     * The literals are from the enumeration {@link
     * com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation}.
     * @return the value of the '<em>Text Orientation</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation
     * @see #setTextOrientation(TextOrientation)
     */
    @Override
    public TextOrientation getTextOrientation() {
        return this.textOrientation;
    }

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getTextOrientation
     * <em>Text Orientation</em>}' attribute.
     * @param newTextOrientation the new value of the '<em>Text Orientation</em>' attribute.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation
     * @see #getTextOrientation()
     */
    @Override
    public void setTextOrientation(final TextOrientation newTextOrientation) {
        final TextOrientation oldTextOrientation = this.textOrientation;
        // Null falls back to the default value, keeping the field non-null.
        this.textOrientation = newTextOrientation == null ? TEXT_ORIENTATION_EDEFAULT : newTextOrientation;
        if (this.eNotificationRequired()) {
            // Feature ID 10 here must match the case 10 branches.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__TEXT_ORIENTATION, oldTextOrientation,
                    this.textOrientation));
        }
    }

    /**
     * Returns the value of the '<em><b>Indention Step</b></em>' attribute.
     * The default value is <code>0</code>.
     * @return the value of the '<em>Indention Step</em>' attribute.
     * @see #setIndentionStep(int)
     */
    @Override
    public int getIndentionStep() {
        return this.indentionStep;
    }

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getIndentionStep
     * <em>Indention Step</em>}' attribute.
     * @param newIndentionStep the new value of the '<em>Indention Step</em>' attribute.
     * @see #getIndentionStep()
     */
    @Override
    public void setIndentionStep(final int newIndentionStep) {
        final int oldIndentionStep = this.indentionStep;
        // Any int is accepted without a range check, including negative values.
        this.indentionStep = newIndentionStep;
        if (this.eNotificationRequired()) {
            // A notification fires even when the new value equals the old one; with feature ID 11
            // it must match the case 11 branches.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__INDENTION_STEP, oldIndentionStep, this.indentionStep));
        }
    }

    /**
     * Returns the value of the '<em><b>Visible In UI</b></em>' attribute.
     * The default value is <code>true</code>.
     * @return the value of the '<em>Visible In UI</em>' attribute.
     * @see #setVisibleInUI(boolean)
     */
    @Override
    public boolean isVisibleInUI() {
        return this.visibleInUI;
    }

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#isVisibleInUI
     * <em>Visible In UI</em>}' attribute.
     * @param newVisibleInUI the new value of the '<em>Visible In UI</em>' attribute.
     * @see #isVisibleInUI()
     */
    @Override
    public void setVisibleInUI(final boolean newVisibleInUI) {
        final boolean oldVisibleInUI = this.visibleInUI;
        this.visibleInUI = newVisibleInUI;
        if (this.eNotificationRequired()) {
            // Feature ID 12 here must match the case 12 branches; the notification fires even when
            // the value does not change.
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    ToolmetadataPackage.TMD_REPORT__VISIBLE_IN_UI, oldVisibleInUI, this.visibleInUI));
        }
    }

    /**
     * Returns the value of the '<em><b>Sub Reports</b></em>' containment reference list.
     * The list contents are of type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport}.
     * @return the value of the '<em>Sub Reports</em>' containment reference list.
     */
    @Override
    public EList<TmdSubReport> getSubReports() {
        // The list is created on first access, so a report that has never been asked for its sub
        // reports holds no list; eIsSet relies on that and counts a null list as unset.
        if (this.subReports == null) {
            // Being a containment list, adding a sub report makes this report its container, and
            // feature ID 13 ties the list to the case 13 branches below.
            this.subReports = new EObjectContainmentEList<>(TmdSubReport.class, this,
                    ToolmetadataPackage.TMD_REPORT__SUB_REPORTS);
        }
        return this.subReports;
    }

    /**
     * Handles removal of a contained sub report from the inverse side; other feature IDs go to the
     * superclass.
     */
    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
            final NotificationChain msgs) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT__SUB_REPORTS :
                // Calling the getter instead of reading the field makes sure the list exists
                // before basicRemove runs.
                return ((InternalEList<?>) this.getSubReports()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID; IDs 7 to 13 belong to this class, all lower IDs are passed on
     * to the superclass.
     */
    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT__REPORT_TYPE :
                return this.getReportType();
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_ORIENTATION :
                return this.getDefaultPageOrientation();
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_SIZE :
                return this.getDefaultPageSize();
            case ToolmetadataPackage.TMD_REPORT__TEXT_ORIENTATION :
                return this.getTextOrientation();
            case ToolmetadataPackage.TMD_REPORT__INDENTION_STEP :
                // The int and boolean values are autoboxed into Integer and Boolean for the Object
                // return.
                return this.getIndentionStep();
            case ToolmetadataPackage.TMD_REPORT__VISIBLE_IN_UI :
                return this.isVisibleInUI();
            case ToolmetadataPackage.TMD_REPORT__SUB_REPORTS :
                return this.getSubReports();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * The unchecked cast for the sub report list is suppressed here; a value of the wrong type
     * fails with a ClassCastException at runtime.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT__REPORT_TYPE :
                this.setReportType((ReportType) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_ORIENTATION :
                this.setDefaultPageOrientation((PageOrientation) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_SIZE :
                this.setDefaultPageSize((PageSize) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__TEXT_ORIENTATION :
                this.setTextOrientation((TextOrientation) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__INDENTION_STEP :
                // Unboxing a null Integer or Boolean throws a NullPointerException, unlike the
                // enum setters, which turn null into the default.
                this.setIndentionStep((Integer) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__VISIBLE_IN_UI :
                this.setVisibleInUI((Boolean) newValue);
                return;
            case ToolmetadataPackage.TMD_REPORT__SUB_REPORTS :
                // Replacing the list means clearing it first and then adding all new elements, so
                // observers see a removal followed by an addition rather than a single set.
                this.getSubReports().clear();
                this.getSubReports().addAll((Collection<? extends TmdSubReport>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unset returns each attribute to its default through the setter, so listeners are notified as
     * for any other change.
     */
    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT__REPORT_TYPE :
                this.setReportType(REPORT_TYPE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_ORIENTATION :
                this.setDefaultPageOrientation(DEFAULT_PAGE_ORIENTATION_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_SIZE :
                this.setDefaultPageSize(DEFAULT_PAGE_SIZE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__TEXT_ORIENTATION :
                this.setTextOrientation(TEXT_ORIENTATION_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__INDENTION_STEP :
                this.setIndentionStep(INDENTION_STEP_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__VISIBLE_IN_UI :
                this.setVisibleInUI(VISIBLE_IN_UI_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_REPORT__SUB_REPORTS :
                this.getSubReports().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * An attribute counts as set only when it differs from its default. Setting a value equal to
     * the default therefore still reads as unset, and reference comparison is enough for the enum
     * literals.
     */
    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT__REPORT_TYPE :
                return this.reportType != REPORT_TYPE_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_ORIENTATION :
                return this.defaultPageOrientation != DEFAULT_PAGE_ORIENTATION_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__DEFAULT_PAGE_SIZE :
                return this.defaultPageSize != DEFAULT_PAGE_SIZE_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__TEXT_ORIENTATION :
                return this.textOrientation != TEXT_ORIENTATION_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__INDENTION_STEP :
                return this.indentionStep != INDENTION_STEP_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__VISIBLE_IN_UI :
                return this.visibleInUI != VISIBLE_IN_UI_EDEFAULT;
            case ToolmetadataPackage.TMD_REPORT__SUB_REPORTS :
                // Both a list that was never created and an empty list count as unset.
                return this.subReports != null && !this.subReports.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy only gets the superclass text, because its attribute values are not loaded.
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (reportType: ");
        lResult.append(this.reportType);
        lResult.append(", defaultPageOrientation: ");
        lResult.append(this.defaultPageOrientation);
        lResult.append(", defaultPageSize: ");
        lResult.append(this.defaultPageSize);
        lResult.append(", textOrientation: ");
        lResult.append(this.textOrientation);
        lResult.append(", indentionStep: ");
        lResult.append(this.indentionStep);
        lResult.append(", visibleInUI: ");
        lResult.append(this.visibleInUI);
        lResult.append(')');
        return lResult.toString();
    }
}
