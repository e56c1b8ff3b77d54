/*
 * Map-ready callback that stores the delivered GoogleMap on the chat screen view. It then passes
 * that map a camera update that CameraUpdateFactory builds from 13.0f.
 */
package co.draverix.messenger.ui.view.screen;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

class ChatScreenView$2 implements OnMapReadyCallback {
    final ChatScreenView view;

    ChatScreenView$2(final ChatScreenView view) {
        this.view = view;
    }
    
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.view.googleMap = googleMap;
        this.view.googleMap.a(CameraUpdateFactory.a(13.0f));
    }
}
