/*
 * Walks a five-level chain of element types with the interfaces-only strategy and checks the order
 * in which the iterator yields the start type and the interfaces found above it.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TypeHierarchyIteratorTest
{
    @Test
    void interfaceTypesOnlyStrategyReturnsTheInterfacesOfEverySuperTypeLevel()
    {
        final ConfigMetadataFactory factory = ConfigMetadataFactory.eINSTANCE;
        // type -> middle (implements i1, which extends i0) -> level2 -> level3 -> top (implements i2)
        final InterfaceType i0 = factory.createInterfaceType();
        final InterfaceType i1 = factory.createInterfaceType();
        i1.getExtends().add(i0);
        final InterfaceType i2 = factory.createInterfaceType();
        final ElementType top = factory.createElementType();
        top.getImplements().add(i2);
        final ElementType level3 = factory.createElementType();
        level3.setExtends(top);
        final ElementType level2 = factory.createElementType();
        level2.setExtends(level3);
        final ElementType middle = factory.createElementType();
        middle.setExtends(level2);
        middle.getImplements().add(i1);
        final ElementType type = factory.createElementType();
        type.setExtends(middle);

        // The iterator is drained with hasNext and next into a list, so the whole order is
        // compared at once.
        final List<EOIType> visited = new ArrayList<EOIType>();
        for (final TypeHierarchyIterator iterator = new TypeHierarchyIterator(type,
            new TypeHierarchyIterator.InterfaceTypesOnlyStrategy()); iterator.hasNext();)
        {
            visited.add(iterator.next());
        }
        // Expected order: the start type, then the i1 of middle followed at once by its own parent
        // i0, then the i2 of top; middle, level2, level3 and top are not yielded, and the two
        // levels without interfaces do not stop the walk.
        assertEquals(Arrays.asList(type, i1, i0, i2), visited);
    }
}
