/*
 * Each change the client reports runs the observer that onCreate adds and onDestroy removes, which
 * rebuilds the whole list and marks the conversation read again. A row is reused only when the
 * same provider made it, and clicks go to that row's provider.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM kit's conversation screen (not served by any registry): the
 * conversation's title (android.R.id.title) over its messages (android.R.id.list), each row made
 * and filled by the provider the app registered for its content. Opened by RongIM.startGroupChat /
 * startPrivateChat with the extras below; the app's manifest declares it.
 */
public class RongConversationActivity extends Activity {

    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_TARGET_ID = "targetId";

    private Conversation.ConversationType type;
    private String targetId;
    private TextView title;
    private MessageAdapter adapter;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showConversation();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = Conversation.ConversationType.fromName(getIntent().getStringExtra(EXTRA_CONVERSATION_TYPE));
        targetId = getIntent().getStringExtra(EXTRA_TARGET_ID);

        // The screen has no input bar, so nothing can be typed or sent from it, unlike the kit's
        // conversation screen, which has one.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setId(android.R.id.title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new MessageAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.click(view, position, false);
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.click(view, position, true);
                return true;
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        RongIMClient.getInstance().addObserver(refresh);
        showConversation();
    }

    @Override
    protected void onDestroy() {
        RongIMClient.getInstance().removeObserver(refresh);
        super.onDestroy();
    }

    private void showConversation() {
        Conversation conversation = RongIMClient.getInstance().obtainConversation(type, targetId);
        title.setText(RongIM.getInstance().getConversationTitle(type, targetId));
        adapter.setMessages(conversation.getMessages());
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
    }

    /** One row a message: the sender's name (when the provider's tag shows portraits) over the provider's view. */
    static class MessageAdapter extends BaseAdapter {
        private final Context context;
        private final List<Message> messages = new ArrayList<>();

        MessageAdapter(Context context) {
            this.context = context;
        }

        void setMessages(List<Message> list) {
            messages.clear();
            messages.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Message getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View convertView, ViewGroup parent) {
            Message message = messages.get(position);
            IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(message.getContent().getClass());
            Row row = convertView == null ? null : (Row) convertView.getTag();
            if (row == null || row.provider != provider) {
                row = new Row(context, provider, parent);
            }
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            // Where the provider's tag asks for portraits, this stub shows only the sender's name
            // as text and no portrait image, unlike the kit, which shows the portrait.
            boolean showSender = (tag == null || tag.showPortrait()) && message.getSenderUserId() != null;
            row.sender.setVisibility(showSender ? View.VISIBLE : View.GONE);
            row.sender.setText(showSender ? RongIM.getInstance().getUserName(message.getSenderUserId()) : null);
            row.layout.setGravity(tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            if (provider == null) {
                ((TextView) row.content).setText("[" + message.getObjectName() + "]");
            } else {
                provider.bindView(row.content, position, message.getContent(), new UIMessage(message));
            }
            return row.layout;
        }

        @SuppressWarnings("unchecked")
        void click(View view, int position, boolean longClick) {
            Row row = (Row) view.getTag();
            Message message = messages.get(position);
            if (row.provider == null) {
                return;
            }
            if (longClick) {
                row.provider.onItemLongClick(row.content, position, message.getContent(), new UIMessage(message));
            } else {
                row.provider.onItemClick(row.content, position, message.getContent(), new UIMessage(message));
            }
        }
    }

    static class Row {
        final IContainerItemProvider.MessageProvider provider;
        final LinearLayout layout;
        final TextView sender;
        final View content;

        Row(Context context, IContainerItemProvider.MessageProvider provider, ViewGroup parent) {
            this.provider = provider;
            layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            sender = new TextView(context);
            layout.addView(sender);
            content = provider == null ? new TextView(context) : provider.newView(context, parent);
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setTag(this);
        }
    }
}
