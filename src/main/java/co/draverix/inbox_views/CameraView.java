/*
 * A FrameLayout that drives a legacy android.hardware.Camera preview in its first child
 * SurfaceView, and takes JPEG photos and MediaRecorder videos from it. startPreview asks for
 * camera permission, then opens the camera of the requested facing, picks picture and preview
 * sizes matching the view's aspect ratio, and starts the preview once both the camera and the
 * surface holder exist, whichever arrives last. onLayout letterboxes the surface to the preview's
 * aspect ratio. An orientation listener tracks device rotation, posts OrientationChanged events on
 * an optional EventBus, and feeds the EXIF tag of saved photos and the orientation hint of
 * recorded videos.
 */
package co.draverix.inbox_views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import bolts.Continuation;
import bolts.Task;
import de.greenrobot.event.EventBus;
import co.draverix.analytics.Analytics;
import unnamed.PermissionUtils;
import unnamed.ImageUtils;

public class CameraView extends FrameLayout implements MediaRecorder.OnInfoListener,
    SurfaceHolder.Callback {

  public static final int CAMERA_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
  public static final int CAMERA_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;
  public static final int CAMERA_NONE = -1;

  private static final String TAG = "CameraView";
  /**
   * Tried in this order by getCamcorderProfile, so 480P wins over 720P when both exist, and
   * QUALITY_LOW is the last resort.
   */
  private static final int[] CAMCORDER_PROFILES = new int[]{ CamcorderProfile.QUALITY_480P,
      CamcorderProfile.QUALITY_720P, CamcorderProfile.QUALITY_LOW };

  private Camera mCamera;
  private Display mDisplay;
  private SurfaceView mSurface;
  private SurfaceHolder mHolder;
  private Camera.Parameters mCameraParameters;
  private Camera.Size mPreviewSize;
  private CamcorderProfile mVideoProfile;
  private MediaRecorder mRecorder;
  private boolean mRecordingStopped;
  private OrientationEventListener mOrientationListener;
  /**
   * Device rotation as normalized by the orientation listener; -1 after stopPreview so the next
   * reading always counts as a change.
   */
  private int mCurrentOrientation = 0;
  private int mCurrentCameraType; // Defaults to main camera
  private int mCameraId;
  /**
   * Index 0, 1 or 2 into getFlashMode: auto, on, off.
   */
  private int mFlashMode;
  /**
   * Run after every successful setUpPreview, including the ones triggered by later surface
   * changes, until a new startPreview replaces it.
   */
  private Runnable mRunnable;
  private EventBus mEventBus;

  public CameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // The layout must supply a SurfaceView as child 0, or this cast fails.
    mSurface = (SurfaceView) getChildAt(0);
    mSurface.getHolder().addCallback(this);

    // The listener stays null in the layout editor, so realStartPreview relies on not running
    // there.
    if (!isInEditMode()) { // Editor crashes due to missing service
      mOrientationListener = new OrientationEventListener(getContext()) {
        @Override public void onOrientationChanged(int orientation) {
          int newOrientation = ImageUtils.normalizeRotation(orientation);
          if (newOrientation != mCurrentOrientation) {
            mCurrentOrientation = newOrientation;
            if (mEventBus != null) {
              mEventBus.post(new OrientationChanged(mCurrentOrientation));
            }
            new StringBuilder("Orientation: ").append(mCurrentOrientation);
          }
        }
      };
    }
  }

  @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {

    if (mCamera == null) {
      super.onLayout(changed, l, t, r, b);
    } else {
      // Preview sizes are landscape while the view is portrait, so width and height are swapped.
      // For example, a 1080x1800 view and a 1280x720 preview give ratios 1.5 and 1.40625. The
      // smaller one scales 720x1280 to about 1012x1800, centred, leaving side bars.
      Camera.Size size = mCamera.getParameters().getPreviewSize();
      int width = size.height;
      int height = size.width;

      float ratioX = (float) (r - l) / width;
      float ratioY = (float) (b - t) / height;

      float minRatio = Math.min(ratioX, ratioY);

      int centerX = (r - l) / 2 + l;
      int centerY = (b - t) / 2 + t;

      int scaledWidth = (int) (width * minRatio / 2);
      int scaledHeight = (int) (height * minRatio / 2);

      mSurface.layout(centerX - scaledWidth, centerY - scaledHeight, centerX + scaledWidth,
          centerY + scaledHeight);
    }
  }

  public SurfaceView getSurface() {
    return mSurface;
  }

  public void setEventBus(EventBus eventBus) {
    this.mEventBus = eventBus;
  }

  @Override public void surfaceCreated(SurfaceHolder surfaceHolder) {
    mHolder = surfaceHolder;
    // The preview starts here only if a camera is already open; otherwise realStartPreview starts
    // it later.
    setUpPreview();
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    // Re-binding the camera to a surface without a Surface would fail, so it waits for a usable
    // one.
    if (surfaceHolder.getSurface() == null) {
      return;
    }

    if (mCamera != null) {
      mCamera.stopPreview();
    }

    setUpPreview();
  }

  @Override public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
  }

  public boolean isFrontFacing() {
    return getCameraInfo().facing == CAMERA_FRONT;
  }

  public void startPreview() {
    // CAMERA_NONE is replaced by the front camera; any other stored type, including the initial
    // value, is reused.
    if (mCurrentCameraType == CAMERA_NONE) mCurrentCameraType = Camera.CameraInfo.CAMERA_FACING_FRONT;
    startPreview(mCurrentCameraType, null);
  }

  /**
   * The context must be an Activity for the permission request. continueWith runs the continuation
   * whether the request task succeeds or fails, and any failure to open the camera is caught
   * inside realStartPreview.
   */
  public void startPreview(final int cameraType, final Runnable runnable) {

    // Check camera permission
    PermissionUtils.requestPermission((Activity) getContext(), Manifest.permission.CAMERA)
        .continueWith(new Continuation<Void, Object>() {
          @Override public Object then(Task<Void> task) throws Exception {
            realStartPreview(cameraType, runnable);
            return null;
          }
        });
  }

  /**
   * When no camera has the requested facing, nothing is opened and the current camera is kept,
   * though mRunnable is still replaced.
   */
  private void realStartPreview(int cameraType, Runnable runnable) {
    this.mRunnable = runnable;
    int id = findCameraByType(cameraType);

    if (id != -1) {

      if (mCamera != null) {
        closeCamera();
      }

      mCurrentCameraType = cameraType;
      mCameraId = id;

      try {
        mCamera = Camera.open(mCameraId);
        getCameraInfo();
        mCameraParameters = mCamera.getParameters();

        // The view ratio width/height is compared with each size's height/width because camera
        // sizes are landscape. A 1080x1920 view gives 0.5625, which matches 1920x1080 exactly. The
        // preview size is then matched to the chosen picture size's ratio, so the preview shows
        // the same framing as the photo.
        Camera.Size size = getBestCameraSize(mCameraParameters.getSupportedPictureSizes(),
            (float) getWidth() / getHeight(), 0);
        mPreviewSize = getBestCameraSize(mCameraParameters.getSupportedPreviewSizes(),
            (float) size.height / size.width, 0);

        new StringBuilder("selected size: ").append(size.width).append(", ").append(size.height);
        new StringBuilder("preview size: ").append(mPreviewSize.width).append(", ")
            .append(mPreviewSize.height);

        mCameraParameters.setPictureSize(size.width, size.height);
        mCameraParameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
        mCameraParameters.setJpegQuality(70);
        mCameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

        // Set flash mode
        mCameraParameters.setFlashMode(getFlashMode(mFlashMode));

        // The camera stays open with its default parameters when setParameters throws.
        try {
          mCamera.setParameters(mCameraParameters);
        } catch (Exception e) {
          // Some devices reject certain parameters; keep the defaults then
        }

        int displayOrientation = getPreviewOrientation();
        mCamera.setDisplayOrientation(displayOrientation);

        // Enable orientation listener
        mOrientationListener.enable();

        // Starts the preview now if surfaceCreated already ran; otherwise the surface callback
        // will do it.
        setUpPreview();
      } catch (RuntimeException re) {
        Analytics.logException(re);
      }
    }
  }

  public void stopPreview() {
    if (mOrientationListener != null) {
      mOrientationListener.disable();
    }
    // Reset so the listener posts an event on its first reading after the next start.
    mCurrentOrientation = -1;
    if (mCamera != null) {
      mCamera.release();
      mCamera = null;
    }
  }

  public void flipCamera() {
    // Any type other than front flips to front; stopPreview releases the camera before the new one
    // is opened.
    int flipType = (mCurrentCameraType == CAMERA_FRONT) ? CAMERA_BACK : CAMERA_FRONT;
    new StringBuilder("flipCamera: ").append((flipType == CAMERA_FRONT) ? "Front" : "Back");
    stopPreview();
    startPreview(flipType, null);
  }

  /**
   * Cycles auto → on → off → auto and applies the mode to the open camera. A camera must have been
   * opened first, since the parameters are only loaded there.
   */
  public int toggleFlash() {
    mFlashMode = (mFlashMode + 1) % 3;
    mCameraParameters.setFlashMode(getFlashMode(mFlashMode));
    try {
      mCamera.setParameters(mCameraParameters);
    } catch (Exception e) {
      // Ignore for now ...
    }
    new StringBuilder("setting flash mode: ").append(mFlashMode);
    return mFlashMode;
  }

  public int getFlashMode() {
    return mFlashMode;
  }

  private void setUpPreview() {
    if (mCamera != null && mHolder != null) {
      try {
        mCamera.setPreviewDisplay(mHolder);
        mCamera.startPreview();
        requestLayout();
        if (mRunnable != null) mRunnable.run();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private int findCameraByType(int type) {
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    int id = -1;
    for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
      Camera.getCameraInfo(i, cameraInfo);
      new StringBuilder(" at index ").append(i).append(" has type ").append(cameraInfo.facing);
      if (cameraInfo.facing == type) {
        id = i;
        break;
      }
    }
    return id;
  }

  private void closeCamera() {
    if (mCamera != null) {
      mPreviewSize = null;
      mCamera.release();
      mCamera = null;
    }
  }

  /**
   * Sizes are compared by height/width. The first exact match is taken at once; otherwise the
   * closest ratio wins, and the earlier size wins a tie. maxWidth 0 means no limit. If every size
   * is wider than the limit, the first listed size is returned, and an empty list throws
   * IndexOutOfBoundsException.
   */
  private static Camera.Size getBestCameraSize(List<Camera.Size> sizes, float needRatio,
      int maxWidth) {

    if (maxWidth == 0) {
      maxWidth = Integer.MAX_VALUE;
    }

    float delta = Float.MAX_VALUE;
    Camera.Size selected = null;

    for (Camera.Size size : sizes) {
      if (size.width > maxWidth) continue;
      float sizeRatio = (float) size.height / size.width;
      if (sizeRatio == needRatio) {
        selected = size;
        break;
      }
      float newDelta = Math.abs(needRatio - sizeRatio);
      if (newDelta < delta) {
        delta = newDelta;
        selected = size;
      }
    }

    if (selected == null) selected = sizes.get(0);
    return selected;
  }

  private static String getFlashMode(int mode) {
    // A negative mode leaves a negative remainder and falls to the off case.
    mode %= 3;
    String ret;
    switch (mode) {
      case 0:
        ret = Camera.Parameters.FLASH_MODE_AUTO;
        break;
      case 1:
        ret = Camera.Parameters.FLASH_MODE_ON;
        break;
      default:
        ret = Camera.Parameters.FLASH_MODE_OFF;
        break;
    }
    return ret;
  }

  private Camera.CameraInfo getCameraInfo() {
    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    Camera.getCameraInfo(mCameraId, cameraInfo);
    return cameraInfo;
  }

  /**
   * Does nothing without an open camera, so no callback fires then. The JPEG is written on an
   * AsyncTask, and onPicture is called afterwards on the UI thread, even if the write failed.
   */
  public void takePhoto(final File photoFile, final PhotoCallbacks callbacks) {
    if (mCamera != null) {
      try {
        mCamera.takePicture(new Camera.ShutterCallback() {
          @Override public void onShutter() {
            callbacks.onShutter();
          }
        }, null, new Camera.PictureCallback() {
          // No raw data needed
          @Override public void onPictureTaken(final byte[] bytes, Camera camera) {

            new AsyncTask<Void, Void, Void>() {
              @Override protected Void doInBackground(Void... args) {
                FileOutputStream fos = null;
                try {
                  fos = new FileOutputStream(photoFile);
                  boolean needsWriting = true;

                  // Mirror front camera images before writing
                  if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    try {
                      Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                      Matrix matrix = new Matrix();
                      matrix.preScale(1.0f, -1.0f);
                      Bitmap mirrored =
                          Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix,
                              false);
                      bmp.recycle();
                      mirrored.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                      mirrored.recycle();
                      needsWriting = false;
                    } catch (OutOfMemoryError error) {
                      Analytics.logMessage("Picture size that caused OOM: " + bytes.length);
                      Analytics.logException(error);
                    }
                  }

                  if (needsWriting) {
                    fos.write(bytes);
                  }
                  fos.close();

                  // The EXIF tag is written after the stream is closed, so it edits the finished
                  // file.
                  setExifOrientation(photoFile.getAbsolutePath());
                } catch (IOException e) {
                  Analytics.logException(e);
                } finally {
                  if (fos != null) {
                    try {
                      fos.close();
                    } catch (IOException ignored) {
                    }
                  }
                }
                return null;
              }

              @Override protected void onPostExecute(Void aVoid) {
                callbacks.onPicture();
              }
            }.execute();
          }
        });
      } catch (RuntimeException re) {
        Toast.makeText(getContext(), R.string.camera_could_not_take_picture, Toast.LENGTH_LONG)
            .show();
      }
    }
  }

  /**
   * The camera is unlocked so MediaRecorder can take it over, and relocked if preparing or
   * starting fails. Returns false when no camera is open.
   */
  public boolean startVideoRecording(File output, int maxDuration) {
    boolean success = false;

    if (mCamera != null) {
      mCamera.unlock();

      mVideoProfile = getCamcorderProfile(mCameraId);
      mVideoProfile.audioCodec = MediaRecorder.AudioEncoder.AAC;

      try {
        List<Camera.Size> videoSizes = mCameraParameters.getSupportedVideoSizes();
        if (videoSizes == null) {
          videoSizes = mCameraParameters.getSupportedPreviewSizes();
        }

        // The video size keeps the preview's ratio and is at most twice the profile's frame width,
        // for example 2560 for a 1280-wide 720P profile.
        Camera.Size size = getBestCameraSize(videoSizes, (float) mPreviewSize.height
                / mPreviewSize.width, mVideoProfile.videoFrameWidth * 2
        );

        mRecorder = new MediaRecorder();
        mRecorder.setCamera(mCamera);
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mRecorder.setMaxDuration(maxDuration);
        mRecorder.setProfile(mVideoProfile);
        mRecorder.setVideoSize(size.width, size.height);

        // Device rotation plus preview rotation; for the front camera the sum is reversed. With
        // device rotation 0 and a front preview rotation of 90, the hint is 360 − 90 = 270.
        int rotationOffset = mCurrentOrientation + getPreviewOrientation();

        if (mCurrentCameraType == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          rotationOffset = 360 - rotationOffset;
        }

        mRecorder.setOrientationHint(ImageUtils.normalizeRotation(rotationOffset));
        mRecorder.setOnInfoListener(this);

        mRecordingStopped = false;
        mRecorder.setOutputFile(output.getAbsolutePath());
        mRecorder.prepare();
        mRecorder.start();
        success = true;

      } catch (IOException e) {
        Analytics.logException(e);
        e.printStackTrace();
        mRecorder.reset();
        mRecorder.release();
        mRecorder = null;
        mCamera.lock();
      }
    }
    return success;
  }

  @Override public void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
      // MediaRecorder stops itself at the duration limit, and this flag makes stopVideoRecording
      // skip its own stop call.
      mRecordingStopped = true;
    }
  }

  /**
   * Requires a recorder from a successful startVideoRecording. The recorder is released and the
   * camera relocked even when stop fails, but the result is then false.
   */
  public boolean stopVideoRecording() {
    mVideoProfile = null;
    boolean success = false;
    try {
      if (!mRecordingStopped) {
        mRecorder.stop();
      }
      success = true;
    } catch (RuntimeException re) {
      Analytics.logException(re);
    }
    try {
      mRecorder.reset();
      mRecorder.release();
      mCamera.lock();
    } catch (RuntimeException re) {
      success = false;
    }
    return success;
  }

  public boolean wasInitialized() {
    return mCamera != null;
  }

  private static CamcorderProfile getCamcorderProfile(int cameraId) {
    CamcorderProfile profile = null;
    for (int quality : CAMCORDER_PROFILES) {
      if (CamcorderProfile.hasProfile(cameraId, quality)) {
        profile = CamcorderProfile.get(cameraId, quality);
        break;
      }
    }
    // Thrown outside the try in startVideoRecording, so it reaches the caller.
    if (profile == null) throw new RuntimeException("No Camcorder Profiles supported");
    return profile;
  }

  /**
   * The angle is the device rotation plus 90, or plus 270 for the front camera held at 0 or 180,
   * corrected by the preview rotation minus 90. For a back camera with preview rotation 90 at
   * device rotation 0: 90 + 0 = 90, which gives ROTATE_90. Each EXIF value accepts ±2 degrees; any
   * other angle raises IllegalArgumentException.
   */
  private void setExifOrientation(String path) {
    int orientation = mCurrentOrientation + 90;

    if (mCurrentCameraType == CAMERA_FRONT && (mCurrentOrientation == 0
        || mCurrentOrientation == 180)) {
      orientation = mCurrentOrientation + 270;
    }

    orientation += (getPreviewOrientation() - 90);
    while (orientation < 0) {
      orientation += 360;
    }

    int exifOrientation;
    try {

      orientation %= 360;

      if (orientation >= 0 && orientation <= 2) {
        exifOrientation = ExifInterface.ORIENTATION_NORMAL;
      } else if (orientation >= 88 && orientation <= 92) {
        exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
      } else if (orientation >= 178 && orientation <= 182) {
        exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
      } else if (orientation >= 268 && orientation <= 272) {
        exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
      } else {
        throw new IllegalArgumentException(orientation + " is not a valid orientation)");
      }

      ExifInterface exif = new ExifInterface(path);
      exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
      exif.saveAttributes();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns 0 with no open camera. A back sensor mounted at 90 on a display at ROTATION_0 gives
   * (90 − 0 + 360) % 360 = 90. A front sensor at 270 gives 270, then 360 − 270 = 90 after the
   * mirror step.
   */
  private int getPreviewOrientation() {

    int result = 0;

    if (mCamera != null) {
      initDisplay();

      int rotation = mDisplay.getRotation();
      int degrees = 0;
      final Camera.CameraInfo info = getCameraInfo();

      switch (rotation) {
        case Surface.ROTATION_0:
          degrees = 0;
          break;
        case Surface.ROTATION_90:
          degrees = 90;
          break;
        case Surface.ROTATION_180:
          degrees = 180;
          break;
        case Surface.ROTATION_270:
          degrees = 270;
          break;
      }

      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        result = (info.orientation + degrees) % 360;
        result = (360 - result) % 360; // compensate the mirror
      } else { // back-facing
        result = (info.orientation - degrees + 360) % 360;
      }
    }

    return result;
  }

  private void initDisplay() {
    // The default display is looked up once and cached for later calls.
    if (mDisplay == null) {
      mDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                                                                      .getDefaultDisplay();
    }
  }

  /**
   * onShutter is forwarded from the camera's shutter callback; onPicture follows the background
   * file write.
   */
  public interface PhotoCallbacks {
    void onShutter();
    void onPicture();
  }

  /**
   * Posted on the EventBus each time the normalized device rotation changes.
   */
  public static class OrientationChanged {

    private int mOrientation;

    public OrientationChanged(int orientation) {
      this.mOrientation = orientation;
    }

    public int getOrientation() {
      return mOrientation;
    }
  }
}
