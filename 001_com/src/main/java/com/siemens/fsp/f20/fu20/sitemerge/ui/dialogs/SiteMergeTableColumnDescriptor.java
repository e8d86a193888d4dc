package com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs;

import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;

/**
 * Defines column descriptor which is wrapper for one column in the site merge readdressing table
 */
public class SiteMergeTableColumnDescriptor
{
  /**
   * Current column alignment
   */
  private int _alignment;


  /**
   * Column name key
   */
  private String _key;


  /**
   * Column resizable status
   */
  private boolean _resizable;


  /**
   * Column title
   */
  private String _title;


  /**
   * Column width
   */
  private int _width;


  /**
   * Column header localization key base part
   */
  public static final String COLUMN_HEADER_LOCALIZATION_PREFIX_KEY = "dialogs.sitemerge.column.title.";


  /**
   * Column key - prechecktest
   */
  public static final String KEY_PRECHECK_TEST = "prechecktest" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - primary site
   */
  public static final String KEY_PRIMARY_SITE = "primarysite" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - secondary site
   */
  public static final String KEY_SECONDARY_SITE = "secondarysite" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - site indicator
   */
  public static final String KEY_SITE_INDICATOR = "siteindicator" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - test status
   */
  public static final String KEY_PRECHECK_TEST_RESULT = "prechecktestresult" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - station
   */
  public static final String KEY_STATIONS = "stations" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - station old address
   */
  public static final String KEY_STATION_OLD_ADDRESS = "stationoldaddress" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - station new address
   */
  public static final String KEY_STATION_NEW_ADDRESS = "stationnewaddress" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key - required action
   */
  public static final String KEY_REQUIRED_ACTION = "requiredaction" + SiteMergeTableColumnDescriptor.KEY_POSTFIX;


  /**
   * Column key appendix
   */
  public static final String KEY_POSTFIX = ".id";


  /**
   * Empty string
   */
  private static final String EMPTY_STRING = "";


  /**
   * C'tor Column Descriptor with no parameters
   */
  public SiteMergeTableColumnDescriptor()
  {
    // An empty key takes the branch that skips the resource lookup, so this descriptor gets an
    // empty title and zero width and alignment without touching the plugin.
    this( 0, false, 0, EMPTY_STRING );
  }


  /**
   * C'tor Column Descriptor with parameters
   * 
   * @param alignment int see SWT alignment constants
   * @param resizable a status of resizable property (true - possible/false -impossible)
   * @param width column width
   * @param key column key
   */
  public SiteMergeTableColumnDescriptor( int alignment, boolean resizable, int width, final String key )
  {
    // The alignment is stored unchecked and is meant to hold an SWT alignment constant.
    _alignment = alignment;
    _resizable = resizable;
    _width = width;
    _key = key;
    // The key must not be null, because compareTo is called on it; a non-empty key is looked up
    // under the prefix, so KEY_STATIONS becomes "dialogs.sitemerge.column.title.stations.id".
    if ( key.compareTo( EMPTY_STRING ) == 0 )
    {
      _title = EMPTY_STRING;
    }
    else
    {
      // get column title based on column key
      _title = SiteMergeUIPlugin.getDefault().getResourceString( COLUMN_HEADER_LOCALIZATION_PREFIX_KEY + _key );
    }
  }


  /**
   * Default return method to get column alignment
   * 
   * @return int values are defined by SWT alignment constants
   */
  public int getAlignment()
  {
    return _alignment;
  }


  /**
   * Default return method to get column key
   * 
   * @return string value represent column key
   */
  public String getKey()
  {
    return _key;
  }


  /**
   * Default method to get column status resizable
   * 
   * @return true if column can be resizable otherwise false
   */
  public boolean isResizable()
  {
    return _resizable;
  }


  /**
   * Default method to get column title value
   * 
   * @return title value of the column
   */
  public String getTitle()
  {
    return _title;
  }


  /**
   * Default method to get width value
   * 
   * @return width value to get
   */
  public int getWidth()
  {
    return _width;
  }


  /**
   * Default setter method for title
   * 
   * @param title value to set
   */
  public void setTitle( String title )
  {
    // This replaces the title that was resolved from the key when the descriptor was built.
    _title = title;
  }
}
