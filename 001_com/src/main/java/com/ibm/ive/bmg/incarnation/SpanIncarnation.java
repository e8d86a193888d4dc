/*
 * Composer incarnation that also keeps the span's transformation and maps a point through it.
 */
package com.ibm.ive.bmg.incarnation;

import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgTransformation;

public interface SpanIncarnation extends ComposerIncarnation {

    public void setTransformation(BmgTransformation t);

    public int transform(BmgPoint point);
}
