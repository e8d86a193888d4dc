package com.siemens.fsp.turia.devicemodel.base.devicedata;

import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtendable;
import com.siemens.fsp.turia.devicemodel.base.devicedata.extensions.MetaInfoExtension;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The model of one device type: attributes "name", "category" (the device category),
 * "typeName" (the name shown to the user) and "hash" (the comma separated type hashes the devices
 * of this type report), its properties, commands, relations and entry sets.
 */
public class DeviceModel extends DataElement
{
    private final Map<String, Property> _properties = new LinkedHashMap<String, Property>();

    private final Map<String, Command> _commands = new LinkedHashMap<String, Command>();

    /**
     * At most one relation per type; a second relation of the same type replaces the first.
     */
    private final Map<RelationType, Relation> _relations = new EnumMap<RelationType, Relation>(RelationType.class);

    /**
     * EntrySetType compares by name, so a configuration of a type name already present replaces
     * the earlier one.
     */
    private final Map<EntrySetType, EntrySetConfiguration> _entrySets = new HashMap<EntrySetType, EntrySetConfiguration>();

    public DeviceModel(final Properties attributes)
    {
        super(attributes);
    }

    public String getDeviceCategory()
    {
        return getAttribute("category");
    }

    public String getTypeName()
    {
        final String typeName = getAttribute("typeName");
        // Without "typeName", the name is shown.
        return typeName != null ? typeName : getName();
    }

    public List<String> getHashes()
    {
        final List<String> hashes = new ArrayList<String>();
        final String hash = getAttribute("hash");
        if (hash != null)
        {
            // "a, b" gives "a" and "b". Inner empty pieces are kept ("a,,b" gives "a", "", "b"),
            // but trailing ones are dropped by split.
            for (final String single : hash.split(","))
            {
                hashes.add(single.trim());
            }
        }
        return hashes;
    }

    /**
     * @return the property of the given name or null
     */
    public Property getProperty(final String name)
    {
        return _properties.get(name);
    }

    public Collection<Property> getAllProperties()
    {
        return _properties.values();
    }

    /**
     * @return the property holding the device identifier or null
     */
    public Property getIdProperty()
    {
        // The first property marked as id, in insertion order, wins.
        for (final Property property : _properties.values())
        {
            if (property.isID())
            {
                return property;
            }
        }
        return null;
    }

    public void addProperty(final Property property)
    {
        // Replaces a property of the same name and keeps its position.
        _properties.put(property.getName(), property);
    }

    /**
     * @return the command of the given name or null
     */
    public Command getCommand(final String name)
    {
        return _commands.get(name);
    }

    public Collection<Command> getAllCommands()
    {
        return _commands.values();
    }

    /**
     * Adds the command, replacing a command of the same name.
     */
    public void addCommand(final Command command)
    {
        _commands.put(command.getName(), command);
    }

    /**
     * @return the relation of the given type or null
     */
    public Relation getRelation(final RelationType relationType)
    {
        return _relations.get(relationType);
    }

    public void addRelation(final Relation relation)
    {
        _relations.put(relation.getRelationType(), relation);
    }

    /**
     * @return the configuration of the entry set or null
     */
    public EntrySetConfiguration getEntrySetConfiguration(final EntrySetType type)
    {
        return _entrySets.get(type);
    }

    public void addEntrySetConfiguration(final EntrySetConfiguration configuration)
    {
        _entrySets.put(configuration.getType(), configuration);
    }

    /**
     * Collects the meta info extensions of the given name from the model, its properties and its
     * commands.
     * 
     * @return each extension with the element it belongs to, in model order
     */
    public Map<MetaInfoExtension, MetaInfoExtendable> getMetaInfoExtensions(final String name)
    {
        // The model comes first, then its properties, then its commands, each in insertion order.
        // Elements without the extension are left out, so the map may be empty.
        final Map<MetaInfoExtension, MetaInfoExtendable> extensions = new LinkedHashMap<MetaInfoExtension, MetaInfoExtendable>();
        final List<MetaInfoExtendable> extendables = new ArrayList<MetaInfoExtendable>();
        extendables.add(this);
        extendables.addAll(_properties.values());
        extendables.addAll(_commands.values());
        for (final MetaInfoExtendable extendable : extendables)
        {
            final MetaInfoExtension extension = extendable.getMetaInfoExtension(name);
            if (extension != null)
            {
                extensions.put(extension, extendable);
            }
        }
        return extensions;
    }
}
