package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces;

/**
 * A column of a report: a value computed for each listed element.
 */
public interface ReportElementDetails
{
    /** @return the id of the column in the tool metadata */
    int getId();

    /** @return the name (text key) of the column */
    String getName();

    /** @return the path expression computing the value */
    String getPropertyExpression();

    /** @return the priority the column is sorted by */
    int getSortPriority();

    /** @return the width of the column, -1 for the default width */
    int getWidth();
}
