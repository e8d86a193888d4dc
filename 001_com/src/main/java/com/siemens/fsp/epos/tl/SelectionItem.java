package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * Interface declaration for a single item in a selection list.
 * Note that there is no {@code encode()} method specified here.
 *
 */
public interface SelectionItem extends Encodable {
}
