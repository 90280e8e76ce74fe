// Stand-in for the Getui (个推) push SDK: the pass-through message handed to
// GTIntentService.onReceiveMessageData; it carries the pushed bytes.
package com.igexin.sdk.message;

/**
 * 透传消息
 */
public class GTTransmitMessage {
    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    /** The pushed bytes, or null for an empty push. */
    public byte[] getPayload() {
        return payload;
    }
}
