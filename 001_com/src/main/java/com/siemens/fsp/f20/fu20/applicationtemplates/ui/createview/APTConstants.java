package com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview;

/**
 * 
 * Some general constants related to the user-interface of the application templates related UI elements.
 * 
 */
public interface APTConstants {

    /** The command id for opening the application template view */
    public static final String OPEN_APT_VIEW_COMMAND_ID = "openaptviewaction.id"; //$NON-NLS-1$
    
    /** The ContextId for activating focus on the New Application Template Element view */
    public static final String CREATE_APT_ELEMENT_VIEW_CONTEXT_ID = "com.siemens.fsp.f20.fu20.applicationtemplates.ui.newAPTElementViewContext"; //$NON-NLS-1$

    /** The view id of the New Application Template Element view */
    public static final String NEW_APT_ELEMENT_VIEW_ID = "NewAPTElementViewID"; //$NON-NLS-1$
    
    /** Used to create an application template. */
    public static final String CREATE_APT_TEMPLATE_ID = "newapthostaction.id"; //$NON-NLS-1$

    // parameter names and values
    public static final String ADD_ELEMENT_PARAMETER = "addElement"; //$NON-NLS-1$
    /**
     * Names used as command parameter keys; changing them breaks callers that pass the same
     * strings.
     */
    public static final String APT_CONTAINER_PARAMETER = "APTContainer"; //$NON-NLS-1$

}
