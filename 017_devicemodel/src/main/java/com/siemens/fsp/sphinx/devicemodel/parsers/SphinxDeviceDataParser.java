/*
 * Turns each Command start tag into a SphinxCommand carrying the risky attribute, working on the
 * parser's shared _stack; other tags and all end tags are ignored.
 */
package com.siemens.fsp.sphinx.devicemodel.parsers;

import com.siemens.fsp.sphinx.devicemodel.base.SphinxCommand;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.parsing.Parser;

import java.util.Properties;

public class SphinxDeviceDataParser extends Parser {
    final public static String PROPERTY_REMOTE_FUNCTION_ATTR = "remoteFunction";

    final public static String PROPERTY_REMOTE_ARGS_ATTR = "remoteArgs";
    final public static String COMMAND_RISKY_ATTR = "risky";

    public void startTag(String name, Properties atts) {
        if (name.equals("Command")) {
            parseCommand(atts);
        }
    }

    private void parseCommand(Properties atts) {

        // Expects a Command on top of the stack with its DeviceModel just below; the new
        // SphinxCommand replaces it there and is added to the model.
        SphinxCommand command = new SphinxCommand((Command) _stack.pop());

        // Missing or non-true values give false.
        command.setRisky(Boolean.parseBoolean(atts.getProperty(COMMAND_RISKY_ATTR)));
        ((DeviceModel) _stack.peek()).addCommand(command);
        _stack.push(command);

    }

    public void endTag(String name) {
    }
}
