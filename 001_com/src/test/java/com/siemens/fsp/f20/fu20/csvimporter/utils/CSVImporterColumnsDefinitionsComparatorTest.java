/*
 * Checks the column comparator on four mixed columns: identification columns sort before the
 * others, and each group is ordered by ascending order number.
 */
package com.siemens.fsp.f20.fu20.csvimporter.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVAbstractColumn;
import com.siemens.fsp.f20.fu20.models.csvimporter.definitions.columns.CSVImporterDefinitionsColumnsFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class CSVImporterColumnsDefinitionsComparatorTest
{
    /**
     * Sets the order number and returns the same column, so that columns can be built inline.
     */
    private static CSVAbstractColumn column(CSVAbstractColumn col, int order)
    {
        col.setOrderNumber(order);
        return col;
    }

    @Test
    void identificationColumnsComeFirstThenByOrderNumber()
    {
        final CSVImporterDefinitionsColumnsFactory factory = CSVImporterDefinitionsColumnsFactory.eINSTANCE;
        final CSVAbstractColumn spec1 = column(factory.createCSVSpecificationColumn(), 1);
        final CSVAbstractColumn creation0 = column(factory.createCSVCreationColumn(), 0);
        final CSVAbstractColumn id9 = column(factory.createCSVIdentificationColumn(), 9);
        final CSVAbstractColumn id5 = column(factory.createCSVIdentificationColumn(), 5);

        // The input interleaves the groups and numbers, so the expected result needs both the type
        // rule and the number rule; an ArrayList is used because the fixed-size list of
        // Arrays.asList is copied before sort.
        final List<CSVAbstractColumn> columns = new ArrayList<CSVAbstractColumn>(Arrays.asList(spec1, id9, creation0, id5));
        columns.sort(new CSVImporterColumnsDefinitionsComparator());

        // Trace: id5 and id9 lead as identification columns, 5 before 9; creation0 then comes
        // before spec1, 0 before 1.
        assertEquals(Arrays.asList(id5, id9, creation0, spec1), columns);
    }
}
