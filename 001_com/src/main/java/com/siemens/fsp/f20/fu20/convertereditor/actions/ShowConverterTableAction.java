package com.siemens.fsp.f20.fu20.convertereditor.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.core.ui.actions.BaseAction;

/**
 * <p>
 * Creating a load converter table action class
 * </p>
 */
public class ShowConverterTableAction extends BaseAction {

    /** the identifier of the converter table */
    private String _identifier = null;

    /**
     * @param aIdentifier the converter root identifier
     * 
     */
    public ShowConverterTableAction(String aIdentifier) {
        super();
        _identifier = aIdentifier;
    }

    /** {@inheritDoc} */
    @Override
    protected void doRun() throws ToolBaseException {
        // When _identifier is not null, a load happens only if it differs from the current
        // identifier. When it is null, a load happens only if a table is shown. Null to null never
        // reloads.
        String currentIdentifier = ConverterTableModelHolder.getInstance()
                .getConverterRootIdentifier();
        if (_identifier != null && !_identifier.equals(currentIdentifier)
                || _identifier == null && currentIdentifier != null) {
            ConverterTableModelHolder.getInstance().loadModelRoot(_identifier);
        }
    }

}
