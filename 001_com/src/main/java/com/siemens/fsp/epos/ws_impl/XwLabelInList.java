/*
 * Builds a label that lives inside a list element rather than directly in a dialog. The
 * constructor checks the parent and its MD list item, then creates the MD label on that item, with
 * the id or an empty string as its text. It then registers this label in the parent's child map
 * under its name, and applies the XML attributes last. Recorded events carry the list name and the
 * row index, so each one points to the right list row.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws.EnAlignment;
import com.siemens.fsp.epos.ws.EnTextFlow;
import com.siemens.fsp.epos.ws.EnWidgetType;
import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.WidgetServerConfigurator;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Map;

public class XwLabelInList extends XwLabelImpl {
  XwListElementImpl parentListElement;

  XwLabelInList(String id, XwListElementImpl parentListElement, HashMap allAttributes) {

    // The parent is checked first because the dialog name and the MD list item are both read from
    // it.
    if (parentListElement == null) {
      throw new IllegalArgumentException("parent is null");
    }

    name = id;
    widgetType = EnWidgetType.WIDGET_TYPE_LABEL;
    dialogName = parentListElement.dialogName;
    this.parentListElement = parentListElement;

    IListItem parentMdListElement = parentListElement.getMdListElement();
    if (parentMdListElement == null) {
      throw new IllegalArgumentException("MD-Widget not available in parent " + parentListElement.getName());
    }
    
    WidgetServerConfigurator wConf = widgetServer.getConfigurator();
    

    // When the configurator asks for initial label text, the label shows its own id until real
    // text is set; otherwise it starts empty.
    if (wConf.getInitialLabeltext()) {
    	labelMD = parentMdListElement.addLabel(id, id, 0, 0);
    }
    else {
    	labelMD = parentMdListElement.addLabel(id, "", 0, 0);
    }
   

    if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
      Widgets.LOGGER.logp(Level.DEBUG, getClass().getName(), "XwLabelImpl()", "XwLabel <" + name + "> constructed");
    }
    setWidget(labelMD);

    // Registering under the name makes the label reachable through the parent's getLabel; a second
    // child with the same name replaces the first.
    Map childMap = parentListElement.getChildMap();
    childMap.put(name, this);
    setAllAttributes(allAttributes);    
  }

/**
   * Apply all attributes read from the XML file to this label
   */
  void setAllAttributes(HashMap allAttributes) {
    // influence positioning and sizing
    this.setBorder((Integer) allAttributes.get("Border"));
    
    // Left, Top, Width and Height must all be present as Integer, or intValue throws
    // NullPointerException; Left 10, Top 5, Width 80, Height 20 gives Rectangle(10, 5, 80, 20).
    super.posAndSize =  
      new Rectangle(
        ((Integer) allAttributes.get("Left")).intValue(),
        ((Integer) allAttributes.get("Top")).intValue(),
        ((Integer) allAttributes.get("Width")).intValue(),
        ((Integer) allAttributes.get("Height")).intValue()
    );

    this.setRect(super.posAndSize);               
    XwColor colors = (XwColor)allAttributes.get("ColorGroup");
    
    // ColorGroup is optional here, but BorderColorGroup and BorderStyleGroup are passed on even
    // when absent.
    if (null != colors) {
    	setXwColors(colors);  
	}    
    setXwBorderColors((XwColor) allAttributes.get("BorderColorGroup"));
    // border style
    setBorderStyle((XwLineStyle) allAttributes.get("BorderStyleGroup"));

    //text related attributes
    Integer tmpFontSize = (Integer)allAttributes.get("FontSize");
    // FontSize, Font2Size and Font2 are applied only when present, while Font is passed on even if
    // it is null.
    if (null != tmpFontSize) {
    	setFontSize(tmpFontSize);
    }    
    setFont((String) allAttributes.get("Font"));
    tmpFontSize = (Integer)allAttributes.get("Font2Size");
    if (null != tmpFontSize) {
    	setFont2Size(tmpFontSize);
    }
    if (null != allAttributes.get("Font2")) {
    	setFont2((String) allAttributes.get("Font2"));
	}
    
    setTextFlow((EnTextFlow) allAttributes.get("TextFlow"));
    setTextAlignment((EnAlignment) allAttributes.get("HAlignment"));
    setHOffset((Integer) allAttributes.get("HOffset"));

    setTransparent((Boolean) allAttributes.get("Transparent"));
    
    setTextColorBlinkOn((Color) allAttributes.get("ColorFgBlinkOn"));
    setTextColorBlinkOff((Color) allAttributes.get("ColorFgBlinkOff"));
     

    setAutosize((Boolean) allAttributes.get("Autosize"));
    setAutosizeText((Boolean) allAttributes.get("AutosizeText"));
    setRollingTextXML((Boolean) allAttributes.get("RollingText"));
    setVisible((Boolean) allAttributes.get("Visible"));
 
  }
 
  /**
   * The empty body means a call to this method on a label inside a list does nothing.
   */
  protected void syncBorderStyle() {
	//do nothing
  }

  /**
   * @return the RPCDataContainer for the Recording Visualizer 
   */
  protected RPCDataContainerImpl getRPCDataContainer() {
	  //The class and method name has to be set in the calling context
	  RPCDataContainerImpl container = new RPCDataContainerImpl(dialogName, name);
	  // The index is that of the parent list element within its list, so every label in one row
	  // reports the same index.
	  XwListImpl li = parentListElement.parent;
	  container.setContainedInList(li.name, li.getIndex(parentListElement));
	  return container;
  }
  
}
