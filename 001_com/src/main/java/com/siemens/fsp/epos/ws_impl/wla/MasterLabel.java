/*
 * Links a label to a master label with the same name in the dialog being parsed. The master gets
 * this label as its slave, and the label is flagged as a slave.
 */
package com.siemens.fsp.epos.ws_impl.wla;

import com.siemens.fsp.epos.ws.XwDialog;
import com.siemens.fsp.epos.ws_impl.XwLabelImpl;
import com.siemens.fsp.epos.ws_impl.parser.XWParser;

public class MasterLabel extends StringAttr {

    private static final String DEFAULT_VALUE = "";

    private XwDialog recentDialog;

    public MasterLabel() {
        super("MasterLabel");
    }

    public void parse(final XWParser xwParser) {
        parseStringAttr(xwParser, DEFAULT_VALUE);
        // Keeps the dialog current at parse time, because visit runs later and looks the master up
        // there by name.
        recentDialog = xwParser.getRecentDialog();
    }

    public void visit(final XwLabelImpl label) {
        // An empty or missing MasterLabel means no link is made.
        if (!value.equals(DEFAULT_VALUE)) {
            final XwLabelImpl master = (XwLabelImpl)recentDialog.getGlobalXwLabel(value);
            master.setSlaveLabel(label);
            label.setSlaveLabel(true);
        }
    }
}
