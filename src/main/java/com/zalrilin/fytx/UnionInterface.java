/*
 * Declares the calls between the game and its sign-in and billing channel; fytx2 stores a
 * ZALRILINInterface in UnionCommon.unionInterface, where the game and the tests reach it, as with
 * openRecharge("100"), receiveMsg with the game's JSON and GameExit.
 */
package com.zalrilin.fytx;

public interface UnionInterface {
    void initSDK();

    void openLogin();

    void openRecharge(String extrainfo);

    void openUserCenter();

    void openWindows(int id);

    void cardRecharge(int id, byte type, int amount);

    void cardRecharge(int id, byte type, int amount, String cardId, String cardPs, String linkId);

    void closeLogin();

    void rechargeReceive(boolean result, String message);

    void takeHeartbeat(int state, String Result);

    void ServerLogin(int serverId);

    void updateLevel(short level);

    void updateNickName(String nickName, int type);

    String getNickName();

    void GameExit();

    void failLogin(int status, String prompt);

    void reqLogin(String account, String password);

    String conveyText(String str);

    void reqRegist(String account, String password);

    void receiveMsg(String msg);
}
