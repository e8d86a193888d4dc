/*
 * Extends Comparator over EMF objects with shouldRun, which lets each implementation decide,
 * parent by parent, whether its ordering applies.
 */
package com.siemens.fsp.f20.fu20.models.streaming.comparator;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

public interface StreamingComparator<T extends EObject> extends Comparator<T> {

    boolean shouldRun(ConfigElement parent);
}
