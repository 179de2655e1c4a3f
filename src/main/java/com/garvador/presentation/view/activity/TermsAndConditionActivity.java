/*
 * Shows the terms text by reading a raw resource into a string and loading it as HTML into a web
 * view. The read copies the stream into memory one byte at a time until the stream ends.
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RawRes;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.garvador.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TermsAndConditionActivity extends AppCompatActivity {

    WebView webView;

    public static Intent newIntent(Context context) {
        return new Intent(context, TermsAndConditionActivity.class);
    }

    private String readRawResource(@RawRes int res) {
        android.content.res.Resources resources = getResources();
        InputStream inputStream = resources.openRawResource(res);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            // read returns -1 at the end of the stream, which ends the loop. An IOException is
            // logged, and the bytes read so far are returned.
            i = inputStream.read();
            while (i != -1)
            {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // toString decodes the bytes with the platform default charset.
        return byteArrayOutputStream.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        webView = findViewById(R.id.webViewTC);
        // The string is passed in as data with a text/html type, so no URL is loaded.
        webView.loadData(readRawResource(R.raw.terms), "text/html", "utf-8");
        webView.setHorizontalScrollBarEnabled(false);
    }
}
