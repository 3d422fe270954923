/*
 * Declares no fields or methods, so an instance carries meaning only through its type.
 */
package com.Melbevo.news.models.eventbus;

public class NotificationEventBus {
}
