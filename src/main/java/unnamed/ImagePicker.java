/*
 * Lets the user take an image from the gallery, the camera or, optionally, an in-app web search,
 * then crops it square and resolves with the cropped file's path. A bolts task chain runs the
 * steps in order: storage permission, then camera permission, then the chooser, the crop and a
 * final cleanup. Each onSuccessTask step runs only if the one before succeeded, so a refusal or a
 * cancelled screen passes straight through. Screen results reach listeners registered with the
 * launcher under each request code. pickedPathHolder carries the picked path from the crop step to
 * the cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.widget.Toast;

import co.draverix.inbox_views.R;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class ImagePicker {
   /**
    * Request codes that route each activity result to the listener registered for that step.
    */
   private static final int IMAGE_CROP = 6709;
   private static final int SELECT_PICTURE = 44532;
   ActivityResultLauncher host;

   @Inject
   public ImagePicker(ActivityResultLauncher host) {
      this.host = host;
   }

   public final Task<String> pickImage(final boolean allowWebSearch, final boolean allowEmptyState, final String searchTerm) {
      final Capture<Object> pickedPathHolder = new Capture<>();
      // Storage permission is asked first and camera permission only after it is granted. A
      // refusal of either shows a rationale toast and cancels the chain.
      return PermissionUtils.requestPermission(this.host.activity, "android.permission.READ_EXTERNAL_STORAGE").continueWithTask(new Continuation() {
         @Override
         public final Task then(Task task) throws Exception {
            if(task.isCancelled()) {
               Toast.makeText(host.activity, R.string.permission_rational_photos, Toast.LENGTH_SHORT).show();
               return Task.cancelled();
            } else {
               return PermissionUtils.requestPermission(host.activity, "android.permission.CAMERA").continueWithTask(new Continuation() {
                  @Override
                  public final Task then(Task task) throws Exception {
                     if(task.isCancelled()) {
                        Toast.makeText(host.activity, R.string.permission_rational_camera, Toast.LENGTH_SHORT).show();
                        return Task.cancelled();
                     } else {
                        return Task.forResult((Object)null);
                     }
                  }
               });
            }
         }
      }).onSuccessTask(new Continuation() {
         @Override
         public final Task then(final Task task) throws Exception {
            // The camera app writes its capture straight into this file and gallery content is
            // copied into it, so both sources end up at one path.
            final File file = FileManager.createTempFileInShared();
            MediaUtils.ensureParentDirs(file);
            Intent pickIntent = new Intent("android.intent.action.GET_CONTENT");
            pickIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            pickIntent.addCategory("android.intent.category.OPENABLE");
            pickIntent.setType("image/*");
            List initialIntents = new ArrayList();
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            cameraIntent.putExtra("output", Uri.fromFile(file));
            initialIntents.add(cameraIntent);
            if(allowWebSearch) {
               Intent webSearchIntent = new Intent(host.activity, FrameActivity.class);
               webSearchIntent.putExtra("location", "ImageWebSearchFragment");
               webSearchIntent.putExtra("allow_empty_state", allowEmptyState);
               webSearchIntent.putExtra("search_term", searchTerm);
               initialIntents.add(webSearchIntent);
            }

            Intent chooser = Intent.createChooser(pickIntent, host.activity.getString(R.string.select_picture_title));
            // The camera intent and the web-search intent are offered beside the content picker in
            // a single chooser.
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])initialIntents.toArray(new Parcelable[0]));
            final TaskCompletionSource completionSource = new TaskCompletionSource();
            // The listener goes to the launcher with the request code, so the chooser's result
            // completes completionSource.
            host.startForResult(chooser, SELECT_PICTURE, new ActivityResultLauncher.OnResultListener() {
               @Override
               public final void onResult(int resultCode, Intent data) {
                  if(resultCode == Activity.RESULT_CANCELED) {
                     completionSource.setCancelled();
                  } else {
                     String source = "Camera";
                     if (data != null) {
                        // A web-search result carries its own URI string in this extra and becomes
                        // the result as is, leaving the temp file untouched.
                        if(data.hasExtra("iwsf_picture_uri")) {
                           completionSource.setResult(data.getStringExtra("iwsf_picture_uri"));
                           Analytics.trackEventWithArgs("Chat_AddGalleryPictureToCanvas_Tapped", "Group", Boolean.valueOf(Analytics.initialized), "Source", "Web search");
                           return;
                        }

                        // With no data URI, or no data at all, the source is taken to be the
                        // camera, which has already filled the file.
                        if(data.getData() != null) {
                           try (InputStream input = host.activity.getContentResolver().openInputStream(data.getData());
                                OutputStream output = new FileOutputStream(file)) {
                              ImageUtils.copyStream(input, output);
                              source = "Gallery";
                           } catch (IOException e) {
                              e.printStackTrace();
                              completionSource.setError(InboxError.fromException(e));
                              return;
                           }
                        }
                     }
                     Analytics.trackEventWithArgs("Chat_AddGalleryPictureToCanvas_Tapped", "Group", Boolean.valueOf(Analytics.initialized), "Source", source);
                     completionSource.setResult(file.getAbsolutePath());
                  }
               }
            });
            return completionSource.getTask();
         }
      }).onSuccessTask(new Continuation() {
         @Override
         public final Task then(Task result) throws Exception {
            // This is the first point where the picked path is known. If the chain stopped
            // earlier, the holder stays empty and the cleanup deletes nothing.
            pickedPathHolder.set(result.getResult());
            String sourcePath = (String) result.getResult();
            Uri sourceUri = Uri.fromFile(new File(sourcePath));
            // The crop writes into a fresh temp file separate from the picked one, so deleting the
            // picked file later leaves the result intact.
            File croppedFile = FileManager.createTempFile(host.activity, (String)null);
            MediaUtils.ensureParentDirs(croppedFile);

            final File file = croppedFile;
            Uri destUri = Uri.fromFile(croppedFile);
            final TaskCompletionSource tcs = new TaskCompletionSource();
            // The listener is registered in host.callbacks before the crop activity starts, so the
            // IMAGE_CROP result finds it. Unlike the chooser, this launch goes straight through
            // the activity.
            host.callbacks.put(IMAGE_CROP, new ActivityResultLauncher.OnResultListener() {
               @Override
               public final void onResult(int resultCode, Intent data) {
                  new StringBuilder("Received cropped result: ").append(file.getAbsolutePath());
                  if(resultCode == Activity.RESULT_CANCELED) {
                     tcs.setCancelled();
                  } else if(resultCode == Crop.RESULT_ERROR) {
                     // Crop.RESULT_ERROR becomes an InboxError with code -4003.
                     tcs.setError(InboxError.create(-4003, "Crop Failed"));
                  } else {
                     tcs.setResult(file.getAbsolutePath());
                  }
               }
            });
            Activity activity = host.activity;
            Intent cropIntent = Crop.of(sourceUri, destUri).getIntent(activity);
            // aspect_x and aspect_y of 1 request a square crop.
            cropIntent.putExtra("aspect_x", 1);
            cropIntent.putExtra("aspect_y", 1);
            cropIntent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(cropIntent, IMAGE_CROP);
            return tcs.getTask();
         }
      }).continueWithTask(new Continuation() {
         // continueWithTask runs on success, error and cancellation alike. It returns the same
         // task, so that outcome reaches the caller unchanged.
         @Override
         public final Task then(Task task) throws Exception {
            // Remove the intermediate picked file once cropping is done
            if(pickedPathHolder.get() != null) {
               (new File((String)pickedPathHolder.get())).delete();
            }

            return task;
         }
      });
   }
}
