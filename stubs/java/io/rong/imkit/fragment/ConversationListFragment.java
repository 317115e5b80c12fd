package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Stand-in for the RongCloud IM kit's conversation list (not served by any registry): the
 * conversations the client holds (android.R.id.list; android.R.id.empty while there are none),
 * newest first, each with its title, unread count and its latest message's summary; a tap opens
 * the conversation. setUri limits the list to the conversation types named as query parameters
 * of the Uri (e.g. rong://<package>/conversationlist?private=false&group=false); a Uri with no
 * query, or none, shows all.
 */
public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private BaseAdapter adapter;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showConversations();
        }
    };

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        list.setId(android.R.id.list);
        TextView empty = new TextView(inflater.getContext());
        empty.setId(android.R.id.empty);
        empty.setText("暂无会话");
        empty.setGravity(Gravity.CENTER);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        adapter = new ConversationAdapter(inflater);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = conversations.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), null);
            }
        });
        RongIMClient.getInstance().addObserver(refresh);
        showConversations();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeObserver(refresh);
        super.onDestroyView();
    }

    private void showConversations() {
        conversations.clear();
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            if (shows(conversation.getConversationType())) {
                conversations.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private boolean shows(Conversation.ConversationType type) {
        if (uri == null || uri.getQueryParameterNames().isEmpty()) {
            return true;
        }
        // Only whether the parameter is present counts; its value is ignored. The kit reads true
        // or false there to decide whether that type's conversations are merged into one row.
        return uri.getQueryParameter(type.getName()) != null;
    }

    private class ConversationAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        ConversationAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Conversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
            Conversation conversation = conversations.get(position);
            String title = RongIM.getInstance().getConversationTitle(conversation.getConversationType(), conversation.getTargetId());
            int unread = conversation.getUnreadMessageCount();
            ((TextView) view.findViewById(android.R.id.text1)).setText(unread > 0 ? title + " (" + unread + ")" : title);
            Message latest = conversation.getLatestMessage();
            ((TextView) view.findViewById(android.R.id.text2)).setText(latest == null ? "" : RongIM.getInstance().getContentSummary(latest));
            return view;
        }
    }
}
