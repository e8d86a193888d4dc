package com.siemens.fsp.f20.fu20.applicationtemplates.ui.adapters;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;
import com.siemens.fsp.f20.fu20.migration.ui.adapters.MainActionLableProvider;

/**
 * 
 * This class provides lables for the application template actions
 * 
 */
public class APTActionLableProvider extends MainActionLableProvider {

    /**
     * This method returns the name of a specific MigrationUseCase
     * 
     * @param useCaseType
     *            the type of the MigrationUseCase
     * @return the name of the MigrationUseCase as String
     */
    protected String getText(MigrationUseCaseType useCaseType) {
        // An enum constant without a case here yields this empty label rather than null.
        String text = ""; //$NON-NLS-1$
        // A null useCaseType throws a NullPointerException at this switch.
        switch (useCaseType) {
        case DEFAULT:
            // DEFAULT goes through an overridable method so subclasses can change its label; as
            // shown it gives the same label as MERGE.
            text = getDefaultUseCaseName();
            break;

        case MERGE:
            text = ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_MERGE_BUTTON_LABEL.getResourceString();
            break;

        case CREATE:
            text = ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_CREATE_BUTTON_LABEL.getResourceString();
            break;

        default:
            break;
        }
        return text;
    }
    
    /**
     * This method returns the name of the default UseCase
     * 
     * @return the name of the default UseCase as String
     */
    protected String getDefaultUseCaseName(){
        // Reuses the merge label, so DEFAULT and MERGE show the same text unless this is
        // overridden.
        return ApplicationTemplatesUIResourceKeys.APPLICATION_TEMPLATES_MERGE_BUTTON_LABEL.getResourceString();
    }
}
