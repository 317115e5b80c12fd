/*
 * Renders SystemCustomMessage rows in the chat list. newView inflates the row and caches its
 * widgets in a ViewHolder tag. bindView fills in title, content and time, and shows a clickable
 * block only when the message has a URL. A click either opens HomeWorkDetailsActivity with two ids
 * parsed from a homework link, or loads other http links into the row's WebView with extra
 * headers.
 */
package com.rennevio.parent.rongyun.custom;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vellevia.cg.app.lib.util.IntentUtil;
import com.rennevio.parent.AppConst;
import com.rennevio.parent.R;
import com.rennevio.parent.home.mvp.ui.activity.HomeWorkDetailsActivity;
import com.rennevio.parent.util.PackageUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Url的显示Provider
 */
@ProviderTag(messageContent = SystemCustomMessage.class, centerInHorizontal = false, showPortrait = false, showSummaryWithName = false)
public class SyatemCustomMessageItemProvider extends IContainerItemProvider.MessageProvider<SystemCustomMessage> {
    /**
     * A single field shared by every row this provider binds; a new map replaces it on each http
     * click just before loadUrl.
     */
    private Map<String, String> extraHeaders;


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_message, null);
        ViewHolder holder = new ViewHolder();
        holder.message = view.findViewById(R.id.text1);
        holder.time = view.findViewById(R.id.time);
        holder.title = view.findViewById(R.id.title);
        holder.linearLayout = view.findViewById(R.id.ll_ketang);
        holder.webView = view.findViewById(R.id.rc_webview);
        // bindView reads this tag back and casts it to ViewHolder, so it only works on views
        // created here.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(final View view, int i, final SystemCustomMessage systemCustomMessage, UIMessage uiMessage) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        holder.message.setText(systemCustomMessage.getContent());
        holder.title.setText(systemCustomMessage.getTitle());
        holder.time.setText(systemCustomMessage.getTime());
        // Hides the block for a null or empty URL; the listener below is still attached, so it
        // repeats the same check.
        if (systemCustomMessage.getUrl() == null || TextUtils.isEmpty(systemCustomMessage.getUrl())) {
            holder.linearLayout.setVisibility(View.GONE);
        } else {
            holder.linearLayout.setVisibility(View.VISIBLE);
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (systemCustomMessage.getUrl() == null) {
                    return;
                }
                if (TextUtils.isEmpty(systemCustomMessage.getUrl())) {
                    return;
                }
                try {
                    if (systemCustomMessage.getUrl().contains("http://m.homework.example")) {
                        Bundle bundle = new Bundle();
                        // The id is the text between "arrangingCoursesId=" (19 characters, hence
                        // +19) and "&studentId=". For example,
                        // ...?arrangingCoursesId=42&studentId=7 gives 42. If either key is absent,
                        // substring can throw, and the catch below then loads the URL instead.
                        bundle.putString("arrangingCoursesId", systemCustomMessage.getUrl().substring(systemCustomMessage.getUrl().indexOf("arrangingCoursesId=") + 19, systemCustomMessage.getUrl().indexOf("&studentId=")));
                        // Takes everything after the last '='; with the URL above that is 7. This
                        // relies on studentId being the final parameter.
                        bundle.putString("studentId", systemCustomMessage.getUrl().substring(systemCustomMessage.getUrl().lastIndexOf("=") + 1, systemCustomMessage.getUrl().length()));
                        IntentUtil.gotoActivity(v.getContext(), HomeWorkDetailsActivity.class, bundle);

                    } else if (systemCustomMessage.getUrl().contains("https") || systemCustomMessage.getUrl().contains("http")) {
                        extraHeaders = new HashMap<>();
                        extraHeaders.put("clientAgent", "android|" + Build.VERSION.RELEASE + "|" + Build.MANUFACTURER + "@" + Build.MODEL);
                        extraHeaders.put("Content-Type", "application/json;charset=UTF-8");
                        // the login token goes only to the app's own server, not to any linked host
                        if (systemCustomMessage.getUrl().startsWith(AppConst.BASE_URL + "/")) {
                            extraHeaders.put("token", AppConst.getInstance().getString("token", ""));
                        }
                        extraHeaders.put("clientVersion", "android|" + PackageUtil.getVersionName());
                        holder.webView.loadUrl(systemCustomMessage.getUrl(), extraHeaders);
                    }
                } catch (Exception e) {
                    // Reached on any exception in the try, including a failed id parse. It loads
                    // the raw URL without the extra headers, and does nothing for URLs without
                    // "http".
                    if (systemCustomMessage.getUrl().contains("https") || systemCustomMessage.getUrl().contains("http")) {
                        holder.webView.loadUrl(systemCustomMessage.getUrl());
                    }
                }


            }
        });
    }

    @Override
    public Spannable getContentSummary(SystemCustomMessage systemCustomMessage) {
        // The conversation summary shows only the content, without the title or time.
        return new SpannableString(systemCustomMessage.getContent());
    }

    /**
     * Clicks on the URL block go to its own listener set in bindView; other taps on the item do
     * nothing.
     */
    @Override
    public void onItemClick(View view, int i, SystemCustomMessage systemCustomMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, SystemCustomMessage systemCustomMessage, UIMessage uiMessage) {

    }

    /**
     * Holds the row's widgets so bindView needs no findViewById lookups. It is created in newView
     * and stored as the view's tag.
     */
    class ViewHolder {
        TextView message;

        TextView title;

        TextView time;

        LinearLayout linearLayout;

        WebView webView;
    }
}
