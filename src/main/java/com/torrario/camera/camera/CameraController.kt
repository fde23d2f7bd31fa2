/*
 * Opens the back-facing camera through Camera2 and streams a repeating preview into a caller's
 * SurfaceTexture, with adjustable exposure compensation. openCamera reads the sensor orientation
 * and the AE compensation range, picks the largest output size near 4:3, and sizes the texture to
 * it. It then suspends through openDevice and createSession, which turn Camera2 callbacks into
 * coroutine results with CompletableDeferred. All callbacks and repeating requests run on one
 * HandlerThread started at construction. close releases the session, device and surface, while
 * destroy also stops that thread, whose handler is never recreated.
 */
package com.torrario.camera.camera

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.util.Range
import android.util.Size
import android.view.Surface

import kotlinx.coroutines.CompletableDeferred
import kotlin.math.abs

class CameraController(private val context: Context) {

    private val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var previewSurface: Surface? = null

    private var backgroundThread = HandlerThread("CameraBackground").also { it.start() }
    private val backgroundHandler = Handler(backgroundThread.looper)

    private var cameraId: String = ""
    var sensorOrientation = 0
        private set
    var aeCompMin = 0
        private set
    var aeCompMax = 0
        private set
    var previewSize: Size? = null
        private set

    /**
     * Returns the first back-facing id, else the first id listed; first() throws if the device
     * reports no cameras.
     */
    private fun selectCamera(): String {
        val ids = cameraManager.cameraIdList
        for (id in ids) {
            val characteristics = cameraManager.getCameraCharacteristics(id)
            val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id
            }
        }
        return ids.first()
    }

    private suspend fun openDevice(id: String): CameraDevice {
        val deferred = CompletableDeferred<CameraDevice>()
        cameraManager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                deferred.complete(device)
            }

            // If this fires after onOpened, completeExceptionally has no effect on the finished
            // deferred, so only the device is closed.
            override fun onDisconnected(device: CameraDevice) {
                device.close()
                deferred.completeExceptionally(RuntimeException("Camera disconnected"))
            }

            override fun onError(device: CameraDevice, error: Int) {
                device.close()
                deferred.completeExceptionally(RuntimeException("Camera error: $error"))
            }
        }, backgroundHandler)
        // Suspends until onOpened, onDisconnected or onError runs on the background thread.
        return deferred.await()
    }

    private suspend fun createSession(surfaceTexture: SurfaceTexture) {
        // Without an open device this returns silently and no session is made.
        val device = cameraDevice ?: return
        val surface = Surface(surfaceTexture)
        previewSurface = surface
        val deferred = CompletableDeferred<CameraCaptureSession>()
        device.createCaptureSession(
            listOf(surface),
            object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // Stored before completing, so setExposureCompensation after the await below
                    // finds the session.
                    captureSession = session
                    deferred.complete(session)
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    deferred.completeExceptionally(RuntimeException("Session config failed"))
                }
            },
            backgroundHandler
        )
        // Throws on onConfigureFailed, so no preview request is ever sent in that case.
        deferred.await()

        // Set initial AE compensation to 0
        setExposureCompensation(0)
    }

    suspend fun openCamera(surfaceTexture: SurfaceTexture): Size {
        val id = selectCamera()
        cameraId = id
        val characteristics = cameraManager.getCameraCharacteristics(id)
        val configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

        // Falls back to 90 when the key is absent.
        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90

        // When the range is absent, aeCompMin and aeCompMax keep their previous values, 0 on first
        // open.
        val aeRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
        if (aeRange != null) {
            aeCompMin = aeRange.lower
            aeCompMax = aeRange.upper
        }

        val outputSizes = configMap.getOutputSizes(SurfaceTexture::class.java)

        // Filter to 4:3 aspect ratio (ratio within 0.05 of 4/3)
        val idealRatio = 4f / 3f
        // For example 1600x1200 gives 1.333 and passes, while 1920x1080 gives 1.778 and is
        // dropped.
        val matching = outputSizes.filter { size ->
            val ratio = size.width.toFloat() / size.height.toFloat()
            abs(ratio - idealRatio) < 0.05f
        }

        // With no near-4:3 size, the largest size of any ratio is used instead.
        val size = matching.maxByOrNull { it.width * it.height }
            ?: outputSizes.maxByOrNull { it.width * it.height }!!

        previewSize = size

        // Set before the session exists, so the preview stream uses the chosen size.
        surfaceTexture.setDefaultBufferSize(size.width, size.height)

        cameraDevice = openDevice(cameraId)
        createSession(surfaceTexture)

        return size
    }

    fun setExposureCompensation(value: Int) {
        val device = cameraDevice ?: return
        val surface = previewSurface ?: return
        // A full request is rebuilt on every call and replaces the current repeating request, so
        // all these settings are reapplied each time.
        val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(surface)
        builder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON)
        builder.set(CaptureRequest.CONTROL_AWB_MODE, CameraMetadata.CONTROL_AWB_MODE_AUTO)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range(10, 30))
        builder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_AUTO)
        // The value is passed through unclamped; it is expected to lie within
        // aeCompMin..aeCompMax.
        builder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, value)
        // With no session this builds the request but sends nothing.
        captureSession?.setRepeatingRequest(builder.build(), null, backgroundHandler)
    }

    fun close() {
        // Closes in dependency order: session, then device, then the surface they draw into.
        captureSession?.close()
        captureSession = null
        cameraDevice?.close()
        cameraDevice = null
        previewSurface?.release()
        previewSurface = null
    }

    fun destroy() {
        close()
        // quitSafely lets messages already due finish before the looper stops.
        backgroundThread.quitSafely()
    }
}
