/*
 * Wraps a NotificationItem and compares wrappers by the identity of that item.
 */
package app.ui;

public final class NotificationData {
    public final NotificationItem notification;

    public NotificationData(NotificationItem notificationItem) {
        this.notification = notificationItem;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // Uses == on the item rather than its equals, while hashCode delegates to the item's
            // hashCode; a null item makes hashCode throw.
            return (obj instanceof NotificationData) && this.notification == ((NotificationData) obj).notification;
        }
        return true;
    }

    public int hashCode() {
        return this.notification.hashCode() * 31;
    }

    public String toString() {
        return "Notification(notification=" + this.notification + ", data=" + ((Object) null) + ")";
    }
}
