package io.rong.message;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Stand-in for the RongCloud IM message library (not served by any registry): a text message,
 * encoded as {"content": text}.
 */
@MessageTag("text")
public class TextMessage extends MessageContent {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private String content;

    public TextMessage(byte[] data) {
        try {
            content = new JSONObject(new String(data, UTF_8)).optString("content");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("content", content).toString().getBytes(UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
