package co.draverix.messenger.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import co.draverix.messenger.InboxApp;
import co.draverix.messenger.TestApp;
import co.draverix.messenger.data.entity.LocalUser;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;
import unnamed.Handlers;

/** The background location service: fixes reach the server, boot starts it again. */
@RunWith(RobolectricTestRunner.class)
public class InboxLocationServiceTest {
    private StubServer server;
    private InboxLocationService service;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The running service the app binds to (Play services, which would feed it fixes, does
        // not run here: the test hands it fixes as the fused provider does).
        service = Robolectric.setupService(InboxLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, InboxLocationService.class),
                service.onBind(null));
    }

    @After
    public void tearDown() throws Exception {
        InboxApp.getAppComponent().socketClient().disconnect(true);
        server.stop();
    }

    private static Location at(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        return location;
    }

    private double lat(String user) {
        return server.get("user:location/" + user + "/lat").getAsDouble();
    }

    /** Signs in and waits until the app has handed the bound service its account. */
    private LocalUser signIn(String phone) throws Exception {
        LocalUser me = TestApp.signIn(server, phone, "Me");
        TestApp.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return me.userId.equals(RuntimeEnvironment.getApplication()
                    .getSharedPreferences("inboxServiceSettings", 0).getString("inbox_user_id", null));
        });
        return me;
    }

    @Test
    public void fixesReachTheServerAndBootRestartsTheService() throws Exception {
        LocalUser me = signIn("+15551400201");

        service.onLocationChanged(at(52.52, 13.40));
        TestApp.idleUntil(() -> server.get("user:location/" + me.userId) != null);
        assertEquals(52.52, lat(me.userId), 1e-6);
        assertEquals(13.40, server.get("user:location/" + me.userId + "/lng").getAsDouble(), 1e-6);

        // A move of some kilometres is sent again.
        service.onLocationChanged(at(52.60, 13.40));
        TestApp.idleUntil(() -> lat(me.userId) > 52.59);

        // After a reboot the system's BOOT_COMPLETED starts the service again.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(InboxLocationService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void scheduledRequestWaitsForTheLocationClientToConnect() throws Exception {
        // Permission is granted, but the location client is not connected (Play services does
        // not run here, as on a device where it is still connecting): the request the service
        // scheduled at its start must not register on it and stop the service's thread.
        signIn("+15551400203");
        Looper locInit = Handlers.getBackgroundHandler("locInit").getLooper();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        shadowOf(locInit).idle();
        assertTrue(locInit.getThread().isAlive());
    }

    @Test
    public void smallMovesAndOptedOutUsersAreNotSent() throws Exception {
        LocalUser me = signIn("+15551400202");
        service.onLocationChanged(at(48.85, 2.35));
        TestApp.idleUntil(() -> server.get("user:location/" + me.userId) != null);

        // While the app is bound to the service, moves under 50 m are kept back (some 20 m here).
        service.onLocationChanged(at(48.85018, 2.35));
        Location sent = ReflectionHelpers.getField(service, "lastSentLocation");
        assertEquals(48.85, sent.getLatitude(), 1e-9);

        // Opting out of Nearby stops the updates altogether.
        InboxApp.getAppComponent().nearbyManager().setHasUserOptedOut(true);
        TestApp.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return RuntimeEnvironment.getApplication().getSharedPreferences("inboxServiceSettings", 0)
                    .getBoolean("inbox_nearby_opt_out", false);
        });
        service.onLocationChanged(at(40.71, -74.0));
        sent = ReflectionHelpers.getField(service, "lastSentLocation");
        assertEquals(48.85, sent.getLatitude(), 1e-9);
        assertEquals(48.85, lat(me.userId), 1e-6);
    }
}
