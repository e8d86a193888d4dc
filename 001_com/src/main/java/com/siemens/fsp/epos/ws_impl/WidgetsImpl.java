package com.siemens.fsp.epos.ws_impl;

import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.IBmgEventListener;
import com.siemens.fsp.epos.il.ResourceVariantEnum;
import com.siemens.fsp.epos.ll.LayoutParserLibrary;
import com.siemens.fsp.epos.rpl.ResourceProviderLibrary;
import com.siemens.fsp.epos.rpl.resources.BDVResource;
import com.siemens.fsp.epos.tl.PmiType;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.ws.EnBacklight;
import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws.EnBuzzerVolume;
import com.siemens.fsp.epos.ws.EnDialogType;
import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.EnLEDBuzzerTest;
import com.siemens.fsp.epos.ws.EnLEDColor;
import com.siemens.fsp.epos.ws.EnLEDId;
import com.siemens.fsp.epos.ws.EnLEDState;
import com.siemens.fsp.epos.ws.EnMouseEventType;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.epos.ws.EnReminderBuzzerState;
import com.siemens.fsp.epos.ws.EnVnType;
import com.siemens.fsp.epos.ws.RPCDataContainer;
import com.siemens.fsp.epos.ws.TextFontMetrics;
import com.siemens.fsp.epos.ws.Visualizer;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.WidgetsException;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwDateSelector;
import com.siemens.fsp.epos.ws.XwDateTimeWidgetHandler;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws.XwEditbox;
import com.siemens.fsp.epos.ws.XwList;
import com.siemens.fsp.epos.ws.XwTimeSelector;
import com.siemens.fsp.epos.ws.com.EventFactory;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.epos.ws.com.EventHandlerRegistry;
import com.siemens.fsp.epos.ws.com.FocusEvent;
import com.siemens.fsp.epos.ws.com.FocusManager;
import com.siemens.fsp.epos.ws.com.HwEvent;
import com.siemens.fsp.epos.ws.com.KeyEvent;
import com.siemens.fsp.epos.ws.com.MouseEvent;
import com.siemens.fsp.epos.ws.com.SelectionEvent;
import com.siemens.fsp.epos.ws.devices.AudioDevice;
import com.siemens.fsp.epos.ws.devices.Display;
import com.siemens.fsp.epos.ws.devices.Keyboard;
import com.siemens.fsp.epos.ws.devices.Led;
import com.siemens.fsp.epos.ws.devices.NoAudioDeviceImpl;
import com.siemens.fsp.epos.ws.devices.NoDisplayImpl;
import com.siemens.fsp.epos.ws.devices.NoKeyboardImpl;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.ICallback;
import com.siemens.fsp.epos.ws.mw.ICalibrationCallback;
import com.siemens.fsp.epos.ws.mw.IFocusChangeCallback;
import com.siemens.fsp.epos.ws.mw.IImageCache;
import com.siemens.fsp.epos.ws.mw.IKeyCallback;
import com.siemens.fsp.epos.ws.mw.IMouseCallback;
import com.siemens.fsp.epos.ws.mw.IRegistry;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.ISelectionCallback;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IShellClient;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws.uial.GraphicalSystem;
import com.siemens.fsp.epos.ws.uial.HardwareService;
import com.siemens.fsp.epos.ws.uial.WidgetServerUIAbstractionLayer;
import com.siemens.fsp.epos.ws_impl.com.BmgEventHandler;
import com.siemens.fsp.epos.ws_impl.com.EventFactoryImpl;
import com.siemens.fsp.epos.ws_impl.com.EventLoop;
import com.siemens.fsp.epos.ws_impl.com.TimerEventImpl;
import com.siemens.fsp.epos.ws_impl.devices.AudioDeviceImpl;
import com.siemens.fsp.epos.ws_impl.devices.DisplayImpl;
import com.siemens.fsp.epos.ws_impl.devices.KeyboardImpl;
import com.siemens.fsp.epos.ws_impl.devices.LedImpl;
import com.siemens.fsp.epos.ws_impl.parser.Parser;
import com.siemens.fsp.epos.ws_impl.utils.WidgetServerUtils;
import com.siemens.fsp.epos.ws_impl.watches.ATIWatchManager;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum;
import com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;

public class WidgetsImpl extends Widgets implements IShellClient {

  private static final String MISSING_ICON = "MISSING_ICON.PNG";

  String widgetsImplClassName;

  /**
   * boolean to check if shell is opened
   */
  private boolean screenIsOpen = false;

  /**
   * Background screen
   */
  private IScreen screenBg;

  /**
   * root of shell
   */
  IShell rootShell;

  /**
   * map saves all dialogs with the signatur : key value mapDialogs
   */
  Hashtable mapDialogs;

  /**
   * map saves all dialogs with the signatur : key value mapScreensToDialogs
   */
  Hashtable mapScreensToDialogs;

  /**
   * Indicates if RemoteInputSession is active
   */
  boolean remoteInputSessionActive;

  /**
   * Map containing all Leds
   */
  protected Map leds;

  /**
   * Audioservice
   */
  private AudioDevice audioDevice = new NoAudioDeviceImpl();

  /**
   * KeyboardService
   */
  private Keyboard keyboard = new NoKeyboardImpl();

  /**
   * DisplayObject
   */
  private Display display = new NoDisplayImpl();

  /**
   * Parser for Layoutfile (xml)
   */
  private Parser parser;

  /**
   * Configurator for WidgetServer
   */
  WidgetServerConfiguratorImpl configurator = null;

  /**
   * flag to block all key handling, when keyboard is locked
   */
  boolean keysLocked = true;

  /**
   * flag to block all keyhandling and the possibility to open new dialogs
   */
  boolean wsLocked = false;

  /**
   * XwEdit box stored from last keypos, buut not regestered in focusmanager
   */

  private XwEditboxImpl autoDownshiftEditBox = null;

  /**
   * Handle for Visualizer;
   */

  VisualizerImpl visualizer;

  /**
   * PinList for Visualizer Access
   */

  List pinList = null;

  /**
   * the current pin for visualizer access
   */

  String currentVisualizerAccessPin = "";

  /**
   * Key switch state;
   */
  int keySwitchState;

  private XwDialog focusedDlg = null;

  private SynchronizedScope viewerScope;

  boolean bmgError;

  /**
   * Whether or not to reboot after successful calibration.
   */
  private boolean rebootAfterCalibration = false;

  private HardwareService hardwareService;

  private GraphicalSystem graphicalSystem;

  /**
   * fonts found to be missing
   */
  private List missingFonts = Collections.EMPTY_LIST;

  private final BmgThreadFactory threadFactory = new BmgThreadFactory();

  private EventLoop eventLoop;

  static Class widgetsClass;
  static Class loggingClass;
  static Class kernelClass;
  static Class i18nLibraryClass;
  
  static Class stringClass;
  static Class enLEDIdClass;
  static Class enLEDColorClass;
  static Class enLEDStateClass;
  static Class enReminderBuzzerStateClass;
  static Class enBuzzerStateClass;
  static Class enBuzzerVolumeClass;
  static Class enBacklightClass;
  static Class localeClass;
  static Class enKeyCodeClass;

  public Class getSpecification() {
    return (WidgetsImpl.widgetsClass == null) ? (WidgetsImpl.widgetsClass = WidgetsImpl.loadClass("com.siemens.fsp.epos.ws.Widgets")) :
      WidgetsImpl.widgetsClass;
  }

  public Class[] dependsOn() {
    return new Class[] {(WidgetsImpl.loggingClass == null) ? (WidgetsImpl.loggingClass = WidgetsImpl.loadClass("com.siemens.fsp.quickstep.logging.Logging")) :
      WidgetsImpl.loggingClass, (WidgetsImpl.kernelClass == null) ? (WidgetsImpl.kernelClass = WidgetsImpl.loadClass("com.siemens.fsp.quickstep.kernel.Kernel")) :
        WidgetsImpl.kernelClass, (WidgetsImpl.i18nLibraryClass == null) ? (WidgetsImpl.i18nLibraryClass = WidgetsImpl.loadClass("com.siemens.fsp.epos.il.I18nLibrary")) :
          WidgetsImpl.i18nLibraryClass};
  }

  public synchronized void initQuicklet() {
    setFactory(this);
    viewerScope = Kernel.getTaskScheduler().newScope("ViewerScope", TaskType.SHORT);

    if (isNoPmi()) {
      return;
    }
    hardwareService = WidgetServerUIAbstractionLayer.getWidgetServerUIAbstractionLayer().getHardwareService();
    graphicalSystem = WidgetServerUIAbstractionLayer.getWidgetServerUIAbstractionLayer().getGraphicalSystem();

    widgetsImplClassName = getClass().getName();
    Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "initQuicklet", "initQuicklet Widgets");

    leds = new HashMap();

    audioDevice = new AudioDeviceImpl(viewerScope);
    keyboard = new KeyboardImpl();
    display = new DisplayImpl();

    Configuration config = null;

    try {
      config =
          QuickSTEP.getConfiguration((WidgetsImpl.widgetsClass == null) ? (WidgetsImpl.widgetsClass = WidgetsImpl.loadClass("com.siemens.fsp.epos.ws.Widgets")) : WidgetsImpl.widgetsClass);
    } catch (QuickletException e) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "initQuicklet", "failed to get configuration of Quicklet");
    }

    configurator = new WidgetServerConfiguratorImpl(config);

    final File directoryBanner = new File(configurator.getPathBanner());

    if (!directoryBanner.exists() && !directoryBanner.mkdirs()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "initQuicklet", "failed to create folder for site specific banner "
          + directoryBanner.getName());
    }

    mapDialogs = new Hashtable(40);
    mapScreensToDialogs = new Hashtable(40);
    visualizer = new VisualizerImpl(this);

    remoteInputSessionActive = false;
    keySwitchState = -1; // undefined by default

    EventLoop.createEventLoop(viewerScope);
    eventLoop = EventLoop.getEventLoop();
    eventLoop.startEventLoop();

    new EventFactoryImpl();
  }

  /**
   * Check if WS supposed to run in PMI-less mode.
   * 
   * @return True if WS supposed to run without PMI.
   */
  private boolean isNoPmi() {
    return (TypeLibrary.getHardwareOptions().getPmiType().equals(PmiType.NO_PMI));
  }

  /**
   * This method causes all dialogs to reparse their layouts using the current language and reload the current values.
   */
  private void reparseAll() {
    final List screens = rootShell.getScreens();

    IScreen scr;
    XwDialogImpl dlgImpl;

    reparse: for (int i = screens.size() - 1; i >= 0; i--) {
      scr = (IScreen) screens.get(i);

      if (scr != null) {
        for (Iterator dialogIter = mapDialogs.values().iterator(); dialogIter.hasNext();) {
          dlgImpl = (XwDialogImpl) dialogIter.next();

          if (dlgImpl.getScreenMD() == scr) {
            // preserve the dialog's visibility
            final boolean visibility = dlgImpl.isVisible();

            for (Iterator childIter = dlgImpl.getGlobalWidgets().values().iterator(); childIter.hasNext();) {
              final Object dlgChild = childIter.next();
              reparseDialogChild(dlgChild);
            }

            if (visibility) {
              dlgImpl.refresh();
            }

            continue reparse;
          }
        }
      }
    }
  }

  /**
   * General functionality to reparse/reread message texts
   * 
   * @param dlgChild dialog or widget to take care of
   */
  private void reparseDialogChild(final Object dlgChild) {
    if (dlgChild instanceof XwList) {
      /* Attention: The structure in the list is not so trivial.
       * iterate over all elements of the list
       * iterate over all widget/childs of the element
       * Re-readin the message just for the label
       */
      for (Iterator listElements = ((XwList) dlgChild).iterator(); listElements.hasNext();) {
        final XwListElementImpl listElement = (XwListElementImpl) listElements.next();

        /* now we have access to the common container
         * we take directly the map instance which stores the child widgets
         */
        for (Iterator listElementChildren = listElement.getChildMap().values().iterator(); listElementChildren.hasNext();) {
          final Object child = listElementChildren.next();

          if (child instanceof XwLabelInList) {
            final XwLabelInList labelInList = (XwLabelInList) child;
            labelInList.reReadMessageText();
            continue;
          }
        }
      }
    } else if (dlgChild instanceof XwLabelImpl) {
      final XwLabelImpl label = (XwLabelImpl) dlgChild;
      label.reReadMessageText();
    } else if (dlgChild instanceof XwButtonImpl) {
      final XwButtonImpl button = (XwButtonImpl) dlgChild;
      button.reReadMessageText();
    } else if (dlgChild instanceof XwDateSelectorImpl) {
      final XwDateSelectorImpl dateSelector = (XwDateSelectorImpl) dlgChild;
      dateSelector.reReadMessageText();
    }
  }

  /**
   * Start the Quicklet. Open root shell during startup.
   */
  public synchronized void startQuicklet() {

    if (isNoPmi()) {
      return;
    }

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "startQuicklet", "startQuicklet Widgets");
    }

    rootShell = graphicalSystem.getShell(this);
    bmgError = false;
    screenIsOpen = false;
    rootShell.open("", new BmgEventHandler(), threadFactory);

    int waitCycles = 0;

    while (!screenIsOpen && !bmgError) {
      try {
        /* The 3 seconds timeout awaiting opening the screen is handled below. */
        wait(3 * 1000);
        Kernel.getThreadSupervision().signal();
        waitCycles++;

        if (waitCycles == 60) {
          if (TypeLibrary.getHardwareOptions().getPmiType() == PmiType.COMFORT_PMI) {
            if (Widgets.LOGGER.isLoggable(Level.INFO)) {
              Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "startQuicklet", "wait for bmg open; is there a calibration screen?");
            }
          } else {
            // wait didn't succeed after 3min
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "startQuicklet", "wait for bmg open");
            bmgError = true;
          }
        }
      } catch (final InterruptedException e) {
        Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "startQuicklet", "Exception during open MD-Widgets Screen", e);
      }

      if (!screenIsOpen) {

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "startQuicklet", waitCycles + ". try to to open BMG-Screen in MD-Widgets failed");
        }
      }
    }

    /* wait is over*/
    /* Check the errordetection in bmg */
    if (bmgError || !screenIsOpen) {
      Widgets.LOGGER.logp(Level.FATAL, getClass().getName(), "startQuicklet", "shutdown -- myBmgError:" + bmgError + "; screenIsOpen:" + screenIsOpen);
      QuickSTEP.triggerShutdown(false, QuickSTEP.RESTART_BY_ERROR);
    }

    if (rebootAfterCalibration) {
      if (Widgets.LOGGER.isLoggable(Level.INFO)) {
        Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "startQuicklet", "Reboot after successful calibration");
      }

      QuickSTEP.triggerShutdown(true, QuickSTEP.RESTART_BY_RECONFIGURATION);
    }

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "startQuicklet", "Successful opened BMG-Screen");
    }

    final HandleLockedKeys handleKeys = new HandleLockedKeys();

    hardwareService.setSlaveHandler(handleKeys);

    if (!LayoutParserLibrary.isEnvironmentEclipse()) {
      keyboard.parseKeymaps();
    }

    initializeMainboardApplication();

    setBacklightBrightness(EnBacklight.PERCENT100);
    setXwBuzzer(EnBuzzerState.OFF, EnBuzzerVolume.MAX);
    setBacklight(true);

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "startQuicklet", "finished");
    }
  }

  /**
   * Stop the Quicklet. Close root shell during shutdown.
   */
  public synchronized void stopQuicklet() {

    if (bmgError)
      return;
    try {
      // release all resources used by visualizer
      VisualizerWatchManager.getInstance().releaseAllVisualizerWidgetWatches();
      // release all resources used by ATI
      ATIWatchManager.getInstance().disposeAllATIWatches();

      if (isNoPmi()) {
        return;
      }
      audioDevice.resetReminderState();

      if (hardwareService != null) {
        hardwareService.deactivateSlaveHandler(-1);
        hardwareService.setSlaveHandler(null);
      }

      eventLoop.stopEventLoop();
      cleanUpBMG();
    } catch (Throwable t) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "stopQuicklet", "Unexpected Throwable: ", t);
      cleanUpBMG();
    }
  }

  private void cleanUpBMG() {
    if (rootShell != null) {
      rootShell.closeShell();
      rootShell = null;
    }
    threadFactory.shutdown();
  }

  /**
   * set current edit with auto downshift
   * 
   * @param theEditbox
   */
  protected void setAutoDownshift(XwEditboxImpl theEditbox) {
    autoDownshiftEditBox = theEditbox;
  }

  public void finishedStartupPMI() {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "finishedStartupPMI");
      visWManager.distributeEventWidgetChange(myData);
    }
    keySwitchState = -1; // undefined by default
    keysLocked = false; // unlock the keys after finishedStartup...
    // send an empty message to MMI
    final char buf[] = {};

    try {
      final String strBuf = new String(buf);
      hardwareService.sendMessage("", strBuf);
    } catch (final Error e) {
      if (Widgets.LOGGER.isLoggable(Level.ERROR)) {
        Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "Error occurred in hardwareService.sendMessage: ", e.getMessage());
      }
    }
  }

  public void destroyQuicklet() {
    setFactory(null);
    EventLoop.deleteEventLoop();
    EventHandlerRegistry.unregisterAllHandlers();
  }

  public XwDialog createXwDialog(String idDialog, EnDialogType type, EventHandler eventHandler) {
    XwDialogImpl dlg = (XwDialogImpl) createXwDialog(idDialog, type);
    if (!LayoutParserLibrary.isEnvironmentEclipse()) {
      dlg.setEventHandler(eventHandler);
      mapScreensToDialogs.put(dlg.getScreenMD().getID(), dlg);
    }
    return dlg;
  }

  public XwDialog createXwDialog(String idDialog, EventHandler eventHandler) {
    XwDialogImpl dlg = (XwDialogImpl) createXwDialog(idDialog);
    if (!LayoutParserLibrary.isEnvironmentEclipse()) {
      dlg.setEventHandler(eventHandler);
      mapScreensToDialogs.put(dlg.getScreenMD().getID(), dlg);
    }
    return dlg;
  }

  public XwDialog createXwDialog(String idDialog, EnDialogType type) {

    return createXwDialog(idDialog, (String) null);
  }

  public XwDialog createXwDialog(String idDialog) {

    return createXwDialog(idDialog, (String) null);
  }

  public XwDialog createXwDialog(String idDialog, EnDialogType type, String otherDialogId) {

    return createXwDialog(idDialog, otherDialogId);
  }

  private XwDialog createXwDialog(String idDialog, String otherDialogId) {

    if (idDialog == null || idDialog.length() == 0) {
      throw new IllegalArgumentException("CreateXwDialog: No valid dialog-id");
    }
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "createXwDialog");
      myData.setParam(1, idDialog, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass);
      visWManager.distributeEventWidgetChange(myData);
    }

    if (parser == null) {
      initPalette();
      parser = new Parser();
    }

    XwDialogImpl dialog = (XwDialogImpl) mapDialogs.get(otherDialogId != null ? otherDialogId : idDialog);
    if (dialog == null) {
      dialog = parser.createXwDialog(idDialog);
      mapDialogs.put(otherDialogId != null ? otherDialogId : dialog.getDialogName(), dialog);
    }

    return dialog;
  }

  public XwDialog getXwDialog(String idDialog) {
    return (XwDialog) mapDialogs.get(idDialog);
  }

  public void addXwDialog(XwDialog dialog) {
    mapDialogs.put(dialog.getName(), dialog);
  }

  public void setXwLED(EnLEDId ledId, EnLEDColor color, EnLEDState state) {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      EnLEDColor colorX = color;
      EnLEDState stateX = state;
      if (colorX == null) {
        colorX = EnLEDColor.NO_CHANGE;
      }
      if (stateX == null) {
        stateX = EnLEDState.NO_CHANGE;
      }
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "");
      myData.setParam(1, new Integer(ledId.toInt()), enLEDIdClass == null ? (enLEDIdClass = loadClass("")) : enLEDIdClass);
      myData.setParam(2, new Integer(colorX.toInt()), enLEDColorClass == null ? (enLEDColorClass = loadClass("")) : enLEDColorClass);
      myData.setParam(3, new Integer(stateX.toInt()), enLEDStateClass == null ? (enLEDStateClass = loadClass("")) : enLEDStateClass);
      visWManager.distributeEventWidgetChange(myData);
    }
    Led led = (Led) leds.get(ledId.toString());
    if (led == null) {
      led = new LedImpl(ledId);
      leds.put(ledId.toString(), led);
    }
    led.setColorState(color, state);
  }

  public void setXwLEDEx(int ledId, EnLEDColor color, EnLEDState state) {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      EnLEDColor colorX = color;
      EnLEDState stateX = state;
      if (colorX == null) {
        colorX = EnLEDColor.NO_CHANGE;
      }
      if (stateX == null) {
        stateX = EnLEDState.NO_CHANGE;
      }
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "");
      myData.setParam(1, new Integer(ledId), int.class);
      myData.setParam(2, new Integer(colorX.toInt()), enLEDColorClass == null ? (enLEDColorClass = loadClass("")) : enLEDColorClass);
      myData.setParam(3, new Integer(stateX.toInt()), enLEDStateClass == null ? (enLEDStateClass = loadClass("")) : enLEDStateClass);
      visWManager.distributeEventWidgetChange(myData);
    }
    Led led = (Led) leds.get(String.valueOf(ledId));
    if (led == null) {
      led = new LedImpl(ledId);
      leds.put(String.valueOf(ledId), led);
    }
    led.setColorState(color, state);
  }

  public EnLEDColor getXwLEDColor(final EnLEDId ledId) {
    final Led led = (Led) leds.get(ledId.toString());
    if (led == null) {
      return null;
    }

    return led.getColor();
  }

  public EnLEDState getXwLEDState(final EnLEDId ledId) {
    final Led led = (Led) leds.get(ledId.toString());
    if (led == null) {
      return null;
    }

    return led.getLedState();
  }

  public EnLEDColor getXwLEDColor(final int ledId) {
    final Led led = (Led) leds.get(String.valueOf(ledId));
    if (led == null) {
      return null;
    }

    return led.getColor();
  }

  public EnLEDState getXwLEDState(final int ledId) {
    final Led led = (Led) leds.get(String.valueOf(ledId));
    if (led == null) {
      return null;
    }

    return led.getLedState();
  }

  public void setBuzzerReminder(final int mode) {
    try {
      final EnReminderBuzzerState buzzerState = (EnReminderBuzzerState) com.siemens.fsp.quickstep.types.Enum.valueOf((enReminderBuzzerStateClass ==
          null) ? (enReminderBuzzerStateClass = WidgetsImpl.loadClass("com.siemens.fsp.epos.ws.EnReminderBuzzerState")) : enReminderBuzzerStateClass, mode);
      setBuzzerReminder(buzzerState);
    } catch (final IllegalArgumentException ex) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "setBuzzerReminder", "no buzzerState found for int = " + mode);
    }
  }

  public void setBuzzerReminder(EnReminderBuzzerState mode) {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "setBuzzerReminder");
      myData.setParam(1, new Integer(mode.toInt()),
          enReminderBuzzerStateClass == null ? (enReminderBuzzerStateClass = loadClass("com.siemens.fsp.epos.ws.EnReminderBuzzerState")) : enReminderBuzzerStateClass);
      visWManager.distributeEventWidgetChange(myData);
    }

    if (mode.equals(EnReminderBuzzerState.BUZZER_REMINDER_OFF)) {
      audioDevice.resetReminderState();
    } else if (mode.equals(EnReminderBuzzerState.BUZZER_REMINDER_MODE_2_15)) {
      audioDevice.setReminderState(2, 500, 500, 15000);
    } else if (mode.equals(EnReminderBuzzerState.BUZZER_REMINDER_MODE_1_300)) {
      audioDevice.setReminderState(1, 1000, 0, 300000);
    }
  }

  /**
   * Synchronizes the buzzer reminder state with the audio device
   * 
   * @param state buzzer state
   */
  public void syncBuzzerReminderState(EnBuzzerState state) {
    audioDevice.sendBRState((char) state.toInt());
  }

  public void setXwBuzzer(final EnBuzzerState state, final EnBuzzerVolume volume) {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      EnBuzzerState stateX = state;
      EnBuzzerVolume volumeX = volume;
      if (stateX == null) {
        stateX = EnBuzzerState.NO_CHANGE;
      }
      if (volumeX == null) {
        volumeX = EnBuzzerVolume.NO_CHANGE;
      }
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "setXwBuzzer");
      myData.setParam(1, new Integer(stateX.toInt()), enBuzzerStateClass == null ? (enBuzzerStateClass = loadClass("com.siemens.fsp.epos.ws.EnBuzzerState")) : enBuzzerStateClass);
      myData.setParam(2, new Integer(volumeX.toInt()),
          enBuzzerVolumeClass == null ? (enBuzzerVolumeClass = loadClass("com.siemens.fsp.epos.ws.EnBuzzerVolume")) : enBuzzerVolumeClass);
      visWManager.distributeEventWidgetChange(myData);
    }
    audioDevice.setState(state, volume);

    if (visWManager.isVisualizerAcceptingData() && ((VisStateImpl) visualizer.getVisState()).disablePanelBuzzerWhenVisualizerIsAccessMode()) {
      audioDevice.resetBuzzer();
    }
  }

  public void enableXwBuzzer(final boolean theEnableState) {
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "enableXwBuzzer");
      myData.setParam(1, new Boolean(theEnableState), boolean.class);
      visWManager.distributeEventWidgetChange(myData);
    }
    audioDevice.enable(theEnableState);
  }

  void refreshBuzzer() {
    audioDevice.sendState();
  }

  void resetBuzzer() {
    audioDevice.resetBuzzer();
  }

  public EnBuzzerState getXwBuzzerState() {
    return audioDevice.getState();
  }

  public EnBuzzerState getXwBuzzerHardwareState() {
    return audioDevice.getHwBuzzerState();
  }

  public EnBuzzerVolume getXwBuzzerVolume() {
    return audioDevice.getVolume();
  }

  public void setLEDBuzzerTest(final EnLEDBuzzerTest test) {
    if (test == null) {
      throw new IllegalArgumentException("setLEDBuzzerTest: No valid EnLEDBuzzerTest");
    }

    if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.DRIVER_LOGGER.logp(Level.DEBUG, getClass().getName(), "setLEDBuzzerTest", test.toString());
    }

    /*
     * u16 byte2 0x0000 --> Test Off 0x0005 --> Test Phase 1 0x0007 --> Test Phase 2
     */
    if (test != EnLEDBuzzerTest.OFF) {

      // lock the keyboard as long as the ledbuzzer-test is active (the re-enabling of the
      // keyboard is done in setLedBuzzerTest(EnLEDBuzzerTest.OFF)
      keysLocked = true;

      char phaseCode = '\u0005';

      if (test == EnLEDBuzzerTest.PHASE2) {
        phaseCode = '\u0007';
      }

      final char buf[] = {};

      try {
        final String sbuf = new String(buf);
        hardwareService.sendMessage("", sbuf);
      } catch (final Error e) {
        if (Widgets.LOGGER.isLoggable(Level.ERROR)) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "Error in hardwareService.sendMessage: ", e.getMessage());
        }
      }
    } /* if end*/
    else {
      keysLocked = false;
      final char buf[] = {};
      try {
        final String sbuf = new String(buf);
        hardwareService.sendMessage("", sbuf);
      } catch (final Error e) {
        if (Widgets.LOGGER.isLoggable(Level.ERROR)) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "Error in hardwareService.sendMessage: ", e.getMessage());
        }
      }
    }
  }

  public void set24hBuzzerResound(final EnBuzzerState state) {
    audioDevice.set24hBuzzerResound(state);
  }

  public void setGrandDenyResound(final EnBuzzerState state) {
    audioDevice.setGrandDenyResound(state);
  }

  public void setBuzzerOffDirect() {
    audioDevice.resetBuzzer();
  }

  public void setBacklight(final boolean on) {
    display.setBacklight(on);
  }

  public void setBacklightBrightness(final EnBacklight backlight) {
    if (Widgets.DRIVER_LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.DRIVER_LOGGER.logp(Level.DEBUG, getClass().getName(), "setBacklightBrightness: ", backlight.toString());
    }

    if (backlight.equals(display.getBacklightBrightness()))
      return;

    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "setBacklightBrightness");
      myData.setParam(1, new Integer(backlight.toInt()), enBacklightClass == null ? (enBacklightClass = loadClass("com.siemens.fsp.epos.ws.EnBacklight")) : enBacklightClass);
      visWManager.distributeEventWidgetChange(myData);
    }
    display.setBacklightBrightness(backlight);
  }

  public EnBacklight getBacklightBrightness() {
    return display.getBacklightBrightness();
  }

  public boolean getBacklight() {
    return display.getBacklight();
  }

  public void setContrast(int contrast) {
    display.setContrast(contrast);
  }

  public int getContrast() {
    return display.getContrast();
  }

  public Locale getLocale() {
    return configurator.getLocale();
  }

  /**
   * Field compares locale given with recent one.
   * If a change occurred, fields and dialogs (HMI) will be provided with new values.
   * 
   * @param wsLocale New Locale the Widget Server has to pick up.
   */
  public void setLocale(Locale wsLocale) {
    // compare locales and do nothing if equal
    if (configurator.getLocale().equals(wsLocale)) {
      return;
    }
    configurator.setLocale(wsLocale);
    VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
    if (visWManager.isVisualizerAcceptingData()) {
      RPCDataContainerImpl myData = new RPCDataContainerImpl();
      myData.setClassMethodNames(widgetsImplClassName, "setLocale");
      myData.setParam(1, wsLocale, localeClass == null ? (localeClass = loadClass("java.util.Locale")) : localeClass);
      visWManager.distributeEventWidgetChange(myData);
    }
    // force a general change of language
    reparseAll();
  }

  public void setLocaleInVisualizer(Locale wsLocale) {
    configurator.setLocale(wsLocale);
  }

  public void setVariant(String wsVariant) {
    ResourceVariantEnum wsVariantEnum = ResourceVariantEnum.fromVariant(wsVariant);
    if (!configurator.getVariant().equals(wsVariantEnum)) {
      configurator.setVariant(wsVariantEnum);
    }
  }

  public void setVariantInVisualizer(String wsVariant) {
    configurator.setVariant(ResourceVariantEnum.fromVariant(wsVariant));
  }

  public void setStartParametersInVisualizer(String xmlParameters) {
    configurator.setStartParameters(xmlParameters);
  }

  public void setBDVVersionInVisualizer(String version) {
    configurator.setBDVVersion(version);
  }

  public boolean isParentRefreshNecessary() {
    return configurator.isParentRefreshNecessary();
  }

  public boolean aboutToCloseWindow() {
    return true;
  }

  public synchronized boolean aboutToOpenScreen(IScreen src) {
    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "aboutToOpenScreen", "");
    }
    return true;
  }

  public synchronized void onScreenIsOpened(IScreen src) {
    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "onScreenIsOpened", "");
    }
    if (!screenIsOpen) {
      screenIsOpen = true;
      notifyAll();
    }
  }

  public BmgPoint getShellExtent() {
    return new BmgPoint(configurator.getSizeScreenWidth(), configurator.getSizeScreenHeight());
  }

  public int getScreenHeight() {
    return configurator.getSizeScreenHeight();
  }

  public int getScreenWidth() {
    return configurator.getSizeScreenWidth();
  }

  /**
   * @return Title for shell to be created
   *         Title should only be set, if this is requested by the XML-File
   */
  public String getTitle() {
    return "";
  }

  public void initializeView(IShell shell) {
    screenBg = shell.addScreen("Background");
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DEFAULT, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_SELECTED, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DISABLED, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, 196, 196, 228);
    screenBg.refresh();

    // registry settings for geometry, system colors and dialog style
    final IRegistry reg = shell.getRegistry();
    reg.setScreenWidth(configurator.getSizeScreenWidth());
    reg.setScreenHeight(configurator.getSizeScreenHeight());

    reg.setGeometry(IRegistry.SYSTEM_GEOMETRY_BORDER, 1);
    reg.setGeometry(IRegistry.SYSTEM_GEOMETRY_MARGINS, 0);
    reg.setGeometry(IRegistry.SYSTEM_GEOMETRY_CELLHEIGHT, 0);

    reg.setSystemColor(IRegistry.SYSTEM_COLOR_KBD_LEAD_ARMED, 255, 255, 255);
    reg.setSystemColor(IRegistry.SYSTEM_COLOR_KBD_LEAD_RELEASED, 255, 255, 255);
    reg.setSystemColor(IRegistry.SYSTEM_COLOR_FOREGROUND, 19, 19, 47);

    reg.setStyle(IRegistry.SYSTEM_STYLE_GLASPANE_OPACITY, 120);
    reg.setGeometry(IRegistry.SYSTEM_GEOMETRY_CELLGAP, 0);
  }

  void initPalette() {
    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "initPalette", "");
    }

    // register palette automatically
    final String paletteImageID = "Palette";
    final String paletteImageName = configurator.getNamePaletteFile();

    boolean registered = registerImage(paletteImageName, paletteImageID);

    if (!registered) {
      if (!LayoutParserLibrary.isEnvironmentEclipse()) {
        throw new IllegalArgumentException("Palette-File problem: " + paletteImageName);
      }
    }

    rootShell.setDefaultPalette(rootShell.getImageCache().getImageNamed(paletteImageID).getPalette());

    final IScreen screenBg = rootShell.getScreen("Background");
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DEFAULT, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_SELECTED, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DISABLED, 196, 196, 228);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, 196, 196, 228);
    screenBg.refresh();
  }

  public void handleCallback(ICallback evt) {

    IWidget aMdWidget;

    switch (evt.getType()) {
      case ICalibrationCallback.CB_CALIBRATION_START: // calibration start
        if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "CALIBRATION_START");
        }
        if (!screenIsOpen) {
          initializeMainboardApplication();
          QuickSTEP.getRestartController().bootCompleted();

          setXwBuzzer(null, EnBuzzerVolume.MAX);
        }
        audioDevice.sendCalibrationBeep();
        break;

      case ICalibrationCallback.CB_CALIBRATION_STEP: // calibration step
        if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "CALIBRATION_STEP");
        }
        audioDevice.sendCalibrationStepBeep();
        break;

      case ICalibrationCallback.CB_CALIBRATION_SUCCESS: // calibration success
        if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "CALIBRATION_SUCCESS");
        }
        if (!screenIsOpen) {
          // reboot only if calibration screen was shown (i.e. boot completed event has not occurred)
          rebootAfterCalibration = true;
        }
        break;

    }

    if (keysLocked) {
      if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG) && ((evt.getType() == ICallback.CB_KEY_CHARACTER) || (evt.getType() == ICallback.CB_KEY_CONTROL))) {
        Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "Type: " + evt.getType() + " Key: " + ((IKeyCallback) evt).getKey() +
            " not handeled because keys are locked!");
      }
      return; // escape, if I am blocked!!
    }

    if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG) && ((evt.getType() == ICallback.CB_KEY_CHARACTER) || (evt.getType() == ICallback.CB_KEY_CONTROL))) {
      Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "Type: " + evt.getType() + " Key: " + ((IKeyCallback) evt).getKey());
    }

    switch (evt.getType()) {

      case ICallback.CB_KEY_CHARACTER: // character key
        if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "Key: " + new Integer(((IKeyCallback) evt).getKey()));
        }

        // test for auto downshift
        if ((((IKeyCallback) evt).getKey() != EnKeyCode.KEYSWITCH_LOCKED.toInt()) &&
            (((IKeyCallback) evt).getKey() != EnKeyCode.KEYSWITCH_UNLOCKED.toInt()) && (autoDownshiftEditBox != null)) {
          autoDownshiftEditBox.setAlphanumericInput(XwEditbox.ALPHAINPUT_SMALL_CHARACTER);
          autoDownshiftEditBox = null;
        }

        distributeKeyEvent((IKeyCallback) evt);
        break;

      case ICallback.CB_KEY_CONTROL: // control (function) key
        if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
          Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "handleCallback", "Key: " + new Integer(((IKeyCallback) evt).getKey()));
        }
        distributeKeyEvent((IKeyCallback) evt);
        break;

      case ICallback.CB_MOUSE_ACTION: { // mouse action
        if (!configurator.isMouseEventEnabled()) {
          break;
        }

        final IMouseCallback vMouseCallback = (IMouseCallback) evt;

        aMdWidget = vMouseCallback.getWidget();
        if (aMdWidget == null) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "handleCallback", "no IWidget for CB_MOUSE_ACTION");
          break;
        }

        final IScreen vMdScreen = aMdWidget.getScreen();
        if (vMdScreen == null) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "handleCallback", "no IScreen for CB_MOUSE_ACTION");
          break;
        }

        // get the dialog which is mapped to the hit screen
        final XwDialog aXwDialogMouseIn = (XwDialog) mapScreensToDialogs.get(vMdScreen.getID());
        // If the focused dialog is MODAL, no mouse is accepted except from this Dialog
        if (getFocusedDialog().isModal() && (getFocusedDialog() != aXwDialogMouseIn)) {
          break;
        }

        final EventHandler aEventHandlerMouseFor = EventHandlerRegistry.getEVH(aXwDialogMouseIn.getName());

        final MouseEvent aMouseEvent = EventFactory.createNewMouseEvent(aEventHandlerMouseFor);
        XwBase aXwBaseMouseIn = aXwDialogMouseIn.getGlobalWidget(aMdWidget.getID());
        if (aXwBaseMouseIn instanceof XwButton) {
          aXwBaseMouseIn = ((XwButtonImpl) aXwBaseMouseIn).getSelectionTarget();
        }

        aMouseEvent.setPressedWidget(aXwBaseMouseIn);

        /*
         * set original mouse clicked widget id, as the current button could be a linked button switching its state to the
         * hidden target later
         */
        aMouseEvent.setOriginalPressedWidgetId(aMdWidget.getID());

        if (vMouseCallback.getMouseState() == IMouseCallback.CB_PRESSED) {
          aMouseEvent.setMouseEventType(EnMouseEventType.LBTNDN);
        } else {
          aMouseEvent.setMouseEventType(EnMouseEventType.LBTNUP);
        }

        aMouseEvent.postEvent();
        break;
      }

      case ICallback.CB_SELECTION: { // selection

        if (!configurator.isMouseEventEnabled()) {
          break;
        }

        final ISelectionCallback aSelectionCallBack = (ISelectionCallback) evt;
        aMdWidget = aSelectionCallBack.getWidget();
        if (aMdWidget == null) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "handleCallback", "no IWidget for CB_SELECTION");
          break;
        }

        final IScreen aMdScreenOfCallback = aMdWidget.getScreen();
        if (aMdScreenOfCallback == null) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "handleCallback", "no IScreen for CB_SELECTION");
          break;
        }

        final XwDialog aXwDialogOfCallback = (XwDialog) mapScreensToDialogs.get(aMdScreenOfCallback.getID());
        final SelectionEvent aSelectionEvent =
            EventFactory.createNewSelectionEvent(EventHandlerRegistry.getEVH(aXwDialogOfCallback.getName()));
        XwBase widget = aXwDialogOfCallback.getGlobalWidget(aMdWidget.getID());
        if (widget instanceof XwList) {
          final XwList selectedList = (XwList) aXwDialogOfCallback.getGlobalWidget(aMdWidget.getID());
          aSelectionEvent.setSelectedWidget(selectedList);
          aSelectionEvent.setSelectedIndex(aSelectionCallBack.getIndex() + 1); /* plus 1 */

          if (aSelectionCallBack.getMouseState() == IMouseCallback.CB_PRESSED) {
            aMdWidget.setFocussed();
            aSelectionEvent.setMouseEventType(EnMouseEventType.LBTNDN);
          } else {
            aSelectionEvent.setMouseEventType(EnMouseEventType.LBTNUP);
          }

          aSelectionEvent.postEvent();
        }
        if (widget instanceof XwEditbox) {
          final XwEditbox selectedEditBox = (XwEditbox) aXwDialogOfCallback.getGlobalWidget(aMdWidget.getID());
          selectedEditBox.focus();
          selectedEditBox.setCursor(aSelectionCallBack.getIndex());
        }
        break;
      }

      case ICallback.CB_FOCUS: { // focus change

        // Query Screen Id
        final IFocusChangeCallback fb = (IFocusChangeCallback) evt;
        final IScreen vScreen = fb.getScreen();
        if (vScreen != null) {
          final EventHandler aEventHandlerFocusFor = EventHandlerRegistry.getEVH(vScreen.getID());
          final FocusEvent vFocusEvent = EventFactory.createNewFocusEvent(aEventHandlerFocusFor);

          if (fb.getChangeMode() == IFocusChangeCallback.CB_OFFSCREEN) {
            vFocusEvent.setInactiveScreenSelected(true);
          } else {
            vFocusEvent.setInactiveScreenSelected(false);
          }

          vFocusEvent.postEvent();
        }
        break;
      }

    }
  }

  /**
   * Dispatch key-event given by string
   * These events are primarily not to be forwarded within the underlying view but handled at BriefcaseLevel
   * To trigger this behaviour prefix of the related keycodes is set with "LOCKED_"
   * 
   * @param keycode Actual key code
   */
  private final void distributeLockedKeyEvent(final EnKeyCode keycode) {

    if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "distributeLockedKeyEvent: Key: ", keycode.toString());
    }

    if (keycode == EnKeyCode.KEYSWITCH_UNLOCKED) {
      keySwitchState = 0;
    } else if (keycode == EnKeyCode.KEYSWITCH_LOCKED) {
      keySwitchState = 1;
    }

    distributeHwEvent(keycode);
  }

  public void retriggerAllAutoRetriggeredTimers() {
    TimerEventImpl.autoRetriggerAll();
  }

  private boolean distributeHwEvent(final EnKeyCode keyCode) {

    if (!(keyCode.isHwEvent())) {
      return false;
    }
    boolean eventDistributed = false;

    final EventHandler[] gktEvh = EventHandlerRegistry.getAllHwEventHandlers();
    if (gktEvh != null) {
      for (int idx = 0; idx < gktEvh.length; idx++) {
        final EventHandler oneEvh = gktEvh[idx];
        if (EventHandlerRegistry.isHwEventRegistered(oneEvh, keyCode)) {
          final HwEvent hwEvent = EventFactory.createNewHwEvent(oneEvh);
          hwEvent.setKeyCode(keyCode);
          hwEvent.postEvent();
          eventDistributed = true;
        }
      }
    }
    return eventDistributed;
  }

  private boolean distributeConfigurableHwKey(final EnKeyCode keyCode) {

    if (!(keyCode.isConfigurableHwKey())) {
      return false;
    }

    boolean eventDistributed = false;

    final EventHandler[] gktEvh = EventHandlerRegistry.getAllConfigurableHwKeyHandlers();
    if (gktEvh != null) {
      for (int idx = 0; idx < gktEvh.length; idx++) {
        final EventHandler oneEvh = gktEvh[idx];
        final KeyEvent keyEvent = EventFactory.createNewKeyEvent(oneEvh);
        keyEvent.setKeyCode(keyCode);
        keyEvent.postEvent();
        eventDistributed = true;
      }
    }
    return eventDistributed;
  }

  /**
   * Dispatch key-event given by IKeyCallback
   * 
   * @param cb Actual key callback
   */
  private final void distributeKeyEvent(final IKeyCallback cb) {
    if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "distributeKeyEvent", "KeyState: " + String.valueOf(cb.getKeyPressState()));
    }

    retriggerAllAutoRetriggeredTimers();

    distributeKeyEvent(cb.getKey());
  }

  private void distributeKeyEvent(int keyCodeId) {
    EnKeyCode keyCode;

    try {
      keyCode =
          (EnKeyCode) com.siemens.fsp.quickstep.types.Enum.valueOf(
              (enKeyCodeClass == null) ? (enKeyCodeClass = WidgetsImpl.loadClass("com.siemens.fsp.epos.ws.EnKeyCode")) : enKeyCodeClass, keyCodeId);
    } catch (Exception e) {
      keyCode = null;
    }

    if (keyCode != null) {
      /* Keys not handled as HW event or configurable HW key go to the focused dialog */
      if ((!distributeHwEvent(keyCode)) && (!distributeConfigurableHwKey(keyCode))) {
        final KeyEvent keyEvnt = EventFactory.createNewKeyEvent(FocusManager.getFocusManager().getFocusedDialog());
        keyEvnt.setKeyCode(keyCode);
        keyEvnt.postEvent();
      }
    } else {
      if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
        Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "distributeKeyEvent", "Received key not handled. Key code: " + keyCodeId);
      }
    }
  }

  public void setResPath(String layoutPath, String iconPath, String fontPath) {
    configurator.setResPath(layoutPath, iconPath, fontPath);
  }

  public void setDimensions(int width, int height) {
    configurator.setDimensions(width, height);
  }

  public void killDisplayForever() {
    Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "killDisplayForever called because of an HW-Error", "");

    keysLocked = true;
    wsLocked = true;

    /* iterate over all dialogs and pop them down */
    for (Iterator dlgIter = mapDialogs.values().iterator(); dlgIter.hasNext();) {
      final XwDialogImpl dlg = (XwDialogImpl) dlgIter.next();
      dlg.popDown();
    }

    final IScreen screenBg = rootShell.getScreen("Background");
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DEFAULT, 32, 32, 96);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_SELECTED, 32, 32, 96);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_DISABLED, 32, 32, 96);
    screenBg.getScreenAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, 32, 32, 96);
    screenBg.refresh();
  }

  public int getKeySwitchState() {
    return keySwitchState;
  }

  public WidgetServerConfigurator getConfigurator() {
    return configurator;
  }

  public IShell getShell() {
    return rootShell;
  }

  public XwDialog getFocusedDialog() {
    return focusedDlg;
  }

  public void setFocusedDlg(XwDialog focusedDlg) {
    this.focusedDlg = focusedDlg;
  }

  public void setVisualizerEnableState(EnPermission permission) {
    visualizer.setEnableState(permission);
  }

  public void setVisualizerPermanentEnableState(boolean permanentEnabled) {
    visualizer.setPermanentEnableState(permanentEnabled);
  }

  public EnPermission getVisualizerEnableState() {
    return visualizer.getEnableState();
  }

  public Visualizer getVisualizer() {
    return visualizer;
  }

  /*
   * getter and setter for Pins
   */
  public void setPins(List pins) {
    pinList = new ArrayList(pins);
  }

  public String getCurrentVisualizerAccessPin() {
    return currentVisualizerAccessPin;
  }

  void setCurrentVisualizerAccessPin(String pin) {
    currentVisualizerAccessPin = pin;
  }

  boolean checkPin(String pin) {
    if (pinList == null)
      return false;
    else
      return pinList.contains(pin);
  }

  public boolean remoteInputSession(boolean activate) {

    if (remoteInputSessionActive == activate) {
      return false;
    }

    this.remoteInputSessionActive = activate;
    return true;
  }

  public boolean remoteKeyInput(EnKeyCode key) {
    if (!remoteInputSessionActive) { // return FALSE
      return false;
    }

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "remoteKeyInput", " : " + key.toString());
    }

    // distribute event;
    KeyEvent keyEvnt = EventFactory.createNewKeyEvent(null);
    keyEvnt.setKeyCode(key);
    keyEvnt.postEvent();

    return true;
  }

  public boolean remoteKeyInput(int keyHwId) {
    if (!remoteInputSessionActive) { // return FALSE
      return false;
    }

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "remoteKeyInput", " : " + keyHwId);
    }

    // distribute event;
    distributeKeyEvent(keyHwId);
    return true;
  }

  public synchronized void resetAndInit() {
    String[] images;

    if (rootShell != null) {
      try {
        wait(500);
      } catch (InterruptedException e) {
        ;
      }

      XwDialogImpl dlg;

      /* close all visible screnns */
      for (Iterator dialogIter = mapDialogs.values().iterator(); dialogIter.hasNext();) {
        dlg = (XwDialogImpl) dialogIter.next();
        dlg.popDown();
        dlg.getScreenMD().freeResources();
      }

      /* unregister all graphics from bmg*/

      images = rootShell.getImageCache().getImageNames();
      for (int i = 0; i < images.length; i++) {
        rootShell.getImageCache().unregisterImage(images[i]);
      }

      // clear all xw-widgets
      mapDialogs.clear();
      mapScreensToDialogs.clear();
      leds.clear();

      audioDevice = new AudioDeviceImpl(viewerScope);

      remoteInputSessionActive = false;
      keySwitchState = -1;

      parser = null;
    }
  }

  public void disablePanelBuzzerWhenVisualizerIsActive() {
    visualizer.disablePanelBuzzerWhenVisualizerIsActive();
  }

  public File readBanner() {

    final String pathBanner = configurator.getPathBanner();
    final File directoryBanner = new File(pathBanner);

    if (!directoryBanner.exists() || !directoryBanner.isDirectory()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "readBanner", "directory not found " + pathBanner);
      return null;
    }

    final File[] filesBanner = directoryBanner.listFiles();

    if (filesBanner != null) {
      for (int i = 0; i < filesBanner.length; i++) {
        if (filesBanner[i].getName().toLowerCase().endsWith("gif")) {
          // this is the file - there should be only one..
          if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "readBanner", "bannerfile read successful " + filesBanner[i].getName());
          }
          return filesBanner[i];
        }
      }
      if (Widgets.LOGGER.isLoggable(Level.INFO)) {
        Widgets.LOGGER.logp(Level.INFO, getClass().getName(), "readBanner", "no GIF file found in bannerpath " + pathBanner);
      }
    } else {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "readBanner", "could not read files from " + pathBanner);
    }

    return null;
  }

  public boolean writeBanner(File banner) {

    boolean errorstate = true;

    final String pathBanner = configurator.getPathBanner();
    final File directoryBanner = new File(pathBanner);

    if (!directoryBanner.exists() || !directoryBanner.isDirectory()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", "directory not found " + pathBanner);
      return false;
    }

    if (!directoryBanner.canWrite()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", "no write access to " + pathBanner);
      return false;
    }

    if (!banner.getName().toLowerCase().endsWith("gif")) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", "given File is no GIF " + banner.getName());
      return false;
    }

    final File[] filesBanner = directoryBanner.listFiles();

    if (filesBanner != null) {
      for (int i = 0; i < filesBanner.length; i++) {
        if (!filesBanner[i].delete()) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", "could not delete file " + filesBanner[i].getName());
          errorstate = false;
        }
      }
    } else {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", "could not access files in " + pathBanner);
      return false;
    }

    final File outBanner = new File(directoryBanner, banner.getName());

    FileInputStream streamInBanner = null;
    FileOutputStream streamOutBanner = null;

    try {
      streamInBanner = new FileInputStream(banner);
      streamOutBanner = new FileOutputStream(outBanner);
      final int sizeBuffer = streamInBanner.available();
      // a zero-length buffer would make read() return 0 forever
      final byte[] buffer = new byte[sizeBuffer > 0 ? sizeBuffer : 1];
      int bytes_read = -1;
      while ((bytes_read = streamInBanner.read(buffer)) != -1) {
        streamOutBanner.write(buffer, 0, bytes_read);
      }
    } catch (final FileNotFoundException e) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", e.getMessage());
      errorstate = false;
    } catch (final IOException e) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", e.getMessage());
      errorstate = false;
    } finally {
      if (streamInBanner != null) {
        try {
          streamInBanner.close();
        } catch (final IOException e) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", e.getMessage());
          errorstate = false;
        }
      }
      if (streamOutBanner != null) {
        try {
          streamOutBanner.close();
        } catch (final IOException e) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "writeBanner", e.getMessage());
          errorstate = false;
        }
      }
    }

    return errorstate;

  }

  public void removeBanner() {

    final String pathBanner = configurator.getPathBanner();
    final File directoryBanner = new File(pathBanner);

    if (!directoryBanner.exists() || !directoryBanner.isDirectory()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "removeBanner", "directory not found " + pathBanner);
      return;
    }

    if (!directoryBanner.canWrite()) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "removeBanner", "no write access to " + pathBanner);
      return;
    }

    final File[] filesBanner = directoryBanner.listFiles();

    if (filesBanner != null) {
      for (int i = 0; i < filesBanner.length; i++) {
        if (!filesBanner[i].delete()) {
          Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "removeBanner", "could not delete file " + filesBanner[i].getName());
        }
      }
    } else {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "removeBanner", "could not access files in " + pathBanner);
    }
  }

  /**
   * registers the family name to the font registry of BMG
   * 
   * @param nameFontResource Name of the font to register
   */

  void registerFont(String nameFontResource) {

    if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
      Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "registerFont() ", "<" + nameFontResource + ">");
    }

    if (rootShell.getFontCache().isFontAvailable(nameFontResource)) {
      return;
    }

    // a size > 0 forces the bmg to raster the font
    registerFontLocal(nameFontResource, 0, null);

  }

  /**
   * registers the family name to the font registry ob BMG
   * 
   * @param nameFontResource Name of the font to register
   * @param sizeFont the size of the rastered font
   * @param idFont the ID with which the font must be registered (maybe same as nameFontResource)
   */

  void registerFont(String nameFontResource, int sizeFont, String idFont) {

    if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
      Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "registerFont(tt) ", "<" + nameFontResource + ">" + " size=" + sizeFont);
    }

    if (rootShell.getFontCache().isFontAvailable(idFont)) {
      return;
    }

    registerFontLocal(nameFontResource, sizeFont, idFont);
  }

  /**
   * This method is a helper method to (re-)register a font with the BMG
   * 
   * @param nameFontResource font's resource name
   * @param sizeFont font size; 0 for BDF
   * @param idFont font ID if other than resource name
   */
  private void registerFontLocal(final String nameFontResource, final int sizeFont, final String idFont) {
    final BDVResource fontResource = ResourceProviderLibrary.getBDVResourcesManager().createFontResource(nameFontResource);
    InputStream inputStream = null;

    try {
      final URL fontURL = fontResource.getURL();

      inputStream = fontURL.openStream();

      if ((sizeFont > 0) && (idFont != null)) {
        rootShell.getFontCache().registerFont(idFont, inputStream, sizeFont);
      } else {
        rootShell.getFontCache().registerFont(nameFontResource, inputStream);
      }
    } catch (final IOException ioException) {
      // first log as "expected"
      Level logLevel = Level.INFO;

      // as soon as not yet in list of missing fonts,
      if (!missingFonts.contains(nameFontResource)) {
        // make sure missingFonts is a modifiable array list,
        if (missingFonts.isEmpty()) {
          missingFonts = new ArrayList();
        }

        // log as error this time,
        logLevel = Level.ERROR;

        // and store in list of missing fonts so as not to generate tons of logs.
        missingFonts.add(nameFontResource);
      }

      Widgets.LOGGER.logp(logLevel, getClass().getName(), "registerFontLocal", nameFontResource +
          ": Problem to register font: <" + fontResource.toString() + ">", ioException);

      if (LayoutParserLibrary.isEnvironmentEclipse()) {
        throw new IllegalArgumentException("Font-File File not found " + fontResource.toString());
      }
    } finally {
      WidgetServerUtils.closeStream(inputStream, getClass().getName(), "registerFont");
    }
  }

  public XwDialog getTopDialog() {
    IScreen scr = null;
    XwDialogImpl dlg = null;

    final List screens = rootShell.getScreens();

    if (screens.size() > 0) {
      scr = (IScreen) screens.get(0);

      dlg = (XwDialogImpl) mapScreensToDialogs.get(scr.getID());
    }

    return dlg;
  }

  public SynchronizedScope getViewerScope() {
    return viewerScope;
  }

  /**
   * Propagates the creation of a XwVirtualNumblock to the XwVirtualNumblockImpl class
   */
  public void createVirtualNumblock(String id, EnVnType type, String parentId, int posX, int posY, String dialogName) {

    final XwContainer parent = (XwContainer) getXwWidget(parentId, dialogName);

    if (parent != getXwWidget(parent.getName(), dialogName)) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "createVirtualNumblock", "1. Constructor : parent failure :: " +
          "id:" + id + "  dialogName:" + dialogName);
    }

    new XwVirtualNumblockImpl(id, type, parent, posX, posY, dialogName);
  }

  /**
   * Propagates the creation of a XwVirtualNumblock to the XwVirtualNumblockImpl class
   */
  public void createVirtualNumblock(String id, EnVnType type, String nameBitmapNormal, String nameBitmapPressed,
      String nameFont,
      int sizeFont, String parentId, int posEditFieldX, int posEditFieldY, int widthEditField, int heightEditField,
      int posX, int posY, int offsetX, int offsetY, int widthCol, int heightRow, String dialogName) {

    final XwContainer parent = (XwContainer) getXwWidget(parentId, dialogName);

    if (parent != getXwWidget(parent.getName(), dialogName)) {
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "createVirtualNumblock", "2. Constructor : parent failure :: " +
          "id:" + id + "  dialogName:" + dialogName);
    }

    new XwVirtualNumblockImpl(id, type, nameBitmapNormal, nameBitmapPressed, nameFont, sizeFont, parent, posEditFieldX,
        posEditFieldY,
        widthEditField, heightEditField, posX, posY, offsetX, offsetY, widthCol, heightRow, dialogName);

  }

  /**
   * Propagates the creation of a XwDateTimeWidgetHandler to the XwDateTimeWidgetHandlerImpl class
   */
  public XwDateTimeWidgetHandler createDateTimeWidgetHandler(final XwDateSelector dateSelector,
      final XwTimeSelector timeSelector) {
    return new XwDateTimeWidgetHandlerImpl(dateSelector, timeSelector);
  }

  /**
   * Returns any widget from dynamic GUI stored by id and dialog name.
   * 
   * @param widgetId
   * @param dialogName
   * @return widget within dynamic GUI
   */
  private XwBase getXwWidget(final String widgetId, final String dialogName) {
    final XwDialogImpl dlg = (XwDialogImpl) mapDialogs.get(dialogName);

    final XwBase parent = dlg.getGlobalWidget(widgetId);

    return parent;
  }

  /**
   * This method sets the path of the extracted .bdv-folder to the configurator
   * 
   * @param path
   */
  public void setExtractedBDVPath(String path) {
    configurator.setExtractedBDVPath(path);
  }

  /**
   * Sends messages to the MMI in order to trigger MMI tasks
   */
  private void initializeMainboardApplication() {
    final char buf[] = {};

    try {
      hardwareService.sendMessage("", new String(buf));
      hardwareService.sendMessage("", "close");
      hardwareService.sendMessage("", "open");
    } catch (final Exception e) {
      String message = e.getMessage();
      if (message == null) {
        message = "undefined message";
      }
      final String type = e.getClass().getName();

      final StackTraceElement[] stack = e.getStackTrace();

      Widgets.DRIVER_LOGGER.logp(Level.ERROR, getClass().getName(), "sendInitialCalibrationBeep", "error sending initialize MainbApp; " +
          type + "; " + message + "; stack trace: ");
      for (int i = 0; i < stack.length; i++) {
        Widgets.DRIVER_LOGGER.logp(Level.ERROR, getClass().getName(), "", stack[i].getClassName() + "." +
            stack[i].getMethodName());
      }
    }
  }

  /**
   * This method gives access to the corresponding TextFontMetrics for the given fontID
   * 
   * @param fontID
   */
  public TextFontMetrics getTextFontMetrics(String fontID) {

    final BmgFont font = rootShell.getFontCache().getFont(fontID);
    if (font == null) {
      return null;
    } else {
      return new TextFontMetricsImpl(font);
    }
  }

  public void setAudioDeviceTypeBuzzer(final AudioOutputDeviceEnum audioOutputDevice) {
    audioDevice.setAudioDeviceType(audioOutputDevice);
  }

  public void setAudioDeviceTypeKeyboard(final AudioOutputDeviceEnum audioOutputDevice) {
    keyboard.setKeyboardAudioDeviceType(audioOutputDevice);
  }

  public void setVolumeKeyboard(final AudioOutputVolumeEnum volume) {
    keyboard.setKeyboardBeepVolume(volume);
  }

  public Keyboard getKeyboard() {
    return keyboard;
  }

  public XwBase getNoWidget() {
    return XwDummyWidget.getDummyWidget();
  }

  public void receive(RPCDataContainer data) throws WidgetsException {
    Object object = data.getTargetInstance();
    Class[] formparas = new Class[data.getParamCount()];
    Object[] objParams = new Object[data.getParamCount()];

    for (int i = 0; i < data.getParamCount(); i++) {
      formparas[i] = data.getParamClass(i + 1);
      objParams[i] = data.getParam(i + 1);
    }

    try {
      Class c = Class.forName(object.getClass().getName());
      Method m = c.getMethod(data.getMethodName(), formparas);

      // for containers older than version 2, a dialog refresh is preceded by manage()
      if ((data.getContainerVersion() < 2) && (object instanceof XwDialog) && m.getName().equals("refresh")) {
        try {
          Method manage = c.getMethod("manage");
          manage.invoke(object);
        } catch (NoSuchMethodException ex) {
        }
      }

      m.invoke(object, objParams);
      return;
    } catch (Exception ex) {
      throw new WidgetsException("Received data not decodable: ", ex);
    }
  }

  /**
   * All front dialog names defined currently are put into the list and returned
   * 
   * @param dialogId Defined dialog id
   * @return front dialog names
   */
  public List getFronDialogNames(String dialogId) {

    final List frontDialogNames = new ArrayList();

    final List screens = rootShell.getScreens();

    final ListIterator listIterator = screens.listIterator();

    while (listIterator.hasNext()) {
      IScreen screen = (IScreen) listIterator.next();

      // if compare comes to an end, stop before if defined dialog reached!!!
      if (screen.getID().equals(dialogId)) {
        return frontDialogNames;
      }

      // store id in list
      frontDialogNames.add(screen.getID());

    }

    // dialog not found: an empty list is returned

    return Collections.EMPTY_LIST;
  }

  public BmgImage getImage(final String imageName) {
    final String bitmapName;
    final BmgImage image;

    if (imageName != null) {
      bitmapName = imageName;
    } else {
      bitmapName = WidgetsImpl.MISSING_ICON;
      Widgets.LOGGER.logp(Level.WARN, getClass().getName(), "getImage", "Null as image name.");
    }
    final IImageCache imageCache = rootShell.getImageCache();

    // look if image is already in the cache
    BmgImage tmpImage = imageCache.getImageNamed(bitmapName);
    if (tmpImage == null) {
      // create bitmap resource
      final BDVResource bitmap = ResourceProviderLibrary.getBDVResourcesManager().createImageResource(bitmapName);
      try {
        // register pixmap in the image cache of BMG
        final URL bitmapURL = bitmap.getURL();

        if (registerImage(bitmapURL, bitmapName)) {
          tmpImage = imageCache.getImageNamed(bitmapName);
        } else {
          throw new IllegalArgumentException("register image for graphic file <" + bitmapURL.toExternalForm() + "> failed");
        }
      } catch (final IOException ioException) {
        final String message = "graphic file <" + bitmapName + "> not found; ";
        Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "getImage", message, ioException);
        Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getImage", message);

        if (WidgetsImpl.MISSING_ICON.equals(bitmapName)) {
          // broken "missing icon" icon...
          throw new IllegalArgumentException(message);
        }
        tmpImage = getImage(WidgetsImpl.MISSING_ICON);
      }
    }
    image = tmpImage;

    return image;
  }

  public BmgImage getBanner(File bannerFile, String imageID) {

    final IImageCache imageCache = rootShell.getImageCache();
    BmgImage image = imageCache.getImageNamed(imageID);

    if (image == null) {
      // create bitmap resource

      try {
        URL bannerURL = ResourceProviderLibrary.getBannerResource(bannerFile);
        if (registerImage(bannerURL, imageID)) {
          image = imageCache.getImageNamed(imageID);
        }
      } catch (final IOException ioException) {
        Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "registerImage", "register image for graphic file <" + bannerFile + "> failed");
      }
    }
    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      final StringBuffer message = new StringBuffer("Banner image data. file=");
      message.append(bannerFile);
      message.append(" ; imageID=");
      message.append(imageID);
      message.append(" ; image=");
      message.append(String.valueOf(image));
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "getBanner", message.toString());
    }

    return image;
  }

  /**
   * Registers an image in the RootShells image list. Before registering it checks if image is already in list. If it is not is tries
   * to do it.
   * 
   * @param imageName Physical name of image
   * @param imageID Internal identification name of image
   */
  public void registerImageChecked(String imageName, String imageID) {
    if (!rootShell.getImageCache().isImageAvailable(imageID)) {
      registerImage(imageName, imageID);
    }
  }

  /**
   * tries to register image with resource library
   * returns false if it fails
   */

  private boolean registerImage(final String imageName, final String imageID) {
    boolean registered = false;

    final BDVResource imageResource = ResourceProviderLibrary.getBDVResourcesManager().createImageResource(imageName);

    try {
      final URL imageResourceURL = imageResource.getURL();

      registered = registerImage(imageResourceURL, imageID);
    } catch (final IOException ioException) {
      final StringBuffer message = new StringBuffer("Invalid resource:<").append(imageResource).append(">");
      Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "registerImage", message.toString(), ioException);
    }

    return registered;
  }

  private boolean registerImage(final URL image, final String imageID) throws IOException {
    boolean result = false;
    InputStream inputStream = null;

    try {
      inputStream = image.openStream();
      result = rootShell.getImageCache().registerImage(imageID, inputStream);
      if (!result) {
        Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "registerImage", "graphic file <" + image.toExternalForm() +
            "> image cache registration failed");
      }
    } finally {
      WidgetServerUtils.closeStream(inputStream, getClass().getName(), "getImage");
    }

    return result;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Inner class for handling Key events
   * 
   */
  private class HandleLockedKeys implements IBmgEventListener {

    public void handleEvent(BmgEvent evt) {

      EnKeyCode myKeycode = null;

      if ((evt.type == BmgEvent.TYPE_KEYBOARD)) {
        if ((evt.action == BmgKeyboardEvent.ACTION_CHARACTER) || (evt.action == BmgKeyboardEvent.ACTION_RELEASED)) {
          if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.KEYS_LOGGER.logp(Level.DEBUG, getClass().getName(), "HandleLockedKeys", "Key: " + evt.toString());
          }

          // Treat the keyswitch events fast!
          if ((((BmgKeyboardEvent) evt).key == EnKeyCode.KEYSWITCH_LOCKED.toInt()) ||
              (((BmgKeyboardEvent) evt).key == EnKeyCode.KEYSWITCH_UNLOCKED.toInt())) {
            myKeycode = EnKeyCode.LOCKED_KEYSWITCH;
          } else {

            // Check the following key codes in this order
            if (((BmgKeyboardEvent) evt).key == EnKeyCode.CANCEL.toInt()) {
              if (evt.action == BmgKeyboardEvent.ACTION_CHARACTER) {
                myKeycode = EnKeyCode.LOCKED_CANCEL;
              }

            } else if (((BmgKeyboardEvent) evt).key == EnKeyCode.OK.toInt()) {
              if (evt.action == BmgKeyboardEvent.ACTION_CHARACTER) {
                myKeycode = EnKeyCode.LOCKED_OK;
              }

            } else if (((BmgKeyboardEvent) evt).key == EnKeyCode.PROXIMITY_ON.toInt()) {
              myKeycode = EnKeyCode.PROXIMITY_ON;
            } else if (((BmgKeyboardEvent) evt).key == EnKeyCode.PROXIMITY_OFF.toInt()) {
              myKeycode = EnKeyCode.PROXIMITY_OFF;
            } else {
              // Any other key
              myKeycode = EnKeyCode.LOCKED_ANYKEY;
            }

          } // else, not a key switch

          if (myKeycode != null) {
            distributeLockedKeyEvent(myKeycode);
          }

        }

      } // event for keyboard
      else if ((evt.type == BmgEvent.TYPE_MOUSE)) {
        if (evt.action == BmgMouseEvent.ACTION_BUTTON1_PRESSED) {
          distributeLockedKeyEvent(retrieveKeyCodeFromMouseEvent((BmgMouseEvent) evt));
        }

      }
    }

    /**
     * Checks the follwing:
     * <UL>
     * <LI> Is global HW Event registered </LI>
     * <LI> Is there a widget within the current screen that has the same id</LI>
     * <LI>
     * Painted bounding box of widget does contain coordinates belonging to the mouse event </LI>
     * <LI>
     * Painted bounding box of the screen does contain the coordinate belonging to the mouse event (as after closing a screen, the
     * screen object is present an a widget of the screen could still be hitted) </LI>
     * </UL>
     * 
     * @param evt
     * @return related keyCode in case all checks are true ; else <code>LOCKED_ANYKEY</code>
     */
    private EnKeyCode retrieveKeyCodeFromMouseEvent(BmgMouseEvent evt) {
      // Check all keys registered as Global HW Key Events
      final EnKeyCode[] checkCodes = {EnKeyCode.LOCKED_CANCEL, EnKeyCode.LOCKED_OK};

      for (int i = 0; i < checkCodes.length; i++) {

        final String registeredWidgedId =
            EventHandlerRegistry.getWidgetIdForRegisteredHwEvent(getFocusedDialog().getName(), checkCodes[i]);

        if (registeredWidgedId != null) {
          final IScreen scr = rootShell.getShell().getScreen(getFocusedDialog().getName());

          if (scr.getBoundingBox().contains(evt.x, evt.y)) {
            final IWidget iWidget = scr.getWidget(registeredWidgedId);
            if ((iWidget != null) && (iWidget.containsPoint(evt.x, evt.y))) {
              if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
                Widgets.KEYS_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
                    "checkMouseEvent", "Mouse event covers hwEvent <" + checkCodes[i] + ">");
              }

              return checkCodes[i];

            }
          }

        }

      }
      if (Widgets.KEYS_LOGGER.isLoggable(Level.DEBUG)) {
        Widgets.KEYS_LOGGER.logp(Level.DEBUG, this.getClass().getName(),
            "HandleLockedKeys", "No globalKey covered by mouseEvent. Distributed <" +
                EnKeyCode.LOCKED_ANYKEY + ">");
      }
      return EnKeyCode.LOCKED_ANYKEY;
    }

  }

}
