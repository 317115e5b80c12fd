/*
 * Carries four text fields as UTF-8 JSON bytes: the byte constructor parses them into fields and
 * encode writes the fields back as a new JSON object, so a message decoded and then re-encoded
 * keeps the same four keys.
 */
package com.rennevio.parent.rongyun.custom;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 系统消息：标题、时间、内容和可选的链接，编码为 JSON {"title","time","content","url"}。
 */
@MessageTag("app:system")
public class SystemCustomMessage extends MessageContent {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private String title;
    private String time;
    private String content;
    private String url;

    public SystemCustomMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, UTF_8));
            // optString gives an empty string for an absent key, so no field is null after
            // decoding.
            title = json.optString("title");
            time = json.optString("time");
            content = json.optString("content");
            url = json.optString("url");
        } catch (JSONException e) {
            // Malformed bytes surface as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("title", title).put("time", time).put("content", content).put("url", url)
                    .toString().getBytes(UTF_8);
        } catch (JSONException e) {
            // JSONException is wrapped unchecked, since encode declares none.
            throw new IllegalStateException(e);
        }
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
