/*
 * Placeholder codec that Codec holds as its factory until an implementation calls setFactory, and
 * again after clearFactory. Every lifecycle and creation method throws IllegalStateException with
 * one shared message, so any static Codec create call fails fast instead of returning null.
 */
package com.siemens.fsp.quickstep.codec;

import java.io.InputStream;
import java.io.OutputStream;

final class NoCodecImpl extends Codec {
	/**
	 * An empty array: the placeholder declares no Quicklet dependencies.
	 */
	private static final Class[] DEPENDENCIES = new Class[] {};
	private static final String EXC_MESSAGE = "Codec not yet initialised";

	public Class[] dependsOn() {
		return DEPENDENCIES;
	}
	public void initQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	public void startQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	public void stopQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	public void destroyQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	/**
	 * Reached through Codec.createEncodeByteBuffer while no codec is registered; it throws before
	 * buf, offset or len are checked.
	 */
	protected EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf, int offset, int len) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	protected EncodeByteBuffer doCreateEncodeByteBuffer(byte[] buf) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	protected EncodeOutputStream doCreateEncodeOutputStream(OutputStream os) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	protected DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf, int offset, int len) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	protected DecodeByteBuffer doCreateDecodeByteBuffer(byte[] buf) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
	protected DecodeInputStream doCreateDecodeInputStream(InputStream is) {
		throw new IllegalStateException(EXC_MESSAGE);
	}
}
