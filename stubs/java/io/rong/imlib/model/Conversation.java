package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the RongCloud IM client library: a conversation with its messages, oldest first,
 * as the client's local store holds it.
 */
public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM;

        /** The lower-case name, as in conversation list Uris and the host's `im` command. */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }

        public static ConversationType fromName(String name) {
            return valueOf(name.toUpperCase(Locale.US));
        }
    }

    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;
    private int unreadMessageCount;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public List<Message> getMessages() {
        return messages;
    }

    /** The newest message, or null while the conversation has none. */
    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getSentTime() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getSentTime();
    }
}
