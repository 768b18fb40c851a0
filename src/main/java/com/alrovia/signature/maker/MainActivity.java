/*
 * Shows the menu layout and registers the activity itself as click listener for both buttons;
 * onClick tells them apart by view id and starts the matching editor, ignoring any other id.
 */
package com.alrovia.signature.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu, opened by the splash: one button for the text signature editor, one for the drawing
 * pad.
 */
public class MainActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.textSignatureBtn).setOnClickListener(this);
        findViewById(R.id.drawSignatureBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.textSignatureBtn:
            // The menu is not finished here, so it stays beneath the editor it opens.
            startActivity(new Intent(this, StanderdActivity.class));
            break;
        case R.id.drawSignatureBtn:
            startActivity(new Intent(this, CustomSignatureActivity.class));
            break;
        }
    }
}
