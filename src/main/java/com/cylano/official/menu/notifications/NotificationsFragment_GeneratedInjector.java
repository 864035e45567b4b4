/*
 * Declares the one method that supplies a NotificationsFragment with its dependencies.
 */
package com.cylano.official.menu.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment fragment);
}
