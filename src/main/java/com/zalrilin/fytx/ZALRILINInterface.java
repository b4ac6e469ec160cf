/*
 * Connects the game's UnionInterface to the UC game SDK, covering init, login, paid recharge and
 * exit. initSDK registers an event receiver and starts SDK init. The init-success event sets a
 * flag and opens login, the login-success event passes the session id to UnionCommon, and an init
 * failure simply restarts init. A recharge first posts the amount and the account id taken from
 * receiveMsg to a sign server on a worker thread. The returned sign is handed through payHandler
 * to UCGameSdk.pay. The exit event finishes the activity, goes to the home screen and kills the
 * process.
 */
package com.zalrilin.fytx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.zalrilin.push.GetHttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZALRILINInterface implements UnionInterface {
    /**
     * Created in initSDK before the receiver is registered, so it exists by the time any SDK event
     * handler posts to it.
     */
    private Handler handler;
    private Activity activity = null;
    private String sign_url = "http://sign.example/service/query/uc";
    /**
     * Stays -1 until receiveMsg parses an account id, so a recharge before that message sends
     * accountId -1.
     */
    private int uid = -1;
    /**
     * Set only on the main looper after the init-success event; openLogin does nothing while it is
     * false.
     */
    boolean isInitSuccess = false;
    /**
     * Bound to the looper of the thread that constructs this object; it receives the sign from the
     * recharge worker thread so that pay runs there. A message with an empty or missing sign is
     * dropped, and a missing amount falls back to 10.
     */
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String sign = bundle.getString("sign", "");
            int money = bundle.getInt("amount", 10);
            if (!TextUtils.isEmpty(sign)) {
                SDKParams sdkParams = new SDKParams();
                // Reuses the same three values posted to the sign server in openRecharge, so the
                // payment parameters match what was signed.
                sdkParams.put("callbackInfo", String.valueOf(UnionCommon.serverId));
                sdkParams.put("amount", String.valueOf(money));
                sdkParams.put("accountId", String.valueOf(ZALRILINInterface.this.uid));
                sdkParams.put("signType", "MD5");
                sdkParams.put("sign", sign);
                try {
                    UCGameSdk.defaultSdk().pay(ZALRILINInterface.this.activity, sdkParams);
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    SDKEventReceiver receiver = new SDKEventReceiver() {
        @Subscribe(event = 1)
        private void onInitSucc() {
            // Posted to the main-looper handler so that the flag write and the login call happen
            // on that thread.
            ZALRILINInterface.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    ZALRILINInterface.this.isInitSuccess = true;
                    ZALRILINInterface.this.openLogin();
                }
            });
        }

        @Subscribe(event = 2)
        private void onInitFailed(String data) {
            Log.e("sdk", data);
            // Restarts init immediately, with no delay or retry limit, so repeated failures loop
            // through this handler.
            ZALRILINInterface.this.ucNetworkAndInitUCGameSDK();
        }

        @Subscribe(event = 4)
        private void onLoginSucc(String sid) {
            // The session id from the SDK is passed as the second argument, with "1" first and an
            // empty third argument.
            UnionCommon.loginGame("1", sid, "");
        }

        @Subscribe(event = 5)
        private void onLoginFailed(String desc) {
        }

        @Subscribe(event = 13)
        private void onLogoutSucc() {
        }

        @Subscribe(event = 14)
        private void onLogoutFailed() {
        }

        @Subscribe(event = 15)
        private void onExit(String desc) {
            // Finishes the activity and unregisters the receiver before going to the home screen;
            // killProcess then ends the app, so nothing after it runs.
            ZALRILINInterface.this.activity.finish();
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(ZALRILINInterface.this.receiver);
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ZALRILINInterface.this.activity.startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        @Subscribe(event = 16)
        private void onExitCanceled(String desc) {
        }
    };

    /**
     * Sets the two UnionCommon exit flags as soon as the object is built, before initSDK is
     * called.
     */
    public ZALRILINInterface(Activity act) {
        this.activity = act;
        UnionCommon.doSomethingbeforeExit = true;
        UnionCommon.ShowExitView = false;
    }

    public void ucNetworkAndInitUCGameSDK() {
        ucSdkInit();
    }

    /**
     * Builds the landscape game parameters from UCSdkConfig and adds the pullup data saved by
     * WelcomeView. If the activity is missing, init fails and the exception is only printed, so no
     * init event can be expected.
     */
    private void ucSdkInit() {
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setCpId(UCSdkConfig.cpId);
        gameParamInfo.setGameId(UCSdkConfig.gameId);
        gameParamInfo.setServerId(UCSdkConfig.serverId);
        gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        Log.e("sdk", "fytx2.pullupInfo =  " + WelcomeView.pullupInfo);
        sdkParams.put("pullup_info", WelcomeView.pullupInfo);
        sdkParams.put("debugMode", UCSdkConfig.debugMode);
        try {
            UCGameSdk.defaultSdk().initSdk(this.activity, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initSDK() {
        // The order matters here. The handler must exist and the receiver must be registered
        // before init starts, or the init events would reach nothing.
        UnionCommon.init(false, false, true);
        this.handler = new Handler(Looper.getMainLooper());
        UCGameSdk.defaultSdk().registerSDKEventReceiver(this.receiver);
        ucNetworkAndInitUCGameSDK();
    }

    @Override
    public void openLogin() {
        if (this.isInitSuccess) {
            ucSdkLogin();
        }
    }

    @Override
    public void openRecharge(String extrainfo) {
        // Integer.parseInt throws NumberFormatException on text that is not a number, because
        // nothing catches it here. Amounts below 10 only show a toast.
        if (Integer.parseInt(extrainfo) < 10) {
            Toast.makeText(this.activity, "至少充值10金币", Toast.LENGTH_LONG).show();
            return;
        }
        // 10 gold per unit of payment
        final int money = Integer.parseInt(extrainfo) / 10;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread because PostWeb does a network request, and the result is
                // read right after it returns.
                GetHttp getHttp = new GetHttp(ZALRILINInterface.this.sign_url);
                getHttp.addParams("callbackInfo", String.valueOf(UnionCommon.serverId));
                getHttp.addParams("amount", String.valueOf(money));
                getHttp.addParams("accountId", String.valueOf(ZALRILINInterface.this.uid));
                getHttp.PostWeb();
                try {
                    JSONObject object = new JSONObject(getHttp.getResult());
                    Log.e("mango", object.toString());
                    // Only code 0 with a sign continues to payment; any other code shows a retry
                    // toast on the UI thread.
                    int code = object.getInt("code");
                    if (code == 0) {
                        String sign = object.getString("sign");
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("sign", sign);
                        bundle.putInt("amount", money);
                        message.setData(bundle);
                        ZALRILINInterface.this.payHandler.sendMessage(message);
                    } else {
                        ZALRILINInterface.this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZALRILINInterface.this.activity, "网络繁忙，请重新请求", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ZALRILINInterface.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ZALRILINInterface.this.activity, "网络繁忙，请重新请求", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        };
        new Thread(runnable).start();
    }

    @Override
    public void openUserCenter() {
    }

    @Override
    public void openWindows(int id) {
    }

    @Override
    public void cardRecharge(int id, byte type, int amount) {
    }

    @Override
    public void cardRecharge(int id, byte type, int amount, String cardId, String cardPs, String linkId) {
    }

    @Override
    public void closeLogin() {
    }

    @Override
    public void rechargeReceive(boolean result, String message) {
    }

    @Override
    public void takeHeartbeat(int state, String Result) {
    }

    @Override
    public void ServerLogin(int serverId) {
    }

    @Override
    public void updateLevel(short level) {
    }

    @Override
    public void updateNickName(String nickName, int type) {
    }

    @Override
    public String getNickName() {
        // Always returns null; the same is true of conveyText.
        return null;
    }

    @Override
    public void GameExit() {
        try {
            // The outcome arrives as an SDK event: onExit shuts the app down, and onExitCanceled
            // does nothing.
            UCGameSdk.defaultSdk().exit(this.activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void failLogin(int status, String prompt) {
    }

    @Override
    public void reqLogin(String account, String password) {
    }

    @Override
    public String conveyText(String str) {
        return null;
    }

    @Override
    public void reqRegist(String account, String password) {
    }

    /**
     * Expects a JSON object whose "_data" array holds the account id at index 3. If parsing fails,
     * the exception is printed and uid keeps its previous value.
     */
    @Override
    public void receiveMsg(String msg) {
        Log.e("sdk", "receiveMsg::" + msg);
        try {
            JSONObject js = new JSONObject(msg);
            JSONArray array = js.getJSONArray("_data");
            // The account id sits at index 3 of "_data"
            this.uid = array.getInt(3);
            Log.e("sdk", "receiveMsg::uid=" + this.uid);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Called only from openLogin once init has succeeded; the result comes back through the login
     * success or failure events.
     */
    void ucSdkLogin() {
        try {
            UCGameSdk.defaultSdk().login(this.activity, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Also done inside onExit, so this is only needed when leaving without the exit event.
     */
    public void unregisterSDKEventReceiver() {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(this.receiver);
    }
}
