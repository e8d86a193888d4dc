package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Report Summary Table</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link TmdReportSummaryTableImpl#getSummaryElementTypes
 * <em>Summary Element Types</em>}</li>
 * </ul>
 *
 */
public class TmdReportSummaryTableImpl extends TmdElementImpl implements TmdReportSummaryTable {
    /**
     * The cached value of the '{@link #getSummaryElementTypes() <em>Summary Element Types</em>}' attribute list.
     * @see #getSummaryElementTypes()
     */
    protected EList<String> summaryElementTypes;

    /**
     * Creates a new instance of the model object '<em><b>TmdReportSummaryTable</b></em>'.
     */
    protected TmdReportSummaryTableImpl() {
        super();
    }

    /**
     * Returns the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable
     * <em>Report Summary Table</em>}'.
     * @return the meta object for class '<em>Report Summary Table</em>'.
     * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable
     */
    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_REPORT_SUMMARY_TABLE;
    }

    /**
     * Returns the value of the '<em><b>Summary Element Types</b></em>' attribute list.
     * The list contents are of {@link java.lang.String}.
     * @return the value of the '<em>Summary Element Types</em>' attribute list.
     */
    @Override
    public EList<String> getSummaryElementTypes() {
        // Created lazily, so the attribute costs nothing until it is first used.
        if (this.summaryElementTypes == null) {
            // A unique list of data values, so a string that is already present is not added a
            // second time; feature ID 1 must match the case branches below.
            this.summaryElementTypes = new EDataTypeUniqueEList<>(String.class, this,
                    ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES);
        }
        return this.summaryElementTypes;
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES :
                return this.getSummaryElementTypes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES :
                this.getSummaryElementTypes().clear();
                // Because the list is unique, duplicates in the new collection are dropped and the
                // list can end up shorter than the input.
                this.getSummaryElementTypes().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES :
                this.getSummaryElementTypes().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES :
                // Both a null list and an empty list count as unset.
                return this.summaryElementTypes != null && !this.summaryElementTypes.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (this.eIsProxy()) {
            return super.toString();
        }

        final StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (summaryElementTypes: ");
        // The list may still be null here when it has never been accessed, in which case the text
        // shows "null".
        lResult.append(this.summaryElementTypes);
        lResult.append(')');
        return lResult.toString();
    }

}
