/*
 * Reads DSV XML with a SAX parser and builds a DeviceData in one pass. Each start tag creates its
 * model element, attaches it to the element on top of the stack and pushes it; each end tag pops
 * it, so the stack mirrors the open tags. The hooks startTag and endTag run around this, so
 * subclasses can inspect the new top element. The stack and the target DeviceData are instance
 * fields reset at the start of each parse, so one Parser handles one stream at a time.
 */
package com.siemens.fsp.turia.devicemodel.parsing;

import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandParam;
import com.siemens.fsp.turia.devicemodel.base.devicedata.CommandReturn;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceData;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.EntrySetConfiguration;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Relation;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoElement;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a DSV file into device models. The tags are DeviceData (root), DeviceModel, Property (in
 * a DeviceModel or Relation), Command, CommandParam, CommandReturn, Relation, EntrySet,
 * MetaInfoExtension (in any of these) and MetaInfoElement; their XML attributes become the element
 * attributes. The element of every open tag lies on {@link #_stack} (the attributes for unknown
 * tags); subclasses see each tag after it was handled through {@link #startTag} and before it is
 * closed through {@link #endTag}.
 */
public class Parser
{
    /**
     * The top is the element of the innermost open tag. Unknown tags push their attribute
     * Properties, so each pop stays matched to a push.
     */
    protected final Stack<Object> _stack = new Stack<Object>();

    private DeviceData _deviceData;

    /**
     * @throws IOException
     *             if the stream cannot be read or is no valid DSV
     */
    public DeviceData parse(final InputStream inputStream) throws IOException
    {
        _deviceData = new DeviceData();
        // Clearing drops whatever an earlier parse that failed midway left on the stack.
        _stack.clear();
        try
        {
            SafeXMLFactory.createSAXParser().parse(inputStream, new DefaultHandler()
            {
                @Override
                public void startElement(final String uri, final String localName, final String qName, final Attributes attributes) throws SAXException
                {
                    // Attributes are keyed by qualified name. The element keeps this same
                    // Properties object, and it is handed to startTag, so a subclass that edits it
                    // changes the element's attributes; a Property has already derived its type by
                    // then.
                    final Properties atts = new Properties();
                    for (int i = 0; i < attributes.getLength(); i++)
                    {
                        atts.setProperty(attributes.getQName(i), attributes.getValue(i));
                    }
                    try
                    {
                        // A tag under the wrong parent fails its cast in createElement, for
                        // example a Command inside a Property. The failure is reported as a
                        // SAXException, which parse turns into an IOException.
                        _stack.push(createElement(qName, atts));
                    }
                    catch (final ClassCastException | java.util.EmptyStackException e)
                    {
                        throw new SAXException("Tag <" + qName + "> not allowed here", e);
                    }
                    // Runs after the push, so a subclass finds the new element with _stack.peek().
                    startTag(qName, atts);
                }

                @Override
                public void endElement(final String uri, final String localName, final String qName)
                {
                    // Runs before the pop, so the closing tag's element is still on top.
                    endTag(qName);
                    _stack.pop();
                }
            });
        }
        catch (final SAXException e)
        {
            throw new IOException(e.getMessage(), e);
        }
        return _deviceData;
    }

    private Object createElement(final String name, final Properties atts)
    {
        final Object parent = _stack.isEmpty() ? null : _stack.peek();
        switch (name)
        {
            case "DeviceData":
                // Returning the result object makes it the parent that later DeviceModel tags cast
                // to.
                return _deviceData;
            case "DeviceModel":
                // A root DeviceModel goes straight into the result. Under an unknown tag, whose
                // Properties sit on the stack, the cast to DeviceData throws.
                final DeviceModel model = new DeviceModel(atts);
                (parent == null ? _deviceData : (DeviceData) parent).addDeviceModel(model);
                return model;
            case "Property":
                final Property property = new Property(atts);
                // Properties inside a Relation describe each related entry, so they are kept by
                // the relation and not by the model.
                if (parent instanceof Relation)
                {
                    ((Relation) parent).addProperty(property);
                }
                else
                {
                    ((DeviceModel) parent).addProperty(property);
                }
                return property;
            case "Command":
                final Command command = new Command(atts);
                ((DeviceModel) parent).addCommand(command);
                return command;
            case "CommandParam":
                final CommandParam param = new CommandParam(atts);
                ((Command) parent).addCommandParameter(param);
                return param;
            case "CommandReturn":
                final CommandReturn commandReturn = new CommandReturn(atts);
                ((Command) parent).setCommandReturn(commandReturn);
                return commandReturn;
            case "Relation":
                final Relation relation = new Relation(atts);
                ((DeviceModel) parent).addRelation(relation);
                return relation;
            case "EntrySet":
                final EntrySetConfiguration entrySet = new EntrySetConfiguration(atts);
                ((DeviceModel) parent).addEntrySetConfiguration(entrySet);
                return entrySet;
            // Every DataElement subclass implements MetaInfoExtendable. Under DeviceData or a
            // MetaInfoElement the cast fails.
            case "MetaInfoExtension":
                final MetaInfoExtension extension = new MetaInfoExtension(atts);
                ((MetaInfoExtendable) parent).addMetaInfoExtension(extension);
                return extension;
            case "MetaInfoElement":
                final MetaInfoElement element = new MetaInfoElement(atts);
                ((MetaInfoExtension) parent).addMetaInfoElement(element);
                return element;
            default:
                // Unknown tags are not rejected, but known tags nested in them fail the parent
                // cast.
                return atts;
        }
    }

    /**
     * Called after the tag was handled and its element pushed.
     */
    public void startTag(final String name, final Properties atts)
    {
    }

    /**
     * Called before the element of the tag is popped.
     */
    public void endTag(final String name)
    {
    }
}
