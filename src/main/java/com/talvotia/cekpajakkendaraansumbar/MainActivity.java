/*
 * Shows the menu layout and gives each of four buttons a listener that starts its own activity and
 * then finishes the menu.
 */
package com.talvotia.cekpajakkendaraansumbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The menu: the check form and the three info pages. A button opens its screen and closes the
 * menu, as those screens reopen it when they go back.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        open(R.id.btnCekPajak, MainActivity2.class);
        open(R.id.btnInfo, MainActivity3.class);
        open(R.id.btnDefinisi, MainActivity5.class);
        open(R.id.btnObsub, MainActivity6.class);
    }

    /**
     * Binds one button id to one activity class; screen is final so the anonymous listener can
     * capture it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, screen));
                // Called after startActivity, so the menu is already finishing when the click
                // returns, which AppTest checks.
                finish();
            }
        });
    }
}
