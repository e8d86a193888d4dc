package com.siemens.fsp.f20.fu20.configurix.preferences.plugin;

/**
 *
 * Centralizes preferences keys definition for Configurix. A number of default values are provided here.
 *
 */
@SuppressWarnings({ "serial" })
public interface ConfigurixPreferenceKeys {


  // Name of the properties file holding default preference values, distinct from the keys below
  // which name individual entries in the preference store.
  public static final String PREFERENCE_DEFAULTS_FILE  =  "defaults.properties";

  // Key and default come as pairs: each DEFAULT_ constant holds the value used when the store has
  // no entry for the matching key.
  public final static String PREFERENCE_ASSIGN_AUTOSELECT_TYPESELECTOR = "preferences.autoSelectionTypeSelectorAD.flag";

  public final static boolean DEFAULT_ASSIGN_AUTOSELECT_TYPESELECTOR = true;

  public final static String PREFERENCE_ASSIGN_DISPLAY_ERRORS = "displayingerrorsADtree.flag";

  public final static boolean DEFAULT_ASSIGN_DISPLAY_ERRORS = false;


  // Serial barcode reader settings; the baud rate, data bits, parity and stop bits keys pair with
  // the integer defaults below.
  public final static String PREFERENCES_ASSIGN_BARCODE_READER_COMPORT_KEY = "BARCODEREADERCOMPORT";

  public final static String PREFERENCES_ASSIGN_BAUD_RATE = "BAUDRATE";

  public final static String PREFERENCES_ASSIGN_DATA_BITS = "DATABITS";

  public final static String PREFERENCES_ASSIGN_PARITY_BITS = "PARITYBITS";

  public final static String PREFERENCES_ASSIGN_STOP_BITS = "STOPBITS";

  public final static String PREFERENCES_ASSIGN_USE_BARCODE_READER_KEY = "USEBARCODEREADER";

  public final static String PREFERENCES_ASSIGN_USE_DTR_KEY = "DTR";

  public final static String PREFERENCES_ASSIGN_USE_RTS_KEY = "RTS";

  // Together with the defaults below this gives 115200 baud, 8 data bits, parity 0 and 1 stop bit.
  public final static int DEFAULT_ASSIGN_BAUD_RATE = 115200;

  public final static int DEFAULT_ASSIGN_DATA_BITS = 8;

  public final static int DEFAULT_ASSIGN_PARITY_BITS = 0;

  public final static int DEFAULT_ASSIGN_STOP_BITS = 1;

  public final static String PREFERENCE_ASSIGNDIALOG_LINKCUSTOMERTEXT = "linkCustomerTextAD";

  public final static String PREFERENCE_ASSIGNDIALOG_ALWAYS_JUMPTO_NEXT_ASSIGNABLE = "alwaysjumptonextassignable";

  /**
   * Property key which denotes the file path of the Audiolibrary Content.
   */
  public static final String PREFERENCES_AUDIOLIBRARY_PATH  =  "IMPORT_AUDIO_PATH";

  /**
   * Key for the commisioning automatic backup preference.
   */
  public static final String PREFERENCES_COMMISIONING_AUTOMATIC_BACKUP = "AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION";

  /**
   * Keys for the traceablity upload preferences.
   */
  public final static String PREFERENCES_TRACEABILITY_AUTOMATIC_UPLOAD = "ALWAYS_TRY_UPLOAD_AT_STARTUP";
  // Both upload features are off unless the user enables them.
  public final static String PREFERENCES_TRACEABILITY_BACKGROUND_UPLOAD = "ENABLE_BACKGROUND_TRACE_UPLOAD";

  public final static boolean DEFAULT_TRACEABILITY_ENABLE_AUTOMATIC_UPLOAD = false;
  public final static boolean DEFAULT_TRACEABILITY_ENABLE_BACKGROUND_UPLOAD = false;

  /**
   * Keys for the trace reports export functionality
   */
  public static final String TRACE_REPORTS_CACHE_LOCATION = "traceReportsCacheLocation";
  public static final String TRACE_REPORTS_LOCATION = "traceReportsLocation";
  // Path fragments rather than keys; each ends with a slash so a file name can be appended
  // directly.
  public static final String TRACE_REPORTS_CACHE_PART = "tracereportscache/";
  public static final String TRACE_REPORTS_PART = "tracereports/";

  /**
   * Keys denoting the behavior of the UI while editing notations.
   */
  public static final String PREFERENCE_EDITING_IGNORE_MOUSE_WHEEL = "blockMouseWheel";
  // Values here mix types: proposal counts default as Long, so readers of these keys must expect a
  // long value.
  public static final String PREFERENCE_DONT_DISTURB_WITH_INVALID_VALUE = "dontDisturbWithInvalidValue";
  public static final String PREFERENCE_EDITING_MAX_PROPOSALS_COUNT = "maxProposalsCount";
  public static final Long DEFAULT_MAX_PROPOSALS_COUNT = 100L;
  public static final String PREFERENCE_CLIPBOARD_DELIMITER_EXPRESSION = "clipboardDelimiterExpression";
  // The filtration style value must be one of the two option strings below; the default is
  // containString.
  public static final String PREFERENCE_EDITING_PROPOSALS_FILTRATION_STYLE = "proposalsFiltrationStyle";
  public static final String PROPOSALS_EDITING_FILTRATION_STYLE_OPTION_FIRSTLETTERS = "firstLetters";
  public static final String PROPOSALS_EDITING_FILTRATION_STYLE_OPTION_CONTAINSTRING = "containString";
  public static final String DEFAULT_EDITING_PROPOSALS_FILTRATION_STYLE = PROPOSALS_EDITING_FILTRATION_STYLE_OPTION_CONTAINSTRING;

  /**
   * Key for the maximum block size in a tftp file transfer module
   */
  public static final String PREFERENCE_MAX_TFTP_READ_BLOCK_SIZE = "MAX_TFTP_READ_BLOCK_SIZE";

  /**
   * Key for the "prepare stations start in parallel" feature
   */
  public static final String PREFERENCE_PREPARE_STATIONS_IN_PARALLEL = "PREPARE_STATIONS_IN_PARALLEL";

  /**
   * Key for the "optimal number of active station services" feature
   */
  public static final String PREFERENCE_OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES = "OPTIMAL_NUMBER_OF_ACTIVE_STATION_SERVICES";

  /**
   * Key for the "prefer secured data link" feature
   */
  public static final String PREFERENCE_PREFER_SAFEDLINK = "PREFER_SAFEDLINK";
  // Secured data link is preferred unless switched off.
  public static final boolean DEFAULT_PREFER_SAFEDLINK = true;

  /**
   * Keys for custom editor behavior.
   */
  public static final String PREFERENCE_CUSTOM_EDITING_MAX_PROPOSALS_COUNT = "maxCustomProposalsCount";
  // Custom editors allow up to 200 proposals, twice the 100 of the standard editor.
  public static final Long DEFAULT_MAX_CUSTOM_PROPOSALS_COUNT = 200L;

  /**
   * Key for the CDV folder path
   */
  public static final String PREFERENCE_CONFIGAPPENDIX_CDV_PATH = "CONFIGAPPENDIX_CDV_PATH";

  /**
   * Key for the APT folder path
   */
  public static final String PREFERENCE_APPLICATIONTEMPLATES_APT_PATH = "APPLICATIONTEMPLATES_APT_PATH";

}
