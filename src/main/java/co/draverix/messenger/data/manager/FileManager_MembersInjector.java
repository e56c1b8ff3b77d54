package co.draverix.messenger.data.manager;

import co.draverix.messenger.network.rest.service.ContentRestService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FileManager's content upload and download service fields from providers after construction.
 */
public final class FileManager_MembersInjector implements MembersInjector<FileManager> {
  private final Provider<ContentRestService.Upload> mContentRestUploadServiceProvider;

  private final Provider<ContentRestService.Download> mContentRestDownloadServiceProvider;

  public FileManager_MembersInjector(Provider<ContentRestService.Upload> mContentRestUploadServiceProvider, Provider<ContentRestService.Download> mContentRestDownloadServiceProvider) {  
    assert mContentRestUploadServiceProvider != null;
    this.mContentRestUploadServiceProvider = mContentRestUploadServiceProvider;
    assert mContentRestDownloadServiceProvider != null;
    this.mContentRestDownloadServiceProvider = mContentRestDownloadServiceProvider;
  }

  public static MembersInjector<FileManager> create(Provider<ContentRestService.Upload> mContentRestUploadServiceProvider, Provider<ContentRestService.Download> mContentRestDownloadServiceProvider) {  
    return new FileManager_MembersInjector(mContentRestUploadServiceProvider, mContentRestDownloadServiceProvider);
  }

  @Override public final void injectMembers(FileManager instance) {  
    // Only injectMembers rejects a null instance. The static inject methods below fail with a
    // NullPointerException on null instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls fresh values from the providers, so repeated injection may replace earlier
    // services.
    instance.mContentRestUploadService = mContentRestUploadServiceProvider.get();
    instance.mContentRestDownloadService = mContentRestDownloadServiceProvider.get();
  }

  public static void injectMContentRestUploadService(FileManager instance, Provider<ContentRestService.Upload> mContentRestUploadServiceProvider) {  
    instance.mContentRestUploadService = mContentRestUploadServiceProvider.get();
  }

  public static void injectMContentRestDownloadService(FileManager instance, Provider<ContentRestService.Download> mContentRestDownloadServiceProvider) {  
    instance.mContentRestDownloadService = mContentRestDownloadServiceProvider.get();
  }
}
