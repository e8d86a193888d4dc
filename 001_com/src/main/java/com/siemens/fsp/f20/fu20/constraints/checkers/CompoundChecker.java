package com.siemens.fsp.f20.fu20.constraints.checkers;

/**
 * Interface which indicates that concrete implementations of this interface can
 * be used to check for a {@link ConfigElement} including the {@link ConfigElement}s
 * in its property containments
 */
public interface CompoundChecker extends Checker, PreStateChecker {

}
