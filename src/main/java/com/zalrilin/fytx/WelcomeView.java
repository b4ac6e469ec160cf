/*
 * Launch splash screen that shows the logo on a white background for two seconds, then starts
 * fytx2 and closes itself. It stores the launching intent's data string in a static field, which
 * ZALRILINInterface later reads while initializing the SDK. If the activity was only brought to
 * the front of an existing task, it finishes at once, without showing anything or touching that
 * field.
 */
package com.zalrilin.fytx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmebex.sanguo15.R;

public class WelcomeView extends Activity {
    public static String pullupInfo;
    private boolean mRepeatCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // an instance is already running
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.i("sdk", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            this.mRepeatCreate = true;
            finish();
            return;
        }
        // Null when the launching intent carries no data; the SDK init then receives a null
        // pullup_info.
        pullupInfo = getIntent().getDataString();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        LinearLayout layout = new LinearLayout(this);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(lp);
        layout.setBackgroundColor(Color.WHITE);
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.logo);
        layout.addView(view);
        setContentView(layout);
        // Handler bound to the main looper; finishing after startActivity removes the splash from
        // the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WelcomeView.this.startActivity(new Intent(WelcomeView.this, fytx2.class));
                WelcomeView.this.finish();
            }
        }, 2000L);
    }
}
