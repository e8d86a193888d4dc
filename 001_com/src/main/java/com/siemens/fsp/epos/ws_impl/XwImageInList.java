/*
 * Builds an image widget inside a list row: the constructor checks the parent element, loads the
 * image named by the "Icon" attribute through the widget factory, adds it as a graphic to the
 * parent's list item, registers itself in the parent's child map and then applies all attributes.
 * getRPCDataContainer identifies the image by the owning list's name and the row's index.
 */
package com.siemens.fsp.epos.ws_impl;

import com.siemens.fsp.epos.ws.Rectangle;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.mw.IListItem;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.HashMap;
import java.util.Map;

/**
 * Bild innerhalb eines Listenelements
 */
public class XwImageInList extends XwImageImpl {
    XwListElementImpl parentListElement;

    ///////////////////////////////////////////////////////////////////////

    XwImageInList(String id, XwListElementImpl parent, HashMap allAttributes) {
        // Dialog name, list item and child map all come from the parent, so a null parent is
        // rejected first.
        if (parent == null) {
            throw new IllegalArgumentException("parent is null");
        }
        name = id;
        dialogName = parent.dialogName;
        parentListElement = parent;

        bitmapName = (String) allAttributes.get("Icon");
        bmgImage = Widgets.getWidgetFactory().getImage(bitmapName);

        IListItem listRow = parentListElement.getMdListElement();
        // Without the parent's list item the graphic cannot be attached, so construction stops
        // before anything is registered.
        if (listRow == null) {
            throw new IllegalArgumentException(
                    "MD-Widget not available in parent "
                    + parent.getName());
        }
        // Added at offset 0,0; the real bounds come later from setRect in setAllAttributes.
        imageMD = listRow.addGraphic(id, bmgImage, 0, 0);
        if (Widgets.LOGGER.isLoggable(Level.INFO)) {
            Widgets.LOGGER.logp(Level.INFO, this.getClass().getName(),
                    "XwLabelImpl()",
                    "XwImage <" + name + "> constructed");
        }
        setWidget(imageMD);

        // Registration happens before setAllAttributes, so the image stays in the child map even
        // if an attribute cast then throws.
        Map childs = parent.getChildMap();
        childs.put(name, this);

        setAllAttributes(allAttributes);
    }

    void setAllAttributes(HashMap allAttributes) {
        setVisible((Boolean) allAttributes.get("Visible"));

        setBorder((Integer) allAttributes.get("Border"));
        // The four values are unboxed, so each must be present as an Integer or a
        // NullPointerException is thrown.
        posAndSize = new Rectangle(
                ((Integer) allAttributes.get("Left")).intValue(),
                ((Integer) allAttributes.get("Top")).intValue(),
                ((Integer) allAttributes.get("Width")).intValue(),
                ((Integer) allAttributes.get("Height")).intValue());
        setRect(posAndSize);

        XwColor colors = (XwColor) allAttributes.get("ColorGroup");
        // Only a non-null color group is applied, while border colors and style are passed on even
        // when null.
        if (colors != null) {
            setXwColors(colors);
        }
        setXwBorderColors((XwColor) allAttributes.get("BorderColorGroup"));
        setBorderStyle((XwLineStyle) allAttributes.get("BorderStyleGroup"));

        setAutosize((Boolean) allAttributes.get(
                "Autosize"));
        // this properties have to be set BEFORE bitmap
        setBitmap((String) allAttributes.get("Icon"));
        setTransparent((Boolean) allAttributes.get(
                "Transparent"));
        // this property have to be set LAST
        setVisible((Boolean) allAttributes.get("Visible"));
    }

    ///////////////////////////////////////////////////////////////////////

    /*
     * in diesem Falle keine Gruppenrahmen
     */
    protected void syncBorderStyle() {
    }

    ///////////////////////////////////////////////////////////////////////
    /**
     * liefert einen <code>RPCDataContainerImpl</code> fuer dieses
     * <code>XwImageInList</code>
     *
     * @return <code>RPCDataContainerImpl</code> fuer dieses
     * <code>XwImageInList</code>
     */
    protected RPCDataContainerImpl getRPCDataContainer() {
        RPCDataContainerImpl rpcCallData =
                new RPCDataContainerImpl(dialogName, name);

        XwListImpl parent = parentListElement.parent;
        // The row index is looked up in the owning list at call time, so it follows the row's
        // current position.
        rpcCallData.setContainedInList(parent.name, parent.getIndex(parentListElement));
        return rpcCallData;
    }

    ///////////////////////////////////////////////////////////////////////
    // TODO: comparison / hashcode nicht korrekt bei Widgets mit
    // gleichem Inhalt und gleichem Namen in verschiedenen Forms.

    public boolean equals(Object obj) {
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if ((obj == null) || !obj.getClass().equals(this.getClass())) {
            return false;
        }
        XwImageInList tmp = (XwImageInList) obj;

        if (!tmp.getBitmapName().equals(this.bitmapName)) {
            return false;
        }
        if (!tmp.parentListElement.equals(this.parentListElement)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return bitmapName.hashCode()
                + bmgImage.hashCode()
                + mdParent.hashCode()
                + parentListElement.hashCode();
    }
}
