/*
 * Shell is the root container of the graphics layer. open starts the BMG system, creates and opens
 * a display sized by the client or the registry, wires device and system listeners, lets the
 * client build its screens and then runs the event loop, either on the calling thread or on a
 * thread from a given factory. Screens live in one list whose first entry is the active screen:
 * displaying a screen moves it to the front and undisplaying moves it to the end, and hit testing
 * walks the list in that order. A single glass pane overlay is created with the first added screen
 * and is kept above whichever screen it is connected to. Closing asks the client first, frees
 * screen and registry resources, stops the loop and then stops the system.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgOverlay;
import com.ibm.ive.bmg.BmgOverlayList;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.BmgSystemEvent;
import com.ibm.ive.bmg.IBmgEventListener;
import com.ibm.ive.bmg.IBmgThreadFactory;
import com.ibm.ive.bmg.IExternalEventQueue;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IEvent;
import com.siemens.fsp.epos.ws.mw.IFontCache;
import com.siemens.fsp.epos.ws.mw.IImageCache;
import com.siemens.fsp.epos.ws.mw.ILog;
import com.siemens.fsp.epos.ws.mw.IRegistry;
import com.siemens.fsp.epos.ws.mw.IScreen;
import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IShellClient;

import java.util.ArrayList;
import java.util.List;

class Shell implements IBmgEventListener, IShell {

protected IShellClient fClient;
protected BmgDisplay   fDisplay;
/**
 * Order matters: index 0 is the active screen, and findWidgetHit and getScreenByCoordinates search
 * from the front, so the active screen is hit first.
 */
protected List         fScreens = new ArrayList();
protected Registry     fRegistry;
protected DeviceListener fDeviceListener;
protected IAttributes  fAttributes;

/**
 * Null until the first addScreen, which creates it through ensureGlasPane; the glass pane methods
 * below rely on at least one screen having been added that way.
 */
private   GlasPane     fGlasPane;

/**
 * Null selects BmgSystem.asyncExec in dispatchEvent and makes the finally block of startEventLoop
 * stop the system; non-null moves that stopSystem call into closeShell instead.
 */
private IExternalEventQueue fExternalQueue;

public Shell(IShellClient client) {
  super();
  fRegistry = new Registry();
  fAttributes = new Attributes();
  fClient = client;
}
public void open() {
  open(getTitel());
}
public void open(String applicationName) {
  open(applicationName, null, null);
}
public void open(String applicationName, final IExternalEventQueue queue, 
                                         IBmgThreadFactory threadFactory) {
  // Done first so that fDeviceListener already exists when initializeController hands it to the
  // input controller later in clientStartUp.
  setupDeviceListener();
  fExternalQueue = queue;
  BmgSystem.start(applicationName, threadFactory);
  initAttributes();
  // Steps run in a fixed order: open the display, store its real size, clear it, attach listeners,
  // let the client build its view, then enter the event loop as the last step.
  Runnable bmgInitializer = new Runnable() {
    public void run() {
      
      BmgPoint requestedExt = getRequestedExtent();
      fDisplay = BmgDisplay.create(getTitel(), requestedExt.x, requestedExt.y);
      fDisplay.open();
      GraphicSystem.getLog().log(ILog.ERROR,
                                 this,
                                 "Metrics failed");
      setRealDisplayExtent();
      clearDisplay();
      addDisplayListeners();
      clientStartUp();
      startEventLoop(queue);
    }
  };
  // Only when both a thread factory and an external queue are given does the initializer get its
  // own thread; open() and open(name) pass nulls, so they run everything here and block until the
  // event loop ends.
  if(threadFactory != null && queue != null)
    threadFactory.startThread("BmgInitializer", bmgInitializer);
  else
    bmgInitializer.run();
}
/**
 * The opened display may differ from the requested extent, so the bounding box becomes (0,0,w,h)
 * from the real size, and addScreen(id), getWidth and getHeight all read this box.
 */
protected void setRealDisplayExtent() {
  int w = fDisplay.getWidth();
  int h = fDisplay.getHeight();
  fAttributes.setBoundingBox(0,0,w,h);
}
protected BmgDisplay getDisplay() {
  return fDisplay;
}
/**
 * The input controller is connected before the client creates screens, manage runs on every screen
 * the client added, and the first screen is then shown; there old and new screen are the same, so
 * nothing is deactivated.
 */
protected void clientStartUp() {
  IBmgEventListener inputController = initializeController();
  connectAsDispatcher(inputController); 
  fClient.initializeView(this);
  manageResources();
  displayScreen(getCurrentScreen());
}
public void refresh() {
  Screen scr = getCurrentScreen();
  if(scr == null)
    return;
  scr.refresh();
}
protected void manageResources() {
  for(int i=0; i<fScreens.size(); i++) {
    ((Screen)fScreens.get(i)).manage();
  }
}
protected InputController initializeController() {
  InputController ctrl = new InputController();
  ctrl.setKeyboardListener(fDeviceListener);
  ctrl.setMouseListener(fDeviceListener);
  return ctrl;
}
protected void connectAsDispatcher(IBmgEventListener ctrl) {
  fDisplay.addEventListener(BmgEvent.TYPE_KEYBOARD, BmgEvent.ACTION_ANY, ctrl); 
  fDisplay.addEventListener(BmgEvent.TYPE_MOUSE, BmgEvent.ACTION_ANY, ctrl); 
}
private void setupDeviceListener() {
  fDeviceListener = new DeviceListener(this);
  BmgSystem.registerDeviceListener("Touchscreen", fDeviceListener);
}
public IAttributes getContainerAttributes() {
  return fAttributes;
}
protected String getTitel() {
  String txt = fClient.getTitle();
  if(txt == null) {
    txt = "No Titel";
  }
  return txt;
}
protected IShellClient getClient() {
  return fClient;
}
protected Screen getCurrentScreen() {
//Es wird von fScreens immer das Bildschirm an erster Stelle als aktives
//Bildschirm genommen
  if(fScreens.size() == 0) {
//Noch kein Bildschirm vorhanden
    return null;
  }
  return (Screen)fScreens.get(0);
}
protected void initAttributes() {
  FontCache fc = (FontCache)getFontCache();
  fc.loadDefaultFont();
  setSystemAttributes(fAttributes);
}
/**
 * The font name is set before the attributes are handed to the registry as defaults; the border is
 * set to 0 afterwards on the same object.
 */
protected void setSystemAttributes(IAttributes attr) {
  attr.setFontName("Default");
  fRegistry.setDefaultAttributes((Attributes)attr);
  attr.setBorder(0);
}
public void clearDisplay() {
  fDisplay.clear(fAttributes.getColorBackground(IAttributes.STATE_DEFAULT));
}
protected void addDisplayListeners() {
  fDisplay.addEventListener(BmgEvent.TYPE_SYSTEM, BmgEvent.ACTION_ANY, this);
}
/**
 * Hinzufügen eines Bildschirms, wobei Position und Größe vom umschließenden Rechteck der Hülle übernommen werden.
 * 
 * @return Referenz auf neu erstellte Bildschirm
 * @param id Bildschirm Identifizierer
 */
public IScreen addScreen(String id) {
  BmgRectangle box = getBoundingBox();
  return addScreen(id, box.x, box.y, box.width, box.height);
}
/**
 * Hinzufügen eines Bildschirms an einer benötigten Position mit beliebiger Größe.
 * 
 * @return Referenz auf neu erstellte Bildschirm
 * @param id Identifizierer vom Bildschirm.
 * @param left x-Koordinate des Bildschirms in Bildschirm Pixeln.
 * @param top y-Koordinate des Bildschirms in Bildschirm Pixeln.
 * @param width Breite des Bildschirms in Bildschirm Pixeln.
 * @param height Höhe des Bildschirms in Bildschirm Pixeln.
 */
public IScreen addScreen(String id, int left, int top, int width, int height) {
  // createScreen reads the palette from the display, so screens can only be added once open has
  // created it, for example from the client's initializeView.
  Screen scr = (Screen)createScreen(id, left, top, width, height);
  fScreens.add(scr);
  ensureGlasPane(scr);
  return scr;
}
protected IScreen createScreen(String id, int left, int top, int width, int height) {
  Screen scr = new Screen(left, top, width, height);
  scr.setID(id);
  scr.setPalette(getDisplay().getPalette());
  scr.setParent(this);
  return scr;
}
/**
 * Only registered for system events in addDisplayListeners, which is why the cast holds; a close
 * request still goes through the client's veto in stopEventLoop.
 */
public void handleEvent(BmgEvent event) {
  BmgSystemEvent evt = (BmgSystemEvent)event;
  switch(evt.action) {
  case BmgSystemEvent.ACTION_CLOSE_REQUESTED:
    stopEventLoop();
    break;
  default:
  }
}
/**
 * The loop is ended by closeShell; in the finally block the system is stopped here only without an
 * external queue, so on a normal close stopSystem runs once in either mode.
 */
protected void startEventLoop(IExternalEventQueue queue) {
  try {
    BmgSystem.runEventLoop(queue);
  } catch(InterruptedException ex) {
    GraphicSystem.getLog().log(ILog.ERROR,
                               this,
                               "BMG_LOOP_FAILED");
  } catch(Error error) {
    GraphicSystem.getLog().log(ILog.ERROR,this,"SEVERE ERROR");
    error.printStackTrace();
    Runtime.getRuntime().exit(0);
  } finally {
    if(queue==null) {
      stopSystem();
    }
  }
}
/**
 * Diese Methode wird "intern" vom Grafiksystem aufgerufen. Sie soll erst
 * kurz vor dem Schließen des EIGENTLICHEN Fensters aufgerufen werden.
 * Trotzdem darf die Anwendung nicht sofort beendet werden, sondern erst
 * wenn der Anwender den Dialog für die "wild" beendung der Anwendung
 * bestätigt hat. (siehe: {@link IShellClient#aboutToCloseWindow}) 
 * <p/>
 * Wird die Anwendung beendet, so werden alle Ressourcen freigegeben
 * (siehe: {@link #freeResources}).
 */
protected void stopEventLoop() {
  // A false answer from the client keeps the window and the application running.
  if(fClient.aboutToCloseWindow()) {
     closeShell();
  }
}
public void closeShell() {
  GraphicSystem.getLog().log(ILog.INFO,
                             this,
                             "BMG_STOPPING_MESSAGE");
  // Resources are freed before the loop is stopped, while the display still exists.
  freeResources();
  BmgSystem.stopEventLoop();
  GraphicSystem.getLog().log(ILog.INFO,
                             this,
                             "BMG_STOPPED_MESSAGE");
  if(fExternalQueue!=null) {
    stopSystem();
  }
}
protected void stopSystem() {
  GraphicSystem.getLog().log(ILog.INFO,
                             this,
                             "BMG_CLOSE_MESSAGE");
  BmgSystem.stop();
}
/**
 * Die "Hülle" stellt sich als (noch nicht sichtbare) Fenster dar.
 */
public BmgRectangle getBoundingBox() {
  return fAttributes.getBoundingBox();
}
// IShell =======================================================================================================
  public IScreen getActiveScreen() {
    return getCurrentScreen();
  }
  public IFontCache getFontCache() {
    return fRegistry.getFontCache();
  }
  public IApplicationKeyboardListener getKeyboardListener() {
    return fDeviceListener;
  }
  public IRegistry getRegistry() {
    return fRegistry;
  }
  /**
   * Linear search in current list order, so with duplicate IDs the match that is currently nearer
   * the front wins, and that can change as screens are displayed.
   */
  public IScreen getScreen(String screenID) {
    for(int i=0; i<fScreens.size(); i++) {
      Screen s = (Screen)fScreens.get(i);
      if(s.getID().equals(screenID)) {
        return s;
      }
    }
    return null;
  }
  /**
   * The palette is only applied to an 8-bit palette display, but the display is cleared in every
   * case.
   */
  public void setDefaultPalette(BmgPalette pal) {
    if(getDisplay().getType() == BmgImage.IMAGE_TYPE_PALETTE_8)
      getDisplay().setPalette(pal);
    clearDisplay();
  }
  /**
   * @param oldScr Bildschirm, der versteckt werden soll
   */
  protected synchronized void undisplayScreen(Screen oldScr) {
    if(oldScr==null) {
  	  return;
    }
    oldScr.setToHide();
    oldScr.informDeactivated();
    //Bildschirm an letzte stelle stellen
    fScreens.remove(oldScr);
    fScreens.add(oldScr);
    getCurrentScreen().informActivated();
    if(getGlasPane().isConnectedTo(oldScr)) {
      getGlasPane().hide();
    }
  }
  /**
   * Example: with [A,B,C], displaying C gives [C,A,B] and A is deactivated; if the list is empty
   * or the client refuses, nothing changes.
   */
  protected synchronized void displayScreen(Screen newScreen) {
    Screen oldScreen = getCurrentScreen();
    if(newScreen == null || oldScreen == null) {
      return;
    }
    if(!fClient.aboutToOpenScreen(newScreen)) {
      return;
    }
    // Removing before inserting at index 0 keeps each screen in the list only once.
    fScreens.remove(newScreen);
    fScreens.add(0, newScreen);
    newScreen.setToShow();
    if(oldScreen != newScreen) {
      oldScreen.informDeactivated();
    }
    newScreen.displayOnTop(fDisplay);
  	// The glass pane only moves with the screen when it is already connected to that screen.
  	updateGlasPaneOn(newScreen);
  	newScreen.informActivated();
    fClient.onScreenIsOpened(newScreen);
  }
  public IImageCache getImageCache() {
  	return fRegistry.getImageCache();
  }
  public IShell getShell() {
    return this;
  }
  public void freeResources() {
    for(int i=0; i<fScreens.size(); i++) {
      ((Screen)fScreens.get(i)).freeResources();
    }
    fRegistry.freeResources();
  }

  public int getHeight() {
    return fAttributes.getBoundingBox().height;
  }
  /**
   * Without an extent from the client, the screen width and height from the registry are used.
   */
  protected BmgPoint getRequestedExtent() {
    BmgPoint pkt = fClient.getShellExtent();
    if(pkt==null) {
      pkt = new BmgPoint(fRegistry.getScreenWidth(), fRegistry.getScreenHeight());
    }
    return pkt;
  }
  public int getWidth() {
    return fAttributes.getBoundingBox().width;
  }
  public String getID() {
    return "Root";
  }
  
  public int getAbsoluteLeft() {
      return  fAttributes.getBoundingBox().x;
  }

  public int getAbsoluteTop() {
      return  fAttributes.getBoundingBox().y;
  }

  /**
   * Counts as visible as soon as open has created the display.
   */
  public boolean isVisible() {
    if(fDisplay != null)
      return true;
    else
      return false;
  }
  public List getScreens() {
    return fScreens;
  }
  public IScreen closeScreen(String screenID) {
    IScreen scr = getScreen(screenID);
    if(scr==null) {
      return null;
    }
    scr.close();
    return scr;
  }
  public IScreen openScreen(String screenID) {
    IScreen scr = getScreen(screenID);
    if(scr==null) {
      return null;
    }
    displayScreen((Screen)scr);
    return scr;
  }
	public void setOrigin(int x, int y) {
		
	};
	public void setExtent(int width, int height) {
		
	};
	public void setDrawingDepth(int index) {
		
	};
/**
 * The first visible, enabled screen that contains the point decides the result, even if
 * findSensitiveWidget returns null there; screens further back are not searched.
 */
protected GraphicObject findWidgetHit(int x, int y) {
  List screens = getScreens();
  for(int i=0; i<screens.size(); i++) {
    Screen scr = (Screen)screens.get(i);
    if(scr.isVisible() && scr.isDisabled() == false && scr.getDrawCoordinates().contains(x,y)) {
      if( screenObscuredByGlasPane(scr) ) {
        return scr;
      }
      return scr.findSensitiveWidget(x,y);
    }
  }
  return null;
}
/**
 * Unlike findWidgetHit, disabled screens can match here.
 */
public IScreen getScreenByCoordinates(int x, int y) {
  List screens = getScreens();
  for(int i=0; i<screens.size(); i++) {
    Screen scr = (Screen)screens.get(i);
    if(scr.isVisible() && scr.getDrawCoordinates().contains(x,y)) {
      return scr;
    }
  }
  return null;
}
/**
 * Returns true only while the pane overlay is visible and the screen's overlay has a higher index
 * in the display's overlay list than the pane.
 */
protected boolean screenObscuredByGlasPane(Screen screen) {
  BmgOverlay gp=(BmgOverlay)this.fGlasPane.getOverlay();
  if(gp.isVisible()==false) {
    return false;
  }
  
  BmgOverlayList l = getDisplay().getOverlayList();
  int overlayI = l.getIndexOf(screen.getOverlay());
  int glasPaneI = l.getIndexOf(gp);
  
  if(overlayI > glasPaneI) {
      return true;
  }
  return false; 
}
/**
 * The pane is hidden while it is reconnected and moved above the screen's overlay, then shown
 * again.
 */
protected void setGlasPaneOnScreen(Screen screen) {
  fGlasPane.hide();
  fGlasPane.connectGlasPaneTo(screen);
  BmgOverlayList l = getDisplay().getOverlayList();
  l.moveAbove(fGlasPane.getOverlay(), screen.getOverlay());
  fGlasPane.show();
}
/**
 * Built once from the first screen's graphics buffer but sized to the whole shell bounding box, so
 * it can cover any screen.
 */
private void ensureGlasPane(Screen scr) {
  if(fGlasPane != null) {
    return;
  }
  fGlasPane = new GlasPane();
  BmgRectangle box = getBoundingBox();
  fGlasPane.initializeOn(scr.createGraphicsBuffer(box.width, box.height, -1), getDisplay());
}
private void updateGlasPaneOn(Screen screen) {
  if( fGlasPane.isConnectedTo(screen)) {
    setGlasPaneOnScreen(screen);
  }
}
protected GlasPane getGlasPane() {
	return fGlasPane;
}
/**
 * With an external queue the event is posted there; otherwise it is handed to BmgSystem.asyncExec.
 */
protected void dispatchEvent(IEvent msg) {
    if(fExternalQueue != null) {
        fExternalQueue.post(msg);
      } else {
        BmgSystem.asyncExec(msg);
      }
  }
}
