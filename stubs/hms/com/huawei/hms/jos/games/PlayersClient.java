// Stand-in for Huawei HMS game service: no HMS Core here, so there is no signed-in player to check or fetch.
package com.huawei.hms.jos.games;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.jos.games.player.Player;

public class PlayersClient {
    public Task<Void> vipCheck() {
        return Task.failed(new IllegalStateException("HMS Core unavailable"));
    }

    public Task<Player> getGamePlayer() {
        return Task.failed(new IllegalStateException("HMS Core unavailable"));
    }
}
