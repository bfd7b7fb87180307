package com.pspdfkit.internal.jni;

/**
 * Four constants; each name also appears in NativeUnitTo.
 */
public enum NativeUnitFrom {
   PT,
   CM,
   MM,
   IN;
}
