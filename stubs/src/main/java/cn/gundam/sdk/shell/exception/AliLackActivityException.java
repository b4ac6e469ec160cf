package cn.gundam.sdk.shell.exception;

/** Stand-in for the UC game SDK (a sign-in and billing service). */
public class AliLackActivityException extends Exception {
}
