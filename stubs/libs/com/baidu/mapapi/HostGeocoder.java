// Stand-in only, not a Baidu SDK class: the host's android.location.Geocoder, which the Baidu location
// and search stand-ins ask for addresses in place of Baidu's servers. One Geocoder serves the process,
// made from the first context given (SDKInitializer.initialize or a LocationClient); a test sets its
// answers through Robolectric's ShadowGeocoder.
package com.baidu.mapapi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

public final class HostGeocoder {

    /** Receives the addresses found, on the main thread; empty when there are none. */
    public interface Answer {
        void onAddresses(List<Address> addresses);
    }

    private static final int MAX_RESULTS = 10;
    private static Geocoder sGeocoder;

    private HostGeocoder() {
    }

    /** The process's Geocoder, made from context the first time; null while no context has been given. */
    public static synchronized Geocoder get(Context context) {
        if (sGeocoder == null && context != null) {
            sGeocoder = new Geocoder(context.getApplicationContext());
        }
        return sGeocoder;
    }

    /** Asks for the addresses at a point (name null) or of a place name. */
    public static void find(String name, double latitude, double longitude, final Answer answer) {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<Address> none = new ArrayList<>();
        Geocoder geocoder = get(null);
        try {
            if (geocoder == null) {
                main.post(() -> answer.onAddresses(none));
            } else if (Build.VERSION.SDK_INT >= 33) {
                Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        main.post(() -> answer.onAddresses(addresses));
                    }

                    @Override
                    public void onError(String message) {
                        main.post(() -> answer.onAddresses(none));
                    }
                };
                if (name == null) {
                    geocoder.getFromLocation(latitude, longitude, MAX_RESULTS, listener);
                } else {
                    geocoder.getFromLocationName(name, MAX_RESULTS, listener);
                }
            } else {
                List<Address> found = name == null ? geocoder.getFromLocation(latitude, longitude, MAX_RESULTS)
                        : geocoder.getFromLocationName(name, MAX_RESULTS);
                main.post(() -> answer.onAddresses(found != null ? found : none));
            }
        } catch (IOException | IllegalArgumentException e) {
            // no geocoding service or no network: nothing found
            main.post(() -> answer.onAddresses(none));
        }
    }
}
