// Stand-in for the resource ids of the barcode scanner view (com.journeyapps:zxing-android-embedded,
// package com.google.zxing.client.android): not served as a jar here. Plain message ids in a
// package id (0x7e) that no app resource uses.
package com.google.zxing.client.android;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int zxing_decode_failed = 0x7e0b0001;
        public static final int zxing_decode_succeeded = 0x7e0b0002;
        public static final int zxing_possible_result_points = 0x7e0b0003;

        private id() {
        }
    }
}
