package com.siemens.fsp.f20.fu20.core.editors.interfaces;

/**
 * NullValueInterface. Replaces null in models, but reduces null pointer exception.
 */
public interface NullValueInterface
{
}
