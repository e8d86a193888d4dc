package com.siemens.fsp.epos.ws;

import com.ibm.ive.bmg.BmgImage;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * This class is the Widgets interface.
 */
public abstract class Widgets implements Quicklet {

    /** Factory instance, has to be initialized by concrete Quicklet */
    private static Widgets factory = null;

    //---------------------------------------------------
    // XML tag and attribute names (can be used by outside code)
    //---------------------------------------------------

    /** XML tag for Locale spec (PMI) */
    public static final String LOCALE_TAG = "Locale";

    /** XML tag for Variant spec (PMI) */
    public static final String VARIANT_TAG = "Variant";

    /** XML tag for BMG version spec (IL file) */
    public static final String BMG_TAG = "Bmg";

    /** XML tag for BDV version spec (IL file) */
    public static final String BDV_TAG = "Bdv";

    /** XML attribute for Locale spec (mandatory) */
    public static final String LOCALE_LANGUAGE_ATT = "language";

    /** XML attribute for Locale spec (mandatory) */
    public static final String LOCALE_COUNTRY_ATT = "country";

    /** XML attribute for Locale spec (optional) */
    public static final String LOCALE_VARIANT_ATT = "variant";

    /** XML attribute for VARIANT (mandatory) */
    public static final String VARIANT_VARIANT_ATT = "variant";

    /** XML attribute for BMG version spec (mandatory) */
    public static final String BMG_MAJOR_ATT = "major";

    /** XML attribute for BMG version spec (mandatory) */
    public static final String BMG_MINOR_ATT = "minor";

    /** XML attribute for BDV version spec (optional, defaults to 0) */
    public static final String BDV_MAJOR_ATT = "major";

    /** XML attribute for BDV version spec (optional, defaults to 0) */
    public static final String BDV_MINOR_ATT = "minor";

    /** XML attribute for BDV corrector number (optional, defaults to 0). */
    public static final String BDV_CORR_ATT = "corr";

    // attribute name prefixes for logging
    private static final String BASE_LOGGER_NAME = Widgets.class.getPackage().getName() + ".WidgetServer";

    /** base logger of the widget server */
    public static final Logger LOGGER = Logging.getLogger(BASE_LOGGER_NAME);

    /** logger for PERFORMANCE messages */
    public static final Logger PERFORMANCE_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_Performance");

    /** logger for KEYS messages */
    public static final Logger KEYS_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_Keys");

    /** logger for DRIVER messages */
    public static final Logger DRIVER_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_Driver");

    /** logger for EVENT messages */
    public static final Logger EVENTS_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_Events");

    /** logger for event loop messages */
    public static final Logger EVENTLOOP_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_EventLoop");

    /** logger for Visualizer messages */
    public static final Logger VISUALIZER_LOGGER = Logging.getLogger(BASE_LOGGER_NAME + "_Visualizer");

    /** security logger */
    public static final Logger SECURITY_LOGGER = Logging.getLogger(Widgets.class.getPackage().getName() + ".SecuMsgLog");

    /** Debug logger handling the data container (vector)**/
    public final static Logger RPCDATACONTAINER = Logging.getLogger(BASE_LOGGER_NAME + "_RPCDataContainer");

    //----------------------------------------------------------
    // external visible devices
    // (can be used in calls of sendOpRead() and sendOpWrite())
    //----------------------------------------------------------

    /** id of main buzzer device (used with sendOpRead() and sendOpWrite()) */
    public static final String MAINB_DEVICE = "AUX";


    //----------------------------------------------------------
    // external visible operation objects/properties/data
    // (used with sendOpRead() and sendOpWrite() to MAINB_DEVICE device)
    //----------------------------------------------------------

    /** OPT_DMPM_MAINB_BUZZER        = The frequency, repetition and duration of the alarm signal emitted by the integral
                                       alarm buzzer is defined by sending this operation. */
    public static final char OBJECT_MAINB_BUZZER = 27;

    /** UINT1u         0=BUZ_MODE_OFF
                       1=BUZ_MODE_WARNING
                       2=BUZ_MODE_URGENT */
    public static final char PROPERTY_BUZZER_OPERATION_MODE = 0x01;     // OP_PROP_DMV_BUZ_OPER_MODE        0x01

    /** UINT1u         0..10 dBA(A) in steps of 1 dBA(A) relative to the buzzer frequency at the
                       sound level measuring point 480 Hz to 5.2 KHz */
    public static final char PROPERTY_BUZZER_OPERATION_VOLUME = 0x02;   // OP_PROP_DMV_BUZ_OPER_VOL         0x02

    /** buzzer output */
    public static final char PROPERTY_BUZZER_OUTPUT = 0x03;             // OP_PROP_DMV_BUZ_OPER_OUTPUT      0x03


    /** OPT_DMPM_MAINB_KEYBOARD_BEEP = The frequency and volume of the signal tone emitted by the monitor when buttons on the
                                       alphanumeric keyboard are pressed are defined. */
    public static final char OBJECT_MAINB_KEYBOARD_BEEP = 30;

    /** UINT1u         0..10 dBA(A) in steps of 1 dBA(A) relative to the buzzer frequency at the
                       sound level measuring point 480 Hz to 5.2 KHz */
    public static final char PROPERTY_KEYBOARD_BEEP_VOLUME = 0x01;      // OP_PROP_DMV_KEYB_VOL             0x01

    /** keyboard beep output */
    public static final char PROPERTY_KEYBOARD_BEEP_OUTPUT = 0x02;      // OP_PROP_DMV_KEYB_OUTPUT          0x02


    /** OPT_DMPM_MAINB_LCD_BACKLIGHT = The backlight of the color LCD can be influenced.   */
    public static final char OBJECT_MAINB_LCD_BACKLIGHT = 28;

    /** UINT1          0 = LCD_BACKLIGHT_OFF: LCD backlight is switched-off (permanent; apart from brief switch-on for test purposes)
                       1 = LCD_BACKLIGHT_NORMAL_VAL: default backlight by TC,
                       2 = LCD_BACKLIGHT_MAX: LCD backlight is operated at maximum brightness for the specified period of time (resettable).
                       3 = LCD_BACKLIGHT_REDUCED: LCD backlight is operated at reduced brightness.
                       other values reserved

                       Context dependencies: the following table applies to combinations of values
                       for different operation modes:
                       backlight / KL50 backlight setting
                       Display mode           Backlight     KL 50 < 50     KL 50 = 50     KL 50 = 15 (orange)
                       IMKS active            backlight      MBC=OFF         MBC=NORM         MBC=NORM
                       KL50 = 0 or 1: no effect
                       KL50 > 1 (closed): as you move from BL_MAX to BL_REDUCE, the brightness of the
                       backlight is continuously reduced. The minimum brightness is equal to the nominal
                       brightness for the State KL50=50, so the total brightness scale thereafter runs
                       from BL_OFF to BL_REDUCE.
                       KL50 > 1 (closed): no effect
                       KL50 > 1: as you move from BL_MAX to BL_REDUCE, the brightness of the backlight
                       is continuously reduced to minimum brightness. minimum brightness = nominal
                       brightness / 4.
                       KL50 > 1 (closed): no effect                                               */
    public static final char PROPERTY_LCD_OPERATION_MODE = 0x01;       // OP_PROP_DMV_LCD_BACKLIGHT_MODE   0x01

    /** OPT_DMPM_MAINB_LED_CHECK = The "LED Check" function can be activated and deactivated on the Automation
                                   Panel by sending this operation. */
    public static final char OBJECT_MAINB_LED_CHECK = 31;

    /** UINT1          0x07 = LEDTEST_ON_ZEX
                       0x05 = LEDTEST_ON
                       0x01 = LEDTEST_OFF */
    public static final char PROPERTY_LED_CHECK_MODE = 0x01;                // OP_PROP_DMV_AUTO_PANEL_LED_CHECK_MODE 0x01

    /** OP_DATA_DMV_LEDCHECK_MODE_OFF is used by PROPERTY_LED_CHECK_MODE */
    public static final char DATA_LEDCHECK_MODE_OFF = 0x01;                 // OP_DATA_DMV_LEDCHECK_MODE_OFF 0x01

    /** OP_DATA_DMV_LEDCHECK_MODE_ON  is used by PROPERTY_LED_CHECK_MODE */
    public static final char DATA_LEDCHECK_MODE_ON = 0x05;                  // OP_DATA_DMV_LEDCHECK_MODE_ON  0x05

    /** OP_DATA_DMV_LEDCHECK_MODE_ZEX is used by PROPERTY_LED_CHECK_MODE */
    public static final char DATA_LEDCHECK_MODE_ZEX = 0x07;                 // OP_DATA_DMV_LEDCHECK_MODE_ZEX 0x07

    /**
     * Operation object id sent to MAINB_DEVICE like the other OBJECT_ constants; no property or
     * data values are defined here for it.
     */
    public static final char OBJECT_MAINB_INIT_CMD = 125;


    //------------------------------------------------------------------------------------------
    // Protected Defined
    //------------------------------------------------------------------------------------------

    /**
	 * Set an implementation of the factory for the Widgets library. This method or
	 * an implementation has to be provided whenever the system will be started up.
	 * After this point the system widgets are available through the quicklet
	 * interface.
	 * @param newFactory - the widget factory
	 */
    protected static void setFactory(Widgets newFactory) {
        // Plain static assignment with no lock or null check: a later call replaces the factory,
        // and passing null clears it.
        factory = newFactory;
    }

    // ---------------------------------------------------------------
    // API functions
    // ---------------------------------------------------------------

    /**
     * Gets access to widget factory
     * @return Widgets -  access instance
     */
    public static Widgets getWidgetFactory() {
        // Returns null until a concrete quicklet has called setFactory, so callers running before
        // startup must handle null.
        return factory;
    }

    /**
     * Returns an animation that plays never
     * One could also say "a do-nothing widget".
     */
    public abstract XwBase getNoWidget();

    /**
     * Creates the viewer scope containing all the panel's reactions.
     */
    public abstract SynchronizedScope getViewerScope();

    /**
     * Sets a new locale and propagates it to the System Widget Library.
     * @param newLocale new locale
     */
    public abstract void setLocale(Locale newLocale);

    /**
     * Gets the Locale from the Locale from WS in use.
     * @return Locale
     */
    public abstract Locale getLocale();

    /**
     * Returns  the screen width of the visualizer.
     */
    public abstract int getScreenWidth();

    /**
     * Returns  the screen height of the visualizer.
     */
    public abstract int getScreenHeight();

    /**
     * Provides a empty pop up dialog for StatusDisplay
     *
     * @param name		dialogname
     * @param layerType layertype for coverage
     * @param eventHandler pancallback handle (com dialog)
     * @return popup dialog for statusdisplay
     */
    public abstract XwDialog createXwDialog(String name,
                                            EnDialogType layerType,
                                            EventHandler eventHandler);

    /**
     * Provides a empty pop up dialog for StatusDisplay
     *
     * @param name		dialogname
     * @param eventHandler pancallback handle (com dialog)
     * @return popup dialog for statusdisplay
     */
    public abstract XwDialog createXwDialog(String name, EventHandler eventHandler);

    /**
     * Get a dialog with a given name from the widget lib. All dialogs must be initialized
     * before. Otherwise the method returns null.
     * @param dialogName is the name of the desired dialog.
     * @return the dialog if found, otherwise null.
     */
    public abstract XwDialog getXwDialog(String dialogName);

    /**
     * Get the focused dialog.
     * @return focused dialog or null if initialization has not terminated.
     */
    public abstract XwDialog getFocusedDialog();

    /**
     * Only getFocusedDialog documents a null return before initialization ends; callers of this
     * method get no such rule here.
     */
    public abstract XwDialog getTopDialog();

    /** set the status of one LED (this method is called from Application) */
    public abstract void setXwLED(EnLEDId ledId, EnLEDColor color, EnLEDState state);

    /** set the status of one LED (this method is needed in WidgetsAP) */
    public abstract void setXwLEDEx(int ledId, EnLEDColor color, EnLEDState state);

    /** get the status of one LED */
    public abstract EnLEDColor getXwLEDColor(EnLEDId ledId);

    /** get the status of one LED */
    public abstract EnLEDState getXwLEDState(int ledId);

    /** get the status of one LED */
    public abstract EnLEDColor getXwLEDColor(int ledId);

    /** get the status of one LED */
    public abstract EnLEDState getXwLEDState(EnLEDId ledId);

    /** set the status of the buzzer */
    public abstract void setXwBuzzer(EnBuzzerState state, EnBuzzerVolume volume);

    /** type of device */
    public abstract void setAudioDeviceTypeBuzzer(AudioOutputDeviceEnum type);

    /** {@widget}
     * Enable/disable the buzzer output (e.g. in service mode)
     * @param on         true=enable, false=disable
     */
    public abstract void enableXwBuzzer(boolean on);

    /** get the current state of the buzzer */
    public abstract EnBuzzerState getXwBuzzerState();

    /** get the current hardware state of the buzzer */
    public abstract EnBuzzerState getXwBuzzerHardwareState();

    /** get the current volume of the buzzer */
    public abstract EnBuzzerVolume getXwBuzzerVolume();

    /** {@widget}
     * Set the buzzer reminder state
     * @param state  reminder state
     */
    public abstract void setBuzzerReminder(EnReminderBuzzerState state);

    /** {@widget}
     * Set buzzer state without new calculation of the current state (s. setXwBuzzer)
     */
    public abstract void setBuzzerOffDirect();

    /** {@widget}
     * Set 24 hour buzzer resound state
     */
    public abstract void set24hBuzzerResound(EnBuzzerState operationSwitch);

    /**
     * set grand deny resound (only enter task buzzer resounds)
     */
    public abstract void setGrandDenyResound(EnBuzzerState operationSwitch);

    /**
     * @param type       type of device
     */
    public abstract void setAudioDeviceTypeKeyboard(AudioOutputDeviceEnum type);

   /**
    * @param volume     volume of output
    */
    public abstract void setVolumeKeyboard(AudioOutputVolumeEnum volume);

    /**
     * LEDS and buzzer activate or deactiviate for test.
     * @param state check or exit check mode of lebs and buzzer
     */
    public abstract void setLEDBuzzerTest(EnLEDBuzzerTest state);

    /**
     * (De)Activate LCD backlight
     * @param             activate backlight or not
     */
    public abstract void setBacklight(boolean activate);

    /**
     * Sets the backlight brightness (Helligkeit)
     * @param brightness brightness level of backlight
     */
    public abstract void setBacklightBrightness(EnBacklight brightness);

    /**
     * Returns the backlight brightness (Helligkeit)
     * @return brightness level of backlight
     */
    public abstract EnBacklight getBacklightBrightness();

    /**
     * Returns if the backlight is activated or not.
     * @return             true if backlight is on
     */
    public abstract boolean getBacklight();

    /**
     * Sets the contrast value, a value between 0 and 100.
     * at the moment the method has no use, because the hardware as no function in this point
     */
    public abstract void setContrast(int contrast);

    /**
     * Returns the contrast value between 0 and 100;
     * @hidden
     */
    public abstract int getContrast();

    /**
     *  Set the visualizer enable state for the pin handling
     */
    public abstract void setVisualizerEnableState(EnPermission enableState);

    /**
     *  Set the enable state for the pin handling
     */
    public abstract void setVisualizerPermanentEnableState(boolean enableState);


    /**
     * Same operation as Visualizer.disablePanelBuzzerWhenVisualizerIsActive, exposed on the
     * factory.
     */
    public abstract void disablePanelBuzzerWhenVisualizerIsActive();

    /**
     * Counterpart of setVisualizerEnableState.
     */
    public abstract EnPermission getVisualizerEnableState();

    /**
     * Retrieves an instance of the Visualizer interface
     * @return Visualizer  An instance of the Visualizer interface
     * @hidden
     */
    public abstract Visualizer getVisualizer();

    /**
     * Set the array of PIN to be used by Visualizer code.
     * The PIN codes are transferred to a internal field variable. The PIN codes
     * can be validated later with check[Access/Observation]Allowed().
     * @param pins list of Strings, one String symbolizes one PIN.
     * @see Visualizer#checkAccessAllowed
     * @see Visualizer#checkObserveAllowed
     */
    public abstract void setPins(List pins);

    /**
     * @return the current PIN which is visible on the VisualisationWindow
     * @hidden
     */
    public abstract String getCurrentVisualizerAccessPin();

    /**
     * Initialize (true) and deinitializes the presence sensitive cursor keys in the service menu.
     * @param enable     true = initialize, otherwise false.
     * @return           true for first initialization call; otherwise false.
     */
    public abstract boolean remoteInputSession(boolean enable);

    /**
     * Sends a key to FSO process.
     * @param keyCode    key to be send
     * @return           true if sending successful.
     */
    public abstract boolean remoteKeyInput(EnKeyCode keyCode);

    /**
     * Sends a hardware key type keycode to FSO process.
     * @param keyCode    hardware keyCode to be send
     * @return           true if sending successful.
     * @hidden
     */
    public abstract boolean remoteKeyInput(int keyCode);

    /**
     * Retriggers all auto retriggered timers in the widget server. This codepath
     * is called form AP after receiving the AP_Dialog_Ready as supply of the AP_Display_Base
     * to erase all warnings
     */
    public abstract void retriggerAllAutoRetriggeredTimers();
    /**
     * Part of the startup sequence; getKeySwitchState returns KEY_SWITCH_NORMAL while booting, so
     * state read before startup ends may not reflect the hardware.
     */
    public abstract void finishedStartupPMI();

    /** Get the current key switch state. While booting this method returns the value KEY_SWITCH_NORMAL */
    public abstract int getKeySwitchState();

    /**
     *
     * Frees ressources and stops the animation for ever.
     */
    public abstract void killDisplayForever();

    /**
     * Stops the quicklet.
     * And starts quicklet again.
     * This function can be called while not in swallow or takeover.
     * Color group 'black' becomes color group 'colorGroup1'.
     * Don't use this function!
     * @hidden
     */
    public abstract void resetAndInit();

    /**
     * Stops the visualizer and starts parsing from GIVEN_RESOURCE_PATH and extractedBDVPath (IL file).
	 *
	 * The GIVEN_RESOURCE_PATH becomes the new RESOURCE PATH and directory and file names are for the BDV file
     * the new desired values.
     *
     * @param resourcesDirectory the new Desired Resources directory path
     * @param bdvdir the new Desired BDV directory
     * @param bdvfile the new desired BDV file
     */
    public abstract void setResPath(String resourcesDirectory, String bdvdir, String bdvfile);

    /**
     * Sets new values for the dimensions of the image (offline generation of graphics)
     *
     * @param width  image width
     * @param height image height
     *
     */
    public abstract void setDimensions (int width, int height);

    /**
     * Writes banner to a temporary saved  banner.bmg. Writes image to a file.
     * If there is no image banner.bmg will not be updated.
     *
     * @param banner ito be saved
     * @return true if image will be written to banner.bmg otherwise false.
     */
    public abstract boolean writeBanner(File banner);

    /**
     * Reads banner in api.

     * @return           banner
     */
    public abstract File readBanner();

    /**
     * Removes banner.bmg
     */
    public abstract void removeBanner();

    /**
     * Get a date time widget handler.
     * @param dateWidget  the date widget
     * @param timeWidget  the time widget
     */
    public abstract XwDateTimeWidgetHandler createDateTimeWidgetHandler(XwDateSelector dateWidget, XwTimeSelector timeWidget);

    /**
     * The version string is passed as it stands; no format is imposed here.
     */
    public abstract void setBDVVersionInVisualizer(String version);

    /**
     * Lets callers ask whether a parent widget must be refreshed after a change.
     */
    public abstract boolean isParentRefreshNecessary();

    /**
     * Set the value of the extracted BDV path
     * @hidden
     */
    public abstract void setExtractedBDVPath(String path);

    /**
     * Return a configurator for the WidgetServer
     * @return a configurator for the WidgetServer
     */
    public abstract WidgetServerConfigurator getConfigurator();

    /**
     * Metrics are looked up by font name, in the same naming as XwLabel.getFont and setFont.
     */
    public abstract TextFontMetrics getTextFontMetrics(String fontName);

    /*
     * receiver for RPC Calls
     * @param loadedVectorlist the call
     * @throws WidgetsException
     */
    public abstract void receive(RPCDataContainer loadedVectorlist) throws WidgetsException;

    /**
     * Gets list of dialog names which belongs to one layout.
     * @param layoutName the layout name.
     * @return list of dialog names which belongs to one layout, or null when layout could not be found.
     */
    public abstract List getFronDialogNames(String layoutName);

    /**
     * The device color group is passed together with the file name, as getBanner also takes a
     * color group.
     */
    public abstract void registerImageChecked(String fileName, String deviceColorGroup);

    /**
     * Counterpart of registerImageChecked, looked up by the same file name.
     */
    public abstract BmgImage getImage(String fileName);

    /**
	 * Gets the stored banner
	 * TODO: fix the banner interface in the widgets, so that the WidgetServer will not
	 * be needed by clients to recover the banner.
     */
    public abstract BmgImage getBanner(File fileBanner, String colorGroup);

    /**
     * Quicklet destructor
     * @throws QuickletException if an error happens
     */
    public abstract void destroyQuicklet() throws QuickletException;

	/**
     * Quicklet stop implementation
     * @throws QuickletException if an error happens
     */
    public abstract void stopQuicklet() throws QuickletException ;

    /**
     * Quicklet start implementation
     * @throws QuickletException if an error happens
     */
    public abstract void startQuicklet() throws QuickletException;

    /**
     * Quicklet initialisation implementation
     * @throws QuickletException if an error happens
     */
    public abstract void initQuicklet() throws QuickletException;

    /**
     * Declares dependencies on other quicklets that must be initialized
     * before this quicklet.
     * @return the list of classes of all dependent quicklets
     */
    public abstract Class[] dependsOn();

    /**
     * @return the class object of the quicklet, that is used as key to store the quicklet reference in the kernel
     */
    public abstract Class getSpecification();

}
