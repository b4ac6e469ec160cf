/*
 * Creates the channel, publishes it in UnionCommon.unionInterface for the game's calls and then
 * starts the SDK; onDestroy unregisters the channel's SDK receiver.
 */
package com.zalrilin.fytx;

import android.app.Activity;
import android.os.Bundle;

public class fytx2 extends Activity {
    private ZALRILINInterface channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.channel = new ZALRILINInterface(this);
        UnionCommon.unionInterface = this.channel;
        this.channel.initSDK();
    }

    @Override
    protected void onDestroy() {
        this.channel.unregisterSDKEventReceiver();
        super.onDestroy();
    }
}
