/*
 * Renders camera frames that arrive in an external OES texture through one shader program. Frames
 * go either to the screen with aspect-preserving scaling, or into an offscreen framebuffer whose
 * pixels are read back, turned into an upright Bitmap and written as a JPEG to the gallery. init
 * must run first on a thread with a current GL context: it builds the program, looks up its
 * uniforms and creates the OES texture plus the SurfaceTexture that producers write into.
 * drawFrame and captureFrame share the program, texture, quad buffer and the viewport size from
 * setViewport. captureFrame rebinds the default framebuffer and stored viewport afterwards, so the
 * next drawFrame is unaffected.
 */
package com.torrario.camera.gl

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES
import android.opengl.GLES20.*
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.torrario.camera.R
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class DistortionRenderer(private val context: Context) {

    /**
     * Texture name created in init; the SurfaceTexture streams frames into it and both draw paths
     * sample it.
     */
    private var oesTextureId = 0

    private var programPass = 0
    private var uTexLoc = 0
    /**
     * Location of uFitScale; drawFrame sets it per frame from the aspect ratios, while
     * captureFrame pins it at (1, 1).
     */
    private var uFitScaleLoc = 0

    /**
     * Offscreen target for captureFrame, created lazily and rebuilt only when the requested size
     * changes; captureFboW and captureFboH record the size it was built with.
     */
    private var captureFbo = 0
    private var captureTex = 0
    private var captureFboW = 0
    private var captureFboH = 0

    private val quadVertices: FloatBuffer
    private var texture: SurfaceTexture? = null

    // Pas entre sommets : 4 floats (position + coordonnée de texture) = 16 octets
    private val stride: Int = 16

    /**
     * Last size given to setViewport. drawFrame fits against it and captureFrame restores it after
     * rendering offscreen; while zero, drawFrame falls back to a scale of (1, 1).
     */
    private var viewportWidth: Int = 0
    private var viewportHeight: Int = 0

    init {
        // Interleaved x, y, u, v per vertex in triangle-strip order; v is 1 on the bottom edge (y
        // = -1) and 0 on the top edge (y = 1).
        val quadData = floatArrayOf(
            -1f, -1f,  0f, 1f,
             1f, -1f,  1f, 1f,
            -1f,  1f,  0f, 0f,
             1f,  1f,  1f, 0f
        )
        quadVertices = ByteBuffer.allocateDirect(quadData.size * 8)
            .order(ByteOrder.nativeOrder()).asFloatBuffer()
            .apply { put(quadData); position(0) }
    }

    /**
     * Reuses the existing FBO when the size matches; otherwise deletes the old FBO and its color
     * texture before allocating new ones, so only one capture target exists at a time. Throws if
     * the attachment is incomplete, and on success leaves the default framebuffer bound.
     */
    private fun ensureCaptureFbo(w: Int, h: Int) {
        if (captureFbo != 0 && captureFboW == w && captureFboH == h) return

        if (captureFbo != 0) {
            glDeleteFramebuffers(1, intArrayOf(captureFbo), 0)
            glDeleteTextures(1, intArrayOf(captureTex), 0)
        }

        val fbos = IntArray(1); glGenFramebuffers(1, fbos, 0); captureFbo = fbos[0]
        val textures = IntArray(1); glGenTextures(1, textures, 0); captureTex = textures[0]

        glBindTexture(GL_TEXTURE_2D, captureTex)
        glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, null)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)

        glBindFramebuffer(GL_FRAMEBUFFER, captureFbo)
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, captureTex, 0)
        val status = glCheckFramebufferStatus(GL_FRAMEBUFFER)
        if (status != GL_FRAMEBUFFER_COMPLETE) {
            throw RuntimeException("Capture FBO incomplete: $status")
        }
        glBindFramebuffer(GL_FRAMEBUFFER, 0)
        captureFboW = w
        captureFboH = h
    }

    /**
     * Latches the newest camera frame, draws it into the w×h capture FBO and returns its RGBA
     * bytes, or null before init. glReadPixels starts at the lower-left corner, so rows come out
     * bottom first, which pixelsToBitmap undoes.
     */
    fun captureFrame(w: Int, h: Int): CaptureData? {
        val st = texture ?: return null
        st.updateTexImage()

        ensureCaptureFbo(w, h)

        glBindFramebuffer(GL_FRAMEBUFFER, captureFbo)
        glViewport(0, 0, w, h)

        glUseProgram(programPass)

        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, oesTextureId)
        glUniform1i(uTexLoc, 0)
        // A scale of (1, 1) lets the frame cover the whole capture target, whatever the screen's
        // aspect ratio.
        glUniform2f(uFitScaleLoc, 1f, 1f)

        quadVertices.position(0)
        // Attribute 0 reads x, y starting at float 0 and attribute 1 reads u, v starting at float
        // 2; both advance 16 bytes per vertex through the same buffer.
        glVertexAttribPointer(0, 2, GL_FLOAT, false, stride, quadVertices)
        glEnableVertexAttribArray(0)
        quadVertices.position(2)
        glVertexAttribPointer(1, 2, GL_FLOAT, false, stride, quadVertices)
        glEnableVertexAttribArray(1)

        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glDisableVertexAttribArray(0)
        glDisableVertexAttribArray(1)

        // Blocks until the draw has completed before the pixels are read back.
        glFinish()

        // Four bytes per RGBA pixel, so a 1920×1080 capture needs 8,294,400 bytes.
        val pixels = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder())
        glReadPixels(0, 0, w, h, GL_RGBA, GL_UNSIGNED_BYTE, pixels)

        // Copied into a heap array so CaptureData carries a plain ByteArray independent of the
        // direct buffer.
        val array = ByteArray(pixels.capacity())
        pixels.rewind()
        pixels.get(array)

        glBindFramebuffer(GL_FRAMEBUFFER, 0)
        glViewport(0, 0, viewportWidth, viewportHeight)

        return CaptureData(array, w, h)
    }

    /**
     * With updateSurface false the last latched frame is drawn again without consuming a new one.
     */
    fun drawFrame(frameWidth: Int, frameHeight: Int, updateSurface: Boolean = true) {
        val st = texture ?: return
        if (updateSurface) {
            st.updateTexImage()
        }


        glUseProgram(programPass)
        glBindFramebuffer(GL_FRAMEBUFFER, 0)
        glViewport(0, 0, viewportWidth, viewportHeight)
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, oesTextureId)
        glUniform1i(uTexLoc, 0)


        if (viewportWidth > 0 && viewportHeight > 0 && frameWidth > 0 && frameHeight > 0) {
            val vpAspect = viewportWidth.toFloat() / viewportHeight.toFloat()
            val frameAspect = frameWidth.toFloat() / frameHeight.toFloat()

            // Shrinks one axis so the frame keeps its aspect ratio. For a 1080×2400 viewport
            // (0.45) and a 1920×1080 frame (about 1.78), vpAspect is smaller, so x stays 1 and y
            // becomes 0.45 / 1.78 ≈ 0.253. A wider viewport instead scales x by frameAspect /
            // vpAspect.
            if (vpAspect > frameAspect) {
                glUniform2f(uFitScaleLoc, frameAspect / vpAspect, 1f)
            } else {
                glUniform2f(uFitScaleLoc, 1f, vpAspect / frameAspect)
            }
        } else {
            glUniform2f(uFitScaleLoc, 1f, 1f)
        }


        quadVertices.position(0)
        glVertexAttribPointer(0, 2, GL_FLOAT, false, stride, quadVertices)
        glEnableVertexAttribArray(0)
        quadVertices.position(2)
        glVertexAttribPointer(1, 2, GL_FLOAT, false, stride, quadVertices)
        glEnableVertexAttribArray(1)

        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glDisableVertexAttribArray(0)
        glDisableVertexAttribArray(1)
    }

    /**
     * Throws NullPointerException if read before init has created the texture.
     */
    val surfaceTexture: SurfaceTexture get() = texture!!

    fun init() {
        programPass = ShaderCompiler.run {
            val vs = compileVertex(context, R.raw.vertex_shader)
            val fPass = compileFragment(context, R.raw.passthrough_fragment)
            linkProgram(vs, fPass)
        }

        uTexLoc = glGetUniformLocation(programPass, "uTexture")
        uFitScaleLoc = glGetUniformLocation(programPass, "uFitScale")

        val t = IntArray(1)
        glGenTextures(1, t, 0)
        oesTextureId = t[0]
        glBindTexture(GL_TEXTURE_EXTERNAL_OES, oesTextureId)
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        // Frames written to this SurfaceTexture land in the OES texture; updateTexImage must then
        // be called on this GL thread to latch them.
        texture = SurfaceTexture(oesTextureId)
    }

    /**
     * Expects tightly packed width×height×4 bytes as returned by captureFrame. Scaling by (1, -1)
     * around y = height / 2 mirrors the rows so the bottom-first readback ends upright; the
     * temporary bitmap is recycled and the returned one belongs to the caller.
     */
    fun pixelsToBitmap(pixels: ByteArray, width: Int, height: Int): Bitmap {
        val buffer = ByteBuffer.wrap(pixels).order(ByteOrder.nativeOrder())
        val temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        temp.copyPixelsFromBuffer(buffer)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f, -1f, 0f, height / 2f)
        canvas.drawBitmap(temp, 0f, 0f, null)
        temp.recycle()
        return bitmap
    }

    /**
     * Must run on the GL thread; the OES texture is deleted unconditionally, the other objects
     * only if they were created.
     */
    fun release() {
        texture?.release()
        glDeleteTextures(1, intArrayOf(oesTextureId), 0)
        if (programPass != 0) glDeleteProgram(programPass)
        if (captureFbo != 0) glDeleteFramebuffers(1, intArrayOf(captureFbo), 0)
        if (captureTex != 0) glDeleteTextures(1, intArrayOf(captureTex), 0)
    }

    /**
     * On Android 10 and later inserts a MediaStore entry under DCIM/Camera, writes the JPEG at
     * quality 92, then clears IS_PENDING. If the insert returns null it writes the file directly
     * and asks the media scanner to index it, as on older versions.
     */
    fun saveBitmapToGallery(bitmap: Bitmap) {
        val fileName = "Ajna_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera")
                // IS_PENDING 1 keeps the entry hidden from other apps until the write completes
                // and the flag is reset below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            if (uri != null) {
                context.contentResolver.openOutputStream(uri)?.use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 92, os)
                }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            } else {
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
                dir.mkdirs()
                val outFile = File(dir, fileName)
                FileOutputStream(outFile).use { os ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 92, os)
                }
                MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath), arrayOf("image/jpeg"), null)
            }
        } else {
            val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            dir.mkdirs()
            val outFile = File(dir, fileName)
            FileOutputStream(outFile).use { os ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 92, os)
            }
            MediaScannerConnection.scanFile(context, arrayOf(outFile.absolutePath), arrayOf("image/jpeg"), null)
        }
    }

    /**
     * Pixels are RGBA, bottom row first, width×height×4 bytes long.
     */
    data class CaptureData(val pixels: ByteArray, val width: Int, val height: Int)

    /**
     * Stores the size for later draws and applies it immediately, so it must run on the GL thread.
     */
    fun setViewport(w: Int, h: Int) {
        viewportWidth = w
        viewportHeight = h
        glViewport(0, 0, w, h)
    }
}
