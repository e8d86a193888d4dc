package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.ws.mw.IWidgetContainer;

import java.util.Map;

/**
 * The container is a part of tree (Composite Design Pattern-Composite). Designed
 * for navigation in the tree hierarchy of Widgets. XwArea, XwDialog, XwList and
 * XwTabElement are the implemented containers of the design pattern. Use this
 * interface for XwTabElement.
 * 
 */
public interface XwContainer extends XwBase {
    /**
     * Get widget elements, that have no parents, i.e. are global.
     *
     * @return  Map containing pairs (id, BddElement)
     */
    public Map getGlobalWidgets();

    /**
     * Get children map of the container.
     *
     * @return children map
     */
    public Map getChildMap();


    /**
     * Check if widget is in children map
     *
     * @param name 	name of widget
     */
    public boolean hasChild(String name);


    /**
     * Get a widget child
     */
    public XwBase getChildWidget(String name);

    /**
     * Get a XwArea child
     */
    public XwArea getXwArea(String name);

    /**
     * Get a XwButton child
     */
    public XwButton getXwButton(String name);

    /**
     * Get a XwLabel child
     */
    public XwLabel getXwLabel(String name);

    /**
     * Get a XwEditbox child
     */
    public XwEditbox getXwEditbox(String name);

    /**
     * Get a XwList child
     */
    public XwList getXwList(String name);

    /**
     * Get a XwGaugebar child
     */
    public XwGaugebar getXwGaugebar(String name);

    /**
     * Get a XwImage child
     */
    public XwImage getXwImage(String name);

    /**
     * Get a XwBase child
     */
    public XwBase getHotspot(String name);

    /**
     * Get a XwRect child
     */
    public XwRect getXwRect(String name);

    /**
     * Get the number of XwArea children.
     */
    public int getAmountXwAreaChildren();

    ///
    /// For tab elements only widgets of type XwArea can have a global widget
    ///

    /**
     * Get a global widget child. A "global widget" is a widget without a
     * parent widget.
     */
    public XwBase getGlobalWidget(String name);

    /**
     * Get a global XwArea child
     */
    public XwArea getGlobalXwArea(String name);

    /**
     * Get a global XwButton child
     */
    public XwButton getGlobalXwButton(String name);

    /**
     * Get a global XwLabel child
     */
    public XwLabel getGlobalXwLabel(String name);

    /**
     * Get a global XwEditbox child
     */
    public XwEditbox getGlobalXwEditbox(String name);

    /**
     * Get a global XwList child
     */
    public XwList getGlobalXwList(String name);

    /**
     * Get a global XwGaugebar child
     */
    public XwGaugebar getGlobalXwGaugebar(String name);

    /**
     * Get a global XwImage child
     */
    public XwImage getGlobalXwImage(String name);

    /**
     * Get a global XwRect child
     */
    public XwRect getGlobalXwRect(String name);

    /**
     * Returns curved/rectangular - flag for the indicated corner
     *
     * @param cornerPosition  corner position (see corner position of MenuDocument)
     * @return true, if the border of the child is curved, otherwise rectangular
     */
    public boolean isCornerCurved(int cornerPosition);

    /**
     * Sets curved/rectangular - flag for the indicated corner
     * @param curved  true if corner should be curved, otherwise rectangular
     * @param cornerPosition corner position (see corner position of MenuDocument)
     */
    public void setCornerCurved(int cornerPosition, boolean curved);

    /**
     * Get the widget container.
     * @return the widget container (IWidgetContainer)
     */
    public IWidgetContainer getMdWidgetContainer();

    /**
     * If widget is parsing, the parse method has not returned already.
     * @return true, if widget is (still) parsing.
     */
    public boolean isParsing();

	/**
	 * Create all children of the area.
	 */
	public void manage();
}
