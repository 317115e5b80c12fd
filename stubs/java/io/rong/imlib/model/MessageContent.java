package io.rong.imlib.model;

/**
 * Stand-in for the RongCloud IM client library: the content of a message. A registered subclass
 * carries a MessageTag and has a constructor taking its encoded form (UTF-8 JSON).
 */
public abstract class MessageContent {

    public abstract byte[] encode();
}
