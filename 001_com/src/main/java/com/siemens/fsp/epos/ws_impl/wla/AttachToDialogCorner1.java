package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwAreaImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

/**
 * The <code>AttachToDialogCorner1</code> WLA.
 * 
 */
public class AttachToDialogCorner1
         extends BooleanAttr {

    /** the default value of the
     * <code>AttachToDialogCorner1</code> attribute */
    private static final boolean DEFAULT_VALUE = false;

    /**
     * Constructor.
     */
    public AttachToDialogCorner1() {
        super("AttachToDialogCorner1");
    }

    /**
     * Parses the <code>AttachToDialogCorner1</code> attribute.
     * 
     * @param xwParser the XWL parser.
     */
    public void parse(final XWParser xwParser) {
        // Defaults to false, in which case visit changes nothing.
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    /**
     * Visits the <code>XwArea</code> widget.
     * 
     * @param area the <code>XwArea</code> widget.
     */
    public void visit(final XwAreaImpl area) {

        // Only true attaches the corner. False leaves existing corner attachments untouched.
        if (value) {
            area.getMdWidgetContainer().getCornerAttributes()
            .attachCornerToParent(0);
        }
    }
}
