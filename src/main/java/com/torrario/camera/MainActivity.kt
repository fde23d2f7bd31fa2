/*
 * Hosts the camera preview by building the view model, camera controller, distortion renderer and
 * a GLES 2 GLSurfaceView that draws through this activity. It then asks for the camera permission
 * through a private ActivityResultRegistry, whose launch calls requestPermissions. Opening the
 * camera needs two events that can come in either order: a granted result on the main thread and
 * surface creation on the GL thread. Each event calls openCameraWhenReady, so the later one opens
 * the camera. The open records frameSize, which the GL thread reads on every draw and capture.
 */
package com.torrario.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.util.Size
import android.widget.FrameLayout
import androidx.lifecycle.o_2
import androidx.lifecycle.x_2
import androidx.lifecycle.z_2
import com.torrario.camera.camera.CameraController
import com.torrario.camera.gl.DistortionRenderer
import com.torrario.camera.ui.CameraScreenKt
import com.torrario.camera.ui.CameraViewModel
import d.ActivityResultRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * The start: joins the view model, camera, renderer and screen, and asks for the camera permission through the
 * app's own result registry. The camera opens once the permission is granted and the GL surface exists.
 */
class MainActivity : Activity(), x_2, GLSurfaceView.Renderer {

    lateinit var viewModel: CameraViewModel
        private set
    lateinit var controller: CameraController
        private set
    lateinit var renderer: DistortionRenderer
        private set
    lateinit var glSurfaceView: GLSurfaceView
        private set

    private val lifecycle = z_2(this)
    private val scope = MainScope()
    private var granted = false
    /**
     * Written on the GL thread and read on the main thread, hence volatile.
     */
    @Volatile private var surfaceReady = false
    /**
     * Set by the first open and never cleared, so a second surface creation or a repeated grant
     * does not open the camera again.
     */
    private var openJob: Job? = null

    /** The camera's frame size, known once it is open. */
    @Volatile var frameSize: Size? = null
        private set

    private val registry = object : ActivityResultRegistry() {
        override fun onLaunch(requestCode: Int, contract: e.a_2) {
            // The registry's request code is reused as the permission request code, so
            // onRequestPermissionsResult can hand the answer back to dispatchResult under the same
            // code.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = CameraViewModel()
        controller = CameraController(this)
        renderer = DistortionRenderer(this)
        glSurfaceView = GLSurfaceView(this)
        glSurfaceView.setEGLContextClientVersion(2)
        glSurfaceView.setRenderer(this)
        // capture must run on the GL thread, so a tap is queued there rather than run on the main
        // thread.
        glSurfaceView.setOnClickListener { glSurfaceView.queueEvent { capture() } }
        val root = FrameLayout(this)
        setContentView(root)
        CameraScreenKt.CameraScreen(
            viewModel, { glSurfaceView }, { ev -> controller.setExposureCompensation(ev as Int) }, w.r_2(w.d_2(root)), 0
        )
        // Registering gives the key request code 1 when no other key holds a code, and launch adds
        // the key to launchedKeys before requesting the permission. The callback becomes active
        // only when KeyLifecycleObserver handles ON_START, so an answer arriving earlier is stored
        // in pendingResults and delivered at that start.
        registry.register(CAMERA_KEY, lifecycle, e.a_2(), ResultCallback(this)).launch()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Every answer is reported as RESULT_OK with the grant results in the intent, and the
        // contract's parse decides from them whether the permission was granted.
        registry.dispatchResult(requestCode, RESULT_OK, Intent().putExtra(e.a_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults))
    }

    override fun onStart() {
        super.onStart()
        lifecycle.c(o_2.ON_START)
    }

    override fun onStop() {
        lifecycle.c(o_2.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        lifecycle.c(o_2.ON_DESTROY)
        scope.cancel()
        controller.destroy()
        // The renderer's GL objects belong to the GL thread's context, so release is queued there
        // and can finish after onDestroy returns.
        glSurfaceView.queueEvent { renderer.release() }
        super.onDestroy()
    }

    /** Runs on the main thread: opens the camera once, when the permission is granted and the surface exists. */
    private fun openCameraWhenReady() {
        // Example: if the grant comes first, surfaceReady is still false and this returns;
        // onSurfaceCreated later posts this call again and it opens the camera.
        if (!granted || !surfaceReady || openJob != null) return
        openJob = scope.launch {
            // frameSize stays null if openCamera throws, as when the camera disconnects while
            // opening; draws then get a 0 by 0 size and taps do nothing.
            frameSize = controller.openCamera(renderer.surfaceTexture)
            viewModel.setAeRange(controller.aeCompMin, controller.aeCompMax)
        }
    }

    /** Runs on the GL thread. */
    private fun capture() {
        // A tap before the camera has opened is ignored.
        val size = frameSize ?: return
        val data = renderer.captureFrame(size.width, size.height) ?: return
        renderer.saveBitmapToGallery(renderer.pixelsToBitmap(data.pixels, data.width, data.height))
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        renderer.init()
        surfaceReady = true
        // The flag is set here on the GL thread, and the check is then posted to the main thread,
        // where granted and openJob are read and written.
        runOnUiThread { openCameraWhenReady() }
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        renderer.setViewport(width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        val size = frameSize
        // Until the camera opens, the renderer is given a 0 by 0 frame size.
        renderer.drawFrame(size?.width ?: 0, size?.height ?: 0)
    }

    companion object {
        private const val CAMERA_KEY = "camera_permission"

        /** Granted: the camera opens once the GL surface exists. Refused: the activity finishes. */
        @JvmStatic
        fun handleResult(activity: MainActivity, granted: Boolean) {
            if (granted) {
                activity.granted = true
                activity.openCameraWhenReady()
            } else {
                // On refusal the activity ends and the camera is never opened.
                activity.finish()
            }
        }
    }
}
