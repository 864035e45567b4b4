/*
 * Abstract base holding the response sender; setNetworkAdapterLink replaces it, null included, for
 * subclasses.
 */
package com.quatato;

public abstract class OptimizationBase {

        protected NotificationResponseSender notificationResponseSender;

        public void setNetworkAdapterLink(NotificationResponseSender networkAdapterLink) {
            this.notificationResponseSender = networkAdapterLink;
        }
}
