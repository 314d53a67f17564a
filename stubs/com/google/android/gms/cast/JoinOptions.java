package com.google.android.gms.cast;

/**
 * Stand-in for the cast join options type, which play-services-cast 18.1.0 keeps internal (later
 * releases publish it as JoinOptions). Only the type is used here, to pass "no options" when
 * joining a running receiver application; it carries nothing.
 */
public class JoinOptions {
}
