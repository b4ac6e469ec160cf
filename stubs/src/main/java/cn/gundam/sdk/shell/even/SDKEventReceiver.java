package cn.gundam.sdk.shell.even;

/** Stand-in for the UC game SDK (a sign-in and billing service): its methods marked with Subscribe get the events. */
public abstract class SDKEventReceiver {
}
