/*
 * Builds a rectangle widget whose only visible part is a label, created with text "1" at origin
 * 0,0 in the parent's MD widget container. The constructor makes that label the widget handled by
 * the base class. Font, refresh and visualizer sync are then passed on to the label or to the
 * shared base routines, and visitors are dispatched back to this object.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.ParserException;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.XwRect;
import com.siemens.fsp.epos.ws.mw.ILabel;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.wla.WidgetVisitor;
import com.siemens.fsp.quickstep.logging.Level;

public class XwRectImpl extends XwBasic implements XwRect {
    protected XwRectImpl() {
    }
    /**   This is the MD widget.     * */
    ILabel  labelMD;
    /**   This is the MD widget container.     * */
    IWidgetContainer mdParent;
    /**
     Constructor for XwRectImpl
     */

    public XwRectImpl(
            final String id,
            final String idWithMarker,
            final XwContainer parent) {

        // check if the parent is valid or not
        if (parent == null) {
            // A null parent is rejected before any field is set, since the MD container below is
            // read from it.
            throw new ParserException("XwLineImpl: parent for <" + id
                    + "> is null");
        }

        nameWithMarker = idWithMarker;
        name = id;
        this.parent = parent;

        // Get the MD widget
        mdParent = parent.getMdWidgetContainer();
        // Without an MD container there is nowhere to add the label, so construction stops here.
        if (mdParent == null) {
            throw new ParserException("MD-Widget not available in parent "
                    + parent.getName());
        }

        // create the MD-Label
        labelMD = mdParent.addLabel(name, "1", 0, 0);

        if (Widgets.LOGGER.isLoggable(Level.DEBUG)) {
            Widgets.LOGGER.logp(Level.DEBUG, this.getClass().getName(),
                    "XwLineImpl()", "XwLine <" + name + "> constructed");
        }

        // This runs last so that the base class is handed a label that already exists.
        setWidget(labelMD);
    }

    /**
     Sets the font on the MD label and lets it manage itself.
     */

    public void ensureFont() {
        if (Widgets.LOGGER.isLoggable(Level.TRACE)) {
            Widgets.LOGGER
                    .logp(Level.TRACE, this.getClass().getName(), "ensureFont() ", "");
        }

        // The font name goes into the label's attributes before manage(), so the label takes it up
        // when it manages itself.
        String fontId = getSomeFontname();
        labelMD.getAttributes().setFontName(fontId);
        labelMD.manage();
    }

    public void refresh() {
        // The base refresh runs first, then the label repaints itself.
        super.refresh();
        //refresh label
        labelMD.refresh();

    }

    public void accept(final WidgetVisitor widgetVisitor) {
        widgetVisitor.visit(this);
    }

    public void syncWithVisualizer() {
        syncBasicsWithVisualizer();
    }


}
