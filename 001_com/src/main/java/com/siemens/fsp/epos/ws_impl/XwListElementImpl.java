package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.EnLineStyle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwImage;
import com.siemens.fsp.epos.ws.XwLabel;
import com.siemens.fsp.epos.ws.XwListElement;
import com.siemens.fsp.epos.ws.mw.IAttributes;
import com.siemens.fsp.epos.ws.mw.IList;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.epos.ws.mw.IWidget;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Wraps one item of a list widget; child widgets are kept by name, and state changes are reported
 * to the visualizer when it is accepting data.
 */
public class XwListElementImpl implements XwListElement {

     protected String myClassName = getClass().getName();
                   
     protected String dialogName;                
     protected String name;   
     protected int border;
     protected String colorGroupName;
     protected String borderColorGroupName;
     protected String borderStyleGroupName;     

     protected Object reference;
     
     /**
      * Maps child names to the child widgets; it is filled by the children themselves when they
      * are constructed.
      */
     private final Map mapChildren;
     private RPCDataContainerImpl myData;
  
     WidgetsImpl widgetServer;
     IListItem  listElementMD;
     IList  mdParent;
     XwListImpl parent; 
     /**
      * Constructor for XwListElementImpl
      * @param id  name of the list element
      * @param parent list that contains this list element
      * @param allAttributes Map of all attributes read from the XML file
      * @param position index of the list element inside the containing list            
      */  
     XwListElementImpl(String id, XwListImpl parent, Map allAttributes, int position) {
          this.name = id;
          this.parent = parent;
          mapChildren = new HashMap(10);
          this.reference = null;
          // The parent list widget has to exist already, since the new item is created inside it.
          mdParent = parent.getMdList();
          if (mdParent == null) {
        	  throw new IllegalArgumentException("MD-Widget not available in parent <" + parent.getName() + ">");
          }
          // The position counts from 1, while addItem takes a 0-based index, so position 1 becomes
          // index 0.
          listElementMD = mdParent.addItem(position - 1);
          widgetServer = (WidgetsImpl) Widgets.getWidgetFactory();

          // This link lets the list item be traced back to this wrapper.
          listElementMD.setReference(this);
          if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), "XwListElementImpl()", "XwListElement <" + this.name + "> constructed");
          }

          // This call comes last because the setters need listElementMD.
          setAllAttributes(allAttributes); 
     }
     
     void setAllAttributes(Map allAttributes) { 
          // Width and Height are passed boxed and without a null check.
          listElementMD.getContainerAttributes()
               .setExtent((Integer) allAttributes.get("Width"), (Integer) allAttributes.get("Height"));

          // The color group, border color group and border style group are all required here; if
          // one is missing, the setter throws NullPointerException.
          setXwColors((XwColor) allAttributes.get("ColorGroup"));
          setXwBorderColors((XwColor) allAttributes.get("BorderColorGroup"));
          
          setBorderStyle((XwLineStyle) allAttributes.get("BorderStyleGroup"));

          // Border must be present, since a null value fails on unboxing.
          setBorder(((Integer) allAttributes.get("Border")).intValue());
     }     

     
     protected void setDialogName(String dialogId) {
          this.dialogName = dialogId;
     }

     
     /**
      * returns index of actual list element
      * @return index of this list element within parent list
      */
     public int getIndexInList() {
          return parent.getIndex(this);
     }


     /**
      * returns name of actual list element
      * @return name of this list element
      */
     public String getName() {
          return name;
     } 
     
     /**
      * returns IListItem element of the MD-Server
      * @return IListItem
      */
     IListItem getMdListElement(){
    	 return listElementMD; 
     }
      
     /**
      *  only traces the call
      */ 
     public void show() {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
           Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "show() ", "");
         }
     }


     /**
      *  only traces the call
      */ 
     public void hide() {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
           Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "hide() ", "");
         }
     }


     /**
      *  always returns false
      */ 
     public boolean isVisible() {
          // The visible state of the element is not tracked.
          return false;
     }
     
     
     /**
      * set this list element to state normal
      */
     public void normal() {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "normal() ", "");
          }
          
          VisualizerWatchManager visWManager 
          	= VisualizerWatchManager.getInstance();
	      if (visWManager.isVisualizerAcceptingData())
	      {
	    	  // The event is sent before the state changes, and only while the visualizer is
	    	  // accepting data.
	    	  myData = getRPCDataContainer();
	    	  myData.setClassMethodNames(myClassName, "normal");	    		  
	    	  visWManager.distributeEventWidgetChange(myData);
	      }           
          
          listElementMD.setDefaultState();  
     }


     /**
      * check whether list item is in normal state
      * @return the state of this list item
      */
     public boolean isNormal() {
          return listElementMD.isInDefaultState();
     }


     /**
      * disables the list element
      * if it is the selected element of the list until now, 
      * a follow-up element has to be selected
      * selectNext is called on the parent list
      * 
      */
     public void disable() {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "disable()", "");
          }
          
          VisualizerWatchManager visWManager 
          	= VisualizerWatchManager.getInstance();
	      if (visWManager.isVisualizerAcceptingData())
	      {		      
	    	  myData = getRPCDataContainer();
	    	  myData.setClassMethodNames(myClassName, "disable");	    		  			
	    	  visWManager.distributeEventWidgetChange(myData);
	      }	          
          
          // If the selected item is disabled, the selection first moves to another item so that no
          // disabled item stays selected.
          if(listElementMD.isSelected()) {
               parent.selectNext();
          }
          
          listElementMD.setDisabled();          
     }


     /**
      * check whether list item is in disabled state
      * @return the state of this list item
      */
     public boolean isDisabled() {
          return listElementMD.isDisabled();
     }


     /**
      * Select this list element as the selected one.
      */
     public void select() {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "select() ", "");
          }
          

          VisualizerWatchManager visWManager 
          	= VisualizerWatchManager.getInstance();
	      if (visWManager.isVisualizerAcceptingData())
	      {
	    	  myData = getRPCDataContainer();
	    	  myData.setClassMethodNames(myClassName, "select");	    
	    	  visWManager.distributeEventWidgetChange(myData);
	      }	                    
          
          listElementMD.setSelected();          
     }
     

     /**
      * Check whether this list element is in selected state
      * @return true if selected
      */
     public boolean isSelected() {
          return listElementMD.isSelected();
     }

     
     /**
      * Force redrawing of the GUI representation.
      * Can be used after manipulating widgets contained
      * within a list item
      */
     public void refresh() {

        VisualizerWatchManager visWManager 
    		= VisualizerWatchManager.getInstance();
	    if (visWManager.isVisualizerAcceptingData())
	    {
		    myData = getRPCDataContainer();
	        myData.setClassMethodNames(myClassName, "refresh");	    
	        visWManager.distributeEventWidgetChange(myData);  
	    }	              
          
          listElementMD.refresh();
          // The parent list is redrawn as well only when the server asks for it and the parent's
          // list widget exists.
          if ((widgetServer.isParentRefreshNecessary()) && (parent != null) &&
        	    (parent.listMD != null)){ 
              	parent.listMD.refresh();
          }
     }


     
     /**
      * set user data
      * @param reference the reference
      */
     public void setReference(Object reference) {
          this.reference = reference;
     }
     
     
     /**
      * get user data
      * @return the reference
      */
     public Object getReference() {
          return this.reference;
     }
     
     /**
      * get container of child 
      * @return child map (all children)
      */
     public Map getChildMap() {
         return this.mapChildren;
     }
     
     
     /**
      * return a label from the list element
      * if not found: return a dummy Label
      * @param idLabel the name of the label
      * @return the XwLabel referenced by idLabel
      */
     public XwLabel getLabel(String idLabel) {
          // If the name is missing or belongs to another kind of widget, a dummy is returned
          // instead of null.
          Object childElement = mapChildren.get(idLabel);
          if (childElement instanceof XwLabel) {
        	  return (XwLabel) childElement;
          }
          return XwDummyWidget.getDummyWidget();
     }

     
     /**
      * return a image from the list element
      * if not found: return a dummy image
      * @param idImage the name of the image
      * @return the XwImage referenced by idImage
      */
     public XwImage getImage(String idImage) {
    	 Object childElement = mapChildren.get(idImage);
         if (childElement instanceof XwImage) {
        	 return (XwImage) childElement;
         }
         return XwDummyWidget.getDummyWidget();
     }
     
     /**
      * return a child widget from the list element
      * if not found: return a dummy widget
      * @param idChildWidget the name of the child widget
      * @return the child widget
      */
     Object getChildWidget(String idChildWidget) {
          
        Object childElement = mapChildren.get(idChildWidget);
    	// Any child type is returned; only a missing name gives the dummy.
    	if (childElement==null) { 
    		return XwDummyWidget.getDummyWidget();
    	}
    	return childElement;
    }
     
 
     /**
      * set border width
      * @param border width
      */
     void setBorder(int border) {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setBorder() ", "name: " + Integer.toString(border));
          }
          
          // An unchanged or negative width is ignored, so manage() runs only on a real change.
          if (this.border == border) {
        	  return;
          }
          
          if (border < 0) {
        	  return;
          }
          
          this.border = border;
          listElementMD.getContainerAttributes().setBorder(this.border);          
          this.manage();
     }
     
     
     /**
      * get border width
      * @return border of this list element
      */
     int getBorder() {
          return this.border;
     }     
     
     
     
     /**
      * set color group on MD server
      * @param dialogName dialog name
      * @param colorGroupName the color group 
      */
     public void setColorGroup(String dialogName, String colorGroupName) {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setColorGroup() ", this.name + ": " + colorGroupName);
          }
          
          // If colorGroupName is still null, this call throws NullPointerException.
          if (this.colorGroupName.equals(colorGroupName)) {
        	  return;
          }
          
          VisualizerWatchManager visWManager 
          	= VisualizerWatchManager.getInstance();
	      if (visWManager.isVisualizerAcceptingData())
	      {
	  		myData=getRPCDataContainer();
	  		myData.setClassMethodNames(this.myClassName, "setColorGroup");  		
	  		// The String class is looked up once and then cached in stringClass for later
	  		// parameter types.
	  		myData.setParam(1, dialogName, 
		        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
	  		myData.setParam(2, colorGroupName, 
	  	        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
		      visWManager.distributeEventWidgetChange(myData);
          
	      } 
          // The group is looked up in the globals of the named dialog, which may not be the dialog
          // this element belongs to.
          XwDialogImpl dlg = (XwDialogImpl) widgetServer.getXwDialog(dialogName);

          XwColor colorGroup = (XwColor) dlg.getMapDialogGlobals().get(colorGroupName);

          // When the group is not found, the old group and its colors stay as they are and only an
          // error is logged.
          if (colorGroup != null) {
        	  this.colorGroupName = colorGroupName;
        	  setXwColors(colorGroup);
          }
          else {
        	  Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setColorGroup():", "ColorGroup <" + colorGroupName + "> not found");
          }
     } 
     
     
     /**
      * set foreground and background colors from the color group
      * @param colors color group
      */
     void setXwColors(XwColor colors)     {
          this.colorGroupName = colors.getName();
          // Index 0 is normal, 1 selected, 2 focused and 3 disabled, the same state order used by
          // the border color and border style setters.
          listElementMD.getContainerAttributes().setColorForeground(IAttributes.STATE_DEFAULT, 
        		  											colors.getColFgColorNormal().getRed(), 
        		  											colors.getColFgColorNormal().getGreen(), 
        		  											colors.getColFgColorNormal().getBlue());              
          listElementMD.getContainerAttributes().setColorForeground(IAttributes.STATE_SELECTED, 
        		  											colors.getColFgColorSelected().getRed(), 
        		  											colors.getColFgColorSelected().getGreen(), 
        		  											colors.getColFgColorSelected().getBlue());           
          listElementMD.getContainerAttributes().setColorForeground(IAttributes.STATE_FOCUSSED, 
        		  											colors.getColFgColorFocused().getRed(), 
        		  											colors.getColFgColorFocused().getGreen(), 
        		  											colors.getColFgColorFocused().getBlue());           
          listElementMD.getContainerAttributes().setColorForeground(IAttributes.STATE_DISABLED, 
        		  											colors.getColFgColorDisabled().getRed(), 
        		  											colors.getColFgColorDisabled().getGreen(), 
        		  											colors.getColFgColorDisabled().getBlue());             
          listElementMD.getContainerAttributes().setColorBackground(IAttributes.STATE_DEFAULT, 
        		  											colors.getColBgColorNormal().getRed(), 
        		  											colors.getColBgColorNormal().getGreen(), 
        		  											colors.getColBgColorNormal().getBlue());           
          listElementMD.getContainerAttributes().setColorBackground(IAttributes.STATE_SELECTED, 
        		  											colors.getColBgColorSelected().getRed(), 
        		  											colors.getColBgColorSelected().getGreen(), 
        		  											colors.getColBgColorSelected().getBlue());           
          listElementMD.getContainerAttributes().setColorBackground(IAttributes.STATE_FOCUSSED, 
        		  											colors.getColBgColorFocused().getRed(), 
        		  											colors.getColBgColorFocused().getGreen(), 
        		  											colors.getColBgColorFocused().getBlue());        
          listElementMD.getContainerAttributes().setColorBackground(IAttributes.STATE_DISABLED, 
        		  											colors.getColBgColorDisabled().getRed(), 
        		  											colors.getColBgColorDisabled().getGreen(), 
        		  											colors.getColBgColorDisabled().getBlue());           
     }     
    
     
     
     /**
      * Set the border color group from the dialog globals. The call is
      * distributed to the visualizer watch manager.
      * @param dialogName the dialog containing the color group
      * @param borderColorGroupName the border color group name
      */ 
     public void setBorderColorGroup(String dialogName, String borderColorGroupName) {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setBorderColorGroup() ", this.name + ": " + borderColorGroupName);
          }
          
          // This throws if borderColorGroupName has not been set yet.
          if (this.borderColorGroupName.equals(borderColorGroupName)) {
        	  return;
          }
                    
          VisualizerWatchManager visWManager 
          	= VisualizerWatchManager.getInstance();
	      if (visWManager.isVisualizerAcceptingData())
	      {
	    	  myData=getRPCDataContainer();
	    	  myData.setClassMethodNames(this.myClassName, "setBorderColorGroup");  		

	    	  myData.setParam(1, dialogName, 
		        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
	    	  myData.setParam(2, borderColorGroupName, 
	 	        (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
	        
	    	  visWManager.distributeEventWidgetChange(myData);      
	      }	          
          
          XwDialogImpl dlg = (XwDialogImpl) widgetServer.getXwDialog(dialogName);

          XwColor borderColorGroup = (XwColor) dlg.getMapDialogGlobals().get(borderColorGroupName);

          if (null != borderColorGroup) {
        	  this.borderColorGroupName = borderColorGroupName;
        	  this.setXwBorderColors(borderColorGroup); 
          }
          else {
        	  Widgets.LOGGER.logp(Level.ERROR, this.getClass().getName(), "setBorderColorGroup():", "BorderColorGroup <"+borderColorGroupName+"> not found");
          }
          
     }
     
     
     /**
      *  set border colors from the foreground colors of the color group
      */ 
     void setXwBorderColors(XwColor colors) {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setXwBorderColors() ", this.name + ": " + colors.toString());
          }
          
          this.borderColorGroupName = colors.getName();    
          // The border takes the foreground colors of the group; the group's background colors are
          // not used.
          listElementMD.getContainerAttributes().setColorBorder(IAttributes.STATE_DEFAULT, 
																colors.getColFgColorNormal().getRed(), 
																colors.getColFgColorNormal().getGreen(), 
																colors.getColFgColorNormal().getBlue());              
          listElementMD.getContainerAttributes().setColorBorder(IAttributes.STATE_SELECTED, 
																colors.getColFgColorSelected().getRed(), 
																colors.getColFgColorSelected().getGreen(), 
																colors.getColFgColorSelected().getBlue());           
          listElementMD.getContainerAttributes().setColorBorder(IAttributes.STATE_FOCUSSED, 
																colors.getColFgColorFocused().getRed(), 
																colors.getColFgColorFocused().getGreen(), 
																colors.getColFgColorFocused().getBlue());              
          listElementMD.getContainerAttributes().setColorBorder(IAttributes.STATE_DISABLED, 
																colors.getColFgColorDisabled().getRed(), 
																colors.getColFgColorDisabled().getGreen(), 
																colors.getColFgColorDisabled().getBlue());              
     } 
     
     
     /**
      * Set the border style group for this widget
      * @param borderStyleGroupName border style group name 
      */ 
     void setBorderStyleGroup(String borderStyleGroupName) {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "setBorderStyleGroup() ", this.name + ": " + borderStyleGroupName);
          }
          
          if (this.borderStyleGroupName.equals(borderStyleGroupName)) {
        	  return;
          }         
     }    
     
     
     /**
      * Set border style for all states
      * @param borderStyle lineStyle definitions
      */ 
     void setBorderStyle(XwLineStyle borderStyle)   {
          if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER.logp(
              Level.TRACE,
              this.getClass().getName(),
              "setBorderStyle() ",
              this.name + ": " + 
              borderStyle.getLineStyleNormal().toString()  + " " + 
              borderStyle.getLineStyleSelected().toString() + " " + 
              borderStyle.getLineStyleFocused().toString()  + " " + 
              borderStyle.getLineStyleDisabled().toString()
            );
          }
          
          // The group name is recorded before the four states are applied, in the state order 0 to
          // 3.
          this.borderStyleGroupName = borderStyle.getName();    
          this.setBorderStyle(0, borderStyle.getLineStyleNormal());                    
          this.setBorderStyle(1, borderStyle.getLineStyleSelected());   
          this.setBorderStyle(2, borderStyle.getLineStyleFocused());   
          this.setBorderStyle(3, borderStyle.getLineStyleDisabled());   
     }
     

     /**
      * update the attribute
      * @param state for which the border style is set
      * @param borderStyle the new border style
      */
     private void setBorderStyle(int state, EnLineStyle borderStyle) {
          // The enum is mapped to the server's style codes; any other value leaves that state's
          // style unchanged.
          if (borderStyle == EnLineStyle.BROKEN) {
        	  listElementMD.getContainerAttributes().setBorderStyle(state, 11);
          }
          else if (borderStyle == EnLineStyle.DASHED) {
        	  listElementMD.getContainerAttributes().setBorderStyle(state, 12);
          }
          else if (borderStyle == EnLineStyle.FULL) {
        	  listElementMD.getContainerAttributes().setBorderStyle(state, 10);
          }
          else if (borderStyle == EnLineStyle.NONE) {
        	  listElementMD.getContainerAttributes().setBorderStyle(state, 13);
          }
     }
     
     
     /**
      * manage position -  own method in case the list element requires more 
      */
     void manage() {
     }
     
     
     /**
      * @return the RPCDataContainer for the Recording Visualizer 
      */
     protected RPCDataContainerImpl getRPCDataContainer() {
    	//The class and method name has to be set in the calling context
    	 RPCDataContainerImpl container = new RPCDataContainerImpl(dialogName, "");
    	 // An element event carries an empty widget name and is identified by the list name plus
    	 // its index.
    	 container.setContainedInList(parent.name, parent.getIndex(this));
    	 return container;
     }
     
     /**
      *  Get the XW list element as MD-Server widget
      *  @return IWidget a list item widget
      */
     public IWidget getWidget() {
    	 return (IWidget)listElementMD; 	 
     }
     
     
     /**
      * Synchronize this list element with the Recording Visualizer
      * by sending the corresponding RPCDataContainer events
      */
     void synchXwListElement() {

    	// This replays the current state as events so the visualizer can catch up, and then
    	// replays each child's state.
    	if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
           Widgets.LOGGER.logp(Level.TRACE, this.getClass().getName(), "synchXwListElement",
           this.toString());
    	}
        VisualizerWatchManager visWManager 
        	= VisualizerWatchManager.getInstance();

    	// The checks are independent, so a state that meets several of them sends several events.
    	if (this.isNormal()) {
            myData = getRPCDataContainer();
           myData.setClassMethodNames(this.myClassName, "normal");	    		  
           visWManager.distributeEventWidgetChange(myData);
    	}
        if (this.isDisabled()){
            myData = getRPCDataContainer();
           myData.setClassMethodNames(this.myClassName, "disable");	    		  
           visWManager.distributeEventWidgetChange(myData);
        }
        if (this.isSelected()) {
            myData = getRPCDataContainer();
           myData.setClassMethodNames(this.myClassName, "select");	    		  
           visWManager.distributeEventWidgetChange(myData);
        }
    	        

        // handle contained widgets
        XwBase dlgChild;
        Iterator it = this.getChildMap().values().iterator();
        Object nextChild;

        while (it.hasNext()){
           nextChild = it.next();
           if (nextChild != null) {
              try {
                 dlgChild = (XwBase)nextChild;
                 dlgChild.syncWithVisualizer();
              } catch( ClassCastException cce ) {
   				if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
   					Widgets.LOGGER.logp(
   							Level.DEBUG, this.getClass().getName(), 
   							"synchXwListElement", 
   						"" + nextChild.getClass() + " " 
   						+ nextChild + " ", cce);
               continue;
           }
          }
           else {
      			if (Widgets.LOGGER.isLoggable(Level.DEBUG)) 
      				Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(), 
      						"synchXwListElement", "nextChild == null");
           }      			
        }
     }

     //cached String class used as RPC parameter type
     static Class stringClass;

     
  /**
   * A missing class is turned into an Error, since java.lang.String is always present.
   */
  static Class classForName(String className) {
          try {
      		return Class.forName(className);
      	} catch (ClassNotFoundException e) {
      		throw new NoClassDefFoundError(e.getMessage());
      	}
      }	  

}
