/*
 * Describes one element type: its property, reference and child-group descriptions, command infos
 * and classification values, all fixed at construction. Features can be found by name through a
 * linear scan of the three description arrays, by position within each array, or by tag through a
 * table that setFeatureDescriptionFromTag fills and grows. Command lists are built fresh on each
 * call from clones of the stored CommandInfos, optionally filtered by command group and access
 * level. getMemoryUsage and getObjectCount give footprint estimates built from MemoryAnalysis
 * helpers.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandGroup;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.CommandList;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;

import java.lang.reflect.Array;

public class ElementTypeDescriptionImpl implements ElementTypeDescription
{
    private final PropertyDescription[] propertyDescriptions;
    private final ReferenceDescription[] referenceDescriptions;
    private final ChildGroupDescription[] childGroupDescriptions;
    private final CommandInfo[] commandInfos;
    private final Discipline discipline;
    private final ElementCategory elementCategory;
    private final String elementType;
    private final boolean isShareable;

    /**
     * Not final because setFeatureDescriptionFromTag replaces it with a longer copy when a tag
     * falls past its end; unset slots stay null.
     */
    private FeatureDescription[] tagToDescription;

    public int getMemoryUsage()
    {
        // 8 references of 4 bytes and 1 boolean field
        int size = 4 * 8 + 
                   1 * 1 + 
                   MemoryAnalysis.getStringMemoryUsage(elementType);
        if (tagToDescription != null)
        {
            // Counts a 16-byte array header plus 4 bytes per slot, so a table of 10 slots adds 56
            // bytes.
            size += 16 + 4 * tagToDescription.length;
        }
        size += 16; // object overhead
        return size;
    }

    
    public int getObjectCount()
    {
        int count = 1;
        count += MemoryAnalysis.getStringObjectsCount(elementType);
        count += MemoryAnalysis.getObjectCount(commandInfos);
        count += MemoryAnalysis.getObjectCount(tagToDescription);
        
        for (int i = 0; i < propertyDescriptions.length; i++)
        {
            // Adds one for each description object on top of the count that description reports
            // for itself.
            count += propertyDescriptions[i].getObjectCount() + 1;
        }
        
        for (int i = 0; i < referenceDescriptions.length; i++)
        {
            count += referenceDescriptions[i].getObjectCount() + 1;
        }

        for (int i = 0; i < childGroupDescriptions.length; i++)
        {
            count += childGroupDescriptions[i].getObjectCount() + 1;
        }        
        return count;
    }


    
    ElementTypeDescriptionImpl(PropertyDescription[] propertyList, 
                               ReferenceDescription[] referenceList, 
                               ChildGroupDescription[] childGroupList, 
                               CommandInfo[] commandList, 
                               Discipline discipline, 
                               ElementCategory elementCategory,
                               String elementType,
                               boolean isShareable,
                               int nextFeatureTag) 
    {
        this.childGroupDescriptions = childGroupList;
        this.commandInfos = commandList;
        this.discipline = discipline;
        this.elementCategory = elementCategory;
        this.elementType = elementType;
        this.isShareable = isShareable;
        this.propertyDescriptions = propertyList;
        this.referenceDescriptions = referenceList;
        
        // Pre-sized to nextFeatureTag so that tags 0 to nextFeatureTag - 1 fit without growing; a
        // negative value throws NegativeArraySizeException.
        this.tagToDescription = new FeatureDescription[nextFeatureTag];        
    }
    
    
    public String toString()
    {
        return getElementType();
    }

    public String getElementType()
    {
        return elementType;
    }
    
    
    public boolean isShareable()
    {
        return isShareable;
    }
    
    public ElementCategory getElementCategory()
    {
        return elementCategory;
    }
    
    public Discipline getDiscipline()
    {
        return discipline;
    }
    
    public PropertyDescription[] getPropertyList()
    {
        // Returns a shallow copy, so callers can replace or reorder entries without touching the
        // internal array, though the descriptions themselves are shared.
        try { return propertyDescriptions.clone(); } catch (Throwable t) { throw sneakyThrow(t); }
    }

    public int getPropertyListCount()
    {
        return propertyDescriptions.length;
    }

    
    public CommandList getCommandList()
    {
        CommandList newCommandList = TypeLibrary.createCommandList();
        
        for (int i = 0; i < commandInfos.length; i++)
        {
            // The returned list holds clones rather than the stored CommandInfo objects, and a new
            // list is built on every call.
            newCommandList.addCommandInfo((CommandInfo)commandInfos[i].clone());
        }
        return newCommandList;
    }
    
    
    public CommandList getCommandList(AccessLevel accessLevel, CommandGroup cmdGrp)
    {
        CommandList cmdList = TypeLibrary.createCommandList();
        
        for (int i = 0; i < commandInfos.length; i++)
        {
            // A null group or null access level disables that filter. Groups are compared by
            // identity and access levels by their int values: a caller level of 3 admits commands
            // that require 0 through 3.
            if ((cmdGrp == null  || cmdGrp== commandInfos[i].getCommandGroup()) &&
                (accessLevel == null || accessLevel.toInt() >= commandInfos[i].getRequiredAccessLevel().toInt()))
            {
                cmdList.addCommandInfo((CommandInfo)commandInfos[i].clone());
            }
        }

        return cmdList;
    }
    

    public ReferenceDescription[] getReferenceList()
    {
        try { return referenceDescriptions.clone(); } catch (Throwable t) { throw sneakyThrow(t); }
    }

    public int getReferenceListCount()
    {
        return referenceDescriptions.length;
    }

    public ChildGroupDescription[] getChildGroupList()
    {
        try { return childGroupDescriptions.clone(); } catch (Throwable t) { throw sneakyThrow(t); }
    }


    public int getChildGroupListCount()
    {
        return childGroupDescriptions.length;
    }


    /**
     * Properties are searched first, then references, then child groups, so a property shadows a
     * reference or child group of the same name. Returns null when nothing matches; a null name
     * throws NullPointerException as soon as any array has an entry.
     */
    public FeatureDescription getFeatureDescription(String aName)
    {
        for (int i = 0; i < propertyDescriptions.length; i++)
        {
            if (aName.equals(propertyDescriptions[i].getName()))
            {
                return propertyDescriptions[i];
            }
        }
        for (int i = 0; i < referenceDescriptions.length; i++)
        {
            if (aName.equals(referenceDescriptions[i].getName()))
            {
                return referenceDescriptions[i];
            }
        }
        for (int i = 0; i < childGroupDescriptions.length; i++)
        {
            if (aName.equals(childGroupDescriptions[i].getName()))
            {
                return childGroupDescriptions[i];
            }
        }
        return null;
    }

    
    /**
     * No bounds check, so an index outside the array throws ArrayIndexOutOfBoundsException; this
     * also holds for the two index getters below.
     */
    public PropertyDescription getPropertyDescription(int propertyIdx)
    {
        return propertyDescriptions[propertyIdx];
    }

    public ReferenceDescription getReferenceDescription(int referenceIdx)
    {
        return referenceDescriptions[referenceIdx];
    }

    public ChildGroupDescription getChildGroupDescription(int childGroupIdx)
    {
        return childGroupDescriptions[childGroupIdx];
    }

    
    
    public void setFeatureDescriptionFromTag(int tag, FeatureDescription featureDescription)
    {
        // The table grows to exactly tag + 1 slots: a table of length 5 given tag 7 becomes length
        // 8, with slots 5 and 6 left null.
        tagToDescription = (FeatureDescription[]) ensureCapacity(tagToDescription, tag + 1);
        tagToDescription[tag] = featureDescription;
    }
    
    public FeatureDescription getFeatureDescriptionFromTag(int tag)
    {
        // Tags outside the table give null instead of throwing, the same result as a tag whose
        // slot was never set.
        if (tag < 0 || tag >= tagToDescription.length)
        {
            return null;
        }
        return tagToDescription[tag];
    }
    
    
    private Object[] ensureCapacity(Object[] array, int capacity)
    {
        if (array.length < capacity)
        {
            // Array.newInstance keeps the runtime component type, so the caller's cast to
            // FeatureDescription[] succeeds; a plain Object[] would make that cast throw
            // ClassCastException.
            Object[] newArray = (Object[])Array.newInstance(array.getClass().getComponentType(), capacity);
            System.arraycopy(array, 0, newArray, 0, array.length);
            return newArray;
        }
        else
        {
            return array;
        }
    }

    /** Rethrows the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        // The cast to T is erased at runtime, so the throwable is rethrown unchanged even if it is
        // checked; the declared RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) t;
    }
}
