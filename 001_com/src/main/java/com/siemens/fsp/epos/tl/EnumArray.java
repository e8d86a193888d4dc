package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/** 
 * Used by reporting units to encode flexible detail data 
 * 
 */
public interface EnumArray extends Encodable {}
