// Stand-in for CaptureActivity of the classic zxing QR scanner module (a local module / JitPack fork built on
// com.google.zxing:core, not served by any registry). The camera is a device not rebuilt here, so nothing is
// scanned: the activity answers at once with the module's scan result code 161 (RESULT_CODE_QR_SCAN, the code the
// app's web result handler waits for) and extra "qr_scan_result" = the text of the Java system property
// "scan.text", or RESULT_CANCELED when that property is unset. Declared in src/main/AndroidManifest.xml.
package com.google.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static final int RESULT_CODE_QR_SCAN = 0xA1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = System.getProperty("scan.text");
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("qr_scan_result", text);
            setResult(RESULT_CODE_QR_SCAN, result);
        }
        finish();
    }
}
