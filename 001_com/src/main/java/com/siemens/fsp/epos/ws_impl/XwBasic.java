package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.EnTextFlow;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.VisualizerSync;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IFontCache;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws.mw.IWidgetAttributes;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * XwBasic is the abstract root class of all Xw widgets. Every 
 * non Java-standard attribute goes here
 */
public abstract class XwBasic implements  XwBase, VisualizerSync
{
	/**
	 * Classname for Visualizer purposes.
	 */
	protected String myClassName;
    
	protected String dialogName;
	protected EnWidgetType widgetType=   EnWidgetType.WIDGET_TYPE_UNDEFINED;
	protected Rectangle  posAndSize;
	protected int border= -1;	
	
	protected String colorGroupName= "";
	protected String borderColorGroupName= "";
	protected String borderStyleGroupName= "";
	
	/**
	 *  @associates <{XwColor}>  */
	private XwColor colorGroup; // holds the colors per background/foreground/border
	private XwColor borderColorGroup;
	
	/** @associates <{XwLineStyle}>   */
	private XwLineStyle borderLineStyleGroup; // holds the border line styles
	
	/** the underlying middle ware widget */ 
	private IWidget  widgetMD;
	
	// Visibility is handled separately for XML-Data and Dynamic Data
	protected boolean visibilityXML;
	protected boolean visibleDynamic=true;
	protected int    hOffset;
	protected EnTextFlow textFlow;
	
	protected XwContainer parent; 	
	/**
	 *  Access to the widget server for convenience.
	 */
	final WidgetsImpl widgetServer = (WidgetsImpl) Widgets.getWidgetFactory();

	static Class stringClass;

	/**
	 * Must be called right after construction and before any other method, since almost every
	 * method dereferences widgetMD and logs with myClassName.
	 */
	void setWidget(IWidget widget)
	{
		// We abuse this setter also to do some other initiatings in one method call.
		// These method here is called directly after instantiation.
		myClassName = getClass().getName();
		widgetMD = widget;
	}
	
	public IWidget getWidget()
	{
		return widgetMD;
	}

	/**
	 * Copies through the setters, so each value also goes to the clone's middle ware widget; the
	 * group names are assigned last to overwrite whatever the setters derived. posAndSize must be
	 * non-null here.
	 */
	public void cloneContent(XwBasic cloneWidget)
	{
		cloneWidget.setHOffset(hOffset);
		cloneWidget.setDialogName(dialogName);
		cloneWidget.setVisible(visibilityXML);
		cloneWidget.setBorder(border);
		// Set the position, size ...
		cloneWidget.setLeft(posAndSize.getX());
		cloneWidget.setTop(posAndSize.getY());
		cloneWidget.setWidth(posAndSize.getWidth());
		cloneWidget.setHeight(posAndSize.getHeight());
		cloneWidget.setTextFlow(textFlow);
		cloneWidget.setAutosize(autosizeWidget);
		if (colorGroup != null)
			cloneWidget.setXwColors(colorGroup);
		if (borderLineStyleGroup != null)
			cloneWidget.setBorderStyle(borderLineStyleGroup);
		if (borderColorGroup != null)
			cloneWidget.setXwBorderColors(borderColorGroup);
		
		cloneWidget.colorGroupName = colorGroupName;
		cloneWidget.borderColorGroupName = borderColorGroupName;
		cloneWidget.borderStyleGroupName = borderStyleGroupName;
	}
	
	/**
	 * Pushes pending attribute changes to the middle ware widget, but only once the widget has a
	 * parent and that parent has finished parsing; during parsing the changes stay in the
	 * attributes only.
	 */
	private void manageMe()
	{
		if(parent == null) {
			return;
		}
		if(!parent.isParsing()) {
			widgetMD.manage();
		}
	}
	
	public void setDialogName(String dialogId)
	{
		dialogName = dialogId;
	}

	public String getDialogName()
	{
		return dialogName;
	}
	
	public void setVisible(boolean visible)
	{
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			Widgets.LOGGER.logp(Level.DEBUG,
				getClass().getName(), "setVisible() ", name + ": " + visible);
		}	
		visibilityXML = visible;	
	  	// Only the XML hide is pushed to the middle ware here; setting true does not show the
	  	// widget, which is left to show().
	  	if (false == visibilityXML)
 			widgetMD.setToHide();
	}

	/**
	 * this is the xml name
	 */
	protected String name;
	
	/**
	 * this is the name of the widget with the TYPE_MARKER 
	 */
	protected String nameWithMarker;
    
	/**
	 * @see com.siemens.fsp.epos.ws.XwVisibility#show()
	 */
	public void show()
	{
		logSpecial("show", false);
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			Widgets.LOGGER.logp(Level.DEBUG,
				getClass().getName(), "show() ", name);
		}
		
		// Record the state before overwriting it, so syncShow is sent only on a real
		// hidden-to-shown transition and repeated show() calls cause no Visualizer traffic.
		final boolean changed = ! visibleDynamic;
		visibleDynamic=true;
		// While XML visibility is false the widget stays hidden in the middle ware, but
		// visibleDynamic is still updated, so isVisible() reports the runtime request regardless
		// of the XML flag.
		if (visibilityXML)
		{
			widgetMD.setToShow();
		
			//only trigger if there's a change AND visualizer is listening
			if (changed
			&& VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			{
				syncShow();
			}//if
		}//if
	}//public void show()

	void logSpecial(String method, boolean stacktrace)
	{
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			// First check if we can prune down the frequency of rarely changing objects
			boolean isLine = name.startsWith("Element") && name.length() == 8;
			boolean isNumberOK = (name.indexOf('0') >= 0);  // Element00
			boolean isSensBtn = name.startsWith("SensBtn");
			if ( (isLine || isSensBtn) && isNumberOK)
			{
				final String START_OF_STACKTRACE = "logSpecial";
				final String LINE_SEPARATOR = System.getProperty("line.separator");
				final String END_OF_STACKTRACE = LINE_SEPARATOR  + "\tat com.siemens.fsp.epos.ws_impl";

				String d = isDisabled()  ? "d" : " ";
				String n = isNormal() ? "n" : " ";
				String s = isSelected() ? "s" : " ";
				String v = isVisible() ? "v" : " ";
				String msg = name + " " + d + n + s + v + " ";
				// The trace is cut to start just after the first ")" following the "logSpecial"
				// frame and to end before the last frame inside the ws_impl package; when a marker
				// is missing, the cut falls back to the start or end of the text.
				if (stacktrace)
				{
					StringWriter theStringWriter = new StringWriter();
					//Dump stack trace to StringWriter
					new Exception().printStackTrace(new PrintWriter(theStringWriter));
					//Retrieve String representation of the stack trace
					String theStackTrace = theStringWriter.toString();
					//Cut off this method
					int theStart = theStackTrace.indexOf(START_OF_STACKTRACE);
					if (theStart == -1)
					{
						theStart = 0;
					}
					else
					{
						// indexOf returns -1 when no ")" follows, and adding 1 turns that into 0,
						// so the check below never fires; a missing ")" already yields 0 through
						// the + 1.
						theStart = theStackTrace.indexOf(")", theStart) + 1;
						if (theStart == -1)
						{
							theStart = 0;
						}
					}
					//Cut off invocation stuff
					int theEnd = theStackTrace.lastIndexOf(END_OF_STACKTRACE);
					if (theEnd == -1)
					{
						// The fallback end is length - 1, so the final character of the trace is
						// dropped when the ws_impl marker is absent.
						theEnd = theStackTrace.length() - 1;
					}
					msg += theStackTrace.substring(theStart, theEnd);
				} //if stacktrace
				Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), method, msg);
			}   
		} //if Level.DEBUG

	} //logSpecial
	
	/**
	 * @see com.siemens.fsp.epos.ws.XwVisibility#hide()
	 */
	public void hide()
	{
		logSpecial("hide", false);
	    if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
		   Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "hide() ", name);
		}
		
		// trigger visualizer
		final boolean changed = visibleDynamic;
		visibleDynamic=false;
		if (visibilityXML)
		{
			widgetMD.setToHide();
			//only trigger if there's a change AND visualizer is listening
			if (changed
			&& VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
			{
				syncHide();
			}//if
		}//if
	}//public void hide()
	
	/**
	 * @see com.siemens.fsp.epos.ws.XwVisibility#normal()
	 */
	public void normal()
	{
		logSpecial("normal", true);
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			Widgets.LOGGER.logp(Level.DEBUG,
				getClass().getName(), "normal() ", name);
		}
		widgetMD.setDefaultState();
		
		// trigger visualizer
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
		{
			syncNormal();
		}//if
	}//public void normal()

	/**
	 * @see com.siemens.fsp.epos.ws.XwVisibility#isVisible()
	 */
	public boolean isVisible()
	{
		//must return current visual state
		return visibleDynamic;
	}//public boolean isVisible()
    
	public boolean isVisibilityChangeable()
	{
		return visibilityXML;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwVisibility#isNormal()
	 */
	public boolean isNormal()
	{
		return widgetMD.isInDefaultState();
	}//public boolean isNormal()

	/**
	 * @see com.siemens.fsp.epos.ws.XwActivation#disable()
	 */
	public void disable()
	{
		logSpecial("disable", false);
	    if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
		   Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "disable() ", name);
		}
		widgetMD.setDisabled();

		// trigger visualizer
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
		{
			syncDisable();
		}//if
	}//public void disable()

	public boolean isDisabled()
	{
		return widgetMD.isDisabled();
	}//public boolean isDisabled()

	/**
	 * @see com.siemens.fsp.epos.ws.XwActivation#select()
	 */
	public void select()
	{
		logSpecial("select", true);
	    if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "select() ", name);
		}
		widgetMD.setSelected();
		
		// trigger visualizer
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData() )
		{
			syncSelect();
		}//if
	}//public void select()

	/**
	 * @see com.siemens.fsp.epos.ws.XwActivation#isSelected()
	 */
	public boolean isSelected()
	{
		return widgetMD.isSelected();
	}//public boolean isSelected()

    /**
     * In some situations the order of resolving may lead to NULL parents,
     * we set this in the resolving methods
     * @param parent  The parent to be set
     */
	public void setParent(XwContainer parent)
	{
		// parent.getName() is read only when TRACE is enabled, so a null parent fails only with
		// tracing on.
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setParent() ", name +
					": " + parent.getName());
		}
		this.parent = parent;
	}
	public final XwContainer getParent()
	{
		return parent;
	}


	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setBorder(int)
	 */
	public void setBorder(int border)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBorder() ", name +
					": " + Integer.toString(border));
		}
		// Unchanged values and negative values leave the stored border and the middle ware
		// untouched; the field starts at -1, so the first non-negative value is always applied.
		if(this.border == border) {
			return;
		}
        if (border < 0)
        {
            return;
        }

		this.border = border;
		widgetMD.getAttributes().setBorder(border);
		manageMe();
	}

	public int getBorder()
	{
		return border;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setLeft(int)
	 */
	void setLeft(int newPosition)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setLeft() ", name+
					": "+Integer.toString(newPosition));
		}
		// posAndSize must be set before any single-axis setter runs, because each of them reads
		// the other coordinate back from it.
		posAndSize.setX( newPosition);
		widgetMD.setOrigin(newPosition, posAndSize.getY());
		manageMe();
	}//void setLeft(int newPosition)

	public int getLeft()
	{
		return posAndSize.getX();
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setTop(int)
	 */
	void setTop(int newPosition)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTop() ", name+
					": "+Integer.toString(newPosition));
		}
		posAndSize.setY( newPosition);
		widgetMD.setOrigin(posAndSize.getX(), newPosition);
		manageMe();
	}//void setTop(int newPosition)

	public int getTop()
	{
		return posAndSize.getY();
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setWidth(int)
	 */
	void setWidth(int newWidth)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setWidth() ", name+
					": "+Integer.toString(newWidth));
		}
		posAndSize.setWidth(newWidth);
		widgetMD.getAttributes().setExtent(newWidth, posAndSize.getHeight());
		manageMe();
	}//void setWidth(int newWidth)

	public final int getWidth()
	{
		return posAndSize.getWidth();
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setHeight(int)
	 */
	void setHeight(int newHeight)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setHeight() ", name+
					": "+Integer.toString(newHeight));
		}
		posAndSize.setHeight( newHeight);
		widgetMD.getAttributes().setExtent(posAndSize.getWidth(), newHeight);
		manageMe();
	}//void setHeight(int newHeight)

	public final int getHeight()
	{
		return posAndSize.getHeight();
	}

	/**
	 * Overwrites the current rectangle in place and then reapplies it through setRect(Rectangle),
	 * so this widget keeps the same Rectangle instance.
	 */
	public void setRect(int newLeft, int newTop, int newWidth, int newHeight)
	{
		posAndSize.setX(newLeft);
		posAndSize.setY(newTop);
		posAndSize.setWidth(newWidth);
		posAndSize.setHeight(newHeight);
		setRect(posAndSize);
	}

	/**
	 * The given rectangle is stored by reference, not copied, so later changes to it by the caller
	 * act on this widget's position without reaching the middle ware.
	 */
	public void setRect(Rectangle newPosAndSize)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
			{
				   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setRect() ", name+
						": "+newPosAndSize.toString());
			}
		posAndSize=newPosAndSize;
		IWidgetAttributes     attributes = widgetMD.getAttributes();
		attributes.setBoundingBox( newPosAndSize.getX(), newPosAndSize.getY(),
											newPosAndSize.getWidth(), newPosAndSize.getHeight());

		// trigger visualizer
		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			syncRect();
		}//if
		manageMe();
	}//public void setRect(Rectangle newPosAndSize)

	final Rectangle getRect()
	{
		return posAndSize;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwText#setHOffset(int)
	 */
	public void setHOffset(int newHOffset) throws java.lang.IllegalArgumentException
	{

		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setHOffset() ", name+
					": "+Integer.toString(newHOffset));
		}

		this.hOffset=newHOffset;

		widgetMD.getAttributes().setHorizontalTextOffset(newHOffset);
		manageMe();
	}

	int getHOffset()
	{
		return hOffset;
	}

	/**
	 * @see com.siemens.fsp.epos.ws.XwText#setTextFlow(EnTextFlow)
	 */
	public void setTextFlow(EnTextFlow newTextFlow)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setTextFlow() ", name+
					": "+newTextFlow.toString());
		}
		this.textFlow = newTextFlow;
		// write direction: 16 = left to right, 17 = right to left
		widgetMD.getAttributes().setWriteDirection( newTextFlow == EnTextFlow.LTR ? 16 : 17);
		manageMe();
	}//public void setTextFlow(EnTextFlow newTextFlow)

	EnTextFlow getTextFlow()
	{
		return textFlow;
	}

    public String getName()
    {
        return name;
    }

	String getNameWithMarker()
	    {
	        return nameWithMarker;
	    }

    boolean autosizeWidget;
	/**
	 * @see com.siemens.fsp.epos.ws.XwWidget#setAutosize(boolean)
	 */
	public void setAutosize(boolean newAutosize)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			   Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setAutosize() ", name+
					": "+newAutosize);
		}
		
		autosizeWidget = newAutosize;
		// The single flag is applied to both arguments of setAutoSize, so autosize is always on or
		// off for both at once.
		widgetMD.getAttributes().setAutoSize(autosizeWidget, autosizeWidget);

		manageMe();
	}

	public boolean getAutosize()
	{
		return autosizeWidget;
	}

	public void refresh()
	{
		logSpecial("refresh", false);
		if (Widgets.LOGGER.isLoggable(Level.DEBUG))
		{
			Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "refresh() ",  name);
		}
		
		//trigger visualizer
		final VisualizerWatchManager visWManager = VisualizerWatchManager.getInstance();
		if (visWManager.isVisualizerAcceptingData())
		{
			final RPCDataContainerImpl data = getRPCDataContainer();
			data.setClassMethodNames(myClassName, "refresh");
			visWManager.distributeEventWidgetChange(data);
		}
		// A NullPointerException from the middle ware refresh or from the parent's container
		// refresh is logged with the widget ID and swallowed; the Visualizer event above has
		// already been sent by then.
		try
		{
			widgetMD.refresh();
			handleParentRefreshInVisualizer();
		}
		catch (NullPointerException e)
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(),
								"NullPointerException in refresh() of: ", widgetMD.getID());
		}
	}

	/**
	 * In case a widget is covered by any other widget (e.g.
	 * XwContScrollBox covers a XwTable), no refresh is possible
	 * through the widget's own refresh().
	 * Thus, we refresh the corresponding parent, who is affected.
	 */
	protected void handleParentRefreshInVisualizer()
	{
		//note: this may waste performance
		//we must make sure that by configuration this doesn't last long
		if (widgetServer.isParentRefreshNecessary() && parent != null)
		{
			//force refresh to parent
			parent.getMdWidgetContainer().refresh();
		}//if
	}//protected void handleParentRefreshInVisualizer()

	/*
	 * Line style normal, selected, focused= label/number style, disabled=invers
	 * 
	 */
	public void setBorderStyle(XwLineStyle borderStyle)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBorderStyle() ", name +
					": " +
				borderStyle.getLineStyleNormal().toString() + " " +
				borderStyle.getLineStyleSelected().toString() + " " +
				borderStyle.getLineStyleFocused().toString() + " " +
				borderStyle.getLineStyleDisabled().toString());
		}

		// Unlike the other setters, setBorderStyle, setXwColors and setXwBorderColors do not call
		// manageMe, so the new attributes reach the middle ware only on a later manage or refresh.
		this.borderLineStyleGroup = borderStyle;  // set the reference
		borderStyleGroupName = borderStyle.getName();

		if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData()) {
			syncBorderStyle();
		}//if
		
		// Indices 0 to 3 are the state slots normal, selected, focused and disabled; the same
		// order is used for the foreground, background and border colors.
		widgetMD.getAttributes().setBorderStyle(0 // normal
				, borderStyle.getLineStyleNormal().toInt());
		widgetMD.getAttributes().setBorderStyle(1 // selected
				, borderStyle.getLineStyleSelected().toInt());
		widgetMD.getAttributes().setBorderStyle(2 // focused
				, borderStyle.getLineStyleFocused().toInt());
		widgetMD.getAttributes().setBorderStyle(3 // disabled
				, borderStyle.getLineStyleDisabled().toInt());
	}

	/**
	 * 
	 * @param borderStyleGroupName  The reference to the Style Group
	 */
	public void setBorderStyleGroup(String borderStyleGroupName)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBorderStyleGroup() ", name +
					": " + borderStyleGroupName);
		}
		// The group is looked up in the globals of the dialog that owns this widget's screen; an
		// unknown name throws and leaves borderLineStyleGroup set to null while the old name is
		// kept.
		if(this.borderStyleGroupName.equals(borderStyleGroupName))
		{
			return;
		}
		WidgetsImpl xw = (WidgetsImpl)Widgets.getWidgetFactory();
		XwDialogImpl dlg = (XwDialogImpl) xw.mapDialogs.get(widgetMD.getScreen().getID());
		borderLineStyleGroup = (XwLineStyle) dlg.getMapDialogGlobals().get(borderStyleGroupName);
		if (borderLineStyleGroup != null)
		{	// good case
			this.borderStyleGroupName = borderStyleGroupName;
			setBorderStyle(borderLineStyleGroup);
		}
		else
		{
			// bad case:  we attempted to set a non existent Style Group
			throw new java.lang.IllegalArgumentException("setBorderStyleGroup(): " +
					"StyleGroup <" + borderStyleGroupName + "> not found");
		}
	}
	
    /**
     * @see com.siemens.fsp.epos.ws.XwStyle#setXwColors(XwColor)
     */
    public void setXwColors(XwColor colors)
    {
        // The name is taken from the group itself, so setting colors directly also changes
        // colorGroupName; a null group throws a NullPointerException here.
        this.colorGroup= colors; // delegate to our own Style Group
        colorGroupName= colors.getName();

        widgetMD.getAttributes().setColorForeground(IAttributes.STATE_DEFAULT, // normal
                colors.getColFgColorNormal().getRed(),
                colors.getColFgColorNormal().getGreen(), colors
                        .getColFgColorNormal().getBlue());
        widgetMD.getAttributes().setColorForeground(IAttributes.STATE_SELECTED, // selected
                colors.getColFgColorSelected().getRed(), colors
                        .getColFgColorSelected().getGreen(), colors
                        .getColFgColorSelected().getBlue());
        widgetMD.getAttributes().setColorForeground(IAttributes.STATE_FOCUSSED, // focused
                colors.getColFgColorFocused().getRed(), colors
                        .getColFgColorFocused().getGreen(), colors
                        .getColFgColorFocused().getBlue());
        widgetMD.getAttributes().setColorForeground(IAttributes.STATE_DISABLED, // disabled
                colors.getColFgColorDisabled().getRed(), colors
                        .getColFgColorDisabled().getGreen(), colors
                        .getColFgColorDisabled().getBlue());

        widgetMD.getAttributes().setColorBackground(IAttributes.STATE_DEFAULT, // normal
                colors.getColBgColorNormal().getRed(),
                colors.getColBgColorNormal().getGreen(), colors
                        .getColBgColorNormal().getBlue());
        widgetMD.getAttributes().setColorBackground(IAttributes.STATE_SELECTED, // selected
                colors.getColBgColorSelected().getRed(), colors
                        .getColBgColorSelected().getGreen(), colors
                        .getColBgColorSelected().getBlue());
        widgetMD.getAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, // focused
                colors.getColBgColorFocused().getRed(), colors
                        .getColBgColorFocused().getGreen(), colors
                        .getColBgColorFocused().getBlue());
        widgetMD.getAttributes().setColorBackground(IAttributes.STATE_DISABLED, // disabled
                colors.getColBgColorDisabled().getRed(), colors
                        .getColBgColorDisabled().getGreen(), colors
                        .getColBgColorDisabled().getBlue());
    }

    /**
     * @see com.siemens.fsp.epos.ws.XwStyle#setColorGroup(String)
     */
    public void setColorGroup(String colorGroupName)
    {
        setColorGroupDiff(colorGroupName);
    }

    /**
     * Base classes do some special treatment when changing the color group 
     * If an instantiation is required, sync is being done afterwards 
     * 
     * @param newColorGroupName new name of the color group
     * @return did the name differ from the previous one
     */
    public boolean setColorGroupDiff(String newColorGroupName)
    {
        // The name is stored and the Visualizer is told before the lookup, so an unknown group is
        // still broadcast and recorded even though it only logs an error and returns false, with
        // colorGroup then null.
        if (colorGroupName.equals(newColorGroupName))
        {
            return false;
        }
        colorGroupName = newColorGroupName; 
        
        
        //trigger visualizer
        if (VisualizerWatchManager.getInstance().isVisualizerAcceptingData())
        {
        	syncColorGroup();
        }//if

        WidgetsImpl xw = (WidgetsImpl) Widgets.getWidgetFactory();
        XwDialogImpl dlg = (XwDialogImpl) xw.mapDialogs.get(widgetMD.getScreen()
                .getID());
        colorGroup = (XwColor) dlg.getMapDialogGlobals().get(colorGroupName);
        if (colorGroup != null)
        {
            this.colorGroupName = newColorGroupName;
            setXwColors(colorGroup);
            return true;
        }
        else
        {
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(),
                    "setColorGroupDiff", "ColorGroup <" + newColorGroupName
                            + "> not found");
            return false;
        }
    }
	
	/**
	 * Enable a dashed line border in a color contrasting the background
	 */
	protected void drawDebugBorder()
	{
		Color col;
		// The border color is chosen to contrast with the normal background: white on black, black
		// on white or when no background is known, and magenta otherwise.
		if (colorGroup == null || colorGroup.getColBgColorNormal() == null)
		{
			col = Color.black;
		}
		else if (colorGroup.getColBgColorNormal().equals(Color.black))
		{
			col = Color.white;
		}
		else if (colorGroup.getColBgColorNormal().equals(Color.white))
		{
			col = Color.black;
		}
		else
		{
			col = Color.magenta;
		}

		setBorder(1);
		setBorderStyle(new XwLineStyle(EnLineStyle.DASHED));
		// All eight slots get the same color; the empty name means the border group name becomes
		// "" after this call.
		setXwBorderColors(new XwColor(
				"", col, col, col, col, col, col, col, col));
	}

	void setBorderColorGroup(String borderColorGroupName)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setBorderColorGroup() ", name +
					": " + borderColorGroupName);
		}
		// Same lookup and failure rule as setBorderStyleGroup: an unknown name throws and leaves
		// borderColorGroup null.
		if(this.borderColorGroupName.equals(borderColorGroupName)) {
			return;
		}
		WidgetsImpl xw= (WidgetsImpl)Widgets.getWidgetFactory();
		XwDialogImpl dlg= (XwDialogImpl) xw.mapDialogs.get(widgetMD.getScreen().getID());
		borderColorGroup= (XwColor)dlg.getMapDialogGlobals().get(borderColorGroupName);
		if( borderColorGroup!=null) {
			// good case
			this.borderColorGroupName = borderColorGroupName;
            setXwBorderColors(borderColorGroup);
		}
		else
		{
			// bad case:  we attempted to set a non existent Color Group
			throw new java.lang.IllegalArgumentException( "setBorderColorGroup(): " + "ColorGroup <" + borderColorGroupName + "> not found");
		}
	}

	public void setXwBorderColors(XwColor colors)
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			Widgets.LOGGER.logp(Level.TRACE, getClass().getName(), "setXwBorderColors() ", name +
					": " + colors.toString());
		}

		this.borderColorGroup = colors;  // set the reference
		borderColorGroupName = colors.getName();

		// Border colors come from the foreground entries of the group; its background entries are
		// not used for the border.
		widgetMD.getAttributes().setColorBorder(IAttributes.STATE_DEFAULT // normal
				, colors.getColFgColorNormal().getRed()
				, colors.getColFgColorNormal().getGreen()
				, colors.getColFgColorNormal().getBlue());
		widgetMD.getAttributes().setColorBorder(IAttributes.STATE_SELECTED // selected
				, colors.getColFgColorSelected().getRed()
				, colors.getColFgColorSelected().getGreen()
				, colors.getColFgColorSelected().getBlue());
		widgetMD.getAttributes().setColorBorder(IAttributes.STATE_FOCUSSED // focused
				, colors.getColFgColorFocused().getRed()
				, colors.getColFgColorFocused().getGreen()
				, colors.getColFgColorFocused().getBlue());
		widgetMD.getAttributes().setColorBorder(IAttributes.STATE_DISABLED // disabled
				, colors.getColFgColorDisabled().getRed()
				, colors.getColFgColorDisabled().getGreen()
				, colors.getColFgColorDisabled().getBlue());
	}

	public String getSomeFontname()
	{
		IFontCache   fc = widgetServer.rootShell.getFontCache();
		String[]     fontNames = fc.getFontNames();
		// Index 1 is returned, so at least two registered font names are required; fewer throws.
		if (fontNames.length < 2)
		{
			Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getSomeFontname()", ": No Font registered");
			throw new IllegalArgumentException("No Font registered");
		}//if
		return fontNames[1];
	}//public String  getSomeFontname()

	protected RPCDataContainerImpl getRPCDataContainer()
	{
		return new RPCDataContainerImpl(dialogName, name);
	}

	protected boolean debugWidgetSize()
	{
		return widgetServer.getConfigurator().debugWidgetSize();
	}

	protected boolean debugWidgetFont()
	{
		return widgetServer.getConfigurator().debugWidgetFont();
	}

	public EnWidgetType getWidgetType()
	{
		return widgetType;
	}

	/**
	 * Performs all necessary synchronization with the Visualizer.
	 */ 
	protected void syncBasicsWithVisualizer()
	{
		if (Widgets.LOGGER.isLoggable(Level.TRACE))
		{
			Widgets.LOGGER.logp( Level.TRACE
										, getClass().getName()
										, "synchWithVisualizer"
										, myClassName + " " + name	);
		}//if

		/*
		 * both, XML and runtime must be visible.
		 * Synchronisation with Xml happens later than attached coupled widgets.
		 * Thus, the check tells something about the coupled widgets as well.
		 */
		if (! isVisible())
		{
			syncHide();
		}
		else if (visibilityXML)
		{
			syncShow();
		}//if

		if (isNormal())
		{
			syncNormal();
		}//if

		if (isDisabled())
		{
			syncDisable();
		}//if

		if ( isSelected())
		{
			syncSelect();
		}//if

		syncColorGroup();

		// colorGroupName is synced unconditionally, while the border style and rectangle are
		// synced only when set.
		if (borderStyleGroupName != null)
		{
			syncBorderStyle();
		}//if
		
		if (posAndSize != null)
		{
			syncRect();
		}//if
	}//protected void syncBasicsWithVisualizer()

	
    /**
     * Synchronize with the Visualizer. The dimensions and position of our scr widget are set.
     * The default implementation is no sync at all. 
     */
    protected void syncRect() {}
	
  
	protected void syncHide()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "hide");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncHide()

	protected void syncDisable()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "disable");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncDisable()
	
	protected void syncSelect()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "select");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncSelect()
	
	private void syncColorGroup()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setColorGroupDiff");
		// The String class is looked up lazily and cached in a static field shared by all widgets;
		// concurrent first calls may each assign it, which yields the same Class.
		data.setParam(1, colorGroupName, stringClass == null ?
				stringClass = classForName("java.lang.String") :  stringClass);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//private void syncColorGroup()
	
	protected void syncShow()
	{
		RPCDataContainerImpl data =getRPCDataContainer();
		data.setClassMethodNames(myClassName, "show");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncShow()
	
	protected void syncNormal()
	{
		RPCDataContainerImpl data =getRPCDataContainer();
		data.setClassMethodNames(myClassName, "normal");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncNormal()

	protected void syncBorderStyle()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "setBorderStyleGroup");
		data.setParam(1, borderStyleGroupName, stringClass == null ?
				stringClass = classForName("java.lang.String") :  stringClass);
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncBorderStyle()

	protected void syncFocus()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "focus");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncFocus()

	protected void syncUnfocus()
	{
		RPCDataContainerImpl data = getRPCDataContainer();
		data.setClassMethodNames(myClassName, "unfocus");
		VisualizerWatchManager.getInstance().distributeEventWidgetChange(data);
	}//protected void syncUnfocus()
	/**
	 * Position comes from the middle ware in absolute coordinates, while the size comes from the
	 * locally stored rectangle.
	 */
	public Rectangle getAbsoluteCoordinates()
	{
		return new Rectangle(widgetMD.getAbsoluteLeft(), widgetMD.getAbsoluteTop(), getWidth(), getHeight());
	}
	
	
	/** Override this method if
	 *  <ul>
	 *  <li>Visualizer must go through all widgets of a dialog and sync them
	 *  with its local copy</li>
	 *  <li>Visualizer must invoke the originator method to sync data with target</li>
	 *  </ul>
	 */ 
	public abstract void syncWithVisualizer(); 
	public abstract void accept(WidgetVisitor widgetVisitor);
	 
	/**
	 * Turns the checked ClassNotFoundException into an Error, so callers need no try block.
	 */
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		}
		catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}//public abstract class XwBasic
