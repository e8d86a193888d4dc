/*
 * Text composer bound to one Face. Inserting characters, removing characters and setting the
 * transformation are passed to every incarnation through a walker, while metrics are read only
 * from the incarnation in the nearest residence. The methods are synchronized on the span, so one
 * edit reaches all incarnations before another begins.
 */
package com.ibm.ive.bmg.font.impl.freetype;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgTextMetrics;
import com.ibm.ive.bmg.BmgTransformation;
import com.ibm.ive.bmg.incarnation.ComposerIncarnation;
import com.ibm.ive.bmg.incarnation.Incarnation;
import com.ibm.ive.bmg.incarnation.IncarnationWalker;
import com.ibm.ive.bmg.incarnation.SpanIncarnation;

/**
 * A composer laying out text in a face; each change of the text or the transformation is passed
 * on to every incarnation.
 */
public class Span extends BmgComposer {

    public final Face fFace;

    public Span(Face face, int direction, int mode, boolean kerning) {
        super(face, direction, mode, kerning);
        fFace = face;
    }

    public Face getFace() {
        return fFace;
    }

    protected synchronized void insertChars(final int pos, final char[] chars, final int offset, final int len) {
        // The walker captures the final parameters. The incarnation's insertChars takes chars
        // first and pos second, unlike this method.
        walkIncarnations(new IncarnationWalker() {
            public void handle(Incarnation inc) {
                ((ComposerIncarnation) inc).insertChars(chars, pos, offset, len);
            }
        });
    }

    protected synchronized void removeChars(final int pos, final int len) {
        walkIncarnations(new IncarnationWalker() {
            public void handle(Incarnation inc) {
                ((ComposerIncarnation) inc).removeChars(pos, len);
            }
        });
    }

    public synchronized BmgTextMetrics updateMetric(BmgTextMetrics metrics, int pos, int len) {
        // pos plus len must stay within the text: pos 2 with len 3 on a 4-character text fails,
        // because 5 > 4.
        if (pos < 0 || len < 0 || pos + len > length()) {
            throw new IndexOutOfBoundsException();
        }
        // Fills the caller's metrics object and returns that same object, not a new one.
        getNearestResidence().getIncarnation(this).updateMetric(metrics, pos, len);
        return metrics;
    }

    public synchronized void setTransformation(final BmgTransformation trans) {
        // The composer's own transformation is set first; after that, each incarnation receives
        // the same object.
        super.setTransformation(trans);
        walkIncarnations(new IncarnationWalker() {
            public void handle(Incarnation inc) {
                ((SpanIncarnation) inc).setTransformation(trans);
            }
        });
    }
}
