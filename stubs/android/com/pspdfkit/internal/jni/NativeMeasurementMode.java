// Stand-in of the PDF SDK (stubs/, named in README): the type that NativeMeasurementInfo returns.
package com.pspdfkit.internal.jni;

public final class NativeMeasurementMode {
}
