package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdReportSummaryTable</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdReportSummaryTable extends TmdElement
{
    /**
     * Summary element types are held as strings; edit them in place.
     */
    EList<String> getSummaryElementTypes();
}
