package com.siemens.fsp.epos.ws.com;

import com.siemens.fsp.epos.ws.EnKeyCode;
import com.siemens.fsp.epos.ws.Widgets;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Provides a registry for EventHandler (EVHs) and the corresponding EventHandler-names (target-ids).
 * <p> 
 * This is used to look up an EVH by its name.
 * <p> 
 * EVHs can also register here for hardware-events (keyCodes).
 * <p>
 * The same registry is used for configurable hardware-key-handlers (CHKH).
 */
public class EventHandlerRegistry
{
  /**
   * It is not possible to register the same EVH (name) twice.
   * An error-message is logged.
   */
  private static Map registeredEvhs = new HashMap(40);
  
  /**
   * map: EVH to many (events) association.
   * Knows which EVH is associated to which HW-event.
   */
  private static Map hwEventHandlers = new HashMap(40);

  /**
   * List of all regsitered CHKH-EVHs.
   * 
   * @see #registerConfigurableHwKeyHandler(EventHandler)
   */
  private static Map configurableHwKeyHandlers = new HashMap(10);

  /**
   * Association from mouse-hwEvent to the used widgetId.
   * Knows which widget belongs to a hwkey.
   */
  private static Map mouseHwEvents = new HashMap(2);

  /**
   * Lazily resolved Class of this registry, used only to supply the source-class name to the
   * logger. It is filled on first use by loadClass and then reused.
   */
  static Class registryClass;

  /**
   * Register an EventHandler under its target-id.
   * @param anEvh   EventHandler
   */
  public static void registerEventHandler(final EventHandler anEvh)
  {
    if (anEvh == null)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerEventHandler","EventHandler is null");
      return;
    }

    if (anEvh.getTargetId() == null || anEvh.getTargetId().length() == 0)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerEventHandler","invalid EventHandler-name");
      return;
    }

    // The first registration of a name wins. A duplicate is logged as an error and ignored, and
    // the stored handler is not replaced.
    if (registeredEvhs.containsKey(anEvh.getTargetId()))
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerEventHandler","EventHandler <"+anEvh.getTargetId()+"> is already registered");
      return;
    }
    
    registeredEvhs.put(anEvh.getTargetId(), anEvh);
  }
  
  /**
   * This method returns the EventHandler of the given EVH-name.
   * @param name    names of the EventHandler
   * @return        EventHandler or null
   */
  public static EventHandler getEVH(final String name)
  {
    // Registration never stores a null or empty name, so such lookups always log and return null.
    EventHandler evh = (EventHandler) registeredEvhs.get(name);
    if (evh == null)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"getEVH","EventHandler for <"+name+"> is not not registered");
    }
    return evh;
  }
  
  /**
   * Returns the entries of the <em>configurableHwKeyHandlers</em> as array.
   * 
   * @return array of CHKH-event-handlers
   */
  public static EventHandler[] getAllConfigurableHwKeyHandlers()
  {
    // The array is sized exactly to the map, and its order follows HashMap iteration, which is
    // unspecified.
    return (EventHandler[]) configurableHwKeyHandlers.values().toArray(
        new EventHandler[configurableHwKeyHandlers.size()]);
  }

  /**
   * Register the given EventHandler for a set of HwEvents.
   * <b>Note:</b> If the EVH is already registered, the previous
   * covered KeyCodes are "released".
   * @param anEvh the EVH to be registered.
   *          Must be fully initialized (Name etc.)
   * @param keyCodes  Array with HW-event-keyCodes of this handler.
   *          (0-element-array mean: EventHandler has to be deregistered)
   *          Only KeyCodes that are HwEvents are allowed.
   * @throws IllegalArgumentException
   *          If one of the keyCodes is not a valid HwEvent.
   */
  public static void registerHwEventHandler(EventHandler anEvh,
      EnKeyCode[] keyCodes) throws IllegalArgumentException
  {
    if (anEvh == null || keyCodes == null)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwEventHandlers","EventHandler or keys is null");
      return;
    }

    if (anEvh.getTargetId() == null || anEvh.getTargetId().length() == 0)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwEventHandlers","invalid EventHandler-name");
      return;
    }
    
    int size = keyCodes.length;
    // An empty array means deregistration. Only the handler-to-codes entry is removed; entries in
    // mouseHwEvents stay.
    if (size == 0)
    { // unregister EVH
      if (hwEventHandlers.containsKey(anEvh))
      {
        hwEventHandlers.remove(anEvh);
        return;
      }
      else
      {
        Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwEventHandlers","HwEvents for <"+anEvh.getTargetId()+"> are null!");
        return;
      }
    }

    // All codes are checked before anything is stored. If one is invalid, the exception leaves any
    // earlier registration for this handler unchanged. A null element makes isHwEvent throw
    // NullPointerException.
    EnKeyCode[] evhCodes = new EnKeyCode[size];
    // check assigned keyCodes
    for (int i = 0; i < size; i++)
    {
      if (!keyCodes[i].isHwEvent())
      {
        throw new IllegalArgumentException(
            "registerHwEventHandler: Invalid HwEvent <" + 
            keyCodes[i].toString() + ">");
      }
      evhCodes[i] = keyCodes[i];
    }

    // The key is the EventHandler object, not its target-id. put replaces any earlier array for
    // this handler, which releases the previously covered key codes. evhCodes is a separate array,
    // so later changes to the caller's array do not reach the registry.
    hwEventHandlers.put(anEvh, evhCodes);
  }

  /**
   * Register the given EventHandler as configurable hardware-key-handler.
   * An EVH with an already registered name is not replaced.
   * 
   * @param anEvh the EVH to be registered.
   *          Must be fully initialized (Name etc.), must not be null.
   */
  public static void registerConfigurableHwKeyHandler(EventHandler anEvh)
  {
    if (anEvh == null)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwKeyHandler","EventHandler is null");
      return;
    }

    if (anEvh.getTargetId() == null || anEvh.getTargetId().length() == 0)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwKeyHandler","invalid EventHandler-name");
      return;
    }

    // As in registerEventHandler, the first handler stored under a name is kept.
    if (configurableHwKeyHandlers.containsKey(anEvh.getTargetId()))
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerHwKeyHandler","EventHandler <"+anEvh.getTargetId()+">is already registered");
      return;
    }

    configurableHwKeyHandlers.put(anEvh.getTargetId(), anEvh);
  }

  /**
   * Register a mouse-event for a specific hardware-key.
   * The hardware-key must already be registered for the given EVH.
   * 
   * @param eventHandler the EVH that handles the hardWareKey
   * @param hwKey the hardwareKey (only hwEvents can be used)
   * @param widgetId identifier of the widget for the hardware-key
   */
  public static void registerMouseEventAsHwEvent(EventHandler eventHandler,
      EnKeyCode hwKey, String widgetId)
  {
    if (hwKey == null || !hwKey.isHwEvent())
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerMouseEventForGlobalKey","null as keyCode or not a hwEvent");
      return;
    }

    // A null eventHandler finds no entry in hwEventHandlers and is reported here as not
    // registered.
    if (!isHwEventRegistered(eventHandler, hwKey))
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.ERROR,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"registerMouseEventForGlobalKey","GlobalKey <"+hwKey+"> not registered!");
      return;
    }

    // The key is the hwKey alone, so a later call for the same key overwrites the widgetId, even
    // when it comes from another handler.
    mouseHwEvents.put(hwKey, widgetId);
  }

  /**
   * Unregister the given CHKH-EventHandler.
   * 
   * @param anEvh the CHKH-EVH to be un-registered.
   *            Must be fully initialized (Name etc.), must not be null.
   */
  public static void unregisterHwKeyHandler(EventHandler anEvh)
  {
    if (anEvh == null)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"unregisterHwKeyHandler","EventHandler is null");
      return;
    }

    if (anEvh.getTargetId() == null || anEvh.getTargetId().length() == 0)
    {
      Widgets.LOGGER.logp(com.siemens.fsp.quickstep.logging.Level.WARN,(registryClass==null?registryClass = loadClass("com.siemens.fsp.epos.ws.com.EventHandlerRegistry"):registryClass).getName(),"unregisterHwKeyHandler","invalid EventHandler-name");
      return;
    }

    // Removal is by target-id, so any handler carrying the same name is removed. An unknown name
    // is a silent no-op.
    configurableHwKeyHandlers.remove(anEvh.getTargetId());
  }
  
  /**
   * Resolves whether the hwEvent has been registered previously by the given EventHandler.
   * @param anEvh           the EventHandler.
   * @param hwEvent         the hardwareEvent to check.
   * @return                true, if hwEvent has been registered previously by the given EventHandler.
   */
  public static boolean isHwEventRegistered(EventHandler anEvh,
      EnKeyCode hwEvent)
  {
    // The local array shadows the registeredEvhs field and holds this handler's key codes. A null
    // hwEvent never matches, because equals(null) is false.
    EnKeyCode[] registeredEvhs = (EnKeyCode[]) hwEventHandlers.get(anEvh);
    boolean found = false;
    if (registeredEvhs != null)
    {
      for (int i = 0; i < registeredEvhs.length; i++)
      {
        if (registeredEvhs[i].equals(hwEvent))
        {
          found = true;
          break;
        }
      }
    }
    return found;
  }
  
  /**
   * Returns an array of all registered handlers for HwEvents
   * The array is unsorted! 
   */
  public static EventHandler[] getAllHwEventHandlers()
  {
    // The array holds the handler objects that are keys of hwEventHandlers, in unspecified order.
    return (EventHandler[]) hwEventHandlers.keySet().toArray(
        new EventHandler[hwEventHandlers.size()]);
  } 
  
  /**
   * Gets the widget-id of the widget belonging to the hardware-key.
   * <p>
   * See {@link #registerMouseEventAsHwEvent(EventHandler, EnKeyCode, String)} for more 
   * information about mouse-events on hardware-keys.
   * 
   * @param eventHandlerId identifies the handler of the keyCode.
   * @param keyCode can be used to identify a specific widget.
   * @return               Widget id of the widget of the hwKey,
   *                       else <i>null</i>.
   */
  public static String getWidgetIdForRegisteredHwEvent(
      String eventHandlerId, EnKeyCode keyCode)
  {
    for (Iterator it = hwEventHandlers.keySet().iterator(); it.hasNext();)
    {
      EventHandler evh =  (EventHandler) it.next();
      // The first handler with a matching target-id decides the result. The widget is looked up by
      // keyCode only. Example: handler "A" holds F1, and F1 is mapped to "w1"; then ("A", F1)
      // gives "w1", and ("B", F1) gives null unless "B" is also a hw-handler.
      if (evh.getTargetId().equals(eventHandlerId) && 
          mouseHwEvents.containsKey(keyCode))
      {
        return (String) mouseHwEvents.get(keyCode);
      }
    }
    return null;
  }
  
  /**
   * Triggers unregistering of all event-handlers.
   */
  public static void unregisterAllHandlers()
  {
    // Empties all four maps. registryClass stays cached.
    registeredEvhs.clear();
    hwEventHandlers.clear();
    configurableHwKeyHandlers.clear();
    mouseHwEvents.clear();
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
   * logging expressions above need no throws clause or try block.
   */
  static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }


}
