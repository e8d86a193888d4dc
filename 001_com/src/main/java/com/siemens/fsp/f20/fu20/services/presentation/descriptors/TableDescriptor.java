package com.siemens.fsp.f20.fu20.services.presentation.descriptors;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The columns of the table of elements of a type: the table columns the tool metadata defines for the type or its
 * nearest super type, read from the BDV of the model.
 */
public class TableDescriptor
{
    private final List<ColumnDescriptor> _columns;

    /**
     * @param type the type of the elements, <code>null</code> for a table without columns
     */
    public TableDescriptor(final EOIType type)
    {
        final List<ColumnDescriptor> columns = new ArrayList<ColumnDescriptor>();
        // The BDV is read from the current model holder once, at construction. The columns do not
        // follow a later change of BDV.
        final BDV bdv = type == null ? null : ModelHolder.getInstance().getCurrentBDV();
        final SIElementType elementType = bdv == null ? null
            : bdv.getToolMetadataServices().getTmdBlService().getTmdBlElementTypesService().getSIElementType(type);
        // A null type, no current BDV, or a type unknown to the tool metadata all give a table
        // without columns.
        if (elementType != null)
        {
            // The cast assumes the element type service returns SIElementTypeImpl instances.
            for (final TmdProperty property : ((SIElementTypeImpl) elementType).getTmdElementType().getTableColumns())
            {
                columns.add(new ColumnDescriptor(property));
            }
        }
        _columns = Collections.unmodifiableList(columns);
    }

    /** @return the columns, in their order */
    public List<ColumnDescriptor> getColumns()
    {
        return _columns;
    }
}
