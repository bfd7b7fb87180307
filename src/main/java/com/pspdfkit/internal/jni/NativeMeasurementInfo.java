/*
 * Gives Java access to a measurement's scale and mode held in native memory. CppProxy keeps a
 * non-zero native handle and forwards getScale and getMeasurementMode to native methods. It frees
 * the native object through destroy, which runs at most once, either explicitly or from finalize.
 */
package com.pspdfkit.internal.jni;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class NativeMeasurementInfo {

   public abstract NativeMeasurementScale getScale();

   public abstract NativeMeasurementMode getMeasurementMode();

   public static final class CppProxy extends NativeMeasurementInfo {
      private final long nativeRef;
      /**
       * getAndSet lets only the first destroy call, explicit or from finalize, reach
       * nativeDestroy, so the native object is not freed twice.
       */
      private final AtomicBoolean destroyed = new AtomicBoolean(false);

      private CppProxy(long nativeRef) {
         if (nativeRef == 0L) {
            throw new RuntimeException("nativeRef is zero");
         } else {
            this.nativeRef = nativeRef;
         }
      }

      public void destroy() {
         if (!this.destroyed.getAndSet(true)) {
            this.nativeDestroy(this.nativeRef);
         }
      }

      @Override
      protected void finalize() throws Throwable {
         this.destroy();
         super.finalize();
      }

      @Override
      public final NativeMeasurementScale getScale() {
         return this.native_getScale(this.nativeRef);
      }

      @Override
      public final NativeMeasurementMode getMeasurementMode() {
         return this.native_getMeasurementMode(this.nativeRef);
      }

      private native void nativeDestroy(long ref);

      private native NativeMeasurementScale native_getScale(long ref);

      private native NativeMeasurementMode native_getMeasurementMode(long ref);
   }
}
