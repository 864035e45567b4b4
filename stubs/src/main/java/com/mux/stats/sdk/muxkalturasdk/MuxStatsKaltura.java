// Stand-in for the Mux data SDK for Kaltura (muxkalturasdk, not served by any registry here); not the real
// library. Monitors one player view: records "viewstart" with the video's id and title on creation
// and "viewend" with the position reached on release, through its MuxNetworkRequests.
package com.mux.stats.sdk.muxkalturasdk;

import android.content.Context;

import com.kaltura.playkit.Player;
import com.mux.stats.sdk.core.CustomOptions;
import com.mux.stats.sdk.core.model.CustomerData;

public class MuxStatsKaltura {
    private final Player player;
    private final String playerName;
    private final CustomerData customerData;
    private final MuxNetworkRequests network;
    private boolean released;

    public MuxStatsKaltura(Context context, Player player, String playerName, CustomerData customerData,
            CustomOptions options, MuxNetworkRequests network) {
        this.player = player;
        this.playerName = playerName;
        this.customerData = customerData;
        this.network = network;
        network.send("viewstart " + playerName + " " + videoField(true) + " " + videoField(false));
    }

    public CustomerData getCustomerData() {
        return customerData;
    }

    public void release() {
        if (!released) {
            released = true;
            network.send("viewend " + playerName + " " + videoField(true) + " at " + player.getCurrentPosition());
        }
    }

    private String videoField(boolean id) {
        if (customerData == null || customerData.getCustomerVideoData() == null) {
            return "";
        }
        return String.valueOf(id ? customerData.getCustomerVideoData().getVideoId()
                : customerData.getCustomerVideoData().getVideoTitle());
    }
}
