package com.siemens.fsp.f20.fu20.global.resources.plugin;

/**
 *  This class controls the construction of a common keys.
 */
public interface GlobalResourceKeys {
    
	/**	Key for Button "Restart tool". */
	public static final String BUTTON_RESTART_TOOL = GlobalResourcesPlugin.getDefault().getFullKey("button.restartTool");

	/**	Key for Button "Abort". */
    public static final String BUTTON_ABORT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.abort");
    
    /**	Key for Button "Add". */
    public static final String BUTTON_ADD_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.add");
        
    /**	Key for Button "Assign". */
    public static final String BUTTON_ASSIGN_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.assign");
        
    /**	Key for Button "Browse". */
    public static final String BUTTON_BROWSE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.browse");
        
    /**	Key for Button "Cancel". */
    public static final String BUTTON_CANCEL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.cancel");
        
    /**	Key for Button "Stop". */
    public static final String BUTTON_STOP_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.stop");
        
    /**	Key for Button "Close". */
    public static final String BUTTON_CLOSE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.close");
    
    /**	Key for Button "Close Tool". */
    public static final String BUTTON_CLOSE_TOOL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.close_tool");
        
    /**	Key for Button "Create". */
    public static final String BUTTON_CREATE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.create");
        
    /**	Key for Button "Delete". */
    public static final String BUTTON_DELETE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.delete");
    
    /**	Key for Button "Deselect All". */
    public static final String BUTTON_DESELECT_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.deselectAll");

    /** Key for Button "EntireSite". */
    public static final String BUTTON_ENTIRE_SITE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.entiresite");
    
    /** Key for Button "Find Next". */
    public static final String BUTTON_FIND_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.findnext");
    
    /**	Key for Button "Find All". */
    public static final String BUTTON_FIND_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.findall");
    
    /**	Key for Button "Ignore". */
    public static final String BUTTON_IGNORE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.ignore");

    /** Key for Button "Include unloaded". */
    public static final String BUTTON_INCLUDE_UNLOADED_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.includeunloaded");
    
    /** Key for Button "Next". */
    public static final String BUTTON_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.next");

    /** Key for Button "No". */
    public static final String BUTTON_NO_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.no");
    
    /** Key for Button "NoToAll". */
    public static final String BUTTON_NOTOALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.notoall");

    /** Key for Button "Ok". */
    public static final String BUTTON_OK_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.ok");
    
    /** Key for Button "Today". */
    public static final String BUTTON_TODAY_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.today");
    
    /** Key for Button "Replace All". */
    public static final String BUTTON_REPLACE_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.replaceall");

    /** Key for Button "Replace". */
    public static final String BUTTON_REPLACE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.replace");
    
    /**	Key for Button "Restart Tool". */
    public static final String BUTTON_RESTART_TOOL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.restart_tool");
    
    /** Key for Button "Retry". */
    public static final String BUTTON_RETRY_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.retry");
    
    /**	Key for Button "Run in background". */
    public static final String BUTTON_RUNINBACKGROUND_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.runbackground");

    /** Key for Button "Search All". */
    public static final String BUTTON_SEARCH_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.searchall");
    
    /** Key for Button "Search Next". */
    public static final String BUTTON_SEARCH_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.searchnext");

    /**	Key for Button "Select All". */
    public static final String BUTTON_SELECT_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectAll");
    
    /**	Key for Button "Select Next". */
    public static final String BUTTON_SELECT_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectnext");
        
    /**	Key for Button "Selected Exactly Object". */
    public static final String BUTTON_EXACTLY_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectedexactly");

    /**	Key for Button "Selected Include Subtree". */
    public static final String BUTTON_INCLUDE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectedinclude");
    
    /**	Key for Button "Selected Subtree". */
    public static final String BUTTON_SELECTED_SUBTREE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectedsubtree");

    /**	Key for Button "Show details". */
    public static final String BUTTON_SHOW_DETAILS_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.show_details");

    /** Key for Button "Not Defined ". */
    public static final String BUTTON_NOT_DEFINED_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.notdefined");
    
    /** Key for Button "Not Defined " TOOLTIP. */
    public static final String BUTTON_NOT_DEFINED_RESOURCE_KEY_TOOLTIP = GlobalResourcesPlugin.getDefault().getFullKey("button.notdefined.tooltip");
    
    /** Key for Button "Any value ". */
    public static final String BUTTON_ANY_VALUE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.anyvalue");
    
    /** Key for Button "Any value " TOOLTIP. */
    public static final String BUTTON_ANY_VALUE_RESOURCE_KEY_TOOLTIP = GlobalResourcesPlugin.getDefault().getFullKey("button.anyvalue.tooltip");
    
    /** Key for Button "Levels- ". */
    public static final String BUTTON_LEVELS_DOWN_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.levelsdown");
    
    /** Key for Button "Levels- " TOOLTIP. */
    public static final String BUTTON_LEVELS_DOWN_RESOURCE_KEY_TOOLTIP = GlobalResourcesPlugin.getDefault().getFullKey("button.levelsdown.tooltip");
    
    /** Key for Button "Start". */
    public static final String BUTTON_START_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.start");
    
    /** Key for Button "Yes". */
    public static final String BUTTON_YES_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.yes");

    /**	Key for Button "YesToAll". */
    public static final String BUTTON_YESTOALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.yestoall");

    /** Key for Extension "CSV". */
    public static final String EXTENSION_CSV_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("extension.csv");
}
