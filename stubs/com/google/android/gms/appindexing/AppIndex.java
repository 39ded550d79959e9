// Stand-in for Google Play services' App Indexing: start and end each log one line (tag AppIndex)
// with the action, its thing and whether the client is connected.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {

    public static final Object API = "AppIndex.API";

    public static final class AppIndexApi {

        /**
         * Only logs a line and returns nothing, while Play services records the action and returns
         * a PendingResult.
         */
        public static void start(GoogleApiClient client, Action action) {
            log("start", client, action);
        }

        public static void end(GoogleApiClient client, Action action) {
            log("end", client, action);
        }

        private static void log(String what, GoogleApiClient client, Action action) {
            Log.i("AppIndex", what + " " + action.type + " " + action.status + " " + action.object.name + " " + action.object.url
                    + " connected=" + client.isConnected());
        }
    }
}
