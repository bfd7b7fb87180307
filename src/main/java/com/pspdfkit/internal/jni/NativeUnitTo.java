package com.pspdfkit.internal.jni;

/**
 * Nine constants: NativeUnitFrom's four in the same order, then five more.
 */
public enum NativeUnitTo {
   PT,
   CM,
   MM,
   IN,
   FT,
   M,
   YD,
   KM,
   MI;
}
