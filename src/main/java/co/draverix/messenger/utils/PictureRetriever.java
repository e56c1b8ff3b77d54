/*
 * Lets the user pick a picture from the gallery, the camera or an optional in-app web image
 * search, optionally crops it, and delivers the outcome as a Bolts Task of a path string.
 * pickPicture asks for the storage permission and then the camera permission through
 * PermissionUtil, then opens a single chooser and finishes its task from an IntentLauncher
 * callback. pickAndCropWithOptions chains that with cropPicture and then deletes the picked file.
 * Results come back through the shared IntentLauncher, so the hosting activity has to pass
 * onActivityResult to its handleResult.
 */
package co.draverix.messenger.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import co.draverix.inbox_utils.PermissionUtil;
import co.draverix.inbox_utils.R;
import co.draverix.inbox_utils.Utils;
import co.draverix.messenger.InboxError;
import co.draverix.messenger.analytics.InboxAnalytics;
import co.draverix.messenger.data.manager.FileManager;
import co.draverix.messenger.ui.activity.FrameActivity;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Helper that allows you to pick a picture and crop it using the Crop library
 */
public class PictureRetriever {
  /**
   * Supplies the activity for permissions, toasts, the chooser and the content resolver, and holds
   * the result callbacks keyed by request code.
   */
  IntentLauncher launcher;

  @Inject
  public PictureRetriever(IntentLauncher launcher) {
    this.launcher = launcher;
  }

  /**
   * Request a picture from the user. Will prompt for gallery/camera and will return the path of
   * the picture on success.
   */
  public Task<String> pickPicture(final boolean includeWebSearch, final boolean allowEmptyState, final String searchTerm) {
    return PermissionUtil.requestPermission(launcher.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
        .b(new Continuation<Void, Task<Void>>() {
          @Override
          public Task<Void> then(Task<Void> task) throws Exception {
            // When the storage request's task reports e(), a rationale toast is shown and Task.i()
            // is returned, so the camera permission is not requested.
            if (task.e()) {
              Toast.makeText(launcher.getActivity(), R.string.permission_rational_photos, Toast.LENGTH_SHORT).show();
              return Task.i();
            } else {
              return PermissionUtil.requestPermission(launcher.getActivity(), Manifest.permission.CAMERA)
                  .b(new Continuation<Void, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Void> task) throws Exception {
                      if (task.e()) {
                        Toast.makeText(launcher.getActivity(), R.string.permission_rational_camera, Toast.LENGTH_SHORT).show();
                        return Task.i();
                      } else {
                        return Task.a((Void) null);
                      }
                    }
                  });
            }
          }
        })
        .d(new Continuation<Void, Task<String>>() {
          @Override
          public Task<String> then(Task<Void> task) throws Exception {
            // Create temporary file
            final File tempFile = FileManager.createTempFileInShared();
            // The temp file exists before the chooser opens because the camera intent needs its
            // Uri as output; gallery picks are later copied into the same file.
            DataUtils.ensureParentDirs(tempFile);

            // Create gallery intent
            final Intent galleryPicker = new Intent(Intent.ACTION_GET_CONTENT);
            galleryPicker.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            galleryPicker.addCategory(Intent.CATEGORY_OPENABLE);
            galleryPicker.setType("image/*");

            List<Parcelable> extraIntents = new ArrayList<>();

            // Create camera intent
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A camera app writes the photo straight into tempFile, so its result may carry no
            // data and falls to the default Camera branch below.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            extraIntents.add(cameraIntent);

            // Create image search intent
            if (includeWebSearch) {
              Intent imageWebSearchIntent = new Intent(launcher.getActivity(), FrameActivity.class);
              imageWebSearchIntent.putExtra("location", "ImageWebSearchFragment");
              imageWebSearchIntent.putExtra("allow_empty_state", allowEmptyState);
              imageWebSearchIntent.putExtra("search_term", searchTerm);
              extraIntents.add(imageWebSearchIntent);
            }

            // Create initial chooser
            Intent chooserIntent = Intent.createChooser(galleryPicker, launcher.getActivity().getString(R.string.select_picture_title));
            // The chooser lists gallery apps for galleryPicker and adds the camera and optional
            // search intents as extra entries.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[0]));

            Log.d("PictureRetriever", "Starting intent chooser");
            // The chooser is launched under request code 44532, and this task ends only when that
            // result reaches IntentLauncher.handleResult.
            final Task<String>.TaskCompletionSource completion = Task.b();
            // Launch intent chooser
            launcher.startActivityForResult(chooserIntent, 44532, new IntentLauncher.Callback() {
              @Override
              public void onResult(int resultCode, Intent data) {
                Log.d("PictureRetriever", "Result received");
                if (resultCode == Activity.RESULT_CANCELED) {
                  Log.d("PictureRetriever", "Request cancelled");
                  completion.c();
                } else {
                  // Any non-cancelled result that carries neither a search Uri nor gallery data is
                  // counted as a camera shot already written to tempFile.
                  String source = "Camera";
                  if (data != null) {
                    // A web search result supplies its own Uri string, which is returned as is
                    // instead of the temp file path.
                    if (data.hasExtra("iwsf_picture_uri")) {
                      completion.b(data.getStringExtra("iwsf_picture_uri"));
                      logGalleryPictureAdded("Web search");
                      return;
                    } else {
                      Uri selectedImage = data.getData();
                      if (selectedImage != null) {
                        // Gallery content is copied into tempFile so the caller gets a local file
                        // path whatever the source; on an IOException the task gets an InboxError
                        // and no analytics event is sent.
                        try (InputStream in = launcher.getActivity().getContentResolver().openInputStream(data.getData());
                             OutputStream out = new FileOutputStream(tempFile)) {
                          Utils.copyStream(in, out);
                          source = "Gallery";
                        } catch (IOException e) {
                          e.printStackTrace();
                          completion.b(InboxError.fromException(e));
                          return;
                        }
                      }
                    }
                  }

                  logGalleryPictureAdded(source);
                  completion.b(tempFile.getAbsolutePath());
                }
              }
            });
            return completion.a();
          }
        });
  }

  /**
   * Sends one analytics event per picked picture, tagged with the group flag and the source:
   * Camera, Gallery or Web search.
   */
  final void logGalleryPictureAdded(final String source) {
    InboxAnalytics.trackEvent("Chat_AddGalleryPictureToCanvas_Tapped", "Group", InboxAnalytics.isGroup(), "Source", source);
  }

  public Task<String> pickAndCrop(final boolean includeWebSearch,
                   final int aspectX,
                   final int aspectY) {
    // Allows the web search empty state and passes no preset search term.
    return pickAndCropWithOptions(includeWebSearch, true, null, aspectX, aspectY);
  }

  public Task<String> pickAndCropWithOptions(final boolean includeWebSearch,
                                             final boolean allowEmptyState,
                                             final String searchTerm,
                                             final int aspectX,
                                             final int aspectY) {
    final Capture<String> pickedPicturePath = new Capture<>();
    return pickPicture(includeWebSearch, allowEmptyState, searchTerm)
        .d(new Continuation<String, Task<String>>() {
          @Override
          public Task<String> then(Task<String> task) throws Exception {
            // The same path string goes to cropPicture as its input and into pickedPicturePath,
            // whose a() value the next step uses to delete the picked file.
            pickedPicturePath.a(task.f());
            return cropPicture(task.f(), aspectX, aspectY);
          }
        })
        .b(new Continuation<String, Task<String>>() {
          @Override
          public Task<String> then(Task<String> task) throws Exception {
            // Removes the intermediate picked picture so only the cropped file remains; the
            // incoming task is returned unchanged, so its result or error reaches the caller.
            if (pickedPicturePath.a() != null) {
              new File(pickedPicturePath.a()).delete();
            }
            return task;
          }
        });
  }

  private Task<String> cropPicture(String originalFilePath, final int aspectX, final int aspectY) {
    Uri inputFile = Uri.fromFile(new File(originalFilePath));
    // The crop output goes to a fresh temp file, separate from the picked file that the chain
    // deletes afterwards.
    final File outFile = FileManager.createTempFile(launcher.getActivity(), null);
    DataUtils.ensureParentDirs(outFile);
    Uri outputFile = Uri.fromFile(outFile);
    // Only a callback is registered here, with no launch through the launcher, since the Crop call
    // below starts its own activity.
    final Task<String>.TaskCompletionSource completion = Task.b();
    // 6709 is the request code the Crop library uses for its result
    launcher.registerCallback(6709, new IntentLauncher.Callback() {
      @Override
      public void onResult(int resultCode, Intent data) {
        Log.d("PictureRetriever", "Received cropped result: " + outFile.getAbsolutePath());
        // Any result other than cancel or 404 counts as success, and the path of outFile becomes
        // the result.
        if (resultCode == Activity.RESULT_CANCELED) {
          completion.c();
        } else if (resultCode == 404) {
          completion.b(InboxError.withCode(-4003, "Crop Failed"));
        } else {
          completion.b(outFile.getAbsolutePath());
        }
      }
    });

    // The callback is registered before this call so that a crop result arriving under 6709
    // already finds it in the launcher's map.
    Crop.a(inputFile, outputFile).a(aspectX, aspectY).a(launcher.getActivity());

    return completion.a();
  }
}
