/*
 * Renders CameraX preview frames through an external OES texture into an offscreen 640×480
 * framebuffer and, when a listener is set, reads each frame back as RGBA bytes. onSurfaceCreated,
 * on the GL thread, creates the camera texture, its SurfaceTexture, the shader program, the quad
 * buffers and the framebuffer. attachPreview then hands CameraX a Surface over that
 * SurfaceTexture, so onSurfaceCreated must have run first. Each camera frame fires
 * onFrameAvailable, which requests a render; onDrawFrame then takes in the frame, draws a full
 * quad and passes the pixels to the listener.
 */
package com.prisazo.AI.mengbaoqiyuji.Camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import com.prisazo.AI.mengbaoqiyuji.R;
import com.prisazo.AI.mengbaoqiyuji.Utils.DrLogUtils.DrLog;
import com.unity3d.player.UnityPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import static android.opengl.GLES20.*;

/**
 * Opengl texture rendering cameraX stream
 */
public class GLCameraView extends GLSurfaceView implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    private static final String TAG = "GLCameraView";
    /**
     * Single background thread on which CameraX delivers the surface-release result set up in
     * attachPreview.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Program handle plus attribute and uniform locations, looked up in onSurfaceCreated and valid
     * only in the GL context that created them.
     */
    private int programId;
    private int vPosition;
    private int vCoord;
    private int textureMatrixId;
    /**
     * Receives camera frames into camTextureId; null until onSurfaceCreated, and onDrawFrame
     * checks for that.
     */
    private SurfaceTexture surfaceTexture;

    private FrameLayout m_unityPlayer;
    /**
     * Direct, native-order buffers of 8 floats each: four 2D quad corners and their matching
     * texture coordinates, in triangle-strip order.
     */
    protected FloatBuffer mGLVertexBuffer;
    protected FloatBuffer mGLTextureBuffer;
    /**
     * fbo[0] is the offscreen framebuffer, whose color attachment is a textureWidth×textureHeight
     * RGB texture.
     */
    protected int[] fbo = {0};
    protected int[] camTextureId = {0};

    private final float[] textureMatrix = new float[16];

    /**
     * Size of the offscreen target, used for the framebuffer texture, the draw viewport and the
     * read-back; 640×480 gives 640*480*4 = 1,228,800 bytes per frame.
     */
    protected int textureWidth = 640;
    protected int textureHeight = 480;

    private OnTextureChangedListener onTextureChangedListener = null;

    /**
     * Replaces the quad's texture coordinates and expects 8 floats, one u,v pair per corner in
     * vertex-buffer order, because the buffer holds exactly 8. onSurfaceCreated must have created
     * the buffer first, and onDrawFrame rewinds it, so the position left by put does not matter.
     */
    public void SetTexture(float []imu_texture){
        mGLTextureBuffer.clear();
        mGLTextureBuffer.put(imu_texture);
    }

    /**
     * rgba_data holds width*height RGBA pixels as glReadPixels returns them, starting from the
     * lower-left corner; timestamp is System.nanoTime() at read time, not the camera's frame time.
     */
    public interface OnTextureChangedListener{
        void onTextureChanged(ByteBuffer rgba_data, int width, int height, long timestamp);
    }

    public GLCameraView(Context context, UnityPlayer player) {
        this(context, (AttributeSet) null);
        m_unityPlayer = player;
    }

    /**
     * Asks for an OpenGL ES 2.0 context and makes this object its own renderer; with WHEN_DIRTY, a
     * frame is drawn only after requestRender.
     */
    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    @SuppressLint("UnsafeExperimentalUsageError")
    public void attachPreview(Preview preview) {
        preview.setSurfaceProvider(new Preview.SurfaceProvider() {
            @Override
            public void onSurfaceRequested(@NonNull SurfaceRequest request) {
                Size resolution = request.getResolution();
                // Sizes the SurfaceTexture's buffers to the resolution CameraX requested, e.g.
                // 1280×720.
                surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());

                Surface surface = new Surface(surfaceTexture);
                request.provideSurface(surface, executor, new Consumer<SurfaceRequest.Result>() {
                    @Override
                    public void accept(SurfaceRequest.Result result) {
                        // Runs once the camera stops using the surface. The texture stays, so it
                        // can back a later request.
                        surface.release();
                        DrLog.v(TAG, "--accept------");
                    }
                });
            }
        });
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (surfaceTexture == null) {
            return;
        }

        glClearColor(0, 0, 0, 0);
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

        // updateTexImage needs the GL context current, so the newest frame is taken into
        // camTextureId here on the GL thread and not in onFrameAvailable.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(textureMatrix);
        // Uses the offscreen texture size rather than the view size, because the framebuffer bound
        // in onSurfaceCreated is still the draw target.
        glViewport(0, 0, textureWidth, textureHeight);
        glClear(GL_COLOR_BUFFER_BIT);

        glUseProgram(programId);
        glUniformMatrix4fv(textureMatrixId, 1, false, textureMatrix, 0);
        DrLog.d(TAG, "surfacetex matrix: " + Arrays.toString(textureMatrix));
        // Rewinds each buffer to 0 before handing it to GL, since put() leaves the position at the
        // end.
        mGLVertexBuffer.position(0);
        glVertexAttribPointer(vPosition, 2, GL_FLOAT, false, 0, mGLVertexBuffer);
        glEnableVertexAttribArray(vPosition);

        mGLTextureBuffer.position(0);
        glVertexAttribPointer(vCoord, 2, GL_FLOAT, false, 0, mGLTextureBuffer);
        glEnableVertexAttribArray(vCoord);

        // The sampler reads texture unit 0, where the camera texture is bound next.
        glUniform1i(glGetUniformLocation(programId, "vTexture"), 0);
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, camTextureId[0]);

        // Four strip vertices make two triangles that cover the whole clip space.
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);

        if (onTextureChangedListener == null) {
            return;
        }
        // A new buffer is allocated every frame, so the listener owns each one it receives.
        ByteBuffer buf = ByteBuffer.allocateDirect(textureWidth * textureHeight * 4);
        buf.order(ByteOrder.nativeOrder());
        glReadPixels(0, 0, textureWidth, textureHeight, GL_RGBA, GL_UNSIGNED_BYTE, buf);
        // Runs on the GL render thread, so a slow listener delays the next frame.
        onTextureChangedListener.onTextureChanged(buf, textureWidth, textureHeight, System.nanoTime());
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        DrLog.d("onFrameAvailable", "");
        // Only schedules a draw; the frame itself is taken in later by onDrawFrame.
        requestRender();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // onDrawFrame resets the viewport to the texture size each frame.
        glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Camera frames need an external OES texture, so this one is bound to
        // GL_TEXTURE_EXTERNAL_OES and not GL_TEXTURE_2D.
        glGenTextures(1, camTextureId, 0);
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, camTextureId[0]);
        // This method runs again when the EGL context is recreated, so the SurfaceTexture tied to
        // the old texture is released and replaced.
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(camTextureId[0]);
        surfaceTexture.setOnFrameAvailableListener(this);

        String verShaderStr = OpenGLUtils.readRawTextFile(getContext(),R.raw.camerax_vertex);
        String fragShaderStr = OpenGLUtils.readRawTextFile(getContext(), R.raw.camerax_frag);
        programId = OpenGLUtils.loadProgram(verShaderStr, fragShaderStr);
        vPosition = glGetAttribLocation(programId, "vPosition");
        vCoord = glGetAttribLocation(programId, "vCoord");
        textureMatrixId = glGetUniformLocation(programId, "textureMatrix");

        // 8 floats × 4 bytes = 32 bytes; native byte order lets GL read the floats directly.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 8);
        byteBuffer.order(ByteOrder.nativeOrder());
        mGLVertexBuffer = byteBuffer.asFloatBuffer();
        mGLVertexBuffer.clear();
        // Corners in strip order: bottom-left, top-left, bottom-right, top-right.
        float vertices[] = new float[]{-1, -1, -1, 1, 1, -1, 1, 1};
        mGLVertexBuffer.put(vertices);

        //加个纹理坐标的 byteBuffer 和 textureBuffer，把顶点坐标对应的纹理坐标传给 OpenGL ES
        ByteBuffer tbb = ByteBuffer.allocateDirect(4*8);
        tbb.order(ByteOrder.nativeOrder());
        mGLTextureBuffer = tbb.asFloatBuffer();
        mGLTextureBuffer.clear();
        // v runs opposite to y: bottom-left (-1,-1) gets (0,1) and top-left (-1,1) gets (0,0),
        // which flips the image vertically against a direct mapping.
        float cubeTextureCoordinates[] =  {
                0.0f, 1.0f,
                0.0f, 0.0f,
                1.0f, 1.0f,
                1.0f, 0.0f
        };
        mGLTextureBuffer.put(cubeTextureCoordinates);
        // Generate the texture backing the offscreen framebuffer
        int[] fboTexture = {0};
        GLES20.glGenTextures(1, fboTexture, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fboTexture[0]);
        // Allocates storage only (null data) at textureWidth×textureHeight.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, textureWidth, textureHeight, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glGenFramebuffers(1, fbo, 0);
        // Nothing here binds framebuffer 0 again, so onDrawFrame draws into fboTexture and
        // glReadPixels reads from it, not from the window.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, fboTexture[0], 0);
    }

    /**
     * A non-null listener turns on per-frame read-back in onDrawFrame; null turns it off.
     */
    public void setOnTextureChangedListener(OnTextureChangedListener listener) {
        onTextureChangedListener = listener;
    }
}
