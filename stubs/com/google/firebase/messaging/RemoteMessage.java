/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (not served here): the id, priority and
 * data payload of one push, built with RemoteMessage.Builder.
 */
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final String messageId;
    private final int priority;
    private final Map<String, String> data;

    private RemoteMessage(String messageId, int priority, Map<String, String> data) {
        this.messageId = messageId;
        this.priority = priority;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public int getPriority() {
        return priority;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * This Builder takes no recipient, unlike the Firebase one, which is constructed with a `to`
     * address.
     */
    public static final class Builder {
        private String messageId;
        private int priority = PRIORITY_HIGH;
        private final Map<String, String> data = new HashMap<>();

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(messageId, priority, new HashMap<>(data));
        }
    }
}
