package cn.gundam.sdk.shell.open;

/** Stand-in for the UC game SDK (a sign-in and billing service). */
public enum UCOrientation {
    LANDSCAPE
}
