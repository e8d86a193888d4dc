/*
 * Manages a dialog's widget tree: each container keeps its own direct children by ID, and every
 * container in one dialog shares a single map of global widgets owned by the topmost container.
 * Typed getters look widgets up in either map and, on a miss, log an error and return a shared
 * dummy widget instead of null, so callers can keep chaining calls. Corner roundness is stored in
 * the container's model object from getMdWidgetContainer and, when the visualizer accepts data,
 * mirrored to it as a remote "setCornerCurved" call. The parsing flag is set on a container and
 * pushed down to all nested containers.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwArea;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwButton;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwEditbox;
import com.siemens.fsp.epos.ws.XwGaugebar;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.XwList;
import com.siemens.fsp.epos.ws.XwRect;
import com.siemens.fsp.epos.ws.mw.ICornerAttributes;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class XwContainerImpl extends XwBasic implements XwContainer {
    /**
     * Widget interface classes used by getWidget to check a child's type; they are resolved once
     * in the static initializer below.
     */
    private static final Class XWBASE_CLASS;
    private static final Class XWAREA_CLASS;
    private static final Class XWBUTTON_CLASS;
    private static final Class XWLABEL_CLASS;
    private static final Class XWEDITBOX_CLASS;
    private static final Class XWLIST_CLASS;
    private static final Class XWGAUGEBAR_CLASS;
    private static final Class XWIMAGE_CLASS;
    private static final Class XWRECT_CLASS;
    /**
     * Direct children of this container only, keyed by widget ID; nested widgets live in their own
     * container's map.
     */
    private Map/*<String, XwBase>*/ children;
    private boolean parsing;			/// Are we during parsing? (or have we completed parsing already)
    /**
     * Caches for the resolved classes; the static initializer finds each of them null, fills it
     * via classForName and copies it into the matching constant.
     */
    static Class xwBaseClassCache;
    static Class xwAreaClassCache;
    static Class xwButtonClassCache;
    static Class xwLabelClassCache;
    static Class xwEditboxClassCache;
    static Class xwListClassCache;
    static Class xwGaugebarClassCache;
    static Class xwImageClassCache;
    static Class xwRectClassCache;
    // table of global widgets in dialog (accessible for all widget sets)
    private final Map globalWidgets; /// type <String ,XwBase>

    static {
        // widget classes are resolved by name once and cached
        XWBASE_CLASS = (xwBaseClassCache == null ? (xwBaseClassCache = classForName(com.siemens.fsp.epos.ws.XwBase.class.getName())) : xwBaseClassCache);
        XWAREA_CLASS = (xwAreaClassCache == null ? (xwAreaClassCache = classForName(com.siemens.fsp.epos.ws.XwArea.class.getName())) : xwAreaClassCache);
        XWBUTTON_CLASS = (xwButtonClassCache == null ? (xwButtonClassCache = classForName(com.siemens.fsp.epos.ws.XwButton.class.getName())) : xwButtonClassCache);
        XWLABEL_CLASS = (xwLabelClassCache == null ? (xwLabelClassCache = classForName(com.siemens.fsp.epos.ws.XwLabel.class.getName())) : xwLabelClassCache);
        XWEDITBOX_CLASS = (xwEditboxClassCache == null ? (xwEditboxClassCache = classForName(com.siemens.fsp.epos.ws.XwEditbox.class.getName())) : xwEditboxClassCache);
        XWLIST_CLASS = (xwListClassCache == null ? (xwListClassCache = classForName(com.siemens.fsp.epos.ws.XwList.class.getName())) : xwListClassCache);
        XWGAUGEBAR_CLASS = (xwGaugebarClassCache == null ? (xwGaugebarClassCache = classForName(com.siemens.fsp.epos.ws.XwGaugebar.class.getName())) : xwGaugebarClassCache);
        XWIMAGE_CLASS = (xwImageClassCache == null ? (xwImageClassCache = classForName(com.siemens.fsp.epos.ws.XwImage.class.getName())) : xwImageClassCache);
        XWRECT_CLASS = (xwRectClassCache == null ? (xwRectClassCache = classForName(com.siemens.fsp.epos.ws.XwRect.class.getName())) : xwRectClassCache);
    }

    /**
     * Constructor for topmost container (=dialog).
     */
    public XwContainerImpl() {
        // Only the topmost container creates the global map; every container built below it with
        // the other constructor reuses this same instance.
        initContainer();
        globalWidgets = new HashMap(15);
    }

    /**
     * Constructor (refer to the base class)
     */
    public XwContainerImpl(XwContainer parent) {
        // A non-topmost container needs a parent, because the shared global map is reached through
        // it.
        if (parent == null) {
            throw new ParserException("XwContainerImpl: parent is null");
        }
        initContainer();

        // search for the top container
        XwContainer container = parent;
        // Walks up getParent() to the root, so a container at any depth finds the same
        // dialog-level map.
        while (container.getParent() != null) {
            container = container.getParent();
        }

        // get the hashmap with global widgets
        if (container instanceof XwContainerImpl) {
            // The map is shared, not copied: a widget registered through any container is visible
            // to all containers of the dialog.
            globalWidgets = ((XwContainerImpl)container).globalWidgets;
        } else {
            // The root must be an XwContainerImpl, since only that class holds the globalWidgets
            // field.
            throw new IllegalArgumentException("Unexpected top container: " + container);
        }
    }

    /**
     * Initialization of container (used by all constructors)
     */
    private void initContainer() {
        // Starts with no children and parsing off; called by both constructors so each container
        // has its own child map.
        children = new HashMap(15);
        parsing = false;
    }

    public Map getGlobalWidgets() {
        // Returns the shared map itself, so changes made through it affect every container of the
        // dialog.
        return globalWidgets;
    }

    public XwArea getGlobalXwArea(String idArea) {
        // A missing ID yields the dummy widget; an entry of another widget type makes this cast
        // throw ClassCastException instead. The other global getters below behave the same way for
        // their own types.
        XwArea myWidget = (XwArea)globalWidgets.get(idArea);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwArea", name + ": no XwArea <" + idArea + "> found");
            // The dummy is assigned here and in the other getters without a cast, so its type is
            // assignable to every widget interface.
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwButton getGlobalXwButton(String idButton) {
        XwButton myWidget = (XwButton)globalWidgets.get(idButton);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwButton", name + ": no XwButton <" + idButton + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwEditbox getGlobalXwEditbox(String idEditbox) {
        XwEditbox myWidget = (XwEditbox)globalWidgets.get(idEditbox);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwEditbox", name + ": no XwEditbox <" + idEditbox + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwImage getGlobalXwImage(String idImage) {
        XwImage myWidget = (XwImage)globalWidgets.get(idImage);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwImage", name + ": no XwImage <" + idImage + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwRect getGlobalXwRect(String idRect) {
        XwRect myWidget = (XwRect)globalWidgets.get(idRect);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwRect", name + ": no XwRect <" + idRect + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwLabel getGlobalXwLabel(String idLabel) {
    	XwLabel myWidget = (XwLabel)globalWidgets.get(idLabel);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwLabel", name + ": no XwLabel <" + idLabel + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwList getGlobalXwList(String idList) {
    	XwList myWidget = (XwList)globalWidgets.get(idList);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwList", name + ": no XwList <" + idList + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwGaugebar getGlobalXwGaugebar(String idGaugebar) {
    	XwGaugebar myWidget = (XwGaugebar)globalWidgets.get(idGaugebar);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalXwGaugebar", name + ": no XwGaugebar <" + idGaugebar + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    public XwBase getGlobalWidget(String idWidget) {
    	// Any entry is an XwBase, so this getter returns whatever widget is stored under the ID.
    	XwBase myWidget = (XwBase)globalWidgets.get(idWidget);
        if (myWidget == null) {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getGlobalWidget", name + ": no Widget <" + idWidget + "> found");
            myWidget = XwDummyWidget.getDummyWidget();
        }
        return myWidget;
    }

    // methods for children widget container
    public final Map getChildMap() {
        // returns the internal, unsynchronized map
        return children;
    }

    public final boolean hasChild(final String childId) {
        // Checks only this container's direct children, not the global map or nested containers.
        return children.containsKey(childId);
    }

    public final XwBase getChildWidget(final String widgetId) {
        // XwBase matches every child, so only a missing ID gives the dummy.
        return getWidget(widgetId, XWBASE_CLASS);
    }

    public final XwArea getXwArea(final String idArea) {
        return (XwArea)getWidget(idArea, XWAREA_CLASS);
    }

    public final XwButton getXwButton(final String idButton) {
        return (XwButton)getWidget(idButton, XWBUTTON_CLASS);
    }

    public XwLabel getXwLabel(final String idLabel) {
        return (XwLabel)getWidget(idLabel, XWLABEL_CLASS);
    }

    public final XwEditbox getXwEditbox(final String idEditbox) {
        return (XwEditbox)getWidget(idEditbox, XWEDITBOX_CLASS);
    }

    public XwList getXwList(final String idList) {
        return (XwList)getWidget(idList, XWLIST_CLASS);
    }

    public XwGaugebar getXwGaugebar(final String idGaugebar) {
        return (XwGaugebar)getWidget(idGaugebar, XWGAUGEBAR_CLASS);
    }

    public XwImage getXwImage(final String idImage) {
        return (XwImage)getWidget(idImage, XWIMAGE_CLASS);
    }

    public XwBase getHotspot(String idHotspot) {
        // Hotspots have no class of their own here; they are looked up as plain child widgets of
        // any type.
        return getChildWidget(idHotspot);
    }

    public XwRect getXwRect(String idRect) {
        return (XwRect)getWidget(idRect, XWRECT_CLASS);
    }

    // common private method for an obtaining a widget by its ID and class
    private XwBase getWidget(final String widgetId, final Class requiredWidgetClazz) {
        final XwBase widget;

        // A null ID is treated as a programming error: it is logged and thrown, unlike an unknown
        // ID, which only returns the dummy.
        if (widgetId == null) {
            final StringBuffer message = new StringBuffer("Argument is null. Required widget class <");
            message.append(requiredWidgetClazz.toString());
            message.append(">");
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getWidget", message.toString());
            throw new IllegalArgumentException();
        }

        // Only direct children are searched; a widget inside a nested container must be fetched
        // through that container.
        widget = (XwBase)children.get(widgetId);

        // The type check accepts subclasses and implementors. Example: if child "ok" is a button,
        // getXwButton("ok") returns it, but getXwLabel("ok") fails this check and returns the
        // dummy.
        if (widget != null && requiredWidgetClazz.isAssignableFrom(widget.getClass())) {
            // corresponding widget was found... FINISHED
            return widget;
        } else {
            // no widget was found... FINISHED
            final StringBuffer message = new StringBuffer("Dialog <");
            message.append(dialogName );
            message.append(">: Widget container <");
            message.append(name );
            message.append(">: No child widget with ID <");
            message.append(widgetId);
            message.append("> and required widget class <");
            message.append(requiredWidgetClazz.toString());
            message.append(">");
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getWidget", message.toString());
            // The same dummy is returned for every failed lookup, so calls on it do not reach a
            // real widget.
            return XwDummyWidget.getDummyWidget();
        }
    }

    /**
     * Counter of XwAreas.
     *
     * @return number of XwAreas.
     */
    public int getAmountXwAreaChildren() {
        int counter = 0;
        // Counts only direct children. Example: children {a: area, b: button, c: area} give 2;
        // areas inside a nested container are not counted.
        for (Iterator iterator = children.values().iterator(); iterator.hasNext();) {
            final XwBase child = (XwBase) iterator.next();
            if (child instanceof XwArea) {
                int newValue = counter + 1;
                counter = newValue;
            }
        }

        return counter;
    }
    
    /**
     * Corner roundness of a container.
     *
     * @param idCorner identifier of the corner.
     * @return true if the corner is curved, false otherwise.
     */
    public boolean isCornerCurved(int idCorner) {
        final IWidgetContainer mdWidgetContainer = getMdWidgetContainer();
        // A container with no corner attributes reports every corner as squared.
        if (!mdWidgetContainer.hasCornerAttributes()) {
            return false;
        }
        return mdWidgetContainer.getCornerAttributes().isCornerRound(idCorner);
    }

    /**
     * Setter for corner roundness.
     *
     * @param idCorner Identifier of the corner.
     * @param cornerCurved Is the corner curved?
     */
    public void setCornerCurved(int idCorner, boolean cornerCurved) {
        // Squaring a corner on a container without corner attributes changes nothing, so it
        // returns early and sends nothing to the visualizer.
        if (!cornerCurved) {
            if (!getMdWidgetContainer().hasCornerAttributes()) {
                return;
            }
        }

        ICornerAttributes cornerAttributes = getMdWidgetContainer().getCornerAttributes();

        if (cornerCurved) {
            //set corner as rounded
            cornerAttributes.setCornerRounded(idCorner);
        }
        else {
            //set corner as squared
            cornerAttributes.setCornerSquared(idCorner);
        }

        // The model is always updated first; the visualizer is told only when it is accepting
        // data.
        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
            syncCornerCurved(idCorner, cornerCurved);
        }
    }

    /**
     * Sends the corner roundness of all corners to the visualizer.
     */
    protected final void syncCornerCurved() {
        // Without corner attributes all corners are squared, so there is nothing to send.
        if (!getMdWidgetContainer().hasCornerAttributes()) {
            return;
        }

        // Visits the four corners with IDs 3 down to 0, sending each one's current state.
        for (int idCorner = 3; idCorner >= 0; idCorner--) {
            boolean cornerCurved = isCornerCurved(idCorner);

            // curved corners are first reset to squared, then set again
            if (cornerCurved) {
                syncCornerCurved(idCorner, false);
            }
            syncCornerCurved(idCorner, cornerCurved);
        }
	}

    /**
     * Synchronizes corner roundness to visualizer.
     *
     * @param idCorner Identifier of the corner.
     * @param cornerCurved Is the corner curved?
     */
    private void syncCornerCurved(int idCorner, boolean cornerCurved) {
        // Builds a remote call to setCornerCurved on the visualizer side, filled into the
        // container returned by getRPCDataContainer.
        final RPCDataContainerImpl data = getRPCDataContainer();
        data.setClassMethodNames(myClassName, "setCornerCurved");
        // Parameters are numbered from 1 and typed with the primitive classes, so the call matches
        // a method taking (int, boolean).
        data.setParam(1, new Integer(idCorner), Integer.TYPE);
        data.setParam(2, new Boolean(cornerCurved), Boolean.TYPE);
        VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
    }

    /**
     * Implemented by subclasses.
     */
    public abstract void manage();

    /**
     * Model object holding the corner attributes read and written by the corner methods above.
     */
    public abstract IWidgetContainer getMdWidgetContainer();

    /**
     * Synchronizes all visualizer relevant changes (including container
     * attributes and children) that occurred on the current container.
     */
    public abstract void syncWithVisualizer();

    public final boolean isParsing() {
        return parsing;
    }

    public final void setParsing(final boolean parsing) {
        // Sets this container first, then recurses into every child that is itself an
        // XwContainerImpl, so the whole subtree ends in the same state.
        this.parsing = parsing;
        for (Iterator iterator = children.values().iterator(); iterator.hasNext();) {
            final XwBase child = (XwBase) iterator.next();
            // Children of other types have no parsing flag and are skipped, as are any containers
            // nested below them.
            if (child instanceof XwContainerImpl) {
                ((XwContainerImpl) child).setParsing(parsing);
            }
        }
    }

    /**
     * Wrapping up of ClassNotFoundException exception.
     *
     * @param className - full name of a class.
     *
     * @return a class or throws an error.
     */
    static Class classForName(final String className) {
        try {
            // Turns the checked ClassNotFoundException into an error so the static initializer can
            // call it; a failure there stops this class from initializing.
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
