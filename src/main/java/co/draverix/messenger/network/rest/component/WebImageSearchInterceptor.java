/*
 * Adds an iso query parameter holding the device country code, or US when LocaleUtil returns null
 * or an empty string, and then the parent's user data headers.
 */
package co.draverix.messenger.network.rest.component;

import android.text.TextUtils;

import co.draverix.messenger.utils.LocaleUtil;

import retrofit.RequestInterceptor;

public class WebImageSearchInterceptor extends UserDataInterceptor {

    public WebImageSearchInterceptor() {
        super();
    }

    @Override
    public void intercept(RequestInterceptor.RequestFacade request) {
        final String iso = LocaleUtil.getCountryIso();
        request.addQueryParam("iso", TextUtils.isEmpty(iso) ? "US" : iso);
        super.intercept(request);
    }
}
