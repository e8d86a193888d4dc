package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>AttachToDialogCorner3</code> WLA.
 * 
 */
public class AttachToDialogCorner3
    extends BooleanAttr {

    /** the default value of the
     * <code>AttachToDialogCorner3</code> attribute */
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Constructor.
     */
    public AttachToDialogCorner3() {
        super("AttachToDialogCorner3");
    }

    /**
     * Parses the <code>AttachToDialogCorner3</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(
            final XWParser xwParser) {
        // Defaults to false, in which case visit changes nothing.
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the <code>XwArea</code> widget.
     * 
     * @param area the <code>XwArea</code> widget.
     */
    public void visit(
            final XwAreaImpl area) {

        // Only true attaches the corner. False never detaches one. This class passes index 2, not
        // 3.
        if (value) {
            area.getMdWidgetContainer().getCornerAttributes()
            .attachCornerToParent(2);
        }
    }
}
