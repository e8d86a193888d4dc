/*
 * Extends AudioLibraryIdInterface without adding methods or command names.
 */
package com.siemens.fsp.f20.mdgen;

public interface CustomAudioLibraryIdInterface extends AudioLibraryIdInterface{


  interface Commands  extends AudioLibraryIdInterface.Commands{
  }


}
