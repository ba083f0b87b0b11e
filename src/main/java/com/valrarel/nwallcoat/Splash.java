/*
 * Launch screen that spins the logo with the rotate animation. After about two seconds, a
 * background thread opens Login and finishes this activity, so pressing back does not return here.
 */
package com.valrarel.nwallcoat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends Activity {

    // Views
    TextView textView;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        imageView = (ImageView) findViewById(R.id.imgview);

        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);

        imageView.startAnimation(rotation);

        // Waiting on a separate thread keeps the main thread free for the animation. startActivity
        // and finish are then called from this thread.
        Thread background = new Thread() {
            @Override
            public void run() {

                try {

                    sleep(2 * 1000);
                    Intent i = new Intent(getApplicationContext(), Login.class);
                    startActivity(i);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        background.start();
    }
}
