/*
 * Residence side of OS memory: it can be read and written as a data source and sink, and copied
 * into another sink at given source and destination offsets.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.IBmgDataSink;
import com.ibm.ive.bmg.IBmgDataSource;

public interface MemoryIncarnation extends Incarnation, IBmgDataSink, IBmgDataSource {

    public void copyTo(IBmgDataSink sink, int srcOffset, int dstOffset, int length);
}
