package com.siemens.fsp.f20.fu20.tmdeditor.ui.plugin;

/**
 * Keys for bundle.properties of UI Plugin
 * contains i18n keys for translation
 */
public enum TMDEditorUIResourceKeys 
{	
    
    SHOW_DELETED_ITEMS_DIALOG_TITLE("tmdeditor.ui.showDeletedItems.title"),
    SHOW_DELETED_ITEMS_DIALOG_INFO("tmdeditor.ui.showDeletedItems.info"),
    SHOW_DELETED_ITEMS_DIALOG_WARNING_TITLE("tmdeditor.ui.showDeletedItems.warning.title"),
    SHOW_DELETED_ITEMS_DIALOG_WARNING_MESSAGE("tmdeditor.ui.showDeletedItems.warning.message"),
    SHOW_DELETED_ITEMS_DIALOG_COLUMN_ID("tmdeditor.ui.showDeletedItems.column.id"),
    SHOW_DELETED_ITEMS_DIALOG_COLUMN_NAME("tmdeditor.ui.showDeletedItems.column.name"),
    /**
     * This key spells "elemntType", so the bundle entry must use the same spelling.
     */
    SHOW_DELETED_ITEMS_DIALOG_COLUMN_ELEMENT_TYPE("tmdeditor.ui.showDeletedItems.column.elemntType"),
    SHOW_DELETED_ITEMS_DIALOG_COLUMN_PROBLEM("tmdeditor.ui.showDeletedItems.column.problem"),
    SHOW_DELETED_ITEMS_DIALOG_COLUMN_NEW_NAME("tmdeditor.ui.showDeletedItems.column.newName")   ;
    


    private TMDEditorUIResourceKeys( String key) 
    {
        _key = key;
    }
  
    /**
     * Gets the bundle.properties key for localization usage of the key
     * @return bundle.properties key
     */
    public String getLocalizationKey() 
    {
        // This needs the plugin instance to exist, since the key is prefixed through it.
        return TMDEditorPluginUI.getDefault().getFullKey( getKey());
    }
    
    /**
     * Gets the localization postfix key, i.e. the key without the plugin prefix
     *  
     * @return localization key postfix
     */
    public String getLocalizationKeyPostfix() 
    {
        return getKey();
    }
    
    private String getKey()
    {
        return _key;
    }
    
    private String _key = null;    
}
