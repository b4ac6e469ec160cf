package com.zalrilin.fytx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelmebex.sanguo15.R;

public class WelcomeView extends Activity {
    public static String pullupInfo;
    private boolean mRepeatCreate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT: an instance is already running
        if ((getIntent().getFlags() & 0x400000) != 0) {
            Log.i("sdk", "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            this.mRepeatCreate = true;
            finish();
            return;
        }
        Intent intent = getIntent();
        pullupInfo = intent.getDataString();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        lp.gravity = 17;
        LinearLayout framelayout = new LinearLayout(this);
        framelayout.setGravity(17);
        framelayout.setLayoutParams(lp);
        framelayout.setBackgroundColor(-1);
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.logo);
        framelayout.addView(view);
        setContentView(framelayout);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent2 = new Intent(WelcomeView.this, fytx2.class);
                WelcomeView.this.startActivity(intent2);
                WelcomeView.this.finish();
            }
        }, 2000L);
    }
}
