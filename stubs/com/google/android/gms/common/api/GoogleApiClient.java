// Stand-in for Google Play services, a host program on the phone that can't be had here:
// only the members that the app calls. The client keeps whether it is connected and logs each change (tag AppIndex).
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public class GoogleApiClient {

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects at once, while the real client connects asynchronously and reports through
     * callbacks.
     */
    public void connect() {
        connected = true;
        Log.i("AppIndex", "client connected");
    }

    public void disconnect() {
        connected = false;
        Log.i("AppIndex", "client disconnected");
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
