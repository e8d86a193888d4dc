package com.siemens.fsp.f20.fu20.core.editors.plugin;

/**
 * Resource access keys for the metadata editor module.
 */
public interface CoreEditorsResourceKeys
{
    /** set button text. **/
    String DIALOGS_SET_BUTTON_TEXT = CoreEditorsPlugin.getDefault().getFullKey("metadataeditor.dialogs.setbutton.text");

    /** unset button text. **/
    String DIALOGS_UNSET_BUTTON_TEXT = CoreEditorsPlugin.getDefault().getFullKey("metadataeditor.dialogs.unsetbutton.text");

    /** not applicable text. **/
    String TMDPROPERTYVIEW_NOTAPPLICABLEVALUE_TEXT = CoreEditorsPlugin.getDefault()
            .getFullKey("metadataeditor.propertyview.notapplicablevalue.text");

    /** Save on close question message. **/
    String SAVEONCLOSE_MESSAGE_KEY = CoreEditorsPlugin.getDefault().getFullKey("question.saveonclose.message");

    /** Save on close question title. **/
    String SAVEONCLOSE_TITLE_KEY = CoreEditorsPlugin.getDefault().getFullKey("question.saveonclose.title");

    // ---------------------------- Images ---------------------------------------------

    /** BdvEditor filter button image key. **/
    String BDV_EDITOR_FILTER_BUTTON_IMAGE = "global.toolbar.clear.filter";

}
