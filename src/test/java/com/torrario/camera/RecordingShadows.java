/*
 * Robolectric shadows that record calls for tests to read: the repeating requests a capture
 * session receives and the surface textures released. Both lists are static and shared by every
 * instance, and nothing here clears them.
 */
package com.torrario.camera;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowSurfaceTexture;

/** Shadows that record what Robolectric's own shadows drop. */
final class RecordingShadows {
    /** Records the repeating requests sent to a capture session. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    public static class CaptureSession extends ShadowCameraCaptureSessionImpl {
        /**
         * A copy-on-write list lets one thread add entries while another iterates.
         */
        static final List<CaptureRequest> REQUESTS = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                Handler handler) {
            REQUESTS.add(request);
            // Returns 1 as the sequence id. The request is only recorded, and the callback is
            // never called.
            return 1;
        }
    }

    /** Records the surface textures released. */
    @Implements(SurfaceTexture.class)
    public static class Texture extends ShadowSurfaceTexture {
        static final List<SurfaceTexture> RELEASED = new CopyOnWriteArrayList<>();

        /**
         * Robolectric injects the SurfaceTexture this shadow backs, so release can record which
         * texture it was.
         */
        @org.robolectric.annotation.RealObject
        private SurfaceTexture realTexture;

        @Implementation
        protected void release() {
            RELEASED.add(realTexture);
        }
    }
}
