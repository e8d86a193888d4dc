package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypeMainSelector</b></em>'. <!-- end-user-doc -->
 */
public abstract class TmdAssignDialogTypeMainSelectorImpl extends TmdAbstractAssignDialogTypeMainSelectorImpl implements TmdAssignDialogTypeMainSelector
{
    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypeMainSelectorImpl()
    {
        super();
    }

    /**
     * This abstract level adds no features, so only the EClass changes and every feature ID falls
     * through to the parent.
     */
    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR;
    }
}
