package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>TmdReportList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface TmdReportList extends TmdElement
{
    /**
     * There is no setter; reports are added and removed through this list.
     */
    EList<TmdReport> getReports();
}
