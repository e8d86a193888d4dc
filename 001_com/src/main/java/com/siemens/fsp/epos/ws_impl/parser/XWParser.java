package com.siemens.fsp.epos.ws_impl.parser;

import com.siemens.fsp.epos.ll.xmlparser.AttributeList;
import com.siemens.fsp.epos.ll.xmlparser.XmlElement;
import com.siemens.fsp.epos.ws.EnColorGroupStrategy;
import com.siemens.fsp.epos.ws.LayoutConstants;
import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.XwBase;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws_impl.XwBasic;
import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.wla.Border;
import com.siemens.fsp.epos.ws_impl.wla.BorderColorGroup;
import com.siemens.fsp.epos.ws_impl.wla.BorderStyleGroup;
import com.siemens.fsp.epos.ws_impl.wla.ColorGroup;
import com.siemens.fsp.epos.ws_impl.wla.Rect;
import com.siemens.fsp.epos.ws_impl.wla.Visible;
import com.siemens.fsp.epos.ws_impl.wla.WidgetLayoutAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the super class of all widget parser classes. 
 */
public abstract class XWParser implements LayoutConstants {
    
    /**
     * Shared by all widget parsers; set through setGlobalValues before parsing and returned
     * unchanged by getGlobalDialogValuesHolder.
     */
    protected GlobalDialogValuesHolder globalDialogValuesHolder;
    protected String tagName;
    protected AttributeList attributes;
    protected XmlElement dialogGlobalElement;
    protected XmlElement commonGlobalElement;
    protected XwDialogImpl recentDialog;
    protected XwContainer parentWidget;
    protected String nameOfParsedWidget;
    protected String nameWithMarker;
    
    /**
     * Copies the list into an array, so later changes to the list do not reach parse,
     * setWidgetAttributeValues or getAttributeValues. It must be called before any of those three
     * methods, or they will fail on a null array.
     */
    protected void setAttributes(List layoutAttributes) {
        this.layoutAttributes = new WidgetLayoutAttribute[layoutAttributes.size()];
        layoutAttributes.toArray(this.layoutAttributes);
    }
    
    private WidgetLayoutAttribute[] layoutAttributes; 
    
    /**
     * Every widget starts with these six attributes in this order, and parse and accept work
     * through them in the same order. The color strategy applies only to the ColorGroup entry. A
     * new list is built on each call, so a subclass can append to it freely.
     */
    protected static final List createBaseLayoutAttributes(EnColorGroupStrategy colorGroupStrategy) {
        ColorGroup colorGroup = new ColorGroup();
        colorGroup.setColorGroupStrategy(colorGroupStrategy);
        
        List attributes = new ArrayList();
        attributes.add(new Visible());
        attributes.add(new Border());
        attributes.add(new Rect());
        attributes.add(colorGroup);
        attributes.add(new BorderColorGroup());
        attributes.add(new BorderStyleGroup());
        
        return attributes;
    }
    
    public void setGlobalValues(GlobalDialogValuesHolder holder){
        globalDialogValuesHolder = holder;
    }


    /**
     * Sets the tag data and the global sections used for looking up attribute values.
     * It also sets nameWithMarker and nameOfParsedWidget.
     * @param tagName Tag Name.
     * @param attributes Attributes of the tag. 
     * @param dialogGlobalElement contains all global attributes in source file.
     * @param commonGlobalElement contains all common global attributes in source file. 
     */
    public void setData(String tagName, 
                        AttributeList attributes, 
                        XmlElement dialogGlobalElement,
                        XmlElement commonGlobalElement){
        this.tagName = tagName;
        this.attributes = attributes;
        this.dialogGlobalElement = dialogGlobalElement;
        this.commonGlobalElement = commonGlobalElement;
        // Every tag must have an Id, and a missing Id fails the parse before any name is derived
        // from it.
        nameWithMarker = getTagAttributeValue("Id");
        if (nameWithMarker == null) {
            throw new ParserException("setData: get Id failed");
        } 
        
        // strip the first and the last '%' marker from the id
        StringBuffer tempBuffer = new StringBuffer(nameWithMarker);
        // Only the first and last '%' are removed, and only when they are two distinct characters.
        // For example "%Ok%" becomes "Ok" and "a%b%c%d" becomes "ab%cd". A single '%' is left as
        // it stands.
        int idx1 = nameWithMarker.indexOf("%");
        if (idx1 >= 0) {
            int idx2 = nameWithMarker.lastIndexOf("%");
            if ((idx1 != idx2) && (idx2 > 0)){
                tempBuffer.deleteCharAt(idx1);
                // Deleting at idx1 moves every later character one place left, so the last marker
                // is now at idx2-1.
                tempBuffer.deleteCharAt(idx2-1);
            }
        }
        nameOfParsedWidget = tempBuffer.toString();
    }
    
    /**
     * Set the most recent dialog that was parsed.
     * Needed by constructors of widget objects.
     * @param aRecentDialog The most recent dialog that was parsed.
     */
    public void setRecentDialog(XwDialogImpl aRecentDialog) {
        recentDialog = aRecentDialog;
    }
    
    /**
     * Returns the most recent dialog that was parsed.
     * @return recent Dialog
     */
    public XwDialog getRecentDialog() {
        return recentDialog;
    }
    
    /**
     * Get the parent widget.
     * 
     * {@link #setParentWidget(XwContainer)}
     * 
     * @return Parent widget.
     */
    public XwContainer getParentWidget() {
        return parentWidget;
    }
    
    /**
     * Set the parent widget for the current widget.
     * @param aParentWidget
     */
    public void setParentWidget(XwContainer aParentWidget) {
        parentWidget = aParentWidget;
    }
    
    public abstract XwBase createWidget();
    
    /**
     * Lets each layout attribute read its value from this parser through getTagAttributeValue and
     * getGlobalAttributeValue. Because of that, setData must be called first.
     */
    protected final void parse(){
        for (int i = 0; i < layoutAttributes.length; i++) {
            layoutAttributes[i].parse(this);
        }
    }
    
    protected final void setWidgetAttributeValues(XwBasic widget) {
        for (int i = 0; i < layoutAttributes.length; i++) {
            widget.accept(layoutAttributes[i]);
        }
        
    }
    
    /**
     * Each attribute adds its own entries to the map. If two attributes write the same key, the
     * one later in the array wins.
     */
    protected final Map getAttributeValues(){
        Map allAttributes = new HashMap(layoutAttributes.length);
        
        for (int i = 0; i < layoutAttributes.length; i++) {
            layoutAttributes[i].addAttributeValue(allAttributes);
        }
        
        return allAttributes;
        
    }
    
    public String getTagAttributeValue(String key) {
        return attributes.getAttributeValue(key);
    }
    
    /**
     * A value in the dialog's global section wins over the common global section. The common
     * section is checked only when the dialog section gives null, and if neither has the key the
     * result is null.
     */
    public String getGlobalAttributeValue(String key) {
        String attValue = null;
        
        if(dialogGlobalElement != null) {
            attValue = getAttributeValueFromGlobalAttributes(key, dialogGlobalElement);
        }
        if(attValue == null && commonGlobalElement != null) {
            attValue = getAttributeValueFromGlobalAttributes(key, commonGlobalElement);
        }
        return attValue;
    }
    
    private String getAttributeValueFromGlobalAttributes(String key, XmlElement globalElement){
        
        List globalAttributes = globalElement.getChildren();
        
        for(int i =0; i < globalAttributes.size(); i++) {
            
            XmlElement dialogGlobalAttribute  = (XmlElement)globalAttributes.get(i);
            // Each global child has the form name/value. The first child whose name matches is
            // used, and any later duplicates are ignored.
            String dialogGlobalAttributeName = dialogGlobalAttribute.getAttributes().getAttributeValue("name");
            
            if(key.equals(dialogGlobalAttributeName)) {
                return dialogGlobalAttribute.getAttributes().getAttributeValue("value");
            }
            
        }
        return null;
    }
    
    /**
     * Defaults to false when the global value is absent. Any text other than "true", ignoring
     * case, also counts as false.
     */
    public boolean isColorInheritanceUsed(){
        boolean useColorInheritance = false;
        String inheritance = getGlobalAttributeValue("UseColorInheritance");
        if(inheritance != null) {
            useColorInheritance = Boolean.valueOf(inheritance).booleanValue();
        }
        return useColorInheritance;
    }
    
    public GlobalDialogValuesHolder getGlobalDialogValuesHolder(){
        return globalDialogValuesHolder;
    }

    /**
     * Returns the name Of this Widget.
     * Derived from the XML attribute "Id" with the '%' markers removed.
     * 
     * <p>This provides the name as before the related widget was created.
     * @return name Of this Widget.
     */
    public String getWidgetName() {
        return nameOfParsedWidget;
    }
    
    /**
     * Returns the width of the parent widget.
     *  
     * @return Width of the parent widget.
     */
    public int getParentWidgetWidth(){
        // Only valid after setParentWidget has been called with a non-null container.
        return parentWidget.getWidth();
    }
    

}
