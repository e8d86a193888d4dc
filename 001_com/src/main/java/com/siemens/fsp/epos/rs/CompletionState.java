/*
 * Fixed set of five request states, built on the Enum base with names and int codes 0 to 4. The
 * private constructor keeps these constants as the only instances.
 */
package com.siemens.fsp.epos.rs;

/**
 * Indication of request state.
 */
public final class CompletionState extends com.siemens.fsp.quickstep.types.Enum {

	public static final CompletionState NONE = new CompletionState("NONE", 0);
	public static final CompletionState RUNNING = new CompletionState("RUNNING", 1);
	public static final CompletionState PARTIALLY = new CompletionState("PARTIALLY", 2);
	public static final CompletionState COMPLETED = new CompletionState("COMPLETED", 3);
	public static final CompletionState NEGATIVE = new CompletionState("NEGATIVE", 4);

	private CompletionState(String stringValue, int intValue) {
		super(stringValue, intValue);
	}

}
