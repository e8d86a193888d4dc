/*
 * Residence side of a composer: it keeps a copy of the text in step with insertions and removals,
 * measures a run of characters and draws a run into a GC.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgTextMetrics;

public interface ComposerIncarnation extends Incarnation {

    public void drawOn(BmgGC gc, int x, int y, int start, int len);

    public void insertChars(char[] chars, int start, int offset, int len);

    public void removeChars(int start, int len);

    public void updateMetric(BmgTextMetrics metric, int start, int charCount);
}
