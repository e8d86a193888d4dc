/*
 * Holds the full resource keys for shared button labels, their tooltips and one extension entry.
 * Each key is built by passing a short dotted key to
 * GlobalResourcesPlugin.getDefault().getFullKey. As interface fields they are implicitly public,
 * static and final. None is a compile-time constant, so all of them are computed together the
 * first time any one is read. The plugin default must be available by then. An exception during
 * that step surfaces as ExceptionInInitializerError, and later reads of the interface then fail as
 * well.
 */
package com.siemens.fsp.f20.fu20.global.resources.plugin;

public interface GlobalResourceKeys
{
    /**
     * Passes "button.restartTool", while BUTTON_RESTART_TOOL_RESOURCE_KEY below passes
     * "button.restart_tool", so the two are separate lookups and not aliases of one entry.
     */
    String BUTTON_RESTART_TOOL = GlobalResourcesPlugin.getDefault().getFullKey("button.restartTool");

	String BUTTON_ABORT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.abort");

    String BUTTON_ADD_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.add");

    String BUTTON_ASSIGN_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.assign");

    String BUTTON_BROWSE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.browse");

    String BUTTON_CANCEL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.cancel");

    String BUTTON_STOP_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.stop");

    String BUTTON_CLOSE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.close");

    String BUTTON_CLOSE_TOOL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.close_tool");

    String BUTTON_CREATE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.create");

    String BUTTON_DELETE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.delete");

    /**
     * Short keys mix camel case ("deselectAll", "selectAll") with lower case ("findnext",
     * "replaceall"). Copy an existing string when reusing a key rather than retyping it, since a
     * different spelling is simply a different key.
     */
    String BUTTON_DESELECT_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.deselectAll");

    String BUTTON_ENTIRE_SITE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.entiresite");

    String BUTTON_FIND_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.findnext");

    String BUTTON_FIND_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.findall");

    String BUTTON_IGNORE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.ignore");

    String BUTTON_INCLUDE_UNLOADED_RESOURCE_KEY = GlobalResourcesPlugin.getDefault()
            .getFullKey("button.includeunloaded");

    String BUTTON_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.next");

    String BUTTON_NO_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.no");

    String BUTTON_NOTOALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.notoall");

    String BUTTON_OK_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.ok");

    String BUTTON_REPLACE_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.replaceall");

    String BUTTON_REPLACE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.replace");

    String BUTTON_RESTART_TOOL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.restart_tool");

    String BUTTON_RETRY_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.retry");

    String BUTTON_RUNINBACKGROUND_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.runbackground");

    String BUTTON_SEARCH_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.searchall");

    String BUTTON_SEARCH_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.searchnext");

    String BUTTON_SELECT_ALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectAll");

    String BUTTON_SELECT_NEXT_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectnext");

    String BUTTON_EXACTLY_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectedexactly");

    String BUTTON_INCLUDE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.selectedinclude");

    String BUTTON_SELECTED_SUBTREE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault()
            .getFullKey("button.selectedsubtree");

    String BUTTON_SHOW_DETAILS_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.show_details");

    /**
     * The not-defined, any-value and levels-down labels each have a companion constant whose short
     * key is the label key followed by ".tooltip".
     */
    String BUTTON_NOT_DEFINED_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.notdefined");
    
    String BUTTON_NOT_DEFINED_RESOURCE_KEY_TOOLTIP = GlobalResourcesPlugin.getDefault()
            .getFullKey("button.notdefined.tooltip");

    String BUTTON_ANY_VALUE_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.anyvalue");
    
    String BUTTON_ANY_VALUE_RESOURCE_KEY_TOOLTIP = GlobalResourcesPlugin.getDefault()
            .getFullKey("button.anyvalue.tooltip");

    String BUTTON_LEVELS_DOWN_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.levelsdown");
    
    String BUTTON_LEVELS_DOWN_RESOURCE_KEY_TOOLTIP  = GlobalResourcesPlugin.getDefault().getFullKey("button.levelsdown.tooltip");

    String BUTTON_START_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.start");

    String BUTTON_YES_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.yes");

    String BUTTON_YESTOALL_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("button.yestoall");

    /**
     * The only constant whose short key lies outside the "button." group.
     */
    String EXTENSION_CSV_RESOURCE_KEY = GlobalResourcesPlugin.getDefault().getFullKey("extension.csv");
}
