/*
 * Compiles vertex and fragment shaders from raw resource text and links them into a GL program.
 * Either step throws a RuntimeException carrying the driver's info log when it fails.
 */
package com.torrario.camera.gl

import android.content.Context
import android.opengl.GLES20.*

object ShaderCompiler {

    // These GLES20 calls need an OpenGL ES context that is current on the calling thread.
    fun compileVertex(context: Context, resId: Int): Int = compile(context, resId, GL_VERTEX_SHADER)

    fun compileFragment(context: Context, resId: Int): Int = compile(context, resId, GL_FRAGMENT_SHADER)

    private fun compile(context: Context, resId: Int, type: Int): Int {
        // The whole resource is read as one string, and use closes the stream afterwards.
        val source = context.resources.openRawResource(resId).bufferedReader().use { it.readText() }
        val shader = glCreateShader(type)
        glShaderSource(shader, source)
        glCompileShader(shader)
        val status = IntArray(1)
        glGetShaderiv(shader, GL_COMPILE_STATUS, status, 0)
        // On failure the shader is deleted before throwing, so the caller gets no handle to clean
        // up.
        if (status[0] == 0) {
            val log = glGetShaderInfoLog(shader)
            glDeleteShader(shader)
            throw RuntimeException("Shader compile failed: $log")
        }
        return shader
    }

    /**
     * The renderer passes the position as attribute 0 and the texture coordinate as attribute 1, so those
     * locations are bound before linking.
     */
    fun linkProgram(vertexShader: Int, fragmentShader: Int): Int {
        val program = glCreateProgram()
        glAttachShader(program, vertexShader)
        glAttachShader(program, fragmentShader)
        glBindAttribLocation(program, 0, "aPosition")
        glBindAttribLocation(program, 1, "aTexCoord")
        glLinkProgram(program)
        val status = IntArray(1)
        glGetProgramiv(program, GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            val log = glGetProgramInfoLog(program)
            // Only the program is deleted on link failure; the two shaders passed in are left as
            // they are.
            glDeleteProgram(program)
            throw RuntimeException("Program link failed: $log")
        }
        return program
    }
}
