/*
 * Reads the boolean Modal attribute and passes it to the dialog. It is always applied, so a
 * missing attribute sets the dialog to non-modal.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws_impl.XwDialogImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class Modal extends BooleanAttr {
    
    private static final boolean DEFAULT_VALUE = false;

    public Modal() {
        super("Modal");
    }

    public void parse(final XWParser xwParser) {
        parseBooleanAttr(xwParser, DEFAULT_VALUE);
    }

    public void visit(final XwDialogImpl dialog) {
        dialog.setModal(value);
    }
}
