/*
 * Declares a container that also dispatches keys and acts as a graphic object. It creates child
 * widgets from an id and a position (and a size or image where needed), attaches or detaches
 * existing widgets, and looks them up by id. It also exposes the owning shell and optional corner
 * attributes.
 */
package com.siemens.fsp.epos.ws.mw;

import com.ibm.ive.bmg.BmgImage;

import java.util.List;

public interface IWidgetContainer extends IKeyDispatcher, IGraphicObject {

    IArea addArea(String id, int x, int y, int width, int height);

    IGaugeBar addGaugeBar(String id, int x, int y, int width, int height);

    IButton addButton(String id, BmgImage image, int x, int y);

    IGraphic addGraphic(String id, BmgImage image, int x, int y);

    ILabel addLabel(String id, String text, int x, int y);

    IEditField addLineEdit(String id, String text, int x, int y);

    IList addList(String id, int x, int y, int width, int height);

    IHotSpot addHotSpot(String id, int x, int y, int width, int height);

    /**
     * The four addChild overloads differ only in whether an id, an insertion index, both or
     * neither go with the widget.
     */
    void addChild(final IWidget widget);

    void addChild(final String id, int index, final IWidget widget);

    void addChild(final String id, final IWidget widget);

    void addChild(int index, final IWidget widget);

    IWidget removeChild(final String id);

    IWidget getWidget(final String id);

    IShell getShell();

    List getChildren();

    ICornerAttributes getCornerAttributes();

    boolean hasCornerAttributes();

}
